/*
 * Binds Order items to item_order rows through BaseBindingAdapter. Each row is inflated once with
 * the supplied DataBindingComponent, gets its order in bindItem, and forwards clicks to the
 * listener. The two comparison methods supply the identity and content checks that the base class
 * asks for.
 */
package com.valnovan.customer.ui.order.myorder;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valnovan.common.adapter.BaseBindingAdapter;
import com.valnovan.common.data.source.db.entity.Order;
import com.valnovan.common.util.ObjectUtils;
import com.valnovan.customer.R;
import com.valnovan.customer.binding.ItemOrderBinding;

/**
 * Binds orders to item_order rows and passes row clicks to the listener.
 */
public class OrderAdapter extends BaseBindingAdapter<Order, ItemOrderBinding> {

    public interface OnOrderClickListener {
        void onOrderClick(Order order);
    }

    private final DataBindingComponent bindingComponent;

    private final OnOrderClickListener clickListener;

    public OrderAdapter(DataBindingComponent bindingComponent, OnOrderClickListener clickListener) {
        this.bindingComponent = bindingComponent;
        this.clickListener = clickListener;
    }

    @Override
    protected ItemOrderBinding createBinding(ViewGroup parent) {
        ItemOrderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_order, parent, false, bindingComponent);
        // The order is read at click time, so a recycled row reports its current item.
        binding.getRoot().setOnClickListener(v -> {
            Order order = binding.getOrder();
            // A null listener is allowed, and clicks are then ignored. A row that has not been
            // bound yet has no order and ignores clicks too.
            if (order != null && clickListener != null) {
                clickListener.onOrderClick(order);
            }
        });
        return binding;
    }

    @Override
    protected void bindItem(ItemOrderBinding binding, Order item) {
        binding.setOrder(item);
    }

    @Override
    protected boolean areItemsTheSame(Order oldItem, Order newItem) {
        // Rows match by id alone, so an order whose other fields change is still the same row.
        // Whether it redraws is then decided by areContentsTheSame.
        return oldItem.id == newItem.id;
    }

    @Override
    protected boolean areContentsTheSame(Order oldItem, Order newItem) {
        // Only these four fields count as content. A change to any other Order field is not seen
        // as a change, so the row may keep showing the old value.
        return oldItem.status == newItem.status
                && ObjectUtils.safeEquals(oldItem.statusDesc, newItem.statusDesc)
                && oldItem.totalFee == newItem.totalFee
                && ObjectUtils.safeEquals(oldItem.logisticsCompany, newItem.logisticsCompany);
    }
}
