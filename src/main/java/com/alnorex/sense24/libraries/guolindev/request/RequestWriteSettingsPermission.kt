/*
 * Handles the WRITE_SETTINGS step of a permission request chain built on BaseTask, reading and
 * updating the shared PermissionBuilder held in pb. request either ends the step with finish() or
 * hands the permission to an explain-reason callback through explainScope. requestAgain then
 * passes control back to the builder to run the actual system request.
 */
package com.alnorex.sense24.libraries.guolindev.request

import android.Manifest
import android.content.Context
import android.os.Build
import android.provider.Settings

import com.alnorex.sense24.libraries.guolindev.callback.ExplainReasonCallback
import com.alnorex.sense24.libraries.guolindev.callback.ExplainReasonCallbackWithBeforeParam

/**
 * 判断WRITE_SETTINGS权限
 * 注意：targetSdkVersion大于等于23时才使用系统申请流程，否则直接认为已经同意
 * targetSdkVersion大于等于23时，已经可以修改系统设置就直接结束，
 * 否则有解释原因回调就回调解释原因，没有就直接结束
 */
class RequestWriteSettingsPermission(permissionBuilder: PermissionBuilder) : BaseTask(permissionBuilder) {

    override fun request() {
        if (pb.shouldRequestWriteSettingsPermission()) {
            if (pb.targetSdkVersion >= Build.VERSION_CODES.M) {
                if (Settings.System.canWrite(pb.activity)) {
                    finish()
                } else {
                    // Without either explain-reason callback, the step ends here without recording
                    // WRITE_SETTINGS as granted.
                    if (pb.explainReasonCallback != null || pb.explainReasonCallbackWithBeforeParam != null) {
                        val permissions = mutableListOf(Manifest.permission.WRITE_SETTINGS)
                        // When both callbacks are set, the one with the extra parameter wins, and
                        // it receives true as its third argument.
                        if (pb.explainReasonCallbackWithBeforeParam != null) {
                            pb.explainReasonCallbackWithBeforeParam!!.onExplainReason(explainScope, permissions, true)
                        } else {
                            pb.explainReasonCallback!!.onExplainReason(explainScope, permissions)
                        }
                    } else {
                        finish()
                    }
                }
            } else {
                // Below M, the permission is moved from the special set to the granted list before
                // the step ends.
                pb.grantedPermissions.add(Manifest.permission.WRITE_SETTINGS)
                pb.specialPermissions.remove(Manifest.permission.WRITE_SETTINGS)
                finish()
            }
        } else {
            finish()
        }
    }

    override fun requestAgain(permissions: MutableList<String>) {
        // The passed list is ignored, and the builder is handed this task to perform the
        // WRITE_SETTINGS request.
        pb.requestWriteSettingsPermissionNow(this)
    }
}
