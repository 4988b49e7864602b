/*
 * Room's implementation of AppDatabase, for schema version 1. The open delegate creates four
 * tables plus Room's master table, and on open compares each table on disk with the expected
 * layout. The invalidation tracker watches the same four tables. Each DAO getter builds its
 * implementation once and then reuses it. The schema is written out three times, in the CREATE
 * statements, in the validation maps and in the table-name lists, and the three must stay in step.
 */
package be.mibetra.app.db;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // These DAO fields are volatile because the getters at the end of the class read them without
  // taking the lock.
  private volatile CategoryDao _categoryDao;

  private volatile OperatorDao _operatorDao;

  private volatile ProductDao _productDao;

  private volatile ParamzDao _paramzDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // The first hash is the same value that createAllTables writes into room_master_table, so the
    // two must stay identical.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "69087f54f032671a475019ec9545c0a3", "3302613734a707a88930a59330988316") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `tbl_category` (`CAT_ID` INTEGER NOT NULL, `CAT_POS` INTEGER NOT NULL, `CAT_T` TEXT, `CATIMG_DAT` TEXT, PRIMARY KEY(`CAT_ID`))");
        // The composite key (OPID, CAT_ID) lets the same OPID appear once in each category.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `tbl_operator` (`OPID` TEXT NOT NULL, `CAT_ID` INTEGER NOT NULL, `OPER_T` TEXT, `ORDREOP` INTEGER NOT NULL, `OPIMG_DAT` TEXT, PRIMARY KEY(`OPID`, `CAT_ID`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `tbl_product` (`CAT_ID` INTEGER NOT NULL, `CAT_POS` INTEGER NOT NULL, `OPID` TEXT, `OPER_T` TEXT, `ORDREOP` TEXT, `PRDID` TEXT NOT NULL, `PRODUCT_TITLE` TEXT, `PUBLIC_PRICE` REAL NOT NULL, `NBPRD` INTEGER NOT NULL, `PRDIMG_DAT` TEXT, PRIMARY KEY(`PRDID`))");
        // The DEFAULT clauses fill columns that an insert leaves out. The validator below repeats
        // these same default texts.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `tbl_paramz` (`P` TEXT NOT NULL, `PLNG` TEXT DEFAULT 'EN', `PCTRY` TEXT DEFAULT 'BE', `PUUID` TEXT DEFAULT '-', `PISCON` INTEGER NOT NULL DEFAULT 0, `PBKEY` TEXT DEFAULT '-', `PCUSTID` TEXT DEFAULT '-', `PCNAME` TEXT DEFAULT '-', `PUNAME` TEXT DEFAULT '-', `PSOLDE` REAL NOT NULL DEFAULT 0.0, `PTOPAY` REAL NOT NULL DEFAULT 0.0, `PTOLERANCE` REAL NOT NULL DEFAULT 0.0, `FPRINT` INTEGER NOT NULL DEFAULT 1, `PUSRNANDP` TEXT DEFAULT '-', PRIMARY KEY(`P`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room compares this fixed row 42 with the expected identity hash when it opens the
        // database, to detect a schema change.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '69087f54f032671a475019ec9545c0a3')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Only the four entity tables are dropped; room_master_table is left in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `tbl_category`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `tbl_operator`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `tbl_product`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `tbl_paramz`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Starts change tracking on each opened connection, so that observers of these tables are
        // told about writes.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Removes any FTS sync triggers before a migration runs. No FTS table is declared here.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Tables are checked in the order category, operator, product, paramz, and the first
        // mismatch returns at once with the expected and found layouts. Column arguments are name,
        // type, not-null, primary-key position (0 means not in the key) and default.
        final Map<String, TableInfo.Column> _columnsTblCategory = new HashMap<String, TableInfo.Column>(4);
        _columnsTblCategory.put("CAT_ID", new TableInfo.Column("CAT_ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblCategory.put("CAT_POS", new TableInfo.Column("CAT_POS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblCategory.put("CAT_T", new TableInfo.Column("CAT_T", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblCategory.put("CATIMG_DAT", new TableInfo.Column("CATIMG_DAT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // With no foreign keys and no indices declared, only the column layout is compared for
        // this table.
        final Set<TableInfo.ForeignKey> _foreignKeysTblCategory = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTblCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblCategory = new TableInfo("tbl_category", _columnsTblCategory, _foreignKeysTblCategory, _indicesTblCategory);
        final TableInfo _existingTblCategory = TableInfo.read(connection, "tbl_category");
        // A false result makes the open fail with this message, rather than working with a table
        // of a different shape.
        if (!_infoTblCategory.equals(_existingTblCategory)) {
          return new RoomOpenDelegate.ValidationResult(false, "tbl_category(be.mibetra.app.db.Category).\n"
                  + " Expected:\n" + _infoTblCategory + "\n"
                  + " Found:\n" + _existingTblCategory);
        }
        final Map<String, TableInfo.Column> _columnsTblOperator = new HashMap<String, TableInfo.Column>(5);
        _columnsTblOperator.put("OPID", new TableInfo.Column("OPID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Key positions 1 and 2 follow the order of PRIMARY KEY(`OPID`, `CAT_ID`). For example,
        // swapping them in the DDL would also require swapping them here.
        _columnsTblOperator.put("CAT_ID", new TableInfo.Column("CAT_ID", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblOperator.put("OPER_T", new TableInfo.Column("OPER_T", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblOperator.put("ORDREOP", new TableInfo.Column("ORDREOP", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblOperator.put("OPIMG_DAT", new TableInfo.Column("OPIMG_DAT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTblOperator = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTblOperator = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblOperator = new TableInfo("tbl_operator", _columnsTblOperator, _foreignKeysTblOperator, _indicesTblOperator);
        final TableInfo _existingTblOperator = TableInfo.read(connection, "tbl_operator");
        if (!_infoTblOperator.equals(_existingTblOperator)) {
          return new RoomOpenDelegate.ValidationResult(false, "tbl_operator(be.mibetra.app.db.Operator).\n"
                  + " Expected:\n" + _infoTblOperator + "\n"
                  + " Found:\n" + _existingTblOperator);
        }
        // Ten columns; only PRDID has a key position, since tbl_product's key is PRDID alone.
        final Map<String, TableInfo.Column> _columnsTblProduct = new HashMap<String, TableInfo.Column>(10);
        _columnsTblProduct.put("CAT_ID", new TableInfo.Column("CAT_ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblProduct.put("CAT_POS", new TableInfo.Column("CAT_POS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblProduct.put("OPID", new TableInfo.Column("OPID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblProduct.put("OPER_T", new TableInfo.Column("OPER_T", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblProduct.put("ORDREOP", new TableInfo.Column("ORDREOP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblProduct.put("PRDID", new TableInfo.Column("PRDID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblProduct.put("PRODUCT_TITLE", new TableInfo.Column("PRODUCT_TITLE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblProduct.put("PUBLIC_PRICE", new TableInfo.Column("PUBLIC_PRICE", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblProduct.put("NBPRD", new TableInfo.Column("NBPRD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblProduct.put("PRDIMG_DAT", new TableInfo.Column("PRDIMG_DAT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTblProduct = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTblProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblProduct = new TableInfo("tbl_product", _columnsTblProduct, _foreignKeysTblProduct, _indicesTblProduct);
        final TableInfo _existingTblProduct = TableInfo.read(connection, "tbl_product");
        if (!_infoTblProduct.equals(_existingTblProduct)) {
          return new RoomOpenDelegate.ValidationResult(false, "tbl_product(be.mibetra.app.db.Product).\n"
                  + " Expected:\n" + _infoTblProduct + "\n"
                  + " Found:\n" + _existingTblProduct);
        }
        final Map<String, TableInfo.Column> _columnsTblParamz = new HashMap<String, TableInfo.Column>(14);
        _columnsTblParamz.put("P", new TableInfo.Column("P", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Defaults are given as literal SQL text with their quotes, for example "'EN'", so that
        // they match the DEFAULT clauses exactly.
        _columnsTblParamz.put("PLNG", new TableInfo.Column("PLNG", "TEXT", false, 0, "'EN'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblParamz.put("PCTRY", new TableInfo.Column("PCTRY", "TEXT", false, 0, "'BE'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblParamz.put("PUUID", new TableInfo.Column("PUUID", "TEXT", false, 0, "'-'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblParamz.put("PISCON", new TableInfo.Column("PISCON", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblParamz.put("PBKEY", new TableInfo.Column("PBKEY", "TEXT", false, 0, "'-'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblParamz.put("PCUSTID", new TableInfo.Column("PCUSTID", "TEXT", false, 0, "'-'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblParamz.put("PCNAME", new TableInfo.Column("PCNAME", "TEXT", false, 0, "'-'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblParamz.put("PUNAME", new TableInfo.Column("PUNAME", "TEXT", false, 0, "'-'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblParamz.put("PSOLDE", new TableInfo.Column("PSOLDE", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblParamz.put("PTOPAY", new TableInfo.Column("PTOPAY", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblParamz.put("PTOLERANCE", new TableInfo.Column("PTOLERANCE", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblParamz.put("FPRINT", new TableInfo.Column("FPRINT", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsTblParamz.put("PUSRNANDP", new TableInfo.Column("PUSRNANDP", "TEXT", false, 0, "'-'", TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTblParamz = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTblParamz = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblParamz = new TableInfo("tbl_paramz", _columnsTblParamz, _foreignKeysTblParamz, _indicesTblParamz);
        final TableInfo _existingTblParamz = TableInfo.read(connection, "tbl_paramz");
        if (!_infoTblParamz.equals(_existingTblParamz)) {
          return new RoomOpenDelegate.ValidationResult(false, "tbl_paramz(be.mibetra.app.db.Paramz).\n"
                  + " Expected:\n" + _infoTblParamz + "\n"
                  + " Found:\n" + _existingTblParamz);
        }
        // Reached only when all four tables match.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no FTS shadow tables or views are declared.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These four names are the tables whose changes are reported to observers. They must match the
    // tables that are created.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbl_category", "tbl_operator", "tbl_product", "tbl_paramz");
  }

  @Override
  public void clearAllTables() {
    // Empties all four tables, tbl_paramz included. The seeded parameter row therefore goes too,
    // and the creation callback does not put it back, because the file already exists.
    super.performClear(false, "tbl_category", "tbl_operator", "tbl_product", "tbl_paramz");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Links each DAO interface to the converter classes its implementation needs, so Room can
    // check them against the converters it was given.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OperatorDao.class, OperatorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductDao.class, ProductDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ParamzDao.class, ParamzDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, since this schema has no auto-migrations.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // The fast path returns the cached DAO without locking. The check is repeated under the lock on
  // this, so concurrent first calls still build only one instance. The three getters below follow
  // the same pattern.
  @Override
  public CategoryDao catDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  @Override
  public OperatorDao opDao() {
    if (_operatorDao != null) {
      return _operatorDao;
    } else {
      synchronized(this) {
        if(_operatorDao == null) {
          _operatorDao = new OperatorDao_Impl(this);
        }
        return _operatorDao;
      }
    }
  }

  @Override
  public ProductDao prdDao() {
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDao_Impl(this);
        }
        return _productDao;
      }
    }
  }

  @Override
  public ParamzDao prmDao() {
    if (_paramzDao != null) {
      return _paramzDao;
    } else {
      synchronized(this) {
        if(_paramzDao == null) {
          _paramzDao = new ParamzDao_Impl(this);
        }
        return _paramzDao;
      }
    }
  }
}
