/*
 * Walks backwards from index end - 1 to the nearest "(" and returns its index; if there is none,
 * it returns the last stored start.
 */
package com.example.mali.calculaoor;

class Search {
	int start;
	//通过结束项判断开始项
	public int findStart(String str,int end){
		
		for(int i = end;i>=1 ;i--){
			String s = str.substring(i-1, i);
			System.out.println(s);
			if(s.equals("(")){
				System.out.println("i = "+ i);
				start = i - 1;
				return start;
			}
		}
		return start;
	}
	
}
