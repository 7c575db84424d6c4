/*
 * Shows the receiver and shipping contact lines of an order, and hides the whole block while the
 * order's status is 0. setOrder stores the order, sets bit 1 and requests a rebind, while
 * invalidateAll sets bit 2. executeBindings snapshots and clears the bits, formats both lines
 * through string resources, and sets the root's visibility. The divider is looked up by id only
 * and is never written.
 */
package com.valnovan.customer.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnovan.common.data.source.db.entity.Order;
import com.valnovan.common.util.binding.ViewBindingAdapters;
import com.valnovan.customer.R;

public class PartialOrderContactBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivDivider;
    private long mDirtyFlags;
    private Order mOrder;
    private final ConstraintLayout rootLayout;
    public final TextView tvReceiver;
    public final TextView tvShippingManager;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the divider is found by id, in slot 3; the root and both text views are expression
        // views in slots 0 to 2.
        sViewsWithIds.put(R.id.divider, 3);
    }

    public PartialOrderContactBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivDivider = (ImageView) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvReceiver = (TextView) bindings[1];
        this.tvReceiver.setTag(null);
        this.tvShippingManager = (TextView) bindings[2];
        this.tvShippingManager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static PartialOrderContactBinding bind(View view, DataBindingComponent component) {
        if ("layout/partial_order_contact_0".equals(view.getTag())) {
            return new PartialOrderContactBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 17 matches setOrder's notification, and any other id returns false.
        if (17 == variableId) {
            setOrder((Order) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOrder(Order Order) {
        this.mOrder = Order;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        boolean visible = false;
        int status = 0;
        String receiver = null;
        String phone = null;
        String shippingManager = null;
        String shippingPhone = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Order order = this.mOrder;
        // Mask 3 matches a new order (bit 1) or an invalidate-all (bit 2).
        if ((dirtyFlags & 3) != 0) {
            if (order != null) {
                // A null order leaves the names and phones null and the status 0.
                receiver = order.receiverrName;
                phone = order.receiverPhone;
                shippingPhone = order.shippingPhone;
                status = order.status;
                shippingManager = order.shippingName;
            }
            // order_receiver takes the receiver name and then the phone, and
            // order_shipping_manager below takes the shipping name and then its phone.
            receiver = this.tvReceiver.getResources().getString(R.string.order_receiver, receiver, phone);
            // Status 0, which includes the null-order case, leaves visible false.
            if (status != 0) {
                visible = true;
            }
            shippingManager = this.tvShippingManager.getResources().getString(R.string.order_shipping_manager, shippingManager, shippingPhone);
        }
        if ((dirtyFlags & 3) != 0) {
            // Visibility is applied to rootLayout, so both contact lines and the divider are
            // hidden together.
            ViewBindingAdapters.setVisible(this.rootLayout, visible);
            TextViewBindingAdapter.setText(this.tvReceiver, receiver);
            TextViewBindingAdapter.setText(this.tvShippingManager, shippingManager);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
