/*
 * Lists one inventory item's request logs, keeping only the approved ones, and lets the user
 * withdraw a request or raise a new one. The item and its logs come from the fragment arguments.
 * onViewCreated fills the list from them without a network call. The withdraw and raise dialogs
 * post through ApiProvider, and their callbacks call getApi(true), which reloads the list with the
 * same approved filter. Both dialogs are shown by the host InventoryActivity through addFrag, so
 * the fragment must sit inside that activity for them to appear.
 */
package com.alnorex.sense24.frags.inventory

import android.annotation.SuppressLint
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
import com.alnorex.sense24.databinding.FragInvStatusApprovedBinding
import com.alnorex.sense24.databinding.ModelInventoryDetailItemBinding
import com.alnorex.sense24.frags.BaseFragment
import com.alnorex.sense24.invisible
import com.alnorex.sense24.loadingShimmer
import com.alnorex.sense24.retryBtn
import com.alnorex.sense24.models.InventoryItem
import com.alnorex.sense24.models.InventoryOrderItemLog
import com.alnorex.sense24.providers.ApiProvider
import com.alnorex.sense24.screens.InventoryActivity
import java.util.Date

class StatusApprovedInventoryDetailFragment : BaseFragment() {
    lateinit var binding: FragInvStatusApprovedBinding
    /**
     * Set only from the arguments bundle in onViewCreated, yet bindViews, withDrawItem, getApi and
     * showRaiseDialog all read it, so the fragment must be created with arguments.
     */
    lateinit var inventoryItem:InventoryItem
    var adapter:RecyclerViewAdapter<ModelInventoryDetailItemBinding>? = null
    /**
     * Read unconditionally when the adapter is first filled, so it too depends on arguments being
     * present. A missing list inside the bundle becomes empty.
     */
    lateinit var inventoryOrderedItemLogs: ArrayList<InventoryOrderItemLog>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragInvStatusApprovedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The item arrives as a string under "INVENTORY_DATA" and is parsed by
        // InventoryItem.fromString. The logs arrive as a parcelable list under
        // "inventoryOrderItemLog".
        arguments?.let { bnd ->
            inventoryItem = InventoryItem.fromString(bnd.getString("INVENTORY_DATA"))
            inventoryOrderedItemLogs = bnd.getParcelableArrayList("inventoryOrderItemLog") ?: arrayListOf()
        }
        adapter = RecyclerViewAdapter<ModelInventoryDetailItemBinding>(object :
            AdapterCallback<ModelInventoryDetailItemBinding> {

            @SuppressLint("SetTextI18n")
            override fun bindViews(
                model: ModelInventoryDetailItemBinding,
                item: Any,
                position: Int
            ) {
                // Every item added to this adapter comes from a List<InventoryOrderItemLog>, so
                // the cast holds for rows filled by this fragment.
                val casted = item as InventoryOrderItemLog

                model.storeName.text = casted.StoreName ?: "-"

                // The timestamp goes straight into Date(long), so it is read as epoch
                // milliseconds. The ?: 0L only satisfies the type, since null has already been
                // handled.
                model.lastDispatched.text = if (casted.tsLastDispatched == null)
                    "-" else TimeUtils.date2String(Date(casted.tsLastDispatched ?: 0L),"MMM dd, yyyy")
                model.dispatchedQty.text = casted.DispatchedQuantity?.toString() ?: "-"

                model.quantity.text = "${casted.Quantity} ${inventoryItem.Unit}"
                model.addedBy.text = casted.AddedBy
                model.benId.text = casted.BeneficiaryDetails
                // A missing tsPrepended is shown as "-".
                model.addedDate.text = casted.tsPrepended?.let { TimeUtils.date2String(Date(it),"MMM dd, yyyy") } ?: "-"
                model.statusBy.text = casted.StatusBy
                model.comment.text = casted.Comments
                model.statusComment.text = casted.StatusComment

                // Checks run in order: a read-only log is refused first, then any status other
                // than submitted or approved. Only what passes both reaches withDrawItem.
                model.withDraw.setOnClickListener {
                    if(casted.isReadOnly == true){
                        ToastUtils.showLong("Action is not permitted. Beneficiary is Stalled")
                        return@setOnClickListener
                    }

                    if(casted.Status?.lowercase() != "submitted" && casted.Status?.lowercase() != "approved"){
                        ToastUtils.showLong("Action is not permitted.")
                        return@setOnClickListener
                    }
                    withDrawItem(casted)
                }

                //Hide withdraw button unless SUBMITTED or APPROVED
                if (casted.Status?.lowercase() == "submitted" ||
                    casted.Status?.lowercase() == "approved") {
                    // Visibility is set in both branches because rows are recycled. A view that
                    // was hidden for an earlier item must be shown again here.
                    if (model.withDraw.visibility == View.GONE) {
                        model.withDraw.visibility = View.VISIBLE
                    }
                } else {
                    model.withDraw.visibility = View.GONE
                }

                // Lowercasing makes the status match case-insensitive. A null status matches no
                // branch and leaves the background as it was.
                when(casted.Status?.lowercase()){
                    "dispatched" -> {
                        model.root.setBackgroundColor(ContextCompat.getColor(_context,R.color.dark_sea_green))
                    }
                    "withdrawn" -> {
                        model.root.setBackgroundColor(ContextCompat.getColor(_context,R.color.light_grey))
                    }
                    "rejected" -> {
                        model.root.setBackgroundColor(ContextCompat.getColor(_context,R.color.dark_salmon))
                    }
                    "submitted" -> {
                        model.root.setBackgroundColor(ContextCompat.getColor(_context,R.color.light_yellow))
                    }
                }
            }

            override fun setViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup
            ): ModelInventoryDetailItemBinding {
                // attachToParent is false because the RecyclerView attaches the row itself.
                return ModelInventoryDetailItemBinding.inflate(inflater, parent, false)
            }

            override fun onViewClicked(model: ModelInventoryDetailItemBinding, item: Any) {
            }
        })

        // The first fill uses the argument data and needs no request, so the shimmer, loading
        // overlay and retry button are hidden straight away.
        adapter?.clearItems()
        adapter?.addItems(inventoryOrderedItemLogs.filter { x->x.Status?.lowercase() == "approved"})
        binding.recycler.loadingShimmer().invisible()
        binding.loading.root.invisible()

        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = LinearLayoutManager(_context)
        binding.recycler.retryBtn().invisible()

    }

    /**
     * Builds a comment dialog and posts quantity "0" with the log's Id, then reloads from the
     * network. commentText is null until the dialog's ready callback finds the input field.
     */
    private fun withDrawItem(casted:InventoryOrderItemLog){
        val builder = GMaterialFragmentBuilder()
        var commentText: TextInputEditText? = null

        builder.setView(R.layout.view_feedback)
        builder.setIcon(R.drawable.sgaysense)
        builder.setTitle("Notice")
        builder.setMessage("Please type a comment")
        builder.setPositiveButton("Submit comment"){

            val comment = commentText?.text

            // A blank comment makes Submit do nothing, with no message shown.
            if(!"$comment".isBlank()){


                ApiProvider.postRaiseRequestInventory(
                    _context,
                inventoryItem, "0", "$comment", casted.Id ) { resp, success ->
                    ToastUtils.showLong(resp.MessageText)
                    getApi(true)
                }
            }
        }
        builder.setNegativeButton("Not Interested"){

        }
        builder.setOnReadyCallback {
            commentText = it.findViewById(R.id.textInput)
            commentText?.requestFocus()
        }
        (activity as InventoryActivity?)?.addFrag(builder,"inventory-withdraw")
    }

    fun getApi(networkOrOffline:Boolean){
        // networkOrOffline is passed through to ApiProvider unchanged. On each response, the list
        // is replaced by the approved entries only.
        ApiProvider.getInventoryDetail(_context, inventoryItem.BeneficiaryId, inventoryItem.ItemId, networkOrOffline) { data, md ->
            adapter?.clearItems()
            adapter?.addItems(data.filter { x->x.Status?.lowercase() == "approved"})

        }
    }

    companion object {
        var onPostRefreshCallback: () -> Unit = {}
    }

    /**
     * Builds the raise-request dialog. The comment is always required. An item whose MaxQuantity
     * is exactly 1 posts quantity "1" without reading the quantity field. Any other item needs a
     * typed quantity, checked against the cap before posting.
     */
    fun showRaiseDialog(view: View) {


        val builder = GMaterialFragmentBuilder()
        var commentText: TextInputEditText? = null
        var quantityEdit: TextInputEditText? = null

        builder.setView(R.layout.model_raise_inventory_request)
        builder.setIcon(R.drawable.sgaysense)
        builder.setTitle("Raise a request")
        builder.setMessage(inventoryItem.ItemName.toString())
        builder.setPositiveButton("Submit request", false) {

            val q = quantityEdit?.text
            val comment = commentText?.text

            // Counts toward the cap together with the typed quantity. A null CurrentTotal counts
            // as 0.
            val addQty:Float = inventoryItem.CurrentTotal ?: 0f

            if ("$comment".isBlank()) {
                ToastUtils.showLong("Please enter some comments")
                return@setPositiveButton
            }

            // This case matches the ready callback, which hides the quantity field for the same
            // condition.
            if(inventoryItem.MaxQuantity == 1f){
                // The overlay is shown before the request and hidden in its callback.
                binding.loading.root.visibility = View.VISIBLE
                ApiProvider.postRaiseRequestInventory(
                    _context, inventoryItem, "1", comment?.toString(), 0)
                { resp, success ->
                    binding.loading.root.visibility = View.GONE
                    ToastUtils.showLong(resp.MessageText)
                    getApi(true)
                }
                // Runs right after the request is started, not inside its callback, so the dialog
                // closes before the response arrives.
                this.activity?.onBackPressed()
            }else{
                // A null or blank quantity falls through to the "Please enter quantity" message.
                if(q != null && q.isNotBlank()){
                    val qf = q.toString().toFloat()
                    when  {
                        // The typed quantity plus currentTotal (0 when null) is compared with
                        // maxQuantity. For example, 3 typed with 2 already counted against a max
                        // of 4 gives 5 > 4, so confirmation is asked before posting. An item with
                        // no maximum set has no cap.
                        qf + addQty > (inventoryItem.MaxQuantity ?: Float.MAX_VALUE) -> {

                            // Over the cap, nothing is posted until the user confirms. Yes posts
                            // the typed text again from quantityEdit, and No does nothing.
                            DialogUtils.showYesNoButton(_context,
                                "Please confirm"
                                , "You have requested more than the allowed quantity which is ${
                                    inventoryItem.MaxQuantity
                                }. " +
                                "Are you sure you want to apply for extra items? If yes, you will have to call Singtam HQ for approval.",
                                onYesTapped = {
                                    binding.loading.root.visibility = View.VISIBLE
                                    ApiProvider.postRaiseRequestInventory(
                                        _context, inventoryItem, quantityEdit?.text?.toString(), commentText?.text?.toString(), 0)
                                    { resp, success ->
                                        binding.loading.root.visibility = View.GONE
                                        ToastUtils.showLong(resp.MessageText)
                                        getApi(true)
                                    }
                                    this.activity?.onBackPressed()
                                },
                                onNoTapped = {
                                    
                                })

                        }

                        else -> {
                            // Within the cap, or with no cap set, the request is posted without
                            // confirmation.
                            binding.loading.root.visibility = View.VISIBLE

                                ApiProvider.postRaiseRequestInventory(
                                _context, inventoryItem, quantityEdit?.text?.toString(), commentText?.text?.toString(), 0)
                            { resp, success ->
                                binding.loading.root.visibility = View.GONE
                                ToastUtils.showLong(resp.MessageText)
                                getApi(true)
                            }
                            this.activity?.onBackPressed()
                        }
                    }

                }else {
                    ToastUtils.showLong("Please enter quantity")
                }
            }




        }
        builder.setNegativeButton("Not Interested") {
        }
        builder.setOnReadyCallback {
            // Both fields exist only once the dialog view is ready, which is why they are captured
            // here rather than when the builder is set up.
            quantityEdit = it.findViewById(R.id.QuantityText)

            if(inventoryItem.MaxQuantity == 1f){
                quantityEdit?.visibility = View.GONE
            }
            commentText = it.findViewById(R.id.commentText)

            quantityEdit?.requestFocus()
        }

        (activity as InventoryActivity?)?.addFrag(builder,"inventory-raise-request")
    }

}
