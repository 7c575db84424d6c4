/*
 * Declares lookup of one Order by id as LiveData, and insertion returning a long.
 */
package com.valnovan.customer.data.source.db.dao;

import android.arch.lifecycle.LiveData;

import com.valnovan.common.data.source.db.entity.Order;

public interface OrderDao {
    LiveData<Order> getOrder(long id);

    long insertOrder(Order order);
}
