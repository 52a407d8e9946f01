package a10

import com.ecwid.android.satisfactionmeasure.nps.popup.NpsScorePopupFragment

/** The net promoter score popup's presenter; it runs while the popup is started. */
class ScorePopupPresenter(val fragment: NpsScorePopupFragment) {

    var isStarted: Boolean = false
        private set

    fun start(params: Unit) {
        isStarted = true
    }

    fun stop() {
        isStarted = false
    }
}
