/*
 * A ScrollView whose single child is a FrameLayout created in the constructor. Every add or remove
 * of any other view is redirected into that frame, so several children can be declared or added
 * even though ScrollView allows only one. Only the frame itself passes through to the ScrollView's
 * own methods.
 */
package com.ecwid.android.component.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

public class ToolbarContainer extends ScrollView {
    public final FrameLayout contentContainer;

    @Override public final void addView(View child) {
        // Views are compared by identity, so only the exact frame instance reaches the ScrollView.
        if (child != contentContainer) {
            contentContainer.addView(child);
        } else {
            super.addView(child);
        }
    }

    @Override public final void addView(View child, int index) {
        if (child != contentContainer) {
            contentContainer.addView(child, index);
        } else {
            super.addView(child, index);
        }
    }

    @Override public final void addView(View child, ViewGroup.LayoutParams params) {
        if (child != contentContainer) {
            contentContainer.addView(child, params);
        } else {
            super.addView(child, params);
        }
    }

    @Override public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child != contentContainer) {
            contentContainer.addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    /**
     * Removing the frame itself detaches it from the ScrollView. Views added afterwards still go
     * into the detached frame and are not shown.
     */
    @Override public final void removeView(View view) {
        if (view != contentContainer) {
            contentContainer.removeView(view);
        } else {
            super.removeView(view);
        }
    }

    @Override public final void removeViewInLayout(View view) {
        if (view != contentContainer) {
            contentContainer.removeViewInLayout(view);
        } else {
            super.removeViewInLayout(view);
        }
    }

    public ToolbarContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The frame fills the width and wraps its content height, so the ScrollView scrolls once
        // the content grows taller than it.
        contentContainer = new FrameLayout(context);
        super.addView(contentContainer, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
