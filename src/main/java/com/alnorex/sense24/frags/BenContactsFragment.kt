/*
 * Shows a beneficiary's contacts in a refreshable list, with a dialog to add a contact and a
 * confirm dialog to delete one. onViewCreated reads the beneficiary from the arguments, wires the
 * list, and calls getApi, which reloads contacts and refills the adapter. The add, delete,
 * pull-to-refresh and retry paths each end by calling getApi again. The add dialog builder exists
 * from construction, but its confirm handler reads beneficiary, so beneficiary must be set before
 * that dialog is shown.
 */
package com.alnorex.sense24.frags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.gelostech.genericrecycleradapter.AdapterCallback
import com.gelostech.genericrecycleradapter.RecyclerViewAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.alnorex.sense24.BENEFICIARY_DATA
import com.alnorex.sense24.DialogUtils
import com.alnorex.sense24.GMaterialFragmentBuilder
import com.alnorex.sense24.R
import com.alnorex.sense24.databinding.FragViewContactsBinding
import com.alnorex.sense24.databinding.ModelBenContactBinding
import com.alnorex.sense24.invisible
import com.alnorex.sense24.loadingShimmer
import com.alnorex.sense24.models.Beneficiary
import com.alnorex.sense24.models.ContactBen
import com.alnorex.sense24.providers.ApiProvider
import com.alnorex.sense24.retryBtn
import com.alnorex.sense24.screens.beneficiary.BeneficiaryActivityNew
import com.alnorex.sense24.visible

class BenContactsFragment : BaseFragment() {
    lateinit var binding: FragViewContactsBinding

    var adapter: RecyclerViewAdapter<ModelBenContactBinding>? = null

    /**
     * The builder is made once per fragment instance; the local field variables below are captured
     * by its callbacks and are only filled once the dialog view is ready.
     */
    val addContactFragment: GMaterialFragmentBuilder = run {
        val builder = GMaterialFragmentBuilder()
        var name: TextInputEditText? = null
        var description: TextInputEditText? = null
        var phone: TextInputEditText? = null
        var isContractor: RadioGroup? = null

        builder.setView(R.layout.model_add_contact)
        builder.setIcon(R.drawable.sgaysense)
        builder.setMessage("This will add a contact to the beneficiary")
        builder.setTitle("Add a contact")
        // Binds the input views from the dialog that is shown now, so the confirm handler reads
        // the latest dialog's fields.
        builder.setOnReadyCallback { dialog ->
            name = dialog.findViewById(R.id.name)
            description = dialog.findViewById(R.id.description)
            phone = dialog.findViewById(R.id.phone)
            isContractor = dialog.findViewById(R.id.radioGroupIsContractor)
            name?.requestFocus()

        }
        builder.setNegativeButton("Not Now") {

        }
        builder.setPositiveButton("Confirm") {

            // Checks name, then description, then phone; the first blank one gets its own toast
            // and no request is sent. Example: name "A", description "" and phone "5" give only
            // the description toast.
            if (name?.text.toString().isNotBlank()) {
                if (description?.text.toString().isNotBlank()) {
                    if (phone?.text.toString().isNotBlank()) {
                        // With no attached activity, confirming does nothing at all, not even a
                        // toast.
                        activity?.let {
                            // A full-screen loading dialog covers the request; the callback
                            // reloads the list, hides the dialog and shows the server message
                            // whether or not hasError is set.
                            DialogUtils.showFullScreenLoadingDialog(it).also { gMaterialDialog ->
                                ApiProvider.postAddBeneficiaryContact(
                                    context = get_context(),
                                    beneficiary = beneficiary,
                                    name = name?.text.toString(),
                                    description = description?.text.toString(),
                                    phone = phone?.text.toString(),
                                    isContractor = isContractor?.checkedRadioButtonId == R.id.contractorRadio
                                ) { message, hasError ->
                                    getApi()
                                    DialogUtils.hideFullScreenLoadingDialog(gMaterialDialog)
                                    ToastUtils.showLong(message.MessageText)
                                }
                            }
                        }
                    } else {
                        ToastUtils.showLong("Phone number should not be empty , type something there")
                    }
                } else {
                    ToastUtils.showLong("description should not be empty , type something there")
                }
            } else {
                ToastUtils.showLong("Name should not be empty , type something there")

            }
        }
        builder
    }

    /**
     * Set only in onViewCreated when arguments exist; getApi reads it, so a fragment created
     * without arguments throws UninitializedPropertyAccessException on its first load.
     */
    lateinit var beneficiary: Beneficiary

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragViewContactsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // The arguments must carry the beneficiary as a string under BENEFICIARY_DATA, in the
            // form Beneficiary.fromString parses.
            beneficiary = Beneficiary.fromString(it.getString(BENEFICIARY_DATA))
        }
        binding.floatingActionButton.setOnClickListener {
            (activity as BeneficiaryActivityNew?)?.let {
                it.addFragment(
                    supprtFragmentManager = it.supportFragmentManager,
                    fragment = addContactFragment,
                    id = "contactFrag"
                )
                // The fragment host container is made visible so the add-contact fragment added to
                // it can be seen.
                it.binding.fragmentHost.visibility = View.VISIBLE
            }
        }
        adapter = RecyclerViewAdapter(object :
            AdapterCallback<ModelBenContactBinding> {
            override fun setViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup
            ): ModelBenContactBinding = ModelBenContactBinding.inflate(inflater, parent, false)

            override fun bindViews(view: ModelBenContactBinding, item: Any, position: Int) {
                // Every item handed to the adapter must be a ContactBen, or this cast throws.
                val ben = (item as ContactBen)
                view.name.text = ben.Name
                view.phone.text = ben.PhoneNumber
                view.description.text = ben.Description
                // An unknown contractor flag is shown as "Contractor"
                view.contractor.text = if (ben.IsContractor ?: true) "Contractor" else "Others"
                // The listener is set again on each bind, so it always captures the contact now
                // shown in this row.
                view.deleteContact.setOnClickListener {
                    MaterialAlertDialogBuilder(view.root.context).apply {
                        setTitle("Are you sure ?")
                        setPositiveButton("Yes") { d, w ->
                            d?.dismiss()
                            // Deletion goes through the edit endpoint with delete set; the
                            // callback shows the message and reloads the list.
                            ApiProvider.postEditBeneficiaryContact(
                                context = get_context(),
                                beneficiary = beneficiary,
                                contact = ben,
                                delete = true
                            ) { message, hasError ->
                                ToastUtils.showLong(message.MessageText)
                                getApi()
                            }
                        }
                        setNegativeButton("Cancel") { d, v -> d?.dismiss() }
                    }.show()
                }
            }

            // Tapping a row has no effect; only the delete control acts.
            override fun onViewClicked(view: ModelBenContactBinding, item: Any) {

            }
        })
        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = LinearLayoutManager(get_context())
        // Pull-to-refresh and the retry button below both trigger the same full reload.
        binding.recycler.setRefreshListener {
            getApi()
        }
        binding.recycler.retryBtn()?.setOnClickListener {
            getApi()
        }

        getApi()
    }

    /**
     * Runs a fresh contacts request; the refresh, retry, delete and add paths all reuse it.
     */
    fun getApi() {
        // Resets the view to a loading state before the request: retry hidden, shimmer shown,
        // refresh spinner on.
        binding.recycler.retryBtn().visibility = View.GONE
        binding.recycler.loadingShimmer().visible()
        binding.recycler.setRefreshing(true)
        ApiProvider.getContacts(get_context(), beneficiary) { t, hasError ->
            binding.let {
                it.recycler.loadingShimmer().invisible()
                // The retry button appears on an error or an empty result; otherwise it stays
                // hidden from the reset above.
                if (hasError || t.isEmpty()) it.recycler.retryBtn().visibility = View.VISIBLE
            }
            // The list is cleared before adding, so repeated reloads replace the contacts instead
            // of appending duplicates.
            adapter?.clearItems()
            adapter?.addItems(t)
            // The spinner stops in every outcome, including errors.
            binding.recycler.setRefreshing(false)

        }
    }

}
