/*
 * Shows the help page with a small ad. Tapping the return container closes the page with a
 * slide-out animation.
 */
package com.example.baidu.fangdai;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class Helper extends Activity {

	ImageButton return_calculator;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.helper_fangdai_fangdai);

		//广告
		LinearLayout   root=(LinearLayout) findViewById(R.id.rl);
		UtilAd.showSmallCustomAd(root,Helper.this);

		// The listener goes on the view with id contain_return, so the whole container responds to
		// taps, not only an icon.
		findViewById(R.id.contain_return).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Helper.this.finish();//加个back 返回动画
				Helper.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

			}});
	}

}
