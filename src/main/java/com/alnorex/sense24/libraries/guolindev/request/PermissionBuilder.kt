/*
 * Runs a permission request in order. Runtime permissions not yet held are asked through a shared
 * InvisibleFragment, then RequestWriteSettingsPermission takes its turn, and report builds the
 * outcome for the RequestCallback. Every step adds to grantedPermissions, which report reads once
 * at the end. The fragment queues system prompts that overlap.
 */
package com.alnorex.sense24.libraries.guolindev.request

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alnorex.sense24.libraries.guolindev.callback.ExplainReasonCallback
import com.alnorex.sense24.libraries.guolindev.callback.ExplainReasonCallbackWithBeforeParam
import com.alnorex.sense24.libraries.guolindev.callback.RequestCallback

/**
 * Asks the system for the runtime permissions not yet held, then for WRITE_SETTINGS when it was
 * listed ([RequestWriteSettingsPermission]), and reports granted and denied lists to the callback.
 */
class PermissionBuilder(val activity: FragmentActivity, private val permissions: Set<String>) {

    /**
     * Only WRITE_SETTINGS is special; it is granted through a settings screen, not the runtime
     * dialog.
     */
    val specialPermissions: MutableSet<String> =
        permissions.filterTo(mutableSetOf()) { it == Manifest.permission.WRITE_SETTINGS }
    val grantedPermissions: MutableSet<String> = mutableSetOf()
    var explainReasonCallback: ExplainReasonCallback? = null
    var explainReasonCallbackWithBeforeParam: ExplainReasonCallbackWithBeforeParam? = null
    val targetSdkVersion: Int get() = activity.applicationInfo.targetSdkVersion
    private var callback: RequestCallback? = null

    fun request(callback: RequestCallback) {
        this.callback = callback
        val runtime = permissions - specialPermissions
        val missing = runtime.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        // Example: with CAMERA held and RECORD_AUDIO not, CAMERA is recorded as granted now and
        // only RECORD_AUDIO is asked for.
        grantedPermissions.addAll(runtime - missing)
        if (missing.isEmpty()) {
            RequestWriteSettingsPermission(this).request()
        } else {
            // Results only add grants; a refused permission stays out of grantedPermissions, which
            // report turns into a denial.
            fragment().requestNow(missing) { results ->
                results.forEach { (permission, granted) -> if (granted) grantedPermissions.add(permission) }
                RequestWriteSettingsPermission(this).request()
            }
        }
    }

    fun shouldRequestWriteSettingsPermission() = Manifest.permission.WRITE_SETTINGS in specialPermissions

    fun requestWriteSettingsPermissionNow(task: BaseTask) {
        // Whatever the settings screen returns, canWrite decides; finishing the task then leads to
        // report.
        fragment().requestWriteSettingsNow {
            if (Settings.System.canWrite(activity)) grantedPermissions.add(Manifest.permission.WRITE_SETTINGS)
            task.finish()
        }
    }

    internal fun report() {
        // Rechecked here, so a WRITE_SETTINGS that is already allowed counts as granted even when
        // the settings screen never opened.
        if (Manifest.permission.WRITE_SETTINGS in permissions && Settings.System.canWrite(activity)) {
            grantedPermissions.add(Manifest.permission.WRITE_SETTINGS)
        }
        // Both lists follow the order of the requested set. Example: CAMERA granted and
        // WRITE_SETTINGS not writable give allGranted false, granted [CAMERA], denied
        // [WRITE_SETTINGS].
        val granted = permissions.filter { it in grantedPermissions }
        val denied = permissions.filter { it !in grantedPermissions }
        callback?.onResult(denied.isEmpty(), granted, denied)
    }

    private fun fragment(): InvisibleFragment {
        val manager = activity.supportFragmentManager
        // Reusing the fragment under TAG keeps one queue per activity; commitNow attaches a new
        // fragment at once, before its launchers are used.
        return manager.findFragmentByTag(InvisibleFragment.TAG) as? InvisibleFragment
            ?: InvisibleFragment().also { manager.beginTransaction().add(it, InvisibleFragment.TAG).commitNow() }
    }
}

/**
 * A view-less fragment that launches the system requests and receives their answers. The system asks one set
 * at a time, so a request made while another is open waits for it, each with its own callback.
 */
class InvisibleFragment : Fragment() {
    private val pending = ArrayDeque<Pair<List<String>, (Map<String, Boolean>) -> Unit>>()
    /**
     * A single slot, so a second settings request made before the first returns replaces the
     * earlier callback.
     */
    private var onWriteSettings: () -> Unit = {}

    /**
     * Registered as fields, so registration happens before the fragment is created, as the
     * Activity Result API requires.
     */
    private val permissionsLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        // Answers the head of the queue first, then starts the next: with A then B queued, A's
        // result runs A's callback and then launches B.
        pending.removeFirst().second(it)
        pending.firstOrNull()?.let { (next, _) -> launchNext(next) }
    }
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onWriteSettings() }

    fun requestNow(permissions: List<String>, callback: (Map<String, Boolean>) -> Unit) {
        pending.addLast(permissions to callback)
        // Launches only when nothing else is waiting; otherwise the result handler starts it
        // later.
        if (pending.size == 1) launchNext(permissions)
    }

    private fun launchNext(permissions: List<String>) {
        permissionsLauncher.launch(permissions.toTypedArray())
    }

    fun requestWriteSettingsNow(callback: () -> Unit) {
        onWriteSettings = callback
        settingsLauncher.launch(
            Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + requireContext().packageName))
        )
    }

    companion object {
        const val TAG = "InvisibleFragment"
    }
}
