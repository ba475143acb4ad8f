// Small working replacement of GenericRecyclerAdapter's adapter (that library is not served), written from this app's callers.
package com.gelostech.genericrecycleradapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Binds a list of items to rows through the ViewBinding the callback inflates, and reports a tap on
 * a row to the callback. Null items are left out.
 */
class RecyclerViewAdapter<VB : ViewBinding>(private val callback: AdapterCallback<VB>) :
    RecyclerView.Adapter<RecyclerViewAdapter.Holder<VB>>() {

    class Holder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    private val items = ArrayList<Any>()

    fun addItems(items: List<Any?>) {
        val start = this.items.size
        val added = items.filterNotNull()
        this.items.addAll(added)
        notifyItemRangeInserted(start, added.size)
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(callback.setViewBinding(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: Holder<VB>, position: Int) {
        val item = items[position]
        callback.bindViews(holder.binding, item, position)
        holder.binding.root.setOnClickListener { callback.onViewClicked(holder.binding, item) }
    }
}
