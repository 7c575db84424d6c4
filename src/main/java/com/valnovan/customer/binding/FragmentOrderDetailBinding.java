/*
 * Binds an order-detail screen made of five included sub-layouts (header, contact, price, credit,
 * trace) inside a scroll view. It passes an Order to all five children and a click handler only to
 * the trace child. The constructor takes the child bindings from slots 2 to 6 and registers each
 * as contained. Setters flag bits and request a rebind. executeBindings pushes the flagged values
 * down, then runs each child's pending bindings in a fixed order. invalidateAll and
 * hasPendingBindings also cover the children, so the whole tree rebinds and reports as one unit.
 */
package com.valnovan.customer.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valnovan.customer.R;

public class FragmentOrderDetailBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The IncludedLayouts size of 7 matches the bindings array. The view at index 1
        // (layoutRoot) includes five layouts, which fill slots 2 to 6 in the listed order.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
                new String[]{"header_order", "partial_order_contact", "partial_order_price", "partial_order_credit", "partial_order_trace"},
                new int[]{2, 3, 4, 5, 6},
                new int[]{R.layout.header_order, R.layout.partial_order_contact, R.layout.partial_order_price,
                        R.layout.partial_order_credit, R.layout.partial_order_trace});
        // No views are looked up by id here, so the id table is null.
        sViewsWithIds = null;
    }

    @NonNull
    public final com.valnovan.customer.binding.PartialOrderContactBinding contactBinding;
    @NonNull
    public final com.valnovan.common.binding.PartialOrderCreditBinding creditBinding;
    @NonNull
    public final com.valnovan.common.binding.HeaderOrderBinding headerBinding;
    @NonNull
    public final com.valnovan.common.binding.PartialOrderPriceBinding priceBinding;
    @NonNull
    public final com.valnovan.customer.binding.PartialOrderTraceBinding traceBinding;
    @NonNull
    public final android.support.v4.widget.NestedScrollView scrollView;
    // variables
    @Nullable
    private com.valnovan.common.ui.util.callback.ViewClickListener mHandler;
    @Nullable
    private com.valnovan.common.data.source.db.entity.Order mOrder;

    // General
    // dirty flags: 0x1 trace, 0x2 contact, 0x4 credit, 0x8 header, 0x10 price,
    // 0x20 handler, 0x40 order, 0x80 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Index 1 in the bindings array, and the parent that holds every included layout.
     */
    private final android.widget.LinearLayout layoutRoot;

    public FragmentOrderDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of local field ids, matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.layoutRoot = (android.widget.LinearLayout) bindings[1];
        this.layoutRoot.setTag(null);
        this.contactBinding = (com.valnovan.customer.binding.PartialOrderContactBinding) bindings[3];
        // Registers the child with this binding as its parent.
        setContainedBinding(this.contactBinding);
        this.creditBinding = (com.valnovan.common.binding.PartialOrderCreditBinding) bindings[5];
        setContainedBinding(this.creditBinding);
        this.headerBinding = (com.valnovan.common.binding.HeaderOrderBinding) bindings[2];
        setContainedBinding(this.headerBinding);
        this.priceBinding = (com.valnovan.common.binding.PartialOrderPriceBinding) bindings[4];
        setContainedBinding(this.priceBinding);
        this.traceBinding = (com.valnovan.customer.binding.PartialOrderTraceBinding) bindings[6];
        setContainedBinding(this.traceBinding);
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // Runs last because invalidateAll calls each child, so all five child fields must already
        // be assigned.
        invalidateAll();
    }

    public static FragmentOrderDetailBinding bind(@NonNull View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root with any other tag, null included, throws instead of being bound.
        if (!"layout/fragment_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderDetailBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x80 passes both the 0xc0 and 0xa0 tests, so order and handler are both pushed
            // to the children on the next pass.
            mDirtyFlags = 0x80L;
        }
        // The children are invalidated as well so that their own views refresh when this binding
        // next executes them.
        headerBinding.invalidateAll();
        contactBinding.invalidateAll();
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
        // Returns true as soon as this binding or any child has work pending. Children are checked
        // in a fixed order and the first pending one ends the check.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (contactBinding.hasPendingBindings()) {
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
        // Id 7 selects the handler and 17 the order; any other id returns false without changing
        // state.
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
            // Bit 0x20 falls within the 0xa0 mask, so only the trace child receives the new
            // handler.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setOrder(@Nullable com.valnovan.common.data.source.db.entity.Order Order) {
        this.mOrder = Order;
        synchronized (this) {
            // Bit 0x40 falls within the 0xc0 mask, so all five children receive the new order.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local field id to a child: 0 trace, 1 contact, 2 credit, 3 header, 4 price. An
        // unknown id returns false.
        switch (localFieldId) {
            case 0: {
                return onChangeTrace((com.valnovan.customer.binding.PartialOrderTraceBinding) object, fieldId);
            }
            case 1: {
                return onChangeContact((com.valnovan.customer.binding.PartialOrderContactBinding) object, fieldId);
            }
            case 2: {
                return onChangeCredit((com.valnovan.common.binding.PartialOrderCreditBinding) object, fieldId);
            }
            case 3: {
                return onChangeHeader((com.valnovan.common.binding.HeaderOrderBinding) object, fieldId);
            }
            case 4: {
                return onChangePrice((com.valnovan.common.binding.PartialOrderPriceBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeHeader(com.valnovan.common.binding.HeaderOrderBinding object, int fieldId) {
        // Only fieldId 0 counts. Bit 0x8 is never tested in executeBindings but keeps
        // hasPendingBindings true until the next pass clears it.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCredit(com.valnovan.common.binding.PartialOrderCreditBinding object, int fieldId) {
        // Same pattern as the header: fieldId 0 sets bit 0x4, and any other field id reports no
        // change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePrice(com.valnovan.common.binding.PartialOrderPriceBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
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

    private boolean onChangeContact(com.valnovan.customer.binding.PartialOrderContactBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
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

        // The 0xc0 mask matches an order change (0x40) or a full rebind (0x80). A null order is
        // passed to every child as is.
        if ((dirtyFlags & 0xc0L) != 0) {

            contactBinding.setOrder(Order);
            creditBinding.setOrder(Order);
            headerBinding.setOrder(Order);
            priceBinding.setOrder(Order);
            traceBinding.setOrder(Order);
        }
        // The 0xa0 mask matches a handler change (0x20) or a full rebind. The other four children
        // never receive the handler.
        if ((dirtyFlags & 0xa0L) != 0) {

            traceBinding.setClickListener(Handler);
        }
        // These calls run on every pass, whatever the bits, executing each child's pending
        // bindings in the order header, contact, price, credit, trace.
        executeBindingsOn(headerBinding);
        executeBindingsOn(contactBinding);
        executeBindingsOn(priceBinding);
        executeBindingsOn(creditBinding);
        executeBindingsOn(traceBinding);
    }
}
