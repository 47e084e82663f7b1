/*
 * Drives the service-type chooser. init sets up a list with a fixed header and with
 * pull-to-refresh and load-more turned off, then loadTypes fetches the types into the adapter. A
 * tap goes to chooseType, which either opens the registration form at once or first offers the
 * type's sub-types in an action sheet. openForm then builds the title and starts
 * CommonRegisterActivity with RegisterTypeActivity.REQUEST_REGISTER, so the result comes back to
 * the hosting activity.
 */
package com.fenvatia.cyzxsj.main.frag.cygo.register.type;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;

import com.flyco.dialog.widget.ActionSheetDialog;
import com.huage.http.bean.Result;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.ui.viewmodel.ResultSubscriber;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.databinding.ActivityChooseDriverTypeBinding;
import com.fenvatia.cyzxsj.databinding.HeaderRegisterTypeBinding;
import com.fenvatia.cyzxsj.main.frag.cygo.bean.RegisterSmallTypeBean;
import com.fenvatia.cyzxsj.main.frag.cygo.bean.RegisterTypeBean;
import com.fenvatia.cyzxsj.main.frag.cygo.register.common.CommonRegisterActivity;

import java.util.List;

/**
 * Lists the service types the server offers; a type with sub-types asks for one of them, then the
 * registration form opens for the choice.
 */
public class RegisterTypeViewModel extends BaseViewModel<ActivityChooseDriverTypeBinding, RegisterTypeView> {

    /**
     * One adapter serves the whole life of the view model; loadTypes hands every reply to this
     * same instance, so the click listener set in init stays attached.
     */
    private final RegisterTypeAdapter adapter = new RegisterTypeAdapter();

    public RegisterTypeViewModel(ActivityChooseDriverTypeBinding binding, RegisterTypeView view) {
        super(binding, view);
    }

    @Override
    protected void init() {
        getmBinding().xRecyclerView.setLayoutManager(new LinearLayoutManager(getmView().getmActivity()));
        getmBinding().xRecyclerView.setPullRefreshEnabled(false);
        getmBinding().xRecyclerView.setLoadingMoreEnabled(false);
        getmBinding().xRecyclerView.addHeaderView(HeaderRegisterTypeBinding
                .inflate(LayoutInflater.from(getmView().getmActivity())).getRoot());
        getmBinding().xRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position, bean) -> chooseType(bean));
        loadTypes();
    }

    void loadTypes() {
        add(ApiServices.OrderApi.getInstance().getRegisterType(),
                new ResultSubscriber<Result<List<RegisterTypeBean>>, RegisterTypeView>(getmView(), true) {
                    @Override
                    protected void onSuccess(Result<List<RegisterTypeBean>> result) {
                        adapter.setData(result.getData());
                        // The count is read after setData, so an empty reply selects state 3 and
                        // any row selects state 1.
                        getmView().showContent(adapter.getItemCount() == 0 ? 3 : 1);
                    }

                    @Override
                    protected void onError(int code, String msg, String detail) {
                        super.onError(code, msg, detail);
                        // The base subscriber handles the error first, then the screen switches to
                        // state 2.
                        getmView().showContent(2);
                    }
                });
    }

    private void chooseType(RegisterTypeBean type) {
        List<RegisterSmallTypeBean> smallTypes = type.getSmallTypeBeans();
        // A null or empty sub-type list skips the sheet and opens the form with no sub-type.
        if (smallTypes == null || smallTypes.isEmpty()) {
            openForm(type, null);
            return;
        }
        // Names are copied in list order, so the position the sheet reports indexes smallTypes
        // directly in the click handler.
        String[] names = new String[smallTypes.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = smallTypes.get(i).getName();
        }
        ActionSheetDialog dialog = new ActionSheetDialog(getmView().getmActivity(), names, null);
        dialog.isTitleShow(false).show();
        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            // The sheet is closed before the form starts, so it is not left showing behind the new
            // screen.
            dialog.dismiss();
            openForm(type, smallTypes.get(position));
        });
    }

    private void openForm(RegisterTypeBean type, RegisterSmallTypeBean smallType) {
        // Example: type "A" with sub-type "B" gives the title "A · B"; with no sub-type the title
        // is just "A".
        String title = smallType == null ? type.getName() : type.getName() + " · " + smallType.getName();
        // A missing sub-type is sent as id 0.
        CommonRegisterActivity.start(getmView().getmActivity(), type.getId(),
                smallType == null ? 0 : smallType.getId(), title, RegisterTypeActivity.REQUEST_REGISTER);
    }
}
