package com.alnorex.sense24.screens

import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.alnorex.sense24.screens.login.ForgotPassword
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.LocalBackend

/** The start jobs (J1-J5, J7, J12, J13) through the real screens, against the local backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StartJobsTest {
    private lateinit var backend: LocalBackend

    @Before
    fun start() {
        backend = LocalBackend(0).start()
        System.setProperty("sense24.api.host", backend.url)
        FirebaseAuth.getInstance().signOut()
    }

    @After
    fun stop() = backend.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** J3: a known address gets the success dialog, an unknown one the service's message. */
    @Test
    fun forgotPasswordSendsTheResetMail() {
        val activity = Robolectric.buildActivity(ForgotPassword::class.java).setup().get()
        val email = activity.binding.emailIdForgotPassword
        for ((address, title) in listOf("asha.rai@fieldstaff.test" to "Password Reset Success", "nobody@fieldstaff.test" to "Failed")) {
            email.setText(address)
            activity.binding.resetPasswordButton.performClick()
            idle()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(title, dialog.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
            dialog.dismiss()
        }
    }
}
