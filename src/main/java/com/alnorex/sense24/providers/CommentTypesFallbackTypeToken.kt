/*
 * Gson TypeToken capturing ArrayList<CommentType> for deserializing lists of comment types.
 */
package com.alnorex.sense24.providers

import com.google.gson.reflect.TypeToken
import com.alnorex.sense24.models.CommentType

import java.util.ArrayList

class CommentTypesFallbackTypeToken : TypeToken<ArrayList<CommentType>>()
