/*
 * Binds one series row whose text is shown by an included item_simple_text layout. setSeries
 * stores a CarSeries. executeBindings hands its series field to the child binding's setText, then
 * runs the child's bindings in the same pass. dirtyFlags, locked on this, holds 0x1 for a change
 * reported by the child, 0x2 for a new series and 0x4 for a full invalidation. invalidateAll and
 * hasPendingBindings reach into the child too, so both layouts are refreshed and queried as one.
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
import com.valnovan.customer.data.source.db.entity.CarSeries;

public class ItemCarSeriesBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    public final ItemSimpleTextBinding itemText;
    @NonNull
    private final FrameLayout rootLayout;

    static {
        // The include lives in the root view at index 0, and its binding is stored at slot 1 of
        // the two-slot array that mapBindings fills.
        includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        includedLayouts.setIncludes(
                0, new String[]{"item_simple_text"},
                new int[]{1}, new int[]{R.layout.item_simple_text});
        viewIds = null;
    }

    @Nullable
    private CarSeries series;
    private long dirtyFlags = -1;

    public ItemCarSeriesBinding(DataBindingComponent bindingComponent, View root) {
        // Reserving one observed local field makes slot 0 belong to the included binding, and
        // onFieldChange routes that slot to onItemTextChanged.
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
    public static ItemCarSeriesBinding bind(@NonNull View view,
                                            @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_car_series_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCarSeriesBinding(bindingComponent, view);
    }


    @Nullable
    public CarSeries getSeries() {
        return series;
    }

    public void setSeries(@Nullable CarSeries series) {
        this.series = series;
        synchronized (this) {
            // Bit 0x2 lies inside the 0x6 mask checked by executeBindings, so the next pass passes
            // the new name to the child.
            dirtyFlags |= 0x2L;
        }
        // 5 is the generated id of the "series" variable
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are copied and reset under the lock, so a setSeries call during this pass
            // sets fresh bits instead of being lost.
            this.dirtyFlags = 0;
        }
        java.lang.String seriesName = null;
        com.valnovan.customer.data.source.db.entity.CarSeries dynamicSeries = series;

        // True for a new series or a full invalidation. With only 0x1 set, the text stays as it is
        // and just the child's bindings rerun. A null series sends null to setText.
        if ((dirtyFlags & 0x6L) != 0) {
            if (dynamicSeries != null) {
                // read series.series
                seriesName = dynamicSeries.series;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.itemText.setText(seriesName);
        }
        // Unconditional, so the child's own pending changes are applied in the same pass.
        executeBindingsOn(itemText);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child keeps the whole row pending, even when this row's flags are
        // zero.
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
        // Also resets the child, so the next pass rebuilds both layouts from scratch.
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
        // Only variable id 5 is taken. Other ids return false, and a value that is not a CarSeries
        // fails in the cast.
        if (5 == variableId) {
            setSeries((CarSeries) variable);
            __isSet = true;
        }
        return __isSet;
    }

    /**
     * Field id 0 sets bit 0x1 and returns true, which leads to a rebind. Other field ids are
     * ignored and return false.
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


}
