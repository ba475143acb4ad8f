/*
 * Shows a single inbox message with its author, time and optional image attachment, and tells the
 * server when an unread message has been opened. onCreate parses the message from the JSON string
 * stored under INBOX_MESSAGE, and onViewCreated fills the views from it. When there is an
 * attachment, Glide loads it into the inline image view. A tap on that image opens a full-screen
 * dialog, where a second Glide load of the same URL as a Bitmap feeds a zoomable
 * SubsamplingScaleImageView. The mark-read call runs last and ignores its result.
 */
package com.alnorex.sense24.frags

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.alnorex.sense24.DialogUtils
import com.alnorex.sense24.R
import com.alnorex.sense24.databinding.FragInboxDetailBinding
import com.alnorex.sense24.models.MyMessage
import com.alnorex.sense24.providers.ApiProvider
import java.util.Date

/**
 * Argument key under which the message JSON is passed; onCreate reads it.
 */
const val INBOX_MESSAGE = "INBOX_MESSAGE"

class InboxDetailFragment : BaseFragment() {
    lateinit var binding: FragInboxDetailBinding
    lateinit var message: MyMessage
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! makes a missing INBOX_MESSAGE argument throw at creation instead of leaving
        // message unset.
        val msg = requireArguments().getString(INBOX_MESSAGE)!!
        message = MyMessage.fromJson(msg)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.frag_inbox_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind only works because the view was inflated from frag_inbox_detail in onCreateView.
        binding = FragInboxDetailBinding.bind(view)

        binding.message.text = message.MessageText
        binding.addedBy.text =message.AddedBy
        // The block runs only when tsAddedOn is non-null, so the ?: 0 fallback inside it is never
        // used; a null timestamp sets the text to null.
        binding.addedOn.text =message.tsAddedOn
            ?.run {
                // The hh pattern gives a 12-hour clock, so the AM/PM marker tells 14:05 from 02:05.
                TimeUtils.date2String(
                    Date(message.tsAddedOn ?: 0), "dd/MM/yyyy hh:mm:ss a"
                )
            }

        // This replaces the plain text set above; a null or false IsHtml keeps the raw text.
        if (message.IsHtml== true) {
            binding.message.text = Html.fromHtml(message.MessageText)
        }

        // Both a null and a zero-length AttachmentID skip the image.
        if (message.AttachmentID != null && !StringUtils.isEmpty(message.AttachmentID)) {
            val imgURL = ApiProvider.getDownloadableImageUrlFromAttachmentId(message.AttachmentID)
            // The timeout is 60 * 1000 = 60000 ms; DiskCacheStrategy.ALL caches both the source
            // and the decoded result, which lets the second load below reuse the downloaded data.
            Glide.with(_context)
                .load(imgURL)
                .timeout(60 * 1000)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.images)
                .error(R.drawable.error_image_404)
                .addListener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        ToastUtils.showLong("Image was not found")
                        // Returning false lets Glide go on and show the error drawable in
                        // binding.img after the toast.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {

                        // The view changes are queued on the main thread's looper.
                        Handler(Looper.getMainLooper()).post {
                            // Returning false below also lets Glide set the same drawable into the
                            // target.
                            binding.img.setImageDrawable(resource)
                            binding.img.setOnClickListener {

                                val dialog =
                                    DialogUtils.constructFullScreen(_context, R.layout.model_scaling_view)


                                // SubsamplingScaleImageView takes an ImageSource built from a
                                // Bitmap, so the same URL is loaded again as a Bitmap; submit()
                                // starts the load with no view target, and the result arrives only
                                // through this listener.
                                Glide.with(_context)
                                    .asBitmap()
                                    .timeout(60 * 1000)
                                    .fitCenter()
                                    .load(imgURL)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .addListener(object : RequestListener<Bitmap> {

                                        override fun onLoadFailed(
                                            e: GlideException?,
                                            model: Any?,
                                            target: Target<Bitmap>?,
                                            isFirstResource: Boolean
                                        ): Boolean {
                                            // Returning true marks the failure as handled, so
                                            // nothing is shown and the dialog stays empty.
                                            return true
                                        }

                                        override fun onResourceReady(
                                            resource: Bitmap?,
                                            model: Any?,
                                            target: Target<Bitmap>?,
                                            dataSource: DataSource?,
                                            isFirstResource: Boolean
                                        ): Boolean {


                                            resource?.let {
                                                Handler(Looper.getMainLooper()).post {
                                                    val img =
                                                        dialog.findViewById<SubsamplingScaleImageView>(R.id.scalingImgView)
                                                    // The dialog's scaling view is looked up only once
                                                    // the bitmap is ready, on the main thread.
                                                    img.setImage(ImageSource.bitmap(it))
                                                }
                                            }

                                            return true
                                        }

                                    }).submit()
                                // The dialog opens at once, and the image appears in it when the
                                // bitmap load finishes.
                                dialog.show()
                            }
                        }

                        return false
                    }
                }).into(binding.img)

        }
        // Only an explicit false triggers the call; a null IsRead skips it.
        if (message.IsRead == false) {
            ApiProvider.postMarkMessageRead(_context, message) { _, _ -> }
        }
    }
}
