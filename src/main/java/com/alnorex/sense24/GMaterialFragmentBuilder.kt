/*
 * Builds a dialog-like screen as a fragment: the chained setters store title, message, icon,
 * layout and up to two buttons in plain fields, and onViewCreated applies them once to the
 * inflated SimpleLinearLayoutBinding. The setters therefore have to run before the view is
 * created, and the values live only in fields, not in arguments or saved state. A button tap can
 * first go back through the activity and then calls the caller's listener. After the custom layout
 * is inflated into its panel, onReadyCallback receives the resulting view so the caller can fill
 * it in.
 */
package com.alnorex.sense24

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide
import com.alnorex.sense24.databinding.SimpleLinearLayoutBinding
import com.alnorex.sense24.frags.BaseFragment

class GMaterialFragmentBuilder : BaseFragment() {
    lateinit var binding: SimpleLinearLayoutBinding
    private var isPositive = false
    private var isNegative = false
    /**
     * Each pair holds the click listener and whether a tap should first trigger back navigation.
     */
    private var nlistener: Pair<View.OnClickListener, Boolean>? = null
    private var plistener: Pair<View.OnClickListener, Boolean>? = null

    private var layoutRes: Int = android.R.layout.simple_selectable_list_item
    private var drawRes = R.drawable.sgaysense
    /**
     * Delegates to drawRes, so reading or writing icon is the same as reading or writing drawRes.
     */
    var icon by this::drawRes
    var onReadyCallback: (view: View) -> Unit = {}
    fun setOnReadyCallback(callback: (view: View) -> Unit) = apply { onReadyCallback = callback }
    private var positiveTxt: CharSequence = ""
    private var negativeTxt: CharSequence = ""
    var title: CharSequence = ""
    var message: CharSequence = ""

    fun setView(@LayoutRes layoutRes: Int): GMaterialFragmentBuilder {
        this.layoutRes = layoutRes
        return this
    }

    fun setIcon(@DrawableRes drawRes: Int): GMaterialFragmentBuilder {
        this.drawRes = drawRes
        return this
    }


    /**
     * Marks the positive button as shown; with onTapGoBack true, a tap calls onBackPressed before
     * the listener runs.
     */
    fun setPositiveButton(
        text: CharSequence,
        onTapGoBack: Boolean = true,
        listener: View.OnClickListener,
    ): GMaterialFragmentBuilder {
        this.positiveTxt = text
        this.isPositive = true
        this.plistener = Pair(listener, onTapGoBack)
        return this
    }

    fun setTitle(text: CharSequence): GMaterialFragmentBuilder {
        this.title = text
        return this
    }

    fun setMessage(text: CharSequence): GMaterialFragmentBuilder {
        this.message = text
        return this
    }

    fun setNegativeButton(
        text: CharSequence,
        onTapGoBack: Boolean = true,
        listener: View.OnClickListener,
    ): GMaterialFragmentBuilder {
        this.negativeTxt = text
        this.isNegative = true
        this.nlistener = Pair(listener, onTapGoBack)
        return this
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SimpleLinearLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        // Set before visibility is decided; when a positive button was configured, the block below
        // replaces this listener with the same behaviour, otherwise the button is hidden.
        binding.positive.setOnClickListener {
            if (this.plistener!!.second) activity?.onBackPressed()
            plistener!!.first.onClick(it)
        }

        val layout: LinearLayout = binding.linear

        // The timeout is 1000 * 60 = 60000 ms, one minute.
        Glide.with(this.get_context())
            .load(this.drawRes)
            .timeout(1000 * 60)
            .into(binding.icon)

        if (this.isNegative) {
            binding.negative.visibility = View.VISIBLE
            // A blank label becomes null and let still runs, so the button text is always
            // overwritten.
            this.negativeTxt.ifBlank { null }.let {
                binding.negative.text = it
            }
            if (nlistener != null) {
                binding.negative.setOnClickListener {
                    if (nlistener!!.second) activity?.onBackPressed()
                    nlistener!!.first.onClick(it)
                }
            }
        } else {
            binding.negative.visibility = View.GONE
        }

        if (this.isPositive) {
            binding.positive.visibility = View.VISIBLE
            this.positiveTxt.ifBlank { null }.let { binding.positive.text = it }
            if (plistener != null) {
                binding.positive.setOnClickListener {
                    if (plistener!!.second) activity?.onBackPressed()
                    plistener!!.first.onClick(it)
                }
            }
        } else {
            binding.positive.visibility = View.GONE
        }

        // Since a parent is passed, the layout is attached to customViewPanel and the returned
        // view is that panel, which is what onReadyCallback receives.
        val view: View = View.inflate(
            this.get_context(),
            layoutRes,
            binding.customViewPanel,
        ) ?: return

        onReadyCallback(view)
    }


}
