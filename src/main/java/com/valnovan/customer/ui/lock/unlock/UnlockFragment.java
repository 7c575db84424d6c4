/*
 * Lets the user submit a serial number and a six-character secret to request an unlock, with the
 * serial number prefilled from the arguments. onClick validates both fields and, when they pass,
 * feeds an UnlockDto to UnlockViewModel. The result observer reports progress and messages and
 * closes the activity once the server status is 0. The binding from onCreateView must exist before
 * onActivityCreated or onClick runs.
 */
package com.valnovan.customer.ui.lock.unlock;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.valnovan.common.ui.base.BaseInjectFragment;
import com.valnovan.common.util.FragmentBoundValue;
import com.valnovan.common.vo.GenericResult;
import com.valnovan.common.vo.Status;
import com.valnovan.customer.R;
import com.valnovan.customer.binding.FragmentUnlockBinding;
import com.valnovan.customer.dto.UnlockDto;

public class UnlockFragment extends BaseInjectFragment {
    /**
     * Package-private so UnlockFragment_MembersInjector can assign it before onActivityCreated
     * builds the view model.
     */
    ViewModelProvider.Factory viewModelFactory;
    private UnlockViewModel viewModel;

    private FragmentBoundValue<FragmentUnlockBinding> binding;

    String sn;

    /**
     * Unlike LockFragment, arguments are always attached, so a null sn is stored too and later
     * passed to the QR field as is.
     */
    public static UnlockFragment newInstance(String sn) {
        UnlockFragment fragment = new UnlockFragment();
        Bundle bundle = new Bundle();

        bundle.putString("sn", sn);
        fragment.setArguments(bundle);
        return fragment;
    }

    void onClick(View v) {
        //重置错误提示信息
        binding.getValue().qrLayout.setErrorEnabled(false);
        binding.getValue().qrLayout.setError(null);
        binding.getValue().secretLayout.setErrorEnabled(false);
        binding.getValue().secretLayout.setError(null);

        // Store values at the time of the unlock attempt.
        String sn = binding.getValue().qrEdit.getText().toString();
        String secret = binding.getValue().secretEdit.getText().toString();

        // Only a bad secret sets focus, while an empty serial number is flagged without moving it.
        View focusView = null;
        boolean cancel = false;

        // Check for a valid QR.
        if (TextUtils.isEmpty(sn)) {
            cancel = true;

            //显示错误提示信息
            binding.getValue().qrLayout.setErrorEnabled(true);
            binding.getValue().qrLayout.setError(getString(R.string.error_invalid_lock_sn));
        }

        // Check for a valid secret.
        if (!TextUtils.isEmpty(secret) && secret.length() == 6) {

        } else {
            // The secret must be exactly 6 characters, so 5 or 7 characters both fail.
            focusView = binding.getValue().secretEdit;
            cancel = true;

            //显示错误提示信息
            binding.getValue().secretLayout.setErrorEnabled(true);
            binding.getValue().secretLayout.setError(getString(R.string.error_invalid_code));
        }

        if (cancel) {
            // There was an error; focus the form field with an error.
            if (focusView != null) {
                focusView.requestFocus();
            }
        } else {
            //提交数据
            UnlockDto dto = new UnlockDto()
                    .setSn(sn)
                    .setSecret(secret);
            // Pushing the dto starts the unlock request through the view model's switchMap.
            viewModel.setDto(dto);
        }
    }

    // life cycle

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // set qr value
        Bundle bundle = getArguments();
        if (bundle != null) {
            sn = bundle.getString("sn");
        }
        // The QR field is set from the argument value every time this method runs.
        binding.getValue().qrEdit.setText(sn);

        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(UnlockViewModel.class);
        // Every result, loading included, goes to updateStatus with an in-progress unlock message
        // before the status checks below.
        viewModel.getResult().observe(this, lockStatus -> {
            // Update the UI.
            updateStatus(lockStatus.status, null, "正在开锁...");

            if (lockStatus.status == Status.SUCCESS) {
                // 提交成功
                GenericResult res = lockStatus.data;
                // On success the server's message is shown whatever its status. Only status 0
                // closes the screen, and any other status leaves the form open for another try.
                Toast.makeText(getActivity(), res.getMessage(), Toast.LENGTH_SHORT).show();

                // 成功开锁关闭界面
                if (res.getStatus() == 0) {
                    getActivity().finish();
                }
            } else if (lockStatus.status == Status.ERROR && lockStatus.error != null) {
                Toast.makeText(getActivity(), lockStatus.error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        FragmentUnlockBinding dataBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_unlock,
                container,
                false);
        // All later field access goes through this wrapper's getValue.
        binding = new FragmentBoundValue<>(this, dataBinding);

        // Bind the click listener
        dataBinding.setListener(this::onClick);

        return dataBinding.getRoot();
    }
}
