/*
 * Declares the Hawk key that stores the last token fetch time.
 */
@file:JvmName("LoginUtilsKt")

package com.alnorex.sense24

const val EXPIRATION_TIMESTAMP = "EXPIRATION_TIMESTAMP"
