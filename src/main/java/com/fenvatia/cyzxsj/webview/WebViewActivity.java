/*
 * Opens one page in an in-app WebView: loadUrl packs the URL and title into the intent extras, and
 * onActivityStart reads both back to set the action bar title and load the page. Both extras are
 * needed before the screen starts.
 */
package com.fenvatia.cyzxsj.webview;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.baseui.activity.BaseDriverActivity;
import com.huage.ui.viewmodel.BaseViewModel;

/**
 * Shows one web page (rules, notices, messages) under the given title. Links open in the same
 * view, and back goes back through them before closing the screen.
 */
public class WebViewActivity extends BaseDriverActivity<ViewDataBinding, BaseViewModel> {
    /**
     * These keys are shared by loadUrl and onActivityStart, so both sides must use the same
     * string.
     */
    private static final String KEY_URL = "url";
    private static final String KEY_TITLE = "title";

    private WebView webView;

    public static void loadUrl(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, title);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    /** The page needs no view model. */
    @Override
    protected BaseViewModel initViewModel() {
        return null;
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(getIntent().getStringExtra(KEY_TITLE));
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this view instead of handing URLs to
        // another app. That history is what onBackPressed walks back through.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(KEY_URL));
    }

    @Override
    public void onBackPressed() {
        // Pops one page off the WebView's own history. The activity closes only when no earlier
        // page is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView before the activity's own teardown, so the view must not be touched
        // after this line.
        webView.destroy();
        super.onDestroy();
    }
}
