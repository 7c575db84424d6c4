/*
 * First step of the reset: the user enters a phone number, requests a code, then submits the phone
 * together with the code. sendCode and verifyCode each validate the form and then post to the
 * activity-scoped ResetViewModel, and the observers set up in onActivityCreated react to the
 * results. A forgot result with status 1 or 2 hands the phone and the result message, used as the
 * token, to the hosting activity through PasswordResetListener; the boolean tells whether a name
 * must be entered. A 60-second countdown keeps the send button disabled after each request.
 */
package com.valnovan.customer.ui.user.reset;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import com.valnovan.common.binding.FragmentVerifyBinding;
import com.valnovan.common.ui.base.BaseInjectFragment;
import com.valnovan.common.ui.account.register.AlreadyRegisteredDialog;
import com.valnovan.common.ui.account.login.UnregisteredDialog;
import com.valnovan.common.util.FragmentBoundValue;
import com.valnovan.common.util.IntentUtils;
import com.valnovan.common.vo.GenericResult;
import com.valnovan.common.vo.Status;
import com.valnovan.customer.R;
import com.valnovan.customer.ui.user.register.RegisterActivity;

import java.util.Locale;

public class VerifyFragment extends BaseInjectFragment {

    private ResetViewModel viewModel;
    private FragmentBoundValue<FragmentVerifyBinding> binding;
    /**
     * Set in onAttach from the host context and cleared in onDetach.
     */
    private PasswordResetListener verifyListener;

    /**
     * Assigned by VerifyFragment_MembersInjector before onActivityCreated reads it.
     */
    ViewModelProvider.Factory viewModelFactory;

    public static VerifyFragment newInstance() {
        return new VerifyFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement PasswordResetListener; otherwise attaching fails with a
            // RuntimeException naming the context.
            verifyListener = (PasswordResetListener) context;
        } catch (ClassCastException e) {
            throw new RuntimeException(context.toString()
                    + " must implement PasswordResetListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        verifyListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentVerifyBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_verify, container, false);
        // Both buttons route through onClick, which tells them apart by view id.
        dataBinding.setHandler(this::onClick);
        this.binding = new FragmentBoundValue<>(this, dataBinding);
        return dataBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(ResetViewModel.class);

        binding.getValue()
                .codeInput
                .setOnEditorActionListener((v, actionId, event) -> {
                    // Send on the code field's keyboard runs the same validation and submission as
                    // the next button.
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        verifyCode();
                        return true;
                    }
                    return false;
                });

        // This result does not update the binding; only status 3 is handled specially, opening the
        // dialog that can lead to registration, and any other success status is shown as a toast.
        viewModel.getVerifyCodeResult().observe(this, resource -> {
            if (resource.status == Status.SUCCESS) {
                GenericResult result = resource.data;
                if (result.getStatus() == 3) {
                    showUserNotExistDialog();
                } else {
                    Toast.makeText(getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else if (resource.status == Status.ERROR) {
                Toast.makeText(getActivity(), resource.message, Toast.LENGTH_SHORT).show();
            }
        });

        viewModel.getForgotResult().observe(this, resource -> {
            binding.getValue().setResource(resource);
            if (resource.status == Status.SUCCESS) {
                GenericResult result = resource.data;
                // 501 marks the code field with an error as well as showing the message; 504
                // offers registration; 1 and 2 move on to the reset step and differ only in the
                // nameBlank flag; other success statuses do nothing.
                if (result.getStatus() == 501) {
                    Toast.makeText(getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
                    binding.getValue().codeLayout.setErrorEnabled(true);
                    binding.getValue().codeLayout.setError(getString(R.string.error_wrong_code));
                } else if (result.getStatus() == 504) {
                    showUserExistDialog();
                } else if (result.getStatus() == 1) {
                    // The phone is read from the field when the result arrives, not taken from the
                    // submitted value.
                    verifyListener.onVerified(binding.getValue().phoneInput.getText().toString(), result.getMessage(), false);
                } else if (result.getStatus() == 2) {
                    verifyListener.onVerified(binding.getValue().phoneInput.getText().toString(), result.getMessage(), true);
                }
            } else if (resource.status == Status.ERROR) {
                Toast.makeText(getActivity(), resource.message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Ids other than the two buttons fall through with no action.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                sendCode();
                break;
            case R.id.btn_next:
                verifyCode();
                break;
        }
    }

    /**
     * True from a successful send until the timer finishes; onStart uses it to restore the
     * disabled state when the fragment comes back.
     */
    private boolean countdownRunning;

    /**
     * Runs 60 seconds in one-second ticks; each tick writes the remaining whole seconds to the
     * send button, for example 59,400 ms left shows 59 after integer division.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            long seconds = millisUntilFinished / 1000;
            binding.getValue().sendCodeButton.setText(String.format(Locale.CHINA, "%d秒", seconds));
        }

        @Override
        public void onFinish() {
            countdownRunning = false;
            binding.getValue().sendCodeButton.setEnabled(true);
            binding.getValue().sendCodeButton.setText(R.string.send);
        }
    };

    /**
     * Clears old errors, then checks the phone and the code; the else-if gives the phone one
     * message, empty before invalid. If both fields fail, focus lands on the code field because it
     * is checked last. On success the keyboard is hidden before submitting.
     */
    public void verifyCode() {

        boolean cancel = false;
        View focusView = null;
        binding.getValue().phoneLayout.setErrorEnabled(false);
        binding.getValue().phoneLayout.setError(null);
        binding.getValue().codeLayout.setErrorEnabled(false);
        binding.getValue().codeLayout.setError(null);
        String phone = binding.getValue().phoneInput.getText().toString();
        String code = binding.getValue().codeInput.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            binding.getValue().phoneLayout.setErrorEnabled(true);
            binding.getValue().phoneLayout.setError(getString(R.string.error_field_required));
            focusView = binding.getValue().phoneInput;
            cancel = true;
        } else if (!IntentUtils.isValidPhone(phone)) {
            binding.getValue().phoneLayout.setErrorEnabled(true);
            binding.getValue().phoneLayout.setError(getString(R.string.error_invalid_phone));
            focusView = binding.getValue().phoneInput;
            cancel = true;
        }

        if (TextUtils.isEmpty(code) || !IntentUtils.isValidCode(code)) {
            binding.getValue().codeLayout.setErrorEnabled(true);
            binding.getValue().codeLayout.setError(getString(R.string.error_invalid_code));
            focusView = binding.getValue().codeInput;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't submit and focus the last
            // form field with an error.
            focusView.requestFocus();
        } else {
            hideKeyboard(binding.getValue().codeInput.getWindowToken());
            viewModel.submitForgot(phone, code);
        }
    }

    /**
     * Validates only the phone; on success it requests a code, disables the button and starts the
     * countdown, so another request waits until onFinish re-enables the button.
     */
    private void sendCode() {

        boolean cancel = false;
        View focusView = null;
        binding.getValue().phoneLayout.setErrorEnabled(false);
        binding.getValue().phoneLayout.setError(null);
        String phone = binding.getValue().phoneInput.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            binding.getValue().phoneLayout.setErrorEnabled(true);
            binding.getValue().phoneLayout.setError(getString(R.string.error_field_required));
            focusView = binding.getValue().phoneInput;
            cancel = true;
        } else if (!IntentUtils.isValidPhone(phone)) {
            binding.getValue().phoneLayout.setErrorEnabled(true);
            binding.getValue().phoneLayout.setError(getString(R.string.error_invalid_phone));
            focusView = binding.getValue().phoneInput;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't request a code and focus the
            // form field with an error.
            focusView.requestFocus();
        } else {
            hideKeyboard(binding.getValue().phoneInput.getWindowToken());
            // Passed as the type of the code request.
            int FORGOT_TYPE = 3;
            viewModel.requestVerifyCode(phone, FORGOT_TYPE);
            binding.getValue().sendCodeButton.setEnabled(false);
            countdownRunning = true;
            countDownTimer.start();
        }
    }

    private void showUserExistDialog() {
        // Only a result of 0 leads to registration; any other result does nothing here.
        AlreadyRegisteredDialog.newInstance(result -> {
            if (result == 0) {
                navigateToRegister();
            }
        }).show(getChildFragmentManager(), "user_exsit");

    }

    private void showUserNotExistDialog() {
        UnregisteredDialog.newInstance(result -> {
            // Only the positive button leads to registration.
            if (DialogInterface.BUTTON_POSITIVE == result) {
                navigateToRegister();
            }
        }).show(getChildFragmentManager(), "user_not_exist");
    }

    /**
     * Carries the entered phone into registration and finishes this activity, so Back does not
     * return to the reset flow.
     */
    private void navigateToRegister() {
        Intent intent = new Intent(getActivity(), RegisterActivity.class);
        intent.putExtra("phone", binding.getValue().phoneInput.getText().toString());
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStop cancelled the timer, so it is started again with the button kept disabled; the
        // countdown restarts from its full length.
        if (countdownRunning) {
            binding.getValue().sendCodeButton.setEnabled(false);
            countDownTimer.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops tick callbacks while the fragment is not visible; countdownRunning stays set so
        // that onStart can resume.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Implemented by the hosting activity; called with the phone, the token from the verification
     * result, and whether a name must be supplied.
     */
    public interface PasswordResetListener {
        void onVerified(String phone, String token, boolean nameBlank);
    }
}
