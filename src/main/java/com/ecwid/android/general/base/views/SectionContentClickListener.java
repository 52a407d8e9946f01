/*
 * Forwards clicks to a SectionWithLinearContentView's title action callback. The callback is read
 * at click time, so one set or replaced after construction is used.
 */
package com.ecwid.android.general.base.views;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class SectionContentClickListener implements View.OnClickListener {
    public final SectionWithLinearContentView sectionView;

    public SectionContentClickListener(SectionWithLinearContentView sectionWithLinearContentView) {
        this.sectionView = sectionWithLinearContentView;
    }

    public final void onClick(View view) {
        Function0 function0 = sectionView.titleActionClick;
        // A null callback makes the click a no-op.
        if (function0 != null) {
            function0.invoke();
        }
    }
}
