/*
 * Makes a text field act as a dropdown over a list of titled items. setMenuItems stores the list
 * and selects the default index, setSelected writes the chosen title into the field, and
 * onItemSelected also notifies selectionListener. The child views do not save their own state.
 * Instead, the widget saves its text, hint, items and selected index in SavedState and replays
 * them on restore.
 */
package com.ecwid.android.impl.common.ui.comparison

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import injection.KoinInjection
import kotlinx.parcelize.Parcelize
import app.transition2.ResourceResolver
import styling.applyStyle
import app.resources.ColorResources
import app.resources.IdResources
import app.resources.LayoutResources

class ReportDetailsCompareDropdownWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, 0) {

    /**
     * Resolves colour resource ids to colours; it is injected on first use.
     */
    private val resources: ResourceResolver by KoinInjection.injectLazy(ResourceResolver::class.java)

    private val textInputLayout: TextInputLayout
    private val textEdit: TextInputEditText

    /**
     * -1 means nothing has been selected yet. setSelected stores any index, but only an index
     * within the list changes the text.
     */
    private var selectedPosition = -1

    @JvmField
    internal var menuItems: List<ReportsDropdownItem>? = null

    var selectionListener: ((Int) -> Unit)? = null

    init {
        inflate(context, LayoutResources.v_spinner_widget, this)
        textInputLayout = findViewById(IdResources.spinner_text_input_layout)
        textEdit = findViewById(IdResources.spinner_text_edit_text)
        // With saving off on the children, the field's text and hint come back only through this
        // widget's SavedState.
        textInputLayout.isSaveEnabled = false
        textInputLayout.isHintAnimationEnabled = false
        textEdit.isSaveEnabled = false
        textEdit.applyStyle(context, true)
        (context as? AppCompatActivity)?.supportFragmentManager?.let {
            val listener = ReportDetailsCompareOpenClickListener(this, it)
            textEdit.setOnClickListener(listener)
        }
    }

    val text: String
        get() = textEdit.text.toString()

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            // Text and hint are restored first; setSelected then overwrites the text when the
            // saved index is in range.
            setText(state.text)
            textInputLayout.hint = state.hint
            menuItems = state.items
            setSelected(state.selectedPosition)
            super.onRestoreInstanceState(state.superState)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        // A null hint is saved as an empty string.
        val hint = textInputLayout.hint?.toString().orEmpty()
        return SavedState(
            super.onSaveInstanceState(),
            text,
            hint,
            menuItems.orEmpty(),
            selectedPosition
        )
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // A disabled field uses the secondary label colour. applyStyle then receives the same
        // enabled flag.
        val colorRes = if (enabled) {
            ColorResources.u2_label_primary
        } else {
            ColorResources.u2_label_secondary
        }
        val color = resources.getColor(colorRes)
        textEdit.isEnabled = enabled
        textEdit.setTextColor(color)
        textEdit.applyStyle(context, enabled)
    }

    fun setMenuItems(items: List<ReportsDropdownItem>) {
        menuItems = items
        // A new list always resets the selection to index 0. With an empty list, selectedPosition
        // becomes 0 but the text is left unchanged.
        setSelected(defaultPosition)
    }

    fun setSelected(selectedItemPosition: Int) {
        // With no list set, this returns before storing the index, so selectedPosition keeps its
        // old value.
        val adapter = menuItems ?: return
        selectedPosition = selectedItemPosition
        if (selectedItemPosition in adapter.indices) {
            setText(adapter[selectedItemPosition].title)
            setTextColor(ColorResources.u2_label_primary)
        }
    }

    // Selection callback handed to ReportDetailsCompareItemsFragment.
    fun onItemSelected(position: Int) {
        setSelected(position)
        selectionListener?.invoke(position)
    }

    fun setText(text: String?) {
        textEdit.setText(text)
    }

    /**
     * color is a colour resource id, not a colour value; it is resolved through resources.
     */
    fun setTextColor(color: Int) {
        textEdit.setTextColor(resources.getColor(color))
    }

    @Parcelize
    data class ReportsDropdownItem(
        val title: String,
        val description: String,
    ) : Parcelable

    /**
     * superSt is passed to BaseSavedState, and onRestoreInstanceState hands it back to the
     * superclass as superState.
     */
    @Parcelize
    data class SavedState(
        val superSt: Parcelable?,
        val text: String,
        val hint: String,
        val items: List<ReportsDropdownItem>,
        val selectedPosition: Int
    ) : BaseSavedState(superSt)

    companion object {
        const val defaultPosition = 0
    }
}
