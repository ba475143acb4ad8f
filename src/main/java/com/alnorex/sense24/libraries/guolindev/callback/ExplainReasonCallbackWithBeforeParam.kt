/*
 * Like ExplainReasonCallback, with the extra beforeRequest flag passed alongside.
 */
package com.alnorex.sense24.libraries.guolindev.callback

import com.alnorex.sense24.libraries.guolindev.request.ExplainScope

fun interface ExplainReasonCallbackWithBeforeParam {
    fun onExplainReason(scope: ExplainScope, deniedList: MutableList<String>, beforeRequest: Boolean)
}
