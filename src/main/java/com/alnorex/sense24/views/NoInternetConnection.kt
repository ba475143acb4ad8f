/*
 * A banner layout, inflated the same way by every constructor, that slides in and out vertically
 * by its own height. showBanner animates from one height below to its laid-out position and marks
 * itself visible when the animation ends. hideBanner does the reverse and ends as GONE. Both
 * animations take 200 ms and keep their end position.
 */
package com.alnorex.sense24.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import com.alnorex.sense24.R

class NoInternetConnection : ConstraintLayout {

    constructor(context: Context) : super(context){
        inflate(context, R.layout.no_internet_connection,this)
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        inflate(context, R.layout.no_internet_connection,this)
    }


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        inflate(context, R.layout.no_internet_connection,this)
    }

    fun showBanner(){

        // Height is read at call time. With a height of 48 px the banner starts 48 px lower and
        // rises to 0, while a height of 0 gives no visible movement.
        val animation=TranslateAnimation(0f,0f,height.toFloat(),0f)
        animation.duration=200
        animation.fillAfter=true
        animation.setAnimationListener(object :Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(finishedAnimation: Animation?) {

                visibility=View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })
        startAnimation(animation)

    }
    fun hideBanner(){
        val animation=TranslateAnimation(0f,0f,0f,height.toFloat())
        animation.setAnimationListener(object :Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(finishedAnimation: Animation?) {

                visibility=View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })
        animation.duration=200
        animation.fillAfter=true
        startAnimation(animation)

    }
}
