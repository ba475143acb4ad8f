/*
 * Shows beneficiaries in rows inflated from the search-result layout, filling the name, form and
 * lock views from each item. Tapping a row sends that row's beneficiary to the OnTapped callback.
 * Each holder looks up its views and sets its click listener once, and at tap time it reads its
 * current adapter position, so recycled holders report the item they now show.
 */
package com.alnorex.sense24.screens

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alnorex.sense24.R
import com.alnorex.sense24.models.Beneficiary

class BenAdapter(
    val beneficiaries: List<Beneficiary>,
    val onTapped: OnTapped,
) : RecyclerView.Adapter<BenAdapter.ViewHolder>() {

    interface OnTapped {
        fun tapped(beneficiary: Beneficiary)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.model_search_result,
            parent, false
        )
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return beneficiaries.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.processBindViews(beneficiaries[position])
    }

    /**
     * inner so the holder can read the adapter's beneficiaries and onTapped.
     */
    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Lookups run once per holder and are reused on every rebind.
         */
        val benName: TextView = view.findViewById(R.id.benName)
        val formId: TextView = view.findViewById(R.id.formId)
        val lockIco: ImageView = view.findViewById(R.id.lock)
        val notice: TextView = view.findViewById(R.id.notice)

        init {
            view.setOnClickListener {
                // Only ArrayIndexOutOfBoundsException is swallowed, so such a tap does nothing;
                // other exceptions from the lookup or callback propagate.
                try {
                    onTapped.tapped(
                        beneficiaries[this.adapterPosition],
                    )
                } catch (_: ArrayIndexOutOfBoundsException) {
                }
            }
        }

        fun processBindViews(beneficiary: Beneficiary) {
            // For example, name A and constituency B display as "A , B".
            benName.text = beneficiary.BeneficiaryName + " , " + beneficiary.ConstituencyName
            formId.text = " Form - " + beneficiary.FormId + " , " + beneficiary.GPU
            // GONE also frees the icon's space for non-read-only rows.
            lockIco.visibility = if (beneficiary.IsReadOnly) View.VISIBLE else View.GONE

        }

    }

}
