/*
 * Shows the repayment breakdown of a loan. It runs MainActivity.calculator on MainActivity's
 * inputs and binds three per-period schedules (combined, commercial, provident fund) to ListViews
 * through a row-striping adapter. It also copies MainActivity's static summary strings into text
 * views. Three tab buttons post messages to a Handler, which highlights the chosen tab and shows
 * only its list. Data moves from MainActivity to this page only through MainActivity's static
 * fields.
 */
package com.example.baidu.fangdai;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HuanKuanMxingxi extends Activity {
	TextView daikuan_sy,daikuan_gjj,daikuan_zong,lixi_sy,lixi_gjj,lixi_zong;
	TextView lilv_sy,lilv_gjj,qishu_sy,qishu_gjj;
	Button baigao_zong,baigao_sy,baigao_gjj;
	ImageButton return_calculator;
	ListView list_mixi_zong, list_mixi_sy, list_mixi_gjj;
	MainActivity mainActivity;
	/**
	 * Row background colours, indexed by row position modulo the array length, so rows alternate
	 * gray and white.
	 */
	private static int[] mColors = { R.color.gray01,R.color.white};
	List<Map<String, Object>> listItems_zong,listItems_sy,listItems_gjj;
	Button huankuan_mode;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mixi_zongge_huankuan01_fangdai);

		//广告
		LinearLayout   root=(LinearLayout) findViewById(R.id.rl);
		UtilAd.showSmallCustomAd(root,HuanKuanMxingxi.this);

		return_calculator=(ImageButton)findViewById(R.id.return_calculator);
		
		return_calculator.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				HuanKuanMxingxi.this.finish();
				HuanKuanMxingxi.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}  });

		// The calculator call comes before the adapters are built. The adapters read
		// MainActivity's listItems fields, which are the same static lists checked for null below.
		mainActivity = new MainActivity();     	//实例化一个类
		mainActivity.calculator(mainActivity.lilv_sy,mainActivity.lilv_gjj,mainActivity.daikuan_sy,mainActivity.daikuan_gjj,mainActivity.mode_hk,mainActivity.nianshu_dk);

		System.out.println("还款模式 ---------=  =   "+MainActivity.mode_hk);

		listItems_zong = new ArrayList<Map<String, Object>>();
		// 创建一个simpleAdapter
		SimpleAdapter simpleAdapter_zong = new AltColorAdapter(
				this, mainActivity.listItems_zong, R.layout.mixi_dange_huankuan_fangdai,
				new String[] { "qishu", "benqihuankuan", "benqinbenjin",
						"benqilixi", "benqishengyu" }, new int[] { R.id.qishu,
						R.id.benqihuankuan, R.id.benqinbenjin, R.id.benqilixi,
						R.id.benqishengyu });

		// 创建一个simpleAdapter
		SimpleAdapter simpleAdapter_sy = new AltColorAdapter(
				this, mainActivity.listItems_sy, R.layout.mixi_dange_huankuan_fangdai,
				new String[] { "qishu", "benqihuankuan", "benqinbenjin",
						"benqilixi", "benqishengyu" }, new int[] { R.id.qishu,
						R.id.benqihuankuan, R.id.benqinbenjin, R.id.benqilixi,
						R.id.benqishengyu });

		// 创建一个simpleAdapter
		SimpleAdapter simpleAdapter_gjj = new AltColorAdapter(
				this, mainActivity.listItems_gjj, R.layout.mixi_dange_huankuan_fangdai,
				new String[] { "qishu", "benqihuankuan", "benqinbenjin",
						"benqilixi", "benqishengyu" }, new int[] {
						R.id.qishu, R.id.benqihuankuan, R.id.benqinbenjin,
						R.id.benqilixi, R.id.benqishengyu });
		// 获取ListView对象
		list_mixi_zong = (ListView) findViewById(R.id.list_mixi_zong);
		list_mixi_sy = (ListView) findViewById(R.id.list_mixi_sy);
		list_mixi_gjj = (ListView) findViewById(R.id.list_mixi_gjj);

		// A null list gets no adapter attached, so its ListView stays empty instead of querying
		// null data. The same check applies to each of the three lists.
		if (MainActivity.listItems_zong != null) {
			list_mixi_zong.setAdapter(simpleAdapter_zong);
		}

		if (MainActivity.listItems_sy != null) {
			list_mixi_sy.setAdapter(simpleAdapter_sy);
		}

		if (MainActivity.listItems_gjj != null) {
			list_mixi_gjj.setAdapter(simpleAdapter_gjj);
		}

		// 设置点击按钮的背景
		final Handler myHandler = new Handler() {
			public void handleMessage(Message msg) {
				if (msg.what == 0x1201) {
					baigao_zong.setBackgroundResource(R.drawable.clockadd01_fangdai);
					baigao_zong.setTextColor(getResources().getColor(
							R.color.selected));
					baigao_sy.setBackground(null);
					baigao_sy.setTextColor(getResources().getColor(
							R.color.unselected));
					baigao_gjj.setBackground(null);
					baigao_gjj.setTextColor(getResources().getColor(
							R.color.unselected));

					list_mixi_zong.setVisibility(View.VISIBLE);
					list_mixi_sy.setVisibility(View.GONE);
					list_mixi_gjj.setVisibility(View.GONE);
				}
				if (msg.what == 0x1202) {

					baigao_zong.setBackground(null);
					baigao_zong.setTextColor(getResources().getColor(
							R.color.unselected));
					baigao_sy.setBackgroundResource(R.drawable.clockadd01_fangdai);
					baigao_sy.setTextColor(getResources().getColor(
							R.color.selected));
					baigao_gjj.setBackground(null);
					baigao_gjj.setTextColor(getResources().getColor(
							R.color.unselected));

					list_mixi_zong.setVisibility(View.GONE);
					list_mixi_sy.setVisibility(View.VISIBLE);
					list_mixi_gjj.setVisibility(View.GONE);
				}
				if (msg.what == 0x1203) {
					baigao_zong.setBackground(null);
					baigao_zong.setTextColor(getResources().getColor(
							R.color.unselected));
					baigao_sy.setBackground(null);
					baigao_sy.setTextColor(getResources().getColor(
							R.color.unselected));
					baigao_gjj.setBackgroundResource(R.drawable.clockadd01_fangdai);
					baigao_gjj.setTextColor(getResources().getColor(
							R.color.selected));

					list_mixi_zong.setVisibility(View.GONE);
					list_mixi_sy.setVisibility(View.GONE);
					list_mixi_gjj.setVisibility(View.VISIBLE);
				}
			}
		};

		// These buttons are looked up after the Handler is defined. That works because the Handler
		// only touches them when a message arrives, and messages are sent only from the click
		// listeners set below.
		baigao_zong = (Button) findViewById(R.id.baigao_zong);
		baigao_sy = (Button) findViewById(R.id.baigao_sy);
		baigao_gjj = (Button) findViewById(R.id.baigao_gjj);

		baigao_zong.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				myHandler.sendEmptyMessage(0x1201);
			}
		});
		baigao_sy.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				myHandler.sendEmptyMessage(0x1202);
			}
		});

		baigao_gjj.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				myHandler.sendEmptyMessage(0x1203);
			}
		});

		// Runs last in onCreate, so the summary views show MainActivity's strings as they are
		// after the calculator call.
		displayCalculatorResult();
	}
	
	/**
	 * Each view is looked up and filled from the matching MainActivity static string. Amounts,
	 * interest, rates and period counts are shown separately for commercial and provident fund
	 * loans, and amounts and interest also have a combined total.
	 */
	public void displayCalculatorResult(){
		// 商业贷款数据
		daikuan_sy = (TextView) findViewById(R.id.daikuan_sy);
		daikuan_sy.setText(MainActivity.daikuan_string_sy);

		// 公积金贷款数据
		daikuan_gjj = (TextView) findViewById(R.id.daikuan_gjj);
		daikuan_gjj.setText(MainActivity.daikuan_string_gjj);

		// 组合贷款贷款数据
		daikuan_zong = (TextView) findViewById(R.id.daikuan_zong);
		daikuan_zong.setText(MainActivity.daikuan_string_zong);

		// 商业贷款利息
		lixi_sy = (TextView) findViewById(R.id.lixi_sy);
		lixi_sy.setText(MainActivity.lixi_string_sy);

		// 公积金贷款利息
		lixi_gjj = (TextView) findViewById(R.id.lixi_gjj);
		lixi_gjj.setText(MainActivity.lixi_string_gjj);

		// 组合贷款利息
		lixi_zong = (TextView) findViewById(R.id.lixi_zong);
		lixi_zong.setText(MainActivity.lixi_string_zong);

		// 商业贷款利率
		lilv_sy = (TextView) findViewById(R.id.lilv_sy);
		lilv_sy.setText(MainActivity.lilv_string_sy);

		// 公积金贷款利率
		lilv_gjj = (TextView) findViewById(R.id.lilv_gjj);
		lilv_gjj.setText(MainActivity.lilv_string_gjj);

		// 商业贷款期数
		qishu_sy = (TextView) findViewById(R.id.qishu_sy);
		qishu_sy.setText(MainActivity.qishu_string_sy);

		// 公积金贷款期数
		qishu_gjj = (TextView) findViewById(R.id.qishu_gjj);
		qishu_gjj.setText(MainActivity.qishu_string_gjj);


		// 显示还款模式
		huankuan_mode = (Button) findViewById(R.id.huankuan_mode);
		// A mode_hk of 0 shows the equal-instalment label, and any other value shows the
		// equal-principal label.
		if(MainActivity.mode_hk == 0){// 设置还款模式的返回
			huankuan_mode.setText("等额本息");
		}else{
			huankuan_mode.setText("等额本金");
		}
	}
	
	 /**
	  * A SimpleAdapter that maps the same five keys to row fields but paints each row's background
	  * by position.
	  */
	 public class AltColorAdapter extends SimpleAdapter {
	        public AltColorAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
	            super(context, data, resource, from, to);
	        }
	        @SuppressWarnings("deprecation")
	        @Override
	        public View getView(int position, View convertView, ViewGroup parent) {
	            View localView = super.getView(position, convertView, parent);
				System.out.println("位置信息等于  position---="+position);
	           // With two colours, position 0 gets gray01, 1 gets white, 2 gets gray01 again. For
	           // example, 7 % 2 = 1, so row 7 is white. The background is set on every call, so
	           // recycled convertViews never keep another row's colour.
	           int selected = mColors[position % mColors.length];
	            localView.setBackgroundResource(selected);
	            return localView;
	        }
	    }
}
