/*
 * Drives the second half of the beneficiary page through its own buttons under Robolectric: the
 * contact list, the start date, progress steps, photo and document capture, uploads and inventory.
 * Each test opens a stored beneficiary with openBeneficiary from BeneficiaryPageJobs and clicks a
 * control. It then follows the activity, dialog or fragment that the click produced and asserts on
 * the text that is shown. The offline image queue kept in Hawk under OFFLINE_IMAGE_KEY is shared
 * between tests, so it is cleared before each test and read back through queue() to check what
 * capture and upload left behind.
 */
package com.alnorex.sense24.screens

import android.app.Activity
import android.app.DatePickerDialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.MotionEvent
import android.widget.RadioButton
import com.alnorex.sense24.R
import com.alnorex.sense24.frags.BenContactsFragment
import com.alnorex.sense24.frags.OFFLINE_IMAGE_KEY
import com.alnorex.sense24.frags.UploadsFragment
import com.alnorex.sense24.models.OfflineImageModel
import com.alnorex.sense24.screens.beneficiary.BeneficiaryActivityNew
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.util.Calendar

/** The beneficiary page, part 2 (J24-J32), from its real buttons against the local backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BeneficiaryPage2Test : BeneficiaryPageJobs() {

    @Before
    fun emptyQueue() {
        // JUnit runs the superclass @Before ready() first, so sign-in and store are done before
        // the queue is emptied. Without this, counts such as queue().size == 2 would include
        // entries left by earlier tests.
        Hawk.delete(OFFLINE_IMAGE_KEY)
    }

    private fun contacts(page: BeneficiaryActivityNew): BenContactsFragment {
        // The contacts fragment is only added by this click. The !! on find and on adapter fail
        // the test if it is not there, and the list counts as loaded once it has at least one row.
        page.binding_ben_actions.viewContacts.performClick()
        idle()
        return page.supportFragmentManager.find<BenContactsFragment>()!!.also { f -> until { f.adapter!!.itemCount > 0 } }
    }

    /**
     * Pairs each row's name text with its contractor text, for example (name, "Contractor") or
     * (name, "Others"). Tests compare these pairs as a set wherever row order is not fixed.
     */
    private fun BenContactsFragment.shown() = adapter!!.rows(binding.recycler).map { it.binding.name.text.toString() to it.binding.contractor.text.toString() }

    /**
     * Writes a 40x30 ARGB bitmap as JPEG at quality 90, so the page receives a decodable image.
     * use closes the stream even if compress throws.
     */
    private fun photo(out: OutputStream) = out.use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }

    /** Picks a photo in the gallery the page opened. */
    private fun pickFromGallery(page: BeneficiaryActivityNew) {
        // The gallery intent the page started for a result must be taken first, so that
        // receiveResult below can route the answer back to the same request.
        val pick = shadowOf(page).nextStartedActivityForResult
        val uri = Uri.parse("content://media/external/images/media/7")
        // Registers the JPEG bytes under the uri in the shadow content resolver. When the page
        // opens the returned uri, it reads this generated photo.
        shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayOutputStream().also(::photo).toByteArray().inputStream())
        // Answers RESULT_OK with the uri as the intent data, as a gallery app would.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** The preview the capture ends in: it shows the file's type and queues it for Pema. */
    private fun preview(page: BeneficiaryActivityNew, type: String): PicturePreviewActivity {
        // started waits for the next PicturePreviewActivity intent the page fired and builds the
        // activity from it, so the preview sees the page's extras.
        val preview = started(page, PicturePreviewActivity::class.java)
        // The type part is Image or Document, depending on which upload button began the capture.
        assertEquals("Type - $type , Pema Bhutia", preview.preview.desc.text.toString())
        // The file is matched by name and must already be queued when the preview opens, before
        // any upload is tried.
        assertTrue(queue().any { it.fileName == preview.offlineImage.fileName })
        return preview
    }

    /**
     * An empty list is the default, so a queue cleared in emptyQueue reads as size 0 rather than
     * null.
     */
    private fun queue() = Hawk.get(OFFLINE_IMAGE_KEY, arrayListOf<OfflineImageModel>())

    @Test
    fun contactsAreListedAsContractorOrOthers() { // J24
        // Both stored contacts are listed. They are compared as a set because the test does not
        // fix the row order.
        assertEquals(setOf("Ram Thapa" to "Contractor", "Maya Bhutia" to "Others"), contacts(openBeneficiary(101)).shown().toSet())
    }

    @Test
    fun addedContractorIsListedAsContractor() { // J25
        val page = openBeneficiary(101)
        val contacts = contacts(page)
        contacts.binding.floatingActionButton.performClick()
        val form = page.form(R.id.name to "Sonam Bhutia", R.id.description to "Mason", R.id.phone to "9800000011")
        // Selecting the contractor radio makes the new row read Contractor; without it the row
        // would be listed like the Others contact.
        form.findViewById<RadioButton>(R.id.contractorRadio).performClick()
        form.submit()
        toasted("Contact Sonam Bhutia added")
        // The list grows from 2 to 3 rows once the post returns.
        until { contacts.adapter!!.itemCount == 3 }
        assertEquals(setOf("Ram Thapa" to "Contractor", "Maya Bhutia" to "Others", "Sonam Bhutia" to "Contractor"), contacts.shown().toSet())
    }

    @Test
    fun deletedContactLeavesTheList() { // J26
        val contacts = contacts(openBeneficiary(101))
        // Rows are built only to find the one with that name. The delete click alone removes
        // nothing; the confirmation dialog's positive button below does.
        contacts.adapter!!.rows(contacts.binding.recycler).first { it.binding.name.text == "Maya Bhutia" }.binding.deleteContact.performClick()
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        toasted("Contact Maya Bhutia deleted")
        // 2 rows drop to 1, and only the contractor is left.
        until { contacts.adapter!!.itemCount == 1 }
        assertEquals(listOf("Ram Thapa" to "Contractor"), contacts.shown())
    }

    @Test
    fun startDateIsSetOnceAndShown() { // J27
        val page = openBeneficiary(102)
        // The placeholder text shows while no start date is stored.
        assertEquals("Set DATE", page.binding_ben_date_selector.startDate.text.toString())
        page.binding_ben_date_selector.startDate.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Calendar.MARCH is month index 2, so this picks 3 March 2025, which the restarted page
        // shows as 03/03/2025.
        picker.updateDate(2025, Calendar.MARCH, 3)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the date posts it; the page finishes and starts again, and restarted returns
        // the new instance.
        val next = restarted(page)
        assertEquals("03/03/2025", next.binding_ben_date_selector.startDate.text.toString())
        next.binding_ben_date_selector.startDate.performClick()
        // The count covers every dialog shown during the test. It stays at 1, the first picker, so
        // a click on a date that is already set opens no picker.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is DatePickerDialog }) // set once: no picker again
    }

    @Test
    fun progressStepMovesThePageProgress() { // J28
        val page = openBeneficiary(101)
        page.binding_ben_percent.viewProgress.performClick()
        val request = shadowOf(page).nextStartedActivityForResult
        // Builds ProgressActivity from the very intent the page started, so it gets the page's
        // extras, and keeps the request for handing back the result.
        val steps = Robolectric.buildActivity(ProgressActivity::class.java, request.intent).setup().get()
        // Four steps are listed, and row index 2 is the one dragged.
        until { steps.recyclerViewAdapter.itemCount == 4 }
        // Drag the Walls step to its end and confirm.
        val bar = steps.recyclerViewAdapter.rows(steps.binding.recycler)[2].binding.draggableProgress.apply { layout(0, 0, 1000, 60) }
        // A DOWN then an UP at the same point, with no MOVE, sets the bar to its end and brings up
        // the confirmation dialog.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1000f, 30f, 0)) }
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming moves the beneficiary's progress to 65%, up from the 40 the page showed
        // before.
        toasted("Progress of Pema Bhutia is now 65%")

        // The progress screen finishing hands its result back to the page.
        shadowOf(page).callOnActivityResult(request.requestCode, shadowOf(steps).resultCode, null)
        // The page restarts after the result, and the new instance shows the updated percentage.
        assertEquals("65", restarted(page).binding_ben_percent.progressPercentage.text.toString())
    }

    @Test
    fun cameraAndGalleryPhotosReachThePreview() { // J29 (PicturePreviewTest uploads from the preview)
        val camera = ComponentName("com.example.camera", "com.example.camera.Capture")
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        shadowOf(app.packageManager).addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        val page = openBeneficiary(101)
        page.binding_ben_actions.uploadImage.performClick()
        // Item 0 of the source chooser is the camera and item 1 is the gallery.
        alert().listView.performItemClick(null, 0, 0) // Take Image
        val shot = shadowOf(page).nextStartedActivityForResult
        // Acts as the camera: writes a JPEG to the EXTRA_OUTPUT uri the page supplied. The result
        // carries no data intent because the page reads from that uri.
        photo(app.contentResolver.openOutputStream(shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!)
        shadowOf(page).receiveResult(shot.intent, Activity.RESULT_OK, null)
        preview(page, "Image")

        page.binding_ben_actions.uploadImage.performClick()
        alert().listView.performItemClick(null, 1, 0) // Upload Image
        pickFromGallery(page)
        preview(page, "Image")
        // There is one queued entry per capture: the camera photo and the gallery photo.
        assertEquals(2, queue().size)
    }

    @Test
    fun documentStaysQueuedWhenTheServerIsDown() { // J30
        val page = openBeneficiary(101)
        page.binding_ben_actions.uploadDocument.performClick()
        // The document button shows the same chooser; item 1 picks from the gallery, and the
        // preview then labels the file Document.
        alert().listView.performItemClick(null, 1, 0) // Upload Image
        pickFromGallery(page)
        val preview = preview(page, "Document")
        // The backend is stopped only after the preview has queued the file, so the upload click
        // fails.
        backend.stop()
        preview.preview.status.performClick()
        toasted("Error Failed: Retry is scheduled")
        // The single entry stays queued with beneficiary id 101 and the phases text Document
        // followed by a trailing comma.
        assertEquals(listOf(101 to "Document,"), queue().map { it.BeneficiaryId to it.phases })
    }

    @Test
    fun uploadsShowThisBeneficiarysImages() { // J31
        val page = openBeneficiary(101)
        page.binding_ben_actions.viewAllUploads.performClick()
        val uploads = started(page, UploadsActivity::class.java)
        // The fragment and its adapter may not exist yet, so a missing one counts as 0 rows until
        // the list loads.
        until { (uploads.supportFragmentManager.find<UploadsFragment>()?.adapter?.itemCount ?: 0) > 0 }
        val list = uploads.supportFragmentManager.find<UploadsFragment>()!!
        // The one stored upload for this beneficiary is asserted as exact text, including the
        // double space.
        assertEquals(listOf("Added to  Pema Bhutia on 27/02/25 with phases Foundation_Before plinth,"),
            list.adapter!!.rows(list.binding.recycler).map { it.label.text.toString() })
    }

    @Test
    fun inventoryShowsThisBeneficiarysItems() { // J32
        val page = openBeneficiary(101)
        page.binding_ben_actions.inventoryBtn.performClick()
        val inventory = started(page, InventoryActivity::class.java)
        until { (inventory.adapter?.itemCount ?: 0) > 0 }
        // Only the first row is checked: its name and the count shown as used over maximum,
        // 20.0/60.0.
        assertEquals("Cement" to "20.0/60.0", inventory.adapter!!.rows(inventory.binding.recycler).first().binding.run { name.text.toString() to pendingApprovalCount.text.toString() })
    }
}
