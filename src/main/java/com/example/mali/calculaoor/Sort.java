/*
 * Evaluates an arithmetic expression string with +, -, *, / and brackets into a BigDecimal.
 * startCalculatorResult replaces one bracketed group at a time through resetString, and calls
 * itself while any '(' remains. It then hands the bracket-free text to a fresh Sort. grouping
 * splits that text into numbered operand strings in num and operator codes 1 to 4 in sign.
 * calculator folds them: first * and / from the left, then + and - from the left, each step
 * merging two operands through Sum and shifting later keys down with resetNum and resetSign.
 */
package com.example.mali.calculaoor;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 将算式字符串拆分为数字和运算符，分别按顺序放入map中，再按先乘除后加减的顺序计算。
 * 括号由startCalculatorResult和resetString处理。
 */
class Sort {
    /**
     * location01 marks where the current operand starts and location02 is the scan position in
     * grouping. With nummark and signmark they are never reset, so each expression needs a new
     * Sort, which startCalculatorResult and resetString create.
     */
    int location01;
    int location02;
    int nummark;
    int signmark;
    String str01;
    String str02;
    /**
     * Operator code last found by IdentifySignType, read by grouping right after that call returns
     * true.
     */
    int signtype;
    /**
     * Last value computed by calculator, returned when no merge is left to do.
     */
    BigDecimal result;
    Sum sum = new Sum();
    /**
     * Operand text keyed from 0 in order. After grouping it holds one more entry than sign, and
     * resetNum and resetSign keep the keys of both maps contiguous.
     */
    Map<Integer,String> num= new HashMap<Integer,String>();
    Map<Integer,Integer> sign= new HashMap<Integer,Integer>();

    /*
    将算式字符串数字、运算符号等进行识别和分类，放到容器当中。
     */
    public void grouping(String str){
        for(int i =0;i<str.length();i++){
            str01 = str.substring(i,i+1);
            // A leading minus belongs to the first number: location01 stays 0, so the '-' is kept
            // in that operand's text.
            if(i==0&&str01.equals("-")){
                System.out.println("运行了这里");
                location02++;
            }else {
                if (IdentifySignType(str01)) {
                    System.out.println("运算符类型 = " + signtype);
                    sign.put(signmark, signtype);
                    signmark++;
                    // On an operator, the text from location01 up to it is the finished operand,
                    // and the next operand starts one past the operator.
                    str02 = str.substring(location01, location02);
                    num.put(nummark, str02);
                    nummark++;
                    location01 = location02 + 1;
                    // A '-' right after an operator is a sign, not an operator. It is skipped, and
                    // because location01 already points at it, it stays in the next operand.
                    // Example "3*-2": num[0]="3", sign[0]=3, num[1]="-2".
                    if (i < str.length() - 1) {
                        if (str.substring(i + 1, i + 2).equals("-")) {
                            i++;
                            location02++;
                        }
                    }
                }
                location02++;
                // When the scan reaches the end, the text since the last operator is the final
                // operand. For example, "3+4*2" gives num {3,4,2} and sign {1,3}.
                if (location02 == str.length()) {
                    str02 = str.substring(location01, location02);
                    num.put(nummark, str02);
                }
            }
        }
        output(num);
        output(sign);
    }
    /*
    对分组后的数字和运算符进行计算
     */
    public BigDecimal getCalculatorResult(){
        // Call once, after grouping: calculator reduces both maps in place.
        return calculator(num,sign);
    }

    //接收一个完整的加减乘除算式字符串，返回计算的结果
    public BigDecimal startCalculatorResult(String str){
        BigDecimal newstr;
        String str01 = str;
        System.out.println("张三 = " + str);
        // Each pass handles the group closed by the first ')', which has no bracket inside it, so
        // inner groups are reduced first. The code uses start as the index of that group's opening
        // bracket.
        if(str01.contains("(")){
            int end= str.indexOf(")");
            Search search  = new Search();
            int start= search.findStart(str,end);
            System.out.println("start = "+start);
            System.out.println("end = "+end);
            // With no operator anywhere, the text is a bracketed number such as "(5)", returned as
            // 5.
            if(!containsSign(str01)){
                System.out.println("玛丽玛丽str02 = " + str01);
                newstr = new BigDecimal(str01.substring(start + 1, end));
                return  newstr;
            }else if(str01.substring(start+1,end).indexOf("-") == 0&&!containsSign(str01.substring(start + 2, end))&&start==0&&end ==str.length()-1){
                System.out.println("玛丽玛丽str03 = " + str01);
                newstr = new BigDecimal(str01.substring(start + 1, end));
                return  newstr;
            }
            System.out.println("玛丽玛丽str01 = " + str01);
            // Otherwise the group is replaced by its value, e.g. "2*(3+4)" becomes "2*7".
            str01 = resetString(str,start,end);
        }
        // Recurse while brackets remain, one group per call.
        if(str01.contains("(")){
            System.out.println("水贞 = " + str01);
            return startCalculatorResult(str01);
        }else{
            // A lone negative number such as "-5" counts as containing a sign, so it is caught
            // here before grouping.
            if(!containsSign(str01.substring(1,str01.length()))&&str01.indexOf("-")==0){
                if (str01.substring(1, 2).equals("-")) {
                    newstr = new BigDecimal(str01.substring(2));
                    return newstr;
                }
                newstr = new BigDecimal(str01);
                return  newstr;
            }
            if (!containsSign(str01)){
                newstr = new BigDecimal(str01);
                return  newstr;
            }
            // A leading double minus negates a negative value and is dropped. For example, "-(-5)"
            // becomes "--5" in resetString and then "5" here.
            if (str01.contains("--")) {
                if (str01.indexOf("--") == 0) {
                    str01=str01.replaceFirst("--","");
                }
                if (!containsSign(str01)){
                    newstr = new BigDecimal(str01);
                    return  newstr;
                }
                if (str01.startsWith("-")&&!containsSign(str01.substring(1))){
                    newstr = new BigDecimal(str01);
                    return  newstr;
                }
            }
            System.out.println("水贞01 = " + str01);
            // A new Sort is needed because the parsing fields of this one are not reset.
            Sort sort01 = new Sort();
            sort01.grouping(str01);
            newstr=sort01.getCalculatorResult();
            return  newstr;
        }
    }
    //括号计算结果模块
    public String resetString(String str,int start,int end){
        // Returns str with the group from start to end, both brackets included, rewritten. The
        // caller keeps calling until no '(' is left.
        StringBuffer str01= new StringBuffer(str);
        StringBuffer newstr = new StringBuffer(String.valueOf(new BigDecimal(0)));
        String str02 = str01.substring(start+1,end);
        System.out.println("得到的字符串01 = " + str01 );
        System.out.println("得到的字符串02 = " + str02 );
        // A lone negative number only loses its brackets. For example, "2-(-3)" becomes "2--3",
        // which grouping reads as 2 minus -3.
        if (str02.indexOf("-") == 0&&!containsSign(str01.substring(start + 2, end))){
            System.out.println("运行了000000");
            System.out.println("张三的字符串00 = " + str02 );
            str01.replace(start,end+1,str02);
            System.out.println("张三的字符串00 = " + str01 );
            System.out.println("张三的字符串77777777777777 = " + str01 );
            return new String(str01);
        }else if (str02.indexOf("-") == 0&&str02.substring(1,2).equals("-")){
            System.out.println("运行了000000");
            str02=str02.substring(2);
            // The brackets stay, so what is left of the group is evaluated as one.
            str01.replace(start,end+1,"("+str02+")");
            System.out.println("张三的字符串00 = " + str01 );
            System.out.println("张三的字符串90909090 = " + str01 );
            return new String(str01);
        }else{
            BigDecimal result;
            // A leading minus followed by more operators, e.g. "(-2+5)", is evaluated as a whole,
            // since grouping keeps the leading minus in the first operand; here it becomes 3.
            if(str02.indexOf("-")==0&&containsSign(str01.substring(start + 2, end))){
                System.out.println("运行了11111");
                Sort sort01 = new Sort();
                sort01.grouping(str02);
                result = sort01.getCalculatorResult();
                // toPlainString, as in the last branch: an exponent's sign would split the text.
                str01.replace(start,end+1,result.toPlainString());
                System.out.println("得到的字符串00 = " + new String(str01) );
                System.out.println("张三的字符串101099999999 = " + str01 );
                return new String(str01);
            }else if(!containsSign(str02)){
                newstr = str01.replace(start,end+1,str02);
                return  new String(newstr);
            } else {
                // The usual case: evaluate the inner text with a fresh Sort and splice in the
                // result.
                Sort sort01 = new Sort();
                sort01.grouping(str02);
                result = sort01.getCalculatorResult();
                str01.replace(start, end + 1, result.toPlainString());
                System.out.println("得到的字符串11 = " + new String(str01));
                return new String(str01);
            }
        }

    }

    /**
     * Returns true only when signmap holds no code 3 (*) or 4 (/) at keys 0 to size-1. calculator
     * uses this to apply + and - only after all * and / are done.
     */
    public Boolean containsMultiplicationAndDivision(Map<Integer, Integer> signmap){
        Boolean result= true;
        for (int i =0;i<signmap.size();i++){
            if(signmap.get(i)==3){
                result = false;
                break;
            }
        }
        for (int i =0;i<signmap.size();i++){
            if(signmap.get(i)==4){
                result = false;
                break;
            }
        }
        System.out.println("运算结果 = "+result);
        return result;
    }


    //先算乘除再算加减，每算一步就合并数字和运算符，然后递归计算剩下的部分。
    public BigDecimal calculator(Map<Integer,String> nummap,Map<Integer,Integer> signmap){
        // Each call performs one operation and then recurses. The first * or / from the left wins.
        // A + or - is applied only when none of those is left, which makes it the sign at key 0,
        // so evaluation runs left to right.
        for (int i =0;i<signmap.size();i++){
            if(signmap.get(i)==3||signmap.get(i)==4){
                result = sum.calculator(nummap.get(i),nummap.get(i+1),change(signmap.get(i)));
                System.out.println("乘法运算");
                System.out.println("第" + i + "次result = " + result);
                resetNum(nummap,i,result);
                resetSign(signmap,i);
                return calculator(nummap,signmap);
            }else if(signmap.get(i)==1||signmap.get(i)==2) {
                if(containsMultiplicationAndDivision(signmap)){
                    result = sum.calculator(nummap.get(i), nummap.get(i + 1), change(signmap.get(i)));
                    System.out.println("加法运算");
                    System.out.println("运算结果 = "+containsMultiplicationAndDivision(signmap));
                    System.out.println("第" + i + "次result = " + result);
                    // When the applied sign is the only one left, its result is returned without
                    // merging. Trace "3+4*2": 4*2=8 leaves num {3,8} and sign {+}; then 3+8=11 is
                    // returned.
                    if(i!=signmap.size()-1){
                        resetNum(nummap, i,result);
                        resetSign(signmap, i);
                        return calculator(nummap, signmap);
                    }
                }
            }

        }
        return result;
    }
    //对参与计算的算符进行删除重置；
    public void resetSign(Map<Integer, Integer> signmap, int index) {
        // Removes the used operator and moves each later key down by one. The loop bound runs past
        // the highest key, so every later key is shifted. Example: {0:+,1:*,2:-} with index 1
        // gives {0:+,1:-}.
        signmap.remove(index);
        for (int i = index + 1; i < signmap.size() + 3; i++) {
            System.out.println("i = " + i);
            if (signmap.containsKey(i)) {
                int middle = signmap.get(i);
                signmap.remove(i);
                signmap.put(i - 1, middle);
            }
        }
    }
    //对参与计算后的计算结果按照其位置放回map当中去。
    public void resetNum(Map<Integer, String> nummap, int index, BigDecimal result00) {
        // Both operands are replaced by the result at index, and later operands move down one key.
        // Example: {3,4,2} merged at 1 with 8 gives {3,8}.
        nummap.remove(index);
        nummap.remove(index + 1);
        nummap.put(index, result00.toPlainString());
        for (int i = index + 2; i < nummap.size() + 3; i++) {
            System.out.println("i = " + i);
            if (nummap.containsKey(i)) {
                String middle = nummap.get(i);
                nummap.remove(i);
                nummap.put(i - 1, middle);
            }
        }
    }
    //测试方法
    public void output(Map map){
        System.out.println(""+map.size());
        for(int i = 0;i<map.size();i++){
            System.out.println("map["+i+"]"+" = "+map.get(i));
        }
    }
    //判断算式字符串中是否包含信号
    public boolean containsSign(String str){
        // A negative number such as "-5" counts as containing a sign, which is why callers test a
        // leading minus separately.
        return str.indexOf("+")>=0||str.indexOf("-")>=0||str.indexOf("*")>=0||str.indexOf("/")>=0;
    }

    /*
     * 识别算式符号的类型,并返回是否为符号的识别结果,+为1,-为2,*为3,/为4。
     */
    public Boolean IdentifySignType(String str){
        // Sets the signtype field as a side effect; grouping reads it only when true is returned.
        Boolean result = false;
        if(str.equals("+")){
            result = true;
            signtype=1;
        }
        if(str.equals("-")){
            result = true;
            signtype=2;
        }
        if(str.equals("*")){
            result = true;
            signtype=3;
        }
        if(str.equals("/")){
            result = true;
            signtype=4;
        }
        return result;
    }

    /**
     * 将信号类型转化为string类型。
     * [1] 加法
     * [2] 减法
     * [3] 乘法
     * [4] 除法
     */
    public String change(int signType){
        // Reverses IdentifySignType's codes into the symbol Sum.calculator expects; any other code
        // gives an empty string.
        String result = "";
        switch (signType){
            case 1:
                result="+";
                break;
            case 2:
                result="-";
                break;
            case 3:
                result="*";
                break;
            case 4:
                result="/";
                break;
            default:
                break;
        }
        return result;
    }
}
