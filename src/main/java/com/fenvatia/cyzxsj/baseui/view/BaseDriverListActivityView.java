package com.fenvatia.cyzxsj.baseui.view;

import com.huage.ui.view.BaseListActivityView;
import com.huage.utils.permission.impl.FcPermissionsCallbacks;

/**
 * Des:
 *  进行权限判断后对权限申请的回调
 */
public interface BaseDriverListActivityView extends BaseListActivityView, FcPermissionsCallbacks {

}
