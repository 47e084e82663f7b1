package com.fenvatia.cyzxsj.main.frag.my.set.changephone;

import com.fenvatia.cyzxsj.baseui.view.DriverActivityView;

/**
 * 更改密码
 */

public interface ChangePwdView extends DriverActivityView {
}
