/*
 * Runs the app's main screen: a SpinMenu whose pages are four calculator fragments, surrounded by
 * side controls for feedback, the privacy policy, a push toggle and a payment overlay
 * (da_shuang_layout_zong). Each onCreate restores the push label, decides from stored counters
 * whether to show the pop-up ad dialog, wires the buttons and menu, updates the launch counters,
 * and wires the eight amount buttons. It then shows the privacy dialog until it is accepted.
 * Tapping an amount stores it in the static selected_da_shuang_number. Confirming the overlay runs
 * placeArder on a new thread, which posts an order and hands the parsed reply to goToWXPay. Key
 * presses go through onKeyDown, which either hides the overlay or opens the exit dialog.
 */
package com.example.mali.fragment;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.baidu.fangdaicalculator.R;
import com.example.mali.calculaoor.MyDialog;
import com.example.mali.calculator.util.CustomToast;
import com.example.mali.calculator.util.UtilAd;
import com.example.mali.calculator.util.UtilAnimation;
import com.example.mali.calculator.util.UtilApp;
import com.example.mali.calculator.util.UtilApplication;
import com.example.mali.calculator.util.UtilDialog;
import com.example.mali.utils.SPUtil;
import com.example.mali.utils.TimeUtil;
import com.example.mali.utils.UtilPay;
import com.example.mali.view.PrivacyDialog;
import com.hitomi.smlibrary.OnSpinMenuStateChangeListener;
import com.hitomi.smlibrary.SpinMenu;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class FragmentsActivity extends AppCompatActivity{
    private ImageView ivMenu;
    private SpinMenu spinMenu;
    /**
     * Key in the "data" SharedPreferences file, raised by one on every onCreate;
     * showTaoBaoHongBaoDialog reads it to require at least four launches.
     */
    static final String APP_OPEN_NUMBER = "app_open_number";


    /**
     * Holds a "yyyy-MM-dd HH:mm:ss" timestamp that is rewritten on the first launch of each day.
     */
    static final String DATE_CURRENT_SAVED= "date_current_saved";

    /**
     * Launch counter kept through SPUtil; the ad dialog logic only runs once it has reached 2, so
     * the first two launches never show the ad.
     */
    public static String SOFTWARE_OPEN_NUMBERS = "software_open_numbers";
    /**
     * Timestamp of the last pop-up ad; it is written only together with a showing of that dialog,
     * not on every launch.
     */
    public static String LAST_TIME_OPEN_SOFTWARE_DATE = "last_time_open_software_date";
    /**
     * Number of ad showings on the day of the stored timestamp; the logic in onCreate caps it at
     * two per day.
     */
    public static String TODAY_TAN_KUANG_ADS_SHOW_TIMES = "today_tan_kuang_ads_show_times";
    /**
     * The stored value is the label text itself, not a boolean; empty means the toggle was never
     * used and is shown like "关闭推送".
     */
    private String CLOSE_TUI_SONG="close_tui_song";
    View ling_hong_bao_layout;
    /**
     * Starts hidden and is animated in only while the spin menu is open.
     */
    TextView text_shi_yong_shuo_ming;
    /**
     * Preference key set to true by the privacy dialog's enter button and to false by its exit
     * button.
     */
    private String FANG_DAI_CAL_PRIVACY="fang_dai_cal_privacy";
    private boolean isCheckPrivacy=false;

    /**
     * Restores state and wires the screen. The ad decision must read the stored counters before
     * this launch updates them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_container);

        final TextView textview_close_tui_song = findViewById(R.id.textview_close_tui_song);
        // The label shown is derived from the stored label: null, empty or "关闭推送" shows "关闭推送",
        // and any other value shows "打开推送".
        String str_close_tui_song=(String)SPUtil.get(FragmentsActivity.this, CLOSE_TUI_SONG, "");
        if(str_close_tui_song==null||str_close_tui_song.equals("")||str_close_tui_song.equals("关闭推送")){
            textview_close_tui_song.setText("关闭推送");
        }else{
            textview_close_tui_song.setText("打开推送");
        }
        findViewById(R.id.layout_close_tui_song).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The toggle flips based on the label currently on screen rather than the
                // preference, then writes the new label back so the next launch shows the same
                // state.
                if (textview_close_tui_song.getText().toString().equals("关闭推送")) {
                    textview_close_tui_song.setText("打开推送");
                    SPUtil.put(FragmentsActivity.this, CLOSE_TUI_SONG, "打开推送");
                    Toast.makeText(FragmentsActivity.this, "定向推送已经关闭", Toast.LENGTH_SHORT).show();


                } else {
                    textview_close_tui_song.setText("关闭推送");
                    SPUtil.put(FragmentsActivity.this, CLOSE_TUI_SONG, "关闭推送");
                    Toast.makeText(FragmentsActivity.this, "定向推送已经打开", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Formatted as the stored timestamp whenever the ad dialog is shown.
        Date date =new Date();
        String last_time_open_software_date_str=(String)SPUtil.get(FragmentsActivity.this, LAST_TIME_OPEN_SOFTWARE_DATE, "");
        int today_tan_kuang_ads_show_times_num=(int)SPUtil.get(FragmentsActivity.this, TODAY_TAN_KUANG_ADS_SHOW_TIMES, 0);


        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式

        Date now_date00 = new Date();
        // Compares now with the last ad time; the result matters only when that stored string is
        // non-empty, and the variable is reused later for the daily first-launch check.
        long date_diatance_number = TimeUtil.getTwoDayNumber(df.format(now_date00),last_time_open_software_date_str);

        System.out.println("date_diatance_number   =====    "+date_diatance_number);
        System.out.println("today_tan_kuang_ads_show_times_num   =====    "+today_tan_kuang_ads_show_times_num);

        int software_open_numbers=(int)SPUtil.get(FragmentsActivity.this, SOFTWARE_OPEN_NUMBERS, 0);


        // Example: the stored counter is 2, so 3 is written. With no stored ad time the ad shows
        // and the day count becomes 1. A later launch at distance 0 with count 1 shows it again
        // and stores 2. Count 2 skips it. Any non-zero distance shows it and resets the count to
        // 1.
        if(software_open_numbers>=2){
            // After the second launch the counter keeps growing on every start; only the ">= 2"
            // test reads it.
            SPUtil.put(FragmentsActivity.this, SOFTWARE_OPEN_NUMBERS, ++software_open_numbers);
            if(last_time_open_software_date_str==null||last_time_open_software_date_str.equals("")){
                SPUtil.put(FragmentsActivity.this, LAST_TIME_OPEN_SOFTWARE_DATE, df.format(date));
                SPUtil.put(FragmentsActivity.this, TODAY_TAN_KUANG_ADS_SHOW_TIMES, 1);

                UtilDialog.showTanKuangAdsDialog(this);
            }else{
                if(date_diatance_number==0){
                    if(today_tan_kuang_ads_show_times_num<2){

                        UtilDialog.showTanKuangAdsDialog(this);

                        SPUtil.put(FragmentsActivity.this, LAST_TIME_OPEN_SOFTWARE_DATE, df.format(date));
                        SPUtil.put(FragmentsActivity.this, TODAY_TAN_KUANG_ADS_SHOW_TIMES, ++today_tan_kuang_ads_show_times_num);

                    }
                }else{
                    UtilDialog.showTanKuangAdsDialog(this);
                    SPUtil.put(FragmentsActivity.this, LAST_TIME_OPEN_SOFTWARE_DATE, df.format(date));
                    SPUtil.put(FragmentsActivity.this, TODAY_TAN_KUANG_ADS_SHOW_TIMES, 1);
                }
            }
        }else{
            // The first two launches only raise the counter.
            SPUtil.put(FragmentsActivity.this, SOFTWARE_OPEN_NUMBERS, ++software_open_numbers);
        }


        ivMenu = (ImageView) findViewById(R.id.iv_menu);
        spinMenu = (SpinMenu) findViewById(R.id.spin_menu);
         ling_hong_bao_layout=findViewById(R.id.ling_hong_bao_layout);
        text_shi_yong_shuo_ming=(TextView)findViewById(R.id.text_shi_yong_shuo_ming);
        // Hidden until onMenuOpened animates it in.
        text_shi_yong_shuo_ming.setVisibility(View.INVISIBLE);

        findViewById(R.id.ge_xing_hua_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(FragmentsActivity.this,"谢谢您的参与和支持",Toast.LENGTH_SHORT).show();
            }
        });


        // This button, the cancel button and the blank area below all close the payment overlay
        // the same way.
        findViewById(R.id.button_close_da_shuang_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                findViewById(R.id.da_shuang_layout_zong).setVisibility(View.INVISIBLE);
            }
        });

        findViewById(R.id.cancel_da_shuang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                findViewById(R.id.da_shuang_layout_zong).setVisibility(View.INVISIBLE);
            }
        });
        // The only control here that opens the payment overlay.
        findViewById(R.id.ling_hong_bao_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                findViewById(R.id.da_shuang_layout_zong).setVisibility(View.VISIBLE);
            }
        });
        findViewById(R.id.yi_jian_jian_yi_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

              Intent intent=new Intent(FragmentsActivity.this,FeedbackActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.yin_si_zheng_ce_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(FragmentsActivity.this,PrivacyActivity.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.da_shuang_kong_bai_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                findViewById(R.id.da_shuang_layout_zong).setVisibility(View.INVISIBLE);
            }
        });

        // The overlay is hidden before the install check, so it closes whether or not the order is
        // placed.
        findViewById(R.id.consume_da_shuang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                findViewById(R.id.da_shuang_layout_zong).setVisibility(View.INVISIBLE);

                // The order is placed only when the WeChat client package is present, because
                // payment completes in that app.
                boolean isInstallWeChat=  UtilApplication.isInstallApp(FragmentsActivity.this, "com.tencent.mm");
                if(isInstallWeChat){
                    // The HTTP call runs off the main thread because Android throws
                    // NetworkOnMainThreadException for network I/O on the UI thread.
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {

                            placeArder();

                        }
                    });
                    thread.start();
                }
                else{
                    Toast.makeText(FragmentsActivity.this, "您需要安装微信客户端", Toast.LENGTH_LONG).show();
                }
            }
        });
        // The icon and two side buttons are hidden before the menu opens; onMenuOpened then hides
        // the rest of the side controls.
        ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivMenu.setVisibility(View.GONE);
                findViewById(R.id.yin_si_zheng_ce_layout).setVisibility(View.INVISIBLE);
                findViewById(R.id.yi_jian_jian_yi_layout).setVisibility(View.INVISIBLE);
                spinMenu.openMenu();
            }
        });

        /**
         * 设置提示词汇
         */
        List<String> hintStrList = new ArrayList<>();
        hintStrList.add("房贷计算器");
        hintStrList.add("进制转换器");
        hintStrList.add("计算器");
        hintStrList.add("大写转换器");
        hintStrList.add("走走看看");
        hintStrList.add("阅读空间");
        hintStrList.add("听听唱唱");
        hintStrList.add("系统设置");

        spinMenu.setHintTextStrList(hintStrList);
        spinMenu.setHintTextColor(Color.parseColor("#FFFFFF"));
        spinMenu.setHintTextSize(26);
        spinMenu.setEnableGesture(true);

        // The list is final so the adapter's anonymous class can read it. getItem returns these
        // same instances in the order FangDai, JinZhi, Calculate, DaXie.
        final List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(FangDaiFragment.newInstance());
        fragmentList.add(JinZhiFragment.newInstance());
        fragmentList.add(CalculateFragment.newInstance());
        fragmentList.add(DaXieFragment.newInstance());

        final FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };

        spinMenu.setFragmentAdapter(fragmentPagerAdapter);
        // Opening hides ivMenu and the four side controls and slides the help text in. Closing
        // restores exactly those views and slides the text out.
        spinMenu.setOnSpinMenuStateChangeListener(new OnSpinMenuStateChangeListener() {
            @Override
            public void onMenuOpened() {
                ivMenu.setVisibility(View.INVISIBLE);
                findViewById(R.id.yin_si_zheng_ce_layout).setVisibility(View.INVISIBLE);
                findViewById(R.id.yi_jian_jian_yi_layout).setVisibility(View.INVISIBLE);
                findViewById(R.id.layout_close_tui_song).setVisibility(View.INVISIBLE);
                findViewById(R.id.ge_xing_hua_icon).setVisibility(View.INVISIBLE);
                if (text_shi_yong_shuo_ming != null) {
                    UtilAnimation.addBottomMoveInAnimation(text_shi_yong_shuo_ming);

                    text_shi_yong_shuo_ming.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onMenuClosed() {
                ivMenu.setVisibility(View.VISIBLE);
                findViewById(R.id.yin_si_zheng_ce_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.yi_jian_jian_yi_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_close_tui_song).setVisibility(View.VISIBLE);
                findViewById(R.id.ge_xing_hua_icon).setVisibility(View.VISIBLE);
                if (text_shi_yong_shuo_ming != null) {
                    UtilAnimation.addBottomMoveOutAnimation(text_shi_yong_shuo_ming);


                    text_shi_yong_shuo_ming.setVisibility(View.INVISIBLE);


                }


            }
        });


       // Tracks the first launch of each day. An empty value stores now. Otherwise a non-zero
       // distance between the saved time and now stores now again, and a zero distance only logs.
       String saved_date_str=(String)SPUtil.get(FragmentsActivity.this, DATE_CURRENT_SAVED, "");
        System.out.println("saved_date_str    =======    "+saved_date_str);
       if(saved_date_str==null||saved_date_str.equals("")){
           SimpleDateFormat df0 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
           Date  now_date = new Date();
           SPUtil.put(FragmentsActivity.this, DATE_CURRENT_SAVED,df0.format(now_date));

           System.out.println("saved_date_str    =======   程序刚刚安装 ");
       }else{
           SimpleDateFormat df0 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
           Date  now_date = new Date();
           // Overwrites the distance used by the ad logic above, which has already finished with
           // it.
           date_diatance_number= TimeUtil.getTwoDayDistanceNumber(saved_date_str,df0.format(now_date));

           if(date_diatance_number!=0){

               SPUtil.put(FragmentsActivity.this, DATE_CURRENT_SAVED,df0.format(now_date));
               System.out.println("saved_date_str    =======   这一天第一次运行程序 ");
           }else{
               System.out.println("saved_date_str    =======   这一天不是第一次运行程序 ");
           }

       }



        // This counter lives in a separate "data" file rather than going through SPUtil. commit
        // writes it synchronously before the dialogs below can read it.
        int app_open_nuber = getSharedPreferences("data", Context.MODE_PRIVATE).getInt(APP_OPEN_NUMBER, 0);
        SharedPreferences.Editor edit = getSharedPreferences("data",Context.MODE_PRIVATE).edit();
        app_open_nuber++;
        edit.putInt(APP_OPEN_NUMBER, app_open_nuber);
        edit.commit();
        // Both arrays are indexed by position, so their lengths must match. The loop takes its
        // bound from the view array and reads the id array with the same index.
        for (int i = 0; i < da_shuang_jin_e_select_buttton_arrray.length; i++) {
            // A final copy of i is needed for the listener to capture it.
            final int current_button_position = i;
            da_shuang_jin_e_select_buttton_arrray[i] = findViewById(da_shuang_jin_e_select_buttton_id_arrray[i]);
            da_shuang_jin_e_select_buttton_arrray[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // Example: tapping number_03 (index 2) sets 3. placeArder then sends "300" as
                    // the amount and "房贷计算器打赏 3 元" as the description.
                    selected_da_shuang_number = current_button_position + 1;
                    // Only the tapped button gets the selected background; the other seven are
                    // reset to the unselected one.
                    for (int j = 0; j < da_shuang_jin_e_select_buttton_arrray.length; j++) {
                        if (j == current_button_position) {
                            da_shuang_jin_e_select_buttton_arrray[j].setBackgroundResource(R.drawable.da_shuang_jin_e_select_bg);
                        } else {
                            da_shuang_jin_e_select_buttton_arrray[j].setBackgroundResource(R.drawable.da_shuang_jin_e_unselect_bg);
                        }

                    }

                }
            });
        }

        // The privacy prompt shows on every start until it has been accepted.
        isCheckPrivacy = (boolean) SPUtil.get(FragmentsActivity.this, FANG_DAI_CAL_PRIVACY, false);
        if (!isCheckPrivacy) {
            showPrivacy();
        }
    }
    /**
     * Filled in onCreate from the id array below, one view per amount 1 to 8.
     */
    View[] da_shuang_jin_e_select_buttton_arrray = new View[8];
    int[] da_shuang_jin_e_select_buttton_id_arrray = {R.id.number_01,
            R.id.number_02, R.id.number_03, R.id.number_04,
            R.id.number_05, R.id.number_06, R.id.number_07,
            R.id.number_08};
    /**
     * Defaults to 1 before any tap. Because it is static, a choice made earlier in the same
     * process carries over to a new instance of this activity.
     */
    public static int selected_da_shuang_number = 1;

    /**
     * Created fresh on every goToWXPay call.
     */
    private IWXAPI iwxapi;//微信支付
    /*
     同服务器进行交互
    */
    private  Map<String, String> placeArder(){
        //所需参数
        String parameter = UtilPay.setPlaceOrderParameter("APP", (selected_da_shuang_number * 100) + "", "房贷计算器打赏 "+selected_da_shuang_number +" 元", FragmentsActivity.this);
        // Builds the order body through UtilPay with trade type "APP", the amount as
        // selected_da_shuang_number × 100 (5 → "500") and a description naming that number. The
        // caller on the click thread discards the returned map, so payment continues only through
        // goToWXPay.
        try{
            byte[] buf = null;
            buf = parameter.getBytes("UTF-8");
            // Only a connect timeout of 5 seconds is set on this connection.
            URL url = new URL("https://api.mch.weixin.qq.com/pay/unifiedorder");
            HttpURLConnection conn = (HttpURLConnection) url
                    .openConnection();
            conn.setConnectTimeout(5 * 1000);
            conn.setDoOutput(true);// 打开输出流
            conn.setDoInput(true);
            conn.setUseCaches(false);// 不缓存数据
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Connection", "Keep-Alive");// 维持长连接
            conn.setRequestProperty("Charset", "UTF-8");
            // Content-Length is taken from the UTF-8 byte count, not the character count, because
            // each Chinese character in the description takes three bytes.
            conn.setRequestProperty("Content-Length",String.valueOf(buf.length));
            conn.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
            conn.setRequestProperty("X-ClientType", "2");
            // The body is written and closed before getResponseCode, which is what sends the
            // request and waits for the reply.
            conn.getOutputStream().write(buf);
            conn.getOutputStream().flush();
            conn.getOutputStream().close();
            System.out.println(">>>>>>>>  链接状态    ===   "+conn.getResponseCode());
            // A non-200 status returns null, and any exception while connecting also returns null
            // through the outer catch.
            if (conn.getResponseCode() == 200) {

                System.out.println(">>>>>>>>连接成功");

                InputStream inputStream  = conn.getInputStream();



                try{
                    // Reads the reply 1024 bytes at a time into memory, decodes it as UTF-8 and
                    // parses the XML into a map.
                    InputStream is=conn.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte buf00[] = new byte[1024];
                    int len = 0;
                    while((len = is.read(buf00)) != -1){
                        out.write(buf00, 0, len);
                    }
                   String byteBuffer = out.toString("UTF-8");

                    System.out.println(byteBuffer);


                    Log.e(" 微信返回数据 "," --- "+byteBuffer);
                    out.close();
                    System.out.println("Map  微信返回数据 >>>>>>>>   00000000   "+UtilPay.decodeXmlToMap(byteBuffer));

                    // Payment starts from the parsed reply before the map is returned.
                    goToWXPay(UtilPay.decodeXmlToMap(byteBuffer));

                    return UtilPay.decodeXmlToMap(byteBuffer);
                }catch(Exception e1){
                    e1.printStackTrace();
                }



            } else {
                System.out.println("no++");
                return null;
            }


        }catch (Exception exceotion){
            System.out.println(">>>>>>>>  2222222222   ");
            return null;
        }

        return null;
    }
    /*
     * 微信支付
     */
    private void goToWXPay(final  Map<String,String> pay_map){
        // Receives the reply map from placeArder; the prepay_id and nonce_str entries are copied
        // into the request, and a missing key becomes null there.
        iwxapi = WXAPIFactory.createWXAPI(this,null);

        Runnable payRunnable = new Runnable(){
            @Override
            public void run() {
                // Building, signing and sending the request runs on yet another thread, separate
                // from the one that placed the order.
                PayReq  request = new PayReq();
                request.appId="YOUR_WECHAT_APP_ID";
                request.partnerId="YOUR_WECHAT_PARTNER_ID";
                request.prepayId= pay_map.get("prepay_id");
                request.packageValue="Sign=WXPay";
                request.nonceStr= pay_map.get("nonce_str");
                request.timeStamp= String.valueOf(UtilPay.genTimeStamp());

                // The signature is computed only after every other field is filled, because the
                // request itself is passed in to build the signed map.
                Map<String,String> signParams =UtilPay.getPaySignMap(request);
                String sign=UtilPay.getSign(signParams);

                request.sign=sign;
                // registerApp is called before sendReq on the same instance.
                iwxapi.registerApp("YOUR_WECHAT_APP_ID");
                iwxapi.sendReq(request);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Shows a dialog whose confirm button does more only after at least four launches. It then
     * copies a code to the clipboard and opens the Alipay login screen if that app is installed,
     * or shows a toast if not. Below four launches confirm just closes the dialog.
     */
    public void showTaoBaoHongBaoDialog() {
        final View view = LayoutInflater.from(FragmentsActivity.this).inflate(
                R.layout.tao_bao_hong_bao_dialog, null);



        // 自定义对话框
        final MyDialog dialog2 = new MyDialog(FragmentsActivity.this, view, R.style.dialog);

        Window dialogWindow = dialog2.getWindow();
        WindowManager m = this.getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
        android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Example: a 1080 px wide display gives a dialog width of 1026 px.
        p.width = (int) (d.getWidth() * 0.95); // 宽度设置为屏幕的0.95
        dialogWindow.setAttributes(p);

        dialog2.show();
        Button confirm = (Button) view.findViewById(R.id.confirm);

        Button cancel = (Button) view.findViewById(R.id.cancel);


        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog2.dismiss();
                int app_open_all_times = getSharedPreferences("data", Context.MODE_PRIVATE).getInt(APP_OPEN_NUMBER, 0);
                if (app_open_all_times >= 4) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText("YOUR_ALIPAY_RED_PACKET_CODE");

                    // The explicit component with FLAG_ACTIVITY_NEW_TASK starts the other app's
                    // launcher activity directly.
                    if (UtilApp.isAppAvilible(FragmentsActivity.this, "com.eg.android.AlipayGphone")) {
                        Intent intent = new Intent();
                        ComponentName cmp = new ComponentName("com.eg.android.AlipayGphone", "com.eg.android.AlipayGphone.AlipayLogin");
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        startActivity(intent);
                    } else {
                        CustomToast.showStringToast(FragmentsActivity.this, "请先安装支付宝！", Toast.LENGTH_LONG);
                    }
                }


            }

        });

        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog2.dismiss();

            }

        });


    }
    /**
     * While the overlay is visible, any key press only hides it and is consumed, so Back closes
     * the overlay instead of the screen. Otherwise a Back key-down opens the exit dialog and is
     * consumed, and other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;

        if (findViewById(R.id.da_shuang_layout_zong).getVisibility() == View.VISIBLE) {
            findViewById(R.id.da_shuang_layout_zong).setVisibility(View.INVISIBLE);
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

                showExitAppDialog(this);
                handled = true;
            } else {

                handled = super.onKeyDown(keyCode, event);
            }

        }
        return handled;
    }
    /**
     * Static and given an Activity, so it can both size the dialog from that activity's window and
     * finish it. It reuses another layout and rewrites its buttons and heading.
     */
    public static void showExitAppDialog(final Activity context) {




        final View view = LayoutInflater.from(context).inflate(
                R.layout.how_to_use_di_zi_gui_shipin, null);



        final MyDialog dialog2=new MyDialog(context,view, R.style.PrivacyThemeDialog);

        Window dialogWindow = dialog2.getWindow();
        WindowManager m = context.getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
        android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Example: a 720 px wide display gives 691 px (720 × 0.96 = 691.2, truncated).
        p.width = (int) (d.getWidth() * 0.96); // 宽度设置为屏幕的0.96


        dialogWindow.setAttributes(p);
        ImageButton close_image = (ImageButton) view.findViewById(R.id.close_image);

        close_image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog2.dismiss();

            }

        });



        Button about_us = (Button) view.findViewById(R.id.about_us);
        // This button is relabelled "关  闭" and only dismisses the dialog; close_image does the
        // same.
        about_us.setText("关  闭");

        Button close_button = (Button) view.findViewById(R.id.close_button);



        about_us.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog2.dismiss();

            }

        });
        // Relabelled "退  出"; it dismisses the dialog and then finishes the activity passed in.
        close_button.setText("退  出");

        close_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog2.dismiss();

                context.finish();


            }

        });


        TextView change_result_head = (TextView) view
                .findViewById(R.id.change_result_head);

        change_result_head.setText("确定退出？");



        LinearLayout container = (LinearLayout) view
                .findViewById(R.id.container);

        // The custom ad is placed in the dialog's container before the dialog is shown.
        UtilAd.showCustomAd(container, context);

        // Back and outside taps cannot dismiss this dialog, so the user must pick one of its three
        // buttons.
        dialog2.setCancelable(false);

        dialog2.show();

    }
    /**
     * The dialog is shown first, and its text is then styled. Both key strings must occur in
     * privacy_tips, since indexOf gives -1 for a missing one and setSpan rejects a negative start.
     */
    private void showPrivacy(){
        final PrivacyDialog dialog=new PrivacyDialog(this,R.layout.dialog_privacy);

        final TextView tv_privacy_tips=dialog.findViewById(R.id.tv_privacy_tips);
        final  TextView btn_exit = dialog.findViewById(R.id.btn_exit);
        final  TextView btn_enter = dialog.findViewById(R.id.btn_enter);

        dialog.show();
        String tip_string=getResources().getString(R.string.privacy_tips);
        final String key1_string=getResources().getString(R.string.privacy_tips_key1);
        final String key2_string=getResources().getString(R.string.privacy_tips_key2);
        int key1_i1=tip_string.indexOf(key1_string);
        // Despite its name, this holds the index of the second key string.
        int key1_i2=tip_string.indexOf(key2_string);
        SpannableString spannedString= new SpannableString(tip_string);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorBlue));
        spannedString.setSpan(foregroundColorSpan, key1_i1, key1_i1+key1_string.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.colorBlue));
        spannedString.setSpan(foregroundColorSpan2, key1_i2, key1_i2+key2_string.length() , Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // The second constructor argument is true, so 18 is in dp and the keys keep the same size
        // across screen densities.
        AbsoluteSizeSpan absoluteSizeSpan=new AbsoluteSizeSpan(18,true);
        spannedString.setSpan(absoluteSizeSpan, key1_i1, key1_i1+key1_string.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        AbsoluteSizeSpan absoluteSizeSpan2=new AbsoluteSizeSpan(18,true);
        spannedString.setSpan(absoluteSizeSpan2, key1_i2, key1_i2+key2_string.length() , Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // The first key opens the user agreement and the second opens the privacy policy. Both
        // links drop the default underline and keep only the blue color.
        ClickableSpan link1=new ClickableSpan() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(FragmentsActivity.this,UserAgreementActivity.class);
                startActivity(intent);

            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannedString.setSpan(link1,key1_i1,key1_i1+key1_string.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);


        ClickableSpan link2=new ClickableSpan() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(FragmentsActivity.this,PrivacyActivity.class);
                startActivity(intent);

            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannedString.setSpan(link2,key1_i2,key1_i2+key2_string.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // A transparent highlight stops a colored box from flashing on tap. LinkMovementMethod is
        // what lets the ClickableSpans receive taps at all.
        tv_privacy_tips.setHighlightColor(Color.TRANSPARENT);
        tv_privacy_tips.setMovementMethod(LinkMovementMethod.getInstance());
        tv_privacy_tips.setText(spannedString);

        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Example: 1080 px gives 864 px.
        params.width= (int) ((defaultDisplay.getWidth())*0.8);//宽度设置为屏幕的0.8
        dialog.getWindow().setAttributes(params);



        // Exit stores false and closes the activity, so the prompt comes back on the next launch.
        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                SPUtil.put(FragmentsActivity.this, FANG_DAI_CAL_PRIVACY, false);
                finish();//关闭对话框软件也关闭
            }
        });
        // Enter stores true, which makes onCreate skip the prompt from then on.
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();//关闭对话框

                SPUtil.put(FragmentsActivity.this, FANG_DAI_CAL_PRIVACY, true);
            }
        });

    }
}
