/*
 * Holds typed references to the developer screen's views, in the shape the ViewBinding contract
 * expects. A caller builds it from views it has already found, and getRoot hands back the card
 * passed in as rootView. Every field is final and set once in the constructor, and nothing is
 * inflated or looked up here.
 */
package app.bindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.uikit.widgets.SwitchWidget;
import com.google.android.material.button.MaterialButton;

/**
 * Binds fragment_dev_mode: a CardWidget root, the developer action buttons and the two inquirer switches. The card
 * is given twice: as the root, and as the titled card (toolbar) whose text shows the last message (textView).
 */
public final class DevModeBinding implements ViewBinding {

    public final CardWidget rootView;

    public final MaterialButton incompleteOrderButton;

    public final MaterialButton crashButton;

    public final MaterialButton hideAllButton;

    public final MaterialButton resetChatButton;

    public final MaterialButton sendBlogButton;

    public final MaterialButton sendChatButton;

    public final MaterialButton sendOrderButton;

    public final MaterialButton sendOrderReminderButton;

    public final MaterialButton trialEndButton;

    public final CardWidget toolbar;

    /**
     * Has no constructor parameter of its own and always refers to the same CardWidget as toolbar,
     * so a change made through either name acts on one view.
     */
    public final CardWidget textView;

    public final SwitchWidget blogSwitch;

    public final SwitchWidget rateSwitch;

    /**
     * Takes thirteen views but fills fourteen fields, because textView is copied from toolbar. No
     * argument is checked for null, so a missing view only shows up when its field is used.
     */
    public DevModeBinding(CardWidget rootView, MaterialButton incompleteOrderButton, MaterialButton crashButton,
                          MaterialButton hideAllButton, MaterialButton resetChatButton, MaterialButton sendBlogButton,
                          MaterialButton sendChatButton, MaterialButton sendOrderButton,
                          MaterialButton sendOrderReminderButton, MaterialButton trialEndButton, CardWidget toolbar,
                          SwitchWidget blogSwitch, SwitchWidget rateSwitch) {
        this.rootView = rootView;
        this.incompleteOrderButton = incompleteOrderButton;
        this.crashButton = crashButton;
        this.hideAllButton = hideAllButton;
        this.resetChatButton = resetChatButton;
        this.sendBlogButton = sendBlogButton;
        this.sendChatButton = sendChatButton;
        this.sendOrderButton = sendOrderButton;
        this.sendOrderReminderButton = sendOrderReminderButton;
        this.trialEndButton = trialEndButton;
        this.toolbar = toolbar;
        this.textView = toolbar;
        this.blogSwitch = blogSwitch;
        this.rateSwitch = rateSwitch;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
