/*
 * Each value set on pageRequest reruns the switchMap, which asks OrderRepository for that page and
 * maps each emission through gatherPage into the shared loadedOrders list. Only loadNextPage is
 * gated by the inherited autoLoad flag. It also adds a one-off observer that updates the flag and
 * posts an Event on success or error.
 */
package com.valnovan.customer.ui.order.myorder;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.Transformations;

import com.valnovan.common.data.source.db.entity.Order;
import com.valnovan.common.dto.FilterPageDto;
import com.valnovan.common.mvvm.BaseViewModel;
import com.valnovan.common.mvvm.Event;
import com.valnovan.common.util.AbsentLiveData;
import com.valnovan.common.vo.Pageable;
import com.valnovan.common.vo.Resource;
import com.valnovan.customer.data.repository.OrderRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives paged order loads for one filter from one request holder. The server answers one page at
 * a time, so loaded pages are gathered here: page 0 starts the list again, later pages extend it.
 */
public class OrdersViewModel extends BaseViewModel {

    /**
     * This is the only input to orders. setValue reruns the switchMap function even for the same
     * object, which retry relies on.
     */
    private final MutableLiveData<FilterPageDto> pageRequest = new MutableLiveData<>();
    private final LiveData<Resource<Pageable<Order>>> orders;
    /**
     * Only a page-0 response with content clears this list; other pages append, and responses
     * without content leave it untouched.
     */
    private final List<Order> loadedOrders = new ArrayList<>();

    OrdersViewModel(OrderRepository orderRepository) {
        orders = Transformations.switchMap(pageRequest, request -> {
            if (request.isEmpty()) {
                return AbsentLiveData.create();
            }
            return Transformations.map(orderRepository.getOrderPage(request),
                    resource -> gatherPage(request, resource));
        });
    }

    private Resource<Pageable<Order>> gatherPage(FilterPageDto request, Resource<Pageable<Order>> resource) {
        if (resource.data != null && resource.data.getContent() != null) {
            // Example: page 0 brings 10 orders, leaving 10; page 1 brings 10 more, leaving 20, and
            // that response now carries all 20.
            if (request.page == 0) {
                loadedOrders.clear();
            }
            loadedOrders.addAll(resource.data.getContent());
            // A copy is handed out so later pages, which change loadedOrders, do not alter a list
            // the view already holds.
            resource.data.setContent(new ArrayList<>(loadedOrders));
        }
        return resource;
    }

    void reload(int filter) {
        // Does nothing before the first request. After that it asks for page 0, which clears the
        // gathered list once data arrives.
        if (pageRequest.getValue() != null) {
            enableAutoLoad();
            pageRequest.setValue(new FilterPageDto(0, filter, true, false));
        }
    }

    void loadNextPage(int page, int filter) {
        FilterPageDto current = pageRequest.getValue();
        // Returns early when there is no usable request or autoLoad is off, for example after the
        // last page has been reached.
        if (current == null || current.isEmpty() || !autoLoad) {
            return;
        }
        postEvent(true);
        pageRequest.setValue(new FilterPageDto(page, filter, false, true));
        // Success keeps autoLoad only if the page was not the last; an error sets it back to true
        // so scrolling can retry. Both post an Event with success false, carrying any error.
        orders.observeForever(new Observer<Resource<Pageable<Order>>>() {
            @Override
            public void onChanged(Resource<Pageable<Order>> ordersResource) {
                // A null value re-enables auto-load and detaches without posting an Event.
                if (ordersResource == null) {
                    enableAutoLoad();
                    orders.removeObserver(this);
                    return;
                }
                // Any status other than SUCCESS or ERROR leaves this observer attached until one
                // of those arrives.
                switch (ordersResource.status) {
                    case SUCCESS:
                        // Example: a non-last page keeps autoLoad true. The last page sets it
                        // false, so further calls return early until reload or a refreshing
                        // loadPage.
                        autoLoad = ordersResource.data != null && !ordersResource.data.isLast();
                        orders.removeObserver(this);
                        getLiveEvent().setValue(new Event(false, null));
                        break;
                    case ERROR:
                        autoLoad = true;
                        orders.removeObserver(this);
                        getLiveEvent().setValue(new Event(false, ordersResource.message));
                        break;
                }
            }
        });
    }

    void loadPage(int page, int filter, boolean refresh) {
        if (refresh) {
            enableAutoLoad();
        }
        // Unlike reload, this sets a request even when none exists yet, so it can start the first
        // load.
        pageRequest.setValue(new FilterPageDto(page, filter, refresh, false));
    }

    LiveData<Resource<Pageable<Order>>> getOrders() {
        return orders;
    }

    public void retry() {
        // Resubmits the current request unchanged, only when one exists.
        FilterPageDto current = pageRequest.getValue();
        if (current != null && !current.isEmpty()) {
            pageRequest.setValue(current);
        }
    }
}
