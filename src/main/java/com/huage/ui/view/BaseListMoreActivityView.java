/*
 * Marker extending the paged-list screen calls without adding any.
 */
package com.huage.ui.view;

public interface BaseListMoreActivityView extends BaseListActivityView {
}
