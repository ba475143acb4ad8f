/*
 * Models a GPU whose toString gives its name. A default instance, with an empty id and the name
 * "Select", fails isValid, and filterList copies only accepted GPUs into a new list.
 */
package com.alnorex.sense24.models

class GPU {
    var GPUId: String = ""
    var GPUName: String? = "Select"
    var BenCount: Int = -1

    override fun toString(): String {
        // Never returns null: a missing name shows as a fixed marker text.
        return GPUName ?: "SERVER_SENT_NO_NAME"
    }

    companion object {
        // Valid GPUs have a non-blank id and are not the "Select" dropdown entry.
        fun isValid(other: Any?): Boolean {
            val obj = other as GPU?
            if (obj != null && !obj.GPUId.isNullOrBlank()) {
                if (!(obj.GPUName.equals("Select"))) {
                    return true
                }
            }
            return false
        }

        fun filterList(listToFilter: ArrayList<GPU>?): ArrayList<GPU> {
            return listToFilter?.filter { o -> isValid(o) }?.let { listFiltered ->
                ArrayList(
                    listFiltered
                )
            } ?: ArrayList()
        }
    }
}
