package com.valnovan.customer.data.source.db.dao;

import android.arch.lifecycle.LiveData;

import com.valnovan.customer.data.source.db.entity.LockCarGps;

import java.util.List;

/**
 * 锁车设备 GPS 信息
 */
public interface LockCarGpsDao {
  /**
   * 获取指定锁车的所有 GPS 信息
   *
   * @param carId 锁车设备的 ID
   * @return GPS 信息数组
   */
  LiveData<List<LockCarGps>> getLockCarGpsByCarId(long carId);

  /**
   * 将 GPS 信息插入数据表，如果已存在相同 ID 的记录，则替换该记录
   *
   * @param gpses GPS 信息数组
   */
  void insertLockCarGps(List<LockCarGps> gpses);

  /**
   * 删除指定设备的所有 GPS 信息
   *
   * @param carId 设备 ID
   */
  void deleteLockCarGpsByCarId(long carId);
}
