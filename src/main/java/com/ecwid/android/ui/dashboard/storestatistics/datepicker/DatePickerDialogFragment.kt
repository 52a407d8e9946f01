/*
 * Wraps the platform DatePickerDialog in a DialogFragment configured only through arguments.
 * "date", "min_date" and "max_date" hold epoch milliseconds. A missing date opens on the current
 * time, and a missing bound leaves that side open. An optional "neutral_text_id" adds a visible
 * neutral button.
 */
package com.ecwid.android.ui.dashboard.storestatistics.datepicker

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.DialogFragment
import datepickers.DialogDateSetListener
import res.ColorIds
import app.shipping.ShippingDialogClickListener
import app.views.ViewUtils
import java.util.Calendar

class DatePickerDialogFragment : DialogFragment() {

    /**
     * The owner sets this after the fragment is created. Because it is not in the arguments, a
     * recreated instance starts without it.
     */
    @JvmField
    var dateListener: DateSetListener? = null

    fun interface DateSetListener {
        fun onDateSet(year: Int, month: Int, dayOfMonth: Int)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val date = requireArguments().getLong("date", System.currentTimeMillis())
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTimeInMillis(date)

        val dialog = DatePickerDialog(
            requireContext(),
            ColorIds.Theme_AppCompat_Light_Dialog,
            DialogDateSetListener(this),
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        // -1 marks a missing bound, so only bounds actually supplied are applied to the picker.
        val minDate = requireArguments().getLong("min_date", -1)
        val maxDate = requireArguments().getLong("max_date", -1)

        if (minDate != -1L) {
            dialog.datePicker.minDate = minDate
        }

        if (maxDate != -1L) {
            dialog.datePicker.maxDate = maxDate
        }

        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Buttons are looked up in onStart, after the dialog has been shown; a dialog of any other
        // type is left as it is.
        val dialog: DatePickerDialog = dialog as? DatePickerDialog ?: return
        val neutralButtonId = requireArguments().getInt("neutral_text_id", -1)
        val neutralButton: Button? = dialog.getButton(DialogInterface.BUTTON_NEUTRAL)

        // The button is changed only when a text ID was supplied and the dialog has a neutral
        // button; createDatePicker supplies no such ID.
        if (neutralButtonId != -1 && neutralButton != null) {
            neutralButton.setText(neutralButtonId)
            ViewUtils.setVisibility(View.VISIBLE, neutralButton)
            neutralButton.setOnClickListener(ShippingDialogClickListener(this, 1))
        }
    }
}
