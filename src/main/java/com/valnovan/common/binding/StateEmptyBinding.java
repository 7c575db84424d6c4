/*
 * Drives an empty-state view: a message text, plus one visibility flag applied to the root, its
 * icon and its message. setMessage and setEmpty each store a value, set their own bit in the dirty
 * mask and request a rebind. executeBindings uses two separate masks, so a message change only
 * rewrites the text and a visibility change only toggles the three views. The initial pass does
 * both.
 */
package com.valnovan.common.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnovan.common.util.binding.ViewBindingAdapters;

public class StateEmptyBinding extends ViewDataBinding {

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
    public final TextView message;
    public final LinearLayout root;
    private String mText;
    /**
     * This starts false, so until setEmpty is called the first pass hides the root, the icon and
     * the message.
     */
    private boolean mVisible;

    // bit 0: text, bit 1: visible, bit 2: initial binding
    private long mDirtyFlags = -1l;

    public StateEmptyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.message = (TextView) bindings[2];
        this.message.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            setMessage((String) variable);
        } else if (9 == variableId) {
            // The variable must be a non-null Boolean, because unboxing null throws a
            // NullPointerException.
            setEmpty(((Boolean) variable).booleanValue());
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessage(@Nullable String Text) {
        // Stored in mText, which executeBindings writes to the message view.
        this.mText = Text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setEmpty(boolean Visible) {
        this.mVisible = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock keeps setter calls made during the pass for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = mText;
        boolean visible = mVisible;

        // 0x6 is the visible bit plus the initial bit. For example, after only setMessage the mask
        // is 0x1: 0x1 & 0x6 is 0, so visibility is untouched, while 0x1 & 0x5 is 1, so the text is
        // rewritten.
        if ((dirtyFlags & 0x6L) != 0) {
            // The root, icon and message all receive the same flag.
            ViewBindingAdapters.showHide(this.root, visible);
            ViewBindingAdapters.showHide(this.icon, visible);
            ViewBindingAdapters.showHide(this.message, visible);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.message, text);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones starting mask with just the initial bit, which both masks
            // match.
            mDirtyFlags = 0x4L;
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
    public static StateEmptyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not tagged with this layout's name is rejected with a RuntimeException.
        if (!"layout/state_empty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new StateEmptyBinding(bindingComponent, view);
    }

}
