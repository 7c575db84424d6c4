/*
 * Binds a phone-verification screen to two inputs: a click handler and a Resource whose status
 * decides which views are visible. Setters store the new value, set a bit in a shared dirty mask
 * and ask for a rebind. executeBindings later reads and clears that mask under the object's lock,
 * and touches only the views whose inputs changed. While the resource is LOADING the form
 * container is hidden and the progress bar shown, otherwise the reverse. Clicks on the two buttons
 * pass through numbered callbacks back into this object, which forwards them to the handler
 * current at click time.
 */
package com.valnovan.common.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.valnovan.common.ui.util.callback.ViewClickListener;
import com.valnovan.common.util.binding.ViewBindingAdapters;
import com.valnovan.common.vo.Resource;
import com.valnovan.common.vo.Status;
import com.valnovan.customer.R;

public class FragmentVerifyBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with no binding expression are found by resource id and given slots 5 to 8 in the
        // array built by mapBindings. Slots 0 to 4 are the views that carry bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_phone, 5);
        sViewsWithIds.put(R.id.phone, 6);
        sViewsWithIds.put(R.id.layout_code, 7);
        sViewsWithIds.put(R.id.code, 8);
    }

    public final Button cancelButton;
    public final TextInputEditText codeInput;
    public final TextInputLayout codeLayout;
    public final TextInputLayout phoneLayout;
    public final AutoCompleteTextView phoneInput;
    public final ProgressBar progressBar;
    public final Button sendCodeButton;
    private Resource mResource;
    private ViewClickListener mHandler;
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    /**
     * Each listener carries a fixed source id, 1 for the send button and 2 for the cancel button,
     * which _internalCallbackOnClick uses to tell them apart.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    // bit 0: handler, bit 1: resource, bit 2: initial binding
    private long mDirtyFlags = -1l;

    public FragmentVerifyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots cover indices 0 through 8, the highest index used here plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);

        this.sendCodeButton = (Button) bindings[2];
        this.sendCodeButton.setTag(null);
        this.cancelButton = (Button) bindings[3];
        this.cancelButton.setTag(null);
        this.codeInput = (TextInputEditText) bindings[8];
        this.codeLayout = (TextInputLayout) bindings[7];
        this.phoneLayout = (TextInputLayout) bindings[5];
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.phoneInput = (AutoCompleteTextView) bindings[6];
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        setRootTag(root);
        // The listeners are made once and attached only on the initial pass. Because of this, a
        // later handler change needs no rebinding of the buttons.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Sets only the initial-binding bit, so the first executeBindings attaches the listeners
        // and applies visibility.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than 7 or 21, so callers can tell the variable is not
        // used by this layout.
        boolean variableSet = true;
        if (7 == variableId) {
            setHandler((ViewClickListener) variable);
        } else if (21 == variableId) {
            setResource((Resource) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable ViewClickListener Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // Bit 0 alone causes no view update in executeBindings, because clicks read mHandler
            // at the moment they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setResource(@Nullable Resource Resource) {
        this.mResource = Resource;
        synchronized (this) {
            // Bit 1 together with the initial bit forms the 0x6 mask that reapplies visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed in one locked step. Setter calls made during this pass
        // therefore set new bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewClickListener handler = mHandler;
        boolean resourceIsNotLoading = false;
        Resource resource = mResource;
        boolean resourceIsLoading = false;

        // A null resource leaves the status null, which counts as not loading: the form is shown
        // and the progress bar hidden.
        if ((dirtyFlags & 0x6L) != 0) {
            Status resourceStatus = null;
            if (resource != null) {
                resourceStatus = resource.status;
            }

            // The two flags are always opposites, so exactly one of the container and the progress
            // bar is shown after each pass.
            resourceIsNotLoading = (resourceStatus) != (Status.LOADING);
            resourceIsLoading = (resourceStatus) == (Status.LOADING);
        }
        // Only the initial pass (bit 2) attaches the click listeners.
        if ((dirtyFlags & 0x4L) != 0) {
            this.sendCodeButton.setOnClickListener(mCallback1);
            this.cancelButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapters.showHide(this.mboundView1, resourceIsNotLoading);
            ViewBindingAdapters.showHide(this.progressBar, resourceIsLoading);
        }
    }

    @Override
    public void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean handlerJavaLangObjectNull = false;
        ViewClickListener handler = mHandler;

        switch (sourceId) {
            case 1: {
                // A null handler makes the click do nothing. Both source ids pass the clicked
                // view, so the handler can compare it with sendCodeButton or cancelButton.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onViewClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onViewClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the whole mask, including its all-ones starting value, with just the
            // initial bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings clears the initial bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    public static FragmentVerifyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including one with no tag, is
        // rejected with a RuntimeException that names the tag it had.
        if (!"layout/fragment_verify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new FragmentVerifyBinding(bindingComponent, view);
    }

}
