// Replacement of the cydriver sectioned list library (not served): what a section bean gives the adapter.
package com.cydriver.xrecyclerview;

import java.util.List;

public interface Section<C> {
    /** The rows shown under this section's header; null counts as none. */
    List<C> getChildItems();
}
