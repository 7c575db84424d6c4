/*
 * Fills a car price row from a CarDto: the model, count and price, each formatted through its own
 * string resource. setCarDto sets bit 1 and requests a rebind, while invalidateAll sets bit 2.
 * executeBindings snapshots and clears the bits and, when either is set, formats the three texts
 * and writes them. tv_quality is looked up by id only and is never written.
 */
package com.valnovan.customer.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.valnovan.customer.R;
import com.valnovan.customer.dto.CarDto;

public class ItemPriceBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private CarDto mCarDto;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;
    public final TextView tvCarModel;
    public final TextView tvCarNum;
    public final TextView tvCarPrice;
    public final TextView tvQuality;

    static {
        sViewsWithIds = new SparseIntArray();
        // tv_quality has no expression, so it takes slot 4 by id and keeps its tag.
        sViewsWithIds.put(R.id.tv_quality, 4);
    }

    public ItemPriceBinding(DataBindingComponent bindingComponent, View root) {
        // No local fields are observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCarModel = (TextView) bindings[1];
        this.tvCarModel.setTag(null);
        this.tvCarNum = (TextView) bindings[2];
        this.tvCarNum.setTag(null);
        this.tvCarPrice = (TextView) bindings[3];
        this.tvCarPrice.setTag(null);
        this.tvQuality = (TextView) bindings[4];
        setRootTag(root);
        // Ending with invalidateAll means the first pass formats all three texts even before any
        // CarDto is set.
        invalidateAll();
    }

    public static ItemPriceBinding bind(View view, DataBindingComponent component) {
        if ("layout/item_price_0".equals(view.getTag())) {
            return new ItemPriceBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 2, the one setCarDto announces, is accepted.
        if (2 == variableId) {
            setCarDto((CarDto) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCarDto(CarDto CarDto) {
        // Stored in mCarDto; this class has no getter for it.
        this.mCarDto = CarDto;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        int carPrice = 0;
        String carModel = null;
        String carNum = null;
        String carPriceText = null;
        int num = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CarDto carDto = this.mCarDto;
        // Mask 3 matches bit 1 from setCarDto or bit 2 from invalidateAll.
        if ((dirtyFlags & 3) != 0) {
            // With no CarDto, the resources receive a price of 0, a null model and a count of 0.
            if (carDto != null) {
                carPrice = carDto.getCarPrice();
                carModel = carDto.getDisplayName();
                num = carDto.getCarNum();
            }
            // Each text is formatted with its own view's resources, and carModel is reused to hold
            // the formatted model text.
            carPriceText = this.tvCarPrice.getResources().getString(R.string.car_price, carPrice);
            carModel = this.tvCarModel.getResources().getString(R.string.car_model, carModel);
            carNum = this.tvCarNum.getResources().getString(R.string.car_num, num);
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvCarModel, carModel);
            TextViewBindingAdapter.setText(this.tvCarNum, carNum);
            TextViewBindingAdapter.setText(this.tvCarPrice, carPriceText);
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
