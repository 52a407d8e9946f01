/*
 * Holds the views of a card-based price editing layout: three buttons, an inner card, two one-line
 * rows, a silent switch, four price inputs and six linear sections. The constructor copies its
 * eighteen arguments into public final fields, and getRoot returns the outer card held in
 * rootView.
 */
package app.bindings;

import android.view.View;

import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.general.base.views.OneLineView;
import com.ecwid.android.general.base.views.SectionWithLinearContentView;
import com.ecwid.android.uikit.widgets.OneLinePriceInputView;
import com.ecwid.android.uikit.widgets.SilentSwitchCompat;
import com.google.android.material.button.MaterialButton;
import ui.LayoutBinding;

public final class PriceInputsBinding implements LayoutBinding {
    public final CardWidget rootView;

    public final MaterialButton button1;

    public final MaterialButton button2;

    public final MaterialButton button3;

    public final CardWidget card;

    public final OneLineView firstLine;

    public final OneLineView secondLine;

    public final SilentSwitchCompat switchView;

    /**
     * price1 to price4 follow the numbering of their constructor arguments, which arrive
     * consecutively after the switch.
     */
    public final OneLinePriceInputView price1;

    public final OneLinePriceInputView price2;

    public final OneLinePriceInputView price3;

    public final OneLinePriceInputView price4;

    /**
     * The six sections are the last six arguments, in numeric order.
     */
    public final SectionWithLinearContentView section1;

    public final SectionWithLinearContentView section2;

    public final SectionWithLinearContentView section3;

    public final SectionWithLinearContentView section4;

    public final SectionWithLinearContentView section5;

    public final SectionWithLinearContentView section6;

    /**
     * Binding is purely positional. The three buttons, four price inputs and six sections are
     * same-typed runs, and rootView and card are both CardWidget, so reordering arguments compiles
     * but binds views to the wrong fields.
     */
    public PriceInputsBinding(CardWidget rootView,
                              MaterialButton button1,
                              MaterialButton button2,
                              MaterialButton button3,
                              CardWidget card,
                              OneLineView firstLine,
                              OneLineView secondLine,
                              SilentSwitchCompat switchView,
                              OneLinePriceInputView price1,
                              OneLinePriceInputView price2,
                              OneLinePriceInputView price3,
                              OneLinePriceInputView price4,
                              SectionWithLinearContentView section1,
                              SectionWithLinearContentView section2,
                              SectionWithLinearContentView section3,
                              SectionWithLinearContentView section4,
                              SectionWithLinearContentView section5,
                              SectionWithLinearContentView section6) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.card = card;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        this.switchView = switchView;
        this.price1 = price1;
        this.price2 = price2;
        this.price3 = price3;
        this.price4 = price4;
        this.section1 = section1;
        this.section2 = section2;
        this.section3 = section3;
        this.section4 = section4;
        this.section5 = section5;
        this.section6 = section6;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
