/*
 * Binds an insurance screen with a primary and a secondary button to a click handler; there is no
 * data object. The constructor maps seven views, creates callbacks with source ids 2 and 1, and
 * calls invalidateAll. The full-rebind pass then attaches id 2 to btnPrimary and id 1 to
 * btnSecondary. Every click is forwarded to the handler that is current at click time.
 */
package com.valnovan.customer.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valnovan.customer.R;

public class FragmentOrderInsuranceBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 3 to 6 are found by id. Slots 0 to 2 (the root and both buttons) are read by the
        // constructor as tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.tv_message, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.ll_nav, 6);
    }

    @NonNull
    public final android.widget.Button btnPrimary;
    @NonNull
    public final android.widget.Button btnSecondary;
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    public final android.widget.LinearLayout llNav;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    // views
    @NonNull
    public final android.widget.TextView tvMessage;
    @NonNull
    private final android.support.constraint.ConstraintLayout layoutRoot;
    // variables
    @Nullable
    private com.valnovan.common.ui.util.callback.ViewClickListener mHandler;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mClickListener2;
    @Nullable
    private final android.view.View.OnClickListener mClickListener1;

    // General
    // dirty flags: 0x1 handler, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public FragmentOrderInsuranceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 7 slots, indexes 0 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivImage = (android.widget.ImageView) bindings[5];
        this.llNav = (android.widget.LinearLayout) bindings[6];
        this.layoutRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.btnPrimary = (android.widget.Button) bindings[2];
        this.btnPrimary.setTag(null);
        this.btnSecondary = (android.widget.Button) bindings[1];
        this.btnSecondary.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.tvMessage = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // listeners
        mClickListener2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mClickListener1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public static FragmentOrderInsuranceBinding bind(@NonNull View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_order_insurance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderInsuranceBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 0x2 is the only bit executeBindings tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 7 is accepted. An order id like the one other screens use returns false here.
        if (7 == variableId) {
            setHandler((com.valnovan.common.ui.util.callback.ViewClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable com.valnovan.common.ui.util.callback.ViewClickListener Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // Bit 0x1 is never tested in executeBindings, but the callbacks read mHandler when
            // clicked, so the new handler applies at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valnovan.common.ui.util.callback.ViewClickListener Handler = mHandler;
        // The listeners are installed only on a full rebind, so a handler change alone leaves the
        // buttons untouched.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnPrimary.setOnClickListener(mClickListener2);
            this.btnSecondary.setOnClickListener(mClickListener1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both source ids forward to the same onViewClick, so the handler must distinguish the
        // buttons by the view passed in.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                com.valnovan.common.ui.util.callback.ViewClickListener Handler = mHandler;
                // handler != null
                boolean HandlerJavaLangObjectNull = false;

                // Without a handler, the click is dropped.
                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {

                    Handler.onViewClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler
                com.valnovan.common.ui.util.callback.ViewClickListener Handler = mHandler;
                // handler != null
                boolean HandlerJavaLangObjectNull = false;

                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {

                    Handler.onViewClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
