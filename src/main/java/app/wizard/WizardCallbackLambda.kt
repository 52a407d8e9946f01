/*
 * Function objects for callbacks: one ignores the WizardStep it receives, logs "done" and closes
 * the get-paid wizard sheet; the other writes a fixed store URL onto the given account entity.
 */
package app.wizard

import app.analytics6.LogSink
import app.starter.webview.WizardStep
import com.ecwid.android.data.store.api.storage.UserAccountRealmEntity
import com.ecwid.android.ui.dashboard.wizard.getpaidwizard.GetPaidWizardBottomSheetFragment

class WizardCallbackLambda(
    private val target: GetPaidWizardBottomSheetFragment,
) : Function1<WizardStep, Unit> {
    override fun invoke(value: WizardStep) {
        val presenter = target.presenter
        presenter.wizardTracker.log("done")
        // Allowing state loss lets dismissal run even after the fragment's state was saved.
        presenter.fragment.dismissAllowingStateLoss()
    }
}

class StoreUrlUpdateLambda(
    private val storeUrl: String,
) : Function1<UserAccountRealmEntity, Unit> {
    override fun invoke(value: UserAccountRealmEntity) { value.storeUrl = storeUrl }
}
