/*
 * Converts a decimal amount string into Chinese uppercase currency text in 元, 角 and 分, and formats
 * doubles to two decimals. chageToUpcase normalises the text with BigDecimal and passes each
 * digit, with its distance from the decimal point, to singleNumberChageToUpcaseResult. That method
 * takes the numeral from singleNumberChageToUpcase and appends a place unit. chageResultReset then
 * collapses runs of zeros and fixes the endings; it reads the input field that chageToUpcase sets,
 * so it must run after it.
 */
package com.example.mali.calculaoor;

import android.widget.Toast;

import java.math.BigDecimal;
import java.text.DecimalFormat;

		public class NumberToUpperCase {
			Toast toast; //吐丝对象
			String input;
			int exception_judge;
			private static final Exception Exception = null; //异常判断有关的
			/**
			 * Blank, non-numeric or over-1E12 input returns an empty string. A character that is
			 * not a digit or point, such as a leading minus sign, ends conversion with the text
			 * built before it.
			 */
			public String chageToUpcase(String str_middle){//接收 字符串形式小写金额 ，返回 字符串形式的大写金额
				String str_chage_result = "";
		        try {
		        	input = str_middle;
					input = input.trim();

		        	if(input.equals("")){
		        		str_chage_result = "";
		        	}else{
					    // Non-numeric text throws NumberFormatException here, which the catch
					    // turns into an empty result.
					    BigDecimal number_input01 = new BigDecimal(input);
					    Double number_input = Double.valueOf(input);
					    System.out.println("处理之前---number_input"+number_input);
					    input = number_input01.toPlainString();//去科学计数处理
					    input.replace(".00", "");
					    input.replace(".0", "");
					    //接下来对大小进行判断 ，大于1E12 抛出异常
					    if(number_input>1000000000000.0){
					       exception_judge = 1;
					       // The thrown field is null, so Java raises a NullPointerException that
					       // the catch absorbs, and the method returns the still-empty result.
					       throw Exception;
					    }
					    
					    System.out.println("处理之前---input="+input);
					    System.out.println("处理之后---input="+input);
					    int point_location = input.indexOf(".");//返回“.”的位置
					    // With no point, the last digit gets location 1, the 元 place.
					    if(point_location == -1){
					    	point_location = input.length();
					    }
					    // location is point_location - i. For "105.5" the point is at 3, so the
					    // digits get 3, 2, 1 and -1, giving "壹佰零伍元伍角". A third decimal gets -3 and
					    // is dropped, not rounded.
					    for(int i = 0;i<input.length();i++){
					    	String middle_single = input.substring(i, i+1);
					    	System.out.println("循环之内的---i = " + i);
					    	System.out.println("循环之内的---middle_single = " + middle_single);
					    	if(!middle_single.equals(".")){
						    	str_chage_result = str_chage_result+singleNumberChageToUpcaseResult(point_location - i, middle_single);
					    	}
				    	}
					    System.out.println("循环之后的---str_chage_result" + str_chage_result);
					    str_chage_result = chageResultReset(str_chage_result);
					    exception_judge = 0;//再次赋值为无异常
					    }
		        }catch (Exception e) {
		        	//出错时重置异常标记，返回已得到的结果
		        	exception_judge = 0;
		        }
		        return str_chage_result;
			}
			
			/**
			 * Zero runs shrink first so the later 零元, 零万 and 零亿 rules see single zeros. Example:
			 * "100" goes "壹佰零零元整" → "壹佰零元整" → "壹佰元整". "1.00" gives "壹元角分", which the 元角分 rule
			 * reduces to "壹元", then "壹元整".
			 */
			public String chageResultReset(String result_middle){
				String result = result_middle;
				if(!input.contains(".")){
					result = result
							+"整";
				}
				result = result
	        			.replace("零零零零万", "")
	        			.replace("零零零零", "")
	        			.replace("万零零零", "万零")
	        			.replace("亿零零零", "亿零")
	        			.replace("零零零", "")
	        			.replace("零零", "零")

	        			.replace("零元", "元")
	        			.replace("零万", "万")
	        			.replace("亿万", "亿")
	        			.replace("零亿", "亿")
	                    .replace("元角分", "元")
	                    .replace("元角", "元")
	                    .replace("角分", "角零分")
	        			;
				if(result.endsWith("角")){
					result = result + "零分";
				}
				// Input "0" reaches here as "元整" after 零元 loses its 零.
				if(result.equals("元整")){
					result = "零元零角零分";
				}
				if(result.equals("元")){//一般不会出现
					result = "零元零角零分";
				}
				// A zero whole part leaves 元 first: "0.5" goes "零元伍角" → "元伍角零分" → "零元伍角零分".
				if(result.startsWith("元")){
					result = "零"+result;
				}
				if(result.endsWith("元")){
					result = result + "整";
				}
				return result;
			}
			
			/**
			 * location counts places from the point: 1 is 元, 2–4 are 拾佰仟, 5 is 万, 6–8 repeat 拾佰仟,
			 * 9 is 亿, 10–12 repeat again, 13 is 万, -1 is 角 and -2 is 分; other locations return "".
			 * A zero digit gives a bare 零, or only the unit at the 万, 角 and 分 places, so that
			 * marker survives for chageResultReset.
			 */
			public String singleNumberChageToUpcaseResult(int location,String number_string)
			{
				
				String str_middle = "";
				int number = Integer.valueOf(number_string);
				String Str_single = singleNumberChageToUpcase(number);
				switch(location){
	    			case -2: if(Str_single.equals("零")){
	    				str_middle = "分";
	    			}else{
	    				str_middle = Str_single + "分";
	    			}
	    			break;
		    		case -1: if(Str_single.equals("零")){
		    			str_middle = "角";
		    		}else{
	    				str_middle = Str_single + "角";
	    			}
	    			break;
		    		case 1: if(Str_single.equals("零")){
						str_middle = "零元";
		    		}else{
	    				str_middle = Str_single + "元";
	    			}
	    			break;
		    		case 2: if(Str_single.equals("零")){
		    			str_middle = "零";
		    		}else{
	    				str_middle = Str_single + "拾";
	    			}
	    			break;
		    		case 3: if(Str_single.equals("零")){
		    			str_middle = "零";
		    		}else{
	    				str_middle = Str_single + "佰";
	    			}
	    			break;
		    		case 4: if(Str_single.equals("零")){
		    			str_middle = "零";
		    		}else{
	    				str_middle = Str_single + "仟";
	    			}
	    			break;
		    		case 5: if(Str_single.equals("零")){
		    			str_middle = "万";
		    		}else{
	    				str_middle = Str_single + "万";
	    			}
	    			break;
		    		case 6: if(Str_single.equals("零")){
		    			str_middle = "零";
		    		}else{
	    				str_middle = Str_single + "拾";
	    			}
	    			break;
		    		case 7: if(Str_single.equals("零")){
		    			str_middle = "零";
		    		}else{
	    				str_middle = Str_single + "佰";
	    			}
	    			break;
		    		case 8: if(Str_single.equals("零")){
		    			str_middle = "零";
		    		}else{
	    				str_middle = Str_single + "仟";
	    			}
	    			break;
		    		case 9: if(Str_single.equals("零")){
		    			str_middle = "零亿";
		    		}else{
	    				str_middle = Str_single + "亿";
	    			}
	    			break;
		    		case 10: if(Str_single.equals("零")){
		    			str_middle = "零";
		    		}else{
	    				str_middle = Str_single + "拾";
	    			}
	    			break;
		    		case 11: if(Str_single.equals("零")){
		    			str_middle = "零";
		    		}else{
	    				str_middle = Str_single + "佰";
	    			}
	    			break;
		    		case 12: if(Str_single.equals("零")){
		    			str_middle = "零";
		    		}else{
	    				str_middle = Str_single + "仟";
	    			}
	    			break;
		    		case 13: if(Str_single.equals("零")){
		    			str_middle = "万";
		    		}else{
	    				str_middle = Str_single + "万";
	    			}
	    			break;
	    		}
				return str_middle;
			}
			//首先是把每个数字转化成大写
			public String singleNumberChageToUpcase(int number)//这里是 输入为带小数和不带小数一样对待的的情况
			{
				String result = "";
				switch(number){
        			case 0: result = "零";break;
	        		case 1: result = "壹";break;
	        		case 2: result = "贰";break;
	        		case 3: result = "叁";break;
	        		case 4: result = "肆";break;
	        		case 5: result = "伍";break;
	        		case 6: result = "陆";break;
	        		case 7: result = "柒";break;
	        		case 8: result = "捌";break;
	        		case 9: result = "玖";break;
        		}
				return result;
			}
			/**
			 * Rounds half up to two decimals of the double's shortest decimal form, so 2.675
			 * gives 2.68.
			 */
			public double doubleSetTwo(double middle){
				double value = middle;
				double result = BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
				return result;
			}
			/**
			 * Uses comma thousands grouping and exactly two decimals, e.g. 1234.5 gives
			 * "1,234.50"; DecimalFormat rounds half-even by default.
			 */
			public String doubleSetTwoString(double middle){
				double value = middle;
				DecimalFormat decimalformat = new DecimalFormat("#,##0.00");
				String result = "" + decimalformat.format(value);
				return result;
			}
}
