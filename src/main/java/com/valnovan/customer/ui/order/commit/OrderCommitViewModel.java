/*
 * Shared by both fragments of the commit flow. It holds the chosen Order for handoff, turns an
 * order id into a price query and turns a submitted dto into a commit request through the
 * repository. Each trigger is a MutableLiveData mapped with switchMap, so a new value drops the
 * previous request's LiveData and observers see only the latest.
 */
package com.valnovan.customer.ui.order.commit;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;

import com.valnovan.common.data.source.db.entity.Order;
import com.valnovan.common.mvvm.BaseViewModel;
import com.valnovan.common.util.AbsentLiveData;
import com.valnovan.common.vo.Resource;
import com.valnovan.customer.data.repository.OrderRepository;
import com.valnovan.customer.dto.OrderCommitDto;
import com.valnovan.customer.vo.OrderPrice;

public class OrderCommitViewModel extends BaseViewModel {

    private final LiveData<Resource<Order>> orderResource;

    private final LiveData<Resource<OrderPrice>> priceResource;

    private final MutableLiveData<OrderCommitDto> dtoData = new MutableLiveData<>();

    private final MutableLiveData<Long> orderIdData = new MutableLiveData<>();

    /**
     * A plain handoff slot with no repository call attached: PriceQueryFragment sets the order and
     * OrderCommitFragment observes it.
     */
    private final MutableLiveData<Order> orderData = new MutableLiveData<>();

    OrderCommitViewModel(OrderRepository orderRepository) {

        // An empty dto yields AbsentLiveData instead of a commit. setValue dispatches even when
        // the same dto object is set again, so every submit starts a new commitOrder call.
        orderResource = Transformations.switchMap(dtoData, dto -> {
            if (dto.isEmpty()) {
                return AbsentLiveData.create();
            } else {
                return orderRepository.commitOrder(dto);
            }
        });
        // Ids of zero or less produce no query.
        priceResource = Transformations.switchMap(orderIdData, orderId -> {
            if (orderId <= 0) {
                return AbsentLiveData.create();
            } else {
                return orderRepository.getOrderPrice(orderId);
            }
        });
    }

    void setOrderId(long orderId) {
        orderIdData.setValue(orderId);
    }

    public void setOrder(Order order) {
        orderData.setValue(order);
    }

    void submitDto(OrderCommitDto dto) {
        dtoData.setValue(dto);
    }

    public LiveData<Resource<Order>> getOrderResource() {
        return orderResource;
    }

    public LiveData<Resource<OrderPrice>> getPriceResource() {
        return priceResource;
    }

    public LiveData<Order> getOrder() {
        return orderData;
    }
}
