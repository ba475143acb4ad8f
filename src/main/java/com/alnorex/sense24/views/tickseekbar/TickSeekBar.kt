/*
 * Draws a track with eleven tick dots and a round thumb, and turns touches into a float progress
 * from 0 to 100. A touch maps the finger's x onto the span between startX and endX, and seekTo
 * stores the clamped value through setProgress, which redraws. onSeeking fires only when the
 * rounded progress changes. A drag reports onStartTrackingTouch on down, then on up or cancel
 * seeks once more before onStopTrackingTouch.
 */
package com.alnorex.sense24.views.tickseekbar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.alnorex.sense24.R
import kotlin.math.roundToInt

/**
 * A percentage seek bar (0..100) with a tick every 10: the user drags the thumb, and the listener
 * hears the start, each move and the release of the drag.
 */
open class TickSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var value = 0f
    private var listener: OnSeekChangeListener? = null
    private val density = resources.displayMetrics.density
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY; strokeWidth = 4 * density }
    private val done = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.colorAccent); strokeWidth = 4 * density
    }
    private val thumbRadius = 10 * density

    /**
     * Rounded to the nearest whole percent, so 42.6 reads as 43; seekTo compares this rounded
     * value, not the float.
     */
    val progress: Int get() = value.roundToInt()

    fun setProgress(progress: Float) {
        // Out-of-range input is clamped, so a finger left of the track gives 0 and one right of it
        // gives 100.
        value = progress.coerceIn(0f, 100f)
        invalidate()
    }

    fun setOnSeekChangeListener(listener: OnSeekChangeListener) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height asks for one and a half thumb diameters plus vertical padding; the width
        // takes what the parent offers.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize((3 * thumbRadius).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    /**
     * The thumb's centre stays one radius inside the padding at each end, so it is not clipped at
     * 0 or 100.
     */
    private val startX get() = paddingLeft + thumbRadius
    private val endX get() = width - paddingRight - thumbRadius

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        val x = startX + (endX - startX) * value / 100f
        canvas.drawLine(startX, y, endX, y, track)
        canvas.drawLine(startX, y, x, y, done)
        // Tick i sits i tenths along the span and is drawn as done once value reaches i*10; at
        // value 35, ticks 0 to 3 are filled.
        for (i in 0..10) canvas.drawCircle(startX + (endX - startX) * i / 10f, y, density * 2, if (i * 10 <= value) done else track)
        canvas.drawCircle(x, y, thumbRadius, done)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Stops a scrolling parent from taking over the gesture once the drag has started.
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTrackingTouch(this)
                seekTo(event.x)
            }
            MotionEvent.ACTION_MOVE -> seekTo(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                seekTo(event.x)
                listener?.onStopTrackingTouch(this)
            }
        }
        return true
    }

    private fun seekTo(x: Float) {
        // Before layout, or when padding leaves no room, the span is zero or negative and the
        // division below would give infinity or NaN, so the touch is ignored.
        if (endX <= startX) return
        val before = progress
        setProgress((x - startX) / (endX - startX) * 100f)
        if (progress != before) listener?.onSeeking(SeekParams(this, progress, true))
    }
}
