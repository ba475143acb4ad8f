/*
 * Captures the ArrayList<InventoryItem> generic type so Gson can deserialize inventory lists.
 */
package com.alnorex.sense24.providers

import com.google.gson.reflect.TypeToken
import com.alnorex.sense24.models.InventoryItem

class InventoryListTypeToken : TypeToken<ArrayList<InventoryItem>>() {
}
