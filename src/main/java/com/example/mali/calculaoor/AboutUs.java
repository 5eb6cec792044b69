/*
 * Shows the about screen and wires its five views to click actions in onCreate. The return button
 * closes the activity with a slide-out animation. Each of the other four views builds an
 * ACTION_VIEW intent for a fixed web address and starts it, so a browser or store app opens the
 * page, then plays a scale-rotate transition. The activity keeps no state beyond the view
 * references found at creation.
 */
package com.example.mali.calculaoor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.baidu.fangdaicalculator.R;

public class AboutUs extends Activity{
	ImageButton return_calculator;
	RelativeLayout bt_goto_16change,bt_goto_2048,bt_goto_fangdai;
	LinearLayout bt_goto_boke;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us);
		
		// Each cast must match the view type declared for that id in the about_us layout, or
		// findViewById's result fails the cast at runtime.
		return_calculator = (ImageButton) findViewById(R.id.return_calculator);
		bt_goto_boke = (LinearLayout) findViewById(R.id.bt_goto_boke);
		bt_goto_16change = (RelativeLayout) findViewById(R.id.bt_goto_16change);
		bt_goto_2048 = (RelativeLayout) findViewById(R.id.bt_goto_2048);
		bt_goto_fangdai = (RelativeLayout) findViewById(R.id.bt_goto_fangdai);
		
		return_calculator.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
				// Called right after finish so the top translate animations replace the default
				// exit transition for this screen.
				overridePendingTransition(R.anim.in_translate_top,R.anim.out_translate_top);  
			}
		});
		
		bt_goto_boke.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
					Uri uri = Uri.parse("http://blog.example/articles");  
				    Intent intent = new Intent(Intent.ACTION_VIEW, uri);  
				    startActivity(intent);
				    // Runs after startActivity so the scale-rotate and alpha animations apply to
				    // the switch into the viewing app.
				    overridePendingTransition(R.anim.scale_rotate,R.anim.my_alpha_action);  
					
				
				
			}
		});
		
		
	bt_goto_fangdai.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
					Uri uri = Uri.parse("http://apps.example/detail/fangdai");
				    Intent intent = new Intent(Intent.ACTION_VIEW, uri);  
				    startActivity(intent);
				    overridePendingTransition(R.anim.scale_rotate,R.anim.my_alpha_action);  
					
			}
		});
	
	
	bt_goto_2048.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
					Uri uri = Uri.parse("http://blog.example/2048");  
				    Intent intent = new Intent(Intent.ACTION_VIEW, uri);  
				    startActivity(intent);
				    overridePendingTransition(R.anim.scale_rotate,R.anim.my_alpha_action);  
					
			}
		});
	
	
	bt_goto_16change.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
					Uri uri = Uri.parse("http://apps.example/detail/16change");  
				    Intent intent = new Intent(Intent.ACTION_VIEW, uri);  
				    startActivity(intent);
				    overridePendingTransition(R.anim.scale_rotate,R.anim.my_alpha_action);  
					
			}
		});
	
	
	
	}

	
	
}
