/*
 * Stores the views of the order details reminder layout, which the constructor receives already
 * found. They are nested LinearLayout containers, text rows and one MaterialButton under a
 * LinearLayout root. Nothing is inflated or looked up here. getRoot narrows its return type to
 * LinearLayout, so callers get the root without a cast.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the fragment_order_details_reminder layout's views.
 */
public final class FragmentOrderDetailsReminderBinding implements ViewBinding {

    /**
     * Returned as-is by getRoot. It is separate from fragmentOrderDetailsReminderContainer, though
     * both are LinearLayout.
     */
    @NotNull
    public final LinearLayout rootView;

    @NotNull
    public final LinearLayout fragmentOrderDetailsReminderContainer;

    @NotNull
    public final TextView fragmentOrderDetailsReminderCustom;

    @NotNull
    public final MaterialButton fragmentOrderDetailsReminderCustomButton;

    @NotNull
    public final LinearLayout fragmentOrderDetailsReminderCustomContainer;

    @NotNull
    public final LinearLayout fragmentOrderDetailsReminderCustomDateContainer;

    @NotNull
    public final TextView fragmentOrderDetailsReminderCustomDateValue;

    /**
     * Only the container is bound. Any children inside it have no field in this class and must be
     * reached through it.
     */
    @NotNull
    public final LinearLayout fragmentOrderDetailsReminderCustomErrorContainer;

    @NotNull
    public final LinearLayout fragmentOrderDetailsReminderCustomTimeContainer;

    @NotNull
    public final TextView fragmentOrderDetailsReminderCustomTimeValue;

    @NotNull
    public final TextView fragmentOrderDetailsReminderInOneHour;

    @NotNull
    public final TextView fragmentOrderDetailsReminderTomorrow;

    /**
     * After the root come five LinearLayout and five TextView parameters plus one MaterialButton,
     * so the compiler cannot catch two same-typed arguments swapped. Keep the argument order the
     * same as the field declarations.
     */
    public FragmentOrderDetailsReminderBinding(
            @NotNull LinearLayout rootView,
            @NotNull LinearLayout fragmentOrderDetailsReminderContainer,
            @NotNull TextView fragmentOrderDetailsReminderCustom,
            @NotNull MaterialButton fragmentOrderDetailsReminderCustomButton,
            @NotNull LinearLayout fragmentOrderDetailsReminderCustomContainer,
            @NotNull LinearLayout fragmentOrderDetailsReminderCustomDateContainer,
            @NotNull TextView fragmentOrderDetailsReminderCustomDateValue,
            @NotNull LinearLayout fragmentOrderDetailsReminderCustomErrorContainer,
            @NotNull LinearLayout fragmentOrderDetailsReminderCustomTimeContainer,
            @NotNull TextView fragmentOrderDetailsReminderCustomTimeValue,
            @NotNull TextView fragmentOrderDetailsReminderInOneHour,
            @NotNull TextView fragmentOrderDetailsReminderTomorrow
    ) {
        this.rootView = rootView;
        this.fragmentOrderDetailsReminderContainer = fragmentOrderDetailsReminderContainer;
        this.fragmentOrderDetailsReminderCustom = fragmentOrderDetailsReminderCustom;
        this.fragmentOrderDetailsReminderCustomButton = fragmentOrderDetailsReminderCustomButton;
        this.fragmentOrderDetailsReminderCustomContainer = fragmentOrderDetailsReminderCustomContainer;
        this.fragmentOrderDetailsReminderCustomDateContainer = fragmentOrderDetailsReminderCustomDateContainer;
        this.fragmentOrderDetailsReminderCustomDateValue = fragmentOrderDetailsReminderCustomDateValue;
        this.fragmentOrderDetailsReminderCustomErrorContainer = fragmentOrderDetailsReminderCustomErrorContainer;
        this.fragmentOrderDetailsReminderCustomTimeContainer = fragmentOrderDetailsReminderCustomTimeContainer;
        this.fragmentOrderDetailsReminderCustomTimeValue = fragmentOrderDetailsReminderCustomTimeValue;
        this.fragmentOrderDetailsReminderInOneHour = fragmentOrderDetailsReminderInOneHour;
        this.fragmentOrderDetailsReminderTomorrow = fragmentOrderDetailsReminderTomorrow;
    }

    /**
     * Overrides ViewBinding's View return type with the narrower LinearLayout, which Java allows
     * as a covariant return.
     */
    @NotNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
