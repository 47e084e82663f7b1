package com.huage.ui.bean;

import android.graphics.drawable.Drawable;

/**
 * What the base activity's toolbar shows: a title, a left (back) icon, and a right-hand text
 * and/or icon. A null icon or text is not shown.
 */
public class ActionBarBean {
    private String title;
    private Drawable leftIcon;
    private String rightText;
    private Drawable rightIcon;

    public ActionBarBean(String title, Drawable leftIcon, String rightText) {
        this(title, leftIcon, rightText, null);
    }

    public ActionBarBean(String title, Drawable leftIcon, String rightText, Drawable rightIcon) {
        this.title = title;
        this.leftIcon = leftIcon;
        this.rightText = rightText;
        this.rightIcon = rightIcon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Drawable getLeftIcon() {
        return leftIcon;
    }

    public String getRightText() {
        return rightText;
    }

    public Drawable getRightIcon() {
        return rightIcon;
    }
}
