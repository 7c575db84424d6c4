/*
 * Shows one filtered, paged list of lock cars with pull-to-refresh, endless scrolling, retry and a
 * menu entry to the lock list. The filter comes from the arguments, and each refresh, page load
 * and retry goes through LockCarViewModel, whose single list stream updates the binding and the
 * adapter. Endless scrolling asks for the next page, while the view model's events drive the
 * loading flag and the error snackbar. The fragment observes its own lifecycle, so each resume
 * restarts from page 0 unless a refresh is already running. onCreateView must precede
 * onActivityCreated because the listeners and the refresh path use fields that both set.
 */
package com.valnovan.customer.ui.lockcar.list;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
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

import com.valnovan.common.ui.EndlessScrollListener;
import com.valnovan.common.ui.base.BaseInjectFragment;
import com.valnovan.common.util.FragmentBoundValue;
import com.valnovan.common.util.binding.FragmentDataBindingComponent;
import com.valnovan.common.vo.Status;
import com.valnovan.customer.R;
import com.valnovan.customer.binding.FragmentLockcarBinding;
import com.valnovan.customer.ui.lock.list.LockListActivity;
import com.valnovan.customer.ui.lockcar.detail.LockCarDetailActivity;
import com.valnovan.customer.ui.lockcar.detail.LockCarDetailFragment;
import com.valnovan.customer.vo.LockCar;

import java.util.List;

public class LockCarFragment extends BaseInjectFragment {

  public static final String TAG = LockCarFragment.class.getSimpleName();

  /**
   * Package-private so LockCarFragment_MembersInjector can set it before onActivityCreated.
   */
  ViewModelProvider.Factory viewModelFactory;
  private LockCarViewModel viewModel;

  FragmentBoundValue<LockCarAdapter> adapterHolder;
  DataBindingComponent bindingComponent = new FragmentDataBindingComponent(this);

  private FragmentBoundValue<FragmentLockcarBinding> bindingHolder;

  private EndlessScrollListener loadMoreListener;
  private boolean shouldLoad = true;
  /**
   * Stays 1 only when there are no arguments; arguments that lack the key make getInt return 0.
   */
  private int filterType = 1;

  public static LockCarFragment newInstance(int type) {
    LockCarFragment fragment = new LockCarFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("filter", type);
    fragment.setArguments(bundle);
    return fragment;
  }

  private void openDetail(LockCar lockCar) {
    Intent intent = new Intent(getActivity(), LockCarDetailActivity.class);
    // The car is put under the detail fragment's TAG, which is the key that fragment's
    // onActivityCreated reads back.
    intent.putExtra(LockCarDetailFragment.TAG, lockCar);
    startActivity(intent);
  }

  private void setupRecyclerView() {
    bindingHolder.getValue().recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
    bindingHolder.getValue().recyclerView.setItemAnimator(new DefaultItemAnimator());
    bindingHolder.getValue().recyclerView.setHasFixedSize(true);

    LockCarAdapter adapter = new LockCarAdapter(
        bindingComponent,
        this::openDetail);
    bindingHolder.getValue().recyclerView.setAdapter(adapter);
    adapterHolder = new FragmentBoundValue<>(this, adapter);
    // Each scroll trigger passes the listener's page number and the current filter; reset() is
    // called before each page-0 reload in this fragment.
    loadMoreListener = new EndlessScrollListener() {
      @Override
      public void onLoadMore(int page) {
        viewModel.loadNextPage(page, filterType);
      }
    };
    bindingHolder.getValue().recyclerView.addOnScrollListener(loadMoreListener);
  }

  private void observeViewModel() {
    viewModel.getLockCars().observe(this, lockCarResource -> {
      // Any finished state, success or error, stops the swipe spinner; a loading state leaves it
      // running.
      if (lockCarResource.status != Status.LOADING) {
        bindingHolder.getValue().swipeRefresh.setRefreshing(false);
      }
      bindingHolder.getValue().setResource(lockCarResource);
      if (lockCarResource.status == Status.SUCCESS) {
        // A success without data submits a null list; both null and empty content set the empty
        // flag.
        List<LockCar> list = lockCarResource.data == null ? null : lockCarResource.data.getContent();
        adapterHolder.getValue().submitList(list);
        bindingHolder.getValue().setEmpty(list == null || list.isEmpty());
      }
      bindingHolder.getValue().executePendingBindings();
    });

    viewModel.getLiveEvent().observe(this, event -> {
      // A null event clears the loading flag; otherwise the flag follows getSuccess(), which is
      // false in the events that loadNextPage posts when a page finishes.
      if (event == null) {
        bindingHolder.getValue().setLoading(false);
      } else {
        bindingHolder.getValue().setLoading(event.getSuccess());
        String msg = event.getContentIfNotHandled();
        // A snackbar appears only when a message is returned; the event for a successfully
        // finished page carries none.
        if (msg != null) {
          Snackbar.make(bindingHolder.getValue().progressBar, msg,
              Snackbar.LENGTH_LONG)
              .show();
        }
      }
      bindingHolder.getValue().executePendingBindings();
    });
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(LockCarViewModel.class);
    setupRecyclerView();
    // The handler set in onCreateView also calls retry on this view model, but only when clicked,
    // after this point.
    bindingHolder.getValue().setRetryHandler(() -> viewModel.retry());
    observeViewModel();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_lockcar, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    FragmentLockcarBinding binding = DataBindingUtil
        .inflate(inflater, R.layout.fragment_lockcar, container, false, bindingComponent);
    Bundle args = getArguments();
    if (args != null) {
      filterType = args.getInt("filter");
    }
    binding.setRetryHandler(() -> viewModel.retry());
    binding.setRefreshListener(() -> {
      // Reset before reloading page 0, as refreshLockCars also does.
      loadMoreListener.reset();
      // reload does nothing until a page request exists, which the first resume creates through
      // refreshLockCars.
      viewModel.reload(filterType);
    });
    bindingHolder = new FragmentBoundValue<>(this, binding);
    setHasOptionsMenu(true);

    // Registers this fragment so refreshLockCars runs on each ON_RESUME; it comes after
    // bindingHolder is set because that method reads it.
    getLifecycle().addObserver(this);

    return binding.getRoot();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_lockcar:
        startActivity(new Intent(getActivity(), LockListActivity.class));
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  void refreshLockCars() {
    // Skipped while a refresh is already running. Otherwise each resume resets paging, requests
    // page 0 as a refresh and turns the spinner on until the list stream reports a state other
    // than loading.
    if (!bindingHolder.getValue().swipeRefresh.isRefreshing()) {
      loadMoreListener.reset();
      viewModel.loadPage(0, filterType, true);
      bindingHolder.getValue().swipeRefresh.setRefreshing(true);
    }
  }
}
