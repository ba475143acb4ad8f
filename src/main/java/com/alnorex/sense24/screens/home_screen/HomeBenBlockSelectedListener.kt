/*
 * Records the block at the chosen spinner position from the host's block list, with the
 * placeholder at position 0, then asks the host to reload beneficiaries.
 */
package com.alnorex.sense24.screens.home_screen

import android.view.View
import android.widget.AdapterView

class HomeBenBlockSelectedListener(private val activity: BenFilterHost) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int ,id:Long) {
        activity.selectedBlock = activity.blocksArrList[position]
        activity._updateBenRecycler()
    }
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
