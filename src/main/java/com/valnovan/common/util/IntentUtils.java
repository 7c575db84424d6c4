/*
 * Static checks for form input (phone, code, name, password and positive counts), plus two
 * helpers. One asks the package manager whether any activity handles an action. The other renders
 * a drawable and compresses it to JPEG bytes.
 */
package com.valnovan.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;

/**
 * 表单校验与意图工具
 */
public class IntentUtils {

    // 手机号：1开头的11位数字
    public static boolean isValidPhone(String phone) {
        // matches tests the whole string, so 1 followed by exactly ten digits passes and a
        // 12-digit string fails.
        return phone != null && phone.matches("1\\d{10}");
    }

    // 验证码：4到6位数字
    public static boolean isValidCode(String code) {
        return code != null && code.matches("\\d{4,6}");
    }

    public static boolean isValidName(String name) {
        // The minimum applies to the trimmed name and the maximum to the raw one, so a name of one
        // letter padded with spaces fails.
        return name != null && name.trim().length() >= 2 && name.length() <= 20;
    }

    // 密码：6到20位
    public static boolean isValidPassword(String password) {
        return password != null && password.length() >= 6 && password.length() <= 20;
    }

    public static boolean isValidPrice(int price) {
        return price > 0;
    }

    public static boolean isValidCarNum(int carNum) {
        return carNum > 0;
    }

    // 手机号或带区号的固定电话
    public static boolean isPhoneNumber(String phone) {
        // Landline form is 0, then two or three area digits, an optional hyphen, and seven or
        // eight digits, for example 010-12345678.
        return isValidPhone(phone) || (phone != null && phone.matches("0\\d{2,3}-?\\d{7,8}"));
    }

    public static boolean isIntentAvailable(Context context, String action) {
        Intent intent = new Intent(action);
        // An empty result means no activity resolves the action in the default category.
        return !context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    public static byte[] drawableToBytes(Drawable drawable) {
        Bitmap bitmap;
        // A BitmapDrawable already holds a bitmap; any other drawable is painted onto a new one.
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // Drawables without an intrinsic size report -1, so each side is raised to at least 1
            // pixel, because createBitmap rejects sizes of zero or less.
            bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1),
                    Math.max(drawable.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 90 keeps no transparency.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
