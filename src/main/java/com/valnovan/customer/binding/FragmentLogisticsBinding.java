/*
 * Binds the logistics list screen: a swipe-to-refresh root with a progress bar, a list and one
 * included empty-state layout. Setters store a value, set a dirty bit and request a rebind.
 * executeBindings clears the bits under the lock, updates the progress visibility, the empty state
 * and the refresh listener as needed, and then runs the empty-state binding. The constructor's
 * invalidateAll sets the 0x10 full-pass bit, so the first pass binds everything, including the
 * fixed empty message.
 */
package com.valnovan.customer.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.valnovan.common.ui.util.ScrollChildSwipeRefreshLayout;
import com.valnovan.customer.R;

public class FragmentLogisticsBinding extends android.databinding.ViewDataBinding {
	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final android.util.SparseIntArray viewsIds;

	static {
		// Slot 1 (the container) includes the empty layout at binding slot 3. The RecyclerView has
		// only an id and lands in slot 4.
		includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(5);
		includedLayouts.setIncludes(1, new String[]{"state_empty"}, new int[]{3}, new int[]{R.layout.state_empty});
		viewsIds = new android.util.SparseIntArray();
		viewsIds.put(R.id.recyclerView, 4);
	}

	// views
	@NonNull
	public final ProgressBar progress;
	// variables
	@Nullable
	private com.valnovan.common.ui.util.callback.RefreshListener refreshListener;
	@Nullable
	private com.valnovan.common.vo.Resource resource;
	private boolean loading;
	private boolean empty;
	@NonNull
	private final ConstraintLayout container;
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final ScrollChildSwipeRefreshLayout swipeRefresh;
	@NonNull
	private final com.valnovan.common.binding.StateEmptyBinding emptyState;

	/**
	 * Bits: 0x1 loading, 0x2 empty, 0x4 refreshListener, 0x10 all. The constructor's invalidateAll
	 * overwrites the initial -1.
	 */
	private long dirtyFlags = -1L;

	public FragmentLogisticsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Slots: 0 is swipeRefresh (the root), 1 the container, 2 progress, 3 the empty-state
		// binding, 4 recyclerView.
		final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewsIds);
		this.progress = (ProgressBar) bindings[2];
		this.progress.setTag(null);
		this.container = (ConstraintLayout) bindings[1];
		this.container.setTag(null);
		this.emptyState = (com.valnovan.common.binding.StateEmptyBinding) bindings[3];
		setContainedBinding(this.emptyState);
		this.recyclerView = (RecyclerView) bindings[4];
		this.swipeRefresh = (ScrollChildSwipeRefreshLayout) bindings[0];
		this.swipeRefresh.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x10L;
		}
		// Invalidating the child keeps hasPendingBindings true until the empty-state layout has
		// also rebound.
		emptyState.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (emptyState.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Unknown ids return false. For the boolean ids 9 and 12, a null value throws through
		// unboxing.
		if (12 == variableId) {
			setLoading((boolean) variable);
		} else if (9 == variableId) {
			setEmpty((boolean) variable);
		} else if (20 == variableId) {
			setRefreshListener((com.valnovan.common.ui.util.callback.RefreshListener) variable);
		} else if (21 == variableId) {
			setResource((com.valnovan.common.vo.Resource) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * This setter only stores the value: it sets no dirty bit, requests no rebind, and
	 * executeBindings never reads the field.
	 */
	public void setResource(@Nullable com.valnovan.common.vo.Resource resource) {
		this.resource = resource;
	}
	public void setRefreshListener(@Nullable com.valnovan.common.ui.util.callback.RefreshListener refreshListener) {
		this.refreshListener = refreshListener;
		synchronized (this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(20);
		super.requestRebind();
	}
	public void setEmpty(boolean empty) {
		this.empty = empty;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(9);
		super.requestRebind();
	}
	public void setLoading(boolean loading) {
		this.loading = loading;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(12);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
		switch (localFieldId) {
			default:
				return false;
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// The bits are taken and cleared under the same lock the setters use, so a change made
			// during this pass schedules another pass instead of being dropped.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
        // localize variables for thread safety
        // loading
        boolean loading = this.loading;
        // empty
        boolean empty = this.empty;
        // refreshListener
        com.valnovan.common.ui.util.callback.RefreshListener refreshListener = this.refreshListener;

        // Each mask pairs an input bit with 0x10. Example: setEmpty(false) alone leaves 0x2; 0x2 &
        // 0x12 is nonzero, so only the empty state is updated, while the progress and refresh
        // branches are skipped.
        if ((dirtyFlags & 0x11L) != 0) {
            com.valnovan.common.util.binding.ViewBindingAdapters.setVisible(this.progress, loading);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // state/empty
            this.emptyState.setMessage("空空如也~~");
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.emptyState.setEmpty(empty);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            com.valnovan.common.ui.util.RefreshBindings.bindOnRefresh(this.swipeRefresh, refreshListener);
        }
		// The child runs after setMessage and setEmpty, so both values reach its views in this
		// pass.
		executeBindingsOn(emptyState);
	}
	public static FragmentLogisticsBinding bind(View root, DataBindingComponent bindingComponent) {
		final Object tag = root.getTag();
		// A missing tag also fails the check, because equals is called on the literal.
		if (!"layout/fragment_logistics_0".equals(tag)) {
			throw new RuntimeException("view tag isn't correct on view:" + tag);
		}
		return new FragmentLogisticsBinding(bindingComponent, root);
	}
}
