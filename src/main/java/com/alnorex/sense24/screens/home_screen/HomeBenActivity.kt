/*
 * Shows a screen where the user narrows beneficiaries by constituency, block and GPU and then
 * lists the matching results. onCreate inflates the layout, starts three lookups whose callbacks
 * fill the spinners, and wires the recycler, refresh gesture and search button. Each spinner
 * listener writes the chosen item back through BenFilterHost and calls _updateBenRecycler, which
 * queries beneficiaries with the current selections and replaces the list contents. The three
 * option list fields must hold the same lists the spinner adapters were built from, because the
 * listeners look items up by spinner position.
 */
package com.alnorex.sense24.screens.home_screen

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.gelostech.genericrecycleradapter.RecyclerViewAdapter
import com.alnorex.sense24.invisible
import com.alnorex.sense24.loadingShimmer
import com.alnorex.sense24.retryBtn
import com.alnorex.sense24.visible
import com.alnorex.sense24.databinding.ActivityHomeBenBinding
import com.alnorex.sense24.databinding.LayoutHomeSearchOptionsBinding
import com.alnorex.sense24.databinding.ModelBenficiaryResultItemBinding
import com.alnorex.sense24.models.Beneficiary
import com.alnorex.sense24.models.Block
import com.alnorex.sense24.models.Constituency
import com.alnorex.sense24.models.GPU
import com.alnorex.sense24.providers.ApiProvider
import io.reactivex.disposables.CompositeDisposable

class HomeBenActivity:AppCompatActivity(), BenFilterHost {
    lateinit var binding: ActivityHomeBenBinding
    lateinit var bindingBenSelector: LayoutHomeSearchOptionsBinding

    /**
     * Each stays null until its spinner fires, and may then hold the placeholder item inserted at
     * index 0.
     */
    override var selectedConstituency: Constituency? = null
    override var selectedBlock: Block? = null
    override var selectedGPU: GPU? = null

    /**
     * These lists are replaced, not mutated, when the lookups return, and index 0 is always the
     * placeholder added in fetchData.
     */
    override var constituencyArrList = ArrayList<Constituency>()
    override var blocksArrList = ArrayList<Block>()
    override var gpuArrList = ArrayList<GPU>()
    var benArrList = ArrayList<Beneficiary>()
    val disposables = CompositeDisposable()

    var originalBeneficiaryDetails = arrayListOf<Beneficiary>()
    var filteredBeneficiaryDetails = arrayListOf<Beneficiary>()
    var oldFilteredBeneficiaryDetails = arrayListOf<Beneficiary>()

    var adapter: RecyclerViewAdapter<ModelBenficiaryResultItemBinding>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindingBenSelector = binding.layoutSelectBen
        fetchData()

        adapter = RecyclerViewAdapter(BenResultItemCallback(this))
        binding.benRecyclerview.adapter = adapter
        binding.benRecyclerview.layoutManager = LinearLayoutManager(this)
        // The refresh gesture and the search button both rerun the query with the current
        // selections and change none of them.
        binding.benRecyclerview.setRefreshListener { _updateBenRecycler() }
        binding.benRecyclerview.loadingShimmer().invisible()

        binding.filterSearchBtn.setOnClickListener {
            _updateBenRecycler()
        }
    }

    fun fetchData() {
        ApiProvider.getConstituencies(this,false){ response, networkError ->
            if (networkError == true)
                ToastUtils.showLong("Server responded with 404")
            // The count is taken before the placeholder is inserted, so 12 constituencies show
            // "Constituency (12)" while the spinner holds 13 entries.
            bindingBenSelector.consTitle.text = "Constituency (${response.size})"
            // A default Constituency at index 0 acts as the unselected entry; picking it still
            // triggers a query, and _updateBenRecycler decides from its id whether it counts as a
            // filter.
            response.add(0, Constituency())
            // The field and the spinner adapter share this list, so a spinner position maps
            // straight to the same index here.
            constituencyArrList = response
            bindingBenSelector.constituencySpinner?.let { spinner ->
                val spinnerAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, constituencyArrList)
                spinner.adapter = spinnerAdapter
                spinner.setSelection(0, false)
                // The listener is attached last, once the list field and adapter both hold the
                // data it will index into.
                spinner.onItemSelectedListener = HomeBenConstituencySelectedListener(this)
            }
        }
        ApiProvider.getBlocks(this,false){ response, networkError ->
            if (networkError == true)
                ToastUtils.showLong("Server responded with 404")
            bindingBenSelector.blocktitle?.text = "Block (${response.size})"
            // Same placeholder and count pattern: 7 blocks give "Block (7)" and 8 spinner entries.
            response.add(0, Block())
            blocksArrList = response
            bindingBenSelector.blockSpinner?.let { spinner ->
                val spinnerAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, blocksArrList)
                spinner.adapter = spinnerAdapter
                spinner.setSelection(0, false)
                spinner.onItemSelectedListener = HomeBenBlockSelectedListener(this)
            }
        }
        ApiProvider.getGPUs(this,false){ response, networkError ->
            if (networkError == true)
                ToastUtils.showLong("Server responded with 404")
            bindingBenSelector.gpuTitle?.text = "GPU (${response.size})"
            response.add(0, GPU())
            gpuArrList = response
            bindingBenSelector.gpuSpinner?.let { spinner ->
                val spinnerAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, gpuArrList)
                spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                spinner.adapter = spinnerAdapter
                spinner.setSelection(0, false)
                spinner.onItemSelectedListener = HomeBenGpuSelectedListener(this)
            }
        }
    }

    /**
     * Called by each spinner listener, the refresh gesture and the search button.
     */
    override fun _updateBenRecycler() {
        // A level counts as selected only when it is non-null and its id is not an empty string,
        // while the query below filters by name, so the two checks can disagree.
        val isConstituencySelected = selectedConstituency != null && selectedConstituency!!.ConstituencyId != ""
        val isBlockSelected = selectedBlock != null && selectedBlock!!.BlockId != ""
        val isGpuSelected = selectedGPU != null && selectedGPU!!.GPUId != ""

        // Hides any retry button from a previous attempt, so only this attempt's outcome can show
        // it.
        binding.benRecyclerview.retryBtn().visibility = View.GONE
        // With nothing selected no request is made, and the current list stays as it was.
        if(!(isConstituencySelected || isBlockSelected || isGpuSelected))
            ToastUtils.showLong("Please use the options to select")
        else {
            binding.benRecyclerview.loadingShimmer().visible()
            binding.benRecyclerview.setRefreshing(true)
            // Selections named "Select" are passed as no filter
            ApiProvider.getMyBeneficiaries(this,
                selectedConstituency?.takeIf { it.ConstituencyName != "Select" },
                selectedBlock?.takeIf { it.BlockName != "Select" },
                selectedGPU?.takeIf { it.GPUName != "Select" },
                isLoggedOffline = false
            ) { response, networkError ->
                binding.benRecyclerview.loadingShimmer().invisible()
                // An empty successful response also shows retry, for example when no beneficiaries
                // match the chosen GPU.
                if(networkError || response.isEmpty())
                    binding.benRecyclerview.retryBtn().visibility = View.VISIBLE
                binding.benRecyclerview.setRefreshing(false)
                if (networkError)
                    ToastUtils.showLong("Server responded with 404")
                // The response is applied even on error, so the list and count are replaced by
                // whatever the callback delivered.
                benArrList = response
                binding.benCount.text = "Total Beneficiary Count - ${response.size}"
                // These lists are cleared and refilled rather than reassigned, so other holders of
                // these list objects see the new contents.
                oldFilteredBeneficiaryDetails.clear()
                oldFilteredBeneficiaryDetails.addAll(benArrList)
                originalBeneficiaryDetails.clear()
                originalBeneficiaryDetails.addAll(benArrList)
                // Clearing before adding replaces the previous results instead of appending to
                // them.
                adapter?.clearItems()
                adapter?.addItems(benArrList)
            }
        }
    }

}
