/*
 * Drives the account screen. onCreateView binds the layout, sends a logged-out user to login and
 * listens for local "action_user" broadcasts. onActivityCreated then builds MeViewModel, asks for
 * the server's version info and the current user, and starts observers. The user observers fill
 * the binding and store name and roles in default preferences. The version observer offers an
 * update dialog that leads through the storage permission check to a DownloadManager download.
 * SessionStore supplies the user id, phone, token and push alias used by login, logout and
 * MiPushClient registration.
 */
package com.valnovan.customer.ui.me;

import android.Manifest;
import android.app.DownloadManager;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.valnovan.common.data.source.prefs.AuthPrefs;
import com.valnovan.common.ui.base.BaseInjectFragment;
import com.valnovan.common.ui.base.UpdateDialog;
import com.valnovan.common.ui.dialog.StoragePermissionDialog;
import com.valnovan.common.util.FragmentBoundValue;
import com.valnovan.common.util.IntentUtils;
import com.valnovan.common.vo.AppVersion;
import com.valnovan.common.vo.Role;
import com.valnovan.common.vo.Status;
import com.valnovan.common.vo.User;
import com.valnovan.customer.CustomerApplication;
import com.valnovan.customer.R;
import com.valnovan.customer.binding.FragmentMeBinding;
import com.valnovan.customer.session.SessionStore;
import com.valnovan.customer.ui.about.AboutActivity;
import com.valnovan.customer.ui.user.login.LoginActivity;
import com.xiaomi.mipush.sdk.MiPushClient;

public class MeFragment extends BaseInjectFragment {
  ViewModelProvider.Factory viewModelFactory;
  private MeViewModel viewModel;
  /**
   * Holds the binding created in onCreateView. Every later access goes through getValue(), so it
   * cannot be used before onCreateView.
   */
  private FragmentBoundValue<FragmentMeBinding> bindingHolder;

  User user;
  /**
   * Installed app's version code, read by loadPackageInfo. It stays 0 if that lookup fails, which
   * makes any server version above 0 count as newer.
   */
  private int versionCode;
  private String versionName;
  /**
   * Set when the user accepts the update dialog. It is read later by downloadApk, which may run
   * from onRequestPermissionsResult after the permission prompt.
   */
  private String downloadUrl;
  private CustomerApplication application = null;

  private void setupToolbar(Toolbar toolbar) {
    toolbar.inflateMenu(R.menu.menu_about);
    // Opens AboutActivity for action_setting and reports every toolbar click as handled.
    toolbar.setOnMenuItemClickListener(item -> {
      switch (item.getItemId()) {
        case R.id.action_setting:
          Intent aboutIntent=new Intent(getActivity(), AboutActivity.class);
          startActivity(aboutIntent);
          break;
      }
      return true;
    });
  }

  private BroadcastReceiver userReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      if (intent.getAction().equals("action_user")) {
        // event 1: user logged in
        if (1 == intent.getIntExtra("event", 0)) {
          // Reloads the user for SessionStore.userId and re-registers the phone and push account
          // under it.
          viewModel.requestUser(SessionStore.userId);
          application.setPhone(SessionStore.phone);
          application.bindPushAccount(SessionStore.userId);
          application.initPush("YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY", "com.valnovan.customer");
        }
      }
    }
  };

  private void unsubscribePush() {
    // The alias is cleared only when one was recorded. The user account, the "release" topic and
    // the push registration itself are dropped in every case.
    if (SessionStore.pushAlias != null && !SessionStore.pushAlias.isEmpty()) {
      MiPushClient.unsetAlias(getActivity()
          .getApplicationContext(), SessionStore.pushAlias, null);
    }
    MiPushClient.unsetUserAccount(getActivity()
        .getApplicationContext(), SessionStore.userId, null);
    MiPushClient.unsubscribe(getActivity().getApplicationContext(), "release", null);
    MiPushClient.unregisterPush(getActivity().getApplicationContext());
  }

  private void observeData() {
    application.getUserLiveData().observe(this, resource -> {
      if (resource.status == Status.SUCCESS) {
        if (resource.data != null) {
          user = resource.data;

          SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
          AuthPrefs.saveName(sharedPreferences, user.getName());
          // A comma follows each role name, so roles A and B are saved as "A,B," with a trailing
          // comma, and a user with no roles saves an empty string.
          StringBuffer roleString = new StringBuffer();
          for (Role role : user.getRoles()) {
            roleString.append(role.getName() + ",");
          }
          AuthPrefs.saveRoles(sharedPreferences, roleString.toString());
        }
      }
    });
    // The screen shows the user from the view model. The application-wide user above only feeds
    // preferences.
    viewModel.getUser().observe(this, user -> {
      if (user != null) {
        bindingHolder.getValue().setUser(user);
      }
    });
    viewModel.getAppVersion().observe(this, versionRes -> {
      if (versionRes.status == Status.SUCCESS && versionRes.data != null) {
        AppVersion appVersion = versionRes.data;
        // platform 0 is Android
        if (appVersion.getPlatform() != 0) {
          timber.log.Timber.e("platform(%d)不是安卓", appVersion.getPlatform());
        } else if (appVersion.getVersionCode() > versionCode) {
          UpdateDialog.newInstance(appVersion
              .getVersionName(), appVersion.getReleaseNote(), which -> {
            if (DialogInterface.BUTTON_POSITIVE == which) {
              downloadUrl = appVersion.getUrl();
              // If permission is already granted, the download starts now. Otherwise
              // requestStoragePermission has started the prompt, and onRequestPermissionsResult
              // calls downloadApk once it is granted.
              if (requestStoragePermission()) {
                downloadApk();
              }
            }
          })
              .show(getChildFragmentManager(), "download");
        }
      }
    });
  }

  private void goToLogin() {
    Intent intent = new Intent(getActivity(), LoginActivity.class);
    startActivity(intent);
  }

  private void checkLoginState() {
    // When logged in, push is initialised before the account is bound to SessionStore.userId.
    // Otherwise the login screen opens.
    if (SessionStore.isLoggedIn()) {
      application.initPush("YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY", "com.valnovan.customer");
      application.bindPushAccount(SessionStore.userId);
    } else {
      goToLogin();
    }
  }

  private void loadPackageInfo() {
    try {
      versionCode = getActivity()
          .getPackageManager()
          .getPackageInfo(getActivity().getPackageName(), 0).versionCode;
      versionName = getActivity()
          .getPackageManager()
          .getPackageInfo(getActivity().getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException exception) {
      timber.log.Timber.e(exception.getMessage());
    }
  }

  private boolean requestStoragePermission() {
    // Below Android M storage access is granted at install, so true is returned without asking.
    // The result is false whenever a prompt was started. Request code 0 must match the check in
    // onRequestPermissionsResult.
    boolean granted = true;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
          PackageManager.PERMISSION_GRANTED) {
        granted = false;
        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
          // If the user denied before, the rationale dialog comes first and the system prompt
          // follows from its callback, whatever which holds.
          StoragePermissionDialog.newInstance(which -> {
            requestPermissions(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
          })
              .show(getChildFragmentManager(), "storage");
        } else {
          requestPermissions(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        }
      }
    }
    return granted;
  }

  void handleClick(View view) {
    switch (view.getId()) {
      case R.id.tv_logout:
        // Logout clears the stored user and syncs push registrations through the view model. It
        // then unsubscribes push using SessionStore's user id and alias, clears the saved auth and
        // opens login.
        viewModel.logout(SessionStore.userId);
        unsubscribePush();
        AuthPrefs.clearAuth(PreferenceManager.getDefaultSharedPreferences(getActivity()));
        goToLogin();
        break;
      case R.id.layout_hotline:
        // ACTION_DIAL only fills in the dialer, so no call permission is needed. When no app
        // handles it, a toast replaces startActivity, which would otherwise throw
        // ActivityNotFoundException.
        if (IntentUtils.isIntentAvailable(getActivity(), Intent.ACTION_DIAL)) {
          Intent telIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:12345678901"));
          startActivity(telIntent);
        } else {
          Toast.makeText(getActivity(), "未安装电话应用，无法拨打电话", Toast.LENGTH_SHORT)
              .show();
        }
        break;
    }
  }

  /**
   * Rereads the installed version before asking the server, so the request and the comparison in
   * observeData use the same versionCode.
   */
  public void refreshData() {
    loadPackageInfo();
    // 服务器版本信息
    viewModel.requestVersion(versionCode);
  }

  public void downloadApk() {
    // Checked again because this also runs from the permission callback.
    int permissionCheck = ContextCompat.checkSelfPermission(getActivity(),
        Manifest.permission.WRITE_EXTERNAL_STORAGE);
    if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
      Toast.makeText(getActivity(), "存储访问权限没被授权，下载新版APP失败。请授予示例APP存储权限。",
          Toast.LENGTH_LONG)
          .show();
      return;
    }
    // Rejects any URL that does not end in .apk, including one with a query string after the file
    // name.
    if (!downloadUrl.endsWith(".apk")) {
      timber.log.Timber.e("无效URL，没有以.apk结尾");
      return;
    }
    // The file name is the last path segment. For the path /files/app-2.0.apk the split gives "",
    // "files" and "app-2.0.apk", so the title and saved file are app-2.0.apk.
    String[] urlSplits = Uri.parse(downloadUrl)
        .getPath()
        .split("/");
    String apkName = urlSplits[urlSplits.length - 1];
    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
    request.setMimeType("application/vnd.android.package-archive");
    request.setDescription("示例公司");
    request.setTitle(apkName);
    request.allowScanningByMediaScanner();
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
    // The file goes into the public Downloads folder, which is why WRITE_EXTERNAL_STORAGE is
    // checked above.
    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkName);

    DownloadManager downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
    long downloadId = downloadManager.enqueue(request);

    // The download id and the installed versionCode, not the new one, are kept in private
    // preferences so they outlive this fragment.
    SharedPreferences preferences = getActivity().getSharedPreferences("cn.jdywl.driver.util", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putLong("apkID", downloadId);
    editor.putInt("versionCode", versionCode);
    editor.apply();

    Toast.makeText(getActivity(), "开始下载...", Toast.LENGTH_SHORT)
        .show();
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(MeViewModel.class);

    // viewModel must exist before refreshData and requestUser set its triggers. observeData can
    // run last because LiveData hands an observer the latest value when it becomes active.
    bindingHolder.getValue().setClickHandler(this::handleClick);
    refreshData();

    viewModel.requestUser(SessionStore.userId);

    observeData();
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_setting, menu);

    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    application = (CustomerApplication) getActivity().getApplication();
    FragmentMeBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_me, container, false);
    setupToolbar(binding.toolbar);
    bindingHolder = new FragmentBoundValue<>(this, binding);

    //可以让该Fragment收到onCreateOptionsMenu等回调
    setHasOptionsMenu(true);

    // Runs on every view creation, so returning to this fragment re-initialises push when logged
    // in.
    checkLoginState();

    // Register user receiver
    IntentFilter filter = new IntentFilter();
    filter.addAction("action_user");
    // Registered here and unregistered in onDestroyView, so broadcasts are handled only while the
    // view exists.
    LocalBroadcastManager.getInstance(getActivity()).registerReceiver(userReceiver, filter);
    return binding.getRoot();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(userReceiver);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_setting:
        Intent settingsIntent=new Intent(getActivity(), AboutActivity.class);
        startActivity(settingsIntent);
        break;
    }

    // Every menu item is reported as handled, whether or not it matched.
    return true;
  }

  @Override public void onRequestPermissionsResult(int requestCode,
      String[] permissions,
      int[] grantResults) {
    if (requestCode == 0) {
      // Only a single granted result for request code 0 resumes the pending download. A denial
      // does nothing further.
      if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        downloadApk();
      }
    }
  }

  @Override public void onResume() {
    super.onResume();
    // Checked on each resume as well as in checkLoginState, and here both user id and token are
    // required.
    if (SessionStore.userId == null || SessionStore.token == null) {
      goToLogin();
    }
    // The offline banner is set only on resume.
    if (!isNetworkAvailable()) {
      bindingHolder.getValue().networkText.setVisibility(View.VISIBLE);
    } else {
      bindingHolder.getValue().networkText.setVisibility(View.GONE);
    }
  }
}
