/*
 * Shows one order's details and links to its trace and insurance screens. The order arrives as a
 * parcelable argument and is bound into the layout when the view is built. Its id drives a load
 * through the view model shared by the activity. Clicking the trace row also publishes the order
 * as the selected order, which the trace screen reads from that same view model.
 */
package com.valnovan.customer.ui.order.detail;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnovan.common.data.source.db.entity.Order;
import com.valnovan.common.ui.base.BaseInjectFragment;
import com.valnovan.common.util.FragmentBoundValue;
import com.valnovan.common.vo.Status;
import com.valnovan.customer.R;
import com.valnovan.customer.binding.FragmentOrderDetailBinding;

public class OrderDetailFragment extends BaseInjectFragment {
    public static final String TAG = OrderDetailFragment.class.getSimpleName();

    ViewModelProvider.Factory viewModelFactory;
    OrderNavigator navigator;
    private FragmentBoundValue<FragmentOrderDetailBinding> binding;
    private OrderDetailViewModel viewModel;
    private Order order;

    /**
     * The arguments carry the order so it survives fragment recreation, and onCreate reads it back
     * under the same "order" key.
     */
    public static OrderDetailFragment newInstance(Order order) {
        OrderDetailFragment fragment = new OrderDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("order", order);
        fragment.setArguments(args);
        return fragment;
    }

    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_trace:
                // Published before navigating, so the trace fragment, which observes the selected
                // order in the activity-scoped view model, receives it once it starts.
                viewModel.setOrder(order);
                navigator.showTrace(order.id);
                break;
            case R.id.layout_insurance:
                navigator.showInsurance(order.id);
                break;
        }
    }

    private void observeOrder() {
        // Observers are tied to the fragment, not to its view, so any earlier observer is cleared
        // before another is added.
        viewModel.getOrder().removeObservers(this);
        viewModel.getOrder().observe(this, resource -> {
            if (resource.status == Status.SUCCESS && resource.data != null) {
                binding.getValue().setOrder(order);
                binding.getValue().executePendingBindings();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so the detail, trace and insurance fragments share one instance.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory)
                .get(OrderDetailViewModel.class);
        // Requires order to have been read from the arguments in onCreate, which runs before this
        // callback.
        viewModel.loadOrder(order.id);
        observeOrder();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            order = getArguments().getParcelable("order");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentOrderDetailBinding dataBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_order_detail,
                container,
                false);
        binding = new FragmentBoundValue<>(this, dataBinding);
        dataBinding.setOrder(order);
        dataBinding.setHandler(this::onClick);
        return dataBinding.getRoot();
    }
}
