/*
 * Stand-in for the SectionRecyclerViewAdapter of the sectionedrecyclerview library
 * (com.intrusoft), which is not served here: lists each section's header row followed by its
 * child rows.
 */
package com.intrusoft.sectionedrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public abstract class SectionRecyclerViewAdapter<S extends Section<C>, C,
        SVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_SECTION = 0;
    private static final int VIEW_TYPE_CHILD = 1;

    private final List<S> mSections;

    public SectionRecyclerViewAdapter(Context context, List<S> sectionItemList) {
        mSections = sectionItemList;
    }

    public abstract SVH onCreateSectionViewHolder(ViewGroup sectionViewGroup, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup, int viewType);

    public abstract void onBindSectionViewHolder(SVH sectionViewHolder, int sectionPosition, S section);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int sectionPosition, int childPosition, C child);

    @Override
    public int getItemCount() {
        int count = 0;
        for (S section : mSections) {
            count += 1 + section.getChildItems().size();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? VIEW_TYPE_SECTION : VIEW_TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_SECTION) {
            return onCreateSectionViewHolder(parent, viewType);
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] place = locate(position);
        S section = mSections.get(place[0]);
        if (place[1] < 0) {
            onBindSectionViewHolder((SVH) holder, place[0], section);
        } else {
            onBindChildViewHolder((CVH) holder, place[0], place[1], section.getChildItems().get(place[1]));
        }
    }

    /** Returns {section index, child index}, the child index being -1 for a section header. */
    private int[] locate(int position) {
        for (int i = 0; i < mSections.size(); i++) {
            int children = mSections.get(i).getChildItems().size();
            if (position <= children) {
                return new int[]{i, position - 1};
            }
            position -= 1 + children;
        }
        throw new IndexOutOfBoundsException("No row at " + position);
    }
}
