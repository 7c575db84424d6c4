/*
 * Binds City entities into item_city rows for the BaseBindingAdapter base class, and passes a
 * tapped row's city to the listener given at construction. The base class calls createBinding,
 * bindItem and the two comparison hooks. Each untyped hook casts to City and delegates to a typed
 * overload that a subclass can override. Rows count as the same item when code and fromCode match,
 * and as unchanged when all five displayed text fields match.
 */
package com.valnovan.customer.ui.city;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valnovan.common.adapter.BaseBindingAdapter;
import com.valnovan.common.util.ObjectUtils;
import com.valnovan.customer.R;
import com.valnovan.customer.binding.ItemCityBinding;
import com.valnovan.customer.data.source.db.entity.City;

public class CityAdapter extends BaseBindingAdapter {

    private final OnCityClickListener listener;

    public interface OnCityClickListener {
        void onCityClick(City city);
    }

    public CityAdapter(OnCityClickListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    protected ViewDataBinding createBinding(ViewGroup parent) {
        return inflateBinding(parent);
    }

    protected ItemCityBinding inflateBinding(ViewGroup parent) {
        ItemCityBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_city, parent, false);
        // The handler reads the city bound at click time, not at inflation, because a row view is
        // reused for different items; with no bound city or a null listener the tap does nothing.
        binding.getRoot().setOnClickListener(v -> {
            City city = binding.getCity();
            if (city != null && listener != null) {
                listener.onCityClick(city);
            }
        });
        return binding;
    }

    @SuppressWarnings({"unchecked", "WeakerAccess"})
    @Override
    protected void bindItem(ViewDataBinding binding, Object item) {
        bind((ItemCityBinding) binding, (City) item);
    }

    protected void bind(ItemCityBinding binding, City city) {
        binding.setCity(city);
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    protected boolean areItemsTheSame(Object oldItem, Object newItem) {
        return areItemsTheSame((City) oldItem, (City) newItem);
    }

    protected boolean areItemsTheSame(City oldItem, City newItem) {
        // code is compared null-tolerantly while fromCode uses ==, so two cities with equal code
        // but fromCode 1 and 2 are different items.
        return ObjectUtils.safeEquals(oldItem.code, newItem.code)
                && oldItem.fromCode == newItem.fromCode;
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    protected boolean areContentsTheSame(Object oldItem, Object newItem) {
        return areContentsTheSame((City) oldItem, (City) newItem);
    }

    protected boolean areContentsTheSame(City oldItem, City newItem) {
        // Only these five fields decide whether a row is rebound; a change to any other City field
        // leaves the row showing the old data.
        return ObjectUtils.safeEquals(oldItem.province, newItem.province)
                && ObjectUtils.safeEquals(oldItem.fullName, newItem.fullName)
                && ObjectUtils.safeEquals(oldItem.shortName, newItem.shortName)
                && ObjectUtils.safeEquals(oldItem.abb, newItem.abb)
                && ObjectUtils.safeEquals(oldItem.pinyin, newItem.pinyin);
    }
}
