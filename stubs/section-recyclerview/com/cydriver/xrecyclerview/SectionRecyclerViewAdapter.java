// Replacement of the cydriver sectioned list library (not served): the adapter members this app calls.
package com.cydriver.xrecyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each section as a header row followed by its children. Subclasses create and bind the two
 * kinds of rows; positions handed to them are the section index and the index within the section.
 */
public abstract class SectionRecyclerViewAdapter<S extends Section<C>, C,
        SVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_SECTION = 0;
    private static final int TYPE_CHILD = 1;

    private final List<S> sections = new ArrayList<>();

    public SectionRecyclerViewAdapter(Context context, List<S> sections) {
        if (sections != null) this.sections.addAll(sections);
    }

    public abstract SVH onCreateSectionViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindSectionViewHolder(SVH holder, int sectionPosition, S section);

    public abstract void onBindChildViewHolder(CVH holder, int sectionPosition, int childPosition, C child);

    public List<S> getData() {
        return sections;
    }

    /** Replaces the sections (null clears them). */
    public void setData(List<S> data) {
        sections.clear();
        addData(data);
    }

    /** Appends the sections after those shown. */
    public void addData(List<S> data) {
        if (data != null) sections.addAll(data);
        notifyDataSetChanged();
    }

    private static int childCount(Section<?> section) {
        List<?> children = section.getChildItems();
        return children == null ? 0 : children.size();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (S section : sections) count += 1 + childCount(section);
        return count;
    }

    /** {section index, child index or -1 for the header} of an adapter position. */
    private int[] locate(int position) {
        for (int s = 0; s < sections.size(); s++) {
            int size = 1 + childCount(sections.get(s));
            if (position < size) return new int[]{s, position - 1};
            position -= size;
        }
        throw new IndexOutOfBoundsException("no row at this position");
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_SECTION : TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == TYPE_SECTION ? onCreateSectionViewHolder(parent, viewType) : onCreateChildViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        S section = sections.get(at[0]);
        if (at[1] < 0) {
            onBindSectionViewHolder((SVH) holder, at[0], section);
        } else {
            onBindChildViewHolder((CVH) holder, at[0], at[1], section.getChildItems().get(at[1]));
        }
    }
}
