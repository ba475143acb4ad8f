/*
 * Shows a beneficiary's uploaded images as a list or a grid that can be pulled to refresh, with a
 * retry button and a loading shimmer. The column count comes from the fragment arguments and picks
 * the layout manager. getApi fetches the images for the host activity's beneficiary and swaps in a
 * new adapter holding the result. Each row shows a thumbnail and a label. Tapping the row opens a
 * details dialog, while tapping the thumbnail opens a zoomable full-screen view that Glide fills
 * once the bitmap arrives. binding is inflated in onCreateView, so it must exist before
 * onViewCreated or getApi use it.
 */
package com.alnorex.sense24.frags

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.alnorex.sense24.DialogUtils
import com.alnorex.sense24.R
import com.alnorex.sense24.databinding.FragUploadsBinding
import com.alnorex.sense24.loadingShimmer
import com.alnorex.sense24.invisible
import com.alnorex.sense24.retryBtn
import com.alnorex.sense24.visible
import com.alnorex.sense24.models.Beneficiary
import com.alnorex.sense24.models.BeneficiaryImage
import com.alnorex.sense24.screens.UploadsActivity
import java.util.Date

/**
 * Bundle key for the column count; any value of 1 or less gives a single-column vertical list.
 */
const val GRID_COUNT = "GRID_COUNT"

class UploadsFragment: BaseFragment() {

    lateinit var binding: FragUploadsBinding
    var imageUrls: ArrayList<String>?= null
    var beneficiary: Beneficiary?= null
    var gridCount= 1
    var adapter : UploadRecyclerAdapter?= null

    companion object{
        /**
         * The bundle becomes the fragment's arguments, which onViewCreated reads for GRID_COUNT.
         */
        fun makeFragment(bundle: Bundle) : UploadsFragment{
            val fragment=UploadsFragment()
            fragment.arguments=bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding= FragUploadsBinding.inflate(inflater,container,false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.also {
             if(it.getStringArrayList("img_urls")!=null){
                 imageUrls = it.getStringArrayList("img_urls")
             }

            // A missing key falls back to 1, which keeps the default list layout.
            gridCount = it.getInt(GRID_COUNT, 1)
        }



        // For example, gridCount 3 gives a three-column GridLayoutManager, while 0 or 1 gives a
        // LinearLayoutManager.
        binding.recycler.layoutManager = if (gridCount <= 1)
            LinearLayoutManager(_context)
        else
            GridLayoutManager(_context, gridCount)

        // An empty adapter is attached so the recycler has one before the fetch returns; getApi
        // replaces it.
        adapter = UploadRecyclerAdapter(ArrayList())
        binding.recycler.adapter = adapter

        // Pull-to-refresh and the retry button both rerun the same fetch.
        binding.recycler.setRefreshListener { getApi() }
        binding.recycler.retryBtn().setOnClickListener { getApi() }

        getApi()
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Shows the shimmer, hides retry and marks refreshing, then fetches for the host's
     * beneficiary, passing null when the activity is not an UploadsActivity. The callback undoes
     * those loading states and installs whatever list it received.
     */
    fun getApi(){
        binding.recycler.loadingShimmer().visible()
        binding.recycler.retryBtn().visibility = View.GONE
        binding.recycler.isRefreshing = true

        UploadsActivity.getImagesApi(_context, (activity as? UploadsActivity)?.beneficiary) { images: ArrayList<BeneficiaryImage>, isError: Boolean ->
            binding.recycler.loadingShimmer().invisible()
            // An empty result also shows retry, so an empty list still offers a way to fetch
            // again.
            if (isError || images.isEmpty()) {
                binding.recycler.retryBtn().visibility = View.VISIBLE
            }
            // A fresh adapter is built from the returned list instead of updating the old one, and
            // this also happens when isError is true.
            adapter = UploadRecyclerAdapter(images)
            binding.recycler.adapter = adapter
            binding.recycler.isRefreshing = false
        };

    }

    /**
     * The adapter is inner so its click handlers can reach the fragment's _context.
     */
    inner class UploadRecyclerAdapter(val items: ArrayList<BeneficiaryImage>) :
        RecyclerView.Adapter<UploadRecyclerAdapter.VH>() {


        inner class VH(view: View) : RecyclerView.ViewHolder(view) {
            val imageView = view.findViewById<ImageView>(R.id.imageView)!!
            val label =view.findViewById<TextView>(R.id.label)!!

            init {
                view.setOnClickListener {
                    // adapterPosition is NO_POSITION while the holder is being removed or
                    // rebound; such a tap is ignored.
                    if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    // The item is looked up at tap time, so the dialog matches the holder's
                    // current position.
                    val image = items[adapterPosition]
                    MaterialAlertDialogBuilder(it.context).apply {
                        setTitle(image.AddedBy)
                        // tsAddedOn is passed to Date as epoch milliseconds and shown as day,
                        // month and two-digit year.
                        setMessage("Added to  ${image.BeneficiaryName} on ${ "" + TimeUtils.date2String(Date(image.tsAddedOn), "dd/MM/yy") } with phases ${image.Phases}")
                        setPositiveButton("OK"){_, _ ->

                        }
                    }.show()


                }
            }
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return VH(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.model_image_cardview, parent, false
                )
            )
        }



        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: VH, position: Int) {

            val image = items[position]

            // Tapping the thumbnail opens the image full screen in a zoomable view
            holder.imageView.setOnClickListener {
                // A new full-screen dialog is built on each tap and shown at once, and the
                // zoomable view inside it is filled when the load finishes.
                val d= DialogUtils.constructFullScreen(_context, R.layout.model_scaling_view)
                // The image is loaded as a Bitmap because the scaling view takes one. submit()
                // gives no view target, so the result only arrives through this listener, with a
                // timeout of 60000 ms.
                Glide.with(_context)
                    .asBitmap().timeout(60000).load(image.url).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.images)
                    .addListener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            isFirstResource: Boolean
                        ): Boolean {

                            // The update is posted to the main looper so the dialog's view is
                            // changed on the UI thread whichever thread the listener runs on.
                            Handler(Looper.getMainLooper()).post {
                                d.findViewById<SubsamplingScaleImageView>(R.id.scalingImgView).setImage(
                                    ImageSource.bitmap(ImageUtils.drawable2Bitmap(
                                    ContextCompat.getDrawable(holder.itemView.context, R.drawable.error_image_404)))
                            )

                            }
                            // Returning true marks the failure as handled, so Glide does not also
                            // notify the submit target.
                            return true
                        }
                        // A null bitmap leaves the zoomable view unchanged.
                        override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            if (resource != null) {

                                Handler(Looper.getMainLooper()).post {
                                    d
                                        .findViewById<SubsamplingScaleImageView>(R.id.scalingImgView)
                                        .setImage( ImageSource.bitmap(resource))
                                }

                            }
                            return true
                        } // end of onResourceReady
                    })
                    .submit()

                d.show()

            }

            // The thumbnail is center-cropped with a cross-fade. The placeholder shows while
            // loading and the 404 image replaces it on failure.
            Glide.with(holder.itemView.context)
                .applyDefaultRequestOptions(
                    RequestOptions().error(R.drawable.error_image_404)
                        .placeholder(R.drawable.images).centerCrop()
                )
                .load(image.url).timeout(60000).diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.imageView)




                // The label repeats the text of the details dialog so each row shows it without a
                // tap.
                holder.label.text = "Added to  ${image.BeneficiaryName} on ${ "" + TimeUtils.date2String(Date(image.tsAddedOn), "dd/MM/yy") } with phases ${image.Phases}"


        }

    }
}
