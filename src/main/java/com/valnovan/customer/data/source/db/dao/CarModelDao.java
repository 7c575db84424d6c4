package com.valnovan.customer.data.source.db.dao;

/**
 * 具体车型
 */
public interface CarModelDao {
}
