package com.ecwid.android.ui.component;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical LinearLayoutManager that survives RecyclerView's "Inconsistency detected" crash: a layout pass
 * that finds the adapter changed under it is logged and skipped, and the next pass lays the list out again.
 */
public class WorkaroundLinearLayoutManager extends LinearLayoutManager {

    private static final String TAG = "WorkaroundLayoutManager";

    /** LinearLayoutManager keeps no reference to the context, so none is needed here. */
    public WorkaroundLinearLayoutManager() {
        super(null);
    }

    public WorkaroundLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.w(TAG, "Layout skipped after an inconsistent adapter update", e);
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
