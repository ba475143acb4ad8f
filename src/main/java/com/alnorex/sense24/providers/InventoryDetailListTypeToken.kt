/*
 * Captures the ArrayList<InventoryOrderItemLog> type at runtime so Gson can deserialize that list.
 */
package com.alnorex.sense24.providers

import com.google.gson.reflect.TypeToken
import com.alnorex.sense24.models.InventoryOrderItemLog

class InventoryDetailListTypeToken : TypeToken<ArrayList<InventoryOrderItemLog>>()
