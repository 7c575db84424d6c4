/*
 * Keeps the views of the fragment_lock_checkin layout in step with a click presenter and a
 * resource, using the same dirty-flag scheme as the lock layout binding. Setters store a value,
 * set a bit and request a rebind, and executeBindings consumes the mask under the lock. Two click
 * listeners are made once and attached on the rebind-all pass; they forward to the presenter
 * current at click time. While the resource is loading, the check-in button, content layout and
 * mark input are hidden and the progress bar is shown; otherwise the reverse holds.
 */
package com.valnovan.customer.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valnovan.common.vo.Status;
import com.valnovan.customer.R;

public class FragmentLockCheckinBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only two views here are found by id, into slots 6 and 7. Slots 0 to 5 are found by their
        // binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.layout_qr, 6);
        sViewsWithIds.put(R.id.et_mark, 7);
    }

    // views
    @NonNull
    public final android.widget.Button btnCheckin;
    @NonNull
    public final android.support.constraint.ConstraintLayout layoutContent;
    @NonNull
    public final android.support.design.widget.TextInputEditText etMark;
    @NonNull
    public final android.support.design.widget.TextInputEditText btnUnlock;
    @NonNull
    public final android.support.design.widget.TextInputLayout layoutMarkInput;
    @NonNull
    public final android.support.design.widget.TextInputLayout layoutQrInput;
    @NonNull
    private final android.support.v4.widget.NestedScrollView scrollView;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    // variables
    private com.valnovan.common.ui.util.callback.ViewClickListener mPresenter;
    private com.valnovan.common.vo.Resource mResource;
    // listeners
    private final android.view.View.OnClickListener checkinClickListener;
    private final android.view.View.OnClickListener unlockClickListener;

    public FragmentLockCheckinBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 8-slot array covers slots 0 to 7. layoutMarkInput in slot 3 is tag-mapped because
        // its visibility is bound, while layoutQrInput in slot 6 has no bound value.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnCheckin = (android.widget.Button) bindings[4];
        this.btnCheckin.setTag(null);
        this.layoutContent = (android.support.constraint.ConstraintLayout) bindings[1];
        this.layoutContent.setTag(null);
        this.etMark = (android.support.design.widget.TextInputEditText) bindings[7];
        this.btnUnlock = (android.support.design.widget.TextInputEditText) bindings[2];
        this.btnUnlock.setTag(null);
        this.layoutMarkInput = (android.support.design.widget.TextInputLayout) bindings[3];
        this.layoutMarkInput.setTag(null);
        this.layoutQrInput = (android.support.design.widget.TextInputLayout) bindings[6];
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        checkinClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        unlockClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public static FragmentLockCheckinBinding bind(@NonNull View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_lock_checkin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLockCheckinBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone reaches every branch of executeBindings, since the listener branch
                // tests 0x4 and the visibility branches test 0x6.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only ids 7 and 21 are accepted and others return false. A value of the wrong type for either
     * id fails in the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setPresenter((com.valnovan.common.ui.util.callback.ViewClickListener) variable);
        }
        else if (21 == variableId) {
            setResource((com.valnovan.common.vo.Resource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.valnovan.common.ui.util.callback.ViewClickListener Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setResource(@Nullable com.valnovan.common.vo.Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the mask in one locked step keeps any bits set by setters during this
        // pass for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valnovan.common.ui.util.callback.ViewClickListener Presenter = mPresenter;
        boolean resourceStatusNotLoading = false;
        com.valnovan.common.vo.Resource Resource = mResource;
        boolean resourceStatusLoading = false;

        // loading is true only when the status is exactly LOADING, and notLoading is its negation.
        // So a null resource or any other status shows the three content views and hides the
        // progress bar.
        if ((dirtyFlags & 0x6L) != 0) {
                // read resource.status
                com.valnovan.common.vo.Status resourceStatus = null;
                if (Resource != null) {
                    // read resource
                    resourceStatus = Resource.status;
                }


                // read resource.status == LOADING
                resourceStatusLoading = (resourceStatus) == (Status.LOADING);


                // read resource.status == LOADING ? false : true
                resourceStatusNotLoading = resourceStatusLoading ? false : true;
        }
        // The listeners are fixed for the life of the binding, so they are attached only when the
        // rebind-all bit is set.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnCheckin.setOnClickListener(checkinClickListener);
            this.btnUnlock.setOnClickListener(unlockClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // All three content views share the single notLoading value, so they always show or
            // hide together, opposite to the progress bar.
            com.valnovan.common.util.binding.ViewBindingAdapters.setVisible(this.btnCheckin, resourceStatusNotLoading);
            com.valnovan.common.util.binding.ViewBindingAdapters.setVisible(this.layoutContent, resourceStatusNotLoading);
            com.valnovan.common.util.binding.ViewBindingAdapters.setVisible(this.layoutMarkInput, resourceStatusNotLoading);
            com.valnovan.common.util.binding.ViewBindingAdapters.setVisible(this.progressBar, resourceStatusLoading);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

// callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // Case 2 is the check-in button and case 1 the unlock field; both pass the clicked view to
        // the presenter, which separates them by view. mPresenter is read once into a local so the
        // null check and the call use the same object. A null presenter drops the click.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.valnovan.common.ui.util.callback.ViewClickListener Presenter = mPresenter;
                // Presenter != null
                boolean presenterNotNull = false;


                presenterNotNull = (Presenter) != (null);
                if (presenterNotNull) {



                    Presenter.onViewClick(view);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.valnovan.common.ui.util.callback.ViewClickListener Presenter = mPresenter;
                // Presenter != null
                boolean presenterNotNull = false;


                presenterNotNull = (Presenter) != (null);
                if (presenterNotNull) {



                    Presenter.onViewClick(view);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): resource
        flag 2 (0x4L): rebind all
    flag mapping end*/
}
