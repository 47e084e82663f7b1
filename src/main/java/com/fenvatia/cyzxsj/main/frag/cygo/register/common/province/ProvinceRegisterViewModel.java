/*
 * Builds the province step's grid from a string array and routes the two possible actions to the
 * view. A tapped name goes to onProvinceConfirm, and a tap outside the card goes to close. init
 * must run once, after the binding exists, because it binds this view model to the layout.
 */
package com.fenvatia.cyzxsj.main.frag.cygo.register.common.province;

import android.support.v7.widget.GridLayoutManager;
import android.view.ViewGroup;

import com.huage.ui.adapter.BaseRecyclerViewAdapter;
import com.huage.ui.adapter.BaseRecylerViewHolder;
import com.huage.ui.viewmodel.BaseViewModel;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.databinding.FragRegisterProvinceBinding;
import com.fenvatia.cyzxsj.databinding.ItemRegisterProvinceBinding;

import java.util.Arrays;

/**
 * The plate provinces' short names in a grid; a tap picks one, a tap on the dimmed area around
 * the card closes the step.
 */
public class ProvinceRegisterViewModel extends BaseViewModel<FragRegisterProvinceBinding, ProvinceRegisterView> {

    /**
     * Six short names per grid row.
     */
    private static final int COLUMNS = 6;

    /**
     * This command is bound in the layout; it closes the step without a choice.
     */
    public ReplyCommand clickCommand = new ReplyCommand(() -> getmView().close());

    public ProvinceRegisterViewModel(FragRegisterProvinceBinding binding, ProvinceRegisterView view) {
        super(binding, view);
    }

    @Override
    protected void init() {
        // Binding this view model is what wires clickCommand to the layout.
        getmBinding().setViewModel(this);
        // Taps on the card itself must not reach the root's close command.
        getmBinding().colorCard.setClickable(true);
        // The list is a fixed array, so pull-to-refresh and load-more are turned off.
        getmBinding().provinceList.setPullRefreshEnabled(false);
        getmBinding().provinceList.setLoadingMoreEnabled(false);
        getmBinding().provinceList.setLayoutManager(new GridLayoutManager(getmView().getmActivity(), COLUMNS));
        ProvinceAdapter adapter = new ProvinceAdapter();
        // The array's order is the grid's order, row by row, six to a row.
        adapter.setData(Arrays.asList(getmView().getmActivity().getResources().getStringArray(R.array.s2_plate_provinces)));
        // The tapped name itself is passed on; its position is not used.
        adapter.setOnItemClickListener((view, position, province) -> getmView().onProvinceConfirm(province));
        getmBinding().provinceList.setAdapter(adapter);
    }

    /**
     * Rows only show the name; clicks are handled by the listener set in init.
     */
    static class ProvinceAdapter extends BaseRecyclerViewAdapter<String> {

        @Override
        public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseRecylerViewHolder<String, ItemRegisterProvinceBinding>(parent, R.layout.item_register_province) {
                @Override
                protected void bindData(int position, String province) {
                    binding.tvProvince.setText(province);
                }
            };
        }
    }
}
