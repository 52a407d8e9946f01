/*
 * Holds the order tracking card's views: an EditTextWidget, a MaterialButton and a TextWidget,
 * with the CardWidget itself as the root. The only factory, inflate, builds the tree from
 * fragment_order_tracking and adds it to parent when asked and a parent exists. It then finds the
 * three children by id and passes them positionally to the constructor.
 */
package databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.general.base.views.TextWidget;
import com.ecwid.android.uikit.widgets.editwidgets.EditTextWidget;
import com.google.android.material.button.MaterialButton;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the fragment_order_tracking layout's views.
 */
public final class FragmentOrderTrackingBinding implements ViewBinding {

    /**
     * Serves as the root: getRoot returns it with its CardWidget type, and inflate fills it by
     * casting the inflated top view.
     */
    @NotNull
    public final CardWidget cardWidget;

    @NotNull
    public final EditTextWidget fragmentOrderTrackingEditTextWidgetTrackingNumber;

    @NotNull
    public final MaterialButton fragmentOrderTrackingButtonWidgetScan;

    @NotNull
    public final TextWidget fragmentOrderTrackingTextWidgetScanHint;

    public FragmentOrderTrackingBinding(
            @NotNull CardWidget cardWidget,
            @NotNull EditTextWidget fragmentOrderTrackingEditTextWidgetTrackingNumber,
            @NotNull MaterialButton fragmentOrderTrackingButtonWidgetScan,
            @NotNull TextWidget fragmentOrderTrackingTextWidgetScanHint
    ) {
        this.cardWidget = cardWidget;
        this.fragmentOrderTrackingEditTextWidgetTrackingNumber = fragmentOrderTrackingEditTextWidgetTrackingNumber;
        this.fragmentOrderTrackingButtonWidgetScan = fragmentOrderTrackingButtonWidgetScan;
        this.fragmentOrderTrackingTextWidgetScanHint = fragmentOrderTrackingTextWidgetScanHint;
    }

    @NotNull
    public static FragmentOrderTrackingBinding inflate(@NotNull android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the call returns the card itself, not parent; the cast on the
        // constructor line depends on that.
        View root = inflater.inflate(com.ionos.ecommerce.R.layout.fragment_order_tracking, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        // findViewById is generic, so each result takes the type of the parameter it fills.
        // Swapping two ids would still compile and would surface only at runtime as a
        // ClassCastException.
        return new FragmentOrderTrackingBinding((CardWidget) root, root.findViewById(com.ionos.ecommerce.R.id.fragment_order_tracking_edit_text_widget_tracking_number), root.findViewById(com.ionos.ecommerce.R.id.fragment_order_tracking_button_widget_scan), root.findViewById(com.ionos.ecommerce.R.id.fragment_order_tracking_text_widget_scan_hint));
    }

    @NotNull
    @Override
    public CardWidget getRoot() {
        return cardWidget;
    }
}
