/*
 * Shows one inventory item's details, lists its order logs in status tabs, and lets the user raise
 * a request for more of the item. onViewCreated reads the item and mode from the arguments, fills
 * the header and calls getApi. getApi fetches the logs, marks each one read-only from the local
 * database on an IO coroutine, then on the main thread rebuilds the pager tabs (five in full mode,
 * two otherwise). The raise dialog checks the comment and quantity, posts the request, and its
 * reply calls getApi again; the mediator field carries the tab binding from one refresh to the
 * next.
 */
package com.alnorex.sense24.frags

import android.os.Bundle
import androidx.fragment.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textfield.TextInputEditText
import com.alnorex.sense24.DialogUtils
import com.alnorex.sense24.GMaterialFragmentBuilder
import com.alnorex.sense24.R
import com.alnorex.sense24.databinding.FragInventoryDetailBinding
import com.alnorex.sense24.frags.inventory.StatusApprovedInventoryDetailFragment
import com.alnorex.sense24.frags.inventory.StatusDispatchedInventoryDetailFragment
import com.alnorex.sense24.frags.inventory.StatusRejectedInventoryDetailFragment
import com.alnorex.sense24.frags.inventory.StatusSubmittedInventoryDetailFragment
import com.alnorex.sense24.frags.inventory.StatusWithdrawnInventoryDetailFragment
import com.alnorex.sense24.models.InventoryItem
import com.alnorex.sense24.models.InventoryOrderItemLog
import com.alnorex.sense24.providers.ApiProvider
import com.alnorex.sense24.screens.InventoryActivity
import com.alnorex.sense24.screens.ViewPager2Adapter
import com.alnorex.sense24._Offline.room.AppDatabaseKT
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The arguments must carry INVENTORY_DATA: if they are null, inventoryItem stays uninitialised and
 * the header code in onViewCreated throws.
 */
class InventoryDetailFragment : BaseFragment() {
    lateinit var binding : FragInventoryDetailBinding
    // inventory data from bundle
    lateinit var inventoryItem : InventoryItem
    /**
     * When false, only the Approved and Submitted tabs are built and the raise button is hidden.
     */
    var isFullMode = true
    // the mediator that ties the tabs to the current pager adapter
    var mediator: TabLayoutMediator? = null

    companion object {
        /**
         * It sits in the companion object, so one callback is shared by every instance of this
         * fragment; it defaults to doing nothing.
         */
        var onPostRefreshCallback: () -> Unit = {}
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragInventoryDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // The same string form is passed on to every tab fragment through
            // inventoryItem.toString() under the same key.
            inventoryItem = InventoryItem.fromString(it.getString("INVENTORY_DATA"))
            // If the flag is absent, full mode is assumed.
            isFullMode = it.getBoolean("fullMode", true)
        }

        binding.desc.text = "Description - "+ inventoryItem.Description
        binding.unit.text = "Unit - "+ inventoryItem.Unit
        binding.toolbar.title = inventoryItem.ItemName

        val addSiteBtn = binding.addSiteBtn

        // A null MaxQuantity is not equal to 0f, so the button stays visible for an item with no
        // maximum; a maximum of 0 hides it.
        if(!isFullMode || inventoryItem.MaxQuantity == 0f){
            addSiteBtn.visibility = View.GONE;
        }

        addSiteBtn.setOnClickListener{
            showRaiseDialog(view)
        }

        getApi(true)
    }

    /**
     * Asks for a comment, then posts a request with quantity "0" tied to the given log's Id and
     * refreshes the tabs when the reply arrives.
     */
    private fun withDrawItem(casted : InventoryOrderItemLog){
        val dialog: GMaterialFragmentBuilder = GMaterialFragmentBuilder()

        var feedbackInput: TextInputEditText? = null
        dialog.setView(R.layout.view_feedback)

        dialog.setIcon(R.drawable.sgaysense)
        dialog.setTitle("Notice")
        dialog.setMessage("Please type a comment")
        dialog.setPositiveButton("Submit comment") {
            // feedbackInput is only set once the dialog's view is ready (see the ready callback
            // below), so a blank comment makes the click do nothing.
            if (!feedbackInput?.text.toString().isBlank()) {
                ApiProvider.postRaiseRequestInventory(
                    get_context(),
                    inventoryItem,
                    "0",
                    feedbackInput?.text.toString(),
                    casted.Id)
                { b, m ->
                    ToastUtils.showLong(b.MessageText)
                    getApi(true)
                }
            }
        }
        dialog.setNegativeButton("Not Interested") {}

        dialog.setOnReadyCallback {
            // This lookup is how the click handler above reaches the typed text, through the
            // captured variable.
            feedbackInput = it.findViewById<TextInputEditText>(R.id.textInput)
            feedbackInput?.requestFocus()
        }
        (activity as InventoryActivity?)?.addFrag(dialog, "inventory-withdraw")
    }

    // get api call
    fun getApi(networkOrOffline: Boolean)
    {
        // The callback gives the log list and a Boolean error flag; the list is changed in place
        // below before it is handed to the tabs.
        ApiProvider.getInventoryDetail(get_context(), inventoryItem.BeneficiaryId.toLong(), inventoryItem.ItemId, networkOrOffline) { arraylist, errorMsg ->

            // do a thread call to get these items; it belongs to the view it fills, so it does not
            // start once the view is gone and is cancelled with it
            viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch(Dispatchers.IO) {
                // i is advanced in step with forEach, so arraylist[i] is always the same element
                // as it.
                var i = 0;
                arraylist.forEach {
                    // One local lookup per log by BeneficiaryId; a log with no local record keeps
                    // its existing isReadOnly value.
                    var db = AppDatabaseKT.getDBInstance(get_context()).transactionsDAO
                    var data = db.getBeneficiaryDetail((it.BeneficiaryId))
                    if(data != null){
                        arraylist[i].isReadOnly = data.IsReadOnly
                    }
                    i++;
                }

                // Views and the adapter may only be touched on the main thread, so the result is
                // switched back here.
                withContext(Dispatchers.Main){

                    if(binding.viewPager != null){

                        // Every tab receives the whole list and the item; this order must match
                        // tabsTitles below, because titles are picked by position.
                        val tabsFrags: ArrayList<Fragment> = if(isFullMode) arrayListOf(
                            StatusApprovedInventoryDetailFragment().also {
                                it.arguments = Bundle().apply {
                                    putParcelableArrayList("inventoryOrderItemLog", arraylist)
                                    putString("INVENTORY_DATA", inventoryItem.toString())
                                }
                           },

                            StatusRejectedInventoryDetailFragment().also {
                                it.arguments = Bundle().apply {
                                    putParcelableArrayList("inventoryOrderItemLog", arraylist)
                                    putString("INVENTORY_DATA", inventoryItem.toString())
                                }
                            },

                            StatusDispatchedInventoryDetailFragment().also {
                                it.arguments = Bundle().apply {
                                    putParcelableArrayList("inventoryOrderItemLog", arraylist)
                                    putString("INVENTORY_DATA", inventoryItem.toString())
                                }
                            },

                            StatusSubmittedInventoryDetailFragment().also {
                                it.arguments = Bundle().apply {
                                    putParcelableArrayList("inventoryOrderItemLog", arraylist)
                                    putString("INVENTORY_DATA", inventoryItem.toString())
                                }
                            },

                            StatusWithdrawnInventoryDetailFragment().also {
                                it.arguments = Bundle().apply {
                                    putParcelableArrayList("inventoryOrderItemLog", arraylist)
                                    putString("INVENTORY_DATA", inventoryItem.toString())
                                }
                            }

                        )
                        else
                            arrayListOf(
                                StatusApprovedInventoryDetailFragment().also {
                                    it.arguments = Bundle().apply {
                                        putParcelableArrayList("inventoryOrderItemLog", arraylist)
                                        putString("INVENTORY_DATA", inventoryItem.toString())
                                    }
                                },

                                    StatusSubmittedInventoryDetailFragment().also {
                                        it.arguments = Bundle().apply {
                                            putParcelableArrayList("inventoryOrderItemLog", arraylist)
                                            putString("INVENTORY_DATA", inventoryItem.toString())
                                        }
                                    },

                                )
                        // Each refresh builds a new adapter that replaces the previous one, and it
                        // uses childFragmentManager so the tab fragments are nested in this
                        // fragment.
                        val adapter = ViewPager2Adapter(tabsFrags, childFragmentManager, lifecycle)
                        binding.viewPager.adapter = adapter
                    }

                    // Index-aligned with tabsFrags: full mode gives five titles and the reduced
                    // mode gives two.
                    val tabsTitles = if(isFullMode) arrayOf("Approved", "Rejected", "Dispatched", "Submitted", "Withdrawn") else arrayOf("Approved",  "Submitted")
                    if(binding.viewPager!=null && binding.tabLayout!=null) {
                        // The old mediator is detached before a new one is attached, so a refresh
                        // does not leave the tab layout bound to a replaced adapter.
                        mediator?.detach()
                        mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position -> tab.text = tabsTitles[position] }.also { it.attach() }
                    }

                    if(errorMsg){
                    }else if(arraylist.isEmpty()){
                    }

                }
            }
        }

    }

    /**
     * Collects a comment and, unless the maximum is exactly 1, a quantity. It then posts the
     * request, shows the loading view until the reply arrives, and refreshes on that reply.
     */
    fun showRaiseDialog(view : View){
        val dialog: GMaterialFragmentBuilder = GMaterialFragmentBuilder()

        var commentInput: TextInputEditText? = null
        var quantityInput: TextInputEditText? = null
        dialog.setView(R.layout.model_raise_inventory_request)

        dialog.setIcon(R.drawable.sgaysense)
        dialog.setTitle("Raise a request")
        dialog.setMessage(inventoryItem.ItemName.toString())
        dialog.setPositiveButton("Submit request", false) {
            // The comment is checked first, so an empty comment gives "Please enter some comments"
            // whatever the quantity is.
            if (!commentInput?.text.toString().isBlank()) {

                    // With a maximum of 1 the quantity field is hidden (see the ready callback),
                    // and "1" is sent as a fixed quantity.
                    if(inventoryItem.MaxQuantity == 1f){
                        binding.loading.root.visibility = View.VISIBLE
                        ApiProvider.postRaiseRequestInventory(get_context(), inventoryItem, "1",
                            commentInput?.text?.toString(), 0){ b, i ->
                            binding.loading.root.visibility = View.GONE
                            ToastUtils.showLong(b.MessageText)
                            getApi(true);
                        }

                        // Runs right after the post is started; it does not wait for the reply.
                        activity?.onBackPressed()
                    }else
                    quantityInput?.text?.takeIf { !it.isBlank() }?.let {

                        var requestedQuantity = it.toString().toFloat()
                        // The cap counts what has already been taken. For example, requested 3
                        // with CurrentTotal 8 and MaxQuantity 10 gives 11 > 10, which asks for
                        // confirmation; a null CurrentTotal counts as 0.
                        var quantityChecked = requestedQuantity + (inventoryItem.CurrentTotal ?: 0f)

                        // An item with no maximum set has no cap.
                        if(quantityChecked > (inventoryItem.MaxQuantity ?: Float.MAX_VALUE)){

                            // Yes sends the same request as the normal path; No does nothing, so
                            // the user stays in the raise dialog.
                            DialogUtils.showYesNoButton(get_context(),
                                "Please confirm",
                            "You have requested more than the allowed quantity which is ${inventoryItem.MaxQuantity}. Are you sure you want to apply for extra items? If yes, you will have to call Singtam HQ for approval.",
                            onYesTapped = {

                                binding.loading.root.visibility = View.VISIBLE
                                    ApiProvider.postRaiseRequestInventory(get_context(), inventoryItem, quantityInput?.text?.toString(),
                                        commentInput?.text?.toString(), 0){ b, i ->
                                        binding.loading.root.visibility = View.GONE
                                        ToastUtils.showLong(b.MessageText)
                                        getApi(true);
                                    }

                                activity?.onBackPressed()

                            }, onNoTapped = {

                                    })
                            // return@let yields a non-null Unit, so the elvis run block does not
                            // also show the quantity toast.
                            return@let
                        }

                        // This is reached only when the total is within the cap, or when
                        // MaxQuantity is null.
                        binding.loading.root.visibility = View.VISIBLE
                        ApiProvider.postRaiseRequestInventory(get_context(), inventoryItem, quantityInput?.text?.toString(),
                            commentInput?.text?.toString(), 0){ b, i ->
                            binding.loading.root.visibility = View.GONE
                            ToastUtils.showLong(b.MessageText)
                            getApi(true);
                        }

                        activity?.onBackPressed()

                     } ?: run {
                    ToastUtils.showLong("Please enter quantity")
                }
            }else{
                ToastUtils.showLong("Please enter some comments")
            }
        }
        dialog.setNegativeButton("Not Interested") {}

        dialog.setOnReadyCallback {
            // The views exist only once the dialog's layout is inflated, so both inputs are looked
            // up here rather than when the dialog is built.
            quantityInput = it.findViewById<TextInputEditText>(R.id.QuantityText)

            if(inventoryItem.MaxQuantity == 1f){
                quantityInput?.visibility = View.GONE
            }

            commentInput = it.findViewById<TextInputEditText>(R.id.commentText)
            // The quantity field takes focus even when it is hidden for a maximum of 1.
            quantityInput?.requestFocus()
        }
        (activity as InventoryActivity?)?.addFrag(dialog, "inventory-raise-request")
    }
}
