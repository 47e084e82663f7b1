/*
 * Holds the fragment that TakePhoto flows start activities from. The activity is looked up on each
 * call, so it is whichever one the fragment has at that moment.
 */
package com.huage.utils.takephoto.model;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * The fragment TakePhoto works for, and its activity.
 */
public class ContextWrap {

    private final Fragment fragment;

    private ContextWrap(Fragment fragment) {
        this.fragment = fragment;
    }

    public static ContextWrap of(Fragment fragment) {
        return new ContextWrap(fragment);
    }

    public Fragment getFragment() {
        return fragment;
    }

    public Activity getActivity() {
        return fragment.getActivity();
    }
}
