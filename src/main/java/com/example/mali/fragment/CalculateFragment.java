/*
 * Runs a calculator screen in which the simple and advanced keypads both edit one expression
 * string in textView01, with textView02 and textView03 showing the latest and the previous result
 * lines. Every key listener is wired in onCreateView and reads or writes shared fields: the
 * decimal-point flag, the open and close parenthesis counts, and a flag set after equals that
 * makes the next digit start a new expression. Equals swaps × and ÷ for * and /, passes the text
 * to AdvancedCalculator, trims and rounds the answer by the stored precision, shows it, saves it
 * through DBAccess and appends it to a history string in the "data" preferences. Listeners,
 * vibrateAndSound and the options menu all need onCreateView to have set the activity and the
 * editor first.
 */
package com.example.mali.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.baidu.fangdaicalculator.R;
import com.example.mali.calculaoor.Settings;
import com.example.mali.calculaoor.calculateHistory;
import com.example.mali.calculator.util.CustomToast;
import com.example.mali.calculator.util.DBAccess;
import com.example.mali.calculator.util.Util;
import com.lht.notepad.vo.NoteVO;
import com.slidingmenu.lib.SlidingMenu;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Date;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link CalculateFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CalculateFragment extends Fragment {

    /**
     * Only the advanced equals key reads this. Above 20 it shows a toast instead of a result. It
     * is set back to 0 by every advanced evaluation that reaches that check, so a value lasts only
     * until the next one. Being static, one value is shared by every instance.
     */
    public static int jie_cheng_max = 0;
    private Button button01;
    private Button button02;
    private Button button03;
    private Button button04;
    private Button button05;
    private Button button06;
    private Button button07;
    private Button button08;
    private Button button09;
    private Button button00;
    private Button buttonPoint;
    private Button buttonJia;
    private Button buttonJian;
    private Button buttonChen;
    private Button buttonChu;
    private Button buttonEquals;
    private Button buttonClear;
    private ImageButton buttonBack;
    private Button buttonHou;
    private Button buttonQian;
    /**
     * Set in onCreateView and used by every listener for preferences, toasts, intents and
     * animations, so nothing here works before that call.
     */
    Activity activiy_this;
    /**
     * Scratch copy of the expression text shared by several listeners. Each listener reads
     * textView01 again before using it, so the field carries no state between clicks.
     */
    private String str01;
    /**
     * Expression line that every key edits. It is static, so all instances and any other class
     * share the view set by the latest onCreateView.
     */
    public static TextView textView01;
    /**
     * Result line that the second watcher formats. Equals reads its text once before evaluating,
     * to hand it down to textView03, and once after, to append it to the history.
     */
    private TextView textView02;
    /**
     * Receives textView02's text from before each equals press, so it shows the line before the
     * latest one. The third press of clear empties it.
     */
    private TextView textView03;
    private int numControlZero;
    /**
     * 1 while the number being typed already holds a decimal point, so the point keys ignore
     * further presses. Operators, parentheses, clear and a backspace over '.' set it to 0, and
     * equals sets it to 1 when the result contains a point.
     */
    private int numControlPoint;
    /**
     * Count of '(' typed, including those added by sin(, cos(, tan(, log(, ln( and the two power
     * keys. Equals refuses to evaluate unless it matches numHou, and ')' is added only while the
     * two counts differ.
     */
    private int numQian;
    /**
     * Count of ')' typed. Clear, a successful equals and a '(' pressed right after equals reset
     * the pair.
     */
    private int numHou;
    /**
     * 1 right after a successful equals, or after the empty-input toast of the factorial and power
     * keys. While it is 1, a digit, point, '(', constant or function key starts a new expression
     * instead of appending. Operator keys set it back to 0 and carry on from the shown text.
     */
    private int pointedEqualsButton = 0;
    //震动
    private Vibrator mVibrator01;
    //声音
    private MediaPlayer mMediaPlayer;
    private SlidingMenu menuright;
    LinearLayout simple_layout;
    LinearLayout advanced_layout;

    Button bt_to_history;

    /**
     * Editor on the "data" preferences, made once in onCreateView. Both equals keys append to the
     * history through it and the clear-history menu item empties it. commit writes synchronously,
     * so the write is done before the click handler returns.
     */
    SharedPreferences.Editor editor;

    /**
     * Preference key for the calculation history: one string with a newline between entries, each
     * entry being the text of textView02 after an equals.
     */
    final static String CAL_HISTORY = "calculate_history";

    private Button button00_advanced;
    private Button button01_advanced;
    private Button button02_advanced;
    private Button button03_advanced;
    private Button button04_advanced;
    private Button button05_advanced;
    private Button button06_advanced;
    private Button button07_advanced;
    private Button button08_advanced;
    private Button button09_advanced;
    private Button buttonPoint_advanced;
    private Button buttonJia_advanced;
    private Button buttonJian_advanced;
    private Button buttonChen_advanced;
    private Button buttonChu_advanced;
    private Button buttonEquals_advanced;
    private Button buttonClear_advanced;
    private ImageButton buttonBack_advanced;
    private Button buttonHou_advanced;
    private Button buttonQian_advanced;
    private Button button_pai;
    private Button button_zhi_shu_e;
    private Button button_sin;
    private Button button_cos;
    private Button button_tan;
    private Button button_log;
    private Button button_ln;
    private ImageButton button_x_de_y_ci_fang;
    private ImageButton button_x_kai_y_ci_fang;
    private Button button_jiecheng;

    Button change_to_daxie;

    /**
     * Static field holding the watcher on textView01. Every onCreateView replaces it with a new
     * instance bound to the new views.
     */
    public static TextWatcher firstView_watcher;

    /**
     * Static field holding the watcher on textView02, replaced on every onCreateView like the one
     * above.
     */
    public static TextWatcher secondView_watcher;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     * newInstance uses it as well.
     */
    public CalculateFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    /**
     * Builds the whole screen. Every listener is created here and captures view_fragment and the
     * local layouts, so each call wires a fresh set against the newly inflated views.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to container. Both keypads, the mode buttons and all four
        // display lines come from this one layout.
        View view_fragment = inflater.inflate(R.layout.activity_main, container, false);
        // Captured before any listener is set, because they all use it for preferences, resources
        // and intents.
        activiy_this = getActivity();

        textView01 = (TextView) view_fragment.findViewById(R.id.firstView);
        textView02 = (TextView) view_fragment.findViewById(R.id.secondView);
        textView03 = (TextView) view_fragment.findViewById(R.id.thirdView);
        // The font is loaded from assets on each view creation and applied to the three main
        // display lines. fourthView keeps its layout font.
        Typeface tf = Typeface.createFromAsset(activiy_this.getAssets(), "font/FZZXHJW.TTF");
        textView01.setTypeface(tf);
        textView02.setTypeface(tf);
        textView03.setTypeface(tf);

        // All settings in this class share the "data" preference file, opened in private mode.
        // The same editor is kept for history writes.
        SharedPreferences preferences = this.activiy_this.getSharedPreferences("data", Context.MODE_PRIVATE);
        editor = preferences.edit();

        // These two buttons switch between the simple and advanced keypads. A pressed background
        // and red text mark the active one.
        Button bt_simple_calculator = (Button) view_fragment.findViewById(R.id.bt_simple_calculator);
        change_to_daxie = bt_simple_calculator;
        Button bt_advanced_calculator = (Button) view_fragment.findViewById(R.id.bt_advanced_calculator);
        change_to_daxie = bt_advanced_calculator;
        // The listeners below capture these local layouts, not the fields of the same name.
        LinearLayout advanced_layout = (LinearLayout) view_fragment.findViewById(R.id.advanced_layout);
        LinearLayout simple_layout = (LinearLayout) view_fragment.findViewById(R.id.simple_layout);

        SharedPreferences preferences_02 = activiy_this.getSharedPreferences("data", Context.MODE_PRIVATE);
        // A stored 0, or no value at all, shows the simple keypad. Any other value shows the
        // advanced one. The two switch listeners write only 0 and 1.
        int isGaoJi = preferences_02.getInt("isGaoJi", 0);

        // INVISIBLE keeps the hidden keypad's space in the layout, unlike GONE. The switch
        // animations then move the two layouts in and out.
        if (isGaoJi == 0) {
            simple_layout.setVisibility(View.VISIBLE);
            advanced_layout.setVisibility(View.INVISIBLE);

            bt_simple_calculator.setBackgroundResource(R.drawable.button_number_pressed);
            bt_simple_calculator.setTextColor(getResources().getColor(com.example.baidu.fangdai.R.color.red));

            bt_advanced_calculator.setBackgroundResource(R.drawable.button_number_normal);
            bt_advanced_calculator.setTextColor(getResources().getColor(com.mali.baidu.jinzhizhuanhuanqi.R.color.white));

        } else {
            simple_layout.setVisibility(View.INVISIBLE);
            advanced_layout.setVisibility(View.VISIBLE);

            bt_simple_calculator.setBackgroundResource(R.drawable.button_number_normal);
            bt_simple_calculator.setTextColor(getResources().getColor(com.mali.baidu.jinzhizhuanhuanqi.R.color.white));

            bt_advanced_calculator.setBackgroundResource(R.drawable.button_number_pressed);
            bt_advanced_calculator.setTextColor(getResources().getColor(com.example.baidu.fangdai.R.color.red));

        }


        // Rereads the stored mode on each click, so pressing the button of the mode already active
        // does nothing. Only a real change restyles the buttons, plays the slide animations and
        // stores 0.
        bt_simple_calculator.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                SharedPreferences preferences_02 = activiy_this.getSharedPreferences("data", Context.MODE_PRIVATE);
                int isGaoJi = preferences_02.getInt("isGaoJi", 0);
                if (isGaoJi != 0) {

                    bt_simple_calculator.setBackgroundResource(R.drawable.button_number_pressed);
                    bt_simple_calculator.setTextColor(getResources().getColor(com.example.baidu.fangdai.R.color.red));

                    bt_advanced_calculator.setBackgroundResource(R.drawable.button_number_normal);
                    bt_advanced_calculator.setTextColor(getResources().getColor(com.mali.baidu.jinzhizhuanhuanqi.R.color.white));

                    Util.addjieShiRightMoveInScreenAnimation(simple_layout);
                    Util.addjieShiLeftMoveOutScreenAnimation(advanced_layout);

                    // A fresh editor is used here rather than the field. commit finishes the write
                    // before the next onCreateView reads the mode.
                    SharedPreferences.Editor editor = activiy_this.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
                    editor.putInt("isGaoJi", 0);
                    editor.commit();

                }

            }
        });

        // Mirror of the simple button. It acts only when the stored mode is not 1, slides the
        // advanced keypad in and the simple one out, and stores 1.
        bt_advanced_calculator.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                SharedPreferences preferences_02 = activiy_this.getSharedPreferences("data", Context.MODE_PRIVATE);
                int isGaoJi = preferences_02.getInt("isGaoJi", 0);
                if (isGaoJi != 1) {

                    bt_simple_calculator.setBackgroundResource(R.drawable.button_number_normal);
                    bt_simple_calculator.setTextColor(getResources().getColor(com.mali.baidu.jinzhizhuanhuanqi.R.color.white));

                    bt_advanced_calculator.setBackgroundResource(R.drawable.button_number_pressed);
                    bt_advanced_calculator.setTextColor(getResources().getColor(com.example.baidu.fangdai.R.color.red));

                    Util.addjieShiLeftMoveInScreenAnimation(advanced_layout);
                    Util.addjieShiRightMoveOutScreenAnimation(simple_layout);

                    SharedPreferences.Editor editor = activiy_this.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
                    editor.putInt("isGaoJi", 1);
                    editor.commit();
                }

            }
        });


        //跳转到 设置
        change_to_daxie = (Button) view_fragment.findViewById(R.id.change_to_daxie);
        // Opens the Settings activity with a slide from the top. No result is read back; the
        // preferences are simply read again on later key presses.
        change_to_daxie.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View arg0) {

                Intent intent = new Intent();
                intent.setClass(activiy_this, Settings.class);
                startActivity(intent);
                activiy_this.overridePendingTransition(R.anim.in_translate_top, R.anim.out_translate_top);

            }
        });


        bt_to_history = (Button) view_fragment.findViewById(R.id.bt_to_history);
        // Opens calculateHistory with a top slide. The boolean extra tells that screen it was
        // started from this fragment.
        bt_to_history.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                Intent intent = new Intent();
                intent.setClass(activiy_this, calculateHistory.class);
                intent.putExtra(calculateHistory.FROM_CALCULATE_FRAGMENT, true);
                startActivity(intent);
                activiy_this.overridePendingTransition(R.anim.in_translate_top, R.anim.out_translate_top);


            }
        });


        // Every digit key follows the same rules. After equals it replaces the whole display with
        // the digit and clears the point flag. Otherwise it appends the digit, inserting '×' when
        // the text ends with ')', so '(2+3)' followed by 4 becomes '(2+3)×4'. Only ')' triggers
        // the inserted sign: after π, e or '!' the digit is appended directly.
        button01_advanced = (Button) view_fragment.findViewById(R.id.button01_advanced);
        button01_advanced.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                //调用震动
                vibrateAndSound();

                // Starting over here relies on equals having already zeroed the parenthesis
                // counts.
                if (pointedEqualsButton == 1) {
                    pointedEqualsButton = 0;
                    textView01.setText("1");

                    numControlPoint = 0;

                } else {
                    str01 = textView01.getText().toString();
                    if (str01.endsWith(")")) {
                        str01 = str01 + "×1";
                        textView01.setText(str01);
                    } else {
                        str01 = str01 + "1";
                        textView01.setText(str01);
                    }


                }

            }
        });

        // Simple-keypad twin of the key above. Both keypads share every field, so switching
        // keypads in the middle of an expression keeps its state.
        button01 = (Button) view_fragment.findViewById(R.id.button01);
        button01.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                //调用震动
                vibrateAndSound();

                if (pointedEqualsButton == 1) {
                    pointedEqualsButton = 0;

                    textView01.setText("1");

                    numControlPoint = 0;

                } else {
                    str01 = textView01.getText().toString();
                    if (str01.endsWith(")")) {
                        str01 = str01 + "×1";
                        textView01.setText(str01);
                    } else {
                        str01 = str01 + "1";
                        textView01.setText(str01);
                    }

                }

            }
        });


        // Advanced '2': '1+' becomes '1+2', '(4)' becomes '(4)×2', and right after equals the
        // display becomes just '2'.
        button02_advanced = (Button) view_fragment.findViewById(R.id.button02_advanced);
        button02_advanced.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                //调用震动
                vibrateAndSound();

                if (pointedEqualsButton == 1) {
                    pointedEqualsButton = 0;

                    numControlPoint = 0;

                    textView01.setText("2");


                } else {
                    str01 = textView01.getText().toString();
                    if (str01.endsWith(")")) {
                        str01 = str01 + "×2";
                        textView01.setText(str01);
                    } else {
                        str01 = str01 + "2";
                        textView01.setText(str01);
                    }

                }

            }
        });

        // Simple '2', same rules as the advanced key: '12' becomes '122'.
        button02 = (Button) view_fragment.findViewById(R.id.button02);
        button02.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                //调用震动
                vibrateAndSound();

                if (pointedEqualsButton == 1) {
                    pointedEqualsButton = 0;

                    numControlPoint = 0;

                    textView01.setText("2");


                } else {
                    str01 = textView01.getText().toString();
                    if (str01.endsWith(")")) {
                        str01 = str01 + "×2";
                        textView01.setText(str01);
                    } else {
                        str01 = str01 + "2";
                        textView01.setText(str01);
                    }

                }

            }

        });


        // Advanced '3': an empty display becomes '3'. The point flag is left alone, so '1.5'
        // followed by 3 becomes '1.53' with the flag still 1.
        button03_advanced = (Button) view_fragment.findViewById(R.id.button03_advanced);
        button03_advanced.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                //调用震动
                vibrateAndSound();

                if (pointedEqualsButton == 1) {
                    pointedEqualsButton = 0;

                    numControlPoint = 0;

                    textView01.setText("3");


                } else {
                    str01 = textView01.getText().toString();
                    if (str01.endsWith(")")) {
                        str01 = str01 + "×3";
                        textView01.setText(str01);
                    } else {
                        str01 = str01 + "3";
                        textView01.setText(str01);
                    }

                }

            }
        });

        // Simple '3', same rules: 'sin(' becomes 'sin(3'.
        button03 = (Button) view_fragment.findViewById(R.id.button03);
        button03.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                //调用震动
                vibrateAndSound();

                if (pointedEqualsButton == 1) {
                    pointedEqualsButton = 0;

                    numControlPoint = 0;

                    textView01.setText("3");


                } else {
                    str01 = textView01.getText().toString();
                    if (str01.endsWith(")")) {
                        str01 = str01 + "×3";
                        textView01.setText(str01);
                    } else {
                        str01 = str01 + "3";
                        textView01.setText(str01);
                    }

                }

            }
        });

        // Advanced '4': '(1+1)' becomes '(1+1)×4'.
        button04_advanced = (Button) view_fragment.findViewById(R.id.button04_advanced);
        button04_advanced.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View arg0) {

                //调用震动
                vibrateAndSound();

                if (pointedEqualsButton == 1) {
                    pointedEqualsButton = 0;

                    numControlPoint = 0;

                    textView01.setText("4");


                } else {
                    str01 = textView01.getText().toString();
                    if (str01.endsWith(")")) {
                        str01 = str01 + "×4";
                        textView01.setText(str01);
                    } else {
                        str01 = str01 + "4";
                        textView01.setText(str01);
                    }

                }

            }
        });

        // Simple '4', same rules: '7÷' becomes '7÷4'.
        button04 = (Button) view_fragment.findViewById(R.id.button04);
        button04.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View arg0) {

                //调用震动
                vibrateAndSound();

                if (pointedEqualsButton == 1) {
                    pointedEqualsButton = 0;

                    numControlPoint = 0;

                    textView01.setText("4");


                } else {
                    str01 = textView01.getText().toString();
                    if (str01.endsWith(")")) {
                        str01 = str01 + "×4";
                        textView01.setText(str01);
                    } else {
                        str01 = str01 + "4";
                        textView01.setText(str01);
                    }

                }

            }
        });

        // Advanced '5': after equals the shown result is replaced by '5' and numControlPoint is
        // reset to 0.
        button05_advanced = (Button) view_fragment.findViewById(R.id.button05_advanced);
        button05_advanced.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                //调用震动
                vibrateAndSound();

                if (pointedEqualsButton == 1) {
                    pointedEqualsButton = 0;

                    textView01.setText("5");
                    numControlPoint = 0;

                } else {
                    str01 = textView01.getText().toString();
                    if (str01.endsWith(")")) {
                        str01 = str01 + "×5";
                        textView01.setText(str01);
                    } else {
                        str01 = str01 + "5";
                        textView01.setText(str01);
                    }

                }

            }
        });

        // Simple '5', same rules: '2＾(' becomes '2＾(5'.
        button05 = (Button) view_fragment.findViewById(R.id.button05);
        button05.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                //调用震动
                vibrateAndSound();

                if (pointedEqualsButton == 1) {
                    pointedEqualsButton = 0;

                    textView01.setText("5");
                    numControlPoint = 0;

                } else {
                    str01 = textView01.getText().toString();
                    if (str01.endsWith(")")) {
                        str01 = str01 + "×5";
                        textView01.setText(str01);
                    } else {
                        str01 = str01 + "5";
                        textView01.setText(str01);
                    }


                }

            }
        });

        // Advanced '6': 'π' becomes 'π6', with no sign inserted, since only ')' gets the '×'.
        button06_advanced = (Button) view_fragment.findViewById(R.id.button06_advanced);
        button06_advanced.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View arg0) {

                //调用震动
                vibrateAndSound();

                if (pointedEqualsButton == 1) {
                    pointedEqualsButton = 0;

                    textView01.setText("6");
                    numControlPoint = 0;

                } else {
                    str01 = textView01.getText().toString();
                    if (str01.endsWith(")")) {
                        str01 = str01 + "×6";
                        textView01.setText(str01);
                    } else {
                        str01 = str01 + "6";
                        textView01.setText(str01);
                    }

                }

            }
        });

        // Simple '6', same rules: '(-' becomes '(-6'.
        button06 = (Button) view_fragment.findViewById(R.id.button06);
        button06.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View arg0) {

                //调用震动
                vibrateAndSound();

                if (pointedEqualsButton == 1) {
                    pointedEqualsButton = 0;

                    textView01.setText("6");
                    numControlPoint = 0;

                } else {
                    str01 = textView01.getText().toString();
                    if (str01.endsWith(")")) {
                        str01 = str01 + "×6";
                        textView01.setText(str01);
                    } else {
                        str01 = str01 + "6";
                        textView01.setText(str01);
                    }
                }
            }
        });


        // Advanced '7': '3!' becomes '3!7', since '!' does not trigger the inserted '×'.
        button07_advanced = (Button) view_fragment.findViewById(R.id.button07_advanced);
        button07_advanced.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                //调用震动
                vibrateAndSound();

                if (pointedEqualsButton == 1) {
                    pointedEqualsButton = 0;

                    textView01.setText("7");
                    numControlPoint = 0;

                } else {
                    str01 = textView01.getText().toString();
                    if (str01.endsWith(")")) {
                        str01 = str01 + "×7";
                        textView01.setText(str01);
                    } else {
                        str01 = str01 + "7";
                        textView01.setText(str01);
                    }

                }

            }
        });

        // Simple '7', same rules: '0.' becomes '0.7'.
        button07 = (Button) view_fragment.findViewById(R.id.button07);
        button07.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View arg0) {

                //调用震动
                vibrateAndSound();

                if (pointedEqualsButton == 1) {
                    pointedEqualsButton = 0;

                    textView01.setText("7");
                    numControlPoint = 0;

                } else {
                    str01 = textView01.getText().toString();
                    if (str01.endsWith(")")) {
                        str01 = str01 + "×7";
                        textView01.setText(str01);
                    } else {
                        str01 = str01 + "7";
                        textView01.setText(str01);
                    }

                }

            }
        });


        // Advanced '8': '(2)' becomes '(2)×8'.
        button08_advanced = (Button) view_fragment.findViewById(R.id.button08_advanced);
        button08_advanced.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                //调用震动
                vibrateAndSound();

                if (pointedEqualsButton == 1) {
                    pointedEqualsButton = 0;

                    textView01.setText("8");
                    numControlPoint = 0;

                } else {
                    str01 = textView01.getText().toString();
                    if (str01.endsWith(")")) {
                        str01 = str01 + "×8";
                        textView01.setText(str01);
                    } else {
                        str01 = str01 + "8";
                        textView01.setText(str01);
                    }

                }

            }
        });

        // Simple '8', same rules: '9-' becomes '9-8'.
        button08 = (Button) view_fragment.findViewById(R.id.button08);
        button08.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View arg0) {

                //调用震动
                vibrateAndSound();

                if (pointedEqualsButton == 1) {
                    pointedEqualsButton = 0;

                    textView01.setText("8");
                    numControlPoint = 0;

                } else {
                    str01 = textView01.getText().toString();
                    if (str01.endsWith(")")) {
                        str01 = str01 + "×8";
                        textView01.setText(str01);
                    } else {
                        str01 = str01 + "8";
                        textView01.setText(str01);
                    }
                }
            }

        });


        // Advanced '9': after equals it starts the new expression '9'.
        button09_advanced = (Button) view_fragment.findViewById(R.id.button09_advanced);
        button09_advanced.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View arg0) {

                //调用震动
                vibrateAndSound();

                if (pointedEqualsButton == 1) {
                    pointedEqualsButton = 0;

                    textView01.setText("9");
                    numControlPoint = 0;

                } else {
                    str01 = textView01.getText().toString();
                    if (str01.endsWith(")")) {
                        str01 = str01 + "×9";
                        textView01.setText(str01);
                    } else {
                        str01 = str01 + "9";
                        textView01.setText(str01);
                    }

                }

            }
        });

        // Simple '9', same rules: 'ln(' becomes 'ln(9'.
        button09 = (Button) view_fragment.findViewById(R.id.button09);
        button09.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View arg0) {

                //调用震动
                vibrateAndSound();

                if (pointedEqualsButton == 1) {
                    pointedEqualsButton = 0;

                    textView01.setText("9");
                    numControlPoint = 0;

                } else {
                    str01 = textView01.getText().toString();
                    if (str01.endsWith(")")) {
                        str01 = str01 + "×9";
                        textView01.setText(str01);
                    } else {
                        str01 = str01 + "9";
                        textView01.setText(str01);
                    }

                }

            }
        });


        // Zero is the one digit with extra rules. A zero that starts a number becomes '0.' and
        // sets the point flag, so '5+' becomes '5+0.'; after ')' it becomes '×0.'. A zero after a
        // digit or a point is appended as a plain '0', so '10' becomes '100'.
        button00_advanced = (Button) view_fragment.findViewById(R.id.button00_advanced);
        button00_advanced.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                vibrateAndSound();

                if (pointedEqualsButton == 1) {
                    pointedEqualsButton = 0;
                    // After equals, zero starts the new number as '0.', not '0', and marks it as
                    // already holding a point.
                    textView01.setText("0.");

                    numControlPoint = 1;
                } else {
                    //首先判断当前str01的值
                    str01 = textView01.getText().toString();

                    // Trailing-operator and '(' endings are tested before the empty case, and both
                    // give '0.'.
                    if (str01.endsWith("+") || str01.endsWith("-") ||
                            str01.endsWith("×") || str01.endsWith("÷") || str01.endsWith("(")) {
                        str01 = str01 + "0.";
                        numControlPoint = 1;
                    } else {
                        if (str01.equals("")) {
                            str01 = str01 + "0.";
                            numControlPoint = 1;
                        } else if (str01.endsWith(")")) {
                            str01 = str01 + "×0.";
                            numControlPoint = 1;
                        } else {
                            str01 = str01 + "0";
                        }
                    }


                    // ZeroTreatment.getRightString gets the final say over the text built above
                    // before it is shown. The point flag set above is not checked again against
                    // its output.
                    ZeroTreatment treatment = new ZeroTreatment();
                    str01 = treatment.getRightString(str01);
                    textView01.setText(str01);
                }
            }

        });

        // Simple-keypad zero with the same rules: an empty display becomes '0.' and '4' becomes
        // '40'.
        button00 = (Button) view_fragment.findViewById(R.id.button00);
        button00.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                vibrateAndSound();

                if (pointedEqualsButton == 1) {
                    pointedEqualsButton = 0;
                    textView01.setText("0.");

                    numControlPoint = 1;
                } else {


                    //首先判断当前str01的值
                    str01 = textView01.getText().toString();

                    if (str01.endsWith("+") || str01.endsWith("-") ||
                            str01.endsWith("×") || str01.endsWith("÷") || str01.endsWith("(")) {
                        str01 = str01 + "0.";
                        numControlPoint = 1;
                    } else {
                        if (str01.equals("")) {
                            str01 = str01 + "0.";
                            numControlPoint = 1;
                        } else if (str01.endsWith(")")) {
                            str01 = str01 + "×0.";
                            numControlPoint = 1;
                        } else {
                            str01 = str01 + "0";
                        }


                    }


                    ZeroTreatment treatment = new ZeroTreatment();
                    str01 = treatment.getRightString(str01);
                    textView01.setText(str01);


                }
            }

        });

        // After an operator, '(' or on an empty display the point becomes '0.', and after ')' it
        // becomes '×0.'. Otherwise it is appended only when numControlPoint is 0. So '3.5' ignores
        // a second point, while '3.5+2' accepts one because the '+' cleared the flag.
        buttonPoint_advanced = (Button) view_fragment.findViewById(R.id.buttonPoint_advanced);
        buttonPoint_advanced.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View arg0) {

                //调用震动
                vibrateAndSound();

                // After equals the point starts a new number '0.' even though the result is still
                // on screen.
                if (pointedEqualsButton == 1) {
                    pointedEqualsButton = 0;

                    textView01.setText("0.");
                    numControlPoint = 1;


                } else {

                    str01 = textView01.getText().toString();
                    // Empty text and a trailing '(' are tested first. Both give a leading '0.', so
                    // '(' followed by a point becomes '(0.'.
                    if (str01.equals("") || str01.endsWith("(")) {
                        str01 = str01 + "0.";
                        textView01.setText(str01);
                        numControlPoint = 1;
                    } else {
                        if (str01.endsWith("+") || str01.endsWith("-") ||
                                str01.endsWith("×") || str01.endsWith("÷")) {
                            str01 = str01 + "0.";
                            textView01.setText(str01);
                            numControlPoint = 1;
                        } else if (str01.endsWith(")")) {
                            str01 = str01 + "×0.";
                            textView01.setText(str01);
                            numControlPoint = 1;
                        } else if (numControlPoint == 1) {

                        } else {
                            str01 = str01 + ".";
                            textView01.setText(str01);
                            numControlPoint = 1;
                        }
                    }
                }

            }
        });

        // Simple-keypad point with the same rules: '7' becomes '7.' and sets the flag, and a
        // second press leaves '7.' unchanged.
        buttonPoint = (Button) view_fragment.findViewById(R.id.buttonPoint);
        buttonPoint.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View arg0) {

                //调用震动
                vibrateAndSound();

                if (pointedEqualsButton == 1) {
                    pointedEqualsButton = 0;
                    textView01.setText("0.");
                    numControlPoint = 1;

                } else {

                    str01 = textView01.getText().toString();
                    if (str01.equals("") || str01.endsWith("(")) {
                        str01 = str01 + "0.";
                        textView01.setText(str01);
                        numControlPoint = 1;
                    } else {
                        if (str01.endsWith("+") || str01.endsWith("-") ||
                                str01.endsWith("×") || str01.endsWith("÷")) {
                            str01 = str01 + "0.";
                            textView01.setText(str01);
                            numControlPoint = 1;
                        } else if (str01.endsWith(")")) {
                            str01 = str01 + "×0.";
                            textView01.setText(str01);
                            numControlPoint = 1;
                        } else if (numControlPoint == 1) {

                        } else {
                            str01 = str01 + ".";
                            textView01.setText(str01);
                            numControlPoint = 1;
                        }
                    }
                }

            }
        });

        // Never adds a second '+'. It swaps a trailing '×' or '÷' for '+', so '6×' becomes '6+',
        // and does nothing after '(', '.' or on an empty display. A trailing '-' is kept when it
        // follows '(' or when the text begins with '-', where it can be a sign; otherwise it is
        // swapped, so '7-' becomes '7+'. Any other ending gets '+' appended.
        buttonJia_advanced = (Button) view_fragment.findViewById(R.id.buttonJia_advanced);
        buttonJia_advanced.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                vibrateAndSound();
                // This local str01 hides the field, so this listener leaves the field untouched.
                String str01 = textView01.getText().toString();

                if (!str01.endsWith("+")) {

                    // Cleared even when nothing is appended below. After an appended '+' the next
                    // digit continues the shown text instead of replacing it.
                    if (pointedEqualsButton == 1) {
                        pointedEqualsButton = 0;
                    }

                    if (str01.endsWith("×") || str01.endsWith("÷")) {
                        str01 = str01.substring(0, str01.length() - 1) + "+";
                        textView01.setText(str01);
                        numControlPoint = 0;
                    } else if (str01.endsWith("(") || str01.endsWith(".") || str01.equals("")) {
                        textView01.setText(str01);
                    } else {
                        if (str01.endsWith("-")) {
                            // indexOf("-") == 0 is true whenever the text starts with '-',
                            // whatever follows, so a lone '-' stays as it is.
                            if (str01.endsWith("(-") || str01.indexOf("-") == 0) {
                                textView01.setText(str01);
                            } else {
                                str01 = str01.substring(0, str01.length() - 1) + "+";
                                textView01.setText(str01);
                                numControlPoint = 0;
                            }
                        } else {
                            str01 = str01 + "+";
                            textView01.setText(str01);
                            numControlPoint = 0;
                        }
                    }
                }
            }
        });

        // Simple-keypad plus with the same rules as the advanced one: '2÷' becomes '2+' and '('
        // stays '('.
        buttonJia = (Button) view_fragment.findViewById(R.id.buttonJia);
        buttonJia.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                vibrateAndSound();
                String str01 = textView01.getText().toString();

                if (!str01.endsWith("+")) {

                    if (pointedEqualsButton == 1) {
                        pointedEqualsButton = 0;
                    }

                    if (str01.endsWith("×") || str01.endsWith("÷")) {
                        str01 = str01.substring(0, str01.length() - 1) + "+";
                        textView01.setText(str01);
                        numControlPoint = 0;

                    } else if (str01.endsWith("(") || str01.endsWith(".") || str01.equals("")) {
                        textView01.setText(str01);

                    } else {
                        if (str01.endsWith("-")) {
                            if (str01.endsWith("(-") || str01.indexOf("-") == 0) {
                                textView01.setText(str01);
                            } else {
                                str01 = str01.substring(0, str01.length() - 1) + "+";
                                textView01.setText(str01);
                                numControlPoint = 0;
                            }
                        } else {
                            str01 = str01 + "+";
                            textView01.setText(str01);
                            numControlPoint = 0;
                        }
                    }
                }
            }
        });

        //减号
        buttonJian_advanced = (Button) view_fragment.findViewById(R.id.buttonJian_advanced);
        // Minus is the only operator accepted on an empty display or right after '(', so it can
        // start a negative number such as '(-'. It replaces a trailing '×', '÷' or '+', so '3×'
        // becomes '3-'. After '.' it does nothing, and a second '-' is refused.
        buttonJian_advanced.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View arg0) {

                vibrateAndSound();
                String str01 = textView01.getText().toString();

                if (!str01.endsWith("-")) {

                    if (pointedEqualsButton == 1) {
                        pointedEqualsButton = 0;
                    }
                    if (str01.endsWith("×") || str01.endsWith("÷") || str01.endsWith("+")) {
                        str01 = str01.substring(0, str01.length() - 1) + "-";
                        textView01.setText(str01);
                        numControlPoint = 0;
                    } else {
                        if (str01.endsWith(".")) {
                            textView01.setText(str01);
                        } else {
                            str01 = str01 + "-";
                            textView01.setText(str01);
                            numControlPoint = 0;
                        }
                    }
                }

            }
        });

        //减号
        buttonJian = (Button) view_fragment.findViewById(R.id.buttonJian);
        // Simple-keypad minus with the same rules: an empty display becomes '-' and '5+' becomes
        // '5-'.
        buttonJian.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View arg0) {

                vibrateAndSound();
                String str01 = textView01.getText().toString();

                if (!str01.endsWith("-")) {

                    if (pointedEqualsButton == 1) {
                        pointedEqualsButton = 0;
                    }
                    if (str01.endsWith("×") || str01.endsWith("÷") || str01.endsWith("+")) {
                        str01 = str01.substring(0, str01.length() - 1) + "-";
                        textView01.setText(str01);
                        numControlPoint = 0;
                    } else {
                        if (str01.endsWith(".")) {
                            textView01.setText(str01);
                        } else {
                            str01 = str01 + "-";
                            textView01.setText(str01);
                            numControlPoint = 0;
                        }
                    }
                }

            }
        });

        //乘号
        buttonChen_advanced = (Button) view_fragment.findViewById(R.id.buttonChen_advanced);
        // Like plus: it swaps a trailing '÷' or '+' for '×', ignores '(', '.' and an empty
        // display, and keeps a sign-like '-' at the start or after '('. So '(-' stays '(-', while
        // '4-' becomes '4×'.
        buttonChen_advanced.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View arg0) {

                vibrateAndSound();
                if (!textView01.getText().toString().endsWith("×")) {
                    if (pointedEqualsButton == 1) {
                        pointedEqualsButton = 0;
                    }
                    String str01 = textView01.getText().toString();
                    if (str01.endsWith("÷") || str01.endsWith("+")) {
                        str01 = str01.substring(0, str01.length() - 1) + "×";
                        textView01.setText(str01);
                        numControlPoint = 0;
                    } else if (str01.endsWith("(") || str01.endsWith(".") || str01.equals("")) {
                        textView01.setText(str01);
                    } else {
                        if (str01.endsWith("-")) {
                            if (str01.endsWith("(-") || str01.indexOf("-") == 0) {
                                textView01.setText(str01);
                            } else {
                                str01 = str01.substring(0, str01.length() - 1) + "×";
                                textView01.setText(str01);
                                numControlPoint = 0;
                            }
                        } else {
                            str01 = str01 + "×";
                            textView01.setText(str01);
                            numControlPoint = 0;
                        }
                    }
                }
            }
        });

        //乘号
        buttonChen = (Button) view_fragment.findViewById(R.id.buttonChen);
        // Simple-keypad times with the same rules: '8+' becomes '8×' and '8' becomes '8×'.
        buttonChen.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                vibrateAndSound();
                if (!textView01.getText().toString().endsWith("×")) {

                    if (pointedEqualsButton == 1) {
                        pointedEqualsButton = 0;
                    }
                    String str01 = textView01.getText().toString();
                    if (str01.endsWith("÷") || str01.endsWith("+")) {
                        str01 = str01.substring(0, str01.length() - 1) + "×";
                        textView01.setText(str01);
                        numControlPoint = 0;
                    } else if (str01.endsWith("(") || str01.endsWith(".") || str01.equals("")) {
                        textView01.setText(str01);
                    } else {
                        if (str01.endsWith("-")) {
                            if (str01.endsWith("(-") || str01.indexOf("-") == 0) {
                                textView01.setText(str01);
                            } else {
                                str01 = str01.substring(0, str01.length() - 1) + "×";
                                textView01.setText(str01);
                                numControlPoint = 0;
                            }
                        } else {
                            str01 = str01 + "×";
                            textView01.setText(str01);
                            numControlPoint = 0;
                        }
                    }
                }
            }
        });

        //除号
        buttonChu_advanced = (Button) view_fragment.findViewById(R.id.buttonChu_advanced);
        // Like plus: it swaps a trailing '×' or '+' for '÷', ignores '(', '.' and an empty
        // display, and treats '-' the same way. So '9×' becomes '9÷' and '9-' becomes '9÷'.
        buttonChu_advanced.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                vibrateAndSound();
                if (!textView01.getText().toString().endsWith("÷")) {

                    if (pointedEqualsButton == 1) {
                        pointedEqualsButton = 0;
                    }
                    String str01 = textView01.getText().toString();
                    if (str01.endsWith("×") || str01.endsWith("+")) {
                        str01 = str01.substring(0, str01.length() - 1) + "÷";
                        textView01.setText(str01);
                        numControlPoint = 0;
                    } else if (str01.endsWith("(") || str01.endsWith(".") || str01.equals("")) {
                        textView01.setText(str01);
                    } else {
                        if (str01.endsWith("-")) {
                            if (str01.endsWith("(-") || str01.indexOf("-") == 0) {
                                textView01.setText(str01);
                            } else {
                                str01 = str01.substring(0, str01.length() - 1) + "÷";
                                textView01.setText(str01);
                                numControlPoint = 0;
                            }
                        } else {
                            str01 = str01 + "÷";
                            textView01.setText(str01);
                            numControlPoint = 0;
                        }
                    }
                }
            }
        });


        //除号
        buttonChu = (Button) view_fragment.findViewById(R.id.buttonChu);
        // Simple-keypad divide with the same rules: '6' becomes '6÷' and '6÷' is left as it is.
        buttonChu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                vibrateAndSound();
                if (!textView01.getText().toString().endsWith("÷")) {
                    if (pointedEqualsButton == 1) {
                        pointedEqualsButton = 0;
                    }
                    String str01 = textView01.getText().toString();
                    if (str01.endsWith("×") || str01.endsWith("+")) {
                        str01 = str01.substring(0, str01.length() - 1) + "÷";
                        textView01.setText(str01);
                        numControlPoint = 0;
                    } else if (str01.endsWith("(") || str01.endsWith(".") || str01.equals("")) {
                        textView01.setText(str01);
                    } else {
                        if (str01.endsWith("-")) {
                            if (str01.endsWith("(-") || str01.indexOf("-") == 0) {
                                textView01.setText(str01);
                            } else {
                                str01 = str01.substring(0, str01.length() - 1) + "÷";
                                textView01.setText(str01);
                                numControlPoint = 0;
                            }
                        } else {
                            str01 = str01 + "÷";
                            textView01.setText(str01);
                            numControlPoint = 0;
                        }
                    }
                }
            }
        });


        // 等号
        buttonEquals_advanced = (Button) view_fragment.findViewById(R.id.buttonEquals_advanced);
        // Evaluates the expression and reports the result in several places. The steps keep this
        // order because later ones read what earlier ones left, such as textView02's old text and
        // AdvancedCalculator.judge.
        buttonEquals_advanced.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                vibrateAndSound();
                // textView02's text from before this press. It moves down to textView03 once
                // evaluation is attempted, whether it succeeds or fails.
                String str02 = textView02.getText().toString();
                str01 = textView01.getText().toString();
                // The expression as typed, with × and ÷, kept for the display and the saved note.
                String str06 = str01;

                // 首先判断左右括号的个数，如果不正确直接吐司显示，并返回
                if (numQian != numHou) {
                    // Unbalanced parentheses stop here with the syntax-error toast. No state
                    // changes, so the user can add the missing ')' and press again.
                    CustomToast.showStringToast(activiy_this, "语法错误", Toast.LENGTH_SHORT);
                } else {
                    // replaceAll takes a regular expression, but × and ÷ are not special in one,
                    // so each is replaced literally: '2×3÷4' becomes '2*3/4'.
                    str01 = str01.replaceAll("×", "*");
                    str01 = str01.replaceAll("÷", "/");
                    // 开始进入计算前的判断
                    try {
                        // An empty expression does nothing and shows no toast.
                        if (str01.equals("")) {
                            //如果为空，返回
                        } else {
                            // 调用计算器， result 为结果
                            AdvancedCalculator ark = new AdvancedCalculator();
                            // Any exception from here on, including a result that BigDecimal
                            // cannot parse, lands in the catch below and shows a toast instead of
                            // a result.
                            String result = ark.startCalculator(str01);

                            // bd keeps the value as returned, for the fraction test further down.
                            // stripTrailingZeros().toPlainString() turns '2.500' into '2.5' and
                            // '1E+3' into '1000'.
                            BigDecimal bd = new BigDecimal(result) ;
                            result = bd.stripTrailingZeros().toPlainString() ;

                            lastStripZeros last_Zeros = new lastStripZeros();
                            // lastStripZeros gets to trim the text further. bd is not affected by
                            // it.
                            result = last_Zeros.stripTrailingZeros(result);


                            // The pattern has one integer digit, 36 fraction digits and at least
                            // four exponent digits. So 123456789 formats as '1.234567890…0E0008'
                            // and 0.001 as '1.000…0E-0003'.
                            DecimalFormat df = new DecimalFormat("0.000000000000000000000000000000000000E0000");
                            String str03 = df.format(Double.valueOf(result));


                            System.out.println(str03);

                            // 拆分科学计数法的尾数与指数
                            int num = str03.indexOf("E");
                            // Mantissa before the 'E'. Stripping its padding zeros below leaves
                            // '1.23456789' for the first example and '1' for the second.
                            String str04 = str03.substring(0, num);
                            System.out.println("str04 = " + str04);
                            str04 = new BigDecimal(str04).stripTrailingZeros().toPlainString();

                            // Exponent text. Integer.valueOf drops its padding, so '0008' gives 8
                            // and '-0003' gives -3.
                            String str05 = str03.substring(num + 1, str03.length());

                            System.out.println("str04 = " + str04);
                            System.out.println("str05 = " + str05);

                            int numPoint = Integer.valueOf(str05);

                            // Short scientific form, such as '1.23456789E8' or '1E-3'.
                            String result01 = str04 + "E" + numPoint;


                            System.out.println("result = " +  result);

                            // 求大数阶乘 最大只支持到20！
                            if (jie_cheng_max > 20) {

                                // Over 20 the result is dropped. Nothing is shown or saved, only
                                // this counter is reset, and the equals flag and the parenthesis
                                // counts keep their values.
                                CustomToast.showStringToast(activiy_this, "超出阶乘最大处理范围", Toast.LENGTH_SHORT);
                                jie_cheng_max = 0;
                            } else {
                                // Reset before the result is used, so the next evaluation starts
                                // from 0.
                                jie_cheng_max = 0;

                                int result_length = result.length() ;
                                int result_science_length = result01.length() ;

                                // The short form replaces the plain one only when it is shorter
                                // and the plain one has more than five characters. '100000000' (9)
                                // becomes '1E8' (3), '0.001' (5) stays, and '123456789' stays
                                // because '1.23456789E8' is longer.
                                if( result_length > result_science_length &&  result_length > 5){
                                    result = result01 ;
                                }else {

                                }


                                // Same "data" file as the editor. It is read here for the
                                // precision and again below for the history.
                                SharedPreferences preferences = activiy_this.getSharedPreferences("data", Context.MODE_PRIVATE);
                                //返回值保留小数位个数
                                int accuracy = preferences.getInt("calculate_accuracy", 0);

                                //计算当前结果 小数位个数
                                int accuracy_sj = result.length() - result.indexOf(".");
                                //保留小数位小于 结果位数 和结果不为整数的情况下
                                if (accuracy_sj >= accuracy) {
                                    // Only a result with a fractional part is reformatted to the
                                    // chosen number of decimals, also when its short scientific
                                    // form holds a point.
                                    if (bd.stripTrailingZeros().scale() > 0) {
                                        // accuracy_sj counts the characters from the point to the
                                        // end, or gives the length plus one when there is no
                                        // point. With the default 0, '2.5' gives 2, which is at
                                        // least 0, so it is padded to '2.50000'. With 2 places,
                                        // '0.333333' becomes '0.33'. With 5 places, '2.5' gives 2,
                                        // below 5, so it stays '2.5'.
                                        result = doubleSetTwoString(Double.valueOf(result));
                                    } else {

                                    }

                                } else {

                                }


                                // Any E form left at this point is written out in full, so '1E8'
                                // becomes '100000000'. The result shown and saved is therefore in
                                // plain notation.
                                if (result.contains("E")) {
                                    BigDecimal bigDecimal = new BigDecimal(result);
                                    result = bigDecimal.toPlainString();

                                }


                                // A non-empty AdvancedCalculator.judge replaces the typed text as
                                // the expression to show and save. It is reset to an empty string
                                // in both branches, so it cannot carry over into the next press.
                                if (!AdvancedCalculator.judge.equals("")) {
                                    // fourthView is looked up in this fragment's view on every
                                    // press and receives the result through its move-in animation.
                                    TextView textView04 = (TextView) view_fragment.findViewById(R.id.fourthView);
                                    Util.addResultMoveInScreenAnimation(textView04, result);

                                    // The expression and '=result' go on two lines of the
                                    // expression view. The first watcher then colours everything
                                    // from the '=' to the end.
                                    textView01.setText(AdvancedCalculator.judge + "\n=" + result);
                                    Util.addjieShiTopMoveOutScreenAnimation(textView01, result);
                                    Util.addjieShiTopMoveOutScreenAnimation(textView02, AdvancedCalculator.judge + "=" + result);

                                    // Each successful evaluation adds a note whose title is the
                                    // expression, whose content is the result and whose date is
                                    // now. judge is cleared only after it has been copied into the
                                    // title.
                                    NoteVO note = new NoteVO();
                                    note.setNoteTitle(AdvancedCalculator.judge);
                                    AdvancedCalculator.judge = "";
                                    note.setNoteContent(result);
                                    note.setNoteDate(new Date());
                                    DBAccess acess = new DBAccess(activiy_this);
                                    acess.insertNote(note);

                                } else {

                                    TextView textView04 = (TextView) view_fragment.findViewById(R.id.fourthView);
                                    Util.addResultMoveInScreenAnimation(textView04, result);

                                    textView01.setText(str06 + "\n=" + result);
                                    Util.addjieShiTopMoveOutScreenAnimation(textView01, result);
                                    Util.addjieShiTopMoveOutScreenAnimation(textView02, str06 + "=" + result);
                                    AdvancedCalculator.judge = "";

                                    NoteVO note = new NoteVO();
                                    note.setNoteTitle(str06);
                                    note.setNoteContent(result);
                                    note.setNoteDate(new Date());
                                    DBAccess acess = new DBAccess(activiy_this);
                                    acess.insertNote(note);
                                }


                                // The line that textView02 showed before this press moves to the
                                // third view.
                                textView03.setText(str02);
                                //等于以后，还需要更新 numControlPoint ， numQian与 numHou
                                numControlPoint = 0;
                                // Records whether the shown result holds a point: 1 for '2.5', 0
                                // for '3'.
                                if (result.contains(".")) {
                                    numControlPoint = 1;
                                }

                                // The next digit, point, '(', constant or function key will start
                                // a new expression.
                                pointedEqualsButton = 1;

                                // Evaluation has used every typed parenthesis, so both counts
                                // start again from zero.
                                numQian = 0;
                                numHou = 0;

                             // History is one string with one line per evaluation, and the first
                             // entry gets no leading newline. It stores textView02's text as it
                             // stands after the calls above, not the result variable.
                             String cal_history = preferences.getString(CAL_HISTORY, "");

                                if(cal_history.equals("")){
                                cal_history += textView02.getText().toString();
                             }else{
                             //SharedPrefernece 多条历史记录展示
                                    cal_history = cal_history + "\n"+textView02.getText().toString();
                             }
                             //将历史记录保存到sharedPrefernece 中
                                editor.putString(CAL_HISTORY, cal_history);
                                editor.commit();
                            }

                        }
                    } catch (Exception e) {
                        // Sum.expCatch set to 1 picks the divide-by-zero message and is put back
                        // to 0. Every other failure, including a result that cannot be parsed as a
                        // number, gets the syntax-error message. Either way the expression, the
                        // flags and the counts keep their values, so the input can be corrected.
                        if (Sum.expCatch == 1) {

                             CustomToast.showStringToast(activiy_this, "除数不能为零", Toast.LENGTH_SHORT);

                            // textView03 still takes textView02's earlier text when evaluation
                            // fails.
                            textView03.setText(str02);

                            Sum.expCatch = 0;

                        } else {
                             CustomToast.showStringToast(activiy_this, "语法错误", Toast.LENGTH_SHORT);
                            textView03.setText(str02);
                        }

                    }

                }
            }
        });


        // 等号
        buttonEquals = (Button) view_fragment.findViewById(R.id.buttonEquals);
        // The same pipeline as the advanced equals key, but without the check on jie_cheng_max, so
        // a simple-keypad result is never rejected by that counter.
        buttonEquals.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                vibrateAndSound();
                String str02 = textView02.getText().toString();
                str01 = textView01.getText().toString();
                String str06 = str01;
                // 首先判断左右括号的个数，如果不正确直接吐司显示，并返回
                if (numQian != numHou) {
                     CustomToast.showStringToast(activiy_this, "语法错误", Toast.LENGTH_SHORT);
                } else {
                    str01 = str01.replaceAll("×", "*");
                    str01 = str01.replaceAll("÷", "/");
                    // 开始进入计算前的判断
                    try {
                        if (str01.equals("")) {
                            //如果为空，返回
                        } else {
                            // 调用计算器， result 为结果
                            AdvancedCalculator ark = new AdvancedCalculator();
                            String result = ark.startCalculator(str01);

                            BigDecimal bd = new BigDecimal(result) ;
                            result = bd.stripTrailingZeros().toPlainString() ;

                            lastStripZeros last_Zeros = new lastStripZeros();
                            result = last_Zeros.stripTrailingZeros(result);


                            DecimalFormat df = new DecimalFormat("0.000000000000000000000000000000000000E0000");
                            // Double.valueOf limits the scientific form to double precision. The
                            // plain result keeps every digit it was returned with.
                            String str03 = df.format(Double.valueOf(result));


                            System.out.println(str03);

                            // 拆分科学计数法的尾数与指数
                            int num = str03.indexOf("E");
                            String str04 = str03.substring(0, num);
                            System.out.println("str04 = " + str04);
                            // For '1.000…0' the stripped mantissa is '1', which gives short forms
                            // such as '1E-7'.
                            str04 = new BigDecimal(str04).stripTrailingZeros().toPlainString();

                            String str05 = str03.substring(num + 1, str03.length());

                            System.out.println("str04 = " + str04);
                            System.out.println("str05 = " + str05);

                            int numPoint = Integer.valueOf(str05);

                            String result01 = str04 + "E" + numPoint;


                            System.out.println("result = " +  result);


                            int result_length = result.length() ;
                            int result_science_length = result01.length() ;

                            // Example: '0.0000001' (9 characters) becomes '1E-7' (4), while '12.5'
                            // (4 characters) stays because five characters is the lower limit.
                            if( result_length > result_science_length && result_length > 5){
                                result = result01 ;
                            }else {

                            }


                            SharedPreferences preferences = activiy_this.getSharedPreferences("data", Context.MODE_PRIVATE);
                            //返回值保留小数位个数
                            int accuracy = preferences.getInt("calculate_accuracy", 0);

                            //计算当前结果 小数位个数
                            int accuracy_sj = result.length() - result.indexOf(".");
                            //保留小数位小于 结果位数 和结果不为整数的情况下
                            if (accuracy_sj >= accuracy) {
                                // bd still holds the value as returned, so this test asks whether
                                // the evaluator's result had a fraction, not whether the possibly
                                // scientific text contains a point.
                                if (bd.stripTrailingZeros().scale() > 0) {
                                    result = doubleSetTwoString(Double.valueOf(result));
                                } else {

                                }

                            } else {

                            }

                            // Expands any E form back to plain digits, so '1E-7' becomes
                            // '0.0000001' if it got this far unchanged.
                            if (result.contains("E")) {
                                BigDecimal bigDecimal = new BigDecimal(result);
                                result = bigDecimal.toPlainString();

                            }


                            if (!AdvancedCalculator.judge.equals("")) {

                                TextView textView04 = (TextView) view_fragment.findViewById(R.id.fourthView);
                                Util.addResultMoveInScreenAnimation(textView04, result);

                                textView01.setText(AdvancedCalculator.judge + "\n=" + result);
                                Util.addjieShiTopMoveOutScreenAnimation(textView01, result);
                                Util.addjieShiTopMoveOutScreenAnimation(textView02, AdvancedCalculator.judge + "=" + result);

                                NoteVO note = new NoteVO();
                                note.setNoteTitle(AdvancedCalculator.judge);
                                AdvancedCalculator.judge = "";
                                note.setNoteContent(result);
                                note.setNoteDate(new Date());
                                DBAccess acess = new DBAccess(activiy_this);
                                acess.insertNote(note);

                            } else {

                                TextView textView04 = (TextView) view_fragment.findViewById(R.id.fourthView);
                                Util.addResultMoveInScreenAnimation(textView04, result);

                                textView01.setText(str06 + "\n=" + result);
                                Util.addjieShiTopMoveOutScreenAnimation(textView01, result);
                                Util.addjieShiTopMoveOutScreenAnimation(textView02, str06 + "=" + result);
                                AdvancedCalculator.judge = "";

                                NoteVO note = new NoteVO();
                                note.setNoteTitle(str06);
                                note.setNoteContent(result);
                                note.setNoteDate(new Date());
                                DBAccess acess = new DBAccess(activiy_this);
                                acess.insertNote(note);
                            }


                            // textView02's text from before this press moves down a row, as in the
                            // advanced key.
                            textView03.setText(str02);
                            //等于以后，还需要更新 numControlPoint ， numQian与 numHou
                            numControlPoint = 0;
                            if (result.contains(".")) {
                                numControlPoint = 1;
                            }
                            // From here the next digit replaces the shown result instead of
                            // extending it.
                            pointedEqualsButton = 1;

                            numQian = 0;
                            numHou = 0;


                            // Appends one line per evaluation to the shared history string; an
                            // empty history gets no leading newline.
                            String cal_history = preferences.getString(CAL_HISTORY, "");

                            if(cal_history.equals("")){
                                cal_history += textView02.getText().toString();
                            }else{
                                cal_history = cal_history + "\n"+textView02.getText().toString();
                            }
                            editor.putString(CAL_HISTORY, cal_history);
                            editor.commit();


                        }
                    } catch (Exception e) {
                        // Same failure handling as the advanced key: a zero-divisor flag of 1
                        // chooses that message and is reset, and anything else gets the
                        // syntax-error toast.
                        if (Sum.expCatch == 1) {
                            CustomToast.showStringToast(activiy_this, "除数不能为零", Toast.LENGTH_SHORT);
                            textView03.setText(str02);
                            Sum.expCatch = 0;
                        } else {
                            CustomToast.showStringToast(activiy_this, "语法错误", Toast.LENGTH_SHORT);
                            textView03.setText(str02);
                        }
                    }
                }
            }
        });


        // clear
        buttonClear_advanced = (Button) view_fragment.findViewById(R.id.buttonClear_advanced);
        // Each press clears one more level. A non-empty expression line is emptied first. With it
        // empty, textView02 is emptied, and when textView02 was already empty, textView03 goes
        // too. So three presses empty a full display.
        buttonClear_advanced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                vibrateAndSound();
                //具体 clear的操作， 左括号、右括号的 归0
                String str01 = textView01.getText().toString();
                String str02 = textView02.getText().toString();
                String str03 = textView03.getText().toString();

                // Parenthesis counts reset on every press, even on one that only clears the result
                // lines.
                numQian = 0;
                numHou = 0;
                //具体的分裂逻辑如下：普通clear 、强力clear 、真空clear
                //如果str01不为空， 置空即可
                if (str01.equals("")) {
                    //如果str01为空，查看str02
                    if (str02.equals("")) {
                        textView03.setText("");
                    }
                    textView02.setText("");

                } else {
                    textView01.setText("");
                    // The point flag is reset only together with the expression;
                    // pointedEqualsButton keeps its value.
                    numControlPoint = 0;

                }

            }
        });

        // clear
        buttonClear = (Button) view_fragment.findViewById(R.id.buttonClear);
        // Simple-keypad clear with the same three steps: expression first, then textView02, then
        // textView03 as well.
        buttonClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                vibrateAndSound();
                //具体 clear的操作， 左括号、右括号的 归0
                String str01 = textView01.getText().toString();
                String str02 = textView02.getText().toString();
                String str03 = textView03.getText().toString();

                numQian = 0;
                numHou = 0;
                //具体的分裂逻辑如下：普通clear 、强力clear 、真空clear
                //如果str01不为空， 置空即可
                if (str01.equals("")) {
                    //如果str01为空，查看str02
                    if (str02.equals("")) {
                        textView03.setText("");

                    }
                    textView02.setText("");

                } else {
                    textView01.setText("");
                    numControlPoint = 0;

                }

            }
        });

        // Back
        buttonBack_advanced = (ImageButton) view_fragment.findViewById(R.id.buttonBack_advanced);
        // Deletes the last character and undoes its bookkeeping: a '(' lowers numQian, a ')'
        // lowers numHou, and a '.' clears the point flag. Only one character goes, so 'sin('
        // becomes 'sin' with numQian one lower. Deleting a digit after a point leaves the flag at
        // 1, because the number still holds its point.
        buttonBack_advanced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                vibrateAndSound();
                str01 = textView01.getText().toString();
                // An empty display is left alone and no count changes.
                if (!str01.equals("")) {
                    //获取最后一个字符
                    if (str01.endsWith("(")) {
                        numQian--;
                    }
                    if (str01.endsWith(")")) {
                        numHou--;
                    }
                    if (str01.endsWith(".")) {
                        numControlPoint = 0;
                    }
                    // The character is removed after the checks above, which look at it while it
                    // is still there.
                    str01 = str01.substring(0, str01.length() - 1);
                    textView01.setText(str01);
                }
            }
        });

        // Back
        buttonBack = (ImageButton) view_fragment.findViewById(R.id.buttonBack);
        // Simple-keypad backspace with the same rules: '(2+3)' becomes '(2+3' and numHou drops by
        // one.
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                vibrateAndSound();
                str01 = textView01.getText().toString();
                if (!str01.equals("")) {
                    //获取最后一个字符
                    if (str01.endsWith("(")) {
                        numQian--;
                    }
                    if (str01.endsWith(")")) {
                        numHou--;
                    }
                    if (str01.endsWith(".")) {
                        numControlPoint = 0;
                    }
                    str01 = str01.substring(0, str01.length() - 1);
                    textView01.setText(str01);
                }

            }
        });

        //添加（
        buttonQian_advanced = (Button) view_fragment.findViewById(R.id.buttonQian_advanced);
        // After equals it starts a new expression '(' with counts 1 and 0. Otherwise it puts '×'
        // before the '(' when the text ends with a digit, or with ')' while numQian is at least
        // numHou, so '2' becomes '2×(' and '(1)' becomes '(1)×('. After '.' it does nothing, and
        // any other ending, such as an operator or an empty display, gets a bare '('.
        buttonQian_advanced.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                vibrateAndSound();
                // pointedEqualsButton == 1 表示上一次点击的是等号
                if (pointedEqualsButton == 1) {
                    // Both counts are set outright here rather than incremented, since the old
                    // expression is discarded.
                    pointedEqualsButton = 0;
                    textView01.setText("(");
                    numControlPoint = 0;

                    numQian = 1;
                    numHou = 0;
                } else {
                    str01 = textView01.getText().toString();
                    // Only the ten digit characters count here; a trailing π or e gets a bare '('
                    // from the last branch.
                    if (str01.endsWith("0") || str01.endsWith("1") || str01.endsWith("2") || str01.endsWith("3")
                            || str01.endsWith("4") || str01.endsWith("5") || str01.endsWith("6") || str01.endsWith("7")
                            || str01.endsWith("8") || str01.endsWith("9")) {
                        str01 = str01 + "×(";
                        textView01.setText(str01);
                        numQian++;
                        //小数点归0
                        numControlPoint = 0;
                    } else if (str01.endsWith(".")) {

                    } else if (str01.endsWith(")") && numQian == numHou) {
                        str01 = str01 + "×(";
                        textView01.setText(str01);
                        numQian++;
                        //小数点归0
                        numControlPoint = 0;

                    } else if (str01.endsWith(")") && numQian > numHou) {
                        str01 = str01 + "×(";
                        textView01.setText(str01);
                        numQian++;
                        //小数点归0
                        numControlPoint = 0;
                    } else {
                        str01 = str01 + "(";
                        textView01.setText(str01);
                        numQian++;
                        //小数点归0
                        numControlPoint = 0;
                    }
                }
            }

        });

        //添加（
        buttonQian = (Button) view_fragment.findViewById(R.id.buttonQian);
        // Simple-keypad '(' with the same rules: '5+' becomes '5+(' and '3' becomes '3×('.
        buttonQian.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                vibrateAndSound();
                // pointedEqualsButton == 1 表示上一次点击的是等号
                if (pointedEqualsButton == 1) {
                    pointedEqualsButton = 0;
                    textView01.setText("(");
                    numControlPoint = 0;

                    numQian = 1;
                    numHou = 0;
                } else {
                    str01 = textView01.getText().toString();
                    if (str01.endsWith("0") || str01.endsWith("1") || str01.endsWith("2") || str01.endsWith("3")
                            || str01.endsWith("4") || str01.endsWith("5") || str01.endsWith("6") || str01.endsWith("7")
                            || str01.endsWith("8") || str01.endsWith("9")) {
                        str01 = str01 + "×(";
                        textView01.setText(str01);
                        numQian++;
                        //小数点归0
                        numControlPoint = 0;
                    } else if (str01.endsWith(".")) {

                    } else if (str01.endsWith(")") && numQian == numHou) {
                        str01 = str01 + "×(";
                        textView01.setText(str01);
                        numQian++;
                        //小数点归0
                        numControlPoint = 0;

                    } else if (str01.endsWith(")") && numQian > numHou) {
                        str01 = str01 + "×(";
                        textView01.setText(str01);
                        numQian++;
                        //小数点归0
                        numControlPoint = 0;
                    } else {
                        str01 = str01 + "(";
                        textView01.setText(str01);
                        numQian++;
                        //小数点归0
                        numControlPoint = 0;
                    }
                }
            }

        });

        //添加）
        buttonHou_advanced = (Button) view_fragment.findViewById(R.id.buttonHou_advanced);
        // A ')' is refused after an operator, '.' or '(', and also when the two counts are equal,
        // because then no '(' is open. '(2+3' becomes '(2+3)' and numHou rises to match numQian.
        buttonHou_advanced.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                vibrateAndSound();
                //首先看字符串尾部是否为   "+" "-" "×" "÷" "." "(" 其中只要之一，就return

                str01 = textView01.getText().toString();
                if (!(str01.endsWith("+") || str01.endsWith("-")
                        || str01.endsWith("×") || str01.endsWith("÷")
                        || str01.endsWith(".") || str01.endsWith("("))) {
                    // 左右括号个数相等时不再添加）
                    if (numQian == numHou) {

                    } else {
                        // Closing a parenthesis also ends the current number, so the point flag
                        // returns to 0.
                        str01 = str01 + ")";
                        textView01.setText(str01);
                        numHou++;
                        //小数点归0
                        numControlPoint = 0;
                    }
                }
            }

        });

        //添加）
        buttonHou = (Button) view_fragment.findViewById(R.id.buttonHou);
        // Simple-keypad ')' with the same rules: 'sin(30' becomes 'sin(30)' because sin( raised
        // numQian.
        buttonHou.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                vibrateAndSound();
                //首先看字符串尾部是否为   "+" "-" "×" "÷" "." "(" 其中只要之一，就return

                str01 = textView01.getText().toString();
                if (!(str01.endsWith("+") || str01.endsWith("-")
                        || str01.endsWith("×") || str01.endsWith("÷")
                        || str01.endsWith(".") || str01.endsWith("("))) {
                    // 左右括号个数相等时不再添加）
                    if (numQian == numHou) {


                    } else {
                        str01 = str01 + ")";
                        textView01.setText(str01);
                        numHou++;
                        //小数点归0
                        numControlPoint = 0;
                    }
                }
            }

        });

        // Appends '!' to whatever is shown, without checking the last character. On an empty
        // display it shows the invalid-input toast and sets the equals flag, so the next digit
        // starts a new expression just as after equals.
        button_jiecheng = (Button) view_fragment.findViewById(R.id.button_jiecheng);
        button_jiecheng.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                vibrateAndSound();

                if (textView01.getText().toString().equals("")) {
                    pointedEqualsButton = 1;
                    CustomToast.showStringToast(activiy_this, "错误输入", Toast.LENGTH_SHORT);
                    pointedEqualsButton = 1;
                } else {
                    pointedEqualsButton = 0;
                    // append keeps the shown text, so after equals the '!' follows the displayed
                    // result.
                    textView01.append("!");
                }

            }
        });

        // 圆周率
        button_pai = (Button) view_fragment.findViewById(R.id.button_pai);
        // Turning off all-caps keeps the label as written instead of letting the button style
        // capitalise it.
        button_pai.setAllCaps(false);
        // If the last press was equals, the display is cleared first. Then '×π' is added after a
        // digit or ')' and a bare 'π' otherwise, so '3' becomes '3×π' and '+' becomes '+π'.
        // Neither the parenthesis counts nor the point flag change.
        button_pai.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                vibrateAndSound();
                if (pointedEqualsButton == 1) {
                    textView01.setText("");
                }
                //如果上一个为数字或右括号，先补乘号
                String str01 = textView01.getText().toString();
                if (str01.endsWith(")") || str01.endsWith("0") || str01.endsWith("1") || str01.endsWith("2") || str01.endsWith("3")
                        || str01.endsWith("4") || str01.endsWith("5") || str01.endsWith("6") || str01.endsWith("7")
                        || str01.endsWith("8") || str01.endsWith("9")) {

                    str01 = str01 + "×π";
                    textView01.setText(str01);
                    pointedEqualsButton = 0;
                } else {


                    pointedEqualsButton = 0;
                    textView01.append("π");
                }

            }
        });


        // 自然常数e
        button_zhi_shu_e = (Button) view_fragment.findViewById(R.id.button_zhi_shu_e);
        button_zhi_shu_e.setAllCaps(false);
        // Same rules as the π key, with 'e': '(1+1)' becomes '(1+1)×e', and right after equals the
        // display becomes 'e'.
        button_zhi_shu_e.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                vibrateAndSound();
                if (pointedEqualsButton == 1) {
                    textView01.setText("");
                }
                //如果上一个为数字或右括号，先补乘号
                String str01 = textView01.getText().toString();
                if (str01.endsWith(")") || str01.endsWith("0") || str01.endsWith("1") || str01.endsWith("2") || str01.endsWith("3")
                        || str01.endsWith("4") || str01.endsWith("5") || str01.endsWith("6") || str01.endsWith("7")
                        || str01.endsWith("8") || str01.endsWith("9")) {

                    str01 = str01 + "×e";
                    textView01.setText(str01);

                    pointedEqualsButton = 0;
                } else {

                    pointedEqualsButton = 0;
                    textView01.append("e");
                }
            }
        });

        //sin
        button_sin = (Button) view_fragment.findViewById(R.id.button_sin);
        button_sin.setAllCaps(false);
        // Function keys add their name with an opening parenthesis and raise numQian, so equals
        // insists on a matching ')'. '2' becomes '2×sin(' and '4+' becomes '4+sin('.
        button_sin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                vibrateAndSound();
                if (pointedEqualsButton == 1) {
                    textView01.setText("");
                }
                //如果上一个为数字或右括号，先补乘号
                String str01 = textView01.getText().toString();
                if (str01.endsWith(")") || str01.endsWith("0") || str01.endsWith("1") || str01.endsWith("2") || str01.endsWith("3")
                        || str01.endsWith("4") || str01.endsWith("5") || str01.endsWith("6") || str01.endsWith("7")
                        || str01.endsWith("8") || str01.endsWith("9")) {

                    str01 = str01 + "×sin(";
                    textView01.setText(str01);

                    pointedEqualsButton = 0;
                    numQian++;
                } else {

                    pointedEqualsButton = 0;
                    textView01.append("sin(");
                    numQian++;
                }
            }
        });

        //cos
        button_cos = (Button) view_fragment.findViewById(R.id.button_cos);
        button_cos.setAllCaps(false);
        // Same pattern for cos: '(1)' becomes '(1)×cos(' and right after equals the display
        // becomes 'cos('.
        button_cos.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                vibrateAndSound();
                if (pointedEqualsButton == 1) {
                    textView01.setText("");
                }
                //如果上一个为数字或右括号，先补乘号
                String str01 = textView01.getText().toString();
                if (str01.endsWith(")") || str01.endsWith("0") || str01.endsWith("1") || str01.endsWith("2") || str01.endsWith("3")
                        || str01.endsWith("4") || str01.endsWith("5") || str01.endsWith("6") || str01.endsWith("7")
                        || str01.endsWith("8") || str01.endsWith("9")) {

                    str01 = str01 + "×cos(";
                    textView01.setText(str01);

                    pointedEqualsButton = 0;
                    numQian++;
                } else {

                    pointedEqualsButton = 0;
                    textView01.append("cos(");
                    numQian++;
                }
            }
        });

        //tan
        button_tan = (Button) view_fragment.findViewById(R.id.button_tan);
        button_tan.setAllCaps(false);
        // Same pattern for tan: '3-' becomes '3-tan(' and numQian rises by one.
        button_tan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                vibrateAndSound();
                if (pointedEqualsButton == 1) {
                    textView01.setText("");
                }
                //如果上一个为数字或右括号，先补乘号
                String str01 = textView01.getText().toString();
                if (str01.endsWith(")") || str01.endsWith("0") || str01.endsWith("1") || str01.endsWith("2") || str01.endsWith("3")
                        || str01.endsWith("4") || str01.endsWith("5") || str01.endsWith("6") || str01.endsWith("7")
                        || str01.endsWith("8") || str01.endsWith("9")) {

                    str01 = str01 + "×tan(";
                    textView01.setText(str01);

                    pointedEqualsButton = 0;
                    numQian++;
                } else {

                    pointedEqualsButton = 0;
                    textView01.append("tan(");
                    numQian++;
                }
            }
        });

        //log
        button_log = (Button) view_fragment.findViewById(R.id.button_log);
        button_log.setAllCaps(false);
        // Same pattern for log: '10' becomes '10×log('.
        button_log.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                vibrateAndSound();
                if (pointedEqualsButton == 1) {
                    textView01.setText("");
                }
                //如果上一个为数字或右括号，先补乘号
                String str01 = textView01.getText().toString();
                if (str01.endsWith(")") || str01.endsWith("0") || str01.endsWith("1") || str01.endsWith("2") || str01.endsWith("3")
                        || str01.endsWith("4") || str01.endsWith("5") || str01.endsWith("6") || str01.endsWith("7")
                        || str01.endsWith("8") || str01.endsWith("9")) {

                    str01 = str01 + "×log(";
                    textView01.setText(str01);

                    pointedEqualsButton = 0;
                    numQian++;
                } else {

                    pointedEqualsButton = 0;
                    textView01.append("log(");
                    numQian++;
                }
            }
        });


        //ln
        button_ln = (Button) view_fragment.findViewById(R.id.button_ln);
        button_ln.setAllCaps(false);
        // Same pattern for ln: 'e' becomes 'eln(', because only a digit or ')' triggers the
        // inserted '×'.
        button_ln.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                vibrateAndSound();
                if (pointedEqualsButton == 1) {
                    textView01.setText("");
                }
                //如果上一个为数字或右括号，先补乘号
                String str01 = textView01.getText().toString();
                if (str01.endsWith(")") || str01.endsWith("0") || str01.endsWith("1") || str01.endsWith("2") || str01.endsWith("3")
                        || str01.endsWith("4") || str01.endsWith("5") || str01.endsWith("6") || str01.endsWith("7")
                        || str01.endsWith("8") || str01.endsWith("9")) {

                    str01 = str01 + "×ln(";
                    textView01.setText(str01);

                    pointedEqualsButton = 0;
                    numQian++;
                } else {

                    pointedEqualsButton = 0;
                    textView01.append("ln(");
                    numQian++;
                }
            }
        });

        // x的y次方
        button_x_de_y_ci_fang = (ImageButton) view_fragment.findViewById(R.id.button_x_de_Y_ci_fang);
        // Appends '＾(', with a full-width caret, and counts the parenthesis. On an empty display
        // it gives the toast and sets the equals flag instead. '2' becomes '2＾(', and then 3 and
        // ')' give '2＾(3)'.
        button_x_de_y_ci_fang.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View arg0) {

                vibrateAndSound();
                if (textView01.getText().toString().equals("")) {
                    pointedEqualsButton = 1;
                    CustomToast.showStringToast(activiy_this, "错误输入", Toast.LENGTH_SHORT);
                    pointedEqualsButton = 1;
                } else {


                    pointedEqualsButton = 0;
                    textView01.append("＾(");
                    numQian++;
                }
            }
        });

        //x开y次方
        button_x_kai_y_ci_fang = (ImageButton) view_fragment.findViewById(R.id.button_x_kai_y_ci_fang);
        // Writes the y-th root as a power with exponent 1÷y: '8' becomes '8＾(1÷', and then 3 and
        // ')' give '8＾(1÷3)'. Only one parenthesis is counted.
        button_x_kai_y_ci_fang.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View arg0) {

                vibrateAndSound();
                if (textView01.getText().toString().equals("")) {
                    pointedEqualsButton = 1;
                    CustomToast.showStringToast(activiy_this, "错误输入", Toast.LENGTH_SHORT);
                    pointedEqualsButton = 1;
                } else {


                    pointedEqualsButton = 0;
                    textView01.append("＾(1÷");
                    numQian++;
                }
            }
        });

        //监听textView01实时变化
        firstView_watcher = new android.text.TextWatcher() {

            // Text as it was before the current change. afterTextChanged compares against it to
            // skip passes that leave the content the same.
            String before;

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

                // Saved on every change, including the ones made by this watcher's own setText.
                before = s.toString();

            }

            @Override
            public void afterTextChanged(Editable s) {

                System.out.println("阿福阿福阿福阿福阿福阿福阿福阿福999999999999999999999---------- ");

                try {
                    String str = s.toString();
                    // The setText(spanString) below fires this watcher again. The text is then
                    // unchanged, so this test ends the recursion after one extra pass.
                    if (!str.equals(before)) {

                        SpannableString spanString = new SpannableString(str);

                        // Every '+', '-', '/' or '×' gets a one-character colour span. An '='
                        // colours from itself to the next newline in one colour, or to the end in
                        // another when no newline follows, so in '2+3\n=5' the whole '=5' is
                        // coloured.
                        for (int i = 0; i < str.length(); i++) {

                            String strMiddle = str.substring(i, i + 1);

                            System.out.println("阿福阿福阿福阿福阿福阿福阿福阿福---------- " + i);


                            if (containsSign(strMiddle)) {
                                ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(com.example.baidu.fangdai.R.color.green));
                                spanString.setSpan(span, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }

                            if (strMiddle.equals("=")) {

                                // Searches for the newline from the '=' onward, so a newline
                                // earlier in the text does not count.
                                int n = str.indexOf("\n", i);
                                System.out.println("阿福阿福福阿福阿福阿福nnnnnnnnnnnnn---------- " + n);
                                if (n == -1) {
                                    ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(com.mali.baidu.jinzhizhuanhuanqi.R.color.blue03));
                                    spanString.setSpan(span, i, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else {
                                    ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(com.mali.baidu.jinzhizhuanhuanqi.R.color.ltgray));
                                    spanString.setSpan(span, i, n, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }

                            }

                        }

                        // Replaces the text with the same characters carrying the colour spans.
                        textView01.setText(spanString);
                    }
                } catch (Exception e) {
                }

            }
        };
        // Attached once per view creation. Later setText calls on textView01, from listeners or
        // animations, all pass through it.
        textView01.addTextChangedListener(firstView_watcher);

        //监听textView02实时变化
        secondView_watcher = new android.text.TextWatcher() {

            // Text before the change, compared the same way as in the first watcher.
            String before;

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

                before = s.toString();

            }

            @Override
            public void afterTextChanged(Editable s) {

                System.out.println("阿福阿福阿福阿福阿福阿福阿福阿福999999999999999999999---------- ");

                try {
                    String str = s.toString();
                    // When the text was rewritten below, the setText at the end triggers one more
                    // pass. That pass finds nothing to replace, sets the same text again, and the
                    // pass after it stops at this test.
                    if (!str.equals(before)) {
                        // Puts the result on its own line, so '2×3=6' becomes '2×3\n=6'. This is
                        // skipped once a newline exists, so an already split line is not split
                        // again.
                        if (!str.contains("\n")) {
                            str = str.replace("=", "\n=");
                        }
                        // Turns the evaluator's signs back into display signs: '2*3/4' becomes
                        // '2×3÷4'.
                        if (str.contains("*")) {
                            str = str.replace("*", "×");
                        }

                        if (str.contains("/")) {
                            str = str.replace("/", "÷");
                        }

                        System.out.println("str -------  =" + str);
                        SpannableString spanString = new SpannableString(str);

                        for (int i = 0; i < str.length(); i++) {

                            String strMiddle = str.substring(i, i + 1);

                            System.out.println("阿福阿福阿福阿福888888888888888888888---------- " + i);

                            if (containsSign(strMiddle)) {

                                ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(com.mali.baidu.jinzhizhuanhuanqi.R.drawable.green));
                                spanString.setSpan(span, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            if (strMiddle.equals("=")) {
                                int n = str.indexOf("\n", i);
                                System.out.println("阿福阿福福阿福阿福阿福nnnnnnnnnnnnn---------- " + n);
                                if (n == -1) {
                                    ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(com.mali.baidu.jinzhizhuanhuanqi.R.drawable.blue03));
                                    spanString.setSpan(span, i, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else {
                                    ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(com.mali.baidu.jinzhizhuanhuanqi.R.drawable.ltgray));
                                    spanString.setSpan(span, i, n, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }

                            }

                        }
                        // Shows the rewritten and coloured text in place of what was set.
                        textView02.setText(spanString);
                    }
                } catch (Exception e) {
                    System.out.println("出现问题了出现问题了出现问题了出现问题了出现问题了出现问题了出现问题了出现问题了出现问题了出现问题了");
                }

            }
        };
        // Attached after textView02 has its font, so the watcher formats every later text set on
        // it.
        textView02.addTextChangedListener(secondView_watcher);
        // The fully wired view becomes the fragment's content.
        return view_fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Takes no arguments and sets none. All state comes from the "data" preferences and from the
     * view built in onCreateView.
     */
    public static CalculateFragment newInstance() {
        CalculateFragment fragment = new CalculateFragment();

        return fragment;
    }


    /*
     * 保留两位小数
     */
    public double doubleSetTwo(double middle) {
        // new BigDecimal(double) takes the exact binary value, so 2.675, stored just below that,
        // rounds half-up to 2.67.
        BigDecimal bigDecimal = new BigDecimal(middle);
        // Two places, rounding half-up on that exact value: 1.125 gives 1.13.
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        double result = bigDecimal.doubleValue();
        return result;
    }


    /*
     * 按设置的计算精度保留小数
     */
    public String doubleSetTwoString(double middle) {

        // Reads the precision on every call, so a change in the settings applies to the next
        // equals.
        SharedPreferences preferences = this.activiy_this.getSharedPreferences("data", Context.MODE_PRIVATE);
        //返回值保留小数位个数
        int accuracy = preferences.getInt("calculate_accuracy", 0);

        DecimalFormat fnum = null;

        System.out.println("计算精度 accuracy -------  =" + accuracy);

        // accuracy is the number of decimal places, from 1 to 16. The default 0 uses five places,
        // the same as 5. Grouping is turned off below, so 12345.678 with accuracy 2 gives
        // "12345.68", which can be calculated on.
        switch (accuracy) {
            case 0:
                fnum = new DecimalFormat("#,##0.00000");
                break;
            case 1:
                fnum = new DecimalFormat("#,##0.0");
                break;
            // DecimalFormat rounds half-even by default, so with two places 0.125 gives '0.12' and
            // 0.375 gives '0.38'. The zeros in the pattern force padding, so 2.5 gives '2.50'.
            case 2:
                fnum = new DecimalFormat("#,##0.00");
                break;
            case 3:
                fnum = new DecimalFormat("#,##0.000");
                break;
            case 4:
                fnum = new DecimalFormat("#,##0.0000");
                break;
            case 5:
                fnum = new DecimalFormat("#,##0.00000");
                break;
            case 6:
                fnum = new DecimalFormat("#,##0.000000");
                break;
            case 7:

                fnum = new DecimalFormat("#,##0.0000000");
                break;
            case 8:
                fnum = new DecimalFormat("#,##0.00000000");
                break;
            case 9:
                fnum = new DecimalFormat("#,##0.000000000");
                break;
            case 10:
                fnum = new DecimalFormat("#,##0.0000000000");
                break;
            case 11:
                fnum = new DecimalFormat("#,##0.00000000000");
                break;
            case 12:
                fnum = new DecimalFormat("#,##0.000000000000");
                break;
            case 13:
                fnum = new DecimalFormat("#,##0.0000000000000");
                break;
            case 14:
                fnum = new DecimalFormat("#,##0.00000000000000");
                break;
            case 15:
                fnum = new DecimalFormat("#,##0.000000000000000");
                break;
            case 16:
                fnum = new DecimalFormat("#,##0.0000000000000000");
                break;

            default:
                break;
        }

        fnum.setGroupingUsed(false);
        // middle is a double, so only about 16 significant digits reach the text, whatever the
        // chosen number of places.
        String str = "" + fnum.format(middle);
        return str;
    }


    /**
     * Called with one character at a time by both watchers and true for '+', '-', '/' or '×'.
     * Given longer text, it is true if any of them appears anywhere in it.
     */
    public boolean containsSign(String str) {
        if (str.contains("+") || str.contains("-") ||
                str.contains("/") || str.contains("×")) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //用户点击ActionItem的TextView时，就会回调此方法
        Intent intent = new Intent();
        // Three items act here. Every item, handled or not, then goes on to the superclass call.
        switch (item.getItemId()) {

            // Opens Settings with no custom transition, unlike the settings button on the screen.
            case R.id.menu01:
                intent.setClass(activiy_this, Settings.class);
                startActivity(intent);
                break;
            case R.id.menu02:
                intent.setClass(activiy_this, calculateHistory.class);
                intent.putExtra(calculateHistory.FROM_CALCULATE_FRAGMENT, true);
                startActivity(intent);
                // The history item uses a left-push transition, unlike the top slide of the
                // history button.
                activiy_this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;

            // Empties the history string through the shared editor, so the next equals starts it
            // again without a leading newline.
            case R.id.menu04:
                //点击后，计算器历史记录清空
                editor.putString(CAL_HISTORY, "");
                editor.commit();
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /*
     * 震动声音
     */
    public void vibrateAndSound() {

        //加入震动和 声音
        SharedPreferences preferences = activiy_this.getSharedPreferences("data", Context.MODE_PRIVATE);
        // Read on every key press, so a change in the settings takes effect at once. 1 vibrates, 2
        // plays the click sound, and 0 or any other value does neither.
        final int vibrate_mode = preferences.getInt("vibratemode", 0);

        if (vibrate_mode == 1) {
            //如果是1 震动
            mVibrator01 = (Vibrator) activiy_this.getApplication().getSystemService(activiy_this.VIBRATOR_SERVICE);
            // A 30 ms pulse per key press; the service is looked up again each time.
            mVibrator01.vibrate(30);
        } else if (vibrate_mode == 2) {
            //如果是2，声音
            if (mMediaPlayer != null) {
                // Any previous player is stopped and released before a new one is made, so rapid
                // presses restart the click and only one player is held at a time.
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                }
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            // MediaPlayer.create returns an already prepared player, so start can follow directly.
            mMediaPlayer = MediaPlayer.create(activiy_this, R.raw.click);
            mMediaPlayer.start();
        }
    }

    // The last click's player is released with the fragment.
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when no click sound has been played during this fragment's life.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
    }


    class Button01Listener implements View.OnClickListener {


        @Override
        public void onClick(View v) {
        }
    }


}
