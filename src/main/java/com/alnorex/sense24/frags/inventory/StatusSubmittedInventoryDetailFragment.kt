/*
 * Lists one inventory item's requests that are in submitted status, and lets the user track,
 * withdraw or raise them. The requests come from the fragment arguments and are not fetched here.
 * onViewCreated parses the item and the request logs, then builds a RecyclerViewAdapter whose
 * bindViews fills each row and wires its track and withdraw buttons. It then loads only the
 * submitted logs and hides the loading, shimmer and retry views. Withdraw and raise each open a
 * GMaterialFragmentBuilder dialog through InventoryActivity.addFrag and post through
 * ApiProvider.postRaiseRequestInventory; each callback calls getApi(true), which hands the refresh
 * to the parent InventoryDetailFragment.
 */
package com.alnorex.sense24.frags.inventory

import android.content.Intent
import android.os.Bundle
import android.text.Editable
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
import com.alnorex.sense24.databinding.FragInvStatusSubmittedBinding
import com.alnorex.sense24.databinding.ModelInventoryDetailItemBinding
import com.alnorex.sense24.frags.BaseFragment
import com.alnorex.sense24.frags.InventoryDetailFragment
import com.alnorex.sense24.invisible
import com.alnorex.sense24.loadingShimmer
import com.alnorex.sense24.models.ActionMessage
import com.alnorex.sense24.models.InventoryItem
import com.alnorex.sense24.models.InventoryOrderItemLog
import com.alnorex.sense24.providers.ApiProvider
import com.alnorex.sense24.retryBtn
import com.alnorex.sense24.screens.InventoryActivity
import com.alnorex.sense24.screens.InventoryDispatchDetailActivity
import java.util.Date

/**
 * Rows and dialogs read the lateinit inventoryItem and binding, so they work only after
 * onCreateView and onViewCreated have run.
 */
class StatusSubmittedInventoryDetailFragment : BaseFragment() {
    /**
     * Nullable because it is built in onViewCreated and later handed to the RecyclerView; the code
     * reaches it with !! after that point.
     */
    var adapter: RecyclerViewAdapter<ModelInventoryDetailItemBinding>? = null
    lateinit var inventoryItem: InventoryItem
    /**
     * Holds every log passed in, of any status; only the submitted ones reach the adapter.
     */
    lateinit var inventoryOrderedItemLogs: ArrayList<InventoryOrderItemLog>
    /**
     * Also used by showRaiseDialog to show and hide the loading overlay after the view is gone
     * from the screen, through a captured local.
     */
    lateinit var binding: FragInvStatusSubmittedBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragInvStatusSubmittedBinding.inflate(inflater, container, false).apply {
        // Stored before root is returned, so onViewCreated and the row binder can use binding
        // without a null check.
        binding = this
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If arguments is null, neither lateinit is set, and the filter below then throws on the
        // uninitialized list.
        arguments?.let {
            // The item travels as a string under "INVENTORY_DATA" and is parsed with
            // InventoryItem.fromString; its Unit, ItemName, MaxQuantity and CurrentTotal drive the
            // rows and the raise dialog.
            inventoryItem = (InventoryItem.fromString(it.getString("INVENTORY_DATA")))
            // A missing "inventoryOrderItemLog" extra falls back to an empty list, so the screen
            // shows no rows instead of failing.
            inventoryOrderedItemLogs =
                it.getParcelableArrayList<InventoryOrderItemLog>("inventoryOrderItemLog")
                    ?: ArrayList()
        }
        adapter = RecyclerViewAdapter<ModelInventoryDetailItemBinding>(object :
            AdapterCallback<ModelInventoryDetailItemBinding> {
            override fun setViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
            ): ModelInventoryDetailItemBinding {
                return ModelInventoryDetailItemBinding.inflate(inflater, parent, false)
            }

            override fun onViewClicked(view: ModelInventoryDetailItemBinding, item: Any) {
                // A row acts through its own views.
            }

            override fun bindViews(
                binding: ModelInventoryDetailItemBinding,
                item: Any,
                position: Int,
            ) {
                // The cast cannot fail for rows added here, because addItems below is given only
                // InventoryOrderItemLog values.
                val casted = item as InventoryOrderItemLog
                binding.run {
                    storeName.text = casted.StoreName ?: "-"
                    // A null tsLastDispatched shows "-". Otherwise the epoch-millisecond value is
                    // formatted as a month abbreviation, a two-digit day and a four-digit year.
                    lastDispatched.text =
                        if (casted.tsLastDispatched == null) "-" else
                            TimeUtils.date2String(
                                Date(casted.tsLastDispatched ?: 0L),
                                "MMM dd, yyyy"
                            )

                    dispatchedQty.text = casted.DispatchedQuantity?.toString() ?: "-"

                    // The safe calls on quantity, addedBy and similar fields follow view binding:
                    // a view absent from some layout variant becomes a nullable field, and it is
                    // skipped where missing.
                    quantity?.text = "${casted.Quantity} ${inventoryItem.Unit}"

                    addedBy?.text = casted.AddedBy

                    benId?.text = casted.BeneficiaryDetails

                    // Like lastDispatched, a missing tsPrepended shows "-".
                    addedDate?.text = casted.tsPrepended?.let {
                        TimeUtils.date2String(
                            Date(it),
                            "MMM dd, yyyy"
                        )
                    } ?: "-"

                    statusBy?.text = casted.StatusBy

                    comment?.text = casted.Comments

                    statusComment?.text = casted.StatusComment

                    // The track button is made visible on every bind, whatever the status, and
                    // opens InventoryDispatchDetailActivity with this log's Id as "requestId".
                    with(trackReq) {
                        visibility = View.VISIBLE
                        setOnClickListener {
                            val intent =
                                Intent(_context, InventoryDispatchDetailActivity::class.java)
                            intent.putExtra("requestId", casted.Id)
                            // Qualified so the activity starts from the fragment, not from the
                            // row's binding or button scope.
                            this@StatusSubmittedInventoryDetailFragment.startActivity(intent)
                        }
                    }

                    // The click handler checks again what the visibility rule below already
                    // implies, so a tap is refused even if the button shows.
                    withDraw?.run {
                        setOnClickListener {
                            when {
                                // The read-only check comes first, so a stalled beneficiary gets
                                // its own message even when the status would allow a withdrawal.
                                casted.isReadOnly == true -> ToastUtils.showLong(
                                    "Action is not permitted. Beneficiary is Stalled"
                                )


                                // A null Status makes both comparisons true, so a log with no
                                // status also gets "Action is not permitted."
                                casted.Status?.lowercase() != "submitted" && casted.Status?.lowercase() != "approved" -> ToastUtils.showLong(
                                    "Action is not permitted."
                                )

                                else -> {
                                    // Qualified because withDrawItem is a private member of the
                                    // fragment, called from inside the adapter callback and the
                                    // view scopes.
                                    this@StatusSubmittedInventoryDetailFragment.withDrawItem(casted)
                                }
                            }
                        }
                        // Rows are recycled, so a button hidden for an earlier log must be shown
                        // again here. Example: a holder last bound to a "rejected" log is GONE,
                        // then is rebound to a "submitted" log and becomes VISIBLE.
                        when (casted.Status?.lowercase()) {
                            "submitted" -> {
                                if (visibility == View.GONE)
                                    visibility = View.VISIBLE
                            }

                            "approved" -> {
                                if (visibility == View.GONE)
                                    visibility = View.VISIBLE
                            }

                            else -> visibility = View.GONE
                        }


                    }

                    // This colors the fragment's root, not the row, so each bind repaints the
                    // whole screen. With only submitted logs loaded, the yellow branch is the one
                    // taken.
                    when(casted.Status?.lowercase()){
                        "submitted" -> {
                            this@StatusSubmittedInventoryDetailFragment.binding.root.setBackgroundColor(
                                ContextCompat.getColor(
                                    _context,
                                    R.color.light_yellow
                                )
                            )
                        }
                        "withdrawn" -> {
                            this@StatusSubmittedInventoryDetailFragment.binding.root.setBackgroundColor(
                                ContextCompat.getColor(
                                    _context,
                                    R.color.light_grey
                                )
                            )
                        }
                        "dispatched" -> {
                            this@StatusSubmittedInventoryDetailFragment.binding.root.setBackgroundColor(
                                ContextCompat.getColor(
                                    _context,
                                    R.color.dark_sea_green
                                )
                            )
                        }
                        "rejected" -> {
                            this@StatusSubmittedInventoryDetailFragment.binding.root.setBackgroundColor(
                                ContextCompat.getColor(
                                    _context,
                                    R.color.dark_salmon
                                )
                            )
                        }
                    }

                }
            }

        })
        // Clearing first means that running onViewCreated again, for example after the view is
        // recreated, does not add the same logs twice.
        adapter!!.clearItems()
        // Only logs whose lowercased Status is "submitted" are shown. Example: "Submitted" and
        // "SUBMITTED" both pass, while "approved" and a null status do not.
        adapter!!.addItems(
            inventoryOrderedItemLogs.filter { item ->
                item.Status?.lowercase() == "submitted"
            }
        )
        // The data is already in hand from the arguments, so the shimmer, the loading overlay and
        // the retry button are hidden at once instead of waiting for a request.
        binding.recycler.loadingShimmer().invisible()
        binding.loading.root.invisible()
        binding.recycler.run {
            // Qualified because inside run, a bare adapter names the RecyclerView's own property;
            // the right side is the fragment's adapter built above.
            adapter = this@StatusSubmittedInventoryDetailFragment.adapter
            layoutManager = LinearLayoutManager(_context)
        }
        binding.recycler.retryBtn().invisible()
    }

    /**
     * This is called after each request completes. The list comes from the fragment arguments, so
     * the parent reloads the item's requests into fresh tabs.
     */
    fun getApi(networkOrOffline: Boolean) {
        (parentFragment as? InventoryDetailFragment)?.getApi(networkOrOffline)
    }

    /**
     * Shared by every instance through the companion object; the default empty lambda means
     * invoking it before anything is assigned does nothing.
     */
    companion object {
        var onPostRefreshCallback: () -> Unit = {}
    }

    fun showRaiseDialog(view: View) {
        // Inside the builder's apply below, binding would name the builder's own; the loading
        // view is this fragment's.
        val binding = binding
        // The builder's positive button validates the input, picks a quantity and posts a raise
        // request with id 0. It then goes back without waiting for the response.
        val dialog =
            GMaterialFragmentBuilder().apply {
                // Both inputs stay null until setOnReadyCallback finds them in the inflated
                // dialog; the button handler reads them through these captured vars.
                var quantityInput: TextInputEditText? = null
                var commentInput: TextInputEditText? = null
                setView(R.layout.model_raise_inventory_request)
                setIcon(R.drawable.sgaysense)
                setTitle("Raise a request")
                setMessage(inventoryItem.ItemName.toString())

                setPositiveButton("Submit request", onTapGoBack = false) {
                    when {
                        // The comment is required on both paths: a blank comment stops here with a
                        // toast, before any quantity is read.
                        commentInput?.text.toString().isBlank() ->
                            ToastUtils.showLong("Please enter some comments")
                        else -> {
                            // An item whose maximum is exactly 1 always sends quantity "1"; its
                            // quantity field is hidden in setOnReadyCallback, so no input is read.
                            if (inventoryItem.MaxQuantity == 1.0f) {
                                binding.loading.root.visibility = View.VISIBLE
                                ApiProvider.postRaiseRequestInventory(
                                    _context,
                                    inventoryItem,
                                    "1",
                                    commentInput?.text?.toString(),
                                    0
                                ) { responseBody: ActionMessage, success ->
                                    binding.loading.root.visibility = View.GONE
                                    ToastUtils.showLong(responseBody.MessageText)
                                    getApi(true)
                                }
                                // This runs as soon as postRaiseRequestInventory returns, not in
                                // its callback, so navigation does not wait for the server's
                                // reply.
                                this@StatusSubmittedInventoryDetailFragment.activity?.onBackPressed()
                            } else {
                                // A blank or missing quantity falls to the "Please enter quantity"
                                // toast. Otherwise the sum of the requested and current quantities
                                // is checked against the maximum. Example: with CurrentTotal 3 and
                                // MaxQuantity 5, asking for 3 gives 6 > 5 and needs confirmation,
                                // while asking for 2 gives exactly 5 and posts directly. A null
                                // MaxQuantity counts as Float.MAX_VALUE and a null CurrentTotal as
                                // 0.
                                quantityInput?.text?.takeIf { it.isNotBlank() }?.let { editable: Editable ->
                                            val requestedQuantity = editable.toString().toFloat();
                                            // Check whether the requested quantity plus the current total exceeds the maximum
                                            if (requestedQuantity + (inventoryItem.CurrentTotal ?: 0f) > (inventoryItem.MaxQuantity ?: Float.MAX_VALUE)) {
                                                // Requested quantity goes beyond the max quantity
                                                DialogUtils.showYesNoButton(
                                                    _context,
                                                    "Please confirm",
                                                    "You have requested more than the allowed quantity which is ${inventoryItem.MaxQuantity}. Are you sure you want to apply for extra items? If yes, you will have to call Singtam HQ for approval.",
                                                    onYesTapped = {
                                                        binding.loading.root.visibility = View.VISIBLE
                                                        ApiProvider.postRaiseRequestInventory(
                                                            _context,
                                                            inventoryItem,
                                                            quantityInput?.text?.toString(),
                                                            commentInput?.text?.toString(),
                                                            0
                                                        ) { responseBody: ActionMessage, success ->
                                                            binding.loading.root.visibility = View.GONE
                                                            // As on the other paths, the reply's message is
                                                            // toasted and the parent reloads, whether or not
                                                            // success is true.
                                                            ToastUtils.showLong(responseBody.MessageText)
                                                            getApi(true)
                                                        }
                                                        this@StatusSubmittedInventoryDetailFragment.activity?.onBackPressed()
                                                    }, onNoTapped = {
                                                    }
                                                )
                                            } else {
                                                // Within the limit, the typed text is posted as it
                                                // stands, with no confirmation step.
                                                binding.loading.root.visibility = View.VISIBLE
                                                ApiProvider.postRaiseRequestInventory(
                                                    _context,
                                                    inventoryItem,
                                                    quantityInput?.text?.toString(),
                                                    commentInput?.text?.toString(),
                                                    0
                                                ) { responseBody: ActionMessage, success ->
                                                    binding.loading.root.visibility = View.GONE
                                                    ToastUtils.showLong(responseBody.MessageText)
                                                    getApi(true)
                                                }
                                                this@StatusSubmittedInventoryDetailFragment.activity?.onBackPressed()
                                            }
                                        } ?: ToastUtils.showLong("Please enter quantity")
                            }
                        }
                    }
                }
                // The negative button's handler is an empty lambda, so it posts nothing.
                setNegativeButton("Not Interested") {

                }

                // The views exist only once the dialog is inflated, which is why the lookups and
                // the MaxQuantity == 1 hiding happen here and not when the builder is set up.
                setOnReadyCallback { dialog ->
                    quantityInput = dialog.findViewById(R.id.QuantityText)
                    if (inventoryItem.MaxQuantity == 1f) {
                        quantityInput?.visibility = View.GONE
                    }
                    commentInput = dialog.findViewById(R.id.commentText)
                    quantityInput?.requestFocus()
                }
            }

        (activity as InventoryActivity?)?.addFrag(dialog, "inventory-raise-request")
    }

    /**
     * A withdrawal is posted through the same call as a raise, with quantity "0" and the log's Id
     * where a raise passes 0.
     */
    private fun withDrawItem(casted: InventoryOrderItemLog) {
        val dialog =
            GMaterialFragmentBuilder().apply {
                // Set in setOnReadyCallback once the dialog view exists; it stays null before
                // that.
                var feedbackInput: TextInputEditText? = null
                setView(R.layout.view_feedback)
                setIcon(R.drawable.sgaysense)
                setTitle("Notice")

                setMessage("Please type a comment")


                setPositiveButton("Submit comment") {
                    // A blank comment sends nothing and shows no message; no loading overlay is
                    // shown around this request.
                    if (!feedbackInput?.text.toString().isBlank()) {
                        ApiProvider.postRaiseRequestInventory(
                            _context,
                            inventoryItem,
                            "0",
                            feedbackInput?.text.toString(),
                            casted.Id
                        ) { responseBody: ActionMessage, success ->
                            ToastUtils.showLong(responseBody.MessageText)
                            // The parent reloads after the reply, so the list is rebuilt from
                            // fresh arguments, without this log if it is no longer submitted.
                            getApi(true)
                        }
                    }
                }
                setNegativeButton("Not Interested") {

                }

                // Looks up the comment field in the inflated view_feedback layout and focuses it
                // once the dialog is ready.
                setOnReadyCallback { dialog ->
                    feedbackInput = dialog.findViewById(R.id.textInput)
                    feedbackInput?.requestFocus()
                }
            }

        (activity as InventoryActivity?)?.addFrag(dialog, "inventory-withdraw")
    }
}
