/*
 * Builds a loan repayment screen with three input panels, sy, gjj and zh, where zh takes both an
 * sy and a gjj amount; three tab buttons switch between the panels through a Handler. Text
 * watchers keep each amount field an integer from 1 to 1000, and each year field as digits plus a
 * trailing "年" of at most 30, which also drives a period label at 12 periods per year. Rates come
 * from a preset list or a custom-rate dialog and always land in a label ending in "%". Each
 * calculate button re-reads its panel's fields, writes the amount, rate and term as text into
 * static strings, and opens HuanKuanMxingxi with an empty intent. calculator() turns the same kind
 * of inputs into per-period schedules and interest totals, kept in static lists and strings; these
 * statics and mode_hk are the state the steps share.
 */
package com.example.baidu.fangdai;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.example.mali.calculaoor.MyDialog;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All listeners are wired inside onCreate. The view fields hold those lookups so that the
 * anonymous listeners, the Handler and handSetLiLvZhi can read and write the same widgets after
 * onCreate returns.
 */
public class MainActivity extends Activity {
	
	/**
	 * Root layout looked up from R.id.rl. Its only use here is to be passed to UtilAd in onResume.
	 */
	LinearLayout container;
	ImageButton go_helper;
	ImageButton bt_about_us;
	/**
	 * Only one of these three panels is visible at a time, chosen by the Handler. The other two
	 * are set INVISIBLE rather than GONE, so they keep their layout space.
	 */
	LinearLayout shangye_layout;
	LinearLayout gongjijin_layout;
	LinearLayout zuhe_layout;
	/**
	 * Tab buttons. Each click posts its code to the Handler and then re-reads the repayment mode
	 * from its own panel's radio group.
	 */
	Button business_loan;
	Button provident_fund_loans;
	Button loan_portfolio;
	Button gjj_calculator;//公积金计算器
	Button sy_calculator;//商业计算器
	Button zh_calculator;//组合计算器
	
	/**
	 * Tapping this selector skips the preset list and opens the custom-rate dialog directly with
	 * target 2. The chosen value is written into gjj_lilvzhi, not into this view.
	 */
	TextView gjj_lilvselector;//公积金利率选择器
	EditText gjj_anjieje;//公积金 按揭金额
	/**
	 * Rate label read by the gjj calculate button. Its text must end in "%", because the button
	 * drops the last character before parsing.
	 */
	TextView gjj_lilvzhi;//公积金 利率值
	/**
	 * The year watcher keeps this field as digits followed by "年". The calculate button removes
	 * that last character to get the year count.
	 */
	EditText gjj_daikuanns;//公积金 贷款年数
	/**
	 * Period label at 12 per year, e.g. "240期" for 20 years, rewritten by the year watcher on
	 * every edit.
	 */
	TextView gjj_daikuanqs;//公积金 贷款期数
	RadioGroup gjj_group;//公积金 还款方式
	/**
	 * Preset-list selector for the sy rate. Picking the last list item opens the custom-rate
	 * dialog with target 1 instead of setting a fixed rate.
	 */
	TextView sy_lilvselector;//商业 利率选择器
	EditText sy_anjieje;//商业 按揭金额
	/**
	 * The sy calculate button parses this label, not lilv_sy. Whatever text ends up here is the
	 * rate that is used.
	 */
	TextView sy_lilvzhi;//商业 利率值
	EditText sy_daikuanns;//商业 贷款年数
	TextView sy_daikuanqs;//商业 贷款期数
	RadioGroup sy_group;//商业 还款方式
	
	/**
	 * Works like sy_lilvselector but writes into zh_lilvzhi_sy, and its custom entry uses dialog
	 * target 3. zh_gjj_lilvselector goes straight to the dialog with target 4.
	 */
	TextView zh_lilvselector;//组合 商业 利率选择器
	TextView zh_gjj_lilvselector;//组合  公积金  利率选择器
	/**
	 * Amounts for the zh panel, each capped at 1000 by its own watcher. The zh button needs both
	 * to parse, or it shows the amount message.
	 */
	EditText zh_daikuan_sy;//商业贷款金额
	EditText zh_daikuan_gjj;//公积金贷款金额
	TextView zh_daikuanqs;//贷款期数
	EditText zh_daikuanns;//贷款年数
	TextView zh_lilvzhi_sy;//商业 利率值
	TextView zh_lilvzhi_gjj;//公积金  利率值
	RadioGroup zh_group;//组合 还款方式
	
	//公积金贷款参数
	static double lilv_gjj=0;
	/**
	 * daikuan_gjj is the gjj amount the last calculate button used. lilv_gjj, just above, is 0 at
	 * start and after an sy calculation, and becomes 3.25 after a gjj or zh tab click; the gjj
	 * button refuses to run while it is 0.
	 */
	static int daikuan_gjj=0;
	/**
	 * Display strings built by the calculate buttons. Amount strings hold the input times 10000
	 * (input 50 gives "500000"), rate strings add "%", and term strings read like "20(年)240(期)".
	 * The loan kind not in use gets "" or "0"; the lixi strings are filled only by calculator().
	 */
	static String lixi_string_gjj=null,daikuan_string_gjj=null,lilv_string_gjj=null,qishu_string_gjj=null;
	//商业贷款参数
	static String lixi_string_sy=null,daikuan_string_sy=null,lilv_string_sy=null,qishu_string_sy=null;
	/**
	 * Term in years shared by all three panels. Each calculate button overwrites it from its own
	 * year field after dropping the trailing "年".
	 */
	static int nianshu_dk=0;//贷款年数
	/**
	 * The preset list also sets this directly. The calculate buttons still re-parse the rate
	 * label, so the label value is the one that counts.
	 */
	static double lilv_sy=0;
	static int daikuan_sy=0;
	//还款方式参数
	static int mode_hk=0;//0代表等额本息  1代表等额本金
	//组合贷款参数
	static String lixi_string_zong=null,daikuan_string_zong=null;
	
	//计算结果存储
	static List<Map<String, Object>> listItems_zong=null;
	/**
	 * Schedules built by calculator(): one map per period with keys qishu, benqihuankuan,
	 * benqinbenjin, benqilixi and benqishengyu, all holding formatted strings. For a single loan,
	 * listItems_zong ends up as the same list object as the filled one, and the other list stays
	 * null.
	 */
	static List<Map<String, Object>> listItems_sy=null;
	static List<Map<String, Object>> listItems_gjj=null;

	//用于在输入检查中跳转到异常处理
	protected static final Exception Exception = null;

	/**
	 * The current custom-rate dialog. Each handSetLiLvZhi call replaces it, and the confirm and
	 * cancel listeners dismiss whichever instance this field holds when they run.
	 */
	MyDialog dialog2 = null;
	/**
	 * Preset labels for the sy and zh rate selectors. Positions 0 to 3 map to fixed rates in the
	 * click handlers, and position 4 opens the custom dialog.
	 */
	private final CharSequence[] items = {"16年1月1日利率(7折)", "16年1月1日利率(85折)", "16年1月1日基准利率","16年1月1日利率(1.1倍)",
			"自己输入利率值"}; 
	/**
	 * Each watcher names its target field inside its own body, so one instance cannot be reused on
	 * a different field. Each also keeps its own before-text snapshot.
	 */
	private TextWatcher sy_watcher_anjieje;//商业按揭金额
	private TextWatcher sy_watcher_ns;//商业贷款年数
	private TextWatcher gjj_watcher_anjieje;//公积金按揭金额
	private TextWatcher gjj_watcher_ns;//公积金贷款年数
	private TextWatcher zh_watcher_anjieje_sy;//组合商业按揭金额
	private TextWatcher zh_watcher_anjieje_gjj;//组合公积金按揭金额
	private TextWatcher zh_watcher_ns;//组合贷款年数
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or Android throws, so this call
		// and the fullscreen flags come before the layout is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		        WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main_fangdai);
		
		container=(LinearLayout) findViewById(R.id.rl);
		
		go_helper=(ImageButton) findViewById(R.id.go_helper);
		bt_about_us=(ImageButton) findViewById(R.id.bt_about_us);
		
		// overridePendingTransition must come right after startActivity to apply to that
		// transition. The about-us button below follows the same pattern.
		go_helper.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent it01 = new Intent(MainActivity.this,Helper.class);
                startActivity(it01);
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
        });

		bt_about_us.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent it01 = new Intent(MainActivity.this,AboutUs.class);
                startActivity(it01);
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
        });
		
		shangye_layout=(LinearLayout) findViewById(R.id.shangye_layout);
		gongjijin_layout=(LinearLayout) findViewById(R.id.gongjijin_layout);
		zuhe_layout=(LinearLayout) findViewById(R.id.zuhe_layout);
		
		business_loan=(Button) findViewById(R.id.business_loan);
		provident_fund_loans=(Button) findViewById(R.id.provident_fund_loans);
		loan_portfolio=(Button) findViewById(R.id.loan_portfolio);
		
		//商业贷款控件获取
		sy_lilvselector=(TextView) findViewById(R.id.sy_lilvselector);//利率选择器
		sy_lilvzhi=(TextView) findViewById(R.id.sy_lilvzhi);//利率值
		sy_daikuanns=(EditText) findViewById(R.id.sy_daikuanns);//贷款年数
		sy_daikuanqs=(TextView) findViewById(R.id.sy_daikuanqs);//贷款期数
		sy_anjieje=(EditText) findViewById(R.id.sy_anjieje);//按揭金额
		sy_group=(RadioGroup) findViewById(R.id.sy_group);//还款方式
		sy_calculator=(Button) findViewById(R.id.sy_calculator);
		// exception_judge records the last step reached, so the single catch can tell which input
		// failed: 0 means amount, 1 means years, 2 means rate.
		sy_calculator.setOnClickListener(new OnClickListener(){//计算按钮监听器
			@Override
			public void onClick(View arg0) {
				int exception_judge=0;
				try {
					// The amount field must hold a plain integer. An empty field makes parseInt
					// throw while exception_judge is still 0.
					daikuan_sy=Integer.parseInt(sy_anjieje.getText().toString());
					// Zeroing the gjj side makes this an sy-only run, so values left over from an
					// earlier zh calculation do not mix in.
					daikuan_gjj=0;
					exception_judge=1;
					// Drops the trailing "年". A field holding only "年" leaves "", so parseInt
					// throws and the years message is shown.
					nianshu_dk=Integer.parseInt(sy_daikuanns.getText().toString().substring(0, sy_daikuanns.getText().toString().length()-1));
					lilv_gjj=0;
					// An empty rate text means no rate was chosen yet.
					if(sy_lilvzhi.getText().toString().equals("")){
						exception_judge=2;
						// Exception is the static field holding null, so this throws a null
						// reference. Java raises a NullPointerException for that, and the catch
						// below receives it with exception_judge already set.
						throw Exception;
					}else{
						String middle=sy_lilvzhi.getText().toString();
						// Removes the "%" suffix, so "4.9%" becomes 4.9 and "5.88%" becomes 5.88.
						lilv_sy=Double.parseDouble(middle.substring(0, middle.length()-1));						
					}					
				} catch (Exception e) {
					Toast toast = null;
					if(exception_judge==0){
						toast = Toast.makeText(getApplicationContext(), "亲! 请输入贷款金额", Toast.LENGTH_SHORT);
					}
					if(exception_judge==1){
						toast = Toast.makeText(getApplicationContext(), "亲! 请输入贷款年数", Toast.LENGTH_SHORT);
					}
					if(exception_judge==2){
						toast = Toast.makeText(getApplicationContext(), "亲! 请选择贷款利率", Toast.LENGTH_SHORT);
					}
					toast.show();
					// Returns before any static string is written, so a failed run leaves the
					// previous results untouched.
					return;
				}
				// Amounts are entered in units of 10000, so 85 becomes "850000". With the watcher
				// cap of 1000 the int product is at most 10,000,000, well within int range.
				daikuan_string_sy=(daikuan_sy*10000)+"";
				daikuan_string_gjj="0";
				daikuan_string_zong=(daikuan_sy*10000)+"";//创建组合贷款结果传递字段
				lilv_string_sy=lilv_sy+"%";
				lilv_string_gjj=""; 
				// For example, 20 years gives "20(年)240(期)".
				qishu_string_sy=nianshu_dk+"(年)"+(nianshu_dk*12)+"(期)";						
				qishu_string_gjj="";//按揭金额，贷款期数，利率三个字段准备完成
				// The intent carries no extras. The values above stay in the static fields.
				Intent it = new Intent(MainActivity.this,HuanKuanMxingxi.class);
                startActivity(it);
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
			}				
		});
		
		// mode_hk is one static shared by all three radio groups, so the last change on any panel
		// wins. This is why each tab click re-reads its own group.
		sy_group.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                String tip;
                if(checkedId==R.id.sy_debx){
                	tip="等额本息";
                }else{
                	tip="等额本金";
                }
                if(tip.equals("等额本金")){
                	mode_hk=1;
                }else{
                	mode_hk=0;
                }                
            }
        });
		
		//监听贷款金额输入框
		sy_watcher_anjieje=new TextWatcher() {
			String anjieje_bfstring="";
			// Set to 1 only when a non-digit is typed into an empty field and the field is
			// cleared. While it is 1, a later pass whose previous text is non-empty skips the
			// checks. Either branch then puts it back to 0.
			int fangzhi_xunhuan=0;
			//判断按鍵是否重複按
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
				}
			@SuppressLint("ShowToast")
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
				anjieje_bfstring=s.toString();
			}
			@Override
			public void afterTextChanged(Editable s) {
				int throw_exception=0;
				try {
					// A leading 0 is rejected before any parsing, so "05" cannot pass as 5. The
					// catch restores the previous text.
					if(s.toString().startsWith("0")){
						throw_exception=1;
						throw Exception;
					}
					if(!s.toString().equals("")){
						if(!(fangzhi_xunhuan>0&&!anjieje_bfstring.equals(""))){
							String middle=s.toString();
							// Values above 1000 are reverted to the previous text. Non-digits make
							// parseInt throw and fall to the "numbers only" message.
							if(Integer.parseInt(middle)>1000){
								sy_anjieje.setText(anjieje_bfstring);
								Toast toast = Toast.makeText(getApplicationContext(), "此处输入数字不能大于1000", Toast.LENGTH_SHORT);
								toast.show();
							}
							// setText moves the cursor to the start, so it is put back at the end.
							// The length is read after any revert, so it matches the restored
							// text.
							sy_anjieje.setSelection(sy_anjieje.getText().toString().length());	
							fangzhi_xunhuan=0;
						}else{
							fangzhi_xunhuan=0;
						}//多按的话，则恢复之前												
					}
				} catch (Exception e) {
					Toast toast = null;
					if(throw_exception==1){
						toast = Toast.makeText(getApplicationContext(), "0不能输入在最前面", Toast.LENGTH_SHORT);
						toast.show();
						sy_anjieje.setText(anjieje_bfstring);
					}else{
						toast = Toast.makeText(getApplicationContext(), "此处只能输入数字", Toast.LENGTH_SHORT);
						toast.show();
						// With no previous text the field is simply cleared and the flag set.
						// Otherwise the previous text is put back.
						if(anjieje_bfstring.equals("")){
							sy_anjieje.setText("");
							fangzhi_xunhuan=1;
						}else if(anjieje_bfstring.length()>=1){
							sy_anjieje.setText(anjieje_bfstring);
						}						
					}
				}
			}
			
		};		
		sy_anjieje.addTextChangedListener(sy_watcher_anjieje);//勇TextWatcher对象来开启监听
		
		//监听贷款年数输入框
		sy_watcher_ns=new TextWatcher() {
			String ns_bfstring="",ns_afstring="";
			String qs_bfstring="";
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
			}
			@SuppressLint("ShowToast")
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
				ns_bfstring=s.toString();
				// The period label is snapshotted along with the field, so the catch can restore
				// both together.
				qs_bfstring=sy_daikuanqs.getText().toString();
			}
			@Override
			public void afterTextChanged(Editable s) {
				ns_afstring=s.toString();
				int throw_exception=0;
				
				try {
					System.out.println("afterTextChanged ------- s = "+s);
					int sy_ns=0;
					String middle=sy_daikuanns.getText().toString();
					// Catches both "0" and "0年". The catch puts back the previous year text and
					// period label.
					if(middle.startsWith("0")){
						throw_exception=1;
						throw Exception;
					}//处理输入的字符串 当输入为0的时候
					if(middle.contains("年")){
						if(!(middle.equals("年"))){
							System.out.println("不等于年运行");
							if(middle.length()<1){
								sy_ns=0;
								sy_daikuanns.setSelection(0);
							}else{
								// The cursor goes before "年", so the next digit lands in front of
								// it: with "2|年", typing 5 gives "25年" and "300期".
								sy_daikuanns.setSelection(middle.length()-1);
								sy_ns=Integer.parseInt(middle.substring(0, middle.length()-1));
							}
						}//并不等于单个的年字，此时需要对正常数字进行返回
					}else{ //不包含年字，需要取出数字，并且转化成int类型，然后添加上年字
						System.out.println("不包含年运行");
						// Deleting everything leaves "", which then gets "年" appended. The field
						// shows only "年" and the label "期", and the calculate button treats this
						// as a missing year count.
						if(middle.equals("")){
							sy_ns=0;
						}else{
							sy_ns=Integer.parseInt(sy_daikuanns.getText().toString());
						}
						// append() fires this watcher again with the "年" now present. That second
						// pass computes the period count and places the cursor. Over 30 gets no
						// "年": it is reverted below.
						if(sy_ns<=30){sy_daikuanns.append("年");}
					}
					if(middle.equals("年")){//一旦输入框中只有“年”
						sy_daikuanqs.setText("期");
					}else{//其他都采用正常的处理
						sy_daikuanqs.setText((sy_ns)*12+"期");
					}
					// More than 30 years reverts to the previous text. The period label is first
					// built from the rejected text; the revert then runs this watcher again.
					if(sy_ns>30){
						Toast toast = Toast.makeText(getApplicationContext(), "此处输入数字不能大于30", Toast.LENGTH_SHORT);
						toast.show();
						String qishu_middle_string=ns_afstring.substring(0, ns_afstring.length()-1);//取出输入数字中"年" 字前面的部分
						int qishu_middle_shuzi=Integer.parseInt(qishu_middle_string)*12;	
						sy_daikuanqs.setText(qishu_middle_shuzi+"期");
						// From "3年", typing 5 gives "35年". Because 35 > 30, the label first reads
						// "420期"; this revert to "3年" then runs the watcher again, which leaves
						// "36期".
						sy_daikuanns.setText(ns_bfstring);
					}//最大年数不大于30
					// Only logs; the branch has no effect on the field or the label.
					if(sy_ns<5){
						System.out.println("--------年数 小于5");
					}else{					
						System.out.println("--------年数 大于5");
					}
				} catch (Exception e1) {
					// A leading zero or a non-digit ends up here. Both the year text and the
					// period label go back to their snapshots.
					sy_daikuanns.setText(ns_bfstring);
					sy_daikuanqs.setText(qs_bfstring);//所有在该处的链接正常情况下都为数字的，唯一的不符合因素就是0
					Toast toast = null;
					if(throw_exception==1){
						toast = Toast.makeText(getApplicationContext(), "0不能输入在最前面", Toast.LENGTH_SHORT);
						toast.show();
					}else{
						toast = Toast.makeText(getApplicationContext(), "此处只能输入数字", Toast.LENGTH_SHORT);
						toast.show();	
					}					
				}				
			}			
		};
		sy_daikuanns.addTextChangedListener(sy_watcher_ns);//勇TextWatcher对象来开启监听
		
		//选择器
		sy_lilvselector.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
				builder.setTitle("请选择以下利率值");
				builder.setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						CharSequence select_item=items[which];
						sy_lilvselector.setText(select_item);
						double lilv_sj = 0,lilv_jz=4.9;
						if(which==0){lilv_sj=3.43;}
						if(which==1){lilv_sj=4.17;}
						if(which==2){lilv_sj=lilv_jz;}
						if(which==3){lilv_sj=5.39;}//设置商业利率选择器输入框显示情况
						if(which==4){
							// The list dialog closes and the custom dialog with target 1 takes
							// over. It writes sy_lilvzhi on confirm; lilv_sy is not touched on
							// this path.
							dialog.dismiss();//来关闭对话框也行
							handSetLiLvZhi(1);
						}else{
							// Writing sy_lilvzhi is what matters for the calculation. The double
							// prints as, for example, "4.9%" or "3.43%", and the calculate button
							// strips the "%" again.
							lilv_sy=lilv_sj;
							sy_lilvselector.setText(select_item);
							sy_lilvzhi.setText(lilv_sj+"%");
							Toast.makeText(MainActivity.this, "-->>"+ select_item,Toast.LENGTH_LONG).show();							
						}						
					}
				});
				AlertDialog dialog = builder.create();
				dialog.show();
			}
		});
		
		//公积金贷款控件获取
		gjj_lilvzhi=(TextView) findViewById(R.id.gjj_lilvzhi);//利率输入
		gjj_lilvselector=(TextView) findViewById(R.id.gjj_lilvselector);//利率选择器
		gjj_daikuanns=(EditText) findViewById(R.id.gjj_daikuanns);//贷款年数
		gjj_daikuanqs=(TextView) findViewById(R.id.gjj_daikuanqs);//贷款期数
		gjj_anjieje=(EditText) findViewById(R.id.gjj_anjieje);//按揭金额
		gjj_group=(RadioGroup) findViewById(R.id.gjj_group);//还款方式
		gjj_calculator=(Button) findViewById(R.id.gjj_calculator);
		
		//选择器
		gjj_lilvselector.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Target 2 makes the dialog show the 3.25% base and write its result into
				// gjj_lilvzhi.
				handSetLiLvZhi(2);//手動更換利率值
			}
		});
		
		// Writes the same shared mode_hk as the other two groups. The extra lines only log.
		gjj_group.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                String tip;
                if(checkedId==R.id.gjj_debx){
                	tip="等额本息";
                }else{
                	tip="等额本金";
                }
                if(tip.equals("等额本金")){
                	System.out.println("gjj_group ---------- 等额本金  运行");
                	mode_hk=1;
                }else{
                	System.out.println("gjj_group ---------- 等额本息   运行");
                	mode_hk=0;
                }                
            }
        });
        		
		//监听公积金按揭金额输入框
		gjj_watcher_anjieje=new TextWatcher() {
			String anjieje_bfstring="";
			int fangzhi_xunhuan=0;
			//判断按鍵是否重複按
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
				}
			@SuppressLint("ShowToast")
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
				anjieje_bfstring=s.toString();
			}
			@Override
			public void afterTextChanged(Editable s) {
				int throw_exception=0;
				try {
					if(s.toString().startsWith("0")){
						throw_exception=1;
						throw Exception;
					}
					if(!s.toString().equals("")){
						if(!(fangzhi_xunhuan>0&&!anjieje_bfstring.equals(""))){
							String middle=s.toString();
							if(Integer.parseInt(middle)>1000){
								gjj_anjieje.setText(anjieje_bfstring);
								Toast toast = Toast.makeText(getApplicationContext(), "此处输入数字不能大于1000", Toast.LENGTH_SHORT);
								toast.show();
							}
							gjj_anjieje.setSelection(gjj_anjieje.getText().toString().length());	
							fangzhi_xunhuan=0;
						}else{
							fangzhi_xunhuan=0;
						}//多按的话，则恢复之前												
					}
				} catch (Exception e) {
					Toast toast = null;
					if(throw_exception==1){
						toast = Toast.makeText(getApplicationContext(), "0不能输入在最前面", Toast.LENGTH_SHORT);
						toast.show();
						gjj_anjieje.setText(anjieje_bfstring);
					}else{
						toast = Toast.makeText(getApplicationContext(), "此处只能输入数字", Toast.LENGTH_SHORT);
						toast.show();
						if(anjieje_bfstring.equals("")){
							gjj_anjieje.setText("");
							fangzhi_xunhuan=1;
						}else if(anjieje_bfstring.length()>=1){
							gjj_anjieje.setText(anjieje_bfstring);
						}						
					}
				}
			}
			
		};		
		gjj_anjieje.addTextChangedListener(gjj_watcher_anjieje);//勇TextWatcher对象来开启监听
				
		
		//监听公积金贷款年数输入框
		gjj_watcher_ns=new TextWatcher() {
			String ns_bfstring="",ns_afstring="";
			String qs_bfstring="";
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
			}
			@SuppressLint("ShowToast")
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
				ns_bfstring=s.toString();
				qs_bfstring=gjj_daikuanqs.getText().toString();
			}
			@Override
			public void afterTextChanged(Editable s) {
				ns_afstring=s.toString();
				int throw_exception=0;
				
				try {
					System.out.println("afterTextChanged ------- s = "+s);
					int gjj_ns=0;
					String middle=gjj_daikuanns.getText().toString();
					if(middle.startsWith("0")){
						throw_exception=1;
						throw Exception;
					}//处理输入的字符串 当输入为0的时候
					if(middle.contains("年")){
						if(middle.equals("年")){
							System.out.println("等于年运行");
						}else{
							System.out.println("不等于年运行");
							if(middle.length()<1){
								gjj_ns=0;
								gjj_daikuanns.setSelection(0);
							}else{
								gjj_daikuanns.setSelection(middle.length()-1);
								gjj_ns=Integer.parseInt(middle.substring(0, middle.length()-1));
							}
						}//并不等于单个的年字，此时需要对正常数字进行返回
					}else{ //不包含年字，需要取出数字，并且转化成int类型，然后添加上年字
						System.out.println("不包含年运行");
						if(middle.equals("")){
							gjj_ns=0;
						}else{
							gjj_ns=Integer.parseInt(gjj_daikuanns.getText().toString());
						}
						if(gjj_ns<=30){gjj_daikuanns.append("年");}
					}
					if(middle.equals("年")){//一旦输入框中只有“年”
						gjj_daikuanqs.setText("期");
					}else{//其他都采用正常的处理
						gjj_daikuanqs.setText((gjj_ns)*12+"期");
					}
					if(gjj_ns>30){
						Toast toast = Toast.makeText(getApplicationContext(), "此处输入数字不能大于30", Toast.LENGTH_SHORT);
						toast.show();
						String qishu_middle_string=ns_afstring.substring(0, ns_afstring.length()-1);//取出输入数字中"年" 字前面的部分
						int qishu_middle_shuzi=Integer.parseInt(qishu_middle_string)*12;	
						gjj_daikuanqs.setText(qishu_middle_shuzi+"期");
						gjj_daikuanns.setText(ns_bfstring);
					}//最大年数不大于30
				} catch (Exception e1) {
					gjj_daikuanns.setText(ns_bfstring);
					gjj_daikuanqs.setText(qs_bfstring);//所有在该处的链接正常情况下都为数字的，唯一的不符合因素就是0
					Toast toast = null;
					if(throw_exception==1){
						toast = Toast.makeText(getApplicationContext(), "0不能输入在最前面", Toast.LENGTH_SHORT);
						toast.show();
					}else{
						toast = Toast.makeText(getApplicationContext(), "此处只能输入数字", Toast.LENGTH_SHORT);
						toast.show();	
					}					
				}				
			}			
		};
		gjj_daikuanns.addTextChangedListener(gjj_watcher_ns);//勇TextWatcher对象来开启监听
		
		//监听公积金计算按钮
		gjj_calculator.setOnClickListener(new OnClickListener(){//计算按钮监听器
			@Override
			public void onClick(View arg0) {
				int exception_judge=0;
				try {
					daikuan_gjj=Integer.parseInt(gjj_anjieje.getText().toString());
					// Zeroing the sy side makes this a gjj-only run.
					daikuan_sy=0;
					exception_judge=1;
					nianshu_dk=Integer.parseInt(gjj_daikuanns.getText().toString().substring(0, gjj_daikuanns.getText().toString().length()-1));
					lilv_sy=0;
					if(lilv_gjj==0){
						exception_judge=2;
						throw Exception;
					}//如果利率被默认初始化则表示未被手动修改，应出错
					else{
						if(gjj_lilvzhi.getText().toString().equals("")){
							exception_judge=2;
							throw Exception;
						}else{	
							String middle=gjj_lilvzhi.getText().toString();
							lilv_gjj=Double.parseDouble(middle.substring(0, middle.length()-1));								
						}							
					}
				} catch (Exception e) {
					Toast toast = null;
					if(exception_judge==0){
						toast = Toast.makeText(getApplicationContext(), "亲! 请输入贷款金额", Toast.LENGTH_SHORT);
					}
					if(exception_judge==1){
						toast = Toast.makeText(getApplicationContext(), "亲! 请输入贷款年数", Toast.LENGTH_SHORT);
					}
					if(exception_judge==2){
						toast = Toast.makeText(getApplicationContext(), "亲! 请选择贷款利率", Toast.LENGTH_SHORT);
					}
					toast.show();
					return;
				}
				// Mirror of the sy button. The sy strings become "0" or "", the gjj strings are
				// filled, and daikuan_string_zong equals the gjj amount alone.
				daikuan_string_sy="0";
				daikuan_string_gjj=(daikuan_gjj*10000)+"";
				daikuan_string_zong=(daikuan_gjj*10000)+"";//创建组合贷款结果传递字段
				lilv_string_sy="";
				lilv_string_gjj=lilv_gjj+"%"; 
				qishu_string_sy="";						
				qishu_string_gjj=nianshu_dk+"(年)"+(nianshu_dk*12)+"(期)";//按揭金额，贷款期数，利率三个字段准备完成
				Intent it = new Intent(MainActivity.this,HuanKuanMxingxi.class);
                startActivity(it);
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
			}				
		});
		
		//加载组合贷款中的控件
		zh_lilvselector=(TextView) findViewById(R.id.zh_lilvselector);//商业利率选择器
		zh_gjj_lilvselector=(TextView) findViewById(R.id.zh_gjj_lilvselector);//公积金利率选择器
		zh_lilvzhi_sy=(TextView) findViewById(R.id.zh_lilvzhi_sy);//商业利率输入框
		zh_lilvzhi_gjj=(TextView) findViewById(R.id.zh_lilvzhi_gjj);//公积金利率输入框
		zh_daikuanqs=(TextView) findViewById(R.id.zh_daikuanqs);//贷款期数
		zh_daikuanns=(EditText) findViewById(R.id.zh_daikuanns);//贷款年数
		zh_daikuan_sy=(EditText) findViewById(R.id.zh_daikuan_sy);//按揭金额
		zh_daikuan_gjj=(EditText) findViewById(R.id.zh_daikuan_gjj);//公积金金额
		zh_group=(RadioGroup) findViewById(R.id.zh_group);//还款方式
		zh_calculator=(Button) findViewById(R.id.zh_calculator);

		//监听还款方式选择器中的变化
		zh_group.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				String tip;
				if(checkedId==R.id.zh_debx){
					tip="等额本息";
				}else{
					tip="等额本金";
				}
				if(tip.equals("等额本金")){
					System.out.println("zh_group ---------- 等额本金  运行");
					mode_hk=1;
				}else{
					System.out.println("zh_group ---------- 等额本息   运行");
					mode_hk=0;
				} 
				System.out.println("组合贷款还款模式运行00000000");
				System.out.println("mode_hk = "+mode_hk);
			}
		});
		
		//监听按钮贷款年数输入框内容改变
		zh_watcher_ns=new TextWatcher() {
			String ns_bfstring="",ns_afstring="";
			String qs_bfstring="";
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
			}
			@SuppressLint("ShowToast")
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
				ns_bfstring=s.toString();
				qs_bfstring=zh_daikuanqs.getText().toString();
			}
			@Override
			public void afterTextChanged(Editable s) {
				ns_afstring=s.toString();
				int throw_exception=0;
				
				try {
					System.out.println("afterTextChanged ------- s = "+s);
					int zh_ns=0;
					String middle=zh_daikuanns.getText().toString();
					if(middle.startsWith("0")){
						throw_exception=1;
						throw Exception;
					}//处理输入的字符串 当输入为0的时候
					if(middle.contains("年")){
						if(middle.equals("年")){
							System.out.println("等于年运行");
						}else{
							System.out.println("不等于年运行");
							if(middle.length()<1){
								zh_ns=0;
								zh_daikuanns.setSelection(0);
							}else{
								zh_daikuanns.setSelection(middle.length()-1);
								zh_ns=Integer.parseInt(middle.substring(0, middle.length()-1));
							}
						}//并不等于单个的年字，此时需要对正常数字进行返回
					}else{ //不包含年字，需要取出数字，并且转化成int类型，然后添加上年字
						System.out.println("不包含年运行");
						if(middle.equals("")){
							zh_ns=0;
						}else{
							zh_ns=Integer.parseInt(zh_daikuanns.getText().toString());
						}
						if(zh_ns<=30){zh_daikuanns.append("年");}
					}
					if(middle.equals("年")){//一旦输入框中只有“年”
						zh_daikuanqs.setText("期");
					}else{//其他都采用正常的处理
						zh_daikuanqs.setText((zh_ns)*12+"期");
					}
					if(zh_ns>30){
						Toast toast = Toast.makeText(getApplicationContext(), "此处输入数字不能大于30", Toast.LENGTH_SHORT);
						toast.show();
						String qishu_middle_string=ns_afstring.substring(0, ns_afstring.length()-1);//取出输入数字中"年" 字前面的部分
						int qishu_middle_shuzi=Integer.parseInt(qishu_middle_string)*12;	
						System.out.println("qishu_middle_shuzi ---------- = "+qishu_middle_shuzi);
						zh_daikuanqs.setText(qishu_middle_shuzi+"期");
						zh_daikuanns.setText(ns_bfstring);
					}//最大年数不大于30
				} catch (Exception e1) {
					zh_daikuanns.setText(ns_bfstring);
					zh_daikuanqs.setText(qs_bfstring);//所有在该处的链接正常情况下都为数字的，唯一的不符合因素就是0
					Toast toast = null;
					if(throw_exception==1){
						toast = Toast.makeText(getApplicationContext(), "0不能输入在最前面", Toast.LENGTH_SHORT);
						toast.show();
					}else{
						toast = Toast.makeText(getApplicationContext(), "此处只能输入数字", Toast.LENGTH_SHORT);
						toast.show();	
					}					
				}				
			}			
		};
		zh_daikuanns.addTextChangedListener(zh_watcher_ns);//勇TextWatcher对象来开启监听
		
		//监听公积金利率选择器
		zh_gjj_lilvselector.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Target 4 shows the 3.25% base and writes its result into zh_lilvzhi_gjj.
				handSetLiLvZhi(4);
			}
		});
		
		
		//监听商业利率选择器
		zh_lilvselector.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
				builder.setTitle("请选择以下利率值");
				builder.setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						CharSequence select_item=items[which];
						zh_lilvselector.setText(select_item);
						double lilv_sj = 0,lilv_jz=4.9;
						if(which==0){lilv_sj=3.43;}
						if(which==1){lilv_sj=4.17;}
						if(which==2){lilv_sj=lilv_jz;}
						if(which==3){lilv_sj=5.39;}//设置商业利率选择器输入框显示情况
						if(which==4){
							dialog.dismiss();//来关闭对话框也行
							handSetLiLvZhi(3);
						}else{
							lilv_sy=lilv_sj;
							zh_lilvselector.setText(select_item);
							zh_lilvzhi_sy.setText(lilv_sj+"%");
							Toast.makeText(MainActivity.this, "-->>"+ select_item,Toast.LENGTH_LONG).show();							
						}						
					}
				});
				AlertDialog dialog = builder.create();
				dialog.show();
			}
		});
		
		
		//监听组合商业贷款金额输入框
		zh_watcher_anjieje_sy=new TextWatcher() {
			String anjieje_bfstring="";
			int fangzhi_xunhuan=0;
			//判断按鍵是否重複按
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
				}
			@SuppressLint("ShowToast")
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
				anjieje_bfstring=s.toString();
			}
			@Override
			public void afterTextChanged(Editable s) {
				int throw_exception=0;
				try {
					if(s.toString().startsWith("0")){
						throw_exception=1;
						throw Exception;
					}
					if(!s.toString().equals("")){
						if(!(fangzhi_xunhuan>0&&!anjieje_bfstring.equals(""))){
							String middle=s.toString();
							if(Integer.parseInt(middle)>1000){
								zh_daikuan_sy.setText(anjieje_bfstring);
								Toast toast = Toast.makeText(getApplicationContext(), "此处输入数字不能大于1000", Toast.LENGTH_SHORT);
								toast.show();
							}
							zh_daikuan_sy.setSelection(zh_daikuan_sy.getText().toString().length());	
							fangzhi_xunhuan=0;
						}else{
							fangzhi_xunhuan=0;
						}//多按的话，则恢复之前												
					}
				} catch (Exception e) {
					Toast toast = null;
					if(throw_exception==1){
						toast = Toast.makeText(getApplicationContext(), "0不能输入在最前面", Toast.LENGTH_SHORT);
						toast.show();
						zh_daikuan_sy.setText(anjieje_bfstring);
					}else{
						toast = Toast.makeText(getApplicationContext(), "此处只能输入数字", Toast.LENGTH_SHORT);
						toast.show();
						if(anjieje_bfstring.equals("")){
							zh_daikuan_sy.setText("");
							fangzhi_xunhuan=1;
						}else if(anjieje_bfstring.length()>=1){
							zh_daikuan_sy.setText(anjieje_bfstring);
						}						
					}
				}
			}
			
		};		
		zh_daikuan_sy.addTextChangedListener(zh_watcher_anjieje_sy);//勇TextWatcher对象来开启监听
				
		
		
		//监听组合公积金按揭金额的监听器
		zh_watcher_anjieje_gjj=new TextWatcher() {
			String anjieje_bfstring="";
			int fangzhi_xunhuan=0;
			//判断按鍵是否重複按
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
				}
			@SuppressLint("ShowToast")
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
				anjieje_bfstring=s.toString();
			}
			@Override
			public void afterTextChanged(Editable s) {
				int throw_exception=0;
				try {
					if(s.toString().startsWith("0")){
						throw_exception=1;
						throw Exception;
					}
					if(!s.toString().equals("")){
						if(!(fangzhi_xunhuan>0&&!anjieje_bfstring.equals(""))){
							String middle=s.toString();
							if(Integer.parseInt(middle)>1000){
								zh_daikuan_gjj.setText(anjieje_bfstring);
								Toast toast = Toast.makeText(getApplicationContext(), "此处输入数字不能大于1000", Toast.LENGTH_SHORT);
								toast.show();
							}
							zh_daikuan_gjj.setSelection(zh_daikuan_gjj.getText().toString().length());	
							fangzhi_xunhuan=0;
						}else{
							fangzhi_xunhuan=0;
						}//多按的话，则恢复之前												
					}
				} catch (Exception e) {
					Toast toast = null;
					if(throw_exception==1){
						toast = Toast.makeText(getApplicationContext(), "0不能输入在最前面", Toast.LENGTH_SHORT);
						toast.show();
						zh_daikuan_gjj.setText(anjieje_bfstring);
					}else{
						toast = Toast.makeText(getApplicationContext(), "此处只能输入数字", Toast.LENGTH_SHORT);
						toast.show();
						if(anjieje_bfstring.equals("")){
							zh_daikuan_gjj.setText("");
							fangzhi_xunhuan=1;
						}else if(anjieje_bfstring.length()>=1){
							zh_daikuan_gjj.setText(anjieje_bfstring);
						}						
					}
				}
			}
			
		};		
		zh_daikuan_gjj.addTextChangedListener(zh_watcher_anjieje_gjj);//勇TextWatcher对象来开启监听
		
		//组合计算器计算按钮
		zh_calculator.setOnClickListener(new OnClickListener(){//计算按钮监听器
			@Override
			public void onClick(View arg0) {	
				int exception_judge=0;
				try {
					daikuan_sy=Integer.parseInt(zh_daikuan_sy.getText().toString());
					daikuan_gjj=Integer.parseInt(zh_daikuan_gjj.getText().toString());
					exception_judge=1;
					nianshu_dk=Integer.parseInt(zh_daikuanns.getText().toString().substring(0, zh_daikuanns.getText().toString().length()-1));
					if(zh_lilvzhi_sy.getText().toString().equals("")){
						exception_judge=2;
						throw Exception;
					}else{
						String middle=zh_lilvzhi_sy.getText().toString();
						lilv_sy=Double.parseDouble(middle.substring(0, middle.length()-1));						
					}	
					if(zh_lilvzhi_gjj.getText().toString().equals("")){
						exception_judge=3;
						throw Exception;
					}else{
						String middle=zh_lilvzhi_gjj.getText().toString();
						lilv_gjj=Double.parseDouble(middle.substring(0, middle.length()-1));						
					}									
				} catch (Exception e) {
					Toast toast = null;
					if(exception_judge==0){
						toast = Toast.makeText(getApplicationContext(), "亲! 请输入贷款金额", Toast.LENGTH_SHORT);
					}
					if(exception_judge==1){
						toast = Toast.makeText(getApplicationContext(), "亲! 请输入贷款年数", Toast.LENGTH_SHORT);
					}
					if(exception_judge==2){
						toast = Toast.makeText(getApplicationContext(), "亲! 请选择贷款利率", Toast.LENGTH_SHORT);
					}
					if(exception_judge==3){
						toast = Toast.makeText(getApplicationContext(), "亲! 请输入公积金lilv", Toast.LENGTH_SHORT);
					}
					toast.show();
					return;
				}
				// For example, 60 and 40 with 20 years give "600000", "400000", a zong of
				// "1000000", and "20(年)240(期)" for both term strings.
				daikuan_string_sy=(daikuan_sy*10000)+"";
				daikuan_string_gjj=(daikuan_gjj*10000)+"";
				daikuan_string_zong=(daikuan_sy*10000+daikuan_gjj*10000)+"";//创建组合贷款结果传递字段
				lilv_string_sy=lilv_sy+"%";
				lilv_string_gjj=lilv_gjj+"%"; 
				qishu_string_sy=nianshu_dk+"(年)"+(nianshu_dk*12)+"(期)";						
				qishu_string_gjj=nianshu_dk+"(年)"+(nianshu_dk*12)+"(期)";//按揭金额，公积金金额，贷款期数，利率两个字段准备完成
				Intent it = new Intent(MainActivity.this,HuanKuanMxingxi.class);
                startActivity(it);
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
			}				
		});
		
		// Created in onCreate with the no-argument constructor, so it binds to the main thread's
		// looper. The tab clicks' messages are handled there after each click returns. Each code
		// gives its tab the clockadd01 background and selected colour, resets the other two tabs,
		// and shows only its own panel.
		final Handler myHandler=new Handler(){			
			public void handleMessage(Message msg) {
				if(msg.what==0x1201){
					business_loan.setBackgroundResource(R.drawable.clockadd01_fangdai);
					business_loan.setTextColor(getResources().getColor(R.color.selected));
					
					provident_fund_loans.setBackgroundResource(R.drawable.shape01_fangdai);
					provident_fund_loans.setTextColor(getResources().getColor(R.color.unselected));
					
					loan_portfolio.setBackgroundResource(R.drawable.shape01_fangdai);
					loan_portfolio.setTextColor(getResources().getColor(R.color.unselected));
					
					shangye_layout.setVisibility(View.VISIBLE);
					gongjijin_layout.setVisibility(View.INVISIBLE);
					zuhe_layout.setVisibility(View.INVISIBLE);
				}
				
				if(msg.what==0x1202){
					business_loan.setBackgroundResource(R.drawable.shape01_fangdai);
					business_loan.setTextColor(getResources().getColor(R.color.unselected));
					
					provident_fund_loans.setBackgroundResource(R.drawable.clockadd01_fangdai);
					provident_fund_loans.setTextColor(getResources().getColor(R.color.selected));
					
					
					loan_portfolio.setBackgroundResource(R.drawable.shape01_fangdai);
					loan_portfolio.setTextColor(getResources().getColor(R.color.unselected));
					
					shangye_layout.setVisibility(View.INVISIBLE);
					gongjijin_layout.setVisibility(View.VISIBLE);
					zuhe_layout.setVisibility(View.INVISIBLE);
				}
				
				if(msg.what==0x1203){
					business_loan.setBackgroundResource(R.drawable.shape01_fangdai);
					business_loan.setTextColor(getResources().getColor(R.color.unselected));
					
					provident_fund_loans.setBackgroundResource(R.drawable.shape01_fangdai);
					provident_fund_loans.setTextColor(getResources().getColor(R.color.unselected));
					
					loan_portfolio.setBackgroundResource(R.drawable.clockadd01_fangdai);
					loan_portfolio.setTextColor(getResources().getColor(R.color.selected));
					
					
					shangye_layout.setVisibility(View.INVISIBLE);
					gongjijin_layout.setVisibility(View.INVISIBLE);
					zuhe_layout.setVisibility(View.VISIBLE);
				}
	        }
		};
		
		business_loan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
            	// Posting is asynchronous, so the mode_hk lines below run before the panel switch
            	// is handled.
            	myHandler.sendEmptyMessage(0x1201);

    			// mode_hk is shared by all panels, so this tab re-derives it from its own group's
    			// checked button: text "等额本息" gives 0, anything else gives 1.
    			int radioButtonId=sy_group.getCheckedRadioButtonId();//从单选组获取被单击单选按钮的ID值，并赋给radioButtonId
    			RadioButton rb=(RadioButton)MainActivity.this.findViewById(radioButtonId);//找到单击的按钮
    			if(rb.getText().toString().equals("等额本息")){//根据按钮文本设置还款方式
    				mode_hk=0;
    			}else{
    				mode_hk=1;
    			}
    			System.out.println("mode_hk --------- ="+mode_hk);
            }
		});
		
		provident_fund_loans.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
            	// Posts the gjj panel switch. The next line seeds lilv_gjj with 3.25, which lets
            	// the gjj calculate button's non-zero check pass; the rate actually used still
            	// comes from gjj_lilvzhi.
            	myHandler.sendEmptyMessage(0x1202);
            	
            	//公积金贷款
        		lilv_gjj=3.25;
        		
    			int radioButtonId=gjj_group.getCheckedRadioButtonId();//从单选组获取被单击单选按钮的ID值，并赋给radioButtonId
    			RadioButton rb=(RadioButton)MainActivity.this.findViewById(radioButtonId);//找到单击的按钮
    			if(rb.getText().toString().equals("等额本息")){//根据按钮文本设置还款方式
    				mode_hk=0;
    			}else{
    				mode_hk=1;
    			}
    			System.out.println("mode_hk --------- ="+mode_hk);
            }
		});
		
		loan_portfolio.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				myHandler.sendEmptyMessage(0x1203);
				// Same seed for the zh panel. The zh calculate button overwrites lilv_gjj from
				// zh_lilvzhi_gjj before anything else reads it.
				lilv_gjj=3.25;
				
    			int radioButtonId=zh_group.getCheckedRadioButtonId();//从单选组获取被单击单选按钮的ID值，并赋给radioButtonId
    			RadioButton rb=(RadioButton)MainActivity.this.findViewById(radioButtonId);//找到单击的按钮
    			if(rb.getText().toString().equals("等额本息")){//根据按钮文本设置还款方式
    				mode_hk=0;
    			}else{
    				mode_hk=1;
    			}
    			System.out.println("mode_hk --------- ="+mode_hk);
    			
				System.out.println("组合贷款运行");
            }
		});		
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without adding any items, so the options menu has no entries.
		return true;
	}
	
	//根据利率、贷款金额(万元)、还款方式和年数计算每期还款明细及总利息
	public void calculator(double lilv_sy,double lilv_gjj,int daikuan_sy,int daikuan_gjj,int mode_hk,int nianshu_dk){
		// The parameters shadow the static fields of the same names, so the body works only on the
		// values passed in and writes its results to the static lists and lixi strings. Amounts
		// are in units of 10000 and rates in percent per year.
		double lixi_zong_sy=0;double lixi_zong_gjj=0;
		// All three lists are cleared first, so no schedule from an earlier run survives. If
		// mode_hk is neither 0 nor 1, or both amounts are 0, the lists stay null and the lixi
		// strings keep their old values.
		listItems_zong=null;listItems_sy=null;listItems_gjj=null;
		// Equal-payment schedule. With monthly rate r = annual/12/100 and n = years×12, payment M
		// = P·r·(1+r)^n/((1+r)^n−1), and period i (counting from 0) repays principal
		// P·r·(1+r)^i/((1+r)^n−1). For P = 10000 (input 1), 4.9% and 1 year: r ≈ 0.0040833,
		// (1+r)^12−1 ≈ 0.05011, M ≈ 855.7, and period 1 splits into about 814.9 principal and 40.8
		// interest.
		if(mode_hk==0){//等额本息	
			// zh loan: each part follows the formula with its own rate, and each zong row adds the
			// two parts period by period.
			if(daikuan_sy>0&&daikuan_gjj>0){
				System.out.println("公积金贷款  ---------  等额本息");
				listItems_zong=new ArrayList<Map<String, Object>>();
				listItems_gjj = new ArrayList<Map<String, Object>>();
				listItems_sy = new ArrayList<Map<String, Object>>();
				//公积金处理
				double lilv_yue_gjj=lilv_gjj/12/100;//月利率
				double huankuan_my_gjj=(daikuan_gjj*10000*lilv_yue_gjj*Math.pow((1+lilv_yue_gjj), nianshu_dk*12))/(Math.pow((1+lilv_yue_gjj), nianshu_dk*12) -1);//月还款
				// The denominator (1+r)^n − 1 is computed once and reused for every period's
				// principal.
				double middle02_gjj=Math.pow((1+lilv_yue_gjj), nianshu_dk*12) -1;//归定下来为后面计算备用
				double benjin_gjj_yh=0;
				//商业贷款处理
				double lilv_yue_sy=lilv_sy/12/100;//月利率
				double huankuan_my_sy=(daikuan_sy*10000*lilv_yue_sy*Math.pow((1+lilv_yue_sy), nianshu_dk*12))/(Math.pow((1+lilv_yue_sy), nianshu_dk*12) -1);//月还款
				double middle02_sy=Math.pow((1+lilv_yue_sy), nianshu_dk*12) -1;//归定下来为后面计算备用
				double benjin_sy_yh=0;
				for(int i=0;i<nianshu_dk*12;i++){
					//公积金处理
					double middle01_gjj=Math.pow((1+lilv_yue_gjj), i);
					double benjin_gjj=(daikuan_gjj*10000*lilv_yue_gjj*middle01_gjj)/middle02_gjj;	//算出第i期时候的本金
					//商业处理
					double middle01_sy=Math.pow((1+lilv_yue_sy), i);
					double benjin_sy=(daikuan_sy*10000*lilv_yue_sy*middle01_sy)/middle02_sy;//算出第i期时候的本金
					
					Map<String, Object> listItem = new HashMap<String, Object>();
					Map<String, Object> listItem_gjj = new HashMap<String, Object>();
					Map<String, Object> listItem_sy = new HashMap<String, Object>();
					listItem.put("qishu", "第"+(i+1)+"期");		
					listItem_gjj.put("qishu", "第"+(i+1)+"期");
					listItem_sy.put("qishu", "第"+(i+1)+"期");
					//在本期还款中，已还本金中是不算每期的利息在里面，但是下面几项是算利息在里面的
					listItem.put("benqihuankuan",""+doubleSetTwoString(huankuan_my_gjj+huankuan_my_sy));//计算组合贷款的时候该数据直接相加
					listItem_gjj.put("benqihuankuan",""+doubleSetTwoString(huankuan_my_gjj));
					listItem_sy.put("benqihuankuan",""+doubleSetTwoString(huankuan_my_sy));
					// The last period repays whatever is left, the total minus the principal
					// already repaid. Any rounding drift in the formula is absorbed there.
					if(i!=(nianshu_dk*12-1)){
						listItem.put("benqinbenjin", ""+doubleSetTwoString(benjin_gjj+benjin_sy));
					}else{//到达最后一期，那么剩余的必然为还款金额-为还款利息-最后一期还款
						listItem.put("benqinbenjin", ""+doubleSetTwoString(daikuan_gjj*10000-benjin_gjj_yh+daikuan_sy*10000-benjin_sy_yh));
					}
					
					if(i!=(nianshu_dk*12-1)){
						listItem_gjj.put("benqinbenjin", ""+doubleSetTwoString(benjin_gjj));
					}else{//到达最后一期，那么剩余的必然为还款金额-为还款利息-最后一期还款
						listItem_gjj.put("benqinbenjin", ""+doubleSetTwoString(daikuan_gjj*10000-benjin_gjj_yh));
					}
					
					if(i!=(nianshu_dk*12-1)){
						listItem_sy.put("benqinbenjin", ""+doubleSetTwoString(benjin_sy));
					}else{//到达最后一期，那么剩余的必然为还款金额-为还款利息-最后一期还款
						listItem_sy.put("benqinbenjin", ""+doubleSetTwoString(daikuan_sy*10000-benjin_sy_yh));
					}
					// A period's interest is the fixed payment minus that period's principal, so
					// interest falls as principal grows.
					listItem.put("benqilixi",""+doubleSetTwoString(huankuan_my_gjj-benjin_gjj+huankuan_my_sy-benjin_sy));
					listItem_gjj.put("benqilixi",""+doubleSetTwoString(huankuan_my_gjj-benjin_gjj));
					listItem_sy.put("benqilixi",""+doubleSetTwoString(huankuan_my_sy-benjin_sy));
					//在没有正式添加本期数据之前，首先改变存储服务变量
					if(i!=(nianshu_dk*12-1)){
						benjin_gjj_yh+=benjin_gjj;
					}else{
						benjin_gjj_yh=daikuan_gjj*10000;//最后剩余的本金在下面直接计算，所以变量不可能再减小了
					}
					
					if(i!=(nianshu_dk*12-1)){
						benjin_sy_yh+=benjin_sy;
					}else{
						benjin_sy_yh=daikuan_sy*10000;//最后剩余的本金在下面直接计算，所以变量不可能再减小了
					}
					
					// Remaining balance after this period. On the last period the accumulator is
					// set to the full amount, so the balance prints as 0.00.
					listItem.put("benqishengyu", ""+doubleSetTwoString((daikuan_gjj*10000-benjin_gjj_yh)+(daikuan_sy*10000-benjin_sy_yh))); 
					//剩余金额:除公积金和商业类似
					listItem_gjj.put("benqishengyu", ""+doubleSetTwoString((daikuan_gjj*10000-benjin_gjj_yh)));
					listItem_sy.put("benqishengyu", ""+doubleSetTwoString((daikuan_sy*10000-benjin_sy_yh)));
					
					listItems_zong.add(listItem);//存入整体的还款集合
					listItems_gjj.add(listItem_gjj);
					listItems_sy.add(listItem_sy);
				}
				// Total interest is all payments minus the principal. In the example above, 12 ×
				// 855.7 − 10000 ≈ 268.4.
				lixi_zong_gjj=nianshu_dk*huankuan_my_gjj*12-daikuan_gjj*10000;
				lixi_zong_sy=nianshu_dk*huankuan_my_sy*12-daikuan_sy*10000;				
				double lixi_zong_zong=lixi_zong_gjj+lixi_zong_sy;
				lixi_string_gjj=doubleSetTwoString(lixi_zong_gjj);//公积金总利息
				lixi_string_sy=doubleSetTwoString(lixi_zong_sy);//商业总利息
				lixi_string_zong=doubleSetTwoString(lixi_zong_zong);//组合贷款总利息
			}else if(daikuan_gjj>0){//计算出存储还款数据	
				System.out.println("公积金贷款  ---------  等额本息");
				listItems_zong=new ArrayList<Map<String, Object>>();
				listItems_gjj=new ArrayList<Map<String, Object>>();
				double lilv_yue=lilv_gjj/12/100;//月利率
				double huankuan_my_gjj=(daikuan_gjj*10000*lilv_yue*Math.pow((1+lilv_yue), nianshu_dk*12))/(Math.pow((1+lilv_yue), nianshu_dk*12) -1);//月还款，计算出来为同一个数字
				double middle02=Math.pow((1+lilv_yue), nianshu_dk*12) -1;//归定下来为后面计算备用
				double benjin_gjj_yh=0;
				for(int i=0;i<nianshu_dk*12;i++){
					double middle01=Math.pow((1+lilv_yue), i);
					double benjin_gjj=(daikuan_gjj*10000*lilv_yue*middle01)/middle02;	//算出第i期时候的本金
					Map<String, Object> listItem = new HashMap<String, Object>();
					listItem.put("qishu", "第"+(i+1)+"期");
					//是每期还款额相同的，减去变更利息的本和后为还款本金
					listItem.put("benqihuankuan",""+doubleSetTwoString(huankuan_my_gjj));
					if(i!=(nianshu_dk*12-1)){
						listItem.put("benqinbenjin", ""+doubleSetTwoString(benjin_gjj));
					}else{//到达最后一期，那么剩余的必然为还款金额-为还款利息-最后一期还款
						listItem.put("benqinbenjin", ""+doubleSetTwoString(daikuan_gjj*10000-benjin_gjj_yh));
					}
					listItem.put("benqilixi",""+doubleSetTwoString(huankuan_my_gjj-benjin_gjj));
					if(i!=(nianshu_dk*12-1)){
						benjin_gjj_yh+=benjin_gjj;
					}else{
						benjin_gjj_yh=daikuan_gjj*10000;//最后剩余的本金在下面直接计算，所以变量不可能再减小了
					}
					listItem.put("benqishengyu", ""+doubleSetTwoString(daikuan_gjj*10000-benjin_gjj_yh)); 
					
					listItems_gjj.add(listItem);
				}				
				lixi_zong_gjj=nianshu_dk*huankuan_my_gjj*12-daikuan_gjj*10000;
				lixi_string_gjj=doubleSetTwoString(lixi_zong_gjj);
				System.out.println("lixi_string_gjj——————————"+lixi_string_gjj);
				lixi_string_sy="0.0";
				lixi_string_zong=doubleSetTwoString(lixi_zong_gjj);
				System.out.println("lixi_string_zong——————————"+lixi_string_zong);
				listItems_zong=listItems_gjj;//公积金计算结果
			}else if(daikuan_sy>0){//计算出存储还款数据
				System.out.println("商业贷款  ---------  等额本息");
				listItems_zong=new ArrayList<Map<String, Object>>();
				listItems_sy = new ArrayList<Map<String, Object>>();
				double lilv_yue=lilv_sy/12/100;//月利率
				double huankuan_my_sy=(daikuan_sy*10000*lilv_yue*Math.pow((1+lilv_yue), nianshu_dk*12))/(Math.pow((1+lilv_yue), nianshu_dk*12) -1);//月还款，计算出来为同一个数字
				double middle02=Math.pow((1+lilv_yue), nianshu_dk*12) -1;//归定下来为后面计算备用
				double benjin_sy_yh=0;
				for(int i=0;i<nianshu_dk*12;i++){
					System.out.println("运行次数——————————第"+i+"次");
					double middle01=Math.pow((1+lilv_yue), i);
					double benjin_sy=(daikuan_sy*10000*lilv_yue*middle01)/middle02;	//算出第i期时候的本金
					System.out.println("middle01——————————"+middle01);
					System.out.println("middle02——————————"+middle02);
					System.out.println("lixi_zong_sy——————————"+lixi_zong_sy);					
					Map<String, Object> listItem = new HashMap<String, Object>();
					listItem.put("qishu", "第"+(i+1)+"期");
					//是每期还款额相同的，减去变更利息的本和后为还款本金
					listItem.put("benqihuankuan",""+doubleSetTwoString(huankuan_my_sy));
					if(i!=(nianshu_dk*12-1)){
						listItem.put("benqinbenjin", ""+doubleSetTwoString(benjin_sy));
					}else{//到达最后一期，那么剩余的必然为还款金额-为还款利息-最后一期还款
						listItem.put("benqinbenjin", ""+doubleSetTwoString(daikuan_sy*10000-benjin_sy_yh));
					}
					listItem.put("benqilixi",""+doubleSetTwoString(huankuan_my_sy-benjin_sy));
					if(i!=(nianshu_dk*12-1)){
						benjin_sy_yh+=benjin_sy;
					}else{
						benjin_sy_yh=daikuan_sy*10000;//最后剩余的本金在下面直接计算，所以变量不可能再减小了
					}
					listItem.put("benqishengyu", ""+doubleSetTwoString(daikuan_sy*10000-benjin_sy_yh)); 
					
					listItems_sy.add(listItem);
				}				
				lixi_zong_sy=nianshu_dk*huankuan_my_sy*12-daikuan_sy*10000;
				lixi_string_sy=doubleSetTwoString(lixi_zong_sy);
				System.out.println("lixi_string_sy——————————"+lixi_string_sy);
				lixi_string_gjj="0.0";
				lixi_string_zong=doubleSetTwoString(lixi_zong_sy);
				System.out.println("lixi_string_zong——————————"+lixi_string_zong);
				listItems_zong=listItems_sy;//商业计算结果
			}
			
		}else if(mode_hk==1){//等额本金
			// Equal-principal schedule: each period repays P/n, and interest is the balance still
			// owed times r. For P = 10000, 4.9% and 1 year: 833.33 principal per period, interest
			// 40.83 in period 1 and 37.43 in period 2. Total interest is the sum of all periods,
			// about 265.4.
			System.out.println("等额本金——————————还款运行");
			if(daikuan_sy>0&&daikuan_gjj>0){
				System.out.println("组合贷款  ---------  组合贷款");
				listItems_zong=new ArrayList<Map<String, Object>>();
				listItems_gjj = new ArrayList<Map<String, Object>>();
				listItems_sy = new ArrayList<Map<String, Object>>();
				//商业单独部分参数
				double benjin_sy=(daikuan_sy*10000.0/(nianshu_dk*12));//每期的固定本金
				double benjin_sy_yh=0;
				//公积金单独部分参数
				double benjin_gjj=(daikuan_gjj*10000.0/(nianshu_dk*12));//每期的固定本金
				double benjin_gjj_yh=0;
				//要计算总共支付利息
				lixi_zong_gjj=0;
				lixi_zong_sy=0;
				for(int i=0;i<nianshu_dk*12;i++){
					//商业计算模块
					double lixi_sy=((daikuan_sy*10000-benjin_sy_yh)*lilv_sy/12/100);//每期支付的利息
					lixi_zong_sy+=lixi_sy;
					//公积金计算模块
					double lixi_gjj=((daikuan_gjj*10000-benjin_gjj_yh)*lilv_gjj/12/100);//每期支付的利息
					lixi_zong_gjj+=lixi_gjj;
					
					Map<String, Object> listItem_zong = new HashMap<String, Object>();
					Map<String, Object> listItem_sy = new HashMap<String, Object>();
					Map<String, Object> listItem_gjj = new HashMap<String, Object>();
					listItem_zong.put("qishu", "第"+(i+1)+"期");
					listItem_sy.put("qishu", "第"+(i+1)+"期");
					listItem_gjj.put("qishu", "第"+(i+1)+"期");
					//是每期还款额根据还款利息和本金算出来的，利息越来越少，还款越来越少
					listItem_zong.put("benqihuankuan",""+doubleSetTwoString(lixi_sy+benjin_sy+lixi_gjj+benjin_gjj));//使用每次的利息和list计算出来的本金
					//这是每期数据
					listItem_sy.put("benqihuankuan",""+doubleSetTwoString(lixi_sy+benjin_sy));
					listItem_gjj.put("benqihuankuan",""+doubleSetTwoString(lixi_gjj+benjin_gjj));
					if(i!=nianshu_dk*12-1){
						listItem_zong.put("benqinbenjin", ""+doubleSetTwoString(benjin_sy+benjin_gjj));
					}else{
						listItem_zong.put("benqinbenjin", ""+doubleSetTwoString(daikuan_sy*10000-benjin_sy_yh+daikuan_gjj*10000-benjin_gjj_yh));
					}
					if(i!=nianshu_dk*12-1){
						listItem_sy.put("benqinbenjin", ""+doubleSetTwoString(benjin_sy));
					}else{
						listItem_sy.put("benqinbenjin", ""+doubleSetTwoString(daikuan_sy*10000-benjin_sy_yh));
					}
					if(i!=nianshu_dk*12-1){
						listItem_gjj.put("benqinbenjin", ""+doubleSetTwoString(0+benjin_gjj));
					}else{
						listItem_gjj.put("benqinbenjin", ""+doubleSetTwoString(daikuan_gjj*10000-benjin_gjj_yh));
					}
					listItem_zong.put("benqilixi",""+doubleSetTwoString(lixi_sy+lixi_gjj));//使用每次的利息和list计算出来的利息
					listItem_sy.put("benqilixi",""+doubleSetTwoString(lixi_sy));
					listItem_gjj.put("benqilixi",""+doubleSetTwoString(lixi_gjj));
					//在没有正式添加本期数据之前，首先改变存储服务变量
					if(i!=nianshu_dk*12-1){
						// Repaid principal is recomputed as the fixed share times the periods
						// done, rather than summed, so no error builds up across periods.
						benjin_sy_yh=benjin_sy*(i+1);
					}else{
						benjin_sy_yh=daikuan_sy*10000;//最后剩余的本金在下面直接计算，所以变量不可能再减小了
					}
					if(i!=nianshu_dk*12-1){
						benjin_gjj_yh=benjin_gjj*(i+1);
					}else{
						benjin_gjj_yh=daikuan_gjj*10000;//最后剩余的本金在下面直接计算，所以变量不可能再减小了
					}
					listItem_zong.put("benqishengyu", ""+doubleSetTwoString((daikuan_sy*10000-benjin_sy_yh)+(daikuan_gjj*10000-benjin_gjj_yh)));
					listItem_sy.put("benqishengyu", ""+doubleSetTwoString((daikuan_sy*10000-benjin_sy_yh)));
					listItem_gjj.put("benqishengyu", ""+doubleSetTwoString((daikuan_gjj*10000-benjin_gjj_yh)));
					listItems_zong.add(listItem_zong);
					listItems_sy.add(listItem_sy);
					listItems_gjj.add(listItem_gjj);
				}
				// The zh total interest is the sum of both parts' period interests, each already
				// summed in the loop.
				double lixi_zong_zong=lixi_zong_sy+lixi_zong_gjj;
				lixi_string_gjj=doubleSetTwoString(lixi_zong_gjj);//公积金总利息
				lixi_string_sy=doubleSetTwoString(lixi_zong_sy);//商业总利息
				lixi_string_zong=doubleSetTwoString(lixi_zong_zong);//组合贷款总利息
			}else if(daikuan_sy>0){//计算出存储还款数据
				System.out.println("商业贷款  ---------  商业贷款");
				listItems_zong=new ArrayList<Map<String, Object>>();
				listItems_sy = new ArrayList<Map<String, Object>>();
				//商业单独部分参数
				double benjin_sy=(daikuan_sy*10000.0/(nianshu_dk*12));//每期的固定本金
				double benjin_sy_yh=0;
				//要计算总共支付利息
				for(int i=0;i<nianshu_dk*12;i++){
					//商业计算模块
					double lixi_sy=((daikuan_sy*10000-benjin_sy_yh)*lilv_sy/12/100);//每期支付的利息
					// Accumulates the sy total interest for the single-loan case, starting from
					// the 0 set at the top of the method.
					lixi_zong_sy+=lixi_sy;

					Map<String, Object> listItem = new HashMap<String, Object>();
					listItem.put("qishu", "第"+(i+1)+"期");//固定变量
					//是每期还款额根据还款利息和本金算出来的，利息越来越少，还款越来越少
					listItem.put("benqihuankuan",""+doubleSetTwoString(lixi_sy+benjin_sy));//使用每次的利息和list计算出来的本金，变化变量
					if(i!=nianshu_dk*12-1){
						listItem.put("benqinbenjin", ""+doubleSetTwoString(benjin_sy));
					}else{
						listItem.put("benqinbenjin", ""+doubleSetTwoString(daikuan_sy*10000-benjin_sy_yh));//在计算总额的时候那么直接采用做减法即可
					}
					listItem.put("benqilixi",""+doubleSetTwoString(lixi_sy));//使用每次的利息和list计算出来的利息，变化变量
					//在没有正式添加本期数据之前，首先改变存储服务变量
					if(i!=nianshu_dk*12-1){
						benjin_sy_yh=benjin_sy*(i+1);
					}else{
						benjin_sy_yh=daikuan_sy*10000;//最后剩余的本金在下面直接计算，所以变量不可能再减小了
					}
					listItem.put("benqishengyu", ""+doubleSetTwoString(daikuan_sy*10000-benjin_sy_yh));//变量因素，期期变化
					listItems_sy.add(listItem);
				}
				lixi_string_sy=doubleSetTwoString(lixi_zong_sy);
				lixi_string_gjj="0.0";
				lixi_string_zong=doubleSetTwoString(lixi_zong_sy);
				// Single-loan result: listItems_zong and listItems_sy are the same list, and
				// listItems_gjj stays null.
				listItems_zong=listItems_sy;
			}else if(daikuan_gjj>0){
				System.out.println("公积金贷款  ---------  公积金贷款");
				listItems_zong=new ArrayList<Map<String, Object>>();
				listItems_gjj = new ArrayList<Map<String, Object>>();
				//公积金单独部分参数
				double benjin_gjj=(daikuan_gjj*10000.0/(nianshu_dk*12));//每期的固定本金
				double benjin_gjj_yh=0;
				//要计算总共支付利息
				for(int i=0;i<nianshu_dk*12;i++){
					//公积金计算模块
					double lixi_gjj=((daikuan_gjj*10000-benjin_gjj_yh)*lilv_gjj/12/100);//每期支付的利息
					// Accumulates the gjj total interest in the same way as the sy-only branch.
					lixi_zong_gjj+=lixi_gjj;
					
					Map<String, Object> listItem = new HashMap<String, Object>();
					listItem.put("qishu", "第"+(i+1)+"期");//固定变量
					//是每期还款额根据还款利息和本金算出来的，利息越来越少，还款越来越少
					listItem.put("benqihuankuan",""+doubleSetTwoString(lixi_gjj+benjin_gjj));//使用每次的利息和list计算出来的本金，变化变量
					if(i!=nianshu_dk*12-1){
						listItem.put("benqinbenjin", ""+doubleSetTwoString(benjin_gjj));
					}else{
						listItem.put("benqinbenjin", ""+doubleSetTwoString(daikuan_gjj*10000-benjin_gjj_yh));//在计算总额的时候那么直接采用做减法即可
					}
					listItem.put("benqilixi",""+doubleSetTwoString(lixi_gjj));//使用每次的利息和list计算出来的利息，变化变量
					//在没有正式添加本期数据之前，首先改变存储服务变量
					if(i!=nianshu_dk*12-1){
						benjin_gjj_yh=benjin_gjj*(i+1);
					}else{
						benjin_gjj_yh=daikuan_gjj*10000;//最后剩余的本金在下面直接计算，所以变量不可能再减小了
					}
					listItem.put("benqishengyu", ""+doubleSetTwoString(daikuan_gjj*10000-benjin_gjj_yh));//变量因素，期期变化
					listItems_gjj.add(listItem);
				}
				lixi_string_gjj=doubleSetTwoString(lixi_zong_gjj);
				lixi_string_sy="0.0";
				lixi_string_zong=doubleSetTwoString(lixi_zong_gjj);
				// listItems_zong and listItems_gjj are the same list, and listItems_sy stays null.
				listItems_zong=listItems_gjj;
			}
		}		
	}
	
	//设置两位小数点中数字
	public double doubleSetTwo(double middle){
		// Rounds to two decimals HALF_UP. BigDecimal.valueOf starts from the double's shortest
		// decimal text, so 5.390000000000001 becomes 5.39 and 3.125 becomes 3.13.
		double f=middle;
		double f1=BigDecimal.valueOf(f).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();//保留两位小数
		return f1;
	}
	
	//输出数据的二次处理
	public String doubleSetTwoString(double middle){
		// Formats with a grouping comma and exactly two decimals, so 1234567.891 gives
		// "1,234,567.89" and 0 gives "0.00". DecimalFormat rounds HALF_EVEN by default, unlike
		// doubleSetTwo.
		double f=middle;
		String string="#,##0.00";
		DecimalFormat decimalFormat=new DecimalFormat(string);
		String format=decimalFormat.format(f);
		return ""+format;
	}
	
	/**手动设置利率值处理程序
	 * 1：商业贷款自定义利率值
	 * 2：公积金贷款自定义利率值
	 * 3：组合贷款的商业值
	 * 4：组合贷款的公积金值
	 */
	int lilvzhi_input_mode;
	/**
	 * Selects the confirm button's error message. Each check sets it just before throwing, and the
	 * catch maps it to a message.
	 */
	int lilvzhi_input_problem_mode;
	/**
	 * The accepted custom rate in percent. It is static, so the last confirmed value stays after
	 * the dialog closes.
	 */
	static double lilvzhi_input;
	/**
	 * Opens the custom-rate dialog for targets 1 to 4 (sy, gjj, zh sy, zh gjj). The target picks
	 * the title and base rate shown and, on confirm, which rate label receives the value. Any
	 * other number leaves the title and base blank and writes nowhere.
	 */
	public void handSetLiLvZhi(int number){	System.out.println("手动输入运行00");
		// Inflated with a null parent, so root layout parameters from the XML are not applied. The
		// width is set on the dialog window below instead.
		View view=LayoutInflater.from(this).inflate(R.layout.handinput01_fangdai, null);
		dialog2 = new MyDialog(MainActivity.this, view, R.style.dialog);
		Window dialogWindow = dialog2.getWindow();
		WindowManager m = getWindowManager();
		Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
		android.view.WindowManager.LayoutParams p = dialogWindow
				.getAttributes(); // 获取对话框当前的参数值
		// Width becomes 90% of the display width, e.g. 972 px on a 1080 px screen. Only the width
		// is changed.
		p.width = (int) (d.getWidth() * 0.90); // 宽度设置为屏幕的0.9
		dialogWindow.setAttributes(p);
		dialog2.show();System.out.println("手动输入运行01");			
		
		// Each new dialog starts in direct-input mode. The radio group listener below switches it
		// to coefficient mode.
		lilvzhi_input_mode=0;//默认为  直接输入利率值
		EditText edt_input=(EditText) view.findViewById(R.id.edt_input);//直接输入框
		TextView lilv_jizhun_input=(TextView) view.findViewById(R.id.lilv_jizhun);//基准利率
		EditText edt_xishu_lilv=(EditText) view.findViewById(R.id.edt_xishu_lilv);//系数利率
		TextView lilv_result=(TextView) view.findViewById(R.id.lilv_result);//结果利率
		Button confirm=(Button) view.findViewById(R.id.confirm);//确定按钮
		Button cancel=(Button) view.findViewById(R.id.cancel);//取消按钮
		Button head_title=(Button) view.findViewById(R.id.head_title);//头部标题
		LinearLayout layout_input_hand=(LinearLayout) view.findViewById(R.id.layout_input_hand);//直接输入页面
		LinearLayout layout_jizhun_and_xishu=(LinearLayout) view.findViewById(R.id.layout_jizhun_and_xishu);//基准页面
		RadioGroup hand_input_group=(RadioGroup) view.findViewById(R.id.hand_input_group);//单选页面
		switch(number){
			case 1:
				head_title.setText("请输入商业贷款利率值");
				// The base rate is shown as text with "%". Both the coefficient watcher and the
				// confirm button parse it back by dropping the last character.
				lilv_jizhun_input.setText("4.90%");
				break;
			case 2:
				head_title.setText("请输入公积金贷款利率值");
				lilv_jizhun_input.setText("3.25%");
				break;
			case 3:
				head_title.setText("请输入商业贷款利率值");
				lilv_jizhun_input.setText("4.90%");
				break;
			case 4:
				head_title.setText("请输入公积金贷款利率值");
				lilv_jizhun_input.setText("3.25%");
				break;
			default:
				break;	
		}
		// Live preview of base × coefficient: base 4.90% with 1.2 shows "5.88%". A coefficient
		// outside 0 to 3 still shows the product but warns, and unparsable text shows "0.0%".
		TextWatcher lilv_xishu_watcher=new TextWatcher() {
			String bfstring="";
			String afstring="";
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
				}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
				bfstring=s.toString();
			}
			@Override
			public void afterTextChanged(Editable s) {
				afstring=s.toString();
				int problem_mode_input=0;
				try {
					System.out.println("afterTextChanged ------- s = "+s);
					if(s.equals("")){
						throw Exception;
					}
					
					String string=lilv_jizhun_input.getText().toString();
					Double lilv_jizhun_input1=Double.valueOf(string.substring(0, string.length()-1));
					Double edt_xishu_lilv_double=Double.valueOf(edt_xishu_lilv.getText().toString());
					Double lilv_result_double=lilv_jizhun_input1*edt_xishu_lilv_double;
					lilv_result.setText(doubleSetTwo(lilv_result_double)+"%");
					
					// Checked after the preview is written. problem_mode_input = 1 tells the catch
					// to keep that preview while the toast warns.
					if(edt_xishu_lilv_double>3||edt_xishu_lilv_double<0){
						problem_mode_input=1;
						throw Exception;
					}											
				} catch (Exception e1) {
					Toast toast = null;
					toast = Toast.makeText(getApplicationContext(), "请输入0-3之间一位小数点正小数", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					if(problem_mode_input==0){
						lilv_result.setText("0.0%");
					}
				}		
			}				
		};
		edt_xishu_lilv.addTextChangedListener(lilv_xishu_watcher);//勇TextWatcher对象来开启监听
		
		// Switches both the visible half of the dialog and lilvzhi_input_mode, which the confirm
		// button reads to choose its check path.
		hand_input_group.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				String tip;
				if(checkedId==R.id.lilvzhi_only){
					tip="直接输入利率值";
				}else{
					tip="基准利率乘以系数";
				}
				if(tip.equals("直接输入利率值")){
					lilvzhi_input_mode=0;
					layout_input_hand.setVisibility(View.VISIBLE);
					layout_jizhun_and_xishu.setVisibility(View.INVISIBLE);
				}else{
					lilvzhi_input_mode=1;
					layout_input_hand.setVisibility(View.INVISIBLE);
					layout_jizhun_and_xishu.setVisibility(View.VISIBLE);
				}
			}
		});
		// Each check sets lilvzhi_input_problem_mode before throwing, and the catch shows one
		// message and returns, leaving the dialog open. Only when every check passes does the
		// switch below write the rate label and dismiss the dialog.
		confirm.setOnClickListener(new OnClickListener(){//确定按钮监听器
			@Override
			public void onClick(View arg0) {
					try {
						lilvzhi_input_problem_mode=0;//正规模式
						if(lilvzhi_input_mode==0){//直接输入利率值模式
							String string=edt_input.getText().toString();
							if(string.equals("")){
								lilvzhi_input_problem_mode=2;
								throw Exception;
							}//判断利率值输入是否为空
							// Double.valueOf throws on text such as "abc". The mode is still 0
							// then, so the generic message is shown.
							lilvzhi_input=Double.valueOf(string);
							// Direct input is capped at 20, meaning percent. Zero or less gets the
							// generic message: the payment formula divides by the rate.
							if(lilvzhi_input<=0){throw Exception;}
							if(lilvzhi_input>20){
								lilvzhi_input_problem_mode=1;
								throw Exception;//如果大于20在这儿则抛出异常
							}//判断利率值输入是否大于20
							System.out.println(""+lilvzhi_input);
						}else{
							String string=edt_xishu_lilv.getText().toString();
							if(string.equals("")){
								lilvzhi_input_problem_mode=3;
								throw Exception;
							}//判断系数输入框是否为非法值
							// Set before parsing, so a coefficient that is not a number gets
							// message 6. The checks after it overwrite it only when they throw.
							lilvzhi_input_problem_mode=6;//系数无法解析时的提示
							Double edt_xishu_lilv_double=Double.valueOf(edt_xishu_lilv.getText().toString());
							if(edt_xishu_lilv_double>3||edt_xishu_lilv_double<=0){
								lilvzhi_input_problem_mode=4;
								throw Exception;
							}//判断系数输入框的值是否在0-3之间
							// More than two digits after the point is rejected. "1.234" has length
							// 5 with the point at 1, so 5 − 1 = 4 > 3; "1.23" gives 3 and passes.
							if(string.contains(".")){
								int point_position=string.indexOf(".");
								if((string.length()-point_position)>3){
									lilvzhi_input_problem_mode=5;
									throw Exception;
								}//判断小数点后是否只有两位小数
							}
							String string1=lilv_jizhun_input.getText().toString();
							// Base × coefficient, rounded HALF_UP to two places: 4.9 × 1.2 gives
							// 5.88, which becomes lilvzhi_input.
							Double lilv_jizhun_input1=Double.valueOf(string1.substring(0, string1.length()-1));
							Double lilv_result_double=lilv_jizhun_input1*edt_xishu_lilv_double;
							double lilv_result_double_w=doubleSetTwo(lilv_result_double);
							lilvzhi_input=lilv_result_double_w;
							lilv_result.setText(lilv_result_double+"%");
						}							
					} catch (Exception e) {
						System.out.println("输入有问题请重新输入");
						if(lilvzhi_input_problem_mode==0){
							Toast.makeText(getApplicationContext(), "请正确输入您的利率值", Toast.LENGTH_SHORT).show();	
							return;								
						}else if(lilvzhi_input_problem_mode==2){
							Toast.makeText(getApplicationContext(), "请输入利率值", Toast.LENGTH_SHORT).show(); 
							return;
						}else if(lilvzhi_input_problem_mode==3){
							Toast.makeText(getApplicationContext(), "请输入基准利率系数", Toast.LENGTH_SHORT).show(); 
							return;
						}else if(lilvzhi_input_problem_mode==4){
							Toast.makeText(getApplicationContext(), "基准利率系数请输入0-3之间", Toast.LENGTH_SHORT).show(); 
							return;
						}else if(lilvzhi_input_problem_mode==5){
							Toast.makeText(getApplicationContext(), "基准利率系数小数点后最多2位", Toast.LENGTH_SHORT).show(); 
							return;
						}else if(lilvzhi_input_problem_mode==6){
							Toast.makeText(getApplicationContext(), "基准利率系数输入有问题", Toast.LENGTH_SHORT).show(); 
							return;
						}else{
							Toast.makeText(getApplicationContext(), "输入的利率至不能大于20%", Toast.LENGTH_SHORT).show();
							return;
						}						
					}					
					// Writes the rate with "%" into the label chosen by number, e.g. "5.88%". The
					// matching calculate button later parses that label.
					switch(number){
					case 1:
						sy_lilvzhi.setText(doubleSetTwo(lilvzhi_input)+"%");
						break;
					case 2:
						gjj_lilvzhi.setText(doubleSetTwo(lilvzhi_input)+"%");
						break;
					case 3:
						zh_lilvzhi_sy.setText(doubleSetTwo(lilvzhi_input)+"%");
						break;
					case 4:
						zh_lilvzhi_gjj.setText(doubleSetTwo(lilvzhi_input)+"%");
						break;
					default:
						break;	
					}
					// Reached only after a valid value has been written, so a failed check keeps
					// the dialog open.
					dialog2.dismiss();
				}				
		});
		cancel.setOnClickListener(new OnClickListener(){//取消按钮监听器
			@Override
			public void onClick(View arg0) {
				// Dismisses without writing anything, so the target label keeps its previous rate.
				dialog2.dismiss();
			}				
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// onResume runs each time the activity comes back to the foreground. The container is
		// passed to UtilAd again after every return from the helper, about or result screen.
		UtilAd.showSmallCustomAd(container, this);
	}
}
