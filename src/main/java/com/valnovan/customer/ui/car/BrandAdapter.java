/*
 * Binds CarBrand items into item_car_brand rows and reports a tapped row's brand to a
 * BrandSelectedListener. The hooks overridden from BaseBindingAdapter take Object values and cast
 * them, so every item must be a CarBrand and every binding an ItemCarBrandBinding. Two brands
 * count as the same item when their ids match, and as having the same contents when both catalog
 * and brand match.
 */
package com.valnovan.customer.ui.car;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valnovan.common.adapter.BaseBindingAdapter;
import com.valnovan.common.util.ObjectUtils;
import com.valnovan.customer.R;
import com.valnovan.customer.binding.ItemCarBrandBinding;
import com.valnovan.customer.data.source.db.entity.CarBrand;

public class BrandAdapter extends BaseBindingAdapter {
    public interface BrandSelectedListener {
        void onBrandSelected(CarBrand item);
    }

    private final BrandSelectedListener listener;

    public BrandAdapter(BrandSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected ViewDataBinding createBinding(ViewGroup viewGroup) {
        return createBrandBinding(viewGroup);
    }

    @Override
    protected boolean areContentsTheSame(Object oldItem, Object newItem) {
        return isSameBrandContent((CarBrand) oldItem, (CarBrand) newItem);
    }

    @Override
    protected void bindItem(ViewDataBinding binding, Object item) {
        bindBrand((ItemCarBrandBinding) binding, (CarBrand) item);
    }

    @Override
    protected boolean areItemsTheSame(Object oldItem, Object newItem) {
        return isSameBrand((CarBrand) oldItem, (CarBrand) newItem);
    }

    protected void bindBrand(ItemCarBrandBinding binding, CarBrand item) {
        binding.setBrand(item);
    }

    protected ItemCarBrandBinding createBrandBinding(ViewGroup parent) {
        ItemCarBrandBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_car_brand,
                        parent,
                        false);
        // The click handler reads the binding's current brand at click time, so a reused row
        // reports the item it shows now; a row with no brand yet, or a null listener, does
        // nothing.
        binding.getRoot().setOnClickListener(v -> {
            CarBrand item = binding.getBrand();
            if (item != null && listener != null) {
                listener.onBrandSelected(item);
            }
        });
        return binding;
    }

    protected boolean isSameBrand(CarBrand oldItem, CarBrand newItem) {
        return ObjectUtils.safeEquals(oldItem.id, newItem.id);
    }

    /**
     * Fields other than catalog and brand are not compared, so a change to those fields alone
     * still reports equal contents.
     */
    protected boolean isSameBrandContent(CarBrand oldItem, CarBrand newItem) {
        return (ObjectUtils.safeEquals(oldItem.catalog, newItem.catalog) &&
                ObjectUtils.safeEquals(oldItem.brand, newItem.brand));
    }
}
