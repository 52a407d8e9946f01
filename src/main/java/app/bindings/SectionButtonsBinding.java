/*
 * Keeps references to the views of a card layout with three buttons, an inner card, two one-line
 * rows, a switch, a plain divider view and four linear sections. All thirteen arguments are stored
 * once by the constructor, and getRoot returns the outer card.
 */
package app.bindings;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.general.base.views.OneLineView;
import com.ecwid.android.general.base.views.SectionWithLinearContentView;
import com.google.android.material.button.MaterialButton;
import ui.LayoutBinding;

public final class SectionButtonsBinding implements LayoutBinding {
    public final CardWidget rootView;

    public final MaterialButton firstButton;

    public final MaterialButton secondButton;

    public final MaterialButton thirdButton;

    public final CardWidget card;

    public final OneLineView oneLine;

    public final SwitchCompat switchView;

    /**
     * Typed as plain View, so any kind of view can be passed here.
     */
    public final View divider;

    public final SectionWithLinearContentView firstSection;

    public final SectionWithLinearContentView secondSection;

    public final SectionWithLinearContentView thirdSection;

    public final SectionWithLinearContentView fourthSection;

    /**
     * Passed last, after the four sections, although it has the same type as oneLine.
     */
    public final OneLineView lastLine;

    /**
     * oneLine and lastLine share a type but sit at the sixth and last positions. The three buttons
     * and the four sections are consecutive same-typed runs that the compiler cannot tell apart if
     * swapped.
     */
    public SectionButtonsBinding(CardWidget rootView,
                                 MaterialButton firstButton,
                                 MaterialButton secondButton,
                                 MaterialButton thirdButton,
                                 CardWidget card,
                                 OneLineView oneLine,
                                 SwitchCompat switchView,
                                 View divider,
                                 SectionWithLinearContentView firstSection,
                                 SectionWithLinearContentView secondSection,
                                 SectionWithLinearContentView thirdSection,
                                 SectionWithLinearContentView fourthSection,
                                 OneLineView lastLine) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.card = card;
        this.oneLine = oneLine;
        this.switchView = switchView;
        this.divider = divider;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.fourthSection = fourthSection;
        this.lastLine = lastLine;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
