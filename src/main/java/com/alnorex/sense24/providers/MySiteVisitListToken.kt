/*
 * Carries the full generic type ArrayList<MySiteVisit> so Gson can deserialize lists.
 */
package com.alnorex.sense24.providers

import com.google.gson.reflect.TypeToken
import com.alnorex.sense24.models.MySiteVisit

class MySiteVisitListToken: TypeToken<ArrayList<MySiteVisit>>() {
}
