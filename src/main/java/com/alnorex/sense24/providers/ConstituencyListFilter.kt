/*
 * Passes a loaded constituency list through Constituency.filterList; a null or non-ArrayList input
 * fails the cast.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.Constituency

internal object ConstituencyListFilter: Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        val list = p1 as ArrayList<Constituency>
        return Constituency.filterList(list)
    }
}
