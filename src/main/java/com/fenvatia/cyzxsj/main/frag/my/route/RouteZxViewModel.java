/*
 * Shows the driver's routes in a vertical RecyclerView. init attaches a linear layout manager and
 * the adapter field, then requests the route list with type 0 through add. The subscriber puts the
 * reply into the adapter and switches the view's content state by whether any row arrived. The
 * adapter is created once with the view model, so each bind reuses it and each row shows one
 * ZXRouteBean's start and end address.
 */
package com.fenvatia.cyzxsj.main.frag.my.route;

import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;

import com.huage.http.bean.Result;
import com.huage.ui.adapter.BaseRecyclerViewAdapter;
import com.huage.ui.adapter.BaseRecylerViewHolder;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.ui.viewmodel.ResultSubscriber;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.databinding.ActivityRouteZxBinding;
import com.fenvatia.cyzxsj.databinding.ItemRouteZxBinding;
import com.fenvatia.cyzxsj.main.bean.ZXRouteBean;

import java.util.List;

/**
 * Lists the driver's routes (getZXRouteList, type 0 as the create-order screen asks) with start and end;
 * none shows the empty state.
 */
public class RouteZxViewModel extends BaseViewModel<ActivityRouteZxBinding, RouteZxView> {

    /**
     * One adapter serves the whole life of the view model; each row inflates item_route_zx and
     * binds into its ItemRouteZxBinding.
     */
    private final BaseRecyclerViewAdapter<ZXRouteBean> adapter = new BaseRecyclerViewAdapter<ZXRouteBean>() {
        @Override
        public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseRecylerViewHolder<ZXRouteBean, ItemRouteZxBinding>(parent, R.layout.item_route_zx) {
                @Override
                protected void bindData(int position, ZXRouteBean route) {
                    // The address detail goes into the my_route_start and my_route_end format
                    // strings, so the label wording comes from resources, not from the bean.
                    binding.tvStartAddress.setText(itemView.getContext().getString(R.string.my_route_start, route.getStartAddressDetail()));
                    binding.tvEndAddress.setText(itemView.getContext().getString(R.string.my_route_end, route.getEndAddressDetail()));
                }
            };
        }
    };

    public RouteZxViewModel(ActivityRouteZxBinding binding, RouteZxView view) {
        super(binding, view);
    }

    @Override
    protected void init() {
        getmBinding().rvRoute.setLayoutManager(new LinearLayoutManager(getmView().getmActivity()));
        getmBinding().rvRoute.setAdapter(adapter);
        add(ApiServices.OrderApi.getInstance().getZXRouteList(0),
                new ResultSubscriber<Result<List<ZXRouteBean>>, RouteZxView>(getmView(), true) {
                    @Override
                    protected void onSuccess(Result<List<ZXRouteBean>> result) {
                        adapter.setData(result.getData());
                        // The count is read back from the adapter after setData, so the state
                        // follows what the list now holds: 3 when it has no rows, 1 otherwise.
                        getmView().showContent(adapter.getItemCount() == 0 ? 3 : 1);
                    }
                });
    }
}
