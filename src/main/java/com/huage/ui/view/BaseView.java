package com.huage.ui.view;

import android.support.v4.app.FragmentActivity;

/**
 * What a view model may ask of its screen.
 */
public interface BaseView {

    FragmentActivity getmActivity();

    /** A short message (Toast). */
    void showTip(String msg);

    void showToast(String msg);

    /** 0 loading, 1 content, 2 error with retry, 3 empty. */
    void showContent(int state);

    /** Shows or hides a modal progress dialog; msgRes is a string resource for its text, 0 for the default. */
    void showProgress(boolean show, int msgRes);

    /** The server says the session is no longer logged in. */
    void noAuth();
}
