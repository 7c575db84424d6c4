/*
 * Shows the display name of a favorite's car model in its single text view. setFavorite stores the
 * favorite, sets bit 0x1 of the dirty mask and requests a rebind, while invalidateAll sets bit 0x2
 * instead. executeBindings takes and clears the mask and, when either bit is set, walks from the
 * favorite to its carmodel to displayName, stopping at the first null, and writes the result to
 * tvName.
 */
package com.valnovan.customer.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.valnovan.customer.data.source.db.entity.CarModelFavorite;

public class ItemCarmodelFavoriteBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
   
    public final TextView tvName;

    private CarModelFavorite mFavorite;
    private long mDirtyFlags = -1L;

    public ItemCarmodelFavoriteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A single slot: the root view is the text view itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.tvName = (android.widget.TextView) bindings[0];
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole mask with the full-refresh bit; 0x2 alone still satisfies the
                // 0x3 test in executeBindings.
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
            // Only variable id 4 is accepted; any other id returns false without touching the
            // favorite.
            if (4 == variableId) {
                setFavorite((CarModelFavorite) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setFavorite(@Nullable CarModelFavorite Favorite) {
        this.mFavorite = Favorite;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public CarModelFavorite getFavorite() {
        return mFavorite;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No fields are observed (zero was passed to super), so there is never a field change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valnovan.customer.data.source.db.entity.CarModelFavorite favorite = mFavorite;
        java.lang.String favoriteCarmodelDisplayName = null;
        com.valnovan.customer.data.source.db.entity.CarModel favoriteCarmodel = null;

        // 0x3 covers a new favorite (0x1) and a full refresh (0x2); both lead to the same read and
        // write.
        if ((dirtyFlags & 0x3L) != 0) {



                // If the favorite or its carmodel is null the name stays null, and tvName is then
                // set with null.
                if (favorite != null) {
                    // read favorite.carmodel
                    favoriteCarmodel = favorite.carmodel;
                }


                if (favoriteCarmodel != null) {
                    // read favorite.carmodel.displayName
                    favoriteCarmodelDisplayName = favoriteCarmodel.displayName;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, favoriteCarmodelDisplayName);
        }
    }
    @NonNull
    public static ItemCarmodelFavoriteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag belongs to another layout throws instead of being bound.
        if (!"layout/item_carmodel_favorite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCarmodelFavoriteBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): favorite
        flag 1 (0x2L): null
    flag mapping end*/
}
