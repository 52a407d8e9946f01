/*
 * View binding holding two SectionWithLinearContentView views and a OneLineView. getRoot returns
 * the first section, so that argument must be the inflated layout's top view.
 */
package app.ui.cards;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.ecwid.android.general.base.views.OneLineView;
import com.ecwid.android.general.base.views.SectionWithLinearContentView;

public final class SectionsLayoutBinding implements ViewBinding {
    public final SectionWithLinearContentView firstSection;
    public final SectionWithLinearContentView secondSection;
    public final OneLineView oneLineView;

    /**
     * Arguments are stored in order: root section, second section, one-line view.
     */
    public SectionsLayoutBinding(SectionWithLinearContentView sectionWithLinearContentView, SectionWithLinearContentView sectionWithLinearContentView2, OneLineView oneLineView) {
        this.firstSection = sectionWithLinearContentView;
        this.secondSection = sectionWithLinearContentView2;
        this.oneLineView = oneLineView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.firstSection;
    }
}
