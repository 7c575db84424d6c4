/*
 * Binding-based row delegate for car series, built on BaseBindingAdapter. Each inflated row gets
 * one click handler that reads the series bound to it at click time, so a reused row reports its
 * current series. bindItem sets that series on the binding, and the comparison methods test
 * identity by id and content by catalog and series name.
 */
package com.valnovan.customer.ui.car;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valnovan.common.adapter.BaseBindingAdapter;
import com.valnovan.common.util.ObjectUtils;
import com.valnovan.customer.R;
import com.valnovan.customer.binding.ItemCarSeriesBinding;
import com.valnovan.customer.data.source.db.entity.CarSeries;

public class CarSeriesDelegate extends BaseBindingAdapter {

    private final OnCarSeriesClickListener listener;

    public CarSeriesDelegate(OnCarSeriesClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected ViewDataBinding createBinding(ViewGroup parent) {
        ItemCarSeriesBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_car_series, parent, false);
        // A tap is ignored while no series is bound to the row or no listener was given.
        binding.getRoot().setOnClickListener((view) -> {
            CarSeries series = binding.getSeries();
            if (series != null && this.listener != null) {
                this.listener.onCarSeriesClick(series);
            }
        });
        return binding;
    }

    @Override
    protected boolean areItemsTheSame(Object oldItem, Object newItem) {
        CarSeries oldCarSeries = (CarSeries) oldItem;
        CarSeries newCarSeries = (CarSeries) newItem;
        // Two series are the same item when their ids match under ObjectUtils.safeEquals.
        return ObjectUtils.safeEquals(oldCarSeries.id, newCarSeries.id);
    }

    @Override
    protected boolean areContentsTheSame(Object oldItem, Object newItem) {
        CarSeries oldCarSeries = (CarSeries) oldItem;
        CarSeries newCarSeries = (CarSeries) newItem;
        // A row counts as changed only when its catalog or its series field differs.
        return ObjectUtils.safeEquals(oldCarSeries.catalog, newCarSeries.catalog) &&
                ObjectUtils.safeEquals(oldCarSeries.series, newCarSeries.series);
    }

    @Override
    protected void bindItem(ViewDataBinding binding, Object item) {
        // Casts the untyped binding and item to the series types and passes them to the typed
        // overload.
        bindItem((ItemCarSeriesBinding) binding, (CarSeries) item);
    }

    protected void bindItem(ItemCarSeriesBinding binding, CarSeries item) {
        binding.setSeries(item);
    }


    public interface OnCarSeriesClickListener {
        void onCarSeriesClick(CarSeries carSeries);
    }

}
