/*
 * Finds and holds the notification sounds screen's views. inflate creates the layout and passes
 * its root to bind, which looks up each required child by id, fails on the first missing one, and
 * only then calls the private constructor. Because that constructor is reachable only through
 * bind, every instance has all fields set. The root must be a LinearLayout, or the cast in bind
 * throws.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.uikit.widgets.SilentSwitchCompat;
import com.ionos.ecommerce.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Typed handles to the notification sounds screen's views (fragment_notification_sounds).
 */
public final class NotificationSoundsBinding implements ViewBinding {

    @NotNull
    public final LinearLayout rootView;

    @NotNull
    public final CardWidget card;

    @NotNull
    public final RecyclerView recyclerView;

    @NotNull
    public final SilentSwitchCompat repeatSwitch;

    private NotificationSoundsBinding(
            @NotNull LinearLayout rootView,
            @NotNull CardWidget card,
            @NotNull RecyclerView recyclerView,
            @NotNull SilentSwitchCompat repeatSwitch
    ) {
        this.rootView = rootView;
        this.card = card;
        this.recyclerView = recyclerView;
        this.repeatSwitch = repeatSwitch;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NotNull
    public static NotificationSoundsBinding inflate(@NotNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false still lets the inflater build layout params for
        // the root; attaching by hand afterwards means the returned view is the layout root. With
        // attachToParent true but a null parent the view is returned unattached.
        View root = inflater.inflate(R.layout.fragment_notification_sounds, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws, naming the view, when the layout lacks one of the views. */
    @NotNull
    public static NotificationSoundsBinding bind(@NotNull View rootView) {
        // Lookups run in field order, so when several views are missing only the first, here card,
        // is named in the exception.
        CardWidget card = rootView.findViewById(R.id.card);
        if (card == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.card));
        }
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler_view));
        }
        SilentSwitchCompat repeatSwitch = rootView.findViewById(R.id.repeat_switch);
        if (repeatSwitch == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.repeat_switch));
        }
        // The cast is unchecked: a root of another type throws ClassCastException rather than the
        // NullPointerException used for missing children.
        return new NotificationSoundsBinding((LinearLayout) rootView, card, recyclerView, repeatSwitch);
    }
}
