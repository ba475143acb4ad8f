/*
 * Shows an inbox screen with two lists: PDF entries read from the Hawk store under "pdfs", and
 * messages loaded through ApiProvider.getInbox. onCreate sets up both RecyclerViewAdapters and
 * then calls getApi. getApi runs again on pull-to-refresh and when the retry button is tapped.
 * Each load shows the shimmer and refresh indicator first and clears them in the callback. Tapping
 * a message opens an InboxDetailFragment on top through showFragmentOver. Tapping a PDF passes its
 * URL to whatever app handles ACTION_VIEW.
 */
package com.alnorex.sense24.screens.home_screen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.gelostech.genericrecycleradapter.AdapterCallback
import com.gelostech.genericrecycleradapter.RecyclerViewAdapter
import com.orhanobut.hawk.Hawk
import com.alnorex.sense24.R
import com.alnorex.sense24.databinding.ActivityInboxBinding
import com.alnorex.sense24.databinding.ModelInboxBinding
import com.alnorex.sense24.databinding.ModelInboxPdfBinding
import com.alnorex.sense24.frags.InboxDetailFragment
import com.alnorex.sense24.models.MyMessage
import com.alnorex.sense24.providers.ApiProvider
import com.alnorex.sense24.invisible
import com.alnorex.sense24.loadingShimmer
import com.alnorex.sense24.retryBtn
import com.alnorex.sense24.visible
import java.util.Date

class InboxActivity : AppCompatActivity() {

    /**
     * Assigned at the start of onCreate and read by getApi, so getApi must not run before onCreate
     * has set it.
     */
    lateinit var binding: ActivityInboxBinding
    /**
     * Kept as a field so that each getApi callback can replace the message list's items.
     */
    var adapter: RecyclerViewAdapter<ModelInboxBinding>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInboxBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Stored PDF entries have the form "<url>*<display name>"
        val pdfAdapter =
            RecyclerViewAdapter<ModelInboxPdfBinding>(object : AdapterCallback<ModelInboxPdfBinding> {
                override fun bindViews(view: ModelInboxPdfBinding, item: Any, position: Int) {
                    // Shows the text after the last "*", so "u*Report" displays "Report". An entry
                    // with no "*" shows the whole string.
                    view.pdf.text = (item as String).split("*").last()
                }

                override fun onViewClicked(view: ModelInboxPdfBinding, item: Any) {
                    LogUtils.e(item.toString().split("*").first())
                    val intent = Intent(Intent.ACTION_VIEW)
                    // Opens the text before the first "*" as a URI. With no "*" the whole entry is
                    // used as the URI.
                    intent.data = Uri.parse(item.toString().split("*").first())
                    startActivity(intent)
                }

                override fun setViewBinding(
                    inflater: LayoutInflater,
                    parent: ViewGroup
                ): ModelInboxPdfBinding {
                    return ModelInboxPdfBinding.inflate(inflater, parent, false)
                }

            })

        binding.recyclerPDFS.adapter = pdfAdapter
        // Hawk returns the empty default when nothing is stored under "pdfs", leaving the PDF list
        // empty.
        pdfAdapter.addItems(Hawk.get("pdfs", arrayListOf<String>()))
        binding.recyclerPDFS.layoutManager = LinearLayoutManager(this)
        adapter = RecyclerViewAdapter(object : AdapterCallback<ModelInboxBinding> {
            override fun bindViews(view: ModelInboxBinding, item: Any, position: Int) {
                val message = item as MyMessage
                // Date(long) takes epoch milliseconds. A null tsAddedOn falls back to 0, which
                // displays the epoch date.
                view.date?.text =
                    TimeUtils.date2String(Date(message.tsAddedOn ?: 0), "dd/MM/yyyy")
                view.by?.text = message.AddedBy
                // HTML is rendered only when IsHtml is exactly true. A null or false value shows
                // MessageText as plain text.
                view.msg?.text = if (message.IsHtml == true) {
                    Html.fromHtml(message.MessageText)
                } else
                    message.MessageText
                view.hasImage.visibility =
                    when {
                        // The attachment marker is hidden for a null, empty or whitespace-only
                        // AttachmentID and shown otherwise.
                        message.AttachmentID.isNullOrBlank() -> View.GONE
                        else -> View.VISIBLE
                    }
            }

            override fun onViewClicked(view: ModelInboxBinding, item: Any) {
                showFragmentOver(
                    InboxDetailFragment().apply {
                        arguments = Bundle().apply {
                            // The detail fragment gets the message only as its toString() text,
                            // under the key "INBOX_MESSAGE".
                            putString("INBOX_MESSAGE", item.toString())
                        }
                    },
                    "InboxDetailFragment"
                )

            }

            override fun setViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup
            ): ModelInboxBinding {
                return ModelInboxBinding.inflate(inflater, parent, false)
            }
        })
        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.setRefreshListener { getApi() }
        binding.recycler.retryBtn().setOnClickListener { getApi() }
        getApi()
    }

    fun getApi() {
        // Resets the retry button so it reappears only if this request fails or comes back empty.
        binding.recycler.retryBtn()?.visibility = View.GONE
        binding.recycler.loadingShimmer()?.visible()
        binding.recycler.setRefreshing(true)
        ApiProvider.getInbox(activity = this, true) { response, requestError ->
            binding.recycler.loadingShimmer()?.invisible()
            // The retry button shows on an error or an empty result. The list below is still
            // cleared and refilled with response in both cases.
            if (requestError || response.isEmpty())
                binding.recycler.retryBtn()?.visibility = View.VISIBLE
            adapter?.clearItems()
            adapter?.addItems(response)
            binding.recycler.setRefreshing(false)
        }
    }

    fun showFragmentOver(fragment: Fragment, id: String) {
        // add keeps the inbox views beneath the new fragment. addToBackStack lets Back remove it
        // again.
        supportFragmentManager.beginTransaction()
            .add(R.id.fragmentHost, fragment)
            .addToBackStack(null)
            .commit()
    }
}
