/*
 * Keeps the views of the fragment_lock layout in step with two variables, a click presenter and a
 * resource, through a dirty-flag bitmask. Each setter stores its value, sets its bit and requests
 * a rebind. executeBindings later takes and clears the mask under the object's lock, then updates
 * only the views whose bits are set. Three click listeners are made once in the constructor,
 * attached on the rebind-all pass, and all route through _internalCallbackOnClick to whatever
 * presenter is current at click time. The resource's status chooses between showing the content
 * layout and the progress bar.
 */
package com.valnovan.customer.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valnovan.common.vo.Status;
import com.valnovan.customer.R;

public class FragmentLockBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_qr, 6);
        sViewsWithIds.put(R.id.layout_mark, 7);
        sViewsWithIds.put(R.id.et_mark, 8);
        sViewsWithIds.put(R.id.layout_vin, 9);
        sViewsWithIds.put(R.id.et_vin, 10);
        sViewsWithIds.put(R.id.textView1, 11);
        sViewsWithIds.put(R.id.tv_img_empty, 12);
    }

    // views
    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final android.support.constraint.ConstraintLayout layoutContent;
    @NonNull
    public final android.support.design.widget.TextInputEditText etMark;
    @NonNull
    public final android.support.design.widget.TextInputEditText etSecret;
    @NonNull
    public final android.support.design.widget.TextInputEditText etVin;
    @NonNull
    public final android.widget.ImageView ivScan;
    @NonNull
    public final android.support.design.widget.TextInputLayout layoutMark;
    @NonNull
    public final android.support.design.widget.TextInputLayout layoutQr;
    @NonNull
    public final android.support.design.widget.TextInputLayout layoutVin;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.support.v4.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvImgEmpty;
    // variables
    private com.valnovan.common.ui.util.callback.ViewClickListener mPresenter;
    private com.valnovan.common.vo.Resource mResource;
    // listeners
    private final android.view.View.OnClickListener submitClickListener;
    private final android.view.View.OnClickListener secretClickListener;
    private final android.view.View.OnClickListener scanClickListener;

    public FragmentLockBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 13 is one more than the highest slot used. Each cast below relies on the layout
        // putting the matching view type in that slot; a mismatch throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnSubmit = (android.widget.Button) bindings[4];
        this.btnSubmit.setTag(null);
        this.layoutContent = (android.support.constraint.ConstraintLayout) bindings[1];
        this.layoutContent.setTag(null);
        this.etMark = (android.support.design.widget.TextInputEditText) bindings[8];
        this.etSecret = (android.support.design.widget.TextInputEditText) bindings[2];
        this.etSecret.setTag(null);
        this.etVin = (android.support.design.widget.TextInputEditText) bindings[10];
        this.ivScan = (android.widget.ImageView) bindings[3];
        this.ivScan.setTag(null);
        this.layoutMark = (android.support.design.widget.TextInputLayout) bindings[7];
        this.layoutQr = (android.support.design.widget.TextInputLayout) bindings[6];
        this.layoutVin = (android.support.design.widget.TextInputLayout) bindings[9];
        this.progressBar = (android.widget.ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[11];
        this.tvImgEmpty = (android.widget.TextView) bindings[12];
        setRootTag(root);
        // listeners
        submitClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        secretClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        scanClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // This replaces the all-ones starting mask with the rebind-all bit alone, so the first
        // pass attaches the listeners and sets the initial visibility.
        invalidateAll();
    }

    public static FragmentLockBinding bind(@NonNull View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker string is accepted. Any other tag, null
        // included, throws before any binding is built.
        if (!"layout/fragment_lock_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLockBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the mask to 0x4 rather than OR-ing it still refreshes everything. Every
                // branch in executeBindings tests a mask that includes 0x4: 0x4 for the listeners
                // and 0x6 for visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit set by a setter or invalidateAll has not yet been consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 7 routes to the presenter and id 21 to the resource. Any other id returns false, so the
     * caller can tell this layout has no such variable. An object of the wrong type for a known id
     * fails in the cast.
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
            // No branch in executeBindings tests bit 0x1 alone. Click dispatch reads mPresenter
            // when the click happens, so a new presenter takes effect without re-attaching
            // listeners.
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
        // Copying and zeroing the mask in one locked step means a setter that runs during this
        // pass sets fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valnovan.common.ui.util.callback.ViewClickListener Presenter = mPresenter;
        boolean resourceStatusNotLoading = false;
        com.valnovan.common.vo.Resource Resource = mResource;
        boolean resourceStatusLoading = false;

        // Runs when the resource bit or the rebind-all bit is set. A null resource leaves the
        // status null, which is not LOADING, so the content shows and the progress bar hides. A
        // status of LOADING gives notLoading false and loading true, which is the reverse.
        if ((dirtyFlags & 0x6L) != 0) {
                // read resource.status
                com.valnovan.common.vo.Status resourceStatus = null;
                if (Resource != null) {
                    // read resource
                    resourceStatus = Resource.status;
                }


                // read resource.status != LOADING
                resourceStatusNotLoading = (resourceStatus) != (Status.LOADING);
                // read resource.status == LOADING
                resourceStatusLoading = (resourceStatus) == (Status.LOADING);
        }
        // The listeners never change for the life of the binding, so they are attached only when
        // the rebind-all bit is set.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnSubmit.setOnClickListener(submitClickListener);
            this.etSecret.setOnClickListener(secretClickListener);
            this.ivScan.setOnClickListener(scanClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.valnovan.common.util.binding.ViewBindingAdapters.setVisible(this.layoutContent, resourceStatusNotLoading);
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
        // All three cases do the same work: 3 is the submit button, 1 the secret field and 2 the
        // scan image, and the presenter tells them apart by the view passed in. mPresenter is read
        // once into a local, so the null check and the call use the same object even if
        // setPresenter runs meanwhile. With no presenter the click is dropped.
        switch(sourceId) {
            case 3: {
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
