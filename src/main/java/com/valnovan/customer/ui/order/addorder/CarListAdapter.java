/*
 * Lists the cars of an order in a RecyclerView, one item_car row each, inflated with the
 * DataBindingComponent passed in by the fragment so the binding adapters of that component apply.
 * The overridden hooks only delegate to protected helpers, which subclasses can replace: a row
 * binds its CarDto to the layout's car variable, two entries are the same item when their car ids
 * match, and their contents are unchanged when display name, price and quality all match.
 */
package com.valnovan.customer.ui.order.addorder;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valnovan.common.adapter.BaseBindingAdapter;
import com.valnovan.common.util.ObjectUtils;
import com.valnovan.customer.R;
import com.valnovan.customer.binding.ItemCarBinding;
import com.valnovan.customer.dto.CarDto;

public class CarListAdapter extends BaseBindingAdapter<CarDto, ItemCarBinding> {

    private final DataBindingComponent dataBindingComponent;

    public CarListAdapter(DataBindingComponent dataBindingComponent) {
        this.dataBindingComponent = dataBindingComponent;
    }

    @Override
    protected ItemCarBinding createBinding(ViewGroup parent) {
        return inflateBinding(parent);
    }

    @Override
    protected void bindItem(ItemCarBinding binding, CarDto item) {
        bindCar(binding, item);
    }

    protected void bindCar(ItemCarBinding binding, CarDto car) {
        binding.setCar(car);
    }

    @Override
    protected boolean areItemsTheSame(CarDto oldItem, CarDto newItem) {
        return isSameCar(oldItem, newItem);
    }

    protected boolean isSameCar(CarDto oldCar, CarDto newCar) {
        // Identity is the car id alone, so two entries with the same id are treated as the same
        // item when lists are compared.
        return oldCar.getCarId() == newCar.getCarId();
    }

    protected ItemCarBinding inflateBinding(ViewGroup parent) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_car, parent, false, dataBindingComponent);
    }

    @Override
    protected boolean areContentsTheSame(CarDto oldItem, CarDto newItem) {
        return isContentSame(oldItem, newItem);
    }

    protected boolean isContentSame(CarDto oldCar, CarDto newCar) {
        // The display name is compared through ObjectUtils.safeEquals; a difference in any of the
        // three fields marks the row as changed.
        return  ObjectUtils.safeEquals(oldCar.getDisplayName(), newCar.getDisplayName())
                && oldCar.getCarPrice() == newCar.getCarPrice()
                && oldCar.getQuality() == newCar.getQuality();
    }
}
