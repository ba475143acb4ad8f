/*
 * A non-cancellable, transparent loading dialog. showSpinner closes any visible instance, then
 * applies the layout and settings again and shows it, while dismissSpinner closes it only when it
 * is showing.
 */
package com.alnorex.sense24.views

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.alnorex.sense24.R

class SpinnerLoadingDialog(context: Context) : Dialog(context) {
    fun showSpinner(){
        if(isShowing){
            dismiss()
        }
        setContentView(R.layout.parent_lottie_loading)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        show()

    }
    fun dismissSpinner(){
        if(isShowing){
            dismiss()
        }
    }
}
