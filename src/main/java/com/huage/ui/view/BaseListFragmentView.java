/*
 * Marker that BaseListFragFragment implements; it adds no calls of its own.
 */
package com.huage.ui.view;

public interface BaseListFragmentView extends BaseFragmentView {
}
