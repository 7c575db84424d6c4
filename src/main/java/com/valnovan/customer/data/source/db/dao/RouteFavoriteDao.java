/*
 * Declares three operations on stored RouteFavorite records: watching the full list as LiveData,
 * inserting a list, and deleting every record.
 */
package com.valnovan.customer.data.source.db.dao;

import android.arch.lifecycle.LiveData;

import com.valnovan.customer.data.source.db.entity.RouteFavorite;

import java.util.List;

public interface RouteFavoriteDao {
    LiveData<List<RouteFavorite>> observeAll();

    void insert(List<RouteFavorite> favorites);

    void deleteAll();
}
