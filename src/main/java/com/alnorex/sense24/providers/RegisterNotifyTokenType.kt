/*
 * Gson type token that makes the parser read the answer as one ActionMessage.
 */
package com.alnorex.sense24.providers

import com.google.gson.reflect.TypeToken
import com.alnorex.sense24.models.ActionMessage

class RegisterNotifyTokenType : TypeToken<ActionMessage>()
