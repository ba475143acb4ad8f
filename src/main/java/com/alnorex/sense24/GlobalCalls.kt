package com.alnorex.sense24

import android.view.View
import com.alnorex.sense24.libraries.superrecyclerview.SuperRecyclerView

// Plain-call forms of Global.kt's extensions, as some screens call them (visible(v), retryBtn(list)).
// They live in their own file because an extension and a plain function of the same name and
// receiver type would clash in one file facade.
fun visible(view: View?) = view.visible()
/**
 * Like visible above, these only forward to the extensions; a null view is passed on to the
 * extension as it is.
 */
fun invisible(view: View?) = view.invisible()
fun loadingShimmer(recycler: SuperRecyclerView) = recycler.loadingShimmer()
fun retryBtn(recycler: SuperRecyclerView) = recycler.retryBtn()
