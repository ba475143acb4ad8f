package com.alnorex.sense24.libraries.numberprogressbar

import android.content.Context
import android.util.AttributeSet

/** The app's name for the served NumberProgressBar. */
class NumberProgressBar(context: Context, attrs: AttributeSet?) :
    com.daimajia.numberprogressbar.NumberProgressBar(context, attrs)
