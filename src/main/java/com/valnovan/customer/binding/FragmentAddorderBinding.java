/*
 * Binds a layout's views to one click handler: the constructor resolves twenty view slots, embeds
 * the included route binding and creates three click callbacks, and setHandler then stores the
 * handler and schedules a rebind. A long bitmask, guarded by the object's lock, records what must
 * be rebound: 0x1 for a change in the included binding, 0x2 for a new handler, 0x4 for a full
 * refresh. executeBindings takes and clears that mask, attaches the callbacks to the primary,
 * secondary and locate buttons on a full refresh, hands the handler to the included route binding,
 * then runs the included binding's own pending work. Clicks return through
 * _internalCallbackOnClick, which forwards the clicked view to the current handler.
 */
package com.valnovan.customer.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valnovan.common.ui.util.callback.ViewClickListener;
import com.valnovan.customer.R;

/**
 * Implements the callback listener interface so the three click callbacks can route their clicks
 * back into this object by numeric id.
 */
public class FragmentAddorderBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(20);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
   
    public final Button btnPrimary;
    public final Button btnSecondary;
    public final CheckBox cbCredit;
    public final CheckBox cbInsurance;
    public final CheckBox cbInvoice;
    public final ImageView dividerTop;
    public final ImageView dividerBottom;
    public final FrameLayout frameAddCar;
    public final ImageButton btnLocate;
    /**
     * The included layout's binding and the only observed field (local field 0), so its changes
     * arrive in onFieldChange.
     */
    public final PartialRouteBinding partialRoute;
    public final ConstraintLayout layoutService;
    private final ConstraintLayout layoutContent;
    public final RadioButton rbFetch;
    public final RadioButton rbShip;
    public final RecyclerView recyclerView;
    public final RadioGroup rgDelivery;
    public final NestedScrollView scrollRoot;
    public final TextView tvCarInfo;
    public final TextView tvDelivery;
    public final TextView tvOther;

    /**
     * Written only by setHandler; executeBindings and the click path read it without taking the
     * lock.
     */
    private ViewClickListener mHandler;
    private final android.view.View.OnClickListener mCallbackSecondary;
    private final android.view.View.OnClickListener mCallbackPrimary;
    private final android.view.View.OnClickListener mCallbackLocate;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces it with 0x4;
     * the bit meanings are in the flag map at the end of the class.
     */
    private long mDirtyFlags = -1L;

    public FragmentAddorderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the number of observed fields, here one: the included route
        // binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.btnPrimary = (android.widget.Button) bindings[2];
        // Clearing the tag removes the marker mapBindings used to locate this view, so the view's
        // tag is left empty.
        this.btnPrimary.setTag(null);
        this.btnSecondary = (android.widget.Button) bindings[4];
        this.btnSecondary.setTag(null);
        this.cbCredit = (android.widget.CheckBox) bindings[19];
        this.cbInsurance = (android.widget.CheckBox) bindings[16];
        this.cbInvoice = (android.widget.CheckBox) bindings[17];
        this.dividerTop = (android.widget.ImageView) bindings[15];
        this.dividerBottom = (android.widget.ImageView) bindings[18];
        this.frameAddCar = (android.widget.FrameLayout) bindings[8];
        this.btnLocate = (android.widget.ImageButton) bindings[3];
        this.btnLocate.setTag(null);
        this.partialRoute = (PartialRouteBinding) bindings[5];
        // Registers the included binding as a child of this one so it follows this binding's
        // lifecycle.
        setContainedBinding(this.partialRoute);
        this.layoutService = (android.support.constraint.ConstraintLayout) bindings[10];
        this.layoutContent = (android.support.constraint.ConstraintLayout) bindings[1];
        this.layoutContent.setTag(null);
        this.rbFetch = (android.widget.RadioButton) bindings[13];
        this.rbShip = (android.widget.RadioButton) bindings[14];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[7];
        this.rgDelivery = (android.widget.RadioGroup) bindings[12];
        this.scrollRoot = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.tvCarInfo = (android.widget.TextView) bindings[6];
        this.tvDelivery = (android.widget.TextView) bindings[11];
        this.tvOther = (android.widget.TextView) bindings[9];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallbackSecondary = new OnClickListener(this, 3);
        // Each callback carries the id that _internalCallbackOnClick switches on: 1 for the
        // primary button, 2 for locate, 3 for the secondary button.
        mCallbackPrimary = new OnClickListener(this, 1);
        mCallbackLocate = new OnClickListener(this, 2);
        // Sets the full-refresh bit so the first executeBindings attaches all three listeners and
        // passes the handler on.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending 0x1 or 0x2 bit; 0x4 alone still
                // makes both steps in executeBindings run, since 0x4 also matches the 0x6 test.
                mDirtyFlags = 4L;
        }
        // The included binding is invalidated as well so its own views are rebound on the next
        // pass.
        partialRoute.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts here because executeBindings runs it through
        // executeBindingsOn.
        if (partialRoute.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 7 is the only one accepted; any other id returns false and leaves the
            // state unchanged.
            if (7 == variableId) {
                setHandler((ViewClickListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setHandler(@Nullable ViewClickListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 makes the next pass resend the handler to the included route binding; the
            // three button callbacks need no rebinding because they read mHandler at click time.
            mDirtyFlags |= 2L;
        }
        // Tells observers of this binding that variable 7 changed before the rebind is scheduled.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public ViewClickListener getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field 0 is the included route binding; changes from any other id are reported as
        // not handled.
        switch (localFieldId) {
            case 0 :
                return onPartialRouteChanged((PartialRouteBinding) object, fieldId);
        }
        return false;
    }
    @UiThread
    private boolean onPartialRouteChanged(@NonNull PartialRouteBinding object, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true so a rebind is requested; every other field
            // id reports no change.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask in one locked step means a change that arrives while
            // bindings run sets fresh bits and is applied on the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewClickListener handler = mHandler;
        // The callbacks are final and never change, so they are attached only on a full refresh
        // (0x4), which is set in the constructor and by every invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnPrimary.setOnClickListener(mCallbackPrimary);
            this.btnSecondary.setOnClickListener(mCallbackSecondary);
            this.btnLocate.setOnClickListener(mCallbackLocate);
        }
        // 0x6 covers a new handler (0x2) or a full refresh (0x4); a change in the included binding
        // alone (0x1) does not resend it. Example: right after setHandler the mask is 0x2, so the
        // listener step is skipped and only this branch runs.
        if ((dirtyFlags & 0x6L) != 0) {
            this.partialRoute.setClickListener(handler);
        }
        // Runs the included binding's pending bindings on every pass, whatever bits were set.
        executeBindingsOn(partialRoute);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each of the three ids passes the clicked view to the current handler, or does nothing
        // when no handler is set; a tap on btnLocate, for instance, arrives as id 2.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                ViewClickListener handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onViewClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler
                ViewClickListener handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onViewClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler
                ViewClickListener handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onViewClick(callbackArg_0);
                }
                break;
            }
        }
    }
    @NonNull
    public static FragmentAddorderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout throws here rather
        // than being cast into the wrong slots.
        if (!"layout/fragment_addorder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddorderBinding(bindingComponent, view);
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_carinfo, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.frame_add_car, 8);
        sViewsWithIds.put(R.id.tv_other, 9);
        sViewsWithIds.put(R.id.layout_service, 10);
        sViewsWithIds.put(R.id.tv_delivery, 11);
        sViewsWithIds.put(R.id.rg_delivery, 12);
        sViewsWithIds.put(R.id.rb_fetch, 13);
        sViewsWithIds.put(R.id.rb_ship, 14);
        sViewsWithIds.put(R.id.divider1, 15);
        sViewsWithIds.put(R.id.cb_insurance, 16);
        sViewsWithIds.put(R.id.cb_invoice, 17);
        sViewsWithIds.put(R.id.divider2, 18);
        sViewsWithIds.put(R.id.cb_credit, 19);
        // Slot 1, layoutContent, holds one include of partial_route, whose binding is placed in
        // slot 5 and becomes partialRoute.
        sIncludes.setIncludes(1, 
            new String[] {"partial_route"},
            new int[] {5},
            new int[] {R.layout.partial_route});
    }
    /* flag mapping
        flag 0 (0x1L): partialRoute
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
