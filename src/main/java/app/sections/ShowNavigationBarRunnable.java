/*
 * Runnable that sets the sections fragment's navigation bar visible.
 */
package app.sections;

import app.views.ViewUtils;

import com.ecwid.android.mainscreen.sections.SectionsNavigationFragment;
import com.ecwid.android.uikit.LabeledBottomNavigationView;

public final class ShowNavigationBarRunnable implements Runnable {
    public final SectionsNavigationFragment fragment;

    public ShowNavigationBarRunnable(SectionsNavigationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        LabeledBottomNavigationView labeledBottomNavigationView = this.fragment.navigation;
        LabeledBottomNavigationView labeledBottomNavigationView2 = labeledBottomNavigationView == null ? null : labeledBottomNavigationView;
        // The value 0 is View.VISIBLE; the navigation field is read when the task runs, not when
        // it is created.
        ViewUtils.setVisibility(0, labeledBottomNavigationView2);
    }
}
