/*
 * Click listener that forwards a click to the pager's current fragment when that fragment
 * implements CardActionListener.
 */
package app.order.address;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ecwid.android.features.pager.fragment.CardWidgetPagerFragment;

public final class CardWidgetClickListener implements View.OnClickListener {

    public final CardWidgetPagerFragment fragment;

    public CardWidgetClickListener(CardWidgetPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CardActionListener listener = null;

        Fragment current = this.fragment.getCurrentFragment();
        // A null current fragment, or one that does not implement CardActionListener, fails the
        // instanceof test, so the click is ignored instead of failing.
        if (current instanceof CardActionListener) {
            listener = (CardActionListener) current;
        }

        CardActionListener target = listener;
        if (listener != null) {
            target.handleCardAction();
        }

    }
}
