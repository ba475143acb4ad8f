package com.alnorex.sense24.libraries.superrecyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alnorex.sense24.R;
import com.alnorex.sense24.databinding.LayoutContainerSuperRecyclerBinding;

/**
 * A pull-to-refresh list: the RecyclerView inside the SwipeRefreshLayout of
 * layout_container_super_recycler (or the layout given as mainLayoutId, with the same ids), plus the
 * loadingShimmer and retryBtn views that screens show and hide around a load. Pulling does nothing
 * until a refresh listener is set; the pull's indicator stops when the adapter's data arrives or changes.
 * With layout_empty set, that layout shows while the adapter is empty.
 * Written in Java so that Kotlin callers can use both {@code adapter = a} and {@code setAdapter(a)},
 * and both {@code isRefreshing = b} and {@code setRefreshing(b)}.
 */
public class SuperRecyclerView extends FrameLayout {
    private final LayoutContainerSuperRecyclerBinding binding;
    private final boolean hasEmptyLayout;
    /**
     * Only change, insert and remove events are watched. Range-changed and move events leave the
     * empty view as it is.
     */
    private final RecyclerView.AdapterDataObserver emptyObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmpty();
        }
    };

    public SuperRecyclerView(Context context) {
        this(context, null);
    }

    public SuperRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.superrecyclerview);
        // A layout given as mainLayoutId must carry the same ids, since it is bound with the same
        // binding class.
        int mainLayout = a.getResourceId(R.styleable.superrecyclerview_mainLayoutId, R.layout.layout_container_super_recycler);
        binding = LayoutContainerSuperRecyclerBinding.bind(LayoutInflater.from(context).inflate(mainLayout, this, false));
        addView(binding.getRoot());

        int emptyLayout = a.getResourceId(R.styleable.superrecyclerview_layout_empty, 0);
        hasEmptyLayout = emptyLayout != 0;
        // Without layout_empty the empty view is never touched. Once set, making it visible in
        // updateEmpty inflates it the first time.
        if (hasEmptyLayout) binding.empty.setLayoutResource(emptyLayout);
        binding.progress.setLayoutResource(a.getResourceId(R.styleable.superrecyclerview_layout_progress, R.layout.layout_progress));
        binding.moreProgress.setLayoutResource(a.getResourceId(R.styleable.superrecyclerview_layout_moreProgress, R.layout.layout_more_progress));

        RecyclerView list = binding.list;
        // -1 means recyclerPadding is absent. When it is given it overrides the four side
        // paddings; for example, 8dp puts 8dp on every side.
        int padding = a.getDimensionPixelSize(R.styleable.superrecyclerview_recyclerPadding, -1);
        if (padding >= 0) {
            list.setPadding(padding, padding, padding, padding);
        } else {
            list.setPadding(a.getDimensionPixelSize(R.styleable.superrecyclerview_recyclerPaddingLeft, 0),
                    a.getDimensionPixelSize(R.styleable.superrecyclerview_recyclerPaddingTop, 0),
                    a.getDimensionPixelSize(R.styleable.superrecyclerview_recyclerPaddingRight, 0),
                    a.getDimensionPixelSize(R.styleable.superrecyclerview_recyclerPaddingBottom, 0));
        }
        list.setClipToPadding(a.getBoolean(R.styleable.superrecyclerview_recyclerClipToPadding, true));
        // -1 means the attribute is absent, and the RecyclerView keeps its default style.
        int scrollbarStyle = a.getInt(R.styleable.superrecyclerview_scrollbarStyle, -1);
        if (scrollbarStyle != -1) list.setScrollBarStyle(scrollbarStyle);
        a.recycle();

        // Off until setRefreshListener, so a pull does nothing.
        binding.ptrLayout.setEnabled(false);
    }

    public RecyclerView.Adapter getAdapter() {
        return binding.list.getAdapter();
    }

    /**
     * Moves the observer to the new adapter, so the old one no longer toggles the empty view.
     * updateEmpty also stops any running refresh.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = binding.list.getAdapter();
        if (old != null) old.unregisterAdapterDataObserver(emptyObserver);
        binding.list.setAdapter(adapter);
        if (adapter != null) adapter.registerAdapterDataObserver(emptyObserver);
        updateEmpty();
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return binding.list.getLayoutManager();
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        binding.list.setLayoutManager(layoutManager);
    }

    /** Pull-to-refresh calls the listener; it is off until one is set. */
    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        binding.ptrLayout.setEnabled(true);
        binding.ptrLayout.setOnRefreshListener(listener);
    }

    public boolean isRefreshing() {
        return binding.ptrLayout.isRefreshing();
    }

    public void setRefreshing(boolean refreshing) {
        binding.ptrLayout.setRefreshing(refreshing);
    }

    private void updateEmpty() {
        // Any data change ends the pull indicator, even without an empty layout.
        binding.ptrLayout.setRefreshing(false);
        if (!hasEmptyLayout) return;
        RecyclerView.Adapter adapter = binding.list.getAdapter();
        // A null adapter hides the empty view, the same as a non-empty one.
        binding.empty.setVisibility(adapter != null && adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
