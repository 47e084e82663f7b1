package com.fenvatia.cyzxsj.main.frag.cygo.register.car;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.baseui.fragment.BaseDriverFrag;
import com.fenvatia.cyzxsj.databinding.FragRegisterCarModelBinding;
import com.fenvatia.cyzxsj.databinding.ItemCarModelBinding;
import com.fenvatia.cyzxsj.main.frag.cygo.bean.RegisterSmallTypeBean;
import com.fenvatia.cyzxsj.main.frag.cygo.register.ChoiceAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The models of the brand chosen in RegisterCarActivity, shown over its brand list; a tap marks a
 * model and hands it to the activity, whose 确定 returns it.
 */
public class CarModelFrag extends BaseDriverFrag<FragRegisterCarModelBinding, BaseViewModel> {

    private static final String KEY_MODELS = "models";

    static CarModelFrag newInstance(List<RegisterSmallTypeBean> models) {
        CarModelFrag frag = new CarModelFrag();
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList(KEY_MODELS, new ArrayList<>(models));
        frag.setArguments(arguments);
        return frag;
    }

    @Override
    public int setContentResId() {
        return R.layout.frag_register_car_model;
    }

    @Override
    protected BaseViewModel initViewModel() {
        // The list is all there is; the activity's view model keeps the choice.
        return null;
    }

    @Override
    public void onFragStart(Bundle savedInstanceState) {
        ChoiceAdapter<RegisterSmallTypeBean, ItemCarModelBinding> adapter =
                new ChoiceAdapter<>(R.layout.item_car_model, b -> b.tvModel, RegisterSmallTypeBean::getName);
        adapter.setData(getArguments().getParcelableArrayList(KEY_MODELS));
        adapter.setOnItemClickListener((view, position, model) -> {
            adapter.setChosen(position);
            ((RegisterCarActivity) getActivity()).getmViewModel().onModelChosen(model);
        });
        mBinding.rvModel.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.rvModel.setAdapter(adapter);
    }
}
