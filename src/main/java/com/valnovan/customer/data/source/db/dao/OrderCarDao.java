/*
 * Empty interface that OrderCarDaoImpl implements; it declares no database operations.
 */
package com.valnovan.customer.data.source.db.dao;

public interface OrderCarDao {
}
