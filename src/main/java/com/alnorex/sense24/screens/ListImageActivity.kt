/*
 * Shows a list or grid of image cards and opens any card's picture in a zoomable full-screen
 * dialog. onCreate reads the launch extras and builds a generic adapter. The adapter's callbacks
 * inflate each card, load its thumbnail with Glide and write a caption. onCreate then fills the
 * adapter from the application-wide image list and picks the layout manager from the grid count.
 * Clicking a card, or calling showImageFullScreen, shows the dialog at once and downloads the full
 * bitmap in the background, then hands it to the scaling view on the main thread. The companion's
 * starters build the intent with the same extra keys onCreate reads.
 */
package com.alnorex.sense24.screens

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.gelostech.genericrecycleradapter.AdapterCallback
import com.gelostech.genericrecycleradapter.RecyclerViewAdapter
import com.alnorex.sense24.ApplicationRoot
import com.alnorex.sense24.DialogUtils
import com.alnorex.sense24.R
import com.alnorex.sense24.databinding.ActivityListImageBinding
import com.alnorex.sense24.databinding.ModelImageCardviewBinding
import com.alnorex.sense24.models.BeneficiaryImage

class ListImageActivity : AppCompatActivity() {
    lateinit var binding: ActivityListImageBinding
    /**
     * Set from the "img_urls" extra only when that extra is present; otherwise it stays null.
     */
    var imageUrls: ArrayList<String>? = null
    /**
     * Column count for the recycler; any value of 1 or less gives a single-column vertical list.
     */
    var gridCount = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityListImageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (intent != null) {
            if (intent.getStringArrayListExtra("img_urls") != null) {
                imageUrls = intent.getStringArrayListExtra("img_urls")
            }

            // Falls back to 1 when the extra is absent, so a launch through the two-argument
            // starter opens as a list.
            gridCount = intent.getIntExtra("GRID_COUNT", 1)
        }

        // The adapter calls setViewBinding to create each card and bindViews to fill it, and
        // passes clicks with the card's item to onViewClicked.
        val adapter =
            RecyclerViewAdapter<ModelImageCardviewBinding>(object :
                AdapterCallback<ModelImageCardviewBinding> {
                override fun setViewBinding(
                    inflater: LayoutInflater,
                    parent: ViewGroup
                ): ModelImageCardviewBinding {
                    return ModelImageCardviewBinding.inflate(inflater, parent, false)
                }

                override fun bindViews(
                    view: ModelImageCardviewBinding,
                    item: Any,
                    position: Int
                ) {
                    // Every item given to the adapter must be a BeneficiaryImage; any other type
                    // makes this cast throw.
                    val image = item as BeneficiaryImage

                    // The placeholder shows while the thumbnail loads and the error drawable
                    // replaces it if the fetch fails. DiskCacheStrategy.ALL keeps both the
                    // downloaded data and the decoded result on disk.
                    Glide.with(this@ListImageActivity)
                        .applyDefaultRequestOptions(
                            RequestOptions()
                                .error(R.drawable.error_image_404)
                                .placeholder(R.drawable.images)
                                .fitCenter()
                        )
                        .load(image.url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(view.imageView)
                    // formatDateTime reads tsAddedOn as epoch milliseconds and abbreviates month
                    // and weekday names, giving a caption of the form "Added by <name> on <date>
                    // with phases <phases>".
                    view.label.text = "Added by ${image.AddedBy} on ${
                        DateUtils.formatDateTime(
                            this@ListImageActivity,
                            image.tsAddedOn,
                            DateUtils.FORMAT_ABBREV_ALL
                        )
                    } with phases ${image.Phases}"
                }

                override fun onViewClicked(view: ModelImageCardviewBinding, item: Any) {
                    // A new dialog is built for each click; it opens empty and gets its image only
                    // after the download completes.
                    val dialog = DialogUtils.constructFullScreen(
                        this@ListImageActivity,
                        R.layout.model_scaling_view
                    )

                    // submit() runs the load without a view target, so the listener below is the
                    // only place the bitmap arrives; the request gives up after 60000 ms.
                    Glide.with(this@ListImageActivity)
                        .asBitmap()
                        .timeout(60000)
                        .load((item as BeneficiaryImage).url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .addListener(object : RequestListener<Bitmap?> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: com.bumptech.glide.request.target.Target<Bitmap?>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Returning true marks the failure as handled, so the dialog
                                // simply stays blank with no error shown.
                                return true
                            }

                            override fun onResourceReady(
                                resource: Bitmap?,
                                model: Any?,
                                target: com.bumptech.glide.request.target.Target<Bitmap?>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                if (resource != null) {
                                    // The scaling view has to be updated on the main thread
                                    Handler(Looper.getMainLooper()).post {
                                        dialog.findViewById<SubsamplingScaleImageView>(R.id.scalingImgView)
                                            .setImage(ImageSource.bitmap(resource))
                                    }
                                }

                                // Returning true tells Glide the listener has consumed the bitmap,
                                // so it is not passed on to the submitted target.
                                return true
                            }
                        }).submit()

                    // The dialog is shown before the load finishes, so the click gets an immediate
                    // response even on a slow download.
                    dialog.show()
                }

            })


        adapter.addItems(ApplicationRoot.getInstance(this).imagesUrl)
        // For example, a GRID_COUNT of 3 gives a three-column grid, while 1 or 0 gives a vertical
        // list.
        binding.recycler.layoutManager =
            if (gridCount > 1) GridLayoutManager(this, gridCount) else LinearLayoutManager(this)
        binding.recycler.adapter = adapter
    }

    companion object {
        /**
         * These keys hold the same strings that the starters and onCreate use as literals.
         */
        const val GRID_COUNT = "GRID_COUNT"
        const val IMAGE_URLS = "img_urls"

        /**
         * Passes no grid count, so the screen opens as a single-column list.
         */
        fun startActivity(context: Context, urls: ArrayList<String>) {
            val intent = Intent(context, ListImageActivity::class.java)
            intent.putStringArrayListExtra("img_urls", urls)
            context.startActivity(intent)
        }

        fun startActivity(context: Context, urls: ArrayList<String>, gridCount: Int?) {
            val intent =
                Intent(context, ListImageActivity::class.java)
            intent.putStringArrayListExtra("img_urls", urls)
            // A null gridCount stores a null extra, and getIntExtra in onCreate then returns its
            // default of 1.
            intent.putExtra("GRID_COUNT", gridCount)
            context.startActivity(intent)
        }

        /**
         * Uses the same download-and-show flow as a card click, but works from any context and
         * accepts any model Glide can load, such as a URL string.
         */
        fun showImageFullScreen(context: Context, lifecycle: Lifecycle, url: Any) {
            val dialog = DialogUtils.constructFullScreen(context, R.layout.model_scaling_view)

            Glide.with(context)
                .asBitmap()
                .load(url)
                .timeout(60000)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .addListener(object : RequestListener<Bitmap?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: com.bumptech.glide.request.target.Target<Bitmap?>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Failures are swallowed here as well, leaving the dialog blank.
                        return true
                    }

                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?,
                        target: com.bumptech.glide.request.target.Target<Bitmap?>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Only a non-null bitmap is shown. A null result leaves the dialog empty.
                        // The scaling view has to be updated on the main thread.
                        if (resource != null) {
                            Handler(Looper.getMainLooper()).post {
                                dialog.findViewById<SubsamplingScaleImageView>(R.id.scalingImgView)
                                    .setImage(ImageSource.bitmap(resource))
                            }
                        }

                        return true
                    }
                }).submit()

            // The dialog appears immediately and the bitmap fills it later, once the listener's
            // posted update runs.
            dialog.show()
        }
    }
}
