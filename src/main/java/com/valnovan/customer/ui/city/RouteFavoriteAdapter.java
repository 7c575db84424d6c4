/*
 * Binds RouteFavorite entities into item_route_favorite rows for the BaseBindingAdapter base
 * class, and passes a tapped row's favorite to the listener given at construction. The base class
 * calls createBinding, bindItem and the two comparison hooks. Each untyped hook casts to
 * RouteFavorite and delegates to a typed overload that a subclass can override. Identity rests on
 * id alone, while content equality checks userId, fromCode and toCode.
 */
package com.valnovan.customer.ui.city;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valnovan.common.adapter.BaseBindingAdapter;
import com.valnovan.common.util.ObjectUtils;
import com.valnovan.customer.R;
import com.valnovan.customer.binding.ItemRouteFavoriteBinding;
import com.valnovan.customer.data.source.db.entity.RouteFavorite;

public class RouteFavoriteAdapter extends BaseBindingAdapter {

    private final OnRouteFavoriteClickListener listener;

    public interface OnRouteFavoriteClickListener {
        void onRouteFavoriteClick(RouteFavorite routeFavorite);
    }

    public RouteFavoriteAdapter(OnRouteFavoriteClickListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    protected ViewDataBinding createBinding(ViewGroup parent) {
        return inflateBinding(parent);
    }

    protected ItemRouteFavoriteBinding inflateBinding(ViewGroup parent) {
        ItemRouteFavoriteBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_route_favorite, parent, false);
        // The handler reads the favorite bound at click time, since a row view is reused for
        // different items; with no bound favorite or a null listener the tap does nothing.
        binding.getRoot().setOnClickListener(v -> {
            RouteFavorite favorite = binding.getRouteFavorite();
            if (favorite != null && listener != null) {
                listener.onRouteFavoriteClick(favorite);
            }
        });
        return binding;
    }

    @SuppressWarnings({"unchecked", "WeakerAccess"})
    @Override
    protected void bindItem(ViewDataBinding binding, Object item) {
        bind((ItemRouteFavoriteBinding) binding, (RouteFavorite) item);
    }

    protected void bind(ItemRouteFavoriteBinding binding, RouteFavorite routeFavorite) {
        binding.setRouteFavorite(routeFavorite);
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    protected boolean areItemsTheSame(Object oldItem, Object newItem) {
        return areItemsTheSame((RouteFavorite) oldItem, (RouteFavorite) newItem);
    }

    protected boolean areItemsTheSame(RouteFavorite oldItem, RouteFavorite newItem) {
        // Two favorites with the same id are one item even if their routes differ; the content
        // check then decides whether to rebind.
        return ObjectUtils.safeEquals(oldItem.id, newItem.id);
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    protected boolean areContentsTheSame(Object oldItem, Object newItem) {
        return areContentsTheSame((RouteFavorite) oldItem, (RouteFavorite) newItem);
    }

    protected boolean areContentsTheSame(RouteFavorite oldItem, RouteFavorite newItem) {
        // userId and fromCode are compared null-tolerantly and toCode with ==; e.g. same id with
        // toCode changing from 1 to 2 keeps the row but rebinds it. A change to any other field
        // leaves the old data on screen.
        return ObjectUtils.safeEquals(oldItem.userId, newItem.userId)
                && ObjectUtils.safeEquals(oldItem.fromCode, newItem.fromCode)
                && oldItem.toCode == newItem.toCode;
    }
}
