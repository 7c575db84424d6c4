/*
 * Collects a lock serial and a mark, validates them and hands them to LockCheckinViewModel, then
 * closes the host activity once the result reports success. The serial comes from a QR scan:
 * onClick starts the scanner, onActivityResult writes the scanned text into btnUnlock, and submit
 * reads it back from there. Views are reached through the binding stored in onCreateView. The view
 * model is created in onActivityCreated with the injected factory, which must be set before then.
 */
package com.valnovan.customer.ui.lock.checkin;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.valnovan.common.ui.base.BaseInjectFragment;
import com.valnovan.common.util.FragmentBoundValue;
import com.valnovan.common.vo.Status;
import com.valnovan.customer.R;
import com.valnovan.customer.binding.FragmentLockCheckinBinding;

public class LockCheckinFragment extends BaseInjectFragment {

  public static final String TAG = LockCheckinFragment.class.getSimpleName();

  /**
   * Assigned through LockCheckinFragment_MembersInjector. It must be non-null by the time
   * onActivityCreated passes it to ViewModelProviders.
   */
  ViewModelProvider.Factory viewModelFactory;
  private LockCheckinViewModel viewModel;
  private FragmentBoundValue<FragmentLockCheckinBinding> binding;

  public static LockCheckinFragment newInstance() {
    return new LockCheckinFragment();
  }

  /**
   * Click handler installed as the layout's presenter. btn_lock runs validation and submission,
   * and et_qr opens a scan limited to QR codes whose result arrives in onActivityResult.
   */
  void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_lock:
        submit();
        break;
      case R.id.et_qr:
        IntentIntegrator.forSupportFragment(this)
            .setPrompt("将二维码放入框内，即可自动扫描")
            .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
            .initiateScan();
        break;
      default:
        break;
    }
  }

  void submit() {
    // Reset errors.
    binding.getValue().layoutQrInput.setErrorEnabled(false);
    binding.getValue().layoutQrInput.setError(null);
    binding.getValue().layoutMarkInput.setErrorEnabled(false);
    binding.getValue().layoutMarkInput.setError(null);

    final String sn = binding.getValue().btnUnlock.getText().toString();
    final String mark = binding.getValue().etMark.getText().toString();

    boolean cancel = false;
    View focusView = null;

    // Check for a valid lock SN.
    if (TextUtils.isEmpty(sn)) {
      // A missing serial shows an error but leaves focusView unset, so only an invalid mark moves
      // focus.
      binding.getValue().layoutQrInput.setErrorEnabled(true);
      binding.getValue().layoutQrInput.setError(getString(R.string.error_invalid_lock_sn));
      cancel = true;
    }

    // Check for a valid mark of at least two characters.
    if (TextUtils.isEmpty(mark) || mark.length() < 2) {
      binding.getValue().layoutMarkInput.setErrorEnabled(true);
      binding.getValue().layoutMarkInput.setError(getString(R.string.error_invalid_mark));
      focusView = binding.getValue().etMark;
      cancel = true;
    }

    if (cancel) {
      // There was an error; don't submit and focus the mark field if it is invalid.
      if (focusView != null) {
        focusView.requestFocus();
      }
    } else {
      // Params trims the serial, and the view model skips the repository if the trimmed serial or
      // the mark is empty.
      viewModel.submit(new LockCheckinViewModel.Params(sn, mark));
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(LockCheckinViewModel.class);
    // Each Resource is pushed into the layout first so loading and error states render. SUCCESS
    // then finishes the host activity, and ERROR with an attached exception shows its message as a
    // toast.
    viewModel.getResult().observe(this, resource -> {
      if (resource != null) {
        binding.getValue().setResource(resource);
        binding.getValue().executePendingBindings();

        if (resource.status == Status.SUCCESS) {
          getActivity().finish();
        } else {
          if (resource.status == Status.ERROR && resource.error != null) {
            Toast.makeText(getActivity(), resource.error.getMessage(), Toast.LENGTH_SHORT).show();
          }
        }
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
    if (scanResult != null) {
      // handle scan result
      if (scanResult.getContents() == null) {
        Toast.makeText(getActivity(), "扫描取消", Toast.LENGTH_LONG).show();
      } else {
        // Keeps the text after "sn=" when it occurs exactly once: "abc?sn=123" splits into
        // ["abc?", "123"] and sets "123". With no occurrence, or with several, the whole scanned
        // text is used.
        String[] arr = scanResult.getContents().split("sn=");
        if (arr.length == 2 && !arr[1].isEmpty()) {
          binding.getValue().btnUnlock.setText(arr[1]);
        } else {
          binding.getValue().btnUnlock.setText(scanResult.getContents());
        }
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    FragmentLockCheckinBinding dataBinding = DataBindingUtil
        .inflate(inflater, R.layout.fragment_lock_checkin, container, false);
    binding = new FragmentBoundValue<>(this, dataBinding);
    // Routes the layout's presenter clicks to onClick.
    dataBinding.setPresenter(this::onClick);
    return dataBinding.getRoot();
  }
}
