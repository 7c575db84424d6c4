/*
 * Shows the fee breakdown of an Order: shipping, insurance, fetch, delivery and invoice fees plus
 * the total, each formatted into a string resource, and the logistics company name. The company
 * line is shown only when the order status is not 0, while the fee texts are always written.
 * setOrder sets bit 0 and requests a rebind. executeBindings then reads and clears the dirty mask
 * under lock, derives all values, and writes every view, since the initial pass and an order
 * change share the 0x3 mask.
 */
package com.valnovan.common.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnovan.common.data.source.db.entity.Order;
import com.valnovan.common.util.binding.ViewBindingAdapters;
import com.valnovan.customer.R;

public class PartialOrderPriceBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The divider is found by id at slot 8; slots 0 to 7 are the bound views.
        sViewsWithIds.put(R.id.divider, 8);
    }

    public final TextView deliveryFeeText;
    public final ImageView divider;
    public final TextView fetchFeeText;
    public final TextView insuranceFeeText;
    public final TextView invoiceFeeText;
    public final TextView logisticsText;
    public final TextView shippingFeeText;
    public final TextView totalFeeText;
    private Order mOrder;
    @NonNull
    private final ConstraintLayout mboundView0;

    // bit 0: order, bit 1: initial binding
    private long mDirtyFlags = -1l;

    public PartialOrderPriceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots cover indices 0 through 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);

        this.divider = (ImageView) bindings[8];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.deliveryFeeText = (TextView) bindings[4];
        this.deliveryFeeText.setTag(null);
        this.fetchFeeText = (TextView) bindings[3];
        this.fetchFeeText.setTag(null);
        this.insuranceFeeText = (TextView) bindings[2];
        this.insuranceFeeText.setTag(null);
        this.invoiceFeeText = (TextView) bindings[5];
        this.invoiceFeeText.setTag(null);
        this.logisticsText = (TextView) bindings[7];
        this.logisticsText.setTag(null);
        this.shippingFeeText = (TextView) bindings[1];
        this.shippingFeeText.setTag(null);
        this.totalFeeText = (TextView) bindings[6];
        this.totalFeeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than 17.
        if (17 == variableId) {
            setOrder((Order) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOrder(@Nullable Order Order) {
        this.mOrder = Order;
        synchronized (this) {
            // Bit 0 combines with the initial bit 1 in the 0x3 mask checked by executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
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
            // Copying and zeroing the mask under the lock keeps setter calls made during the pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String orderLogisticsCompany = null;
        int orderFetchFee = 0;
        int orderInvoiceFee = 0;
        int orderDeliveryFee = 0;
        int orderInsuranceFee = 0;
        int orderShippingFee = 0;
        int orderStatus = 0;
        Order order = mOrder;
        int orderTotalFee = 0;
        String shippingFeeString = null;
        boolean statusIsNotZero = false;
        String fetchFeeString = null;
        String invoiceFeeString = null;
        String deliveryFeeString = null;
        String totalFeeString = null;
        String insuranceFeeString = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null order every fee is 0, the company name is null and the status is 0. The
            // fee lines then read as zero and the company line is hidden.
            if (order != null) {
                orderLogisticsCompany = order.logisticsCompany;
                orderFetchFee = order.fetchFee;
                orderInvoiceFee = order.invoiceFee;
                orderDeliveryFee = order.deliveryFee;
                orderInsuranceFee = order.insuranceFee;
                orderShippingFee = order.shippingFee;
                orderStatus = order.status;
                orderTotalFee = order.totalFee;
            }

            // Each amount is the single format argument of its own string resource, read through
            // its view's Resources. For example, fetchFee 150 formats R.string.order_fetch_fee
            // with 150.
            fetchFeeString = fetchFeeText.getResources().getString(R.string.order_fetch_fee, orderFetchFee);
            invoiceFeeString = invoiceFeeText.getResources().getString(R.string.order_invoice_fee, orderInvoiceFee);
            deliveryFeeString = deliveryFeeText.getResources().getString(R.string.order_delivery_fee, orderDeliveryFee);
            insuranceFeeString = insuranceFeeText.getResources().getString(R.string.order_insurance_fee, orderInsuranceFee);
            shippingFeeString = shippingFeeText.getResources().getString(R.string.order_shipping_fee, orderShippingFee);
            // Any non-zero status, negative included, shows the logistics line.
            statusIsNotZero = (orderStatus) != (0);
            // The total comes from order.totalFee as given; it is not summed from the fees above.
            totalFeeString = totalFeeText.getResources().getString(R.string.order_total_fee, orderTotalFee);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.deliveryFeeText, deliveryFeeString);
            TextViewBindingAdapter.setText(this.fetchFeeText, fetchFeeString);
            TextViewBindingAdapter.setText(this.insuranceFeeText, insuranceFeeString);
            TextViewBindingAdapter.setText(this.invoiceFeeText, invoiceFeeString);
            TextViewBindingAdapter.setText(this.logisticsText, orderLogisticsCompany);
            // The text is written before visibility is decided, so a hidden line still holds the
            // current company name.
            ViewBindingAdapters.showHide(this.logisticsText, statusIsNotZero);
            TextViewBindingAdapter.setText(this.shippingFeeText, shippingFeeString);
            TextViewBindingAdapter.setText(this.totalFeeText, totalFeeString);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones starting mask with only the initial bit, which 0x3 matches.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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

    @NonNull
    public static PartialOrderPriceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not tagged with this layout's name is rejected with a RuntimeException.
        if (!"layout/partial_order_price_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new PartialOrderPriceBinding(bindingComponent, view);
    }

}
