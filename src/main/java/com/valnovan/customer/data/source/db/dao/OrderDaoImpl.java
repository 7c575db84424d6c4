/*
 * Maps Order objects to and from rows of the `orders` SQLite table through the RoomDatabase passed
 * to the constructor, which every statement and query shares. The constructor builds one object
 * per SQL statement: a replacing insert, an aborting insert, a delete by id, an update by id, and
 * a delete of every row. Each of the four entity adapters pairs a query string with a bind method
 * that fills its placeholders from an Order in column order. insertOrder runs the replacing insert
 * inside a transaction and returns the row id. getOrder returns LiveData that re-runs a select by
 * id whenever the orders table is reported changed.
 */
package com.valnovan.customer.data.source.db.dao;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import com.valnovan.common.data.source.db.entity.Order;

import java.util.Set;

public class OrderDaoImpl implements OrderDao {
  /**
   * Shared by every adapter, the prepared statement and getOrder; transactions, queries and the
   * invalidation tracker are all reached through it.
   */
  private final android.arch.persistence.room.RoomDatabase __db;

  /**
   * Insert adapter whose statement replaces a conflicting row rather than failing; insertOrder is
   * the method that uses it.
   */
  private final android.arch.persistence.room.EntityInsertionAdapter __insertionAdapterOfOrder;

  /**
   * Binds exactly like the adapter above; the only difference is the conflict clause, so an insert
   * that conflicts with an existing row fails instead of replacing it.
   */
  private final android.arch.persistence.room.EntityInsertionAdapter __insertionAdapterOfOrder_1;

  /**
   * Deletes one row matched on `id`; no other field of the Order passed to it affects which row
   * goes.
   */
  private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter __deletionAdapterOfOrder;

  /**
   * Update adapter that rewrites all 38 columns of the row whose `id` equals the Order's id.
   */
  private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter __updateAdapterOfOrder;

  /**
   * Parameterless statement that empties the orders table.
   */
  private final android.arch.persistence.room.SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only assigns the database and builds the statement objects; nothing is read from or written to
   * the table here.
   */
  public OrderDaoImpl(android.arch.persistence.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrder = new android.arch.persistence.room.EntityInsertionAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder order: bind() must fill index 1 with `id`, 2 with
        // `orderNo`, and so on up to 38 with `receiverPhone`, so adding or moving a column means
        // changing both places together.
        return "INSERT OR REPLACE INTO `orders`(`id`,`orderNo`,`status`,`statusDesc`,`payStatus`,`payStatusDesc`,`fromCode`,`toCode`,`fromCity`,`toCity`,`logisticsId`,`logisticsCompany`,`totalCarPrice`,`source`,`invoice`,`delivery`,`credit`,`insurance`,`creditLoan`,`creditEarnest`,`creditPrepay`,`creditBalance`,`creditInterest`,`creditRealPrepay`,`shippingFee`,`insuranceFee`,`fetchFee`,`deliveryFee`,`invoiceFee`,`totalFee`,`senderName`,`senderPhone`,`shippingName`,`shippingPhone`,`driverName`,`driverPhone`,`receiverrName`,`receiverPhone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Order value) {
        // `id` is always bound as a number, so it can never be stored as NULL through this
        // adapter.
        stmt.bindLong(1, value.id);
        if (value.orderNo == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.orderNo);
        }
        stmt.bindLong(3, value.status);
        if (value.statusDesc == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.statusDesc);
        }
        stmt.bindLong(5, value.payStatus);
        if (value.payStatusDesc == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.payStatusDesc);
        }
        stmt.bindLong(7, value.fromCode);
        stmt.bindLong(8, value.toCode);
        if (value.fromCity == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.fromCity);
        }
        if (value.toCity == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.toCity);
        }
        stmt.bindLong(11, value.logisticsId);
        if (value.logisticsCompany == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.logisticsCompany);
        }
        stmt.bindLong(13, value.totalCarPrice);
        if (value.source == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.source);
        }
        // Booleans are stored as integers, true as 1 and false as 0; getOrder turns them back with
        // a nonzero test, so a stored 1 reads as true.
        final int _tmp;
        _tmp = value.invoice ? 1 : 0;
        stmt.bindLong(15, _tmp);
        final int _tmp_1;
        _tmp_1 = value.delivery ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.credit ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.insurance ? 1 : 0;
        stmt.bindLong(18, _tmp_3);
        // Credit and fee amounts go in through bindLong, but getOrder reads these columns back
        // with getInt.
        stmt.bindLong(19, value.creditLoan);
        stmt.bindLong(20, value.creditEarnest);
        stmt.bindLong(21, value.creditPrepay);
        stmt.bindLong(22, value.creditBalance);
        stmt.bindLong(23, value.creditInterest);
        stmt.bindLong(24, value.creditRealPrepay);
        stmt.bindLong(25, value.shippingFee);
        stmt.bindLong(26, value.insuranceFee);
        stmt.bindLong(27, value.fetchFee);
        stmt.bindLong(28, value.deliveryFee);
        stmt.bindLong(29, value.invoiceFee);
        stmt.bindLong(30, value.totalFee);
        if (value.senderName == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.senderName);
        }
        if (value.senderPhone == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.senderPhone);
        }
        if (value.shippingName == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.shippingName);
        }
        if (value.shippingPhone == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.shippingPhone);
        }
        if (value.driverName == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.driverName);
        }
        if (value.driverPhone == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.driverPhone);
        }
        if (value.receiverrName == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.receiverrName);
        }
        if (value.receiverPhone == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.receiverPhone);
        }
      }
    };
    // Second insert adapter with the same 38-column binding as the first; keep the two bind bodies
    // in step with each other and with the column list.
    this.__insertionAdapterOfOrder_1 = new android.arch.persistence.room.EntityInsertionAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a row that breaks a uniqueness constraint makes the statement fail, and the
        // statement's changes are undone instead of overwriting the existing row.
        return "INSERT OR ABORT INTO `orders`(`id`,`orderNo`,`status`,`statusDesc`,`payStatus`,`payStatusDesc`,`fromCode`,`toCode`,`fromCity`,`toCity`,`logisticsId`,`logisticsCompany`,`totalCarPrice`,`source`,`invoice`,`delivery`,`credit`,`insurance`,`creditLoan`,`creditEarnest`,`creditPrepay`,`creditBalance`,`creditInterest`,`creditRealPrepay`,`shippingFee`,`insuranceFee`,`fetchFee`,`deliveryFee`,`invoiceFee`,`totalFee`,`senderName`,`senderPhone`,`shippingName`,`shippingPhone`,`driverName`,`driverPhone`,`receiverrName`,`receiverPhone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Order value) {
        stmt.bindLong(1, value.id);
        if (value.orderNo == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.orderNo);
        }
        stmt.bindLong(3, value.status);
        if (value.statusDesc == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.statusDesc);
        }
        stmt.bindLong(5, value.payStatus);
        if (value.payStatusDesc == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.payStatusDesc);
        }
        stmt.bindLong(7, value.fromCode);
        stmt.bindLong(8, value.toCode);
        if (value.fromCity == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.fromCity);
        }
        if (value.toCity == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.toCity);
        }
        stmt.bindLong(11, value.logisticsId);
        if (value.logisticsCompany == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.logisticsCompany);
        }
        stmt.bindLong(13, value.totalCarPrice);
        if (value.source == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.source);
        }
        final int _tmp;
        _tmp = value.invoice ? 1 : 0;
        stmt.bindLong(15, _tmp);
        final int _tmp_1;
        _tmp_1 = value.delivery ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.credit ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.insurance ? 1 : 0;
        stmt.bindLong(18, _tmp_3);
        stmt.bindLong(19, value.creditLoan);
        stmt.bindLong(20, value.creditEarnest);
        stmt.bindLong(21, value.creditPrepay);
        stmt.bindLong(22, value.creditBalance);
        stmt.bindLong(23, value.creditInterest);
        stmt.bindLong(24, value.creditRealPrepay);
        stmt.bindLong(25, value.shippingFee);
        stmt.bindLong(26, value.insuranceFee);
        stmt.bindLong(27, value.fetchFee);
        stmt.bindLong(28, value.deliveryFee);
        stmt.bindLong(29, value.invoiceFee);
        stmt.bindLong(30, value.totalFee);
        if (value.senderName == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.senderName);
        }
        if (value.senderPhone == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.senderPhone);
        }
        if (value.shippingName == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.shippingName);
        }
        if (value.shippingPhone == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.shippingPhone);
        }
        if (value.driverName == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.driverName);
        }
        if (value.driverPhone == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.driverPhone);
        }
        if (value.receiverrName == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.receiverrName);
        }
        if (value.receiverPhone == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.receiverPhone);
        }
      }
    };
    // Delete adapter: a single placeholder, filled from the Order's id.
    this.__deletionAdapterOfOrder = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `orders` WHERE `id` = ?";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Order value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfOrder = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // 39 placeholders: the 38 SET values in the same order as the insert, then one more for
        // the WHERE clause. `id` is itself in the SET list, so the row keeps whatever id the Order
        // carries.
        return "UPDATE OR ABORT `orders` SET `id` = ?,`orderNo` = ?,`status` = ?,`statusDesc` = ?,`payStatus` = ?,`payStatusDesc` = ?,`fromCode` = ?,`toCode` = ?,`fromCity` = ?,`toCity` = ?,`logisticsId` = ?,`logisticsCompany` = ?,`totalCarPrice` = ?,`source` = ?,`invoice` = ?,`delivery` = ?,`credit` = ?,`insurance` = ?,`creditLoan` = ?,`creditEarnest` = ?,`creditPrepay` = ?,`creditBalance` = ?,`creditInterest` = ?,`creditRealPrepay` = ?,`shippingFee` = ?,`insuranceFee` = ?,`fetchFee` = ?,`deliveryFee` = ?,`invoiceFee` = ?,`totalFee` = ?,`senderName` = ?,`senderPhone` = ?,`shippingName` = ?,`shippingPhone` = ?,`driverName` = ?,`driverPhone` = ?,`receiverrName` = ?,`receiverPhone` = ? WHERE `id` = ?";
      }

      // Indices 1 to 38 mirror the insert adapters' binding; the extra index 39 selects the row.
      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Order value) {
        stmt.bindLong(1, value.id);
        if (value.orderNo == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.orderNo);
        }
        stmt.bindLong(3, value.status);
        if (value.statusDesc == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.statusDesc);
        }
        stmt.bindLong(5, value.payStatus);
        if (value.payStatusDesc == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.payStatusDesc);
        }
        stmt.bindLong(7, value.fromCode);
        stmt.bindLong(8, value.toCode);
        if (value.fromCity == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.fromCity);
        }
        if (value.toCity == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.toCity);
        }
        stmt.bindLong(11, value.logisticsId);
        if (value.logisticsCompany == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.logisticsCompany);
        }
        stmt.bindLong(13, value.totalCarPrice);
        if (value.source == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.source);
        }
        final int _tmp;
        _tmp = value.invoice ? 1 : 0;
        stmt.bindLong(15, _tmp);
        final int _tmp_1;
        _tmp_1 = value.delivery ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.credit ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.insurance ? 1 : 0;
        stmt.bindLong(18, _tmp_3);
        stmt.bindLong(19, value.creditLoan);
        stmt.bindLong(20, value.creditEarnest);
        stmt.bindLong(21, value.creditPrepay);
        stmt.bindLong(22, value.creditBalance);
        stmt.bindLong(23, value.creditInterest);
        stmt.bindLong(24, value.creditRealPrepay);
        stmt.bindLong(25, value.shippingFee);
        stmt.bindLong(26, value.insuranceFee);
        stmt.bindLong(27, value.fetchFee);
        stmt.bindLong(28, value.deliveryFee);
        stmt.bindLong(29, value.invoiceFee);
        stmt.bindLong(30, value.totalFee);
        if (value.senderName == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.senderName);
        }
        if (value.senderPhone == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.senderPhone);
        }
        if (value.shippingName == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.shippingName);
        }
        if (value.shippingPhone == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.shippingPhone);
        }
        if (value.driverName == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.driverName);
        }
        if (value.driverPhone == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.driverPhone);
        }
        if (value.receiverrName == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.receiverrName);
        }
        if (value.receiverPhone == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.receiverPhone);
        }
        // The WHERE placeholder gets the same id as the SET list. For example, for an Order with
        // id 7, the row with id 7 is rewritten and keeps id 7.
        stmt.bindLong(39, value.id);
      }
    };
    // Shared statement for deleting every row; it has no bind step because the query takes no
    // arguments.
    this.__preparedStmtOfDeleteAll = new android.arch.persistence.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in orders is removed.
        final String _query = "DELETE FROM orders";
        return _query;
      }
    };
  }

  /**
   * Returns the row id reported by insertAndReturnId for the replacing insert; a row that
   * conflicts with an existing one replaces it rather than raising an error.
   */
  @Override
  public long insertOrder(Order order) {
    // Called before the try, so if this call throws, the finally block never runs and endTransaction() is not
    // called.
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful() is skipped and the exception propagates after endTransaction() runs.
      long _result = __insertionAdapterOfOrder.insertAndReturnId(order);
      // Reached only when the insert returned normally; without this mark, endTransaction() would
      // roll the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits if the transaction was marked successful, otherwise rolls back, and runs on both
      // the return and the exception path.
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<Order> getOrder(long orderId) {
    // The argument count of 1 matches the single `?`; the statement and its binding are made once
    // here, outside compute(), so every recomputation queries the same orderId.
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire("select * from orders WHERE id = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    // compute() produces each value of the LiveData; invalidate() from the observer below asks for
    // compute() to run again.
    return new android.arch.lifecycle.ComputableLiveData<Order>() {
      // Created on the first compute() and then kept in this field: the tracker is given it with
      // addWeakObserver, so this reference is what keeps it alive while this object lives.
      private android.arch.persistence.room.InvalidationTracker.Observer observer;

      @Override
      protected Order compute() {
        // Register once so that changes to the orders table recompute the value
        if(observer == null) {
          // The table name must match the one the query reads; the callback ignores which tables
          // are reported and calls invalidate() for any change to `orders`, including rows with other ids.
          observer = new android.arch.persistence.room.InvalidationTracker.Observer("orders") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // Registered before the first query runs, so a change made between this call and the
          // query still triggers a recompute.
          __db.getInvalidationTracker().addWeakObserver(observer);
        }
        // Runs the query afresh on every compute(); the cursor is closed in the finally block even
        // if a column lookup or a read throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are found by name, so `select *` works whatever order the table's columns are
          // in; getColumnIndexOrThrow throws IllegalArgumentException if a name is missing.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfOrderNo = _cursor.getColumnIndexOrThrow("orderNo");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfStatusDesc = _cursor.getColumnIndexOrThrow("statusDesc");
          final int _cursorIndexOfPayStatus = _cursor.getColumnIndexOrThrow("payStatus");
          final int _cursorIndexOfPayStatusDesc = _cursor.getColumnIndexOrThrow("payStatusDesc");
          final int _cursorIndexOfFromCode = _cursor.getColumnIndexOrThrow("fromCode");
          final int _cursorIndexOfToCode = _cursor.getColumnIndexOrThrow("toCode");
          final int _cursorIndexOfFromCity = _cursor.getColumnIndexOrThrow("fromCity");
          final int _cursorIndexOfToCity = _cursor.getColumnIndexOrThrow("toCity");
          final int _cursorIndexOfLogisticsId = _cursor.getColumnIndexOrThrow("logisticsId");
          final int _cursorIndexOfLogisticsCompany = _cursor.getColumnIndexOrThrow("logisticsCompany");
          final int _cursorIndexOfTotalCarPrice = _cursor.getColumnIndexOrThrow("totalCarPrice");
          final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("source");
          final int _cursorIndexOfInvoice = _cursor.getColumnIndexOrThrow("invoice");
          final int _cursorIndexOfDelivery = _cursor.getColumnIndexOrThrow("delivery");
          final int _cursorIndexOfCredit = _cursor.getColumnIndexOrThrow("credit");
          final int _cursorIndexOfInsurance = _cursor.getColumnIndexOrThrow("insurance");
          final int _cursorIndexOfCreditLoan = _cursor.getColumnIndexOrThrow("creditLoan");
          final int _cursorIndexOfCreditEarnest = _cursor.getColumnIndexOrThrow("creditEarnest");
          final int _cursorIndexOfCreditPrepay = _cursor.getColumnIndexOrThrow("creditPrepay");
          final int _cursorIndexOfCreditBalance = _cursor.getColumnIndexOrThrow("creditBalance");
          final int _cursorIndexOfCreditInterest = _cursor.getColumnIndexOrThrow("creditInterest");
          final int _cursorIndexOfCreditRealPrepay = _cursor.getColumnIndexOrThrow("creditRealPrepay");
          final int _cursorIndexOfShippingFee = _cursor.getColumnIndexOrThrow("shippingFee");
          final int _cursorIndexOfInsuranceFee = _cursor.getColumnIndexOrThrow("insuranceFee");
          final int _cursorIndexOfFetchFee = _cursor.getColumnIndexOrThrow("fetchFee");
          final int _cursorIndexOfDeliveryFee = _cursor.getColumnIndexOrThrow("deliveryFee");
          final int _cursorIndexOfInvoiceFee = _cursor.getColumnIndexOrThrow("invoiceFee");
          final int _cursorIndexOfTotalFee = _cursor.getColumnIndexOrThrow("totalFee");
          final int _cursorIndexOfSenderName = _cursor.getColumnIndexOrThrow("senderName");
          final int _cursorIndexOfSenderPhone = _cursor.getColumnIndexOrThrow("senderPhone");
          final int _cursorIndexOfShippingName = _cursor.getColumnIndexOrThrow("shippingName");
          final int _cursorIndexOfShippingPhone = _cursor.getColumnIndexOrThrow("shippingPhone");
          final int _cursorIndexOfDriverName = _cursor.getColumnIndexOrThrow("driverName");
          final int _cursorIndexOfDriverPhone = _cursor.getColumnIndexOrThrow("driverPhone");
          final int _cursorIndexOfReceiverrName = _cursor.getColumnIndexOrThrow("receiverrName");
          final int _cursorIndexOfReceiverPhone = _cursor.getColumnIndexOrThrow("receiverPhone");
          final Order _result;
          // Only the first row is read; when no row has that id, the LiveData value becomes null
          // rather than an empty Order.
          if(_cursor.moveToFirst()) {
            // Fields are copied one by one from the cursor, in the same set of columns the insert
            // and update adapters write.
            _result = new Order();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            _result.orderNo = _cursor.getString(_cursorIndexOfOrderNo);
            // Integer columns such as status and the codes are read with getInt, and `id` and
            // `logisticsId` with getLong, which matches the widths they are assigned to.
            _result.status = _cursor.getInt(_cursorIndexOfStatus);
            _result.statusDesc = _cursor.getString(_cursorIndexOfStatusDesc);
            _result.payStatus = _cursor.getInt(_cursorIndexOfPayStatus);
            _result.payStatusDesc = _cursor.getString(_cursorIndexOfPayStatusDesc);
            _result.fromCode = _cursor.getInt(_cursorIndexOfFromCode);
            _result.toCode = _cursor.getInt(_cursorIndexOfToCode);
            _result.fromCity = _cursor.getString(_cursorIndexOfFromCity);
            _result.toCity = _cursor.getString(_cursorIndexOfToCity);
            _result.logisticsId = _cursor.getLong(_cursorIndexOfLogisticsId);
            _result.logisticsCompany = _cursor.getString(_cursorIndexOfLogisticsCompany);
            _result.totalCarPrice = _cursor.getInt(_cursorIndexOfTotalCarPrice);
            _result.source = _cursor.getString(_cursorIndexOfSource);
            // Any nonzero stored value counts as true. For example, 1 reads as true and 0 as
            // false, which reverses the 1/0 mapping used when binding.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfInvoice);
            _result.invoice = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDelivery);
            _result.delivery = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCredit);
            _result.credit = _tmp_2 != 0;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfInsurance);
            _result.insurance = _tmp_3 != 0;
            // Credit and fee columns are read with getInt, the counterpart of the bindLong calls
            // in the adapters.
            _result.creditLoan = _cursor.getInt(_cursorIndexOfCreditLoan);
            _result.creditEarnest = _cursor.getInt(_cursorIndexOfCreditEarnest);
            _result.creditPrepay = _cursor.getInt(_cursorIndexOfCreditPrepay);
            _result.creditBalance = _cursor.getInt(_cursorIndexOfCreditBalance);
            _result.creditInterest = _cursor.getInt(_cursorIndexOfCreditInterest);
            _result.creditRealPrepay = _cursor.getInt(_cursorIndexOfCreditRealPrepay);
            _result.shippingFee = _cursor.getInt(_cursorIndexOfShippingFee);
            _result.insuranceFee = _cursor.getInt(_cursorIndexOfInsuranceFee);
            _result.fetchFee = _cursor.getInt(_cursorIndexOfFetchFee);
            _result.deliveryFee = _cursor.getInt(_cursorIndexOfDeliveryFee);
            _result.invoiceFee = _cursor.getInt(_cursorIndexOfInvoiceFee);
            _result.totalFee = _cursor.getInt(_cursorIndexOfTotalFee);
            _result.senderName = _cursor.getString(_cursorIndexOfSenderName);
            _result.senderPhone = _cursor.getString(_cursorIndexOfSenderPhone);
            _result.shippingName = _cursor.getString(_cursorIndexOfShippingName);
            _result.shippingPhone = _cursor.getString(_cursorIndexOfShippingPhone);
            _result.driverName = _cursor.getString(_cursorIndexOfDriverName);
            _result.driverPhone = _cursor.getString(_cursorIndexOfDriverPhone);
            _result.receiverrName = _cursor.getString(_cursorIndexOfReceiverrName);
            _result.receiverPhone = _cursor.getString(_cursorIndexOfReceiverPhone);
          } else {
            // No matching row, for example after deleteAll or before the order is inserted, gives
            // a null value for observers to handle.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // _statement is reused by every call to compute(), so its release() call is left until this object is
      // finalized rather than made after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

}
