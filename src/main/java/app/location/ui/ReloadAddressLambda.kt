/*
 * Shows the presenter's settings again, and does nothing when they are null.
 */
package app.location.ui

class ReloadAddressLambda(
    val presenter: AccountSettingsPresenter
) : Function0<Unit> {

    override fun invoke() {
        presenter.settings?.let(presenter::showSettings)
    }

}
