/*
 * Inflates the login form layout as the screen's content, then builds a generic
 * RecyclerViewAdapter over six integers. Its callback inflates a wall-row binding for each row,
 * while binding and click handling do nothing. A nested RecyclerView adapter over an optional
 * integer list inflates the same row binding, prints each bound position and counts rows from the
 * list.
 */
package com.alnorex.sense24.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.gelostech.genericrecycleradapter.AdapterCallback
import com.gelostech.genericrecycleradapter.RecyclerViewAdapter
import com.alnorex.sense24.databinding.ActivityFormLoginBinding
import com.alnorex.sense24.databinding.ModelWallBinding

class BasicActivity : AppCompatActivity() {
    /**
     * lateinit is set at the start of onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityFormLoginBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFormLoginBinding.inflate(layoutInflater)
        binding.also {

            // The content view is the inflated binding's root, so its views are reached through
            // binding.
            setContentView(binding.root)

            // Creating list of items to display
            val sampleList = listOf(1,2,3,4,5,6)


            // The callback typed to ModelWallBinding supplies the generic adapter's row creation,
            // binding and click hooks.
            RecyclerViewAdapter(object : AdapterCallback<ModelWallBinding> {

                override fun setViewBinding(inflater: LayoutInflater, parent: ViewGroup) : ModelWallBinding {
                    // attachToParent is false because RecyclerView adds each row view to the
                    // parent itself.
                    return ModelWallBinding.inflate(
                        inflater,
                        parent,
                        false)
                }

                // item arrives typed as Any, so reading the integers needs a cast.
                override fun bindViews(view: ModelWallBinding, item: Any, position: Int) {

                }

                override fun onViewClicked(view: ModelWallBinding, item: Any) {

                }
            }).addItems(sampleList)
        }
    }

    /**
     * Nested rather than inner, so it holds no reference to the activity.
     */
    class RecyclerViewListAdapter(
        var modelObjectArrayList: ArrayList<Int>?
    ) : RecyclerView.Adapter<RecyclerViewListAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

            val rowXmlViewBinding =
                ModelWallBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

            return ViewHolder(rowXmlViewBinding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            println("posotino $position")
        }

        override fun getItemCount(): Int {
            // A null list counts as zero rows, for example null gives 0 and a six-element list
            // gives 6.
            return modelObjectArrayList?.size ?: 0
        }

        class ViewHolder(private val rowXmlViewBinding: ModelWallBinding) :
            RecyclerView.ViewHolder(rowXmlViewBinding.root)
    }
}
