/*
 * Binds the fragment_lockcar_detail layout to a click presenter, a GPS record and a locked-car
 * record. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings then reads only the records behind the set bits: a new GPS record refreshes just
 * the address text, while a new car record refreshes the photo and the mark, secret, serial,
 * status and VIN texts. Several car values pass through formatting helpers before display, and the
 * photo is loaded through an image adapter supplied by the binding component. Two click listeners,
 * attached once, forward to the presenter current at click time.
 */
package com.valnovan.customer.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valnovan.customer.R;

public class FragmentLockcarDetailBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Nine views with no bound value are found by id into slots 9 to 17. Slots 0 to 8 are
        // found by their binding tags, which the constructor clears.
        sViewsWithIds.put(R.id.tv_carinfo, 9);
        sViewsWithIds.put(R.id.layout_mark, 10);
        sViewsWithIds.put(R.id.tv_markinfo, 11);
        sViewsWithIds.put(R.id.tv_vininfo, 12);
        sViewsWithIds.put(R.id.tv_lockinfo, 13);
        sViewsWithIds.put(R.id.layout_sn, 14);
        sViewsWithIds.put(R.id.tv_sninfo, 15);
        sViewsWithIds.put(R.id.tv_secretinfo, 16);
        sViewsWithIds.put(R.id.tv_locationinfo, 17);
    }

    // views
    @NonNull
    public final android.widget.Button btnUnlock;
    @NonNull
    public final android.widget.TextView tvMark;
    @NonNull
    public final android.widget.ImageView ivPhoto;
    @NonNull
    public final android.widget.RelativeLayout layoutMark;
    @NonNull
    public final android.widget.RelativeLayout layoutSn;
    @NonNull
    public final android.support.v4.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.TextView tvCarInfo;
    @NonNull
    public final android.widget.TextView tvGpsAddress;
    @NonNull
    public final android.widget.TextView tvLocation;
    @NonNull
    public final android.widget.TextView tvLockInfo;
    @NonNull
    public final android.widget.TextView tvMarkInfo;
    @NonNull
    public final android.widget.TextView tvPassword;
    @NonNull
    public final android.widget.TextView tvSecretInfo;
    @NonNull
    public final android.widget.TextView tvSn;
    @NonNull
    public final android.widget.TextView tvSnInfo;
    @NonNull
    public final android.widget.TextView tvStatus;
    @NonNull
    public final android.widget.TextView tvVin;
    @NonNull
    public final android.widget.TextView tvVinInfo;
    // variables
    private com.valnovan.common.ui.util.callback.ViewClickListener mPresenter;
    /**
     * Both records are read only inside executeBindings, and only when their dirty bits mark them
     * changed.
     */
    private com.valnovan.customer.data.source.db.entity.LockCarGps mGps;
    private com.valnovan.customer.vo.LockCar mLockCar;
    // listeners
    private final android.view.View.OnClickListener unlockClickListener;
    private final android.view.View.OnClickListener gpsAddressClickListener;

    public FragmentLockcarDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        // Construction fails early unless a binding component was supplied. The photo in
        // executeBindings is loaded through that component's FragmentBindingAdapters rather than
        // through a static adapter.
        ensureBindingComponentIsNotNull(com.valnovan.common.util.binding.FragmentBindingAdapters.class);
        this.btnUnlock = (android.widget.Button) bindings[8];
        this.btnUnlock.setTag(null);
        this.tvMark = (android.widget.TextView) bindings[2];
        this.tvMark.setTag(null);
        this.ivPhoto = (android.widget.ImageView) bindings[1];
        this.ivPhoto.setTag(null);
        this.layoutMark = (android.widget.RelativeLayout) bindings[10];
        this.layoutSn = (android.widget.RelativeLayout) bindings[14];
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.tvCarInfo = (android.widget.TextView) bindings[9];
        this.tvGpsAddress = (android.widget.TextView) bindings[7];
        this.tvGpsAddress.setTag(null);
        this.tvLocation = (android.widget.TextView) bindings[17];
        this.tvLockInfo = (android.widget.TextView) bindings[13];
        this.tvMarkInfo = (android.widget.TextView) bindings[11];
        this.tvPassword = (android.widget.TextView) bindings[6];
        this.tvPassword.setTag(null);
        this.tvSecretInfo = (android.widget.TextView) bindings[16];
        this.tvSn = (android.widget.TextView) bindings[5];
        this.tvSn.setTag(null);
        this.tvSnInfo = (android.widget.TextView) bindings[15];
        this.tvStatus = (android.widget.TextView) bindings[4];
        this.tvStatus.setTag(null);
        this.tvVin = (android.widget.TextView) bindings[3];
        this.tvVin.setTag(null);
        this.tvVinInfo = (android.widget.TextView) bindings[12];
        setRootTag(root);
        // listeners
        unlockClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        gpsAddressClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public static FragmentLockcarDetailBinding bind(@NonNull View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_lockcar_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLockcarDetailBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the rebind-all bit. Every branch of executeBindings tests a mask
                // containing it, so this single bit refreshes the listeners, car fields and
                // address together.
                mDirtyFlags = 0x8L;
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

    /**
     * Id 7 is the presenter, 10 the GPS record and 2 the car record. Other ids return false, and a
     * wrong type for a known id fails in the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setPresenter((com.valnovan.common.ui.util.callback.ViewClickListener) variable);
        }
        else if (10 == variableId) {
            setGps((com.valnovan.customer.data.source.db.entity.LockCarGps) variable);
        }
        else if (2 == variableId) {
            setLockCar((com.valnovan.customer.vo.LockCar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.valnovan.common.ui.util.callback.ViewClickListener Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No branch tests 0x1 alone, since click dispatch reads mPresenter when the click
            // happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setGps(@Nullable com.valnovan.customer.data.source.db.entity.LockCarGps Gps) {
        this.mGps = Gps;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setLockCar(@Nullable com.valnovan.customer.vo.LockCar LockCar) {
        this.mLockCar = LockCar;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All derived values start at 0 or null, so a null source record flows through to the
        // views as these defaults.
        int lockCarStatus = 0;
        com.valnovan.common.ui.util.callback.ViewClickListener Presenter = mPresenter;
        com.valnovan.customer.data.source.db.entity.LockCarGps Gps = mGps;
        java.lang.String gpsAddress = null;
        java.lang.String lockCarSecret = null;
        com.valnovan.customer.vo.LockCar LockCar = mLockCar;
        java.lang.String stringGetLockStateTextLockCarStatus = null;
        com.valnovan.customer.vo.Photo lockCarPhoto = null;
        java.lang.String lockCarSn = null;
        java.lang.String lockCarMark = null;
        java.lang.String lockCarVin = null;
        java.lang.String stringTruncateTo17LockCarVin = null;
        java.lang.String stringGetPrefixBeforeAtLockCarSn = null;
        java.lang.String lockCarPhotoUrl = null;

        // 0xa is the GPS bit 0x2 or rebind-all 0x8. A null GPS record leaves the address null, and
        // that null is then set as the text.
        if ((dirtyFlags & 0xaL) != 0) {
                // read gps.address
                gpsAddress = null;
                if (Gps != null) {
                    // read gps
                    gpsAddress = Gps.address;
                }
        }
        // 0xc is the car bit 0x4 or rebind-all 0x8. With a null car record the status stays 0 and
        // the serial and VIN stay null, yet the three FormatUtils helpers are still called with
        // those values, so whatever they return for them is what appears. The photo URL is null
        // when there is no car or no photo. Example: setLockCar alone sets 0x4, which passes this
        // test and the matching update below but fails the 0xa tests, so the address text is left
        // as it was.
        if ((dirtyFlags & 0xcL) != 0) {

                if (LockCar != null) {
                    // read lockCar.status
                    lockCarStatus = LockCar.getStatus();
                    // read lockCar.secret
                    lockCarSecret = LockCar.getSecret();
                    // read lockCar.photo
                    lockCarPhoto = LockCar.getPhoto();
                    // read lockCar.sn
                    lockCarSn = LockCar.getSn();
                    // read lockCar.mark
                    lockCarMark = LockCar.getMark();
                    // read lockCar.vin
                    lockCarVin = LockCar.getVin();
                }
                // read com.valnovan.common.util.FormatUtils.getLockStateText(lockCar.status)
                stringGetLockStateTextLockCarStatus = com.valnovan.common.util.FormatUtils.getLockStateText(lockCarStatus);
                // read com.valnovan.common.util.FormatUtils.getPrefixBeforeAt(lockCar.sn)
                stringGetPrefixBeforeAtLockCarSn = com.valnovan.common.util.FormatUtils.getPrefixBeforeAt(lockCarSn);
                // read com.valnovan.common.util.FormatUtils.truncateTo17(lockCar.vin)
                stringTruncateTo17LockCarVin = com.valnovan.common.util.FormatUtils.truncateTo17(lockCarVin);


                    // read lockCar.photo.url
                    lockCarPhotoUrl = lockCarPhoto != null ? lockCarPhoto.url : null;
        }
        // The listeners are fixed for the life of the binding, so they are attached only on the
        // rebind-all pass.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnUnlock.setOnClickListener(unlockClickListener);
            this.tvGpsAddress.setOnClickListener(gpsAddressClickListener);
        }
        // The mark and secret are shown as read, while serial, status and VIN show the helper
        // results. Using the same 0xc mask as the read step keeps the reads and the writes in
        // step.
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMark, lockCarMark);
            // Unlike the text setters, this call goes through the instance adapter held by the
            // binding component, which is why the constructor checked that one was supplied; a
            // null URL is passed on as is.
            this.mBindingComponent.getFragmentBindingAdapters().bindImage(this.ivPhoto, lockCarPhotoUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPassword, lockCarSecret);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSn, stringGetPrefixBeforeAtLockCarSn);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, stringGetLockStateTextLockCarStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvVin, stringTruncateTo17LockCarVin);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGpsAddress, gpsAddress);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

// callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // Case 2 is the unlock button and case 1 the GPS address text; both hand the clicked view
        // to the presenter, which tells them apart by view. The presenter is read once into a
        // local so the null check and the call use the same object. A click with no presenter is
        // dropped.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.valnovan.common.ui.util.callback.ViewClickListener Presenter = mPresenter;
                // Presenter != null
                boolean presenterNotNull = false;


                presenterNotNull = (Presenter) != (null);
                if (presenterNotNull) {



                    Presenter.onViewClick(view);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.valnovan.common.ui.util.callback.ViewClickListener Presenter = mPresenter;
                // Presenter != null
                boolean presenterNotNull = false;


                presenterNotNull = (Presenter) != (null);
                if (presenterNotNull) {



                    Presenter.onViewClick(view);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): gps
        flag 2 (0x4L): lockCar
        flag 3 (0x8L): rebind all
    flag mapping end*/
}
