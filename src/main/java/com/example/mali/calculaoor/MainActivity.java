/*
 * Drives a calculator screen with a simple and an advanced key layout. Each key's click handler
 * edits the expression on line one (textView01). The equals handlers rewrite × and ÷ as * and /,
 * pass the text to AdvancedCalculator, then format, show, save and log the result. Handlers share
 * state across clicks: the bracket counts numQian and numHou, the decimal flag numControlPoint,
 * and pointedEqualsButton, which is 1 after a result so the next digit starts afresh. Watchers
 * recolour lines one and two on every change, and the "data" preferences hold layout, accuracy,
 * feedback mode and history.
 */
package com.example.mali.calculaoor;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.baidu.fangdaicalculator.R;
import com.example.mali.calculator.util.CustomToast;
import com.example.mali.calculator.util.DBAccess;
import com.example.mali.calculator.util.Util;
import com.lht.notepad.vo.NoteVO;
import com.slidingmenu.lib.SlidingMenu;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Date;

/**
 * Every key exists twice, once in the simple and once in the advanced layout, and each copy gets
 * its own listener with the same logic. A change to one key's rule has to be made in both
 * listeners, since either layout may be the active one.
 */
public class MainActivity extends Activity {

	// 按钮
	private Button button00_advanced, button00;
	private Button button01_advanced, button01;
	private Button button02_advanced, button02;
	private Button button03_advanced, button03;
	private Button button04_advanced, button04;
	private Button button05_advanced, button05;
	private Button button06_advanced, button06;
	private Button button07_advanced, button07;
	private Button button08_advanced, button08;
	private Button button09_advanced, button09;

	private Button buttonPoint_advanced, buttonPoint;
	private Button buttonJia_advanced, buttonJia;
	private Button buttonJian_advanced, buttonJian;
	private Button buttonChen_advanced, buttonChen;
	private Button buttonChu_advanced, buttonChu;
	private Button buttonQian_advanced, buttonQian;
	private Button buttonHou_advanced, buttonHou;

	private Button buttonClear_advanced, buttonClear;
	private Button buttonEquals_advanced, buttonEquals;

	/**
	 * Keys found only in the advanced layout. Each of sin, cos, tan, log and ln appends its name
	 * with an open bracket, so each also raises numQian by one.
	 */
	private Button button_ln, button_jiecheng, button_zhi_shu_e,
			button_log, button_pai, button_sin, button_cos, button_tan;
	/**
	 * The power and root keys are image buttons and insert the full-width caret "＾", not the ASCII
	 * one.
	 */
	private ImageButton button_x_de_y_ci_fang, button_x_kai_y_ci_fang;

	private ImageButton buttonBack_advanced, buttonBack;

	/**
	 * Kept between clicks so vibrateAndSound can release the previous click sound before creating
	 * the next one, and onDestroy can release the last.
	 */
	private MediaPlayer mMediaPlayer;

	private Vibrator mVibrator01;

	private SlidingMenu menuright;

	/**
	 * textView02 holds the last finished calculation as "expression=result" and textView03 the one
	 * before it; each successful equals press copies line two's old text down to line three.
	 */
	private TextView textView02, textView03;

	// 临时字符串
	private String str01;

	// 判断是否有小数点
	private int numControlPoint = 0;

	private int numControlZero = 0;

	// 记录“前阔号”和“后阔号”的值，只有两值相同时，才可计算
	private int numQian = 0, numHou = 0;

	// 记录点击过“=”号之后的变化，在点击其他按钮时更新
	private int pointedEqualsButton = 0;

	// 计算历史的存储键
	static final String CAL_HISTORY = "calculate_history";

	/**
	 * Static, so one value is shared by every instance. The advanced equals handler compares it
	 * with 20 after each evaluation and resets it to 0 either way; nothing in this class raises
	 * it.
	 */
	public static int jie_cheng_max = 0;

	/**
	 * Static, so the reference outlives any one instance and each onCreate replaces it; the equals
	 * handlers pass it to the animation helpers through the class name.
	 */
	public static TextView textView01;
	public static TextWatcher firstView_watcher, secondView_watcher;

	LinearLayout simple_layout, advanced_layout;
	Button bt_to_history, change_to_daxie;

	/**
	 * Editor on the "data" preferences, created once in onCreate and reused by both equals
	 * handlers and the clear-history menu item to commit CAL_HISTORY.
	 */
	SharedPreferences.Editor editor;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// 第一行数值--原始数字和算法文字
		textView01 = (TextView) this.findViewById(R.id.firstView);

		// 第二行专用于字符串+
		textView02 = (TextView) this.findViewById(R.id.secondView);

		// 第三行结果文字
		textView03 = (TextView) this.findViewById(R.id.thirdView);

		AssetManager mgr = this.getAssets();
		// The same asset typeface is applied to all three display lines so they match.
		Typeface tf = Typeface.createFromAsset(mgr, "font/FZZXHJW.TTF");

		textView01.setTypeface(tf);
		textView02.setTypeface(tf);
		textView03.setTypeface(tf);

		// Created before any listener is set, because the equals handlers commit the history
		// through this field.
		editor = getSharedPreferences("data", MODE_PRIVATE).edit();

		menuright = new SlidingMenu(this);
		// The menu opens from the left and can be dragged open from anywhere on the screen; scroll
		// scale and fade only change how the content moves and darkens while it opens.
		menuright.setMode(SlidingMenu.LEFT);
		menuright.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		menuright.setShadowWidthRes(R.dimen.shadow_width);
		menuright.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		menuright.setBehindScrollScale(0.333f);
		menuright.setFadeDegree(0.35f);
		menuright.setFadeEnabled(true);
		menuright.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);

		// 菜单布局
		View view = LayoutInflater.from(this).inflate(R.layout.right_menu, null);
		menuright.setMenu(view);

		// These four entries are looked up on the activity after setMenu has placed the inflated
		// menu view. Settings, history and about each start an activity with the same top slide
		// transition, and exit finishes this screen with it.
		Button btset, bthistory, about_us, btexit;
		btset = (Button) findViewById(R.id.btset);
		bthistory = (Button) findViewById(R.id.bthistory);
		about_us = (Button) findViewById(R.id.about_us);
		btexit = (Button) findViewById(R.id.btexit);
		btset.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(MainActivity.this, Settings.class);
				startActivity(intent);
				overridePendingTransition(R.anim.in_translate_top,
						R.anim.out_translate_top);
			}
		});

		bthistory.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(MainActivity.this, calculateHistory.class);
				startActivity(intent);
				overridePendingTransition(R.anim.in_translate_top,
						R.anim.out_translate_top);
			}
		});

		about_us.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(MainActivity.this, AboutUs.class);
				startActivity(intent);
				overridePendingTransition(R.anim.in_translate_top,
						R.anim.out_translate_top);
			}
		});

		btexit.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.in_translate_top,
						R.anim.out_translate_top);
			}
		});

		Button bt_simple_calculator, bt_advanced_calculator;
		bt_simple_calculator = (Button) findViewById(R.id.bt_simple_calculator);
		bt_advanced_calculator = (Button) findViewById(R.id.bt_advanced_calculator);

		LinearLayout advanced_layout = (LinearLayout) findViewById(R.id.advanced_layout);
		LinearLayout simple_layout = (LinearLayout) findViewById(R.id.simple_layout);

		SharedPreferences isGaoJi_selected = getSharedPreferences("data",
				MODE_PRIVATE);
		// Any stored value other than 0 falls to the advanced branch. The active toggle gets the
		// pressed background and red text, the other the normal background and white text.
		int isGaoJi = isGaoJi_selected.getInt("isGaoJi", 0);// 如果为0则是简单界面，如果为1则是高级界面

		if (isGaoJi == 0) {
			simple_layout.setVisibility(View.VISIBLE);
			advanced_layout.setVisibility(View.INVISIBLE);

			bt_simple_calculator
					.setBackgroundResource(R.drawable.button_number_pressed);
			bt_simple_calculator.setTextColor(getResources().getColor(
					R.color.red));
			bt_advanced_calculator
					.setBackgroundResource(R.drawable.button_number_normal);
			bt_advanced_calculator.setTextColor(getResources().getColor(
					R.color.white));
		} else {
			simple_layout.setVisibility(View.INVISIBLE);
			advanced_layout.setVisibility(View.VISIBLE);

			bt_simple_calculator
					.setBackgroundResource(R.drawable.button_number_normal);
			bt_simple_calculator.setTextColor(getResources().getColor(
					R.color.white));
			bt_advanced_calculator
					.setBackgroundResource(R.drawable.button_number_pressed);
			bt_advanced_calculator.setTextColor(getResources().getColor(
					R.color.red));
		}

		bt_simple_calculator.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				// The preference is read again on each click rather than cached, so the toggle
				// only animates when the stored layout really changes; pressing the button of the
				// layout already shown does nothing.
				SharedPreferences isGaoJi_selected = getSharedPreferences(
						"data", MODE_PRIVATE);
				int isGaoJi = isGaoJi_selected.getInt("isGaoJi", 0);// 如果为0则是简单界面，如果为1则是高级界面
				if (isGaoJi != 0) {
					bt_simple_calculator
							.setBackgroundResource(R.drawable.button_number_pressed);
					bt_simple_calculator.setTextColor(getResources().getColor(
							R.color.red));
					bt_advanced_calculator
							.setBackgroundResource(R.drawable.button_number_normal);
					bt_advanced_calculator.setTextColor(getResources()
							.getColor(R.color.white));

					// 普通界面移入屏幕
					Util.addjieShiRightMoveInScreenAnimation(simple_layout);
					// 高级界面移出屏幕
					Util.addjieShiLeftMoveOutScreenAnimation(advanced_layout);

					// The choice is committed at once so the next onCreate opens on the same
					// layout.
					SharedPreferences.Editor editor = getSharedPreferences(
							"data", MODE_PRIVATE).edit();
					editor.putInt("isGaoJi", 0);
					editor.commit();
				}
			}
		});

		bt_advanced_calculator.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				SharedPreferences isGaoJi_selected = getSharedPreferences(
						"data", MODE_PRIVATE);
				int isGaoJi = isGaoJi_selected.getInt("isGaoJi", 0);// 如果为0则是简单界面，如果为1则是高级界面
				// Mirror of the simple toggle: the layouts slide the other way and 1 is stored.
				if (isGaoJi != 1) {
					bt_simple_calculator
							.setBackgroundResource(R.drawable.button_number_normal);
					bt_simple_calculator.setTextColor(getResources().getColor(
							R.color.white));
					bt_advanced_calculator
							.setBackgroundResource(R.drawable.button_number_pressed);
					bt_advanced_calculator.setTextColor(getResources()
							.getColor(R.color.red));

					// 高级界面移入屏幕
					Util.addjieShiLeftMoveInScreenAnimation(advanced_layout);
					// 普通界面移出屏幕
					Util.addjieShiRightMoveOutScreenAnimation(simple_layout);

					SharedPreferences.Editor editor = getSharedPreferences(
							"data", MODE_PRIVATE).edit();
					editor.putInt("isGaoJi", 1);
					editor.commit();
				}
			}
		});

		change_to_daxie = (Button) findViewById(R.id.change_to_daxie);
		// Opens the same Settings screen as the side menu's settings entry.
		change_to_daxie.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(MainActivity.this, Settings.class);
				startActivity(intent);
				overridePendingTransition(R.anim.in_translate_top,
						R.anim.out_translate_top);
			}
		});

		bt_to_history = (Button) findViewById(R.id.bt_to_history);
		// Opens the history screen, as the side menu's history entry does.
		bt_to_history.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(MainActivity.this, calculateHistory.class);
				startActivity(intent);
				overridePendingTransition(R.anim.in_translate_top,
						R.anim.out_translate_top);
			}
		});

		// 高级界面的1按钮
		button01_advanced = (Button) findViewById(R.id.button01_advanced);
		button01_advanced.setOnClickListener(new OnClickListener() {
			// Digit keys share one rule. Right after "=" the digit replaces line one and clears
			// the decimal flag, so a new number starts. Otherwise it is appended, with a "×" put
			// in first after a closing bracket, e.g. "(2+3)" then 4 gives "(2+3)×4".
			public void onClick(View v) {
				// 调用震动和声音
				vibrateAndSound();

				if (pointedEqualsButton == 1) {
					pointedEqualsButton = 0;
					textView01.setText("1");
					numControlPoint = 0;
				} else {
					// str01 here is the shared field, so its value stays after the click; every
					// handler that uses it reads line one into it first, and several handlers use
					// a local variable of the same name instead.
					str01 = textView01.getText().toString();
					if (!str01.endsWith(")")) {
						str01 = str01 + "1";
						textView01.setText(str01);
					} else {
						str01 = str01 + "×" + "1";
						textView01.setText(str01);
					}
				}
			}
		});

		// 简洁版的1按钮
		button01 = (Button) findViewById(R.id.button01);
		button01.setOnClickListener(new OnClickListener() {
			// Same logic as the advanced 1 key; the keys 1 to 9 in both layouts all repeat this
			// handler with only the digit changed.
			public void onClick(View v) {
				vibrateAndSound();
				if (pointedEqualsButton == 1) {
					pointedEqualsButton = 0;
					textView01.setText("1");
					numControlPoint = 0;
				} else {
					str01 = textView01.getText().toString();

					if (!str01.endsWith(")")) {
						str01 = str01 + "1";
						textView01.setText(str01);
					} else {
						str01 = str01 + "×" + "1";
						textView01.setText(str01);
					}
				}
			}
		});

		// 高级版的2按钮
		button02_advanced = (Button) findViewById(R.id.button02_advanced);
		button02_advanced.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				vibrateAndSound();
				if (pointedEqualsButton == 1) {
					pointedEqualsButton = 0;
					numControlPoint = 0;
					// Setting numControlPoint before or after setText makes no difference: the
					// watcher that setText runs does not read the flag, only the point, zero and
					// other key handlers do.
					textView01.setText("2");
				} else {
					str01 = textView01.getText().toString();

					if (!str01.endsWith(")")) {
						str01 = str01 + "2";
						textView01.setText(str01);
					} else {
						str01 = str01 + "×" + "2";
						textView01.setText(str01);
					}
				}
			}
		});

		// 简洁版的2按钮
		button02 = (Button) findViewById(R.id.button02);
		button02.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				vibrateAndSound();
				if (pointedEqualsButton == 1) {
					pointedEqualsButton = 0;
					numControlPoint = 0;
					textView01.setText("2");
				} else {
					str01 = textView01.getText().toString();

					if (!str01.endsWith(")")) {
						str01 = str01 + "2";
						textView01.setText(str01);
					} else {
						str01 = str01 + "×" + "2";
						textView01.setText(str01);
					}
				}
			}
		});

		// 高级版的3按钮
		button03_advanced = (Button) findViewById(R.id.button03_advanced);
		button03_advanced.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				vibrateAndSound();
				if (pointedEqualsButton == 1) {
					pointedEqualsButton = 0;
					numControlPoint = 0;
					textView01.setText("3");
				} else {
					str01 = textView01.getText().toString();

					if (!str01.endsWith(")")) {
						str01 = str01 + "3";
						textView01.setText(str01);
					} else {
						str01 = str01 + "×" + "3";
						textView01.setText(str01);
					}
				}
			}
		});

		// 简洁版的3按钮
		button03 = (Button) findViewById(R.id.button03);
		button03.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				vibrateAndSound();
				if (pointedEqualsButton == 1) {
					pointedEqualsButton = 0;
					numControlPoint = 0;
					textView01.setText("3");
				} else {
					str01 = textView01.getText().toString();

					if (!str01.endsWith(")")) {
						str01 = str01 + "3";
						textView01.setText(str01);
					} else {
						str01 = str01 + "×" + "3";
						textView01.setText(str01);
					}
				}
			}
		});

		// 高级版的4按钮
		button04_advanced = (Button) findViewById(R.id.button04_advanced);
		button04_advanced.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				vibrateAndSound();
				if (pointedEqualsButton == 1) {
					pointedEqualsButton = 0;
					numControlPoint = 0;
					textView01.setText("4");
				} else {
					str01 = textView01.getText().toString();

					if (!str01.endsWith(")")) {
						// Only a trailing ")" triggers the implicit multiplication; after π, e or
						// "!" the digit is appended directly, e.g. "π" then 4 gives "π4".
						str01 = str01 + "4";
						textView01.setText(str01);
					} else {
						str01 = str01 + "×" + "4";
						textView01.setText(str01);
					}
				}
			}
		});

		// 简洁版的4按钮
		button04 = (Button) findViewById(R.id.button04);
		button04.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				vibrateAndSound();
				if (pointedEqualsButton == 1) {
					pointedEqualsButton = 0;
					numControlPoint = 0;
					textView01.setText("4");
				} else {
					str01 = textView01.getText().toString();

					if (!str01.endsWith(")")) {
						str01 = str01 + "4";
						textView01.setText(str01);
					} else {
						str01 = str01 + "×" + "4";
						textView01.setText(str01);
					}
				}
			}
		});

		// 高级版的5按钮
		button05_advanced = (Button) findViewById(R.id.button05_advanced);
		button05_advanced.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				vibrateAndSound();
				if (pointedEqualsButton == 1) {
					pointedEqualsButton = 0;
					textView01.setText("5");
					numControlPoint = 0;
				} else {
					str01 = textView01.getText().toString();

					if (!str01.endsWith(")")) {
						str01 = str01 + "5";
						textView01.setText(str01);
					} else {
						str01 = str01 + "×" + "5";
						textView01.setText(str01);
					}
				}
			}
		});

		// 简洁版的5按钮
		button05 = (Button) findViewById(R.id.button05);
		button05.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				vibrateAndSound();
				if (pointedEqualsButton == 1) {
					pointedEqualsButton = 0;
					textView01.setText("5");
					numControlPoint = 0;
				} else {
					str01 = textView01.getText().toString();

					if (!str01.endsWith(")")) {
						str01 = str01 + "5";
						textView01.setText(str01);
					} else {
						str01 = str01 + "×" + "5";
						textView01.setText(str01);
					}
				}
			}
		});

		// 高级版的6按钮
		button06_advanced = (Button) findViewById(R.id.button06_advanced);
		button06_advanced.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				vibrateAndSound();
				if (pointedEqualsButton == 1) {
					pointedEqualsButton = 0;
					textView01.setText("6");
					numControlPoint = 0;
				} else {
					str01 = textView01.getText().toString();

					if (!str01.endsWith(")")) {
						str01 = str01 + "6";
						textView01.setText(str01);
					} else {
						str01 = str01 + "×" + "6";
						textView01.setText(str01);
					}
				}
			}
		});

		// 简洁版的6按钮
		button06 = (Button) findViewById(R.id.button06);
		button06.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				vibrateAndSound();
				if (pointedEqualsButton == 1) {
					pointedEqualsButton = 0;
					textView01.setText("6");
					numControlPoint = 0;
				} else {
					str01 = textView01.getText().toString();

					if (!str01.endsWith(")")) {
						str01 = str01 + "6";
						textView01.setText(str01);
					} else {
						str01 = str01 + "×" + "6";
						textView01.setText(str01);
					}
				}
			}
		});

		// 高级版的7按钮
		button07_advanced = (Button) findViewById(R.id.button07_advanced);
		button07_advanced.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				vibrateAndSound();
				if (pointedEqualsButton == 1) {
					pointedEqualsButton = 0;
					textView01.setText("7");
					numControlPoint = 0;
				} else {
					str01 = textView01.getText().toString();

					if (!str01.endsWith(")")) {
						str01 = str01 + "7";
						textView01.setText(str01);
					} else {
						str01 = str01 + "×" + "7";
						textView01.setText(str01);
					}
				}
			}
		});

		// 简洁版的7按钮
		button07 = (Button) findViewById(R.id.button07);
		button07.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				vibrateAndSound();
				if (pointedEqualsButton == 1) {
					pointedEqualsButton = 0;
					textView01.setText("7");
					numControlPoint = 0;
				} else {
					str01 = textView01.getText().toString();

					if (!str01.endsWith(")")) {
						str01 = str01 + "7";
						textView01.setText(str01);
					} else {
						str01 = str01 + "×" + "7";
						textView01.setText(str01);
					}
				}
			}
		});

		// 高级版的8按钮
		button08_advanced = (Button) findViewById(R.id.button08_advanced);
		button08_advanced.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				vibrateAndSound();
				if (pointedEqualsButton == 1) {
					pointedEqualsButton = 0;
					textView01.setText("8");
					numControlPoint = 0;
				} else {
					str01 = textView01.getText().toString();

					if (!str01.endsWith(")")) {
						str01 = str01 + "8";
						textView01.setText(str01);
					} else {
						str01 = str01 + "×" + "8";
						textView01.setText(str01);
					}
				}
			}
		});

		// 简洁版的8按钮
		button08 = (Button) findViewById(R.id.button08);
		button08.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				vibrateAndSound();
				if (pointedEqualsButton == 1) {
					pointedEqualsButton = 0;
					textView01.setText("8");
					numControlPoint = 0;
				} else {
					str01 = textView01.getText().toString();

					if (!str01.endsWith(")")) {
						str01 = str01 + "8";
						textView01.setText(str01);
					} else {
						str01 = str01 + "×" + "8";
						textView01.setText(str01);
					}
				}

			}
		});

		// 高级版的9按钮
		button09_advanced = (Button) findViewById(R.id.button09_advanced);
		button09_advanced.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				vibrateAndSound();
				if (pointedEqualsButton == 1) {
					pointedEqualsButton = 0;
					textView01.setText("9");
					numControlPoint = 0;
				} else {
					str01 = textView01.getText().toString();

					if (!str01.endsWith(")")) {
						str01 = str01 + "9";
						textView01.setText(str01);
					} else {
						str01 = str01 + "×" + "9";
						textView01.setText(str01);
					}
				}
			}
		});

		// 简洁版的9按钮
		button09 = (Button) findViewById(R.id.button09);
		button09.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				vibrateAndSound();
				if (pointedEqualsButton == 1) {
					pointedEqualsButton = 0;
					textView01.setText("9");
					numControlPoint = 0;
				} else {
					str01 = textView01.getText().toString();

					if (!str01.endsWith(")")) {
						str01 = str01 + "9";
						textView01.setText(str01);
					} else {
						str01 = str01 + "×" + "9";
						textView01.setText(str01);
					}
				}
			}
		});

		// 高级版的0按钮
		button00_advanced = (Button) findViewById(R.id.button00_advanced);
		button00_advanced.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Zero never starts a number alone. On an empty line or after an operator or "("
				// it writes "0." and sets the decimal flag, after ")" it writes "×0.", and only
				// after a digit or point is a bare "0" appended, e.g. "5+" gives "5+0.". The text
				// then passes through ZeroTreatment before it is shown.
				vibrateAndSound();
				if (pointedEqualsButton == 1) {
					pointedEqualsButton = 0;
					// After a result, zero starts a new number as "0." with its point already
					// counted, so a point key pressed next adds nothing.
					textView01.setText("0.");
					numControlPoint = 1;
				} else {
					str01 = textView01.getText().toString();
					if (str01.endsWith("+") || str01.endsWith("-")
							|| str01.endsWith("×") || str01.endsWith("÷")
							|| str01.endsWith("(")) {
						str01 = str01 + "0.";
						numControlPoint = 1;
					} else if (str01.equals("")) {
						str01 = str01 + "0.";
						numControlPoint = 1;
					} else if (str01.endsWith(")")) {
						str01 = str01 + "×" + "0.";
						numControlPoint = 1;
					} else {
						str01 = str01 + "0";
					}

					ZeroTreatment zeroTreatment = new ZeroTreatment();
					str01 = zeroTreatment.getRightString(str01);

					textView01.setText(str01);
				}
			}
		});

		// 简洁版的0按钮
		button00 = (Button) findViewById(R.id.button00);
		button00.setOnClickListener(new OnClickListener() {
			// Same rule as the advanced zero key; the two must stay in step because either layout
			// may be active.
			public void onClick(View v) {
				vibrateAndSound();
				if (pointedEqualsButton == 1) {
					pointedEqualsButton = 0;
					textView01.setText("0.");
					numControlPoint = 1;
				} else {
					str01 = textView01.getText().toString();
					if (str01.endsWith("+") || str01.endsWith("-")
							|| str01.endsWith("×") || str01.endsWith("÷")
							|| str01.endsWith("(")) {
						str01 = str01 + "0.";
						numControlPoint = 1;
					} else if (str01.equals("")) {
						str01 = str01 + "0.";
						numControlPoint = 1;
					} else if (str01.endsWith(")")) {
						str01 = str01 + "×" + "0.";
						numControlPoint = 1;
					} else {
						str01 = str01 + "0";
					}

					ZeroTreatment zeroTreatment = new ZeroTreatment();
					str01 = zeroTreatment.getRightString(str01);

					textView01.setText(str01);
				}
			}
		});

		// 高级版的小数点按钮
		buttonPoint_advanced = (Button) findViewById(R.id.buttonPoint_advanced);
		buttonPoint_advanced.setOnClickListener(new OnClickListener() {

			// A point is added at most once per number: numControlPoint is 1 while the current
			// number has one, and operator, bracket, clear and digit-after-result paths reset it.
			// On an empty line, after "(" or an operator it becomes "0.", after ")" "×0.", e.g. ""
			// gives "0." and "12" gives "12."; a second press on "12." changes nothing.
			public void onClick(View v) {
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
					} else if (str01.endsWith("+") || str01.endsWith("-")
							|| str01.endsWith("×") || str01.endsWith("÷")) {
						str01 = str01 + "0.";
						textView01.setText(str01);
						numControlPoint = 1;
					} else if (str01.endsWith(")")) {
						str01 = str01 + "×" + "0.";
						textView01.setText(str01);
						numControlPoint = 1;
					} else if (numControlPoint != 1) {
						str01 = str01 + ".";
						textView01.setText(str01);
						numControlPoint = 1;
					}
				}
			}
		});

		// 简洁版的小数点按钮
		buttonPoint = (Button) findViewById(R.id.buttonPoint);
		buttonPoint.setOnClickListener(new OnClickListener() {
			// Same rule as the advanced point key.
			public void onClick(View v) {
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
					} else if (str01.endsWith("+") || str01.endsWith("-")
							|| str01.endsWith("×") || str01.endsWith("÷")) {
						str01 = str01 + "0.";
						textView01.setText(str01);
						numControlPoint = 1;
					} else if (str01.endsWith(")")) {
						str01 = str01 + "×" + "0.";
						textView01.setText(str01);
						numControlPoint = 1;
					} else if (numControlPoint != 1) {
						str01 = str01 + ".";
						textView01.setText(str01);
						numControlPoint = 1;
					}
				}

			}
		});

		// 高级版加法的按钮
		buttonJia_advanced = (Button) findViewById(R.id.buttonJia_advanced);
		buttonJia_advanced.setOnClickListener(new OnClickListener() {

			// A trailing "+" blocks a repeat. A trailing × or ÷ is swapped for "+", e.g. "6×"
			// gives "6+". On an empty line or after "(" or "." nothing is added. A trailing "-" is
			// kept when it follows "(" or the line starts with "-", since it is then read as a
			// sign; any other is swapped, so "7-" gives "7+".
			public void onClick(View v) {
				vibrateAndSound();
				String str01 = textView01.getText().toString();

				if (str01.endsWith("+")) {

				} else {
					// Clearing pointedEqualsButton lets the following digits extend line one
					// instead of replacing it, which is how a shown result becomes the left
					// operand.
					if (pointedEqualsButton == 1) {
						pointedEqualsButton = 0;
					}

					if (str01.endsWith("×") || str01.endsWith("÷")) {
						str01 = str01.substring(0, str01.length() - 1) + "+";
						textView01.setText(str01);
						numControlPoint = 0;
					} else if (str01.endsWith("(") || str01.endsWith(".")
							|| str01.equals("")) {
						textView01.setText(str01);

					} else {
						if (str01.endsWith("-")) {
							// indexOf("-") == 0 only tests the first character, so on any line
							// that starts with "-" the trailing minus is kept here, e.g. "-" stays
							// "-".
							if (str01.endsWith("(-") || str01.indexOf("-") == 0) {
								textView01.setText(str01);

							} else {
								str01 = str01.substring(0, str01.length() - 1)
										+ "+";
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

		// 简洁版加法的按钮
		buttonJia = (Button) findViewById(R.id.buttonJia);
		buttonJia.setOnClickListener(new OnClickListener() {
			// Same rules as the advanced plus key.
			public void onClick(View v) {
				vibrateAndSound();
				String str01 = textView01.getText().toString();

				if (str01.endsWith("+")) {

				} else {
					if (pointedEqualsButton == 1) {
						pointedEqualsButton = 0;
					}

					if (str01.endsWith("×") || str01.endsWith("÷")) {
						str01 = str01.substring(0, str01.length() - 1) + "+";
						textView01.setText(str01);
						numControlPoint = 0;
					} else if (str01.endsWith("(") || str01.endsWith(".")
							|| str01.equals("")) {
						textView01.setText(str01);

					} else {
						if (str01.endsWith("-")) {
							if (str01.endsWith("(-") || str01.indexOf("-") == 0) {
								textView01.setText(str01);

							} else {
								str01 = str01.substring(0, str01.length() - 1)
										+ "+";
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

		// 高级版减法的按钮
		buttonJian_advanced = (Button) findViewById(R.id.buttonJian_advanced);
		buttonJian_advanced.setOnClickListener(new OnClickListener() {

			// Minus is accepted where the other operators are not: on an empty line it gives "-"
			// and after "(" it gives "(-", so it can act as a sign. It replaces a trailing ×, ÷ or
			// +, e.g. "4×" gives "4-", and is ignored after "." or another "-".
			public void onClick(View v) {
				vibrateAndSound();
				String str01 = textView01.getText().toString();

				if (str01.endsWith("-")) {

				} else {
					if (pointedEqualsButton == 1) {
						pointedEqualsButton = 0;
					}

					if (str01.endsWith("×") || str01.endsWith("÷")
							|| str01.endsWith("+")) {
						str01 = str01.substring(0, str01.length() - 1) + "-";
						textView01.setText(str01);
						numControlPoint = 0;
					} else if (str01.endsWith(".")) {
						textView01.setText(str01);

					} else {
						str01 = str01 + "-";
						textView01.setText(str01);
						numControlPoint = 0;
					}
				}

			}
		});

		// 简洁版减法的按钮
		buttonJian = (Button) findViewById(R.id.buttonJian);
		buttonJian.setOnClickListener(new OnClickListener() {
			// Same rules as the advanced minus key.
			public void onClick(View v) {
				vibrateAndSound();
				String str01 = textView01.getText().toString();

				if (str01.endsWith("-")) {

				} else {
					if (pointedEqualsButton == 1) {
						pointedEqualsButton = 0;
					}

					if (str01.endsWith("×") || str01.endsWith("÷")
							|| str01.endsWith("+")) {
						str01 = str01.substring(0, str01.length() - 1) + "-";
						textView01.setText(str01);
						numControlPoint = 0;
					} else if (str01.endsWith(".")) {
						textView01.setText(str01);

					} else {
						str01 = str01 + "-";
						textView01.setText(str01);
						numControlPoint = 0;
					}
				}

			}
		});

		// 高级版乘法的按钮
		buttonChen_advanced = (Button) findViewById(R.id.buttonChen_advanced);
		buttonChen_advanced.setOnClickListener(new OnClickListener() {

			// Follows the plus rules with the roles swapped: a trailing ÷ or + becomes "×", a sign
			// minus after "(" or at the start is kept, and any other trailing minus becomes "×",
			// e.g. "9-" gives "9×".
			public void onClick(View v) {
				vibrateAndSound();
				if (textView01.getText().toString().endsWith("×")) {

				} else {
					if (pointedEqualsButton == 1) {
						pointedEqualsButton = 0;
					}
					String str01 = textView01.getText().toString();
					if (str01.endsWith("÷") || str01.endsWith("+")) {
						str01 = str01.substring(0, str01.length() - 1) + "×";
						textView01.setText(str01);
						numControlPoint = 0;
					} else if (str01.endsWith("(") || str01.endsWith(".")
							|| str01.equals("")) {
						textView01.setText(str01);

					} else {
						if (str01.endsWith("-")) {
							if (str01.endsWith("(-") || str01.indexOf("-") == 0) {
								textView01.setText(str01);

							} else {
								str01 = str01.substring(0, str01.length() - 1)
										+ "×";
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

		// 简洁版乘法的按钮
		buttonChen = (Button) findViewById(R.id.buttonChen);
		buttonChen.setOnClickListener(new OnClickListener() {
			// Same rules as the advanced multiply key.
			public void onClick(View v) {
				vibrateAndSound();
				if (textView01.getText().toString().endsWith("×")) {

				} else {
					if (pointedEqualsButton == 1) {
						pointedEqualsButton = 0;
					}
					String str01 = textView01.getText().toString();
					if (str01.endsWith("÷") || str01.endsWith("+")) {
						str01 = str01.substring(0, str01.length() - 1) + "×";
						textView01.setText(str01);
						numControlPoint = 0;
					} else if (str01.endsWith("(") || str01.endsWith(".")
							|| str01.equals("")) {
						textView01.setText(str01);

					} else {
						if (str01.endsWith("-")) {
							if (str01.endsWith("(-") || str01.indexOf("-") == 0) {
								textView01.setText(str01);

							} else {
								str01 = str01.substring(0, str01.length() - 1)
										+ "×";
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

		// 高级版除法的按钮
		buttonChu_advanced = (Button) findViewById(R.id.buttonChu_advanced);
		buttonChu_advanced.setOnClickListener(new OnClickListener() {

			// Same pattern for division: a trailing × or + becomes "÷", e.g. "8×" gives "8÷", and
			// a non-sign trailing minus is swapped too.
			public void onClick(View v) {
				vibrateAndSound();
				if (textView01.getText().toString().endsWith("÷")) {

				} else {
					if (pointedEqualsButton == 1) {
						pointedEqualsButton = 0;
					}
					String str01 = textView01.getText().toString();
					if (str01.endsWith("×") || str01.endsWith("+")) {
						str01 = str01.substring(0, str01.length() - 1) + "÷";
						textView01.setText(str01);
						numControlPoint = 0;
					} else if (str01.endsWith("(") || str01.endsWith(".")
							|| str01.equals("")) {
						textView01.setText(str01);

					} else {
						if (str01.endsWith("-")) {
							if (str01.endsWith("(-") || str01.indexOf("-") == 0) {
								textView01.setText(str01);

							} else {
								str01 = str01.substring(0, str01.length() - 1)
										+ "÷";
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

		// 简洁版除法的按钮
		buttonChu = (Button) findViewById(R.id.buttonChu);
		buttonChu.setOnClickListener(new OnClickListener() {
			// Same rules as the advanced divide key.
			public void onClick(View v) {
				vibrateAndSound();
				if (textView01.getText().toString().endsWith("÷")) {

				} else {
					if (pointedEqualsButton == 1) {
						pointedEqualsButton = 0;
					}
					String str01 = textView01.getText().toString();
					if (str01.endsWith("×") || str01.endsWith("+")) {
						str01 = str01.substring(0, str01.length() - 1) + "÷";
						textView01.setText(str01);
						numControlPoint = 0;
					} else if (str01.endsWith("(") || str01.endsWith(".")
							|| str01.equals("")) {
						textView01.setText(str01);

					} else {
						if (str01.endsWith("-")) {
							if (str01.endsWith("(-") || str01.indexOf("-") == 0) {
								textView01.setText(str01);

							} else {
								str01 = str01.substring(0, str01.length() - 1)
										+ "÷";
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

		// 高级版等号号按钮
		buttonEquals_advanced = (Button) findViewById(R.id.buttonEquals_advanced);
		buttonEquals_advanced.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				vibrateAndSound();
				// The second line as it was before this press; after a success or a caught failure
				// it is copied to line three.
				String str02 = textView02.getText().toString();
				str01 = textView01.getText().toString();
				// Keeps the expression with its display signs for the shown line, line two and the
				// note title.
				String str06 = str01;
				// Unbalanced brackets stop here with a syntax-error toast and no state change,
				// e.g. "(2+3" has numQian 1 and numHou 0.
				if (numQian != numHou) {
					CustomToast.showStringToast(MainActivity.this, "语法错误",
							Toast.LENGTH_SHORT);
				} else {

					// The evaluator gets ASCII operators. replaceAll takes a regular expression,
					// and × and ÷ have no special meaning in one, so they are matched literally.
					str01 = str01.replaceAll("×", "*");
					str01 = str01.replaceAll("÷", "/");

					// 实现除数不能为零的异常捕获
					try{
					
					// An empty line is ignored: no evaluation, no toast and no history entry.
					if (!str01.equals("")) {

						AdvancedCalculator advance = new AdvancedCalculator();
						String result = advance.startCalculator(str01);
						// new BigDecimal parses the evaluator's text and throws
						// NumberFormatException if it is not a number, which the catch below
						// reports as a syntax error. stripTrailingZeros with toPlainString drops
						// zeros after the point without switching to exponent form, e.g. "2.500"
						// gives "2.5".
						BigDecimal big01 = new BigDecimal(result);
						result = big01.stripTrailingZeros().toPlainString();

						lastStripZeros stripZeros = new lastStripZeros();
						result = stripZeros.stripTrailingZeros(result);

						DecimalFormat decimalFormat = new DecimalFormat(
								"0.000000000000000000000000000000000000E0000");// 格式化设置
						String str03 = decimalFormat.format(Double
								.valueOf(result));
						System.out.println(str03);
						int a = str03.indexOf("E");
						String str04 = str03.substring(0, a);
						System.out.println("str04 = " + str04);
						BigDecimal stripNumber04 = new BigDecimal(str04);
						str04 = stripNumber04.stripTrailingZeros()
								.toPlainString();

						String str05 = str03.substring(a + 1, str03.length());
						System.out.println("str04 = " + str04);
						System.out.println("str05 = " + str05);
						int b = Integer.valueOf(str05);
						String result01 = "" + str04 + "E" + b + "";

						System.out.println("result = " + result);

						// Above 20 the result is rejected with a toast and the value is reset;
						// nothing is shown or logged, and pointedEqualsButton and the bracket
						// counts stay as they were.
						if (jie_cheng_max > 20) {
							CustomToast.showStringToast(MainActivity.this,
									"超出阶乘最大处理范围", Toast.LENGTH_SHORT);
							jie_cheng_max = 0;
						} else {
							jie_cheng_max = 0;
							int result_length = result.length();
							int result_length01 = result01.length();
							// The short scientific form replaces the plain one only when it is
							// shorter and the plain one has more than five characters:
							// "1000000000000" (13) becomes "1E12" (4), while "123456789" (9) stays
							// because "1.23456789E8" has 12.
							if (result_length > result_length01
									&& result_length > 5) {
								result = result01;
							}

							SharedPreferences accuracy_selected = getSharedPreferences(
									"data", MODE_PRIVATE);
							int accuracy = accuracy_selected.getInt(
									"calculate_accuracy", 0);

							// This counts the digits after the point plus one. For example,
							// "3.14159" gives 7 - 1 = 6. Without a point, indexOf returns -1 and
							// the count is length + 1, but an integer result skips rounding
							// below, also when its short scientific form holds a point.
							int accuracy_sj = result.length()
									- result.indexOf(".");
							// Rounding needs a real fraction (scale above 0) and accuracy_sj at
							// least the stored accuracy; it pads as well as rounds. With accuracy
							// 2, "0.5" gives "0.50" and "1.23456E-7" gives "0.00"; with the unset
							// accuracy 0, which means five places, "0.5" gives "0.50000".
							if (accuracy_sj >= accuracy
									&& big01.stripTrailingZeros().scale() > 0) {
								result = doubleSetTwoString(Double
										.valueOf(result));
							}

							// Anything still in exponent form is written back as plain digits, so
							// "1E12" is shown as "1000000000000"; the short form chosen above
							// therefore only affects the rounding test.
							if (result.contains("E")) {
								BigDecimal db = new BigDecimal(result);
								result = db.toPlainString();
							}

							// A non-empty judge on the evaluator replaces the typed expression as
							// the shown left side and as the note title; both branches set judge
							// back to "".
							if (!advance.judge.equals("")) {
								TextView textView019 = (TextView) MainActivity.this
										.findViewById(R.id.fourthView);

								// The result goes to the fourth view through the animation helper.
								// Line one is set to the expression, a newline and "=result", and
								// the helper then runs on line one with the result and on line two
								// with "expression=result"; line two's watcher turns an "=" into
								// "\n=" when its text has no newline.
								Util.addResultMoveInScreenAnimation(
										textView019, result);
								textView01.setText(advance.judge + "\n="
										+ result);
								Util.addjieShiTopMoveOutScreenAnimation(
										MainActivity.textView01, result);
								Util.addjieShiTopMoveOutScreenAnimation(
										textView02, advance.judge + "="
												+ result);

								// Each successful calculation is saved through DBAccess as a note
								// with the expression as title, the result as content and the
								// current time; the clear-history menu item deletes these notes
								// again.
								NoteVO note = new NoteVO();
								note.setNoteTitle(advance.judge);
								advance.judge = "";
								note.setNoteContent(result);
								note.setNoteDate(new Date());

								DBAccess access = new DBAccess(
										MainActivity.this);
								access.insertNote(note);

							} else {
								TextView textView019 = (TextView) MainActivity.this
										.findViewById(R.id.fourthView);

								Util.addResultMoveInScreenAnimation(
										textView019, result);
								textView01.setText(str06 + "\n=" + result);
								Util.addjieShiTopMoveOutScreenAnimation(
										MainActivity.textView01, result);
								Util.addjieShiTopMoveOutScreenAnimation(
										textView02, str06 + "=" + result);
								advance.judge = "";

								NoteVO note = new NoteVO();
								note.setNoteTitle(str06);
								note.setNoteContent(result);
								note.setNoteDate(new Date());

								DBAccess access = new DBAccess(
										MainActivity.this);
								access.insertNote(note);
							}

							// Line three takes line two's text from before this press, so the two
							// latest calculations stay visible.
							textView03.setText(str02);

							// The decimal flag now follows the result text, so a point key reached
							// with pointedEqualsButton already cleared, e.g. after "!", does not
							// add a second point.
							numControlPoint = 0;

							if (result.contains(".")) {
								numControlPoint = 1;
							}

							// Marks that a result is showing, so the next digit, zero, point or
							// "(" starts a new line; the bracket counts restart at zero to match.
							pointedEqualsButton = 1;
							numQian = 0;
							numHou = 0;

							SharedPreferences calculate_history = getSharedPreferences(
									"data", MODE_PRIVATE);
							// The history preference is a single string with one entry per line.
							// The entry is whatever line two holds once the animation helpers have
							// run, added after a "\n" unless the history is still empty.
							String cal_history = calculate_history.getString(
									CAL_HISTORY, "");
							if (cal_history.equals("")) {
								cal_history = cal_history
										+ textView02.getText().toString();
							} else {
								cal_history = cal_history
										+ "\n"
										+ textView02.getText().toString();
							}
							editor.putString(CAL_HISTORY, cal_history);
							editor.commit();

						}

					}

				} catch (Exception e){
					// Every exception in the try block lands here. Sum.expCatch equal to 1 picks
					// the division-by-zero toast and is put back to 0 so a later failure is not
					// reported the same way; any other failure shows the syntax-error toast. This
					// class only reads and resets that flag, and no state other than line three
					// changes.
					if(Sum.expCatch==1){
						CustomToast.showStringToast(MainActivity.this, "除数不能为零",
								Toast.LENGTH_SHORT);
						textView03.setText(str02);
						Sum.expCatch=0;
					}else{
						CustomToast.showStringToast(MainActivity.this, "语法错误",
								Toast.LENGTH_SHORT);
						textView03.setText(str02);
					}
					
					
				}

				}

			}
		});

		// 简洁版等号按钮
		buttonEquals = (Button) findViewById(R.id.buttonEquals);
		buttonEquals.setOnClickListener(new OnClickListener() {
			// Same flow as the advanced equals handler except that it does not look at
			// jie_cheng_max.
			public void onClick(View v) {
				vibrateAndSound();
				String str02 = textView02.getText().toString();
				str01 = textView01.getText().toString();
				String str06 = str01;
				if (numQian != numHou) {
					CustomToast.showStringToast(MainActivity.this, "语法错误",
							Toast.LENGTH_SHORT);
				} else {

					// Same literal sign mapping as in the advanced handler; the watcher on line
					// two maps * and / back for display.
					str01 = str01.replaceAll("×", "*");
					str01 = str01.replaceAll("÷", "/");

					// 实现除数不能为零的异常捕获
					try{
					
					if (!str01.equals("")) {

						AdvancedCalculator advance = new AdvancedCalculator();
						String result = advance.startCalculator(str01);
						BigDecimal big01 = new BigDecimal(result);
						result = big01.stripTrailingZeros().toPlainString();

						lastStripZeros stripZeros = new lastStripZeros();
						result = stripZeros.stripTrailingZeros(result);

						DecimalFormat decimalFormat = new DecimalFormat(
								"0.000000000000000000000000000000000000E0000");// 格式化设置
						String str03 = decimalFormat.format(Double
								.valueOf(result));
						System.out.println(str03);
						int a = str03.indexOf("E");
						String str04 = str03.substring(0, a);
						System.out.println("str04 = " + str04);
						BigDecimal stripNumber04 = new BigDecimal(str04);
						str04 = stripNumber04.stripTrailingZeros()
								.toPlainString();

						String str05 = str03.substring(a + 1, str03.length());
						System.out.println("str04 = " + str04);
						System.out.println("str05 = " + str05);
						int b = Integer.valueOf(str05);
						String result01 = "" + str04 + "E" + b + "";

						System.out.println("result = " + result);

						int result_length = result.length();
						int result_length01 = result01.length();
						// With "0.000000123456" (14 characters) the short form "1.23456E-7" (10)
						// wins, while results of five characters or fewer, like "12345", always
						// keep the plain form.
						if (result_length > result_length01
								&& result_length > 5) {
							result = result01;
						}

						SharedPreferences accuracy_selected = getSharedPreferences(
								"data", MODE_PRIVATE);
						int accuracy = accuracy_selected.getInt(
								"calculate_accuracy", 0);

						// This counts the digits after the point plus one. For example, "3.14159"
						// gives 7 - 1 = 6. The second test keeps an integer result from being
						// rounded, also when its short scientific form holds a point.
						int accuracy_sj = result.length()
								- result.indexOf(".");
						if (accuracy_sj >= accuracy
								&& big01.stripTrailingZeros().scale() > 0) {
							// doubleSetTwoString goes through a double, so the digits it keeps are
							// those of the double nearest the result.
							result = doubleSetTwoString(Double.valueOf(result));
						}

						if (result.contains("E")) {
							BigDecimal db = new BigDecimal(result);
							result = db.toPlainString();
						}

						if (!advance.judge.equals("")) {
							TextView textView019 = (TextView) MainActivity.this
									.findViewById(R.id.fourthView);

							Util.addResultMoveInScreenAnimation(textView019,
									result);
							textView01.setText(advance.judge + "\n=" + result);
							Util.addjieShiTopMoveOutScreenAnimation(
									MainActivity.textView01, result);
							Util.addjieShiTopMoveOutScreenAnimation(
									textView02, advance.judge + "=" + result);

							NoteVO note = new NoteVO();
							note.setNoteTitle(advance.judge);
							advance.judge = "";
							note.setNoteContent(result);
							note.setNoteDate(new Date());

							DBAccess access = new DBAccess(MainActivity.this);
							access.insertNote(note);

						} else {
							TextView textView019 = (TextView) MainActivity.this
									.findViewById(R.id.fourthView);

							Util.addResultMoveInScreenAnimation(textView019,
									result);
							textView01.setText(str06 + "\n=" + result);
							Util.addjieShiTopMoveOutScreenAnimation(
									MainActivity.textView01, result);
							Util.addjieShiTopMoveOutScreenAnimation(textView02,
									str06 + "=" + result);
							advance.judge = "";

							NoteVO note = new NoteVO();
							note.setNoteTitle(str06);
							note.setNoteContent(result);
							note.setNoteDate(new Date());

							DBAccess access = new DBAccess(MainActivity.this);
							access.insertNote(note);
						}

						textView03.setText(str02);

						numControlPoint = 0;

						if (result.contains(".")) {
							numControlPoint = 1;
						}

						pointedEqualsButton = 1;
						numQian = 0;
						numHou = 0;

						SharedPreferences calculate_history = getSharedPreferences(
								"data", MODE_PRIVATE);
						String cal_history = calculate_history.getString(
								CAL_HISTORY, "");
						if (cal_history.equals("")) {
							cal_history = cal_history
									+ textView02.getText().toString();
						} else {
							cal_history = cal_history + "\n"
									+ textView02.getText().toString();
						}
						editor.putString(CAL_HISTORY, cal_history);
						editor.commit();

					}

				} catch (Exception e) {
					// Same failure handling as the advanced equals key: the flag on Sum chooses
					// between the two toasts and is reset after use.
					if (Sum.expCatch == 1) {
						CustomToast.showStringToast(MainActivity.this, "除数不能为零",
								Toast.LENGTH_SHORT);
						textView03.setText(str02);
						Sum.expCatch=0;
					} else {
						CustomToast.showStringToast(MainActivity.this, "语法错误",
								Toast.LENGTH_SHORT);
						textView03.setText(str02);
					}
				}
				}
			}
		});

		// 高级版清除按钮
		buttonClear_advanced = (Button) findViewById(R.id.buttonClear_advanced);
		buttonClear_advanced.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each press clears one level. A non-empty line one is emptied and its decimal
				// flag reset; an empty line one clears line two, and line three too when line two
				// was already empty. The bracket counts are reset on every press, which keeps them
				// matching an emptied line one.
				vibrateAndSound();
				String str01 = textView01.getText().toString();
				String str02 = textView02.getText().toString();
				String str03 = textView03.getText().toString();

				numQian = 0;
				numHou = 0;
				// 第一行为空时清空第二行，第二行也为空时再清空第三行
				if (str01.equals("")) {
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

		// 简洁版清除按钮
		buttonClear = (Button) findViewById(R.id.buttonClear);
		buttonClear.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Same behaviour as the advanced clear key.
				vibrateAndSound();
				String str01 = textView01.getText().toString();
				String str02 = textView02.getText().toString();
				String str03 = textView03.getText().toString();

				numQian = 0;
				numHou = 0;
				// 第一行为空时清空第二行，第二行也为空时再清空第三行
				if (str01.equals("")) {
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

		// 高级版返回按钮
		buttonBack_advanced = (ImageButton) findViewById(R.id.buttonBack_advanced);
		buttonBack_advanced.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Removes one character and undoes its bookkeeping: a removed "(" or ")" lowers
				// the matching count, and a removed "." clears the decimal flag. Only the last
				// character goes, so deleting "sin(" takes four presses and only the first lowers
				// numQian. Removing a digit after a point leaves the flag set, as the point is
				// still there.
				vibrateAndSound();
				str01 = textView01.getText().toString();
				if (!str01.equals("")) {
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

		// 简洁版返回按钮
		buttonBack = (ImageButton) findViewById(R.id.buttonBack);
		buttonBack.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Same behaviour as the advanced back key.
				vibrateAndSound();
				str01 = textView01.getText().toString();
				if (!str01.equals("")) {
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

		// 高级版前阔号按钮
		buttonQian_advanced = (Button) findViewById(R.id.buttonQian_advanced);
		buttonQian_advanced.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				vibrateAndSound();
				// After a result the line becomes "(" and the counts restart at 1 and 0.
				if ((pointedEqualsButton == 1)) {

					pointedEqualsButton = 0;
					textView01.setText("(");
					numControlPoint = 0;
					numQian = 1;
					numHou = 0;
				} else {

					str01 = textView01.getText().toString();
					// After a digit an implicit "×" comes first, e.g. "3" gives "3×(", and after
					// "." nothing is added. After ")" the bracket gets a "×" in front while
					// numQian is at least numHou, so "(1+2)" gives "(1+2)×("; any other ending,
					// including an operator or an empty line, takes a plain "(".
					if (str01.endsWith("0") || str01.endsWith("1")
							|| str01.endsWith("2") || str01.endsWith("3")
							|| str01.endsWith("4") || str01.endsWith("5")
							|| str01.endsWith("6") || str01.endsWith("7")
							|| str01.endsWith("8") || str01.endsWith("9")) {
						str01 = str01 + "×" + "(";
						textView01.setText(str01);
						numQian++;
						numControlPoint = 0;
					} else if (str01.endsWith(".")) {
						// 以小数点结尾时不添加括号
					} else if (!str01.endsWith(")")) {

						str01 = str01 + "(";
						textView01.setText(str01);
						numQian++;
						numControlPoint = 0;
					} else {
						if (numQian == numHou) {
							str01 = str01 + "×" + "(";
							textView01.setText(str01);
							numQian++;
							numControlPoint = 0;
						} else if (numQian > numHou) {
							str01 = str01 + "×" + "(";
							textView01.setText(str01);
							numQian++;
							numControlPoint = 0;
						} else {
							str01 = str01 + "(";
							textView01.setText(str01);
							numQian++;
							numControlPoint = 0;
						}
					}
				}

			}
		});

		// 简洁版前阔号按钮
		buttonQian = (Button) findViewById(R.id.buttonQian);
		buttonQian.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Same rules as the advanced open-bracket key.
				vibrateAndSound();
				if ((pointedEqualsButton == 1)) {

					pointedEqualsButton = 0;
					textView01.setText("(");
					numControlPoint = 0;
					numQian = 1;
					numHou = 0;
				} else {

					str01 = textView01.getText().toString();
					if (str01.endsWith("0") || str01.endsWith("1")
							|| str01.endsWith("2") || str01.endsWith("3")
							|| str01.endsWith("4") || str01.endsWith("5")
							|| str01.endsWith("6") || str01.endsWith("7")
							|| str01.endsWith("8") || str01.endsWith("9")) {
						str01 = str01 + "×" + "(";
						textView01.setText(str01);
						numQian++;
						numControlPoint = 0;
					} else if (str01.endsWith(".")) {
						// 以小数点结尾时不添加括号
					} else if (!str01.endsWith(")")) {

						str01 = str01 + "(";
						textView01.setText(str01);
						numQian++;
						numControlPoint = 0;
					} else {
						if (numQian == numHou) {
							str01 = str01 + "×" + "(";
							textView01.setText(str01);
							numQian++;
							numControlPoint = 0;
						} else if (numQian > numHou) {
							str01 = str01 + "×" + "(";
							textView01.setText(str01);
							numQian++;
							numControlPoint = 0;
						} else {
							str01 = str01 + "(";
							textView01.setText(str01);
							numQian++;
							numControlPoint = 0;
						}
					}
				}
			}
		});

		// 高级版后阔号的按钮
		buttonHou_advanced = (Button) findViewById(R.id.buttonHou_advanced);
		buttonHou_advanced.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				vibrateAndSound();
				str01 = textView01.getText().toString();
				// A ")" is added only after an operand, not after an operator, "." or "(", and
				// only while the counts differ; "(2+3" becomes "(2+3)" with numHou 1, and a
				// further ")" is then refused because the counts are equal.
				if (!str01.endsWith("+") && !str01.endsWith("-")
						&& !str01.endsWith("×") && !str01.endsWith("÷")
						&& !str01.endsWith(".") && !str01.endsWith("(")) {
					if (numQian != numHou) {
						str01 = str01 + ")";
						textView01.setText(str01);
						numHou++;
						numControlPoint = 0;
					}
				}
			}
		});

		// 简洁版后阔号的按钮
		buttonHou = (Button) findViewById(R.id.buttonHou);
		buttonHou.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Same rules as the advanced close-bracket key.
				vibrateAndSound();
				str01 = textView01.getText().toString();
				if (!str01.endsWith("+") && !str01.endsWith("-")
						&& !str01.endsWith("×") && !str01.endsWith("÷")
						&& !str01.endsWith(".") && !str01.endsWith("(")) {
					if (numQian != numHou) {
						str01 = str01 + ")";
						textView01.setText(str01);
						numHou++;
						numControlPoint = 0;
					}
				}
			}
		});

		button_jiecheng = (Button) findViewById(R.id.button_jiecheng);
		button_jiecheng.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				vibrateAndSound();
				// On an empty line this shows an input-error toast and sets pointedEqualsButton,
				// so the next digit replaces the line. Otherwise "!" is appended to whatever
				// precedes it, e.g. "5" gives "5!", and the line is kept even right after a
				// result.
				if (textView01.getText().toString().equals("")) {
					pointedEqualsButton = 1;
					CustomToast.showStringToast(MainActivity.this, "错误输入",
							Toast.LENGTH_SHORT);
					pointedEqualsButton = 1;
				} else {
					pointedEqualsButton = 0;
					textView01.append("!");
				}
			}
		});

		button_pai = (Button) findViewById(R.id.button_pai);
		button_pai.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// After a result the line is cleared first, so π starts a new expression. A
				// preceding digit or ")" gets an implicit "×", e.g. "2" gives "2×π"; any other
				// ending, an operator included, gets "π" appended.
				vibrateAndSound();
				if (pointedEqualsButton == 1) {
					textView01.setText("");
				}
				String str01 = textView01.getText().toString();

				if (str01.endsWith(")") || str01.endsWith("0")
						|| str01.endsWith("1") || str01.endsWith("2")
						|| str01.endsWith("3") || str01.endsWith("4")
						|| str01.endsWith("5") || str01.endsWith("6")
						|| str01.endsWith("7") || str01.endsWith("8")
						|| str01.endsWith("9")) {
					str01 = str01 + "×" + "π";
					textView01.setText(str01);
					pointedEqualsButton = 0;
				} else {
					pointedEqualsButton = 0;
					textView01.append("π");
				}

			}
		});

		button_zhi_shu_e = (Button) findViewById(R.id.button_zhi_shu_e);
		button_zhi_shu_e.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same rule as π with the letter "e", e.g. "(1+1)" gives "(1+1)×e".
				vibrateAndSound();
				if (pointedEqualsButton == 1) {
					textView01.setText("");
				}
				String str01 = textView01.getText().toString();

				if (str01.endsWith(")") || str01.endsWith("0")
						|| str01.endsWith("1") || str01.endsWith("2")
						|| str01.endsWith("3") || str01.endsWith("4")
						|| str01.endsWith("5") || str01.endsWith("6")
						|| str01.endsWith("7") || str01.endsWith("8")
						|| str01.endsWith("9")) {
					str01 = str01 + "×" + "e";
					textView01.setText(str01);
					pointedEqualsButton = 0;
				} else {
					pointedEqualsButton = 0;
					textView01.append("e");
				}

			}
		});

		button_sin = (Button) findViewById(R.id.button_sin);
		button_sin.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Function keys follow the π rule but append the name with an open bracket, so
				// numQian goes up by one and the bracket has to be closed before "=" is accepted,
				// e.g. "2" gives "2×sin(" with numQian 1.
				vibrateAndSound();
				if (pointedEqualsButton == 1) {
					textView01.setText("");
				}
				String str01 = textView01.getText().toString();

				if (str01.endsWith(")") || str01.endsWith("0")
						|| str01.endsWith("1") || str01.endsWith("2")
						|| str01.endsWith("3") || str01.endsWith("4")
						|| str01.endsWith("5") || str01.endsWith("6")
						|| str01.endsWith("7") || str01.endsWith("8")
						|| str01.endsWith("9")) {
					str01 = str01 + "×" + "sin(";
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

		button_cos = (Button) findViewById(R.id.button_cos);
		button_cos.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// cos, tan, log and ln repeat the sin handler with only the inserted name changed.
				vibrateAndSound();
				if (pointedEqualsButton == 1) {
					textView01.setText("");
				}
				String str01 = textView01.getText().toString();

				if (str01.endsWith(")") || str01.endsWith("0")
						|| str01.endsWith("1") || str01.endsWith("2")
						|| str01.endsWith("3") || str01.endsWith("4")
						|| str01.endsWith("5") || str01.endsWith("6")
						|| str01.endsWith("7") || str01.endsWith("8")
						|| str01.endsWith("9")) {
					str01 = str01 + "×" + "cos(";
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

		button_tan = (Button) findViewById(R.id.button_tan);
		button_tan.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				vibrateAndSound();
				if (pointedEqualsButton == 1) {
					textView01.setText("");
				}
				String str01 = textView01.getText().toString();

				if (str01.endsWith(")") || str01.endsWith("0")
						|| str01.endsWith("1") || str01.endsWith("2")
						|| str01.endsWith("3") || str01.endsWith("4")
						|| str01.endsWith("5") || str01.endsWith("6")
						|| str01.endsWith("7") || str01.endsWith("8")
						|| str01.endsWith("9")) {
					str01 = str01 + "×" + "tan(";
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

		button_log = (Button) findViewById(R.id.button_log);
		button_log.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				vibrateAndSound();
				if (pointedEqualsButton == 1) {
					textView01.setText("");
				}
				String str01 = textView01.getText().toString();

				if (str01.endsWith(")") || str01.endsWith("0")
						|| str01.endsWith("1") || str01.endsWith("2")
						|| str01.endsWith("3") || str01.endsWith("4")
						|| str01.endsWith("5") || str01.endsWith("6")
						|| str01.endsWith("7") || str01.endsWith("8")
						|| str01.endsWith("9")) {
					str01 = str01 + "×" + "log(";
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
		button_ln = (Button) findViewById(R.id.button_ln);
		button_ln.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// As with the other function keys, only the "(" of "ln(" counts as a bracket,
				// which is why the back key lowers numQian only once.
				vibrateAndSound();
				if (pointedEqualsButton == 1) {
					textView01.setText("");
				}
				String str01 = textView01.getText().toString();

				if (str01.endsWith(")") || str01.endsWith("0")
						|| str01.endsWith("1") || str01.endsWith("2")
						|| str01.endsWith("3") || str01.endsWith("4")
						|| str01.endsWith("5") || str01.endsWith("6")
						|| str01.endsWith("7") || str01.endsWith("8")
						|| str01.endsWith("9")) {
					str01 = str01 + "×" + "ln(";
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

		button_x_de_y_ci_fang = (ImageButton) findViewById(R.id.button_x_de_Y_ci_fang);
		button_x_de_y_ci_fang.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Appends a full-width caret and "(" to any non-empty line and counts the bracket,
				// so "2", then 3 and ")" gives "2＾(3)"; an empty line gets the input-error toast.
				// Here the line is not cleared after a result and no "×" is inserted.
				vibrateAndSound();
				if (textView01.getText().toString().equals("")) {
					pointedEqualsButton = 1;
					CustomToast.showStringToast(MainActivity.this, "错误输入",
							Toast.LENGTH_SHORT);
					pointedEqualsButton = 1;
				} else {
					pointedEqualsButton = 0;
					textView01.append("＾" + "(");
					numQian++;
				}

			}
		});

		button_x_kai_y_ci_fang = (ImageButton) findViewById(R.id.button_x_kai_y_ci_fang);
		button_x_kai_y_ci_fang.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Writes "＾(1÷", so "8", then 3 and ")" gives "8＾(1÷3)", an exponent of one over
				// the degree typed next; the one open bracket is counted so "=" waits for it to be
				// closed.
				vibrateAndSound();
				if (textView01.getText().toString().equals("")) {
					pointedEqualsButton = 1;
					CustomToast.showStringToast(MainActivity.this, "错误输入",
							Toast.LENGTH_SHORT);
					pointedEqualsButton = 1;
				} else {
					pointedEqualsButton = 0;
					textView01.append("＾" + "(" + "1" + "÷");
					numQian++;
				}
			}
		});

		// Recolours line one on each change. afterTextChanged calls setText on the same view,
		// which runs this watcher again; beforeTextChanged then records the current text, so that
		// second pass finds nothing changed and stops.
		firstView_watcher = new TextWatcher() {
			// Text of the view just before the latest change; the int parameter of onTextChanged
			// has the same name but is unrelated.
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
				System.out
						.println("张三张三张三张三张三张三张三张三999999999999999999999---------- ");
				// Any exception while colouring is caught and ignored, and the text stays as it
				// was set.
				try {

					String str = s.toString();

					if (!str.equals(before)) {
						SpannableString spanString = new SpannableString(str);
						// Each character that containsSign accepts is coloured green. An "="
						// starts a span in blue03 to the end when no newline follows it, or in
						// ltgray up to the next newline; in "1+2\n=3" the "+" is green and "=3" is
						// blue03.
						for (int i = 0; i < str.length(); i++) {
							String strMiddle = str.substring(i, i + 1);

							System.out
									.println("张三张三张三张三张三张三张三张三---------- "
											+ i);
							if (MainActivity.this.containsSign(strMiddle)) {
								ForegroundColorSpan span = new ForegroundColorSpan(
										getResources().getColor(
												R.color.green));
								spanString.setSpan(span, i, i + 1,
										Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
							}

							if (strMiddle.equals("=")) {
								int n = str.indexOf("\n", i);
								System.out
										.println("张三张三三张三张三张三nnnnnnnnnnnnn---------- "
												+ n);
								if (n == -1) {
									ForegroundColorSpan span = new ForegroundColorSpan(
											getResources().getColor(
													R.color.blue03));
									spanString.setSpan(span, i, str.length(),
											Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
								} else {
									ForegroundColorSpan span = new ForegroundColorSpan(
											getResources().getColor(
													R.color.ltgray));
									spanString.setSpan(span, i, n,
											Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
								}

							}

						}
						textView01.setText(spanString);
					}

				} catch (Exception e) {

				}

			}

		};

		textView01.addTextChangedListener(firstView_watcher);

		// Line two uses the same guard against re-entry but rewrites the text before colouring.
		// Since setText installs changed text, the watcher runs again; that pass finds a newline
		// and no ASCII signs, sets identical text, and the third call stops.
		secondView_watcher = new TextWatcher() {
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
				System.out
						.println("张三张三张三张三张三张三张三张三999999999999999999999---------- ");
				try {

					String str = s.toString();

					if (!str.equals(before)) {

						// When the text has no line break every "=" gets one in front, and the
						// sign mapping below follows, e.g. "2*3=6" becomes "2×3\n=6".
						if (!str.contains("\n")) {
							str = str.replace("=", "\n=");
						}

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
							System.out
									.println("张三张三张三张三888888888888888888888---------- "
											+ i);
							// Colouring then follows the same rules as on line one.
							if (MainActivity.this.containsSign(strMiddle)) {
								ForegroundColorSpan span = new ForegroundColorSpan(
										getResources().getColor(
												R.drawable.green));
								spanString.setSpan(span, i, i + 1,
										Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
							}
							if (strMiddle.equals("=")) {
								int n = str.indexOf("\n", i);
								System.out
										.println("张三张三三张三张三张三nnnnnnnnnnnnn---------- "
												+ n);
								if (n == -1) {
									ForegroundColorSpan span = new ForegroundColorSpan(
											getResources().getColor(
													R.drawable.blue03));
									spanString.setSpan(span, i, str.length(),
											Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
								} else {
									ForegroundColorSpan span = new ForegroundColorSpan(
											getResources().getColor(
													R.drawable.ltgray));
									spanString.setSpan(span, i, n,
											Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
								}
							}

						}
						textView02.setText(spanString);
					}

				} catch (Exception e) {
					System.out
							.println("出现问题了出现问题了出现问题了出现问题了出现问题了出现问题了出现问题了出现问题了出现问题了出现问题了");
				}

			}

		};

		textView02.addTextChangedListener(secondView_watcher);
	}

	/**
	 * Rounds half up to two places through new BigDecimal(double), which sees the exact binary
	 * value, so 2.675, stored just below that, rounds to 2.67.
	 */
	public double doubleSetTwo(double middle) {
		double f = middle;
		BigDecimal b = new BigDecimal(f);
		double f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
		return f1;
	}

	/**
	 * This formats a number with the stored accuracy from the "data" preferences. Accuracy values
	 * 1 to 16 select that many decimal places. Grouping is off, so the result can be calculated
	 * on: 12345.6 with accuracy 2 becomes "12345.60".
	 */
	public String doubleSetTwoString(double middle) {
		double f = middle;

		SharedPreferences accuracy_selected = getSharedPreferences("data",
				MODE_PRIVATE);
		// An unset accuracy reads as 0, which uses the same five places as case 5; a stored value
		// outside 0 to 16 matches no case.
		int accuracy = accuracy_selected.getInt("calculate_accuracy", 0);
		System.out.println("计算精度 accuracy -------  =" + accuracy);

		DecimalFormat decimalFormat = null;

		switch (accuracy) {
		case 0:
			decimalFormat = new DecimalFormat("#,##0.00000");
			break;
		case 1:
			decimalFormat = new DecimalFormat("#,##0.0");
			break;
		case 2:
			decimalFormat = new DecimalFormat("#,##0.00");
			break;
		case 3:
			decimalFormat = new DecimalFormat("#,##0.000");
			break;
		case 4:
			decimalFormat = new DecimalFormat("#,##0.0000");
			break;
		case 5:
			decimalFormat = new DecimalFormat("#,##0.00000");
			break;
		case 6:
			decimalFormat = new DecimalFormat("#,##0.000000");
			break;
		case 7:
			decimalFormat = new DecimalFormat("#,##0.0000000");
			break;
		case 8:
			decimalFormat = new DecimalFormat("#,##0.00000000");
			break;
		case 9:
			decimalFormat = new DecimalFormat("#,##0.000000000");
			break;
		case 10:
			decimalFormat = new DecimalFormat("#,##0.0000000000");
			break;
		case 11:
			decimalFormat = new DecimalFormat("#,##0.00000000000");
			break;
		case 12:
			decimalFormat = new DecimalFormat("#,##0.000000000000");
			break;
		case 13:
			decimalFormat = new DecimalFormat("#,##0.0000000000000");
			break;
		case 14:
			decimalFormat = new DecimalFormat("#,##0.00000000000000");
			break;
		case 15:
			decimalFormat = new DecimalFormat("#,##0.000000000000000");
			break;
		case 16:
			decimalFormat = new DecimalFormat("#,##0.0000000000000000");
			break;
		}

		decimalFormat.setGroupingUsed(false);
		return decimalFormat.format(f) + "";
	}

	// 实现判断字符串中是否包含 运算符
	public boolean containsSign(String str) {
		// Called on single characters by the watchers; the accepted signs are +, -, / and ×.
		return (str.contains("+") || str.contains("-") || str.contains("/") || str
				.contains("×"));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent = new Intent();
		// menu01 opens settings and menu02 the history with a left push transition; every item,
		// handled or not, then goes on to the superclass, whose answer is returned.
		switch (item.getItemId()) {
		case R.id.menu01:
			intent.setClass(MainActivity.this, Settings.class);
			startActivity(intent);
			break;

		case R.id.menu02:
			intent.setClass(MainActivity.this, calculateHistory.class);
			startActivity(intent);
			this.overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out);
			break;

		// This clears all stored history: the string in the preferences and the saved results.
		case R.id.menu04:
			editor.putString(CAL_HISTORY, "");
			editor.commit();
			DBAccess access = new DBAccess(this);
			for (NoteVO note : access.findAllNote()) {
				access.deleteNote(note);
			}
			break;

		}

		return super.onOptionsItemSelected(item);
	}

	public void vibrateAndSound() {
		// Feedback for each key press, chosen by the "vibratemode" preference: 1 vibrates for 30
		// ms, 2 plays the click sound, and 0 or any other value does nothing. The preference is
		// read on every press, so a change in settings takes effect at once.
		SharedPreferences vibratemode_selected = getSharedPreferences("data",
				MODE_PRIVATE);
		int vibrate_mode = vibratemode_selected.getInt("vibratemode", 0);
		if (vibrate_mode == 1) {
			mVibrator01 = (Vibrator) getApplication().getSystemService(
					Service.VIBRATOR_SERVICE);
			mVibrator01.vibrate(30);
		} else if (vibrate_mode == 2) {

			// 初始化MediaPlayer
			if (mMediaPlayer != null) {
				if (mMediaPlayer.isPlaying()) {
					mMediaPlayer.stop();
				}
				mMediaPlayer.release();
				mMediaPlayer = null;
			}
			// MediaPlayer.create returns a prepared player, so start can follow directly.
			mMediaPlayer = MediaPlayer.create(this, R.raw.click);

			mMediaPlayer.start();

		}
	}

	// The last click's player is released with the screen.
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mMediaPlayer != null) {
			mMediaPlayer.release();
		}
	}

	class Button01Listener implements OnClickListener {

		public void onClick(View v) {

		}

	}

}
