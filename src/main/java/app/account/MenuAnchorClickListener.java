package app.account;

import android.view.View;

import androidx.appcompat.view.menu.i_2;
import androidx.appcompat.widget.k0_2;

import com.ecwid.android.multiaccount.AccountListItemView;

/**
 * Opens the account item's overflow popup when the anchor view is clicked.
 */
public final class MenuAnchorClickListener implements View.OnClickListener {
    public final k0_2 menuPopupHelper;

    public MenuAnchorClickListener(k0_2 menuPopupHelper) {
        this.menuPopupHelper = menuPopupHelper;
    }

    @Override
    public final void onClick(View view) {
        int index = AccountListItemView.DEFAULT_VALUE;
        i_2 popupHelper = this.menuPopupHelper.c;
        // Shows the popup unless it is already showing
        if (popupHelper.b()) {
            return;
        }
        // The popup needs an anchor to show, so a missing one throws instead of showing nothing.
        if (popupHelper.e == null) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
        popupHelper.d(0, 0, false, false);
    }
}
