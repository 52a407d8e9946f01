package inquirer

import androidx.annotation.StringRes
import com.ionos.ecommerce.R

/**
 * The states of the inquirer card on the dashboard: the rate flow (do you enjoy the app, then rate it on Google Play
 * or send feedback) and the blog flow (subscribe to the blog or send feedback), each ending in a complete state that
 * is stored and never shown. The id is what the preferences keep ("rateDialog", "blogDialog"); a title with a
 * {brand} placeholder gets the brand name.
 */
enum class DialogType(
    val id: Int,
    @StringRes val titleRes: Int,
    @StringRes val positiveRes: Int,
    @StringRes val negativeRes: Int
) {
    RATE_MAIN(0, R.string.inquirer_rate_main_title, R.string.inquirer_answer_yes, R.string.inquirer_answer_no),
    RATE_GOOGLE_PLAY(1, R.string.inquirer_rate_google_play_title, R.string.inquirer_rate_google_play_action, R.string.inquirer_answer_no_thanks),
    RATE_FEEDBACK(2, R.string.inquirer_rate_feedback_title, R.string.inquirer_send_feedback_action, R.string.inquirer_answer_no_thanks),
    RATE_COMPLETE(3, 0, 0, 0),
    BLOG_MAIN(4, R.string.inquirer_blog_main_title, R.string.inquirer_answer_yes, R.string.inquirer_answer_no),
    BLOG_SUBSCRIBE(5, R.string.inquirer_blog_subscribe_title, R.string.inquirer_blog_subscribe_action, R.string.inquirer_answer_no_thanks),
    BLOG_FEEDBACK(6, R.string.inquirer_blog_feedback_title, R.string.inquirer_send_feedback_action, R.string.inquirer_answer_no_thanks),
    BLOG_COMPLETE(7, 0, 0, 0);

    fun isRateType(): Boolean = this == RATE_MAIN || this == RATE_GOOGLE_PLAY || this == RATE_FEEDBACK || this == RATE_COMPLETE

    companion object {

        /** Whether the stored id is a flow's end, after which the card is not shown again. */
        @JvmStatic
        fun isComplete(id: Int): Boolean = id == RATE_COMPLETE.id || id == BLOG_COMPLETE.id

        /** The state of a stored id; an unknown id starts the rate flow. */
        @JvmStatic
        fun fromId(id: Int): DialogType = entries.firstOrNull { it.id == id } ?: RATE_MAIN
    }
}
