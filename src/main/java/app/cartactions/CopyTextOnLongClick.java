/*
 * Handles a long press on the info view by passing the view's date TextView, an
 * AbandonedCartRefreshTask built from the view, and the view's selectItemDelay to
 * ViewUtils.flashSelected.
 */
package app.cartactions;

import android.view.View;
import android.widget.TextView;

import com.ecwid.android.prilera.details.view.RalreLioInfoView;

import app.transition2.ViewUtils;

public final class CopyTextOnLongClick implements View.OnLongClickListener {
    public final RalreLioInfoView view;

    public CopyTextOnLongClick(RalreLioInfoView view) {
        this.view = view;
    }

    @Override
    public final boolean onLongClick(View v) {
        RalreLioInfoView info = view;
        TextView target = info.date;
        
        ViewUtils.flashSelected(target, new AbandonedCartRefreshTask(info), info.selectItemDelay);
        // Returning true consumes the long press.
        return true;
    }
}
