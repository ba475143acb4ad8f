/*
 * Keeps a checked flag that feeds the drawable state and is saved with the view. setChecked
 * refreshes the drawable state only when the flag actually changes. onCreateDrawableState adds
 * state_checked while the view is checked. The flag travels in a CheckedSavedState wrapped around
 * the superclass state and is applied after that state is restored.
 */
package com.quabevex.turtlebody.mediapicker.widget

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import com.quabevex.turtlebody.mediapicker.widget.inner.CheckedSavedState

/**
 * An image view that can be checked: its drawables see state_checked, and the flag survives a
 * state save and restore.
 */
class ImageViewCheckable(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs), Checkable {
    private var checked = false

    override fun isChecked() = checked

    override fun setChecked(checked: Boolean) {
        if (this.checked == checked) return
        this.checked = checked
        refreshDrawableState()
    }

    override fun toggle() = setChecked(!checked)

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // The extra slot makes room for state_checked, so mergeDrawableStates has space to add it.
        val state = super.onCreateDrawableState(extraSpace + 1)
        if (checked) mergeDrawableStates(state, intArrayOf(android.R.attr.state_checked))
        return state
    }

    override fun onSaveInstanceState(): Parcelable =
        CheckedSavedState(super.onSaveInstanceState()!!).also { it.mIsChecked = checked }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is CheckedSavedState) return super.onRestoreInstanceState(state)
        super.onRestoreInstanceState(state.superState)
        setChecked(state.mIsChecked)
    }
}
