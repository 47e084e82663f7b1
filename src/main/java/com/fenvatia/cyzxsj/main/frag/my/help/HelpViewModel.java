/*
 * init wires three things in order: the self-check row, the topic list with its click handler, and
 * the getHelpList request whose reply fills the list. The anonymous adapter shows only each
 * topic's title. The URL is read from the same bean when a row is tapped.
 */
package com.fenvatia.cyzxsj.main.frag.my.help;

import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;

import com.huage.http.bean.Result;
import com.huage.ui.adapter.BaseRecyclerViewAdapter;
import com.huage.ui.adapter.BaseRecylerViewHolder;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.ui.viewmodel.ResultSubscriber;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.databinding.ActivityHelpBinding;
import com.fenvatia.cyzxsj.databinding.ItemHelpBindingImpl;
import com.fenvatia.cyzxsj.main.frag.my.help.bean.HelpBean;
import com.fenvatia.cyzxsj.main.frag.my.help.detection.DetectionActivity;
import com.fenvatia.cyzxsj.webview.WebViewActivity;

import java.util.List;

/**
 * The self-check row opens DetectionActivity; the topics come from getHelpList and each opens its page.
 */
public class HelpViewModel extends BaseViewModel<ActivityHelpBinding, HelpView> {

    /**
     * One row per topic showing only the title; the topic id is not used on this screen.
     */
    private final BaseRecyclerViewAdapter<HelpBean> adapter = new BaseRecyclerViewAdapter<HelpBean>() {
        @Override
        public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseRecylerViewHolder<HelpBean, ItemHelpBindingImpl>(parent, R.layout.item_help) {
                @Override
                protected void bindData(int position, HelpBean help) {
                    binding.tvTitle.setText(help.getTitle());
                }
            };
        }
    };

    public HelpViewModel(ActivityHelpBinding binding, HelpView view) {
        super(binding, view);
    }

    @Override
    protected void init() {
        getmBinding().stvDetection.setOnClickListener(v -> DetectionActivity.start(getmView().getmActivity()));
        getmBinding().rvHelp.setLayoutManager(new LinearLayoutManager(getmView().getmActivity()));
        getmBinding().rvHelp.setAdapter(adapter);
        // A tap opens the topic's url in WebViewActivity and passes the topic title along with it.
        adapter.setOnItemClickListener((view, position, help) ->
                WebViewActivity.loadUrl(getmView().getmActivity(), help.getUrl(), help.getTitle()));
        add(ApiServices.OrderApi.getInstance().getHelpList(),
                new ResultSubscriber<Result<List<HelpBean>>, HelpView>(getmView(), true) {
                    @Override
                    protected void onSuccess(Result<List<HelpBean>> result) {
                        // The list is filled only from this one request; a failure leaves it
                        // empty, with the error handled by the base subscriber.
                        adapter.setData(result.getData());
                    }
                });
    }
}
