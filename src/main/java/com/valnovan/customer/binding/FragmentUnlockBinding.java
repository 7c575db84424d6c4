/*
 * Binds the unlock screen: it looks up the submit button, the two text inputs and their wrapping
 * layouts, and forwards clicks on the submit button to whichever ViewClickListener was last set. A
 * click goes from the button through the one OnClickListener made in the constructor into
 * _internalCallbackOnClick, which reads mListener at the moment of the click. The dirtyFlags
 * field, locked on this, records pending work. setListener and invalidateAll set bits in it and
 * request a rebind, and executeBindings consumes them.
 */
package com.valnovan.customer.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.valnovan.common.ui.util.callback.ViewClickListener;
import com.valnovan.customer.R;

public class FragmentUnlockBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    public final Button submitButton;
    @Nullable
    private final View.OnClickListener clickListener;
    @NonNull
    public final EditText qrEdit;
    @NonNull
    public final EditText secretEdit;
    @NonNull
    public final TextInputLayout qrLayout;
    @NonNull
    public final TextInputLayout secretLayout;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        viewIds = new SparseIntArray();
        // These ids fill indices 2 to 5 of the six-slot bindings array. Indices 0 and 1, the root
        // and the button, are filled without this table.
        viewIds.put(R.id.layout_qr, 2);
        viewIds.put(R.id.et_qr, 3);
        viewIds.put(R.id.layout_secret, 4);
        viewIds.put(R.id.et_secret, 5);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll call then replaces it with 0x2,
     * the bit that makes executeBindings attach the click listener.
     */
    private long dirtyFlags = -1;

    public FragmentUnlockBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIds);
        this.submitButton = (Button) bindings[1];
        this.submitButton.setTag(null);
        this.qrEdit = (EditText) bindings[3];
        this.secretEdit = (EditText) bindings[5];
        this.qrLayout = (TextInputLayout) bindings[2];
        this.secretLayout = (TextInputLayout) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // listeners
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @NonNull
    public static FragmentUnlockBinding bind(@NonNull View view,
                                             @Nullable DataBindingComponent bindingComponent) {
        // A view carrying any other tag, or no tag at all, fails here instead of being bound as
        // the wrong layout.
        if (!"layout/fragment_unlock_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUnlockBinding(bindingComponent, view);
    }


    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The field is read at click time, so a listener set later works without touching the
        // button. While it is null, clicks do nothing.
        final ViewClickListener listener = mListener;
        final boolean listenerJavaLangObjectNull = (listener) != (null);

        if (listenerJavaLangObjectNull) {

            listener.onViewClick(callbackArg_0);
        }
    }

    public void setListener(@Nullable com.valnovan.common.ui.util.callback.ViewClickListener mListener) {
        this.mListener = mListener;
        synchronized (this) {
            // Bit 0x1 marks only the listener. executeBindings does not act on it, because the
            // button's listener already reads mListener on each click.
            dirtyFlags |= 0x1L;
        }
        // 7 is the generated id of the "listener" variable
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change arriving during this
            // pass sets fresh bits and schedules another pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.valnovan.common.ui.util.callback.ViewClickListener listener = mListener;
        // Only a full invalidation (0x2) attaches the click listener, so this happens after
        // construction or after a later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.submitButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean __isSet = false;
        // Only variable id 7 is accepted. Any other id returns false so the caller can tell this
        // layout has no such variable, and a value of the wrong type fails in the cast.
        if (7 == variableId) {
            setListener((ViewClickListener) variable);
            __isSet = true;
        }
        return __isSet;
    }

    @Nullable
    private com.valnovan.common.ui.util.callback.ViewClickListener mListener;
}
