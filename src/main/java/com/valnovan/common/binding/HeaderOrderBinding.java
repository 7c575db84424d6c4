/*
 * Fills an order header card from one Order: the order number label, the origin and destination
 * cities, a car list summary, a status description, and four tags shown or hidden by boolean
 * fields. setOrder stores the order, sets bit 0 of the dirty mask and requests a rebind.
 * executeBindings then reads and clears the mask under lock, derives every value from the order,
 * and writes all of them to the views. The initial pass and an order change share the mask 0x3, so
 * there is never a partial update. A null order leaves every value at its default: texts null,
 * tags hidden and the order number hidden.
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
import com.valnovan.common.data.source.db.entity.OrderCar;
import com.valnovan.common.util.OrderTextUtils;
import com.valnovan.common.util.binding.ViewBindingAdapters;
import com.valnovan.customer.R;

import java.util.List;

public class HeaderOrderBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the arrow icon is found by id, at slot 10; slots 0 to 9 hold the bound views.
        sViewsWithIds.put(R.id.iv_arrow, 10);
    }

    public final ImageView arrowIcon;
    public final TextView carsText;
    public final TextView creditTag;
    public final TextView deliveryTag;
    public final TextView insuranceTag;
    public final TextView invoiceTag;
    public final TextView orderNoText;
    public final TextView statusText;
    public final TextView fromCityText;
    public final TextView toCityText;
    private Order mOrder;
    @NonNull
    private final ConstraintLayout mboundView0;

    // bit 0: order, bit 1: initial binding
    private long mDirtyFlags = -1l;

    public HeaderOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots cover indices 0 through 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);

        this.arrowIcon = (ImageView) bindings[10];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.carsText = (TextView) bindings[4];
        this.carsText.setTag(null);
        this.creditTag = (TextView) bindings[8];
        this.creditTag.setTag(null);
        this.deliveryTag = (TextView) bindings[5];
        this.deliveryTag.setTag(null);
        this.toCityText = (TextView) bindings[3];
        this.toCityText.setTag(null);
        this.insuranceTag = (TextView) bindings[6];
        this.insuranceTag.setTag(null);
        this.invoiceTag = (TextView) bindings[7];
        this.invoiceTag.setTag(null);
        this.orderNoText = (TextView) bindings[1];
        this.orderNoText.setTag(null);
        this.fromCityText = (TextView) bindings[2];
        this.fromCityText.setTag(null);
        this.statusText = (TextView) bindings[9];
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than 17, so callers can tell the variable is not used
        // here.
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
            // Bit 0 combines with the initial bit 1 in the 0x3 mask that executeBindings checks.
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
        boolean orderDelivery = false;
        String orderStatusDesc = null;
        boolean orderInvoice = false;
        boolean orderInsurance = false;
        boolean statusIsNotZero = false;
        String orderToCity = null;
        String orderFromCity = null;
        String orderCarsAsString = null;
        Order order = mOrder;
        boolean orderCredit = false;
        String orderNoLabel = null;

        // The order's fields are copied into locals first, so the view writes below all use one
        // consistent set of values.
        if ((dirtyFlags & 0x3L) != 0) {
            String orderOrderNo = null;
            int orderStatus = 0;
            List<OrderCar> orderCars = null;

            if (order != null) {
                orderDelivery = order.delivery;
                orderStatusDesc = order.statusDesc;
                orderInvoice = order.invoice;
                orderInsurance = order.insurance;
                orderToCity = order.toCity;
                orderStatus = order.status;
                orderFromCity = order.fromCity;
                orderOrderNo = order.orderNo;
                orderCars = order.cars;
                orderCredit = order.credit;
            }

            // Status 0 hides the order number line, and any other value, negative included, shows
            // it. For example, status 3 gives true and the label is shown.
            statusIsNotZero = (orderStatus) != (0);
            // The label is a fixed prefix followed by the order number.
            orderNoLabel = ("订单号：" + orderOrderNo);
            // The whole car list goes to OrderTextUtils.formatCarList, which produces the single
            // string shown in carsText.
            orderCarsAsString = OrderTextUtils.formatCarList(orderCars);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.carsText, orderCarsAsString);
            ViewBindingAdapters.showHide(this.creditTag, orderCredit);
            ViewBindingAdapters.showHide(this.deliveryTag, orderDelivery);
            TextViewBindingAdapter.setText(this.toCityText, orderToCity);
            ViewBindingAdapters.showHide(this.insuranceTag, orderInsurance);
            ViewBindingAdapters.showHide(this.invoiceTag, orderInvoice);
            TextViewBindingAdapter.setText(this.orderNoText, orderNoLabel);
            // The text is set before visibility, so a hidden order number line still holds the
            // latest label.
            ViewBindingAdapters.showHide(this.orderNoText, statusIsNotZero);
            TextViewBindingAdapter.setText(this.fromCityText, orderFromCity);
            TextViewBindingAdapter.setText(this.statusText, orderStatusDesc);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones starting mask with only the initial bit, which the 0x3 mask
            // still matches.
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
    public static HeaderOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not tagged with this layout's name is rejected with a RuntimeException.
        if (!"layout/header_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new HeaderOrderBinding(bindingComponent, view);
    }

}
