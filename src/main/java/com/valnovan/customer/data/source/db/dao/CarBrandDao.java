package com.valnovan.customer.data.source.db.dao;

import android.arch.lifecycle.LiveData;

import com.valnovan.customer.data.source.db.entity.CarBrand;

import java.util.List;

/**
 * 汽车品牌
 * <p>
 * getAll returns LiveData, so callers observe the stored brands rather than read them once.
 */
public interface CarBrandDao {
    void insertAll(List<CarBrand> carBrands);

    /**
     * Emits the whole car_brands table, and emits it again whenever the table changes.
     */
    LiveData<List<CarBrand>> getAll();
}
