package com.alnorex.sense24.models

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * JSON conversion helpers for lists of T. Each call builds a new Gson instance.
 */
abstract class Converters<T> {
    fun mapListToString(value: List<T>): String {
        // An empty list serialises to "[]".
        return Gson().toJson(value, object : TypeToken<List<T>>() {}.type)
    }

    fun mapStringToList(value: String): List<T> {
        return Gson().fromJson(value, object : TypeToken<List<T>>() {}.type)
    }
}
