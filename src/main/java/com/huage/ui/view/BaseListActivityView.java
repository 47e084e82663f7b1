package com.huage.ui.view;

import java.util.List;

/**
 * A paged list screen. Pages start at 0; a page below 1 is the first page.
 */
public interface BaseListActivityView extends BaseActivityView {

    int getPage();

    void setPage(int page);

    /** Replaces the list; null only ends a refresh and leaves the shown state as it is. */
    void setRecyclerData(List list);

    /** Appends a page to the list. */
    void addRecyclerData(List list);
}
