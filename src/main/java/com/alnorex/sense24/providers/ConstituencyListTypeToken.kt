/*
 * Captures ArrayList<Constituency> as a generic type for Gson to deserialize constituency lists.
 */
package com.alnorex.sense24.providers

import com.google.gson.reflect.TypeToken
import com.alnorex.sense24.models.Constituency

class ConstituencyListTypeToken: TypeToken<ArrayList<Constituency>>()
