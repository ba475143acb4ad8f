/*
 * Gson type token holding the generic attendance summary list type.
 */
package com.alnorex.sense24.providers

import com.google.gson.reflect.TypeToken
import com.alnorex.sense24.models.AttendanceSummary

class AttendanceSummaryListType : TypeToken<ArrayList<AttendanceSummary>>()
