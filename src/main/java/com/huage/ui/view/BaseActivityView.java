/*
 * Marker for activity screens; it adds nothing to BaseView's calls.
 */
package com.huage.ui.view;

public interface BaseActivityView extends BaseView {
}
