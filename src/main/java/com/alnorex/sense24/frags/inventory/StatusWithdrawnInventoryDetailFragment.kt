/*
 * Lists the withdrawn entries of one inventory item's order log and lets the user withdraw an
 * entry or raise a new request, both sent through ApiProvider.postRaiseRequestInventory.
 * onViewCreated reads the item and its log list from the fragment arguments, then fills a
 * RecyclerViewAdapter with only the entries whose status is "withdrawn" in any letter case. Each
 * dialog is a GMaterialFragmentBuilder added through InventoryActivity.addFrag. Its input views
 * exist only after its ready callback runs, so the button handlers reach them through captured
 * nullable variables. After each server reply, getApi(true) asks the parent
 * InventoryDetailFragment to reload.
 */
package com.alnorex.sense24.frags.inventory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.gelostech.genericrecycleradapter.AdapterCallback
import com.gelostech.genericrecycleradapter.RecyclerViewAdapter
import com.google.android.material.textfield.TextInputEditText
import com.alnorex.sense24.DialogUtils
import com.alnorex.sense24.GMaterialFragmentBuilder
import com.alnorex.sense24.R
import com.alnorex.sense24.databinding.FragInvStatusWithdrawnBinding
import com.alnorex.sense24.databinding.ModelInventoryDetailItemBinding
import com.alnorex.sense24.frags.BaseFragment
import com.alnorex.sense24.frags.InventoryDetailFragment
import com.alnorex.sense24.invisible
import com.alnorex.sense24.loadingShimmer
import com.alnorex.sense24.models.InventoryItem
import com.alnorex.sense24.models.InventoryOrderItemLog
import com.alnorex.sense24.providers.ApiProvider
import com.alnorex.sense24.retryBtn
import com.alnorex.sense24.screens.InventoryActivity
import java.util.Date

class StatusWithdrawnInventoryDetailFragment: BaseFragment() {

    /**
     * Set in onCreateView. onViewCreated and bindViews use it, and bindViews colours its root.
     */
    lateinit var binding: FragInvStatusWithdrawnBinding

    /**
     * Assigned only inside arguments?.run, so the fragment must be created with arguments; without
     * them, reading this throws UninitializedPropertyAccessException.
     */
    lateinit var inventoryItem : InventoryItem

    /**
     * Read from the "inventoryOrderItemLog" key; it falls back to an empty list when the key is
     * absent, so the filter below then yields no rows.
     */
    lateinit var inventoryOrderedItemLogs : ArrayList<InventoryOrderItemLog>

    /**
     * Stays null until the end of onViewCreated; the local adapter there shadows it while it is
     * being built.
     */
    var adapter: RecyclerViewAdapter<ModelInventoryDetailItemBinding>? = null

    companion object {
        var onPostRefreshCallback: ()-> Unit = {}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes false for attachToParent because the fragment machinery attaches the returned
        // root itself.
        binding = FragInvStatusWithdrawnBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.run {
            // The item arrives as one string under "INVENTORY_DATA" and is parsed back by
            // InventoryItem.fromString.
            inventoryItem = InventoryItem.fromString(getString("INVENTORY_DATA"))
            inventoryOrderedItemLogs = getParcelableArrayList("inventoryOrderItemLog") ?: ArrayList()
        }

        val adapter = RecyclerViewAdapter<ModelInventoryDetailItemBinding>(object :
            AdapterCallback<ModelInventoryDetailItemBinding> {
            override fun setViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup
            ): ModelInventoryDetailItemBinding {
                return ModelInventoryDetailItemBinding.inflate(inflater, parent, false)
            }

            override fun bindViews(
                binding: ModelInventoryDetailItemBinding,
                item: Any,
                position: Int
            ) {
                // Every item comes from the filtered log list passed to addItems, so this cast
                // holds for rows added there.
                val casted = item as InventoryOrderItemLog

                // Joins the quantity and the item's unit with a space, e.g. Quantity 5 and Unit
                // "kg" give "5 kg".
                binding.quantity?.text = "${casted.Quantity}"+" "+ inventoryItem.Unit
                binding.addedBy?.text = casted.AddedBy
                binding.benId?.text = casted.BeneficiaryDetails
                // A missing timestamp shows "-".
                binding.addedDate?.text = casted.tsPrepended?.let { TimeUtils.date2String(Date(it), "MMM dd, yyyy") } ?: "-"
                binding.statusBy?.text = casted.StatusBy
                binding.comment?.text = casted.Comments
                binding.statusComment?.text = casted.StatusComment

                // These three sections are hidden on every row this list binds.
                binding.lastDispatchedLayout.visibility = View.GONE
                binding.lastDispatchedQtyLayout.visibility = View.GONE
                binding.storeNameLayout.visibility = View.GONE

                // Rows are recycled, so visibility is set on each bind: submitted or approved
                // turns GONE into VISIBLE, and any other status hides the button. The click
                // handler checks read-only first, then checks the status again.
                binding.withDraw?.apply {
                    setOnClickListener {

                        if(casted.isReadOnly == true){
                            ToastUtils.showLong("Action is not permitted. Beneficiary is Stalled")
                            return@setOnClickListener
                        }

                        if(
                            casted.Status?.lowercase() == "submitted" ||
                            casted.Status?.lowercase() == "approved"
                        ){
                            withDrawItem(casted)
                        }else{
                            ToastUtils.showLong("Action is not permitted.")
                        }
                    }
                    if(
                        casted.Status?.lowercase() == "submitted" ||
                        casted.Status?.lowercase() == "approved"
                    ){
//                        If Status is Submitted or Approved, then user can withdraw the item
                        if(visibility == View.GONE){
                            visibility = View.VISIBLE
                        }
                    }else{
                        visibility = View.GONE
                    }
                }

                // The labelled this colours the fragment's own root, not the row, so each bound
                // row overwrites it. Statuses other than these four leave the colour as it was.
                when(casted.Status?.lowercase()){
                    "dispatched" -> {
                        this@StatusWithdrawnInventoryDetailFragment.binding.root.setBackgroundColor(ContextCompat.getColor(get_context(), R.color.dark_sea_green))
                    }
                    "withdrawn" -> {
                        this@StatusWithdrawnInventoryDetailFragment.binding.root.setBackgroundColor(ContextCompat.getColor(get_context(), R.color.light_grey))
                    }
                    "submitted" -> {
                        this@StatusWithdrawnInventoryDetailFragment.binding.root.setBackgroundColor(ContextCompat.getColor(get_context(), R.color.light_yellow))
                    }
                    "rejected" -> {
                        this@StatusWithdrawnInventoryDetailFragment.binding.root.setBackgroundColor(ContextCompat.getColor(get_context(), R.color.dark_salmon))
                    }
                }
            }

            override fun onViewClicked(view: ModelInventoryDetailItemBinding, item: Any) {
               // A row acts through its own views.
            }

        })

        // Clearing first leaves the adapter holding only the filtered entries, with no rows from
        // earlier calls.
        adapter.clearItems()
        adapter.addItems(
            inventoryOrderedItemLogs.filter {
                it.Status?.lowercase() == "withdrawn"
            }
        )


        // The rows come from the arguments, not the network, so the shimmer, loading overlay and
        // retry button are hidden right away.
        binding.recycler?.loadingShimmer()?.invisible()
        binding.loading.root.invisible()
        binding.recycler?.adapter = adapter
        binding.recycler.layoutManager = LinearLayoutManager(get_context())
        binding.recycler?.retryBtn().invisible()

        // Keeps the built adapter in the field so code outside this method can reach it.
        this.adapter = adapter

    }

    /**
     * Asks for a comment, then posts quantity "0" with the entry's Id. A blank comment sends
     * nothing, and the dialog offers no other path to the request.
     */
    private fun withDrawItem(casted: InventoryOrderItemLog) {
        // Stays null until the dialog's ready callback finds the text field.
        var feedbackInput: TextInputEditText? = null


        GMaterialFragmentBuilder().apply {
            setView(R.layout.view_feedback)
            setIcon(R.drawable.sgaysense)
            setTitle("Notice")
            setMessage("Please type a comment")
            setPositiveButton("Submit comment") {
                feedbackInput?.text.run {
                    if (this.toString().isNotBlank()) {
                        // The closure captures the entry's Id. The second callback argument is
                        // ignored, and only MessageText is shown.
                        ApiProvider.postRaiseRequestInventory(get_context(), inventoryItem, "0", this.toString(), casted.Id){ it, _ ->
                            ToastUtils.showLong(it.MessageText)
                            getApi(true)
                        }
                    }
                }
            }
            setNegativeButton("Not Interested") {  }
            // Runs once the dialog view exists. It is the only place feedbackInput is assigned and
            // focused.
            setOnReadyCallback { gMaterialFragmentBuilder ->
                feedbackInput = gMaterialFragmentBuilder.findViewById(R.id.textInput)
                feedbackInput?.requestFocus()
            }
        }.run {
            (this@StatusWithdrawnInventoryDetailFragment.activity as InventoryActivity?)?.addFrag(this, "inventory-withdraw")
        }
    }

    /**
     * With MaxQuantity 1 the request is a fixed "1" and the quantity field is hidden. Otherwise a
     * quantity is required and checked against MaxQuantity minus CurrentTotal. Every successful
     * path starts the post and then closes the dialog.
     */
    fun showRaiseDialog(view: View) {
        // Inside the builder's apply below, binding would name the builder's own; the loading
        // view is this fragment's.
        val binding = binding
        var quantityInput: TextInputEditText? = null
        var commentInput: TextInputEditText? = null

        GMaterialFragmentBuilder().apply {
            setView(R.layout.model_raise_inventory_request)
            setIcon(R.drawable.sgaysense)
            setTitle("Raise a request")
            setMessage(inventoryItem.ItemName.toString())
            // onTapGoBack = false keeps the dialog open when validation fails. Each branch that
            // posts closes it itself with onBackPressed.
            setPositiveButton("Submit request", onTapGoBack = false) {
                commentInput.run {
                    if(this?.text.toString().isBlank()){
                        ToastUtils.showLong("Please enter some comments")
                        return@setPositiveButton
                    }
                }
                quantityInput.run {
                    // Exact float comparison, so only a MaxQuantity of exactly 1 takes this path.
                    // The ready callback hides the quantity field under the same test.
                    if(inventoryItem.MaxQuantity == 1f){
                        binding.loading.root.visibility = View.VISIBLE

                        ApiProvider.postRaiseRequestInventory(
                            get_context(),
                            inventoryItem,
                            "1",
                            commentInput?.text?.toString(),
                            0
                        ){ it, _->
                            binding.loading.root.visibility = View.GONE

                            ToastUtils.showLong(it.MessageText)
                            getApi(true)
                        }

                        // Runs right after the request starts, not in its callback, so the dialog
                        // closes before the reply arrives.
                        this@StatusWithdrawnInventoryDetailFragment.activity?.onBackPressed()

                    }else{
                        // The limit test adds the entered quantity to CurrentTotal, which counts
                        // as 0 when null. A null MaxQuantity counts as Float.MAX_VALUE, so it
                        // never triggers. Text that is not a number makes toFloat throw.
                        if(this?.text.isNullOrBlank()){
                            ToastUtils.showLong("Please enter quantity")
                        }else{
//                            If the requested quantity is more than the max quantity, show a dialog to notify the beneficiary
                            if((quantityInput!!.text.toString().toFloat() + (inventoryItem.CurrentTotal ?: 0f)) > (inventoryItem.MaxQuantity ?: Float.MAX_VALUE)){
                                // Reached when, e.g., MaxQuantity 10 and CurrentTotal 8 meet an
                                // entry of 3, since 3 + 8 = 11 > 10. The request is posted only on
                                // Yes; No leaves the dialog open.
                                DialogUtils.showYesNoButton(get_context(), "Please confirm", "You have requested more than the allowed quantity which is ${inventoryItem.MaxQuantity}. Are you sure you want to apply for extra items? If yes, you will have to call Singtam HQ for approval.", onYesTapped = {
                                    binding.loading.root.visibility = View.VISIBLE
                                    ApiProvider.postRaiseRequestInventory(get_context(), inventoryItem, quantityInput?.text?.toString(), commentInput?.text?.toString(), 0){ it, _ ->
                                        binding.loading.root.visibility = View.GONE
                                        ToastUtils.showLong(it.MessageText)
                                        getApi(true)
                                    }
                                    this@StatusWithdrawnInventoryDetailFragment.activity?.onBackPressed()
                                }, onNoTapped = {})
                            }
                            else{
                                // Within the limit, e.g. 2 + 8 = 10, which is not > 10, so the
                                // request is posted without confirmation.
                                binding.loading.root.visibility = View.VISIBLE
                                ApiProvider.postRaiseRequestInventory(
                                    get_context(),
                                    inventoryItem,
                                    quantityInput?.text?.toString(),
                                    commentInput?.text?.toString(),
                                    0
                                ){ it, _->
                                    binding.loading.root.visibility = View.GONE

                                    ToastUtils.showLong(it.MessageText)
                                    getApi(true)
                                }

                                // onBackPressed returns Unit, so the elvis toast shows only when
                                // the fragment has no activity.
                                this@StatusWithdrawnInventoryDetailFragment.activity?.onBackPressed()
                                    ?: ToastUtils.showLong("Please enter quantity")
                            }
                        }
                    }
                }
            }
            setNegativeButton("Not Interested") {  }
            setOnReadyCallback { gMaterialFragmentBuilder ->
                quantityInput = gMaterialFragmentBuilder.findViewById(R.id.QuantityText)
                // Hides the field when the quantity is fixed at 1, matching the branch in the
                // submit handler.
                if(inventoryItem.MaxQuantity == 1f){
                    quantityInput?.visibility = View.GONE
                }
                // Both inputs are looked up inside this callback because the submit handler can
                // only read them once the dialog view exists.
                commentInput = gMaterialFragmentBuilder.findViewById(R.id.commentText)
                quantityInput?.requestFocus()
            }
        }.run {
            (this@StatusWithdrawnInventoryDetailFragment.activity as InventoryActivity?)?.addFrag(this, "inventory-raise-request")
        }
    }

    /**
     * Delegates the reload to the parent only when it is an InventoryDetailFragment; otherwise the
     * call does nothing.
     */
    fun getApi(networkOrOffline: Boolean) { (parentFragment as? InventoryDetailFragment)?.getApi(networkOrOffline) }

}
