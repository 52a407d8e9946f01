/*
 * Builds the publish-all button as a composable function object. It fetches the localized label,
 * gets a PublishAllAction that wraps the handler, and passes both with the enabled flag to
 * ActionButtons.actionButton.
 */
package app.flags

import buttons.ActionButtons

import io.sentry.android.core.l1_2

import strings.StringResources

class PublishAllButtonContent(

    private val action: PublishAllHandler,

    private val enabled: Boolean

) : Function2<b2.i_2, Int, Unit> {

    override fun invoke(composer: b2.i_2, changed: Int) {
        // The body runs unless changed masked with 0xB equals 2 and composer.h() is true; e.g.
        // changed 3 masks to 3, so it runs.
        if (changed and 0x0000000B != 0x00000002 || !composer.h()) {
            val label = l1_2.b(composer, StringResources.ProductReviews_Editor_PublishAll_Button)
            composer.u(-155544129)
            val actionChanged = composer.H(action)
            var remembered = composer.v()
            // Reuses the remembered click action unless the handler changed.
            if (actionChanged || remembered === b2.i_2.a_2.a) {
                remembered = PublishAllAction(action)
                composer.o(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = remembered as () -> Unit
            composer.G()
            ActionButtons.actionButton(
                onClick,
                label,
                null,
                false,
                enabled,
                composer,
                0
            )
        } else {
            composer.C()
        }
    }
}
