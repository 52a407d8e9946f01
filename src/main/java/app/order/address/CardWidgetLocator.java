/*
 * Lets a child fragment reach its parent, when the parent implements CardWidgetHost, to fetch the
 * child's card widget or report an index.
 */
package app.order.address;

import androidx.fragment.app.Fragment;

import com.ecwid.android.general.base.views.CardWidget;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CardWidgetLocator {

    public final Fragment fragment;

    public CardWidgetLocator(@NotNull Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Nullable
    public final CardWidget getCardWidget() {
        // The parent is read on each call and not cached. A missing parent, or one that does not
        // implement CardWidgetHost, yields null.
        Fragment parent = this.fragment.getParentFragment();
        CardWidgetHost host = parent instanceof CardWidgetHost ? (CardWidgetHost) parent : null;
        return host != null ? host.findCardWidget(this.fragment) : null;
    }

    public final void updateIndex(int index) {
        Fragment parent = this.fragment.getParentFragment();
        CardWidgetHost host = parent instanceof CardWidgetHost ? (CardWidgetHost) parent : null;
        // Without a host, the index update is dropped without any signal.
        if (host != null) {
            host.setFragmentIndex(this.fragment, index);
            Unit unit = Unit.INSTANCE;
        }
    }
}
