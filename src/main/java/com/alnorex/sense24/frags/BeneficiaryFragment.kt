/*
 * Loads constituency, block and GPU lists into three spinners when the view is created, then on
 * pull-to-refresh or the search action asks the server for beneficiaries matching whichever
 * selections carry an id. The result is kept in benArrList, and each search edit or tap re-filters
 * it in memory into the adapter without a new request. Spinner listeners receive this fragment as
 * their BenFilterHost, and _updateBenRecycler reads the selected fields through that same
 * interface. The three spinner loads run independently, so the spinners may fill in any order.
 */
package com.alnorex.sense24.frags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.gelostech.genericrecycleradapter.RecyclerViewAdapter
import com.alnorex.sense24.invisible
import com.alnorex.sense24.loadingShimmer
import com.alnorex.sense24.retryBtn
import com.alnorex.sense24.visible
import com.alnorex.sense24.databinding.FragBeneficiaryBinding
import com.alnorex.sense24.databinding.ModelBenficiaryResultItemBinding
import com.alnorex.sense24.models.Beneficiary
import com.alnorex.sense24.models.Block
import com.alnorex.sense24.models.Constituency
import com.alnorex.sense24.models.GPU
import com.alnorex.sense24.providers.ApiProvider
import com.alnorex.sense24.screens.home_screen.BenFilterHost
import com.alnorex.sense24.screens.home_screen.BenResultItemCallback
import com.alnorex.sense24.screens.home_screen.HomeBenBlockSelectedListener
import com.alnorex.sense24.screens.home_screen.HomeBenConstituencySelectedListener
import com.alnorex.sense24.screens.home_screen.HomeBenGpuSelectedListener
import com.alnorex.sense24.views.SelectSpinner

/**
 * Tab 0 of the main screen, what HomeBenActivity does as a screen: beneficiaries filtered by
 * constituency, block and GPU, searched by name or form id within the loaded list; a tap opens the
 * beneficiary's page.
 */
class BeneficiaryFragment : BaseFragment(), BenFilterHost {
    /**
     * Set in onCreateView; every other method reaches the views through it.
     */
    lateinit var binding: FragBeneficiaryBinding

    /**
     * Starts null; _updateBenRecycler counts null as not selected and passes it on as null.
     */
    override var selectedConstituency: Constituency? = null
    override var selectedBlock: Block? = null
    override var selectedGPU: GPU? = null

    // Index 0 of each list is the blank placeholder, as in HomeBenActivity.
    override var constituencyArrList = ArrayList<Constituency>()
    override var blocksArrList = ArrayList<Block>()
    override var gpuArrList = ArrayList<GPU>()
    /**
     * The last server result, unfiltered; showSearchResult filters this list so typing never sends
     * a request.
     */
    var benArrList = ArrayList<Beneficiary>()

    /**
     * Null until onViewCreated, so the safe calls in showSearchResult make an earlier call do
     * nothing.
     */
    var adapter: RecyclerViewAdapter<ModelBenficiaryResultItemBinding>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragBeneficiaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.loading.root.invisible()
        adapter = RecyclerViewAdapter(BenResultItemCallback(_context))
        binding.benRecyclerview.adapter = adapter
        binding.benRecyclerview.layoutManager = LinearLayoutManager(_context)
        // Pulling the list and tapping the search action both run the same reload.
        binding.benRecyclerview.setRefreshListener { _updateBenRecycler() }
        // The shimmer stays hidden until _updateBenRecycler starts a load.
        binding.benRecyclerview.loadingShimmer().invisible()
        binding.actionSearch.setOnClickListener { _updateBenRecycler() }
        // Each text edit re-filters the loaded list locally.
        binding.searchField.doAfterTextChanged { showSearchResult() }
        binding.searchActionBtn.setOnClickListener { showSearchResult() }
        fetchData()
    }

    fun fetchData() {
        ApiProvider.getConstituencies(_context, false) { response, networkError ->
            if (networkError == true)
                ToastUtils.showLong("Server responded with 404")
            // The placeholder is added even after an error, so each spinner has at least one entry
            // and fillSpinner's selection of index 0 is valid.
            response.add(0, Constituency())
            constituencyArrList = response
            fillSpinner(binding.constituencySpinner, constituencyArrList, HomeBenConstituencySelectedListener(this))
        }
        ApiProvider.getBlocks(_context, false) { response, networkError ->
            if (networkError == true)
                ToastUtils.showLong("Server responded with 404")
            response.add(0, Block())
            blocksArrList = response
            fillSpinner(binding.blockSpinner, blocksArrList, HomeBenBlockSelectedListener(this))
        }
        ApiProvider.getGPUs(_context, false) { response, networkError ->
            if (networkError == true)
                ToastUtils.showLong("Server responded with 404")
            response.add(0, GPU())
            gpuArrList = response
            fillSpinner(binding.gpuSpinner, gpuArrList, HomeBenGpuSelectedListener(this))
        }
    }

    /**
     * ArrayAdapter shows each item's toString(), which is why items can be List<Any>.
     */
    private fun fillSpinner(spinner: SelectSpinner, items: List<Any>, listener: AdapterView.OnItemSelectedListener) {
        spinner.adapter = ArrayAdapter(_context, android.R.layout.simple_spinner_dropdown_item, items)
        // No animation keeps the placeholder selection quiet, so opening the tab loads nothing.
        spinner.setSelection(0, false)
        spinner.onItemSelectedListener = listener
    }

    override fun _updateBenRecycler() {
        // A selection counts only when its id is non-empty, which excludes the placeholder.
        val isConstituencySelected = selectedConstituency?.ConstituencyId.isNullOrEmpty().not()
        val isBlockSelected = selectedBlock?.BlockId.isNullOrEmpty().not()
        val isGpuSelected = selectedGPU?.GPUId.isNullOrEmpty().not()

        // Hides any retry button left by an earlier failed or empty load before deciding what to
        // do.
        binding.benRecyclerview.retryBtn().visibility = View.GONE
        // Example: constituency id "7" with block and GPU still null gives true, false, false, so
        // the request goes ahead; all three false stops here with a hint.
        if (!(isConstituencySelected || isBlockSelected || isGpuSelected)) {
            binding.benRecyclerview.setRefreshing(false)
            ToastUtils.showLong("Please use the options to select")
            return
        }
        binding.benRecyclerview.loadingShimmer().visible()
        binding.benRecyclerview.setRefreshing(true)
        // Selections named "Select" are passed as no filter
        ApiProvider.getMyBeneficiaries(_context,
            selectedConstituency?.takeIf { it.ConstituencyName != "Select" },
            selectedBlock?.takeIf { it.BlockName != "Select" },
            selectedGPU?.takeIf { it.GPUName != "Select" },
            isLoggedOffline = false
        ) { response, networkError ->
            binding.benRecyclerview.loadingShimmer().invisible()
            // An error and an empty result both offer the retry button; the list below is still
            // replaced by whatever came back, so the old rows are cleared either way.
            if (networkError || response.isEmpty())
                binding.benRecyclerview.retryBtn().visibility = View.VISIBLE
            binding.benRecyclerview.setRefreshing(false)
            if (networkError)
                ToastUtils.showLong("Server responded with 404")
            benArrList = response
            binding.benCount.text = "Total Beneficiary Count - ${response.size}"
            // Reapplies any text already in the search field to the new list.
            showSearchResult()
        }
    }

    /**
     * Lists the loaded beneficiaries whose name or form id contains the search text; an empty
     * search lists them all.
     */
    fun showSearchResult() {
        // Trimmed and lowercased, so case and surrounding spaces do not matter; an empty search
        // matches every row.
        val search = binding.searchField.text.toString().trim().lowercase()
        adapter?.clearItems()
        // Name and form id are joined with a space, so a query can span both: "Asha Devi" with
        // form id "F12" becomes "asha devi f12", which "devi f1" matches.
        adapter?.addItems(benArrList.filter {
            "${it.BeneficiaryName} ${it.FormId}".lowercase().contains(search)
        })
    }
}
