/*
 * Holds the order, trace and insurance loads for the order detail screens, and their fragments
 * share it through the activity. Each load method pushes an id into its own trigger. A switchMap
 * turns each new id into a fresh repository query, so the getters expose the result for the latest
 * id. A separate selected order passes an Order object from the detail screen to the trace screen.
 */
package com.valnovan.customer.ui.order.detail;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;

import com.valnovan.common.data.source.db.entity.Order;
import com.valnovan.common.mvvm.BaseViewModel;
import com.valnovan.common.util.AbsentLiveData;
import com.valnovan.common.vo.GenericResult;
import com.valnovan.common.vo.Resource;
import com.valnovan.customer.data.repository.OrderRepository;
import com.valnovan.customer.vo.OrderTrace;

import java.util.List;

public class OrderDetailViewModel extends BaseViewModel {
    /**
     * Each trigger keeps the last requested id, and setting it, even to the same id, runs its
     * switchMap mapping again.
     */
    private final MutableLiveData<Long> orderIdTrigger = new MutableLiveData<>();
    private final MutableLiveData<Long> traceIdTrigger = new MutableLiveData<>();
    private final MutableLiveData<Long> insuranceIdTrigger = new MutableLiveData<>();
    private final MutableLiveData<Order> selectedOrder = new MutableLiveData<>();
    private final LiveData<Resource<Order>> orderResource;
    private final LiveData<Resource<List<OrderTrace>>> traceResources;
    private final LiveData<Resource<GenericResult>> insuranceResource;

    OrderDetailViewModel(OrderRepository orderRepository) {
        // Ids of zero or less map to AbsentLiveData instead of a repository call. The load methods
        // take a primitive long, so the unboxed input here is never null.
        orderResource = Transformations.switchMap(orderIdTrigger, input ->
                        input <= 0 ? AbsentLiveData.create() : orderRepository.loadOrder(input));
        traceResources = Transformations.switchMap(traceIdTrigger, input ->
                        input <= 0 ? AbsentLiveData.create() : orderRepository.getOrderTrace(input));
        insuranceResource = Transformations.switchMap(insuranceIdTrigger, input ->
                        input <= 0 ? AbsentLiveData.create() : orderRepository.loadInsurance(input));
    }

    void loadOrder(long orderId) {
        // LiveData.setValue must run on the main thread, so these load methods are for UI callers.
        orderIdTrigger.setValue(orderId);
    }

    public void setOrder(Order order) {
        this.selectedOrder.setValue(order);
    }

    void loadTraces(long orderId) {
        traceIdTrigger.setValue(orderId);
    }

    void loadInsurance(long orderId) {
        insuranceIdTrigger.setValue(orderId);
    }

    public LiveData<Resource<Order>> getOrder() {
        return orderResource;
    }

    public LiveData<Resource<List<OrderTrace>>> getTraces() {
        return traceResources;
    }

    public LiveData<Order> getSelectedOrder() {
        return selectedOrder;
    }

    public LiveData<Resource<GenericResult>> getInsurance() {
        return insuranceResource;
    }
}
