/*
 * Subclasses supply the sheet's view through createContentView, which onCreateView returns
 * unchanged, ignoring inflater and container. _context is set in onAttach, before onCreateView
 * runs, so createContentView can use it. Reading it before attach throws.
 */
package com.alnorex.sense24.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet whose content comes from createContentView(); the sheet opens fully expanded.
 * _context is set in onAttach, as in BaseFragment.
 */
abstract class BottomSheetBehaviorDialogFragment : BottomSheetDialogFragment() {
    lateinit var _context: Context

    abstract fun createContentView(): View

    override fun onAttach(context: Context) {
        super.onAttach(context)
        _context = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createContentView()

    /**
     * The state is set in onStart, after the dialog exists. If dialog is not a BottomSheetDialog,
     * the as? cast yields null and the sheet keeps its default state.
     */
    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
