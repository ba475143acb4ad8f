package com.alnorex.sense24.screens

import com.alnorex.sense24.JobTest
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.alnorex.sense24.R
import com.alnorex.sense24.frags.ApiDownloaderFragment
import com.alnorex.sense24.screens.login.ForgotPassword
import com.alnorex.sense24.screens.login.LoginFragment
import com.alnorex.sense24.screens.login.LoginSignupActivity
import com.alnorex.sense24.screens.main.MainActivity
import com.google.firebase.auth.FirebaseAuth
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Log in (J2), reset a forgotten password (J3) and download the offline pack (J4) through the real screens, against the local backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StartJobsTest : JobTest() {
    /** The login screen with the email and password typed into its only page, then Login tapped. */
    private fun logIn(email: String, password: String): LoginSignupActivity {
        // setup() runs create, start and resume, so the login fragment is attached before its
        // fields are used.
        val activity = Robolectric.buildActivity(LoginSignupActivity::class.java).setup().get()
        // single() fails the test if there is no LoginFragment or more than one.
        val form = activity.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().single().binding
        form.loginEmailId.setText(email)
        form.loginPassword.setText(password)
        form.loginButton.performClick()
        // Lets the sign-in task's listener and any fragment transaction run before the screen is
        // handed back.
        idle()
        return activity
    }

    /**
     * Null when no download fragment was added under that tag.
     */
    private fun downloader(activity: LoginSignupActivity) =
        activity.supportFragmentManager.findFragmentByTag("apiFrag") as ApiDownloaderFragment?

    /** J2: a stub account signs in and the login hands over to the download pack. */
    @Test
    fun logInWithAStubAccount() {
        val activity = logIn("asha.rai@fieldstaff.test", "asha-field-1")
        assertNotNull(FirebaseAuth.getInstance().currentUser)
        assertTrue(downloader(activity)!!.isAdded)
    }

    /** J2 errors: the form's snackbar for a bad address or an empty password, the service's message for a wrong one. */
    @Test
    fun logInRejectsBadInput() {
        // Each case builds a new login screen, so a snackbar left from the case before cannot
        // match.
        for ((email, password, shown) in listOf(
            Triple("abc", "asha-field-1", "Please enter valid email address ?"),
            Triple("asha.rai@fieldstaff.test", "", "Please enter minimum 1 character password"))) {
            val activity = logIn(email, password)
            // snackbar_text is the Material library's id for the snackbar's message view.
            val snackbar = activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
            assertEquals(shown, snackbar.text.toString())
        }
        val activity = logIn("asha.rai@fieldstaff.test", "wrong")
        assertEquals("The password for asha.rai@fieldstaff.test is wrong", ShadowToast.getTextOfLatestToast())
        assertNull(FirebaseAuth.getInstance().currentUser)
        // A failed sign-in never adds the download fragment.
        assertNull(downloader(activity))
    }

    /** J4: after login the pack downloads every source from the backend into the offline store, then opens the main screen. */
    @Test
    fun downloadPackAfterLogin() {
        // Starts from false, so the true read afterwards shows that this run marked the pack as
        // done.
        Hawk.put("DOWNLOAD_PACK", false)
        val activity = logIn("asha.rai@fieldstaff.test", "asha-field-1")
        // Waits until the main screen is started, which is the download's last step.
        until { shadowOf(activity).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        assertTrue(Hawk.get<Boolean>("DOWNLOAD_PACK"))
        // The store is read on an IO thread rather than the test's main thread.
        runBlocking(Dispatchers.IO) {
            for (stored in listOf(dao.getAllBeneficiaries(), dao.getCONSTITUENCIES(), dao.getBLOCKS(), dao.getGPUS(),
                    dao.getPhases(), dao.getCommentsTypes(), dao.dbGetSyncConfigs()))
                assertTrue(stored.isNotEmpty())
        }
    }

    /** J4 from the main menu: Download, Yes downloads the pack again into the cleared store, then asks for a restart. */
    @Test
    fun downloadPackFromTheMenu() {
        signIn()
        packDone()
        val main = main()
        shadowOf(main).clickMenuItem(R.id.download)
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        // Choosing Yes clears the done flag at once. It is set again only when the download
        // finishes.
        assertEquals(false, Hawk.get<Boolean>("DOWNLOAD_PACK"))
        // The restart dialog appears only after the whole pack has been stored.
        until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text == "Please restart the app" }
        assertTrue(Hawk.get<Boolean>("DOWNLOAD_PACK"))
        runBlocking(Dispatchers.IO) { assertTrue(dao.getAllBeneficiaries().isNotEmpty() && dao.dbGetSyncConfigs().isNotEmpty()) }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // After OK, the download fragment is gone from the main screen.
        assertNull(main.supportFragmentManager.findFragmentByTag("apiFrag"))
    }

    /** J4 from the main menu: the sheet dismissed mid-download stops it, so the pack is not marked done; a second Download, Yes downloads it. */
    @Test
    fun downloadPackDismissed() {
        signIn()
        packDone()
        val main = main()
        fun download() {
            shadowOf(main).clickMenuItem(R.id.download)
            idle()
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
            // Runs the pending transaction so the download fragment can be found by its tag
            // straight away.
            main.supportFragmentManager.executePendingTransactions()
        }
        download()
        (main.supportFragmentManager.findFragmentByTag("apiFrag") as ApiDownloaderFragment).dismiss()
        main.supportFragmentManager.executePendingTransactions()
        // After the wait the flag must still be false, because the dismissed download never
        // completed.
        settle(4_000)
        assertEquals(false, Hawk.get<Boolean>("DOWNLOAD_PACK"))
        download()
        until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text == "Please restart the app" }
        assertTrue(Hawk.get<Boolean>("DOWNLOAD_PACK"))
    }

    /** J3: a known address gets the success dialog, an unknown one the service's message. */
    @Test
    fun forgotPasswordSendsTheResetMail() {
        val activity = Robolectric.buildActivity(ForgotPassword::class.java).setup().get()
        val email = activity.binding.emailIdForgotPassword
        // The known address is tried first, then the unknown one, each expecting its own dialog
        // title.
        for ((address, title) in listOf("asha.rai@fieldstaff.test" to "Password Reset Success", "nobody@fieldstaff.test" to "Failed")) {
            email.setText(address)
            activity.binding.resetPasswordButton.performClick()
            idle()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(title, dialog.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
            // Closes the dialog so the next case reads the new one.
            dialog.dismiss()
        }
    }
}
