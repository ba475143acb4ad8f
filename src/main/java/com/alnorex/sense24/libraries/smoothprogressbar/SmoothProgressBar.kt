package com.alnorex.sense24.libraries.smoothprogressbar

import android.content.Context
import android.util.AttributeSet

/** The app's name for the served SmoothProgressBar. */
class SmoothProgressBar(context: Context, attrs: AttributeSet?) :
    fr.castorflex.android.smoothprogressbar.SmoothProgressBar(context, attrs)
