/*
 * Binds a layout whose root includes the order header and holds the text view tvEmpty and a list.
 * The order is forwarded to the header child and the price flag drives tvEmpty's visibility, each
 * through its own dirty bit plus a shared full-rebind bit; the header child is executed at the end
 * of every pass.
 */
package com.valnovan.customer.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valnovan.customer.R;

/**
 * Binds the price list layout: the order goes to the included header, and priceVisible shows the
 * "no quote" hint.
 */
public class FragmentOrderPriceBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 is the root, 1 the included header, 2 the hint and 3 the list, by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        // The header include sits directly under the root, slot 0, and gets slot 1.
        sIncludes.setIncludes(0,
                new String[]{"header_order"},
                new int[]{1},
                new int[]{R.layout.header_order});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    @NonNull
    public final com.valnovan.common.binding.HeaderOrderBinding headerBinding;
    @NonNull
    public final android.widget.TextView tvEmpty;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    // variables
    @Nullable
    private com.valnovan.common.data.source.db.entity.Order mOrder;
    /**
     * False until set; the first full pass passes false to setVisible.
     */
    private boolean mPriceVisible;

    // dirty flags: 0x1 order, 0x2 priceVisible, 0x4 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentOrderPriceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        // A child binding, not a view, because mapBindings built it from the include table.
        this.headerBinding = (com.valnovan.common.binding.HeaderOrderBinding) bindings[1];
        setContainedBinding(this.headerBinding);
        this.tvEmpty = (android.widget.TextView) bindings[2];
        this.tvEmpty.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        setRootTag(root);
        // Called after headerBinding is assigned, since it invalidates that child.
        invalidateAll();
    }

    public static FragmentOrderPriceBinding bind(@NonNull View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_order_price_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderPriceBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit and is part of both masks in executeBindings.
            mDirtyFlags = 0x4L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports work left in the header child, so one check covers the whole tree.
        return headerBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the order has a variable id; any other id returns false.
        if (17 == variableId) {
            setOrder((com.valnovan.common.data.source.db.entity.Order) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOrder(@Nullable com.valnovan.common.data.source.db.entity.Order Order) {
        this.mOrder = Order;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * True when the order has no logistics quote; the hint then shows above the empty list.
     */
    public void setPriceVisible(boolean PriceVisible) {
        // Not reachable through setVariable and sends no property change notification; only a
        // direct call sets it, marking bit 0x2 and scheduling a rebind.
        this.mPriceVisible = PriceVisible;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valnovan.common.data.source.db.entity.Order Order = mOrder;
        boolean PriceVisible = mPriceVisible;

        // Example: after only setPriceVisible(true) the flags are 0x2, so 0x2 & 0x5 is 0 and the
        // header keeps its order, while 0x2 & 0x6 updates tvEmpty.
        if ((dirtyFlags & 0x5L) != 0) {
            headerBinding.setOrder(Order);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.valnovan.common.util.binding.ViewBindingAdapters.setVisible(this.tvEmpty, PriceVisible);
        }
        // Executes the header now so the order it was just given reaches its views in this pass.
        executeBindingsOn(headerBinding);
    }
}
