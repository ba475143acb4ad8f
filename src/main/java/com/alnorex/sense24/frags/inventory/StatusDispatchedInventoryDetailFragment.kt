/*
 * Shows an inventory item's dispatched request logs as a list and offers dialogs to withdraw a
 * request or raise a new one. onViewCreated reads the item and its logs from the fragment
 * arguments, keeps only the logs whose status is "dispatched", and binds each one into a row with
 * store, dates, quantities and a link to dispatch tracking. The withdraw and raise dialogs are
 * both built with GMaterialFragmentBuilder and shown through the hosting InventoryActivity. Both
 * post through ApiProvider.postRaiseRequestInventory, and on a response they ask the parent
 * InventoryDetailFragment to reload. Both dialogs read inventoryItem, so they can only run after
 * onViewCreated has set it.
 */
package com.alnorex.sense24.frags.inventory

import android.annotation.SuppressLint
import android.content.Intent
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
import com.alnorex.sense24.loadingShimmer
import com.alnorex.sense24.invisible
import com.alnorex.sense24.retryBtn
import com.alnorex.sense24.databinding.FragInvStatusDispatchedBinding
import com.alnorex.sense24.databinding.ModelInventoryDetailItemBinding
import com.alnorex.sense24.frags.BaseFragment
import com.alnorex.sense24.frags.InventoryDetailFragment
import com.alnorex.sense24.models.InventoryItem
import com.alnorex.sense24.models.InventoryOrderItemLog
import com.alnorex.sense24.providers.ApiProvider
import com.alnorex.sense24.screens.InventoryActivity
import com.alnorex.sense24.screens.InventoryDispatchDetailActivity
import java.util.Date

/**
 * The lint suppression covers the string templates such as "$quantity $unit" that the rows and
 * dialogs put straight into TextViews.
 */
@SuppressLint("SetTextI18n")
class StatusDispatchedInventoryDetailFragment : BaseFragment() {
    lateinit var binding: FragInvStatusDispatchedBinding
    /**
     * Stays null until onViewCreated builds the adapter and stores it at the end of that method.
     */
    var adapter: RecyclerViewAdapter<ModelInventoryDetailItemBinding>? = null
    /**
     * Set only from the "INVENTORY_DATA" argument. Reading it before onViewCreated, or when the
     * fragment has no arguments, throws.
     */
    lateinit var inventoryItem: InventoryItem
    /**
     * Holds every log passed in, whatever its status. The displayed list is a filtered copy of it.
     */
    lateinit var inventoryOrderedItemLogs: ArrayList<InventoryOrderItemLog>


    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragInvStatusDispatchedBinding.inflate(inflater, container, false)

        return binding.root
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment needs its arguments. Without them both lateinit fields stay unset, and the
        // filter below throws when it reads them.
        arguments?.let {
            inventoryItem = InventoryItem.fromString(it.getString("INVENTORY_DATA"))
            // A missing "inventoryOrderItemLog" key gives null, which falls back to an empty list,
            // so the list shows no rows.
            inventoryOrderedItemLogs = it.getParcelableArrayList("inventoryOrderItemLog") ?: arrayListOf()
        }
        val adapter =
            RecyclerViewAdapter<ModelInventoryDetailItemBinding>(object : AdapterCallback<ModelInventoryDetailItemBinding> {
                override
                fun setViewBinding(
                    inflater: LayoutInflater,
                    parent: ViewGroup
                ): ModelInventoryDetailItemBinding {
                    return ModelInventoryDetailItemBinding.inflate(inflater, parent, false)
                }

                override
                fun bindViews(
                    binding: ModelInventoryDetailItemBinding,
                    item: Any,
                    position: Int
                ) {

                    val casted = item as InventoryOrderItemLog
                    // Inside the anonymous callback `this` is the callback, so the fragment is
                    // captured under a separate name.
                    val frag = this@StatusDispatchedInventoryDetailFragment

                    binding.storeName.text = casted.StoreName ?: "-"
                    // The timestamp is used as epoch milliseconds, because that is what Date(Long)
                    // expects.
                    binding.lastDispatched.text = casted.tsLastDispatched.let {
                        if (it == null) return@let "-"
                        TimeUtils.date2String(Date(it), "MMM dd, yyyy")
                    }
                    binding.dispatchedQty.text = casted.DispatchedQuantity?.toString() ?: "-"

                    // The quantity view is nullable in the generated binding, so the row skips it
                    // in layouts that lack it. The text joins the log's Quantity and the item's
                    // Unit with a space: a quantity of 5 and a unit "kg" read "5 kg".
                    binding.quantity?.let {
                        val quantity = casted.Quantity
                        val unit = frag.inventoryItem.Unit
                        it.text = "$quantity $unit"
                    }

                    binding.addedBy?.text = casted.AddedBy
                    binding.benId?.text = casted.BeneficiaryDetails
                    // A null prepend timestamp shows "-", like lastDispatched above.
                    binding.addedDate?.text = casted.tsPrepended?.let { TimeUtils.date2String(Date(it),
                        "MMM dd, yyyy") } ?: "-"
                    binding.statusBy?.text = casted.StatusBy
                    binding.comment?.text  = casted.Comments
                    binding.statusComment?.text = casted.StatusComment


                    // The tracking button is made visible on every bound row, so a recycled row
                    // cannot keep it hidden.
                    binding.trackReq.visibility = View.VISIBLE
                    binding.trackReq.setOnClickListener {
                        // The dispatch detail screen receives the log's Id under the "requestId"
                        // extra.
                        val i = Intent(frag.get_context(), InventoryDispatchDetailActivity::class.java)
                        i.putExtra("requestId", casted.Id)
                        frag.startActivity(i)
                    }

                    binding.withDraw?.let {
                        it.setOnClickListener {
                            // A null isReadOnly counts as not read-only. Only an explicit true
                            // blocks the withdraw.
                            if (casted.isReadOnly == true) {
                                ToastUtils.showLong("Action is not permitted. Beneficiary is Stalled")
                                return@setOnClickListener
                            }
                            // Withdrawal is allowed only for "submitted" or "approved" logs,
                            // compared case-insensitively. Any other status, including null, only
                            // shows a toast.
                            if (casted.Status?.lowercase() == "submitted" || casted.Status?.lowercase() == "approved") {
                                withDrawItem(casted)
                            } else {
                                ToastUtils.showLong("Action is not permitted.")
                            }
                        }
                        // Visibility is set on each bind because rows are recycled. With the list
                        // filtered to "dispatched", this check fails for every row shown here, so
                        // the withdraw button ends up GONE.
                        if (casted.Status?.lowercase() == "submitted" || casted.Status?.lowercase() == "approved") {
                            if (it.visibility == View.GONE) {
                                it.visibility = View.VISIBLE
                            }
                        } else {
                            it.visibility = View.GONE
                        }
                    }

                    // the status colour is applied to the fragment's root view
                    when (casted.Status?.lowercase()) {
                        "submitted" -> {
                            frag.binding.root.setBackgroundColor(
                                ContextCompat.getColor(
                                    frag.get_context(), R.color.light_yellow
                                )
                            )
                        }
                        "dispatched" -> {
                            // Only "dispatched" logs reach the adapter, so this is the branch
                            // taken. Each bind repaints the same root, and the screen turns dark
                            // sea green as soon as one row is bound.
                            frag.binding.root.setBackgroundColor(
                                ContextCompat.getColor(
                                    frag.get_context(), R.color.dark_sea_green
                                )
                            )
                        }
                        "rejected" -> {
                            frag.binding.root.setBackgroundColor(
                                ContextCompat.getColor(
                                    frag.get_context(), R.color.dark_salmon
                                )
                            )
                        }
                        "withdrawn" -> {
                            frag.binding.root.setBackgroundColor(
                                ContextCompat.getColor(
                                    frag.get_context(), R.color.light_grey
                                )
                            )
                        }
                        else -> {}
                    }
                }

                override
                fun onViewClicked(
                    view: ModelInventoryDetailItemBinding,
                    item: Any
                ) {
                    // A row acts through its own views.
                }
            })
        adapter.clearItems()

        // Case-insensitive match: "Dispatched" and "DISPATCHED" are kept, and logs with a null
        // Status are dropped.
        val filterList = inventoryOrderedItemLogs.filter {
            it.Status?.lowercase() == "dispatched"
        }
        adapter.addItems(filterList)

        // The rows come from arguments and no network fetch runs here, so the loading shimmer, the
        // loading overlay and the retry button are all hidden at once.
        loadingShimmer(binding.recycler)?.invisible()
        binding.loading.root.invisible()
        binding.recycler.setAdapter(adapter)
        binding.recycler.setLayoutManager(LinearLayoutManager(this.get_context()))
        binding.recycler.retryBtn()?.invisible()
        // The local adapter shadows the field, so the finished adapter is copied into the field
        // only here.
        this.adapter = adapter
    }

    private
    /**
     * Asks for a comment and sends a request tied to the chosen log's Id with quantity "0". A
     * blank comment closes the dialog without sending anything and without a toast.
     */
    fun withDrawItem(casted: InventoryOrderItemLog) {
        // Set only in the ready callback below, once the dialog view exists. The submit handler
        // reads it later through the captured variable.
        var feedbackInput: TextInputEditText? = null
        val builder = GMaterialFragmentBuilder()
        builder.setView(R.layout.view_feedback)
        builder.setIcon(R.drawable.sgaysense)
        builder.setTitle("Notice")
        builder.setMessage("Please type a comment")
        builder.setPositiveButton("Submit comment") { _ ->
            val value = feedbackInput?.text
            if (value.toString().isNotBlank()) {
                ApiProvider.postRaiseRequestInventory(
                    get_context(),
                    inventoryItem,
                    "0",
                    value.toString(),
                    casted.Id
                ) { actionMessage, actionStatus ->
                    ToastUtils.showLong(actionMessage.MessageText)
                    // Reloads the data through the parent after the server answers, so the tabs
                    // show the withdrawal's new state.
                    getApi(true)
                }
            }
        }

        // Declining closes the dialog with no request sent.
        builder.setNegativeButton("Not Interested") { _ -> }
        builder.setOnReadyCallback {
            feedbackInput = it.findViewById<TextInputEditText>(R.id.textInput)
            feedbackInput?.requestFocus()
        }

        (activity as InventoryActivity?)?.addFrag(builder, "inventory-withdraw")
    }

    /**
     * Called after each request completes; the parent reloads the item's requests into fresh tabs.
     */
    fun getApi(networkOrOffline: Boolean) {
        (parentFragment as? InventoryDetailFragment)?.getApi(networkOrOffline)
    }

    /**
     * Builds the raise dialog. An item whose MaxQuantity is exactly 1 sends quantity "1" without
     * asking. Any other item needs a typed quantity and checks it against the maximum before
     * sending.
     */
    @SuppressLint("SetTextI18n")
    fun showRaiseDialog(view: View) {
        // Both inputs are filled in by the ready callback, and the submit handler reads them later
        // through these captured variables.
        var quantityInput: TextInputEditText? = null
        var commentInput: TextInputEditText? = null

        val fragmentBuilder = GMaterialFragmentBuilder()
        fragmentBuilder.setView(R.layout.model_raise_inventory_request)
        fragmentBuilder.setIcon(R.drawable.sgaysense)
        fragmentBuilder.setTitle("Raise a request")
        fragmentBuilder.setMessage(inventoryItem.ItemName.toString())
        fragmentBuilder.setPositiveButton("Submit request", false) { _ ->

            val comments = commentInput?.text
            if (comments.toString().isNotBlank()) {

                val quantity = quantityInput?.text
                // This same MaxQuantity == 1f test hides the quantity field in the ready callback,
                // so the hidden field is never read on this path.
                if (inventoryItem.MaxQuantity == 1f) {
                    // raise request call
                    binding.loading.root.visibility = View.VISIBLE
                    ApiProvider.postRaiseRequestInventory(
                        get_context(),
                        inventoryItem,
                        "1",
                        commentInput?.text?.toString(),
                        0
                    ) { actionMessage, actionStatus ->
                        binding.loading.root.visibility = View.GONE

                        ToastUtils.showLong(actionMessage.MessageText)
                        getApi(true)
                    }
                    // Called as soon as postRaiseRequestInventory returns; this method does not
                    // wait for the callback that hides the loading view and reloads.
                    activity?.onBackPressed()
                } else {
                    quantity?.takeIf { !it.isBlank() }?.let {
                        // check max quantity
                        val requestedQuantity = it.toString().toFloat()
                        // A missing CurrentTotal counts as 0, so the whole request is compared
                        // with the maximum.
                        val quantityInStore = inventoryItem.CurrentTotal ?: 0f
                        // The requested amount is added to the amount already held. With
                        // MaxQuantity 10 and CurrentTotal 7, a request for 4 gives 11 and asks for
                        // confirmation. A request for 3 gives 10, which is not above 10, so it is
                        // sent directly.
                        val totalRequestedQuantity =
                            requestedQuantity + quantityInStore
                        // An item with no maximum set has no cap.
                        if (totalRequestedQuantity > (inventoryItem.MaxQuantity ?: Float.MAX_VALUE)) {
                            // Of the two trailing lambdas, the first sends the over-limit request
                            // and the second does nothing.
                            DialogUtils.showYesNoButton(
                                get_context(),
                                "Please confirm",
                                "You have requested more than the allowed quantity which is ${inventoryItem.MaxQuantity}. Are you sure you want to apply for extra items? If yes, you will have to call Singtam HQ for approval.",
                                null,
                                null,
                                {
                                    binding.loading.root.visibility = View.VISIBLE
                                    // Re-reads the quantity field rather than the parsed value, so
                                    // the server gets the text exactly as typed.
                                    ApiProvider.postRaiseRequestInventory(
                                        get_context(),
                                        inventoryItem,
                                        quantityInput?.text?.toString(),
                                        commentInput?.text?.toString(),
                                        0
                                    ) { actionMessage, actionStatus ->
                                        binding.loading.root.visibility = View.GONE
                                        ToastUtils.showLong(actionMessage.MessageText)
                                        getApi(true)
                                    }
                                    activity?.onBackPressed()
                                },
                                {})
                        } else {

                            // The same request as the over-limit path, sent without confirmation
                            // because the total stays within the maximum.
                            binding.loading.root.visibility = View.VISIBLE
                            ApiProvider.postRaiseRequestInventory(
                                get_context(),
                                inventoryItem,
                                quantityInput?.text?.toString(),
                                commentInput?.text?.toString(),
                                0
                            ) { actionMessage, actionStatus ->
                                binding.loading.root.visibility = View.GONE
                                ToastUtils.showLong(actionMessage.MessageText)
                                getApi(true)
                            }
                            activity?.onBackPressed()
                        }
                    } ?: ToastUtils.showLong("Please enter quantity")
                }
            } else {
                // The comment is checked before the quantity, so a request needs both.
                ToastUtils.showLong("Please enter some comments")
            }
        }

        // Declining closes the dialog with no request sent.
        fragmentBuilder.setNegativeButton("Not Interested") { _ -> }
        fragmentBuilder.setOnReadyCallback { dialog ->
            quantityInput = dialog.findViewById<TextInputEditText>(R.id.QuantityText)
            if (inventoryItem.MaxQuantity == 1f) {
                quantityInput?.visibility = View.GONE
            }
            commentInput = dialog.findViewById<TextInputEditText>(R.id.commentText)

            // The quantity field gets focus first, since for most items it is filled in before the
            // comment.
            quantityInput?.requestFocus()
        }

        (activity as InventoryActivity?)?.addFrag(fragmentBuilder, "inventory-raise-request")
    }

    companion object {
        /**
         * Lives in the companion object, so one callback is shared by every instance of the
         * fragment. Its default does nothing.
         */
        var onPostRefreshCallback: () -> Unit =
            {}

    }
}
