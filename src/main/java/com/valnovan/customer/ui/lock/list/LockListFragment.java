/*
 * Shows locks as a paged, pull-to-refresh list and relays row actions to LockListViewModel.
 * onCreateView builds the binding with its refresh and retry hooks. onActivityCreated then creates
 * the view model, sets up the RecyclerView with its adapter and endless-scroll listener, requests
 * page 0 and starts observing. Observers feed list results to the adapter, page-load events to the
 * loading flag and a Snackbar, and unlock results to toasts. The menu opens LockCheckinActivity to
 * add a lock.
 */
package com.valnovan.customer.ui.lock.list;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.valnovan.common.util.binding.FragmentDataBindingComponent;
import com.valnovan.common.ui.EndlessScrollListener;
import com.valnovan.common.ui.base.BaseInjectFragment;
import com.valnovan.common.util.FragmentBoundValue;
import com.valnovan.common.vo.GenericResult;
import com.valnovan.common.vo.Status;
import com.valnovan.customer.R;
import com.valnovan.customer.binding.FragmentLocksBinding;
import com.valnovan.customer.data.source.db.entity.Lock;
import com.valnovan.customer.ui.lock.checkin.LockCheckinActivity;
import com.valnovan.customer.ui.map.MapActivity;
import com.valnovan.customer.vo.LockGps;

public class LockListFragment extends BaseInjectFragment {

  public static final String TAG = LockListFragment.class.getSimpleName();

  ViewModelProvider.Factory viewModelFactory;
  /**
   * Created when the field is initialized and passed to both the fragment layout and every row
   * inflation.
   */
  DataBindingComponent dataBindingComponent = new FragmentDataBindingComponent(this);
  FragmentBoundValue<LockListAdapter> adapterBinding;

  private LockListViewModel viewModel;
  private FragmentBoundValue<FragmentLocksBinding> binding;
  private EndlessScrollListener loadMoreListener;

  public static LockListFragment newInstance() {
    return new LockListFragment();
  }

  /**
   * Needs the binding from onCreateView and must run after viewModel is assigned, since the row
   * callbacks and the load-more listener call into it.
   */
  private void setupList() {
    binding.getValue().recyclerView.addItemDecoration(
        new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
    binding.getValue().recyclerView.setItemAnimator(new DefaultItemAnimator());
    LockListAdapter adapter = new LockListAdapter(dataBindingComponent,
        new LockListAdapter.ItemListener() {
          @Override
          public void onItemClick(Lock lock) {
            viewModel.bindSn(lock.sn);
          }

          @Override
          public void onLocate(Lock lock) {
            LockGps gps = lock.gps;
            // Without a GPS record, or with a status other than "A", a toast is shown and no map
            // opens.
            if (gps == null || !gps.status.equals("A")) {
              Toast.makeText(getActivity(), "没有位置信息", Toast.LENGTH_SHORT).show();
              return;
            }
            // MapActivity receives the position under the extras lat, lon and address.
            Intent intent = new Intent(getActivity(), MapActivity.class);
            intent.putExtra("lat", gps.degreeLat);
            intent.putExtra("lon", gps.degreeLon);
            intent.putExtra("address", gps.address);
            startActivity(intent);
          }

          @Override
          public void onUnbind(Lock lock) {
            viewModel.unbindSn(lock.sn);
          }
        });
    binding.getValue().recyclerView.setAdapter(adapter);
    adapterBinding = new FragmentBoundValue<LockListAdapter>(this, adapter);
    // Each page number produced by scrolling goes to loadPage, which decides whether another page
    // may load.
    loadMoreListener = new EndlessScrollListener() {
      @Override
      public void onLoadMore(int page) {
        viewModel.loadPage(page);
      }
    };
    binding.getValue().recyclerView.addOnScrollListener(loadMoreListener);
  }

  private void observeViewModel() {
    // The empty observer still matters: switchMap subscribes to its source only while the result
    // has an active observer, so without it bindSn requests would never reach the repository.
    viewModel.getBindResult().observe(this, resource -> {

    });

    viewModel.getLocks().observe(this, resource -> {
      // Any settled status, success or error, ends the refresh spinner started in
      // onActivityCreated or by a swipe.
      if (resource.status != Status.LOADING) {
        binding.getValue().swipeRefresh.setRefreshing(false);
      }

      binding.getValue().setResource(resource);
      // Only SUCCESS replaces the adapter's list. The empty flag is set when the page content is
      // null or has no items.
      if (resource.status == Status.SUCCESS) {
        adapterBinding
            .getValue()
            .submitList(resource != null && resource.data != null ? resource.data.getContent()
                : null);
        binding.getValue()
            .setEmpty(
                resource.data.getContent() == null || resource.data.getContent()
                    .isEmpty());
      }

      binding.getValue().executePendingBindings();
    });

    // A null event clears loading. Otherwise the loading flag follows getSuccess(), and a pending
    // message is shown as a Snackbar, as happens when loadPage posts Event(false, message) for a
    // failed page.
    viewModel.getLiveEvent().observe(this, event -> {
      if (event == null) {
        binding.getValue().setLoading(false);
      } else {
        binding.getValue().setLoading(event.getSuccess());
        String msg = event.getContentIfNotHandled();
        if (msg != null) {
          Snackbar.make(binding.getValue().progress, msg, Snackbar.LENGTH_LONG).show();
        }
      }

      binding.getValue().executePendingBindings();
    });

    viewModel.getUnbindResult().observe(this, resource -> {
      // The progress state follows each status with the unlocking text. A toast then reports the
      // result's message on success, or resource.message on error.
      updateStatus(resource.status, null, "正在开锁...");
      if (resource.status == Status.SUCCESS) {
        GenericResult result = resource.data;
        Toast.makeText(getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
      } else if (resource.status == Status.ERROR) {
        Toast.makeText(getActivity(), resource.message, Toast.LENGTH_SHORT).show();
      }
    });
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(LockListViewModel.class);

    // update UI
    setupList();
    binding.getValue().setRetryListener(() -> viewModel.reload());
    // The page-0 request is stored before any observer exists. The repository is only asked once
    // observeViewModel makes locks active, and the spinner stays on until that result settles.
    viewModel.requestPage(0, true);
    binding.getValue().swipeRefresh.setRefreshing(true);
    observeViewModel();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_lock, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    FragmentLocksBinding dataBinding = DataBindingUtil
        .inflate(inflater, R.layout.fragment_locks, container, false, dataBindingComponent);
    dataBinding.setRetryListener(() -> viewModel.reload());
    // A swipe resets the endless-scroll listener before refresh re-sends the stored request.
    // loadMoreListener is set only in setupList, so this relies on onActivityCreated having run.
    dataBinding.setRefreshListener(() -> {
      loadMoreListener.reset();
      viewModel.refresh();
    });
    binding = new FragmentBoundValue<>(this, dataBinding);
    // Required for onCreateOptionsMenu to be called, which adds the add-lock action.
    setHasOptionsMenu(true);
    return dataBinding.getRoot();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_add_lock:
        startActivity(new Intent(getActivity(), LockCheckinActivity.class));
        return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
