/*
 * Always reports no stored result by passing null to the callback, with no suspending work of its
 * own.
 */
package com.alnorex.sense24.providers

// Coroutines
// --------------------------------------------------
internal class CurrentInventoryBenBatchGetResult(
    private val resultCallback: (Any?) -> Unit
) {
    suspend operator fun invoke() {
        resultCallback(null)
    }
}
