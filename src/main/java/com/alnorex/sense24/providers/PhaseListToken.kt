/*
 * Carries the full generic type ArrayList<Phase> so Gson can deserialize lists.
 */
package com.alnorex.sense24.providers

import com.google.gson.reflect.TypeToken
import com.alnorex.sense24.models.Phase

class PhaseListToken: TypeToken<ArrayList<Phase>>() {
}
