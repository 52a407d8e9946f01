/*
 * Exposes the views of a frame-rooted screen built from a card, an inner frame, four buttons,
 * seven list items, a progress bar and two linear sections. The constructor copies its seventeen
 * arguments into public final fields in declaration order, and getRoot returns the outer frame.
 */
package app.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.general.base.views.SectionWithLinearContentView;
import com.ecwid.android.uikit.widgets.layouts.ListItemWidget;
import com.google.android.material.button.MaterialButton;
import ui.LayoutBinding;

public final class ListItemsBinding implements LayoutBinding {
    public final FrameLayout rootView;

    public final MaterialButton button1;

    public final MaterialButton button2;

    public final MaterialButton button3;

    public final MaterialButton button4;

    public final CardWidget card;

    /**
     * A second FrameLayout kept apart from rootView; the two are distinct parameters of the same
     * type.
     */
    public final FrameLayout frame;

    public final ListItemWidget item1;

    public final ListItemWidget item2;

    public final ListItemWidget item3;

    public final ListItemWidget item4;

    public final ListItemWidget item5;

    public final ListItemWidget item6;

    public final ListItemWidget item7;

    public final ProgressBar progress;

    public final SectionWithLinearContentView section1;

    public final SectionWithLinearContentView section2;

    /**
     * Arguments bind by position. Buttons one to four, items one to seven and sections one to two
     * are runs of one type, so a misordered argument compiles and silently binds the wrong view.
     */
    public ListItemsBinding(FrameLayout rootView,
                            MaterialButton button1,
                            MaterialButton button2,
                            MaterialButton button3,
                            MaterialButton button4,
                            CardWidget card,
                            FrameLayout frame,
                            ListItemWidget item1,
                            ListItemWidget item2,
                            ListItemWidget item3,
                            ListItemWidget item4,
                            ListItemWidget item5,
                            ListItemWidget item6,
                            ListItemWidget item7,
                            ProgressBar progress,
                            SectionWithLinearContentView section1,
                            SectionWithLinearContentView section2) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.card = card;
        this.frame = frame;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.item5 = item5;
        this.item6 = item6;
        this.item7 = item7;
        this.progress = progress;
        this.section1 = section1;
        this.section2 = section2;
    }

    /**
     * Returns the outer frame, not the inner frame field.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }

}
