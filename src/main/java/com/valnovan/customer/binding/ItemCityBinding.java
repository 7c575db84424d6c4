/*
 * Shows a city's short name in a text view that sits inside a row layout. setCity stores the city,
 * sets bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings takes and clears
 * the mask and, when either bit is set, reads shortName from the city, leaving it null when the
 * city is null, and writes it to tvShortName.
 */
package com.valnovan.customer.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnovan.customer.data.source.db.entity.City;

public class ItemCityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
   
    private final RelativeLayout rootLayout;
    public final TextView tvShortName;

    private City mCity;
    private long mDirtyFlags = -1L;

    public ItemCityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the row layout, 1 is the short-name text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvShortName = (android.widget.TextView) bindings[1];
        this.tvShortName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the mask; 0x2 alone is enough for the 0x3 test to
                // rebind the text.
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
            // Only variable id 6 is accepted; any other id returns false and changes nothing.
            if (6 == variableId) {
                setCity((City) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setCity(@Nullable City City) {
        this.mCity = City;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public City getCity() {
        return mCity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Zero observed fields were passed to super, so no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask under the lock means a setCity during this pass sets a
            // fresh bit for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String cityShortName = null;
        com.valnovan.customer.data.source.db.entity.City city = mCity;

        if ((dirtyFlags & 0x3L) != 0) {





                // With a null city the text view is set with null.
                if (city != null) {
                    // read city.shortName
                    cityShortName = city.shortName;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShortName, cityShortName);
        }
    }
    @NonNull
    public static ItemCityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must name this layout, otherwise construction is refused with an
        // exception.
        if (!"layout/item_city_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): city
        flag 1 (0x2L): null
    flag mapping end*/
}
