/*
 * Captures ActionMessage as a generic type so Gson can build it.
 */
package com.alnorex.sense24.providers

import com.google.gson.reflect.TypeToken
import com.alnorex.sense24.models.ActionMessage

class AddBeneficiaryDistanceTypeToken: TypeToken<ActionMessage>()
