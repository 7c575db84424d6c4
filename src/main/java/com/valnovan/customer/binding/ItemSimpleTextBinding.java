/*
 * Binds a single string to a row that consists of one text view. setText stores the string, sets
 * bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings snapshots and
 * clears the bits and writes the text when either bit is set, passing a null string straight to
 * the text view.
 */
package com.valnovan.customer.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class ItemSimpleTextBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private String mText;
    public final TextView tvText;

    public ItemSimpleTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The row has one view, so slot 0 is both the root and tvText.
        this.tvText = (TextView) mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0];
        this.tvText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemSimpleTextBinding bind(View view, DataBindingComponent component) {
        if ("layout/item_simple_text_0".equals(view.getTag())) {
            return new ItemSimpleTextBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 24, which setText also announces, is the only accepted variable.
        if (24 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setText(String Text) {
        this.mText = Text;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Because mText is read after the snapshot, a setText landing between the two steps is
        // shown now and still leaves bit 1 for one more pass.
        String text = this.mText;
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvText, text);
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
