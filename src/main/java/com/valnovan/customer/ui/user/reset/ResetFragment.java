/*
 * Final step of the reset: reads the phone, token and name flag from its arguments, validates a
 * new password (and a name when the flag is set) and submits them through the view model shared
 * with the hosting activity. A success result with status 0 opens the login screen with the phone
 * and closes this activity; any other status, or an error, is shown as a toast. The view model is
 * fetched in onActivityCreated, after onCreateView has built the binding that the observer writes
 * to.
 */
package com.valnovan.customer.ui.user.reset;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import com.valnovan.common.binding.FragmentResetBinding;
import com.valnovan.common.ui.base.BaseInjectFragment;
import com.valnovan.common.util.FragmentBoundValue;
import com.valnovan.common.util.IntentUtils;
import com.valnovan.common.vo.GenericResult;
import com.valnovan.common.vo.Status;
import com.valnovan.customer.R;
import com.valnovan.customer.ui.user.login.LoginActivity;

public class ResetFragment extends BaseInjectFragment {

    public static final String TAG = ResetFragment.class.getSimpleName();
    private ResetViewModel viewModel;

    Bundle arguments;
    private String phone;
    private String token;
    private boolean nameBlank;

    /**
     * Set in onCreateView; all later handlers reach the views through it.
     */
    private FragmentBoundValue<FragmentResetBinding> binding;

    /**
     * Assigned by ResetFragment_MembersInjector, and must be set before onActivityCreated uses it.
     */
    ViewModelProvider.Factory viewModelFactory;

    public static ResetFragment newInstance(Bundle params) {
        ResetFragment fragment = new ResetFragment();
        fragment.setArguments(params);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to the activity, so this is the same instance that VerifyFragment uses.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(ResetViewModel.class);

        viewModel.getResetResult().observe(this, resource -> {
            // The resource is handed to the layout on every update, before its status is checked.
            binding.getValue().setResource(resource);
            if (resource.status == Status.SUCCESS) {
                GenericResult result = resource.data;
                if (result.getStatus() == 0) {
                    navigateToLogin();
                } else {
                    Toast.makeText(getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else if (resource.status == Status.ERROR) {
                Toast.makeText(getActivity(), resource.message, Toast.LENGTH_SHORT).show();
            }
        });

        // Pressing Done on the confirm field submits the same way as the button; returning true
        // consumes the action.
        binding.getValue().confirmInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onSubmit(v);
                return true;
            }
            return false;
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Expects the bundle given to newInstance, with the phone, token and nameBlank keys.
        arguments = getArguments();
        phone = arguments.getString("phone");
        token = arguments.getString("token");
        nameBlank = arguments.getBoolean("nameBlank");
        FragmentResetBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_reset, container, false);
        dataBinding.setResetListener(this::onSubmit);
        this.binding = new FragmentBoundValue<>(this, dataBinding);
        // The name field is editable only when verification reported that a name is needed.
        dataBinding.setInputEnabled(nameBlank);
        return dataBinding.getRoot();
    }


    private void navigateToLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("phone", phone);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Old errors are cleared first, so a corrected field does not keep its message. Each failing
     * check overwrites focusView, so the last failure gets focus: for example, an invalid password
     * that also differs from the confirmation puts focus on the confirm field.
     */
    public void onSubmit(View view) {

        boolean cancel = false;
        View focusView = null;
        binding.getValue().inputLayout.setErrorEnabled(false);
        binding.getValue().inputLayout.setError(null);
        binding.getValue().passwordLayout.setErrorEnabled(false);
        binding.getValue().passwordLayout.setError(null);
        binding.getValue().confirmLayout.setErrorEnabled(false);
        binding.getValue().confirmLayout.setError(null);
        String name = binding.getValue().nameInput.getText().toString();
        String password = binding.getValue().passwordInput.getText().toString();
        String confirm = binding.getValue().confirmInput.getText().toString();
        // The name is checked only when nameBlank is set; otherwise the field is ignored.
        if (nameBlank && (TextUtils.isEmpty(name) || !IntentUtils.isValidName(name))) {
            binding.getValue().inputLayout.setErrorEnabled(true);
            binding.getValue().inputLayout.setError(getString(R.string.error_invalid_name));
            focusView = binding.getValue().nameInput;
            cancel = true;
        }


        if (TextUtils.isEmpty(password) || !IntentUtils.isValidPassword(password)) {
            binding.getValue().passwordLayout.setErrorEnabled(true);
            binding.getValue().passwordLayout.setError(getString(R.string.error_invalid_password));
            focusView = binding.getValue().passwordInput;
            cancel = true;
        }

        // Compared even when the password itself failed, so both errors can show at once.
        if (!password.equals(confirm)) {
            binding.getValue().confirmLayout.setErrorEnabled(true);
            binding.getValue().confirmLayout.setError(getString(R.string.error_password_confirm));
            focusView = binding.getValue().confirmInput;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't submit and focus the last
            // form field with an error.
            focusView.requestFocus();
        } else {
            // The name is sent as null unless the flag asked for one.
            viewModel.resetPassword(nameBlank ? name : null, password, token);
        }
    }

}
