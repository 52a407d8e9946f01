/*
 * Finds and holds the notification settings views: an orders section and a blog section with a
 * switch each, a sound row and the enclosing card. inflate builds the layout from
 * fragment_notifications_settings and hands the root to bind, which resolves each of six child
 * ids, throws on the first that is absent, and then calls the private constructor. So every
 * instance has all fields set, and getRoot returns the root cast to LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.general.base.views.OneLineView;
import com.ecwid.android.general.base.views.SectionWithLinearContentView;
import com.ecwid.android.uikit.widgets.SilentSwitchCompat;
import com.ionos.ecommerce.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Typed handles to the notification settings screen's views (fragment_notifications_settings).
 */
public final class NotificationsSettingsBinding implements ViewBinding {

    @NotNull
    public final LinearLayout rootView;

    @NotNull
    public final CardWidget card;

    @NotNull
    public final SectionWithLinearContentView ordersSection;

    @NotNull
    public final SilentSwitchCompat ordersSwitch;

    @NotNull
    public final SilentSwitchCompat blogSwitch;

    @NotNull
    public final OneLineView soundRow;

    @NotNull
    public final SectionWithLinearContentView blogSection;

    /**
     * Private, so instances come only from bind, directly or through inflate, after every lookup
     * has succeeded.
     */
    private NotificationsSettingsBinding(
            @NotNull LinearLayout rootView,
            @NotNull CardWidget card,
            @NotNull SectionWithLinearContentView ordersSection,
            @NotNull SilentSwitchCompat ordersSwitch,
            @NotNull SilentSwitchCompat blogSwitch,
            @NotNull OneLineView soundRow,
            @NotNull SectionWithLinearContentView blogSection
    ) {
        this.rootView = rootView;
        this.card = card;
        this.ordersSection = ordersSection;
        this.ordersSwitch = ordersSwitch;
        this.blogSwitch = blogSwitch;
        this.soundRow = soundRow;
        this.blogSection = blogSection;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NotNull
    public static NotificationsSettingsBinding inflate(@NotNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can derive layout params for the root, but with
        // attachToRoot false; the addView below attaches only when attachToParent is true and
        // parent is non-null. This way inflate always binds the layout's own root, never the
        // parent, which inflating with attachToRoot true would return.
        View root = inflater.inflate(R.layout.fragment_notifications_settings, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws, naming the view, when the layout lacks one of the views. */
    @NotNull
    public static NotificationsSettingsBinding bind(@NotNull View rootView) {
        // Checked in declaration order; if both card and blog_section are missing, the message
        // names only card, because the first throw ends the method.
        CardWidget card = rootView.findViewById(R.id.card);
        if (card == null) {
            // getResourceName turns the numeric id into its full resource name for the message; it
            // throws Resources.NotFoundException if the id cannot be resolved.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.card));
        }
        SectionWithLinearContentView ordersSection = rootView.findViewById(R.id.orders_section);
        if (ordersSection == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.orders_section));
        }
        SilentSwitchCompat ordersSwitch = rootView.findViewById(R.id.orders_switch);
        if (ordersSwitch == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.orders_switch));
        }
        SilentSwitchCompat blogSwitch = rootView.findViewById(R.id.blog_switch);
        if (blogSwitch == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.blog_switch));
        }
        OneLineView soundRow = rootView.findViewById(R.id.sound_row);
        if (soundRow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.sound_row));
        }
        SectionWithLinearContentView blogSection = rootView.findViewById(R.id.blog_section);
        if (blogSection == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.blog_section));
        }
        // The cast assumes the layout's root is a LinearLayout; any other root type fails here
        // with ClassCastException.
        return new NotificationsSettingsBinding((LinearLayout) rootView, card, ordersSection, ordersSwitch, blogSwitch, soundRow, blogSection);
    }
}
