/*
 * Shows routes as bound rows and keeps a single selection. Clicking a row sets the check flag on
 * that route and clears it on every other one, so the presenter's confirm handler can find the
 * chosen route by scanning for the flag. Each row passes its ZXRouteBean to the layout's zxRoute
 * variable.
 */
package com.fenvatia.cyzxsj.order.zx.createorder;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.huage.ui.adapter.BaseRecyclerViewAdapter;
import com.huage.ui.adapter.BaseRecylerViewHolder;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.databinding.CreateZxOrderChoosePathListItemBinding;
import com.fenvatia.cyzxsj.main.bean.ZXRouteBean;

import java.util.List;

public class CreateZxOrderChoosePathAdapter extends BaseRecyclerViewAdapter<ZXRouteBean> {
    private Activity activity;

    public CreateZxOrderChoosePathAdapter(Activity activity) {
        this.activity = activity;
    }


    @NonNull
    @Override
    public BaseRecylerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CreateZxOrderHolder(parent,R.layout.createzxorder_choosepath_list_item);
    }

    /**
     * Marks only the clicked route as checked.
     */
    @Override
    protected void onItemClicked(View view, int position) {
        super.onItemClicked(view, position);
        List<ZXRouteBean> zxRouteList = getData();
        // The position is used as an index into getData(). For example, clicking position 2 of
        // four routes leaves only index 2 checked and indices 0, 1 and 3 unchecked.
        for(int i=0;i<zxRouteList.size();i++){
            ZXRouteBean zxRoute = zxRouteList.get(i);
            if(i==position){
                zxRoute.setCheck(true);
            }else {
                zxRoute.setCheck(false);
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseRecylerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    public  class CreateZxOrderHolder extends BaseRecylerViewHolder<ZXRouteBean, CreateZxOrderChoosePathListItemBinding> {

        public CreateZxOrderHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);

        }

        @Override
        protected void bindData(int position, ZXRouteBean zxRouteBean) {
            // The row shows whatever the bound bean exposes, so a change to its check flag appears
            // only when the row is bound again or the bean itself notifies.
            binding.setZxRoute(zxRouteBean);
        }
    }
}
