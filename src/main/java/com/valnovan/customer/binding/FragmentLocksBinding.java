/*
 * Binds the locks list screen: a swipe-to-refresh root that holds a progress bar, a list and two
 * included state layouts (loading and empty). Each setter stores its value, ORs its bit into
 * dirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock, pushes only the affected values into the views and the two child bindings, and then runs
 * the children. Bit 0x20 marks everything stale; invalidateAll sets it, and the constructor calls
 * invalidateAll so the first pass binds every view. Retry taps from the loading layout arrive
 * through _internalCallbackRetry.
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

public class FragmentLocksBinding extends android.databinding.ViewDataBinding
		implements android.databinding.generated.callback.RetryCallback.Listener {
	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final android.util.SparseIntArray viewsIds;

	static {
		// Include slot 1 (the container) holds the loading and empty layouts at binding slots 3
		// and 4. viewsIds places the RecyclerView, which has only an id, at slot 5.
		includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(6);
		includedLayouts.setIncludes(1, new String[]{"state_loading", "state_empty"},
				new int[]{3, 4}, new int[]{R.layout.state_loading, R.layout.state_empty});
		viewsIds = new android.util.SparseIntArray();
		viewsIds.put(R.id.recyclerView, 5);
	}

	// views
	@NonNull
	public final ProgressBar progress;
	// variables
	@Nullable
	private com.valnovan.common.vo.Resource resource;
	@Nullable
	private com.valnovan.common.ui.util.callback.RefreshListener refreshListener;
	@Nullable
	private com.valnovan.common.ui.util.callback.RetryListener retryListener;
	private boolean empty;
	private boolean loading;
	@NonNull
	private final ConstraintLayout container;
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final ScrollChildSwipeRefreshLayout swipeRefresh;
	@NonNull
	private final com.valnovan.common.binding.StateLoadingBinding loadingState;
	@NonNull
	private final com.valnovan.common.binding.StateEmptyBinding emptyState;
	@NonNull
	private final com.valnovan.common.ui.util.callback.RetryListener retryCallback;

	/**
	 * Bits: 0x1 loading, 0x2 retryListener, 0x4 empty, 0x8 refreshListener, 0x10 resource, 0x20
	 * all. The field starts at -1, but the constructor's invalidateAll replaces that with 0x20.
	 */
	private long dirtyFlags = -1L;

	public FragmentLocksBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Slots: 0 is swipeRefresh (the root), 1 the container, 2 progress, 3 and 4 the included
		// bindings, 5 recyclerView. Each bound view has its tag cleared after the cast.
		final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewsIds);
		this.progress = (ProgressBar) bindings[2];
		this.progress.setTag(null);
		this.container = (ConstraintLayout) bindings[1];
		this.container.setTag(null);
		this.loadingState = (com.valnovan.common.binding.StateLoadingBinding) bindings[3];
		setContainedBinding(this.loadingState);
		this.emptyState = (com.valnovan.common.binding.StateEmptyBinding) bindings[4];
		setContainedBinding(this.emptyState);
		this.recyclerView = (RecyclerView) bindings[5];
		this.swipeRefresh = (ScrollChildSwipeRefreshLayout) bindings[0];
		this.swipeRefresh.setTag(null);
		setRootTag(root);
		// listeners
		this.retryCallback = new android.databinding.generated.callback.RetryCallback(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x20L;
		}
		// The children are invalidated too, so hasPendingBindings stays true until they have also
		// rebound.
		loadingState.invalidateAll();
		emptyState.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// Returns true while this binding or either included binding still has dirty bits.
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (loadingState.hasPendingBindings()) {
			return true;
		}
		if (emptyState.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Unknown ids return false and change nothing. Because of the casts, a null for the
		// boolean ids 12 or 9 throws on unboxing, and an object of the wrong type throws
		// ClassCastException.
		if (12 == variableId) {
			setLoading((boolean) variable);
		} else if (22 == variableId) {
			setRetryListener((com.valnovan.common.ui.util.callback.RetryListener) variable);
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

	public void setResource(@Nullable com.valnovan.common.vo.Resource resource) {
		this.resource = resource;
		synchronized (this) {
			// Every setter follows the same order: store the value, mark its bit under the lock,
			// notify observers of the property id, then schedule a rebind. A pass that runs
			// afterwards therefore sees both the value and the bit.
			dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(21);
		super.requestRebind();
	}
	public void setRefreshListener(@Nullable com.valnovan.common.ui.util.callback.RefreshListener refreshListener) {
		this.refreshListener = refreshListener;
		synchronized (this) {
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(20);
		super.requestRebind();
	}
	public void setRetryListener(@Nullable com.valnovan.common.ui.util.callback.RetryListener retryListener) {
		this.retryListener = retryListener;
		synchronized (this) {
			// No step in executeBindings tests 0x2, because the retry callback reads retryListener
			// at the moment it fires. This bit only triggers a pass.
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(22);
		super.requestRebind();
	}
	public void setEmpty(boolean empty) {
		this.empty = empty;
		synchronized (this) {
			dirtyFlags |= 0x4L;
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
	public final void _internalCallbackRetry(int sourceId ) {
        // localize variables for thread safety
        // retryListener
        com.valnovan.common.ui.util.callback.RetryListener retryListener = this.retryListener;
        // The field is read once into a local, so a concurrent setter cannot null it between the
        // check and the call. With no listener set, the retry tap is ignored.
        boolean retryListenerJavaLangObjectNull = false;
        // retryListener != null
        retryListenerJavaLangObjectNull = (retryListener) != (null);
        if (retryListenerJavaLangObjectNull) {
            retryListener.retry();
        }
	}
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// The bits are copied and cleared under the lock. A setter that runs during this pass
			// sets fresh bits and schedules another pass rather than being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
        // localize variables for thread safety
        // loading
        boolean loading = this.loading;
        // retryListener
        com.valnovan.common.ui.util.callback.RetryListener retryListener = this.retryListener;
        // empty
        boolean empty = this.empty;
        // refreshListener
        com.valnovan.common.ui.util.callback.RefreshListener refreshListener = this.refreshListener;
        // resource
        com.valnovan.common.vo.Resource resource = this.resource;

        // Each mask ORs 0x20 with the bits of the inputs that step uses. Example: after only
        // setLoading(true) the flags are 0x1; 0x1 & 0x21 is nonzero, so the progress bar is
        // updated, while 0x30, 0x24 and 0x28 all give 0 and those steps are skipped.
        if ((dirtyFlags & 0x21L) != 0) {
            com.valnovan.common.util.binding.ViewBindingAdapters.setVisible(this.progress, loading);
        }
        // This constant setup runs only on a full pass: it hands over the retry callback, sets the
        // loading state to true and sets the fixed empty-state message.
        if ((dirtyFlags & 0x20L) != 0) {
            // state/loading
            this.loadingState.setRetryCallback(retryCallback);
		// state/loading
			this.loadingState.setLoading(true);
		// state/empty
			this.emptyState.setMessage("空空如也~~");
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.loadingState.setResource(resource);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.emptyState.setEmpty(empty);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            com.valnovan.common.ui.util.RefreshBindings.bindOnRefresh(this.swipeRefresh, refreshListener);
        }
		// The children run after their setters above, so the values just pushed reach their views
		// in this same pass.
		executeBindingsOn(loadingState);
		executeBindingsOn(emptyState);
	}
	public static FragmentLocksBinding bind(View root, DataBindingComponent bindingComponent) {
		final Object tag = root.getTag();
		// equals is called on the literal, so a null tag also fails the check and throws before
		// the constructor is reached.
		if (!"layout/fragment_locks_0".equals(tag)) {
			throw new RuntimeException("view tag isn't correct on view:" + tag);
		}
		return new FragmentLocksBinding(bindingComponent, root);
	}
}
