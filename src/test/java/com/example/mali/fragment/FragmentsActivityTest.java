/*
 * Tests FragmentsActivity, the host screen: the privacy prompt on first start, the spin menu that
 * swaps between the four tools, the top bar's push toggle and links, how often the pop-up ad
 * appears, the tip panel with its payment result screen, and the exit dialog on the back key.
 * Several tests start more than one activity, so state an earlier start kept in preferences
 * (privacy acceptance, push state, start counts) decides what a later start shows.
 */
package com.example.mali.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.example.baidu.fangdaicalculator.R;
import com.example.baidu.fangdaicalculator.wxapi.WXPayEntryActivity;
import com.example.mali.utils.SPUtil;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FragmentsActivityTest {

    /**
     * Builds a fresh activity and leaves any dialog it shows untouched, unlike AppStart.open.
     */
    private static FragmentsActivity start() {
        return Robolectric.buildActivity(FragmentsActivity.class).setup().get();
    }

    private static String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstStartAsksForPrivacyUntilItIsAccepted() {
        FragmentsActivity app = start();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        // The tips text carries two ClickableSpans; the first opens the user agreement and the
        // second the privacy policy.
        Spanned tips = (Spanned) ((TextView) privacy.findViewById(R.id.tv_privacy_tips)).getText();
        ClickableSpan[] links = tips.getSpans(0, tips.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(privacy.findViewById(R.id.tv_privacy_tips));
        assertEquals(UserAgreementActivity.class.getName(), nextStarted(app));
        links[1].onClick(privacy.findViewById(R.id.tv_privacy_tips));
        assertEquals(PrivacyActivity.class.getName(), nextStarted(app));
        // Exit finishes the app without storing acceptance, so the next start shows the prompt
        // again.
        privacy.findViewById(R.id.btn_exit).performClick();
        assertTrue(app.isFinishing());

        start();
        privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        // Enter dismisses the prompt and stores true under fang_dai_cal_privacy; after that, the
        // latest dialog at start is no longer the privacy prompt.
        privacy.findViewById(R.id.btn_enter).performClick();
        assertFalse(privacy.isShowing());
        assertEquals(true, SPUtil.get(RuntimeEnvironment.getApplication(), "fang_dai_cal_privacy", false));
        start();
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy_tips));
    }

    @Test
    public void spinMenuSwitchesBetweenTheFourTools() {
        FragmentsActivity app = AppStart.open("房贷计算器");
        assertNotNull(app.findViewById(R.id.sy_calculator));
        app.findViewById(R.id.iv_menu).performClick();
        // Opening the menu shows the usage text and hides the feedback entry, and picking a tool
        // reverses both.
        assertEquals(View.VISIBLE, app.findViewById(R.id.text_shi_yong_shuo_ming).getVisibility());
        assertEquals(View.INVISIBLE, app.findViewById(R.id.yi_jian_jian_yi_layout).getVisibility());
        // shownText only matches views that are shown, so 大写转换器 is found among the visible menu
        // entries and 走走看看 isn't.
        assertNotNull(AppStart.shownText(app.findViewById(R.id.spin_menu), "大写转换器"));
        assertNull(AppStart.shownText(app.findViewById(R.id.spin_menu), "走走看看"));
        AppStart.shownText(app.findViewById(R.id.spin_menu), "进制转换器").performClick();
        assertNotNull(app.findViewById(R.id.jinzhi16));
        // Picking a tool replaces the fragment, so the mortgage form's views leave the view
        // hierarchy.
        assertNull(app.findViewById(R.id.sy_calculator));
        assertEquals(View.VISIBLE, app.findViewById(R.id.iv_menu).getVisibility());
        assertEquals(View.INVISIBLE, app.findViewById(R.id.text_shi_yong_shuo_ming).getVisibility());

        AppStart.choose(app, "计算器");
        assertNotNull(app.findViewById(R.id.buttonEquals));
        AppStart.choose(app, "大写转换器");
        assertNotNull(app.findViewById(R.id.daxie_input));
        AppStart.choose(app, "房贷计算器");
        assertNotNull(app.findViewById(R.id.sy_calculator));
    }

    @Test
    public void topBarTogglesPushAndOpensFeedbackAndPrivacy() {
        FragmentsActivity app = AppStart.open("房贷计算器");
        TextView push = app.findViewById(R.id.textview_close_tui_song);
        assertEquals("关闭推送", push.getText().toString());
        // The toggle stores its state: a new activity started after switching off shows 打开推送, and
        // a second press on the first activity turns push back on.
        app.findViewById(R.id.layout_close_tui_song).performClick();
        assertEquals("定向推送已经关闭", ShadowToast.getTextOfLatestToast());
        assertEquals("打开推送", ((TextView) start().findViewById(R.id.textview_close_tui_song)).getText().toString());
        app.findViewById(R.id.layout_close_tui_song).performClick();
        assertEquals("定向推送已经打开", ShadowToast.getTextOfLatestToast());
        assertEquals("关闭推送", push.getText().toString());

        app.findViewById(R.id.ge_xing_hua_icon).performClick();
        assertEquals("谢谢您的参与和支持", ShadowToast.getTextOfLatestToast());
        app.findViewById(R.id.yi_jian_jian_yi_layout).performClick();
        assertEquals(FeedbackActivity.class.getName(), nextStarted(app));
        app.findViewById(R.id.yin_si_zheng_ce_layout).performClick();
        assertEquals(PrivacyActivity.class.getName(), nextStarted(app));
    }

    @Test
    public void popUpAdFromTheThirdStartAtMostTwiceADay() {
        AppStart.open("房贷计算器");
        // The first start shows the privacy prompt; the second start creates no dialog, so the
        // latest dialog is still that prompt.
        Dialog privacy = ShadowDialog.getLatestDialog();
        start();
        assertSame(privacy, ShadowDialog.getLatestDialog());
        // Starts three and four each show an ad, and its close button dismisses it.
        for (int startNumber = 3; startNumber <= 4; startNumber++) {
            start();
            Dialog ad = ShadowDialog.getLatestDialog();
            assertTrue(ad.isShowing());
            assertNotNull(ad.findViewById(R.id.container));
            ad.findViewById(R.id.close_button).performClick();
            assertFalse(ad.isShowing());
        }
        Dialog lastAd = ShadowDialog.getLatestDialog();
        // A fifth start on the same day shows no new dialog, so the ad shows at most twice a day.
        start();
        assertSame(lastAd, ShadowDialog.getLatestDialog());

        // Moving the stored last-open date back to an earlier day lets the next start show the ad
        // again.
        SPUtil.put(RuntimeEnvironment.getApplication(), FragmentsActivity.LAST_TIME_OPEN_SOFTWARE_DATE, "2020-01-01 10:00:00");
        start();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tipPanelPicksAnAmountAndNeedsWeChat() {
        FragmentsActivity app = AppStart.open("房贷计算器");
        View panel = app.findViewById(R.id.da_shuang_layout_zong);
        int[] closers = {R.id.button_close_da_shuang_layout, R.id.cancel_da_shuang, R.id.da_shuang_kong_bai_view};
        for (int closer : closers) {
            // Each of the three closers (the close button, cancel, and the blank area beside the
            // panel) hides the panel after it has been opened.
            app.findViewById(R.id.ling_hong_bao_layout).performClick();
            assertEquals(View.VISIBLE, panel.getVisibility());
            app.findViewById(closer).performClick();
            assertEquals(View.INVISIBLE, panel.getVisibility());
        }
        app.findViewById(R.id.ling_hong_bao_layout).performClick();
        // Picking an amount stores it in the static selected_da_shuang_number, and the success
        // toast below shows it as 5 元.
        app.findViewById(R.id.number_05).performClick();
        assertEquals(5, FragmentsActivity.selected_da_shuang_number);
        // Paying hides the panel; without the payment client installed it only shows a toast.
        app.findViewById(R.id.consume_da_shuang).performClick();
        assertEquals(View.INVISIBLE, panel.getVisibility());
        assertEquals("您需要安装微信客户端", ShadowToast.getTextOfLatestToast());

        WXPayEntryActivity payResult = Robolectric.setupActivity(WXPayEntryActivity.class);
        PayResp paid = new PayResp();
        paid.errCode = 0;
        // errCode 0 is a success, so the toast thanks for the 5 picked above and the screen
        // finishes; errCode -2 gets the failure toast.
        payResult.onResp(paid);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("谢谢您对软件支持 5 元"));
        assertTrue(payResult.isFinishing());
        payResult = Robolectric.setupActivity(WXPayEntryActivity.class);
        PayResp cancelled = new PayResp();
        cancelled.errCode = -2;
        payResult.onResp(cancelled);
        assertEquals("打赏失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksBeforeExiting() {
        FragmentsActivity app = AppStart.open("房贷计算器");
        app.findViewById(R.id.ling_hong_bao_layout).performClick();
        // While the tip panel is open, back only closes the panel.
        app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.INVISIBLE, app.findViewById(R.id.da_shuang_layout_zong).getVisibility());

        app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("确定退出？", ((TextView) exit.findViewById(R.id.change_result_head)).getText().toString());
        // In the exit dialog, about_us cancels: it dismisses the dialog and keeps the app running,
        // while close_button confirms and finishes the app.
        exit.findViewById(R.id.about_us).performClick();
        assertFalse(exit.isShowing());
        assertFalse(app.isFinishing());
        app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.close_button).performClick();
        assertTrue(app.isFinishing());
    }
}
