/*
 * Binds one navigation entry, a NavItem, to an icon and a name label. setNavItem sets bit 0 and
 * requests a rebind. On either the initial pass or an item change, executeBindings clears the mask
 * under lock, reads the icon drawable and the int name from the item, and writes both views.
 * getNavItem returns the item last set.
 */
package com.valnovan.common.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnovan.common.vo.NavItem;

public class ItemNavBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is found by id; all three slots come from tagged views.
        sViewsWithIds = null;
    }

    public final ImageView icon;
    public final TextView nameText;
    private final LinearLayout root;
    private NavItem mNavItem;

    // bit 0: navItem, bit 1: initial binding
    private long mDirtyFlags = -1l;

    public ItemNavBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than 16.
        if (16 == variableId) {
            setNavItem((NavItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setNavItem(@Nullable NavItem NavItem) {
        this.mNavItem = NavItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public NavItem getNavItem() {
        return mNavItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the mask in one locked step keeps bits set by later setter calls for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The name is an int, and TextView.setText with an int treats it as a string resource id,
        // not as literal text.
        int navItemName = 0;
        NavItem navItem = mNavItem;
        Drawable navItemIcon = null;

        // With a null item, the icon is cleared with a null drawable and the name stays 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (navItem != null) {
                navItemName = navItem.getName();
                navItemIcon = navItem.getIcon();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, navItemIcon);
            this.nameText.setText(navItemName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones starting mask with the initial bit, which the 0x3 mask
            // matches.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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

    @NonNull
    public static ItemNavBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view without this layout's tag is rejected with a RuntimeException.
        if (!"layout/item_nav_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new ItemNavBinding(bindingComponent, view);
    }

}
