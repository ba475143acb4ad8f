package com.alnorex.sense24.screens

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.alnorex.sense24.JobTest
import com.alnorex.sense24.R
import com.alnorex.sense24.databinding.ModelInboxBinding
import com.alnorex.sense24.databinding.ModelInboxPdfBinding
import com.alnorex.sense24.databinding.ModelPendingUploadBinding
import com.alnorex.sense24.frags.InboxDetailFragment
import com.alnorex.sense24.frags.InboxFragment
import com.alnorex.sense24.frags.OFFLINE_IMAGE_KEY
import com.alnorex.sense24.frags.PendingUploadsFragment
import com.alnorex.sense24.frags.UploadsAndPendingUploadsMergedFragment
import com.alnorex.sense24.frags.UploadsFragment
import com.alnorex.sense24.models.Beneficiary
import com.alnorex.sense24.models.BeneficiaryImage
import com.alnorex.sense24.models.MyMessage
import com.alnorex.sense24.models.OfflineImageModel
import com.alnorex.sense24.providers.ApiProvider
import com.alnorex.sense24.screens.beneficiary.BENEFICIARY_DATA
import com.alnorex.sense24.screens.main.MainActivity
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.LocalBackend
import java.io.File

/** The Uploads tab (J39-J41) and the Inbox tab (J42, J43) of the main screen against the local backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class UploadsInboxTest : JobTest() {
    /**
     * Only the id and name are set. The preview screen gets it as a string.
     */
    private val pema = Beneficiary().apply { BeneficiaryId = 101; BeneficiaryName = "Pema Bhutia" }

    @Before
    fun start() {
        // Clears the offline queue so entries left by another test are not counted.
        Hawk.delete(OFFLINE_IMAGE_KEY)
        signIn()
        packDone()
    }

    /**
     * Gives an empty list when nothing is queued.
     */
    private fun queue() = Hawk.get(OFFLINE_IMAGE_KEY, arrayListOf<OfflineImageModel>())

    private fun myImages(): List<BeneficiaryImage> {
        var images: List<BeneficiaryImage>? = null
        // The callback runs later, so the wait below is needed before the list can be read.
        ApiProvider.getMyImages(app, null) { list, _ -> images = list }
        until { images != null }
        return images!!
    }

    /**
     * The port is read before stopping so the backend can come back on the same address the app
     * already uses.
     */
    private fun serverDown(): Int = backend.port.also { backend.stop() }
    /**
     * A new LocalBackend reloads the seed file, so anything posted to the stopped one is gone.
     */
    private fun serverUp(port: Int) { backend = LocalBackend(port).start() }

    /** Pictures of Pema's house sent with phase Foundation while the server is down: they stay queued. Gives the server's port. */
    private fun captureOffline(vararg names: String): Int {
        var phasesStored = false
        // Phase types are fetched while the server is still up, so the phase picker can list them
        // after it goes down.
        ApiProvider.getPhaseTypes(app, true) { _, _ -> phasesStored = true }
        until { phasesStored }
        val port = serverDown()
        for (name in names) {
            val file = File(app.filesDir, name)
            // Writes a real 40 by 30 JPEG so the preview has an image file to send.
            file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            // The preview reads these static settings when it starts, so they are set before the
            // activity is built.
            PicturePreviewActivity.setImageOrDocument(true)
            PicturePreviewActivity.setPictureResult(object : PicturePreviewActivity.IPicturePreview {
                override fun getUri(): Uri? = Uri.fromFile(file)
            })
            val intent = Intent(app, PicturePreviewActivity::class.java).putExtra(BENEFICIARY_DATA, pema.toString())
            // Drops older toasts so the failure toast of the previous name cannot end this name's
            // wait early.
            ShadowToast.reset()
            Robolectric.buildActivity(PicturePreviewActivity::class.java, intent).setup().get().preview.status.performClick()
            // Waits until the picker lists the three phases.
            until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.listView?.adapter?.count == 3 }
            val picker = ShadowDialog.getLatestDialog() as AlertDialog
            picker.listView.performItemClick(null, 0, 0) // Foundation
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // The upload fails while the server is down and is queued for a retry.
            until { lastToast() == "Error Failed: Retry is scheduled" }
        }
        // One queue entry per name, in the order the names were given, each carrying the phase
        // that was picked.
        assertEquals(names.map { it to "Foundation_Before plinth," }, queue().map { it.fileName to it.phases })
        return port
    }

    private fun uploadsTab(main: MainActivity) = main.run {
        // Selecting the bottom navigation item switches to the Uploads tab.
        binding.bottomNav.selectedItemId = R.id.uploads
        idle()
        supportFragmentManager.find<UploadsAndPendingUploadsMergedFragment>()!!
    }

    /** J39: my uploads in a grid of two; a tap tells its details, a tap on the picture shows it full screen, a tap as the list refreshes nothing. */
    @Test
    fun myUploads() {
        val main = main()
        uploadsTab(main)
        // The user has one upload to start with.
        until { main.supportFragmentManager.find<UploadsFragment>()?.adapter?.itemCount == 1 }
        // laidOut gives the list a size, so its view holders exist.
        val list = laidOut(main.supportFragmentManager.find<UploadsFragment>()!!.binding.recycler)
        val card = list.findViewHolderForAdapterPosition(0) as UploadsFragment.UploadRecyclerAdapter.VH
        // The double space after "Added to" is how the label reads.
        assertTrue(card.label.text.startsWith("Added to  Pema Bhutia on ") && card.label.text.endsWith("with phases Foundation_Before plinth,"))
        card.itemView.performClick()
        val details = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(card.label.text, details.findViewById<TextView>(android.R.id.message)!!.text)
        details.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        card.imageView.performClick()
        val full = ShadowDialog.getLatestDialog().findViewById<SubsamplingScaleImageView>(R.id.scalingImgView)
        until { full.hasImage() }

        // A tap on a card that a refresh has just let go of opens nothing.
        val shown = ShadowDialog.getLatestDialog()
        val old = list.adapter
        // The reload puts in a new adapter, while the card still belongs to the old one.
        main.supportFragmentManager.find<UploadsFragment>()!!.getApi()
        until { list.adapter !== old }
        card.itemView.performClick()
        // The full-screen dialog is still the latest, so the tap opened nothing new.
        assertSame(shown, ShadowDialog.getLatestDialog())
    }

    /** J39: a picture of my uploads shown full screen through the image list fills its scaling view. */
    @Test
    fun imageListShowsAPictureFullScreen() {
        val main = main()
        ListImageActivity.showImageFullScreen(main, main.lifecycle, myImages().first().url)
        until { ShadowDialog.getLatestDialog().findViewById<SubsamplingScaleImageView>(R.id.scalingImgView)?.hasImage() == true }
    }

    /** J40: pictures queued offline are listed as pending; a retry offline says why, online it uploads; delete drops the other. */
    @Test
    fun pendingUploads() {
        // The main screen opens while the server is still down, so its own re-upload (J41) leaves them queued.
        val port = captureOffline("first.jpg", "second.jpg")
        val main = main()
        // Tab 1 is the pending list.
        uploadsTab(main).binding.tabLayout.getTabAt(1)!!.select()
        until { main.supportFragmentManager.find<PendingUploadsFragment>()?.rAdapter?.itemCount == 2 }
        val pending = main.supportFragmentManager.find<PendingUploadsFragment>()!!
        // Row 0 is the newest capture, second.jpg.
        val newest = rows<ModelPendingUploadBinding>(pending.binding.recycler)[0]
        ShadowToast.reset()
        newest.status.performClick()
        until { lastToast() == "Error Failed: Retry is scheduled" }
        // After a failed retry the button reads "Try again".
        assertEquals("Try again", newest.status.text)
        // The pending queue lives on the device, so it survives the backend restart.
        serverUp(port)
        newest.status.performClick()
        until { lastToast()?.startsWith("Image uploaded as ") == true }
        // first.jpg, still pending in row 1, is deleted.
        rows<ModelPendingUploadBinding>(pending.binding.recycler)[1].deleteAction.performClick()
        // The uploaded row stays in the list with the status Success.
        assertEquals(listOf("Success"), rows<ModelPendingUploadBinding>(pending.binding.recycler).map { it.status.text.toString() })
        assertTrue(queue().isEmpty())
        // The files are removed both after a successful upload and after a delete.
        assertFalse(File(app.filesDir, "first.jpg").exists() || File(app.filesDir, "second.jpg").exists())
        // Leaves out the file the seed already holds, so only the new upload remains.
        assertEquals(listOf("second.jpg"), myImages().map { it.FileName } - "1740643200000.jpg")
    }

    /** J41: back online, the main screen sends the queued pictures when it resumes. */
    @Test
    fun reuploadOnResume() {
        // The server is back up before the main screen opens, so its resume sends the queue.
        serverUp(captureOffline("queued.jpg"))
        main()
        until { lastToast() == "Images sync is completed" }
        assertTrue(queue().isEmpty())
        assertTrue(myImages().any { it.FileName == "queued.jpg" && it.Phases == "Foundation_Before plinth," })
    }

    private fun inbox(main: MainActivity): InboxFragment {
        main.binding.bottomNav.selectedItemId = R.id.inbox
        // Waits for the user's three messages.
        until { main.supportFragmentManager.find<InboxFragment>()?.adapter?.itemCount == 3 }
        // The fragment type comes from the return type.
        return main.supportFragmentManager.find()!!
    }

    /** J42: the messages newest first, nothing over them, and the admin's PDF opens in a viewer. */
    @Test
    fun inboxAndPdfs() {
        val main = main()
        val inbox = inbox(main)
        // The loading overlay is hidden once the list is filled.
        assertFalse(inbox.binding.loading.root.isShown)
        val messages = rows<ModelInboxBinding>(inbox.binding.recycler)
        assertEquals(listOf("New notice board layout attached.", "Reminder: upload a photo of every finished plinth.", "Monthly review meeting at Singtam HQ on Friday, 11 AM."),
            messages.map { it.msg.text.toString() })
        // Only the newest message has an attachment.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), messages.map { it.hasImage.visibility })
        // Both lists have room on the tab as it is laid out: the PDF row is on screen.
        val pdfs = inbox.binding.recyclerPDFS
        // getGlobalVisibleRect gives true when some part of the row is on screen.
        assertTrue(pdfs.childCount == 1 && pdfs.getChildAt(0).height > 0 && pdfs.getChildAt(0).getGlobalVisibleRect(Rect()))
        assertTrue(inbox.binding.recycler.height > 0)
        val pdf = rows<ModelInboxPdfBinding>(pdfs).single()
        assertEquals("Site guidelines", pdf.pdf.text)
        pdf.root.performClick()
        // nextStartedActivity takes the intent out of the queue, so it can be read only once.
        val viewer = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("http://127.0.0.1/docs/site-guidelines.pdf", viewer.dataString)
    }

    /** J43: a message opens over the inbox with its text, HTML or attachment, and the server marks it read. */
    @Test
    fun openMessage() {
        val main = main()
        val inbox = inbox(main)
        fun open(row: Int): InboxDetailFragment {
            // Taps a row and returns the detail screen opened for it.
            rows<ModelInboxBinding>(inbox.binding.recycler)[row].root.performClick()
            idle()
            return main.supportFragmentManager.find()!!
        }
        assertEquals("Reminder: upload a photo of every finished plinth.", open(1).binding.message.text.toString())
        // Back returns to the inbox before the next row is opened.
        main.onBackPressed()
        val notice = open(0)
        assertEquals("New notice board layout attached.", notice.binding.message.text.toString())
        // The attachment's click listener is set only once the attachment has loaded, so the test
        // waits for it.
        until { notice.binding.img.hasOnClickListeners() }
        notice.binding.img.performClick()
        until { ShadowDialog.getLatestDialog().findViewById<SubsamplingScaleImageView>(R.id.scalingImgView)?.hasImage() == true }

        var next: List<MyMessage>? = null
        ApiProvider.getInbox(app) { list, _ -> next = list }
        until { next != null }
        // Opening rows 0 and 1 marked ids 3 and 2 as read. Id 1 was never opened.
        assertEquals(listOf(3 to true, 2 to true, 1 to false), next!!.map { it.Id to it.IsRead })
    }
}
