/*
 * Subclassing Gson's TypeToken keeps the full generic ArrayList<Beneficiary> type readable at
 * runtime.
 */
package com.alnorex.sense24.providers

import com.google.gson.reflect.TypeToken
import com.alnorex.sense24.models.Beneficiary

class AllBeneficiariesTypeToken : TypeToken<ArrayList<Beneficiary>>()
