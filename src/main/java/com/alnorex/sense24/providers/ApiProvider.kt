package com.alnorex.sense24.providers

import java.lang.reflect.Field

import okhttp3.MediaType
import okhttp3.RequestBody

val TAG = "ApiProvider"

// Reads the private "content" field of the body through reflection
@Throws(IllegalAccessException::class, NoSuchFieldException::class)
fun RequestBody.getContent(): Array<Byte> {
        // Looks up the field only on the runtime class itself, not superclasses; absence throws
        // NoSuchFieldException.
        val field: Field = this.javaClass.getDeclaredField("content")
        field.isAccessible = true
        // The cast assumes the field holds boxed bytes; a primitive byte array makes it throw.
        return field.get(this) as Array<Byte>
}

// Reads the private "contentType" field of the body through reflection
@Throws(IllegalAccessException::class, NoSuchFieldException::class)
fun RequestBody.getContentType(): MediaType? {
        val field: Field = this.javaClass.getDeclaredField("contentType")
        field.isAccessible = true
        // A null field value makes this non-null cast throw despite the nullable return type.
        return field.get(this) as MediaType
}
