/*
 * Overrides the material text field's hint getter. On devices whose manufacturer matches the
 * vendor constant and that run below Android P, it reads the hint by reflection from TextView's
 * own private field. If that reflection fails, or on any other device, it uses the inherited
 * getter.
 */
package com.ecwid.android.uikit.widgets.editwidgets

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.TextView
import java.lang.reflect.Field
import java.util.Locale

class TextInputEditText(context: Context, attrs: AttributeSet?) :
    com.google.android.material.textfield.TextInputEditText(context, attrs) {

    override fun getHint(): CharSequence? {
        // The manufacturer string is upper-cased with the default locale before the substring
        // check, so the match ignores its letter case.
        return if (Build.MANUFACTURER.uppercase(Locale.getDefault()).contains(MEIZU_VENDOR_STRING) &&
            Build.VERSION.SDK_INT < Build.VERSION_CODES.P
        ) {
            // On Meizu devices below Android P the hint is read from TextView's own field
            try {
                readHintField()
            } catch (e: NoSuchFieldException) {
                super.getHint()
            } catch (e: IllegalAccessException) {
                super.getHint()
            }
        } else {
            super.getHint()
        }
    }

    @Throws(NoSuchFieldException::class, IllegalAccessException::class)
    private fun readHintField(): CharSequence? {
        // getDeclaredField on TextView's class finds the field declared on the base class, not on
        // this subclass; isAccessible lifts the private check before the read.
        val field: Field = TextView::class.java.getDeclaredField("mHint")
        field.isAccessible = true
        val hint = field[this]
        // A null or non-text stored value yields null.
        return if (hint is CharSequence) {
            hint as CharSequence
        } else {
            null
        }
    }

    private companion object {
        private const val MEIZU_VENDOR_STRING = "MEIZU"
    }
}
