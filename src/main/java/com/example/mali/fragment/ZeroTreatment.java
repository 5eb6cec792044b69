/*
 * Stops the last operand of typed input being "00" by locating where that operand starts and
 * dropping one zero.
 */
package com.example.mali.fragment;

class ZeroTreatment {
    /**
     * Returns the index just after the last +, -, *, / or "(", or 0 if none; e.g. "12+305" gives
     * 3.
     */
    public int getstartLocation(String str) {
        int start = 0;
        String[] token=new String[]{ "+", "-", "*", "/", "("};
        int check = 0;
        for (int i = str.length(); i > 0; i--) {
            String str01 = str.substring(i - 1, i);
            for(int j = 0; j < token.length; j++) {
                if(token[j].equals(str01)) {
                    start = i;
                    check = 1;
                    break;
                }
            }
            if (check == 1) {
                break;
            }
        }
        return start;
    }
    //字符串处理：最后一个操作数为"00"时只保留一个"0"
    public String getRightString(String str) {
        String str01 = str;
        if (str.equals("00")) {
            str01 = "0";
        }
        else if (str.endsWith("00") && str.length() > 2) {
            int start = getstartLocation(str);
            String str02 = str.substring(start, str.length());
            if (str02.equals("00")) {
                str01 = str.substring(0, str.length() - 1);
            }
        }
        return str01;
    }
}
