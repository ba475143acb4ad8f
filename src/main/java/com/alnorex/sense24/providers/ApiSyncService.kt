/*
 * An IntentService that starts itself with one of two actions and two string extras. The static
 * starters build the intent and call startService. onHandleIntent then runs on the service's
 * worker thread, one intent at a time, and dispatches on the action to a private handler with both
 * extras.
 */
package com.alnorex.sense24.providers

import android.app.IntentService
import android.content.Context
import android.content.Intent

/**
 * Action names that the starters set and onHandleIntent matches; each pair must stay equal.
 */
private const val ACTION_FOO = "com.alnorex.sense24.providers.action.FOO"
private const val ACTION_BAZ = "com.alnorex.sense24.providers.action.BAZ"

/**
 * Extra keys shared by both actions.
 */
private const val EXTRA_PARAM1 = "com.alnorex.sense24.providers.extra.PARAM1"
private const val EXTRA_PARAM2 = "com.alnorex.sense24.providers.extra.PARAM2"

class ApiSyncService : IntentService("ApiSyncService") {
    companion object {
        @JvmStatic
        fun startActionFoo(context: Context, param1: String, param2: String) {
            val intent = Intent(context, ApiSyncService::class.java).apply {
                action = ACTION_FOO
                putExtra(EXTRA_PARAM1, param1)
                putExtra(EXTRA_PARAM2, param2)
            }
            context.startService(intent)
        }

        @JvmStatic
        fun startActionBaz(context: Context, param1: String, param2: String) {
            val intent = Intent(context, ApiSyncService::class.java).apply {
                action = ACTION_BAZ
                putExtra(EXTRA_PARAM1, param1)
                putExtra(EXTRA_PARAM2, param2)
            }
            context.startService(intent)
        }
    }

    override fun onHandleIntent(intent: Intent?) {
        // A null intent, or any other action, matches no branch and does nothing.
        when (intent?.action) {
            ACTION_FOO -> {
                val param1 = intent.getStringExtra(EXTRA_PARAM1)
                val param2 = intent.getStringExtra(EXTRA_PARAM2)
                // A missing extra throws NullPointerException here, before the handler runs.
                handleActionFoo(param1!!, param2!!)
            }
            ACTION_BAZ -> {
                val param1 = intent.getStringExtra(EXTRA_PARAM1)
                val param2 = intent.getStringExtra(EXTRA_PARAM2)
                handleActionBaz(param1!!, param2!!)
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    private fun handleActionFoo(param1: String, param2: String) {
        TODO("Handle action Foo")
    }

    private fun handleActionBaz(param1: String, param2: String) {
        TODO("Handle action Baz")
    }
}
