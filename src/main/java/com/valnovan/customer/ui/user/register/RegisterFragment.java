/*
 * Runs a two-step sign-up form. The first action validates the phone, asks VerifyCodeViewModel to
 * send a code and locks the send button behind a 60-second countdown; the second validates phone,
 * code, name and password and submits them as a RegisterDto through UserViewModel. Both view
 * models come from the injected factory in onActivityCreated, and their LiveData observers report
 * success, already-registered and code errors. Success or the already-registered dialog leads to
 * LoginActivity carrying the typed phone. The countdown is cancelled in onStop and restarted in
 * onStart while countdownRunning is set.
 */
package com.valnovan.customer.ui.user.register;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import com.valnovan.common.binding.FragmentRegisterBinding;
import com.valnovan.common.dto.RegisterDto;
import com.valnovan.common.ui.account.register.AlreadyRegisteredDialog;
import com.valnovan.common.ui.account.register.LoginActionCallback;
import com.valnovan.common.ui.base.BaseInjectFragment;
import com.valnovan.common.util.FragmentBoundValue;
import com.valnovan.common.util.IntentUtils;
import com.valnovan.common.vo.Status;
import com.valnovan.customer.R;
import com.valnovan.customer.ui.user.login.LoginActivity;
import com.valnovan.customer.viewmodel.UserViewModel;
import com.valnovan.customer.viewmodel.VerifyCodeViewModel;

import java.util.Locale;

public class RegisterFragment extends BaseInjectFragment implements LoginActionCallback {
    /**
     * Written by RegisterFragment_MembersInjector and used for both view models in
     * onActivityCreated, so it must be set before then.
     */
    ViewModelProvider.Factory viewModelFactory;
    private FragmentBoundValue<FragmentRegisterBinding> autoClearedBinding;
    /**
     * Phone from the arguments, copied into the field once the view exists.
     */
    String phone;
    private VerifyCodeViewModel verifyCodeViewModel;
    private UserViewModel userViewModel;

    /**
     * Set when a code request starts and cleared only in onFinish; since cancel in onStop skips
     * onFinish, it stays true across a stop and onStart uses it to resume the lockout.
     */
    private boolean countdownRunning;

    /**
     * Runs 60 seconds with a tick each second. Each tick shows the whole seconds left, e.g. 42700
     * ms becomes 42 followed by the seconds character; onFinish re-enables the button and restores
     * its send label.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            autoClearedBinding.getValue().firstButton.setText(String.format(Locale.CHINA, "%d秒", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            countdownRunning = false;
            autoClearedBinding.getValue().firstButton.setEnabled(true);
            autoClearedBinding.getValue().firstButton.setText(R.string.send);
        }
    };

    /**
     * Arguments survive recreation, so the phone is read back from them in onActivityCreated
     * rather than kept only in a field.
     */
    public static RegisterFragment newInstance(String phone) {
        RegisterFragment registerFragment = new RegisterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        registerFragment.setArguments(bundle);
        return registerFragment;
    }

    private void showAlreadyRegisteredDialog() {
        // Both choices lead to the login screen.
        AlreadyRegisteredDialog dialog = AlreadyRegisteredDialog.newInstance(which -> {
            if (which == 0) {
                navigateToLogin();
            } else {
                navigateToLogin();
            }
        });
        // Shown through the child fragment manager, so the dialog belongs to this fragment.
        dialog.show(getChildFragmentManager(), "user");
    }

    /**
     * Passes the typed phone to LoginActivity, whose onNewIntent fills it in when an existing
     * instance receives the intent, then finishes this activity so back does not return to
     * registration.
     */
    private void navigateToLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("phone", autoClearedBinding.getValue().phoneInput.getText().toString());
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        FragmentRegisterBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_register, viewGroup, false);
        // This fragment is the binding's LoginActionCallback, so the layout's actions call onLogin
        // and onForgotPassword below.
        binding.setRegisterListener(this);
        autoClearedBinding = new FragmentBoundValue<>(this, binding);
        return binding.getRoot();
    }

    /**
     * Sends a verification code. Only the phone is checked; when it passes, the keyboard is
     * hidden, requestCode is called with 2, and the send button stays disabled while the countdown
     * runs.
     */
    @Override
    public void onLogin() {
        // Reset errors.
        autoClearedBinding.getValue().phoneLayout.setErrorEnabled(false);
        autoClearedBinding.getValue().phoneLayout.setError(null);

        // Store values at the time of the request.
        String phone = autoClearedBinding.getValue().phoneInput.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // Check for a valid phone number.
        if (TextUtils.isEmpty(phone)) {
            autoClearedBinding.getValue().phoneLayout.setErrorEnabled(true);
            autoClearedBinding.getValue().phoneLayout.setError(getString(R.string.error_field_required));
            focusView = autoClearedBinding.getValue().phoneInput;
            cancel = true;
        } else if (!IntentUtils.isValidPhone(phone)) {
            autoClearedBinding.getValue().phoneLayout.setErrorEnabled(true);
            autoClearedBinding.getValue().phoneLayout.setError(getString(R.string.error_invalid_phone));
            focusView = autoClearedBinding.getValue().phoneInput;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            hideKeyboard(autoClearedBinding.getValue().phoneInput.getWindowToken());
            verifyCodeViewModel.requestCode(phone, 2);
            autoClearedBinding.getValue().firstButton.setEnabled(false);
            // Set before starting, so onStart can restart the lockout if the fragment is stopped
            // mid-countdown.
            countdownRunning = true;
            countDownTimer.start();
        }
    }

    /**
     * Called from RegisterActivity.onNewIntent; needs the view to exist.
     */
    public void setPhone(String phone) {
        autoClearedBinding.getValue().phoneInput.setText(phone);
    }

    /**
     * Submits the registration. All four fields are checked in the order phone, code, name,
     * password, each failure showing its own error; focus goes to the last failing one, e.g. a bad
     * code and an empty password focus the password. With all valid and a network, the values go
     * into a RegisterDto passed to register.
     */
    @Override
    public void onForgotPassword() {
        // Reset errors.
        autoClearedBinding.getValue().phoneLayout.setErrorEnabled(false);
        autoClearedBinding.getValue().phoneLayout.setError(null);
        autoClearedBinding.getValue().codeLayout.setErrorEnabled(false);
        autoClearedBinding.getValue().codeLayout.setError(null);
        autoClearedBinding.getValue().nameLayout.setErrorEnabled(false);
        autoClearedBinding.getValue().nameLayout.setError(null);
        autoClearedBinding.getValue().passwordLayout.setErrorEnabled(false);
        autoClearedBinding.getValue().passwordLayout.setError(null);

        // Store values at the time of the register attempt.
        String phone = autoClearedBinding.getValue().phoneInput.getText().toString();
        String code = autoClearedBinding.getValue().codeInput.getText().toString();
        String name = autoClearedBinding.getValue().nameInput.getText().toString();
        String password = autoClearedBinding.getValue().passwordInput.getText().toString();

        boolean cancel = false;
        View focusView = null;

        if (TextUtils.isEmpty(phone)) {
            autoClearedBinding.getValue().phoneLayout.setErrorEnabled(true);
            autoClearedBinding.getValue().phoneLayout.setError(getString(R.string.error_field_required));
            focusView = autoClearedBinding.getValue().phoneInput;
            cancel = true;
        } else if (!IntentUtils.isValidPhone(phone)) {
            autoClearedBinding.getValue().phoneLayout.setErrorEnabled(true);
            autoClearedBinding.getValue().phoneLayout.setError(getString(R.string.error_invalid_phone));
            focusView = autoClearedBinding.getValue().phoneInput;
            cancel = true;
        }

        // An empty code fails by itself; otherwise IntentUtils.isValidCode decides, and the same
        // pattern holds for name and password below.
        if (TextUtils.isEmpty(code) || !IntentUtils.isValidCode(code)) {
            autoClearedBinding.getValue().codeLayout.setErrorEnabled(true);
            autoClearedBinding.getValue().codeLayout.setError(getString(R.string.error_invalid_code));
            focusView = autoClearedBinding.getValue().codeInput;
            cancel = true;
        }

        if (TextUtils.isEmpty(name) || !IntentUtils.isValidName(name)) {
            autoClearedBinding.getValue().nameLayout.setErrorEnabled(true);
            autoClearedBinding.getValue().nameLayout.setError(getString(R.string.error_invalid_name));
            focusView = autoClearedBinding.getValue().nameInput;
            cancel = true;
        }

        if (TextUtils.isEmpty(password) || !IntentUtils.isValidPassword(password)) {
            autoClearedBinding.getValue().passwordLayout.setErrorEnabled(true);
            autoClearedBinding.getValue().passwordLayout.setError(getString(R.string.error_invalid_password));
            focusView = autoClearedBinding.getValue().passwordInput;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else if (!isNetworkAvailable()) {
            Snackbar.make(autoClearedBinding.getValue().phoneLayout, R.string.common_no_network, Snackbar.LENGTH_LONG).show();
        } else {
            RegisterDto dto = new RegisterDto();
            dto.setName(name);
            dto.setVerifyCode(code);
            dto.setPhone(phone);
            dto.setPassword(password);
            userViewModel.register(dto);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Arguments are present when the fragment came from newInstance; the phone is applied here
        // because the field exists only after onCreateView.
        Bundle bundle = getArguments();
        if (bundle != null) {
            phone = bundle.getString("phone");
            autoClearedBinding.getValue().phoneInput.setText(phone);
        }

        userViewModel = ViewModelProviders.of(this, viewModelFactory).get(UserViewModel.class);
        // trigger load
        userViewModel.load(2);
        // Null results are ignored and every other one is bound to the layout first. SUCCESS shows
        // a registered-please-log-in toast and goes to login; ERROR without an error object marks
        // the password field, error status 1 opens the already-registered dialog, 501 puts the
        // server message on the code field, and other statuses only update the binding.
        userViewModel.getResult().observe(this, resource -> {
            if (resource != null) {
                autoClearedBinding.getValue().setResource(resource);
                // 立即执行绑定检查
                autoClearedBinding.getValue().executePendingBindings();
                if (resource.status == Status.SUCCESS) {
                    Toast.makeText(getActivity(), "注册成功，请登录", Toast.LENGTH_SHORT).show();
                    navigateToLogin();
                } else if (resource.status == Status.ERROR) {
                    if (resource.error == null) {
                        autoClearedBinding.getValue().passwordLayout.setErrorEnabled(true);
                        autoClearedBinding.getValue().passwordLayout.setError(getString(R.string.error_incorrect_password));
                        autoClearedBinding.getValue().passwordInput.requestFocus();
                    } else {
                        if (resource.error.getStatus() == 1) {
                            showAlreadyRegisteredDialog();
                        } else if (resource.error.getStatus() == 501) {
                            autoClearedBinding.getValue().codeLayout.setErrorEnabled(true);
                            autoClearedBinding.getValue().codeLayout.setError(resource.error.getMessage());
                            autoClearedBinding.getValue().codeInput.requestFocus();

                        }
                    }
                }
            }
        });

        // Same factory and fragment scope as the user view model, so both are kept across
        // configuration changes of this fragment.
        verifyCodeViewModel = ViewModelProviders.of(this, viewModelFactory).get(VerifyCodeViewModel.class);
        // SUCCESS whose data has status 1 means the phone is already registered and opens the
        // dialog; other successes show a code-being-sent toast. ERROR shows the returned message.
        // Neither branch stops the countdown.
        verifyCodeViewModel.getResult().observe(this, resource -> {
            if (resource.status == Status.SUCCESS) {
                if (resource.data.getStatus() == 1) {
                    showAlreadyRegisteredDialog();
                } else {
                    Toast.makeText(getActivity(), "验证码正在发送到你的手机", Toast.LENGTH_SHORT).show();
                }
            } else if (resource.status == Status.ERROR) {
                Toast.makeText(getActivity(), resource.message, Toast.LENGTH_SHORT).show();
            }
        });

        // Send on the code field's keyboard repeats the code request through onLogin.
        autoClearedBinding.getValue().codeInput.setOnEditorActionListener((textView, id, keyEvent) -> {
            boolean handled = false;
            if (id == EditorInfo.IME_ACTION_SEND) {
                onLogin();
                handled = true;
            }
            return handled;
        });

        // Done on the password field submits the registration through onForgotPassword.
        autoClearedBinding.getValue().passwordInput.setOnEditorActionListener((textView, id, keyEvent) -> {
            boolean handled = false;
            if (id == EditorInfo.IME_ACTION_DONE) {
                onForgotPassword();
                handled = true;
            }
            return handled;
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (countdownRunning) {
            autoClearedBinding.getValue().firstButton.setEnabled(false);
            countDownTimer.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling stops further ticks from touching the binding after the view is gone.
        // onFinish is then not called; onStart runs the countdown again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
