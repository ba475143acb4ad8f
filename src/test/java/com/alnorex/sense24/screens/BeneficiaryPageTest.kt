/*
 * Holds the shared setup for the beneficiary page tests, followed by the first half of those
 * tests. BeneficiaryPageJobs resets the location singleton, signs in and stores the beneficiaries
 * through ApiProvider. It also grants permissions, turns GPS on and registers a real
 * LocationGpsService for bindService, so any page opened afterwards finds both its data and its
 * service. The helpers follow the page's own flow: a successful post finishes the page and starts
 * a new copy, so restarted waits for the finish and opens the next intent. Dialogs are found as
 * the latest shown dialog, and forms as the GMaterialFragmentBuilder fragment.
 */
package com.alnorex.sense24.screens

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.alnorex.sense24.EXPIRATION_TIMESTAMP
import com.alnorex.sense24.GMaterialFragmentBuilder
import com.alnorex.sense24.JobTest
import com.alnorex.sense24.R
import com.alnorex.sense24.frags.CommentFragment
import com.alnorex.sense24.libraries.talderia.LocationGpsService
import com.alnorex.sense24.libraries.talderia.LocationTaggingActivity
import com.alnorex.sense24.models.Beneficiary
import com.alnorex.sense24.providers.ApiProvider
import com.alnorex.sense24.screens.beneficiary.BeneficiaryActivityNew
import com.google.firebase.auth.FirebaseAuth
import com.orhanobut.hawk.Hawk
import com.talderia.LocationRoot
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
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
import java.util.Locale
import java.util.concurrent.TimeUnit

/** What the beneficiary page's tests share: Asha's beneficiaries stored as the download pack leaves them, location on, a page opened as a row opens it. */
abstract class BeneficiaryPageJobs : JobTest() {
    /**
     * The shadow of this location manager both enables GPS and later delivers a simulated fix.
     */
    val lm = app.getSystemService(LocationManager::class.java)!!
    /**
     * Set in ready(); tests reach through it to the geocoder whose address result they control.
     */
    lateinit var service: LocationGpsService

    @Before
    fun ready() {
        // Clears LocationRoot's static locationRootInstance by reflection, so no test sees an
        // instance left by an earlier one.
        LocationRoot::class.java.getDeclaredField("locationRootInstance").apply { isAccessible = true }.set(null, null)
        signIn()
        // Runs after signIn(), so the fetch is made as the signed-in user.
        store()
        // The permissions a user grants at login, and GPS on; the system runs the location service the page binds.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // create() and startCommand bring the service up as the system would before any bind.
        service = Robolectric.buildService(LocationGpsService::class.java).create().startCommand(0, 1).get()
        // Any bindService for this intent receives this service's binder, so the page binds the
        // same instance the test holds.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(app, LocationGpsService::class.java), ComponentName(app, LocationGpsService::class.java), service.onBind(null))
    }

    @After
    fun resetRx() = RxJavaPlugins.reset()

    fun store() {
        var stored = false
        // Only the callback firing is awaited; the result passed to it is ignored.
        ApiProvider.getMyBeneficiariesDetails(app, null, null, null, true) { _, _ -> stored = true }
        until { stored }
    }

    /** The next screen of this type that was started, once it is. */
    fun next(from: Activity, type: Class<out Activity>): Intent {
        var intent: Intent? = null
        // Each nextStartedActivity call removes one intent, so any intent for another class is
        // skipped and lost to later calls.
        until { intent = shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == type.name }; intent != null }
        return intent!!
    }

    /**
     * Builds the activity from that intent and runs setup(), so it reaches the resumed state.
     */
    fun <T : Activity> started(from: Activity, type: Class<T>): T = Robolectric.buildActivity(type, next(from, type)).setup().get()

    /** The page a post restarted. */
    fun restarted(page: BeneficiaryActivityNew): BeneficiaryActivityNew {
        // A post finishes the old page before it starts the new one; waiting on isFinishing keeps
        // the test off the stale instance.
        until { page.isFinishing }
        return openBeneficiary(next(page, BeneficiaryActivityNew::class.java))
    }

    /**
     * The cast throws if the latest dialog is not an androidx AlertDialog, for example a
     * DatePickerDialog.
     */
    fun alert() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Types into the latest dialog's text field and confirms. */
    fun answer(text: String) = alert().run { findViewById<EditText>(R.id.textInput)!!.setText(text); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }

    /** Fills the form the page shows over itself. */
    fun BeneficiaryActivityNew.form(vararg fields: Pair<Int, String>): View {
        // Runs pending work first, so the form fragment added by the click exists when find looks
        // for it.
        idle()
        return supportFragmentManager.find<GMaterialFragmentBuilder>()!!.requireView().apply {
            // Fields are set by resource id. An id missing from the form makes findViewById return
            // null, and setText then throws.
            fields.forEach { (id, text) -> findViewById<EditText>(id).setText(text) }
        }
    }

    /**
     * Validation failures, such as a missing height, come back as toasts and leave the page in
     * place.
     */
    fun View.submit() = findViewById<View>(R.id.positive).performClick()

    /**
     * until gives up by throwing AssertionError; the catch turns that into assertEquals, which
     * reports both the expected and the actual toast.
     */
    fun toasted(text: String) = try { until { lastToast() == text } } catch (e: AssertionError) { assertEquals(text, lastToast()) }

    /** The rows a list shows, each made and bound as the list makes and binds it. */
    fun <H : RecyclerView.ViewHolder> RecyclerView.Adapter<H>.rows(parent: ViewGroup): List<H> =
        (0 until itemCount).map { i -> createViewHolder(parent, getItemViewType(i)).also { bindViewHolder(it, i) } }

    /**
     * Returns true only when every id in actionButtons is GONE.
     */
    fun BeneficiaryActivityNew.actionsHidden() = actionButtons.all { findViewById<View>(it).visibility == View.GONE }
}

/** The beneficiary page, part 1 (J14-J23, S1), from its real buttons against the local backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BeneficiaryPageTest : BeneficiaryPageJobs() {

    @Test
    fun pageShowsTheBeneficiaryAndAReadOnlyOneRefusesEdits() { // J14
        val pema = openBeneficiary(101)
        assertEquals("Pema Bhutia", pema.binding.benName.text.toString())
        // Road distance is shown with one decimal and an M suffix.
        assertEquals("135.0 M", pema.binding.distanceFromRoadTxt.text.toString())
        assertEquals("40", pema.binding_ben_percent.progressPercentage.text.toString())
        val dawa = openBeneficiary(102) // no road distance and no place yet
        // With no road distance the text is empty and the tag button stays visible; with no place
        // the maps button is INVISIBLE.
        assertEquals("", dawa.binding.distanceFromRoadTxt.text.toString())
        assertEquals(View.VISIBLE, dawa.binding.tagBeneficiaryDistanceFromRoad.visibility)
        assertEquals(View.INVISIBLE, dawa.binding.openGMapsWithLatLong.visibility)

        FirebaseAuth.getInstance().signOut() // as the sign-out does, the cached token goes too
        Hawk.delete(EXPIRATION_TIMESTAMP)
        signIn("binod.gurung@fieldstaff.test", "binod-field-2")
        // Stores the second user's beneficiaries before the next page opens.
        store()
        val tashi = openBeneficiary(105) // stopped: read only
        // A stopped beneficiary hides its action buttons, but clicks on them still reach handlers
        // that answer with toasts.
        assertTrue(tashi.actionsHidden())
        tashi.binding_ben_actions.addWall.performClick()
        toasted("No actions are allowed in read only beneficiary")
        tashi.binding_ben_actions.stopBen.performClick()
        toasted("Already stopped")
    }

    @Test
    fun withTheServerDownThePageComesFromTheStore() { // J14 offline
        // With the backend stopped, the page fills from what store() saved in ready().
        backend.stop()
        assertEquals("Pema Bhutia", openBeneficiary(101).binding.benName.text.toString())
        val unknown = openBeneficiary(104) // never stored
        // An id that was never stored has nothing to fall back on, so the page finishes itself and
        // shows a server error toast.
        assertTrue(unknown.isFinishing)
        toasted("Server error , try later")
    }

    @Test
    fun taggedLocationIsPostedAndShown() { // S1, J15
        val clock = TestScheduler()
        // The countdown runs on the computation scheduler and moves only when the test advances
        // the clock. IO work runs on the trampoline, at once on the calling thread.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val page = openBeneficiary(102)
        page.binding.tagBeneficiaryLocation.performClick()
        val request = shadowOf(page).nextStartedActivityForResult
        val tagging = Robolectric.buildActivity(LocationTaggingActivity::class.java, request.intent).setup().get()
        idle()
        // The geocoder's shadow returns this one address, and its line and postal code later
        // appear on the page.
        shadowOf(service.getLocationDetail!!.geocoder).setFromLocation(listOf(
            Address(Locale.ENGLISH).apply { setAddressLine(0, "Ward 4, Gangtok"); postalCode = "737101" }))

        tagging.binding.bottomsheet.tagLocation.performClick()
        // A single GPS fix at fixed coordinates, stamped with the current time.
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 27.33; longitude = 88.61; time = System.currentTimeMillis() })
        // Four one-second ticks, each followed by idle so the UI catches up, move the bar to 4.
        repeat(4) { clock.advanceTimeBy(1, TimeUnit.SECONDS); idle() }
        assertEquals(4, tagging.binding.progress.progress) // the countdown bar fills
        // Eight more ticks, twelve seconds in all, end the countdown and show the yes/no actions.
        repeat(8) { clock.advanceTimeBy(1, TimeUnit.SECONDS); idle() }
        assertEquals(View.VISIBLE, tagging.binding.bottomsheet.yesNoActions.visibility)
        tagging.binding.bottomsheet.yes.performClick()

        // Hands the tagging screen's result code and intent back to the page, as if that screen
        // had finished normally.
        shadowOf(page).receiveResult(request.intent, shadowOf(tagging).resultCode, shadowOf(tagging).resultIntent)
        val next = restarted(page)
        toasted("Location tagged for Dawa Sherpa")
        // The address line and the postal code are joined with two spaces.
        assertEquals("Ward 4, Gangtok  737101", next.binding.address.text.toString())
        assertEquals(View.VISIBLE, next.binding.openGMapsWithLatLong.visibility)
    }

    @Test
    fun roadDistanceIsPostedAndShown() { // J16
        val page = openBeneficiary(102)
        page.binding.tagBeneficiaryDistanceFromRoad.performClick()
        // 42 typed into the dialog comes back as 42.0 M after the restart, and the tag button is
        // then GONE.
        answer("42")
        val next = restarted(page)
        toasted("Distance saved")
        assertEquals("42.0 M", next.binding.distanceFromRoadTxt.text.toString())
        assertEquals(View.GONE, next.binding.tagBeneficiaryDistanceFromRoad.visibility)
    }

    @Test
    fun mapsOpenAtTheTaggedPlace() { // J17
        val page = openBeneficiary(101)
        page.binding.openGMapsWithLatLong.performClick()
        // Both the centre and the query in the geo uri use the tagged coordinates with six
        // decimals.
        assertEquals("geo:27.230600,88.499100?q=27.230600,88.499100 ( Beneficiary)", shadowOf(page).nextStartedActivity.data.toString())
        // With this set, the maps intent has no activity to resolve to, as on a phone without a
        // maps app, and the page answers with a toast.
        shadowOf(app).checkActivities(true) // a phone without a maps app
        page.binding.openGMapsWithLatLong.performClick()
        toasted("No google maps installed , please try later")
    }

    @Test
    fun typedCommentIsPostedAndListedWithTheOthers() { // J18, J19
        var typesStored = false
        // Stores the comment types before the page opens and waits only for the callback.
        ApiProvider.getCommentTypes(app, true) { _, _ -> typesStored = true }
        until { typesStored }
        val page = openBeneficiary(101)
        page.binding_ben_actions.addComment.performClick()
        until { ShadowDialog.getLatestDialog() is AlertDialog }
        // Reads item 1's label before clicking it, so the assertion does not depend on a fixed
        // type name.
        val type = alert().listView.adapter.getItem(1).toString()
        alert().listView.performItemClick(null, 1, 0)
        answer("Plinth cured well")
        toasted("Comment added")

        page.binding_ben_actions.viewAllComments.performClick()
        idle()
        val comments = page.supportFragmentManager.find<CommentFragment>()!!
        // The list holds three comments, the new one and two that were already stored; containsAll
        // checks two of them regardless of order.
        until { comments.adapter!!.itemCount == 3 }
        val shown = comments.adapter!!.rows(comments.binding.recycler).map { it.binding.commentType.text.toString() to it.binding.comment.text.toString() }
        assertTrue(shown.toString(), shown.containsAll(listOf(type to "Plinth cured well", "General" to "Plinth work started, cement stored under cover")))
    }

    @Test
    fun stopMakesThePageReadOnly() { // J20
        val page = openBeneficiary(101)
        page.binding_ben_actions.stopBen.performClick()
        // A reason of one space counts as empty; it is refused with a toast and the page is not
        // restarted.
        answer(" ")
        toasted("Reason should not be empty , type something there")
        page.binding_ben_actions.stopBen.performClick()
        answer("Family moved to Gangtok")
        val next = restarted(page)
        toasted("Beneficiary stopped")
        // The restarted page hides all actions, and stopping it again only toasts.
        assertTrue(next.actionsHidden())
        next.binding_ben_actions.stopBen.performClick()
        toasted("Already stopped")
    }

    @Test
    fun wallAndCuttingAreAddedAndListed() { // J21, J22, J23
        var page = openBeneficiary(101)
        page.binding_ben_actions.addWall.performClick()
        // The height field is left out, so submitting is refused and the page is not restarted.
        page.form(R.id.length to "5", R.id.topWidth to "0.3", R.id.bottomWidth to "0.5", R.id.remarks to "Toe wall").submit()
        toasted("Height is missing")
        page.binding_ben_actions.addWall.performClick()
        page.form(R.id.length to "5", R.id.height to "2", R.id.topWidth to "0.3", R.id.bottomWidth to "0.5", R.id.remarks to "Toe wall").submit()
        // Each successful add restarts the page, so page is reassigned before the next click.
        page = restarted(page)
        toasted("Wall added")
        page.binding_ben_actions.addCutting.performClick()
        page.form(R.id.length to "3", R.id.width to "2", R.id.heightFront to "1", R.id.heightBack to "0.5").submit()
        page = restarted(page)
        toasted("Cutting added")

        page.binding_ben_actions.viewWallsAndCuttings.performClick()
        val lists = started(page, WallAndCuttingsActivity::class.java)
        // Waits for two walls, the one just added plus one already stored; the safe calls allow
        // for a fragment that is not created yet.
        until { lists.supportFragmentManager.find<WallAndCuttingsActivity.WallsFragment>()?.adapter?.itemCount == 2 }
        val walls = lists.supportFragmentManager.find<WallAndCuttingsActivity.WallsFragment>()!!
        assertEquals(setOf("Retaining wall on the slope side", "Toe wall"), walls.adapter!!.rows(walls.binding.recycler).map { it.binding.remarks.text.toString() }.toSet())
        // Pager page 1 holds the cuttings fragment, which loads its own list.
        lists.binding.viewPager.currentItem = 1
        until { lists.supportFragmentManager.find<WallAndCuttingsActivity.CuttingsFragment>()?.adapter?.itemCount == 2 }
        val cuttings = lists.supportFragmentManager.find<WallAndCuttingsActivity.CuttingsFragment>()!!
        // Lengths are shown with one decimal and MTRS, so the 3 entered reads as 3.0 MTRS.
        assertEquals(setOf("8.0 MTRS", "3.0 MTRS"), cuttings.adapter!!.rows(cuttings.binding.recycler).map { it.binding.length.text.toString() }.toSet())
    }
}
