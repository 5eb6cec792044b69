package com.example.mali.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values kept in the app's preferences: String, Integer and Boolean.
 */
public class SPUtil {
    private static final String FILE_NAME = "share_data";

    /** Stores the value under its own type. */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        // Integer and Boolean keep their types; any other value, null included, is stored as
        // String.valueOf, so null becomes "null".
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else {
            editor.putString(key, String.valueOf(object));
        }
        // commit writes before returning.
        editor.commit();
    }

    /** Reads the value as the type of the default, which it returns when nothing is stored. */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // The default picks the getter; a key stored as another type throws ClassCastException.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        }
        // A default that is neither Integer, Boolean nor String throws ClassCastException; a null
        // default returns null when nothing is stored.
        return sp.getString(key, (String) defaultObject);
    }
}
