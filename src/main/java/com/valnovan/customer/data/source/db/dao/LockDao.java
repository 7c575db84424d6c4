package com.valnovan.customer.data.source.db.dao;

import android.arch.lifecycle.LiveData;

import com.valnovan.customer.data.source.db.entity.Lock;

import java.util.List;

public interface LockDao {
  /**
   * 插入一条记录
   *
   * @param lock {@link Lock}
   * @return 记录的 ID
   */
  long insertLock(Lock lock);

  /**
   * 获取所有锁的列表
   *
   * @return 所有锁的列表
   */
  LiveData<List<Lock>> getAllLocks();

  /**
   * 根据 ID 获取锁
   *
   * @param key 锁 ID
   * @return 锁
   */
  LiveData<Lock> getLockByKey(String key);

  /**
   * 插入一组记录
   *
   * @param locks 一组记录
   */
  void insertLocks(List<Lock> locks);

  /**
   * Locks are removed and looked up by a String key, while insertLock returns a long record ID.
   */
  int deleteLockByKey(String keyCode);

  void deleteAllLocks();
}
