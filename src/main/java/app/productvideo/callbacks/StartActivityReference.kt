/*
 * Forwards each Intent it receives to the wrapped fragment's startActivity, which opens the
 * matching activity.
 */
package app.productvideo.callbacks

import android.content.Intent
import com.ecwid.android.features.products.video.view.AddProductVideoFragment

class StartActivityReference(
    private val fragment: AddProductVideoFragment
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        fragment.startActivity(intent)
    }
}
