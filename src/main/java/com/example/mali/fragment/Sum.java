/*
 * Applies one operator, given as "+", "-", "*" or "/", to two decimal strings and returns the
 * BigDecimal result.
 */
package com.example.mali.fragment;

import java.math.BigDecimal;
import java.math.RoundingMode;

//简单的加减乘除运算
class Sum {
    BigDecimal numa, numb;
    static int expCatch = 0;
    BigDecimal result;

    public BigDecimal calculator(String num1, String num2, String sign) {
        numa = new BigDecimal(num1);
        numb = new BigDecimal(num2);
        // Sets the static flag shared by all instances when the divisor is zero; it is never
        // cleared here.
        if(Double.valueOf(num2) == 0 && sign.equals("/")) {
            expCatch = 1;
        }
        System.out.println("num1=" + num1);
        System.out.println("num2=" + num2);
        if (sign.equals("+")) {
            result = numa.add(numb);
        }
        if (sign.equals("-")) {
            result = numa.subtract(numb);
        }
        if (sign.equals("*")) {
            result =   numa.multiply(numb);
        }
        if (sign.equals("/")) {
            // Quotients keep 50 decimal places, rounded half-even.
            result =   numa.divide(numb,50, RoundingMode.HALF_EVEN);
        }
        System.out.println("result=" + result);
        return result;
    }
}
