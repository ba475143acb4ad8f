/*
 * Converts an ActionMessage to and from JSON, using a new Gson instance on each call.
 */
package com.alnorex.sense24.models

import com.google.gson.Gson

class ActionMessageConverter {
    fun t2String(value: ActionMessage): String = Gson().toJson(value)

    fun fromString(value: String): ActionMessage = Gson().fromJson(value, ActionMessage::class.java)
}
