/*
 * Opens a beneficiary page and checks its layout. Every action shows an icon and a label, is
 * clickable, and is at least 48dp tall. A button below the fold becomes fully visible after
 * scrolling. The comments and wall screens shown over the page fill it, are clickable and have an
 * opaque background, and four more overlay layouts are opaque when inflated. A fixed 411x891dp
 * screen keeps sizes and visibility the same on every run.
 */
package com.alnorex.sense24.screens

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.alnorex.sense24.GMaterialFragmentBuilder
import com.alnorex.sense24.JobTest
import com.alnorex.sense24.R
import com.alnorex.sense24.frags.CommentFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Issue 12: the beneficiary page shows each action with its icon and word, scrolls to its last buttons,
 *  and the screens shown over others are opaque and take their own taps. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ScreensTest : JobTest() {
    /**
     * Depth-first in child order, so the list follows the order the fields appear in the layout
     * tree; any view that is neither an EditText nor a ViewGroup adds nothing.
     */
    private fun edits(v: View): List<View> =
        if (v is EditText) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { edits(g.getChildAt(it)) } } ?: listOf()

    /**
     * Clickable, so taps do not fall through to the page below, and a color background at full
     * alpha; any other background type counts as not opaque.
     */
    private fun opaque(v: View) = v.isClickable && (v.background as? ColorDrawable)?.alpha == 255

    @Test
    fun beneficiaryPageActionsShowAndScrollAndOverlaysAreOpaque() {
        signIn()
        val page = openBeneficiary(102)
        assertEquals("Dawa Sherpa", page.binding.benName.text.toString())
        val a = page.binding.layoutBenActions
        for (action in listOf(a.uploadImage, a.uploadDocument, a.addComment, a.viewAllComments, a.addWall, a.addCutting,
                a.viewWallsAndCuttings, a.viewContacts, a.viewAllUploads, a.inventoryBtn, a.stopBen)) {
            // In each action, child 1 is the label and child 0 the icon.
            val word = (action.getChildAt(1) as TextView).text
            // 48dp in pixels is 48 times the density, for example 48 × 2.625 = 126 px.
            assertTrue("$word", word.isNotBlank() && action.hasOnClickListeners() && action.width > 0 &&
                action.height >= 48 * page.resources.displayMetrics.density && (action.getChildAt(0) as ImageView).drawable != null)
        }

        // The road-distance button lies below the window until the page is scrolled down to it.
        val distance = page.binding.tagBeneficiaryDistanceFromRoad
        val scroll = page.binding.root.getChildAt(0) as NestedScrollView
        val shown = Rect()
        // getLocalVisibleRect returns false when no part of the view is on screen.
        assertFalse(distance.getLocalVisibleRect(shown))
        // Scrolling by the full content height clamps at the bottom of the page.
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        // The button is fully shown only when its visible height equals its whole height.
        assertTrue(distance.getLocalVisibleRect(shown) && shown.height() == distance.height)

        a.viewAllComments.performClick()
        idle()
        // The view is kept before back removes the fragment, so it can be checked later together
        // with the wall form.
        val comments = page.supportFragmentManager.find<CommentFragment>()!!.requireView()
        page.onBackPressed()
        a.addWall.performClick()
        idle()
        val wall = page.supportFragmentManager.find<GMaterialFragmentBuilder>()!!
        // The wall form asks in the order the code reads its fields.
        assertEquals(listOf(R.id.length, R.id.height, R.id.topWidth, R.id.bottomWidth, R.id.remarks), edits(wall.binding.customViewPanel).map { it.id })
        // Each overlay must cover the page's whole height as well as being opaque.
        for (over in listOf(comments, wall.requireView())) assertTrue(opaque(over) && over.height == page.binding.root.height)
        for (layout in listOf(R.layout.frag_view_contacts, R.layout.frag_inventory_detail, R.layout.frag_site_visits, R.layout.frag_inbox_detail))
            // Each layout is inflated with no parent, so only its root view's clickability and
            // background are checked.
            assertTrue(opaque(page.layoutInflater.inflate(layout, null)))
    }
}
