/*
 * Lists the orders for one filter, which is read from the arguments. onCreateView inflates the
 * binding, wires retry and pull-to-refresh, and registers the fragment as an observer of its own
 * lifecycle. onActivityCreated gets OrdersViewModel from the injected factory, builds the adapter
 * and the endless-scroll listener, and observes two LiveData streams. The ON_RESUME refresh uses
 * viewModel and loadMoreListener, which exist only because onActivityCreated runs before onResume.
 * Results flow from the orders LiveData into the adapter and binding flags, and scrolling feeds
 * page numbers back to loadNextPage.
 */
package com.valnovan.customer.ui.order.myorder;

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
import android.view.View;
import android.view.ViewGroup;

import com.valnovan.common.data.source.db.entity.Order;
import com.valnovan.common.ui.EndlessScrollListener;
import com.valnovan.common.ui.base.BaseInjectFragment;
import com.valnovan.common.util.FragmentBoundValue;
import com.valnovan.common.util.binding.FragmentDataBindingComponent;
import com.valnovan.common.vo.Status;
import com.valnovan.customer.R;
import com.valnovan.customer.binding.FragmentOrderListBinding;
import com.valnovan.customer.ui.order.detail.OrderDetailActivity;

import java.util.List;

/**
 * Paged order list for one filter; reloads page 0 on every resume and asks for more pages while
 * scrolling. A row opens the order detail.
 */
public class OrderListFragment extends BaseInjectFragment {

    /**
     * Package-private so the injector in this package can set it. It must be non-null before
     * onActivityCreated.
     */
    ViewModelProvider.Factory viewModelFactory;
    private OrdersViewModel viewModel;

    FragmentBoundValue<OrderAdapter> adapterHolder;
    /**
     * Built at field initialization with this fragment. The same component serves both the list
     * layout and every row, because the adapter is given it.
     */
    DataBindingComponent bindingComponent = new FragmentDataBindingComponent(this);

    private FragmentBoundValue<FragmentOrderListBinding> bindingHolder;

    private EndlessScrollListener loadMoreListener;
    /**
     * Stays 0 when there are no arguments.
     */
    private int filter = 0;

    /**
     * The filter is stored under "filter", which onCreateView reads back.
     */
    public static OrderListFragment newInstance(int filter) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("filter", filter);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void openDetail(Order order) {
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        intent.putExtra("order", order);
        startActivity(intent);
    }

    private void setupRecyclerView() {
        FragmentOrderListBinding binding = bindingHolder.getValue();
        binding.recyclerView.addItemDecoration(
                new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Row clicks go to openDetail, which starts OrderDetailActivity with the order under the
        // "order" extra.
        OrderAdapter adapter = new OrderAdapter(bindingComponent, this::openDetail);
        binding.recyclerView.setAdapter(adapter);
        adapterHolder = new FragmentBoundValue<>(this, adapter);
        loadMoreListener = new EndlessScrollListener() {
            @Override
            public void onLoadMore(int page) {
                // The page number comes from the scroll listener and goes out with the current
                // filter. Calling reset on the listener restarts its counting.
                viewModel.loadNextPage(page, filter);
            }
        };
        binding.recyclerView.addOnScrollListener(loadMoreListener);
    }

    private void observeViewModel() {
        // onActivityCreated can run again for the same instance when its view is recreated. Since
        // the owner is the fragment, not its view, old observers would stay and each update would
        // be handled twice.
        viewModel.getOrders().removeObservers(this);
        viewModel.getOrders().observe(this, ordersResource -> {
            // The refresh indicator stops on any non-loading status, errors included.
            if (ordersResource.status != Status.LOADING) {
                bindingHolder.getValue().swipeRefresh.setRefreshing(false);
            }
            bindingHolder.getValue().setResource(ordersResource);
            if (ordersResource.status == Status.SUCCESS) {
                // A success without data submits null. For example, a page whose content is an
                // empty list also sets empty to true.
                List<Order> list = ordersResource.data == null ? null : ordersResource.data.getContent();
                adapterHolder.getValue().submitList(list);
                bindingHolder.getValue().setEmpty(list == null || list.isEmpty());
            }
            // Applies the binding changes now rather than on the next frame, so the flags and list
            // update together.
            bindingHolder.getValue().executePendingBindings();
        });

        viewModel.getLiveEvent().removeObservers(this);
        viewModel.getLiveEvent().observe(this, event -> {
            // A null event clears the loading flag; otherwise loading follows event.getSuccess().
            if (event == null) {
                bindingHolder.getValue().setLoading(false);
            } else {
                bindingHolder.getValue().setLoading(event.getSuccess());
                String msg = event.getContentIfNotHandled();
                if (msg != null) {
                    // The snackbar is anchored to the progress bar view of the current binding.
                    Snackbar.make(bindingHolder.getValue().progressBar, msg, Snackbar.LENGTH_LONG).show();
                }
            }
            bindingHolder.getValue().executePendingBindings();
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(OrdersViewModel.class);
        setupRecyclerView();
        observeViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentOrderListBinding binding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_order_list, container, false, bindingComponent);
        Bundle args = getArguments();
        if (args != null) {
            // getInt returns 0 if the key is missing.
            filter = args.getInt("filter");
        }
        // The lambda reads viewModel when clicked, so the field being null at this point does not
        // matter.
        binding.setRetryCallback(() -> viewModel.retry());
        // Pull to refresh resets the scroll listener before reloading page 0 for the same filter.
        binding.setRefreshListener(() -> {
            loadMoreListener.reset();
            viewModel.reload(filter);
        });
        bindingHolder = new FragmentBoundValue<>(this, binding);

        // Adds this fragment to its own lifecycle, which the ON_RESUME method below depends on.
        getLifecycle().addObserver(this);

        return binding.getRoot();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void refreshOrders() {
        // Skips the reload while a refresh is already running, so a resume during pull-to-refresh
        // does not start a second load. The spinner set here stops when the orders LiveData
        // reports a status other than loading.
        if (!bindingHolder.getValue().swipeRefresh.isRefreshing()) {
            loadMoreListener.reset();
            // Resets paging first so that later scrolling counts pages again from this fresh page
            // 0.
            viewModel.loadPage(0, filter, true);
            bindingHolder.getValue().swipeRefresh.setRefreshing(true);
        }
    }
}
