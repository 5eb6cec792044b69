/*
 * Shows a loan repayment schedule and exports it to a spreadsheet. On creation it has
 * FangDaiFragment compute the schedule from that class's static inputs. It then binds the three
 * static row lists it produced (total, sy and gjj) to three ListViews, and copies the static
 * summary strings into text views. Three tab buttons post Handler messages so that exactly one
 * list is visible at a time. The export button merges the three lists row by row into FangDaiBean
 * objects and writes them to an .xls file under external storage, then offers a dialog to share
 * that same file.
 */
package com.example.mali.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.example.baidu.fangdai.UtilAd;
import com.example.mali.Bean.ExcelUtil;
import com.example.mali.Bean.FangDaiBean;
import com.example.mali.calculaoor.MyDialog;
import com.example.mali.calculator.util.UtilApplication;
import com.mali.baidu.jinzhizhuanhuanqi.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HuanKuanMxingxiFragment extends Activity {


    TextView daikuan_sy;
    TextView daikuan_gjj;
    TextView daikuan_zong;
    TextView lixi_sy;
    TextView lixi_gjj;
    TextView lixi_zong;
    TextView lilv_sy;
    TextView lilv_gjj;
    TextView qishu_sy;
    TextView qishu_gjj;
    Button huankuan_mode;
    Button baigao_zong;
    Button baigao_sy;
    Button baigao_gjj;
    /**
     * Row background colors picked by position modulo the array length: even rows get gray01 and
     * odd rows get white.
     */
    private static int[] mColors = {R.color.gray01, R.color.white};
    ImageButton return_calculator;
    FangDaiFragment fangDaiFragment;
    List<Map<String, Object>> listItems_zong;
    List<Map<String, Object>> listItems_sy;
    List<Map<String, Object>> listItems_gjj;
    ListView list_mixi_zong;
    ListView list_mixi_sy;
    ListView list_mixi_gjj;
    /**
     * Export folder under the external storage root. exportExcel creates it if needed and writes
     * into it, and showShareExcelDialog rebuilds the file path from this same value.
     */
    private String filePath =Environment.getExternalStorageDirectory()+"/房贷计算";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.example.baidu.fangdaicalculator.R.layout.mixi_zongge_huankuan01_fangdai);
        // The ad is placed into this container before any result views are filled.
        LinearLayout container= (LinearLayout) findViewById(com.example.baidu.fangdaicalculator.R.id.rl);
        UtilAd.showSmallCustomAd(container,this);
        findViewById(com.example.baidu.fangdai.R.id.button_dao_chu_shu_ju).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // 导出数据 进行excel操作
               exportExcel(HuanKuanMxingxiFragment.this);

            }
        });

        return_calculator= (ImageButton) findViewById(com.example.baidu.fangdaicalculator.R.id.return_calculator);
        return_calculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // overridePendingTransition has to follow finish() directly for the slide-out
                // animation to apply when leaving.
                finish();
                overridePendingTransition(com.example.baidu.fangdaicalculator.R.anim.push_left_in, com.example.baidu.fangdaicalculator.R.anim.push_left_out);

            }
        });
        // calculator() fills FangDaiFragment's static row lists and summary strings from its
        // static inputs. It must run before the adapters below read those lists and before
        // displayCalculatorResult reads the strings.
        fangDaiFragment=new FangDaiFragment();
        fangDaiFragment.calculator(FangDaiFragment.lilv_sy,FangDaiFragment.lilv_gjj,FangDaiFragment.daikuan_sy,FangDaiFragment.daikuan_gjj,FangDaiFragment.mode_hk,FangDaiFragment.nianshu_dk);
        System.out.println("还款模式 ---------=  =   "+FangDaiFragment.mode_hk );

        // The local declared on the next line shadows this field, so the total adapter is bound to
        // FangDaiFragment's static list, not to this empty one. exportExcel also reads the static
        // list.
        listItems_zong = new ArrayList<Map<String, Object>>();
        List<Map<String, Object>> listItems_zong=FangDaiFragment.listItems_zong;
        // Keys pair with the view IDs by position, so "qishu" goes to R.id.qishu, "benqihuankuan"
        // to R.id.benqihuankuan, and so on. Each row map must use these keys or that cell shows
        // blank.
        String[] st1 = new String[]{"qishu", "benqihuankuan", "benqinbenjin", "benqilixi", "benqishengyu"};
        AltColorAdapter simpleAdapter_zong = new AltColorAdapter(HuanKuanMxingxiFragment.this, listItems_zong, com.example.baidu.fangdaicalculator.R.layout.mixi_dange_huankuan_fangdai, st1,
                new int[]{com.example.baidu.fangdaicalculator.R.id.qishu, com.example.baidu.fangdaicalculator.R.id.benqihuankuan, com.example.baidu.fangdaicalculator.R.id.benqinbenjin, com.example.baidu.fangdaicalculator.R.id.benqilixi, com.example.baidu.fangdaicalculator.R.id.benqishengyu});
        List<Map<String, Object>> listItems_sy=FangDaiFragment.listItems_sy;
        String[] st2 = new String[]{"qishu", "benqihuankuan", "benqinbenjin", "benqilixi", "benqishengyu"};
        AltColorAdapter simpleAdapter_sy = new AltColorAdapter(HuanKuanMxingxiFragment.this, listItems_sy, com.example.baidu.fangdaicalculator.R.layout.mixi_dange_huankuan_fangdai, st2,
                new int[]{com.example.baidu.fangdaicalculator.R.id.qishu, com.example.baidu.fangdaicalculator.R.id.benqihuankuan, com.example.baidu.fangdaicalculator.R.id.benqinbenjin, com.example.baidu.fangdaicalculator.R.id.benqilixi, com.example.baidu.fangdaicalculator.R.id.benqishengyu});
        List<Map<String, Object>> listItems_gjj=FangDaiFragment.listItems_gjj;
        String[] st3 = new String[]{"qishu", "benqihuankuan", "benqinbenjin", "benqilixi", "benqishengyu"};
        AltColorAdapter simpleAdapter_gjj = new AltColorAdapter(HuanKuanMxingxiFragment.this, listItems_gjj, com.example.baidu.fangdaicalculator.R.layout.mixi_dange_huankuan_fangdai, st3,
                new int[]{com.example.baidu.fangdaicalculator.R.id.qishu, com.example.baidu.fangdaicalculator.R.id.benqihuankuan, com.example.baidu.fangdaicalculator.R.id.benqinbenjin, com.example.baidu.fangdaicalculator.R.id.benqilixi, com.example.baidu.fangdaicalculator.R.id.benqishengyu});
        list_mixi_zong = (ListView) findViewById(com.example.baidu.fangdaicalculator.R.id.list_mixi_zong);
        list_mixi_sy = (ListView) findViewById(com.example.baidu.fangdaicalculator.R.id.list_mixi_sy);
        list_mixi_gjj = (ListView) findViewById(com.example.baidu.fangdaicalculator.R.id.list_mixi_gjj);
        // An adapter is attached only when the static list exists. A ListView with no adapter
        // stays empty, so a loan type that was not computed shows no rows.
        if (FangDaiFragment.listItems_zong!=null){list_mixi_zong.setAdapter(simpleAdapter_zong);}
        if (FangDaiFragment.listItems_sy!=null){list_mixi_sy.setAdapter(simpleAdapter_sy);}
        if (FangDaiFragment.listItems_gjj!=null){list_mixi_gjj.setAdapter(simpleAdapter_gjj);}

        // The three message codes each select one tab. Each branch highlights its button, resets
        // the other two to the unselected color, and leaves only its own list VISIBLE with the
        // others GONE.
        Handler myHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // 0x1201 selects the total schedule.
                if (msg.what == 0x1201) {
                    baigao_zong.setBackgroundResource(com.example.baidu.fangdaicalculator.R.drawable.clockadd01_fangdai);
                    baigao_zong.setTextColor(getResources().getColor(com.example.baidu.fangdaicalculator.R.color.selected));
                    baigao_sy.setBackground(null);
                    baigao_sy.setTextColor(getResources().getColor(com.example.baidu.fangdaicalculator.R.color.unselected));
                    baigao_gjj.setBackground(null);
                    baigao_gjj.setTextColor(getResources().getColor(com.example.baidu.fangdaicalculator.R.color.unselected));
                    list_mixi_zong.setVisibility(View.VISIBLE);
                    list_mixi_sy.setVisibility(View.GONE);
                    list_mixi_gjj.setVisibility(View.GONE);

                }
                // 0x1202 selects the sy schedule.
                if (msg.what == 0x1202) {

                    baigao_zong.setBackground(null);
                    baigao_zong.setTextColor(getResources().getColor(com.example.baidu.fangdaicalculator.R.color.unselected));
                    baigao_sy.setBackgroundResource(com.example.baidu.fangdaicalculator.R.drawable.clockadd01_fangdai);
                    baigao_sy.setTextColor(getResources().getColor(com.example.baidu.fangdaicalculator.R.color.selected));
                    baigao_gjj.setBackground(null);
                    baigao_gjj.setTextColor(getResources().getColor(com.example.baidu.fangdaicalculator.R.color.unselected));
                    list_mixi_zong.setVisibility(View.GONE);
                    list_mixi_sy.setVisibility(View.VISIBLE);
                    list_mixi_gjj.setVisibility(View.GONE);

                }
                // 0x1203 selects the gjj schedule.
                if (msg.what == 0x1203) {

                    baigao_zong.setBackground(null);
                    baigao_zong.setTextColor(getResources().getColor(com.example.baidu.fangdaicalculator.R.color.unselected));
                    baigao_sy.setBackground(null);
                    baigao_sy.setTextColor(getResources().getColor(com.example.baidu.fangdaicalculator.R.color.unselected));
                    baigao_gjj.setBackgroundResource(com.example.baidu.fangdaicalculator.R.drawable.clockadd01_fangdai);
                    baigao_gjj.setTextColor(getResources().getColor(com.example.baidu.fangdaicalculator.R.color.selected));
                    list_mixi_zong.setVisibility(View.GONE);
                    list_mixi_sy.setVisibility(View.GONE);
                    list_mixi_gjj.setVisibility(View.VISIBLE);

                }
            }
        };
        // The buttons are looked up after the Handler is created. This works because the Handler
        // only touches them when a message arrives, which can only happen after one of these click
        // listeners fires.
        baigao_zong = (Button) findViewById(com.example.baidu.fangdaicalculator.R.id.baigao_zong);
        baigao_sy = (Button) findViewById(com.example.baidu.fangdaicalculator.R.id.baigao_sy);
        baigao_gjj = (Button) findViewById(com.example.baidu.fangdaicalculator.R.id.baigao_gjj);
        baigao_zong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The switch is posted as a message, so the view changes run later on the main
                // thread's queue rather than inside the click callback.
                myHandler.sendEmptyMessage(0x1201);

            }
        });
        baigao_sy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                myHandler.sendEmptyMessage(0x1202);

            }
        });
        baigao_gjj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                myHandler.sendEmptyMessage(0x1203);

            }
        });
        // Runs last, after calculator() has set the static summary strings.
        displayCalculatorResult();

    }

    /**
     * Finds each summary TextView and sets it from the matching static string on FangDaiFragment.
     * It uses mode_hk to choose the repayment-mode label: 0 gives the equal-installment text, and
     * any other value gives the equal-principal text.
     */
    public void displayCalculatorResult() {
        daikuan_sy = (TextView) findViewById(com.example.baidu.fangdaicalculator.R.id.daikuan_sy);
        daikuan_sy.setText(FangDaiFragment.daikuan_string_sy);

        daikuan_gjj = (TextView) findViewById(com.example.baidu.fangdaicalculator.R.id.daikuan_gjj);
        daikuan_gjj.setText(FangDaiFragment.daikuan_string_gjj);
        daikuan_zong = (TextView) findViewById(com.example.baidu.fangdaicalculator.R.id.daikuan_zong);
        daikuan_zong.setText(FangDaiFragment.daikuan_string_zong);

        lixi_sy = (TextView) findViewById(com.example.baidu.fangdaicalculator.R.id.lixi_sy);
        lixi_sy.setText(FangDaiFragment.lixi_string_sy);

        lixi_gjj = (TextView) findViewById(com.example.baidu.fangdaicalculator.R.id.lixi_gjj);
        lixi_gjj.setText(FangDaiFragment.lixi_string_gjj);

        lixi_zong = (TextView) findViewById(com.example.baidu.fangdaicalculator.R.id.lixi_zong);
        lixi_zong.setText(FangDaiFragment.lixi_string_zong);

        lilv_sy = (TextView) findViewById(com.example.baidu.fangdaicalculator.R.id.lilv_sy);
        lilv_sy.setText(FangDaiFragment.lilv_string_sy);

        lilv_gjj = (TextView) findViewById(com.example.baidu.fangdaicalculator.R.id.lilv_gjj);
        lilv_gjj.setText(FangDaiFragment.lilv_string_gjj);
        qishu_sy = (TextView) findViewById(com.example.baidu.fangdaicalculator.R.id.qishu_sy);
        qishu_sy.setText(FangDaiFragment.qishu_string_sy);

        qishu_gjj = (TextView) findViewById(com.example.baidu.fangdaicalculator.R.id.qishu_gjj);
        qishu_gjj.setText(FangDaiFragment.qishu_string_gjj);

        huankuan_mode = (Button) findViewById(com.example.baidu.fangdaicalculator.R.id.huankuan_mode);
        if (FangDaiFragment.mode_hk==0){

            huankuan_mode.setText("等额本息");
        }else {
            huankuan_mode.setText("等额本金");
        }




    }

    /**
     * Builds one FangDaiBean per row of the total schedule and fills the commercial and gjj
     * columns from the row at the same index. It writes the .xls through ExcelUtil and, if the
     * file then exists, shows its path and opens the share dialog.
     */
    private void exportExcel(Context  context) {
        File fileDir = new File(filePath);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        // The file name is fixed, so each export replaces the previous file. The share dialog
        // points at this same name.
        String fileName_excel = "/demo.xls";
        //标题
        String[] title = {"期数", "总还款", "商业还款", "公积金还款", "总本金", "商业本金", "公积金本金", "总利息", "商业利息", "公积金利息", "总剩余", "商业剩余", "公积金剩余" };
        String sheetName = "demoSheetName";
        List<FangDaiBean> fangDaiBeenList = new ArrayList<FangDaiBean>();
        // The row count comes from the total list, so that list must be non-null here. Index i is
        // also used on the sy and gjj lists whenever they are non-empty, so they need at least
        // this many rows.
        int size = fangDaiFragment.listItems_zong.size();
        for (int i = 0; i < size; i++) {
            Map<String, Object> map_zong = FangDaiFragment.listItems_zong.get(i);

            // Appending "" turns each map value into text. A missing key gives the text "null",
            // and a number gives its usual string form.
            FangDaiBean fangDaiBean = new FangDaiBean( map_zong.get("qishu")+"", map_zong.get("benqihuankuan")+"",
                    "" , "",map_zong.get("benqinbenjin")+"" , "",  "",map_zong.get("benqilixi")+"",  "",  "",map_zong.get("benqishengyu")+"", "", "");
            // When the commercial list is null or empty, its four columns are written as empty
            // strings.
            if (fangDaiFragment.listItems_sy!=null&&fangDaiFragment.listItems_sy.size()!=0){
                Map<String, Object> map_sy = fangDaiFragment.listItems_sy.get(i);
                fangDaiBean.setShang_ye_huan_kuan(map_sy.get("benqihuankuan")+"");
                fangDaiBean.setShang_ye_ben_jin(map_sy.get("benqinbenjin")+"");
                fangDaiBean.setShang_ye_li_xi(map_sy.get("benqilixi")+"");
                fangDaiBean.setShang_ye_sheng_yu(map_sy.get("benqishengyu")+"");


            }else {
                fangDaiBean.setShang_ye_huan_kuan("");
                fangDaiBean.setShang_ye_ben_jin("");
                fangDaiBean.setShang_ye_li_xi("");
                fangDaiBean.setShang_ye_sheng_yu("");
            }
            // The same rule applies to the gjj columns: values are taken from row i when the list
            // has rows, and blanks are written otherwise.
            if (fangDaiFragment.listItems_gjj!=null&&fangDaiFragment.listItems_gjj.size()!=0){
                Map<String, Object> map_gjj = fangDaiFragment.listItems_gjj.get(i);
                fangDaiBean.setGong_ji_jin_huan_kuan(map_gjj.get("benqihuankuan")+"");
                fangDaiBean.setGong_ji_jin_ben_jin(map_gjj.get("benqinbenjin")+"");
                fangDaiBean.setGong_ji_jin_li_xi(map_gjj.get("benqilixi")+"");
                fangDaiBean.setGong_ji_jin_sheng_yu(map_gjj.get("benqishengyu")+"");


            }else {
                fangDaiBean.setGong_ji_jin_huan_kuan("");
                fangDaiBean.setGong_ji_jin_ben_jin("");
                fangDaiBean.setGong_ji_jin_li_xi("");
                fangDaiBean.setGong_ji_jin_sheng_yu("");
            }



            fangDaiBeenList.add(fangDaiBean);
        }
        System.out.println("fangDaiBeenList.size()    ======="+"   "+fangDaiBeenList.size());


        String filePath_excel = filePath + fileName_excel;

        //创建excel
        File excel_file = new File(filePath_excel);
        // The old file is removed first so that initExcel starts from a new workbook instead of
        // one left by an earlier export.
        if (excel_file.exists()) {
            excel_file.delete();
        }
        //excel的title/sheetName，filePath
        ExcelUtil.initExcel(filePath_excel, sheetName, title);
        ExcelUtil.writeObjListToExcel(fangDaiBeenList, filePath_excel, context);
        // File existence is the only success check. When it passes, the toast shows the full path,
        // for example the storage root followed by /房贷计算/demo.xls, and the share dialog opens.
        if (excel_file.exists()) {
            Toast.makeText(this, "excel已导出至：" + filePath_excel, Toast.LENGTH_LONG).show();
            showShareExcelDialog(this);

        }


    }
    /**
     * SimpleAdapter that also colors each row background from mColors by position.
     */
    public class AltColorAdapter extends SimpleAdapter {
        public AltColorAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
            super(context, data, resource, from, to);
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // super.getView inflates or reuses the row and binds the mapped values. The background
            // is set every time because reused views keep the color from their previous position.
            View localView = super.getView(position, convertView, parent);
            System.out.println("位置信息等于  position---=" + position);
            // For example, position 3 gives 3 % 2 = 1, which is white, and position 4 gives 0,
            // which is gray01.
            int selected = mColors[position % mColors.length];
            localView.setBackgroundResource(selected);
            return localView;
        }
    }

    /**
     * Confirmation dialog built on the shared layout. One button only closes it, and the other
     * closes it and runs exportExcel again with the given context.
     */
    public void showWhetherGoOnExportDataToExcelDialog(final Activity context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(com.example.baidu.fangdaicalculator.R.layout.how_to_use_di_zi_gui_shipin, null);
        final MyDialog dialog = new MyDialog(context, view, com.example.baidu.fangdaicalculator.R.style.PrivacyThemeDialog);
        Window dialogWindow = dialog.getWindow();
        WindowManager m = context.getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The dialog is 96% of the display width, truncated to an int: a 1080-pixel screen gives
        // 1036.
        p.width = (int) (d.getWidth() * 0.96); // 宽度设置为屏幕的0.96
        dialogWindow.setAttributes(p);


        ImageButton close_image = (ImageButton) view.findViewById(com.example.baidu.fangdaicalculator.R.id.close_image);
        close_image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                dialog.dismiss();

            }
        });

        Button about_us = (Button) view.findViewById(com.example.baidu.fangdaicalculator.R.id.about_us);
        // The about_us button is relabeled as the close action here, while close_button becomes
        // the continue action below.
        about_us.setText("关  闭");

        Button close_button = (Button) view.findViewById(com.example.baidu.fangdaicalculator.R.id.close_button);
        about_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();

            }
        });

        close_button.setText("继  续");
        close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                // The dialog is dismissed before exporting, so the success toast and share dialog
                // are not stacked under it.
                exportExcel(context);

            }
        });
        TextView change_result_head = (TextView) view.findViewById(com.example.baidu.fangdaicalculator.R.id.change_result_head);
        change_result_head.setText("继续导出数据到excel？");
        LinearLayout container = (LinearLayout) view.findViewById(com.example.baidu.fangdaicalculator.R.id.container);
        // The ad is loaded into the dialog's own container before it is shown.
        com.example.mali.calculator.util.UtilAd.showCustomAd(container,context);
        // The dialog cannot be canceled by back or outside touches, so it only closes through its
        // buttons or the close image.
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Share dialog built on the same layout as the confirmation dialog. Each of its two buttons
     * dismisses it and hands the exported file to one of UtilApplication's share helpers.
     */
    public void showShareExcelDialog(final Activity context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(com.example.baidu.fangdaicalculator.R.layout.how_to_use_di_zi_gui_shipin, null);
        final MyDialog dialog = new MyDialog(context, view, com.example.baidu.fangdaicalculator.R.style.PrivacyThemeDialog);
        Window dialogWindow = dialog.getWindow();
        WindowManager m = context.getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.96); // 宽度设置为屏幕的0.96
        dialogWindow.setAttributes(p);


        ImageButton close_image = (ImageButton) view.findViewById(com.example.baidu.fangdaicalculator.R.id.close_image);
        close_image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                dialog.dismiss();

            }
        });

        Button about_us = (Button) view.findViewById(com.example.baidu.fangdaicalculator.R.id.about_us);
        // Both share buttons reuse the layout's about_us and close_button views, with new labels.
        about_us.setText("QQ分享");

        Button close_button = (Button) view.findViewById(com.example.baidu.fangdaicalculator.R.id.close_button);
        about_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                // The path is rebuilt as filePath plus the same file name exportExcel uses, so it
                // only points at a real file after an export has written it.
                UtilApplication.shareQQFrendAllFile(context, filePath+"/demo.xls");

            }
        });

        close_button.setText("微信分享");
        close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                // The second share helper receives the same path as the first one.
                UtilApplication.shareWechatFriendAllFile(context, filePath+"/demo.xls");

            }
        });
        TextView change_result_head = (TextView) view.findViewById(com.example.baidu.fangdaicalculator.R.id.change_result_head);
        change_result_head.setText("继续分享excel数据？");
        LinearLayout container = (LinearLayout) view.findViewById(com.example.baidu.fangdaicalculator.R.id.container);
        com.example.mali.calculator.util.UtilAd.showCustomAd(container,context);
        // As in the other dialog, it can only be closed through its buttons or the close image.
        dialog.setCancelable(false);
        dialog.show();

    }


}
