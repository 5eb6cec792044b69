/*
 * Converts Chinese-style punctuation in a string to ASCII equivalents; both curly double quotes
 * become a plain double quote.
 */
package com.example.mali.calculator.util;

public class CBAlignTextViewUtil {
    public static String replacePunctuation(String text){
        return text.replace('，', ',').replace('。', '.')
                .replace('【', '[').replace('】', ']')
                .replace('？', '?').replace('！', '!')
                .replace('（', '(').replace('）', ')')
                .replace('“', '"').replace('”', '"');
    }
}
