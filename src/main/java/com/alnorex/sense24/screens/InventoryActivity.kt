/*
 * Shows the current inventory of one beneficiary in a refreshable list and opens a detail fragment
 * for a tapped row. onCreate parses the beneficiary from the intent, builds the row adapter, wires
 * retry and pull-to-refresh to getApi, then loads once. getApi asks ApiProvider for the list and,
 * in its callback, swaps the adapter contents and resets the loading views. Detail fragments go on
 * the back stack, which onBackPressed pops before letting the activity close.
 */
package com.alnorex.sense24.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.gelostech.genericrecycleradapter.AdapterCallback
import com.gelostech.genericrecycleradapter.RecyclerViewAdapter
import com.alnorex.sense24.R
import com.alnorex.sense24.databinding.ActivityInventoryBinding
import com.alnorex.sense24.databinding.ModelInventoryItemBinding
import com.alnorex.sense24.frags.InventoryDetailFragment
import com.alnorex.sense24.loadingShimmer
import com.alnorex.sense24.invisible
import com.alnorex.sense24.retryBtn
import com.alnorex.sense24.visible
import com.alnorex.sense24.models.Beneficiary
import com.alnorex.sense24.models.InventoryItem
import com.alnorex.sense24.providers.ApiProvider
import com.alnorex.sense24.providers.gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

/**
 * Argument key under which onViewClicked stores the tapped item's string form for
 * InventoryDetailFragment.
 */
const val INVENTORY_DATA = "INVENTORY_DATA"

class InventoryActivity : AppCompatActivity() {

    lateinit var binding: ActivityInventoryBinding
    /**
     * Parsed in onCreate from the BENEFICIARY_DATA JSON extra and passed to each inventory request
     * made by getApi.
     */
    lateinit var beneficiary: Beneficiary

    val disposable = CompositeDisposable()

    var adapter: RecyclerViewAdapter<ModelInventoryItemBinding>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The beneficiary has to be set here, because it is lateinit and getApi reads it at the
        // end of onCreate.
        intent?.let {
            beneficiary = gson.fromJson(it.getStringExtra("BENEFICIARY_DATA"), Beneficiary::class.java)
        }

        binding = ActivityInventoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        adapter = RecyclerViewAdapter(object : AdapterCallback<ModelInventoryItemBinding> {
            override fun setViewBinding(inflater: LayoutInflater, parent: ViewGroup): ModelInventoryItemBinding {
                return ModelInventoryItemBinding.inflate(inflater, parent, false)
            }

            override fun bindViews(view: ModelInventoryItemBinding, item: Any, position: Int) {
                val inventoryItem = item as InventoryItem

                view.name.text = inventoryItem.ItemName
                view.unit.text = inventoryItem.Unit
                view.description.text = inventoryItem.Description
                // Shows the current total against the maximum; for example, CurrentTotal 3 and
                // MaxQuantity 10 display as 3/10.
                view.pendingApprovalCount.text = "${inventoryItem.CurrentTotal}/${inventoryItem.MaxQuantity}"
            }

            override fun onViewClicked(view: ModelInventoryItemBinding, item: Any) {
                val frag = InventoryDetailFragment()
                val bundle = Bundle().apply {
                    putString(INVENTORY_DATA, item.toString())
                    // Forwards this activity's fullMode extra to the fragment, and uses true when
                    // the intent lacks it.
                    putBoolean("fullMode", intent.getBooleanExtra("fullMode", true))
                }
                frag.arguments = bundle
                addFrag(frag, "inventory-detail")
            }

        })

        binding.recycler.retryBtn().setOnClickListener { getApi(true) }
        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.setRefreshListener { getApi(true) }

        getApi(true)
    }

    /**
     * Adds the fragment into fragmentHost instead of replacing what is there, and records it on
     * the back stack under the same id so that onBackPressed can pop it.
     */
    fun addFrag(fragment: Fragment, id: String) {
        supportFragmentManager.beginTransaction().add(R.id.fragmentHost, fragment, id).addToBackStack(id).commit()
    }

    /**
     * The disposable is released only on this finish() path, before the activity closes.
     */
    override fun finish() {
        disposable.dispose()
        super.finish()
    }

    /**
     * The flag goes straight to ApiProvider. The loading views are shown first, and the callback
     * then hides the shimmer and stops the refresh spinner.
     */
    fun getApi(networkOrOffline: Boolean) {
        binding.recycler.retryBtn().visibility = View.GONE
        binding.recycler.loadingShimmer().visible()
        binding.recycler.isRefreshing = true

        ApiProvider.getCurrentInventoryRequest(this, beneficiary, networkOrOffline) { list, hasError ->
            binding.recycler.loadingShimmer().invisible()

            // Retry is offered for an empty result as well as for an error.
            if (hasError || list.isEmpty()) {
                binding.recycler.retryBtn().visibility = View.VISIBLE
            }
            // Clearing before adding replaces the rows, so a refresh does not append duplicates.
            adapter?.clearItems()
            adapter?.addItems(list)
            binding.recycler.isRefreshing = false
        }
    }

    override fun onBackPressed() {
        // While a detail fragment is stacked, back pops it and the activity stays open; only an
        // empty back stack falls through to the default behaviour.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()

            supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1).id
            val f = supportFragmentManager.findFragmentByTag("inventory-detail")
            if (f != null && f is InventoryDetailFragment) {
                Observable.timer(2, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                                onNext = {
                                },
                                onError = { it.printStackTrace() }
                        )

                LogUtils.d("From inventory fragment")
            }

        } else {
            super.onBackPressed()
        }
    }
}
