/*
 * An abstract FrameLayout base that sends text, enabled state, cursor, input type and color to an
 * inner TextInputEditText. Subclasses must assign editTextField before any of these methods run;
 * the shown subclasses do so during construction, after inflating. Text changes and editor actions
 * are available as RxJava observables or as listener setters. State is saved by wrapping the
 * superclass state with ViewHierarchyState and freezing this view alone.
 */
package com.ecwid.android.uikit.widgets.editwidgets

import actions.EditorAction
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.KeyEvent
import android.widget.FrameLayout
import com.google.android.material.textfield.TextInputEditText
import app.core2.ViewHierarchyState
import app.di10.AppResources
import io.reactivex.rxjava3.core.Observable
import keyboard.KeyboardUtils
import rxwidget.EditorActionObservable
import app.ui.rx.TextViewTextObservable
import search.FocusGainListener
import search.requestFocusAndShow
import search.setEditorActionListener

abstract class EditWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Reading it before a subclass assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var editTextField: TextInputEditText

    fun hideKeyboard() {
        editTextField.requestFocusAndShow()
        KeyboardUtils.hide(this)
    }

    fun getText(): String = editTextField.text.toString()

    open fun setText(text: String?) {
        // A null value clears the field.
        editTextField.setText(text.orEmpty())
    }

    /**
     * Reports the inner field's state rather than the container's own flag.
     */
    override fun isEnabled(): Boolean {
        return editTextField.isEnabled
    }

    fun setCursorVisible(visible: Boolean) {
        editTextField.isCursorVisible = visible
    }

    /**
     * Only the inner field changes, because super.setEnabled is not called.
     */
    override fun setEnabled(enabled: Boolean) {
        editTextField.isEnabled = enabled
    }

    fun setInputType(inputType: Int) {
        editTextField.inputType = inputType
    }

    fun setTextColor(color: Int) {
        // color is a resource id, resolved through the application context, not an ARGB value.
        editTextField.setTextColor(AppResources.context.getColor(color))
    }

    public override fun onSaveInstanceState(): Parcelable {
        return ViewHierarchyState.saveHierarchy(this, super.onSaveInstanceState())
    }

    public override fun onRestoreInstanceState(ss: Parcelable) {
        super.onRestoreInstanceState(ViewHierarchyState.restoreHierarchy(this, ss))
    }

    /**
     * Freezing this view alone keeps children from saving under ids that every instance shares.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    /**
     * Turns each emitted CharSequence into a String.
     */
    fun getTextChangeObservable(): Observable<String> =
        TextViewTextObservable(editTextField)
            .map { it.toString() }

    /**
     * Emits the action ids that EditorAction.defaultPredicate accepts.
     */
    fun getEditorActionsObservable(): Observable<Int> =
        EditorActionObservable(editTextField, EditorAction.defaultPredicate)

    fun setFocusGainListener(onFocusGain: () -> Unit) {
        // Replaces any focus change listener already on the field.
        editTextField.onFocusChangeListener = FocusGainListener(onFocusGain, editTextField, null)
    }

    fun setOnEditorActionListener(onEditorAction: (Int, KeyEvent?) -> Unit) {
        editTextField.setEditorActionListener(onEditorAction)
    }
}
