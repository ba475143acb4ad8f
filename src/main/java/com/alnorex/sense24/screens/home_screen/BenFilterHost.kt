/*
 * Declares what a screen with the three location filters exposes, and binds the rows of its
 * beneficiary result list. The host keeps the chosen constituency, block and GPU, the lists they
 * come from, and rebuilds its list through _updateBenRecycler. BenResultItemCallback is the
 * AdapterCallback the generic RecyclerViewAdapter uses to inflate, fill and handle taps on each
 * row. A tap starts BeneficiaryActivityNew with the row item serialized to JSON under the
 * BENEFICIARY_DATA extra.
 */
package com.alnorex.sense24.screens.home_screen

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gelostech.genericrecycleradapter.AdapterCallback
import com.alnorex.sense24.databinding.ModelBenficiaryResultItemBinding
import com.alnorex.sense24.models.Beneficiary
import com.alnorex.sense24.models.Block
import com.alnorex.sense24.models.Constituency
import com.alnorex.sense24.models.GPU
import com.alnorex.sense24.providers.gson
import com.alnorex.sense24.screens.beneficiary.BeneficiaryActivityNew

/**
 * A screen with the constituency, block and GPU spinners (HomeBenActivity, frags.BeneficiaryFragment):
 * what the three selection listeners write and the reload they trigger.
 */
interface BenFilterHost {
    var selectedConstituency: Constituency?
    var selectedBlock: Block?
    var selectedGPU: GPU?
    val constituencyArrList: ArrayList<Constituency>
    val blocksArrList: ArrayList<Block>
    val gpuArrList: ArrayList<GPU>
    fun _updateBenRecycler()
}

/**
 * Rows of the beneficiary result list; a tap opens the beneficiary's page.
 */
class BenResultItemCallback(private val context: Context) : AdapterCallback<ModelBenficiaryResultItemBinding> {
    override fun setViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ModelBenficiaryResultItemBinding {
        return ModelBenficiaryResultItemBinding.inflate(inflater, parent, false)
    }

    override fun bindViews(view: ModelBenficiaryResultItemBinding, item: Any, position: Int) {
        // The cast requires the adapter to hold Beneficiary items; any other item type throws
        // ClassCastException here.
        val beneficiary = item as Beneficiary
        // For example, name Asha in constituency C1 shows as "Asha , C1", and form 12 in GPU G1
        // shows as " Form - 12 , G1".
        view.benName.text = beneficiary.BeneficiaryName + " , " + beneficiary.ConstituencyName
        view.formId.text = " Form - " + beneficiary.FormId + " , " + beneficiary.GPU
        // Both branches are needed because a recycled row keeps the lock visibility it had for its
        // previous item.
        if (beneficiary.IsReadOnly){
            view.lock.visibility = View.VISIBLE
        }
        else{
            view.lock.visibility = View.GONE
        }
    }

    override fun onViewClicked(view: ModelBenficiaryResultItemBinding, item: Any) {
        context.startActivity(Intent(context, BeneficiaryActivityNew::class.java).apply {
            putExtra("BENEFICIARY_DATA", gson.toJson(item))
        })
    }
}
