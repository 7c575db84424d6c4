/*
 * Collects a lock request made of a serial number, a mark, a VIN and a car photo, validates it,
 * and submits it with the device's location through LockViewModel. The serial number comes from
 * the fragment arguments or a QR scan. The photo comes from the camera or the gallery, and both
 * return through onActivityResult. The location arrives through the host activity's callback and
 * sits in a field until submit reads it. onCreateView must run first, because every other method
 * reaches the layout through the binding. onActivityCreated then restores the saved photo, starts
 * location, and observes the view model, whose success result closes the activity.
 */
package com.valnovan.customer.ui.lock.lock;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.valnovan.common.ui.base.TakePhotoFragment;
import com.valnovan.common.util.FormatUtils;
import com.valnovan.common.util.FragmentBoundValue;
import com.valnovan.common.util.IntentUtils;
import com.valnovan.common.vo.Status;
import com.valnovan.customer.R;
import com.valnovan.customer.binding.FragmentLockBinding;
import com.valnovan.customer.vo.LocationDto;
import com.valnovan.customer.vo.LockDto;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import timber.log.Timber;

public class LockFragment extends TakePhotoFragment {
    public static final String TAG = LockFragment.class.getSimpleName();

    /**
     * Package-private so LockFragment_MembersInjector can assign it, and it must be set before
     * onActivityCreated builds the view model.
     */
    ViewModelProvider.Factory viewModelFactory;
    private LockViewModel viewModel;

    /**
     * Created in onCreateView, and every other method reaches the layout through getValue.
     */
    private FragmentBoundValue<FragmentLockBinding> binding;

    /**
     * Holds the last camera or gallery bitmap, kept only for saving and restoring state. submit
     * uploads the image view's drawable, not this field.
     */
    Bitmap photo = null;
    /**
     * Overwritten by each location callback and null until the first one arrives. In that case
     * submit attaches an empty LocationDto.
     */
    private AMapLocation location = null;
    /**
     * Set once a camera image or a decoded gallery image has been shown, and submit refuses to
     * upload without it.
     */
    private boolean hasPhoto = false;

    /**
     * Filled from the arguments and used only to prefill the QR field.
     */
    String sn;

    /**
     * Arguments are attached only for a non-null sn. With null, getArguments later returns null
     * and the QR field is not prefilled.
     */
    public static LockFragment newInstance(String sn) {
        LockFragment fragment = new LockFragment();

        if (sn != null) {
            Bundle bundle = new Bundle();
            bundle.putString("sn", sn);
            fragment.setArguments(bundle);
        }

        return fragment;
    }

    /**
     * Dispatches clicks from the layout's presenter. The QR field starts a QR-only ZXing scan that
     * answers through onActivityResult, the lock button validates and submits, and the car image
     * opens the photo chooser.
     */
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_qr: //扫描二维码
                IntentIntegrator.forSupportFragment(this)
                        .setPrompt("将二维码放入框内，即可自动扫描")
                        .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
                        .initiateScan();
                break;

            case R.id.btn_lock:
                submit();
                break;

            case R.id.iv_car:
                showPhotoChooser();
                break;
        }
    }

    /**
     * Checks all four inputs and flags every failing one in the same pass. Only when all pass does
     * it build a LockDto and push it to the view model, which starts the request. The outcome
     * arrives through the observer set in onActivityCreated.
     */
    void submit() {
        //重置错误提示信息
        binding.getValue().layoutQr.setErrorEnabled(false);
        binding.getValue().layoutQr.setError(null);
        binding.getValue().layoutMark.setErrorEnabled(false);
        binding.getValue().layoutMark.setError(null);
        binding.getValue().layoutVin.setErrorEnabled(false);
        binding.getValue().layoutVin.setError(null);

        // Store values at the time of the save attempt.
        String sn = binding.getValue().etSecret.getText().toString();
        String mark = binding.getValue().etMark.getText().toString();
        String vin = binding.getValue().etVin.getText().toString();

        // focusView ends up as the last failing field checked, so a bad VIN wins over a bad mark.
        // An empty serial number or a missing photo moves no focus.
        View focusView = null;
        boolean cancel = false;

        // Check for a valid QR.
        if (TextUtils.isEmpty(sn)) {
            cancel = true;

            //显示错误提示信息
            binding.getValue().layoutQr.setErrorEnabled(true);
            binding.getValue().layoutQr.setError(getString(R.string.error_invalid_lock_sn));
        }

        // check mark length
        if (!TextUtils.isEmpty(mark) && mark.length() <= 20) {
        } else {
            // The mark must be 1 to 20 characters, so a 21-character or empty mark lands here.
            focusView = binding.getValue().etMark;
            cancel = true;

            //显示错误提示信息
            binding.getValue().layoutMark.setErrorEnabled(true);
            binding.getValue().layoutMark.setError(getString(R.string.invalid_lockcar_mark));
        }

        //校验vin号
        if (!TextUtils.isEmpty(vin) && vin.length() == 17) {

        } else {
            // The VIN must be exactly 17 characters, so 16 or 18 characters both fail.
            focusView = binding.getValue().etVin;
            cancel = true;

            //显示错误提示信息
            binding.getValue().layoutVin.setErrorEnabled(true);
            binding.getValue().layoutVin.setError(getString(R.string.error_invalid_vin));
        }

        // A missing photo only reveals the empty-image hint, since it has no text layout to flag
        // and no focus target.
        if (!hasPhoto) {
            binding.getValue().tvImgEmpty.setVisibility(View.VISIBLE);
        }

        if (cancel || !hasPhoto) {
            if (focusView != null) {
                // There was an error; focus the form field with an error.
                focusView.requestFocus();
            }
        } else {
            //上传
            MultipartBody.Part photoPart = MultipartBody.Part.createFormData("photo",
                    "lock.jpg",
                    RequestBody.create(MediaType.parse("image/*"),
                            IntentUtils.drawableToBytes(binding.getValue().ivScan.getDrawable())));

            // The VIN is sent upper-cased, so a VIN typed in lower case passes and is normalised.
            // The photo part sends the image view's current drawable as bytes in the form field
            // photo, named lock.jpg.
            LockDto dto = new LockDto()
                    .setSn(sn)
                    .setMark(mark)
                    .setVin(vin.toUpperCase())
                    .setPhoto(photoPart);

            // Error code 0 marks a successful AMap fix, and only then are the address, coordinates
            // and fix time sent with status 0. A failed or absent fix still attaches an empty
            // LocationDto rather than none.
            if (location != null && location.getErrorCode() == 0) {
                dto.setLocation(new LocationDto()
                        .setStatus(0)
                        .setAddress(location.getAddress())
                        .setLat(location.getLatitude())
                        .setLon(location.getLongitude())
                        .setTime(location.getTime()));
            } else {
                dto.setLocation(new LocationDto());
            }

            // Each new dto replaces the previous one in the view model's switchMap, which starts a
            // fresh request.
            viewModel.setDto(dto);
        }
    }

    // life cycle

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Restores what onSaveInstanceState wrote. This is safe here because onCreateView has
        // already built the binding.
        if (savedInstanceState != null) {
            hasPhoto = savedInstanceState.getBoolean("hasPhoto", false);
            if (hasPhoto) {
                binding.getValue().tvImgEmpty.setVisibility(View.GONE);
            }

            // The bitmap is restored separately from the flag, and a null bitmap leaves the image
            // view as inflated.
            photo = savedInstanceState.getParcelable("image");
            if (photo != null) {
                binding.getValue().ivScan.setImageBitmap(photo);
            }
        }

        //请求定位
        ((LockActivity) getActivity()).requestLocation(loc -> {
            // The cast above requires the fragment to be hosted by LockActivity. The stored
            // location is overwritten even with null or a failed fix, and the rest of the callback
            // only logs details.
            location = loc;
            if (location != null) {
                //解析定位结果
                StringBuffer sb = new StringBuffer();
                if (location.getErrorCode() == 0) {
                    sb.append("定位类型: " + location.getLocationType() + "\n");
                    sb.append("经    度    : " + location.getLongitude() + "\n");
                    sb.append("纬    度    : " + location.getLatitude() + "\n");
                    sb.append("精    度    : " + location.getAccuracy() + "米" + "\n");
                    sb.append("星    数    : " + location.getSatellites() + "\n");
                    sb.append("地    址    : " + location.getAddress() + "\n");
                    sb.append("定位时间: " + FormatUtils.formatTime(location.getTime(), "yyyy-MM-dd HH:mm:ss") + "\n");
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + location.getErrorCode() + "\n");
                    sb.append("错误信息:" + location.getErrorInfo() + "\n");
                    sb.append("错误描述:" + location.getLocationDetail() + "\n");
                }
                sb.append("回调时间: " + FormatUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "\n");
                Timber.d(sb.toString());
            } else {
                Timber.w("定位失败，loc is null");
            }
        });

        // set qr value
        Bundle bundle = getArguments();
        // Skipped when newInstance got a null sn, so the QR field keeps whatever text it already
        // has.
        if (bundle != null) {
            sn = bundle.getString("sn");
            binding.getValue().etSecret.setText(sn);
        }

        // Scoped to this fragment, so the view model and its result survive recreation. The
        // injected factory must already be present.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(LockViewModel.class);
        viewModel.getResult().observe(this, it -> {
            if (it != null) {
                // Update the UI.
                binding.getValue().setResource(it);
                // Forces the bound layout to show the new resource immediately instead of on the
                // next frame.
                binding.getValue().executePendingBindings();

                // Success closes the host activity. An error with no exception only updates the
                // bound layout.
                if (it.status == Status.SUCCESS) {
                    getActivity().finish();
                } else if (it.status == Status.ERROR && it.error != null) {
                    Toast.makeText(getActivity(), it.error.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Both values are read back in onActivityCreated, and the bitmap travels in the bundle as
        // a Parcelable.
        outState.putBoolean("hasPhoto", hasPhoto);
        outState.putParcelable("image", photo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Results without a data intent are dropped for every request code, so the branches below
        // never handle a null intent.
        if (intent == null) return;

        if (requestCode == 0) {
            // photo taken with the camera: Bundle 中获取 Bitmap
            photo = (Bitmap) intent.getExtras().get("data");
            // This marks the photo present, which submit requires.
            hasPhoto = true;
            binding.getValue().tvImgEmpty.setVisibility(View.GONE);
            binding.getValue().ivScan.setImageBitmap(photo);
        } else if (requestCode == 1) {
            // image picked from the gallery
            Uri uri = intent.getData();
            Log.i(TAG, "Uri: " + uri.toString());
            try {
                // If decoding fails, photo and its present mark keep their previous values.
                photo = decodeUri(uri);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            hasPhoto = true;
            binding.getValue().tvImgEmpty.setVisibility(View.GONE);
            binding.getValue().ivScan.setImageBitmap(photo);
        } else {
            // Any other request code is offered to ZXing, which returns null for results that are
            // not its scan, and those are ignored.
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);

            if (result != null) {
                // Null contents means the scan was cancelled, so a toast is shown and the field
                // stays unchanged.
                if (result.getContents() == null) {
                    Toast.makeText(getActivity(), "扫描取消", Toast.LENGTH_LONG).show();
                } else {
                    //解析二维码
                    String[] part = result.getContents().split("sn=");
                    // Uses the text after a single "sn=" marker. For example, "lock?sn=AB12"
                    // splits into "lock?" and "AB12", and the field gets AB12. With no marker, two
                    // or more markers, or nothing after the marker (split drops trailing empties),
                    // the raw contents are used.
                    if (part.length == 2 && !part[1].isEmpty()) {
                        binding.getValue().etSecret.setText(part[1]);
                    } else {
                        binding.getValue().etSecret.setText(result.getContents());
                    }

                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container itself.
        FragmentLockBinding dataBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_lock,
                container,
                false);
        binding = new FragmentBoundValue<>(this, dataBinding);

        // Layout click handlers route into onClick through the presenter.
        dataBinding.setPresenter(this::onClick);
        return dataBinding.getRoot();
    }
}
