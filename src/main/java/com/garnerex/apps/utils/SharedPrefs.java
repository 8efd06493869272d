package com.garnerex.apps.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the in-app purchase flag: true once the pro version is bought, which turns ads off.
 */
public class SharedPrefs {

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("SharedPrefs", Context.MODE_PRIVATE);
    }

    public static boolean getInAppPurchases(Context context) {
        return prefs(context).getBoolean("InAppPurchases", false);
    }

    public static void setInAppPurchases(Context context, boolean value) {
        prefs(context).edit().putBoolean("InAppPurchases", value).apply();
    }
}
