/*
 * Marker for the order screen's view; it adds nothing to BaseMainView and gives the view model a
 * type to bind to.
 */
package com.fenvatia.cyzxsj.main.frag.order;

import com.fenvatia.cyzxsj.main.frag.base.BaseMainView;

public interface MainOrderView extends BaseMainView {
}
