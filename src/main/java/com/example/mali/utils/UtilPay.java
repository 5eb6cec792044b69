package com.example.mali.utils;

import android.content.Context;
import android.util.Xml;

import com.tencent.mm.opensdk.modelpay.PayReq;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * The WeChat pay order: its XML, the answer read back into a map, and the MD5 signs. The app id,
 * merchant id, API key and notify address are placeholders that the merchant account fills in.
 */
public class UtilPay {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String MCH_ID = "YOUR_WECHAT_PARTNER_ID";
    private static final String API_KEY = "YOUR_WECHAT_API_KEY";
    private static final String NOTIFY_URL = "YOUR_WECHAT_NOTIFY_URL";

    /** The unified order in XML, signed: trade type, amount in fen and what is paid for. */
    public static String setPlaceOrderParameter(String tradeType, String totalFee, String body, Context context) {
        // TreeMap keeps keys in ascending order, so the XML elements and the sign both follow the
        // same order.
        Map<String, String> order = new TreeMap<String, String>();
        order.put("appid", APP_ID);
        order.put("mch_id", MCH_ID);
        order.put("nonce_str", genNonceStr());
        order.put("body", body);
        // A fresh UUID each time, so the trade number differs from the nonce and from every
        // earlier order.
        order.put("out_trade_no", genNonceStr());
        // In fen as a whole number: "100" is one yuan.
        order.put("total_fee", totalFee);
        order.put("spbill_create_ip", "127.0.0.1");
        order.put("notify_url", NOTIFY_URL);
        order.put("trade_type", tradeType);
        // getSign skips the "sign" key, so signing this map again after this line gives the same
        // value.
        order.put("sign", getSign(order));
        StringBuilder xml = new StringBuilder("<xml>");
        for (Map.Entry<String, String> entry : order.entrySet()) {
            // Each value goes inside CDATA, so a value must not contain "]]>".
            xml.append('<').append(entry.getKey()).append("><![CDATA[").append(entry.getValue())
                    .append("]]></").append(entry.getKey()).append('>');
        }
        return xml.append("</xml>").toString();
    }

    /** The elements under the root of the answer, by name; null when it cannot be read. */
    public static Map<String, String> decodeXmlToMap(String content) {
        Map<String, String> map = new HashMap<String, String>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(content));
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                // Depth 2 takes only the direct children of the root. An element with child
                // elements makes nextText throw, and a repeated name keeps its last value.
                if (parser.getEventType() == XmlPullParser.START_TAG && parser.getDepth() == 2) {
                    map.put(parser.getName(), parser.nextText());
                }
            }
            return map;
        } catch (Exception e) {
            // Any parse error gives null, not an empty map.
            return null;
        }
    }

    /** Seconds since 1970. */
    public static long genTimeStamp() {
        return System.currentTimeMillis() / 1000;
    }

    /** The fields of the pay request that WeChat signs. */
    public static Map<String, String> getPaySignMap(PayReq request) {
        // "package" carries packageValue; the TreeMap keeps keys sorted for getSign.
        Map<String, String> map = new TreeMap<String, String>();
        map.put("appid", request.appId);
        map.put("partnerid", request.partnerId);
        map.put("prepayid", request.prepayId);
        map.put("package", request.packageValue);
        map.put("noncestr", request.nonceStr);
        map.put("timestamp", request.timeStamp);
        return map;
    }

    /** MD5 of "k1=v1&k2=v2&...&key=API_KEY" over the non-empty values in key order, upper-case. */
    public static String getSign(Map<String, String> params) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet()) {
            // Null and empty values and the sign itself are left out. Example: appid=a and body=b
            // sign the text "appid=a&body=b&key=" followed by API_KEY.
            if (entry.getValue() != null && !entry.getValue().isEmpty() && !entry.getKey().equals("sign")) {
                text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        // The key always comes last, outside the sorted order.
        text.append("key=").append(API_KEY);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes("UTF-8"))) {
                // Two upper-case hex digits per byte give 32 characters.
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // MD5 and UTF-8 are present on every Java platform, so this is not expected.
            throw new IllegalStateException(e);
        }
    }

    private static String genNonceStr() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
