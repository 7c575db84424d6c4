/*
 * Binds the car-model fragment layout, whose root is itself a FastScrollRecyclerView, so
 * mapBindings needs a single slot and no id table. The constructor fills that slot, clears the
 * root's marker tag and calls invalidateAll, which sets the dirty word to 0x2 and requests a
 * rebind. executeBindings later takes and clears that word under the instance lock. A click
 * listener arrives through setVariable with id 7.
 */
package com.valnovan.customer.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.valnovan.common.component.fastscroller.FastScrollRecyclerView;
import com.valnovan.common.ui.util.callback.ViewClickListener;

public class CarModelFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the only bound view is the root at slot 0, which mapBindings finds without an
     * id lookup.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final FastScrollRecyclerView modelRecyclerView;
    private ViewClickListener listener;
    /**
     * -1 marks every bit dirty until invalidateAll in the constructor resets it to 0x2.
     */
    private long mDirtyFlags = -1L;


    public CarModelFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.modelRecyclerView = (FastScrollRecyclerView) bindings[0];
        this.modelRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static CarModelFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag differs from this marker, including a null tag, throws instead of being
        // cast.
        if (!"layout/fragment_car_model_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CarModelFragmentBinding(bindingComponent, view);
    }

    public void setClickListener(ViewClickListener listener) {
        this.listener = listener;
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Any id but 7 returns false and leaves the listener unchanged; a value that is not a
        // ViewClickListener throws ClassCastException at the cast.
        if (7 == variableId) {
            setClickListener((ViewClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
