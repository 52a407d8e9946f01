/*
 * Keeps the account list layout's views as typed final fields. These are add account and log out
 * buttons, a RecyclerView of accounts, the active account view, a section for other accounts, and
 * a CardListWidget, with another CardListWidget as root. rootView is private, so callers reach the
 * root only through getRoot, which returns it as a plain View.
 */
package app.bindings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ecwid.android.general.base.views.SectionWithLinearContentView;
import com.ecwid.android.multiaccount.AccountListItemView;
import com.ecwid.android.uikit.widgets.CardListWidget;
import com.google.android.material.button.MaterialButton;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the account list layout's views (fragment_multiple_account_list).
 */
public final class MultipleAccountListBinding implements ViewBinding {

    @NotNull
    private final CardListWidget rootView;

    @NotNull
    public final MaterialButton addAccountButton;

    @NotNull
    public final MaterialButton logOutButton;

    @NotNull
    public final RecyclerView accountsList;

    @NotNull
    public final AccountListItemView activeAccountView;

    /**
     * Passed in separately from rootView, and the constructor does not relate the two. This is the
     * only CardListWidget exposed with its own type.
     */
    @NotNull
    public final CardListWidget cardListWidget;

    @NotNull
    public final SectionWithLinearContentView otherSection;

    public MultipleAccountListBinding(
            @NotNull CardListWidget rootView,
            @NotNull MaterialButton addAccountButton,
            @NotNull MaterialButton logOutButton,
            @NotNull RecyclerView accountsList,
            @NotNull AccountListItemView activeAccountView,
            @NotNull CardListWidget cardListWidget,
            @NotNull SectionWithLinearContentView otherSection
    ) {
        this.rootView = rootView;
        this.addAccountButton = addAccountButton;
        this.logOutButton = logOutButton;
        this.accountsList = accountsList;
        this.activeAccountView = activeAccountView;
        this.cardListWidget = cardListWidget;
        this.otherSection = otherSection;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
