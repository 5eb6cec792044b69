/*
 * Robolectric tests of MainActivity's mortgage form, using helpers shared from
 * FangDaiFragmentTest. One test fills a commercial loan of 100 over 20 years, calculates, and
 * opens HuanKuanMxingxi with the started intent to check the first schedule row and the shown
 * rate. The other checks that a years value above 30 is replaced by the unit text. It also checks
 * that a missing rate produces a toast naming that field.
 */
package com.example.baidu.fangdai;

import static com.example.mali.fragment.FangDaiFragmentTest.cell;
import static com.example.mali.fragment.FangDaiFragmentTest.combinedLoan;
import static com.example.mali.fragment.FangDaiFragmentTest.commercialLoan;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StandAloneMortgageTest {

    @Test
    public void commercialLoanReachesTheSchedule() {
        // mode_hk is static, so its value carries over between tests in one process; it is set
        // before the activity is built.
        MainActivity.mode_hk = 0;
        MainActivity mortgage = Robolectric.setupActivity(MainActivity.class);
        commercialLoan(mortgage, "100", "20", 2);
        mortgage.findViewById(R.id.sy_calculator).performClick();
        // The schedule screen is built from the intent MainActivity started, so it sees exactly
        // the extras the calculation passed.
        Activity schedule = Robolectric.buildActivity(HuanKuanMxingxi.class,
                shadowOf(mortgage).getNextStartedActivity()).setup().get();
        // Expects "6,544.44" as the payment of the first schedule row for 100 over 20 years.
        assertEquals("6,544.44", cell(schedule, R.id.list_mixi_zong, 0, R.id.benqihuankuan));
        assertEquals("4.9%", ((TextView) schedule.findViewById(R.id.lilv_sy)).getText().toString());
    }

    @Test
    public void yearsOverThirtyRevertAndMissingRatesNameTheirField() {
        MainActivity mortgage = Robolectric.setupActivity(MainActivity.class);
        ((TextView) mortgage.findViewById(R.id.sy_anjieje)).setText("100");
        TextView years = mortgage.findViewById(R.id.sy_daikuanns);
        years.setText("35");
        // After typing 35 the field holds only "年", so a term above 30 years is refused.
        assertEquals("年", years.getText().toString());
        years.setText("20");
        mortgage.findViewById(R.id.sy_calculator).performClick();
        // No commercial rate was chosen in this test, so the toast asks for one.
        assertEquals("亲! 请选择贷款利率", ShadowToast.getTextOfLatestToast());

        combinedLoan(mortgage, "60", "40", "20", 2);
        ((TextView) mortgage.findViewById(R.id.zh_lilvzhi_gjj)).setText("");
        mortgage.findViewById(R.id.zh_calculator).performClick();
        assertEquals("亲! 请输入公积金lilv", ShadowToast.getTextOfLatestToast());
    }
}
