/*
 * Adapts Logistics entries to data-bound list rows. The base adapter works with plain Object
 * items, so each override casts to Logistics and hands off to a typed overload that subclasses can
 * replace. Rows are inflated with the injected binding component, and a tap on a row passes the
 * row's bound item to the click listener. Two items count as the same entry when their ids match,
 * and their contents count as equal when company, name and phone match.
 */
package com.valnovan.customer.ui.logistics.list;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valnovan.common.adapter.BaseBindingAdapter;
import com.valnovan.common.data.source.db.entity.Logistics;
import com.valnovan.common.util.ObjectUtils;
import com.valnovan.customer.R;
import com.valnovan.customer.binding.ItemLogisticsBinding;

public class LogisticsAdapter extends BaseBindingAdapter {

    /**
     * Passed to DataBindingUtil.inflate for every row, so binding adapters in the row layout
     * resolve through this component.
     */
    private final DataBindingComponent bindingComponent;
    private final OnLogisticsClickListener listener;

    public LogisticsAdapter(DataBindingComponent bindingComponent, OnLogisticsClickListener listener) {
        this.bindingComponent = bindingComponent;
        this.listener = listener;
    }

    @Override
    protected ViewDataBinding createBinding(ViewGroup parent) {
        return inflateBinding(parent);
    }

    @Override
    protected void bindItem(ViewDataBinding binding, Object item) {
        // Assumes every item in the list is a Logistics; any other type throws ClassCastException
        // here.
        bind((ItemLogisticsBinding) binding, (Logistics) item);
    }

    protected void bind(ItemLogisticsBinding binding, Logistics logistics) {
        binding.setLogistics(logistics);
    }

    @Override
    protected boolean areItemsTheSame(Object oldItem, Object newItem) {
        return areItemsTheSame((Logistics) oldItem, (Logistics) newItem);
    }

    protected boolean areItemsTheSame(Logistics oldItem, Logistics newItem) {
        // Compared through ObjectUtils.safeEquals, so rows keep their identity across list
        // submissions as long as the id is unchanged.
        return ObjectUtils.safeEquals(oldItem.id, newItem.id);
    }

    protected ItemLogisticsBinding inflateBinding(ViewGroup parent) {
        ItemLogisticsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_logistics, parent, false, bindingComponent);
        // The item is read from the binding at click time, not captured at inflate time, so a
        // recycled row reports whatever entry it currently shows.
        binding.getRoot().setOnClickListener(v -> {
            Logistics item = binding.getLogistics();
            // A row tapped before any item is bound, or with no listener given, does nothing.
            if (item != null && listener != null) {
                listener.onLogisticsClick(item);
            }
        });
        return binding;
    }

    @Override
    protected boolean areContentsTheSame(Object oldItem, Object newItem) {
        return areContentsTheSame((Logistics) oldItem, (Logistics) newItem);
    }

    protected boolean areContentsTheSame(Logistics oldItem, Logistics newItem) {
        // Only these three fields decide whether a row is redrawn. For example, the same id with a
        // changed phone counts as the same item with different contents and is rebound, while a
        // change to any other field is not shown.
        return ObjectUtils.safeEquals(oldItem.company, newItem.company)
                && ObjectUtils.safeEquals(oldItem.name, newItem.name)
                && ObjectUtils.safeEquals(oldItem.phone, newItem.phone);
    }

    public interface OnLogisticsClickListener {
        void onLogisticsClick(Logistics logistics);
    }

}
