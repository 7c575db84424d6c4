/*
 * Binds an order-commit form to an Order and a click handler. The constructor pulls views out of a
 * 16-slot array, creates two click callbacks and calls invalidateAll, which marks a full rebind
 * and schedules executeBindings. setHandler and setOrder store their value, set a dirty bit and
 * request a rebind. executeBindings copies and clears the bits under the lock, then updates only
 * the groups of views whose inputs are flagged. Clicks on the help and submit buttons come back
 * through _internalCallbackOnClick, which forwards them to whatever handler is set when the click
 * happens.
 */
package com.valnovan.customer.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valnovan.customer.R;

public class FragmentOrderCommitBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by id go into slots 6 to 15 of the bindings array. The constructor reads
        // slots 0 to 5 for the views that carry expressions or listeners.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_carPrice, 6);
        sViewsWithIds.put(R.id.layout_loan, 7);
        sViewsWithIds.put(R.id.et_loan, 8);
        sViewsWithIds.put(R.id.layout_earnest, 9);
        sViewsWithIds.put(R.id.et_earnest, 10);
        sViewsWithIds.put(R.id.tv_prepay, 11);
        sViewsWithIds.put(R.id.tv_receiver, 12);
        sViewsWithIds.put(R.id.layout_receiver, 13);
        sViewsWithIds.put(R.id.et_receiver_name, 14);
        sViewsWithIds.put(R.id.et_receiver_phone, 15);
    }

    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final android.support.constraint.ConstraintLayout layoutContent;
    // views
    @NonNull
    public final android.support.design.widget.TextInputEditText etCarPrice;
    @NonNull
    public final android.support.design.widget.TextInputEditText etEarnest;
    @NonNull
    public final android.support.design.widget.TextInputEditText etLoan;
    @NonNull
    public final android.widget.EditText etReceiverName;
    @NonNull
    public final android.widget.EditText etReceiverPhone;
    @NonNull
    public final android.widget.ImageButton btnHelp;
    @NonNull
    public final android.support.design.widget.TextInputLayout layoutCarPrice;
    @NonNull
    public final android.support.design.widget.TextInputLayout layoutEarnest;
    @NonNull
    public final android.support.design.widget.TextInputLayout layoutLoan;
    @NonNull
    public final android.widget.LinearLayout layoutReceiver;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.TextView tvCredit;
    @NonNull
    public final android.widget.TextView tvPrepay;
    @NonNull
    public final android.widget.TextView tvReceiver;
    // variables
    @Nullable
    private com.valnovan.common.ui.util.callback.ViewClickListener mHandler;
    @Nullable
    private com.valnovan.common.data.source.db.entity.Order mOrder;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mClickListenerHelp;
    @Nullable
    private final android.view.View.OnClickListener mClickListenerSubmit;

    // General
    // dirty flags: 0x1 handler, 0x2 order, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public FragmentOrderCommitBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array size is 16, so indexes 0 through 15 are valid and every cast below reads one
        // of them.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btnSubmit = (android.widget.Button) bindings[5];
        // The tag is cleared only on views that mapBindings located by tag (slots 0 to 5). Views
        // found by id keep their tags.
        this.btnSubmit.setTag(null);
        this.layoutContent = (android.support.constraint.ConstraintLayout) bindings[2];
        this.layoutContent.setTag(null);
        this.etCarPrice = (android.support.design.widget.TextInputEditText) bindings[3];
        this.etCarPrice.setTag(null);
        this.etEarnest = (android.support.design.widget.TextInputEditText) bindings[10];
        this.etLoan = (android.support.design.widget.TextInputEditText) bindings[8];
        this.etReceiverName = (android.widget.EditText) bindings[14];
        this.etReceiverPhone = (android.widget.EditText) bindings[15];
        this.btnHelp = (android.widget.ImageButton) bindings[4];
        this.btnHelp.setTag(null);
        this.layoutCarPrice = (android.support.design.widget.TextInputLayout) bindings[6];
        this.layoutEarnest = (android.support.design.widget.TextInputLayout) bindings[9];
        this.layoutLoan = (android.support.design.widget.TextInputLayout) bindings[7];
        this.layoutReceiver = (android.widget.LinearLayout) bindings[13];
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.tvCredit = (android.widget.TextView) bindings[1];
        this.tvCredit.setTag(null);
        this.tvPrepay = (android.widget.TextView) bindings[11];
        this.tvReceiver = (android.widget.TextView) bindings[12];
        // Stores this binding on the root so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mClickListenerHelp = new android.databinding.generated.callback.OnClickListener(this, 1);
        mClickListenerSubmit = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    public static FragmentOrderCommitBinding bind(@NonNull View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout's tag is accepted. Any other tag, including
        // null, throws before a binding is built.
        if (!"layout/fragment_order_commit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderCommitBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit is set, so it becomes false only after executeBindings
        // has cleared them.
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
            // Assigns the flags rather than OR-ing them. Bit 0x4 passes both the 0x4 and 0x6
            // tests, so every view group is rebound on the next pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 7 routes to the handler and 17 to the order. Any other id leaves both untouched and
        // returns false. A value of the wrong type throws ClassCastException from the cast.
        if (7 == variableId) {
            setHandler((com.valnovan.common.ui.util.callback.ViewClickListener) variable);
        }
        else if (17 == variableId) {
            setOrder((com.valnovan.common.data.source.db.entity.Order) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable com.valnovan.common.ui.util.callback.ViewClickListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No test in executeBindings checks bit 0x1. A new handler still takes effect, because
            // each click callback reads mHandler at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setOrder(@Nullable com.valnovan.common.data.source.db.entity.Order Order) {
        this.mOrder = Order;
        synchronized(this) {
            // Bit 0x2 falls within the 0x6 mask, so the next pass refreshes the price text and the
            // credit visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during the
            // pass sets bits for the following pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valnovan.common.ui.util.callback.ViewClickListener Handler = mHandler;
        int OrderTotalCarPrice = 0;
        String etCarPriceJavaLangObjectNullCarPrice = null;
        boolean Ordercredit = false;
        com.valnovan.common.data.source.db.entity.Order Order = mOrder;

        // The 0x6 mask matches an order change (0x2) or a full rebind (0x4). With a null order,
        // the price stays 0 and credit stays false, so the text becomes "0" and setVisible
        // receives false.
        if ((dirtyFlags & 0x6L) != 0) {

                if (Order != null) {
                    // read order.totalCarPrice
                    OrderTotalCarPrice = Order.totalCarPrice;
                    // read order.credit
                    Ordercredit = Order.credit;
                }
            // Concatenating with an empty string turns the int into decimal text; for example,
            // totalCarPrice 150000 yields "150000".
            etCarPriceJavaLangObjectNullCarPrice = ("") + (OrderTotalCarPrice);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listeners are fixed objects created in the constructor, so they are installed
            // only on a full rebind.
            this.btnSubmit.setOnClickListener(mClickListenerSubmit);
            this.btnHelp.setOnClickListener(mClickListenerHelp);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // layoutContent and tvCredit both follow order.credit, so they are always shown or
            // hidden together.
            com.valnovan.common.util.binding.ViewBindingAdapters.setVisible(this.layoutContent, Ordercredit);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etCarPrice, etCarPriceJavaLangObjectNullCarPrice);
            com.valnovan.common.util.binding.ViewBindingAdapters.setVisible(this.tvCredit, Ordercredit);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases forward the clicked view to the same onViewClick, so the handler must tell
        // help from submit by the view argument.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                com.valnovan.common.ui.util.callback.ViewClickListener Handler = mHandler;
                // handler != null
                boolean HandlerJavaLangObjectNull = false;

                // With no handler set, the click is silently dropped.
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
