/*
 * Holds typed references to the views of the car-brand fragment layout. The constructor asks
 * ViewDataBinding.mapBindings to walk the root and fill a six-slot array, then casts each slot to
 * its view field. The static id table decides which slot each id-bearing child lands in, and slot
 * 0 is the root itself. A click listener can be supplied through setVariable or setClickListener.
 * invalidateAll, hasPendingBindings and executeBindings share a dirty-flag word under the instance
 * lock, so the framework knows when a rebind is due.
 */
package com.valnovan.customer.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.valnovan.common.ui.util.callback.ViewClickListener;
import com.valnovan.customer.R;

public class CarBrandFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the bindings array; slot 0 is kept for the root, so
     * these ids fill slots 1 through 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RecyclerView favoriteRecyclerView;
    public final RecyclerView brandRecyclerView;
    public final RecyclerView seriesRecyclerView;
    public final TextView carsLabel;
    public final TextView favoriteLabel;
    private final ConstraintLayout rootLayout;
    private ViewClickListener listener;
    /**
     * Starts with every bit set (-1), so a fresh binding reports pending work; invalidateAll in
     * the constructor then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;


    static {
        sViewsWithIds.put(R.id.tv_favorite, 1);
        sViewsWithIds.put(R.id.favorite_recyclerView, 2);
        sViewsWithIds.put(R.id.tv_cars, 3);
        sViewsWithIds.put(R.id.rv_car_brand, 4);
        sViewsWithIds.put(R.id.rv_car_series, 5);
    }


    public CarBrandFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 6 covers slot 0 for the root plus slots 1 to 5 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.favoriteRecyclerView = (RecyclerView) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the root's plain tag removes the layout marker string that bind() checks.
        this.rootLayout.setTag(null);
        this.brandRecyclerView = (RecyclerView) bindings[4];
        this.seriesRecyclerView = (RecyclerView) bindings[5];
        this.carsLabel = (TextView) bindings[3];
        this.favoriteLabel = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static CarBrandFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker string, so a view from another
        // layout is never cast into these fields; a null tag also fails the check.
        if (!"layout/fragment_car_brand_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CarBrandFragmentBinding(bindingComponent, view);
    }

    public void setClickListener(ViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the dirty word under the lock, so flags set by another thread during
        // the pass are kept for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, so any earlier bits collapse to 0x2 before
            // requestRebind schedules a pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 7 is accepted; any other id returns false. A value that is not a
        // ViewClickListener fails the cast with ClassCastException.
        if (7 == variableId) {
            setClickListener((ViewClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
