/*
 * Turns order submissions and route requests into repository calls. submitOrder and requestRoute
 * only set input LiveData; switchMap maps each new input to orderRepository.createOrder or
 * travelRepository.loadRoute, and the exposed results follow the newest request. An input whose
 * isEmpty() is true maps to AbsentLiveData instead of calling a repository.
 */
package com.valnovan.customer.ui.order.addorder;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.MutableLiveData;

import com.valnovan.common.data.source.db.entity.Order;
import com.valnovan.common.mvvm.BaseViewModel;
import com.valnovan.common.util.AbsentLiveData;
import com.valnovan.common.vo.Resource;
import com.valnovan.customer.data.repository.OrderRepository;
import com.valnovan.customer.data.repository.TravelRepository;
import com.valnovan.customer.dto.OrderCreateDto;
import com.valnovan.customer.dto.RouteSrvDto;
import com.valnovan.customer.vo.RouteSrv;

public class AddOrderViewModel extends BaseViewModel {

    private final MutableLiveData<OrderCreateDto> orderInput = new MutableLiveData<>();
    private final MutableLiveData<RouteSrvDto> routeInput = new MutableLiveData<>();

    private final LiveData<Resource<Order>> orderResult;
    private final LiveData<Resource<RouteSrv>> routeResult;

    /**
     * switchMap only evaluates inputs while its result has an active observer, and it stops
     * following the previous request's LiveData as soon as a new input arrives.
     */
    AddOrderViewModel(OrderRepository orderRepository, TravelRepository travelRepository) {
        orderResult = Transformations.switchMap(orderInput, input -> input.isEmpty() ?
                AbsentLiveData.create() : orderRepository.createOrder(input));
        routeResult = Transformations.switchMap(routeInput, input -> input.isEmpty() ?
                AbsentLiveData.create() : travelRepository.loadRoute(input));
    }

    void submitOrder(OrderCreateDto createOrderDto) {
        orderInput.setValue(createOrderDto);
    }

    void requestRoute(RouteSrvDto routeSrvDto) {
        routeInput.setValue(routeSrvDto);
    }

    public LiveData<Resource<Order>> getOrderResult() {
        return orderResult;
    }

    public LiveData<Resource<RouteSrv>> getRouteResult() {
        return routeResult;
    }
}
