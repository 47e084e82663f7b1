/*
 * Builds the marquee's row views, one per NoticeBean. Each row is a vertically centred
 * LinearLayout holding the notice title as a single line of 14sp dark grey text, cut with an
 * ellipsis at the end.
 */
package com.fenvatia.cyzxsj.main.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huage.ui.widget.marqueen.MarqueeFactory;
import com.fenvatia.cyzxsj.main.bean.NoticeBean;

/**
 * One line per notice in the main page's marquee: the notice's title, cut off at the end.
 */
public class NoticeMarqueeFactory extends MarqueeFactory<LinearLayout, NoticeBean> {

    public NoticeMarqueeFactory(Activity activity) {
        super(activity);
    }

    @Override
    protected LinearLayout generateMarqueeItemView(NoticeBean item) {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(mContext);
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setTextSize(14);
        title.setTextColor(0xFF333333);
        title.setText(item.getTitle());
        // The MATCH_PARENT width bounds the text to the row, which is what lets a long title be
        // cut with an ellipsis instead of running past it.
        layout.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }
}
