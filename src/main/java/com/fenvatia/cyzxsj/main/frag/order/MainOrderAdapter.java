/*
 * Ties the project's base recycler adapter to OrderBean items; its one member is the view-holder
 * factory that the base class asks for.
 */
package com.fenvatia.cyzxsj.main.frag.order;

import android.view.ViewGroup;

import com.huage.ui.adapter.BaseRecyclerViewAdapter;
import com.huage.ui.adapter.BaseRecylerViewHolder;
import com.fenvatia.cyzxsj.main.frag.order.bean.OrderBean;

public class MainOrderAdapter extends BaseRecyclerViewAdapter<OrderBean> {
    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return null;
    }
}
