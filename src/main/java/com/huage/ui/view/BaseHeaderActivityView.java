/*
 * Marker for activity screens with a header; it adds no calls.
 */
package com.huage.ui.view;

public interface BaseHeaderActivityView extends BaseActivityView {
}
