/*
 * Shows a saved route as one line of text built from its origin and destination cities.
 * setRouteFavorite stores the route, sets bit 1 and requests a rebind, while invalidateAll sets
 * bit 2. executeBindings snapshots and clears the bits and writes the route text when either bit
 * is set. The row has no other views.
 */
package com.valnovan.customer.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.valnovan.customer.data.source.db.entity.RouteFavorite;

public class ItemRouteFavoriteBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private RouteFavorite mRouteFavorite;
    public final TextView tvRoute;

    public ItemRouteFavoriteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The layout holds a single view, so slot 0 is both the root and tvRoute.
        this.tvRoute = (TextView) mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0];
        this.tvRoute.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemRouteFavoriteBinding bind(View view, DataBindingComponent component) {
        if ("layout/item_route_favorite_0".equals(view.getTag())) {
            return new ItemRouteFavoriteBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 23, the one setRouteFavorite announces, is accepted.
        if (23 == variableId) {
            setRouteFavorite((RouteFavorite) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRouteFavorite(RouteFavorite RouteFavorite) {
        this.mRouteFavorite = RouteFavorite;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public RouteFavorite getRouteFavorite() {
        return this.mRouteFavorite;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String fromCityToCity = null;
        String toCity = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RouteFavorite routeFavorite = this.mRouteFavorite;
        // Mask 3 matches a new route (bit 1) or an invalidate-all (bit 2).
        if ((dirtyFlags & 3) != 0) {
            if (routeFavorite != null) {
                toCity = routeFavorite.toCity;
                // fromCityToCity first holds just the origin, then grows into the full route text.
                fromCityToCity = routeFavorite.fromCity;
            }
            fromCityToCity = fromCityToCity + " --> ";
            // For example, origin A and destination B give A --> B, and a null route or null city
            // puts the word null in its place.
            fromCityToCity = fromCityToCity + toCity;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvRoute, fromCityToCity);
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
