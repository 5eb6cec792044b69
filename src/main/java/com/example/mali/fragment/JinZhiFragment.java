/*
 * Turns this fragment into a number-base converter keypad. Digit keys append to the text view
 * `tv`, and the field `jinzhi` records which base (2, 8, 10 or 16) that text is written in. Each
 * of the four base keys does the same steps. It converts the whole text from the old base to the
 * new one, using BigInteger for the part before the point and the XiaoShuZhuanHuan helpers for the
 * part after it. Only then does it store the new base, enable just the digit keys valid in it, and
 * post a Handler message that restyles the keys. Because the conversion reads the old `jinzhi`,
 * the field must be updated only after converting.
 */
package com.example.mali.fragment;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.baidu.fangdaicalculator.R;
import com.example.mali.calculator.util.CustomToast;
import com.example.mali.calculator.util.UtilAd;
import com.mali.baidu.jinzhizhuanhuanqi.XiaoShuZhuanHuan;
import com.slidingmenu.lib.SlidingMenu;

import java.math.BigInteger;

public class JinZhiFragment extends Fragment{

	private SlidingMenu menuright;
	Button jinzhi2;//2
	Button jinzhi8;//8
	Button jinzhi10;//10
	Button jinzhi16;//16
	/**
	 * Holds the number being typed or converted, always written in the base stored in `jinzhi`;
	 * every listener reads and rewrites this one view.
	 */
	TextView tv;
	Button bt0;
	Button bt00;
	Button bt1;
	Button bt2;
	Button bt3;
	Button bt4;
	Button bt5;
	Button bt6;
	Button bt7;
	Button bt8;
	Button bt9;
	Button bta;
	Button btb;
	Button btc;
	Button btd;
	Button bte;
	Button btf;
	Button btaboutus;
	Button btmiddle;
	Button btsmall;
	Button btbig;
	Button btexit;
	Button bt_copy;
	Button btback;
	Button btclear;
	/**
	 * Set in onCreateView and used as the Context for the ad, the font asset, the toasts and the
	 * clipboard.
	 */
	Activity activiy_this;
	
	/**
	 * Starts at 10 to match the startup state in onCreateView: the decimal key disabled, keys A–F
	 * disabled and the decimal styling message sent; all three must change together if the
	 * starting base changes.
	 */
	int jinzhi=10;//当前数制
	
	/**
	 * Only calls through to the superclass; all setup happens in onCreateView.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		View view_fragment = inflater.inflate(R.layout.activity_main_jinzhi, container,false);
		//获取上下文
		activiy_this = getActivity();
		
		LinearLayout container00 = (LinearLayout)view_fragment.findViewById(R.id.rl);
		// Places a small ad view inside the layout with id rl, using the activity as context.
		UtilAd.showSmallCustomAd(container00,activiy_this);
			
		System.out.println("周安----------01");
		tv = (TextView)view_fragment.findViewById(R.id.tv);
		
		//获取数制按钮
		jinzhi2 = (Button)view_fragment.findViewById(R.id.jinzhi2);
		jinzhi8 = (Button)view_fragment.findViewById(R.id.jinzhi8);
		jinzhi10 = (Button)view_fragment.findViewById(R.id.jinzhi10);
		jinzhi16 = (Button)view_fragment.findViewById(R.id.jinzhi16);
		// The key for the current base stays disabled so it can't run a conversion from a base to
		// itself; each base listener re-enables the other three.
		jinzhi10.setEnabled(false);//一开始禁用jinzhi10按钮
		
		System.out.println("周安----------02");
		
		bt0 = (Button)view_fragment.findViewById(R.id.bt0);
		bt00 = (Button)view_fragment.findViewById(R.id.bt00);
		bt1 = (Button)view_fragment.findViewById(R.id.bt1);
		bt2 = (Button)view_fragment.findViewById(R.id.bt2);
		bt3 = (Button)view_fragment.findViewById(R.id.bt3);
		bt4 = (Button)view_fragment.findViewById(R.id.bt4);
		bt5 = (Button)view_fragment.findViewById(R.id.bt5);
		bt6 = (Button)view_fragment.findViewById(R.id.bt6);
		bt7 = (Button)view_fragment.findViewById(R.id.bt7);
		bt8 = (Button)view_fragment.findViewById(R.id.bt8);
		bt9 = (Button)view_fragment.findViewById(R.id.bt9);
		bta = (Button)view_fragment.findViewById(R.id.bta);
		btb = (Button)view_fragment.findViewById(R.id.btb);
		btc = (Button)view_fragment.findViewById(R.id.btc);
		btd = (Button)view_fragment.findViewById(R.id.btd);
		bte = (Button)view_fragment.findViewById(R.id.bte);
		btf = (Button)view_fragment.findViewById(R.id.btf);
		
		
		//字体
		Typeface tf = Typeface.createFromAsset(activiy_this.getAssets(), "font/Roboto-Regular.ttf");
		tv.setTypeface(tf);
		
		
		System.out.println("周安----------03");
		//此handler 用于更新数制按键
		Handler myHandler = new Handler(){
	
			@Override
			public void handleMessage(Message msg)
			{
			
				// Each message code matches one base, as the trailing comments say. Only one
				// branch can match, so separate ifs act like an else-if chain. In every branch the
				// chosen base key gets button05_jinzhi with inputcolor text, and the other three
				// get bjspecial_jinzhi with gray03.
				if(msg.what==0x1202)//2进制按钮按下设置
				{

					System.out.println("Handle00----------运行");
					jinzhi2.setBackgroundResource(R.drawable.button05_jinzhi);
					jinzhi8.setBackgroundResource(R.drawable.bjspecial_jinzhi);
					jinzhi10.setBackgroundResource(R.drawable.bjspecial_jinzhi);
					jinzhi16.setBackgroundResource(R.drawable.bjspecial_jinzhi);
					
					jinzhi2.setTextColor(getResources().getColor(R.color.inputcolor));	
					jinzhi8.setTextColor(getResources().getColor(com.example.baidu.fangdai.R.color.gray03));
					jinzhi10.setTextColor(getResources().getColor(com.example.baidu.fangdai.R.color.gray03));
					jinzhi16.setTextColor(getResources().getColor(com.example.baidu.fangdai.R.color.gray03));
					
					// In base 2, every digit key from 2 to F gets the button03_jinzhi background,
					// the same keys the binary listener disables.
					bt2.setBackgroundResource(R.drawable.button03_jinzhi);
					bt3.setBackgroundResource(R.drawable.button03_jinzhi);
					bt4.setBackgroundResource(R.drawable.button03_jinzhi);
					bt5.setBackgroundResource(R.drawable.button03_jinzhi);
					bt6.setBackgroundResource(R.drawable.button03_jinzhi);
					bt7.setBackgroundResource(R.drawable.button03_jinzhi);
					bt8.setBackgroundResource(R.drawable.button03_jinzhi);
					bt9.setBackgroundResource(R.drawable.button03_jinzhi);
					bta.setBackgroundResource(R.drawable.button03_jinzhi);
					btb.setBackgroundResource(R.drawable.button03_jinzhi);
					btc.setBackgroundResource(R.drawable.button03_jinzhi);
					btd.setBackgroundResource(R.drawable.button03_jinzhi);
					bte.setBackgroundResource(R.drawable.button03_jinzhi);
					btf.setBackgroundResource(R.drawable.button03_jinzhi);

				}
				if(msg.what==0x1208)//8进制按钮按下设置
				{

					System.out.println("Handle00----------运行");
					jinzhi2.setBackgroundResource(R.drawable.bjspecial_jinzhi);
					jinzhi8.setBackgroundResource(R.drawable.button05_jinzhi);
					jinzhi10.setBackgroundResource(R.drawable.bjspecial_jinzhi);
					jinzhi16.setBackgroundResource(R.drawable.bjspecial_jinzhi);
					
					jinzhi2.setTextColor(getResources().getColor(com.example.baidu.fangdai.R.color.gray03));	
					jinzhi8.setTextColor(getResources().getColor(R.color.inputcolor));
					jinzhi10.setTextColor(getResources().getColor(com.example.baidu.fangdai.R.color.gray03));
					jinzhi16.setTextColor(getResources().getColor(com.example.baidu.fangdai.R.color.gray03));
					
					// Keys 2–7 get the btcommon_jinzhi look and 8–F get button03_jinzhi, mirroring
					// which keys the octal listener enables and disables.
					bt2.setBackgroundResource(R.drawable.btcommon_jinzhi);
					bt3.setBackgroundResource(R.drawable.btcommon_jinzhi);
					bt4.setBackgroundResource(R.drawable.btcommon_jinzhi);
					bt5.setBackgroundResource(R.drawable.btcommon_jinzhi);
					bt6.setBackgroundResource(R.drawable.btcommon_jinzhi);
					bt7.setBackgroundResource(R.drawable.btcommon_jinzhi);
					bt8.setBackgroundResource(R.drawable.button03_jinzhi);
					bt9.setBackgroundResource(R.drawable.button03_jinzhi);
					bta.setBackgroundResource(R.drawable.button03_jinzhi);
					btb.setBackgroundResource(R.drawable.button03_jinzhi);
					btc.setBackgroundResource(R.drawable.button03_jinzhi);
					btd.setBackgroundResource(R.drawable.button03_jinzhi);
					bte.setBackgroundResource(R.drawable.button03_jinzhi);
					btf.setBackgroundResource(R.drawable.button03_jinzhi);
					
				}
				if(msg.what==0x1210)//10进制按钮按下设置
				{

					System.out.println("Handle00----------运行");
					jinzhi2.setBackgroundResource(R.drawable.bjspecial_jinzhi);
					jinzhi8.setBackgroundResource(R.drawable.bjspecial_jinzhi);
					jinzhi10.setBackgroundResource(R.drawable.button05_jinzhi);
					jinzhi16.setBackgroundResource(R.drawable.bjspecial_jinzhi);
					
					jinzhi2.setTextColor(getResources().getColor(com.example.baidu.fangdai.R.color.gray03));	
					jinzhi8.setTextColor(getResources().getColor(com.example.baidu.fangdai.R.color.gray03));
					jinzhi10.setTextColor(getResources().getColor(R.color.inputcolor));
					jinzhi16.setTextColor(getResources().getColor(com.example.baidu.fangdai.R.color.gray03));
					// Digits 2–9 take the enabled look and A–F keep the disabled look, matching
					// the decimal key set.
					bt2.setBackgroundResource(R.drawable.btcommon_jinzhi);
					bt3.setBackgroundResource(R.drawable.btcommon_jinzhi);
					bt4.setBackgroundResource(R.drawable.btcommon_jinzhi);
					bt5.setBackgroundResource(R.drawable.btcommon_jinzhi);
					bt6.setBackgroundResource(R.drawable.btcommon_jinzhi);
					bt7.setBackgroundResource(R.drawable.btcommon_jinzhi);
					bt8.setBackgroundResource(R.drawable.btcommon_jinzhi);
					bt9.setBackgroundResource(R.drawable.btcommon_jinzhi);
					bta.setBackgroundResource(R.drawable.button03_jinzhi);
					btb.setBackgroundResource(R.drawable.button03_jinzhi);
					btc.setBackgroundResource(R.drawable.button03_jinzhi);
					btd.setBackgroundResource(R.drawable.button03_jinzhi);
					bte.setBackgroundResource(R.drawable.button03_jinzhi);
					btf.setBackgroundResource(R.drawable.button03_jinzhi);
				}
				if(msg.what==0x1216)//16进制按钮按下设置
				{

					System.out.println("Handle00----------运行");
					jinzhi2.setBackgroundResource(R.drawable.bjspecial_jinzhi);
					jinzhi8.setBackgroundResource(R.drawable.bjspecial_jinzhi);
					jinzhi10.setBackgroundResource(R.drawable.bjspecial_jinzhi);
					jinzhi16.setBackgroundResource(R.drawable.button05_jinzhi);
					
					jinzhi2.setTextColor(getResources().getColor(com.example.baidu.fangdai.R.color.gray03));	
					jinzhi8.setTextColor(getResources().getColor(com.example.baidu.fangdai.R.color.gray03));
					jinzhi10.setTextColor(getResources().getColor(com.example.baidu.fangdai.R.color.gray03));
					jinzhi16.setTextColor(getResources().getColor(R.color.inputcolor));
					
					// All fourteen keys take the btcommon_jinzhi look because every digit is valid
					// in base 16.
					bt2.setBackgroundResource(R.drawable.btcommon_jinzhi);
					bt3.setBackgroundResource(R.drawable.btcommon_jinzhi);
					bt4.setBackgroundResource(R.drawable.btcommon_jinzhi);
					bt5.setBackgroundResource(R.drawable.btcommon_jinzhi);
					bt6.setBackgroundResource(R.drawable.btcommon_jinzhi);
					bt7.setBackgroundResource(R.drawable.btcommon_jinzhi);
					bt8.setBackgroundResource(R.drawable.btcommon_jinzhi);
					bt9.setBackgroundResource(R.drawable.btcommon_jinzhi);
					bta.setBackgroundResource(R.drawable.btcommon_jinzhi);
					btb.setBackgroundResource(R.drawable.btcommon_jinzhi);
					btc.setBackgroundResource(R.drawable.btcommon_jinzhi);
					btd.setBackgroundResource(R.drawable.btcommon_jinzhi);
					bte.setBackgroundResource(R.drawable.btcommon_jinzhi);
					btf.setBackgroundResource(R.drawable.btcommon_jinzhi);
					
				}
			}
			
		};
		
		
		// Only A–F are disabled at startup; 0–9 keep their default enabled state, which is the
		// decimal key set.
		bta.setEnabled(false);
		btb.setEnabled(false);
		btc.setEnabled(false);
		btd.setEnabled(false);
		bte.setEnabled(false);
		btf.setEnabled(false);
		// Applies the decimal styling at startup; it runs after onCreateView returns, once the
		// message is handled.
		myHandler.sendEmptyMessage(0x1210);//10进制在一开始运行时自动启动

				
		bt_copy = (Button)view_fragment.findViewById(R.id.bt_copy);
		//后退按钮
		btback = (Button)view_fragment.findViewById(R.id.btback);
		//清除按钮
		btclear = (Button)view_fragment.findViewById(R.id.btclear);

		
		System.out.println("周安----------04");	
		
		//*****************复制*****************************
		bt_copy.setOnClickListener(new OnClickListener(){
		@Override
		public void onClick(View arg0) 
		{			
			// An empty display shows a short toast instead of putting an empty string on the
			// clipboard.
			if(tv.getText().toString().equals(""))
			{
				CustomToast.showStringToast(activiy_this, "没有可复制内容", 0);
				
			}
			else
			{
				//复制文本到系统剪切板
				ClipboardManager clipboard=(ClipboardManager)activiy_this.getSystemService(Context.CLIPBOARD_SERVICE);
				// Copies the full display, including any fraction part, exactly as shown in the
				// current base.
				clipboard.setText(tv.getText().toString());
				CustomToast.showStringToast(activiy_this, "复制成功", 0);
			}
			
		}
		});
		
		//*****************后退按钮*****************************
		btback.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				
				String str = tv.getText().toString();
				// The check keeps substring(0, -1) from throwing on an empty display.
				if(!str.equals(""))
				{
					// Drops one character, so removing the last fraction digit can leave a
					// trailing point, as in "10." from "10.1".
					tv.setText(str.substring(0, str.length()-1));//删除最后一个字符
				}
				
			}});
		//*****************清除按钮*****************************
		btclear.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				
				// Only the text is reset; the current base in `jinzhi` and the key states are
				// unchanged.
				tv.setText("");//清除
				
			}});
		
		
//*****************小数点按钮*****************************
		bt00.setOnClickListener(new OnClickListener(){
		@Override
		public void onClick(View arg0)
		{
			// At most one point is allowed, and a second press is ignored. The base listeners
			// split the text at the first point with indexOf, so this keeps them from seeing a
			// second point.
			if(!tv.getText().toString().contains("."))//小数点只能有一个
			{
				tv.append(".");
			}
		}
		});
		//*****************0按钮*****************************
		bt0.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {	
				// Keys 0 and 1 are never disabled, because they are valid in all four bases.
				tv.append("0");
			}
			});
		//*****************1按钮*****************************
		bt1.setOnClickListener(new OnClickListener(){
		@Override
		public void onClick(View arg0) {	
			tv.append("1");
		}
		});
	
		
		//*****************2按钮*****************************
		bt2.setOnClickListener(new OnClickListener(){
		@Override
		public void onClick(View arg0) {	
			tv.append("2");
		}
		});

		//*****************3按钮*****************************
		bt3.setOnClickListener(new OnClickListener(){
		@Override
		public void onClick(View arg0) {	
			tv.append("3");
		}
		});

		//*****************4按钮*****************************
		bt4.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View arg0) {	
			tv.append("4");
		}
		});
	
		//*****************5按钮*****************************
				bt5.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View arg0) {	
			tv.append("5");
		}
		});
		
		//*****************6按钮*****************************
			bt6.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {	
			tv.append("6");
		}
		});
			
		//*****************7按钮*****************************
				bt7.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View arg0) {	
			tv.append("7");
		}
		});
				
		//*****************8按钮*****************************
				bt8.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View arg0) {	
			tv.append("8");
		}
		});
				
		//*****************9按钮*****************************
		bt9.setOnClickListener(new OnClickListener(){
		@Override
		public void onClick(View arg0) {	
			tv.append("9");
		}
		});
		
		
		//*****************A按钮*****************************
				bta.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View arg0) {	
			// Letter keys append upper case, the same case the hex conversion outputs, so edited
			// hex text stays in one case.
			tv.append("A");
		}
		});
				
		
		//*****************B按钮*****************************
		btb.setOnClickListener(new OnClickListener(){
		@Override
		public void onClick(View arg0) {	
			tv.append("B");
		}
		});
		
		
		//*****************C按钮*****************************
				btc.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View arg0) {	
			tv.append("C");
		}
		});
				
		
		//*****************D按钮*****************************
		btd.setOnClickListener(new OnClickListener(){
		@Override
		public void onClick(View arg0) {	
			tv.append("D");
		}
		});
		
		
		//*****************E按钮*****************************
				bte.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View arg0) {	
			tv.append("E");
		}
		});
				
		
		//*****************F按钮*****************************
		btf.setOnClickListener(new OnClickListener(){
		@Override
		public void onClick(View arg0) {	
			tv.append("F");
		}
		});
	
		
//************************************2进制按钮监听**************************************************************************************
		jinzhi2.setOnClickListener(new OnClickListener(){

		@Override
		public void onClick(View arg0) {
		
			// Disables this key and re-enables the other three before converting, so that exactly
			// one base key is disabled afterwards.
			jinzhi2.setEnabled(false);
			jinzhi8.setEnabled(true);
			jinzhi10.setEnabled(true);
			jinzhi16.setEnabled(true);
			
			String str_start = tv.getText().toString();//操作前的字符串
			// A display holding only "." or ".0" has no digits to convert and is simply cleared.
			// Other inputs that are all zeros after the point still convert, and their zero
			// fraction is dropped.
			if(str_start.equals(".")||str_start.equals(".0"))
			{
				tv.setText("");//如果输入框里内容为只有一个小数点
			}else
			{
				
	//*******准备工作***********确保要进行运算是数字格式的字符串*********************************			
			
			String str;
			
			if(str_start.contains("."))
			{
				// For example "101.25" gives the integer part "101". Text that starts with the
				// point, such as ".5", gives "", which later clears the display before the
				// fraction is added.
				str  = str_start.substring(0, str_start.indexOf("."));//整数部分
			}else
			{
				str = str_start;
			}
			
			// An integer part of just "-" shows this toast. All the conversion branches below are
			// skipped for it, so the display keeps its text.
			if(str.equals("-")){Toast.makeText(activiy_this, "输入有误，请重新输入", Toast.LENGTH_SHORT).show();}
			
				
				//************整数的进制转换***********************************************
				
				if(jinzhi==8&&!str.equals("")&&!str.equals("-"))//从八进制来
				{
					BigInteger bigInt = new BigInteger(str,8);
					tv.setText(bigInt.toString(2));
				}
				if(jinzhi==10&&!str.equals("")&&!str.equals("-"))//从十进制来
				{
					BigInteger bigInt = new BigInteger(str,10);
					tv.setText(bigInt.toString(2));
				}
				if(jinzhi==16&&!str.equals("")&&!str.equals("-"))//从十六进制来
				{
					BigInteger bigInt = new BigInteger(str,16);
					tv.setText(bigInt.toString(2));
				}
				// Clearing here leaves the display empty, which the fraction step below detects so
				// it can prefix "0".
				if(str.equals(""))//如果结果为空
				{
					tv.setText("");
				}
				
				//*********************** 小数的进制转换**************************************
				if(str_start.contains("."))//处理带小数点的情况  
				{
					
					// Rebuilds the fraction as a string with a leading zero, for example "12.34"
					// becomes "0.34", which is the form passed to the helpers.
					String str_xiaoshu = "0"+str_start.substring(str_start.indexOf("."));//获取小数点部分的字符串
					// The helper's result is parsed as a double. A zero fraction appends nothing,
					// so decimal "5.0" converted to binary ends up as plain "101" with no point.
					if(Double.valueOf(XiaoShuZhuanHuan.getDecimalString(str_xiaoshu, jinzhi))!=0)//若转换后的结果是0则不做后续操作
					{
						// Decimal is the intermediate form. Fractions from base 8 or 16 are first
						// converted to decimal, while a decimal fraction already has that form.
						if(jinzhi!=10)//如果不是十进制
						{
							str = XiaoShuZhuanHuan.getDecimalString(str_xiaoshu, jinzhi);//小数部分
							System.out.println("十进制数  = "+str);
						}else//如果是十进制的就不用转换了
						{
							str = str_xiaoshu;
						}
						
						// The second step turns the decimal fraction into the target base. The
						// code below then drops the result's first character with substring(1),
						// keeping the point and the digits after it.
						str = XiaoShuZhuanHuan.getNotDecimalString(str, 2);//小数部分转为二进制
												
						//整数和小数点连接
						if(tv.getText().toString().equals(""))//输出框原有内容为空
						{
							// Covers input such as ".5", whose integer part produced an empty
							// display. A "0" is written before the converted point and digits.
							tv.setText("0"+str.substring(1, str.length()));
						}else
						{
							// Appends the converted point and fraction digits to the integer part
							// that was written to the display just above.
							tv.setText(tv.getText().toString()+str.substring(1, str.length()));//连接处理结果
						}				
					}
				}	
				
				
				
				//*****************************************************************************
					
			}
			// Updated only after converting, because every branch above reads the old base.
			jinzhi = 2;

			// Only 0, 1 and the point remain usable in binary, so later BigInteger parses from
			// base 2 succeed.
			bt2.setEnabled(false);
			bt3.setEnabled(false);
			bt4.setEnabled(false);
			bt5.setEnabled(false);
			bt5.setEnabled(false);
			bt6.setEnabled(false);
			bt7.setEnabled(false);
			bt8.setEnabled(false);
			bt9.setEnabled(false);
			bta.setEnabled(false);
			btb.setEnabled(false);
			btc.setEnabled(false);
			btd.setEnabled(false);
			bte.setEnabled(false);
			btf.setEnabled(false);
			
			// Posts the binary styling; the backgrounds change after this click handler finishes.
			myHandler.sendEmptyMessage(0x1202);//2进制
			
			System.out.println("2进制按钮点击");
			
		}
		});
		
		
		
//************************************8进制按钮监听**************************************************************************************
		jinzhi8.setOnClickListener(new OnClickListener(){

		@Override
		public void onClick(View arg0) {
			jinzhi2.setEnabled(true);
			jinzhi8.setEnabled(false);
			jinzhi10.setEnabled(true);
			jinzhi16.setEnabled(true);
			
			String str_start = tv.getText().toString();//操作前的字符串
			
				
			// Same clearing rule as the binary key: a lone point or ".0" empties the display.
			if(str_start.equals(".")||str_start.equals(".0"))
			{
				tv.setText("");//如果输入框里内容为只有一个小数点
			}else
			{
	//*******准备工作***********确保要进行运算是数字格式的字符串*********************************			
			
			String str;
			
			if(str_start.contains("."))
			{
				//截取整数部分
				str  = str_start.substring(0, str_start.indexOf("."));
			}else
			{
				str = str_start;
			}
			
			// Same toast as in the binary key; a bare "-" integer part skips conversion.
			if(str.equals("-")){Toast.makeText(activiy_this, "输入有误，请重新输入", Toast.LENGTH_SHORT).show();}
			//***********进制转换******************************************************
				
				if(jinzhi==2&&!str.equals("")&&!str.equals("-"))
				{
					BigInteger bigInt = new BigInteger(str,2);
					tv.setText(bigInt.toString(8));
				}
				if(jinzhi==10&&!str.equals("")&&!str.equals("-"))
				{
					BigInteger bigInt = new BigInteger(str,10);
					tv.setText(bigInt.toString(8));
				}
				
				if(jinzhi==16&&!str.equals("")&&!str.equals("-"))
				{
					BigInteger bigInt = new BigInteger(str,16);
					tv.setText(bigInt.toString(8));
				}
				
				// As in the binary key, an empty integer part clears the display so the fraction
				// step can add the leading "0".
				if(str.equals(""))
				{
					tv.setText("");
				}
				
				//*********************** 小数的进制转换**************************************
				if(str_start.contains("."))//处理带小数点的情况  
				{
					
					String str_xiaoshu = "0"+str_start.substring(str_start.indexOf("."));//获取小数点部分的字符串
					// A zero fraction appends nothing, so the converted number has no point.
					if(Double.valueOf(XiaoShuZhuanHuan.getDecimalString(str_xiaoshu, jinzhi))!=0)//若转换后的结果是0则不做后续操作
					{
						if(jinzhi!=10)//如果不是十进制
						{
							// Non-decimal fractions go through decimal before the octal step
							// below.
							str = XiaoShuZhuanHuan.getDecimalString(str_xiaoshu, jinzhi);//小数部分
							System.out.println("十进制数  = "+str);
						}else//如果是十进制的就不用转换了
						{
							str = str_xiaoshu;
						}
						
						// The decimal fraction is rendered in base 8, and only its part from the
						// point onward is kept below.
						str = XiaoShuZhuanHuan.getNotDecimalString(str, 8);//小数部分转为八进制
															
						//整数和小数点连接
						if(tv.getText().toString().equals(""))//输出框原有内容为空
						{
							// Input such as ".5" gets a leading "0" because the integer step left
							// the display empty.
							tv.setText("0"+str.substring(1, str.length()));
						}else
						{
							tv.setText(tv.getText().toString()+str.substring(1, str.length()));//连接处理结果
						}				
					}
				}	

				
			}
				// Set after conversion, since the branches above parse the text in the previous
				// base.
				jinzhi=8;

				//启禁用按键
				bt2.setEnabled(true);
				bt3.setEnabled(true);
				bt4.setEnabled(true);
				bt5.setEnabled(true);
				bt6.setEnabled(true);
				bt7.setEnabled(true);
				bt8.setEnabled(false);
				bt9.setEnabled(false);
				bta.setEnabled(false);
				btb.setEnabled(false);
				btc.setEnabled(false);
				btd.setEnabled(false);
				bte.setEnabled(false);
				btf.setEnabled(false);
				// Posts the octal styling message for the Handler to apply after this click.
				myHandler.sendEmptyMessage(0x1208);//8进制


		}
		});		

//************************************10进制进制按钮按下设置***************************************************************************************
		jinzhi10.setOnClickListener(new OnClickListener(){

		@Override
		public void onClick(View arg0)
		{

			jinzhi2.setEnabled(true);
			jinzhi8.setEnabled(true);
			jinzhi10.setEnabled(false);
			jinzhi16.setEnabled(true);
			
			String str_start = tv.getText().toString();//操作前的字符串
			
			// A lone point or ".0" is cleared, just as in the other base keys.
			if(str_start.equals(".")||str_start.equals(".0"))
			{
				tv.setText("");//如果输入框里内容为只有一个小数点
			}else
			{
	//*******准备工作***********确保要进行运算是数字格式的字符串*********************************			
			
			String str;
			
			if(str_start.contains("."))
			{
				//截取整数部分
				str  = str_start.substring(0, str_start.indexOf("."));
			}else
			{
				str = str_start;
			}
			
			// A bare "-" integer part shows this toast and skips every conversion branch below.
			if(str.equals("-")){Toast.makeText(activiy_this, "输入有误，请重新输入", Toast.LENGTH_SHORT).show();}
			
			
			//***进制转换*************
				
				if(jinzhi==2&&!str.equals("")&&!str.equals("-"))
				{
					BigInteger bigInt = new BigInteger(str,2);
					tv.setText(bigInt.toString(10));
				}
				if(jinzhi==8&&!str.equals("")&&!str.equals("-"))
				{
					BigInteger bigInt = new BigInteger(str,8);
					tv.setText(bigInt.toString(10));
				}
				if(jinzhi==16&&!str.equals("")&&!str.equals("-"))
				{
					BigInteger bigInt = new BigInteger(str,16);
					tv.setText(bigInt.toString(10));
				}
				
				// An empty integer part clears the display so the fraction step can prefix "0".
				if(str.equals(""))
				{
					tv.setText("");
				}
				//*********************** 小数的进制转换**************************************
				if(str_start.contains("."))//处理带小数点的情况  
				{
					
					String str_xiaoshu = "0"+str_start.substring(str_start.indexOf("."));//获取小数点部分的字符串
					// The fraction is converted with the old base here and checked for zero; a
					// zero fraction adds nothing.
					if(Double.valueOf(XiaoShuZhuanHuan.getDecimalString(str_xiaoshu, jinzhi))!=0)//若转换后的结果是0则不做后续操作
					{
						// Decimal is the target, so this helper result is used directly and no
						// getNotDecimalString step follows. As in the other branches, its first
						// character is dropped when joined.
						str = XiaoShuZhuanHuan.getDecimalString(str_xiaoshu, jinzhi);//小数部分
						System.out.println("十进制数  = "+str);
						//整数和小数点连接
						if(tv.getText().toString().equals(""))//输出框原有内容为空
						{
							// Writes "0" before the point and fraction when the display was
							// emptied by an input such as ".5".
							tv.setText("0"+str.substring(1, str.length()));
						}else
						{
							tv.setText(tv.getText().toString()+str.substring(1, str.length()));//连接处理结果
						}				
					}
				}	
			
								
			}
				// Stored only after the conversion above has used the previous base.
				jinzhi = 10;
				
				//启禁用按键
				bt2.setEnabled(true);
				bt3.setEnabled(true);
				bt4.setEnabled(true);
				bt5.setEnabled(true);
				bt6.setEnabled(true);
				bt7.setEnabled(true);
				bt8.setEnabled(true);
				bt9.setEnabled(true);
				bta.setEnabled(false);
				btb.setEnabled(false);
				btc.setEnabled(false);
				btd.setEnabled(false);
				bte.setEnabled(false);
				btf.setEnabled(false);
				// Posts the decimal styling message, the same code sent at startup.
				myHandler.sendEmptyMessage(0x1210);//10进制

			}

		});		
		
//************************************16进制按钮按下设置***************************************************************************************
		jinzhi16.setOnClickListener(new OnClickListener(){

		@Override
		public void onClick(View arg0) {
			
			jinzhi2.setEnabled(true);
			jinzhi8.setEnabled(true);
			jinzhi10.setEnabled(true);
			jinzhi16.setEnabled(false);
			
			String str_start = tv.getText().toString();//操作前的字符串
			
			// A lone point or ".0" is cleared, as in the other base keys.
			if(str_start.equals(".")||str_start.equals(".0"))
			{
				tv.setText("");//如果输入框里内容为只有一个小数点
			}else
			{
	//*******准备工作***********确保要进行运算是数字格式的字符串*********************************			
			
			String str;
			
			if(str_start.contains("."))
			{
				//截取字符串
				str  = str_start.substring(0, str_start.indexOf("."));
			}else
			{
				str = str_start;
			}
			
			// A bare "-" integer part shows this toast and leaves the display unchanged by the
			// branches below.
			if(str.equals("-")){Toast.makeText(activiy_this, "输入有误，请重新输入", Toast.LENGTH_SHORT).show();}
			
			//**********进制转换*************
				
				if(jinzhi==2&&!str.equals("")&&!str.equals("-"))
				{
					BigInteger bigInt = new BigInteger(str,2);
					// Upper case keeps converted letters the same as those the A–F keys append;
					// for example decimal "255" becomes "FF".
					tv.setText(bigInt.toString(16).toUpperCase());//toUpperCase()表示将所有字母大写
				}
				if(jinzhi==8&&!str.equals("")&&!str.equals("-"))
				{

					BigInteger bigInt = new BigInteger(str,8);
					tv.setText(bigInt.toString(16).toUpperCase());//toUpperCase()表示将所有字母大写

				}
				if(jinzhi==10&&!str.equals("")&&!str.equals("-"))
				{

					BigInteger bigInt = new BigInteger(str,10);
					tv.setText(bigInt.toString(16).toUpperCase());//toUpperCase()表示将所有字母大写
				}	
						
				// An empty integer part clears the display so a fraction can be prefixed with "0".
				if(str.equals(""))
				{
					tv.setText("");
				}
				
				
				//*********************** 小数的进制转换**************************************
				if(str_start.contains("."))//处理带小数点的情况  
				{
					
					String str_xiaoshu = "0"+str_start.substring(str_start.indexOf("."));//获取小数点部分的字符串
					// A zero fraction is dropped, so hex output has no point in that case.
					if(Double.valueOf(XiaoShuZhuanHuan.getDecimalString(str_xiaoshu, jinzhi))!=0)//若转换后的结果是0则不做后续操作
					{
						if(jinzhi!=10)//如果不是十进制
						{
							// A fraction in base 2 or 8 is first converted to decimal, the form
							// the base-16 step takes.
							str = XiaoShuZhuanHuan.getDecimalString(str_xiaoshu, jinzhi);//小数部分
							System.out.println("十进制数  = "+str);
						}else//如果是十进制的就不用转换了
						{
							str = str_xiaoshu;
						}
						
						// The decimal fraction is rendered in base 16; the code below keeps it
						// from the point onward.
						str = XiaoShuZhuanHuan.getNotDecimalString(str, 16);//小数部分转为十六进制
												
						//整数和小数点连接
						if(tv.getText().toString().equals(""))//输出框原有内容为空
						{
							// Prefixes "0" when the integer step left the display empty.
							tv.setText("0"+str.substring(1, str.length()));
						}else
						{
							tv.setText(tv.getText().toString()+str.substring(1, str.length()));//连接处理结果
						}				
					}
				}	
				
				
			}
				// Stored only after conversion, because the parses above depend on the old value.
				jinzhi = 16;

				//启禁用按键
				bt2.setEnabled(true);
				bt3.setEnabled(true);
				bt4.setEnabled(true);
				bt5.setEnabled(true);
				bt6.setEnabled(true);
				bt7.setEnabled(true);
				bt8.setEnabled(true);
				bt9.setEnabled(true);
				bta.setEnabled(true);
				btb.setEnabled(true);
				btc.setEnabled(true);
				btd.setEnabled(true);
				bte.setEnabled(true);
				btf.setEnabled(true);
				// Posts the hex styling message for the Handler to apply after this click.
				myHandler.sendEmptyMessage(0x1216);//16进制

			}

		});		
		
		
		
		// The returned view is the one every listener above writes to through `tv`.
		return view_fragment;
		
	}

	/**
	 * Only delegates to the superclass; no state is created before the view exists.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	

	/**
	 * Only delegates to the superclass; the activity reference is taken later in onCreateView.
	 */
	@Override
	public void onAttach(Context context) {

		super.onAttach(context);
	}


	/**
	 * Builds the fragment with no arguments bundle; all its state is set up when onCreateView
	 * runs.
	 */
	public static JinZhiFragment newInstance(){

		JinZhiFragment fragment = new JinZhiFragment();
		return  fragment;

	}
	
}
