package com.alnorex.sense24

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup

/** A dialog in the given theme whose window fills the screen. */
open class FullScreenDialogWithTheme(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    init {
        // The window is sized in init, so every instance of any theme fills the screen both ways.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
