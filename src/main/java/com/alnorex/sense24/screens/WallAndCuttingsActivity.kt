/*
 * Shows a beneficiary's wall and cutting records on two tabbed pages, loaded through ApiProvider.
 * The activity reads the beneficiary from its intent, builds a ViewPager2 with a walls page and a
 * cuttings page plus matching tabs, and then calls getApi. getApi stores the response in
 * wallAndCuttings and runs a callback, and that callback rebuilds the pager so the new fragments
 * read the loaded data. Each fragment copies its list out of the activity's shared wallAndCuttings
 * field in applyApi, both when its view is created and after a pull-to-refresh calls getApi again.
 * Both fragments cast their host to this activity, so they only work inside it.
 */
package com.alnorex.sense24.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.gelostech.genericrecycleradapter.AdapterCallback
import com.gelostech.genericrecycleradapter.RecyclerViewAdapter
import com.alnorex.sense24.R
import com.alnorex.sense24.databinding.ActivityWallsCuttingsBinding
import com.alnorex.sense24.databinding.FragCuttingBinding
import com.alnorex.sense24.databinding.FragWallBinding
import com.alnorex.sense24.databinding.ModelCuttingBinding
import com.alnorex.sense24.databinding.ModelWallBinding
import com.alnorex.sense24.frags.BaseFragment
import com.alnorex.sense24.models.Beneficiary
import com.alnorex.sense24.models.CuttingDetail
import com.alnorex.sense24.models.WallAndCuttings
import com.alnorex.sense24.models.WallDetail
import com.alnorex.sense24.providers.ApiProvider
import com.alnorex.sense24.setUpWithViewPager2
import java.util.Date

class WallAndCuttingsActivity: AppCompatActivity() {
    lateinit var binding: ActivityWallsCuttingsBinding

    /**
     * Set in onCreate before getApi runs; getApi passes it to the provider, so it must be assigned
     * before any fetch.
     */
    lateinit var beneficiary: Beneficiary
    /**
     * Stays null until the first response arrives, and while it is null the fragments leave their
     * lists unchanged.
     */
    var wallAndCuttings : WallAndCuttings? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWallsCuttingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent?.let {
            // The beneficiary comes in as a string extra under BENEFICIARY_DATA and is rebuilt by
            // Beneficiary.fromString.
            beneficiary = Beneficiary.fromString(it.getStringExtra("BENEFICIARY_DATA"))
        }

        // These first pages appear empty until data arrives, because applyApi finds
        // wallAndCuttings still null.
        binding.viewPager.adapter = ViewPager2Adapter(
            arrayListOf(
                WallsFragment(),
                CuttingsFragment()
            ),
            supportFragmentManager,
            lifecycle
        )

        // Titles and icons follow the fragment order: index 0 is the walls page and index 1 is the
        // cuttings page.
        binding.tabLayout.setUpWithViewPager2(
            binding.viewPager,
            arrayListOf("Walls", "Cuttings"),
            arrayListOf(
                R.drawable.icon_wall,
                R.drawable.icon_cutting
            )
        )

        // Rebuild the pages once the data has loaded so they show it
        getApi{
            // Fresh fragment instances are created here; their onViewCreated calls applyApi, which
            // now finds the loaded data.
            binding.viewPager.adapter = ViewPager2Adapter(
                arrayListOf(
                    WallsFragment(),
                    CuttingsFragment()
                ),
                supportFragmentManager,
                lifecycle
            )

            // Tabs are linked again because the pager has just received a new adapter.
            binding.tabLayout.setUpWithViewPager2(
                binding.viewPager,
                arrayListOf("Walls", "Cuttings"),
                arrayListOf(
                    R.drawable.icon_wall,
                    R.drawable.icon_cutting
                )
            )
        }
    }

    fun getApi(callBack: ()->Unit) {
        // The provider's first callback argument is stored as-is and its second is ignored;
        // callBack runs only after the field is updated, so callers always read the new value.
        ApiProvider.getWallNCuttings(this, beneficiary){walls, _ ->
            wallAndCuttings = walls

            callBack()
        }
    }

    class WallsFragment: BaseFragment(){
        lateinit var binding: FragWallBinding
        /**
         * Null until onViewCreated builds it, which is why applyApi uses safe calls on it.
         */
        var adapter: RecyclerViewAdapter<ModelWallBinding>? = null

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            binding = FragWallBinding.inflate(inflater, container, false)
            return binding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            adapter = RecyclerViewAdapter<ModelWallBinding>(object: AdapterCallback<ModelWallBinding> {
                override fun setViewBinding(inflater: LayoutInflater, parent: ViewGroup): ModelWallBinding {
                    return ModelWallBinding.inflate(inflater, parent, false)
                }

                override fun bindViews(view: ModelWallBinding, item: Any, position: Int) {
                    // Items are always WallDetail here, because applyApi fills this adapter only
                    // from WallDetails.
                    val data = item as WallDetail

                    // Measurements get a "MTRS" suffix, but volume is shown as a bare number.
                    view.wTop.setText("${data.WidthTop} MTRS")
                    view.wBottom.setText("${data.WidthBottom} MTRS")
                    view.wHeight.setText("${data.Height} MTRS")
                    view.length.setText("${data.Length} MTRS")
                    view.remarks.setText(data.Remarks)
                    view.wVolume.setText("${data.Volume}")
                    // tsAddedOn is passed to Date(Long) as epoch milliseconds; the pattern uses
                    // hh, a 12-hour clock with no AM/PM marker, so 15:30 is shown as 03:30.
                    view.addedBy.setText("${data.AddedBy} on ${TimeUtils.date2String(
                        Date(data.tsAddedOn),"dd MM yyyy hh:mm:ss")} ")
                    view.status.setText("${data.Status}")
                }

                override fun onViewClicked(view: ModelWallBinding, item: Any) {

                }
            })

            // A pull-to-refresh fetches again through the host activity and then refills this
            // list; the cast assumes the fragment is still attached.
            binding.recycler.setRefreshListener {
                (activity as WallAndCuttingsActivity).getApi{
                    applyApi()
                }
            }

            binding.recycler?.setAdapter(adapter)
            binding.recycler?.setLayoutManager(LinearLayoutManager(_context))

            // Fills the list at once with any data that has already loaded.
            applyApi()
        }

        override fun onResume() {
            super.onResume()

        }

        /**
         * Replaces the adapter's items by clearing and then adding, so repeated calls after each
         * refresh never duplicate rows.
         */
        fun applyApi() {
            // The cast to a nullable type yields null when the fragment is detached, and the
            // method then does nothing.
            val activity_ = (activity as WallAndCuttingsActivity?)
            if (( activity_!=null)) {
                val walls = activity_.wallAndCuttings?.WallDetails

                // If the response has no wall list, the rows already shown stay in place instead
                // of being cleared.
                if ((walls != null)) {
                    adapter?.clearItems()
                    adapter?.addItems(walls)
                }
            }
        }
    }

    /**
     * Mirrors WallsFragment but shows the cuttings list with its own row layout and fields.
     */
    class CuttingsFragment: BaseFragment(){
        lateinit var binding: FragCuttingBinding
        var adapter: RecyclerViewAdapter<ModelCuttingBinding>? = null

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            binding = FragCuttingBinding.inflate(inflater, container, false)
            return binding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            adapter = RecyclerViewAdapter<ModelCuttingBinding>(object: AdapterCallback<ModelCuttingBinding> {
                override fun setViewBinding(inflater: LayoutInflater, parent: ViewGroup): ModelCuttingBinding {
                    return ModelCuttingBinding.inflate(inflater, parent, false)
                }

                override fun bindViews(view: ModelCuttingBinding, item: Any, position: Int) {
                    // Safe to cast only because applyApi fills this adapter solely from
                    // CuttingDetails.
                    val data = item as CuttingDetail

                    view.wWidth.setText("${data.Width} MTRS")
                    view.length.setText("${data.Length} MTRS")
                    view.hFront.setText("${data.HeightFront} MTRS")
                    view.hBack.setText("${data.HeightBack} MTRS")
                    view.remarks.setText(data.Remarks)
                    view.volume.setText("${data.Volume}")
                    // Uses the same millisecond timestamp and 12-hour pattern as the wall rows.
                    view.addedBy.setText("${data.AddedBy} on ${TimeUtils.date2String(
                        Date(data.tsAddedOn),"dd MM yyyy hh:mm:ss")} ")
                    view.status.setText(data.Status)
                }

                override fun onViewClicked(view: ModelCuttingBinding, item: Any) {

                }
            })

            // Refresh fetches both lists again through the activity, but only this page is
            // refilled; the walls page updates only when its view is created again.
            binding.recycler.setRefreshListener {
                (activity as WallAndCuttingsActivity).getApi{
                    applyApi()
                }
            }

            binding.recycler.setAdapter(adapter)
            binding.recycler.setLayoutManager(LinearLayoutManager(_context))

            applyApi()
        }

        override fun onResume() {
            super.onResume()

        }

        fun applyApi() {
            val activity_ = (activity as WallAndCuttingsActivity?)
            if (( activity_!=null)) {
                // Reads CuttingDetails from the same shared response that the walls page uses.
                val cuttings = activity_.wallAndCuttings?.CuttingDetails

                if ((cuttings != null)) {
                    adapter?.clearItems()
                    adapter?.addItems(cuttings)
                }
            }
        }
    }
}
