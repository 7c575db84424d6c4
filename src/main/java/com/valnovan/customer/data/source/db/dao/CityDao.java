package com.valnovan.customer.data.source.db.dao;

import android.arch.lifecycle.LiveData;

import com.valnovan.customer.data.source.db.entity.City;

import java.util.List;

public interface CityDao {

    int countCities(int pid);

    /**
     * Cities are selected by pid, which is passed as an int here.
     */
    LiveData<List<City>> getCities(int pid);

    void insertCities(List<City> cities);
}
