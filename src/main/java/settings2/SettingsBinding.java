/*
 * Holds the views of a settings layout rooted in a CardWidget. Its twenty-one fields include list
 * items for accounts and drawers, four section views, a one-line edit field, three buttons, a
 * progress indicator, an image view and a title view. The constructor only stores what it is given
 * and looks nothing up, so the caller must supply each view. getRoot returns the root card.
 */
package settings2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.general.base.views.OneLineEditView;
import com.ecwid.android.general.base.views.SectionWithLinearContentView;
import com.ecwid.android.uikit.widgets.layouts.ListItemWidget;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;

public final class SettingsBinding implements ViewBinding {
    public final CardWidget root;

    public final ListItemWidget settingsAccounts;

    public final CardWidget headerCard;

    public final MaterialButton actionButton;

    public final LinearLayout buttonRow;

    public final MaterialButton buttonCancel;

    public final OneLineEditView fieldEditText;

    public final LinearLayout page;

    public final LinearLayout content;

    public final ImageView imageView;

    public final CircularProgressIndicator progressBar;

    public final TextView titleTextView;

    public final MaterialButton buttonOk;

    public final LinearLayout container;

    /**
     * The four section fields sit beside the ListItemWidget rows; the binding records no link
     * between a section and any row.
     */
    public final SectionWithLinearContentView settingsAccountsItem;

    public final SectionWithLinearContentView settingsBrandingItem;

    public final SectionWithLinearContentView settingsDrawersItem;

    public final SectionWithLinearContentView settingsGeneralItem;

    public final ListItemWidget settingsDrawers;

    public final ListItemWidget settingsDrawersPax;

    public final ListItemWidget settingsDrawersPrinter;

    /**
     * Arguments are stored in the order given with no null checks, so a null argument only
     * surfaces when that field is used.
     */
    public SettingsBinding(CardWidget rootView, ListItemWidget settingsAccounts, CardWidget headerCard, MaterialButton actionButton, LinearLayout buttonRow, MaterialButton buttonCancel, OneLineEditView fieldEditText, LinearLayout page, LinearLayout content, ImageView imageView, CircularProgressIndicator progressBar, TextView titleTextView, MaterialButton buttonOk, LinearLayout container, SectionWithLinearContentView settingsAccountsItem, SectionWithLinearContentView settingsBrandingItem, SectionWithLinearContentView settingsDrawersItem, SectionWithLinearContentView settingsGeneralItem, ListItemWidget settingsDrawers, ListItemWidget settingsDrawersPax, ListItemWidget settingsDrawersPrinter) {
        this.root = rootView;
        this.settingsAccounts = settingsAccounts;
        this.headerCard = headerCard;
        this.actionButton = actionButton;
        this.buttonRow = buttonRow;
        this.buttonCancel = buttonCancel;
        this.fieldEditText = fieldEditText;
        this.page = page;
        this.content = content;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.titleTextView = titleTextView;
        this.buttonOk = buttonOk;
        this.container = container;
        this.settingsAccountsItem = settingsAccountsItem;
        this.settingsBrandingItem = settingsBrandingItem;
        this.settingsDrawersItem = settingsDrawersItem;
        this.settingsGeneralItem = settingsGeneralItem;
        this.settingsDrawers = settingsDrawers;
        this.settingsDrawersPax = settingsDrawersPax;
        this.settingsDrawersPrinter = settingsDrawersPrinter;
    }

    /**
     * Returns the root typed as View, as ViewBinding requires; code that needs CardWidget methods
     * should read the root field instead.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
