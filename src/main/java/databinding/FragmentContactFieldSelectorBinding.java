/*
 * Keeps typed references to the contact field selector layout: a CardWidget root and thirteen
 * TextView rows, one per contact channel. inflate builds the tree from
 * fragment_contact_field_selector and hands it to bind, and bind can also wrap a tree inflated
 * elsewhere. bind looks up the thirteen rows in a fixed order, fails fast with a
 * NullPointerException on the first missing id, and finally casts the root to CardWidget. All
 * fields are final, so a binding stays tied to the one view tree it was made from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.ecwid.android.general.base.views.CardWidget;
import com.ionos.ecommerce.R;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Typed handles to the contact field selector's views (fragment_contact_field_selector): one row a contact type; the card widget is the root.
 */
public final class FragmentContactFieldSelectorBinding implements ViewBinding {

    /**
     * Top of the tree and the value getRoot returns. bind gets it by casting the view passed in,
     * not by an id lookup, so it never goes through the null checks the rows do.
     */
    @NotNull
    public final CardWidget root;

    /**
     * First row bind resolves. If its id is absent the error names it, and no other row is
     * searched.
     */
    @NotNull
    public final TextView fragmentContactFieldSelectorEmail;

    @NotNull
    public final TextView fragmentContactFieldSelectorPhone;

    @NotNull
    public final TextView fragmentContactFieldSelectorInstagram;

    @NotNull
    public final TextView fragmentContactFieldSelectorX;

    @NotNull
    public final TextView fragmentContactFieldSelectorTiktok;

    @NotNull
    public final TextView fragmentContactFieldSelectorYoutube;

    @NotNull
    public final TextView fragmentContactFieldSelectorFacebook;

    @NotNull
    public final TextView fragmentContactFieldSelectorTelegram;

    @NotNull
    public final TextView fragmentContactFieldSelectorViber;

    @NotNull
    public final TextView fragmentContactFieldSelectorWhatsapp;

    @NotNull
    public final TextView fragmentContactFieldSelectorFbMessenger;

    @NotNull
    public final TextView fragmentContactFieldSelectorWebsite;

    /**
     * Last of the thirteen rows, both in declaration order and in bind's lookup order, so it is
     * checked only after every other row was found.
     */
    @NotNull
    public final TextView fragmentContactFieldSelectorOther;

    /**
     * Order matters here. bind passes the views positionally, the root first and then the rows in
     * their declaration order. All thirteen rows are TextView, so swapping two parameters would
     * still compile and silently wire the wrong rows.
     */
    public FragmentContactFieldSelectorBinding(
            @NotNull CardWidget root,
            @NotNull TextView fragmentContactFieldSelectorEmail,
            @NotNull TextView fragmentContactFieldSelectorPhone,
            @NotNull TextView fragmentContactFieldSelectorInstagram,
            @NotNull TextView fragmentContactFieldSelectorX,
            @NotNull TextView fragmentContactFieldSelectorTiktok,
            @NotNull TextView fragmentContactFieldSelectorYoutube,
            @NotNull TextView fragmentContactFieldSelectorFacebook,
            @NotNull TextView fragmentContactFieldSelectorTelegram,
            @NotNull TextView fragmentContactFieldSelectorViber,
            @NotNull TextView fragmentContactFieldSelectorWhatsapp,
            @NotNull TextView fragmentContactFieldSelectorFbMessenger,
            @NotNull TextView fragmentContactFieldSelectorWebsite,
            @NotNull TextView fragmentContactFieldSelectorOther
    ) {
        this.root = root;
        this.fragmentContactFieldSelectorEmail = fragmentContactFieldSelectorEmail;
        this.fragmentContactFieldSelectorPhone = fragmentContactFieldSelectorPhone;
        this.fragmentContactFieldSelectorInstagram = fragmentContactFieldSelectorInstagram;
        this.fragmentContactFieldSelectorX = fragmentContactFieldSelectorX;
        this.fragmentContactFieldSelectorTiktok = fragmentContactFieldSelectorTiktok;
        this.fragmentContactFieldSelectorYoutube = fragmentContactFieldSelectorYoutube;
        this.fragmentContactFieldSelectorFacebook = fragmentContactFieldSelectorFacebook;
        this.fragmentContactFieldSelectorTelegram = fragmentContactFieldSelectorTelegram;
        this.fragmentContactFieldSelectorViber = fragmentContactFieldSelectorViber;
        this.fragmentContactFieldSelectorWhatsapp = fragmentContactFieldSelectorWhatsapp;
        this.fragmentContactFieldSelectorFbMessenger = fragmentContactFieldSelectorFbMessenger;
        this.fragmentContactFieldSelectorWebsite = fragmentContactFieldSelectorWebsite;
        this.fragmentContactFieldSelectorOther = fragmentContactFieldSelectorOther;
    }

    /**
     * Declared to return View, so callers that need CardWidget members use the root field instead;
     * both give the same object.
     */
    @NotNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates a new tree and binds it. The attach flag only takes effect with a non-null parent;
     * for example, inflate(inflater, null, true) returns a detached binding.
     */
    @NotNull
    public static FragmentContactFieldSelectorBinding inflate(@NotNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater take layout params from parent while
        // returning the layout's own root, which bind then casts.
        View root = inflater.inflate(R.layout.fragment_contact_field_selector, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The root has already been added to parent by this point, so if bind throws for a missing
        // row, the view stays attached even though no binding is returned.
        return bind(root);
    }

    /**
     * Works on any view tree, not only one from inflate. Each lookup is followed by its own null
     * check, so the exception pinpoints the exact missing id. For example, a layout lacking the
     * phone row fails on the second lookup, after the email row was found.
     */
    @NotNull
    public static FragmentContactFieldSelectorBinding bind(@NotNull View root) {
        TextView fragmentContactFieldSelectorEmail = root.findViewById(R.id.fragment_contact_field_selector_email);
        if (fragmentContactFieldSelectorEmail == null) {
            // getResourceName turns the numeric id into its package:type/name form for the
            // message, which requires the id to be known to root's resources.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fragment_contact_field_selector_email));
        }
        TextView fragmentContactFieldSelectorPhone = root.findViewById(R.id.fragment_contact_field_selector_phone);
        if (fragmentContactFieldSelectorPhone == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fragment_contact_field_selector_phone));
        }
        TextView fragmentContactFieldSelectorInstagram = root.findViewById(R.id.fragment_contact_field_selector_instagram);
        if (fragmentContactFieldSelectorInstagram == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fragment_contact_field_selector_instagram));
        }
        TextView fragmentContactFieldSelectorX = root.findViewById(R.id.fragment_contact_field_selector_x);
        if (fragmentContactFieldSelectorX == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fragment_contact_field_selector_x));
        }
        TextView fragmentContactFieldSelectorTiktok = root.findViewById(R.id.fragment_contact_field_selector_tiktok);
        if (fragmentContactFieldSelectorTiktok == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fragment_contact_field_selector_tiktok));
        }
        TextView fragmentContactFieldSelectorYoutube = root.findViewById(R.id.fragment_contact_field_selector_youtube);
        if (fragmentContactFieldSelectorYoutube == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fragment_contact_field_selector_youtube));
        }
        TextView fragmentContactFieldSelectorFacebook = root.findViewById(R.id.fragment_contact_field_selector_facebook);
        if (fragmentContactFieldSelectorFacebook == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fragment_contact_field_selector_facebook));
        }
        TextView fragmentContactFieldSelectorTelegram = root.findViewById(R.id.fragment_contact_field_selector_telegram);
        if (fragmentContactFieldSelectorTelegram == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fragment_contact_field_selector_telegram));
        }
        TextView fragmentContactFieldSelectorViber = root.findViewById(R.id.fragment_contact_field_selector_viber);
        if (fragmentContactFieldSelectorViber == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fragment_contact_field_selector_viber));
        }
        TextView fragmentContactFieldSelectorWhatsapp = root.findViewById(R.id.fragment_contact_field_selector_whatsapp);
        if (fragmentContactFieldSelectorWhatsapp == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fragment_contact_field_selector_whatsapp));
        }
        TextView fragmentContactFieldSelectorFbMessenger = root.findViewById(R.id.fragment_contact_field_selector_fb_messenger);
        if (fragmentContactFieldSelectorFbMessenger == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fragment_contact_field_selector_fb_messenger));
        }
        TextView fragmentContactFieldSelectorWebsite = root.findViewById(R.id.fragment_contact_field_selector_website);
        if (fragmentContactFieldSelectorWebsite == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fragment_contact_field_selector_website));
        }
        TextView fragmentContactFieldSelectorOther = root.findViewById(R.id.fragment_contact_field_selector_other);
        if (fragmentContactFieldSelectorOther == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fragment_contact_field_selector_other));
        }
        // Reached only after all thirteen rows were found. The cast throws ClassCastException if
        // root is not a CardWidget.
        return new FragmentContactFieldSelectorBinding((CardWidget) root, fragmentContactFieldSelectorEmail, fragmentContactFieldSelectorPhone, fragmentContactFieldSelectorInstagram, fragmentContactFieldSelectorX, fragmentContactFieldSelectorTiktok, fragmentContactFieldSelectorYoutube, fragmentContactFieldSelectorFacebook, fragmentContactFieldSelectorTelegram, fragmentContactFieldSelectorViber, fragmentContactFieldSelectorWhatsapp, fragmentContactFieldSelectorFbMessenger, fragmentContactFieldSelectorWebsite, fragmentContactFieldSelectorOther);
    }
}
