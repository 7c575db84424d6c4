/*
 * Binds one order to an item row: a status icon, a carrier line, a fee line, and an included order
 * header that receives the same order. setOrder stores the order, sets dirty bit 2 and requests a
 * rebind. The header reports its own changes as bit 1, and invalidateAll sets bit 4.
 * executeBindings takes and clears the bits under the lock, derives the texts and visibility,
 * hands the order to the header, and then runs the header's pending bindings.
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

import com.valnovan.common.binding.HeaderOrderBinding;
import com.valnovan.common.data.source.db.entity.Order;
import com.valnovan.common.util.binding.ViewBindingAdapters;
import com.valnovan.customer.R;

public class ItemOrderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final HeaderOrderBinding headerOrder;
    public final ImageView ivStatus;
    public final ImageView ivThumbnail;
    private long mDirtyFlags;
    private Order mOrder;
    private final ConstraintLayout rootLayout;
    public final TextView tvCarrier;
    public final TextView tvTotalFee;

    static {
        // There are six binding slots, and the root in slot 0 holds one include, header_order,
        // which lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"header_order"}, new int[]{4}, new int[]{R.layout.header_order});
        sViewsWithIds = new SparseIntArray();
        // iv_thumbnail has no expression, so it is looked up by id into slot 5 and its tag is left
        // untouched.
        sViewsWithIds.put(R.id.iv_thumbnail, 5);
    }

    public ItemOrderBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observed local field, which onFieldChange sees as
        // localFieldId 0 for the header.
        super(bindingComponent, root, 1);
        // This is only a transient value, because invalidateAll at the end of the constructor
        // replaces it with 4.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivStatus = (ImageView) bindings[1];
        this.ivStatus.setTag(null);
        this.headerOrder = (HeaderOrderBinding) bindings[4];
        setContainedBinding(this.headerOrder);
        this.ivThumbnail = (ImageView) bindings[5];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCarrier = (TextView) bindings[3];
        this.tvCarrier.setTag(null);
        this.tvTotalFee = (TextView) bindings[2];
        this.tvTotalFee.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemOrderBinding bind(View view, DataBindingComponent component) {
        // Only a root tagged with this layout name is accepted; any other tag, including null,
        // throws.
        if ("layout/item_order_0".equals(view.getTag())) {
            return new ItemOrderBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Only field id 0 from the header counts: it sets bit 1 and returns true, and any other id is
     * ignored.
     */
    private boolean onChangeHeader(HeaderOrderBinding headerOrderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeader((HeaderOrderBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 17 is the same id that setOrder announces through notifyPropertyChanged, and any other
        // id returns false.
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
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public Order getOrder() {
        return this.mOrder;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String totalFeeText = null;
        String carrierInfo = null;
        String feeInfo = null;
        int status = 0;
        boolean visible = false;
        int totalFee = 0;
        synchronized (this) {
            // The bits are read and cleared together under the lock, so a concurrent setOrder
            // either lands in this snapshot or leaves a bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Order order = this.mOrder;
        // Mask 6 covers bit 2 (new order) and bit 4 (invalidate all), so bit 1 alone leaves the
        // row's own views as they are.
        if ((dirtyFlags & 6) != 0) {
            if (order != null) {
                feeInfo = order.logisticsCompany;
                status = order.status;
                totalFee = order.totalFee;
            }
            carrierInfo = feeInfo + "承运";
            // Status 0 hides the icon, carrier and fee, and a null order falls into this case; any
            // other status shows them.
            if (status != 0) {
                visible = true;
            } else {
                visible = false;
            }
            feeInfo = "运费：" + totalFee;
            // For example, a totalFee of 120 gives 运费：120元, and a null company above gives null承运.
            totalFeeText = feeInfo + "元";
        }
        if ((dirtyFlags & 6) != 0) {
            ViewBindingAdapters.setVisible(this.ivStatus, visible);
            this.headerOrder.setOrder(order);
            TextViewBindingAdapter.setText(this.tvCarrier, carrierInfo);
            ViewBindingAdapters.setVisible(this.tvCarrier, visible);
            TextViewBindingAdapter.setText(this.tvTotalFee, totalFeeText);
            ViewBindingAdapters.setVisible(this.tvTotalFee, visible);
        }
        // This runs on every pass, so the header binds its own pending work, including the order
        // just handed to it, in the same pass.
        executeBindingsOn(this.headerOrder);
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.headerOrder.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the header also counts as pending for this row.
        if (this.headerOrder.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
