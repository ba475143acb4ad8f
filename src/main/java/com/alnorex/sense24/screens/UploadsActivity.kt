/*
 * Shows a single-tab screen of a beneficiary's uploads. onCreate inflates the view binding and
 * reads the beneficiary from the launching intent. It then fills a ViewPager2 with one uploads
 * fragment and links it to the tab layout. The companion helper fetches images through the API
 * provider and caches them app-wide before reporting back.
 */
package com.alnorex.sense24.screens

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alnorex.sense24.ApplicationRoot
import com.alnorex.sense24.R
import com.alnorex.sense24.databinding.ActivityUploadsBinding
import com.alnorex.sense24.frags.UploadsFragment
import com.alnorex.sense24.models.Beneficiary
import com.alnorex.sense24.models.BeneficiaryImage
import com.alnorex.sense24.providers.ApiProvider
import com.alnorex.sense24.setUpWithViewPager2

class UploadsActivity : AppCompatActivity() {
    lateinit var binding:ActivityUploadsBinding
    lateinit var beneficiary: Beneficiary

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityUploadsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The beneficiary is assigned only when an intent exists; otherwise the lateinit property
        // stays unset and any later read throws.
        intent?.let { beneficiary=Beneficiary.fromString(it.getStringExtra("BENEFICIARY_DATA")) }

        // The fragment gets its GRID_COUNT value of 2 through its arguments bundle.
        binding.viewPager.adapter= ViewPager2Adapter(
            arrayListOf(UploadsFragment.makeFragment(Bundle().apply { putInt("GRID_COUNT", 2) })),
            supportFragmentManager,lifecycle)
        binding.tabLayout.setUpWithViewPager2(binding.viewPager, arrayListOf("Uploads"), arrayListOf(R.drawable.icon_gallery, R.drawable.ic_swap_vert_black_24dp))
    }

    companion object{
        fun getImagesApi(context: Context, beneficiary: Beneficiary?, callBack:(images: ArrayList<BeneficiaryImage>, success:Boolean)->Unit){
            ApiProvider.getMyImages(context, beneficiary){imageList, success ->
                // Cache the returned images app-wide before handing them to the caller
                ApplicationRoot.getInstance(context).imagesUrl = imageList
                // The cache is overwritten whatever the success flag is, so a failed call still
                // replaces it with the returned list.
                callBack.invoke(imageList, success)
            }
        }
    }
}
