/*
 * Stateless static helpers; every method that needs a system service takes a Context from the
 * caller and keeps nothing. The storage getters open a fresh StatFs on each call, so each result
 * reflects the disk at that moment. They hand the byte count to
 * gigantic_StorageInfoPage.formatSize, which produces the string that is shown.
 */
package com.weltarel.networkrefresh;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.weltarel.networkrefresh.ActivityFol.gigantic_StorageInfoPage;

/**
 * Static helpers for the pages: mobile data through TelephonyManager, toasts, layout sizes scaled
 * from a 1080x1920 design to the screen, and storage figures formatted by
 * gigantic_StorageInfoPage.formatSize.
 */
public class NetworkHelper {
    public static boolean isMobileDataEnabled(Context context) {
        // Reads the setting through TelephonyManager.isDataEnabled, a call that needs API level 26
        // or later.
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).isDataEnabled();
    }

    /**
     * Throws SecurityException where the app may not switch mobile data.
     */
    public static void setMobileDataEnabled(Context context, boolean enabled) throws Exception {
        ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setDataEnabled(enabled);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Width and height are given on a 1080x1920 design and scaled to the screen's width and
     * height.
     */
    public static LinearLayout.LayoutParams getLayoutParams(Context context, int width, int height) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Multiplying before dividing keeps the fraction until the end, and the integer division
        // then rounds toward zero: width 100 on a 720-pixel-wide screen gives 72000 / 1080 = 66.
        return new LinearLayout.LayoutParams(width * metrics.widthPixels / 1080, height * metrics.heightPixels / 1920);
    }

    /**
     * A square whose side is scaled by the screen's width alone.
     */
    public static LinearLayout.LayoutParams getSquareLayoutParams(Context context, int size) {
        // Using the width ratio for both sides keeps the view square even when the screen's height
        // ratio differs: size 200 on a 1440-pixel-wide screen gives 266 by 266.
        int side = size * context.getResources().getDisplayMetrics().widthPixels / 1080;
        return new LinearLayout.LayoutParams(side, side);
    }

    public static boolean isExternalStorageAvailable() {
        // Only the fully mounted state counts; a read-only mount gives false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getTotalInternalStorage() {
        // getTotalBytes counts the whole data partition, used or not, while getAvailableBytes
        // below counts the free bytes open to apps.
        return gigantic_StorageInfoPage.formatSize(new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes());
    }

    public static String getAvailableInternalStorage() {
        return gigantic_StorageInfoPage.formatSize(new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes());
    }

    /**
     * "0" when external storage is not mounted.
     */
    public static String getTotalExternalStorage() {
        if (!isExternalStorageAvailable()) {
            // The mount check comes first so that StatFs is only built over a mounted directory.
            return gigantic_StorageInfoPage.formatSize(0);
        }
        return gigantic_StorageInfoPage.formatSize(new StatFs(Environment.getExternalStorageDirectory().getPath()).getTotalBytes());
    }

    /**
     * "0" when external storage is not mounted.
     */
    public static String getAvailableExternalStorage() {
        if (!isExternalStorageAvailable()) {
            return gigantic_StorageInfoPage.formatSize(0);
        }
        return gigantic_StorageInfoPage.formatSize(new StatFs(Environment.getExternalStorageDirectory().getPath()).getAvailableBytes());
    }
}
