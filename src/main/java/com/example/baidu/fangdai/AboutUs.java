/*
 * Shows the about page full screen, with a back button, three tappable rows that each open a fixed
 * web address in whatever app handles it, and a small ad. All behaviour is wired in onCreate
 * through anonymous click listeners.
 */
package com.example.baidu.fangdai;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class AboutUs extends Activity {
	ImageButton return_calculator;
	LinearLayout bt_goto_boke;
	RelativeLayout bt_goto_16chage;
	RelativeLayout bt_goto_2048;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this line and the fullscreen
		// flag stay above the layout call.
		requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//去掉状态栏
		setContentView(R.layout.aboutus_fangdai);
		
		//返回键
		return_calculator=(ImageButton)findViewById(R.id.return_calculator);
		//跳转到博客及应用页面
		bt_goto_boke=(LinearLayout)findViewById(R.id.bt_goto_boke);
		bt_goto_16chage=(RelativeLayout)findViewById(R.id.bt_goto_16chage);
		bt_goto_2048=(RelativeLayout)findViewById(R.id.bt_goto_2048);

		// Finishing and then overriding the transition makes this page slide out when it closes
		// instead of using the default animation.
		return_calculator.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				
				 AboutUs.this.finish();//加个back 返回动画
				AboutUs.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				
			}  });

		// Each link row builds an ACTION_VIEW intent from its own URI, so the system picks the
		// viewer, usually a browser. The three listeners differ only in the address.
		bt_goto_boke.setOnClickListener(new OnClickListener(){   
			@Override
			public void onClick(View arg0) {
			    Uri uri = Uri.parse("http://blog.example/s/articlelist.html");   
			    Intent intent = new Intent(Intent.ACTION_VIEW, uri);   
			    startActivity(intent);
			    // Called right after startActivity so the scale-rotate and fade animations apply
			    // to this launch.
			    overridePendingTransition(R.anim.scale_rotate, R.anim.my_alpha_action);   
			}  });  

		bt_goto_16chage.setOnClickListener(new OnClickListener(){   
			@Override
			public void onClick(View arg0) {
			    Uri uri = Uri.parse("http://app.mi.com/detail/84004");   
			    Intent intent = new Intent(Intent.ACTION_VIEW, uri);   
			    startActivity(intent);
			    overridePendingTransition(R.anim.scale_rotate, R.anim.my_alpha_action);   
			}  });   

		bt_goto_2048.setOnClickListener(new OnClickListener(){   
			@Override
			public void onClick(View arg0) {
			    Uri uri = Uri.parse("http://blog.example/s/blog_2048.html");   
			    Intent intent = new Intent(Intent.ACTION_VIEW, uri);   
			    startActivity(intent);
			    overridePendingTransition(R.anim.scale_rotate, R.anim.my_alpha_action);   
			}  });   
		
		// 添加广告
  	    LinearLayout root = (LinearLayout) findViewById(R.id.rl);
  	    // The ad view is added into the LinearLayout with id rl, so the layout must keep that id
  	    // and type.
  	    UtilAd.showSmallCustomAd(root, AboutUs.this);
	};
	
}
