/*
 * BaseView for fragments, which also hand back the fragment itself.
 */
package com.huage.ui.view;

import android.support.v4.app.Fragment;

public interface BaseFragmentView extends BaseView {

    Fragment getmFragment();
}
