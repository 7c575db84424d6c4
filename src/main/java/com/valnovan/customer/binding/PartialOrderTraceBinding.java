/*
 * Binds the order trace and insurance panel, wiring its two clickable rows to one
 * ViewClickListener. It shows the trace row only for orders with status 6 or higher. The
 * constructor maps nine views and builds two OnClickListener handlers, source 1 and source 2, that
 * come back through _internalCallbackOnClick. setClickListener and setOrder OR in dirty bits 0x1
 * and 0x2, and invalidateAll sets 0x4. executeBindings reads these bits to choose its steps: 0x4
 * attaches the handlers, while 0x2 or 0x4 recomputes trace visibility from the order.
 */
package com.valnovan.customer.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnovan.common.data.source.db.entity.Order;
import com.valnovan.common.ui.util.callback.ViewClickListener;
import com.valnovan.common.util.binding.ViewBindingAdapters;
import com.valnovan.customer.R;

public class PartialOrderTraceBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 8 come from these ids; slots 0, 1 and 2 (root, insurance row, trace row) need no
     * entry, giving the nine slots passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivChevron1;
    public final ImageView ivChevron2;
    public final ConstraintLayout traceLayout;
    public final ConstraintLayout insuranceLayout;
    public final TextView insurance;
    public final TextView insuranceDesc;
    public final TextView trace;
    public final TextView traceDesc;
    private final View.OnClickListener callback1;
    private final View.OnClickListener callback2;
    private final LinearLayout rootLayout;
    private ViewClickListener listener;
    private Order order;
    /**
     * Bit 0x1 is the listener, 0x2 the order and 0x4 a full invalidation; -1 keeps all bits set
     * until invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;


    static {
        sViewsWithIds.put(R.id.tv_trace_desc, 3);
        sViewsWithIds.put(R.id.tv_trace, 4);
        sViewsWithIds.put(R.id.iv_chevron1, 5);
        sViewsWithIds.put(R.id.tv_insurance_desc, 6);
        sViewsWithIds.put(R.id.tv_insurance, 7);
        sViewsWithIds.put(R.id.iv_chevron2, 8);
    }


    public PartialOrderTraceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivChevron1 = (ImageView) bindings[5];
        this.ivChevron2 = (ImageView) bindings[8];
        this.traceLayout = (ConstraintLayout) bindings[2];
        this.traceLayout.setTag(null);
        this.insuranceLayout = (ConstraintLayout) bindings[1];
        this.insuranceLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.insurance = (TextView) bindings[7];
        this.insuranceDesc = (TextView) bindings[6];
        this.trace = (TextView) bindings[4];
        this.traceDesc = (TextView) bindings[3];
        setRootTag(root);
        // listeners
        callback1 = new OnClickListener(this, 1);
        // Source ids 1 and 2 let _internalCallbackOnClick tell the insurance row's handler from
        // the trace row's.
        callback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    public static PartialOrderTraceBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/partial_order_trace_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PartialOrderTraceBinding(bindingComponent, view);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both cases forward to the same listener with the clicked view, so the receiver must tell
        // the rows apart by that view, not by source id. A null listener drops the click.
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

    public void setOrder(Order order) {
        this.order = order;
        synchronized (this) {
            // Setting only 0x2 leaves the click handlers as they are while trace visibility is
            // recomputed on the next pass.
            mDirtyFlags |= 0x2L;
        }
        // Signals property id 17, matching the id setVariable maps to setOrder.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setClickListener(ViewClickListener listener) {
        this.listener = listener;
        synchronized (this) {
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
        Order order = this.order;
        // order != null ? order.status : 0
        int orderStatus = 0;
        // order.status >= 6
        boolean orderStatusGt6 = false;


        // The mask 0x6 runs this on an order change (0x2) or a full invalidation (0x4). A null
        // order leaves the status at 0, so the trace row is hidden; status 6 gives true and status
        // 5 gives false.
        if ((dirtyFlags & 0x6L) != 0) {
            if (order != null) {
                orderStatus = order.status;
            }
            orderStatusGt6 = (orderStatus) >= (6);
        }
        // Handlers go on only at full invalidation; callback2 (source 2) sits on the trace row and
        // callback1 (source 1) on the insurance row.
        if ((dirtyFlags & 0x4L) != 0) {
            this.traceLayout.setOnClickListener(callback2);
            this.insuranceLayout.setOnClickListener(callback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Uses the flag computed above from the order read at the start of this pass; a later
            // setOrder sets 0x2 again and triggers another pass.
            ViewBindingAdapters.setVisible(this.traceLayout, orderStatusGt6);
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
            // Assigns 0x4 outright, which satisfies both masks checked in executeBindings.
            mDirtyFlags = 0x4L;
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
        // Id 7 sets the listener and id 17 the order; other ids return false, and a value of the
        // wrong type fails its cast.
        if (7 == variableId) {
            setClickListener((ViewClickListener) variable);
        } else if (17 == variableId) {
            setOrder((Order) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
