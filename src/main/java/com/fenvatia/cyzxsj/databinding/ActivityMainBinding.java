/*
 * Keeps the ten views of the main layout as public final fields for the main screen code. The
 * public constructor passes the ids to slots, and the private one casts bindings[1] through
 * bindings[10] in the order those ids are listed, so the two lists must be kept in step. Unlike
 * the view-only bindings in this package, the array is not handed to the superclass; only the
 * component and the root are.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huage.ui.widget.marqueen.MarqueeView;
import com.fenvatia.cyzxsj.R;

/**
 * Binding of activity_main (no variables): the tab pages, the notice bar, the go-online controls
 * and the ZX mode entry, each found by id.
 */
public class ActivityMainBinding extends NoVariableBinding {
    @NonNull
    public final LinearLayout noticeContainer;
    @NonNull
    public final MarqueeView marqueeView;
    @NonNull
    public final TextView closeNoticeView;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final Button goOfflineButton;
    @NonNull
    public final ImageView listeningView;
    @NonNull
    public final Button goOnlineButton;
    @NonNull
    public final TextView zxModeView;
    @NonNull
    public final TabLayout tabLayout;
    /** Shows or hides the go-online bar as a whole. */
    @NonNull
    public final Group group;

    public ActivityMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The private constructor reads these ids back by their place in this list, counting from
        // 1: notice_container as bindings[1] and group as bindings[10]. The array must therefore
        // hold at least 11 entries, and a cast to the wrong view type fails with
        // ClassCastException.
        this(bindingComponent, root, slots(bindingComponent, root, R.id.notice_container, R.id.marquee_view,
                R.id.close_notice, R.id.view_pager, R.id.go_offline, R.id.listening_view, R.id.go_online,
                R.id.zx_mode, R.id.tab_layout, R.id.group));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.noticeContainer = (LinearLayout) bindings[1];
        this.marqueeView = (MarqueeView) bindings[2];
        this.closeNoticeView = (TextView) bindings[3];
        this.viewPager = (ViewPager) bindings[4];
        this.goOfflineButton = (Button) bindings[5];
        this.listeningView = (ImageView) bindings[6];
        this.goOnlineButton = (Button) bindings[7];
        this.zxModeView = (TextView) bindings[8];
        this.tabLayout = (TabLayout) bindings[9];
        this.group = (Group) bindings[10];
    }
}
