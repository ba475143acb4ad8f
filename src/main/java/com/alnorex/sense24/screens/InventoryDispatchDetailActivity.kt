/*
 * Lists the dispatch records for one request id taken from the intent, with pull-to-refresh and a
 * retry button. onCreate checks the id, builds the row adapter and starts the first load. getApi
 * calls ApiProvider with the id and refills the adapter in its callback.
 */
package com.alnorex.sense24.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.gelostech.genericrecycleradapter.AdapterCallback
import com.gelostech.genericrecycleradapter.RecyclerViewAdapter
import com.alnorex.sense24.databinding.ActivityInventoryDispatchDetailBinding
import com.alnorex.sense24.databinding.ModelInventoryDispatchDetailBinding
import com.alnorex.sense24.invisible
import com.alnorex.sense24.loadingShimmer
import com.alnorex.sense24.retryBtn
import com.alnorex.sense24.visible
import com.alnorex.sense24.models.InventorySiteItemDispatchDetail
import com.alnorex.sense24.providers.ApiProvider
import java.util.Date

class InventoryDispatchDetailActivity : AppCompatActivity() {

    lateinit var binding: ActivityInventoryDispatchDetailBinding
    var adapter: RecyclerViewAdapter<ModelInventoryDispatchDetailBinding>? = null
    /**
     * -1 marks a missing requestId extra, and onCreate stops when it sees it.
     */
    var requestId: Int = -1
    var inventoryDispatchDetails = ArrayList<InventorySiteItemDispatchDetail>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInventoryDispatchDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        requestId = intent.getIntExtra("requestId", -1)

        if (requestId == -1) {
            ToastUtils.showLong("Cannot proceed without request id")
            finish()
            // Calling finish() does not end onCreate, so this return keeps the adapter and the
            // request from being set up without a valid id.
            return
        }

        adapter = RecyclerViewAdapter(object : AdapterCallback<ModelInventoryDispatchDetailBinding> {
            override fun setViewBinding(inflater: LayoutInflater, parent: ViewGroup): ModelInventoryDispatchDetailBinding {
                return ModelInventoryDispatchDetailBinding.inflate(inflater, parent, false)
            }

            override fun bindViews(view: ModelInventoryDispatchDetailBinding, item: Any, position: Int) {
                val detail = item as InventorySiteItemDispatchDetail

                view.quantity.text = "${detail.DispatchQuantity}"
                view.benId.text = detail.Reference
                // A null dispatch timestamp falls back to 0 ms, so the row shows the epoch date in
                // the device's time zone; in UTC that is Jan 01, 1970.
                view.dispatchedDate.text = TimeUtils.date2String(Date(detail.tsDispatchDate ?: 0L), "MMM dd, yyyy")
                view.store.text = detail.Store
                view.vehicleNo.text = detail.VehicleNumber
            }

            override fun onViewClicked(view: ModelInventoryDispatchDetailBinding, item: Any) {
            }
        })

        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.setRefreshListener { getApi(true) }

        binding.recycler.retryBtn().setOnClickListener { getApi(true) }

        getApi(true)
    }

    /**
     * The loading views are shown first. The callback hides the shimmer, shows retry on an error
     * or an empty list, and stops the refresh spinner.
     */
    fun getApi(networkOrOffline: Boolean) {
        binding.recycler.retryBtn().visibility = View.GONE
        binding.recycler.loadingShimmer().visible()
        binding.recycler.isRefreshing = true

        ApiProvider.getInventorySiteDispatchDetails(this, requestId, networkOrOffline) { list, hasError ->
            binding.recycler.loadingShimmer().invisible()

            if (hasError || list.isEmpty()) {
                binding.recycler.retryBtn().visibility = View.VISIBLE
            }
            // Clearing and then adding replaces the rows instead of appending them, so a refresh
            // does not stack copies of earlier results.
            adapter?.clearItems()
            adapter?.addItems(list)
            binding.recycler.isRefreshing = false
        }

    }
}
