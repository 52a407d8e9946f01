/*
 * Keeps the pre-chat screen's views: a start button, a card, a message input, a description text
 * and an image, all under a LinearLayout root. bind is the only factory. It looks up all five
 * children by their fragment_dorveno ids before checking any of them, then casts the root and
 * constructs the binding.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.uikit.widgets.editwidgets.EditTextWidget;
import com.google.android.material.button.MaterialButton;
import com.ionos.ecommerce.R;

/**
 * Typed handles to the support pre-chat screen's views (layout fragment_dorveno).
 */
public final class FragmentPrechatBinding implements ViewBinding {

    /**
     * getRoot returns this with its LinearLayout type, so callers need no cast.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton fragmentDorvenoButtonWidgetStartChat;

    @NonNull
    public final CardWidget fragmentDorvenoCardwidget;

    @NonNull
    public final EditTextWidget fragmentDorvenoEditTextWidgetMessageInput;

    @NonNull
    public final TextView fragmentDorvenoEmojiTextViewDescription;

    @NonNull
    public final ImageView fragmentDorvenoImageViewAgents;

    public FragmentPrechatBinding(
            @NonNull LinearLayout rootView,
            @NonNull MaterialButton fragmentDorvenoButtonWidgetStartChat,
            @NonNull CardWidget fragmentDorvenoCardwidget,
            @NonNull EditTextWidget fragmentDorvenoEditTextWidgetMessageInput,
            @NonNull TextView fragmentDorvenoEmojiTextViewDescription,
            @NonNull ImageView fragmentDorvenoImageViewAgents
    ) {
        this.rootView = rootView;
        this.fragmentDorvenoButtonWidgetStartChat = fragmentDorvenoButtonWidgetStartChat;
        this.fragmentDorvenoCardwidget = fragmentDorvenoCardwidget;
        this.fragmentDorvenoEditTextWidgetMessageInput = fragmentDorvenoEditTextWidgetMessageInput;
        this.fragmentDorvenoEmojiTextViewDescription = fragmentDorvenoEmojiTextViewDescription;
        this.fragmentDorvenoImageViewAgents = fragmentDorvenoImageViewAgents;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Does no inflating itself, so the tree may come from any inflater. All five lookups run
     * before the single combined check, so every search is made even when the first one already
     * failed.
     */
    @NonNull
    public static FragmentPrechatBinding bind(@NonNull View root) {
        MaterialButton startChat = root.findViewById(R.id.fragment_dorveno_button_widget_start_chat);
        CardWidget cardWidget = root.findViewById(R.id.fragment_dorveno_cardwidget);
        EditTextWidget messageInput = root.findViewById(R.id.fragment_dorveno_edit_text_widget_message_input);
        TextView description = root.findViewById(R.id.fragment_dorveno_emoji_text_view_description);
        ImageView agents = root.findViewById(R.id.fragment_dorveno_image_view_agents);
        // One combined test for all five views. The message names the layout but not the id, so to
        // tell which view is absent, compare the five ids with the layout.
        if (startChat == null || cardWidget == null || messageInput == null || description == null || agents == null) {
            throw new NullPointerException("Missing required view in fragment_dorveno");
        }
        // The root is cast, not looked up. A root that is not a LinearLayout throws
        // ClassCastException here even when all five children exist.
        return new FragmentPrechatBinding((LinearLayout) root, startChat, cardWidget, messageInput, description, agents);
    }
}
