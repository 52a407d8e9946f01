/*
 * A self-contained passcode stage widget. It inflates its own layout, exposes the keyboard, the
 * dot indicator, the error hint and two text widgets, and hooks the keyboard's backspace and
 * number keys to listeners built on this view. It saves and restores its children's state itself.
 * The dispatch overrides stop the usual per-ID pass over the children. onSaveInstanceState instead
 * gathers every child's hierarchy state into a SparseArray held in SavedState, and
 * onRestoreInstanceState hands that array back. Every instance inflates the same layout, so its
 * children share IDs with those of other instances; a per-instance array keeps one instance's
 * child state from landing in another's.
 */
package com.ecwid.android.passcode.view

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.AbsSavedState
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.PassCodeSettingsBinding
import com.ecwid.android.general.base.views.TextWidget
import com.ecwid.android.passcode.view.components.PassCodeKeyboard
import com.ecwid.android.passcode.view.components.PassCodeView
import app.passcode2.DeleteDigitListener
import app.passcode2.KeyboardListener
import views.setVisible

/**
 * A passcode stage widget with a passcode indicator, a keyboard, a hint and info widgets.
 */
class ChangePassCodeView : ConstraintLayout {

    /**
     * Property initializers run before either constructor body, so the layout is already inflated
     * and attached to this view when initViews reads the binding.
     */
    val binding = PassCodeSettingsBinding.inflate(LayoutInflater.from(context), this)

    lateinit var keyboard: PassCodeKeyboard
    lateinit var passCodeView: PassCodeView
    lateinit var hintView: TextView
    lateinit var infoWidget: TextWidget
    lateinit var hintWidget: TextWidget

    /**
     * Both constructors call this. It is the only place the lateinit fields are set.
     */
    private fun initViews() {
        keyboard = binding.keyboard
        passCodeView = binding.passCodeView
        hintView = binding.errorMessage
        infoWidget = binding.viewPasscodeSettingsTextWidgetInfo
        hintWidget = binding.viewPasscodeSettingsTextWidgetHint
        keyboard.setBackspaceClickListener(DeleteDigitListener(this))
        keyboard.setNumKeyClickListener(KeyboardListener(this))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initViews()
    }

    /**
     * Only this view is thawed here; its children are restored from SavedState in
     * onRestoreInstanceState.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
        dispatchThawSelfOnly(container)
    }

    /**
     * Only this view is frozen; the children are saved into its own SavedState, not into the
     * shared container by ID.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) {
        dispatchFreezeSelfOnly(container)
    }

    override fun onSaveInstanceState(): Parcelable? {
        // When the superclass returns null, an empty base state is wrapped, so SavedState always
        // has a parent state. With three children, all three write their entries into the one
        // array.
        val state = SavedState(super.onSaveInstanceState() ?: View.BaseSavedState(AbsSavedState.EMPTY_STATE))
        state.childrenStates = SparseArray()
        for (i in 0 until childCount) {
            getChildAt(i).saveHierarchyState(state.childrenStates)
        }
        return state
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any other state type is ignored, and the children keep their current state.
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState);
            for (i in 0 until childCount) {
                getChildAt(i).restoreHierarchyState(state.childrenStates);
            }
        }
    }

    /**
     * Shows or hides both text widgets together. ChangePassCodeFragment passes true only for the
     * ENTER_NEW stage when the purpose is TURN_ON_PASS or TURN_ON_FINGERPRINT_AND_PASS.
     */
    fun setInfoVisible(visible: Boolean) {
        infoWidget.setVisible(visible)
        hintWidget.setVisible(visible)
    }

    /**
     * The listener goes to the indicator's end callback and receives the indicator and the entered
     * string.
     */
    fun setInputDoneListener(listener: (PassCodeView, String) -> Unit) {
        passCodeView.setOnEndListener(listener)
    }

    class SavedState : BaseSavedState {

        var childrenStates: SparseArray<Parcelable>? = null

        constructor(superState: Parcelable?) : super(superState)

        /**
         * The loader is used to read the array's Parcelable values; the one-argument creator
         * passes null.
         */
        private constructor(parcel: Parcel, loader: ClassLoader?) : super(parcel) {
            childrenStates = parcel.readSparseArray(loader)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeSparseArray(childrenStates)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> = object : Parcelable.ClassLoaderCreator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel, null)
                }

                override fun createFromParcel(parcel: Parcel, loader: ClassLoader?): SavedState {
                    return SavedState(parcel, loader)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
