/*
 * Binds the login layout's views and routes clicks on its three clickable views to an
 * AccountActionCallback. The constructor maps the view tree into fields, creates one
 * OnClickListener per source id, and calls invalidateAll, which marks the views for binding.
 * executeBindings later attaches the click listeners. Setting the login listener through
 * setLoginListener or setVariable only replaces the callback that the click dispatch reads at tap
 * time.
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnovan.common.ui.account.start.AccountActionCallback;
import com.valnovan.common.ui.util.callback.RetryListener;
import com.valnovan.customer.R;

public class FragmentLoginBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdToIndex;

    static {
        // Maps view ids to their slots in the array returned by mapBindings; slots 0 to 3 (root
        // layout, two buttons, link text) are absent from this map.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.login_progress, 4);
        viewIdToIndex.put(R.id.login_form, 5);
        viewIdToIndex.put(R.id.rl_login_form, 6);
        viewIdToIndex.put(R.id.iv_user, 7);
        viewIdToIndex.put(R.id.layout_phone, 8);
        viewIdToIndex.put(R.id.phone, 9);
        viewIdToIndex.put(R.id.layout_password, 10);
        viewIdToIndex.put(R.id.password, 11);
    }

    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces it with 4; bit 1
     * marks a new login listener.
     */
    private long dirtyFlags = -1L;
    public final ImageView userIcon;
    public final TextInputLayout passwordLayout;
    public final TextInputLayout phoneLayout;
    public final NestedScrollView loginForm;
    public final ProgressBar loginProgress;
    private final RelativeLayout rootLayout;
    private final TextView linkText;
    public final TextInputEditText passwordInput;
    public final AutoCompleteTextView phoneInput;
    public final RelativeLayout loginFormLayout;
    public final Button firstButton;
    public final Button secondButton;
    private AccountActionCallback listener;
    private RetryListener utilHelper;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener thirdClickListener;

    public FragmentLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 12 is the slot count, one more than the highest index, 11, in the id map.
        Object[] bindings = mapBindings(
                bindingComponent,
                root,
                12,
                includes,
                viewIdToIndex
        );
        this.userIcon = (ImageView) bindings[7];
        this.passwordLayout = (TextInputLayout) bindings[10];
        this.phoneLayout = (TextInputLayout) bindings[8];
        this.loginForm = (NestedScrollView) bindings[5];
        this.loginProgress = (ProgressBar) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.linkText = (TextView) bindings[3];
        this.linkText.setTag(null);
        this.passwordInput = (TextInputEditText) bindings[11];
        this.phoneInput = (AutoCompleteTextView) bindings[9];
        this.loginFormLayout = (RelativeLayout) bindings[6];
        this.firstButton = (Button) bindings[1];
        this.firstButton.setTag(null);
        this.secondButton = (Button) bindings[2];
        this.secondButton.setTag(null);
        setRootTag(root);
        // The second argument is the source id passed back to _internalCallbackOnClick: 1 login, 2
        // register, 3 forgot password.
        this.secondClickListener = new OnClickListener(this, 2);
        this.firstClickListener = new OnClickListener(this, 1);
        this.thirdClickListener = new OnClickListener(this, 3);
        invalidateAll();
    }

    public static FragmentLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's marker, so a binding is not built over
        // another layout's tree.
        if (!"layout/fragment_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLoginBinding(bindingComponent, view);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the listener field at tap time, so a listener set after binding takes effect
        // without reattaching click handlers; a null listener makes taps no-ops.
        switch (sourceId) {
            case 1: {
                AccountActionCallback listener = this.listener;
                boolean callbackNotNull_1 = listener != null;
                if (callbackNotNull_1) {
                    listener.onLogin();
                }
                break;
            }
            case 2: {
                AccountActionCallback listener = this.listener;
                boolean callbackNotNull_2 = listener != null;
                if (callbackNotNull_2) {
                    listener.onRegister();
                }
                break;
            }
            case 3: {
                AccountActionCallback listener = this.listener;
                boolean callbackNotNull_3 = listener != null;
                if (callbackNotNull_3) {
                    listener.onForgotPassword();
                }
                break;
            }
        }
    }

    public void setLoginListener(AccountActionCallback listener) {
        this.listener = listener;
        synchronized (this) {
            // Set under the lock because executeBindings reads and clears dirtyFlags under the
            // same lock.
            dirtyFlags |= 1L;
        }
        // 7 is the variable id that setVariable maps to this setter.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setUtilHelper(RetryListener utilHelper) {
        // Only stores the helper; nothing in executeBindings reads it, so no bit is set and no
        // rebind is requested.
        this.utilHelper = utilHelper;
    }

    @Override
    protected void executeBindings() {
        long flags = 0L;
        // Flags are copied and cleared together, so a setter running during binding leaves its bit
        // for the next pass instead of losing it.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AccountActionCallback listener = this.listener;
        // Listeners are attached only when bit 4 is set, which invalidateAll does; a bit-1 change
        // alone does nothing here.
        if ((flags & 4L) != 0L) {
            this.linkText.setOnClickListener(this.thirdClickListener);
            this.firstButton.setOnClickListener(this.firstClickListener);
            this.secondButton.setOnClickListener(this.secondClickListener);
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
            // Replaces rather than ORs, so after this only bit 4 is pending.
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
        boolean variableSet = true;
        if (7 == variableId) {
            setLoginListener((AccountActionCallback) variable);
        } else if (22 == variableId) {
            setUtilHelper((RetryListener) variable);
        } else {
            // Unknown ids return false so the caller knows this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }
}
