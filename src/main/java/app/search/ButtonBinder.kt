package app.search

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * Gives a touched view its feedback: the haptic effect that a [FeedbackEvent] names (a plain click where none is
 * given), a short message, or a lock that keeps a second quick click from landing.
 */
object ButtonBinder {
    /** How long a locked view ignores clicks. */
    const val CLICK_LOCK_MILLIS = 500L

    /** The haptic constant for [event]; CONFIRM and REJECT exist from API 30, older devices get a click and a long press. */
    @JvmStatic
    fun hapticConstant(event: FeedbackEvent?): Int = when (event) {
        FeedbackEvent.CONFIRM ->
            if (Build.VERSION.SDK_INT >= 30) HapticFeedbackConstants.CONFIRM else HapticFeedbackConstants.VIRTUAL_KEY
        FeedbackEvent.REJECT ->
            if (Build.VERSION.SDK_INT >= 30) HapticFeedbackConstants.REJECT else HapticFeedbackConstants.LONG_PRESS
        FeedbackEvent.LONG_PRESS -> HapticFeedbackConstants.LONG_PRESS
        FeedbackEvent.EFFECT_CLICK, null -> HapticFeedbackConstants.VIRTUAL_KEY
    }

    /** Performs [event]'s haptic effect on [view]; nothing when there is no view. */
    @JvmStatic
    fun performFeedback(view: View?, event: FeedbackEvent?) {
        view?.performHapticFeedback(hapticConstant(event))
    }

    @JvmStatic
    fun bind(view: View?) = performFeedback(view, FeedbackEvent.EFFECT_CLICK)

    @JvmStatic
    fun bind(view: View?, event: FeedbackEvent?) = performFeedback(view, event)

    /** Shows [message] in a short snackbar on [view]. */
    @JvmStatic
    fun bind(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun bindStyle(view: View?, event: FeedbackEvent?) = performFeedback(view, event)

    @JvmStatic
    fun show(view: View?, event: FeedbackEvent?) = performFeedback(view, event)

    @JvmStatic
    fun perform(view: View?, event: FeedbackEvent?) = performFeedback(view, event)

    @JvmStatic
    fun applyCardState(view: View?, event: FeedbackEvent?) = performFeedback(view, event)

    @JvmStatic
    fun performClickFeedback(view: View?) = bind(view)

    @JvmStatic
    fun performDefaultFeedback(view: View?) = bind(view)

    @JvmStatic
    fun handleClick(view: View?) = bind(view)

    @JvmStatic
    fun onClicked(view: View?) = bind(view)

    /** Gives the click's feedback, then keeps [view] from taking another click for [CLICK_LOCK_MILLIS]. */
    @JvmStatic
    fun applyClickLock(view: View?) {
        if (view == null || !view.isClickable) return
        bind(view)
        view.isClickable = false
        view.postDelayed({ view.isClickable = true }, CLICK_LOCK_MILLIS)
    }
}
