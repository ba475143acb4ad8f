/*
 * Gson TypeToken capturing ArrayList<Block> so that the element type survives deserialization.
 */
package com.alnorex.sense24.providers

import com.google.gson.reflect.TypeToken
import com.alnorex.sense24.models.Block

import java.util.ArrayList

class BlocksTypeToken : TypeToken<ArrayList<Block>>()
