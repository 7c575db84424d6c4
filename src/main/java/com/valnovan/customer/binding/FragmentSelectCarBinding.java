/*
 * Binds a car form inside a scroll view, exposing its inputs, radio group and labels as fields.
 * Its single variable is a click listener; the brand field and done button get fixed callbacks on
 * a full rebind, and each click is forwarded with its view to whatever listener is current at that
 * moment. There are no included layouts and no child bindings, so pending work is only this
 * binding's own flags.
 */
package com.valnovan.customer.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valnovan.common.ui.util.callback.ViewClickListener;
import com.valnovan.customer.R;

/**
 * Binds the car form. Taps on the brand field and on the done button go to one click listener,
 * which tells them apart by view id.
 */
public class FragmentSelectCarBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 and 2 come from tags; slots 3 to 9 are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.til_car_brand, 3);
        sViewsWithIds.put(R.id.tv_guide_price, 4);
        sViewsWithIds.put(R.id.til_car_price, 5);
        sViewsWithIds.put(R.id.et_car_price, 6);
        sViewsWithIds.put(R.id.rg_quality, 7);
        sViewsWithIds.put(R.id.til_car_num, 8);
        sViewsWithIds.put(R.id.et_car_num, 9);
    }

    public final TextInputEditText etCarBrand;
    public final Button btnDone;
    public final TextInputLayout tilCarBrand;
    public final TextView tvGuidePrice;
    public final TextInputLayout tilCarPrice;
    public final TextInputEditText etCarPrice;
    public final RadioGroup rgQuality;
    public final TextInputLayout tilCarNum;
    public final TextInputEditText etCarNum;
    private final ScrollView scrollRoot;

    /**
     * Null until set; a click with no listener does nothing.
     */
    private ViewClickListener mClickListener;
    /**
     * Created once in the constructor with source ids 1 and 2 and never replaced.
     */
    private final View.OnClickListener mCallbackBrand;
    private final View.OnClickListener mCallbackDone;
    // dirty flags: 0x1 clickListener, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public FragmentSelectCarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root scroll view, two tagged views, then seven found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        // Slots 0 to 2 carry binding tags, which are cleared once mapped; slots 3 to 9 are found
        // by id and keep their tags.
        this.etCarBrand = (TextInputEditText) bindings[1];
        this.etCarBrand.setTag(null);
        this.btnDone = (Button) bindings[2];
        this.btnDone.setTag(null);
        this.tilCarBrand = (TextInputLayout) bindings[3];
        this.tvGuidePrice = (TextView) bindings[4];
        this.tilCarPrice = (TextInputLayout) bindings[5];
        this.etCarPrice = (TextInputEditText) bindings[6];
        this.rgQuality = (RadioGroup) bindings[7];
        this.tilCarNum = (TextInputLayout) bindings[8];
        this.etCarNum = (TextInputEditText) bindings[9];
        setRootTag(root);
        // Each callback holds this binding and a source id; a click calls _internalCallbackOnClick
        // with that id and the view.
        mCallbackBrand = new OnClickListener(this, 1);
        mCallbackDone = new OnClickListener(this, 2);
        // Runs after the callbacks exist so the first pass attaches non-null listeners.
        invalidateAll();
    }

    @NonNull
    public static FragmentSelectCarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A different tag means the view came from another layout.
        if (!"layout/fragment_select_car_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSelectCarBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit, the only bit executeBindings tests.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 7 is the only variable; other ids return false.
        if (7 == variableId) {
            setClickListener((ViewClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable ViewClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Bit 0x1 is never tested in executeBindings; the pass it schedules just clears it,
            // and the new listener is picked up at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The callbacks read mClickListener at click time, so they are attached once.
        if ((dirtyFlags & 0x2L) != 0) {
            this.etCarBrand.setOnClickListener(mCallbackBrand);
            this.btnDone.setOnClickListener(mCallbackDone);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read once into a local so a listener cleared between the check and the call cannot cause
        // a null dereference.
        ViewClickListener clickListener = mClickListener;
        if (clickListener != null) {
            // The listener gets only the clicked view, so it must tell the brand field from the
            // done button by that view.
            clickListener.onViewClick(callbackArg_0);
        }
    }
}
