/*
 * Slides a view vertically by its own height over 300 ms, either in from one height below its
 * place or out to one height below it; its visibility is left unchanged.
 */
package com.example.mali.calculator.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * A view sliding in from below its place, or out below it.
 */
public class UtilAnimation {

    public static void addBottomMoveInAnimation(View view) {
        slide(view, 1f, 0f);
    }

    public static void addBottomMoveOutAnimation(View view) {
        slide(view, 0f, 1f);
    }

    /**
     * fromY and toY are fractions of the view's own height, where 1 means one full height down; X
     * stays at 0.
     */
    private static void slide(View view, float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(300);
        view.startAnimation(animation);
    }
}
