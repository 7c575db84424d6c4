package com.valnovan.customer.data.source.db.dao;

import android.arch.lifecycle.LiveData;

import com.valnovan.customer.data.source.db.entity.City;

import java.util.List;

public interface CityDao {

    int deleteCitiesByFromCode(int fromCode);

    /**
     * Cities are selected by fromCode, which is passed as an int here.
     */
    LiveData<List<City>> getCitiesByFromCode(int fromCode);

    void insertCities(List<City> cities);
}
