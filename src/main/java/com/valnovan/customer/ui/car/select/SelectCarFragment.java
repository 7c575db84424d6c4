/*
 * Form for describing a car: the model, picked in CarActivity, a price, a number, and whether it
 * is new or used. Tapping the brand field opens CarActivity with request code 0, and
 * onActivityResult fills carDto and the guide price from the returned extras. submit validates the
 * fields, completes the CarDto and returns it to the calling activity as its result before
 * finishing. carDto and guidePrice survive recreation through the saved-instance bundle.
 */
package com.valnovan.customer.ui.car.select;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.valnovan.common.ui.base.BaseFragment;
import com.valnovan.common.util.FragmentBoundValue;
import com.valnovan.common.util.IntentUtils;
import com.valnovan.customer.R;
import com.valnovan.customer.binding.FragmentSelectCarBinding;
import com.valnovan.customer.dto.CarDto;
import com.valnovan.customer.ui.car.CarActivity;

import java.util.Locale;

public class SelectCarFragment extends BaseFragment {
    public static final String TAG = SelectCarFragment.class.getSimpleName();
    private FragmentBoundValue<FragmentSelectCarBinding> bindingWrapper;
    /**
     * Guide price of the last model picked, 0 until one is chosen; saved and restored with the
     * instance state.
     */
    int guidePrice = 0;
    /**
     * Collects the picked model's id, name and guide price, then price, number and quality on
     * submit; passed to CarActivity and returned to the caller.
     */
    private CarDto carDto = new CarDto();

    public static SelectCarFragment newInstance() {
        return new SelectCarFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // These keys must match the ones written in onSaveInstanceState.
            CarDto saved = savedInstanceState.getParcelable("car_model_parcel");
            if (saved != null) {
                carDto = saved;
            }
            guidePrice = savedInstanceState.getInt("guide_price", 0);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("car_model_parcel", carDto);
        outState.putInt("guide_price", guidePrice);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSelectCarBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_car, container, false);
        // Kept in FragmentBoundValue so the listeners and later callbacks reach the binding
        // through getValue().
        bindingWrapper = new FragmentBoundValue<>(this, binding);

        binding.setClickListener(this::onViewClick);
        binding.rgQuality.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_new:
                        // Choosing the new-car option resets the price field to the guide price;
                        // any other option leaves the typed price as it is.
                        bindingWrapper.getValue().etCarPrice.setText("" + guidePrice);
                        break;
                }
            }
        });

        return binding.getRoot();
    }

    /**
     * 处理View的点击事件
     */
    private void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_done:
                submit();
                break;
            case R.id.et_car_brand:
                // onActivityResult checks for request code 0, and the current carDto goes along as
                // an extra.
                Intent carPickerIntent = new Intent(getActivity(), CarActivity.class);
                carPickerIntent.putExtra("car_model_parcel", carDto);
                startActivityForResult(carPickerIntent, 0);
                break;

        }
    }

    /**
     * 提交表单
     */
    private void submit() {
        // Reset error
        hideKeyboard(bindingWrapper.getValue().etCarNum.getWindowToken());
        // Errors from an earlier attempt are cleared first so only this attempt's failures show.
        bindingWrapper.getValue().tilCarBrand.setErrorEnabled(false);
        bindingWrapper.getValue().tilCarBrand.setError(null);
        bindingWrapper.getValue().tilCarPrice.setErrorEnabled(false);
        bindingWrapper.getValue().tilCarPrice.setError(null);
        bindingWrapper.getValue().tilCarNum.setErrorEnabled(false);
        bindingWrapper.getValue().tilCarNum.setError(null);

        // Read form
        String brand = bindingWrapper.getValue().etCarBrand.getText().toString();
        String price = bindingWrapper.getValue().etCarPrice.getText().toString();
        String carNum = bindingWrapper.getValue().etCarNum.getText().toString();

        View focusView = null; // 焦点
        // Every check runs even after one fails so all errors show at once; focusView keeps the
        // last failing field, so with both brand and number empty the number field gets focus.
        boolean cancel = false;

        // 校验车辆信息
        if (TextUtils.isEmpty(brand)) {
            bindingWrapper.getValue().tilCarBrand.setErrorEnabled(true);
            bindingWrapper.getValue().tilCarBrand.setError(getString(R.string.error_field_required));
            focusView = bindingWrapper.getValue().etCarBrand;
            cancel = true;
        }

        // 校验车价
        boolean priceValid;
        try {
            // An empty field counts as invalid, and so does text such as "12a" or a value too
            // large for an int, because Integer.valueOf throws NumberFormatException for both.
            priceValid = !TextUtils.isEmpty(price) && IntentUtils.isValidPrice(Integer.valueOf(price));
        } catch (NumberFormatException e) {
            priceValid = false;
        }
        if (!priceValid) {
            bindingWrapper.getValue().tilCarPrice.setErrorEnabled(true);
            bindingWrapper.getValue().tilCarPrice.setError(getString(R.string.totalprice_hint));
            focusView = bindingWrapper.getValue().etCarPrice;
            cancel = true;
        }

        // 校验车牌
        if (TextUtils.isEmpty(carNum) || !IntentUtils.isValidCarNum(Integer.valueOf(carNum))) {
            bindingWrapper.getValue().tilCarNum.setErrorEnabled(true);
            bindingWrapper.getValue().tilCarNum.setError(getString(R.string.error_invalid_carnum));
            focusView = bindingWrapper.getValue().etCarNum;
            cancel = true;
        }

        // 表单不合法时价格可能为空，不能解析
        int priceInt = cancel ? 0 : Integer.valueOf(price);
        if (bindingWrapper.getValue().rgQuality.getCheckedRadioButtonId() == R.id.rb_new) {
            // For a new car the guide price replaces the typed price: with a guide price of 150000
            // and 140000 typed, 150000 is stored.
            priceInt = guidePrice;
        }
        // 若表单不合法则获取焦点
        if (cancel) {
            focusView.requestFocus();
        } else {
            // 构建 intent 以传递给其他 activity
            Intent intent = new Intent();
            carDto.setCarPrice(priceInt);
            carDto.setCarNum(Integer.valueOf(carNum));
            // Quality is 0 for a new car and 1 for any other checked option, used included.
            int quality = 0;
            if (bindingWrapper.getValue().rgQuality.getCheckedRadioButtonId() != R.id.rb_new) {
                // 使用二手车
                quality = 1;
            }
            carDto.setQuality(quality);
            intent.putExtra("car_model", carDto);

            // The caller receives the filled CarDto under "car_model" with RESULT_OK, and this
            // activity then closes.
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    /**
     * 请求code为0即为显示车辆信息界面
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                // 车辆信息界面返回
                long carId = data.getLongExtra("car_model_id", 0);
                String carDisplayName = data.getStringExtra("car_model_displayname");
                guidePrice = data.getIntExtra("car_model_price", 0);

                carDto.setDisplayName(carDisplayName).setCarId(carId).setGuidePrice(guidePrice);

                bindingWrapper.getValue().etCarBrand.setText(carDisplayName);
                bindingWrapper.getValue().tvGuidePrice.setVisibility(View.VISIBLE);
                // The guide price is shown as a label and also copied into the price field as its
                // starting value.
                bindingWrapper.getValue().tvGuidePrice.setText(String.format(Locale.CHINA, "指导价：%d元", guidePrice));
                bindingWrapper.getValue().etCarPrice.setText("" + guidePrice);
            }
        }
    }
}
