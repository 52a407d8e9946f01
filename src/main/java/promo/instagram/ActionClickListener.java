/*
 * Click listener that runs its stored Kotlin action on every click; the clicked view is not passed
 * to the action.
 */
package promo.instagram;

import android.view.View;

import com.ecwid.android.instagrampromo.DashboardInstagramPromoCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    public final Function0<Unit> action;

    public ActionClickListener(Function0<Unit> function0) {
        this.action = function0;
    }

    @Override
    public final void onClick(View v) {
        // Reading the static field makes sure the card class is initialized.
        int stable = DashboardInstagramPromoCard.$stable;
        // Runs synchronously on the thread that delivers the click, and the Unit result is
        // discarded.
        this.action.invoke();
    }
}
