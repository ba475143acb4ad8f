package com.alnorex.sense24.providers

import com.google.gson.GsonBuilder

import java.io.File

import okhttp3.MediaType.Companion.toMediaType

val JSON = "application/json".toMediaType()
/**
 * Must be assigned before its first read, or access throws.
 */
lateinit var file: File
/**
 * Null fields are written out explicitly instead of being left out.
 */
val gson = GsonBuilder().serializeNulls().create()
/**
 * The backend; the JVM system property sense24.api.host points it elsewhere, for example at the local
 * replacement in stubs/ ("http://127.0.0.1:8080").
 */
val API_HOST: String get() = System.getProperty("sense24.api.host") ?: "https://api.progress-service.example"
const val AUTH_KEY = "Authorization"
const val AUTH_VALUE_TEST = "YOUR_AUTH_VALUE"
