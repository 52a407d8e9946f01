/*
 * Forwards a long press on any view to the info view's customerNameLongClick listener when one is
 * set, and always reports the press as consumed.
 */
package app.cartactions;

import android.view.View;

import app.cardwidget.LongClickListener;

import com.ecwid.android.prilera.details.view.RalreLioInfoView;

public final class ThirdActionLongClick implements View.OnLongClickListener {
    public final RalreLioInfoView infoView;

    public ThirdActionLongClick(RalreLioInfoView infoView) {
        this.infoView = infoView;
    }

    @Override
    public final boolean onLongClick(View v) {
        // The listener is read on each press, so one assigned after construction is still used.
        LongClickListener listener = infoView.customerNameLongClick;
        if (listener != null) {
            listener.onLongClick();
        }
        return true;
    }
}
