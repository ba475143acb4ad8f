package com.alnorex.sense24.views.tickseekbar

/** What a TickSeekBar reports while the user drags its thumb. */
interface OnSeekChangeListener {
    /**
     * Called only when the rounded progress changes during a drag, never from setProgress.
     */
    fun onSeeking(seekParams: SeekParams?)
    fun onStartTrackingTouch(seekBar: TickSeekBar?)
    fun onStopTrackingTouch(seekBar: TickSeekBar?)
}
