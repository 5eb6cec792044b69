/*
 * Robolectric tests that open the base converter and the upper-case amount converter through
 * AppStart.open, click their keys by view id and read the results they show. Each test opens its
 * tool again before it starts, so no display text or selected base carries over between tests.
 * Toasts are read with toastText, which CalculateFragmentTest provides.
 */
package com.example.mali.fragment;

import static com.example.mali.fragment.CalculateFragmentTest.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.example.baidu.fangdaicalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JinZhiDaXieTest {
    /**
     * Set by show; press and the tests look up every view through it, so show must run first.
     */
    private FragmentsActivity activity;

    private void show(String tool) {
        activity = AppStart.open(tool);
    }

    /** Presses the converter's keys: digits, letters, "." and the bases as "[2]", "[8]", "[10]", "[16]". */
    private String press(String keys) {
        for (String key : keys.split(" ")) {
            // "[16]" becomes jinzhi16, "." becomes bt00, and a letter is lowercased, so "F"
            // becomes btf; each key must name a view that exists in the layout.
            String id = key.startsWith("[") ? "jinzhi" + key.substring(1, key.length() - 1)
                    : key.equals(".") ? "bt00" : "bt" + key.toLowerCase();
            activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName())).performClick();
        }
        // The display is read only once, after all the keys in the string have been clicked.
        return ((TextView) activity.findViewById(R.id.tv)).getText().toString();
    }

    @Test
    public void convertsWholeNumbersAndFractionsBetweenBases() {
        show("进制转换器");
        // The converter starts in base 10, so the digits 1 0 mean ten and pressing [2] shows 1010;
        // the next bases convert the number already on the display.
        assertEquals("1010", press("1 0 [2]"));
        assertEquals("12", press("[8]"));
        assertEquals("A", press("[16]"));
        activity.findViewById(R.id.btclear).performClick();
        // Clear empties the display but keeps base 16, which is why F can be pressed here and FF
        // converts to 255.
        assertEquals("255", press("F F [10]"));
        activity.findViewById(R.id.btclear).performClick();
        // Decimal 0.5 becomes binary 0.1, and pressing [10] turns it back into 0.5.
        assertEquals("0.1", press(". 5 [2]"));
        assertEquals("0.5", press("[10]"));
        activity.findViewById(R.id.btclear).performClick();
        assertEquals("2.8", press("2 . 5 [16]"));
        assertEquals("10.1", press("[2]"));
        activity.findViewById(R.id.btclear).performClick();
        // Base 2 is still selected, so [10] comes before the digit; decimal 0.1 repeats in binary
        // and stops after 16 fractional digits.
        assertEquals("0.0001100110011001", press("[10] . 1 [2]"));
    }

    @Test
    public void onlyTheDigitsOfTheBaseAreEnabled() {
        show("进制转换器");
        // In base 10 the digits 0 to 9 are enabled, the letters are disabled, and the button for
        // the current base is disabled.
        assertTrue(activity.findViewById(R.id.bt9).isEnabled());
        assertFalse(activity.findViewById(R.id.bta).isEnabled());
        assertFalse(activity.findViewById(R.id.jinzhi10).isEnabled());
        // Each base button enables only that base's digits and disables its own button.
        press("[2]");
        assertTrue(activity.findViewById(R.id.bt1).isEnabled());
        assertFalse(activity.findViewById(R.id.bt2).isEnabled());
        press("[8]");
        assertTrue(activity.findViewById(R.id.bt7).isEnabled());
        assertFalse(activity.findViewById(R.id.bt8).isEnabled());
        press("[16]");
        assertTrue(activity.findViewById(R.id.btf).isEnabled());
        assertFalse(activity.findViewById(R.id.jinzhi16).isEnabled());
    }

    @Test
    public void copyBackAndClear() {
        show("进制转换器");
        // Copying an empty display gives a toast and puts nothing on the clipboard.
        activity.findViewById(R.id.bt_copy).performClick();
        assertEquals("没有可复制内容", toastText());
        press("1 2 3");
        // Back removes the last digit, so 123 becomes 12, and copy then puts that text on the
        // system clipboard.
        activity.findViewById(R.id.btback).performClick();
        assertEquals("12", ((TextView) activity.findViewById(R.id.tv)).getText().toString());
        activity.findViewById(R.id.bt_copy).performClick();
        assertEquals("复制成功", toastText());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("12", clipboard.getText().toString());
        activity.findViewById(R.id.btclear).performClick();
        assertEquals("", ((TextView) activity.findViewById(R.id.tv)).getText().toString());
    }

    @Test
    public void upperCaseAmountFollowsTheInput() {
        show("大写转换器");
        TextView input = activity.findViewById(R.id.daxie_input);
        TextView result = activity.findViewById(R.id.daxie_result);
        // Setting the input text updates the result at once, with no button press.
        input.setText("1234.56");
        assertEquals("壹仟贰佰叁拾肆元伍角陆分", result.getText().toString());
        input.setText("100");
        assertEquals("壹佰元整", result.getText().toString());
        // Whole amounts end in 整, and an empty input clears the result.
        input.setText("");
        assertEquals("", result.getText().toString());
    }
}
