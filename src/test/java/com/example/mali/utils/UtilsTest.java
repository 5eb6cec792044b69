package com.example.mali.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void daysCountByCalendarDate() {
        assertEquals(0, TimeUtil.getTwoDayNumber("2026-12-12 23:59:00", "2026-12-12 00:01:00"));
        assertEquals(1, TimeUtil.getTwoDayNumber("2026-12-13 00:01:00", "2026-12-12 23:59:00"));
        assertEquals(1, TimeUtil.getTwoDayDistanceNumber("2026-12-31 23:00:00", "2027-01-01 01:00:00"));
        assertEquals(-1, TimeUtil.getTwoDayNumber("2026-12-12 10:00:00", ""));
    }

    @Test
    public void preferencesKeepTheTypeOfTheDefault() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("", SPUtil.get(context, "text", ""));
        assertEquals(0, SPUtil.get(context, "number", 0));
        SPUtil.put(context, "text", "打开推送");
        SPUtil.put(context, "number", 3);
        SPUtil.put(context, "flag", true);
        assertEquals("打开推送", SPUtil.get(context, "text", ""));
        assertEquals(3, SPUtil.get(context, "number", 0));
        assertEquals(true, SPUtil.get(context, "flag", false));
    }

    @Test
    public void payOrderIsSignedXmlThatReadsBack() {
        Map<String, String> order = UtilPay.decodeXmlToMap(
                UtilPay.setPlaceOrderParameter("APP", "500", "房贷计算器打赏 5 元", RuntimeEnvironment.getApplication()));
        assertEquals("500", order.get("total_fee"));
        assertEquals("房贷计算器打赏 5 元", order.get("body"));
        assertEquals(UtilPay.getSign(order), order.get("sign"));

        Map<String, String> params = new TreeMap<String, String>(order);
        params.put("total_fee", "600");
        assertNotEquals(order.get("sign"), UtilPay.getSign(params));
        assertEquals(32, order.get("sign").length());
    }
}
