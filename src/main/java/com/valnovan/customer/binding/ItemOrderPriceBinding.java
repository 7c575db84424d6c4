/*
 * Binds one logistics price quote to a selectable row: the company name, star rating, formatted
 * price, delivery cycle and total fee. setLogisticsPrice stores the quote, sets bit 1 and requests
 * a rebind, while invalidateAll sets bit 2. executeBindings snapshots and clears the bits and
 * rewrites all five expression views when either bit is set. The views found only by id, such as
 * the select button, divider, logistics icon and service labels, are exposed as fields but never
 * written here.
 */
package com.valnovan.customer.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.valnovan.common.util.OrderTextUtils;
import com.valnovan.common.vo.LogisticsPrice;
import com.valnovan.customer.R;

public class ItemOrderPriceBinding extends ViewDataBinding {
    /**
     * This row has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final Button btnSelect;
    public final ImageView ivDivider;
    public final ImageView ivLogistics;
    private long mDirtyFlags;
    private LogisticsPrice mLogisticsPrice;
    private final ConstraintLayout rootLayout;
    public final RatingBar rbRating;
    public final TextView tvCompany;
    public final TextView tvPeriod;
    public final TextView tvRate;
    public final TextView tvSrvCredit;
    public final TextView tvSrvRegulatory;
    public final TextView tvTotalFee;

    static {
        // Five views without expressions are looked up by id into slots 6 to 10, and the
        // expression views use slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_logistics, 6);
        sViewsWithIds.put(R.id.tv_srv_regulatory, 7);
        sViewsWithIds.put(R.id.tv_srv_credit, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.btn_select, 10);
    }

    public ItemOrderPriceBinding(DataBindingComponent bindingComponent, View root) {
        // With no observed local fields, onFieldChange has nothing to react to and returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Only the expression views have their tags cleared below; the id-only views keep theirs.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnSelect = (Button) bindings[10];
        this.ivDivider = (ImageView) bindings[9];
        this.ivLogistics = (ImageView) bindings[6];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rbRating = (RatingBar) bindings[2];
        this.rbRating.setTag(null);
        this.tvCompany = (TextView) bindings[1];
        this.tvCompany.setTag(null);
        this.tvRate = (TextView) bindings[4];
        this.tvRate.setTag(null);
        this.tvPeriod = (TextView) bindings[3];
        this.tvPeriod.setTag(null);
        this.tvSrvCredit = (TextView) bindings[8];
        this.tvSrvRegulatory = (TextView) bindings[7];
        this.tvTotalFee = (TextView) bindings[5];
        this.tvTotalFee.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemOrderPriceBinding bind(View view, DataBindingComponent component) {
        if ("layout/item_order_price_0".equals(view.getTag())) {
            return new ItemOrderPriceBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 18 is the id that setLogisticsPrice also announces, and any other id returns false.
        if (18 == variableId) {
            setLogisticsPrice((LogisticsPrice) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLogisticsPrice(LogisticsPrice LogisticsPrice) {
        this.mLogisticsPrice = LogisticsPrice;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public LogisticsPrice getLogisticsPrice() {
        return this.mLogisticsPrice;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String companyCycleText = null;
        String priceText = null;
        String feeText = null;
        float rate = 0.0f;
        int totalFee = 0;
        String company = null;
        int period = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LogisticsPrice logisticsPrice = this.mLogisticsPrice;
        // Mask 3 covers bit 1 (new quote) and bit 2 (invalidate all).
        if ((dirtyFlags & 3) != 0) {
            // A null quote leaves the rate at 0, the fee at 0, the company null and the period 0.
            if (logisticsPrice != null) {
                rate = logisticsPrice.getRate();
                totalFee = logisticsPrice.getTotalFee();
                company = logisticsPrice.getCompany();
                period = logisticsPrice.getPeroid();
            }
            // The quote itself, possibly null, is passed to formatFee, while formatCycle receives
            // only the period number.
            priceText = OrderTextUtils.formatFee(logisticsPrice);
            feeText = "总运费：" + totalFee;
            companyCycleText = OrderTextUtils.formatCycle(period);
            // The suffix completes the text, so a totalFee of 300 becomes 总运费：300元.
            feeText = feeText + "元";
        }
        if ((dirtyFlags & 3) != 0) {
            // For a null quote, the rating is set to 0 and the company text to null.
            RatingBarBindingAdapter.setRating(this.rbRating, rate);
            TextViewBindingAdapter.setText(this.tvCompany, company);
            TextViewBindingAdapter.setText(this.tvRate, priceText);
            TextViewBindingAdapter.setText(this.tvPeriod, companyCycleText);
            TextViewBindingAdapter.setText(this.tvTotalFee, feeText);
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
