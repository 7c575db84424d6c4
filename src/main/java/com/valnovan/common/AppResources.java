/*
 * Re-exports resource ids from the app's R class under nested holder classes, so common code reads
 * them through one place.
 */
package com.valnovan.common;

import com.valnovan.customer.R;

/**
 * Resource ids the common code uses, taken from the app's R.
 */
public final class AppResources {

    public static final class string {
        /**
         * Each field copies its R value when the class is initialised, so renaming a resource in R
         * means changing the matching line here.
         */
        public static final int notifyTitle = R.string.notifyTitle;
        public static final int notifyMsg = R.string.notifyMsg;
        public static final int cancel = R.string.cancel;
        public static final int setting = R.string.setting;
        public static final int permission_camera = R.string.permission_camera;
        public static final int permission_storage = R.string.permission_storage;
    }

    public static final class array {
        public static final int select_photo = R.array.select_photo;
    }

    public static final class style {
        public static final int DarkAlertDialogStyle = R.style.DarkAlertDialogStyle;
    }

    public static final class LayoutIds {
        public static final int item_nav = R.layout.item_nav;
    }
}
