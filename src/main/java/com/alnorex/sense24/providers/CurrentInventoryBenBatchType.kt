package com.alnorex.sense24.providers

import com.google.gson.reflect.TypeToken
import com.alnorex.sense24.models.InventoryItem

// Type Token
// --------------------------------------------------
internal class CurrentInventoryBenBatchType : TypeToken<ArrayList<InventoryItem>>()
