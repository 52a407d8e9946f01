package app.ui.seldenix

import com.ecwid.android.ui.seldenix.UpsellEvent
import com.ecwid.android.ui.seldenix.UpsellFragment

class UpsellActionReference(receiver: UpsellFragment) : (Feature) -> Unit {
    private val receiver: UpsellFragment

    init {
        this.receiver = receiver
    }

    /**
     * Each clicked card goes to the presenter as a FeatureCardClick event.
     */
    override fun invoke(feature: Feature) {
        receiver.getPresenter().onAction(UpsellEvent.FeatureCardClick(feature))
    }
}
