package com.valnovan.customer.data.source.db.dao;

import android.arch.lifecycle.LiveData;

import com.valnovan.customer.data.source.db.entity.LockCarEntity;

import java.util.List;

public interface LockCarDao {
  /**
   * 插入一条记录
   *
   * @param lockCar {@link LockCarEntity}
   * @return 记录的 ID
   */
  long insertLockCar(LockCarEntity lockCar);

  /**
   * 获取所有锁车记录
   *
   * @return 所有锁车记录的 Live-data 类型
   */
  LiveData<List<LockCarEntity>> getAllLockCars();

  /**
   * 根据 ID 获取锁车记录
   *
   * @param id 记录的 ID
   * @return 锁车记录
   */
  LiveData<LockCarEntity> getLockCarById(long id);

  /**
   * 插入一组记录
   *
   * @param lockCars 一组记录
   */
  void insertLockCars(List<LockCarEntity> lockCars);

  LiveData<List<LockCarEntity>> getLockCarsSorted();

  LiveData<List<LockCarEntity>> getLockCarsLatest();

  /**
   * Each of these deletes a set of lock cars: all rows, status at most 2, status 3.
   */
  void deleteAll();

  void deleteStatusAtMostTwo();

  void deleteStatusThree();
}
