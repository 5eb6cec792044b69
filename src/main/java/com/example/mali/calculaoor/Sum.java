/*
 * Applies one binary operation to two decimal strings for Sort.calculator, keeping the last
 * operands and result in fields.
 */
package com.example.mali.calculaoor;

import java.math.BigDecimal;
import java.math.RoundingMode;

class Sum {
    BigDecimal numa;
    BigDecimal numb;
    BigDecimal result;
    /**
     * Static, so shared by every Sum instance; this class only ever sets it to 1.
     */
    static int expCatch=0;

/*
根据运算符对两个数字进行计算，除数为0时将expCatch置为1。
 */
    public BigDecimal calculator(String num1,String num2,String sign){
        numa = new BigDecimal(num1);
        numb= new BigDecimal(num2);
        Double numb00 =Double.valueOf(num2);
        // The flag is set before dividing, because BigDecimal.divide throws ArithmeticException
        // for a zero divisor.
        if(numb00==0&&sign.equals("/")){
            expCatch=1;
        }
        //判断信号的类型
        System.out.println("num1="+num1);
        System.out.println("num2="+num2);
        if(sign.equals("+")){
            result =numa.add(numb);
        }
        if(sign.equals("-")){
            result =numa.subtract(numb);
        }
        if(sign.equals("*")){
            result =numa.multiply(numb);
        }
        if(sign.equals("/")){
            // Quotients keep 50 digits after the point, rounded half-even; 1/3 gives 0.333… with
            // 50 threes.
            result =numa.divide(numb,50,RoundingMode.HALF_EVEN);
        }
        System.out.println("result="+result);
        return result;
    }
}
