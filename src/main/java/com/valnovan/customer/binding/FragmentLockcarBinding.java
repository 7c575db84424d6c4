/*
 * Binds the fragment_lockcar layout, which holds a swipe-refresh container, a progress bar, a list
 * and two included child layouts for the loading and empty states. Each of the five variables has
 * a dirty bit; setters set the bit and request a rebind. executeBindings pushes changed values to
 * this layout's views and to the child bindings, then runs the children's own bindings in the same
 * pass. invalidateAll and hasPendingBindings also cover the children, so parent and children
 * refresh and report as one unit. Retry requests from the loading child come back through
 * _internalCallbackRetry to the current retry listener.
 */
package com.valnovan.customer.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valnovan.customer.R;

public class FragmentLockcarBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.RetryCallback.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The includes table is sized for 6 slots. Both child layouts are included under slot 1,
        // the content layout, and their bindings land in slots 3 and 4.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
            new String[] {"state_loading", "state_empty"},
            new int[] {3, 4},
            new int[] {com.valnovan.customer.R.layout.state_loading,
                com.valnovan.customer.R.layout.state_empty});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    // views
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    private final android.support.constraint.ConstraintLayout layoutContent;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    private final com.valnovan.common.binding.StateLoadingBinding stateLoadingBinding;
    @NonNull
    private final com.valnovan.common.binding.StateEmptyBinding stateEmptyBinding;
    @NonNull
    public final com.valnovan.common.ui.util.ScrollChildSwipeRefreshLayout swipeRefresh;
    // variables
    private boolean mLoading;
    private com.valnovan.common.ui.util.callback.RetryListener mRetryListener;
    private boolean mEmpty;
    private com.valnovan.common.ui.util.callback.RefreshListener mRefreshListener;
    private com.valnovan.common.vo.Resource mResource;
    // listeners
    private final com.valnovan.common.ui.util.callback.RetryListener retryHandler;

    public FragmentLockcarBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.layoutContent = (android.support.constraint.ConstraintLayout) bindings[1];
        this.layoutContent.setTag(null);
        this.stateLoadingBinding = (com.valnovan.common.binding.StateLoadingBinding) bindings[3];
        // Registers each child as contained by this binding, so a rebind the child requests is
        // routed through this one.
        setContainedBinding(this.stateLoadingBinding);
        this.stateEmptyBinding = (com.valnovan.common.binding.StateEmptyBinding) bindings[4];
        setContainedBinding(this.stateEmptyBinding);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
        this.swipeRefresh = (com.valnovan.common.ui.util.ScrollChildSwipeRefreshLayout) bindings[0];
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // listeners
        this.retryHandler = new android.databinding.generated.callback.RetryCallback(this, 1);
        invalidateAll();
    }

    public static FragmentLockcarBinding bind(@NonNull View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_lockcar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLockcarBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the rebind-all bit, and every branch of executeBindings tests a mask
                // that contains it. The children are invalidated as well, so they redraw fully on
                // the same pass.
                mDirtyFlags = 0x20L;
        }
        stateLoadingBinding.invalidateAll();
        stateEmptyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while either child still has unconsumed bits, even when its
        // own mask is zero.
        if (stateLoadingBinding.hasPendingBindings()) {
            return true;
        }
        if (stateEmptyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ids 12 and 9 carry booleans, so passing null for either fails when the value is unboxed. Ids
     * 22, 20 and 21 take the two listeners and the resource, and any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setLoading((boolean) variable);
        }
        else if (22 == variableId) {
            setRetryHandler((com.valnovan.common.ui.util.callback.RetryListener) variable);
        }
        else if (9 == variableId) {
            setEmpty((boolean) variable);
        }
        else if (20 == variableId) {
            setRefreshListener((com.valnovan.common.ui.util.callback.RefreshListener) variable);
        }
        else if (21 == variableId) {
            setResource((com.valnovan.common.vo.Resource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setRetryHandler(@Nullable com.valnovan.common.ui.util.callback.RetryListener RetryHandler) {
        this.mRetryListener = RetryHandler;
        synchronized(this) {
            // Bit 0x2 alone triggers no branch in executeBindings. The retry callback reads
            // mRetryListener each time it fires, so a new listener takes effect without touching
            // the children.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setEmpty(boolean Empty) {
        this.mEmpty = Empty;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setRefreshListener(@Nullable com.valnovan.common.ui.util.callback.RefreshListener RefreshListener) {
        this.mRefreshListener = RefreshListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setResource(@Nullable com.valnovan.common.vo.Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        com.valnovan.common.ui.util.callback.RetryListener RetryHandler = mRetryListener;
        boolean empty = mEmpty;
        com.valnovan.common.ui.util.callback.RefreshListener RefreshListener = mRefreshListener;
        com.valnovan.common.vo.Resource Resource = mResource;

        // 0x21 is the loading bit (0x1) or rebind-all (0x20).
        if ((dirtyFlags & 0x21L) != 0) {

            com.valnovan.common.util.binding.ViewBindingAdapters.setVisible(this.progressBar, loading);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // These three values are constant, so they are pushed only on rebind-all. The child
            // always gets the same retry callback, a loading flag of true and a fixed message
            // string.
            this.stateLoadingBinding.setRetryCallback(retryHandler);
            this.stateLoadingBinding.setLoading(true);
            this.stateEmptyBinding.setMessage("\u7a7a\u7a7a\u5982\u4e5f~~");
        }
        // 0x30 is the resource bit or rebind-all. The resource goes only to the loading child, not
        // to this layout's own views.
        if ((dirtyFlags & 0x30L) != 0) {

            this.stateLoadingBinding.setResource(Resource);
        }
        // 0x24 is the empty bit or rebind-all; the 0x28 test below is the refresh-listener bit or
        // rebind-all.
        if ((dirtyFlags & 0x24L) != 0) {

            this.stateEmptyBinding.setEmpty(empty);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            com.valnovan.common.ui.util.RefreshBindings.bindOnRefresh(this.swipeRefresh, RefreshListener);
        }
        // Running the children last means they apply the values pushed to them above in this same
        // pass, not on a later frame.
        executeBindingsOn(stateLoadingBinding);
        executeBindingsOn(stateEmptyBinding);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // callback impls
    public final void _internalCallbackRetry(int sourceId) {
        // localize variables for thread safety
        com.valnovan.common.ui.util.callback.RetryListener retryHandler = mRetryListener;
        // retryHandler != null
        boolean retryHandlerNotNull = false;


        // A retry with no listener set is ignored. Reading mRetryListener into a local keeps the
        // null check and the call on the same object. sourceId is not examined because only one
        // retry callback exists.
        retryHandlerNotNull = (retryHandler) != (null);
        if (retryHandlerNotNull) {


            retryHandler.retry();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): retryHandler
        flag 2 (0x4L): empty
        flag 3 (0x8L): refreshListener
        flag 4 (0x10L): resource
        flag 5 (0x20L): rebind all
    flag mapping end*/
}
