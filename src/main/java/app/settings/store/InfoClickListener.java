/*
 * Click handler that opens the package launch route in the modal navigator. Unlike the other store
 * listeners, it logs nothing and uses neither the clicked view nor its stored fragment.
 */
package app.settings.store;

import android.view.View;

import com.ecwid.android.ui.settings.StoreFragment;

import app.api.AnalyticsTracker;
import app.modal2.NavigatorType;
import app.navigation.PackageLaunchRoute;

public final class InfoClickListener implements View.OnClickListener {
    public final StoreFragment fragment;

    public InfoClickListener(StoreFragment storeFragment) {
        this.fragment = storeFragment;
    }

    @Override
    public final void onClick(View view) {
        AnalyticsTracker.navigator(NavigatorType.MODAL).navigate(new PackageLaunchRoute());
    }
}
