/*
 * Boots the app under Robolectric and checks that the splash screen routes by the Firebase
 * session: to login when signed out, and to the main screen when signed in.
 */
package com.alnorex.sense24.screens

import com.alnorex.sense24.ApplicationRoot
import com.alnorex.sense24.screens.login.LoginSignupActivity
import com.alnorex.sense24.screens.main.MainActivity
import com.alnorex.sense24.screens.splash.SplashActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /** The app boots as ApplicationRoot; the splash sends a signed-out user to login and a signed-in one to the main screen. */
    @Test
    fun splashOpensLoginOrMainBySession() {
        // Robolectric creates the manifest's application class, so this confirms ApplicationRoot
        // starts up.
        assertTrue(RuntimeEnvironment.getApplication() is ApplicationRoot)
        FirebaseAuth.getInstance().signOut()
        val signedOut = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(LoginSignupActivity::class.java.name, shadowOf(signedOut).nextStartedActivity.component?.className)
        // After handing off to login, the splash closes itself.
        assertTrue(signedOut.isFinishing)

        // Signs in with the seeded account, so the next splash sees a session.
        FirebaseAuth.getInstance().signInWithEmailAndPassword("asha.rai@fieldstaff.test", "asha-field-1")
        val signedIn = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(signedIn).nextStartedActivity.component?.className)
    }
}
