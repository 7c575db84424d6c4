/*
 * Binds the registration layout: it routes clicks on two buttons to a LoginActionCallback and
 * switches between the content layout and the progress bar by the status of a Resource. The
 * callback and resource setters each set a dirty bit and request a rebind. executeBindings later
 * consumes the bits, attaching the click listeners after invalidateAll and updating the loading
 * views whenever the resource changes or a full invalidate is pending.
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
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.valnovan.common.ui.account.register.LoginActionCallback;
import com.valnovan.common.util.binding.ViewBindingAdapters;
import com.valnovan.common.vo.Resource;
import com.valnovan.common.vo.Status;
import com.valnovan.customer.R;

public class FragmentRegisterBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdToIndex;

    static {
        // Slots 0 to 4 (scroll view, content layout, two buttons, progress bar) are absent from
        // this map; the 13 slots cover indices 0 to 12.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.layout_phone, 5);
        viewIdToIndex.put(R.id.phone, 6);
        viewIdToIndex.put(R.id.layout_code, 7);
        viewIdToIndex.put(R.id.code, 8);
        viewIdToIndex.put(R.id.layout_name, 9);
        viewIdToIndex.put(R.id.name, 10);
        viewIdToIndex.put(R.id.layout_password, 11);
        viewIdToIndex.put(R.id.password, 12);
    }

    /**
     * Bit 1 is the listener, bit 2 the resource and bit 4 a full invalidate; the constructor
     * replaces the all-ones start with 4.
     */
    private long dirtyFlags = -1L;
    public final Button firstButton;
    public final Button secondButton;
    public final TextInputEditText codeInput;
    public final TextInputLayout codeLayout;
    public final TextInputLayout nameLayout;
    public final TextInputLayout passwordLayout;
    public final TextInputLayout phoneLayout;
    private final NestedScrollView scrollView;
    private final RelativeLayout contentLayout;
    public final TextInputEditText nameInput;
    public final TextInputEditText passwordInput;
    public final AutoCompleteTextView phoneInput;
    public final ProgressBar progressBar;
    private LoginActionCallback listener;
    private Resource resource;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener firstClickListener;

    public FragmentRegisterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewIdToIndex);
        this.firstButton = (Button) bindings[2];
        this.firstButton.setTag(null);
        this.secondButton = (Button) bindings[3];
        this.secondButton.setTag(null);
        this.codeInput = (TextInputEditText) bindings[8];
        this.codeLayout = (TextInputLayout) bindings[7];
        this.nameLayout = (TextInputLayout) bindings[9];
        this.passwordLayout = (TextInputLayout) bindings[11];
        this.phoneLayout = (TextInputLayout) bindings[5];
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.nameInput = (TextInputEditText) bindings[10];
        this.passwordInput = (TextInputEditText) bindings[12];
        this.phoneInput = (AutoCompleteTextView) bindings[6];
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        setRootTag(root);
        // Source id 1 is the first button, sending onLogin; id 2 is the second button, sending
        // onForgotPassword.
        this.secondClickListener = new OnClickListener(this, 2);
        this.firstClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    public static FragmentRegisterBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRegisterBinding(bindingComponent, view);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The listener is read at tap time, and a null listener makes the tap a no-op.
        switch (sourceId) {
            case 1: {
                LoginActionCallback listener = this.listener;
                boolean callbackNotNull_0 = listener != null;
                if (callbackNotNull_0) {
                    listener.onLogin();
                }
                break;
            }
            case 2: {
                LoginActionCallback listener = this.listener;
                boolean callbackNotNull_1 = listener != null;
                if (callbackNotNull_1) {
                    listener.onForgotPassword();
                }
                break;
            }
        }
    }

    public void setRegisterListener(LoginActionCallback listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        // requestRebind schedules executeBindings rather than running it immediately.
        super.requestRebind();
    }

    public void setResource(Resource resource) {
        this.resource = resource;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        // 21 is the id setVariable maps to setResource.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags = 0L;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LoginActionCallback listener = this.listener;
        Resource resource = this.resource;
        boolean isNotLoading = false;
        Status statusLoading = null;
        boolean isLoading = false;
        // 6 is bits 2 and 4, so loading state is recomputed when the resource changes or after
        // invalidateAll, but not when only the listener changes.
        if ((flags & 6L) != 0) {
            if (resource != null) {
                statusLoading = resource.status;
            }
            // A null resource or a null status counts as not loading; for example, status LOADING
            // gives isNotLoading false and isLoading true, so the content is made inactive and the
            // progress bar active.
            isNotLoading = statusLoading != Status.LOADING;
            isLoading = statusLoading == Status.LOADING;
        }
        // Click handlers need attaching only on a full invalidate, since the dispatch reads the
        // current listener at tap time.
        if ((4L & flags) != 0) {
            this.firstButton.setOnClickListener(this.firstClickListener);
            this.secondButton.setOnClickListener(this.secondClickListener);
        }
        if ((flags & 6L) != 0) {
            // The two views receive opposite values computed from the same status.
            ViewBindingAdapters.setActive(this.contentLayout, isNotLoading);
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
        // Replaces all pending bits with bit 4, which also triggers the loading-view block because
        // 6 includes 4.
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than 7 and 21, telling the caller the variable is not
        // part of this layout.
        boolean variableSet = true;
        if (7 == variableId) {
            setRegisterListener((LoginActionCallback) variable);
        } else if (21 == variableId) {
            setResource((Resource) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
