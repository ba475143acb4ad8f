package com.alnorex.sense24.providers

import com.alnorex.sense24.models.CommentType

import kotlin.collections.emptyList

/**
 * Null input becomes an empty list; the same list is changed in place and returned.
 */
object CommentTypesIdAssigner : (Any?) -> Any {
    override fun invoke(p1: Any?): List<CommentType> {
        val list = (p1 as List<CommentType>?) ?: emptyList()
        // Entries without an id get their position in the list, or the next id after it that no entry has
        list.forEachIndexed { index, commentType ->
            if (commentType.Id == null) {
                // Example: a null id at position 2 becomes 2, or 3 when an entry already has 2.
                commentType.Id = generateSequence(index) { it + 1 }.first { id -> list.none { it.Id == id } }
            }
        }
        return list
    }
}
