/*
 * Builds a confirmation dialog with two date buttons and an optional comment field, and reports
 * the chosen begin and end times in milliseconds plus the comment when Confirm is tapped. The
 * builder is configured and turned into a single Dialog in init, so builder calls made later do
 * not change that dialog. showDialog shows the dialog and wires the buttons to the calendar
 * screen, and each pick updates the fields and the button labels through refreshTxt. Cancel and
 * Confirm both close the dialog, while outside taps and back do not.
 */
package com.alnorex.sense24.views

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.blankj.utilcode.util.TimeUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.alnorex.sense24.R
import com.alnorex.sense24.screens.ProgressActivity
import java.util.Date

class MultipleDateChooserDialog(
    context: Context,
    title: String = "Alert",
    subtitle: String = "Please choose two dates",
    val onBeginEndDateSelectedCallback: (Long, Long,String) -> Unit
) : MaterialAlertDialogBuilder(context) {

    /**
     * Both dates start at construction time, so Confirm without any picks reports the same instant
     * twice; comment stays empty unless the user types.
     */
    private var beginDate: Long
    private var endDate: Long
    private var comment : String
    private var selectBeginDateMaterialBtn: MaterialButton? = null
    private var selectEndDateMaterialBtn: MaterialButton? = null
    private lateinit var dialog: Dialog

    init {
        beginDate=System.currentTimeMillis()
        endDate=System.currentTimeMillis()
        comment=""
        // The callback reads the fields only when tapped, so it sees the latest picks rather than
        // the values held at construction.
        setPositiveButton("Confirm") { dialogInterface, _ ->
            onBeginEndDateSelectedCallback(beginDate, endDate,comment)
            dialogInterface.dismiss()
        }
        setNegativeButton("Cancel") { dialogInterface, _ ->
            dialogInterface.dismiss()
        }
        setCancelable(false)
        setTitle(title)
        setMessage(subtitle)
        setIcon(R.drawable.sgaysense)
        setView(R.layout.model_choose_two_dates)
        dialog = create()
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val layoutParams = dialog.window?.attributes
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
    }
    /**
     * Hides the comment container; if this runs before showDialog, isCommentVisible returns false
     * there and no text watcher is attached.
     */
    fun hideCommentField(){
        dialog.findViewById<TextInputLayout>(R.id.commentContainer).visibility=View.GONE
    }
    private fun isCommentVisible():Boolean{
        return dialog.findViewById<TextInputLayout>(R.id.commentContainer).visibility==View.VISIBLE
    }

    fun showDialog(){
        dialog.show()
        dialog.findViewById<MaterialButton>(R.id.beginDate).apply {
            // Labels use the two-digit day/month/year pattern, formatted from the stored
            // millisecond values.
            this.text=TimeUtils.date2String(Date(beginDate),"dd/MM/yy")
            setOnClickListener {
                ProgressActivity.launchCalendar(
                    context){date->
                    beginDate=date.time
                    refreshTxt()
                }

            }
        }

        dialog.findViewById<MaterialButton>(R.id.endDate).apply {
            text=TimeUtils.date2String(Date(endDate),"dd/MM/yy")
            setOnClickListener {
                // The end picker also receives the current beginDate; each pick replaces endDate
                // and redraws both labels.
                ProgressActivity.launchCalendar(
                    context,
                    beginDate){date->
                    endDate=date.time
                    refreshTxt()
                }
            }
        }
        if(isCommentVisible()){
            dialog.findViewById<TextInputEditText>(R.id.commentText).addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Copies the whole text on every change, so comment always holds the field's
                // current content.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    comment=s.toString()
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
            dialog.findViewById<TextInputEditText>(R.id.commentText).requestFocus()
        }
    }
     /**
      * Redraws both labels from the fields, so it must run after either date changes.
      */
     private fun refreshTxt() {
        dialog.findViewById<MaterialButton>(R.id.endDate).text= TimeUtils.date2String(Date(endDate),"dd/MM/yy")
        dialog.findViewById<MaterialButton>(R.id.beginDate).text= TimeUtils.date2String(Date(beginDate),"dd/MM/yy")
    }

    companion object{

    }
}
