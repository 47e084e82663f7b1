/*
 * Marker that BaseListMoreFragment implements; it adds no calls of its own.
 */
package com.huage.ui.view;

public interface BaseListMoreFragmentView extends BaseListFragmentView {
}
