/*
 * Tests the mortgage form, which FragmentsActivity shows on start, and the repayment schedule
 * activity it starts. Helpers fill in the commercial or combined tab, press a calculate button,
 * build HuanKuanMxingxiFragment from the intent that was started, and read cells from the schedule
 * lists. The tests check payments for equal installments and equal principal, the manual rate
 * dialog, the input and permission checks, and the Excel file the schedule exports together with
 * the share dialog that follows.
 */
package com.example.mali.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.baidu.fangdai.AboutUs;
import com.example.baidu.fangdai.Helper;
import com.example.baidu.fangdaicalculator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import jxl.Sheet;
import jxl.Workbook;

@RunWith(RobolectricTestRunner.class)
public class FangDaiFragmentTest {
    private FragmentsActivity activity;

    @Before
    public void showMortgageForm() {
        // mode_hk is static, so it's set to 0 before each test and every test starts from the same
        // repayment mode value.
        FangDaiFragment.mode_hk = 0;
        // The storage permissions let the export write its file, and READ_PHONE_STATE lets a
        // calculation go ahead; one test later denies it to check the refusal.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // The mortgage form is the tool shown on start, so open only accepts the privacy prompt
        // and picks nothing from the menu.
        activity = AppStart.open("房贷计算器");
    }

    /** Fills in the commercial tab: amount (万元), years and a rate from the list. */
    public static void commercialLoan(Activity form, String amount, String years, int rateItem) {
        ((TextView) form.findViewById(R.id.sy_anjieje)).setText(amount);
        ((TextView) form.findViewById(R.id.sy_daikuanns)).setText(years);
        // The rate selector opens an AlertDialog list, and clickOnItem picks a row by index; row 2
        // gives 4.9%.
        form.findViewById(R.id.sy_lilvselector).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(rateItem);
    }

    /** Fills in the combined tab: both amounts (万元), years and a commercial rate from the list. */
    public static void combinedLoan(Activity form, String commercial, String provident, String years, int rateItem) {
        // The loan_portfolio tab has to be shown first, because the fields set next belong to it.
        form.findViewById(R.id.loan_portfolio).performClick();
        ((TextView) form.findViewById(R.id.zh_daikuan_sy)).setText(commercial);
        ((TextView) form.findViewById(R.id.zh_daikuan_gjj)).setText(provident);
        ((TextView) form.findViewById(R.id.zh_daikuanns)).setText(years);
        form.findViewById(R.id.zh_lilvselector).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(rateItem);
    }

    /** Presses the button and opens the schedule screen that it started. */
    public static Activity schedule(Activity form, int calculateButton) {
        form.findViewById(calculateButton).performClick();
        Intent started = shadowOf(form).getNextStartedActivity();
        // The form only starts an intent; building the schedule activity from it passes the same
        // extras the real start would.
        return Robolectric.buildActivity(HuanKuanMxingxiFragment.class, started).setup().get();
    }

    public static String cell(Activity schedule, int list, int row, int column) {
        ListView listView = schedule.findViewById(list);
        // getView with no convert view inflates a fresh row, so any row, even row 239, can be read
        // without scrolling the list.
        View rowView = listView.getAdapter().getView(row, null, listView);
        return ((TextView) rowView.findViewById(column)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void commercialLoanScheduleInBothRepaymentModes() {
        // An amount of 100 means 1,000,000 over 20 years, and the fields show this as 20年 and
        // 240期.
        commercialLoan(activity, "100", "20", 2);
        assertEquals("20年", text(activity, R.id.sy_daikuanns));
        assertEquals("240期", text(activity, R.id.sy_daikuanqs));
        assertEquals("4.9%", text(activity, R.id.sy_lilvzhi));
        Activity schedule = schedule(activity, R.id.sy_calculator);
        // Equal installments: with a monthly rate r = 4.9%/12 ≈ 0.408333%, 1,000,000 × r(1+r)^240
        // / ((1+r)^240 − 1) is 6,544.44 each month, and the last row leaves 0.00 owed.
        assertEquals("6,544.44", cell(schedule, R.id.list_mixi_zong, 0, R.id.benqihuankuan));
        assertEquals("第240期", cell(schedule, R.id.list_mixi_zong, 239, R.id.qishu));
        assertEquals("0.00", cell(schedule, R.id.list_mixi_zong, 239, R.id.benqishengyu));
        assertEquals("1000000", text(schedule, R.id.daikuan_zong));
        assertEquals("20(年)240(期)", text(schedule, R.id.qishu_sy));
        assertEquals("等额本息", text(schedule, R.id.huankuan_mode));

        // sy_debj switches to equal principal: the first month pays 1,000,000/240 = 4,166.67
        // principal plus 1,000,000 × 0.408333% = 4,083.33 interest, 8,250.00 in all.
        activity.findViewById(R.id.sy_debj).performClick();
        schedule = schedule(activity, R.id.sy_calculator);
        assertEquals("8,250.00", cell(schedule, R.id.list_mixi_zong, 0, R.id.benqihuankuan));
        assertEquals("等额本金", text(schedule, R.id.huankuan_mode));
    }

    @Test
    public void providentAndCombinedLoansThenHelpAndAbout() {
        // The looper is idled so the tab change has run before the provident layout is checked.
        activity.findViewById(R.id.provident_fund_loans).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gongjijin_layout).getVisibility());
        ((TextView) activity.findViewById(R.id.gjj_anjieje)).setText("50");
        ((TextView) activity.findViewById(R.id.gjj_daikuanns)).setText("10");
        Activity schedule = schedule(activity, R.id.gjj_calculator);
        // 500,000 at the 3.25% rate over 120 months gives 4,885.95 a month in equal installments.
        assertEquals("4,885.95", cell(schedule, R.id.list_mixi_zong, 0, R.id.benqihuankuan));
        assertEquals("3.25%", text(schedule, R.id.lilv_gjj));

        combinedLoan(activity, "60", "40", "20", 2);
        schedule = schedule(activity, R.id.zh_calculator);
        // The combined schedule has three lists: the commercial 600,000 at 4.9% pays 0.6 ×
        // 6,544.44 = 3,926.66, the provident 400,000 at 3.25% pays 2,268.78, and the total list
        // shows the joint payment.
        assertEquals("6,195.45", cell(schedule, R.id.list_mixi_zong, 0, R.id.benqihuankuan));
        assertEquals("3,926.66", cell(schedule, R.id.list_mixi_sy, 0, R.id.benqihuankuan));
        assertEquals("2,268.78", cell(schedule, R.id.list_mixi_gjj, 0, R.id.benqihuankuan));
        assertEquals("1000000", text(schedule, R.id.daikuan_zong));

        // baigao_gjj shows the provident list and hides the total list.
        schedule.findViewById(R.id.baigao_gjj).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, schedule.findViewById(R.id.list_mixi_gjj).getVisibility());
        assertEquals(View.GONE, schedule.findViewById(R.id.list_mixi_zong).getVisibility());
        schedule.findViewById(R.id.return_calculator).performClick();
        assertTrue(schedule.isFinishing());

        activity.findViewById(R.id.go_helper).performClick();
        assertEquals(Helper.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.bt_about_us).performClick();
        assertEquals(AboutUs.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void manualRateFromBaseTimesCoefficientAndItsChecks() {
        activity.findViewById(R.id.sy_lilvselector).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Item 4 opens the manual rate dialog, which shows the base rate of 4.90% for reference.
        assertEquals("4.90%", ((TextView) dialog.findViewById(R.id.lilv_jizhun)).getText().toString());
        ((TextView) dialog.findViewById(R.id.edt_input)).setText("25");
        dialog.findViewById(R.id.confirm).performClick();
        // A typed rate above 20% is refused with a toast.
        assertEquals("输入的利率至不能大于20%", ShadowToast.getTextOfLatestToast());

        // In base-times-coefficient mode the coefficient must lie between 0 and 3; a coefficient
        // of 1.1 gives 1.1 × 4.90% = 5.39%, and the dialog closes.
        dialog.findViewById(R.id.jizhun_and_xishu).performClick();
        ((TextView) dialog.findViewById(R.id.edt_xishu_lilv)).setText("5");
        dialog.findViewById(R.id.confirm).performClick();
        assertEquals("基准利率系数请输入0-3之间", ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.edt_xishu_lilv)).setText("1.1");
        dialog.findViewById(R.id.confirm).performClick();
        assertEquals("5.39%", text(activity, R.id.sy_lilvzhi));
        assertTrue(!dialog.isShowing());

        activity.findViewById(R.id.sy_lilvselector).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edt_input)).setText("2.675");
        // 2.675 is shown as 2.68%, rounded half up to two places.
        dialog.findViewById(R.id.confirm).performClick();
        assertEquals("2.68%", text(activity, R.id.sy_lilvzhi));
    }

    @Test
    public void missingInputsAndPermissionsAreReported() {
        activity.findViewById(R.id.sy_calculator).performClick();
        assertEquals("亲! 请输入贷款金额", ShadowToast.getTextOfLatestToast());
        ((TextView) activity.findViewById(R.id.sy_anjieje)).setText("100");
        EditText years = activity.findViewById(R.id.sy_daikuanns);
        // For more than 30 years the field shows a toast and clears the number, leaving only the 年
        // suffix.
        years.setText("35");
        assertEquals("此处输入数字不能大于30", ShadowToast.getTextOfLatestToast());
        assertEquals("年", years.getText().toString());
        years.setText("4");
        // Typing 0 after 4 would make 40, so it's rejected the same way and the field goes back to
        // 4年.
        years.getText().insert(years.getSelectionStart(), "0");
        assertEquals("此处输入数字不能大于30", ShadowToast.getTextOfLatestToast());
        assertEquals("4年", years.getText().toString());
        // With the amount and years set but no rate chosen, calculating asks for a rate.
        activity.findViewById(R.id.sy_calculator).performClick();
        assertEquals("亲! 请选择贷款利率", ShadowToast.getTextOfLatestToast());

        // With READ_PHONE_STATE denied, even a complete form won't calculate: it toasts about the
        // missing permission and starts no schedule.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        commercialLoan(activity, "100", "20", 2);
        activity.findViewById(R.id.sy_calculator).performClick();
        assertEquals("缺少必要的权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void exportWritesTheScheduleAndShareNeedsTheApp() throws Exception {
        commercialLoan(activity, "100", "20", 2);
        Activity schedule = schedule(activity, R.id.sy_calculator);
        // The export writes 房贷计算/demo.xls under external storage and then shows a share dialog.
        schedule.findViewById(R.id.button_dao_chu_shu_ju).performClick();

        File excel = new File(Environment.getExternalStorageDirectory(), "房贷计算/demo.xls");
        Sheet sheet = Workbook.getWorkbook(excel).getSheet(0);
        // 13 columns and 241 rows: a header row plus one row for each of the 240 periods. Column 2
        // holds the commercial payment and equals column 1 here, and column 3 is empty because
        // this loan is all commercial.
        assertEquals(13, sheet.getColumns());
        assertEquals(241, sheet.getRows());
        assertEquals("商业还款", sheet.getCell(2, 0).getContents());
        assertEquals("第1期", sheet.getCell(0, 1).getContents());
        assertEquals("6,544.44", sheet.getCell(1, 1).getContents());
        assertEquals("6,544.44", sheet.getCell(2, 1).getContents());
        assertEquals("", sheet.getCell(3, 1).getContents());

        Dialog share = ShadowDialog.getLatestDialog();
        // While the client this button needs isn't installed, it only toasts that the client must
        // be installed.
        share.findViewById(R.id.about_us).performClick();
        assertEquals("您需要安装QQ客户端", ShadowToast.getTextOfLatestToast());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Once this package is installed, the dialog's other button sends the file to it with
        // ACTION_SEND, with the xls as EXTRA_STREAM.
        shadowOf(schedule.getPackageManager()).installPackage(weChat);
        schedule.findViewById(R.id.button_dao_chu_shu_ju).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.close_button).performClick();
        Intent sent = shadowOf(schedule).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        assertTrue(sent.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("demo.xls"));
    }
}
