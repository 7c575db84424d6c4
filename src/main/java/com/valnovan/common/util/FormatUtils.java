/*
 * Static formatting helpers: screen width in pixels, fixed Chinese labels for lock states, and
 * time formatting, where formatTime reuses one shared SimpleDateFormat while formatDate builds its
 * own each call.
 */
package com.valnovan.common.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FormatUtils {

    private static SimpleDateFormat dateFormat = null;

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm); // 获取屏幕的dpi信息
        return dm.widthPixels;
    }

    public static String getLockStateText(int lockState) {
        switch (lockState) {
            case 0:
                return "锁车中";
            case 1:
                return "已锁车";
            case 2:
                return "开锁中";
            case 3:
                return "已开锁";

        }
        // Any state other than 0 (locking), 1 (locked), 2 (unlocking) or 3 (unlocked) gets the
        // invalid-state label.
        return "无效状态";
    }

    public static String formatTime(long time, String pattern) {
        if (TextUtils.isEmpty(pattern)) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        if (null == dateFormat) {
            try {
                // Only construction is guarded: a bad pattern here leaves dateFormat null and the
                // call returns "NULL", while a bad pattern after the shared instance exists throws
                // from applyPattern.
                dateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
            } catch (Throwable ignored) {

            }
        } else {
            //防止对象错乱 在每次使用时，都进行pattern的设置
            dateFormat.applyPattern(pattern);
        }
        return null == dateFormat ? "NULL" : dateFormat.format(time);
    }

    public static String formatDate(Long date) {
        Date d = date == null ? null : new Date(date);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return d == null ? "" : sdf.format(d);
    }

    /**
     * vin must be at least 17 characters, or substring throws.
     */
    public static String truncateTo17(String vin) {
        return vin.substring(0, 17);
    }

    public static String getPrefixBeforeAt(String sn) {
        // Returns the text before the first "@", e.g. "abc@x" gives "abc"; without an "@" the
        // whole string comes back.
        return sn.split("@")[0];
    }
}
