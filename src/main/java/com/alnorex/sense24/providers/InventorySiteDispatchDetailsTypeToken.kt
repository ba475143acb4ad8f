/*
 * Gives Gson the full generic type for parsing lists of site item dispatch details.
 */
package com.alnorex.sense24.providers

import com.google.gson.reflect.TypeToken
import com.alnorex.sense24.models.InventorySiteItemDispatchDetail

class InventorySiteDispatchDetailsTypeToken : TypeToken<ArrayList<InventorySiteItemDispatchDetail>>()
