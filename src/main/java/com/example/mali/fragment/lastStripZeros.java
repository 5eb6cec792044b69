/*
 * Turns a result written as "0." followed by 1 to 30 zeros, like "0.000", into "0"; other text
 * passes unchanged.
 */
package com.example.mali.fragment;

//将"0.0…0"形式的结果转换为"0"
class lastStripZeros {
    public String stripTrailingZeros(String result) {
        String outPut = result;
        if (containsTrailingZeros(result)){
            outPut = "0";
        }
        return outPut;
    }

    public Boolean containsTrailingZeros(String result) {
        String str01 = "0.";
        Boolean outPut = false;
        // Builds "0.0", "0.00", … and compares each with result.
        for(int i = 1; i <= 30; i++) {
            str01 = str01 + "0";
            System.out.println("str01=" + str01);
            if(str01.equals(result)) {
                outPut = true;
                break;
            }
        }
        return outPut;
    }
}
