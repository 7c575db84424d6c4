/*
 * Runs the phone-and-password login form. Actions from the bound layout reach the fragment through
 * the AccountActionCallback handed to the binding, and attemptLogin validates the fields and, when
 * the network is up, passes them to a UserViewModel whose result LiveData drives the progress
 * view, the stored credentials and the error shown. The binding is held in a FragmentBoundValue
 * that every UI step reads through. Separately, with READ_CONTACTS granted, a loader reads the
 * phone numbers of the device owner's profile and offers them as drop-down suggestions in the
 * phone field.
 */
package com.valnovan.customer.ui.user.login;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.support.design.widget.Snackbar;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;

import com.valnovan.common.binding.FragmentLoginBinding;
import com.valnovan.common.data.source.prefs.AuthPrefs;
import com.valnovan.common.ui.account.start.AccountActionCallback;
import com.valnovan.common.ui.base.BaseInjectFragment;
import com.valnovan.common.util.FragmentBoundValue;
import com.valnovan.common.util.IntentUtils;
import com.valnovan.common.vo.Status;
import com.valnovan.customer.R;
import com.valnovan.customer.ui.user.register.RegisterActivity;
import com.valnovan.customer.ui.user.reset.ResetActivity;
import com.valnovan.customer.viewmodel.UserViewModel;

import java.util.ArrayList;
import java.util.List;

public class LoginFragment extends BaseInjectFragment implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Tag used by LoginActivity both to add this fragment and to find it again in onNewIntent.
     */
    public static final String TAG = LoginFragment.class.getSimpleName();

    /**
     * Set by LoginFragment_MembersInjector. It must be in place before onActivityCreated builds the
     * view model from it.
     */
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Created in onCreateView; every UI method reads the binding through getValue, so none of them
     * can run before the view has been created.
     */
    private FragmentBoundValue<FragmentLoginBinding> autoClearedBinding;
    /**
     * Last state passed to showProgress, letting repeated calls with the same value skip
     * restarting the animations.
     */
    private boolean progressShown = false;
    /**
     * Assigned in onActivityCreated; the login path and the refresh lambda from onCreateView
     * dereference it only when invoked, so they depend on onActivityCreated having run.
     */
    private UserViewModel userViewModel;
    /**
     * Given to the binding in onCreateView: login runs the validation below, while register and
     * forgot-password each open their own activity on top of this one.
     */
    AccountActionCallback callbacks = new AccountActionCallback() {
        @Override
        public void onLogin() {
            attemptLogin();
        }

        @Override
        public void onRegister() {
            Intent intent = new Intent(getActivity(), RegisterActivity.class);
            startActivity(intent);
        }

        @Override
        public void onForgotPassword() {
            Intent intent = new Intent(getActivity(), ResetActivity.class);
            startActivity(intent);
        }
    };

    /**
     * Validates both fields and starts the request. Every failing field gets its error, and focus
     * goes to the last failing one checked; e.g. an empty phone plus an invalid password marks
     * both and focuses the password. Only when both pass does it check the network, calling login
     * or showing a snackbar.
     */
    private void attemptLogin() {
        hideKeyboard(autoClearedBinding.getValue().passwordInput.getWindowToken());

        // Reset errors.
        autoClearedBinding.getValue().phoneLayout.setErrorEnabled(false);
        autoClearedBinding.getValue().phoneLayout.setError(null);
        autoClearedBinding.getValue().passwordLayout.setErrorEnabled(false);
        autoClearedBinding.getValue().passwordLayout.setError(null);

        // Store values at the time of the login attempt.
        String phone = autoClearedBinding.getValue().phoneInput.getText().toString();
        String password = autoClearedBinding.getValue().passwordInput.getText().toString();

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

        // An empty password fails by itself; otherwise IntentUtils.isValidPassword decides. This
        // check runs even when the phone failed, so both errors can show at once.
        if (TextUtils.isEmpty(password) || !IntentUtils.isValidPassword(password)) {
            autoClearedBinding.getValue().passwordLayout.setErrorEnabled(true);
            autoClearedBinding.getValue().passwordLayout.setError(getString(R.string.error_invalid_password));
            focusView = autoClearedBinding.getValue().passwordInput;
            cancel = true;
        }

        if (cancel) {
            // focusView is non-null here because every branch that sets cancel also sets it.
            focusView.requestFocus();
        } else if (isNetworkAvailable()) {
            // The outcome comes back through the getResult observer registered in
            // onActivityCreated.
            userViewModel.login(phone, password);
        } else {
            Snackbar.make(autoClearedBinding.getValue().loginForm, R.string.common_no_network, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Cross-fades the form and the progress indicator over the platform's short animation time.
     * Visibility is set at once and again when each fade ends, so the final state holds even if
     * the alpha animation is interrupted.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        // Returns without work when the state is unchanged, e.g. several LOADING results in a row.
        if (progressShown != show) {
            progressShown = show;

            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            autoClearedBinding.getValue().loginForm.setVisibility(show ? View.GONE : View.VISIBLE);
            autoClearedBinding.getValue().loginForm.animate().setDuration(shortAnimTime).alpha(
                    show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    // Guards against getValue returning null by the time the fade ends.
                    if (autoClearedBinding.getValue() != null) {
                        autoClearedBinding.getValue().loginForm.setVisibility(show ? View.GONE : View.VISIBLE);
                    }
                }
            });

            autoClearedBinding.getValue().loginProgress.setVisibility(show ? View.VISIBLE : View.GONE);
            autoClearedBinding.getValue().loginProgress.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    if (autoClearedBinding.getValue() != null) {
                        autoClearedBinding.getValue().loginProgress.setVisibility(show ? View.VISIBLE : View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Starts loader 0 only with permission; without it, hasContactsPermission has already asked,
     * and onRequestPermissionsResult calls this again after a grant. initLoader reuses an existing
     * loader with the same id rather than creating a second.
     */
    private void loadPhoneContacts() {
        if (hasContactsPermission()) {
            getLoaderManager().initLoader(0, null, this);
        }
    }

    /**
     * Below Android M the permission is granted at install, so this returns true. From M on, when
     * not granted it either shows an indefinite snackbar whose OK action requests the permission,
     * or requests it directly, and returns false in both cases.
     */
    private boolean hasContactsPermission() {
        boolean granted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                    Snackbar.make(autoClearedBinding.getValue().phoneInput, R.string.permission_rationale, Snackbar.LENGTH_INDEFINITE)
                            .setAction(android.R.string.ok, new View.OnClickListener() {
                                @TargetApi(Build.VERSION_CODES.M)
                                @Override
                                public void onClick(View view) {
                                    requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 0);
                                }
                            }).show();
                } else {
                    requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 0);
                }
                granted = false;
            }
        }
        return granted;
    }

    /**
     * Request code 0 matches both requestPermissions calls above; a single granted result retries
     * the contacts load, and a denial leaves the field without suggestions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 0) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadPhoneContacts();
            }
        }
    }

    /**
     * Replaces the phone field's adapter with a one-line drop-down of the given numbers.
     */
    private void setPhoneSuggestions(List<String> phones) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_dropdown_item_1line, phones);
        autoClearedBinding.getValue().phoneInput.setAdapter(adapter);
    }

    /**
     * Sends a local broadcast with action "action_user" and event 1, which reaches only receivers
     * registered in this app's process.
     */
    private void sendUserUpdatedBroadcast() {
        Intent intent = new Intent("action_user");
        intent.putExtra("event", 1);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    /**
     * Queries the data rows of the device owner's profile, keeping only phone entries and listing
     * the primary number first. The projection puts NUMBER at column 0, which onLoadFinished
     * reads.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        return new CursorLoader(getActivity(),
                Uri.withAppendedPath(ContactsContract.Profile.CONTENT_URI, ContactsContract.Contacts.Data.CONTENT_DIRECTORY),
                ProfileQuery.PROJECTION,
                ContactsContract.CommonDataKinds.Phone.MIMETYPE + " = ?", new String[]{ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE},
                ContactsContract.CommonDataKinds.Phone.IS_PRIMARY + " DESC");
    }

    /**
     * Collects every row's number with spaces and hyphens removed, e.g. "555 123-4567" becomes
     * "5551234567". On an empty cursor moveToFirst leaves it after the last row, so the loop is
     * skipped and an empty adapter is set.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor) {
        List<String> phones = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String phone = cursor.getString(0).replaceAll("[ -]", "");
            phones.add(phone);
            cursor.moveToNext();
        }

        setPhoneSuggestions(phones);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> cursorLoader) {

    }

    /**
     * Fills the phone field; called from LoginActivity.onNewIntent and needs the view to exist.
     */
    public void setPhone(String phone) {
        autoClearedBinding.getValue().phoneInput.setText(phone);
    }

    /**
     * Builds the view model from the injected factory, triggers its load with 1, then wires the
     * result observer, the contacts loader and the keyboard action. The observer is tied to this
     * fragment's lifecycle, so it receives results only while the fragment is started.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userViewModel = ViewModelProviders.of(this, viewModelFactory).get(UserViewModel.class);
        // trigger load
        userViewModel.load(1);

        // LOADING shows the progress view. SUCCESS hides it and, when data is present, saves the
        // phone now in the field with the returned token fields to the default shared preferences,
        // broadcasts the change and closes the activity; SUCCESS without data only hides the
        // progress. Every other status is shown as an incorrect password.
        userViewModel.getResult().observe(this, resource -> {
            if (resource.status == Status.LOADING) {
                showProgress(true);
            } else if (resource.status == Status.SUCCESS) {
                showProgress(false);
                if (resource.data != null) {
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
                    // Saving comes before the broadcast, so receivers that read these preferences
                    // on the broadcast find the new values.
                    AuthPrefs.saveLogin(preferences, autoClearedBinding.getValue().phoneInput.getText().toString(), resource.data.getAccess_token(), resource.data.getRefresh_token(), resource.data.getToken_type(), resource.data.getExpires_in(), resource.data.getScope());
                    // tell everyone you got a user
                    sendUserUpdatedBroadcast();
                    getActivity().finish();
                }
            } else {
                showProgress(false);
                autoClearedBinding.getValue().passwordLayout.setErrorEnabled(true);
                autoClearedBinding.getValue().passwordLayout.setError(getString(R.string.error_incorrect_password));
                autoClearedBinding.getValue().passwordInput.requestFocus();
            }
        });

        // Runs after the view model is set up; without permission it only starts the permission
        // request.
        loadPhoneContacts();

        // The keyboard's Done action on the password field submits the form the same way as the
        // login callback; other actions return false and are left to the default handling.
        autoClearedBinding.getValue().passwordInput.setOnEditorActionListener((textView, id, keyEvent) -> {
            boolean handled = false;
            if (id == EditorInfo.IME_ACTION_DONE) {
                attemptLogin();
                handled = true;
            }
            return handled;
        });
    }

    /**
     * Adds the sign-up item handled in onOptionsItemSelected.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_login, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        FragmentLoginBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_login, viewGroup, false);
        // The helper reads the view model field when invoked, and that field is null until
        // onActivityCreated runs.
        binding.setUtilHelper(() -> {
            userViewModel.refresh();
        });
        autoClearedBinding = new FragmentBoundValue<>(this, binding);
        binding.setLoginListener(callbacks);
        // Without this call the fragment's menu callbacks are not invoked.
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    /**
     * Sign-up opens RegisterActivity; true is returned for every item, so every item reaching this
     * method is reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_signup:
                Intent intent = new Intent(getActivity(), RegisterActivity.class);
                startActivity(intent);
        }
        return true;
    }

    /**
     * Column order matters: onLoadFinished reads index 0, the number.
     */
    private interface ProfileQuery {
        String[] PROJECTION = {
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.IS_PRIMARY,
        };
    }
}
