/*
 * Tests the calculator fragment inside FragmentsActivity and provides helpers that the other
 * calculator tests reuse: press types a string on either keypad, toastText reads the app's custom
 * toast, twoToThePower enters a power, and RESULTS lists shared expected values. Before each test
 * a fresh app is opened on the calculator tool. Each test then presses keys and checks the display
 * views, the history rows in DBAccess and the "data" SharedPreferences.
 */
package com.example.mali.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.example.baidu.fangdaicalculator.R;
import com.example.mali.calculator.util.DBAccess;
import com.lht.notepad.vo.NoteVO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalculateFragmentTest {
    private FragmentsActivity activity;
    private View screen;

    @Before
    public void showCalculator() {
        // AppStart.open accepts the privacy prompt and picks the calculator from the spin menu;
        // screen is the root view, so keys on both keypads can be found.
        activity = AppStart.open("计算器");
        screen = activity.findViewById(R.id.simple_layout).getRootView();
    }

    /** Presses the keys of the given text on the simple keypad (or the advanced one with suffix). */
    public static void press(View screen, String keys, String suffix) {
        // names and ids run in parallel: the index of a character in names picks the id name in
        // ids, so 0 maps to button00 and × to buttonChen. A character missing from names gives
        // index -1 and an ArrayIndexOutOfBoundsException.
        String names = "0123456789+-×÷=().";
        String[] ids = {"button00", "button01", "button02", "button03", "button04", "button05", "button06",
                "button07", "button08", "button09", "buttonJia", "buttonJian", "buttonChen", "buttonChu",
                "buttonEquals", "buttonQian", "buttonHou", "buttonPoint"};
        for (char key : keys.toCharArray()) {
            String id = ids[names.indexOf(key)] + suffix;
            // Ids are looked up by name at run time, which lets the suffix select the advanced
            // keypad's copies of the keys.
            screen.findViewById(screen.getResources().getIdentifier(id, "id", screen.getContext().getPackageName())).performClick();
        }
        // Idling the main looper runs anything the clicks posted before the caller reads the
        // display.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // The app shows its messages in a custom toast view whose text sits on the button_str_show
        // Button, so the text is read from that Button.
        return ((Button) toast.getView().findViewById(R.id.button_str_show)).getText().toString();
    }

    private String shown() {
        return ((TextView) screen.findViewById(R.id.firstView)).getText().toString();
    }

    @Test
    public void calculatesAndSavesTheResultToHistory() {
        press(screen, "1+2×3=", "");
        assertEquals("7", shown());
        // A result appears in both firstView and fourthView, and secondView holds the expression
        // and the result on two lines; × binds before +, so 1+2×3 is 7.
        assertEquals("7", ((TextView) screen.findViewById(R.id.fourthView)).getText().toString());
        assertEquals("1+2×3\n=7", ((TextView) screen.findViewById(R.id.secondView)).getText().toString());
        // The expression is stored as the note title and the result as its content.
        List<NoteVO> notes = new DBAccess(activity).findAllNote();
        assertEquals(1, notes.size());
        assertEquals("1+2×3", notes.get(0).getNoteTitle());
        assertEquals("7", notes.get(0).getNoteContent());
    }

    /** Presses 2＾ and takes the bracket back, so the exponent is typed bare. */
    public static void twoToThePower(View screen, String exponent) {
        press(screen, "2", "_advanced");
        // The power key adds an opening bracket after the operator; Back removes it so the
        // exponent -1 is typed bare, and 2 to the power -1 gives 0.5.
        screen.findViewById(R.id.button_x_de_Y_ci_fang).performClick();
        screen.findViewById(R.id.buttonBack_advanced).performClick();
        press(screen, exponent + "=", "_advanced");
    }

    /** Expressions whose results are checked on this screen and on the stand-alone one. */
    public static final String[][] RESULTS = {{"2×(-(-1)+2)=", "6"}, {"(-1÷10000000)×10000000=", "-1"},
            {"1200×1000=", "1200000"}, {"999.5+1=", "1000.50000"}, {"+1=", "1001.50000"}};

    @Test
    public void bracketsAndAccuracyShapeTheResult() {
        press(screen, "(1+2)×3=", "");
        assertEquals("9", shown());
        // Rows run in order, and the last one has no first operand, so it adds 1 to the previous
        // result 1000.5 to give 1001.50000. At the default accuracy, results with a fraction show
        // five decimals and whole results show none.
        for (String[] result : RESULTS) {
            press(screen, result[0], "");
            assertEquals(result[0], result[1], shown());
        }
        twoToThePower(screen, "-1");
        assertEquals("0.50000", shown());
        press(screen, "1÷3=", "");
        assertEquals("0.33333", shown());
        // The new accuracy takes effect without a restart, so with 2 stored, 2÷3 shows 0.67.
        activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putInt("calculate_accuracy", 2).commit();
        press(screen, "2÷3=", "");
        assertEquals("0.67", shown());
    }

    @Test
    public void errorsGiveTheirMessages() {
        press(screen, "2÷0=", "");
        assertEquals("除数不能为零", toastText());
        screen.findViewById(R.id.buttonClear).performClick();
        press(screen, "(1+2=", "");
        assertEquals("语法错误", toastText());
        screen.findViewById(R.id.buttonClear).performClick();
        press(screen, "25", "_advanced");
        // 25! is past the factorial limit; like the two errors before it, it only toasts and saves
        // nothing to history.
        screen.findViewById(R.id.button_jiecheng).performClick();
        press(screen, "=", "_advanced");
        assertEquals("超出阶乘最大处理范围", toastText());
        assertTrue(new DBAccess(activity).findAllNote().isEmpty());

        screen.findViewById(R.id.buttonClear).performClick();
        press(screen, "5-0=", "");
        assertEquals("5", shown());
        // After 5-0 shows 5, 1+= lacks a second operand and gives the syntax-error toast.
        press(screen, "1+=", "");
        assertEquals("语法错误", toastText());
    }

    @Test
    public void keypadChoiceIsKeptForTheNextStart() {
        screen.findViewById(R.id.bt_advanced_calculator).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.advanced_layout).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.simple_layout).getVisibility());

        // Calling showCalculator again starts a new activity, which reads the saved keypad choice
        // and opens on the advanced layout.
        showCalculator();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.advanced_layout).getVisibility());
        screen.findViewById(R.id.bt_simple_calculator).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.simple_layout).getVisibility());
        // Going back to the simple keypad stores 0 under isGaoJi.
        assertEquals(0, activity.getSharedPreferences("data", Context.MODE_PRIVATE).getInt("isGaoJi", -1));
    }

    @Test
    public void keysVibrateOrClickAsSet() {
        // In mode 1 each key press vibrates for 30 ms.
        activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putInt("vibratemode", 1).commit();
        press(screen, "1", "");
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(30, shadowOf(vibrator).getMilliseconds());

        // Robolectric's player plays any sound as 100 ms of media
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // The listener writes into an array because a lambda can only capture effectively final
        // locals; it catches the player that the key press creates.
        ShadowMediaPlayer[] created = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created[0] = shadow);
        activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putInt("vibratemode", 2).commit();
        press(screen, "2", "");
        assertEquals(ShadowMediaPlayer.State.STARTED, created[0].getState());
        // Both presses typed a digit, one in each mode, so the display reads 12.
        assertEquals("12", shown());
    }
}
