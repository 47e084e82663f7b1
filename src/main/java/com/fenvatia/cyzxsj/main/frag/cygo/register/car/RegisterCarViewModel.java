/*
 * init reads the mode from the intent, wires one of two layouts and calls load, which fills the
 * adapters from the server. In brand mode the brand and model fields carry the choice across
 * calls. showModels sets brand and clears model, CarModelFrag reports each tap through
 * onModelChosen, closeModels clears both, and confirm reads them. The activity routes back presses
 * to closeModels and error retries to load, so both can run at any time after init.
 */
package com.fenvatia.cyzxsj.main.frag.cygo.register.car;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.huage.http.bean.Result;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.ui.viewmodel.ResultSubscriber;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.databinding.ActivityRegisterCarBinding;
import com.fenvatia.cyzxsj.databinding.ItemCarColorBinding;
import com.fenvatia.cyzxsj.databinding.ItemCarHotBrandBinding;
import com.fenvatia.cyzxsj.main.frag.cygo.bean.CarBrandBean;
import com.fenvatia.cyzxsj.main.frag.cygo.bean.RegisterSmallTypeBean;
import com.fenvatia.cyzxsj.main.frag.cygo.register.ChoiceAdapter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Brand mode: the hot brands on top (x_recycler_view) and every brand by initial letter below
 * (in indexable_layout); a brand opens its models (CarModelFrag). Colour mode: the colours in
 * x_recycler_view. Both from the server; 确定 returns the marked model or colour.
 */
public class RegisterCarViewModel extends BaseViewModel<ActivityRegisterCarBinding, RegisterCarActivity> {

    /**
     * closeModels finds the CarModelFrag added by showModels under this tag, so both must use the
     * same value.
     */
    private static final String TAG_MODELS = "models";
    /**
     * The hot brands fill a grid this wide: for example, 10 hot brands take three rows, the last
     * one holding 2.
     */
    private static final int HOT_COLUMNS = 4;

    private final ChoiceAdapter<CarBrandBean, ItemCarHotBrandBinding> hotBrands =
            new ChoiceAdapter<>(R.layout.item_car_hot_brand, b -> b.tvBrand, CarBrandBean::getName);
    /**
     * Same row layout as the hot brands, but the text is the initial letter, three spaces and then
     * the name.
     */
    private final ChoiceAdapter<CarBrandBean, ItemCarHotBrandBinding> allBrands =
            new ChoiceAdapter<>(R.layout.item_car_hot_brand, b -> b.tvBrand, brand -> brand.getLetter() + "   " + brand.getName());
    private final ChoiceAdapter<String, ItemCarColorBinding> colors =
            new ChoiceAdapter<>(R.layout.item_car_color, b -> b.tvColor, color -> color);
    /**
     * Built in code in brand mode only, so it stays null in colour mode. showBrands uses it and is
     * reached only from brand-mode paths.
     */
    private RecyclerView allBrandList;
    private boolean colorMode;
    /**
     * Set by showModels and cleared by closeModels. model is set only after a brand's list has
     * opened, so when confirm finds a model, brand is set too.
     */
    private CarBrandBean brand;
    private RegisterSmallTypeBean model;

    public RegisterCarViewModel(ActivityRegisterCarBinding binding, RegisterCarActivity view) {
        super(binding, view);
    }

    @Override
    protected void init() {
        // Any mode other than MODE_COLOR, a missing extra included, runs brand mode.
        colorMode = getmView().getIntent().getIntExtra(RegisterCarActivity.KEY_MODE, RegisterCarActivity.MODE_BRAND)
                == RegisterCarActivity.MODE_COLOR;
        // Each picker loads one full list at once, so pull-to-refresh and load-more are switched
        // off.
        getmBinding().xRecyclerView.setPullRefreshEnabled(false);
        getmBinding().xRecyclerView.setLoadingMoreEnabled(false);
        getmBinding().tvSubmit.setOnClickListener(v -> confirm());
        if (colorMode) {
            getmBinding().tvTitle.setText(R.string.s2_car_choose_color);
            getmBinding().indexableLayout.setVisibility(View.GONE);
            getmBinding().xRecyclerView.setLayoutManager(new LinearLayoutManager(getmView()));
            getmBinding().xRecyclerView.setAdapter(colors);
            // A tap only marks the colour; confirm reads it later through getChosen.
            colors.setOnItemClickListener((view, position, color) -> colors.setChosen(position));
        } else {
            getmBinding().tvTitle.setText(R.string.s2_car_choose_brand);
            getmBinding().xRecyclerView.setLayoutManager(new GridLayoutManager(getmView(), HOT_COLUMNS));
            getmBinding().xRecyclerView.setAdapter(hotBrands);
            // The full brand list is a plain RecyclerView put into indexable_layout, the same
            // container that CarModelFrag is later added to on top of it.
            allBrandList = new RecyclerView(getmView());
            allBrandList.setLayoutManager(new LinearLayoutManager(getmView()));
            allBrandList.setAdapter(allBrands);
            getmBinding().indexableLayout.addView(allBrandList);
            // Both lists open a brand the same way, whichever one is tapped.
            hotBrands.setOnItemClickListener((view, position, brand) -> showModels(brand));
            allBrands.setOnItemClickListener((view, position, brand) -> showModels(brand));
        }
        load();
    }

    void load() {
        if (colorMode) {
            add(ApiServices.OrderApi.getInstance().getCarColor(),
                    new ResultSubscriber<Result<List<String>>, RegisterCarActivity>(getmView(), true) {
                        @Override
                        protected void onSuccess(Result<List<String>> result) {
                            colors.setData(result.getData());
                            getmView().showContent(colors.getItemCount() == 0 ? 3 : 1);
                        }
                    });
            // Colour mode ends here, so only one request is sent per load.
            return;
        }
        add(ApiServices.OrderApi.getInstance().getCarBrand(),
                new ResultSubscriber<Result<List<CarBrandBean>>, RegisterCarActivity>(getmView(), true) {
                    @Override
                    protected void onSuccess(Result<List<CarBrandBean>> result) {
                        // A null list is treated as empty: the sort and the loop then do nothing,
                        // and showContent gets 3.
                        List<CarBrandBean> brands = result.getData() == null ? new ArrayList<>() : result.getData();
                        // Each letter must be non-null, because Comparator.comparing compares the
                        // keys directly. Sorting before the split puts both lists in letter order:
                        // letters C, A, B become A, B, C in the hot list and the full list alike.
                        brands.sort(Comparator.comparing(CarBrandBean::getLetter));
                        // Hot brands are copied into a second list, so each hot brand shows both
                        // on top and in the full list.
                        List<CarBrandBean> hot = new ArrayList<>();
                        for (CarBrandBean brand : brands) {
                            if (brand.isHot()) {
                                hot.add(brand);
                            }
                        }
                        hotBrands.setData(hot);
                        allBrands.setData(brands);
                        // Emptiness is judged by all brands, so a reply with no hot brands still
                        // shows its content.
                        getmView().showContent(brands.isEmpty() ? 3 : 1);
                    }
                });
    }

    private void showModels(CarBrandBean brand) {
        // Clears the model of any earlier brand, so confirm cannot pair one brand's name with
        // another brand's model.
        this.brand = brand;
        model = null;
        getmBinding().tvTitle.setText(getmView().getString(R.string.s2_car_choose_model, brand.getName()));
        // Hides both brand lists, so only the model list shows in indexable_layout.
        showBrands(false);
        // Committing now puts the fragment in place at once, so a back press right after finds it
        // by tag.
        getmView().getSupportFragmentManager().beginTransaction()
                .add(R.id.indexable_layout, CarModelFrag.newInstance(brand.getModels()), TAG_MODELS)
                .commitNowAllowingStateLoss();
    }

    /**
     * Called by CarModelFrag on each tap; a later tap replaces the earlier model.
     */
    void onModelChosen(RegisterSmallTypeBean model) {
        this.model = model;
    }

    /** Closes the model list; false when it is not shown. */
    boolean closeModels() {
        FragmentManager manager = getmView().getSupportFragmentManager();
        Fragment models = manager.findFragmentByTag(TAG_MODELS);
        // No model list is open, so the activity's back press goes ahead as usual.
        if (models == null) {
            return false;
        }
        manager.beginTransaction().remove(models).commitNowAllowingStateLoss();
        // Leaving the models without confirming leaves nothing chosen, so confirm asks for a brand
        // again.
        brand = null;
        model = null;
        getmBinding().tvTitle.setText(R.string.s2_car_choose_brand);
        showBrands(true);
        return true;
    }

    private void showBrands(boolean show) {
        getmBinding().xRecyclerView.setVisibility(show ? View.VISIBLE : View.GONE);
        allBrandList.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void confirm() {
        if (colorMode) {
            // getChosen gives null when nothing is marked (-1) or when the marked position lies
            // past the current data.
            if (colors.getChosen() == null) {
                getmView().showTip(getmView().getString(R.string.s2_car_choose_color));
            } else {
                getmView().finishWith(new Intent().putExtra(RegisterCarActivity.KEY_COLOR, colors.getChosen()));
            }
        } else if (model == null) {
            // Without a brand the prompt asks for one and gets an empty format argument; with a
            // brand but no model, the prompt names that brand.
            getmView().showTip(getmView().getString(brand == null ? R.string.s2_car_choose_brand
                    : R.string.s2_car_choose_model, brand == null ? "" : brand.getName()));
        } else {
            // Returns the two ids and a name joined by one space: brand X with model Y gives "X
            // Y".
            getmView().finishWith(new Intent().putExtra(RegisterCarActivity.KEY_BRAND, brand.getId())
                    .putExtra(RegisterCarActivity.KEY_MODEL, model.getId())
                    .putExtra(RegisterCarActivity.KEY_NAME, brand.getName() + " " + model.getName()));
        }
    }
}
