package com.alnorex.sense24.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

/**
 * Spinner that also reports choosing the item already selected, so picking the same entry again
 * reruns the listener (a plain Spinner stays silent then).
 */
class SelectSpinner(context: Context, attrs: AttributeSet?) : AppCompatSpinner(context, attrs) {

    override fun setSelection(position: Int) {
        // This must be read before super.setSelection changes selectedItemPosition.
        val same = position == selectedItemPosition
        super.setSelection(position)
        // For the same index super fires no callback, so the listener is called directly.
        if (same) onItemSelectedListener?.onItemSelected(this, selectedView, position, selectedItemId)
    }
}
