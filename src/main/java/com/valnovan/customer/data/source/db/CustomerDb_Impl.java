/*
 * Defines a Room database of fourteen tables covering users, locks and their cars, GPS fixes,
 * cities, car catalogue entries, favourites, orders and logistics providers. createOpenHelper
 * hands Room an open helper whose delegate can create, drop and check every table at schema
 * version 4. An identity string tags the schema; it is written into room_master_table and also
 * given to the helper, so the two copies must stay equal. When the file opens, the delegate stores
 * the handle and starts the invalidation tracker before running registered callbacks; the
 * tracker's tables come from createInvalidationTracker. clearAllTables empties every table in one
 * transaction, and each DAO getter builds its DAO on first use and returns that same instance
 * afterwards.
 */
package com.valnovan.customer.data.source.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.valnovan.customer.data.source.db.dao.CarBrandDao;
import com.valnovan.customer.data.source.db.dao.CarBrandDaoImpl;
import com.valnovan.customer.data.source.db.dao.CarModelDao;
import com.valnovan.customer.data.source.db.dao.CarModelDaoImpl;
import com.valnovan.customer.data.source.db.dao.CarModelFavoriteDao;
import com.valnovan.customer.data.source.db.dao.CarModelFavoriteDaoImpl;
import com.valnovan.customer.data.source.db.dao.CarSeriesDao;
import com.valnovan.customer.data.source.db.dao.CarSeriesDaoImpl;
import com.valnovan.customer.data.source.db.dao.CityDao;
import com.valnovan.customer.data.source.db.dao.CityDaoImpl;
import com.valnovan.customer.data.source.db.dao.LockCarDao;
import com.valnovan.customer.data.source.db.dao.LockCarDaoImpl;
import com.valnovan.customer.data.source.db.dao.LockCarGpsDao;
import com.valnovan.customer.data.source.db.dao.LockCarGpsDaoImpl;
import com.valnovan.customer.data.source.db.dao.LockDao;
import com.valnovan.customer.data.source.db.dao.LockDaoImpl;
import com.valnovan.customer.data.source.db.dao.LogisticsDao;
import com.valnovan.customer.data.source.db.dao.LogisticsDaoImpl;
import com.valnovan.customer.data.source.db.dao.OrderCarDao;
import com.valnovan.customer.data.source.db.dao.OrderCarDaoImpl;
import com.valnovan.customer.data.source.db.dao.OrderDao;
import com.valnovan.customer.data.source.db.dao.OrderDaoImpl;
import com.valnovan.customer.data.source.db.dao.PushRegDao;
import com.valnovan.customer.data.source.db.dao.PushRegDaoImpl;
import com.valnovan.customer.data.source.db.dao.RouteFavoriteDao;
import com.valnovan.customer.data.source.db.dao.RouteFavoriteDaoImpl;
import com.valnovan.customer.data.source.db.dao.UserDao;
import com.valnovan.customer.data.source.db.dao.UserDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete subclass of CustomerDb. The fields below each cache one DAO. The open callback writes
 * the inherited mDatabase field and reads the inherited mCallbacks list.
 */
public class CustomerDb_Impl extends CustomerDb {
  /**
   * Volatile lets a getter return an already built DAO without taking a lock, while still seeing
   * the fully constructed object. Each of these fields starts null and is assigned at most once,
   * inside synchronized(this).
   */
  private volatile UserDao userDao;

  private volatile LockCarDao lockCarDao;

  private volatile LockDao lockDao;

  /**
   * Backs pushRegDao(); the field name and the getter name differ.
   */
  private volatile PushRegDao pushDao;

  private volatile LockCarGpsDao lockCarGpsDao;

  private volatile CityDao cityDao;

  private volatile RouteFavoriteDao routeFavoriteDao;

  private volatile CarBrandDao carBrandDao;

  private volatile CarSeriesDao carSeriesDao;

  private volatile CarModelDao carModelDao;

  private volatile CarModelFavoriteDao carModelFavoriteDao;

  private volatile OrderDao orderDao;

  private volatile OrderCarDao orderCarDao;

  private volatile LogisticsDao logisticsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 given to the Delegate is the schema version this code expects. The string passed after
    // the delegate is the identity that RoomOpenHelper checks against room_master_table when the
    // file opens, and a mismatch stops the open. Any change to a CREATE statement therefore needs
    // this string and the INSERT in createAllTables changed together, along with
    // validateMigration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The list must cover every table that createAllTables creates. A table left out would
        // survive the reset, and CREATE TABLE IF NOT EXISTS would then keep its old layout, which
        // validation or the DAOs would later trip over.
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `lockcars`");
        _db.execSQL("DROP TABLE IF EXISTS `locks`");
        _db.execSQL("DROP TABLE IF EXISTS `pushes`");
        _db.execSQL("DROP TABLE IF EXISTS `lock_car_gpses`");
        _db.execSQL("DROP TABLE IF EXISTS `cities`");
        _db.execSQL("DROP TABLE IF EXISTS `route_favorites`");
        _db.execSQL("DROP TABLE IF EXISTS `car_brands`");
        _db.execSQL("DROP TABLE IF EXISTS `car_series`");
        _db.execSQL("DROP TABLE IF EXISTS `car_models`");
        _db.execSQL("DROP TABLE IF EXISTS `car_model_favorites`");
        _db.execSQL("DROP TABLE IF EXISTS `orders`");
        _db.execSQL("DROP TABLE IF EXISTS `order_cars`");
        _db.execSQL("DROP TABLE IF EXISTS `logistics`");
      }

      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // users is keyed by phone, not id, so two rows may share an id but never a phone. In
        // validateMigration this appears as primary-key position 1 on phone and 0 on id. Both
        // columns are NOT NULL, as are the expiry and flag integers; tokens, name, scope and roles
        // may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER NOT NULL, `phone` TEXT NOT NULL, `name` TEXT, `access_token` TEXT, `token_type` TEXT, `refresh_token` TEXT, `expires_in` INTEGER NOT NULL, `scope` TEXT, `certification` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `locked` INTEGER NOT NULL, `roles` TEXT, PRIMARY KEY(`phone`))");
        // lockcars is keyed by id. All photo_ and fence_ columns are nullable, the INTEGER ones
        // included, so a car row may hold no photo or fence data at all. Only id and status must
        // be present.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lockcars` (`id` INTEGER NOT NULL, `sn` TEXT, `mark` TEXT, `vin` TEXT, `secret` TEXT, `status` INTEGER NOT NULL, `photo_id` INTEGER, `photo_url` TEXT, `photo_thumbnail` TEXT, `fence_id` INTEGER, `fence_name` TEXT, `fence_center` TEXT, `fence_address` TEXT, `fence_radius` INTEGER, `fence_status` INTEGER, `fence_distance` INTEGER, `fence_valid_time` TEXT, PRIMARY KEY(`id`))");
        // locks is keyed by its TEXT sn. The 18 unprefixed columns include NOT NULL counters and
        // timestamps. The 18 gps_-prefixed columns are all nullable, so a lock can be stored with
        // no position. That gives the 36 columns the map in validateMigration is sized for.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `locks` (`sn` TEXT NOT NULL, `imei` TEXT, `userId` INTEGER NOT NULL, `source` TEXT, `mark` TEXT, `connectionId` TEXT, `status` INTEGER NOT NULL, `batv` INTEGER NOT NULL, `batp` INTEGER NOT NULL, `terminalTime` TEXT, `rsvd` TEXT, `csq` INTEGER NOT NULL, `warning` TEXT, `version` TEXT, `compileTime` TEXT, `connectedAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `gps_id` INTEGER, `gps_address` TEXT, `gps_time` TEXT, `gps_status` TEXT, `gps_lat` REAL, `gps_degreeLat` REAL, `gps_latHemi` TEXT, `gps_lon` REAL, `gps_degreeLon` REAL, `gps_lonHemi` TEXT, `gps_groundRate` REAL, `gps_groundCourse` REAL, `gps_date` TEXT, `gps_declination` REAL, `gps_declinationDirection` TEXT, `gps_instruction` TEXT, `gps_createdAt` INTEGER, `gps_updatedAt` INTEGER, PRIMARY KEY(`sn`))");
        // pushes is keyed by id. The platform, app and user_id integers are NOT NULL, while alias
        // and both timestamps may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pushes` (`id` INTEGER NOT NULL, `alias` TEXT, `platform` INTEGER NOT NULL, `app` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `created_at` INTEGER, `updated_at` INTEGER, PRIMARY KEY(`id`))");
        // Unlike the gps_ columns of locks, lat, lon and their degree forms are REAL NOT NULL
        // here, so every row has coordinates. carId is a plain NOT NULL integer with no foreign
        // key, so SQLite does not tie it to any lockcars row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lock_car_gpses` (`id` INTEGER NOT NULL, `carId` INTEGER NOT NULL, `address` TEXT, `time` TEXT, `status` TEXT, `lat` REAL NOT NULL, `degreeLat` REAL NOT NULL, `latHemi` TEXT, `lon` REAL NOT NULL, `degreeLon` REAL NOT NULL, `lonHemi` TEXT, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // cities is keyed by code. from_code, level and pid are NOT NULL integers; every name
        // field may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cities` (`code` INTEGER NOT NULL, `from_code` INTEGER NOT NULL, `level` INTEGER NOT NULL, `pid` INTEGER NOT NULL, `province` TEXT, `fullName` TEXT, `shortName` TEXT, `abb` TEXT, `pinyin` TEXT, PRIMARY KEY(`code`))");
        // route_favorites is keyed by id. user_id, both city codes and count are NOT NULL, while
        // the city names and both logistics fields are nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `route_favorites` (`id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `fromCode` INTEGER NOT NULL, `toCode` INTEGER NOT NULL, `fromCity` TEXT, `toCity` TEXT, `logisticsCompany` TEXT, `logisticsId` TEXT, `count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // car_brands needs only its id; catalog and brand may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `car_brands` (`id` INTEGER NOT NULL, `catalog` TEXT, `brand` TEXT, PRIMARY KEY(`id`))");
        // car_series is keyed by id. pid and rank are NOT NULL integers, and catalog and series
        // may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `car_series` (`id` INTEGER NOT NULL, `pid` INTEGER NOT NULL, `catalog` TEXT, `series` TEXT, `rank` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // car_models is keyed by id. pid and price are NOT NULL integers, and the three text
        // columns may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `car_models` (`id` INTEGER NOT NULL, `pid` INTEGER NOT NULL, `catalog` TEXT, `model` TEXT, `display_name` TEXT, `price` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The model_ columns repeat car_models' columns under a prefix. Here all of them are
        // nullable, even those that car_models declares NOT NULL, so a favourite row can carry no
        // model. They are stored copies, so changing car_models' layout leaves them untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `car_model_favorites` (`id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `count` INTEGER NOT NULL, `model_id` INTEGER, `model_pid` INTEGER, `model_catalog` TEXT, `model_model` TEXT, `model_display_name` TEXT, `model_price` INTEGER, PRIMARY KEY(`id`))");
        // orders has 38 columns keyed by id. Every status, code, flag, amount and fee column is
        // INTEGER NOT NULL, so a writer must supply each one. Order number, descriptions, city
        // names, source, company and all name and phone fields are nullable TEXT. Names here must
        // match validateMigration character for character, receiverrName included.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `orders` (`id` INTEGER NOT NULL, `orderNo` TEXT, `status` INTEGER NOT NULL, `statusDesc` TEXT, `payStatus` INTEGER NOT NULL, `payStatusDesc` TEXT, `fromCode` INTEGER NOT NULL, `toCode` INTEGER NOT NULL, `fromCity` TEXT, `toCity` TEXT, `logisticsId` INTEGER NOT NULL, `logisticsCompany` TEXT, `totalCarPrice` INTEGER NOT NULL, `source` TEXT, `invoice` INTEGER NOT NULL, `delivery` INTEGER NOT NULL, `credit` INTEGER NOT NULL, `insurance` INTEGER NOT NULL, `creditLoan` INTEGER NOT NULL, `creditEarnest` INTEGER NOT NULL, `creditPrepay` INTEGER NOT NULL, `creditBalance` INTEGER NOT NULL, `creditInterest` INTEGER NOT NULL, `creditRealPrepay` INTEGER NOT NULL, `shippingFee` INTEGER NOT NULL, `insuranceFee` INTEGER NOT NULL, `fetchFee` INTEGER NOT NULL, `deliveryFee` INTEGER NOT NULL, `invoiceFee` INTEGER NOT NULL, `totalFee` INTEGER NOT NULL, `senderName` TEXT, `senderPhone` TEXT, `shippingName` TEXT, `shippingPhone` TEXT, `driverName` TEXT, `driverPhone` TEXT, `receiverrName` TEXT, `receiverPhone` TEXT, PRIMARY KEY(`id`))");
        // order_cars is keyed by id. orderId and carId are plain NOT NULL integers with no foreign
        // key, so deleting an order leaves its order_cars rows in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `order_cars` (`id` INTEGER NOT NULL, `carId` INTEGER NOT NULL, `orderId` INTEGER NOT NULL, `displayName` TEXT, `carPrice` INTEGER NOT NULL, `carNum` INTEGER NOT NULL, `quality` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // logistics is keyed by id. rate is REAL NOT NULL and the three counters are INTEGER NOT
        // NULL; the text fields may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `logistics` (`id` INTEGER NOT NULL, `name` TEXT, `phone` TEXT, `company` TEXT, `rate` REAL NOT NULL, `homePage` TEXT, `address` TEXT, `introduce` TEXT, `orderNum` INTEGER NOT NULL, `successNum` INTEGER NOT NULL, `failNum` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table keeps a single row. Its id is the fixed 42, so INSERT OR REPLACE
        // overwrites that row instead of adding one, and createAllTables can run again after a
        // reset without creating duplicates.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This value must equal the identity string passed to RoomOpenHelper at the end of the
        // delegate; the open-time check compares the two.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"982ae0e9db839bce6c625d68291ffba9\")");
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and internalInitInvalidationTracker runs before user callbacks. A callback that
        // queries or observes tables therefore sees a fully initialised database and invalidation
        // tracker.
        CustomerDb_Impl.this.mDatabase = _db;
        CustomerDb_Impl.this.internalInitInvalidationTracker(_db);
        // mCallbacks is null when no callback was registered, so the loop is skipped. Otherwise
        // callbacks run in list order, with the size read once before the loop starts.
        if (CustomerDb_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = CustomerDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            CustomerDb_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (CustomerDb_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = CustomerDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            // Each registered callback gets the same raw handle; what it writes here lands in the
            // newly created tables.
            CustomerDb_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(12);
        // The Column arguments are name, declared type, NOT NULL flag and primary-key position.
        // Position 0 means the column is not part of the key, so id here is required but is not
        // the key.
        _columnsUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        // Position 1 marks phone as the first and only key column, matching PRIMARY KEY(`phone`)
        // in createAllTables.
        _columnsUsers.put("phone", new TableInfo.Column("phone", "TEXT", true, 1));
        _columnsUsers.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsUsers.put("access_token", new TableInfo.Column("access_token", "TEXT", false, 0));
        _columnsUsers.put("token_type", new TableInfo.Column("token_type", "TEXT", false, 0));
        _columnsUsers.put("refresh_token", new TableInfo.Column("refresh_token", "TEXT", false, 0));
        _columnsUsers.put("expires_in", new TableInfo.Column("expires_in", "INTEGER", true, 0));
        _columnsUsers.put("scope", new TableInfo.Column("scope", "TEXT", false, 0));
        _columnsUsers.put("certification", new TableInfo.Column("certification", "INTEGER", true, 0));
        _columnsUsers.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0));
        _columnsUsers.put("locked", new TableInfo.Column("locked", "INTEGER", true, 0));
        _columnsUsers.put("roles", new TableInfo.Column("roles", "TEXT", false, 0));
        // The empty foreign-key and index sets take part in the comparison too. Adding an index or
        // foreign key to a table without adding it here, or the reverse, makes validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        // TableInfo.read describes the table as it currently exists in the open file. A table that
        // is absent comes back with no columns, so it never equals the expected description.
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        // Example: a migration that recreates users with `name TEXT NOT NULL` reads back a name
        // column with the NOT NULL flag set. The expected name column has it false, so equals
        // fails and the exception prints both layouts.
        if (! _infoUsers.equals(_existingUsers)) {
          throw new IllegalStateException("Migration didn't properly handle users(com.valnovan.common.data.source.db.entity.UserEntity).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // lockcars expects 17 columns with id at key position 1. sn is nullable here, although the
        // locks table uses sn as its key.
        final HashMap<String, TableInfo.Column> _columnsLockcars = new HashMap<String, TableInfo.Column>(17);
        // Only id and status carry the NOT NULL flag, mirroring the CREATE statement.
        _columnsLockcars.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLockcars.put("sn", new TableInfo.Column("sn", "TEXT", false, 0));
        _columnsLockcars.put("mark", new TableInfo.Column("mark", "TEXT", false, 0));
        _columnsLockcars.put("vin", new TableInfo.Column("vin", "TEXT", false, 0));
        _columnsLockcars.put("secret", new TableInfo.Column("secret", "TEXT", false, 0));
        _columnsLockcars.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsLockcars.put("photo_id", new TableInfo.Column("photo_id", "INTEGER", false, 0));
        _columnsLockcars.put("photo_url", new TableInfo.Column("photo_url", "TEXT", false, 0));
        _columnsLockcars.put("photo_thumbnail", new TableInfo.Column("photo_thumbnail", "TEXT", false, 0));
        _columnsLockcars.put("fence_id", new TableInfo.Column("fence_id", "INTEGER", false, 0));
        _columnsLockcars.put("fence_name", new TableInfo.Column("fence_name", "TEXT", false, 0));
        _columnsLockcars.put("fence_center", new TableInfo.Column("fence_center", "TEXT", false, 0));
        _columnsLockcars.put("fence_address", new TableInfo.Column("fence_address", "TEXT", false, 0));
        _columnsLockcars.put("fence_radius", new TableInfo.Column("fence_radius", "INTEGER", false, 0));
        _columnsLockcars.put("fence_status", new TableInfo.Column("fence_status", "INTEGER", false, 0));
        _columnsLockcars.put("fence_distance", new TableInfo.Column("fence_distance", "INTEGER", false, 0));
        _columnsLockcars.put("fence_valid_time", new TableInfo.Column("fence_valid_time", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLockcars = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLockcars = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLockcars = new TableInfo("lockcars", _columnsLockcars, _foreignKeysLockcars, _indicesLockcars);
        final TableInfo _existingLockcars = TableInfo.read(_db, "lockcars");
        if (! _infoLockcars.equals(_existingLockcars)) {
          throw new IllegalStateException("Migration didn't properly handle lockcars(com.valnovan.customer.data.source.db.entity.LockCarEntity).\n"
                  + " Expected:\n" + _infoLockcars + "\n"
                  + " Found:\n" + _existingLockcars);
        }
        // locks expects 36 columns with sn at key position 1. The two halves follow: unprefixed
        // device columns first, then the nullable gps_ group.
        final HashMap<String, TableInfo.Column> _columnsLocks = new HashMap<String, TableInfo.Column>(36);
        _columnsLocks.put("sn", new TableInfo.Column("sn", "TEXT", true, 1));
        _columnsLocks.put("imei", new TableInfo.Column("imei", "TEXT", false, 0));
        _columnsLocks.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
        _columnsLocks.put("source", new TableInfo.Column("source", "TEXT", false, 0));
        _columnsLocks.put("mark", new TableInfo.Column("mark", "TEXT", false, 0));
        _columnsLocks.put("connectionId", new TableInfo.Column("connectionId", "TEXT", false, 0));
        _columnsLocks.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsLocks.put("batv", new TableInfo.Column("batv", "INTEGER", true, 0));
        _columnsLocks.put("batp", new TableInfo.Column("batp", "INTEGER", true, 0));
        _columnsLocks.put("terminalTime", new TableInfo.Column("terminalTime", "TEXT", false, 0));
        _columnsLocks.put("rsvd", new TableInfo.Column("rsvd", "TEXT", false, 0));
        _columnsLocks.put("csq", new TableInfo.Column("csq", "INTEGER", true, 0));
        _columnsLocks.put("warning", new TableInfo.Column("warning", "TEXT", false, 0));
        _columnsLocks.put("version", new TableInfo.Column("version", "TEXT", false, 0));
        _columnsLocks.put("compileTime", new TableInfo.Column("compileTime", "TEXT", false, 0));
        _columnsLocks.put("connectedAt", new TableInfo.Column("connectedAt", "INTEGER", true, 0));
        _columnsLocks.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
        _columnsLocks.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0));
        // From here on every gps_ column is checked with the NOT NULL flag false, so a migration
        // that tightened any of them would be rejected.
        _columnsLocks.put("gps_id", new TableInfo.Column("gps_id", "INTEGER", false, 0));
        _columnsLocks.put("gps_address", new TableInfo.Column("gps_address", "TEXT", false, 0));
        _columnsLocks.put("gps_time", new TableInfo.Column("gps_time", "TEXT", false, 0));
        _columnsLocks.put("gps_status", new TableInfo.Column("gps_status", "TEXT", false, 0));
        _columnsLocks.put("gps_lat", new TableInfo.Column("gps_lat", "REAL", false, 0));
        _columnsLocks.put("gps_degreeLat", new TableInfo.Column("gps_degreeLat", "REAL", false, 0));
        _columnsLocks.put("gps_latHemi", new TableInfo.Column("gps_latHemi", "TEXT", false, 0));
        _columnsLocks.put("gps_lon", new TableInfo.Column("gps_lon", "REAL", false, 0));
        _columnsLocks.put("gps_degreeLon", new TableInfo.Column("gps_degreeLon", "REAL", false, 0));
        _columnsLocks.put("gps_lonHemi", new TableInfo.Column("gps_lonHemi", "TEXT", false, 0));
        _columnsLocks.put("gps_groundRate", new TableInfo.Column("gps_groundRate", "REAL", false, 0));
        _columnsLocks.put("gps_groundCourse", new TableInfo.Column("gps_groundCourse", "REAL", false, 0));
        _columnsLocks.put("gps_date", new TableInfo.Column("gps_date", "TEXT", false, 0));
        _columnsLocks.put("gps_declination", new TableInfo.Column("gps_declination", "REAL", false, 0));
        _columnsLocks.put("gps_declinationDirection", new TableInfo.Column("gps_declinationDirection", "TEXT", false, 0));
        _columnsLocks.put("gps_instruction", new TableInfo.Column("gps_instruction", "TEXT", false, 0));
        _columnsLocks.put("gps_createdAt", new TableInfo.Column("gps_createdAt", "INTEGER", false, 0));
        _columnsLocks.put("gps_updatedAt", new TableInfo.Column("gps_updatedAt", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocks = new TableInfo("locks", _columnsLocks, _foreignKeysLocks, _indicesLocks);
        final TableInfo _existingLocks = TableInfo.read(_db, "locks");
        if (! _infoLocks.equals(_existingLocks)) {
          throw new IllegalStateException("Migration didn't properly handle locks(com.valnovan.customer.data.source.db.entity.Lock).\n"
                  + " Expected:\n" + _infoLocks + "\n"
                  + " Found:\n" + _existingLocks);
        }
        // pushes expects 7 columns keyed by id. Both timestamp columns must stay nullable.
        final HashMap<String, TableInfo.Column> _columnsPushes = new HashMap<String, TableInfo.Column>(7);
        _columnsPushes.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPushes.put("alias", new TableInfo.Column("alias", "TEXT", false, 0));
        _columnsPushes.put("platform", new TableInfo.Column("platform", "INTEGER", true, 0));
        _columnsPushes.put("app", new TableInfo.Column("app", "INTEGER", true, 0));
        _columnsPushes.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0));
        _columnsPushes.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0));
        _columnsPushes.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPushes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPushes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPushes = new TableInfo("pushes", _columnsPushes, _foreignKeysPushes, _indicesPushes);
        final TableInfo _existingPushes = TableInfo.read(_db, "pushes");
        if (! _infoPushes.equals(_existingPushes)) {
          throw new IllegalStateException("Migration didn't properly handle pushes(com.valnovan.common.data.source.db.entity.PushReg).\n"
                  + " Expected:\n" + _infoPushes + "\n"
                  + " Found:\n" + _existingPushes);
        }
        // lock_car_gpses expects 12 columns. The four coordinate columns are REAL and flagged NOT
        // NULL, while the hemisphere and text fields are not.
        final HashMap<String, TableInfo.Column> _columnsLockCarGpses = new HashMap<String, TableInfo.Column>(12);
        _columnsLockCarGpses.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLockCarGpses.put("carId", new TableInfo.Column("carId", "INTEGER", true, 0));
        _columnsLockCarGpses.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsLockCarGpses.put("time", new TableInfo.Column("time", "TEXT", false, 0));
        _columnsLockCarGpses.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsLockCarGpses.put("lat", new TableInfo.Column("lat", "REAL", true, 0));
        _columnsLockCarGpses.put("degreeLat", new TableInfo.Column("degreeLat", "REAL", true, 0));
        _columnsLockCarGpses.put("latHemi", new TableInfo.Column("latHemi", "TEXT", false, 0));
        _columnsLockCarGpses.put("lon", new TableInfo.Column("lon", "REAL", true, 0));
        _columnsLockCarGpses.put("degreeLon", new TableInfo.Column("degreeLon", "REAL", true, 0));
        _columnsLockCarGpses.put("lonHemi", new TableInfo.Column("lonHemi", "TEXT", false, 0));
        _columnsLockCarGpses.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLockCarGpses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLockCarGpses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLockCarGpses = new TableInfo("lock_car_gpses", _columnsLockCarGpses, _foreignKeysLockCarGpses, _indicesLockCarGpses);
        final TableInfo _existingLockCarGpses = TableInfo.read(_db, "lock_car_gpses");
        if (! _infoLockCarGpses.equals(_existingLockCarGpses)) {
          throw new IllegalStateException("Migration didn't properly handle lock_car_gpses(com.valnovan.customer.data.source.db.entity.LockCarGps).\n"
                  + " Expected:\n" + _infoLockCarGpses + "\n"
                  + " Found:\n" + _existingLockCarGpses);
        }
        // cities is checked with code, not an id column, as its key.
        final HashMap<String, TableInfo.Column> _columnsCities = new HashMap<String, TableInfo.Column>(9);
        _columnsCities.put("code", new TableInfo.Column("code", "INTEGER", true, 1));
        _columnsCities.put("from_code", new TableInfo.Column("from_code", "INTEGER", true, 0));
        _columnsCities.put("level", new TableInfo.Column("level", "INTEGER", true, 0));
        _columnsCities.put("pid", new TableInfo.Column("pid", "INTEGER", true, 0));
        _columnsCities.put("province", new TableInfo.Column("province", "TEXT", false, 0));
        _columnsCities.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0));
        _columnsCities.put("shortName", new TableInfo.Column("shortName", "TEXT", false, 0));
        _columnsCities.put("abb", new TableInfo.Column("abb", "TEXT", false, 0));
        _columnsCities.put("pinyin", new TableInfo.Column("pinyin", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCities = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCities = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCities = new TableInfo("cities", _columnsCities, _foreignKeysCities, _indicesCities);
        final TableInfo _existingCities = TableInfo.read(_db, "cities");
        if (! _infoCities.equals(_existingCities)) {
          throw new IllegalStateException("Migration didn't properly handle cities(com.valnovan.customer.data.source.db.entity.City).\n"
                  + " Expected:\n" + _infoCities + "\n"
                  + " Found:\n" + _existingCities);
        }
        // route_favorites expects 9 columns; logisticsId must read back as TEXT for this table.
        final HashMap<String, TableInfo.Column> _columnsRouteFavorites = new HashMap<String, TableInfo.Column>(9);
        _columnsRouteFavorites.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsRouteFavorites.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0));
        _columnsRouteFavorites.put("fromCode", new TableInfo.Column("fromCode", "INTEGER", true, 0));
        _columnsRouteFavorites.put("toCode", new TableInfo.Column("toCode", "INTEGER", true, 0));
        _columnsRouteFavorites.put("fromCity", new TableInfo.Column("fromCity", "TEXT", false, 0));
        _columnsRouteFavorites.put("toCity", new TableInfo.Column("toCity", "TEXT", false, 0));
        _columnsRouteFavorites.put("logisticsCompany", new TableInfo.Column("logisticsCompany", "TEXT", false, 0));
        _columnsRouteFavorites.put("logisticsId", new TableInfo.Column("logisticsId", "TEXT", false, 0));
        _columnsRouteFavorites.put("count", new TableInfo.Column("count", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRouteFavorites = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRouteFavorites = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRouteFavorites = new TableInfo("route_favorites", _columnsRouteFavorites, _foreignKeysRouteFavorites, _indicesRouteFavorites);
        final TableInfo _existingRouteFavorites = TableInfo.read(_db, "route_favorites");
        if (! _infoRouteFavorites.equals(_existingRouteFavorites)) {
          throw new IllegalStateException("Migration didn't properly handle route_favorites(com.valnovan.customer.data.source.db.entity.RouteFavorite).\n"
                  + " Expected:\n" + _infoRouteFavorites + "\n"
                  + " Found:\n" + _existingRouteFavorites);
        }
        // car_brands has only three columns, with id as the key.
        final HashMap<String, TableInfo.Column> _columnsCarBrands = new HashMap<String, TableInfo.Column>(3);
        _columnsCarBrands.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCarBrands.put("catalog", new TableInfo.Column("catalog", "TEXT", false, 0));
        _columnsCarBrands.put("brand", new TableInfo.Column("brand", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCarBrands = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCarBrands = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCarBrands = new TableInfo("car_brands", _columnsCarBrands, _foreignKeysCarBrands, _indicesCarBrands);
        final TableInfo _existingCarBrands = TableInfo.read(_db, "car_brands");
        if (! _infoCarBrands.equals(_existingCarBrands)) {
          throw new IllegalStateException("Migration didn't properly handle car_brands(com.valnovan.customer.data.source.db.entity.CarBrand).\n"
                  + " Expected:\n" + _infoCarBrands + "\n"
                  + " Found:\n" + _existingCarBrands);
        }
        // car_series expects pid and rank as NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsCarSeries = new HashMap<String, TableInfo.Column>(5);
        _columnsCarSeries.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCarSeries.put("pid", new TableInfo.Column("pid", "INTEGER", true, 0));
        _columnsCarSeries.put("catalog", new TableInfo.Column("catalog", "TEXT", false, 0));
        _columnsCarSeries.put("series", new TableInfo.Column("series", "TEXT", false, 0));
        _columnsCarSeries.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCarSeries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCarSeries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCarSeries = new TableInfo("car_series", _columnsCarSeries, _foreignKeysCarSeries, _indicesCarSeries);
        final TableInfo _existingCarSeries = TableInfo.read(_db, "car_series");
        if (! _infoCarSeries.equals(_existingCarSeries)) {
          throw new IllegalStateException("Migration didn't properly handle car_series(com.valnovan.customer.data.source.db.entity.CarSeries).\n"
                  + " Expected:\n" + _infoCarSeries + "\n"
                  + " Found:\n" + _existingCarSeries);
        }
        // car_models expects six columns, with price as an INTEGER NOT NULL column.
        final HashMap<String, TableInfo.Column> _columnsCarModels = new HashMap<String, TableInfo.Column>(6);
        _columnsCarModels.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCarModels.put("pid", new TableInfo.Column("pid", "INTEGER", true, 0));
        _columnsCarModels.put("catalog", new TableInfo.Column("catalog", "TEXT", false, 0));
        _columnsCarModels.put("model", new TableInfo.Column("model", "TEXT", false, 0));
        _columnsCarModels.put("display_name", new TableInfo.Column("display_name", "TEXT", false, 0));
        _columnsCarModels.put("price", new TableInfo.Column("price", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCarModels = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCarModels = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCarModels = new TableInfo("car_models", _columnsCarModels, _foreignKeysCarModels, _indicesCarModels);
        final TableInfo _existingCarModels = TableInfo.read(_db, "car_models");
        if (! _infoCarModels.equals(_existingCarModels)) {
          throw new IllegalStateException("Migration didn't properly handle car_models(com.valnovan.customer.data.source.db.entity.CarModel).\n"
                  + " Expected:\n" + _infoCarModels + "\n"
                  + " Found:\n" + _existingCarModels);
        }
        // The six model_ columns are all expected nullable, unlike their counterparts in
        // car_models checked just above.
        final HashMap<String, TableInfo.Column> _columnsCarModelFavorites = new HashMap<String, TableInfo.Column>(9);
        _columnsCarModelFavorites.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCarModelFavorites.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0));
        _columnsCarModelFavorites.put("count", new TableInfo.Column("count", "INTEGER", true, 0));
        _columnsCarModelFavorites.put("model_id", new TableInfo.Column("model_id", "INTEGER", false, 0));
        _columnsCarModelFavorites.put("model_pid", new TableInfo.Column("model_pid", "INTEGER", false, 0));
        _columnsCarModelFavorites.put("model_catalog", new TableInfo.Column("model_catalog", "TEXT", false, 0));
        _columnsCarModelFavorites.put("model_model", new TableInfo.Column("model_model", "TEXT", false, 0));
        _columnsCarModelFavorites.put("model_display_name", new TableInfo.Column("model_display_name", "TEXT", false, 0));
        _columnsCarModelFavorites.put("model_price", new TableInfo.Column("model_price", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCarModelFavorites = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCarModelFavorites = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCarModelFavorites = new TableInfo("car_model_favorites", _columnsCarModelFavorites, _foreignKeysCarModelFavorites, _indicesCarModelFavorites);
        final TableInfo _existingCarModelFavorites = TableInfo.read(_db, "car_model_favorites");
        if (! _infoCarModelFavorites.equals(_existingCarModelFavorites)) {
          throw new IllegalStateException("Migration didn't properly handle car_model_favorites(com.valnovan.customer.data.source.db.entity.CarModelFavorite).\n"
                  + " Expected:\n" + _infoCarModelFavorites + "\n"
                  + " Found:\n" + _existingCarModelFavorites);
        }
        // orders expects 38 columns. Any migration that adds, drops, renames or retypes one of
        // them must be matched by a change here and in createAllTables, or validation fails on
        // this table.
        final HashMap<String, TableInfo.Column> _columnsOrders = new HashMap<String, TableInfo.Column>(38);
        _columnsOrders.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsOrders.put("orderNo", new TableInfo.Column("orderNo", "TEXT", false, 0));
        _columnsOrders.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsOrders.put("statusDesc", new TableInfo.Column("statusDesc", "TEXT", false, 0));
        _columnsOrders.put("payStatus", new TableInfo.Column("payStatus", "INTEGER", true, 0));
        _columnsOrders.put("payStatusDesc", new TableInfo.Column("payStatusDesc", "TEXT", false, 0));
        _columnsOrders.put("fromCode", new TableInfo.Column("fromCode", "INTEGER", true, 0));
        _columnsOrders.put("toCode", new TableInfo.Column("toCode", "INTEGER", true, 0));
        _columnsOrders.put("fromCity", new TableInfo.Column("fromCity", "TEXT", false, 0));
        _columnsOrders.put("toCity", new TableInfo.Column("toCity", "TEXT", false, 0));
        // logisticsId is an INTEGER NOT NULL here, while route_favorites checks its own column of
        // that name as nullable TEXT; each table is validated independently.
        _columnsOrders.put("logisticsId", new TableInfo.Column("logisticsId", "INTEGER", true, 0));
        _columnsOrders.put("logisticsCompany", new TableInfo.Column("logisticsCompany", "TEXT", false, 0));
        _columnsOrders.put("totalCarPrice", new TableInfo.Column("totalCarPrice", "INTEGER", true, 0));
        _columnsOrders.put("source", new TableInfo.Column("source", "TEXT", false, 0));
        _columnsOrders.put("invoice", new TableInfo.Column("invoice", "INTEGER", true, 0));
        _columnsOrders.put("delivery", new TableInfo.Column("delivery", "INTEGER", true, 0));
        _columnsOrders.put("credit", new TableInfo.Column("credit", "INTEGER", true, 0));
        _columnsOrders.put("insurance", new TableInfo.Column("insurance", "INTEGER", true, 0));
        _columnsOrders.put("creditLoan", new TableInfo.Column("creditLoan", "INTEGER", true, 0));
        _columnsOrders.put("creditEarnest", new TableInfo.Column("creditEarnest", "INTEGER", true, 0));
        _columnsOrders.put("creditPrepay", new TableInfo.Column("creditPrepay", "INTEGER", true, 0));
        _columnsOrders.put("creditBalance", new TableInfo.Column("creditBalance", "INTEGER", true, 0));
        _columnsOrders.put("creditInterest", new TableInfo.Column("creditInterest", "INTEGER", true, 0));
        _columnsOrders.put("creditRealPrepay", new TableInfo.Column("creditRealPrepay", "INTEGER", true, 0));
        _columnsOrders.put("shippingFee", new TableInfo.Column("shippingFee", "INTEGER", true, 0));
        _columnsOrders.put("insuranceFee", new TableInfo.Column("insuranceFee", "INTEGER", true, 0));
        _columnsOrders.put("fetchFee", new TableInfo.Column("fetchFee", "INTEGER", true, 0));
        _columnsOrders.put("deliveryFee", new TableInfo.Column("deliveryFee", "INTEGER", true, 0));
        _columnsOrders.put("invoiceFee", new TableInfo.Column("invoiceFee", "INTEGER", true, 0));
        _columnsOrders.put("totalFee", new TableInfo.Column("totalFee", "INTEGER", true, 0));
        _columnsOrders.put("senderName", new TableInfo.Column("senderName", "TEXT", false, 0));
        _columnsOrders.put("senderPhone", new TableInfo.Column("senderPhone", "TEXT", false, 0));
        _columnsOrders.put("shippingName", new TableInfo.Column("shippingName", "TEXT", false, 0));
        _columnsOrders.put("shippingPhone", new TableInfo.Column("shippingPhone", "TEXT", false, 0));
        _columnsOrders.put("driverName", new TableInfo.Column("driverName", "TEXT", false, 0));
        _columnsOrders.put("driverPhone", new TableInfo.Column("driverPhone", "TEXT", false, 0));
        // The key string must match the column name exactly as created, since the comparison uses
        // these names.
        _columnsOrders.put("receiverrName", new TableInfo.Column("receiverrName", "TEXT", false, 0));
        _columnsOrders.put("receiverPhone", new TableInfo.Column("receiverPhone", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrders = new TableInfo("orders", _columnsOrders, _foreignKeysOrders, _indicesOrders);
        final TableInfo _existingOrders = TableInfo.read(_db, "orders");
        if (! _infoOrders.equals(_existingOrders)) {
          throw new IllegalStateException("Migration didn't properly handle orders(com.valnovan.common.data.source.db.entity.Order).\n"
                  + " Expected:\n" + _infoOrders + "\n"
                  + " Found:\n" + _existingOrders);
        }
        // order_cars expects 7 columns keyed by id, with no index on orderId or carId.
        final HashMap<String, TableInfo.Column> _columnsOrderCars = new HashMap<String, TableInfo.Column>(7);
        _columnsOrderCars.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsOrderCars.put("carId", new TableInfo.Column("carId", "INTEGER", true, 0));
        _columnsOrderCars.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0));
        _columnsOrderCars.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0));
        _columnsOrderCars.put("carPrice", new TableInfo.Column("carPrice", "INTEGER", true, 0));
        _columnsOrderCars.put("carNum", new TableInfo.Column("carNum", "INTEGER", true, 0));
        _columnsOrderCars.put("quality", new TableInfo.Column("quality", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderCars = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderCars = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderCars = new TableInfo("order_cars", _columnsOrderCars, _foreignKeysOrderCars, _indicesOrderCars);
        final TableInfo _existingOrderCars = TableInfo.read(_db, "order_cars");
        if (! _infoOrderCars.equals(_existingOrderCars)) {
          throw new IllegalStateException("Migration didn't properly handle order_cars(com.valnovan.common.data.source.db.entity.OrderCar).\n"
                  + " Expected:\n" + _infoOrderCars + "\n"
                  + " Found:\n" + _existingOrderCars);
        }
        // logistics is the last table checked. If every earlier table matched, reaching the end
        // without an exception lets the open continue.
        final HashMap<String, TableInfo.Column> _columnsLogistics = new HashMap<String, TableInfo.Column>(11);
        _columnsLogistics.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLogistics.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsLogistics.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsLogistics.put("company", new TableInfo.Column("company", "TEXT", false, 0));
        // rate is the only REAL column in this table and must read back as REAL with NOT NULL set.
        _columnsLogistics.put("rate", new TableInfo.Column("rate", "REAL", true, 0));
        _columnsLogistics.put("homePage", new TableInfo.Column("homePage", "TEXT", false, 0));
        _columnsLogistics.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsLogistics.put("introduce", new TableInfo.Column("introduce", "TEXT", false, 0));
        _columnsLogistics.put("orderNum", new TableInfo.Column("orderNum", "INTEGER", true, 0));
        _columnsLogistics.put("successNum", new TableInfo.Column("successNum", "INTEGER", true, 0));
        _columnsLogistics.put("failNum", new TableInfo.Column("failNum", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogistics = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogistics = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogistics = new TableInfo("logistics", _columnsLogistics, _foreignKeysLogistics, _indicesLogistics);
        final TableInfo _existingLogistics = TableInfo.read(_db, "logistics");
        if (! _infoLogistics.equals(_existingLogistics)) {
          throw new IllegalStateException("Migration didn't properly handle logistics(com.valnovan.common.data.source.db.entity.Logistics).\n"
                  + " Expected:\n" + _infoLogistics + "\n"
                  + " Found:\n" + _existingLogistics);
        }
      }
    }, "982ae0e9db839bce6c625d68291ffba9");
    // The context and file name come from the DatabaseConfiguration the builder produced. The
    // callback is the RoomOpenHelper above, so every create, upgrade and open event passes through
    // the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen at build time creates the helper. Building it does not open the file; the
    // first getWritableDatabase or getReadableDatabase call does that, and that call runs the
    // callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Every table that DAO queries observe must be listed here, or writes to it would not notify
    // those observers. The list matches the fourteen tables created above.
    return new InvalidationTracker(this, "users","lockcars","locks","pushes","lock_car_gpses","cities","route_favorites","car_brands","car_series","car_models","car_model_favorites","orders","order_cars","logistics");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    // Fetching the writable handle can open the file first, which may run creation or migration
    // through the callback before any row is deleted.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The superclass transaction runs on the same helper's writable database, so each DELETE
      // below joins it.
      super.beginTransaction();
      // DELETE without WHERE removes every row but keeps the tables and room_master_table, so the
      // schema version and identity survive. No table declares a foreign key, so the order of
      // deletion does not matter.
      for (String _table : new String[]{"users","lockcars","locks","pushes","lock_car_gpses","cities","route_favorites","car_brands","car_series","car_models","car_model_favorites","orders","order_cars","logistics"}) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      // Reached only if every DELETE succeeded. If one throws, the transaction ends without being
      // marked successful and all earlier deletions are rolled back.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike, committing or rolling back so the transaction is never
      // left open.
      super.endTransaction();
    }
  }

  @Override
  public UserDao userDao() {
    // Lock-free fast path. Once the field is set, callers never synchronize again.
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        // This second check under the lock prevents a thread that waited on the lock from building
        // a second instance.
        if(userDao == null) {
          userDao = new UserDaoImpl(this);
        }
        return userDao;
      }
    }
  }

  @Override
  public LockCarDao lockCarDao() {
    if (lockCarDao != null) {
      return lockCarDao;
    } else {
      synchronized(this) {
        if(lockCarDao == null) {
          lockCarDao = new LockCarDaoImpl(this);
        }
        return lockCarDao;
      }
    }
  }

  @Override
  public LockDao lockDao() {
    if (lockDao != null) {
      return lockDao;
    } else {
      synchronized(this) {
        if(lockDao == null) {
          lockDao = new LockDaoImpl(this);
        }
        return lockDao;
      }
    }
  }

  @Override
  public PushRegDao pushRegDao() {
    if (pushDao != null) {
      return pushDao;
    } else {
      synchronized(this) {
        if(pushDao == null) {
          pushDao = new PushRegDaoImpl(this);
        }
        return pushDao;
      }
    }
  }

  @Override
  public LockCarGpsDao lockCarGpsDao() {
    if (lockCarGpsDao != null) {
      return lockCarGpsDao;
    } else {
      synchronized(this) {
        if(lockCarGpsDao == null) {
          lockCarGpsDao = new LockCarGpsDaoImpl(this);
        }
        return lockCarGpsDao;
      }
    }
  }

  @Override
  public CityDao cityDao() {
    if (cityDao != null) {
      return cityDao;
    } else {
      synchronized(this) {
        if(cityDao == null) {
          cityDao = new CityDaoImpl(this);
        }
        return cityDao;
      }
    }
  }

  @Override
  public RouteFavoriteDao routeFavoriteDao() {
    if (routeFavoriteDao != null) {
      return routeFavoriteDao;
    } else {
      synchronized(this) {
        if(routeFavoriteDao == null) {
          routeFavoriteDao = new RouteFavoriteDaoImpl(this);
        }
        return routeFavoriteDao;
      }
    }
  }

  @Override
  public CarBrandDao carBrandDao() {
    if (carBrandDao != null) {
      return carBrandDao;
    } else {
      synchronized(this) {
        if(carBrandDao == null) {
          carBrandDao = new CarBrandDaoImpl(this);
        }
        return carBrandDao;
      }
    }
  }

  @Override
  public CarSeriesDao carSeriesDao() {
    if (carSeriesDao != null) {
      return carSeriesDao;
    } else {
      synchronized(this) {
        if(carSeriesDao == null) {
          carSeriesDao = new CarSeriesDaoImpl(this);
        }
        return carSeriesDao;
      }
    }
  }

  @Override
  public CarModelDao carModelDao() {
    if (carModelDao != null) {
      return carModelDao;
    } else {
      synchronized(this) {
        if(carModelDao == null) {
          carModelDao = new CarModelDaoImpl(this);
        }
        return carModelDao;
      }
    }
  }

  @Override
  public CarModelFavoriteDao carModelFavoriteDao() {
    if (carModelFavoriteDao != null) {
      return carModelFavoriteDao;
    } else {
      synchronized(this) {
        if(carModelFavoriteDao == null) {
          carModelFavoriteDao = new CarModelFavoriteDaoImpl(this);
        }
        return carModelFavoriteDao;
      }
    }
  }

  @Override
  public OrderDao orderDao() {
    if (orderDao != null) {
      return orderDao;
    } else {
      synchronized(this) {
        if(orderDao == null) {
          orderDao = new OrderDaoImpl(this);
        }
        return orderDao;
      }
    }
  }

  @Override
  public OrderCarDao orderCarDao() {
    if (orderCarDao != null) {
      return orderCarDao;
    } else {
      synchronized(this) {
        if(orderCarDao == null) {
          orderCarDao = new OrderCarDaoImpl(this);
        }
        return orderCarDao;
      }
    }
  }

  @Override
  public LogisticsDao logisticsDao() {
    if (logisticsDao != null) {
      return logisticsDao;
    } else {
      synchronized(this) {
        if(logisticsDao == null) {
          logisticsDao = new LogisticsDaoImpl(this);
        }
        return logisticsDao;
      }
    }
  }
}
