/*
 * Binds Lock entries to item_lock rows and forwards each row's three buttons to an ItemListener.
 * The overridden base hooks receive untyped items, which this class casts to Lock. Row identity is
 * decided by serial and row content by a subset of fields, so list updates can tell a changed lock
 * from a different one.
 */
package com.valnovan.customer.ui.lock.list;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valnovan.common.adapter.BaseBindingAdapter;
import com.valnovan.common.util.ObjectUtils;
import com.valnovan.customer.R;
import com.valnovan.customer.binding.ItemLockBinding;
import com.valnovan.customer.data.source.db.entity.Lock;

public class LockListAdapter extends BaseBindingAdapter {

  private final DataBindingComponent dataBindingComponent;
  private final ItemListener listener;

  /**
   * Row button callbacks: tvCheckout calls onItemClick, tvShowLocation calls onLocate, and
   * tvUnlock calls onUnbind.
   */
  public interface ItemListener {

    void onItemClick(Lock lock);

    void onLocate(Lock lock);

    void onUnbind(Lock lock);
  }

  public LockListAdapter(
      DataBindingComponent dataBindingComponent,
      ItemListener listener) {
    this.dataBindingComponent = dataBindingComponent;
    this.listener = listener;
  }

  @Override
  protected ViewDataBinding createBinding(ViewGroup parent) {
    return createHolder(parent);
  }

  @Override
  protected void bindItem(ViewDataBinding binding, Object item) {
    // The casts assume every item is a Lock and every binding came from createHolder; anything
    // else throws ClassCastException.
    bindLock((ItemLockBinding) binding, (Lock) item);
  }

  @Override
  protected boolean areItemsTheSame(Object oldItem, Object newItem) {
    return isSameLock((Lock) oldItem, (Lock) newItem);
  }

  @Override
  protected boolean areContentsTheSame(Object oldItem, Object newItem) {
    return isSameContent((Lock) oldItem, (Lock) newItem);
  }

  protected void bindLock(ItemLockBinding binding,
      Lock data) {
    binding.setLock(data);
  }

  /**
   * Only imei, source, status and gps are compared; a change in other fields does not
   * rebind the row.
   */
  protected boolean isSameContent(Lock oldItem, Lock newItem) {
    return ObjectUtils.safeEquals(oldItem.imei, newItem.imei)
        && ObjectUtils.safeEquals(oldItem.source, newItem.source)
        && oldItem.status == newItem.status
        && ObjectUtils.safeEquals(oldItem.gps, newItem.gps);
  }

  /**
   * Two rows are the same lock when their sn values match, so a changed status keeps the row in
   * place and is left to isSameContent.
   */
  protected boolean isSameLock(Lock oldItem, Lock newItem) {
    return ObjectUtils.safeEquals(oldItem.sn, newItem.sn);
  }

  protected ItemLockBinding createHolder(ViewGroup parent) {
    ItemLockBinding holder = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
        R.layout.item_lock, parent, false, dataBindingComponent);

    // Each listener reads the lock from the binding at click time, so a recycled row reports the
    // lock it currently shows. Clicks are ignored while no lock is bound or no listener was
    // supplied.
    holder.tvCheckout.setOnClickListener(v -> {
      Lock lock = holder.getLock();
      if (lock != null && listener != null) {
        listener.onItemClick(lock);
      }
    });

    holder.tvShowLocation.setOnClickListener(v -> {
      Lock lock = holder.getLock();
      if (lock != null && listener != null) {
        listener.onLocate(lock);
      }
    });

    holder.tvUnlock.setOnClickListener(v -> {
      Lock lock = holder.getLock();
      if (lock != null && listener != null) {
        listener.onUnbind(lock);
      }
    });
    return holder;
  }
}
