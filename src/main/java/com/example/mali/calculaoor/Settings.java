/*
 * Screen that keeps two preferences in the private SharedPreferences file "data": a vibrate mode
 * picked in a radio group and a calculation accuracy typed into a dialog. onCreate binds the
 * views, restores the radio selection from the stored value and wires both accuracy buttons to
 * setCalculatorAccuracy. The radio and confirm listeners write through the editor field created in
 * onCreate.
 */
package com.example.mali.calculaoor;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.example.baidu.fangdaicalculator.R;

public class Settings extends Activity {
	ImageButton return_setting;//返回键实例化
	RadioGroup vibrate_mode_set;//震动,系统默认,无
	SharedPreferences.Editor editor;
	MyDialog dialog2 = null;//加载出来的自定义dialog2
	/**
	 * Key for the vibrate mode int, which holds 0, 1 or 2 as written by the radio listener.
	 */
	public static final String VIBRATE_MODE = "vibratemode"; //震动
	Toast toast; //吐丝对象 
	Button bt_accuracy_set;
	ImageButton bt_accuracy_set_icon;
	/**
	 * Key for the accuracy int saved by the dialog's confirm button.
	 */
	public static final String CAL_ACCURACY = "calculate_accuracy";
	protected static final Exception Exception = null; //异常判断有关的
    @Override
	protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.settings);
    	
    	//实例化
    	bt_accuracy_set = (Button)findViewById(com.example.baidu.fangdai.R.id.bt_accuracy_set);
    	bt_accuracy_set_icon =(ImageButton)findViewById(R.id.bt_accuracy_set_icon);
    	return_setting = (ImageButton)findViewById(R.id.return_setting);
    	
    	SharedPreferences sp = getSharedPreferences("data", MODE_PRIVATE); 
    	editor = sp.edit();//数据存储编辑器
    	
    	//返回键设置
    	return_setting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();//结束Activity
				// Called right after finish so the screen closes with these animations instead of
				// the default.
				Settings.this.overridePendingTransition(R.anim.in_translate_top, R.anim.out_translate_top);
			}
		});
    	
    	//震动setting    1:震动  0:无   2:系统默认
    	vibrate_mode_set = (RadioGroup)findViewById(R.id.vibrate_mode_set);
    	vibrate_mode_set.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				// Any checked id other than the two tested ones stores 2.
				if(arg1 == R.id.vibrate_no){
					editor.putInt(VIBRATE_MODE, 0);
					editor.commit();
				}else if(arg1 == R.id.vibrate_vibrate){
					editor.putInt(VIBRATE_MODE, 1);
					editor.commit();
				}else{
					editor.putInt(VIBRATE_MODE, 2);
					editor.commit();
				}
			}
		});
    	SharedPreferences shared_Vibrate_Boolean = getSharedPreferences("data", MODE_PRIVATE);//获取是否震动数据
		// Defaults to 0 when nothing is stored, so a first run checks vibrate_no.
		int vibrate_mode = shared_Vibrate_Boolean.getInt(VIBRATE_MODE, 0);
    	//初始化vibrate_mode_set
        if(vibrate_mode == 0){
    		RadioButton rb = (RadioButton) findViewById(R.id.vibrate_no);
    		rb.setChecked(true);
    	}else if(vibrate_mode == 1){
    		RadioButton rb = (RadioButton) findViewById(R.id.vibrate_vibrate);
    		rb.setChecked(true);
    	}else{
    		RadioButton rb = (RadioButton) findViewById(R.id.vibrate_music);
    		rb.setChecked(true);
    	}
        //设置计算精度
    	bt_accuracy_set.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				setCalculatorAccuracy();
			}
		});
    	bt_accuracy_set_icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				setCalculatorAccuracy();
			}
		});
	}
    
    /**
     * Shows the accuracy dialog, limits its field to integers of at most 16 through a watcher, and
     * saves the value under CAL_ACCURACY on confirm.
     */
    public void setCalculatorAccuracy(){
    	System.out.println("手动输入运行00");
		View view = LayoutInflater.from(this).inflate(R.layout.jingdu_jisuan, null);		
		final EditText edt_accuracy_input;
		final Button confirm;
		Button cancel;
		dialog2 = new MyDialog(this, view, R.style.dialog);
		Window dialogWindow = dialog2.getWindow();   					//跳出窗口的设置开始
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高    
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值    
        // Sets the dialog width to 60% of the screen width, e.g. 1080 px gives 648 px.
        p.width = (int) (d.getWidth() * 0.6);    //宽度设置为屏幕的0.6 
        dialogWindow.setAttributes(p);
        dialog2.show();  												//跳出窗口的设置结束
        System.out.println("手动输入运行01");
        //首先实例化控件
        edt_accuracy_input = (EditText)view.findViewById(R.id.edt_input);
		//文字监听器
		TextWatcher sy_watcher_accuracy = new TextWatcher(){
			String string_before="";
			//文字改变时
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
			
			//文字改变前
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				// Saved before every change so that a rejected edit can be rolled back.
				string_before = s.toString();
			}
			//文字改变后
			@Override
			public void afterTextChanged(Editable s) {
				System.out.println("文字监听器运行___________文字监听器运行");
				try {
					String middle = s.toString();
					if(!middle.equals("")){
						// Non-numeric text makes parseInt throw NumberFormatException, and a value
						// over 16 throws the null field, raising NullPointerException; both land
						// in the catch. Typing "17" after "1" therefore reverts the field to "1".
						if(Integer.parseInt(middle)>16){//精度大于16则抛出异常   输入框被监听赋值为  改变之前的内容  
							throw Exception;
						}
					}
				} catch (Exception e) {
					System.out.println("出错运行___________出错运行");
					//第一处错误处理
					toast = Toast.makeText(getApplicationContext(), "亲! 请输入不大于16的正整数", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					// setText fires this watcher again, this time on the earlier text.
					edt_accuracy_input.setText(string_before);
				}
			}
		};
		edt_accuracy_input.addTextChangedListener(sy_watcher_accuracy);//向"值"编辑框添加文字监听器
        confirm = (Button)view.findViewById(R.id.confirm);
        cancel = (Button)view.findViewById(R.id.cancel);
        confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try {
					String middle = edt_accuracy_input.getText().toString();
					// Empty input only shows a warning and keeps the dialog open.
					if(middle.equals("")){
						toast = Toast.makeText(getApplicationContext(), "亲! 请输入您的计算精度", Toast.LENGTH_SHORT);
		    			toast.setGravity(Gravity.CENTER, 0, 0);
		    			toast.show();
					}else{
						// A parse failure lands in the empty catch, which skips the save and the
						// dismiss and leaves the dialog open.
						int accuracy = Integer.parseInt(middle);
						editor.putInt(CAL_ACCURACY, accuracy);
						editor.commit();
						System.out.println("您输入的计算精度是:"+ accuracy);
						dialog2.dismiss();
					}
				} catch (Exception e) {
				}
			}
		});
        cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Closes the dialog without saving, so the stored accuracy keeps its value.
				dialog2.dismiss();

			}
		});
    }
}
