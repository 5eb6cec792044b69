/*
 * Evaluates an arithmetic string with +, -, *, /, brackets and negative numbers to a BigDecimal.
 * startCalculatorResult finds an innermost bracket group, collapses it through resetString and
 * recurses until no "(" is left, then tidies leading minus signs and hands the flat expression to
 * a new Sort. grouping splits a flat expression into two maps keyed from 0, operands and operator
 * codes, with operator i between operands i and i+1. calculator then folds them, doing * and /
 * before + and -, merging each pair through resetNum and resetSign and recursing. grouping fills
 * the instance's counters and maps, and the shown callers use a new Sort for each grouping call.
 */
package com.example.mali.fragment;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

//单个子回合全流程
class Sort {
    String token;
    /*
        null    0
        +       1
        -       2
        *       3
        /       4
    */
    int signtype;
    /**
     * Operands as text, keyed 0, 1, 2… in expression order; a negative sign stays inside its
     * operand.
     */
    Map <Integer, String> num = new HashMap <Integer, String> ();
    /**
     * Operator codes keyed 0, 1, 2…; operator i joins operands i and i+1.
     */
    Map <Integer, Integer> sign = new HashMap <Integer, Integer> ();
    /**
     * numStart and numEnd bound the operand being read as the half-open range [numStart, numEnd);
     * numEnd sits one past the character just read.
     */
    int numStart;
    int numEnd;
    /**
     * Next free keys in sign and num.
     */
    int signmark;
    int nummark;
    String operand;
    /**
     * Last value computed; calculator returns it when its loop finds nothing left to merge.
     */
    BigDecimal result;
    Sum sum = new Sum();

    //将字符串拆分为一个操作数map集合和一个运算符map集合
    public void grouping(String str){
        for (int i = 0; i < str.length(); i++) {
            token = str.substring(i, i + 1);
            // A minus at position 0 is the sign of the first number, not an operator, so it only
            // widens the operand.
            if (i == 0 && token.equals("-")) {
                System.out.println("运行了这里");
                numEnd++;
            }
            else {
                // IdentifySignType also leaves the code in signtype, which is read straight after.
                if(IdentifySignType(token)){
                    System.out.println("运算符类型 = " + signtype);
                    sign.put(signmark, signtype);
                    signmark++;
                    operand = str.substring(numStart, numEnd);
                    num.put(nummark, operand);
                    nummark++;
                    // The next operand starts just past the operator.
                    numStart = numEnd + 1;
                    // A "-" right after an operator is a negative sign: the loop skips it while
                    // numStart still points at it, so "5--3" yields operands 5 and -3.
                    if (i < (str.length() - 1) && str.substring((i + 1), (i + 2)).equals("-")) {
                        i = i + 1;
                        numEnd++;
                    }
                }
                numEnd++;
                // The last operand has no operator after it, so it is stored once numEnd reaches
                // the end of the string.
                if(numEnd == str.length()){
                    operand = str.substring(numStart, numEnd);
                    num.put(nummark, operand);
                }
            }
        }
        output(num);
        output(sign);
    }

    //返回算式集合的最终结果
    public BigDecimal getCalculatorResult() {
        return calculator(num, sign);
    }

    /**
     * Trace "5-(2-4)": the first ")" is at 6 and its "(" at 2, the group becomes -2 giving "5--2",
     * which has no "(" and is grouped as 5 minus -2, returning 7.
     */
    public BigDecimal startCalculatorResult(String str) {
        String str01 = str;
        System.out.println("小明 = " + str01);
        if (str01.contains("(")) {
            //寻找)的位置
            int end = str.indexOf(")");
            Search searchStart = new Search();
            // Pairing the first ")" with the nearest "(" before it means the text between them
            // holds no bracket.
            int start = searchStart.findStart(str, end);
            System.out.println("start = " + start);
            System.out.println("end = " + end);
            // Brackets but no operator anywhere, e.g. "(5)", which returns 5 directly.
            if(!containsSign(str01)){
                System.out.println("小红小红str02 = " + str01);
                return new BigDecimal(str01.substring(start + 1, end));
            }
            else if(str01.substring(start + 1, end).indexOf("-") == 0 && !containsSign(str01.substring(start + 2, end)) &&
                    start == 0 && end == (str.length() - 1)){
                System.out.println("小红小红str03 = " + str01);
                return new BigDecimal(str01.substring(start + 1, end));
            }
            else {
                System.out.println("小红小红str01 = " + str01);
                // Otherwise the group is replaced by its value or its bare content.
                str01 = resetString(str, start, end);
            }
        }
        // More groups remain, so recurse on the shortened string.
        if (str01.contains("(")) {
            System.out.println("小刚 = " + str01);
            return startCalculatorResult(str01);
        }
        else if (!containsSign(str01.substring(1, str01.length())) && str01.indexOf("-") == 0) {
            //判断字符串是否仅含有一个"-"且处于字符串的首位，若是则直接返回运算结果
            if (str01.substring(1, 2).equals("-")) {
                return new BigDecimal(str01.substring(2));
            }
            else {
                return new BigDecimal(str01);
            }
        }
        else if (!containsSign(str01)){
            //该字符串内无运算符，直接返回其数值
            return new BigDecimal(str01);
        }
        else{
            //去除位于开头的"--"
            if(str01.contains("--")){
                // Two leading minuses cancel: "-(0-3)+1" reduces to "--3+1", then to "3+1"; a "--"
                // further in is left for grouping, which reads it as minus a negative operand.
                if (str01.indexOf("--") == 0) {
                    str01 = str01.replaceFirst("--", "");
                }
                if(!containsSign(str01)){
                    return new BigDecimal(str01);
                }
                else{
                    // After stripping, a single negative number like "-3" needs no grouping.
                    if(str01.startsWith("-") && !containsSign(str01.substring(1))) {
                        return new BigDecimal(str01);
                    }
                }
            }
            System.out.println("小刚01 = " + str01);
            Sort MySort = new Sort();
            MySort.grouping(str01);
            return MySort.getCalculatorResult();
        }
    }

    /**
     * Replaces the group from start to end, both brackets included (hence end + 1), and returns
     * the new string; e.g. "2*(3+4)" with start 2 and end 6 becomes "2*7".
     */
    public String resetString(String str, int start, int end) {
        StringBuffer sb = new StringBuffer(str);
        BigDecimal bd = new BigDecimal("0");
        String subString = sb.substring(start+1, end);
        System.out.println("得到的字符串01 = " + sb);
        System.out.println("得到的字符串02 = " + subString);
        // Content like "-5" just loses its brackets, so "2*(-5)" becomes "2*-5", which grouping
        // reads as a negative operand.
        if(subString.indexOf("-") == 0 && !containsSign(sb.substring(start + 2, end))) {
            System.out.println("运行了000000");
            System.out.println("小明的字符串00 = " + subString);
            sb.replace(start, end + 1, subString);
            System.out.println("小明的字符串00 = " + sb);
            System.out.println("小明的字符串77777777777777 = " + sb);
            str = new String(sb);
        }
        else if(subString.indexOf("-") == 0 && subString.substring(1, 2).equals("-")) {
            System.out.println("运行了000000");
            subString = subString.substring(2);
            // The brackets stay, so what is left of the group is evaluated as one.
            sb.replace(start, end + 1, "(" + subString + ")");
            System.out.println("小明的字符串00 = " + sb);
            System.out.println("小明的字符串90909090 = " + sb);
            str = new String(sb);
        }
        else if(subString.indexOf("-") == 0 && containsSign(sb.substring(start + 2, end))) {
            System.out.println("运行了11111");
            Sort MySort01 = new Sort();
            MySort01.grouping(subString);
            bd = MySort01.getCalculatorResult();
            // toPlainString keeps out exponent forms such as 1E+3, whose "+" containsSign and
            // grouping would take for an operator.
            sb.replace(start, end + 1, bd.toPlainString());
            System.out.println("得到的字符串00 = " + sb);
            System.out.println("小明的字符串101099999999 = " + sb);
            str = new String(sb);
        }
        else if(!containsSign(subString)){
            sb.replace(start, end + 1, subString);
            str = new String(sb);
        }
        else {
            Sort MySort01 = new Sort();
            MySort01.grouping(subString);
            bd = MySort01.getCalculatorResult();
            sb.replace(start, end + 1, bd.toPlainString());
            System.out.println("得到的字符串11 = " + sb);
            str = new String(sb);
        }
        return str;
    }

    //判断是否有乘法或除法
    public Boolean containsMultiplicationAndDivision(Map <Integer, Integer> signmap) {
        Boolean result = true;
        for(int i = 0; i < signmap.size(); i++){
            if(signmap.get(i) == 3){
                result = false;
                break;
            }
        }
        for(int i = 0; i < signmap.size(); i++){
            if(signmap.get(i) == 4){
                result = false;
                break;
            }
        }
        System.out.println("运算结果 = " + result);
        return result;
    }
    //计算结果
    public BigDecimal calculator(Map <Integer, String> nummap, Map <Integer, Integer> signmap){
        for(int i = 0; i < signmap.size(); i++){
            if(signmap.get(i) == 3 || signmap.get(i) == 4){
                result = sum.calculator(nummap.get(i), nummap.get(i + 1), change(signmap.get(i)));
                System.out.println("乘法运算");
                System.out.println("第" + i +"次result = " + result);
                resetNum(nummap, i, result);
                resetSign(signmap, i);
                return calculator(nummap, signmap);
            }
            else if((signmap.get(i) == 1 || signmap.get(i) == 2) && containsMultiplicationAndDivision(signmap)){
                result = sum.calculator(nummap.get(i), nummap.get(i + 1), change(signmap.get(i)));
                System.out.println("加法运算");
                System.out.println("运算结果 = " + containsMultiplicationAndDivision(signmap));
                System.out.println("第" + i +"次result = " + result);
                // For the last operator nothing is merged and the loop ends, returning result.
                if(i != signmap.size() - 1)
                {
                    resetNum(nummap, i, result);
                    resetSign(signmap, i);
                    return calculator(nummap, signmap);
                }
            }
        }
        return result;
    }
    //去除已完成运算的运算符
    public void resetSign(Map <Integer, Integer> signmap, int n) {
        signmap.remove(n);
        // size() has already shrunk, so the bound size()+3 still reaches the old highest key.
        for(int i = n + 1; i < signmap.size()+ 3; i++){
            System.out.println("i = " + i);
            if(signmap.containsKey(i)) {
                int temp = signmap.get(i);
                signmap.remove(i);
                signmap.put(i - 1, temp);
            }
        }
    }
    //用运算结果替换已完成运算的操作数
    public void resetNum(Map <Integer, String> nummap, int n, BigDecimal result) {
        nummap.remove(n);
        nummap.remove(n + 1);
        nummap.put(n, result.toPlainString());
        for(int i = n + 2; i < nummap.size() + 3; i++){
            System.out.println("i = " + i);
            if(nummap.containsKey(i)) {
                String temp = nummap.get(i);
                nummap.remove(i);
                nummap.put(i - 1, temp);
            }
        }
    }
    //输出map内容
    public void output(Map map){
        System.out.println(""+ map.size());
        for(int j = 0; j < map.size(); j++){
            System.out.println("map[" + j + "]" + " = " + map.get(j));
        }
    }
    //检查是否含有运算符
    public boolean containsSign(String str) {
        return (str.indexOf("+") >= 0 ||
                str.indexOf("-") >= 0 ||
                str.indexOf("*") >= 0 ||
                str.indexOf("/")>= 0);
    }
    //识别运算符类型
    public Boolean IdentifySignType(String token) {
        Boolean flag = false;
        if (token.equals("+")){
            flag = true;
            signtype = 1;
        }
        if (token.equals("-")){
            flag = true;
            signtype = 2;
        }
        if (token.equals("*")){
            flag = true;
            signtype = 3;
        }
        if (token.equals("/")){
            flag = true;
            signtype = 4;
        }
        return flag;
    }
    //将运算符类型转换成对应运算符
    public String change(int signmark) {
        String output = "";
        switch (signmark) {
            case 1:
                output = "+";
                break;
            case 2:
                output = "-";
                break;
            case 3:
                output = "*";
                break;
            case 4:
                output = "/";
                break;
            default:
                break;
        }
        return output;
    }
}
