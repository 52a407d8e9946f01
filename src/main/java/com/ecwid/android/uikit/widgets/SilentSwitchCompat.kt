/*
 * Extends the AppCompat switch so code can change its checked state without notifying the
 * checked-change listener. It keeps its own copy of the last registered listener, so
 * setCheckedSilently can detach it from the superclass, change the state and attach it again.
 * Click listeners from callers are wrapped, and the two-argument constructor uses the switch style
 * theme attribute as its default.
 */
package com.ecwid.android.uikit.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import res.attrs.AttrIds
import app.ui.drawables.SilentSwitchClickListener
import app.ui.drawables.WrappedClickListener

/**
 * Специальная версия [SwitchCompat] с поддержкой метода [setCheckedSilently].
 */
class SilentSwitchCompat : SwitchCompat {
    /**
     * Mirror of the listener held by the superclass, kept in step by the
     * setOnCheckedChangeListener override below.
     */
    private var checkedChangeListener: OnCheckedChangeListener? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, AttrIds.switchStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        super.setOnClickListener(SilentSwitchClickListener(this))
    }

    /**
     * Метод позволяет установить значение чекбокса без вызова [OnCheckedChangeListener].
     */
    fun setCheckedSilently(checked: Boolean) {
        // Returns early when the state already matches, so the listener is not detached for
        // nothing.
        if (this.isChecked == checked) return

        super.setOnCheckedChangeListener(null)
        this.isChecked = checked
        super.setOnCheckedChangeListener(checkedChangeListener)
    }

    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        super.setOnCheckedChangeListener(listener)
        this.checkedChangeListener = listener
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(WrappedClickListener(l, this))
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
