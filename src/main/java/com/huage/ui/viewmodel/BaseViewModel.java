package com.huage.ui.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.WindowManager;

import com.huage.ui.view.BaseView;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * A screen's logic: it holds the screen's binding and view, runs requests off the main thread and
 * releases them in {@link #unBind()}. The screen creates it, calls its init hook and forwards the
 * lifecycle calls it needs.
 */
public abstract class BaseViewModel<B extends ViewDataBinding, V extends BaseView> {
    protected B mBinding;
    private final V mView;
    /** What unBind releases; cleared, not closed, so the model stays usable. */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();
    private Object mBusSubscriber;
    private Activity mKeepScreenOnActivity;

    public BaseViewModel(B binding, V view) {
        this.mBinding = binding;
        this.mView = view;
    }

    public B getmBinding() {
        return mBinding;
    }

    public V getmView() {
        return mView;
    }

    /** Called by the screen once it is built; does nothing unless overridden. */
    protected void init() {
    }

    /** Runs the request on an io thread, delivers on the main thread, and cancels it in unBind. */
    protected <T> void add(Observable<T> observable, Subscriber<? super T> subscriber) {
        add(observable, subscriber, true);
    }

    /**
     * Runs the request on an io thread and delivers on the main thread.
     *
     * @param cancelOnUnBind whether unBind cancels it
     */
    protected <T> void add(Observable<T> observable, Subscriber<? super T> subscriber, boolean cancelOnUnBind) {
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        if (cancelOnUnBind) {
            addSubscription(subscription);
        }
    }

    protected <T> void add(Observable<T> observable, Action1<? super T> onNext) {
        addSubscription(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext));
    }

    /** Keeps a subscription for unBind to cancel. */
    protected void addSubscription(Subscription subscription) {
        mSubscriptions.add(subscription);
    }

    /** Cancels a subscription now (null is allowed). */
    protected void unsubscribeSubscription(Subscription subscription) {
        if (subscription != null) {
            mSubscriptions.remove(subscription);
            subscription.unsubscribe();
        }
    }

    /**
     * Registers the subscriber on the default EventBus (if it is not yet) or unregisters it.
     *
     * @param releaseOnUnBind whether unBind unregisters it
     */
    protected void toggleEventBus(boolean register, Object subscriber, boolean releaseOnUnBind) {
        EventBus bus = EventBus.getDefault();
        if (register && !bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        } else if (!register && bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
        mBusSubscriber = register && releaseOnUnBind ? subscriber : null;
    }

    /**
     * Keeps the activity's screen on, or lets it turn off.
     *
     * @param releaseOnUnBind whether unBind lets the screen turn off again
     */
    protected void setKeepScreenOn(boolean on, Activity activity, boolean releaseOnUnBind) {
        if (on) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        mKeepScreenOnActivity = on && releaseOnUnBind ? activity : null;
    }

    public void onNewIntent(Intent intent) {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * The screen is going away: cancels the requests and undoes what was asked to be released.
     * The binding and the view stay set.
     */
    public void unBind() {
        mSubscriptions.clear();
        if (mBusSubscriber != null) {
            toggleEventBus(false, mBusSubscriber, false);
        }
        if (mKeepScreenOnActivity != null) {
            setKeepScreenOn(false, mKeepScreenOnActivity, false);
        }
    }
}
