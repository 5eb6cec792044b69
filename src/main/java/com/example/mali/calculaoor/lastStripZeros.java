/*
 * Turns a result written as zero with only trailing decimal zeros into plain "0".
 */
package com.example.mali.calculaoor;

class lastStripZeros {
    //计算结果为0.00…0时输出0
    public String stripTrailingZeros(String result){
        String outPut = result;
        if(containsTrailingZeros(result)){
            outPut = "0";
        }
        return outPut;
    }
    //判断结果是否为"0."后跟1到30个0
    public Boolean containsTrailingZeros(String result)     {
        String str01 = "0.";
        Boolean outPut = false;
        // Builds "0.0", "0.00" and so on up to 30 zeros and compares each to result. "0.000"
        // matches at i=3, while 31 zeros or "0.0001" do not.
        for(int i=1;i<=30;i++){
            str01 = str01+"0";
            System.out.println("str01="+str01);
            if (str01.equals(result)){
                outPut = true;
                break;
            }
        }
        return  outPut;

    }
}
