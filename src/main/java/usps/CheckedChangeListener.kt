package usps

import android.widget.CompoundButton
import app.core2.CallExecutor
import app.shipping2.UspsUpdateAction
import app.usps.UspsUpdateData
import com.ecwid.android.data.shippingmethods.api.network.objects.UspsUpdateRequestData
import com.ecwid.android.ui.dashboard.wizard.uspssetup.ManageUspsFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The USPS screen's availability switch. While a method is being added the choice is only kept in the state; for a
 * saved method (edit mode) it is sent to the server, and the account settings are reloaded afterwards.
 */
class CheckedChangeListener(private val fragment: ManageUspsFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val presenter = fragment.presenter
        val state = presenter.state
        // renderState sets the switch to the state's value, which changes nothing here.
        if (isChecked == state.shippingMethodEnabled) return
        val method = state.uspsShippingMethod
        val isEditMode = fragment.arguments?.getBoolean("edit_usps", false) ?: false
        if (!isEditMode || method == null) {
            presenter.state = state.copy(shippingMethodEnabled = isChecked)
            return
        }
        presenter.state = state.copy(shippingMethodEnabled = isChecked, processing = state.processing + 1)
        val updateData = UspsUpdateData(method.id, isChecked)
        Single.fromCallable {
            CallExecutor.executeLazily(UspsUpdateAction(updateData, UspsUpdateRequestData(isChecked)))
            Unit
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UspsUpdateSuccessHandler(updateData)::invoke, UspsAddFailedHandler()::invoke)
    }
}
