/*
 * Binds one brand row whose visible text lives in an included item_simple_text layout. setBrand
 * stores a CarBrand, and executeBindings passes its brand field to the child binding's setText and
 * then runs the child's own bindings. dirtyFlags, locked on this, uses 0x1 for a change reported
 * by the child, 0x2 for a new brand and 0x4 for a full invalidation. Invalidation and pending
 * checks are passed on to the child, so the row and its include refresh and report together.
 */
package com.valnovan.customer.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.valnovan.customer.R;
import com.valnovan.customer.data.source.db.entity.CarBrand;

public class ItemCarBrandBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    public final ItemSimpleTextBinding itemText;
    @NonNull
    private final FrameLayout rootLayout;

    static {
        // The include sits in the root view at index 0, and its binding goes into slot 1 of the
        // two-slot bindings array.
        includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        includedLayouts.setIncludes(
                0, new String[]{"item_simple_text"},
                new int[]{1}, new int[]{R.layout.item_simple_text});
        viewIds = null;
    }

    @Nullable
    private CarBrand brand;
    private long dirtyFlags = -1;

    public ItemCarBrandBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field. Slot 0 is the included binding, which is why
        // onFieldChange handles only localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIds);
        this.itemText = (ItemSimpleTextBinding) bindings[1];
        this.setContainedBinding(this.itemText);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemCarBrandBinding bind(@NonNull View view,
                                           @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_car_brand_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCarBrandBinding(bindingComponent, view);
    }

    /**
     * Field id 0 sets bit 0x1 and returns true so that a rebind follows. Any other field id is
     * ignored and returns false.
     */
    private boolean onItemTextChanged(ItemSimpleTextBinding ItemText, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of all properties
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Nullable
    public CarBrand getBrand() {
        return brand;
    }

    public void setBrand(@Nullable CarBrand brand) {
        this.brand = brand;
        synchronized (this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass sends the new name to the child.
            dirtyFlags |= 0x2L;
        }
        // 3 is the generated id of the "brand" variable
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String brandName = null;
        com.valnovan.customer.data.source.db.entity.CarBrand dynamicBrand = brand;

        // Mask 0x6 covers a new brand or a full invalidation. A change from the child alone (0x1)
        // skips setText and only reruns the child below. A null brand passes null to setText.
        if ((dirtyFlags & 0x6L) != 0) {
            if (dynamicBrand != null) {
                // read brand.brand
                brandName = dynamicBrand.brand;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.itemText.setText(brandName);
        }
        // Runs on every pass, so the child's own pending changes are applied together with this
        // row's.
        executeBindingsOn(itemText);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The row still counts as pending while the child has work, even when this row's own flags
        // are all clear.
        if (itemText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // Invalidating the child as well makes the next pass rebuild both layouts in full.
        itemText.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemTextChanged((ItemSimpleTextBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean __isSet = false;
        // Only variable id 3 is taken. Other ids return false, and a value that is not a CarBrand
        // fails in the cast.
        if (3 == variableId) {
            setBrand((CarBrand) variable);
            __isSet = true;
        }
        return __isSet;
    }


}
