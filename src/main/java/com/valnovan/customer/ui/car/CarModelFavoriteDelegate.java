/*
 * Binding-based row delegate for a user's favorite car models, built on BaseBindingAdapter.
 * createBinding inflates a data-bound row and attaches one click handler that reads whichever
 * favorite is bound to the row at click time. bindItem sets that favorite on the binding, and the
 * two comparison methods give the identity and content tests for favorites.
 */
package com.valnovan.customer.ui.car;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valnovan.common.adapter.BaseBindingAdapter;
import com.valnovan.common.util.ObjectUtils;
import com.valnovan.customer.R;
import com.valnovan.customer.binding.ItemCarmodelFavoriteBinding;
import com.valnovan.customer.data.source.db.entity.CarModelFavorite;

public class CarModelFavoriteDelegate extends BaseBindingAdapter {

    private final FavoriteClickListener listener;

    public CarModelFavoriteDelegate(FavoriteClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected ViewDataBinding createBinding(ViewGroup parent) {
        ItemCarmodelFavoriteBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_carmodel_favorite, parent, false);
        // Attached once per binding but reads the favorite on each click, so a reused row reports
        // its current item; a tap is ignored while no favorite is bound or no listener was given.
        binding.getRoot().setOnClickListener((view) -> {
            CarModelFavorite favorite = binding.getFavorite();
            if (favorite != null && this.listener != null) {
                this.listener.onFavoriteClick(favorite);
            }
        });
        return binding;
    }

    @Override
    protected boolean areItemsTheSame(Object oldItem, Object newItem) {
        CarModelFavorite oldFavorite = (CarModelFavorite) oldItem;
        CarModelFavorite newFavorite = (CarModelFavorite) newItem;
        // Two favorites are the same item when their ids match under ObjectUtils.safeEquals.
        return ObjectUtils.safeEquals(oldFavorite.id, newFavorite.id);
    }

    @Override
    protected boolean areContentsTheSame(Object oldItem, Object newItem) {
        CarModelFavorite oldFavorite = (CarModelFavorite) oldItem;
        CarModelFavorite newFavorite = (CarModelFavorite) newItem;
        // Contents are equal when the owning user and the car model's id both match; the car
        // model's other fields are not compared.
        return ObjectUtils.safeEquals(oldFavorite.userId, newFavorite.userId) &&
                oldFavorite.carmodel.id == newFavorite.carmodel.id;
    }

    @Override
    protected void bindItem(ViewDataBinding binding, Object item) {
        // Casts the untyped binding and item to the favorite types and passes them to the typed
        // overload.
        bindItem((ItemCarmodelFavoriteBinding) binding, (CarModelFavorite) item);
    }

    protected void bindItem(ItemCarmodelFavoriteBinding binding, CarModelFavorite item) {
        binding.setFavorite(item);
    }


    public interface FavoriteClickListener {
        void onFavoriteClick(CarModelFavorite carModelFavorite);
    }
}
