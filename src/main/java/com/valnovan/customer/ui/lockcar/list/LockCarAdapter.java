/*
 * Binds LockCar items into item_lockcar rows for BaseBindingAdapter, whose Object-typed hooks are
 * cast down to the typed overloads here. A row click reports the car currently bound to that row.
 * The diff hooks decide row identity by id and content equality by serial, VIN and status.
 */
package com.valnovan.customer.ui.lockcar.list;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valnovan.common.adapter.BaseBindingAdapter;
import com.valnovan.common.util.ObjectUtils;
import com.valnovan.customer.R;
import com.valnovan.customer.binding.ItemLockcarBinding;
import com.valnovan.customer.vo.LockCar;

public class LockCarAdapter extends BaseBindingAdapter {

  public interface OnCarClickListener {

    void onCarClick(LockCar item);
  }

  private final DataBindingComponent bindingComponent;

  private final OnCarClickListener clickListener;

  public LockCarAdapter(DataBindingComponent bindingComponent, OnCarClickListener clickListener) {
    this.bindingComponent = bindingComponent;
    this.clickListener = clickListener;
  }

  @Override
  protected void bindItem(ViewDataBinding binding, Object item) {
    // The casts assume the list holds only LockCar items and that every binding came from
    // createBinding; anything else throws ClassCastException.
    bindItem((ItemLockcarBinding) binding, (LockCar) item);
  }

  protected void bindItem(ItemLockcarBinding binding, LockCar item) {
    binding.setLockCar(item);
  }

  @Override
  protected ViewDataBinding createBinding(ViewGroup parent) {
    return createItemBinding(parent);
  }

  protected ItemLockcarBinding createItemBinding(ViewGroup parent) {
    ItemLockcarBinding binding = DataBindingUtil
        .inflate(LayoutInflater.from(parent.getContext()), R.layout.item_lockcar, parent, false,
            bindingComponent);
    // The car is read from the binding at click time instead of being captured, so a recycled row
    // reports whatever car it shows now; a row not yet bound, or an adapter with no listener,
    // ignores the click.
    binding.getRoot().setOnClickListener(v -> {
      LockCar item = binding.getLockCar();
      if (item != null && clickListener != null) {
        clickListener.onCarClick(item);
      }
    });
    return binding;
  }

  @Override
  protected boolean areItemsTheSame(Object oldItem, Object newItem) {
    return areItemsTheSame((LockCar) oldItem, (LockCar) newItem);
  }

  @Override
  protected boolean areContentsTheSame(Object oldItem, Object newItem) {
    return areContentsTheSame((LockCar) oldItem, (LockCar) newItem);
  }

  protected boolean areItemsTheSame(LockCar oldItem, LockCar newItem) {
    // Row identity rests on the id alone.
    return ObjectUtils.safeEquals(oldItem.getId(), newItem.getId());
  }

  protected boolean areContentsTheSame(LockCar oldItem, LockCar newItem) {
    // Only serial, VIN and status are compared, so a change confined to any other field is not
    // treated as a content change.
    return ObjectUtils.safeEquals(oldItem.getSn(), newItem.getSn()) &&
        ObjectUtils.safeEquals(oldItem.getVin(), newItem.getVin()) &&
        ObjectUtils.safeEquals(oldItem.getStatus(), newItem.getStatus());
  }
}
