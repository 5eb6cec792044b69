/*
 * Keeps the operand being typed at the end of an expression from starting with "00".
 */
package com.example.mali.calculaoor;

class ZeroTreatment {
    /**
     * 找到字符串中最后一个运算符或左括号，返回它之后的位置，没有则返回0。
     */
    public int getstartLocation(String strget){
        // Scans from the end. start is the index just after the last +, -, *, / or '(', e.g.
        // "12+00" gives 3; with none found it stays 0.
        int state=0;
        int start=0;
        String[] token={"+","-","*","/","("};
        for(int i =strget.length();i>0;i--){
            String subnum = strget.substring(i-1,i);
            for (int k=0;k<token.length;k++){
                if(token[k].equals(subnum)){
                    start=i;
                    state=1;
                    break;
                }
            }
            if(state==1){
                break;
            }
        }

        return start;
    }

    /**
     * 去掉多余的0
     */
    public String getRightString(String str01){
        String str02 = str01;
        if(str01.equals("00")){
            str02 ="0";
        }else if(str01.endsWith("00")&&str01.length()>2){
            int location =getstartLocation(str01);
            if(str01.substring(location,str01.length()).equals("00")){
                str02 = str01.substring(0,str01.length()-1);
            }
        }
         return str02;

    }

}
