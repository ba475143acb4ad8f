// Small working replacement of GenericRecyclerAdapter's callback (that library is not served), written from this app's callers.
package com.gelostech.genericrecycleradapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/** What a RecyclerViewAdapter asks of its screen: the row binding, filling a row, and a row tap. */
interface AdapterCallback<VB : ViewBinding> {
    fun setViewBinding(inflater: LayoutInflater, parent: ViewGroup): VB
    fun bindViews(view: VB, item: Any, position: Int)
    fun onViewClicked(view: VB, item: Any)
}
