/*
 * Shows the tracking history of one order. Its order comes from the selected order that the detail
 * screen publishes into the activity-scoped view model. Each emission binds that order and loads
 * its traces, whose results feed the binding and the list adapter. A retry callback reloads the
 * traces using the order id from the arguments.
 */
package com.valnovan.customer.ui.order.detail;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnovan.common.data.source.db.entity.Order;
import com.valnovan.common.ui.base.BaseInjectFragment;
import com.valnovan.common.util.FragmentBoundValue;
import com.valnovan.common.vo.Status;
import com.valnovan.customer.R;
import com.valnovan.customer.binding.FragmentTraceBinding;

public class OrderTraceFragment extends BaseInjectFragment {
    public static final String TAG = OrderTraceFragment.class.getSimpleName();

    ViewModelProvider.Factory viewModelFactory;

    private FragmentBoundValue<FragmentTraceBinding> binding;
    private FragmentBoundValue<OrderTraceAdapter> adapterBinding;
    private OrderDetailViewModel viewModel;
    private Order order;
    /**
     * Read from the arguments in onCreateView and used only by the retry callback.
     */
    private long orderId = 0;

    public static OrderTraceFragment newInstance(long orderId) {
        OrderTraceFragment fragment = new OrderTraceFragment();
        Bundle args = new Bundle();
        args.putLong("order_id", orderId);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupRecyclerView() {
        binding.getValue().recyclerView.setItemAnimator(new DefaultItemAnimator());
        OrderTraceAdapter adapter = new OrderTraceAdapter(getActivity());
        binding.getValue().recyclerView.setAdapter(adapter);
        adapterBinding = new FragmentBoundValue<>(this, adapter);
    }

    private void observeTraces() {
        viewModel.getTraces()
                .observe(this, resource -> {
                    // Every emission passes the whole resource to the binding, loading and error
                    // states included. The adapter gets data only on success with non-null data.
                    binding.getValue().setResource(resource);
                    if (resource.status == Status.SUCCESS && resource.data != null) {
                        adapterBinding.getValue().setTraces(resource.data);
                    }
                    binding.getValue().executePendingBindings();
                });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory)
                .get(OrderDetailViewModel.class);
        // The adapter must exist before the observers below can push traces into it.
        setupRecyclerView();
        // The selected order was set before navigation, so LiveData delivers its latest value when
        // this observer becomes active. Each new order restarts the trace load for its id.
        viewModel.getSelectedOrder().observe(this, order -> {
            this.order = order;
            binding.getValue().setOrder(this.order);
            viewModel.loadTraces(this.order.id);
        });
        observeTraces();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            orderId = getArguments().getLong("order_id");
        }
        FragmentTraceBinding dataBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_trace,
                container,
                false);
        binding = new FragmentBoundValue<>(this, dataBinding);
        // viewModel is read when the callback runs, after onActivityCreated has set it. orderId is
        // the same id the detail screen passed along with the selected order.
        dataBinding.setRetryCallback(() -> {
            viewModel.loadTraces(orderId);
        });
        setHasOptionsMenu(true);
        getActivity().setTitle(R.string.title_order_trace);
        return dataBinding.getRoot();
    }

}
