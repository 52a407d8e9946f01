/*
 * When visible is true, this hides the avatar and scrolls the card. Otherwise it shows the avatar
 * and fades it in over 350 ms.
 */
package app.dorveno

import android.view.View
import androidx.core.view.ViewCompat
import app.transition2.CallbackRunnable
import com.ecwid.android.support.impl.ui.PreChatFragment
import app.views.ViewUtils

private fun PreChatFragment.toggleCardVisibility(visible: Boolean) {
    if (visible) {
        ViewUtils.hide(avatarImage)
        cardWidget!!.scrollView!!.f(130)
    } else {
        ViewUtils.setVisibility(View.VISIBLE, avatarImage)
        // Alpha starts at 0 so the fade below is seen even if the avatar was already opaque.
        avatarImage!!.alpha = 0f
        ViewCompat.animate(avatarImage!!).setDuration(350).alpha(1f)
            .setListener(CallbackRunnable(null))
    }
}
