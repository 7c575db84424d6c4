/*
 * Lists logistics offers for one order and hands the chosen one to the commit form. The order
 * comes from the fragment arguments. onActivityCreated sets its id on the activity-scoped view
 * model, which starts the price query, then builds the adapter and observes the result. Picking an
 * offer writes its company id into the order's logisticsId, publishes the order through the view
 * model and navigates to OrderCommitFragment.
 */
package com.valnovan.customer.ui.order.commit;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnovan.common.data.source.db.entity.Order;
import com.valnovan.common.ui.base.BaseInjectFragment;
import com.valnovan.common.util.FragmentBoundValue;
import com.valnovan.common.util.binding.FragmentDataBindingComponent;
import com.valnovan.common.vo.Status;
import com.valnovan.customer.R;
import com.valnovan.customer.binding.FragmentOrderPriceBinding;
import com.valnovan.customer.vo.OrderPrice;

public class PriceQueryFragment extends BaseInjectFragment {
    public final static String TAG = PriceQueryFragment.class.getSimpleName();

    ViewModelProvider.Factory viewModelFactory;

    OrderCommitNavigator navigator;

    FragmentBoundValue<LogisticsPriceAdapter> adapterBinding;

    private FragmentBoundValue<FragmentOrderPriceBinding> binding;

    private OrderCommitViewModel viewModel;

    private Order order;

    /**
     * Passed to the adapter so that each row's binding is inflated with this fragment's binding
     * component.
     */
    DataBindingComponent bindingComponent = new FragmentDataBindingComponent(this);

    /**
     * The order travels as a Parcelable argument under "order" and is read back in onCreate, so it
     * is available again after the fragment is recreated.
     */
    public static PriceQueryFragment newInstance(Order order) {
        PriceQueryFragment fragment = new PriceQueryFragment();
        Bundle args = new Bundle();
        args.putParcelable("order", order);
        fragment.setArguments(args);
        return fragment;
    }

    private void observePrices() {
        // Removing earlier observers first stops a repeated onActivityCreated from registering
        // this callback twice.
        viewModel.getPriceResource().removeObservers(this);
        viewModel.getPriceResource().observe(this, priceResource -> {
            // Only a successful result with data updates the list; loading and error states leave
            // it unchanged. setPriceVisible receives true when the offer list is empty.
            if (priceResource.status == Status.SUCCESS) {
                if (priceResource.data != null) {
                    OrderPrice data = priceResource.data;
                    adapterBinding.getValue().submitList(data.getPrices());
                    binding.getValue().setPriceVisible(data.getPrices().isEmpty());
                    binding.getValue().executePendingBindings();
                }
            }
        });
    }

    private void setupRecyclerView() {
        binding.getValue().recyclerView.addItemDecoration(
                new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        binding.getValue().recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The click changes the same Order instance this fragment holds and then shares it;
        // OrderCommitFragment reads logisticsId from it.
        LogisticsPriceAdapter adapter = new LogisticsPriceAdapter(bindingComponent, price -> {
            order.logisticsId = price.getCompanyId();
            viewModel.setOrder(order);
            navigator.showOrderCommit();
        });
        binding.getValue().recyclerView.setAdapter(adapter);
        adapterBinding = new FragmentBoundValue<>(this, adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(OrderCommitViewModel.class);
        // The order was read from the arguments in onCreate, which runs before this. Setting the
        // id here is what starts the price query.
        viewModel.setOrderId(order.id);
        setupRecyclerView();
        observePrices();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            order = getArguments().getParcelable("order");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentOrderPriceBinding fragmentBinding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_order_price, container, false);
        binding = new FragmentBoundValue<>(this, fragmentBinding);
        fragmentBinding.setOrder(order);
        getActivity().setTitle(R.string.title_activity_order_price);
        return fragmentBinding.getRoot();
    }

}
