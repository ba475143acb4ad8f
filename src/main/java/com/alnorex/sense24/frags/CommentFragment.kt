/*
 * Shows one beneficiary's comments in a list that can be refreshed and retried. onViewCreated
 * reads the beneficiary from the arguments and builds an adapter that binds each Comment's date,
 * text and type to a row. It then wires both the retry button and pull-to-refresh to getApi and
 * calls getApi once. getApi hides retry, shows the shimmer and asks ApiProvider for the comments;
 * its callback replaces the list and stops the loading indicators. beneficiary must be set before
 * getApi runs, so the arguments have to carry BENEFICIARY_DATA.
 */
package com.alnorex.sense24.frags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.gelostech.genericrecycleradapter.AdapterCallback
import com.gelostech.genericrecycleradapter.RecyclerViewAdapter
import com.alnorex.sense24.BENEFICIARY_DATA
import com.alnorex.sense24.invisible
import com.alnorex.sense24.loadingShimmer
import com.alnorex.sense24.retryBtn
import com.alnorex.sense24.visible
import com.alnorex.sense24.databinding.FragCommentsBinding
import com.alnorex.sense24.databinding.ModelBenCommentBinding
import com.alnorex.sense24.models.Beneficiary
import com.alnorex.sense24.models.Comment
import com.alnorex.sense24.providers.ApiProvider
import java.util.Date

class CommentFragment : BaseFragment() {
    lateinit var beneficiary: Beneficiary
    var adapter: RecyclerViewAdapter<ModelBenCommentBinding>? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // binding is assigned here, before onViewCreated and getApi read it.
        binding = FragCommentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    lateinit var binding: FragCommentsBinding
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // The beneficiary is only set when arguments exist; getApi reads it later, and reading
            // an unset lateinit property throws.
            beneficiary = Beneficiary.fromString(it.getString(BENEFICIARY_DATA))
        }

        adapter = RecyclerViewAdapter(object : AdapterCallback<ModelBenCommentBinding> {
            override fun setViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup
            ): ModelBenCommentBinding {
                return ModelBenCommentBinding.inflate(inflater, parent, false)
            }

            override fun onViewClicked(view: ModelBenCommentBinding, item: Any) {}
            override fun bindViews(view: ModelBenCommentBinding, item: Any, position: Int) {
                // Items only come from the getComments result in getApi, so each one is cast to
                // Comment; tsAddedOn is passed to Date, which reads it as milliseconds since the
                // epoch.
                val comment = item as Comment
                view.date.text =
                    TimeUtils.date2String(Date(comment.tsAddedOn), "dd/MM/yyyy")
                view.comment.text = comment.Comments
                view.commentType.text = comment.CommentType
            }
        })

        binding.recycler.retryBtn().setOnClickListener {
            getApi()
        }
        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = LinearLayoutManager(_context)
        binding.recycler.setRefreshListener {
            getApi()
        }
        getApi()
    }

    fun getApi() {

        binding.recycler.retryBtn()
            .visibility = View.GONE
        binding.recycler.loadingShimmer().visible()
        binding.recycler.setRefreshing(true)
        ApiProvider.getComments(_context, beneficiary) { comments, isError ->

            binding.recycler.loadingShimmer().invisible()
            // Retry is shown on an error and also on an empty result, so an empty list always
            // leaves the user a way to reload.
            if (isError || comments.isEmpty()) {
                binding.recycler.retryBtn().visibility = View.VISIBLE
            }
            // Clearing before adding makes every load replace the rows instead of appending, so
            // repeated refreshes never duplicate comments.
            adapter?.clearItems()
            adapter?.addItems(comments)
            // The refresh spinner is stopped in every case, including errors.
            binding.recycler.setRefreshing(false)
        }
    }

}
