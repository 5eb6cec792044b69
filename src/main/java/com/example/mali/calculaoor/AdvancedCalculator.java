/*
 * Evaluates a calculator expression by rewriting its text in stages and splicing each partial
 * result back in. startCalculator substitutes e and π, collapses ＾ powers from the rightmost, then
 * ! factorials, then named functions from the last one in the text, and passes what remains to
 * Sort.startCalculatorResult. getStart, getEnd and getEndLocation find operand bounds by counting
 * brackets and stopping at + - * /. resetString replaces an inclusive span with the value's text.
 */
package com.example.mali.calculaoor;

import java.math.BigDecimal;

class AdvancedCalculator{
	
	String lastSign = "";
	/**
	 * Order matters: both sign scans keep the earlier entry on equal positions, so sin beats sinh
	 * at the same index until getLastAdvancedSign corrects it.
	 */
	String[] advancedSign = {"sin",
							"sinh",
							"cos",
							"cosh",
							"tan",
							"tanh",
							"ln",
							"log"};
	static String judge = "";
	
	public String startCalculator(String str){
		String result = str;
		result = replaceString(result);
		System.out.println("小明第零次result = "+result);
		
		result = startSpecialAdvancedCalculator(result);
		System.out.println("小明第一次result = "+result);
		result = startSecondSpecialAdvancedCalculator(result);
		System.out.println("小明第二次result = "+result);
		result = startAdvancedCalculator(result);
		System.out.println("小明第三次result = "+result);
		// Double.toString writes large results in E notation, e.g. 1.0E10; toPlainString turns
		// that into 10000000000 before the final pass.
		if(result.contains("E")){
			BigDecimal b = new BigDecimal(result);  
			result = b.toPlainString(); 
			System.out.println("小明第五次result = "+result);
		}
		Sort sort = new Sort();
		result = "" + sort.startCalculatorResult(result);
		System.out.println("小明第四次result = "+result);
		
		return result;
		
	}
	
	/**
	 * Returns the inclusive end of the operand right of the ＾ at location. The scan stops before a
	 * + - * / at bracket balance, before an unmatched ), or at the last character. For 2＾3+1 with
	 * location 1 it stops at the + and returns 2.
	 */
	public int getEnd(String str,int location){
		
		int num02=0,num01 = 0,result = 0;
		
		for(int j = location;j<str.length();j++){
			
			String str01 = str.substring(j,j+1);
			
			if(str01.equals("(")){
			 num01 += 1 ;
			}
			
			if(str01.equals(")")){
				num02 += 1;
			}
			
			// A sign right after the operator is the operand's own, as in 2＾-1.
			if(num01 == num02&&containsSign(str01)&&j != location + 1){
				
				result = j - 1;
				break;
				
			}else{
				
				if( num02 - num01 == 1){
					result = j - 1;
					break;
				}else{
					if(j == str.length() - 1){
						result = j;
						break;
					}
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Returns the first index of the operand left of location: just after an unmatched (, just
	 * after an operator at balance, or 0. In -2＾2 the minus stops the scan, so the base is 2.
	 */
	public int getStart(String str , int location){
		int num01=0,num02=0,result = 0;
		for(int i=location;i>=0;i--){
			
			String str01 = str.substring(i,i+1);
			
			if(str01.equals("(")){
				num01 += 1;
			}
			if(str01.equals(")")){
				num02 += 1;
			}
			
			if(num01 - num02 == 1){
				result = i + 1;
				break;
			}else{
				if(num01 == num02&&containsSign(str01)){
					result = i + 1;
					break;
				}else{
					if(i==0){
						result = i;
						break;
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * From a function name's index, returns the index of the ) closing the first ( after it, e.g.
	 * 5 for sin(0). A result of 0 counts as not found.
	 */
	public int getEndLocation(String Str ,int startLocation){
		int num01 = 0, num02 = 0 ;
		int result = 0;
		
		// first try the closing bracket that balances the opening one
		for(int i = startLocation;i<Str.length();i++){
			
			String str01 = Str.substring(i,i+1);
			
				if(str01.equals("(")){
					num01 += 1;
				}
				
				if(str01.equals(")")){
					
					num02 += 1;
				}
				
				if(num01 == num02&&num02!=0&&num01!=0){
				result = i;
				break;
				}
			
		}
		
		System.out.println("循环结果前 = "+result);
		
		
		// no brackets: end before the next operator or at the end of the string
		if(result == 0){
		for(int i = startLocation;i<Str.length();i++){
			
			String str01 = Str.substring(i,i+1);
			
				if(containsSign(str01)){
					result = i - 1;
					break;
				}else{
					if(i == Str.length() - 1){
						result = i;
						break;
					}
				}
			
		}}
		
		System.out.println("循环结果后 = "+result);

		return result;
	}
	
	/**
	 * Largest lastIndexOf over all signs; also records the winner in lastSign. Both no sign and a
	 * sign at index 0 give 0.
	 */
	public int getLastAdvancedSignLocation(String str){
		
		int result = 0;
		lastSign = "";
		for(int i=0;i<advancedSign.length;i++){
			
			int middle = str.lastIndexOf(advancedSign[i]);
			System.out.println("结果结果 = "+middle);
			if(middle>result){
				
				result = middle;
				lastSign = advancedSign[i];
				
			}
		}
		return result;
	}
	
	/**
	 * mini starts at -1, so a sign at index 0 counts, and with none found the result stays empty.
	 */
	public String getLastAdvancedSign(String str){
		String result="";
		int mini = -1;
		for(int i=0;i<advancedSign.length;i++){
			
			int max = str.lastIndexOf(advancedSign[i]);
			System.out.println("结果结果max = "+max);
			System.out.println("结果结果mini = "+mini);
			if(max>mini){
				
				mini = max;
				result = advancedSign[i];
				System.out.println("最美结果 = " + result);
				
				
			}
		}
		
		// a short sign found at the same place as its hyperbolic form is the hyperbolic one
		if(result.equals("sin")&&str.indexOf("sinh")>=0){
			// For sinh(1), sin and sinh both last occur at 0; switching to sinh makes
			// startAdvancedCalculator skip five characters, not four.
			if(str.lastIndexOf("sin")==str.lastIndexOf("sinh")){
				result = "sinh";
			}
			
		}
		
		if(result.equals("cos")&&str.indexOf("cosh")>=0){
			if(str.lastIndexOf("cos")==str.lastIndexOf("cosh")){
				result = "cosh";
			}
		}
		
		if(result.equals("tan")&&str.indexOf("tanh")>=0){
			if(str.lastIndexOf("tan")==str.lastIndexOf("tanh")){
				result = "tanh";
			}
		}
		
		
		return result;
	}
	
	public boolean containsSign(String str){
		if(str.indexOf("+")>=0||str.indexOf("-")>=0||str.indexOf("*")>=0||str.indexOf("/")>=0){
			return true;
		}else{
			return false;
		}
		
	}

	/**
	 * Trig arguments are radians; ln is the natural log and log is base 10. An unlisted sign
	 * returns 0.0.
	 */
	public Double advancedCalculator(String num,String advancedSign){
		
		Double num01 = Double.valueOf(num);
		Double result = 0.000000000;
		
		if(advancedSign.equals("sin")){result = Math.sin(num01);}
		if(advancedSign.equals("sinh")){result = Math.sinh(num01);}
		if(advancedSign.equals("cos")){result = Math.cos(num01);}
		if(advancedSign.equals("cosh")){result = Math.cosh(num01);}
		if(advancedSign.equals("tan")){result = Math.tan(num01);}
		if(advancedSign.equals("tanh")){result = Math.tanh(num01);}
		if(advancedSign.equals("ln")){result = Math.log(num01);}
		if(advancedSign.equals("log")){result = Math.log10(num01);}
		
		return result;
		
	}
	
	public Double specialAdvancedCalculator(String str,int start,int location,int end){
		Sort sort = new Sort();
		String front = str.substring(start, location);
		String back = str.substring(location + 1, end + 1);
		System.out.println("front = "+front);
		System.out.println("back = "+back);
		// Each operand runs through the whole pipeline, so it may hold brackets or functions; 2＾3
		// gives pow(2.0, 3.0) = 8.0.
		Double num01 = Double.valueOf(startCalculator(front));
		Double num02 = Double.valueOf(startCalculator(back));
		System.out.println("num01 = "+num01);
		System.out.println("num02 = "+num02);
		Double result = 0.00000000;
		
		
			result = Math.pow(num01,num02);
			System.out.println("小明的result = "+result);
		
		
		return result;
		
	}
	
	public String startSpecialAdvancedCalculator(String str){
		String result = str;
		
		// A ＾ at index 0 is ignored. Each pass collapses the rightmost power, e.g. 2＾3+1 becomes
		// 8.0+1.
		if(str.lastIndexOf("＾")>0){
		String str01 = str;
		int num01 = str01.lastIndexOf("＾");
		String advancedSign = getLastAdvancedSign(str01);
		int start = getStart(str01 , num01);
		int end = getEnd(str01 , num01);
		
		Double strResult = specialAdvancedCalculator(str01 , start , num01 , end);
		
		result = resetString(str01 , Double.toString(strResult) , start ,end);
		System.out.println("num01 = "+num01);
		System.out.println("result = "+result);
		System.out.println("start = "+start);
		System.out.println("end = "+end);
		System.out.println("strResult = "+strResult);
		System.out.println("sresult = "+result);
		
		if(str.lastIndexOf("＾")>0){
			result = startSpecialAdvancedCalculator(result);
		}
		}
		return result;
		
		
	}
	
	public String startSecondSpecialAdvancedCalculator(String str){
		String result = str;
		if(str.lastIndexOf("!")>0){
			
			int location = result.lastIndexOf("!");

			int start = getStart(result , location);
			
			String front = result.substring(start, location);
			
			
			// intValue truncates toward zero, so 3.7! is computed as 3!.
			long frontNum01 = Double.valueOf(startCalculator(front)).intValue();
			
			System.out.println("location = "+location);
			System.out.println("start = "+start);
			System.out.println("front = "+front);
			
			frontNum01 = getFactorial(frontNum01);
			System.out.println("得到的frontNum01 = "+frontNum01);
			// The span includes the ! itself, so 3!+1 becomes 6+1.
			result = resetString(result, frontNum01+"", start, location);
			
			
			
			
			if(str.lastIndexOf("!")>0){
				
				result = startSecondSpecialAdvancedCalculator(result);
			}}
		
		return result;
	}
	
	

	public String resetString(String str ,String result ,int start , int end){
		StringBuffer str01 = new StringBuffer(str);                                                          
		str01.replace(start, end+1, result);
		String str02 = new String(str01);                                                  
		
		return str02;
	}
	
	
	public String replaceString(String str){
		
		String result = str;
		
		
		// No function name contains e, so replacing every e leaves them intact.
		if(result.indexOf("e")>=0){
			result = result.replaceAll("e", "2.7182818285");
		}
		
		if(result.indexOf("π")>=0){
			result = result.replaceAll("π", "3.1415926536");
		}
		
		
		
		return result;
	}

	
	public Boolean containsAdvancedSign(String str){
		Boolean result = false ;
		
		for(int i=0;i<advancedSign.length;i++){
			if(str.indexOf(advancedSign[i])>=0){
				result = true;
				break;
			}else{
				continue;
			}
		}
		
		return result;
	}
	
	/**
	 * Also raises the static MainActivity.jie_cheng_max to the largest n seen. Returns 1 for n of
	 * 0 or less; above 20 the product wraps in a long.
	 */
	public long getFactorial(long n){
		long result=1;
		if(MainActivity.jie_cheng_max < n){
			MainActivity.jie_cheng_max = (int) n;
		}
		
			for(int i =1;i<=n;i++){
				result = result * i;
			}
		return result;
	}
	
	public String startAdvancedCalculator(String str){
		String result;
		if(containsAdvancedSign(str)){
		// For sin(cos(0)), the last sign is cos at 4, its bracket closes at 9, and cos(0) gives
		// 1.0, leaving sin(1.0) for the recursive pass.
		int start = getLastAdvancedSignLocation(str);
		int end = getEndLocation(str, start);
		String strSign = getLastAdvancedSign(str);
		// Skips the name and its opening bracket; the argument is reduced by Sort before the
		// function is applied.
		String middle = str.substring(start + 1 + strSign.length(), end);
		System.out.println("start = "+start);
		System.out.println("end = "+end);
		System.out.println("middle = "+middle);
		System.out.println("strSign = "+strSign);
		Sort sort = new Sort();
		String str01 = "" + sort.startCalculatorResult(middle);
		str01 = ""+advancedCalculator(str01,strSign);
		System.out.println("str01 = "+str01);
		result = resetString(str, str01, start, end);
		System.out.println("小明的的的result = "+result);
		if(containsAdvancedSign(result)){
			result = startAdvancedCalculator(result);
		}else{if(!containsAdvancedSign(result)){
			result = "" + sort.startCalculatorResult(result);
			
		}}
		}else{
		
			Sort sort = new Sort();
			System.out.println("小红 小红 小红 小红 小红 小红 ");
			result = "" + sort.startCalculatorResult(str);
		}
		
		return result;
		
	}
	
	
	
}
