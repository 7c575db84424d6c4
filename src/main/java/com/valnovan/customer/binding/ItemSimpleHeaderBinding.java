/*
 * Holds a header row's two text views, both found by id, together with a header string variable.
 * setHeader only stores the string: it sets no dirty bit and requests no rebind. executeBindings
 * just clears the bits without writing any view, so tvHeader and tvTitle keep whatever text they
 * already have.
 */
package com.valnovan.customer.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnovan.customer.R;

public class ItemSimpleHeaderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private String mHeader;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    public final TextView tvHeader;
    public final TextView tvTitle;

    static {
        sViewsWithIds = new SparseIntArray();
        // Both text views are looked up by id into slots 1 and 2, so their tags are not cleared.
        sViewsWithIds.put(R.id.tv_header, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    public ItemSimpleHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvHeader = (TextView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ItemSimpleHeaderBinding bind(View view, DataBindingComponent component) {
        if ("layout/item_simple_header_0".equals(view.getTag())) {
            return new ItemSimpleHeaderBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 11 routes to setHeader, and any other id returns false.
        if (11 == variableId) {
            setHeader((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHeader(String Header) {
        // There is no getter, so the value stays only in mHeader.
        this.mHeader = Header;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The snapshot is taken and dropped; clearing the bits is what makes
            // hasPendingBindings return false afterwards.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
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
