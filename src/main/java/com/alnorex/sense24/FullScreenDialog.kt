package com.alnorex.sense24

import android.content.Context

/** A see-through dialog over the whole screen, for the loading view. */
class FullScreenDialog(context: Context) : FullScreenDialogWithTheme(context, R.style.FullScreenDialog)
