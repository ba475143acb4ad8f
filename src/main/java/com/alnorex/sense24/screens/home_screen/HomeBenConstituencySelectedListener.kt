/*
 * Stores the constituency at the picked spinner position, taken from the host's constituency list,
 * and immediately reruns the host's beneficiary query with that selection.
 */
package com.alnorex.sense24.screens.home_screen

import android.view.View
import android.widget.AdapterView

class HomeBenConstituencySelectedListener(private val activity: BenFilterHost) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int ,id:Long) {
        activity.selectedConstituency = activity.constituencyArrList[position]
        activity._updateBenRecycler()
    }
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
