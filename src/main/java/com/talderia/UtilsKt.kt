/*
 * Provides two Context extensions. One tries to read a stored Authorization token, parse it as a
 * JWT and look up a claim named by a string resource, then runs the given callback whatever the
 * outcome. The other scans the running services for one with the given class name that runs in the
 * foreground.
 */
@file:JvmName("UtilsKt")

package com.talderia

import android.app.ActivityManager
import android.content.Context
import android.util.Log
import com.auth0.android.jwt.Claim
import com.auth0.android.jwt.JWT
import com.orhanobut.hawk.Hawk
import com.alnorex.sense24.R

fun Context.onFragmentLoadedCallback(cb: () -> Unit) {
    try {
        val auth: String? = Hawk.get("Authorization")
        if (auth != null) {
            val jwt = JWT(auth)
            val claim: Claim? = jwt.claims[getString(R.string.API_CLAIM)]
        }
    } catch (e: java.lang.Exception) {
        // A token that cannot be parsed is only logged, so the callback below still runs.
        Log.w("Error:", e.toString())
    }
    // Runs after the try block, so it runs when the token is missing, invalid or valid alike.
    cb()
}
// Returns true if a service of the given class is running in the foreground
fun Context.isServiceRunningForeground(className: Class<*>): Boolean {
    val manager = (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
    // Integer.MAX_VALUE puts no limit on the list's length; a null or empty list gives false.
    manager.getRunningServices(Integer.MAX_VALUE)?.let {
        if (it.isNullOrEmpty()) {
            return false
        } else {
            for (service in it) {
                // Compares fully qualified class names; a matching service that is not in the
                // foreground does not stop the scan.
                if (className.name == service.service.className) {
                    if (service.foreground) return true
                }
            }
        }
    } ?: return false
    return false
}
