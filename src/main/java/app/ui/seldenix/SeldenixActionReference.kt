package app.ui.seldenix

import com.ecwid.android.ui.seldenix.SeldenixEvent
import com.ecwid.android.ui.seldenix.SeldenixFragment

class SeldenixActionReference(receiver: SeldenixFragment) : (Feature) -> Unit {
    private val receiver: SeldenixFragment

    init {
        this.receiver = receiver
    }

    /**
     * Each clicked card goes to the presenter as a FeatureCardClick event.
     */
    override fun invoke(feature: Feature) {
        receiver.getPresenter().onAction(SeldenixEvent.FeatureCardClick(feature))
    }
}
