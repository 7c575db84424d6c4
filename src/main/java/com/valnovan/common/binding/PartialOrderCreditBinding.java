/*
 * Shows the credit breakdown of an Order: car price, loan, earnest, prepay, balance and interest,
 * each formatted into a string resource with one int argument. The whole panel is visible only
 * when the order's credit flag is true. setOrder sets bit 0 of the dirty mask and requests a
 * rebind. executeBindings then reads and clears the mask under lock, formats all six strings,
 * shows or hides the root, and writes the texts. The initial pass and an order change share the
 * 0x3 mask, so every view is rewritten each time.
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

public class PartialOrderCreditBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The divider is found by id at slot 7; slots 0 to 6 are the bound views.
        sViewsWithIds.put(R.id.divider, 7);
    }

    public final TextView carPriceText;
    public final TextView creditBalanceText;
    public final TextView creditEarnestText;
    public final TextView creditInterestText;
    public final TextView creditLoanText;
    public final TextView creditPrepayText;
    public final ImageView divider;
    private Order mOrder;
    @NonNull
    private final ConstraintLayout mboundView0;

    // bit 0: order, bit 1: initial binding
    private long mDirtyFlags = -1l;

    public PartialOrderCreditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots cover indices 0 through 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);

        this.divider = (ImageView) bindings[7];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.carPriceText = (TextView) bindings[1];
        this.carPriceText.setTag(null);
        this.creditBalanceText = (TextView) bindings[5];
        this.creditBalanceText.setTag(null);
        this.creditEarnestText = (TextView) bindings[3];
        this.creditEarnestText.setTag(null);
        this.creditLoanText = (TextView) bindings[2];
        this.creditLoanText.setTag(null);
        this.creditPrepayText = (TextView) bindings[4];
        this.creditPrepayText.setTag(null);
        this.creditInterestText = (TextView) bindings[6];
        this.creditInterestText.setTag(null);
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
        // Bit 0 combines with the initial bit 1 in the 0x3 mask checked by executeBindings.
        synchronized (this) {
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
        String creditLoanString = null;
        int orderCreditEarnest = 0;
        int orderCreditBalance = 0;
        int orderTotalCarPrice = 0;
        int orderCreditPrepay = 0;
        String creditBalanceString = null;
        String carPriceString = null;
        String creditInterestString = null;
        String creditEarnestString = null;
        String creditPrepayString = null;
        Order order = mOrder;
        int orderCreditInterest = 0;
        boolean orderCredit = false;
        int orderCreditLoan = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null order leaves every amount at 0 and credit false. The panel is then hidden,
            // but its texts are still formatted with zeros.
            if (order != null) {
                orderCreditLoan = order.creditLoan;
                orderCreditBalance = order.creditBalance;
                orderTotalCarPrice = order.totalCarPrice;
                orderCreditInterest = order.creditInterest;
                orderCreditEarnest = order.creditEarnest;
                orderCreditPrepay = order.creditPrepay;
                orderCredit = order.credit;
            }

            // Each string is read through its own view's Resources, using the format resource that
            // matches the amount. For example, creditLoan 20000 formats R.string.credit_loan with
            // 20000.
            creditLoanString = creditLoanText.getResources().getString(R.string.credit_loan, orderCreditLoan);
            creditBalanceString = creditBalanceText.getResources().getString(R.string.credit_balance, orderCreditBalance);
            carPriceString = carPriceText.getResources().getString(R.string.order_car_price, orderTotalCarPrice);
            creditInterestString = creditInterestText.getResources().getString(R.string.credit_interest, orderCreditInterest);
            creditEarnestString = creditEarnestText.getResources().getString(R.string.credit_earnest, orderCreditEarnest);
            creditPrepayString = creditPrepayText.getResources().getString(R.string.credit_prepay, orderCreditPrepay);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Visibility is applied to the root, so a non-credit order hides all six texts at
            // once, even though they are still updated.
            ViewBindingAdapters.showHide(this.mboundView0, orderCredit);
            TextViewBindingAdapter.setText(this.carPriceText, carPriceString);
            TextViewBindingAdapter.setText(this.creditBalanceText, creditBalanceString);
            TextViewBindingAdapter.setText(this.creditEarnestText, creditEarnestString);
            TextViewBindingAdapter.setText(this.creditLoanText, creditLoanString);
            TextViewBindingAdapter.setText(this.creditPrepayText, creditPrepayString);
            TextViewBindingAdapter.setText(this.creditInterestText, creditInterestString);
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
    public static PartialOrderCreditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not tagged with this layout's name is rejected with a RuntimeException.
        if (!"layout/partial_order_credit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new PartialOrderCreditBinding(bindingComponent, view);
    }

}
