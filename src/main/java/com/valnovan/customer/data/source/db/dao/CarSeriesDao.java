package com.valnovan.customer.data.source.db.dao;

/**
 * 汽车系列
 */
public interface CarSeriesDao {
}
