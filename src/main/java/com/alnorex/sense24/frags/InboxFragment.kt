/*
 * Shows two lists on one screen: stored PDF links read once from Hawk under "pdfs", and inbox
 * messages fetched through ApiProvider. The PDF list is filled only when the view is created. The
 * message list is loaded by getApi on start, on pull to refresh and on the retry button, and each
 * load replaces all its rows. Tapping a PDF opens its link with ACTION_VIEW, and tapping a message
 * stacks an InboxDetailFragment over the main screen through MainActivity.
 */
package com.alnorex.sense24.frags

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.gelostech.genericrecycleradapter.AdapterCallback
import com.gelostech.genericrecycleradapter.RecyclerViewAdapter
import com.orhanobut.hawk.Hawk
import com.alnorex.sense24.databinding.FragInboxBinding
import com.alnorex.sense24.databinding.ModelInboxBinding
import com.alnorex.sense24.databinding.ModelInboxPdfBinding
import com.alnorex.sense24.loadingShimmer
import com.alnorex.sense24.models.MyMessage
import com.alnorex.sense24.providers.ApiProvider
import com.alnorex.sense24.retryBtn
import com.alnorex.sense24.screens.main.MainActivity
import java.util.Date

class InboxFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; since it is lateinit, touching it before then throws.
     */
    lateinit var binding: FragInboxBinding
    /**
     * Message adapter shared by onViewCreated and getApi; it stays null until onViewCreated, so
     * the safe calls in getApi's callback update nothing before that.
     */
    var adapter: RecyclerViewAdapter<ModelInboxBinding>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragInboxBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Local PDF adapter, separate from the adapter field, so getApi never reloads it.
        val adapter = RecyclerViewAdapter<ModelInboxPdfBinding>(object :
            AdapterCallback<ModelInboxPdfBinding> {
            override fun setViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
            ): ModelInboxPdfBinding {
                return ModelInboxPdfBinding.inflate(inflater, parent, false)
            }

            // Items are stored as "<url>*<title>"
            override fun bindViews(view: ModelInboxPdfBinding, item: Any, position: Int) {
                view.pdf.text = (item as String).split("*").last()
            }

            override fun onViewClicked(view: ModelInboxPdfBinding, item: Any) {
                LogUtils.e(item.toString().split("*").first())
                // The link is the text before the first '*' and the title is the text after the
                // last, so "a*b*c" opens "a" and shows "c".
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.toString().split("*").first())))

            }
        })

        binding.recyclerPDFS.adapter = adapter
        // A missing key yields an empty list, so the PDF section simply shows no rows.
        val pdfs = Hawk.get<List<String>>("pdfs", arrayListOf<String>())
        adapter.addItems(pdfs)
        binding.recyclerPDFS.layoutManager = LinearLayoutManager(_context)

        this.adapter = RecyclerViewAdapter(object : AdapterCallback<ModelInboxBinding> {
            override fun setViewBinding(inflater: LayoutInflater, parent: ViewGroup) =
                ModelInboxBinding.inflate(inflater, parent, false)

            override fun bindViews(view: ModelInboxBinding, item: Any, position: Int) {
                val message = item as MyMessage

                // A null timestamp falls back to 0, the epoch, instead of failing; the pattern
                // gives day/month/year.
                view.date?.text =
                    TimeUtils.date2String(Date(message.tsAddedOn ?: 0L), "dd/MM/yyyy")
                view.by?.text = message.AddedBy
                // Only IsHtml == true renders markup; null or false shows the raw text, tags
                // included.
                view.msg?.text = if (message.IsHtml == true) Html.fromHtml(message.MessageText) else message.MessageText

                // The badge marks messages that carry an attachment id; null, empty and
                // whitespace-only ids all hide it.
                if (message.AttachmentID.isNullOrBlank()) {
                    view.hasImage.visibility = View.GONE
                } else {
                    view.hasImage.visibility = View.VISIBLE
                }
            }

            // The cast requires the host activity to be MainActivity, or it throws
            // ClassCastException; the detail screen receives the message only as item.toString().
            override fun onViewClicked(view: ModelInboxBinding, item: Any) {
                (activity as MainActivity).showFragmentOver(
                    InboxDetailFragment().apply {
                        arguments = Bundle().apply { putString(INBOX_MESSAGE, item.toString()) }
                    },
                    "InboxDetailFragment"
                )
            }

        })

        binding.recycler.adapter = this.adapter
        binding.recycler.layoutManager = LinearLayoutManager(_context)

        // Pull to refresh and the retry button share the same reload path.
        binding.recycler.setRefreshListener { getApi() }
        binding.recycler.retryBtn().setOnClickListener { getApi() }

        getApi()
    }

    /**
     * Puts the list into its loading state first (retry hidden, shimmer shown, spinner on), and
     * the callback undoes it: the shimmer always hides and the spinner always stops, while retry
     * returns when the call failed or gave no rows.
     */
    fun getApi() {
        binding.recycler?.retryBtn()?.visibility = View.GONE
        binding.recycler?.loadingShimmer()?.visible()
        binding.recycler?.setRefreshing(true)

        ApiProvider.getInbox(_context, true) { data, error ->
            binding.recycler?.loadingShimmer()?.invisible()

            if (error || data.isEmpty())
                binding.recycler?.retryBtn()?.visibility = View.VISIBLE

            // Clearing before adding makes each load replace the list instead of appending to it;
            // on error the rows are replaced with whatever data holds.
            adapter?.clearItems()
            adapter?.addItems(data)

            binding.recycler?.setRefreshing(false)
        }
    }

}

// Hides the view completely (GONE)
fun View?.invisible() {
    this?.visibility = View.GONE
}

/**
 * Null-safe counterpart of invisible; a null receiver does nothing.
 */
fun View?.visible() {
    this?.visibility = View.VISIBLE
}
