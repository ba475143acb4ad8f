package com.alnorex.sense24

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.alnorex.sense24.databinding.FragCommentsBinding
import com.alnorex.sense24.databinding.SpinnerTextBinding
import com.alnorex.sense24.libraries.superrecyclerview.SuperRecyclerView
import com.gelostech.genericrecycleradapter.AdapterCallback
import com.gelostech.genericrecycleradapter.RecyclerViewAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowView
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SuperRecyclerViewTest {

    /**
     * Each row is a SpinnerTextBinding whose root TextView shows one string.
     */
    private fun rows(vararg names: String) = RecyclerViewAdapter(object : AdapterCallback<SpinnerTextBinding> {
        override fun setViewBinding(inflater: LayoutInflater, parent: ViewGroup) =
            SpinnerTextBinding.inflate(inflater, parent, false)

        override fun bindViews(view: SpinnerTextBinding, item: Any, position: Int) {
            view.root.text = item as String
        }

        override fun onViewClicked(view: SpinnerTextBinding, item: Any) {}
    }).apply { addItems(names.toList()) }

    /**
     * The theme is set after setup, so it applies to layouts inflated later with this activity's
     * inflater.
     */
    private fun activity(): Activity =
        Robolectric.buildActivity(Activity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }

    /** Each layout holding a SuperRecyclerView shows the rows of the adapter it is given (on a phone-sized screen). */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun everyListLayoutShowsItsRows() {
        val activity = activity()
        val names = File("target/classes/com/alnorex/sense24/databinding").list()!!
            .filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        var lists = 0
        for (name in names) {
            val cls = Class.forName("com.alnorex.sense24.databinding.$name")
            // Only bindings that have a SuperRecyclerView field are inflated.
            val fields = cls.fields.filter { it.type == SuperRecyclerView::class.java }
            if (fields.isEmpty()) continue
            val binding = cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater) as ViewBinding
            // Attaching the view to the window lets it measure and lay out.
            activity.setContentView(binding.root)
            for (field in fields) {
                val recycler = field.get(binding) as SuperRecyclerView
                recycler.layoutManager = LinearLayoutManager(activity)
                recycler.adapter = rows("a", "b", "c")
                // Runs the layout pass that was posted after the adapter was set.
                shadowOf(Looper.getMainLooper()).idle()
                // The inner RecyclerView has the id android.R.id.list.
                val list = recycler.findViewById<RecyclerView>(android.R.id.list)
                assertEquals("$name.${field.name}", 3, list.childCount)
                // Checking the middle row confirms the rows are in order and not just counted.
                assertEquals("$name.${field.name}", "b", (list.getChildAt(1) as TextView).text)
                lists++
            }
        }
        // The total across all layouts; this changes when a layout gains or loses a
        // SuperRecyclerView.
        assertEquals(22, lists)
    }

    /** Pulling the list down calls the refresh listener until the adapter's data arrives; retryBtn() and loadingShimmer() reach the list's own views. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pullToRefreshCallsTheListenerAndRetryAndShimmerAreFound() {
        // Without real animations the spinner's animation never ends, so the refresh listener
        // would never be called.
        withRealDrawing { pullAndRetry() }
    }

    private fun pullAndRetry() {
        val activity = activity()
        val binding = FragCommentsBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        val recycler = binding.recycler
        var loads = 0
        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.adapter = rows("a")
        recycler.setRefreshListener { loads++ }
        // The retry click adds to the same counter, so loads counts pulls and retries together.
        recycler.retryBtn().setOnClickListener { loads++ }
        shadowOf(Looper.getMainLooper()).idle()

        val ptr = recycler.findViewById<SwipeRefreshLayout>(R.id.ptr_layout)
        fun pull() = pullDown(recycler)
        pull()
        assertEquals(1, loads)
        // After one pull the list is still refreshing, because no data has arrived yet.
        assertTrue(recycler.isRefreshing)
        // While it spins a pull is refused; the rows of the load stop it, and the next pull loads again.
        pull()
        assertEquals(1, loads)
        (recycler.adapter as RecyclerViewAdapter<*>).addItems(listOf("b"))
        assertFalse(ptr.isRefreshing)
        pull()
        assertEquals(2, loads)
        // Resets refreshing so the retry part starts from idle.
        recycler.isRefreshing = false

        // A load that fails: the shimmer shows, then gives way to the retry button, which reloads.
        recycler.loadingShimmer().visible()
        assertTrue(recycler.loadingShimmer().isShown)
        recycler.loadingShimmer().invisible()
        recycler.retryBtn().visibility = View.VISIBLE
        assertTrue(recycler.retryBtn().isShown)
        // Runs the listener set above, bringing loads to 3.
        recycler.retryBtn().performClick()
        assertEquals(3, loads)
    }
}

/**
 * Real view animations and drawing while the block runs (it needs GraphicsMode NATIVE): SwipeRefreshLayout
 * calls its refresh listener when its spinner's view animation ends. Set before the screen is built.
 */
fun withRealDrawing(block: () -> Unit) {
    // These are global Robolectric flags, reset in finally so other tests keep the defaults.
    ShadowView.setUseRealViewAnimations(true)
    ShadowView.setUseRealDrawTraversals(true)
    try {
        block()
    } finally {
        ShadowView.setUseRealViewAnimations(false)
        ShadowView.setUseRealDrawTraversals(false)
    }
}

/** A finger pulls a SuperRecyclerView down, and the spinner settles. */
fun pullDown(list: SuperRecyclerView) {
    val ptr = list.findViewById<SwipeRefreshLayout>(R.id.ptr_layout)
    val t = SystemClock.uptimeMillis()
    // DOWN at y 50, then MOVE at 350 and 650, then UP at 950, 20 ms apart: a 900 px pull.
    for ((i, action) in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).withIndex())
        // The arguments are downTime, eventTime, action, x, y and metaState.
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, 100f, 50f + i * 300f, 0))
    // Advances the clock 2 s so the spinner's animation ends and the listener runs.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
}
