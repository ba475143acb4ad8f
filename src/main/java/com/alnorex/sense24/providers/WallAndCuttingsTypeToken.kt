/*
 * Captures the WallAndCuttings type so Gson can deserialize JSON into it.
 */
package com.alnorex.sense24.providers

import com.google.gson.reflect.TypeToken
import com.alnorex.sense24.models.WallAndCuttings

class WallAndCuttingsTypeToken : TypeToken<WallAndCuttings>()
