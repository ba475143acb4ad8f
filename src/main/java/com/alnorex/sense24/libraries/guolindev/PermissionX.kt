/*
 * Entry point for permission requests: init wraps an activity, and permissions starts a
 * PermissionBuilder for it.
 */
package com.alnorex.sense24.libraries.guolindev

import androidx.fragment.app.FragmentActivity
import com.alnorex.sense24.libraries.guolindev.request.PermissionBuilder

/**
 * Runtime permissions in one call:
 * `PermissionX.init(activity).permissions(...).request { allGranted, grantedList, deniedList -> }`.
 */
object PermissionX {
    fun init(activity: FragmentActivity) = PermissionMediator(activity)
}

class PermissionMediator(private val activity: FragmentActivity) {
    /**
     * The vararg becomes a set, so duplicate names are asked for once.
     */
    fun permissions(vararg permissions: String) = PermissionBuilder(activity, permissions.toSet())
}
