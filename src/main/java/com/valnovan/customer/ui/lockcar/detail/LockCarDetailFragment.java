/*
 * Shows one lock car's details and lets the user unlock it or open its geofence map. The car
 * arrives as a Parcelable in the arguments under TAG. onActivityCreated binds it at once, then
 * feeds its id to the view model, whose car, GPS and unlock streams are observed in
 * observeViewModel. A successful reload replaces the lockCar field, which unlockCar and
 * openGeofence read, so both act on the latest loaded copy. onCreateView must run first because it
 * creates bindingHolder, which every later step dereferences.
 */
package com.valnovan.customer.ui.lockcar.detail;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.valnovan.common.ui.base.BaseInjectFragment;
import com.valnovan.common.util.FormatUtils;
import com.valnovan.common.util.FragmentBoundValue;
import com.valnovan.common.util.binding.FragmentDataBindingComponent;
import com.valnovan.common.vo.GenericResult;
import com.valnovan.common.vo.Status;
import com.valnovan.customer.R;
import com.valnovan.customer.binding.FragmentLockcarDetailBinding;
import com.valnovan.customer.data.source.db.entity.LockCarGps;
import com.valnovan.customer.dto.UnlockDto;
import com.valnovan.customer.ui.lockcar.map.GeofenceActivity;
import com.valnovan.customer.vo.LockCar;
import com.valnovan.customer.vo.LockCarStatus;

import java.util.List;

public class LockCarDetailFragment extends BaseInjectFragment {

  /**
   * Also the extras key under which the list screen puts the LockCar Parcelable and under which
   * onActivityCreated reads it back.
   */
  public static final String TAG = LockCarDetailFragment.class.getSimpleName();

  /**
   * Package-private so LockCarDetailFragment_MembersInjector can assign it; it must be set before
   * onActivityCreated builds the view model.
   */
  ViewModelProvider.Factory viewModelFactory;
  private LockCarDetailViewModel viewModel;

  DataBindingComponent bindingComponent = new FragmentDataBindingComponent(this);
  private FragmentBoundValue<FragmentLockcarDetailBinding> bindingHolder;

  /**
   * Last known car: first the copy from the arguments, then replaced by each successful non-null
   * reload from the view model.
   */
  LockCar lockCar;
  private boolean shouldLoad = true;

  public static LockCarDetailFragment newInstance(Bundle extras) {
    LockCarDetailFragment fragment = new LockCarDetailFragment();
    fragment.setArguments(extras);
    return fragment;
  }

  /**
   * Single presenter callback for the layout's clicks, dispatching on view id; clicks from any
   * other id are ignored.
   */
  private void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_unlock:
        unlockCar();
        break;
      case R.id.tv_location:
        openGeofence();
        break;
    }
  }


  private void observeViewModel() {
    viewModel.getLockCar().observe(this, resource -> {
      // Loading and error states are ignored, so the argument copy stays on screen until a
      // non-null success arrives.
      if (resource.status == Status.SUCCESS && resource.data != null) {
        lockCar = resource.data;
        bindingHolder.getValue().setLockCar(resource.data);
        bindingHolder.getValue().executePendingBindings();
      }
    });
    viewModel.getGpsList().observe(this, resource -> {
      if (resource.status == Status.SUCCESS && resource.data != null) {
        List<LockCarGps> list = resource.data;
        // Only the first element is shown; an empty list instead shows a fixed placeholder text
        // and makes the address view unclickable.
        if (list.size() > 0) {
          bindingHolder.getValue().tvGpsAddress.setClickable(true);
          bindingHolder.getValue().setGps(list.get(0));
          bindingHolder.getValue().executePendingBindings();
        } else {
          bindingHolder.getValue().tvGpsAddress.setText("暂时没有位置信息");
          bindingHolder.getValue().tvGpsAddress.setClickable(false);
        }
      }
    });
    viewModel.getUnlockResult().observe(this, (resource) -> {
      // Every emission, including loading, is forwarded to updateStatus with a fixed in-progress
      // message for unlocking.
      updateStatus(resource.status, null, "正在开锁...");
      if (resource.status == Status.SUCCESS) {
        GenericResult result = resource.data;
        Toast.makeText(getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();

        if (result.getStatus() == 0) {
        }
      }
    });
  }

  private void unlockCar() {
    // The serial is passed through FormatUtils.getPrefixBeforeAt before being sent together with
    // the car's secret.
    String sn = FormatUtils.getPrefixBeforeAt(lockCar.getSn());
    UnlockDto data = new UnlockDto()
        .setSn(sn)
        .setSecret(lockCar.getSecret());
    viewModel.unlock(data);
  }

  private void openGeofence(){
    Intent intent = new Intent(getActivity(), GeofenceActivity.class);
    // The car id goes under a plain string key, and the geofence is added only when present, so
    // the map screen can receive an intent without it.
    intent.putExtra("carid", lockCar.getId());
    if(lockCar.getGeofence() != null){
      intent.putExtra(GeofenceActivity.TAG, lockCar.getGeofence());
    }
    startActivity(intent);
  }


  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(LockCarDetailViewModel.class);
    // Reads the Parcelable that the list screen stored under TAG.
    lockCar = getArguments().getParcelable(TAG);
    if (lockCar != null) {
      getActivity().setTitle(lockCar.getMark());
      bindingHolder.getValue().setLockCar(lockCar);
      bindingHolder.getValue().executePendingBindings();
      // Both setters start their switchMap loads; setCarId skips an unchanged id, while
      // setGpsCarId sets the value on every call.
      viewModel.setCarId(lockCar.getId());
      viewModel.setGpsCarId(lockCar.getId());

      // A car whose status already equals OPEN gets no unlock button.
      if(lockCar.getStatus() == LockCarStatus.OPEN.getValue()){
        bindingHolder.getValue().btnUnlock.setVisibility(View.GONE);
      }
    }

    // Observers are registered even when no car was passed, but then no id is set, so the car and
    // GPS streams never emit.
    observeViewModel();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    FragmentLockcarDetailBinding binding = DataBindingUtil
        .inflate(inflater, R.layout.fragment_lockcar_detail, container, false, bindingComponent);
    // Created here, before onActivityCreated, which relies on it.
    bindingHolder = new FragmentBoundValue<>(this, binding);

    // Both clickable views route through onViewClicked.
    binding.setPresenter(this::onViewClicked);

    return binding.getRoot();
  }
}
