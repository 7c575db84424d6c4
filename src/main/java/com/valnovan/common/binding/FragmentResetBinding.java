/*
 * Binds the password-reset layout. One submit button forwards its clicks, with the clicked view,
 * to a ViewClickListener. A boolean switches an input layout on or off, and the status of a
 * Resource chooses between the content layout and the progress bar. Each setter records its own
 * dirty bit, and executeBindings updates only the views whose inputs changed, with invalidateAll
 * forcing all of them.
 */
package com.valnovan.common.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.valnovan.common.ui.util.callback.ViewClickListener;
import com.valnovan.common.util.binding.ViewBindingAdapters;
import com.valnovan.common.vo.Resource;
import com.valnovan.common.vo.Status;
import com.valnovan.customer.R;

public class FragmentResetBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdToIndex;

    static {
        // Slots 0 to 4 (scroll view, root layout, input layout, submit button, progress bar) are
        // absent from this map; the 10 slots cover indices 0 to 9.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.name, 5);
        viewIdToIndex.put(R.id.layout_password, 6);
        viewIdToIndex.put(R.id.password, 7);
        viewIdToIndex.put(R.id.layout_password_confirm, 8);
        viewIdToIndex.put(R.id.password_confirm, 9);
    }

    /**
     * Bit 1 is the listener, 2 the resource, 4 inputEnabled and 8 a full invalidate; the
     * constructor's invalidateAll replaces the all-ones start with 8.
     */
    private long dirtyFlags = -1L;
    public final Button submitButton;
    public final TextInputLayout inputLayout;
    public final TextInputLayout passwordLayout;
    public final TextInputLayout confirmLayout;
    private final NestedScrollView scrollView;
    private final RelativeLayout rootLayout;
    public final TextInputEditText nameInput;
    public final TextInputEditText passwordInput;
    public final TextInputEditText confirmInput;
    public final ProgressBar progressBar;
    private ViewClickListener listener;
    private final View.OnClickListener clickListener;
    private Resource resource;
    private boolean inputEnabled;

    public FragmentResetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewIdToIndex);
        this.submitButton = (Button) bindings[3];
        this.submitButton.setTag(null);
        this.inputLayout = (TextInputLayout) bindings[2];
        this.inputLayout.setTag(null);
        this.passwordLayout = (TextInputLayout) bindings[6];
        this.confirmLayout = (TextInputLayout) bindings[8];
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.nameInput = (TextInputEditText) bindings[5];
        this.passwordInput = (TextInputEditText) bindings[7];
        this.confirmInput = (TextInputEditText) bindings[9];
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        setRootTag(root);
        // Only source id 1 exists, so the click dispatch does not look at the id.
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    public static FragmentResetBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_reset_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentResetBinding(bindingComponent, view);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Passes the clicked view to the listener; a null listener makes the tap a no-op.
        ViewClickListener listener = this.listener;
        boolean callbackNotNull_0 = listener != null;
        if (callbackNotNull_0) {
            listener.onViewClick(callbackArg_0);
        }
    }

    public void setResetListener(ViewClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        // 7 is the id setVariable maps to this setter; bit 1 is never tested in executeBindings
        // because clicks read the field directly.
        super.requestRebind();
    }

    public void setResource(Resource resource) {
        this.resource = resource;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public void setInputEnabled(boolean inputEnabled) {
        this.inputEnabled = inputEnabled;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        // 15 is the id setVariable maps to setInputEnabled.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags = 0L;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ViewClickListener listener = this.listener;
        Resource resource = this.resource;
        boolean isNotLoading = false;
        boolean isLoading = false;
        boolean inputEnabled = this.inputEnabled;
        Status statusLoading = null;
        // 0xa is bits 8 and 2, so loading state is recomputed after a resource change or a full
        // invalidate.
        if ((flags & 0xaL) != 0) {
            if (resource != null) {
                statusLoading = resource.status;
            }
            // Any status other than LOADING, and a null resource, count as not loading.
            isNotLoading = statusLoading != Status.LOADING;
            isLoading = statusLoading == Status.LOADING;
        }
        if ((8L & flags) != 0) {
            this.submitButton.setOnClickListener(this.clickListener);
        }
        // 0xc is bits 8 and 4, so the input layout follows inputEnabled after that setter or a
        // full invalidate; the field is false until set.
        if ((0xcL & flags) != 0) {
            ViewBindingAdapters.setActive(this.inputLayout, inputEnabled);
        }
        if ((0xaL & flags) != 0) {
            // rootLayout and progressBar receive opposite values from the same status.
            ViewBindingAdapters.setActive(this.rootLayout, isNotLoading);
            ViewBindingAdapters.setActive(this.progressBar, isLoading);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone covers all three view blocks, since 0xa and 0xc both include it.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setResetListener((ViewClickListener) variable);
        } else if (21 == variableId) {
            setResource((Resource) variable);
        } else if (15 == variableId) {
            // The value is unboxed from Boolean, so a null value for id 15 throws
            // NullPointerException.
            setInputEnabled((Boolean) variable);
        } else {
            // Other ids return false to tell the caller this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }
}
