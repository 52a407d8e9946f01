package listeners

import android.view.View
import androidx.fragment.app.Fragment
import app.account2.StoreStateHolder
import app.api.AnalyticsTracker
import app.onboarding3.LoginFactory
import app.screens.SectionsNavigationScreenFactory

/** The critical-update screen's "open anyway": goes on without updating, as the launcher routes: the store's sections, else the sign-in screen. */
class OpenAnywayClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val hasStore = StoreStateHolder.storeNameHolder.hasStoreName()
        AnalyticsTracker.rootNavigator().replaceRoot(if (hasStore) SectionsNavigationScreenFactory() else LoginFactory(false, 6, false, false))
    }
}
