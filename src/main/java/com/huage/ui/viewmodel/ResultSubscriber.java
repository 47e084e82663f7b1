package com.huage.ui.viewmodel;

import com.huage.http.bean.Result;
import com.huage.ui.view.BaseView;
import com.huage.utils.LogUtil;

import rx.Subscriber;

/**
 * Receives one server reply: code 200 goes to {@link #onSuccess}, 4001 (not logged in) to
 * {@link #onNeedLogin()}, any other code and any transport failure (code -1) to
 * {@link #onError(int, String, String)}. With a view it can show a progress dialog while the
 * request runs and a tip for errors.
 */
public abstract class ResultSubscriber<T extends Result, V extends BaseView> extends Subscriber<T> {
    private static final int CODE_SUCCESS = 200;
    private static final int CODE_NEED_LOGIN = 4001;
    private static final int CODE_TRANSPORT = -1;

    private final V view;
    private final boolean showProgress;
    private final boolean showTip;

    public ResultSubscriber() {
        this(null, false, true);
    }

    public ResultSubscriber(boolean showProgress) {
        this(null, showProgress, true);
    }

    public ResultSubscriber(V view) {
        this(view, false, true);
    }

    public ResultSubscriber(V view, boolean showProgress) {
        this(view, showProgress, true);
    }

    /**
     * @param showProgress whether the view shows a progress dialog until the reply is handled
     * @param showTip      whether errors are shown to the user as a tip (see {@link #isShowTip()})
     */
    public ResultSubscriber(V view, boolean showProgress, boolean showTip) {
        this.view = view;
        this.showProgress = showProgress;
        this.showTip = showTip;
    }

    protected abstract void onSuccess(T t);

    /**
     * A failed request. The default shows {@code detail} as a tip when {@link #isShowTip()}.
     *
     * @param code   the server's code, or -1 when no reply came
     * @param msg    the server's message, or the failure's own message
     * @param detail the text meant for the user
     */
    protected void onError(int code, String msg, String detail) {
        if (isShowTip() && view != null) {
            view.showTip(detail);
        }
    }

    /** The session is not logged in; the default hands it to the view's noAuth(). */
    protected void onNeedLogin() {
        if (view != null) {
            view.noAuth();
        }
    }

    public boolean isShowTip() {
        return showTip;
    }

    @Override
    public void onStart() {
        progress(true);
    }

    @Override
    public void onNext(T t) {
        if (t.getCode() == CODE_SUCCESS) {
            onSuccess(t);
        } else if (t.getCode() == CODE_NEED_LOGIN) {
            onNeedLogin();
        } else {
            onError(t.getCode(), t.getMsg(), t.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        progress(false);
        LogUtil.e(String.valueOf(e));
        onError(CODE_TRANSPORT, String.valueOf(e.getMessage()), "网络连接失败，请稍后重试");
    }

    @Override
    public void onCompleted() {
        progress(false);
    }

    private void progress(boolean show) {
        if (showProgress && view != null) {
            view.showProgress(show, 0);
        }
    }
}
