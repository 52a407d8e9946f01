/*
 * Shows the platform date picker for reports, opened on the "date" argument and bounded by the
 * optional "min_date" and "max_date" arguments. Dialog picks go to DatePickerDateSetListener.
 * Dates posted to the activity-scoped ReportsViewModel's selectedDate reach dateListener. onStart
 * adds a neutral button wired to DatePickerCloseClickListener. Arguments must be set before the
 * dialog is created.
 */
package com.ecwid.android.general.dates

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.cardwidget.LongClickListener
import app.reports6.DatePickerCloseClickListener
import app.reports6.DatePickerDateSetListener
import app.reports6.ReportsViewModel
import java.util.Calendar
import java.util.Date

class ReportsDatePickerDialogFragment : DialogFragment() {

    // Shared with the hosting activity; null while the fragment is not attached
    val viewModel: ReportsViewModel? by lazy {
        activity?.let { ViewModelProvider(it).get(ReportsViewModel::class.java) }
    }

    /**
     * While null, observed dates are dropped.
     */
    var dateListener: DateSelectionListener? = null

    var dateSource: LongClickListener? = null
    interface DateSelectionListener {
        fun onDateSelected(date: Date)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val viewModel = viewModel

        // Registered with the fragment as lifecycle owner, so it stops with the fragment. Null
        // dates are skipped; the rest go to dateListener.
        viewModel?.selectedDate?.observe(this, { date ->
            date?.also { dateListener?.onDateSelected(date) }
        })

        // A missing "date" falls back to now; for example, 0 opens on 1 January 1970 in UTC.
        val date = requireArguments().getLong("date", System.currentTimeMillis())
        val calendar = Calendar.getInstance().apply { timeInMillis = date }

        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so no adjustment is needed.
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            DatePickerDateSetListener(this),
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        // -1 marks an absent bound and keeps the picker's default limit.
        val minDate = requireArguments().getLong("min_date", -1)
        val maxDate = requireArguments().getLong("max_date", -1)

        if (minDate != -1L) datePickerDialog.datePicker.minDate = minDate
        if (maxDate != -1L) datePickerDialog.datePicker.maxDate = maxDate

        return datePickerDialog
    }

    override fun onStart() {
        super.onStart()

        // Buttons only exist once the dialog is shown, which is why this runs in onStart.
        val datePickerDialog = dialog as DatePickerDialog? ?: return

        val neutralButtonTextId = requireArguments().getInt("neutral_text_id", -1)

        val neutralButton = datePickerDialog.getButton(DialogInterface.BUTTON_NEUTRAL)

        if (neutralButtonTextId != -1 && neutralButton != null) {
            neutralButton.apply {
                setText(neutralButtonTextId)
                visibility = View.VISIBLE

                setOnClickListener(DatePickerCloseClickListener(this@ReportsDatePickerDialogFragment))
            }
        }
    }
}
