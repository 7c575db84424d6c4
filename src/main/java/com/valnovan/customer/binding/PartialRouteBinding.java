/*
 * Binds the route panel, where the origin and destination EditTexts take click handlers that
 * report to a shared ViewClickListener. The constructor maps seven views and creates two
 * OnClickListener handlers with source ids 1 and 2 that call back into _internalCallbackOnClick.
 * invalidateAll sets dirty bit 0x2, and the next executeBindings attaches the handlers to the two
 * fields. setClickListener stores the listener, marks bit 0x1 and requests a rebind; each click
 * reads the listener field at the moment it happens.
 */
package com.valnovan.customer.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnovan.common.ui.util.callback.ViewClickListener;
import com.valnovan.customer.R;

public class PartialRouteBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 6 come from these ids; slots 0 to 2 (root, destination field, origin field) are
     * found without an entry, making the seven slots passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final EditText originEdit;
    public final EditText destinationEdit;
    public final ImageView arrowIcon;
    public final TextView destinationLabel;
    public final TextView originLabel;
    public final TextView period;
    private final View.OnClickListener callback1;
    private final View.OnClickListener callback2;
    private final ConstraintLayout rootLayout;
    private ViewClickListener listener;
    /**
     * Bit 0x1 tracks the listener and 0x2 a full invalidation; -1 holds every bit until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;


    static {
        sViewsWithIds.put(R.id.tv_origin_label, 3);
        sViewsWithIds.put(R.id.tv_peroid, 4);
        sViewsWithIds.put(R.id.tv_destination_label, 5);
        sViewsWithIds.put(R.id.iv_arrow, 6);
    }


    public PartialRouteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.originEdit = (EditText) bindings[2];
        // The origin, destination and root views have their tags cleared, while the views found by
        // id keep theirs.
        this.originEdit.setTag(null);
        this.destinationEdit = (EditText) bindings[1];
        this.destinationEdit.setTag(null);
        this.arrowIcon = (ImageView) bindings[6];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.destinationLabel = (TextView) bindings[5];
        this.originLabel = (TextView) bindings[3];
        this.period = (TextView) bindings[4];
        setRootTag(root);
        // listeners
        callback1 = new OnClickListener(this, 1);
        callback2 = new OnClickListener(this, 2);
        // Called last, so the handlers that its rebind attaches through executeBindings already
        // exist.
        invalidateAll();
    }

    public static PartialRouteBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/partial_route_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PartialRouteBinding(bindingComponent, view);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both sources call the same listener with the clicked view, so the receiver tells origin
        // from destination by the view passed in. With no listener set, the click is ignored.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                ViewClickListener listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ViewClickListener listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onViewClick(callbackArg_0);
                }
                break;
            }
        }
    }

    public void setClickListener(ViewClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            // ORs in 0x1 so a pending 0x2 invalidation survives. executeBindings does nothing for
            // 0x1 alone, because the handlers already read the newest listener at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ViewClickListener listener = this.listener;
        // Runs only at full invalidation: callback2 (source 2) goes on the origin field and
        // callback1 (source 1) on the destination field.
        if ((dirtyFlags & 0x2L) != 0) {
            this.originEdit.setOnClickListener(callback2);
            this.destinationEdit.setOnClickListener(callback1);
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
            // Assigned, not ORed, so the word becomes exactly 0x2.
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
        // Only id 7 is known; other ids return false, and a value that is not a ViewClickListener
        // fails the cast.
        if (7 == variableId) {
            setClickListener((ViewClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
