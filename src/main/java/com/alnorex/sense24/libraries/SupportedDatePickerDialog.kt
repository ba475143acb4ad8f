package com.alnorex.sense24.libraries

import android.app.DatePickerDialog
import android.content.Context
import android.widget.DatePicker

/** A DatePickerDialog that reports the picked date through its own listener type. */
class SupportedDatePickerDialog(
    context: Context,
    listener: OnDateSetListener,
    year: Int,
    month: Int,
    dayOfMonth: Int
) : DatePickerDialog(context, { view, y, m, d -> listener.onDateSet(view, y, m, d) }, year, month, dayOfMonth) {

    // Receives the date exactly as DatePickerDialog reports it, with month zero-based, so January
    // is 0.
    interface OnDateSetListener {
        fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int)
    }
}
