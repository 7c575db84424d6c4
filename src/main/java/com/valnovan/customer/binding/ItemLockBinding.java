/*
 * Fills a lock row from one Lock object: serial and mark texts behind fixed labels, a battery
 * percentage with an icon chosen by level, a lock-state icon and the GPS address. setLock stores
 * the lock and sets bit 0x1, and invalidateAll sets 0x2. executeBindings takes and clears the mask
 * and, when either bit is set, reads the lock's fields, derives texts and drawables, and writes
 * them to five views. The views in slots 6 to 9 are found by id but receive nothing here.
 */
package com.valnovan.customer.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnovan.customer.R;
import com.valnovan.customer.data.source.db.entity.Lock;
import com.valnovan.customer.vo.LockGps;

public class ItemLockBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of the four views with no binding expressions to slots 6 through 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
   
    public final TextView tvCheckout;
    public final ImageView ivDivider;
    public final ImageView ivLockState;
    private final ConstraintLayout rootLayout;
    public final TextView tvShowLocation;
    public final TextView tvAddress;
    public final TextView tvBattery;
    public final TextView tvMark;
    public final TextView tvSerialNumber;
    public final TextView tvUnlock;

    private Lock mLock;
    private long mDirtyFlags = -1L;

    public ItemLockBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots; the five views written in executeBindings and the root have their tags
        // cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.tvCheckout = (android.widget.TextView) bindings[7];
        this.ivDivider = (android.widget.ImageView) bindings[6];
        this.ivLockState = (android.widget.ImageView) bindings[4];
        this.ivLockState.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvShowLocation = (android.widget.TextView) bindings[8];
        this.tvAddress = (android.widget.TextView) bindings[5];
        this.tvAddress.setTag(null);
        this.tvBattery = (android.widget.TextView) bindings[2];
        this.tvBattery.setTag(null);
        this.tvMark = (android.widget.TextView) bindings[1];
        this.tvMark.setTag(null);
        this.tvSerialNumber = (android.widget.TextView) bindings[3];
        this.tvSerialNumber.setTag(null);
        this.tvUnlock = (android.widget.TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit, which meets the 0x3 test and recomputes every
                // derived value.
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
            // Only variable id 13 is accepted; any other id returns false.
            if (13 == variableId) {
                setLock((Lock) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setLock(@Nullable Lock Lock) {
        this.mLock = Lock;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public Lock getLock() {
        return mLock;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Zero observed fields were passed to super, so this binding never handles field changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Lock lock = mLock;
        int lockBatp = 0;
        LockGps lockGps = null;
        int lockStatus = 0;
        java.lang.String lockSn = null;
        java.lang.String lockAddress = null;
        java.lang.String lockMark = null;
        java.lang.String lockBatteryText = null;
        boolean lockBatpBoolean = false;
        java.lang.String lockMarkText = null;
        boolean lockStatusOpen = false;
        java.lang.String lockSerialNumberText = null;
        Drawable lockStateDrawable = null;
        Drawable batteryDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null lock the numbers stay 0 and the strings null: the battery reads "0%",
            // the alert battery icon is chosen because 0 is below 20, and the open-lock icon is
            // chosen because status 0 counts as open.
            if (lock != null) {
                // read lock.sn
                lockSn = lock.sn;
                // read lock.mark
                lockMark = lock.mark;
                // read lock.gps
                lockGps = lock.gps;
                // read lock.batp
                lockBatp = lock.batp;
                // read lock.status
                lockStatus = lock.status;
            }


            // Java string concatenation turns a null serial or mark into the text null after the
            // fixed label.
            lockSerialNumberText = "序列号:" + lockSn;
            lockMarkText = "车锁:" + lockMark;
            // Example: batp 45 gives "45%".
            lockBatteryText = lockBatp + "%";


            // 20 is the threshold: batp 19 selects the alert battery icon, batp 20 the other one;
            // status 0 selects the open-lock icon and any other value the closed one.
            lockBatpBoolean = lockBatp >= 20;
            lockStatusOpen = lockStatus == 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(lockBatpBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(lockStatusOpen) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // The address needs both a non-null lock and a non-null gps; otherwise tvAddress
                // is set with null.
                if (lockGps != null) {
                    // read lockGps.address
                    lockAddress = lockGps.address;
                }

            // Both drawables are loaded on every pass with either bit set, each from the resources
            // of the view it is shown in.
            batteryDrawable = lockBatpBoolean? getDrawableFromResource(tvBattery, R.drawable.ic_battery_60_24dp) : getDrawableFromResource(tvBattery, R.drawable.ic_battery_alert_24dp);

            lockStateDrawable = lockStatusOpen? getDrawableFromResource(ivLockState, R.drawable.ic_lock_open) : getDrawableFromResource(ivLockState, R.drawable.ic_lock_closed);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All five views are written together, so a new lock always replaces every displayed
            // value, including with nulls.
            ImageViewBindingAdapter.setImageDrawable(this.ivLockState, lockStateDrawable);
            TextViewBindingAdapter.setText(this.tvAddress, lockAddress);
            TextViewBindingAdapter.setDrawableStart(this.tvBattery, batteryDrawable);
            TextViewBindingAdapter.setText(this.tvBattery, lockBatteryText);
            TextViewBindingAdapter.setText(this.tvMark, lockMarkText);
            TextViewBindingAdapter.setText(this.tvSerialNumber, lockSerialNumberText);
        }
    }
    @NonNull
    public static ItemLockBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Roots tagged for another layout throw rather than being bound.
        if (!"layout/item_lock_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLockBinding(bindingComponent, view);
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.checkout, 7);
        sViewsWithIds.put(R.id.showlocation, 8);
        sViewsWithIds.put(R.id.unlock, 9);
    }
    /* flag mapping
        flag 0 (0x1L): lock
        flag 1 (0x2L): null
    flag mapping end*/
}
