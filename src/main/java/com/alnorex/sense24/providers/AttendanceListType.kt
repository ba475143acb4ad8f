/*
 * Gson type token holding the generic attendance list type that erasure would otherwise lose.
 */
package com.alnorex.sense24.providers

import com.google.gson.reflect.TypeToken
import com.alnorex.sense24.models.Attendance

class AttendanceListType : TypeToken<ArrayList<Attendance>>()
