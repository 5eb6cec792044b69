/*
 * Builds a mortgage calculator screen with three tabs (commercial loan, housing-fund loan, and a
 * combination of both), each with its own amount, year and rate inputs. onCreateView wires every
 * widget. Text watchers keep the amount fields at 1 to 1000 and the year fields at 1 to 30, with a
 * 年 suffix and a 期 month count. Rate selectors fill a rate label from a preset list or from the
 * handSetLiLvZhi dialog, and radio groups and tab buttons set one shared repayment mode. The
 * calculate buttons first ask for storage and phone-state permissions, then parse the visible
 * tab's fields into static fields and start HuanKuanMxingxiFragment. calculator turns such inputs
 * into per-period schedules and interest totals in static lists and strings, using doubleSetTwo
 * and doubleSetTwoString for rounding and formatting.
 */
package com.example.mali.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.example.baidu.fangdai.AboutUs;
import com.example.baidu.fangdai.Helper;
import com.example.baidu.fangdaicalculator.R;
import com.example.mali.calculaoor.MyDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Most values this screen works out are kept in static fields, so all instances of this class
 * share them and they outlive the views built in onCreateView.
 */
public class FangDaiFragment extends Fragment {
	
	/**
	 * Host activity, stored in onCreateView. Every toast, intent, dialog and permission request
	 * below uses it as its Context, so none of the listeners can work before onCreateView has set
	 * it.
	 */
	Activity activiy_this;

	/**
	 * Always null. Each throw Exception statement below therefore throws null, which the JVM turns
	 * into a NullPointerException. That exception lands in the enclosing catch(Exception), which
	 * reads the step code set just before the throw.
	 */
	protected static final Exception Exception = null;
	/**
	 * Rate from the manual dialog, in percent. confirm sets it and then copies it, rounded to two
	 * places, into one of four rate labels.
	 */
	static double lilvzhi_input;
	/**
	 * Entry style in the dialog: 0 means the rate is typed directly, 1 means base rate times a
	 * coefficient. It is reset to 0 each time the dialog opens and changed by the dialog's radio
	 * group.
	 */
	int lilvzhi_input_mode;
	/**
	 * Step code set by confirm before each check so its catch can choose a toast: 0 general, 1
	 * over 20, 2 empty rate, 3 empty coefficient, 4 coefficient out of range, 5 too many decimals,
	 * 6 coefficient not a number.
	 */
	int lilvzhi_input_problem_mode;
	
	//贷款利率、贷款金额（万元）、年数与还款模式
	static double  lilv_sy;
	/**
	 * Housing-fund rate in percent. The fund and combination tab clicks preset it to 3.25, the
	 * commercial calculate step sets it to 0.00, and the fund calculate step refuses to run while
	 * it is 0.00.
	 */
	static double  lilv_gjj;
	/**
	 * Amounts as typed, which the watchers limit to 1 to 1000. Every later use multiplies by
	 * 10000, so 35 stands for 350000.
	 */
	static int  daikuan_sy;
	static int  daikuan_gjj;
	/**
	 * Term in years, parsed from a year field after its trailing 年 is dropped. The period count is
	 * always nianshu_dk*12.
	 */
	static int nianshu_dk;
	/**
	 * 0 when the checked radio button reads 等额本息, otherwise 1. calculator takes 0 as fixed equal
	 * payments and 1 as fixed principal plus interest on the remaining balance.
	 */
	static int mode_hk;
	
	/**
	 * Term labels built by the calculate steps, e.g. 20(年)240(期) for 20 years. The label for a
	 * loan type not in use is set to empty.
	 */
	static String  qishu_string_sy;
	static String  qishu_string_gjj;
	
	/**
	 * Total-interest strings written by calculator with two decimals and grouping separators. The
	 * side with no loan gets the literal 0.0.
	 */
	static String  lixi_string_sy;
	static String  lixi_string_gjj;
	static String  lixi_string_zong;

	/**
	 * Rate labels such as 4.9%, built from the parsed rate. They are empty for the loan type not
	 * in use.
	 */
	static String  lilv_string_sy;
	static String  lilv_string_gjj;

	/**
	 * Amounts as strings in the smallest unit (amount*10000). The zong string holds the sum of
	 * both sides, so 30 and 50 give 800000.
	 */
	static String  daikuan_string_sy;
	static String  daikuan_string_gjj;
	static String  daikuan_string_zong;
	
	/**
	 * Schedules built by calculator, with one map per period. For a single-type loan, the zong
	 * list is the same list object as that type's list, and the other type's list stays null.
	 */
	static List<Map<String,Object>> listItems_zong;
	static List<Map<String,Object>> listItems_gjj;
	static List<Map<String,Object>> listItems_sy;
	
	
	LinearLayout container;
	/**
	 * The three stacked input panels. The handler shows one and sets the other two to INVISIBLE,
	 * so hidden panels still take up layout space.
	 */
	LinearLayout shangye_layout;
	LinearLayout gongjijin_layout;
	LinearLayout zuhe_layout;
	
	/**
	 * Tab buttons. A click posts a message to the handler to restyle the tabs and swap panels,
	 * then reads that tab's radio group into mode_hk.
	 */
	Button business_loan;
	Button provident_fund_loans;
	Button loan_portfolio;
	
	TextView result;
	
	//layout_shangye_fangdai 商业贷款
	TextView sy_lilvselector;
	/**
	 * sy_lilvzhi holds the chosen rate with a trailing %, sy_daikuanns the years with a trailing
	 * 年, and sy_daikuanqs the month count with 期. The calculate step drops the last character of
	 * the first two before parsing them.
	 */
	TextView sy_lilvzhi;
	EditText sy_daikuanns;
	TextView sy_daikuanqs;
	EditText sy_anjieje;
	RadioGroup sy_group;
	Button sy_calculator;

	
	//layout_gongjijin_fangdai 公积金贷款
	TextView gjj_lilvselector;
	/**
	 * Fund-tab widgets, laid out like the commercial ones: the rate label ends in %, the year
	 * field in 年, and the month label in 期.
	 */
	TextView gjj_lilvzhi;
	EditText gjj_daikuanns;
	TextView gjj_daikuanqs;
	EditText gjj_anjieje;
	RadioGroup gjj_group;
	Button gjj_calculator;
	
	
	//layout_zuhedaikuan_fangdai 组合贷款
	TextView zh_lilvselector;
	/**
	 * The combination tab has two amount fields and two rate labels but only one year field, so
	 * both parts always get the same term.
	 */
	TextView zh_lilvzhi_sy;
	EditText zh_daikuanns;
	TextView zh_daikuanqs;
	EditText zh_daikuan_sy;
	RadioGroup zh_group;
	Button zh_calculator;
	
	TextView zh_gjj_lilvselector;
	TextView zh_lilvzhi_gjj;
	EditText zh_daikuan_gjj;

	
	/**
	 * Top-bar buttons that open the Helper and AboutUs activities with a slide-in transition.
	 */
	ImageButton go_helper;
	ImageButton bt_about_us;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with attachToRoot false, because the fragment manager attaches the returned
		// view. view_fragment is also read inside the tab listeners to find the checked
		// RadioButton.
		View view_fragment= inflater.inflate(R.layout.activity_main_fangdai_fragment, container, false);
		// Stored before any listener is set, since every listener uses it as its Context.
		activiy_this=getActivity();
		
		final LinearLayout layout = (LinearLayout) view_fragment.findViewById(R.id.rl);
		
		go_helper=(ImageButton) view_fragment.findViewById(R.id.go_helper);
		bt_about_us=(ImageButton) view_fragment.findViewById(R.id.bt_about_us);
		
		// Both top buttons call overridePendingTransition right after startActivity, which is
		// where the platform needs it for the slide animation to apply.
		go_helper.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent it01=new Intent(activiy_this,Helper.class);
				startActivity(it01);
				activiy_this.overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
			}
			
		});
		
		bt_about_us.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent it01=new Intent(activiy_this,AboutUs.class);
				startActivity(it01);
				activiy_this.overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
			}
		});
		
		//container 底部框架-三个layout集合
		shangye_layout=(LinearLayout) view_fragment.findViewById(R.id.shangye_layout);
		gongjijin_layout=(LinearLayout) view_fragment.findViewById(R.id.gongjijin_layout);
		zuhe_layout=(LinearLayout) view_fragment.findViewById(R.id.zuhe_layout);
		
		business_loan=(Button) view_fragment.findViewById(R.id.business_loan);
		provident_fund_loans=(Button) view_fragment.findViewById(R.id.provident_fund_loans);
		loan_portfolio=(Button) view_fragment.findViewById(R.id.loan_portfolio);
		
		//商业layout
		sy_lilvselector=(TextView) view_fragment.findViewById(R.id.sy_lilvselector);
		sy_lilvzhi=(TextView) view_fragment.findViewById(R.id.sy_lilvzhi);
		sy_daikuanns=(EditText) view_fragment.findViewById(R.id.sy_daikuanns);
		sy_daikuanqs=(TextView) view_fragment.findViewById(R.id.sy_daikuanqs);
		sy_anjieje=(EditText) view_fragment.findViewById(R.id.sy_anjieje);
		sy_group=(RadioGroup) view_fragment.findViewById(R.id.sy_group);
		sy_calculator=(Button) view_fragment.findViewById(R.id.sy_calculator);
		
		
		// Commercial calculation. Nothing is read until the permission request succeeds, so a
		// denial leaves all static fields as they were.
		sy_calculator.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				
				// Requests the three permissions with request code 0. onSucceed runs when they are
				// granted and onFailed when they are not.
				AndPermission.with(activiy_this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                		Manifest.permission.READ_EXTERNAL_STORAGE,
                		Manifest.permission.READ_PHONE_STATE)
                .requestCode(0)
                .callback(new PermissionListener() {

                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                    	
                    	// Step code for the catch: 0 while the amount is read, 1 while the years
                    	// are read, 2 when the rate label is empty. A missing or non-numeric field
                    	// throws from parseInt or substring, and the toast names the field that
                    	// was being read.
                    	int exception_judge=0;
        				
        				try{															   
    						// An empty or non-numeric amount makes parseInt throw while the code
    						// is still 0.
    						daikuan_sy=Integer.parseInt(sy_anjieje.getText().toString());
    						// Setting the fund amount to 0 makes this a commercial-only loan for
    						// everything that follows.
    						daikuan_gjj=0;
    						exception_judge=1;
    						// Drops the trailing 年 before parsing, so 20年 gives 20. An empty field
    						// makes substring(0,-1) throw, which is reported as missing years.
    						nianshu_dk=Integer.parseInt(sy_daikuanns.getText().toString().substring(0,sy_daikuanns.getText().toString().length()-1));
    						
    						// Because this sets lilv_gjj to 0.00, the fund calculate step refuses
    						// to run until a fund or combination tab click sets it back to 3.25.
    						lilv_gjj=0.00;
    						if(sy_lilvzhi.getText().toString().equals("")){
    							exception_judge=2;
    							throw Exception;
    						}
    						// Removes the trailing %, so 4.9% parses as 4.9.
    						String middle=sy_lilvzhi.getText().toString();
    						lilv_sy=Double.parseDouble(middle.substring(0,middle.length()-1));
    						
    						// Amounts become strings in the smallest unit, so 100 becomes 1000000.
    						daikuan_string_sy=""+daikuan_sy*10000;
    						daikuan_string_gjj="0";
    						daikuan_string_zong=""+(daikuan_sy*10000);
    						
							lilv_string_sy=lilv_sy+"%";
							lilv_string_gjj="";
							
							// 20 years gives 20(年)240(期).
							qishu_string_sy=nianshu_dk+"(年)"+nianshu_dk*12+"(期)";
							qishu_string_gjj="";

    					}catch(Exception e){
    						// Each of the three step codes has its own toast, so one is always
    						// chosen before show.
    						Toast toast = null;						
    						if(exception_judge==0){
    							toast = Toast.makeText(activiy_this,"亲! 请输入贷款金额", Toast.LENGTH_SHORT);
    						}
    						if(exception_judge==1){
    							toast = Toast.makeText(activiy_this,"亲! 请输入贷款年数", Toast.LENGTH_SHORT);
    						}
    						if(exception_judge==2){
    							toast = Toast.makeText(activiy_this,"亲! 请选择贷款利率", Toast.LENGTH_SHORT);
    						}
    						toast.show();
    						return;
    					}
                       
                     	// Reached only when every field parsed. Starts HuanKuanMxingxiFragment
                     	// through an Intent with the same slide transition.
                     	Intent it=new Intent(activiy_this,HuanKuanMxingxiFragment.class);									
                    	startActivity(it);
                    	activiy_this.overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);

                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        // Denied permissions only produce this toast; no input is read.
                        Toast.makeText(activiy_this, "缺少必要的权限", Toast.LENGTH_SHORT).show();

                    }
                })
                .start();
			}
		});
		
		// Keeps mode_hk in line with the commercial radio group: sy_debx gives 0 and any other
		// checked id gives 1. The listener fires only when the selection changes, so the tab click
		// handler reads the group again.
		sy_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {			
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
		
		// Amount watcher. beforeTextChanged saves the old text so a rejected edit can be put back.
		// A leading 0 or an input that does not parse is rejected with a toast. Values up to 1000
		// are accepted.
		sy_watcher_anjieje=new TextWatcher() {
			// Text from before the current edit, saved in beforeTextChanged and put back when the
			// edit is rejected. Because setText runs this watcher again, the snapshot is taken
			// again during that nested pass.
			String anjieje_bfstring="";
			// Set to 1 when the field is emptied after a rejected first character. While it is
			// set, the next non-empty change whose previous text was non-empty skips parsing once
			// and clears the flag.
			int fangzhi_xunhuan=0;
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}		
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				anjieje_bfstring=s.toString();				
			}			
			@Override
			public void afterTextChanged(Editable s) {
				// 1 marks the leading-zero case so the catch can tell it apart from a parse
				// failure, which leaves it at 0.
				int throw_exception=0;
				try{
					// This check runs before any parsing, so both 0 and 05 are rejected. An empty
					// field passes both checks and stays empty.
					if(s.toString().startsWith("0")){
						throw_exception=1;
						throw Exception;
					}
					if(!s.toString().equals("")){							
						if (fangzhi_xunhuan>0&&!anjieje_bfstring.equals("")) {
							fangzhi_xunhuan=0;
						} else {
							String middle=s.toString();
							// A number too long for int, such as 99999999999, throws here and is
							// handled like any other non-number.
							int anjieje_int=Integer.parseInt(middle);						
							if (anjieje_int>1000) {
								// Putting back the previous text runs this watcher again on that
								// text before the toast below is shown.
								sy_anjieje.setText(anjieje_bfstring);
								Toast toast=Toast.makeText(activiy_this,"此处输入数字不能大于1000",Toast.LENGTH_SHORT);
		    					toast.show();
							}
							// Moves the cursor to the end after any rewrite of the field.
							sy_anjieje.setSelection(sy_anjieje.getText().toString().length());
							fangzhi_xunhuan=0;
						}
					}						
				}catch(Exception e){
					if(throw_exception==1){
						Toast toast=Toast.makeText(activiy_this,"0不能输入在最前面",Toast.LENGTH_SHORT);
    					toast.show();
    					sy_anjieje.setText(anjieje_bfstring);
					}else{
						Toast toast=Toast.makeText(activiy_this,"此处只能输入数字",Toast.LENGTH_SHORT);
						toast.show();		
						//选择全部删除时
						if(anjieje_bfstring.equals("")){
							// The rejected text was the first character typed, so the field is
							// cleared and the flag is set.
							sy_anjieje.setText("");
							fangzhi_xunhuan=1;
						}else if(anjieje_bfstring.length()>=1){
							sy_anjieje.setText(anjieje_bfstring);
						}
					}
				}	
			}
		};
		sy_anjieje.addTextChangedListener(sy_watcher_anjieje);
		
		// Keeps the year field as digits plus a trailing 年 and writes years*12 with 期 into
		// sy_daikuanqs. For example, typing 2 into an empty field gives 2年 and 24期.
		sy_watcher_ns=new TextWatcher() {
			// Snapshots of the field and the month label taken before each edit. The catch and the
			// over-30 branch use them to undo the edit.
			String ns_bfstring="";
			String ns_afstring="";
			String qs_bfstring="";
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
            }
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				ns_bfstring=s.toString();
				qs_bfstring=sy_daikuanqs.getText().toString();
			}
			@Override
			public void afterTextChanged(Editable s) {
				int throw_exception=0;
				ns_afstring=s.toString();
				try{
					System.out.println("afterTextChanged ------- s = "+s);
					int sy_ns_int=0;
					// middle is a String snapshot, so it still holds this pass's text after the
					// append below changes the field.
					String middle=sy_daikuanns.getText().toString();
					// A leading 0 is rejected in every form, including 0年.
					if(middle.startsWith("0")){
						throw_exception=1;
						throw Exception;
					}
					if(middle.contains("年")){
						// A field holding only 年 (all digits deleted) keeps the count at 0 and
						// shows a bare 期 further down.
						if(!middle.equals("年")){
							System.out.println("不等于年运行");
							if(middle.length()<1){
								sy_ns_int=0;
								sy_daikuanns.setSelection(0);
							}else{
								// Places the cursor in front of 年 so new digits go before the
								// suffix. 15年 parses as 15.
								sy_daikuanns.setSelection(middle.length()-1);
								sy_ns_int=Integer.parseInt(middle.substring(0,middle.length()-1));
							}
						}
					}else{
						System.out.println("不包含年运行");
						if(middle.equals("")){
							sy_ns_int=0;
						}else{
							// Digits with no suffix yet, such as 7 from a first keystroke.
							sy_ns_int=Integer.parseInt(sy_daikuanns.getText().toString());
						}
						// Appending "年" runs this watcher again. On that second pass the text
						// contains "年" and is parsed from the part before it. Over 30 gets no
						// "年": it is reverted below.
						if(sy_ns_int<=30){sy_daikuanns.append("年");}	
					}
					
					// Uses this pass's snapshot. After 7 becomes 7年, the nested pass has already
					// written 84期, and this outer pass writes 84期 again from 7.
					if(middle.equals("年")){
						sy_daikuanqs.setText("期");
					}else{
						sy_daikuanqs.setText(sy_ns_int*12+"期");
					}
					
					// Over 30 shows a toast and restores the text from before the edit. For
					// example, typing 5 in front of the 年 of 3年 gives 35年, which is rejected and
					// goes back to 3年 with 36期.
					if(sy_ns_int>30){
						Toast toast=Toast.makeText(activiy_this,"此处输入数字不能大于30",Toast.LENGTH_SHORT);
	    				toast.show();
	    				
	    				// ns_afstring holds the text that went over the limit. The label is
	    				// computed from it before the restore below runs this watcher again.
	    				String qishu_middle_string=ns_afstring.substring(0,ns_afstring.length()-1);
	    				int qishu_middle_shuzi=Integer.parseInt(qishu_middle_string)*12;
	    				sy_daikuanqs.setText(qishu_middle_shuzi+"期");
	    				sy_daikuanns.setText(ns_bfstring);
					}
					
					if(sy_ns_int<5){
						System.out.println("--------年数 小于5");
					}else{
						System.out.println("--------年数 大于5");
					}
					
				}catch(Exception e){
					// Any failure puts back both the field and the month label from before the
					// edit. That restore also runs this watcher again on the restored text.
					sy_daikuanns.setText(ns_bfstring);
					sy_daikuanqs.setText(qs_bfstring);
					if(throw_exception==1){
						Toast toast=Toast.makeText(activiy_this,"0不能输入在最前面",Toast.LENGTH_SHORT);
						toast.show();
					}else{
						Toast toast=Toast.makeText(activiy_this,"此处只能输入数字",Toast.LENGTH_SHORT);
						toast.show();
					}
				}
			}
		};
		sy_daikuanns.addTextChangedListener(sy_watcher_ns);
		
		
		
		// Commercial rate picker. The first four items set fixed rates, and the fifth opens the
		// manual dialog for target 1.
		sy_lilvselector.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder=new AlertDialog.Builder(activiy_this);
				builder.setTitle("请选择以下利率值");
	             //设置一个下拉的列表选择项  
	             builder.setItems(items, new DialogInterface.OnClickListener(){  
	                 public void onClick(DialogInterface dialog, int which) {  
	            
	                     CharSequence handle=items[which];
	                     sy_lilvselector.setText(handle);
	                     double lilv_sj=0.00;                     
	                     // Base rate. The four fixed choices are 4.90 times 0.7, 0.85, 1 and 1.1,
	                     // rounded to two places; 4.165 appears as 4.17.
	                     double lilv_jz=4.90;
	                     
	                     if(which==0)
	                     	lilv_sj=3.43;
	                     if(which==1)
	                     	lilv_sj=4.17;
	                     if(which==2)
	                     	lilv_sj=lilv_jz;
	                     if(which==3)
	                     	lilv_sj=5.39;
	                     // Picking manual entry leaves sy_lilvzhi unchanged here. handSetLiLvZhi
	                     // fills it only when its confirm succeeds.
	                     if(which==4){
	                     	dialog.dismiss();
	                     	handSetLiLvZhi(1);       
	                    }else{
	                     	// lilv_sy is set right away, but the calculate step parses the label
	                     	// again anyway. 4.90 shows as 4.9% because of how a double is turned
	                     	// into a string.
	                     	lilv_sy=lilv_sj;
		                   	sy_lilvselector.setText(handle);
		                   	sy_lilvzhi.setText(lilv_sj+"%");
		                   	Toast.makeText(activiy_this,"-->>"+handle,Toast.LENGTH_LONG).show();
	                    }
	                 }  
	           });              
	           AlertDialog dialog=builder.create();  
	           dialog.show(); 
	      			
			}
		});
		
		//公积金 layout
		gjj_lilvzhi=(TextView) view_fragment.findViewById(R.id.gjj_lilvzhi);
		gjj_lilvselector=(TextView) view_fragment.findViewById(R.id.gjj_lilvselector);
		gjj_daikuanns=(EditText) view_fragment.findViewById(R.id.gjj_daikuanns);
		gjj_daikuanqs=(TextView) view_fragment.findViewById(R.id.gjj_daikuanqs);
		gjj_anjieje=(EditText) view_fragment.findViewById(R.id.gjj_anjieje);
		gjj_group=(RadioGroup) view_fragment.findViewById(R.id.gjj_group);
		gjj_calculator=(Button) view_fragment.findViewById(R.id.gjj_calculator);
		
		
		// The fund tab has no preset list. Its selector opens the manual dialog for target 2
		// straight away, with base 3.25%.
		gjj_lilvselector.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handSetLiLvZhi(2);
			}
		});
		
		// Same rule as the commercial group: gjj_debx gives 0 and anything else 1. All three
		// groups write the one shared mode_hk, so the most recent change wins whichever tab is
		// showing.
		gjj_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {			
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
		
		
		// Fund-tab amount watcher, with the same rules as the commercial one: no leading 0, digits
		// only, at most 1000, and the previous text restored on rejection.
		gjj_watcher_anjieje=new TextWatcher() {
			String anjieje_bfstring="";
			int fangzhi_xunhuan=0;
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}	
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				anjieje_bfstring=s.toString();				
			}			
			@Override
			public void afterTextChanged(Editable s) {
				int throw_exception=0;
				try{
					if(s.toString().startsWith("0")){
						throw_exception=1;
						throw Exception;
					}
					if(!s.toString().equals("")){							
						if (fangzhi_xunhuan>0&&!anjieje_bfstring.equals("")) {
							fangzhi_xunhuan=0;
						} else {
							String middle=s.toString();
							int anjieje_int=Integer.parseInt(middle);						
							// For example, typing a 1 after 100 gives 1001, and the field is
							// restored to 100.
							if (anjieje_int>1000) {
								gjj_anjieje.setText(anjieje_bfstring);
								Toast toast=Toast.makeText(activiy_this,"此处输入数字不能大于1000",Toast.LENGTH_SHORT);
		    					toast.show();
							}
							gjj_anjieje.setSelection(gjj_anjieje.getText().toString().length());
							fangzhi_xunhuan=0;
						}
					}						
				}catch(Exception e){
					if(throw_exception==1){
						Toast toast=Toast.makeText(activiy_this,"0不能输入在最前面",Toast.LENGTH_SHORT);
    					toast.show();
    					gjj_anjieje.setText(anjieje_bfstring);
					}else{
						Toast toast=Toast.makeText(activiy_this,"此处只能输入数字",Toast.LENGTH_SHORT);
						toast.show();		
						//选择全部删除时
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
		gjj_anjieje.addTextChangedListener(gjj_watcher_anjieje);
		
		
		// Fund-tab year watcher, with the same flow as the commercial one: 1 to 30 years with a 年
		// suffix and the month count shown in gjj_daikuanqs.
		gjj_watcher_ns=new TextWatcher() {
			String ns_bfstring="";
			String ns_afstring="";
			String qs_bfstring="";
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
            }
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				ns_bfstring=s.toString();
				qs_bfstring=gjj_daikuanqs.getText().toString();
			}
			@Override
			public void afterTextChanged(Editable s) {
				int throw_exception=0;
				ns_afstring=s.toString();
				try{
					System.out.println("afterTextChanged ------- s = "+s);
					int gjj_ns_int=0;
					String middle=gjj_daikuanns.getText().toString();
					if(middle.startsWith("0")){
						throw_exception=1;
						throw Exception;
					}
					if(middle.contains("年")){
						// A field holding only 年 parses nothing and leaves the count at 0.
						if(middle.equals("年")){
							System.out.println("等于年运行");
						}else{
							System.out.println("不等于年运行");
							if(middle.length()<1){
								gjj_ns_int=0;
								gjj_daikuanns.setSelection(0);
							}else{
								gjj_daikuanns.setSelection(middle.length()-1);
								gjj_ns_int=Integer.parseInt(middle.substring(0,middle.length()-1));
							}
						}
					}else{
						System.out.println("不包含年运行");
						if(middle.equals("")){
							gjj_ns_int=0;
						}else{
							gjj_ns_int=Integer.parseInt(gjj_daikuanns.getText().toString());
						}
						// Appending 年 runs this watcher again on the new text. Values over 30 get
						// no suffix and are reverted below.
						if(gjj_ns_int<=30){gjj_daikuanns.append("年");}	
					}
					
					if(middle.equals("年")){
						gjj_daikuanqs.setText("期");
					}else{
						gjj_daikuanqs.setText(gjj_ns_int*12+"期");
					}
					
					// Over 30, the month count is first shown for the rejected text. The text from
					// before the edit is then restored, which runs this watcher again and rewrites
					// the label from the restored text.
					if(gjj_ns_int>30){
						Toast toast=Toast.makeText(activiy_this,"此处输入数字不能大于30",Toast.LENGTH_SHORT);
	    				toast.show();
	    				
	    				String qishu_middle_string=ns_afstring.substring(0,ns_afstring.length()-1);
	    				int qishu_middle_shuzi=Integer.parseInt(qishu_middle_string)*12;
	    				gjj_daikuanqs.setText(qishu_middle_shuzi+"期");
	    				gjj_daikuanns.setText(ns_bfstring);
					}
				}catch(Exception e){
					// Restores the field and the month label together, so the two always agree
					// after a failure.
					gjj_daikuanns.setText(ns_bfstring);
					gjj_daikuanqs.setText(qs_bfstring);
					if(throw_exception==1){
						Toast toast=Toast.makeText(activiy_this,"0不能输入在最前面",Toast.LENGTH_SHORT);
						toast.show();
					}else{
						Toast toast=Toast.makeText(activiy_this,"此处只能输入数字",Toast.LENGTH_SHORT);
						toast.show();
					}
				}
			}
		};
		gjj_daikuanns.addTextChangedListener(gjj_watcher_ns);
		
		// Fund calculation. It uses the same permission gate and step codes as the commercial one,
		// with the roles of the two loan types swapped.
		gjj_calculator.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				AndPermission.with(activiy_this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                		Manifest.permission.READ_EXTERNAL_STORAGE,
                		Manifest.permission.READ_PHONE_STATE)
                .requestCode(0)
                .callback(new PermissionListener() {

                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                    	
                    	int exception_judge=0;
        				
        				try{															   
    						// An empty or non-numeric fund amount fails here with code 0.
    						daikuan_gjj=Integer.parseInt(gjj_anjieje.getText().toString());
    						daikuan_sy=0;
    						exception_judge=1;
    						nianshu_dk=Integer.parseInt(gjj_daikuanns.getText().toString().substring(0,gjj_daikuanns.getText().toString().length()-1));
    						
    						// Sets the commercial rate to 0.00 alongside its amount, so only the
    						// fund side carries values.
    						lilv_sy=0.00;
    						// Checked before the label is parsed. lilv_gjj is 3.25 after a fund or
    						// combination tab click, but 0.00 after a commercial calculation; in
    						// that case the rate toast appears even when the label is filled.
    						if(lilv_gjj==0.00){
    							exception_judge=2;
    							throw Exception;
    						}
    						if(gjj_lilvzhi.getText().toString().equals("")){
    							exception_judge=2;
    							throw Exception;
    						}
    						String middle=gjj_lilvzhi.getText().toString();
    						// Parses the label, replacing the tab's preset, so 3.25% gives 3.25.
    						lilv_gjj=Double.parseDouble(middle.substring(0,middle.length()-1));
    							
    						daikuan_string_gjj=""+daikuan_gjj*10000;
    						daikuan_string_sy="0";
    						daikuan_string_zong=""+(daikuan_gjj*10000);
    						
							lilv_string_gjj=lilv_gjj+"%";
							lilv_string_sy="";
							
							// The fund term label, e.g. 15(年)180(期), while the commercial one is
							// cleared.
							qishu_string_gjj=nianshu_dk+"(年)"+nianshu_dk*12+"(期)";
							qishu_string_sy="";

    					}catch(Exception e){
    						Toast toast = null;						
    						if(exception_judge==0){
    							toast = Toast.makeText(activiy_this,"亲! 请输入贷款金额", Toast.LENGTH_SHORT);
    						}
    						if(exception_judge==1){
    							toast = Toast.makeText(activiy_this,"亲! 请输入贷款年数", Toast.LENGTH_SHORT);
    						}
    						if(exception_judge==2){
    							toast = Toast.makeText(activiy_this,"亲! 请选择贷款利率", Toast.LENGTH_SHORT);
    						}
    						toast.show();
    						return;
    					}
                       
                     	// Runs only after all fund fields parsed; the same transition as the other
                     	// two calculate paths.
                     	Intent it=new Intent(activiy_this,HuanKuanMxingxiFragment.class);									
                    	startActivity(it);
                    	activiy_this.overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                     	
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        Toast.makeText(activiy_this, "缺少必要的权限", Toast.LENGTH_SHORT).show();

                    }
                })
                .start();		
				
			}
		});
		
		//组合layout
		zh_lilvselector=(TextView) view_fragment.findViewById(R.id.zh_lilvselector);
		zh_gjj_lilvselector=(TextView) view_fragment.findViewById(R.id.zh_gjj_lilvselector);
		zh_lilvzhi_sy=(TextView) view_fragment.findViewById(R.id.zh_lilvzhi_sy);
		zh_lilvzhi_gjj=(TextView) view_fragment.findViewById(R.id.zh_lilvzhi_gjj);
		zh_daikuanqs=(TextView) view_fragment.findViewById(R.id.zh_daikuanqs);
		zh_daikuanns=(EditText) view_fragment.findViewById(R.id.zh_daikuanns);
		zh_daikuan_sy=(EditText) view_fragment.findViewById(R.id.zh_daikuan_sy);
		zh_daikuan_gjj=(EditText) view_fragment.findViewById(R.id.zh_daikuan_gjj);
		zh_group=(RadioGroup) view_fragment.findViewById(R.id.zh_group);
		zh_calculator=(Button) view_fragment.findViewById(R.id.zh_calculator);
		
		
		// Combination radio group. It writes the same shared mode_hk as the other two groups:
		// zh_debx gives 0 and anything else 1.
		zh_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {			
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
		
		// Year watcher for the shared combination term. It follows the same flow as the other two,
		// and this single field sets the years for both parts.
		zh_watcher_ns=new TextWatcher() {
			String ns_bfstring="";
			String ns_afstring="";
			String qs_bfstring="";
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
            }       
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				ns_bfstring=s.toString();
				qs_bfstring=zh_daikuanqs.getText().toString();
			}
			@Override
			public void afterTextChanged(Editable s) {
				int throw_exception=0;
				ns_afstring=s.toString();
				try{
					System.out.println("afterTextChanged ------- s = "+s);
					int zh_ns_int=0;
					String middle=zh_daikuanns.getText().toString();
					if(middle.startsWith("0")){
						throw_exception=1;
						throw Exception;
					}
					if(middle.contains("年")){
						// A field holding only 年 keeps the count at 0, so the label below becomes
						// a bare 期.
						if(middle.equals("年")){
							System.out.println("等于年运行");
						}else{
							System.out.println("不等于年运行");
							if(middle.length()<1){
								zh_ns_int=0;
								zh_daikuanns.setSelection(0);
							}else{
								zh_daikuanns.setSelection(middle.length()-1);
								zh_ns_int=Integer.parseInt(middle.substring(0,middle.length()-1));
							}
						}
					}else{
						System.out.println("不包含年运行");
						if(middle.equals("")){
							zh_ns_int=0;
						}else{
							zh_ns_int=Integer.parseInt(zh_daikuanns.getText().toString());
						}
						// Appending 年 runs this watcher again. Values over 30 are left without the
						// suffix so the branch below can revert them.
						if(zh_ns_int<=30){zh_daikuanns.append("年");}	
					}
					
					if(middle.equals("年")){
						zh_daikuanqs.setText("期");
					}else{
						zh_daikuanqs.setText(zh_ns_int*12+"期");
					}
					
					// The month count is shown from the rejected text, e.g. 45年 gives 540期, before
					// the restore runs this watcher again.
					if(zh_ns_int>30){
						Toast toast=Toast.makeText(activiy_this,"此处输入数字不能大于30",Toast.LENGTH_SHORT);
	    				toast.show();
	    				
	    				String qishu_middle_string=ns_afstring.substring(0,ns_afstring.length()-1);
	    				int qishu_middle_shuzi=Integer.parseInt(qishu_middle_string)*12;
	    				System.out.println("qishu_middle_shuzi ---------- = "+qishu_middle_shuzi);
	    				zh_daikuanqs.setText(qishu_middle_shuzi+"期");
	    				zh_daikuanns.setText(ns_bfstring);
					}
				}catch(Exception e){
					// Restores the field and the month label from before the edit, and shows which
					// rule failed.
					zh_daikuanns.setText(ns_bfstring);
					zh_daikuanqs.setText(qs_bfstring);
					if(throw_exception==1){
						Toast toast=Toast.makeText(activiy_this,"0不能输入在最前面",Toast.LENGTH_SHORT);
						toast.show();
					}else{
						Toast toast=Toast.makeText(activiy_this,"此处只能输入数字",Toast.LENGTH_SHORT);
						toast.show();
					}							
				}
			}
		};
		zh_daikuanns.addTextChangedListener(zh_watcher_ns);
		
		
		
		
		// The fund part of a combination goes straight to the manual dialog for target 4, which
		// writes zh_lilvzhi_gjj.
		zh_gjj_lilvselector.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handSetLiLvZhi(4);
			}
		});
		
		// Commercial part of a combination. It uses the same preset list and values as the
		// commercial tab, and the manual item opens target 3.
		zh_lilvselector.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder=new AlertDialog.Builder(activiy_this);
				builder.setTitle("请选择以下利率值");
	             //设置一个下拉的列表选择项  
	             builder.setItems(items, new DialogInterface.OnClickListener(){  
	                 public void onClick(DialogInterface dialog, int which) {  
	            
	                     CharSequence handle=items[which];
	                     zh_lilvselector.setText(handle);
	                     double lilv_sj=0.00;                     
	                     double lilv_jz=4.90;
	                     
	                     if(which==0)
	                     	lilv_sj=3.43;
	                     if(which==1)
	                     	lilv_sj=4.17;
	                     if(which==2)
	                     	lilv_sj=lilv_jz;
	                     if(which==3)
	                     	lilv_sj=5.39;
	                     if(which==4){
	                     	dialog.dismiss();
	                     	handSetLiLvZhi(3);       
	                    }else{
	                     	// lilv_sy is shared with the commercial tab, so a pick here also
	                     	// replaces the value that tab's picker set.
	                     	lilv_sy=lilv_sj;
		                   	zh_lilvselector.setText(handle);
		                   	zh_lilvzhi_sy.setText(lilv_sj+"%");
		                   	Toast.makeText(activiy_this,"-->>"+handle,Toast.LENGTH_LONG).show();
	                    }	                                        
	                 }  
	           });              
	           AlertDialog dialog=builder.create();  
	           dialog.show();   
			}
		});
		
		
		// Amount watcher for the commercial part of a combination, with the same 1 to 1000 rule as
		// the other amount fields.
		zh_watcher_anjieje_sy=new TextWatcher() {
			String anjieje_bfstring="";
			int fangzhi_xunhuan=0;
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}	
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				anjieje_bfstring=s.toString();				
			}			
			@Override
			public void afterTextChanged(Editable s) {
				int throw_exception=0;
				try{
					if(s.toString().startsWith("0")){
						throw_exception=1;
						throw Exception;
					}
					if(!s.toString().equals("")){							
						if (fangzhi_xunhuan>0&&!anjieje_bfstring.equals("")) {
							fangzhi_xunhuan=0;
						} else {
							String middle=s.toString();
							int anjieje_int=Integer.parseInt(middle);						
							if (anjieje_int>1000) {
								zh_daikuan_sy.setText(anjieje_bfstring);
								Toast toast=Toast.makeText(activiy_this,"此处输入数字不能大于1000",Toast.LENGTH_SHORT);
		    					toast.show();
							}
							zh_daikuan_sy.setSelection(zh_daikuan_sy.getText().toString().length());
							fangzhi_xunhuan=0;
						}
					}						
				}catch(Exception e){
					if(throw_exception==1){
						Toast toast=Toast.makeText(activiy_this,"0不能输入在最前面",Toast.LENGTH_SHORT);
    					toast.show();
    					zh_daikuan_sy.setText(anjieje_bfstring);
					}else{
						Toast toast=Toast.makeText(activiy_this,"此处只能输入数字",Toast.LENGTH_SHORT);
						toast.show();		
						//选择全部删除时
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
		zh_daikuan_sy.addTextChangedListener(zh_watcher_anjieje_sy);
		
		
		// Amount watcher for the fund part of a combination, with the same rules; its rejections
		// restore zh_daikuan_gjj only.
		zh_watcher_anjieje_gjj=new TextWatcher() {
			String anjieje_bfstring="";
			int fangzhi_xunhuan=0;
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}	
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				anjieje_bfstring=s.toString();				
			}			
			@Override
			public void afterTextChanged(Editable s) {
				int throw_exception=0;
				try{
					if(s.toString().startsWith("0")){
						throw_exception=1;
						throw Exception;
					}
					if(!s.toString().equals("")){							
						if (fangzhi_xunhuan>0&&!anjieje_bfstring.equals("")) {
							fangzhi_xunhuan=0;
						} else {
							String middle=s.toString();
							int anjieje_int=Integer.parseInt(middle);						
							if (anjieje_int>1000) {
								zh_daikuan_gjj.setText(anjieje_bfstring);
								Toast toast=Toast.makeText(activiy_this,"此处输入数字不能大于1000",Toast.LENGTH_SHORT);
		    					toast.show();
							}
							zh_daikuan_gjj.setSelection(zh_daikuan_gjj.getText().toString().length());
							fangzhi_xunhuan=0;
						}
					}						
				}catch(Exception e){
					if(throw_exception==1){
						Toast toast=Toast.makeText(activiy_this,"0不能输入在最前面",Toast.LENGTH_SHORT);
    					toast.show();
    					zh_daikuan_gjj.setText(anjieje_bfstring);
					}else{
						Toast toast=Toast.makeText(activiy_this,"此处只能输入数字",Toast.LENGTH_SHORT);
						toast.show();		
						//选择全部删除时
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
		zh_daikuan_gjj.addTextChangedListener(zh_watcher_anjieje_gjj);
		
		// Combination calculation. After the permission request succeeds, it reads both amounts,
		// the shared term and both rate labels.
		zh_calculator.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				AndPermission.with(activiy_this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                		Manifest.permission.READ_EXTERNAL_STORAGE,
                		Manifest.permission.READ_PHONE_STATE)
                .requestCode(0)
                .callback(new PermissionListener() {

                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                    	
                    	int exception_judge=0;
        				
        				try{															   
    						// Both amounts must parse. If either is missing, the error is reported
    						// with code 0, the amount toast.
    						daikuan_sy=Integer.parseInt(zh_daikuan_sy.getText().toString());
    						daikuan_gjj=Integer.parseInt(zh_daikuan_gjj.getText().toString());
    						exception_judge=1;
    						// Both parts take their term from the one year field.
    						nianshu_dk=Integer.parseInt(zh_daikuanns.getText().toString().substring(0,zh_daikuanns.getText().toString().length()-1));
    						
    						// The commercial rate label is checked first (code 2), then the fund
    						// label (code 3), so when both are empty only the commercial toast
    						// shows.
    						if(zh_lilvzhi_sy.getText().toString().equals("")){
    							exception_judge=2;
    							throw Exception;
    						}
    						String middle=zh_lilvzhi_sy.getText().toString();
    						lilv_sy=Double.parseDouble(middle.substring(0,middle.length()-1));
    						
    						if(zh_lilvzhi_gjj.getText().toString().equals("")){
    							exception_judge=3;
    							throw Exception;
    						}
    						middle=zh_lilvzhi_gjj.getText().toString();
    						// The fund rate comes from its label here; the 3.25 preset from the
    						// tab click is replaced.
    						lilv_gjj=Double.parseDouble(middle.substring(0,middle.length()-1));
    						
    						daikuan_string_sy=""+daikuan_sy*10000;
    						daikuan_string_gjj=""+daikuan_gjj*10000;
    						// The total is both amounts in the smallest unit added together, so 30
    						// and 50 give 800000.
    						daikuan_string_zong=""+(daikuan_sy*10000+daikuan_gjj*10000);
    						
							lilv_string_sy=lilv_sy+"%";
							lilv_string_gjj=lilv_gjj+"%";
							
							qishu_string_sy=nianshu_dk+"(年)"+nianshu_dk*12+"(期)";
							// Both parts share one term, so the two term labels are always
							// identical.
							qishu_string_gjj=nianshu_dk+"(年)"+nianshu_dk*12+"(期)";
    						
    					}catch(Exception e){
    						// Codes 0 to 3 each have a toast; code 3 is the missing fund rate.
    						Toast toast = null;						
    						if(exception_judge==0){
    							toast = Toast.makeText(activiy_this,"亲! 请输入贷款金额", Toast.LENGTH_SHORT);
    						}
    						if(exception_judge==1){
    							toast = Toast.makeText(activiy_this,"亲! 请输入贷款年数", Toast.LENGTH_SHORT);
    						}
    						if(exception_judge==2){
    							toast = Toast.makeText(activiy_this,"亲! 请选择贷款利率", Toast.LENGTH_SHORT);
    						}
    						if(exception_judge==3){
    							toast = Toast.makeText(activiy_this,"亲! 请输入公积金lilv", Toast.LENGTH_SHORT);
    						}
    						toast.show();
    						return;
    					}
                       
                      	Intent it=new Intent(activiy_this,HuanKuanMxingxiFragment.class);									
                    	startActivity(it);
                    	activiy_this.overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                     	
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        Toast.makeText(activiy_this, "缺少必要的权限", Toast.LENGTH_SHORT).show();

                    }
                })
                .start();
				
			}
		});
		
		
		// Created with no Looper argument, so it is bound to the thread that runs onCreateView,
		// which is the UI thread. A tab click posts a message, and the restyle runs after the
		// click handler returns. 0x1201, 0x1202 and 0x1203 select the commercial, fund and
		// combination panels.
		final Handler myHandler=new Handler(){@Override
			public void handleMessage(Message msg) {
				//商业贷款按键
				if(msg.what==0x1201){
					// The chosen tab gets the clockadd01 background and the selected color. The
					// other two get shape01 and the unselected color.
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
				//公积金贷款按键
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
				//组合贷款按键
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
		
		
		//商业贷款按键
		business_loan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only queues the restyle. The mode read below happens at once, before the message
				// is handled.
				myHandler.sendEmptyMessage(0x1201);
				
				// Reads the checked button in this tab's group again so that mode_hk matches the
				// tab now showing, even if the group has not changed since another tab set it.
				int radioButtonId=sy_group.getCheckedRadioButtonId();
				RadioButton rb=(RadioButton) view_fragment.findViewById(radioButtonId);
				String mode=rb.getText().toString();
				// Decides by the button's text: 等额本息 gives 0 and any other text gives 1.
				if(mode.equals("等额本息")){
					mode_hk=0;
				}else{
					mode_hk=1;						
				}
				System.out.println("mode_hk --------- ="+mode_hk);
			}
		});
		//公积金贷款按键
		provident_fund_loans.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				myHandler.sendEmptyMessage(0x1202);
				
				// Presets the fund rate to 3.25 on every switch to this tab. The fund calculate
				// step needs it to be non-zero.
				lilv_gjj=3.25;
				int radioButtonId=gjj_group.getCheckedRadioButtonId();				
				RadioButton rb=(RadioButton) view_fragment.findViewById(radioButtonId);
				String mode=rb.getText().toString();
				if(mode.equals("等额本息")){
					mode_hk=0;
				}else{
					mode_hk=1;						
				}
				System.out.println("mode_hk --------- ="+mode_hk);
			}
		});
		//组合贷款按键
		loan_portfolio.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				myHandler.sendEmptyMessage(0x1203);
				
				// Same 3.25 preset as the fund tab; the combination calculate step then replaces
				// it with the value parsed from zh_lilvzhi_gjj.
				lilv_gjj=3.25;
				int radioButtonId=zh_group.getCheckedRadioButtonId();				
				RadioButton rb=(RadioButton) view_fragment.findViewById(radioButtonId);
				String mode=rb.getText().toString();
				if(mode.equals("等额本息")){
					mode_hk=0;
				}else{
					mode_hk=1;					
				}
				System.out.println("mode_hk --------- ="+mode_hk);
				System.out.println("组合贷款运行");
			}
		});
	
		return view_fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * Held as fields. Each one is created in onCreateView and attached to one input.
	 */
	private TextWatcher sy_watcher_anjieje;
	private TextWatcher sy_watcher_ns;
	private TextWatcher gjj_watcher_anjieje;
	private TextWatcher gjj_watcher_ns;
	private TextWatcher zh_watcher_ns;
	private TextWatcher zh_watcher_anjieje_gjj;
	private TextWatcher zh_watcher_anjieje_sy;
	
	/**
	 * The manual-rate dialog opened most recently. Its confirm and cancel buttons close whatever
	 * dialog2 holds when they are clicked.
	 */
	MyDialog dialog2=null;
	
	/**
	 * Picker labels. Indices 0 to 3 match the fixed rates set in both rate pickers, and index 4
	 * opens manual entry.
	 */
	private final CharSequence[] items={"16年1月1日利率(7折)","16年1月1日利率(85折)","16年1月1日基准利率","16年1月1日利率(1.1倍)","自己输入利率值"};  
	
	
	/**
	 * Factory with no arguments; no bundle is set and nothing is read from one.
	 */
	public static FangDaiFragment newInstance() {
		FangDaiFragment fragment = new FangDaiFragment();		
		return fragment;
	}
	
	/**
	 * Builds repayment schedules from its parameters, whose names hide the static fields; the
	 * statics are only outputs here (three lists and three interest strings). Mode 0 pays a fixed
	 * M = P*r*(1+r)^n/((1+r)^n-1), where P = amount*10000, r = rate/12/100 and n = years*12. Mode
	 * 1 repays P/n principal each period plus interest on the remaining balance. If both amounts
	 * are 0, or the mode is neither 0 nor 1, the lists stay null and the interest strings keep
	 * their old values.
	 */
	public void calculator(double lilv_sy,double lilv_gjj,int daikuan_sy,int daikuan_gjj,int mode_hk,int nianshu_dk){
	    double  lixi_zong_sy=0.0;
	    double  lixi_zong_gjj=0.0;
	    double  lixi_zong_zong=0.0;
	    
	    // Cleared first so that a loan type not built in this run reads as null, not as a list
	    // from an earlier run.
	    listItems_zong=null;
		listItems_sy=null;
		listItems_gjj=null;
	    
	    if(mode_hk==0){
	    	// Combination with fixed payments. Both schedules are built in one loop, and each zong
	    	// row holds the per-period sums of the two parts.
	    	if(daikuan_sy>0&&daikuan_gjj>0){
			    	System.out.println("公积金贷款  ---------  等额本息");		    		
		    		listItems_zong=new ArrayList<Map<String,Object>>();
		    		listItems_gjj=new ArrayList<Map<String,Object>>();    		
		    		listItems_sy=new ArrayList<Map<String,Object>>();
		    		// Monthly rate as a fraction, so 3.25 gives about 0.0027083.
		    		double lilv_yue_gjj=lilv_gjj/12/100;
		    		double huankuan_my_gjj=(daikuan_gjj*10000*lilv_yue_gjj*Math.pow(1+lilv_yue_gjj,nianshu_dk*12))/((Math.pow(1+lilv_yue_gjj,nianshu_dk*12))-1);
		    		// The denominator (1+r)^n-1, reused for every period's principal share.
		    		double middle02_gjj=(Math.pow(1+lilv_yue_gjj,nianshu_dk*12))-1;
		    		double benjin_gjj=0.00;
		    		double benjin_gjj_yh=0.00;
		    		
		    		double lilv_yue_sy=lilv_sy/12/100;
		    		double huankuan_my_sy=(daikuan_sy*10000*lilv_yue_sy*Math.pow(1+lilv_yue_sy,nianshu_dk*12))/((Math.pow(1+lilv_yue_sy,nianshu_dk*12))-1);
		    		double middle02_sy=(Math.pow(1+lilv_yue_sy,nianshu_dk*12))-1;
		    		double benjin_sy=0.00;
		    		double benjin_sy_yh=0.00;
		    		
		    		for(int i=0;i<nianshu_dk*12;i++){
		    			double middle01_gjj=Math.pow(1+lilv_yue_gjj, i);
		    			// The principal share of payment i (counting from 0) grows by a factor of
		    			// 1+r each period. The interest share is the payment minus it.
		    			benjin_gjj=(daikuan_gjj*10000*lilv_yue_gjj*middle01_gjj)/(middle02_gjj);
		    			double middle01_sy=Math.pow(1+lilv_yue_sy, i);
		    			benjin_sy=(daikuan_sy*10000*lilv_yue_sy*middle01_sy)/(middle02_sy);
		    			Map<String,Object> listItem=new HashMap<String,Object>();
		                Map<String,Object> listItem_gjj=new HashMap<String,Object>(); 
		                Map<String,Object> listItem_sy =new HashMap<String,Object>();
		                
		    			// Each map holds qishu as the period label 第N期, benqihuankuan the payment,
		    			// benqinbenjin the principal, benqilixi the interest and benqishengyu the
		    			// balance left.
		    			listItem.put("qishu","第"+(i+1)+"期");		    			
		    			listItem_gjj.put("qishu","第"+(i+1)+"期");
		    			listItem_sy.put("qishu","第"+(i+1)+"期");

		    			listItem.put("benqihuankuan", ""+doubleSetTwoString(huankuan_my_gjj+huankuan_my_sy));
		    			listItem_gjj.put("benqihuankuan", ""+doubleSetTwoString(huankuan_my_gjj));
		    			listItem_sy.put("benqihuankuan", ""+doubleSetTwoString(huankuan_my_sy));

		    			// The last period takes the principal still owed instead of the formula
		    			// value, so any drift from floating-point sums is absorbed there.
		    			if(i!=nianshu_dk*12-1){
		    				listItem.put("benqinbenjin", ""+doubleSetTwoString(benjin_gjj+benjin_sy));
		    			}else{
		    				listItem.put("benqinbenjin", ""+doubleSetTwoString((daikuan_gjj*10000-benjin_gjj_yh)+(daikuan_sy*10000-benjin_sy_yh)));
		    			}
		    			if(i!=nianshu_dk*12-1){
		    				listItem_gjj.put("benqinbenjin", ""+doubleSetTwoString(benjin_gjj));
		    			}else{
		    				listItem_gjj.put("benqinbenjin", ""+doubleSetTwoString((daikuan_gjj*10000-benjin_gjj_yh)));
		    			}
		    			if(i!=nianshu_dk*12-1){
		    				listItem_sy.put("benqinbenjin", ""+doubleSetTwoString(benjin_sy));
		    			}else{
		    				listItem_sy.put("benqinbenjin",""+doubleSetTwoString((daikuan_sy*10000-benjin_sy_yh)));
		    			}

		    			listItem.put("benqilixi", ""+doubleSetTwoString((huankuan_my_gjj-benjin_gjj)+(huankuan_my_sy-benjin_sy)));
		    			listItem_gjj.put("benqilixi", ""+doubleSetTwoString((huankuan_my_gjj-benjin_gjj)));
		    			listItem_sy.put("benqilixi", ""+doubleSetTwoString((huankuan_my_sy-benjin_sy)));
		    			
		    			// After the last period, the repaid total is set to the full amount so the
		    			// final remaining balance prints as 0.00.
		    			if(i!=nianshu_dk*12-1){
		    				benjin_gjj_yh += benjin_gjj;
		    			}else{
		    				benjin_gjj_yh =daikuan_gjj*10000;
		    			}
		    			if(i!=nianshu_dk*12-1){
		    				benjin_sy_yh += benjin_sy;
		    			}else{
		    				benjin_sy_yh =daikuan_sy*10000;
		    			}
		    			
		    			listItem.put("benqishengyu", ""+doubleSetTwoString((daikuan_gjj*10000.0-benjin_gjj_yh)+(daikuan_sy*10000.0-benjin_sy_yh)));
		    			listItem_gjj.put("benqishengyu",""+doubleSetTwoString((daikuan_gjj*10000.0-benjin_gjj_yh)));
		    			listItem_sy.put("benqishengyu",""+doubleSetTwoString(daikuan_sy*10000.0-benjin_sy_yh));

		    			listItems_zong.add(listItem);
		    			listItems_gjj.add(listItem_gjj);
		    			listItems_sy.add(listItem_sy);
		    		}
		    		
		    		// Total interest is all payments minus the principal. For example, 10000 at
		    		// 12% over 1 year is 12 payments of 888.49 less 10000, which gives 661.85.
		    		lixi_zong_gjj=(nianshu_dk*huankuan_my_gjj*12.00)-(daikuan_gjj*10000);
		    		lixi_zong_sy=(nianshu_dk*huankuan_my_sy*12.00)-(daikuan_sy*10000);
		    		lixi_zong_zong=lixi_zong_gjj+lixi_zong_sy;
		    		
		    		lixi_string_gjj=doubleSetTwoString(lixi_zong_gjj);
		    		lixi_string_sy=doubleSetTwoString(lixi_zong_sy);
		    		lixi_string_zong=doubleSetTwoString(lixi_zong_zong);
	    		
		    }else if(daikuan_gjj>0){
	    			// Fund only, fixed payments: the same formula on the fund rate. listItems_sy
	    			// stays null.
	    			System.out.println("公积金贷款  ---------  等额本息");
		    		listItems_zong=new ArrayList<Map<String,Object>>();
		    		listItems_gjj=new ArrayList<Map<String,Object>>();
		    		
		    		double lilv_yue=lilv_gjj/12/100;
	    			double huankuan_my_gjj=(daikuan_gjj*10000*lilv_yue*Math.pow(1+lilv_yue,nianshu_dk*12))/((Math.pow(1+lilv_yue,nianshu_dk*12))-1);
		    		double middle02=(Math.pow(1+lilv_yue,nianshu_dk*12))-1;
		    		double middle01=0.00;
	    			double benjin_gjj=0.00;
		    		double benjin_gjj_yh=0.00;
	    			
	    			for(int i=0;i<nianshu_dk*12;i++){
		    			middle01=Math.pow(1+lilv_yue, i);
		    			benjin_gjj=(daikuan_gjj*10000*lilv_yue*middle01)/(middle02);

		    			Map<String,Object> listItem=new HashMap<String,Object>();

		    			listItem.put("qishu","第"+(i+1)+"期");		    			

		    			listItem.put("benqihuankuan", ""+doubleSetTwoString(huankuan_my_gjj));
		    			if(i!=nianshu_dk*12-1){
		    				listItem.put("benqinbenjin", ""+doubleSetTwoString(benjin_gjj));
		    			}else{
		    				listItem.put("benqinbenjin",""+doubleSetTwoString(daikuan_gjj*10000-benjin_gjj_yh));
		    			}
		    			listItem.put("benqilixi", ""+doubleSetTwoString((huankuan_my_gjj-benjin_gjj)));
		    			
		    			if(i!=nianshu_dk*12-1){
		    				benjin_gjj_yh += benjin_gjj;
		    			}else{
		    				benjin_gjj_yh =daikuan_gjj*10000;
		    			}
		    			listItem.put("benqishengyu",""+doubleSetTwoString(daikuan_gjj*10000.0-benjin_gjj_yh));

		    			listItems_gjj.add(listItem);
	    			}
	    			lixi_zong_gjj=(nianshu_dk*huankuan_my_gjj*12.00)-(daikuan_gjj*10000);		    			
	    			lixi_string_gjj=doubleSetTwoString(lixi_zong_gjj);
	    			System.out.println("lixi_string_gjj——————————"+lixi_string_gjj);
	    			// The unused side's string is the literal 0.0, not the two-decimal format that
	    			// doubleSetTwoString would give.
	    			lixi_string_sy="0.0";
	    			lixi_string_zong=doubleSetTwoString(lixi_zong_gjj);
	    			System.out.println("lixi_string_zong——————————"+lixi_string_zong);
	    			// zong points at the same list object as listItems_gjj, so the two always show
	    			// the same rows.
	    			listItems_zong=listItems_gjj;
	    			
	    		}else if(daikuan_sy>0){ 		
	    				// Commercial only, fixed payments: the same formula on the commercial
	    				// rate. listItems_gjj stays null.
	    				System.out.println("商业贷款  ---------  等额本息");
			    		listItems_zong=new ArrayList<Map<String,Object>>();
			    		listItems_sy=new ArrayList<Map<String,Object>>();
			    		
			    		double lilv_yue=lilv_sy/12/100;
		    			// Example: an amount of 1 (10000) at 12% for 1 year gives r = 0.01 and
		    			// (1.01)^12 = 1.12683, so the payment is 100*1.12683/0.12683 = 888.49. The
		    			// first period's principal is 100/0.12683 = 788.49 and its interest is
		    			// 100.00.
		    			double huankuan_my_sy=(daikuan_sy*10000*lilv_yue*Math.pow(1+lilv_yue,nianshu_dk*12))/((Math.pow(1+lilv_yue,nianshu_dk*12))-1);
			    		double middle02=(Math.pow(1+lilv_yue,nianshu_dk*12))-1;
			    		double middle01=0.00;
		    			double benjin_sy=0.00;
	    				double benjin_sy_yh=0.00;
		    			
		    			for(int i=0;i<nianshu_dk*12;i++){
		    				System.out.println("运行次数——————————第"+i+"次");
			    			middle01=Math.pow(1+lilv_yue, i);
			    			benjin_sy=(daikuan_sy*10000*lilv_yue*middle01)/(middle02);
			    			System.out.println("middle01——————————"+middle01);
			    			System.out.println("middle02——————————"+middle02);
			    			System.out.println("lixi_zong_sy——————————"+lixi_zong_sy);

				    		Map<String,Object> listItem=new HashMap<String,Object>();

				    		listItem.put("qishu","第"+(i+1)+"期");		    			
				    		listItem.put("benqihuankuan", ""+doubleSetTwoString(huankuan_my_sy));

				    		if(i!=nianshu_dk*12-1){
				    			listItem.put("benqinbenjin", ""+doubleSetTwoString(benjin_sy));
				    		}else{
				    			listItem.put("benqinbenjin",""+doubleSetTwoString(daikuan_sy*10000-benjin_sy_yh));
				    		}
				    		listItem.put("benqilixi", ""+doubleSetTwoString((huankuan_my_sy-benjin_sy)));
				    		
				    		if(i!=nianshu_dk*12-1){
				    			benjin_sy_yh += benjin_sy;
				    		}else{
				    			benjin_sy_yh =daikuan_sy*10000;
				    		}
				    		listItem.put("benqishengyu",""+doubleSetTwoString(daikuan_sy*10000.0-benjin_sy_yh));

				    		listItems_sy.add(listItem);
		    			}
		    			lixi_zong_sy=(nianshu_dk*huankuan_my_sy*12.00)-(daikuan_sy*10000);		    				
		    			lixi_string_sy=doubleSetTwoString(lixi_zong_sy);
		    			System.out.println("lixi_string_sy——————————"+lixi_string_sy);
		    			lixi_string_gjj="0.0";
		    			lixi_string_zong=doubleSetTwoString(lixi_zong_sy);
		    			System.out.println("lixi_string_zong——————————"+lixi_string_zong);
		    			// zong is the commercial list itself, not a copy.
		    			listItems_zong=listItems_sy;
	    			}
	    	//还款模式：等额本金
	    	}else if(mode_hk==1){
	    		// Fixed principal: each period repays the same principal, and the interest falls
	    		// as the balance shrinks.
	    		System.out.println("等额本金——————————还款运行");
	    		if(daikuan_sy>0&&daikuan_gjj>0){
	    			System.out.println("组合贷款  ---------  组合贷款");
    				listItems_zong=new ArrayList<Map<String,Object>>();
    				listItems_gjj=new ArrayList<Map<String,Object>>();
    				listItems_sy=new ArrayList<Map<String,Object>>();
    				
    				// Principal per period, so 10000 over 12 periods is 833.33.
    				double benjin_sy=(daikuan_sy*10000.0)/(nianshu_dk*12);
    				double lixi_sy=0.00;
    				double benjin_sy_yh=0.00;	    				
    				double benjin_gjj=(daikuan_gjj*10000.0)/(nianshu_dk*12);
    				double lixi_gjj=0.00;
    				double benjin_gjj_yh=0.00;
    				lixi_zong_gjj=0.0;
    				lixi_zong_sy=0.0;
    				for(int i=0;i<nianshu_dk*12;i++){
    					// Interest is charged on the balance before this period's principal. At
    					// 12%, a balance of 10000 gives 100.00 in period 1, and 9166.67 gives
    					// 91.67 in period 2.
    					lixi_sy=((daikuan_sy*10000-benjin_sy_yh)*lilv_sy)/12/100;
    					lixi_zong_sy += lixi_sy;
    					lixi_gjj=((daikuan_gjj*10000-benjin_gjj_yh)*lilv_gjj)/12/100;
    					lixi_zong_gjj += lixi_gjj;

	    				Map<String,Object> listItem_zong=new HashMap<String,Object>();
	    				Map<String,Object> listItem_sy=new HashMap<String,Object>();
	    				Map<String,Object> listItem_gjj=new HashMap<String,Object>();

	    				listItem_zong.put("qishu","第"+(i+1)+"期");		    			
	    				listItem_sy.put("qishu","第"+(i+1)+"期");
	    				listItem_gjj.put("qishu","第"+(i+1)+"期");

	    				listItem_zong.put("benqihuankuan", ""+doubleSetTwoString(lixi_sy+benjin_sy+lixi_gjj+benjin_gjj));
		    			listItem_sy.put("benqihuankuan", ""+doubleSetTwoString(lixi_sy+benjin_sy));
		    			listItem_gjj.put("benqihuankuan", ""+doubleSetTwoString(lixi_gjj+benjin_gjj));
		    			
		    			if(i!=nianshu_dk*12-1){
		    				listItem_zong.put("benqinbenjin", ""+doubleSetTwoString(benjin_sy+benjin_gjj));
		    			}else{
		    				listItem_zong.put("benqinbenjin",""+doubleSetTwoString((daikuan_sy*10000-benjin_sy_yh)+(daikuan_gjj*10000-benjin_gjj_yh)));
		    			}
		    			if(i!=nianshu_dk*12-1){
		    				listItem_sy.put("benqinbenjin",""+doubleSetTwoString(benjin_sy));
		    			}else{
		    				listItem_sy.put("benqinbenjin",""+doubleSetTwoString((daikuan_sy*10000-benjin_sy_yh)));
		    			}
		    			if(i!=nianshu_dk*12-1){
		    				listItem_gjj.put("benqinbenjin",""+doubleSetTwoString(0.00+benjin_gjj));
		    			}else{
		    				listItem_gjj.put("benqinbenjin",""+doubleSetTwoString((daikuan_gjj*10000-benjin_gjj_yh)));
		    			}
		    			
		    			listItem_zong.put("benqilixi", ""+doubleSetTwoString((lixi_sy+lixi_gjj)));
		    			listItem_sy.put("benqilixi", ""+doubleSetTwoString(lixi_sy));
		    			listItem_gjj.put("benqilixi", ""+doubleSetTwoString((lixi_gjj)));

		    			if(i!=nianshu_dk*12-1){
		    				// Repaid principal is worked out again each period as benjin*(i+1)
		    				// rather than added up. After the last period it is set to the full
		    				// amount, so the remaining balance prints as 0.00.
		    				benjin_sy_yh = benjin_sy*(i+1);
		    			}else{
		    				benjin_sy_yh = daikuan_sy*10000.0;
		    			}
		    			if(i!=nianshu_dk*12-1){
		    				benjin_gjj_yh = benjin_gjj*(i+1);
		    			}else{
		    				benjin_gjj_yh = daikuan_gjj*10000.0;
		    			}
		    			listItem_zong.put("benqishengyu",""+doubleSetTwoString((daikuan_sy*10000-benjin_sy_yh)+(daikuan_gjj*10000-benjin_gjj_yh)));
		    			listItem_sy.put("benqishengyu",""+doubleSetTwoString((daikuan_sy*10000-benjin_sy_yh)));
		    			listItem_gjj.put("benqishengyu",""+doubleSetTwoString((daikuan_gjj*10000-benjin_gjj_yh)));
		    			
		    			listItems_zong.add(listItem_zong);
		    			listItems_sy.add(listItem_sy);
		    			listItems_gjj.add(listItem_gjj);
    				}
    						    				
    				// The combined total is the sum of the two parts' interest, added up period by
    				// period in the loop.
    				lixi_zong_zong=lixi_zong_sy+lixi_zong_gjj;
    				
		    		lixi_string_gjj=doubleSetTwoString(lixi_zong_gjj);
		    		lixi_string_sy=doubleSetTwoString(lixi_zong_sy);
		    		lixi_string_zong=doubleSetTwoString(lixi_zong_zong);
    				
	    		}else if(daikuan_sy>0){
	    			// Commercial only. lixi_zong_sy starts from the 0.0 it was declared with.
	    			System.out.println("商业贷款  ---------  商业贷款");
	    			listItems_zong=new ArrayList<Map<String,Object>>();
	    			listItems_sy=new ArrayList<Map<String,Object>>();
	    				
	    			double benjin_sy=(daikuan_sy*10000.0)/(nianshu_dk*12);
	    			double lixi_sy=0.00;
	    			double benjin_sy_yh=0.00;

	    			for(int i=0;i<nianshu_dk*12;i++){
	    					lixi_sy=((daikuan_sy*10000-benjin_sy_yh)*lilv_sy)/12/100;
	    					// Adding up each period's interest gives, for 10000 at 12% over 12
	    					// periods, 100.00 + 91.67 + ... + 8.33 = 650.00.
	    					lixi_zong_sy += lixi_sy;

		    				Map<String,Object> listItem=new HashMap<String,Object>();

		    				listItem.put("qishu","第"+(i+1)+"期");		    			
		    				listItem.put("benqihuankuan", ""+doubleSetTwoString(lixi_sy+benjin_sy));
		    				
		    				if(i!=nianshu_dk*12-1){
		    					listItem.put("benqinbenjin",""+doubleSetTwoString(benjin_sy));
		    				}else{
		    					listItem.put("benqinbenjin",""+doubleSetTwoString((daikuan_sy*10000-benjin_sy_yh)));
		    				}
		    				listItem.put("benqilixi", ""+doubleSetTwoString((lixi_sy)));
		    				
		    				if(i!=nianshu_dk*12-1){
		    					benjin_sy_yh = benjin_sy*(i+1);
		    				}else{
		    					benjin_sy_yh = daikuan_sy*10000;
		    				}		    				
		    				listItem.put("benqishengyu",""+doubleSetTwoString((daikuan_sy*10000-benjin_sy_yh)));
		    				listItems_sy.add(listItem);		    				
	    			}		    			
	    			lixi_string_sy=doubleSetTwoString(lixi_zong_sy);
	    			lixi_string_gjj="0.0";
	    			lixi_string_zong=doubleSetTwoString(lixi_zong_sy);
	    			
	    			// zong is the commercial list itself, and listItems_gjj stays null.
	    			listItems_zong=listItems_sy;
	    				
	    		}else if(daikuan_gjj>0){
	    			// Fund only, fixed principal: the same steps as the commercial case, using the
	    			// fund rate.
	    			System.out.println("公积金贷款  ---------  公积金贷款");
	    			listItems_zong=new ArrayList<Map<String,Object>>();
	    			listItems_gjj=new ArrayList<Map<String,Object>>();

	    			double benjin_gjj=(daikuan_gjj*10000.0)/(nianshu_dk*12);
	    			double lixi_gjj=0.00;
	    			double benjin_gjj_yh=0.00;

	    			for(int i=0;i<nianshu_dk*12;i++){
	    					lixi_gjj=((daikuan_gjj*10000-benjin_gjj_yh)*lilv_gjj)/12/100;
	    					lixi_zong_gjj += lixi_gjj;

		    				Map<String,Object> listItem=new HashMap<String,Object>();

		    				listItem.put("qishu","第"+(i+1)+"期");		    			
		    				listItem.put("benqihuankuan", ""+doubleSetTwoString(lixi_gjj+benjin_gjj));

		    				if(i!=nianshu_dk*12-1){
		    					listItem.put("benqinbenjin",""+doubleSetTwoString(benjin_gjj));
		    				}else{
		    					listItem.put("benqinbenjin",""+doubleSetTwoString((daikuan_gjj*10000-benjin_gjj_yh)));
		    				}
		    				listItem.put("benqilixi", ""+doubleSetTwoString((lixi_gjj)));
		    				
		    				if(i!=nianshu_dk*12-1){
		    					benjin_gjj_yh = benjin_gjj*(i+1);
		    				}else{
		    					benjin_gjj_yh = daikuan_gjj*10000;
		    				}		    				
		    				listItem.put("benqishengyu",""+doubleSetTwoString((daikuan_gjj*10000-benjin_gjj_yh)));
		    				listItems_gjj.add(listItem);		    				
	    			}	    			
	    			lixi_string_gjj=doubleSetTwoString(lixi_zong_gjj);
	    			lixi_string_sy="0.0";
	    			lixi_string_zong=doubleSetTwoString(lixi_zong_gjj);
	    			
	    			// zong is the fund list itself, and listItems_sy stays null.
	    			listItems_zong=listItems_gjj;
	    				
	    		}
	    	}
	    
	 }
	//保留小数点后两位的函数
	public double doubleSetTwo(double middle){
		// Rounds half-up to two decimals and returns a double. BigDecimal.valueOf takes the
		// double's shortest decimal form, so 2.675 gives 2.68.
		double middle_01=BigDecimal.valueOf(middle).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
		return middle_01;
	}
	/**
	 * Formats to two decimals with grouping, so 1234567.891 gives 1,234,567.89. DecimalFormat
	 * rounds half-even by default, so 0.125 gives 0.12, unlike doubleSetTwo. The separators follow
	 * the default locale.
	 */
	public String doubleSetTwoString(double middle){
		DecimalFormat df=new DecimalFormat("#,##0.00");//设置保留位数
		double middle_01=middle;
		return ""+df.format(middle_01);
	}
	
	
	/*得到输入的利率值*/
	public void handSetLiLvZhi(int number){
		// Opens the manual rate dialog for one of four targets: 1 commercial tab, 2 fund tab, 3
		// combination commercial part, 4 combination fund part. number sets the title and base
		// rate, and on a valid confirm it picks the label that gets the rate. The dialog is kept
		// in dialog2 so its buttons can close it.
		System.out.println("手动输入运行00");
		// Inflated with a null parent, so the layout's root size attributes are not applied. The
		// width is set on the window below.
		View view = LayoutInflater.from(activiy_this).inflate(R.layout.handinput01_fangdai, null);
		
	    dialog2 = new MyDialog(activiy_this,view, R.style.dialog);
	    
	    Window dialogWindow=dialog2.getWindow();
	    WindowManager windowManager=activiy_this.getWindowManager();
	    Display display=windowManager.getDefaultDisplay();
	    WindowManager.LayoutParams lp=dialogWindow.getAttributes();
	    // The window width is 90% of the display width, so 1080 px gives 972.
	    lp.width=(int)(display.getWidth()*0.9);
	    dialogWindow.setAttributes(lp);
	    
	    dialog2.show();
	    System.out.println("手动输入运行01");
		
	    // Starts in direct-entry mode each time the dialog opens; the radio group's listener
	    // switches it.
	    lilvzhi_input_mode=0;
	    
	    EditText edt_input = (EditText) view.findViewById(R.id.edt_input);//直接输入利率值
		TextView lilv_jizhun_input = (TextView) view.findViewById(R.id.lilv_jizhun);//基准值
		EditText edt_xishu_lilv = (EditText) view.findViewById(R.id.edt_xishu_lilv);//系数
		TextView lilv_result = (TextView) view.findViewById(R.id.lilv_result);//乘积结果
		
	    Button cancel = (Button) view.findViewById(R.id.cancel);//取消键
	    Button confirm = (Button) view.findViewById(R.id.confirm);//确定键
	    Button head_title=(Button) view.findViewById(R.id.head_title);//标题键
	    
		LinearLayout layout_input_hand = (LinearLayout) view.findViewById(R.id.layout_input_hand);	
		LinearLayout layout_jizhun_and_xishu = (LinearLayout) view.findViewById(R.id.layout_jizhun_and_xishu);	
		
		RadioGroup hand_input_group = (RadioGroup) view.findViewById(R.id.hand_input_group);
		// Base rate for each target: 4.90% for commercial (1 and 3) and 3.25% for fund (2 and 4).
		// Any other number keeps the layout's own text.
		switch (number) {
			case 1:
				head_title.setText("请输入商业贷款利率值");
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
		TextWatcher lilv_xishu_watcher ;
		// Live preview of base times coefficient in lilv_result. It never closes the dialog and
		// never sets lilvzhi_input.
		lilv_xishu_watcher= new TextWatcher() {
			 
			String bfstring="";
			String afstring="";
			@Override
            public void onTextChanged(CharSequence s, int start, int before,int count) {
        	}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				bfstring=s.toString();
			}
			@Override
			public void afterTextChanged(Editable s) {
				afstring=s.toString();
				int problem_mode_input = 0;
				try {
					System.out.println("afterTextChanged ------- s = "+s);
					if(s.equals("")){
						throw Exception;
					}
					// Strips the % from the base label, so 4.90% gives 4.9.
					String middle = lilv_jizhun_input.getText().toString();							
					Double lilv_jizhun_input1 =  Double.valueOf(middle.substring(0,middle.length()-1));
					// An empty or non-numeric coefficient throws here, and the catch then shows
					// 0.0%.
					Double edt_xishu_lilv_double = Double.valueOf(edt_xishu_lilv.getText().toString());
					Double lilv_result_double = lilv_jizhun_input1 * edt_xishu_lilv_double;
					// The product is shown before the range check, so 4.9*1.2 = 5.88 appears as
					// 5.88%. A coefficient out of range keeps its product on screen.
					lilv_result.setText(doubleSetTwo(lilv_result_double)+"%");
					if(edt_xishu_lilv_double >3 || edt_xishu_lilv_double <0){
						problem_mode_input = 1;
						throw Exception;
					} 		
				}
				catch(Exception e){
					
					Toast toast=Toast.makeText(activiy_this,"请输入0-3之间一位小数点正小数",Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					// Only failures that happen before the product is shown reset the preview to
					// 0.0%.
					if(problem_mode_input == 0){
						lilv_result.setText("0.0"+"%");
					}						
				}
			}
		};
		edt_xishu_lilv.addTextChangedListener(lilv_xishu_watcher);	
		
		// Switches between the two entry panels and sets lilvzhi_input_mode to match.
		hand_input_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {			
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
				}
				else{
					lilvzhi_input_mode=1;
					layout_input_hand.setVisibility(View.INVISIBLE);
					layout_jizhun_and_xishu.setVisibility(View.VISIBLE);
				}
			}
		});
		
		
	    // Validates the active entry style, stores the rate in lilvzhi_input, writes it to the
	    // target label and closes the dialog. Any failure shows a toast and leaves the dialog
	    // open.
	    confirm.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v){
	        	try {	     
	        		lilvzhi_input_problem_mode = 0;//控制是否输入正确的值
	        		if(lilvzhi_input_mode == 0){
	        			
	        			String middle = edt_input.getText().toString();
	        			if(middle.equals("")){
	        				lilvzhi_input_problem_mode = 2;
		        			throw Exception;
	        			}
	        			// Direct entry must be above 0 and not above 20. Exactly 20 is accepted.
	        			lilvzhi_input = Double.valueOf(middle);
	        			// Zero or a negative value falls to code 0, the general toast. A
	        			// non-number also throws from valueOf while the code is 0.
	        			if(lilvzhi_input <= 0){throw Exception;}
	        			if(lilvzhi_input > 20.0){
	        				lilvzhi_input_problem_mode = 1;
	        				throw Exception;
	        			}
	        			System.out.println(""+lilvzhi_input);
	        			
	        		}else{
	        			String middle = edt_xishu_lilv.getText().toString();
	        			if(middle.equals("")){
	        				lilvzhi_input_problem_mode = 3;
		        			throw Exception;
	        			}
	        			// Code 6 is set before parsing so that a non-numeric coefficient gets its
	        			// own toast.
	        			lilvzhi_input_problem_mode = 6;
	        			Double edt_xishu_lilv_double = Double.valueOf(edt_xishu_lilv.getText().toString());
	        			// Unlike the live preview, this also rejects 0. A coefficient of exactly 3
	        			// is allowed.
	        			if(edt_xishu_lilv_double >3 || edt_xishu_lilv_double <=0){
							lilvzhi_input_problem_mode = 4;
							throw Exception;
						}
	        			// Refuses more than two digits after the point: 1.234 gives 5 - 1 = 4 > 3,
	        			// while 1.23 gives 3 and passes.
	        			if(middle.contains(".")){		    						
							int point_position= middle.indexOf(".");
		    				if(middle.length() - point_position > 3){
		    					lilvzhi_input_problem_mode = 5;
		    					throw Exception;
		    				}
						} 
	        			
	        			String middle_jinzhun = lilv_jizhun_input.getText().toString();							
						Double lilv_jizhun_input1 =  Double.valueOf(middle_jinzhun.substring(0,middle_jinzhun.length()-1));
						Double lilv_result_double = lilv_jizhun_input1 * edt_xishu_lilv_double;
						// The product is rounded half-up to two places, so 3.25*1.1 = 3.575 is
						// stored as 3.58.
						lilvzhi_input = doubleSetTwo(lilv_result_double);
	        			// The preview shows the product before rounding.
	        			lilv_result.setText(lilv_result_double+"%");	        			
	        		}
	        	} catch (Exception e){
  				System.out.println("输入有问题请重新输入");
  				if(lilvzhi_input_problem_mode == 0){
  					Toast.makeText(activiy_this,"请正确输入您的利率值", Toast.LENGTH_SHORT).show();	
  				}				
  				else if (lilvzhi_input_problem_mode ==2){
					Toast.makeText(activiy_this,"请输入利率值", Toast.LENGTH_SHORT).show();
  				}
  				else if (lilvzhi_input_problem_mode ==3){
					Toast.makeText(activiy_this,"请输入基准利率系数", Toast.LENGTH_SHORT).show();
  				}
  				else if(lilvzhi_input_problem_mode ==4){
						Toast.makeText(activiy_this,"基准利率系数请输入0-3之间", Toast.LENGTH_SHORT).show();
					}
  				else if(lilvzhi_input_problem_mode ==5){
						Toast.makeText(activiy_this,"基准利率系数小数点后最多2位", Toast.LENGTH_SHORT).show();
					}
  				else if(lilvzhi_input_problem_mode ==6){
						Toast.makeText(activiy_this,"基准利率系数输入有问题", Toast.LENGTH_SHORT).show();
					}
  				else{
  					// Only code 1, a direct rate above 20, reaches this branch.
  					Toast.makeText(activiy_this,"输入的利率至不能大于20%", Toast.LENGTH_SHORT).show();
  				}
  				return;
  			}
	        			      			
      			// The target label gets the rate rounded again plus a %, so 5.5 becomes 5.5%.
      			switch (number) {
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

				// Closes only after the target label has been written.
				dialog2.dismiss();
	        		
	        	}
	    });
		
	    cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
            	// Closes the dialog without touching lilvzhi_input or any label.
            	dialog2.dismiss();
            }
        });
	}
}
