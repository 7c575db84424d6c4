/*
 * Binds one car row. setCar stores a CarDto and marks it dirty. executeBindings then reads its
 * quality, price, display name and number, formats them through string resources, and writes four
 * text views. A quality of 0 picks one fixed type label and any other value picks the other.
 * Pending work sits in dirtyFlags, locked on this: bit 0x1 for a new car and 0x2 for a full
 * invalidation. Either bit refreshes all four texts.
 */
package com.valnovan.customer.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.valnovan.customer.R;
import com.valnovan.customer.dto.CarDto;

public class ItemCarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = null;
    @NonNull
    public final TextView modelText;
    @NonNull
    public final TextView numberText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView typeText;
    @NonNull
    private final ConstraintLayout rootLayout;

    @Nullable
    private CarDto car;
    /**
     * Begins with every bit set. invalidateAll in the constructor narrows it to 0x2.
     */
    private long dirtyFlags = -1;

    public ItemCarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All five views, the root included, are found without an id table at indices 0 to 4, and
        // each one's tag is cleared once it is stored.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.modelText = (TextView) bindings[1];
        this.modelText.setTag(null);
        this.numberText = (TextView) bindings[2];
        this.numberText.setTag(null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);
        this.typeText = (TextView) bindings[4];
        this.typeText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemCarBinding bind(@NonNull View view,
                                      @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_car_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCarBinding(bindingComponent, view);
    }


    public void setCar(@Nullable CarDto car) {
        this.car = car;
        synchronized (this) {
            // Marks only the car. Because executeBindings masks with 0x3, this bit alone is enough
            // to recompute every text.
            dirtyFlags |= 0x1L;
        }
        // 2 is the generated id of the "car" variable
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int quality = 0;
        java.lang.String displayName = null;
        int carPrice = 0;
        int carNum = 0;
        java.lang.String carPriceString = null;
        java.lang.String carModelString = null;
        java.lang.String carNumString = null;
        java.lang.String carTypeString = null;
        com.valnovan.customer.dto.CarDto dynamicCar = car;
        boolean isNewCar;

        // Mask 0x3 is true after setCar or invalidateAll. For example, a car whose getQuality
        // returns 2 gives isNewCar false and the second type label, while its price and number are
        // passed as format arguments to their string resources.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null car the defaults stay in place: quality 0 counts as new, price and
            // number format as 0, and the model string gets a null name.
            if (dynamicCar != null) {
                // read car.quality
                quality = dynamicCar.getQuality();
                // read car.carPrice
                carPrice = dynamicCar.getCarPrice();
                // read car.displayName
                displayName = dynamicCar.getDisplayName();
                // read car.carNum
                carNum = dynamicCar.getCarNum();
            }


            // read car.quality == 0
            isNewCar = (quality) == (0);
            // read @string/car_price
            carPriceString = priceText.getResources().getString(R.string.car_price, carPrice);
            // read @string/car_model
            carModelString = modelText.getResources().getString(R.string.car_model, displayName);
            // read @string/car_num
            carNumString = numberText.getResources().getString(R.string.car_num, carNum);
            if ((dirtyFlags & 0x3L) != 0) {
                if (isNewCar) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // quality 0 means a new car, anything else a used one
            carTypeString = isNewCar ? "\u65b0\u8f66" : "\u4e8c\u624b\u8f66";
        }
        // The views are written under the same 0x3 condition that computed the strings, so a pass
        // with no car bits set leaves all four texts untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.modelText, carModelString);
            TextViewBindingAdapter.setText(this.numberText, carNumString);
            TextViewBindingAdapter.setText(this.priceText, carPriceString);
            TextViewBindingAdapter.setText(this.typeText, carTypeString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the 0x2 left by the constructor, until
            // executeBindings clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Schedules the pass that will see bit 0x2 and fill every text, even if setCar is never
        // called.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean __isSet = false;
        // Only variable id 2 is accepted. Other ids return false, and a value that is not a CarDto
        // fails in the cast.
        if (2 == variableId) {
            setCar((CarDto) variable);
            __isSet = true;
        }
        return __isSet;
    }

}
