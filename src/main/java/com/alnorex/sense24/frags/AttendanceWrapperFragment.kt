/*
 * Hosts two swipeable pages, attendance and its summary, under a tab strip. The view binding is
 * inflated first, in onCreateView, and onViewCreated then hands the two page fragments to the
 * pager adapter and links the tabs to the pager.
 */
package com.alnorex.sense24.frags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alnorex.sense24.databinding.FragUploadsPendingMergedBinding
import com.alnorex.sense24.screens.ViewPager2Adapter
import com.alnorex.sense24.setUpWithViewPager2

class AttendanceWrapperFragment : BaseFragment() {

    lateinit var binding: FragUploadsPendingMergedBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        binding = FragUploadsPendingMergedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // childFragmentManager and the fragment's lifecycle are passed, so the pages live as
        // children of this fragment.
        binding.viewPager.adapter = ViewPager2Adapter(
            arrayListOf(
                AttendanceFragment(),
                AttendanceReportFragment()
            ), childFragmentManager, lifecycle
        )

        // The titles are listed in the same order as the two pages above, so keep both lists
        // aligned when a page is added.
        binding.tabLayout.setUpWithViewPager2(
            binding.viewPager,
            arrayListOf(
                "Attendance",
                "Summary"
            )
        )

    }
}
