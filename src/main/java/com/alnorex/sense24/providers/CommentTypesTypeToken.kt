/*
 * Gson TypeToken capturing ArrayList<CommentType> so that the element type survives
 * deserialization.
 */
package com.alnorex.sense24.providers

import com.google.gson.reflect.TypeToken
import com.alnorex.sense24.models.CommentType

import java.util.ArrayList

class CommentTypesTypeToken : TypeToken<ArrayList<CommentType>>()
