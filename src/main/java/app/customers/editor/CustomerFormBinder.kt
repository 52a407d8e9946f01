/*
 * Adds rows to a section view and keeps a Location in step with its edit fields. Edit rows pass
 * their text through an applyValue function into setLocation, which stores the result and fires
 * onLocationChanged only when it differs. Action rows carry a token tag and run a click callback.
 * The view and picker properties are mutable slots for callers to fill.
 */
package app.customers.editor

import android.widget.LinearLayout
import androidx.annotation.StringRes
import app.address.format.AddressFormatter.AddressToken
import app.transition2.ResourceResolver
import com.ecwid.android.data.address.objects.Location
import com.ecwid.android.general.base.views.OneLineEditView
import com.ecwid.android.general.base.views.OneLineView
import com.ecwid.android.general.base.views.SectionWithLinearContentView

class CustomerFormBinder(
    internal val host: ResourceResolver,
    val section: SectionWithLinearContentView
) {

    var nameView: OneLineEditView? = null
    var emailView: OneLineEditView? = null
    var phoneView: OneLineEditView? = null
    var groupView: OneLineView? = null
    var shippingView: OneLineView? = null
    var notesView: OneLineEditView? = null

    /**
     * Starts empty, and only setLocation can change it, so every change goes through its equality
     * check.
     */
    var location: Location = Location.Factory.empty()
        private set
    var contactList: List<AddressToken> = emptyList()

    var onLocationChanged: ((Location) -> Unit)? = null
    var groupPicker: (() -> Unit)? = null
    var taxPicker: (() -> Unit)? = null

    fun addEditField(
        @StringRes titleRes: Int,
        token: AddressToken,
        applyValue: (Location, String?) -> Location
    ): OneLineEditView {
        val view = OneLineEditView(section.context)
        view.hint = host.getString(titleRes)
        view.tag = token
        // Each change applies the text to the location current at that moment, so edits from
        // different fields build on one another.
        view.onTextChangedListener = { text ->
            setLocation(applyValue(location, text))
        }
        section.addView(view, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ))
        return view
    }

    fun addActionRow(
        @StringRes titleRes: Int,
        token: AddressToken,
        dialogAction: () -> Unit
    ): OneLineView {
        val view = OneLineView(section.context)
        view.setTitleText(host.getString(titleRes), null)
        view.setForwardNavigationIconVisibility(true)
        view.tag = token
        // The dialogAction runs on every click.
        view.setOnClickListener(FunctionClickListener(dialogAction))
        section.addView(view, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ))
        return view
    }

    fun setLocation(value: Location) {
        // Equal values are skipped, so no listener call happens when a text change leaves the
        // Location the same.
        if (location != value) {
            location = value
            onLocationChanged?.invoke(value)
        }
    }
}
