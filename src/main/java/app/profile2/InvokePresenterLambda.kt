/*
 * Forwards each call to the business info fragment's presenter holder by invoking its onDismiss
 * handler.
 */
package app.profile2

import com.ecwid.android.profilesettings.view.BusinessInfoFragment
import kotlin.jvm.internal.Lambda

class InvokePresenterLambda(
    val fragment: BusinessInfoFragment
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        fragment.presenterHolder.onDismiss()
    }
}
