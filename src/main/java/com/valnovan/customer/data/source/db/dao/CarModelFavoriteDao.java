/*
 * Declares a live read of all stored car model favorites and a batch insert of them.
 */
package com.valnovan.customer.data.source.db.dao;

import android.arch.lifecycle.LiveData;

import com.valnovan.customer.data.source.db.entity.CarModelFavorite;

import java.util.List;

/**
 * 特定车型的收藏和浏览次数
 */
public interface CarModelFavoriteDao {

    LiveData<List<CarModelFavorite>> getAllFavorites();

    void insertFavorites(List<CarModelFavorite> carModels);
}
