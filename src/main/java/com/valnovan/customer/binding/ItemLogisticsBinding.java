/*
 * Shows one logistics entry: company, address, a phone line built from a string resource, and a
 * rating. setLogistics stores the entry and sets bit 0x1, and invalidateAll sets 0x2.
 * executeBindings takes and clears the mask and, when either bit is set, reads the four fields,
 * formats the phone and writes the rating bar and three text views; ivLogo is found by id but
 * nothing is bound to it.
 */
package com.valnovan.customer.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.valnovan.common.data.source.db.entity.Logistics;
import com.valnovan.customer.R;

public class ItemLogisticsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
   
    public final ImageView ivLogo;
    private final ConstraintLayout rootLayout;
    public final RatingBar ratingBar;
    public final TextView tvAddress;
    public final TextView tvCompany;
    public final TextView tvPhone;

    private Logistics mLogistics;
    private long mDirtyFlags = -1L;

    public ItemLogisticsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots; the logo view in slot 5 is found through the id map, the others have their
        // tags cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivLogo = (android.widget.ImageView) bindings[5];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ratingBar = (android.widget.RatingBar) bindings[2];
        this.ratingBar.setTag(null);
        this.tvAddress = (android.widget.TextView) bindings[4];
        this.tvAddress.setTag(null);
        this.tvCompany = (android.widget.TextView) bindings[1];
        this.tvCompany.setTag(null);
        this.tvPhone = (android.widget.TextView) bindings[3];
        this.tvPhone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with the full-refresh bit, which meets the 0x3 test and
                // rebinds all four views.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 14 is accepted; any other id returns false and leaves the entry
            // unchanged.
            if (14 == variableId) {
                setLogistics((Logistics) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setLogistics(@Nullable Logistics Logistics) {
        this.mLogistics = Logistics;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public Logistics getLogistics() {
        return mLogistics;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Zero observed fields were passed to super, so no field change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the mask under the lock before reading mLogistics means a setLogistics
            // during this pass schedules another one.
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when logistics is null: a rating of 0 and null
        // company and address.
        float logisticsRate = 0f;
        java.lang.String logisticsAddress = null;
        com.valnovan.common.data.source.db.entity.Logistics logistics = mLogistics;
        java.lang.String stringFormatLogisticsPhoneLogisticsPhone = null;
        java.lang.String logisticsCompany = null;
        java.lang.String logisticsPhone = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if (logistics != null) {
                // read logistics.rate
                logisticsRate = logistics.rate;
                // read logistics.address
                logisticsAddress = logistics.address;
                // read logistics.company
                logisticsCompany = logistics.company;
                // read logistics.phone
                logisticsPhone = logistics.phone;
            }


                // logistics_phone is a format string receiving the phone as its argument; it is
                // resolved again on every pass with either bit set, even when logistics is null.
                stringFormatLogisticsPhoneLogisticsPhone = tvPhone.getResources().getString(R.string.logistics_phone, logisticsPhone);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The float rate is passed to the rating bar without clamping or rounding in this
            // class.
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, logisticsRate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, logisticsAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompany, logisticsCompany);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, stringFormatLogisticsPhoneLogisticsPhone);
        }
    }
    @NonNull
    public static ItemLogisticsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_logistics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLogisticsBinding(bindingComponent, view);
    }
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the logo, slot 5, is mapped by id; it is the one view here without a binding.
        sViewsWithIds.put(R.id.iv_logo, 5);
    }
    /* flag mapping
        flag 0 (0x1L): logistics
        flag 1 (0x2L): null
    flag mapping end*/
}
