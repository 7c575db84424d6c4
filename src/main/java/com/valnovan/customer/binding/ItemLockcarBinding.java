/*
 * Fills a lock-car row from a LockCar: a thumbnail image, the mark, VIN, serial number, secret and
 * a status text. setLockCar stores the object and sets bit 0x1, and invalidateAll sets 0x2.
 * executeBindings takes and clears the mask and, when either bit is set, reads values through the
 * LockCar getters, formats them with FormatUtils helpers and string resources, loads the thumbnail
 * through the binding component's FragmentBindingAdapters, and writes six views; the divider in
 * slot 7 receives nothing.
 */
package com.valnovan.customer.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnovan.common.util.binding.FragmentBindingAdapters;
import com.valnovan.customer.R;
import com.valnovan.customer.vo.LockCar;

public class ItemLockcarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
   
    public final ImageView ivThumbnail;
    private final ConstraintLayout rootLayout;
    public final ImageView ivDivider;
    public final TextView tvMark;
    public final TextView tvSecret;
    public final TextView tvSerialNumber;
    public final TextView tvStatus;
    public final TextView tvVin;

    private LockCar mLockCar;
    private long mDirtyFlags = -1L;

    public ItemLockcarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Checks at construction that a binding component is present, since executeBindings calls
        // its getFragmentBindingAdapters for the thumbnail; bind accepts a null component, so this
        // is where a missing one is caught.
        ensureBindingComponentIsNotNull(FragmentBindingAdapters.class);
        this.ivThumbnail = (android.widget.ImageView) bindings[1];
        this.ivThumbnail.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivDivider = (android.widget.ImageView) bindings[7];
        this.tvMark = (android.widget.TextView) bindings[2];
        this.tvMark.setTag(null);
        this.tvSecret = (android.widget.TextView) bindings[5];
        this.tvSecret.setTag(null);
        this.tvSerialNumber = (android.widget.TextView) bindings[4];
        this.tvSerialNumber.setTag(null);
        this.tvStatus = (android.widget.TextView) bindings[6];
        this.tvStatus.setTag(null);
        this.tvVin = (android.widget.TextView) bindings[3];
        this.tvVin.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit, which meets the 0x3 test so every value is read
                // and formatted again.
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
            // Only variable id 2 is accepted; any other id returns false.
            if (2 == variableId) {
                setLockCar((LockCar) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setLockCar(@Nullable LockCar LockCar) {
        this.mLockCar = LockCar;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public LockCar getLockCar() {
        return mLockCar;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No fields are observed, so no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int lockCarStatus = 0;
        com.valnovan.customer.vo.Photo lockCarPhoto = null;
        java.lang.String lockCarSn = null;
        java.lang.String lockCarVin = null;
        com.valnovan.customer.vo.LockCar lockCar = mLockCar;
        java.lang.String lockCarThumbnail = null;
        java.lang.String stringFormatLockSecretLockCarSecret = null;
        java.lang.String lockCarMark = null;
        java.lang.String lockCarSecret = null;
        java.lang.String stringFormatLockStatusLockCarStatus = null;
        java.lang.String stringFormatLockVinLockCarVin = null;
        java.lang.String stringFormatLockSerialNumberLockCarSn = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null lockCar the status stays 0 and the strings null, and those defaults are
            // still passed to the formatting helpers and resources below.
            if (lockCar != null) {
                // read lockCar.status
                lockCarStatus = lockCar.getStatus();
                // read lockCar.sn
                lockCarSn = lockCar.getSn();
                // read lockCar.secret
                lockCarSecret = lockCar.getSecret();
                // read lockCar.photo
                lockCarPhoto = lockCar.getPhoto();
                // read lockCar.vin
                lockCarVin = lockCar.getVin();
                // read lockCar.mark
                lockCarMark = lockCar.getMark();
            }


            // The VIN and serial number are likewise passed through FormatUtils helpers before
            // display.
            stringFormatLockStatusLockCarStatus = com.valnovan.common.util.FormatUtils.getLockStateText(lockCarStatus);


            stringFormatLockVinLockCarVin = com.valnovan.common.util.FormatUtils.truncateTo17(lockCarVin);


            stringFormatLockSerialNumberLockCarSn = com.valnovan.common.util.FormatUtils.getPrefixBeforeAt(lockCarSn);


            // lock_secret is a format string that receives the secret as its argument.
            stringFormatLockSecretLockCarSecret = tvSecret.getResources().getString(R.string.lock_secret, lockCarSecret);


            // The serial number is formatted twice: the helper's result gets the prompt_lock_sn
            // text plus ":" in front of it, so a helper result of "ABC" becomes that prompt, a
            // colon, then "ABC".
            stringFormatLockSerialNumberLockCarSn = tvSerialNumber.getResources().getString(R.string.prompt_lock_sn) + ":" + stringFormatLockSerialNumberLockCarSn;
                // A null photo leaves the thumbnail null, and bindImage is then called with null.
                if (lockCarPhoto != null) {
                    // read lockCar.photo.thumbnail
                    lockCarThumbnail = lockCarPhoto.thumbnail;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The thumbnail goes through the component's adapter, which is why the constructor
            // requires the component.
            this.mBindingComponent.getFragmentBindingAdapters().bindImage(this.ivThumbnail, lockCarThumbnail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMark, lockCarMark);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecret, stringFormatLockSecretLockCarSecret);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSerialNumber, stringFormatLockSerialNumberLockCarSn);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, stringFormatLockStatusLockCarStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvVin, stringFormatLockVinLockCarVin);
        }
    }
    @NonNull
    public static ItemLockcarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_lockcar_0".equals(view.getTag())) {
            // Roots tagged for another layout throw rather than being bound.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLockcarBinding(bindingComponent, view);
    }
    static {
        // Only the divider, slot 7, is found by id; slots 0 to 6 are not in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_divider, 7);
    }
    /* flag mapping
        flag 0 (0x1L): lockCar
        flag 1 (0x2L): null
    flag mapping end*/
}
