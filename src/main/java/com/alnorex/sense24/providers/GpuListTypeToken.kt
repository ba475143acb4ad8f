/*
 * Captures the ArrayList<GPU> type at runtime so Gson can deserialize JSON arrays into it.
 */
package com.alnorex.sense24.providers

import com.google.gson.reflect.TypeToken
import com.alnorex.sense24.models.GPU

class GpuListTypeToken : TypeToken<ArrayList<GPU>>()
