/*
 * Loads the served cities once through getServiceCity and shows them in a single list without
 * pull-to-refresh or paging. A header above the list shows how many cities arrived. A tap on a row
 * hands that city to the activity, which returns it and closes. A failed load switches the page to
 * its error state, and the activity's retry calls loadCities again.
 */
package com.fenvatia.cyzxsj.main.frag.cygo.register.city;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;

import com.huage.http.bean.Result;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.ui.viewmodel.ResultSubscriber;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.citylocation.bean.SelectLimitedCityBean;
import com.fenvatia.cyzxsj.databinding.ActivitySelectCityBinding;
import com.fenvatia.cyzxsj.databinding.HeaderSelectLimitedCityBinding;
import com.fenvatia.cyzxsj.databinding.ItemSelectLimitedCityBinding;
import com.fenvatia.cyzxsj.main.frag.cygo.register.ChoiceAdapter;

import java.util.List;

/**
 * Lists getServiceCity under a header that counts them.
 */
public class SelectCityViewModel extends BaseViewModel<ActivitySelectCityBinding, SelectCityActivity> {

    /**
     * The adapter puts each city's getCityname into the row's tvCityName and passes the bean
     * itself to the click listener.
     */
    private final ChoiceAdapter<SelectLimitedCityBean, ItemSelectLimitedCityBinding> adapter =
            new ChoiceAdapter<>(R.layout.item_select_limited_city, b -> b.tvCityName, SelectLimitedCityBean::getCityname);
    private HeaderSelectLimitedCityBinding header;

    public SelectCityViewModel(ActivitySelectCityBinding binding, SelectCityActivity view) {
        super(binding, view);
    }

    @Override
    protected void init() {
        // The header is inflated with no parent and handed to the list as a header view. It
        // therefore stays outside the adapter's data.
        header = HeaderSelectLimitedCityBinding.inflate(LayoutInflater.from(getmView()));
        getmBinding().xRecyclerView.setLayoutManager(new LinearLayoutManager(getmView()));
        // Pull-to-refresh and load-more are off because the server returns every city in one
        // answer.
        getmBinding().xRecyclerView.setPullRefreshEnabled(false);
        getmBinding().xRecyclerView.setLoadingMoreEnabled(false);
        getmBinding().xRecyclerView.addHeaderView(header.getRoot());
        getmBinding().xRecyclerView.setAdapter(adapter);
        // The tapped bean goes straight to the activity, which ends the screen with it.
        adapter.setOnItemClickListener((view, position, city) -> getmView().onCityChosen(city));
        loadCities();
    }

    void loadCities() {
        add(ApiServices.OrderApi.getInstance().getServiceCity(),
                new ResultSubscriber<Result<List<SelectLimitedCityBean>>, SelectCityActivity>(getmView(), true) {
                    @Override
                    protected void onSuccess(Result<List<SelectLimitedCityBean>> result) {
                        // The header's count is read from the adapter after setData. For example,
                        // 12 cities give s2_city_count formatted with 12.
                        adapter.setData(result.getData());
                        header.tvLimitedCity.setText(getmView().getString(R.string.s2_city_count, adapter.getItemCount()));
                        // An empty answer gives page state 3 and a non-empty one gives 1, so an
                        // empty list does not show as content.
                        getmView().showContent(adapter.getItemCount() == 0 ? 3 : 1);
                    }

                    @Override
                    protected void onError(int code, String msg, String detail) {
                        super.onError(code, msg, detail);
                        // After the base class handles the error, state 2 is shown; its retry
                        // comes back through the activity's errorRefresh.
                        getmView().showContent(2);
                    }
                });
    }
}
