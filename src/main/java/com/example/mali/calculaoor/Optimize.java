/*
 * Strips a trailing ".0" from a number string, so "5.0" becomes "5".
 */
package com.example.mali.calculaoor;

class Optimize {
	public String optimizeNum(String num) {//优化数字，判断是否有.0结尾，有就去掉
		String result = num;
		if(num.endsWith(".0")) {//判断是否结尾为.0   若是则去点尾数.0
			result = num.substring(0, num.length()-2);//截取
	    }
		return result;
	}

}
