/*
 * Compares the installed app's version code, read once in the constructor, with a required code
 * passed in. For example, installed 12 and code 13 gives true, while 13 and 13 gives false.
 */
package com.alnorex.sense24.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import kotlin.annotation.MustBeDocumented

class AppUpdate @Throws(PackageManager.NameNotFoundException::class) constructor(
    val context: Context, @param:VersionCode val code: Int
) {
    private var appVersionCode: Int = 0

    init {
        // The cast requires an Activity; any other Context throws ClassCastException here.
        val manager = (context as Activity).packageManager
        val info = manager.getPackageInfo(context.packageName, 0)

        appVersionCode = info.versionCode
    }

    @MustBeDocumented
    @Retention(AnnotationRetention.RUNTIME)
    annotation class VersionCode
    fun isUpdateAvailable(): Boolean {

        return appVersionCode < code

    }
}
