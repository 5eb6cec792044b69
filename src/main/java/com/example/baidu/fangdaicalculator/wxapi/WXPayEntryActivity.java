/*
 * Handles the WeChat SDK callback that follows a payment. onCreate, and onNewIntent when the
 * activity is already running, pass the launching intent to the IWXAPI, which calls back onReq or
 * onResp. A pay response with errCode 0 sets the static flag, stores the code in shared
 * preferences and shows a thanks toast quoting FragmentsActivity.selected_da_shuang_number. Any
 * other pay code shows a failure toast, and both paths close the activity.
 */
package com.example.baidu.fangdaicalculator.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.example.baidu.fangdaicalculator.R;
import com.example.mali.fragment.FragmentsActivity;
import com.example.mali.utils.SPUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	/**
	 * Static, so shared across instances: set to true on a successful pay response and never reset
	 * in this class.
	 */
	public static Boolean wheher_enter_weixin_pay = false;	
	private IWXAPI api;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);

		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent keeps a later getIntent call in step with the callback just
		// handled.
		setIntent(intent);
		api.handleIntent(intent, this);
	}



	@Override
	public void onReq(BaseReq req) {
			Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();

	}

	@Override
	public void onResp(BaseResp resp) {
			if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){

				// In the WeChat SDK an errCode of 0 means the payment succeeded.
				if(resp.errCode == 0){
					wheher_enter_weixin_pay = true;

					SPUtil.put(this,"wei_xin_pay_errcode", resp.errCode);
					Toast.makeText(this, "谢谢您对软件支持 "+ FragmentsActivity.selected_da_shuang_number
					   +" 元，我们一定会尽最大努力做到更好!", Toast.LENGTH_SHORT).show();
				}else
					{
						Toast.makeText(this, "打赏失败", Toast.LENGTH_SHORT).show();
					}
				this.finish();
			}else{
				Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
				
				finish();

				}
	}
}
