/*
 * Runs the end of a capture through PicturePreviewActivity. A JPEG written to app storage is
 * handed in through the static image flag and the result callback, and the activity queues it
 * under OFFLINE_IMAGE_KEY in Hawk during setup. Choosing a phase in the picker uploads the file,
 * after which the queue entry and the file are both gone. The upload is confirmed by reading the
 * beneficiary's images back from the local backend.
 */
package com.alnorex.sense24.screens

import com.alnorex.sense24.JobTest
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.alnorex.sense24.frags.OFFLINE_IMAGE_KEY
import com.alnorex.sense24.models.Beneficiary
import com.alnorex.sense24.models.BeneficiaryImage
import com.alnorex.sense24.models.OfflineImageModel
import com.alnorex.sense24.providers.ApiProvider
import com.alnorex.sense24.screens.beneficiary.BENEFICIARY_DATA
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The end of an image capture (J29): the picked file is queued, uploaded with the chosen phase and leaves the queue. */
@RunWith(RobolectricTestRunner::class)
class PicturePreviewTest : JobTest() {
    private val pema = Beneficiary().apply { BeneficiaryId = 101; BeneficiaryName = "Pema Bhutia" }

    @Before
    fun start() {
        // The key is cleared so the queue starts empty and the single-entry assertion is not
        // affected by earlier tests.
        Hawk.delete(OFFLINE_IMAGE_KEY)
        signIn()
    }

    /**
     * Reads the queue, with an empty list as the default when the key is absent.
     */
    private fun queue() = Hawk.get(OFFLINE_IMAGE_KEY, arrayListOf<OfflineImageModel>())

    @Test
    fun pickedImageIsQueuedThenUploadedWithItsPhase() {
        // The login's download pack stores the phase types the picker offers.
        var phasesStored = false
        // The phase types are fetched and stored before the activity opens, so the picker has
        // entries to list.
        ApiProvider.getPhaseTypes(app, true) { _, _ -> phasesStored = true }
        until { phasesStored }

        val file = File(app.filesDir, "capture.jpg")
        // A 40x30 bitmap compressed to JPEG gives a real image file for the activity to read.
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        PicturePreviewActivity.setImageOrDocument(true)
        PicturePreviewActivity.setPictureResult(object : PicturePreviewActivity.IPicturePreview {
            override fun getUri(): Uri? = Uri.fromFile(file)
        })
        val intent = Intent(app, PicturePreviewActivity::class.java).putExtra(BENEFICIARY_DATA, pema.toString())
        val preview = Robolectric.buildActivity(PicturePreviewActivity::class.java, intent).setup().get()
        // The file is queued at setup, before any phase is chosen, keyed by beneficiary id and
        // file name.
        assertEquals(listOf(101 to "capture.jpg"), queue().map { it.BeneficiaryId to it.fileName })

        preview.preview.status.performClick()
        // The picker is waited for until its list holds the three stored phases.
        until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.listView?.adapter?.count == 3 }
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        picker.listView.performItemClick(null, 0, 0) // Foundation
        // Row 0 is checked first; the positive button then confirms the choice and starts the
        // upload.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until { preview.isFinishing }

        assertTrue(queue().isEmpty())
        // The uploaded capture is also deleted from storage.
        assertFalse(file.exists())
        var images: List<BeneficiaryImage>? = null
        ApiProvider.getMyImages(app, pema) { list, _ -> images = list }
        until { images != null }
        // The stored Phases string for this file is compared exactly, trailing comma included.
        assertEquals(listOf("Foundation_Before plinth,"), images!!.filter { it.FileName == "capture.jpg" }.map { it.Phases })
    }
}
