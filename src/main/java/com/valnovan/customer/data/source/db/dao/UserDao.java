/*
 * Declares user access keyed by phone: insert returns a row id, delete and update return
 * affected-row counts, and the lookup is observable.
 */
package com.valnovan.customer.data.source.db.dao;

import android.arch.lifecycle.LiveData;

import com.valnovan.common.data.source.db.entity.UserEntity;

public interface UserDao {
    long insert(UserEntity user);

    LiveData<UserEntity> findByPhone(String phone);

    int deleteByPhone(String phone);

    int update(UserEntity user);
}
