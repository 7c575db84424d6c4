/*
 * Declares insert, load-all and delete-all operations for PushReg records.
 */
package com.valnovan.customer.data.source.db.dao;

import com.valnovan.common.data.source.db.entity.PushReg;

import java.util.List;

public interface PushRegDao {

    long insert(PushReg pushReg);

    List<PushReg> loadAll();

    void deleteAll();
}
