package com.alnorex.sense24.views.tickseekbar

/** One step of a drag: the bar, its progress (0..100) and whether the user moved it. */
class SeekParams(val seekBar: TickSeekBar, val progress: Int, val fromUser: Boolean)
