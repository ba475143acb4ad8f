package com.alnorex.sense24.models

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType

/**
 * JSON conversion helpers for lists of T. Each call builds a new Gson instance.
 */
abstract class Converters<T> {
    fun mapListToString(value: List<T>): String {
        // An empty list serialises to "[]".
        return Gson().toJson(value, object : TypeToken<List<T>>() {}.type)
    }

    fun mapStringToList(value: String): List<T> {
        // T is erased at run time; the element type is read from the subclass (Progress in ProgressListConverter).
        return Gson().fromJson(value, TypeToken.getParameterized(List::class.java, (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]).type)
    }
}
