/*
 * Replaces a RecyclerView's layout manager with one built from the view's own context: a single
 * line laid out vertically or horizontally, not reversed, or a vertical grid.
 */
package com.talvatia.pay.saas.utils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Sets the layout manager of a list.
 */
public class RecyclerViewUitl {

    public static void setVertcal(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
    }

    public static void setHorizontal(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
    }

    /**
     * spanCount is the number of columns and must be at least 1, or GridLayoutManager throws.
     */
    public static void setGrid(RecyclerView recyclerView, int spanCount) {
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount));
    }
}
