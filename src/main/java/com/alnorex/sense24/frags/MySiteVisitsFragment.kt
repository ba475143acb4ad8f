/*
 * Lists the user's site visits fetched through ApiProvider.getMySiteVisits, showing a shimmer
 * while loading and a retry button when the call fails or returns nothing. getApi runs on start,
 * on pull to refresh and on retry, and each run replaces the adapter's rows. Rows show the
 * beneficiary name, the day and the visit date, and they react to no taps.
 */
package com.alnorex.sense24.frags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.gelostech.genericrecycleradapter.AdapterCallback
import com.gelostech.genericrecycleradapter.RecyclerViewAdapter
import com.alnorex.sense24.BENEFICIARY_DATA
import com.alnorex.sense24.databinding.FragSiteVisitsBinding
import com.alnorex.sense24.databinding.ModelSiteVisitBinding
import com.alnorex.sense24.loadingShimmer
import com.alnorex.sense24.models.Beneficiary
import com.alnorex.sense24.models.MySiteVisit
import com.alnorex.sense24.providers.ApiProvider
import com.alnorex.sense24.retryBtn

class MySiteVisitsFragment : BaseFragment() {

    /**
     * Set from the BENEFICIARY_DATA argument in onViewCreated; with no arguments it stays unset,
     * and reading it then throws.
     */
    lateinit var beneficiary: Beneficiary

    lateinit var binding: FragSiteVisitsBinding
    var adapter: RecyclerViewAdapter<ModelSiteVisitBinding>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragSiteVisitsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            beneficiary = Beneficiary.fromString(it.getString(BENEFICIARY_DATA))
        }

        // Assigned before getApi runs, so its callback finds the adapter in place.
        adapter = RecyclerViewAdapter(object : AdapterCallback<ModelSiteVisitBinding> {
            override fun setViewBinding(inflater: LayoutInflater, parent: ViewGroup) =
                ModelSiteVisitBinding.inflate(inflater, parent, false)

            override fun bindViews(view: ModelSiteVisitBinding, item: Any, position: Int) {
                val newItem = item as MySiteVisit

                view.name?.text = newItem.BeneficiaryName
                view.day?.text = newItem.Day
                view.visitedOn?.text = newItem.VisitedOn
            }

            // Rows are display only.
            override fun onViewClicked(view: ModelSiteVisitBinding, item: Any) {
            }

        })

        binding.recycler?.adapter = this.adapter
        binding.recycler?.retryBtn()?.setOnClickListener { getApi() }
        binding.recycler?.layoutManager = LinearLayoutManager(_context)
        binding.recycler?.setRefreshListener { getApi() }
        getApi()
    }

    /**
     * Unlike the inbox, this never calls setRefreshing(false): the list stops the spinner when the
     * rows below arrive.
     */
    fun getApi() {
        // Resets the screen to loading before each call so that a retry button from an earlier
        // failure does not linger.
        binding.recycler.retryBtn()?.visibility = View.GONE
        binding.recycler.loadingShimmer()?.visible()
        binding.recycler.setRefreshing(true)

        ApiProvider.getMySiteVisits { data, error ->
            binding.recycler.loadingShimmer()?.invisible()
            // An empty result counts like an error and brings the retry button back.
            if (error || data.isEmpty())
                binding.recycler.retryBtn()?.visibility = View.VISIBLE

            // Replaces rather than appends, so repeated refreshes never duplicate visits.
            adapter?.clearItems()
            adapter?.addItems(data)
        }

    }


}
