/*
 * Models a constituency whose toString gives its name. A default instance, with an empty id and
 * the name "Select", is rejected by isValid, and filterList copies only accepted constituencies
 * into a new list in their order.
 */
package com.alnorex.sense24.models

class Constituency {
    var ConstituencyId: String = ""
    var ConstituencyName: String? = "Select"
    var BenCount: Int = -1
    override fun toString(): String {
        // Never returns null: a missing name shows as a fixed marker text instead.
        return ConstituencyName ?: "SERVER_SENT_NO_NAME"
    }

    companion object {
        // Valid constituencies have a non-blank id and are not the "Select" dropdown entry.
        fun isValid(other: Any?): Boolean {
            val obj = other as Constituency?
            if (obj != null && !obj.ConstituencyId.isNullOrBlank()) {
                if (!(obj.ConstituencyName.equals("Select"))) {
                    return true
                }
            }
            return false
        }

        fun filterList(listToFilter: ArrayList<Constituency>?): ArrayList<Constituency> {
            return listToFilter?.filter { o -> isValid(o) }?.let { listFiltered ->
                ArrayList(
                    listFiltered
                )
            } ?: ArrayList()
        }
    }
}
