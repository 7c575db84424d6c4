/*
 * Binds the city-picker fragment layout: a FrameLayout root at slot 0 and four id-mapped children,
 * two labels and two lists. All of them come from a five-slot array filled by mapBindings. The
 * layout takes no variables, so the only state is the dirty word. invalidateAll sets that word to
 * 0x1, and executeBindings takes and clears it under the instance lock.
 */
package com.valnovan.customer.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valnovan.customer.R;

public class CityFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 come from these ids; slot 0 is reserved for the root, which gives the size 5
     * passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RecyclerView cityRecyclerView;
    public final RecyclerView favoriteRecyclerView;
    public final TextView citiesLabel;
    public final TextView favoriteLabel;
    private final FrameLayout rootLayout;
    private long mDirtyFlags = -1L;


    static {
        sViewsWithIds.put(R.id.tv_favorite, 1);
        sViewsWithIds.put(R.id.favorite_recyclerView, 2);
        sViewsWithIds.put(R.id.tv_cities, 3);
        sViewsWithIds.put(R.id.city_recyclerView, 4);
    }


    public CityFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cityRecyclerView = (RecyclerView) bindings[4];
        this.favoriteRecyclerView = (RecyclerView) bindings[2];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the marker string that bind() matched against.
        this.rootLayout.setTag(null);
        this.citiesLabel = (TextView) bindings[3];
        this.favoriteLabel = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static CityFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; any other tag, or a null tag,
        // throws.
        if (!"layout/fragment_city_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CityFragmentBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any dirty bit remains, which holds from construction
            // until the first executeBindings clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This layout's single dirty bit is 0x1, unlike the 0x2 used by the layouts here that
            // also hold a listener.
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }
}
