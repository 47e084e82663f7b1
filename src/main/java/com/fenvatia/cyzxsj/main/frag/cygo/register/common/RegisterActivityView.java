package com.fenvatia.cyzxsj.main.frag.cygo.register.common;

import com.fenvatia.cyzxsj.baseui.view.DriverActivityView;

/**
 * The registration form's screen, as its steps (photo, date, plate province) see it: they report
 * their result here and ask to be closed by the tag they were opened with.
 */
public interface RegisterActivityView extends DriverActivityView {

    void hideFragment(String tag);

    /** date: local midnight of the picked day, epoch ms. */
    void onDateConfirm(int dateType, long date);

    /** path: the server's path of the uploaded picture, null when the upload failed. */
    void onPhotoUpload(int picType, String path, String msg);

    void onProvinceConfirm(String province);
}
