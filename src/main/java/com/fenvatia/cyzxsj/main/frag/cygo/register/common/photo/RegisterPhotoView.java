package com.fenvatia.cyzxsj.main.frag.cygo.register.common.photo;

import com.huage.utils.takephoto.app.TakePhoto;
import com.fenvatia.cyzxsj.baseui.view.DriverFragmentView;
import com.fenvatia.cyzxsj.main.frag.cygo.register.common.RegisterActivityView;

/**
 * Fragment-side calls the photo view model needs: closing, reporting an uploaded path, and
 * reaching the TakePhoto instance. The TakePhoto result callbacks are inherited from
 * TakeResultListener.
 */
public interface RegisterPhotoView extends TakePhoto.TakeResultListener,DriverFragmentView {
    void bindRegisterActivityView(RegisterActivityView activityView);

    RegisterActivityView getRegisterActivityView();

    void hideFragment(String tag);

    void onPhotoUpload(int picType, String path, String msg);

    TakePhoto getTakePhoto();
}
