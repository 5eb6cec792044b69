package com.example.baidu.fangdai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelperAboutUsTest {

    @Test
    public void helperClosesWithItsBackArea() {
        Activity helper = Robolectric.setupActivity(Helper.class);
        helper.findViewById(R.id.contain_return).performClick();
        assertTrue(helper.isFinishing());
    }

    @Test
    public void aboutUsLinksOpenTheirPagesAndBackCloses() {
        Activity about = Robolectric.setupActivity(AboutUs.class);
        int[] links = {R.id.bt_goto_boke, R.id.bt_goto_16chage, R.id.bt_goto_2048};
        for (int link : links) {
            about.findViewById(link).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass checks the intent
            // of its own click. A click that starts nothing yields null and fails on getAction.
            Intent opened = shadowOf(about).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertTrue(opened.getData().toString().startsWith("http://"));
        }
        about.findViewById(R.id.return_calculator).performClick();
        assertTrue(about.isFinishing());
    }
}
