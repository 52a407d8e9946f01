package app.account;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.ecwid.android.multiaccount.AccountListItemView;

/**
 * Opens the account item's overflow popup when the anchor view is clicked.
 */
public final class MenuAnchorClickListener implements View.OnClickListener {
    public final PopupMenu menuPopupHelper;

    public MenuAnchorClickListener(PopupMenu menuPopupHelper) {
        this.menuPopupHelper = menuPopupHelper;
    }

    @Override
    public final void onClick(View view) {
        int index = AccountListItemView.DEFAULT_VALUE;
        // Shows the popup unless it is already showing. The popup needs an anchor to show, so a missing one throws
        // ("MenuPopupHelper cannot be used without an anchor") instead of showing nothing.
        this.menuPopupHelper.show();
    }
}
