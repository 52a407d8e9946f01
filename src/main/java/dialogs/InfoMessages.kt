package dialogs

import android.view.ViewGroup
import android.widget.TextView

/** Shows [InfoMessage]s in the containers that hold them. */
object InfoMessages {

    /** Replaces what [container] shows with [message]. */
    @JvmStatic
    fun show(container: ViewGroup, message: InfoMessage) {
        container.removeAllViews()
        container.addView(TextView(container.context).apply { text = message.text })
    }
}
