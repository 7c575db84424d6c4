/*
 * Declares the Room operations on Logistics rows: observe the full list as LiveData, insert a
 * batch, and delete every row.
 */
package com.valnovan.customer.data.source.db.dao;

import android.arch.lifecycle.LiveData;

import com.valnovan.common.data.source.db.entity.Logistics;

import java.util.List;

public interface LogisticsDao {
  /**
   * 获取所有物流查询方
   *
   * @return 所有物流查询方
   */
  LiveData<List<Logistics>> getAllLogistics();

  /**
   * 插入一组记录
   *
   * @param logistics 一组记录
   */
  void insertLogistics(List<Logistics> logistics);

  /**
   * 删除所有物流查询方
   */
  void deleteAllLogistics();
}
