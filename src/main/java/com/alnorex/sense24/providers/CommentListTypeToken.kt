/*
 * Captures the generic type ArrayList<Comment> so Gson can parse JSON comment lists.
 */
package com.alnorex.sense24.providers

import com.google.gson.reflect.TypeToken
import com.alnorex.sense24.models.Comment

class CommentListTypeToken: TypeToken<ArrayList<Comment>>()
