package com.valnovan.customer.data.source.db.dao;

import android.arch.lifecycle.LiveData;

import com.valnovan.customer.data.source.db.entity.CarBrand;

import java.util.List;

/**
 * getAll returns LiveData, so callers observe the stored brands rather than read them once.
 */
public interface CarBrandDao {
    void insertAll(List<CarBrand> carBrands);

    LiveData<List<CarBrand>> getAll();
}
