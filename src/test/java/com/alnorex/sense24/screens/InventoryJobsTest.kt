package com.alnorex.sense24.screens

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.alnorex.sense24.GMaterialFragmentBuilder
import com.alnorex.sense24.JobTest
import com.alnorex.sense24.R
import com.alnorex.sense24.databinding.ModelInventoryDetailItemBinding
import com.alnorex.sense24.databinding.ModelInventoryDispatchDetailBinding
import com.alnorex.sense24.databinding.ModelInventoryItemBinding
import com.alnorex.sense24.frags.InventoryDetailFragment
import com.alnorex.sense24.models.Beneficiary
import com.alnorex.sense24.models.InventoryItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Inventory (J44-J48): items, their requests by status, raise, withdraw and dispatch tracking, against the local backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class InventoryJobsTest : JobTest() {
    /**
     * Tab titles in the order the beneficiary's screen shows them. requestsByStatus lists its
     * counts in this order.
     */
    private val tabs = listOf("Approved", "Rejected", "Dispatched", "Submitted", "Withdrawn")

    @Before
    fun start() = signIn()

    /** The inventory as a beneficiary's screen opens it. */
    private fun inventory(benId: Int) = inventory(Intent(app, InventoryActivity::class.java)
        .putExtra("BENEFICIARY_DATA", Beneficiary().apply { BeneficiaryId = benId }.toString()))

    private fun inventory(intent: Intent): InventoryActivity =
        Robolectric.buildActivity(InventoryActivity::class.java, intent).setup().get().also { inv -> until { inv.adapter!!.itemCount == 4 } }

    private fun items(inv: InventoryActivity) = rows<ModelInventoryItemBinding>(inv.binding.recycler)

    /** A tap on the item's row opens its requests. */
    private fun InventoryActivity.open(item: String): InventoryDetailFragment {
        items(this).first { it.name.text == item }.root.performClick()
        // Tabs appear only once the item's requests have loaded.
        until { supportFragmentManager.find<InventoryDetailFragment>()?.binding?.tabLayout?.tabCount ?: 0 > 0 }
        // The element type comes from the return type.
        return supportFragmentManager.find()!!
    }

    /** The rows of the tab with this title, once it is selected and shown. */
    private fun InventoryDetailFragment.tab(title: String): List<ModelInventoryDetailItemBinding> {
        (0 until binding.tabLayout.tabCount).map { binding.tabLayout.getTabAt(it)!! }.first { it.text == title }.select()
        idle()
        // The pager keeps neighbouring pages alive. This picks the resumed page whose class name
        // matches the title.
        val page = childFragmentManager.fragments.lastOrNull { it.isResumed && it.javaClass.simpleName == "Status${title}InventoryDetailFragment" } as Fragment
        return rows(page.requireView().findViewById(R.id.recycler))
    }

    /** The action makes the item's requests load again into fresh tabs. */
    private fun InventoryDetailFragment.reloadsAfter(action: () -> Unit) {
        val pages = binding.viewPager.adapter
        action()
        // Compares by identity: a reload replaces the pager's adapter.
        until { binding.viewPager.adapter !== pages }
    }

    private fun InventoryDetailFragment.tabTitles() = (0 until binding.tabLayout.tabCount).map { binding.tabLayout.getTabAt(it)!!.text.toString() }

    /** The dialog added over the screen under this tag, its view's inputs filled in order. */
    private fun InventoryActivity.dialog(tag: String, vararg inputs: Pair<Int, String>): GMaterialFragmentBuilder {
        idle()
        // The cast throws if no fragment has this tag.
        val dialog = supportFragmentManager.findFragmentByTag(tag) as GMaterialFragmentBuilder
        inputs.forEach { (id, text) -> dialog.requireView().findViewById<EditText>(id).setText(text) }
        return dialog
    }

    /** J44: My inventory from the bottom nav (own stock, two tabs, no raising) and a beneficiary's from its screen (five tabs). */
    @Test
    fun inventoryFromBothStarts() {
        packDone()
        val main = main()
        main.binding.bottomNav.selectedItemId = R.id.myInventory
        val mine = inventory(shadowOf(main).nextStartedActivity)
        assertEquals(listOf("Cement" to "0.0/60.0", "CGI sheet" to "0.0/24.0", "TMT rod 8 mm" to "0.0/300.0", "Water tank" to "0.0/1.0"),
            items(mine).map { it.name.text.toString() to it.pendingApprovalCount.text.toString() })
        val own = mine.open("Cement")
        assertEquals(listOf("Approved", "Submitted"), own.tabTitles())
        assertEquals(View.GONE, own.binding.addSiteBtn.visibility)

        val ben = openBeneficiary(101)
        ben.binding_ben_actions.inventoryBtn.performClick()
        val pemas = inventory(shadowOf(ben).nextStartedActivity)
        assertEquals("20.0/60.0", items(pemas).first { it.name.text == "Cement" }.pendingApprovalCount.text)
        val cement = pemas.open("Cement")
        assertEquals(tabs, cement.tabTitles())
        assertEquals(View.VISIBLE, cement.binding.addSiteBtn.visibility)
    }

    /** J45: each status tab lists that status's requests: Pema's cement was dispatched. */
    @Test
    fun requestsByStatus() {
        val cement = inventory(101).open("Cement")
        assertEquals(listOf(0, 0, 1, 0, 0), tabs.map { cement.tab(it).size })
        val row = cement.tab("Dispatched").single()
        assertEquals(listOf("Singtam store", "20.0 bag", "20.0", "Sent in two lots"),
            listOf(row.storeName, row.quantity, row.dispatchedQty, row.statusComment).map { it.text.toString() })
    }

    /** J46: a request without a comment is refused; with one it is raised and listed as submitted, not yet dispatched. */
    @Test
    fun raiseRequest() {
        val inv = inventory(101)
        val cement = inv.open("Cement")
        cement.binding.addSiteBtn.performClick()
        // A quantity alone, with no comment, is refused.
        inv.dialog("inventory-raise-request", R.id.QuantityText to "10").binding.positive.performClick()
        assertEquals("Please enter some comments", lastToast())
        // Only the comment is typed here. The refused dialog stays open with the quantity typed
        // earlier.
        cement.reloadsAfter { inv.dialog("inventory-raise-request", R.id.commentText to "Plinth beam").binding.positive.performClick() }
        assertEquals("Request submitted", lastToast())
        val row = cement.tab("Submitted").single()
        assertEquals(listOf("10.0 bag", "Plinth beam", "-"), listOf(row.quantity, row.comment, row.lastDispatched).map { it.text.toString() })
    }

    /** J46: an item with no maximum set raises the request as asked. */
    @Test
    fun raiseWithoutMaximum() {
        val inv = inventory(101)
        val item = InventoryItem().apply { BeneficiaryId = 101; ItemId = 1; ItemName = "Cement"; Unit = "bag"; MaxQuantity = null }
        val cement = InventoryDetailFragment().apply { arguments = Bundle().apply { putString("INVENTORY_DATA", item.toString()) } }
        // Built from an item made by hand, so its maximum can be null.
        inv.addFrag(cement, "inventory-detail")
        inv.supportFragmentManager.executePendingTransactions()
        until { cement.binding.tabLayout.tabCount > 0 }
        cement.binding.addSiteBtn.performClick()
        cement.reloadsAfter { inv.dialog("inventory-raise-request", R.id.QuantityText to "10", R.id.commentText to "Plinth beam").binding.positive.performClick() }
        assertEquals("Request submitted", lastToast())
    }

    /** J45: Back before an item's requests arrive leaves nothing behind that fails when they do. */
    @Test
    fun leaveBeforeRequestsArrive() {
        val failures = ArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Exceptions on other threads would otherwise not fail the test, so they are collected
        // here.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> failures += e }
        try {
            val inv = inventory(101)
            items(inv).first { it.name.text == "Cement" }.root.performClick()
            inv.supportFragmentManager.executePendingTransactions()
            // Back is pressed before the item's requests have arrived.
            inv.onBackPressed()
            inv.supportFragmentManager.executePendingTransactions()
            // Lets the pending request complete after the screen is gone.
            settle()
            assertEquals(listOf<Throwable>(), failures)
        } finally {
            // Restored in finally, so later tests get the original handler back even if this one
            // fails.
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    /** J47: a blank comment withdraws nothing; with a comment the request leaves Submitted for Withdrawn. */
    @Test
    fun withdrawRequest() {
        val inv = inventory(102)
        val cement = inv.open("Cement")
        // Cleared, so the null check below sees only what the blank withdraw shows.
        ShadowToast.reset()
        cement.tab("Submitted").single().withDraw.performClick()
        inv.dialog("inventory-withdraw").binding.positive.performClick()
        idle()
        // A blank comment shows no toast at all.
        assertNull(lastToast())
        cement.tab("Submitted").single().withDraw.performClick()
        cement.reloadsAfter { inv.dialog("inventory-withdraw", R.id.textInput to "Not needed").binding.positive.performClick() }
        assertEquals("Request withdrawn", lastToast())
        assertEquals(0, cement.tab("Submitted").size)
        assertEquals("Not needed", cement.tab("Withdrawn").single().statusComment.text)
    }

    /** J48: a never-dispatched request shows no date; a dispatched one tracks its dispatches; without an id nothing opens. */
    @Test
    fun trackDispatch() {
        assertEquals("-", inventory(102).open("Cement").tab("Submitted").single().lastDispatched.text)
        val inv = inventory(101)
        val dispatched = inv.open("Cement").tab("Dispatched").single()
        dispatched.trackReq.performClick()
        val track = Robolectric.buildActivity(InventoryDispatchDetailActivity::class.java, shadowOf(inv).nextStartedActivity).setup().get()
        until { track.adapter!!.itemCount == 2 }
        assertEquals(setOf("DC-0001", "DC-0007"), rows<ModelInventoryDispatchDetailBinding>(track.binding.recycler).map { it.benId.text.toString() }.toSet())

        // Built with no intent, so there is no request id.
        val none = Robolectric.buildActivity(InventoryDispatchDetailActivity::class.java).setup().get()
        assertEquals("Cannot proceed without request id", lastToast())
        assertTrue(none.isFinishing)
    }
}
