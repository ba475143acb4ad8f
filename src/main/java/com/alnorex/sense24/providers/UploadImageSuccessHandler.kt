/*
 * Casts the upload answer to ActionMessage and passes it on with false as the flag.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.ActionMessage

class UploadImageSuccessHandler(
        private val callback: (ActionMessage, Boolean) -> Unit
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        callback(p1 as ActionMessage, false)
    }
}
