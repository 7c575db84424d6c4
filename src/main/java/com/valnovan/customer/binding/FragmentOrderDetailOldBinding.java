/*
 * Binds an older order-detail screen with a collapsing app bar and four included sub-layouts
 * (header, price, credit, trace). It pushes an Order to all four and a click handler only to the
 * trace child. Views and child bindings come from a 10-slot array. Setters flag dirty bits and
 * request a rebind. executeBindings forwards the flagged values, then executes each child.
 * invalidateAll and hasPendingBindings also reach the four children, so the screen rebinds and
 * reports as one unit.
 */
package com.valnovan.customer.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valnovan.customer.R;

public class FragmentOrderDetailOldBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The size of 10 matches the bindings array. The four layouts included inside the view at
        // index 1 fill slots 2 to 5 in the listed order.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
                new String[]{"header_order", "partial_order_price", "partial_order_credit", "partial_order_trace"},
                new int[]{2, 3, 4, 5},
                new int[]{R.layout.header_order, R.layout.partial_order_price, R.layout.partial_order_credit,
                        R.layout.partial_order_trace});
        // The app bar, toolbar layout, toolbar and scroll view are found by id and fill slots 6 to
        // 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.toolbar_layout, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
    }

    @NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final com.valnovan.common.binding.PartialOrderCreditBinding creditBinding;
    @NonNull
    public final com.valnovan.common.binding.HeaderOrderBinding headerBinding;
    @NonNull
    public final android.support.v4.widget.NestedScrollView scrollView;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final com.valnovan.common.binding.PartialOrderPriceBinding priceBinding;
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout toolbarLayout;
    @NonNull
    public final com.valnovan.customer.binding.PartialOrderTraceBinding traceBinding;
    // variables
    @Nullable
    private com.valnovan.common.ui.util.callback.ViewClickListener mHandler;
    @Nullable
    private com.valnovan.common.data.source.db.entity.Order mOrder;

    // General
    // dirty flags: 0x1 trace, 0x2 credit, 0x4 header, 0x8 price,
    // 0x10 handler, 0x20 order, 0x40 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    private final android.widget.LinearLayout layoutRoot;

    public FragmentOrderDetailOldBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 local field ids match cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[6];
        // Slot 0 is the root view, and slot 1 is the layout that holds the included children.
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[1];
        this.layoutRoot.setTag(null);
        this.creditBinding = (com.valnovan.common.binding.PartialOrderCreditBinding) bindings[4];
        setContainedBinding(this.creditBinding);
        this.headerBinding = (com.valnovan.common.binding.HeaderOrderBinding) bindings[2];
        setContainedBinding(this.headerBinding);
        this.priceBinding = (com.valnovan.common.binding.PartialOrderPriceBinding) bindings[3];
        setContainedBinding(this.priceBinding);
        this.traceBinding = (com.valnovan.customer.binding.PartialOrderTraceBinding) bindings[5];
        setContainedBinding(this.traceBinding);
        // Views found by id keep their tags; only the views located by tag in slots 0 and 1 are
        // cleared.
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[9];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[8];
        this.toolbarLayout = (android.support.design.widget.CollapsingToolbarLayout) bindings[7];
        setRootTag(root);
        // Called after all four children are assigned, because invalidateAll calls into each of
        // them.
        invalidateAll();
    }

    public static FragmentOrderDetailOldBinding bind(@NonNull View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root with any other tag, null included, throws.
        if (!"layout/fragment_order_detail_old_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderDetailOldBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x40 passes both the 0x60 and 0x50 tests, so the next pass pushes order and
            // handler to the children.
            mDirtyFlags = 0x40L;
        }
        headerBinding.invalidateAll();
        priceBinding.invalidateAll();
        creditBinding.invalidateAll();
        traceBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true as soon as this binding or any of the four children has pending work.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (priceBinding.hasPendingBindings()) {
            return true;
        }
        if (creditBinding.hasPendingBindings()) {
            return true;
        }
        if (traceBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 7 selects the handler and 17 the order; other ids return false.
        if (7 == variableId) {
            setHandler((com.valnovan.common.ui.util.callback.ViewClickListener) variable);
        } else if (17 == variableId) {
            setOrder((com.valnovan.common.data.source.db.entity.Order) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable com.valnovan.common.ui.util.callback.ViewClickListener Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // Bit 0x10 is inside the 0x50 mask, so the next pass hands the handler to the trace
            // child.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setOrder(@Nullable com.valnovan.common.data.source.db.entity.Order Order) {
        this.mOrder = Order;
        synchronized (this) {
            // Bit 0x20 is inside the 0x60 mask, so the next pass hands the order to all four
            // children.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids differ from the newer detail screen: 0 trace, 1 credit, 2 header, 3
        // price.
        switch (localFieldId) {
            case 0: {
                return onChangeTrace((com.valnovan.customer.binding.PartialOrderTraceBinding) object, fieldId);
            }
            case 1: {
                return onChangeCredit((com.valnovan.common.binding.PartialOrderCreditBinding) object, fieldId);
            }
            case 2: {
                return onChangeHeader((com.valnovan.common.binding.HeaderOrderBinding) object, fieldId);
            }
            case 3: {
                return onChangePrice((com.valnovan.common.binding.PartialOrderPriceBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeHeader(com.valnovan.common.binding.HeaderOrderBinding object, int fieldId) {
        // Only fieldId 0 sets a bit. Bit 0x4 is not tested in executeBindings but keeps
        // hasPendingBindings true until the next pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCredit(com.valnovan.common.binding.PartialOrderCreditBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePrice(com.valnovan.common.binding.PartialOrderPriceBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTrace(com.valnovan.customer.binding.PartialOrderTraceBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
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
        com.valnovan.common.data.source.db.entity.Order Order = mOrder;

        // The 0x60 mask matches an order change (0x20) or a full rebind (0x40). A null order is
        // forwarded unchanged.
        if ((dirtyFlags & 0x60L) != 0) {

            creditBinding.setOrder(Order);
            headerBinding.setOrder(Order);
            priceBinding.setOrder(Order);
            traceBinding.setOrder(Order);
        }
        // The 0x50 mask matches a handler change (0x10) or a full rebind; only the trace child
        // takes the handler.
        if ((dirtyFlags & 0x50L) != 0) {

            traceBinding.setClickListener(Handler);
        }
        // These calls run on every pass and execute the children in the order header, price,
        // credit, trace.
        executeBindingsOn(headerBinding);
        executeBindingsOn(priceBinding);
        executeBindingsOn(creditBinding);
        executeBindingsOn(traceBinding);
    }
}
