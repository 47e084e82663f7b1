/*
 * Sets up two lists, the labels side by side and the reviews one below another, then makes a
 * single getEvaluation request. On success, show writes the summary texts and passes the label and
 * review lists to their adapters. A reply with no data changes nothing on screen, and a failure is
 * left to the base subscriber. The two adapters are static nested classes and hold no reference to
 * the view model.
 */
package com.fenvatia.cyzxsj.main.frag.my.evaluation;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;

import com.huage.http.bean.Result;
import com.huage.ui.adapter.BaseRecyclerViewAdapter;
import com.huage.ui.adapter.BaseRecylerViewHolder;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.ui.viewmodel.ResultSubscriber;
import com.huage.utils.image.ImageLoader;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.databinding.ActivityEvaluationBinding;
import com.fenvatia.cyzxsj.databinding.ItemEvaluationAppraisesBindingImpl;
import com.fenvatia.cyzxsj.databinding.ItemEvaluationLabelBindingImpl;
import com.fenvatia.cyzxsj.main.frag.my.bean.EvaluationAppraisesBean;
import com.fenvatia.cyzxsj.main.frag.my.bean.EvaluationBean;
import com.fenvatia.cyzxsj.main.frag.my.bean.EvaluationLabelBean;
import com.fenvatia.cyzxsj.main.frag.my.bean.EvaluationStarBean;

/**
 * Loads the driver's ratings (getEvaluation) and shows the average, the number of ratings, how many got
 * each number of stars, the labels with their counts and the latest reviews (stars and text).
 */
public class EvaluationViewModel extends BaseViewModel<ActivityEvaluationBinding, EvaluationView> {

    /**
     * Both adapters are attached in init before the request starts, so show only has to hand them
     * data.
     */
    private final LabelAdapter labelAdapter = new LabelAdapter();
    private final AppraisesAdapter appraisesAdapter = new AppraisesAdapter();

    public EvaluationViewModel(ActivityEvaluationBinding binding, EvaluationView view) {
        super(binding, view);
    }

    @Override
    protected void init() {
        Activity activity = getmView().getmActivity();
        getmBinding().rvLabel.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        getmBinding().rvLabel.setAdapter(labelAdapter);
        getmBinding().rvAppraises.setLayoutManager(new LinearLayoutManager(activity));
        getmBinding().rvAppraises.setAdapter(appraisesAdapter);
        add(ApiServices.OrderApi.getInstance().getEvaluation(),
                new ResultSubscriber<Result<EvaluationBean>, EvaluationView>(getmView(), true) {
                    @Override
                    protected void onSuccess(Result<EvaluationBean> result) {
                        show(result.getData());
                    }
                });
    }

    private void show(EvaluationBean bean) {
        // A reply without data leaves every view as the layout drew it.
        if (bean == null) {
            return;
        }
        Activity activity = getmView().getmActivity();
        // The average and the total are placed into string resources, so each resource's
        // placeholders must take these arguments.
        getmBinding().tvAvg.setText(activity.getString(R.string.my_evaluation_avg, bean.getAvg()));
        getmBinding().tvTotal.setText(activity.getString(R.string.my_evaluation_total, bean.getOrderTotalNumber()));
        EvaluationStarBean stars = bean.getStarDistribution();
        if (stars != null) {
            // Counts are passed from five stars down to one. If starDistribution is missing,
            // tvStars keeps its layout text.
            getmBinding().tvStars.setText(activity.getString(R.string.my_evaluation_stars, stars.getFiveStar(),
                    stars.getFourStar(), stars.getThreeStar(), stars.getTwoStar(), stars.getOneStar()));
        }
        labelAdapter.setData(bean.getLabelList());
        appraisesAdapter.setData(bean.getTenMemberAppraises());
    }

    static class LabelAdapter extends BaseRecyclerViewAdapter<EvaluationLabelBean> {
        @Override
        public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseRecylerViewHolder<EvaluationLabelBean, ItemEvaluationLabelBindingImpl>(parent, R.layout.item_evaluation_label) {
                @Override
                protected void bindData(int position, EvaluationLabelBean label) {
                    // Each label row gets its name and count through the my_evaluation_label
                    // format.
                    binding.tvLabel.setText(itemView.getContext().getString(R.string.my_evaluation_label, label.getName(), label.getCount()));
                }
            };
        }
    }

    static class AppraisesAdapter extends BaseRecyclerViewAdapter<EvaluationAppraisesBean> {
        @Override
        public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseRecylerViewHolder<EvaluationAppraisesBean, ItemEvaluationAppraisesBindingImpl>(parent, R.layout.item_evaluation_appraises) {
                @Override
                protected void bindData(int position, EvaluationAppraisesBean appraise) {
                    // The reviewer's picture is loaded as a circle, with ic_user_def as the
                    // default image.
                    ImageLoader.showImageViewToCircle(itemView.getContext(), appraise.getHeadPic(), R.drawable.ic_user_def, binding.ivHead);
                    // The stars are built from a char array of length star, filled with '\0', with
                    // every '\0' replaced by ★. For example, star 4 and content "x" give "★★★★
                    // x", while star 0 gives only the two spaces and the text.
                    binding.tvContent.setText(new String(new char[appraise.getStar()]).replace('\0', '★') + "  " + appraise.getContent());
                }
            };
        }
    }
}
