/*
 * Drives the calculator's other screens in Robolectric: the settings activity, the history list,
 * the stand-alone MainActivity with its sliding side menu, the about page and the options menu.
 * Key presses, toast reading and the RESULTS table come from CalculateFragmentTest, so the
 * stand-alone screen is checked against the same expected values as the fragment. Each test reads
 * back what a screen stored, through the "data" SharedPreferences or DBAccess, or what it started,
 * through the shadow's next started intent, rather than trusting only what the screen shows.
 */
package com.example.mali.calculaoor;

import static com.example.mali.fragment.CalculateFragmentTest.RESULTS;
import static com.example.mali.fragment.CalculateFragmentTest.press;
import static com.example.mali.fragment.CalculateFragmentTest.toastText;
import static com.example.mali.fragment.CalculateFragmentTest.twoToThePower;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.baidu.fangdaicalculator.R;
import com.example.mali.calculator.util.DBAccess;
import com.example.mali.fragment.AppStart;
import com.example.mali.fragment.CalculateFragment;
import com.example.mali.fragment.FragmentsActivity;
import com.slidingmenu.lib.SlidingMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculatorScreensTest {

    @Test
    public void settingsStoreFeedbackModeAndAccuracy() {
        Settings settings = Robolectric.setupActivity(Settings.class);
        // -1 is the default in every read below, so it means nothing has been stored yet.
        SharedPreferences data = settings.getSharedPreferences("data", Context.MODE_PRIVATE);
        // Each feedback button stores its own mode, replacing the last one: the vibrate button
        // stores 1 and the sound button stores 2.
        settings.findViewById(R.id.vibrate_vibrate).performClick();
        assertEquals(1, data.getInt(Settings.VIBRATE_MODE, -1));
        settings.findViewById(R.id.vibrate_music).performClick();
        assertEquals(2, data.getInt(Settings.VIBRATE_MODE, -1));

        settings.findViewById(R.id.bt_accuracy_set).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.edt_input);
        // 17 is above the limit of 16, so the field is cleared at once and a toast is shown
        // instead of the value being kept.
        input.setText("17");
        assertEquals("", input.getText().toString());
        assertEquals("亲! 请输入不大于16的正整数", ShadowToast.getTextOfLatestToast());
        // Confirming the now empty field only toasts a request for input, and the stored accuracy
        // stays at the -1 default.
        dialog.findViewById(R.id.confirm).performClick();
        assertEquals("亲! 请输入您的计算精度", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, data.getInt(Settings.CAL_ACCURACY, -1));
        input.setText("16");
        // 16 is the largest accepted value; confirming stores it and dismisses the dialog.
        dialog.findViewById(R.id.confirm).performClick();
        assertEquals(16, data.getInt(Settings.CAL_ACCURACY, -1));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void historyListsCopiesSharesDeletesAndUsesARow() {
        FragmentsActivity app = AppStart.open("计算器");
        View calculator = app.findViewById(R.id.simple_layout).getRootView();
        // Both expressions are saved to history, and the history screen lists the newest first, so
        // row 0 is 2×4=8.
        press(calculator, "1+2=", "");
        press(calculator, "2×4=", "");

        calculator.findViewById(R.id.bt_to_history).performClick();
        // The history button only starts an intent; the test builds calculateHistory from that
        // intent so the screen gets what the real start passes.
        calculateHistory history = Robolectric.buildActivity(calculateHistory.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ListView list = history.findViewById(R.id.notelist);
        // The Robolectric ListView has no child views until populateItems lays them out, and
        // getChildAt and performItemClick need those views.
        shadowOf(list).populateItems();
        assertEquals(2, list.getCount());
        assertEquals("2×4=8", ((TextView) list.getChildAt(0).findViewById(R.id.suanShi)).getText().toString());

        shadowOf(list).performItemClick(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("2×4=8", ((TextView) dialog.findViewById(R.id.suanShi)).getText().toString());
        dialog.findViewById(R.id.copy_cal).performClick();
        ClipboardManager clipboard = (ClipboardManager) history.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("2×4=8", clipboard.getText().toString());
        assertEquals("计算复制成功", toastText());
        dialog.findViewById(R.id.share_cal).performClick();
        // The share button wraps its send intent in a chooser, so the text is read from the inner
        // intent in EXTRA_INTENT.
        Intent share = shadowOf(history).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("2×4=8", share.getStringExtra(Intent.EXTRA_TEXT));
        // Deleting removes the row from both the adapter and the database, leaving only 1+2=3.
        dialog.findViewById(R.id.delete_cal_result).performClick();
        assertEquals(1, list.getCount());
        assertEquals(1, new DBAccess(history).findAllNote().size());

        shadowOf(list).populateItems();
        shadowOf(list).performItemClick(0);
        // Using the remaining 1+2=3 row writes its result into the fragment's static textView01
        // and finishes the history screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.use_result).performClick();
        assertEquals("3", CalculateFragment.textView01.getText().toString());
        assertTrue(history.isFinishing());
    }

    @Test
    public void standAloneCalculatorResults() {
        MainActivity calculator = Robolectric.setupActivity(MainActivity.class);
        // The decor view spans the whole window, so press can find every key id on this screen.
        View screen = calculator.getWindow().getDecorView();
        TextView shown = calculator.findViewById(R.id.firstView);
        for (String[] result : RESULTS) {
            press(screen, result[0], "");
            assertEquals(result[0], result[1], shown.getText().toString());
        }
        twoToThePower(screen, "-1");
        assertEquals("0.50000", shown.getText().toString());
    }

    @Test
    public void standAloneCalculatorHasSideMenuOptionsAndDefaultAccuracy() {
        MainActivity calculator = Robolectric.setupActivity(MainActivity.class);
        View screen = calculator.getWindow().getDecorView();
        press(screen, "1÷3=", "");
        assertEquals("0.33333", ((TextView) calculator.findViewById(R.id.firstView)).getText().toString());
        press(screen, "5-0=", "");
        // 5-0= is saved with result 5; 1+= has no second operand, so it gives the syntax-error
        // toast and isn't saved, which the history row picked below relies on.
        press(screen, "1+=", "");
        assertEquals("语法错误", toastText());

        // The SlidingMenu is the first child of the content frame, and the cast relies on that.
        SlidingMenu menu = (SlidingMenu) ((ViewGroup) calculator.findViewById(android.R.id.content)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // A press at x=10 near the left edge, released at x=300 100 ms later, is a rightward
        // swipe, and it opens the side menu.
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 300, 0));
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 300, 300, 0));
        assertTrue(menu.isMenuShowing());
        assertEquals(View.VISIBLE, calculator.findViewById(R.id.btset).getVisibility());
        calculator.findViewById(R.id.btset).performClick();
        assertEquals(Settings.class.getName(), shadowOf(calculator).getNextStartedActivity().getComponent().getClassName());
        calculator.findViewById(R.id.bthistory).performClick();
        calculateHistory history = Robolectric.buildActivity(calculateHistory.class,
                shadowOf(calculator).getNextStartedActivity()).setup().get();
        ListView list = history.findViewById(R.id.notelist);
        shadowOf(list).populateItems();
        // History now holds 5-0=5 and 1÷3=0.33333, newest first, so row 1 is 1÷3 and using it
        // shows 0.33333 again.
        shadowOf(list).performItemClick(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.use_result).performClick();
        assertEquals("0.33333", ((TextView) calculator.findViewById(R.id.firstView)).getText().toString());
        assertTrue(history.isFinishing());
        calculator.findViewById(R.id.about_us).performClick();
        assertEquals(AboutUs.class.getName(), shadowOf(calculator).getNextStartedActivity().getComponent().getClassName());
        AboutUs about = Robolectric.setupActivity(AboutUs.class);
        // Each of the four link buttons starts an ACTION_VIEW intent; only the action is checked,
        // not the target.
        for (int link : new int[] {R.id.bt_goto_boke, R.id.bt_goto_fangdai, R.id.bt_goto_16change, R.id.bt_goto_2048}) {
            about.findViewById(link).performClick();
            assertEquals(Intent.ACTION_VIEW, shadowOf(about).getNextStartedActivity().getAction());
        }
        about.findViewById(R.id.return_calculator).performClick();
        assertTrue(about.isFinishing());

        assertTrue(calculator.getActionBar().isShowing());
        RoboMenu options = new RoboMenu(calculator);
        // onCreateOptionsMenu is called directly on a RoboMenu, and it adds three items.
        calculator.onCreateOptionsMenu(options);
        assertEquals(3, options.size());
        // Selecting menu04 clears the whole history table, so findAllNote comes back empty.
        calculator.onOptionsItemSelected(new RoboMenuItem(R.id.menu04));
        assertTrue(new DBAccess(calculator).findAllNote().isEmpty());
    }
}
