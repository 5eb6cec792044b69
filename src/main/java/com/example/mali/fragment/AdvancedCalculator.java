/*
 * Evaluates a calculator expression string in stages, splicing each computed value back into the
 * text. First e and π become decimal constants. Then the rightmost ＾ power and the rightmost !
 * factorial are evaluated, repeatedly, and then each function call (sin, sinh, cos, cosh, tan,
 * tanh, ln, log) is evaluated, rightmost first. Sort computes the remaining arithmetic. Operands
 * are found by scanning for parentheses and for + - * / at the same nesting depth, and each stage
 * calls itself on the rewritten string until its operator is gone.
 */
package com.example.mali.fragment;

import java.math.BigDecimal;

class AdvancedCalculator{

	String[] advancedSign = {
			"sin",
			"sinh",
			"cos",
			"cosh",
			"tan",
			"tanh",
			"ln",
			"log"
	};

	public String startCalculator(String str){
		String result = str;

		result = replaceString(result);

		System.out.println("小明第零次result = "+result);

		// Powers go first, and specialAdvancedCalculator passes each operand back through
		// startCalculator, so an operand such as 3! or sin(0) is fully evaluated before Math.pow
		// runs.
		result = startSpecialAdvancedCalculator(result);

		System.out.println("小明第一次result = "+result);

		result = startSecondSpecialAdvancedCalculator(result);
		System.out.println("小明第二次result = "+result);
		result =startAdvancedCalculator(result);
		System.out.println("小明第三次result = "+result);

		// Double.toString writes very large or small values with an E exponent, such as 1.0E-5;
		// BigDecimal turns that into plain digits (0.000010) before the text goes to Sort.
		if(result.contains("E")){
			result = new BigDecimal(result).toPlainString();
			System.out.println("小明第五次result = "+result);
		}

		Sort sort = new Sort();
		result = ""+sort.startCalculatorResult(result);
		System.out.println("小明第四次result = "+result);

		return result;
	}
	
	/**
	 * Returns the index of the last character of the operand to the right of the operator at
	 * location. For "2＾3+1" with location 1, the walk stops at + (index 3) and returns 2, so the
	 * operand is "3".
	 */
	public int getEnd(String str,int location){
		int num01=0;
		int num02=0;
		int result = 0;

		for(int i=location;i<str.length();i++){
			String str01 = str.substring(i,i+1);
			if(str01.equals("(")){num01++;}
			if(str01.equals(")")){num02++;}
			// A sign right after the operator is the operand's own, as in 2＾-1.
			if(num01==num02&&containsSign(str01)&&i!=location+1){
				result = i-1;
				break;
			}if(num02-num01==1){
				result = i-1;
				break;
			}
			if(i==str.length()-1){
				result = i;
				break;
			}
		}

		return result;
	}

	/**
	 * Walks left from location and returns the first index of the left operand. It stops after an
	 * unmatched ( or after a + - * / at depth zero, and otherwise returns 0. For "1+2＾3" with
	 * location 3, it reaches + at 1 and returns 2.
	 */
	public int getStart(String str,int location){
		int num01=0;
		int num02=0;
		int result = 0;

		for(int i=location;i>=0;i--){
			String str01 = str.substring(i,i+1);
			if(str01.equals("(")){num01++;}
			if(str01.equals(")")){num02++;}
			if(num01 - num02 == 1){
				result = i+1;
				break;
			}
			if(num01==num02&&containsSign(str01)){
				result = i+1;
				break;
			}
			if(i==0){
				result = i;
				break;
			}
		}
		return result;
	}

	static String judge = "";

	/**
	 * Returns the highest lastIndexOf over all function names and records that name in lastSign.
	 * Because result starts at 0 and must be beaten strictly, a name found only at index 0 yields
	 * 0 with lastSign left empty.
	 */
	public int getLastAdvancedSignLocation(String str){
		int result=0;
		lastSign = "";
		for(int i=0;i<advancedSign.length;i++){
			int max = str.lastIndexOf(advancedSign[i]);
			System.out.println("结果结果 = "+max);
			if(max>result){
				result = max;
				lastSign = advancedSign[i];
			}
		}
		return result;
	}

	String lastSign = "";
	public String getLastAdvancedSign(String str){
		int max = -1;
		int mini = -1;

		String result = "";

		for(int i=0;i<advancedSign.length;i++){
			max = str.lastIndexOf(advancedSign[i]);

			System.out.println("结果结果max = "+max);
			System.out.println("结果结果mini = "+mini);

			// A strict comparison keeps the earlier array entry on a tie, so for "sinh(1)" both
			// sin and sinh sit at index 0 and sin is picked; the checks below swap in the
			// hyperbolic name.
			if(max>mini){
				mini = max;
				result = advancedSign[i];
				System.out.println("最美结果 = "+result);
			}
		}

		// prefer the hyperbolic variant when the short sign is really its prefix
		if(result.equals("sin")&&str.indexOf("sinh")>=0&&str.lastIndexOf("sin")==str.lastIndexOf("sinh")){
			result = "sinh";
		}
		if(result.equals("cos")&&str.indexOf("cosh")>=0&&str.lastIndexOf("cos")==str.lastIndexOf("cosh")){
			result = "cosh";
		}
		if(result.equals("tan")&&str.indexOf("tanh")>=0&&str.lastIndexOf("tan")==str.lastIndexOf("tanh")){
			result = "tanh";
		}

		return result;
	}

	/**
	 * Returns the index of the ) that first balances the parentheses from startLocation, which is
	 * the end of a function's argument. For "sin(30)+1" from 0, ( is at 3 and ) at 6, so it
	 * returns 6.
	 */
	public int getEndLocation(String Str,int startLocation){
		String str01="";
		int num01=0;
		int num02=0;
		int result = 0;

		for(int i=startLocation;i<Str.length();i++){
			str01 = Str.substring(i,i+1);
			if(str01.equals("(")){num01++;}
			if(str01.equals(")")){num02++;}
			if(num01==num02&&num02!=0&&num01!=0){
				result = i;
				break;
			}
		}

		System.out.println("循环结果前 = "+result);

		// With no balanced pair the result is still 0, so the operand ends before the next sign or
		// at the last character.
		if(result==0){
			for(int i=startLocation;i<Str.length();i++){
				str01 = Str.substring(i,i+1);
				if(containsSign(str01)){
					result = i-1;
					break;
				}
				if(i==Str.length()-1){
					result = i;
					break;
				}
			}
		}

		System.out.println("循环结果后 = "+result);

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
	 * The trig functions take radians; ln is the natural log and log is base 10. An unlisted name
	 * leaves 0.0, and a non-numeric num makes Double.valueOf throw NumberFormatException.
	 */
	public Double advancedCalculator(String num,String advancedSign){
		Double num01 = Double.valueOf(num);
		Double result = 0.0;
		if(advancedSign.equals("sin")){
			result = Math.sin(num01);
		}
		if(advancedSign.equals("sinh")){
			result = Math.sinh(num01);
		}
		if(advancedSign.equals("cos")){
			result = Math.cos(num01);
		}
		if(advancedSign.equals("cosh")){
			result = Math.cosh(num01);
		}
		if(advancedSign.equals("tan")){
			result = Math.tan(num01);
		}
		if(advancedSign.equals("tanh")){
			result = Math.tanh(num01);
		}
		if(advancedSign.equals("ln")){
			result = Math.log(num01);
		}
		if(advancedSign.equals("log")){
			result = Math.log10(num01);
		}

		return result;
	}

	/**
	 * Raises front (start to location-1) to back (location+1 to end inclusive).
	 */
	public Double specialAdvancedCalculator(String str,int start,int location,int end){
		Sort s = new Sort();

		String front = str.substring(start,location);
		String back = str.substring(location+1,end+1);

		System.out.println("front = "+front);
		System.out.println("back = "+back);
		Double num01 = Double.valueOf(startCalculator(front));
		Double num02 = Double.valueOf(startCalculator(back));

		System.out.println("num01 = "+num01);
		System.out.println("num02 = "+num02);

		Double result = 0.0;
		result = Math.pow(num01,num02);

		System.out.println("小明的result = "+result);
		return result;
	}

	public String startSecondSpecialAdvancedCalculator(String str){
		int location , start;
		long frontNum01;
		String result = str;
		String front;

		// lastIndexOf must be above 0, so a ! at index 0 is left untouched.
		if(str.lastIndexOf("!")>0){
			location = result.lastIndexOf("!");
			start = getStart(result,location);
			front = result.substring(start,location);
			// The operand is truncated toward zero, so 3.7! is computed as 3! = 6.
			frontNum01 = Double.valueOf(startCalculator(front)).intValue();

			System.out.println("location = "+location);
			System.out.println("start = "+start);
			System.out.println("front = "+front);


			frontNum01 = getFactorial(frontNum01);
			System.out.println("得到的frontNum01 = "+frontNum01);
			result = resetString(result,""+frontNum01,start,location);


			// The recursive call re-tests the rewritten string, so the repetition stops once no !
			// remains.
			if(str.lastIndexOf("!")>0){
				result = startSecondSpecialAdvancedCalculator(result);
			}
		}

		return result;
	}

	// evaluates the power operator (＾), starting from the last one
	public String startSpecialAdvancedCalculator(String str){
		int num01 , start ,end;
		Double strResult;
		String str01,result = str;

		if(str.lastIndexOf("＾")>0){
			str01 = str;
			num01 = str01.lastIndexOf("＾");
			strResult = 0.0;
			getLastAdvancedSign(str01);
			start = getStart(str01, num01);
			end = getEnd(str01, num01);

			strResult = specialAdvancedCalculator(str01, start, num01, end);
			// The span from the left operand's start through the right operand's end is replaced,
			// so "2＾3+1" becomes "8.0+1".
			result = resetString(str01, Double.toString(strResult), start, end);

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

	public String resetString(String str,String result,int start,int end){
		StringBuffer str01 = new StringBuffer(str);
		// end is inclusive, hence end+1 for StringBuffer.replace.
		str01.replace(start,end+1,result);
		return new String(str01);
	}

	public String replaceString(String str){
		String result = str;
		// No function name contains a lower-case e, and the exponent Double.toString writes is an
		// upper-case E, so only the constant is replaced.
		if(result.indexOf("e")>=0){
			result = result.replaceAll("e","2.7182818285");
		}
		if(result.indexOf("π")>=0){
			result = result.replaceAll("π","3.1415926536");
		}
		return result;
	}

	public Boolean containsAdvancedSign(String str){
		Boolean result = false;
		for(int i=0;i<advancedSign.length;i++){
			if(str.indexOf(advancedSign[i])>=0){
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * Records the largest n requested in CalculateFragment.jie_cheng_max. A long holds n! only up to
	 * 20!, and larger results wrap around.
	 */
	public long getFactorial(long n){
		if(CalculateFragment.jie_cheng_max<n){
			CalculateFragment.jie_cheng_max = (int)n;
		}
		// For n of 0 or less the loop does not run and 1 is returned; n = 5 gives 120.
		long result = 1;
		for(int i=1;i<=n;i++){
			result = result*i;
		}
		return result;
	}

	/**
	 * Evaluates the rightmost function call first, so nested calls resolve from the inside out. In
	 * "sin(cos(0))" cos at 4 is evaluated first, leaving sin(…) with its value, and the recursion
	 * then handles sin.
	 */
	public String startAdvancedCalculator(String str){
		String result, strSign,middle,str01;
		int start,end;

		if(containsAdvancedSign(str)){
			start = getLastAdvancedSignLocation(str);
			end = getEndLocation(str,start);
			strSign = getLastAdvancedSign(str);
			// The argument starts after the name and its "(", and the closing ) at end is
			// excluded. With cos at 4, that is 4+1+3 = 8.
			middle = str.substring(start+1+strSign.length(),end);

			System.out.println("start = "+start);
			System.out.println("end = "+end);
			System.out.println("middle = "+middle);
			System.out.println("strSign = "+strSign);

			Sort sort = new Sort();
			str01 = "" + sort.startCalculatorResult(middle);
			str01 = ""+advancedCalculator(str01,strSign);
			System.out.println("str01 = "+str01);
			result = resetString(str, str01, start, end);

			System.out.println("小明的的的result = "+result);

			// Once no function names remain, the whole string goes to Sort for the final
			// arithmetic.
			if(containsAdvancedSign(result)){
				result = startAdvancedCalculator(result);
			}else if(!containsAdvancedSign(result)){
				result = ""+sort.startCalculatorResult(result);
			}
		}else{
			Sort sort = new Sort();
			System.out.println("李小红 李小红 李小红 李小红 李小红 李小红 ");
			result = ""+sort.startCalculatorResult(str);
		}

		return result;
	}
}
