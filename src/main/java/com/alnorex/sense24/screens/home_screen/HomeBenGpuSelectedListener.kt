/*
 * Sets the host's GPU selection from the spinner position by indexing the host's GPU list, then
 * reloads beneficiaries, and an empty selection leaves the previous GPU in place.
 */
package com.alnorex.sense24.screens.home_screen

import android.view.View
import android.widget.AdapterView

class HomeBenGpuSelectedListener(private val activity: BenFilterHost) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int ,id:Long) {
        activity.selectedGPU = activity.gpuArrList[position]
        activity._updateBenRecycler()
    }
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
