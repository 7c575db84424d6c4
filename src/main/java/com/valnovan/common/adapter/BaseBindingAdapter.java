/*
 * Base RecyclerView adapter whose rows are data-binding objects and whose list is replaced through
 * submitList. Subclasses supply four hooks: inflating a binding, filling it from one item, and the
 * two item comparisons. onCreateViewHolder and onBindViewHolder route through
 * createBindingViewHolder and bindViewHolder to those hooks. When both the old and the new list
 * are non-null, the difference is computed on an AsyncTask and applied on the main thread. The
 * submitVersion counter lets only the latest submission's result take effect.
 */
package com.valnovan.common.adapter;

import android.annotation.SuppressLint;
import android.databinding.ViewDataBinding;
import android.os.AsyncTask;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseBindingAdapter<T, V extends ViewDataBinding>
        extends RecyclerView.Adapter {
    //当前显示的数据集
    private List<T> items;
    //刷新异步任务的标记，新版本为现有版本+1。
    // 若版本与当前不符则不再更新。
    private int submitVersion = 0;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter works before any list is submitted.
        return items == null ? 0 : items.size();
    }

    /**
     * Inflates one row's binding; called once per new ViewHolder, not on every bind.
     */
    protected abstract V createBinding(ViewGroup parent);

    /**
     * Copies one item into a row's binding; called on the main thread each time a row is bound or
     * rebound.
     */
    protected abstract void bindItem(V binding, T data);

    //创建View、创建ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every row gets the same kind of binding from createBinding.
        return createBindingViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder this adapter creates comes from
        // createBindingViewHolder.
        bindViewHolder((BindingViewHolder) holder, position);
    }

    /**
     * 为某一item进行数据的绑定
     *
     * @param holder   BindingViewHolder,包含了Item的布局允许bind的类
     * @param position 被绑定的位置
     */
    public final void bindViewHolder(BindingViewHolder<V> holder, int position) {
        bindItem(holder.binding, items.get(position));
        // Applies the bound values now rather than on the next frame, so a recycled row does not
        // show the previous item's values.
        holder.binding.executePendingBindings();
    }

    /**
     * 提交新的数据集，在后台用DiffUtil计算新旧数据的差异后局部刷新。
     *
     * @param newItems 新数据集
     */
    @SuppressLint("StaticFieldLeak")
    public void submitList(final List<T> newItems) {
        // Bumped on every call, including null-to-null, so any diff still running from an earlier
        // call is discarded when it finishes.
        submitVersion++;
        // 若旧数据集为null
        if (items == null) {
            if (newItems != null) {
                // 更新为新的数据集（相当于新数据）
                items = newItems;
                // 刷新所有项
                notifyDataSetChanged();
            }
            // 旧数据集不为空
        } else {
            // 若新数据集为null
            if (newItems == null) {
                // The count is taken before clearing, because getItemCount must already return 0
                // when the removal is reported.
                final int removedCount = items.size();
                items = null;
                notifyItemRangeRemoved(0, removedCount);
            } else {
                //版本号
                final int version = this.submitVersion;
                final List<T> oldItems = items;

                new AsyncTask() {
                    @Override
                    protected Object doInBackground(Object[] voids) {
                        // Runs off the main thread and reads both lists, and the subclass
                        // comparisons run here too, so callers should not change either list after
                        // submitting it.
                        final DiffUtil.DiffResult result
                                = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                            @Override
                            public int getOldListSize() {
                                return oldItems.size();
                            }

                            @Override
                            public int getNewListSize() {
                                return newItems.size();
                            }

                            @Override
                            public boolean areItemsTheSame(int oldItemPosition,
                                                           int newItemPosition) {
                                final T oldItem = oldItems.get(oldItemPosition);
                                final T newItem = newItems.get(newItemPosition);
                                return BaseBindingAdapter.this.areItemsTheSame(oldItem, newItem);
                            }

                            @Override
                            public boolean areContentsTheSame(int oldItemPosition,
                                                              int newItemPosition) {
                                final T oldItem = oldItems.get(oldItemPosition);
                                final T newItem = newItems.get(newItemPosition);
                                return BaseBindingAdapter.this.areContentsTheSame(oldItem, newItem);
                            }
                        });
                        return result;
                    }

                    @Override
                    protected void onPostExecute(Object o) {
                        // onPostExecute runs on the main thread, where adapter notifications must
                        // be made.
                        dispatchDiff((DiffUtil.DiffResult) o);
                    }

                    private void dispatchDiff(DiffUtil.DiffResult diffResult) {
                        if (version != submitVersion) {
                            // 数据不属于当前版本，已有更新的数据提交，丢弃本次结果
                            return;
                        }
                        // The list is swapped before dispatching so the item count seen by the
                        // notifications already matches the new list.
                        items = newItems;
                        //按差异结果局部刷新
                        diffResult.dispatchUpdatesTo(BaseBindingAdapter.this);
                    }

                }.execute();
            }
        }
    }

    /**
     * 判断新旧两项是否代表同一条数据。
     */
    protected abstract boolean areItemsTheSame(T item1, T item2);

    /**
     * 判断新旧两项的内容是否相同。
     */
    protected abstract boolean areContentsTheSame(T item1, T item2);

    // 创建ViewHolder
    public final BindingViewHolder<V> createBindingViewHolder(ViewGroup parent, int viewType) {
        V binding = createBinding(parent);
        return new BindingViewHolder<>(binding);
    }
}
