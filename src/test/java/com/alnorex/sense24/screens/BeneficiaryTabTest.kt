package com.alnorex.sense24.screens

import com.alnorex.sense24.JobTest
import com.alnorex.sense24.frags.BeneficiaryFragment
import com.alnorex.sense24.models.Beneficiary
import com.alnorex.sense24.screens.beneficiary.BENEFICIARY_DATA
import com.alnorex.sense24.screens.beneficiary.BeneficiaryActivityNew
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.alnorex.sense24.providers.ApiProvider
import org.robolectric.Shadows.shadowOf

/** Tab 0 of the main screen (J13): filter, search and open a beneficiary, against the local backend. */
@RunWith(RobolectricTestRunner::class)
class BeneficiaryTabTest : JobTest() {
    @Before
    fun start() = signIn()

    @Test
    fun filterSearchAndOpenABeneficiary() {
        // What the login's download pack leaves: the master lists in the offline store (the tab's
        // filters read them from there) and the pack marked done, so the main screen opens at once.
        var stored = 0
        ApiProvider.getConstituencies(app, true) { _, _ -> stored++ }
        ApiProvider.getBlocks(app, true) { _, _ -> stored++ }
        ApiProvider.getGPUs(app, true) { _, _ -> stored++ }
        // One callback per master list, so three means all three are stored.
        until { stored == 3 }
        packDone()
        val main = main()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<BeneficiaryFragment>().single()
        val b = tab.binding
        // Waits until the constituency filter has its three entries.
        until { (b.constituencySpinner.adapter?.count ?: 0) == 3 }

        b.actionSearch.performClick()
        idle()
        // Searching with no filter selected only toasts.
        assertEquals("Please use the options to select", lastToast())

        b.constituencySpinner.setSelection(1) // Gangtok
        until { b.benCount.text == "Total Beneficiary Count - 2" }
        b.searchField.setText("dawa")
        // Laid out, so the holder for position 0 exists and can be tapped.
        val list = laidOut(b.benRecyclerview)
        assertEquals(1, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(BeneficiaryActivityNew::class.java.name, opened.component?.className)
        // The tapped beneficiary goes to its screen as a string extra.
        assertEquals(102, Beneficiary.fromString(opened.getStringExtra(BENEFICIARY_DATA)).BeneficiaryId)
    }
}
