/*
 * A tick seek bar that asks for confirmation each time the user releases the thumb. Tapping Yes
 * passes the current progress to onTrackFinished, and No closes the prompt without calling it. The
 * listener is installed once in init and reuses one shared dialog builder.
 */
package com.alnorex.sense24.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.alnorex.sense24.views.tickseekbar.OnSeekChangeListener
import com.alnorex.sense24.views.tickseekbar.SeekParams
import com.alnorex.sense24.views.tickseekbar.TickSeekBar

class DraggableProgressView : TickSeekBar {

    constructor(context: Context) : super(context)


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Receives the progress after a confirmed release; the default does nothing, so callers assign
     * it to react.
     */
    var onTrackFinished: (Int) -> Unit = {}

    val dialog = MaterialAlertDialogBuilder(context).apply {
        setNegativeButton("NO") { dialog, _ ->
            dialog.dismiss()
        }
        setMessage("This will update the beneficiary, Are you sure ?")
        setTitle("Confirm the update")
    }

    init {


        this.setOnSeekChangeListener(object : OnSeekChangeListener{
            override fun onSeeking(seekParams: SeekParams?) {

            }

            override fun onStartTrackingTouch(seekBar: TickSeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: TickSeekBar?) {
                // The Yes handler is set again on every release and each show() builds a new
                // dialog from the builder; a null seekBar reports progress 0.
                dialog.setPositiveButton("Yes") { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    onTrackFinished(seekBar?.progress ?: 0)
                }
                dialog.show()
            }

        })
    }
}
