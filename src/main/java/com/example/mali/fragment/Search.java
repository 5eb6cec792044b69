/*
 * Returns the index of the nearest "(" left of position end by scanning backwards; with none found
 * it returns the start field, initially 0.
 */
package com.example.mali.fragment;

//寻找(的位置
class Search {
    int start = 0;

    public int findStart(String str, int end) {
        String str02 = null;
        for (int i = end; i >= 1; i--) {
            str02 = str.substring(i - 1, i);
            System.out.println(str02);
            if (str02.equals("(")) {
                System.out.println("i = " + i);
                start = i - 1;
                break;
            }
        }
        return start;
    }
}
