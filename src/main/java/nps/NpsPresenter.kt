package nps

import androidx.lifecycle.lifecycleScope
import app.feedback.data.SatisfactionTracker
import app.profile.events.AccountSettingsUpdated
import com.ecwid.android.satisfactionmeasure.nps.popup.NpsScorePopupFragment
import com.ecwid.android.ui.dashboard.today.TodayFragment
import events.EventDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import views.makeVisible

/**
 * The Today screen's net promoter survey prompt: the score popup shows while the store may be surveyed
 * ([SatisfactionTracker.isEligible]), asked when the screen is attached and again when the store's settings change
 * (the check itself loads them, and a load that changes nothing must not ask again).
 */
class NpsPresenter(private val screen: TodayFragment) {
    var view: PopupHost? = null
    val eventDispatcher: EventDispatcher = EventDispatcher.getDefault()
    var job: Job? = null
    var popupFragment: NpsScorePopupFragment? = null

    fun onViewAttached(host: PopupHost) {
        updatePopup()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onAccountSettingsUpdated(event: AccountSettingsUpdated) {
        if (view != null) updatePopup()
    }

    private fun updatePopup() {
        job?.cancel()
        job = screen.lifecycleScope.launch {
            screen.npsPopupContainer.makeVisible(SatisfactionTracker.isEligible())
        }
    }
}
