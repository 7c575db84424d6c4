/*
 * Shows logistics price offers in a list, one item_order_price row per LogisticsPrice, and reports
 * the chosen offer through OnPriceClickListener. The base adapter's untyped hooks cast to
 * LogisticsPrice and ItemOrderPriceBinding and hand off to typed methods. For diffing, rows with
 * equal company ids count as the same item, and a row is redrawn only when its total fee, company,
 * shipping fee or fetch fee differ.
 */
package com.valnovan.customer.ui.order.commit;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valnovan.common.adapter.BaseBindingAdapter;
import com.valnovan.common.util.ObjectUtils;
import com.valnovan.common.vo.LogisticsPrice;
import com.valnovan.customer.R;
import com.valnovan.customer.binding.ItemOrderPriceBinding;

public class LogisticsPriceAdapter extends BaseBindingAdapter {

    private final OnPriceClickListener listener;

    private final DataBindingComponent bindingComponent;

    public LogisticsPriceAdapter(DataBindingComponent bindingComponent, OnPriceClickListener listener) {
        this.bindingComponent = bindingComponent;
        this.listener = listener;
    }

    @Override
    protected ViewDataBinding createBinding(ViewGroup parent) {
        return createItemBinding(parent);
    }

    @Override
    protected void bindItem(ViewDataBinding binding, Object item) {
        bindItem((ItemOrderPriceBinding) binding, (LogisticsPrice) item);
    }

    protected void bindItem(ItemOrderPriceBinding binding, LogisticsPrice item) {
        binding.setLogisticsPrice(item);
    }

    @Override
    protected boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Identity is the company id alone, so an offer from the same company whose fees change is
        // updated in place rather than removed and re-added.
        return isSameCompany((LogisticsPrice) oldItem, (LogisticsPrice) newItem);
    }

    protected boolean isSameCompany(LogisticsPrice oldItem, LogisticsPrice newItem) {
        return ObjectUtils.safeEquals(oldItem.getCompanyId(), newItem.getCompanyId());
    }

    protected ItemOrderPriceBinding createItemBinding(ViewGroup parent) {
        // Inflating with bindingComponent lets the row's binding adapters use the component the
        // fragment passes in.
        ItemOrderPriceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_order_price, parent, false, bindingComponent);

        // The listener reads the row's current item at click time instead of capturing one, so a
        // recycled row reports the offer it now shows. A click before any item is bound is
        // ignored.
        binding.btnSelect.setOnClickListener(v -> {
            LogisticsPrice logisticsPrice = binding.getLogisticsPrice();
            if (logisticsPrice != null && listener != null) {
                listener.onPriceClick(logisticsPrice);
            }
        });
        return binding;
    }

    @Override
    protected boolean areContentsTheSame(Object oldItem, Object newItem) {
        return isSameContent((LogisticsPrice) oldItem, (LogisticsPrice) newItem);
    }

    protected boolean isSameContent(LogisticsPrice oldItem, LogisticsPrice newItem) {
        // Fees are compared with == and the company with safeEquals; any single difference makes
        // the row redraw.
        return oldItem.getTotalFee() == newItem.getTotalFee() &&
                ObjectUtils.safeEquals(oldItem.getCompany(), newItem.getCompany())
                && oldItem.getShippingFee() == newItem.getShippingFee()
                && oldItem.getFetchFee() == newItem.getFetchFee();
    }

    public interface OnPriceClickListener {
        void onPriceClick(LogisticsPrice price);
    }
}
