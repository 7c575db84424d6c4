/*
 * Binds a layout whose root includes an order header and a loading state and holds a list. Three
 * setters each mark one dirty bit; executeBindings snapshots the bits, forwards the order to the
 * header child and the resource and retry callback to the loading child, and on a full rebind also
 * sets the loading child's flag to false. Both children are executed at the end of every pass, and
 * pending work counts theirs as well.
 */
package com.valnovan.customer.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valnovan.customer.R;

/**
 * Binds the trace layout: the order goes to the included header, the resource and the retry
 * listener to the included loading state.
 */
public class FragmentTraceBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 is the root, 1 and 2 the included header and loading state, 3 the list.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        // Both includes sit directly under the root, slot 0, and get slots 1 and 2 in the order
        // listed.
        sIncludes.setIncludes(0,
                new String[]{"header_order", "state_loading"},
                new int[]{1, 2},
                new int[]{R.layout.header_order, R.layout.state_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    @NonNull
    public final com.valnovan.common.binding.HeaderOrderBinding headerBinding;
    @NonNull
    public final com.valnovan.common.binding.StateLoadingBinding stateLoadingBinding;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    // variables
    @Nullable
    private com.valnovan.common.data.source.db.entity.Order mOrder;
    /**
     * Resource and retry callback are only handed on to the loading child, never read here.
     */
    @Nullable
    private com.valnovan.common.vo.Resource mResource;
    @Nullable
    private com.valnovan.common.ui.util.callback.RetryListener mRetryCallback;

    // dirty flags: 0x1 order, 0x2 resource, 0x4 retryCallback, 0x8 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTraceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.headerBinding = (com.valnovan.common.binding.HeaderOrderBinding) bindings[1];
        setContainedBinding(this.headerBinding);
        this.stateLoadingBinding = (com.valnovan.common.binding.StateLoadingBinding) bindings[2];
        setContainedBinding(this.stateLoadingBinding);
        // The list was found by id, so unlike the root its tag is not cleared.
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        setRootTag(root);
        // Must follow the child assignments, since it invalidates both children.
        invalidateAll();
    }

    public static FragmentTraceBinding bind(@NonNull View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_trace_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTraceBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit and appears in every mask in executeBindings.
            mDirtyFlags = 0x8L;
        }
        headerBinding.invalidateAll();
        stateLoadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits: the loading child is asked only when the header has nothing pending.
        return headerBinding.hasPendingBindings() || stateLoadingBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 17, 21 and 22 match those the other bindings use for order, resource and retry
        // callback; any other id returns false.
        if (17 == variableId) {
            setOrder((com.valnovan.common.data.source.db.entity.Order) variable);
        } else if (21 == variableId) {
            setResource((com.valnovan.common.vo.Resource) variable);
        } else if (22 == variableId) {
            setRetryCallback((com.valnovan.common.ui.util.callback.RetryListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOrder(@Nullable com.valnovan.common.data.source.db.entity.Order Order) {
        this.mOrder = Order;
        synchronized (this) {
            // Each setter marks its bit and schedules a rebind; calls before the next frame share
            // one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setResource(@Nullable com.valnovan.common.vo.Resource Resource) {
        this.mResource = Resource;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public void setRetryCallback(@Nullable com.valnovan.common.ui.util.callback.RetryListener RetryCallback) {
        this.mRetryCallback = RetryCallback;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setter during this pass marks the next pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        com.valnovan.common.data.source.db.entity.Order Order = mOrder;
        com.valnovan.common.vo.Resource Resource = mResource;
        com.valnovan.common.ui.util.callback.RetryListener RetryCallback = mRetryCallback;

        // Example: after setResource and setRetryCallback the flags are 0x6; 0x6 & 0x9 and 0x6 &
        // 0x8 are 0, while 0x6 & 0xa and 0x6 & 0xc are not, so only the loading child gets new
        // values and the header keeps its order.
        if ((dirtyFlags & 0x9L) != 0) {
            headerBinding.setOrder(Order);
        }
        // The loading state shows its own progress bar here, as this screen has no pull refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            // A constant, so set on full rebinds only.
            stateLoadingBinding.setLoading(false);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            stateLoadingBinding.setResource(Resource);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            stateLoadingBinding.setRetryCallback(RetryCallback);
        }
        // Children run after receiving their values so they bind them in this same pass.
        executeBindingsOn(headerBinding);
        executeBindingsOn(stateLoadingBinding);
    }
}
