/*
 * Models a block whose toString gives its name. A default instance, with an empty id and the name
 * "Select", is rejected by isValid, and filterList copies only accepted blocks into a new list.
 */
package com.alnorex.sense24.models

class Block {
    var BlockId: String = ""
    var BlockName: String? = "Select"
    var BenCount: Int = -1

    override fun toString(): String {
        // Never returns null: a missing name shows as a fixed marker text.
        return BlockName ?: "SERVER_SENT_NO_NAME"
    }

    companion object {
        // Valid blocks have a non-blank id and are not the "Select" dropdown entry.
        fun isValid(other: Any?): Boolean {
            val obj = other as Block?
            if (obj != null && !obj.BlockId.isNullOrBlank()) {
                if (!(obj.BlockName.equals("Select"))) {
                    return true
                }
            }
            return false
        }

        fun filterList(listToFilter: ArrayList<Block>?): ArrayList<Block> {
            return listToFilter?.filter { o -> isValid(o) }?.let { listFiltered ->
                ArrayList(
                    listFiltered
                )
            } ?: ArrayList()
        }
    }
}
