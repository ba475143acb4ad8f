/*
 * Gson type token describing ActionMessage, for parsing a response body.
 */
package com.alnorex.sense24.providers

import com.google.gson.reflect.TypeToken
import com.alnorex.sense24.models.ActionMessage

class PunchAttendanceActionMessageToken : TypeToken<ActionMessage>()
