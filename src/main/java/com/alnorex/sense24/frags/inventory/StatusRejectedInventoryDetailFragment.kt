/*
 * Shows the rejected entries of one inventory item's order log in a list, and offers dialogs to
 * withdraw an entry or raise a new request. onViewCreated reads the item and its logs from the
 * arguments, keeps only logs whose status is "rejected" in any case, and binds each log to a row.
 * Both dialog flows build a material dialog, hand it to the hosting InventoryActivity and, on
 * submit, post through ApiProvider.postRaiseRequestInventory. After each reply the server message
 * is toasted and getApi(true) asks the parent to reload. inventoryItem must be set from the
 * arguments before any row is bound or any dialog is opened, since both read it.
 */
package com.alnorex.sense24.frags.inventory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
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
import com.alnorex.sense24.databinding.FragInvStatusRejectedBinding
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

class StatusRejectedInventoryDetailFragment : BaseFragment() {
    /**
     * Set in onViewCreated from the "INVENTORY_DATA" argument. If arguments is null it stays
     * uninitialized, and the first read throws UninitializedPropertyAccessException.
     */
    lateinit var inventoryItem: InventoryItem
    /**
     * Holds the unfiltered logs from the arguments. A missing list becomes an empty one, so the
     * recycler shows no rows instead of failing.
     */
    lateinit var inventoryOrderedItemLogs:ArrayList<InventoryOrderItemLog>
    /**
     * Null until the end of onViewCreated, where the locally built adapter is stored after the
     * recycler is wired.
     */
    var adapter: RecyclerViewAdapter<ModelInventoryDetailItemBinding>? = null

    /**
     * Delegates the reload to the parent fragment. When the parent is not an
     * InventoryDetailFragment, the safe cast yields null and nothing happens.
     */
    fun getApi(networkOrOffline: Boolean) {
        (parentFragment as? InventoryDetailFragment)?.getApi(networkOrOffline)
    }

    lateinit var binding: FragInvStatusRejectedBinding

    companion object{
        var onPostRefreshCallback: () -> Unit = {}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        binding = FragInvStatusRejectedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            inventoryItem = InventoryItem.fromString(it.getString("INVENTORY_DATA"))
            inventoryOrderedItemLogs = it.getParcelableArrayList("inventoryOrderItemLog") ?: ArrayList()
        }

        // This local adapter shadows the adapter field; the field is only assigned at the end of
        // this method.
        val adapter = RecyclerViewAdapter(
            object : AdapterCallback<ModelInventoryDetailItemBinding> {
                override fun bindViews(
                    binding: ModelInventoryDetailItemBinding,
                    item: Any,
                    position: Int
                ) {
                    // Only logs are added to this adapter, so the cast holds; any other item type
                    // would throw ClassCastException here.
                    val casted = item as InventoryOrderItemLog

                    // Joins the quantity and the item's unit, e.g. Quantity 5 and Unit "kg" give
                    // "5 kg". A null on either side is printed as "null" by the string template.
                    binding.quantity?.text = "${casted.Quantity} ${inventoryItem.Unit}"
                    binding.addedBy?.text = casted.AddedBy
                    binding.benId?.text = casted.BeneficiaryDetails
                    // tsPrepended is in milliseconds and passed to Date unscaled; a null one shows
                    // "-".
                    binding.addedDate?.text = casted.tsPrepended?.let { TimeUtils.date2String(Date(it), "MMM dd, yyyy") } ?: "-"

                    binding.statusBy?.text = casted.StatusBy
                    binding.comment?.text = casted.Comments
                    binding.statusComment?.text = casted.StatusComment

                    // These dispatch and store sections are hidden on every row this fragment
                    // binds.
                    binding.lastDispatchedLayout?.visibility = GONE
                    binding.lastDispatchedQtyLayout?.visibility = GONE

                    binding.storeNameLayout?.visibility = GONE

                    binding.withDraw?.setOnClickListener {

                        // The read-only check runs before the status check, so a read-only log is
                        // refused even when its status is submitted or approved.
                        if (casted.isReadOnly == true) {
                            ToastUtils.showLong("Action is not permitted. Beneficiary is Stalled")
                            return@setOnClickListener
                        }

                        // The status match ignores case. A null status fails both tests and gets
                        // the generic refusal toast.
                        if (casted.Status?.lowercase() == "submitted" || casted.Status?.lowercase() == "approved") {
                            withDrawItem(casted)
                        } else {
                            ToastUtils.showLong("Action is not permitted.")
                        }
                    }

                    // Applies the same status rule as the click handler. Setting visibility in
                    // both directions matters because RecyclerView reuses row views, so a row
                    // hidden for one log must be shown again for another.
                    binding.withDraw?.let {
                        if (casted.Status?.lowercase() == "submitted" || casted.Status?.lowercase() == "approved") {
                            if (it.visibility == GONE) {
                                it.visibility = VISIBLE
                            }
                        } else {
                            it.visibility = GONE
                        }
                    }

                    // Tints the fragment's root view, not the item row
                    when (casted.Status?.lowercase()) {
                        "submitted" -> this@StatusRejectedInventoryDetailFragment.binding.root.setBackgroundColor(ContextCompat.getColor(_context,
                            R.color.light_yellow
                        ))
                        "dispatched" -> this@StatusRejectedInventoryDetailFragment.binding.root.setBackgroundColor(ContextCompat.getColor(_context,
                            R.color.dark_sea_green
                        ))
                        "rejected" -> this@StatusRejectedInventoryDetailFragment.binding.root.setBackgroundColor(ContextCompat.getColor(_context,
                            R.color.dark_salmon
                        ))
                        "withdrawn" -> this@StatusRejectedInventoryDetailFragment.binding.root.setBackgroundColor(ContextCompat.getColor(_context, R.color.light_grey))
                    }
                }

                override fun onViewClicked(view: ModelInventoryDetailItemBinding, item: Any) {

                }

                // The row is inflated unattached because the RecyclerView attaches it to its
                // parent.
                override fun setViewBinding(
                    inflater: LayoutInflater,
                    parent: ViewGroup
                ): ModelInventoryDetailItemBinding {
                    return ModelInventoryDetailItemBinding.inflate(inflater, parent, false)
                }
            }
        )
        // The list is cleared first, then only rejected logs are added, matched in any case. For
        // example, "Rejected" and "REJECTED" are kept and "approved" is dropped.
        adapter.clearItems()
        adapter.addItems(inventoryOrderedItemLogs.filter {it.Status?.lowercase() == "rejected" })

        // The data comes from the arguments rather than the network, so the shimmer, the loading
        // overlay and the retry button are all hidden at once.
        loadingShimmer(binding.recycler).invisible()
        binding.loading.root.invisible()

        binding.recycler.setAdapter(adapter)
        binding.recycler.setLayoutManager(LinearLayoutManager(_context))

        binding.recycler.retryBtn().invisible()

        this.adapter = adapter
    }

    /**
     * Asks for a comment and, if it is not blank, posts a request tied to this log: quantity "0"
     * and recordId set to the log's Id. A blank comment sends nothing.
     */
    private fun withDrawItem(casted: InventoryOrderItemLog) {
        val builder = GMaterialFragmentBuilder()
        // Assigned in the ready callback, because the dialog's input view exists only once the
        // dialog is built.
        var feedbackInput: TextInputEditText? = null
        builder.setView(R.layout.view_feedback)

        builder.icon =  R.drawable.sgaysense
        builder.title = "Notice"
        builder.message = "Please type a comment"

        val fragment = this
        builder.setPositiveButton("Submit comment") { dialog ->
            val feedback = feedbackInput?.text
            if (feedback.toString().isNotBlank()) {

                // Reloads whether or not success is true, and the server's message is toasted
                // either way.
                ApiProvider.postRaiseRequestInventory(_context, inventoryItem, quantity = "0", feedback.toString(), recordId = casted.Id) { actionMessage, success ->
                    ToastUtils.showLong(actionMessage.MessageText)
                    // The parent reloads the list, so the row shows its new status.
                    fragment.getApi(true)
                }
            }
        }

        builder.setNegativeButton("Not Interested") { dialog -> }

        builder.setOnReadyCallback { dialog ->
            feedbackInput = dialog.findViewById(R.id.textInput)
            feedbackInput?.requestFocus()
        }
        (activity as InventoryActivity?)?.addFrag(builder, "inventory-withdraw")
    }

    /**
     * Raises a new request for inventoryItem with recordId 0. A comment is checked first. When
     * MaxQuantity is exactly 1, the quantity field is hidden and "1" is sent; otherwise a typed
     * quantity is required and compared with the cap. Each post shows the loading overlay until
     * the reply arrives, then toasts the reply and reloads.
     */
    fun showRaiseDialog(view: View) {
        val builder = GMaterialFragmentBuilder()
        var quantityInput: TextInputEditText? = null
        var commentInput: TextInputEditText? = null
        builder.setView(R.layout.model_raise_inventory_request)

        builder.icon =  R.drawable.sgaysense
        builder.title = "Raise a request"
        builder.message = inventoryItem.ItemName.toString()

        val fragment = this
        builder.setPositiveButton("Submit request", false) { dialog ->

            if(commentInput?.text.toString().isNotBlank()){

                // Exact float comparison with 1. A null MaxQuantity is not equal, so it takes the
                // typed-quantity branch.
                if(inventoryItem.MaxQuantity == 1F){
                    fragment.binding.loading.root.visibility = View.VISIBLE
                    ApiProvider.postRaiseRequestInventory(
                        _context,
                        inventoryItem,
                        quantity = "1",
                        comment = commentInput?.text?.toString(),
                        recordId = 0
                    ) { actionMessage, success ->
                        fragment.binding.loading.root.visibility = GONE
                        ToastUtils.showLong(actionMessage.MessageText)
                        fragment.getApi(true)
                    }

                    // The back press runs right after the post is started, without waiting for the
                    // reply.
                    activity?.onBackPressed()
                }else if(quantityInput?.text?.toString()?.isNotBlank() == true){
                    // toFloat throws NumberFormatException for text that is not a number, such as
                    // "2x".
                    val quantity = quantityInput?.text?.toString()?.toFloat()
                    val currentTotal = inventoryItem.CurrentTotal

                    // Going over the cap asks for confirmation instead of refusing. Example:
                    // quantity 3 with currentTotal 8 against maxQuantity 10 gives 11 > 10, so the
                    // dialog is shown; a null maxQuantity means no cap.
                    if((quantity?: 0F) + (currentTotal?: 0F) > (inventoryItem.MaxQuantity ?: Float.MAX_VALUE)){

                        // Yes posts the same request as the within-cap branch. The trailing empty
                        // lambda does nothing, so declining sends no request.
                        DialogUtils.showYesNoButton(
                            _context,
                            title="Please confirm",
                            message = "You have requested more than the allowed quantity which is ${inventoryItem.MaxQuantity}. Are you sure you want to apply for extra items? If yes, you will have to call Singtam HQ for approval.",
                            onYesTapped = {
                                fragment.binding.loading.root.visibility = View.VISIBLE
                                ApiProvider.postRaiseRequestInventory(
                                    _context,
                                    inventoryItem,
                                    quantity = quantityInput?.text?.toString(),
                                    comment = commentInput?.text?.toString(),
                                    recordId = 0
                                ) { actionMessage, success ->
                                    fragment.binding.loading.root.visibility = GONE
                                    ToastUtils.showLong(actionMessage.MessageText)
                                    fragment.getApi(true)
                                }
                                activity?.onBackPressed()
                            }
                        ) {}
                    }else{
                        // Within the cap, the typed quantity is sent as text exactly as entered,
                        // not the parsed float.
                        fragment.binding.loading.root.visibility = View.VISIBLE
                        ApiProvider.postRaiseRequestInventory(
                            _context,
                            inventoryItem,
                            quantity = quantityInput?.text?.toString(),
                            comment = commentInput?.text?.toString(),
                            recordId = 0
                        ) { actionMessage, success ->
                            fragment.binding.loading.root.visibility = GONE
                            ToastUtils.showLong(actionMessage.MessageText)
                            fragment.getApi(true)
                        }

                        activity?.onBackPressed()
                    }
                }else{
                    // Reached only after the comment check has passed, so an empty comment is
                    // reported before an empty quantity.
                    ToastUtils.showLong("Please enter quantity")
                }
            }else{
                ToastUtils.showLong("Please enter some comments")
            }
        }

        builder.setNegativeButton("Not Interested") { dialog -> }

        // Runs once the dialog's views exist. It binds both inputs and hides the quantity field
        // when MaxQuantity is 1, matching the branch that sends "1".
        builder.setOnReadyCallback { dialog ->
            quantityInput = dialog.findViewById(R.id.QuantityText)
            if(inventoryItem.MaxQuantity == 1F){
                quantityInput?.visibility = GONE
            }
            commentInput = dialog.findViewById(R.id.commentText)
            quantityInput?.requestFocus()
        }
        (activity as InventoryActivity?)?.addFrag(builder, "inventory-raise-request")
    }

}
