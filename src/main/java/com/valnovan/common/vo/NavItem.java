/*
 * Navigation entry that pairs a Drawable icon with an int name, using chained setters.
 */
package com.valnovan.common.vo;

import android.graphics.drawable.Drawable;

/**
 * 导航元素
 */
public class NavItem {

    private Drawable icon;
    /**
     * Held as an int rather than text, and 0 until setName is called.
     */
    private int name;

    public Drawable getIcon() {
        return icon;
    }

    public int getName() {
        return name;
    }

    public NavItem setIcon(Drawable icon) {
        this.icon = icon;
        return this;
    }

    public NavItem setName(int name) {
        this.name = name;
        return this;
    }
}
