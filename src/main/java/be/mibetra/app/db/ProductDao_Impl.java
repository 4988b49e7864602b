/*
 * Stores and reads Product rows in the tbl_product table through the RoomDatabase handed to the
 * constructor. Writes go through three statement adapters built once in the constructor and reused
 * on every call: an insert that replaces clashing rows, a delete matched on PRDID and an update
 * matched on PRDID. Each write runs as a blocking call inside a transaction. Reads come in two
 * shapes: blocking methods that return a result at once, and LiveData methods whose query the
 * invalidation tracker runs again after any write to tbl_product. Every query that selects all
 * columns turns each row into a Product by finding the ten columns by name and copying them
 * through the setters. NULL text stays null.
 */
package be.mibetra.app.db;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every field is final and set only in the constructor, so the methods share just the database
 * handle and the three adapters, and they can be called in any order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDao_Impl implements ProductDao {
  // Database every method runs against: blocking calls take a connection from it, and LiveData
  // queries register with its invalidation tracker so they are recomputed after writes.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement that both insertAll overloads run for each
  // Product they are given.
  private final EntityInsertAdapter<Product> __insertAdapterOfProduct;

  // Builds and binds the DELETE statement used by delete; only the entity's PRDID is read from it.
  private final EntityDeleteOrUpdateAdapter<Product> __deleteAdapterOfProduct;

  // Builds and binds the UPDATE statement used by update; the entity's PRDID is bound both as a
  // new value and as the WHERE key.
  private final EntityDeleteOrUpdateAdapter<Product> __updateAdapterOfProduct;

  // Only wires the three adapters to the SQL they use; no statement is executed here, so
  // constructing the DAO costs no database work.
  public ProductDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfProduct = new EntityInsertAdapter<Product>() {
      @Override
      protected @NonNull String createQuery() {
        // OR REPLACE: if the new row clashes with an existing one on a primary key or unique
        // constraint, SQLite deletes the old row and writes the new one. Calling insertAll twice
        // with the same key therefore leaves one row holding the later values instead of throwing.
        return "INSERT OR REPLACE INTO `tbl_product` (`CAT_ID`,`CAT_POS`,`OPID`,`OPER_T`,`ORDREOP`,`PRDID`,`PRODUCT_TITLE`,`PUBLIC_PRICE`,`NBPRD`,`PRDIMG_DAT`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Bind positions are 1-based and must follow the column list in createQuery, from 1 for
      // CAT_ID to 10 for PRDIMG_DAT. Reordering one side without the other writes values into the
      // wrong columns.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Product entity) {
        statement.bindLong(1, entity.getCatid());
        statement.bindLong(2, entity.getCatpos());
        // Text getters may return null, so each one is checked and bound as SQL NULL instead of
        // being passed to bindText. The numeric getters are bound with no null check.
        if (entity.getOpid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getOpid());
        }
        if (entity.getOpt() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getOpt());
        }
        if (entity.getOpord() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getOpord());
        }
        if (entity.getPrdid() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getPrdid());
        }
        if (entity.getPrdt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getPrdt());
        }
        // The price is written as a double; the read methods below narrow it back to float.
        statement.bindDouble(8, entity.getPrdpx());
        statement.bindLong(9, entity.getNbprd());
        if (entity.getDimgprd() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getDimgprd());
        }
      }
    };
    // Only PRDID is bound, so every row whose PRDID equals the entity's is removed, whatever its
    // other fields hold. A null PRDID binds NULL, which equals no row, so nothing is deleted.
    this.__deleteAdapterOfProduct = new EntityDeleteOrUpdateAdapter<Product>() {
      @Override
      protected @NonNull String createQuery() {
        return "DELETE FROM `tbl_product` WHERE `PRDID` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Product entity) {
        if (entity.getPrdid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPrdid());
        }
      }
    };
    // UPDATE OR ABORT: if the new values break a constraint, this statement's changes are undone
    // and an exception is thrown. Finding no matching row is not an error; nothing changes.
    this.__updateAdapterOfProduct = new EntityDeleteOrUpdateAdapter<Product>() {
      @Override
      protected @NonNull String createQuery() {
        return "UPDATE OR ABORT `tbl_product` SET `CAT_ID` = ?,`CAT_POS` = ?,`OPID` = ?,`OPER_T` = ?,`ORDREOP` = ?,`PRDID` = ?,`PRODUCT_TITLE` = ?,`PUBLIC_PRICE` = ?,`NBPRD` = ?,`PRDIMG_DAT` = ? WHERE `PRDID` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Product entity) {
        // Positions 1 to 10 mirror the insert binding one for one; position 11 below is the WHERE
        // key.
        statement.bindLong(1, entity.getCatid());
        statement.bindLong(2, entity.getCatpos());
        if (entity.getOpid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getOpid());
        }
        if (entity.getOpt() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getOpt());
        }
        if (entity.getOpord() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getOpord());
        }
        if (entity.getPrdid() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getPrdid());
        }
        if (entity.getPrdt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getPrdt());
        }
        statement.bindDouble(8, entity.getPrdpx());
        statement.bindLong(9, entity.getNbprd());
        if (entity.getDimgprd() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getDimgprd());
        }
        // PRDID is bound at 6 in SET and at 11 in WHERE with the same value. This update rewrites
        // the other columns of the row found by PRDID but cannot move a row to a new PRDID. A null
        // PRDID matches no row.
        if (entity.getPrdid() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getPrdid());
        }
      }
    };
  }

  // Inserts every element of prds in one write transaction on the calling thread. If one row
  // throws, the transaction is not committed, so none of the batch is kept. An empty array inserts
  // nothing.
  @Override
  public void insertAll(final Product... prds) {
    // The flags false, true ask for a writable connection and run the block in a transaction. The
    // lambda returns null because this void write has no result to pass back.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfProduct.insert(_connection, prds);
      return null;
    });
  }

  // Same as the array overload, for a List; the elements are read while the transaction runs.
  @Override
  public void insertAll(final List<Product> prds) {
    // The whole list goes to the adapter in one call, so the entire batch shares a single
    // transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfProduct.insert(_connection, prds);
      return null;
    });
  }

  // Removes rows by the PRDID of prd in a write transaction; none of the other fields of prd are
  // used.
  @Override
  public void delete(final Product prd) {
    // A failure inside the block ends the transaction without committing, so a partial delete is
    // not kept.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfProduct.handle(_connection, prd);
      return null;
    });
  }

  // Rewrites the row that has the PRDID of prd with all of its other fields, in a write
  // transaction.
  @Override
  public void update(final Product prd) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfProduct.handle(_connection, prd);
      return null;
    });
  }

  // Returns a LiveData that runs SELECT * when it gets an active observer and again each time the
  // tracker sees a write to tbl_product, such as insertAll, delete or update above. The query runs
  // in the background and the new list is posted to observers. Only the SQL text is fixed at call
  // time.
  @Override
  public LiveData<List<Product>> getAllLive() {
    final String _sql = "SELECT * FROM tbl_product";
    // The array names the tables the tracker watches; the false means the query is not wrapped in
    // a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"tbl_product"}, false, (_connection) -> {
      // A new statement is prepared on every recompute and closed in the finally block even when
      // mapping throws, so no statement stays open on the connection.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once per run rather than assumed from SELECT *,
        // so the mapping follows the table's real column order. A missing column throws instead of
        // filling the wrong field.
        final int _columnIndexOfCatId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CAT_ID");
        final int _columnIndexOfCatpos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CAT_POS");
        final int _columnIndexOfOpid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "OPID");
        final int _columnIndexOfOpt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "OPER_T");
        final int _columnIndexOfOpord = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ORDREOP");
        final int _columnIndexOfPrdid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PRDID");
        final int _columnIndexOfPrdt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PRODUCT_TITLE");
        final int _columnIndexOfPrdpx = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PUBLIC_PRICE");
        final int _columnIndexOfNbprd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "NBPRD");
        final int _columnIndexOfDimgprd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PRDIMG_DAT");
        final List<Product> _result = new ArrayList<Product>();
        // step() moves to the next row and returns false after the last one, so an empty table
        // gives an empty list, never null.
        while (_stmt.step()) {
          final Product _item;
          _item = new Product();
          final long _tmpCatid;
          _tmpCatid = _stmt.getLong(_columnIndexOfCatId);
          _item.setCatid(_tmpCatid);
          final int _tmpCatpos;
          // CAT_POS is read as a 64-bit integer and cast to int, which keeps only the low 32 bits:
          // 4294967297 would become 1. SQLite returns 0 for a NULL integer, so a NULL here becomes
          // 0.
          _tmpCatpos = (int) (_stmt.getLong(_columnIndexOfCatpos));
          _item.setCatpos(_tmpCatpos);
          final String _tmpOpid;
          // Each text column is tested with isNull first, so a NULL becomes a null field and is
          // not read through getText.
          if (_stmt.isNull(_columnIndexOfOpid)) {
            _tmpOpid = null;
          } else {
            _tmpOpid = _stmt.getText(_columnIndexOfOpid);
          }
          _item.setOpid(_tmpOpid);
          final String _tmpOpt;
          if (_stmt.isNull(_columnIndexOfOpt)) {
            _tmpOpt = null;
          } else {
            _tmpOpt = _stmt.getText(_columnIndexOfOpt);
          }
          _item.setOpt(_tmpOpt);
          final String _tmpOpord;
          if (_stmt.isNull(_columnIndexOfOpord)) {
            _tmpOpord = null;
          } else {
            _tmpOpord = _stmt.getText(_columnIndexOfOpord);
          }
          _item.setOpord(_tmpOpord);
          final String _tmpPrdid;
          if (_stmt.isNull(_columnIndexOfPrdid)) {
            _tmpPrdid = null;
          } else {
            _tmpPrdid = _stmt.getText(_columnIndexOfPrdid);
          }
          _item.setPrdid(_tmpPrdid);
          final String _tmpPrdt;
          if (_stmt.isNull(_columnIndexOfPrdt)) {
            _tmpPrdt = null;
          } else {
            _tmpPrdt = _stmt.getText(_columnIndexOfPrdt);
          }
          _item.setPrdt(_tmpPrdt);
          final float _tmpPrdpx;
          // PUBLIC_PRICE is read as a double and narrowed to float, so it is rounded to float
          // precision. A stored 0.1 comes back as 0.1f, which is a slightly different number.
          _tmpPrdpx = (float) (_stmt.getDouble(_columnIndexOfPrdpx));
          _item.setPrdpx(_tmpPrdpx);
          final int _tmpNbprd;
          // NBPRD is narrowed from long to int in the same way as CAT_POS.
          _tmpNbprd = (int) (_stmt.getLong(_columnIndexOfNbprd));
          _item.setNbprd(_tmpNbprd);
          final String _tmpDimgprd;
          if (_stmt.isNull(_columnIndexOfDimgprd)) {
            _tmpDimgprd = null;
          } else {
            _tmpDimgprd = _stmt.getText(_columnIndexOfDimgprd);
          }
          _item.setDimgprd(_tmpDimgprd);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Blocking twin of getAllLive: the same query and mapping, run once on the calling thread with
  // the list returned directly. Room rejects this call on the main thread unless main-thread
  // queries were allowed when the database was built.
  @Override
  public List<Product> getAll() {
    final String _sql = "SELECT * FROM tbl_product";
    // The flags true, false ask for a read-only connection without a transaction, which is enough
    // for a single SELECT.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfCatId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CAT_ID");
        final int _columnIndexOfCatpos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CAT_POS");
        final int _columnIndexOfOpid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "OPID");
        final int _columnIndexOfOpt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "OPER_T");
        final int _columnIndexOfOpord = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ORDREOP");
        final int _columnIndexOfPrdid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PRDID");
        final int _columnIndexOfPrdt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PRODUCT_TITLE");
        final int _columnIndexOfPrdpx = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PUBLIC_PRICE");
        final int _columnIndexOfNbprd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "NBPRD");
        final int _columnIndexOfDimgprd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PRDIMG_DAT");
        final List<Product> _result = new ArrayList<Product>();
        // The query has no ORDER BY, so rows arrive in whatever order SQLite produces them, and
        // callers should not rely on insertion order.
        while (_stmt.step()) {
          final Product _item;
          _item = new Product();
          final long _tmpCatid;
          _tmpCatid = _stmt.getLong(_columnIndexOfCatId);
          _item.setCatid(_tmpCatid);
          final int _tmpCatpos;
          _tmpCatpos = (int) (_stmt.getLong(_columnIndexOfCatpos));
          _item.setCatpos(_tmpCatpos);
          final String _tmpOpid;
          if (_stmt.isNull(_columnIndexOfOpid)) {
            _tmpOpid = null;
          } else {
            _tmpOpid = _stmt.getText(_columnIndexOfOpid);
          }
          _item.setOpid(_tmpOpid);
          final String _tmpOpt;
          if (_stmt.isNull(_columnIndexOfOpt)) {
            _tmpOpt = null;
          } else {
            _tmpOpt = _stmt.getText(_columnIndexOfOpt);
          }
          _item.setOpt(_tmpOpt);
          final String _tmpOpord;
          if (_stmt.isNull(_columnIndexOfOpord)) {
            _tmpOpord = null;
          } else {
            _tmpOpord = _stmt.getText(_columnIndexOfOpord);
          }
          _item.setOpord(_tmpOpord);
          final String _tmpPrdid;
          if (_stmt.isNull(_columnIndexOfPrdid)) {
            _tmpPrdid = null;
          } else {
            _tmpPrdid = _stmt.getText(_columnIndexOfPrdid);
          }
          _item.setPrdid(_tmpPrdid);
          final String _tmpPrdt;
          if (_stmt.isNull(_columnIndexOfPrdt)) {
            _tmpPrdt = null;
          } else {
            _tmpPrdt = _stmt.getText(_columnIndexOfPrdt);
          }
          _item.setPrdt(_tmpPrdt);
          final float _tmpPrdpx;
          _tmpPrdpx = (float) (_stmt.getDouble(_columnIndexOfPrdpx));
          _item.setPrdpx(_tmpPrdpx);
          final int _tmpNbprd;
          _tmpNbprd = (int) (_stmt.getLong(_columnIndexOfNbprd));
          _item.setNbprd(_tmpNbprd);
          final String _tmpDimgprd;
          if (_stmt.isNull(_columnIndexOfDimgprd)) {
            _tmpDimgprd = null;
          } else {
            _tmpDimgprd = _stmt.getText(_columnIndexOfDimgprd);
          }
          _item.setDimgprd(_tmpDimgprd);
          _result.add(_item);
        }
        // Always a list, empty when the table has no rows.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Builds the IN list at call time with one placeholder per id, so three ids give SELECT * FROM
  // tbl_product WHERE PRDID IN (?,?,?). That SQL text then stays fixed for the LiveData's whole
  // lifetime.
  @Override
  public LiveData<List<Product>> loadAllByIds(final String[] pIds) {
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM tbl_product WHERE PRDID IN (");
    // A null array still gets one placeholder, and it is bound to NULL below. PRDID IN (NULL) is
    // never true, so the result is an empty list.
    final int _inputSize = pIds == null ? 1 : pIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Binding happens inside the lambda, so the elements of pIds are read again on each recompute,
    // not only when this method is called.
    return __db.getInvalidationTracker().createLiveData(new String[] {"tbl_product"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Binding starts at 1 and goes up once per element, so element k fills placeholder k+1. A
        // null element binds NULL and matches nothing. A duplicate id only repeats a value in the
        // IN list and does not duplicate rows in the result.
        int _argIndex = 1;
        if (pIds == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (String _item : pIds) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        final int _columnIndexOfCatId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CAT_ID");
        final int _columnIndexOfCatpos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CAT_POS");
        final int _columnIndexOfOpid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "OPID");
        final int _columnIndexOfOpt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "OPER_T");
        final int _columnIndexOfOpord = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ORDREOP");
        final int _columnIndexOfPrdid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PRDID");
        final int _columnIndexOfPrdt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PRODUCT_TITLE");
        final int _columnIndexOfPrdpx = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PUBLIC_PRICE");
        final int _columnIndexOfNbprd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "NBPRD");
        final int _columnIndexOfDimgprd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PRDIMG_DAT");
        final List<Product> _result = new ArrayList<Product>();
        // Matching rows are mapped by the same per-column rules as getAllLive. Their order does
        // not follow the order of pIds.
        while (_stmt.step()) {
          final Product _item_1;
          _item_1 = new Product();
          final long _tmpCatid;
          _tmpCatid = _stmt.getLong(_columnIndexOfCatId);
          _item_1.setCatid(_tmpCatid);
          final int _tmpCatpos;
          _tmpCatpos = (int) (_stmt.getLong(_columnIndexOfCatpos));
          _item_1.setCatpos(_tmpCatpos);
          final String _tmpOpid;
          if (_stmt.isNull(_columnIndexOfOpid)) {
            _tmpOpid = null;
          } else {
            _tmpOpid = _stmt.getText(_columnIndexOfOpid);
          }
          _item_1.setOpid(_tmpOpid);
          final String _tmpOpt;
          if (_stmt.isNull(_columnIndexOfOpt)) {
            _tmpOpt = null;
          } else {
            _tmpOpt = _stmt.getText(_columnIndexOfOpt);
          }
          _item_1.setOpt(_tmpOpt);
          final String _tmpOpord;
          if (_stmt.isNull(_columnIndexOfOpord)) {
            _tmpOpord = null;
          } else {
            _tmpOpord = _stmt.getText(_columnIndexOfOpord);
          }
          _item_1.setOpord(_tmpOpord);
          final String _tmpPrdid;
          if (_stmt.isNull(_columnIndexOfPrdid)) {
            _tmpPrdid = null;
          } else {
            _tmpPrdid = _stmt.getText(_columnIndexOfPrdid);
          }
          _item_1.setPrdid(_tmpPrdid);
          final String _tmpPrdt;
          if (_stmt.isNull(_columnIndexOfPrdt)) {
            _tmpPrdt = null;
          } else {
            _tmpPrdt = _stmt.getText(_columnIndexOfPrdt);
          }
          _item_1.setPrdt(_tmpPrdt);
          final float _tmpPrdpx;
          _tmpPrdpx = (float) (_stmt.getDouble(_columnIndexOfPrdpx));
          _item_1.setPrdpx(_tmpPrdpx);
          final int _tmpNbprd;
          _tmpNbprd = (int) (_stmt.getLong(_columnIndexOfNbprd));
          _item_1.setNbprd(_tmpNbprd);
          final String _tmpDimgprd;
          if (_stmt.isNull(_columnIndexOfDimgprd)) {
            _tmpDimgprd = null;
          } else {
            _tmpDimgprd = _stmt.getText(_columnIndexOfDimgprd);
          }
          _item_1.setDimgprd(_tmpDimgprd);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Observes the products whose OPID equals pOpId and is recomputed after any write to
  // tbl_product, not only writes that touch that OPID. A null pOpId binds NULL, and OPID=NULL is
  // never true, so it yields an empty list, not the rows whose OPID is null.
  @Override
  public LiveData<List<Product>> getAllLiveByOpId(final String pOpId) {
    final String _sql = "SELECT * FROM tbl_product WHERE OPID=?";
    return __db.getInvalidationTracker().createLiveData(new String[] {"tbl_product"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // pOpId is captured by the lambda and bound again on every recompute.
        int _argIndex = 1;
        if (pOpId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pOpId);
        }
        final int _columnIndexOfCatId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CAT_ID");
        final int _columnIndexOfCatpos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CAT_POS");
        final int _columnIndexOfOpid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "OPID");
        final int _columnIndexOfOpt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "OPER_T");
        final int _columnIndexOfOpord = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ORDREOP");
        final int _columnIndexOfPrdid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PRDID");
        final int _columnIndexOfPrdt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PRODUCT_TITLE");
        final int _columnIndexOfPrdpx = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PUBLIC_PRICE");
        final int _columnIndexOfNbprd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "NBPRD");
        final int _columnIndexOfDimgprd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PRDIMG_DAT");
        final List<Product> _result = new ArrayList<Product>();
        while (_stmt.step()) {
          final Product _item;
          _item = new Product();
          final long _tmpCatid;
          _tmpCatid = _stmt.getLong(_columnIndexOfCatId);
          _item.setCatid(_tmpCatid);
          final int _tmpCatpos;
          _tmpCatpos = (int) (_stmt.getLong(_columnIndexOfCatpos));
          _item.setCatpos(_tmpCatpos);
          final String _tmpOpid;
          if (_stmt.isNull(_columnIndexOfOpid)) {
            _tmpOpid = null;
          } else {
            _tmpOpid = _stmt.getText(_columnIndexOfOpid);
          }
          _item.setOpid(_tmpOpid);
          final String _tmpOpt;
          if (_stmt.isNull(_columnIndexOfOpt)) {
            _tmpOpt = null;
          } else {
            _tmpOpt = _stmt.getText(_columnIndexOfOpt);
          }
          _item.setOpt(_tmpOpt);
          final String _tmpOpord;
          if (_stmt.isNull(_columnIndexOfOpord)) {
            _tmpOpord = null;
          } else {
            _tmpOpord = _stmt.getText(_columnIndexOfOpord);
          }
          _item.setOpord(_tmpOpord);
          final String _tmpPrdid;
          if (_stmt.isNull(_columnIndexOfPrdid)) {
            _tmpPrdid = null;
          } else {
            _tmpPrdid = _stmt.getText(_columnIndexOfPrdid);
          }
          _item.setPrdid(_tmpPrdid);
          final String _tmpPrdt;
          if (_stmt.isNull(_columnIndexOfPrdt)) {
            _tmpPrdt = null;
          } else {
            _tmpPrdt = _stmt.getText(_columnIndexOfPrdt);
          }
          _item.setPrdt(_tmpPrdt);
          final float _tmpPrdpx;
          _tmpPrdpx = (float) (_stmt.getDouble(_columnIndexOfPrdpx));
          _item.setPrdpx(_tmpPrdpx);
          final int _tmpNbprd;
          _tmpNbprd = (int) (_stmt.getLong(_columnIndexOfNbprd));
          _item.setNbprd(_tmpNbprd);
          final String _tmpDimgprd;
          if (_stmt.isNull(_columnIndexOfDimgprd)) {
            _tmpDimgprd = null;
          } else {
            _tmpDimgprd = _stmt.getText(_columnIndexOfDimgprd);
          }
          _item.setDimgprd(_tmpDimgprd);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Blocking form of getAllLiveByOpId on a read-only connection. It returns an empty list, never
  // null, when nothing matches.
  @Override
  public List<Product> getAllByOpId(final String pOpId) {
    final String _sql = "SELECT * FROM tbl_product WHERE OPID=?";
    // Runs once on the calling thread; later writes do not refresh the returned list.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (pOpId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pOpId);
        }
        final int _columnIndexOfCatId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CAT_ID");
        final int _columnIndexOfCatpos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CAT_POS");
        final int _columnIndexOfOpid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "OPID");
        final int _columnIndexOfOpt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "OPER_T");
        final int _columnIndexOfOpord = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ORDREOP");
        final int _columnIndexOfPrdid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PRDID");
        final int _columnIndexOfPrdt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PRODUCT_TITLE");
        final int _columnIndexOfPrdpx = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PUBLIC_PRICE");
        final int _columnIndexOfNbprd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "NBPRD");
        final int _columnIndexOfDimgprd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PRDIMG_DAT");
        final List<Product> _result = new ArrayList<Product>();
        while (_stmt.step()) {
          final Product _item;
          _item = new Product();
          final long _tmpCatid;
          _tmpCatid = _stmt.getLong(_columnIndexOfCatId);
          _item.setCatid(_tmpCatid);
          final int _tmpCatpos;
          _tmpCatpos = (int) (_stmt.getLong(_columnIndexOfCatpos));
          _item.setCatpos(_tmpCatpos);
          final String _tmpOpid;
          if (_stmt.isNull(_columnIndexOfOpid)) {
            _tmpOpid = null;
          } else {
            _tmpOpid = _stmt.getText(_columnIndexOfOpid);
          }
          _item.setOpid(_tmpOpid);
          final String _tmpOpt;
          if (_stmt.isNull(_columnIndexOfOpt)) {
            _tmpOpt = null;
          } else {
            _tmpOpt = _stmt.getText(_columnIndexOfOpt);
          }
          _item.setOpt(_tmpOpt);
          final String _tmpOpord;
          if (_stmt.isNull(_columnIndexOfOpord)) {
            _tmpOpord = null;
          } else {
            _tmpOpord = _stmt.getText(_columnIndexOfOpord);
          }
          _item.setOpord(_tmpOpord);
          final String _tmpPrdid;
          if (_stmt.isNull(_columnIndexOfPrdid)) {
            _tmpPrdid = null;
          } else {
            _tmpPrdid = _stmt.getText(_columnIndexOfPrdid);
          }
          _item.setPrdid(_tmpPrdid);
          final String _tmpPrdt;
          if (_stmt.isNull(_columnIndexOfPrdt)) {
            _tmpPrdt = null;
          } else {
            _tmpPrdt = _stmt.getText(_columnIndexOfPrdt);
          }
          _item.setPrdt(_tmpPrdt);
          final float _tmpPrdpx;
          _tmpPrdpx = (float) (_stmt.getDouble(_columnIndexOfPrdpx));
          _item.setPrdpx(_tmpPrdpx);
          final int _tmpNbprd;
          _tmpNbprd = (int) (_stmt.getLong(_columnIndexOfNbprd));
          _item.setNbprd(_tmpNbprd);
          final String _tmpDimgprd;
          if (_stmt.isNull(_columnIndexOfDimgprd)) {
            _tmpDimgprd = null;
          } else {
            _tmpDimgprd = _stmt.getText(_columnIndexOfDimgprd);
          }
          _item.setDimgprd(_tmpDimgprd);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Exact-match lookup on PRDID that returns the first row found, or null. Only one step() is
  // taken, so if several rows share the PRDID the rest are ignored. A null pId matches nothing and
  // returns null.
  @Override
  public Product loadOneById(final String pId) {
    final String _sql = "SELECT * FROM tbl_product WHERE PRDID = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (pId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pId);
        }
        final int _columnIndexOfCatId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CAT_ID");
        final int _columnIndexOfCatpos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CAT_POS");
        final int _columnIndexOfOpid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "OPID");
        final int _columnIndexOfOpt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "OPER_T");
        final int _columnIndexOfOpord = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ORDREOP");
        final int _columnIndexOfPrdid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PRDID");
        final int _columnIndexOfPrdt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PRODUCT_TITLE");
        final int _columnIndexOfPrdpx = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PUBLIC_PRICE");
        final int _columnIndexOfNbprd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "NBPRD");
        final int _columnIndexOfDimgprd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PRDIMG_DAT");
        final Product _result;
        // When step() returns true there is at least one row, and its columns are copied straight
        // into _result instead of into a list.
        if (_stmt.step()) {
          _result = new Product();
          final long _tmpCatid;
          _tmpCatid = _stmt.getLong(_columnIndexOfCatId);
          _result.setCatid(_tmpCatid);
          final int _tmpCatpos;
          _tmpCatpos = (int) (_stmt.getLong(_columnIndexOfCatpos));
          _result.setCatpos(_tmpCatpos);
          final String _tmpOpid;
          if (_stmt.isNull(_columnIndexOfOpid)) {
            _tmpOpid = null;
          } else {
            _tmpOpid = _stmt.getText(_columnIndexOfOpid);
          }
          _result.setOpid(_tmpOpid);
          final String _tmpOpt;
          if (_stmt.isNull(_columnIndexOfOpt)) {
            _tmpOpt = null;
          } else {
            _tmpOpt = _stmt.getText(_columnIndexOfOpt);
          }
          _result.setOpt(_tmpOpt);
          final String _tmpOpord;
          if (_stmt.isNull(_columnIndexOfOpord)) {
            _tmpOpord = null;
          } else {
            _tmpOpord = _stmt.getText(_columnIndexOfOpord);
          }
          _result.setOpord(_tmpOpord);
          final String _tmpPrdid;
          if (_stmt.isNull(_columnIndexOfPrdid)) {
            _tmpPrdid = null;
          } else {
            _tmpPrdid = _stmt.getText(_columnIndexOfPrdid);
          }
          _result.setPrdid(_tmpPrdid);
          final String _tmpPrdt;
          if (_stmt.isNull(_columnIndexOfPrdt)) {
            _tmpPrdt = null;
          } else {
            _tmpPrdt = _stmt.getText(_columnIndexOfPrdt);
          }
          _result.setPrdt(_tmpPrdt);
          final float _tmpPrdpx;
          _tmpPrdpx = (float) (_stmt.getDouble(_columnIndexOfPrdpx));
          _result.setPrdpx(_tmpPrdpx);
          final int _tmpNbprd;
          _tmpNbprd = (int) (_stmt.getLong(_columnIndexOfNbprd));
          _result.setNbprd(_tmpNbprd);
          final String _tmpDimgprd;
          if (_stmt.isNull(_columnIndexOfDimgprd)) {
            _tmpDimgprd = null;
          } else {
            _tmpDimgprd = _stmt.getText(_columnIndexOfDimgprd);
          }
          _result.setDimgprd(_tmpDimgprd);
        } else {
          // With no row the caller gets null, not an empty Product, and must check for it.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Observes the number of rows whose PRDID is not NULL. COUNT skips NULLs, so a row with a null
  // PRDID is left out of the total.
  @Override
  public LiveData<Integer> countRows() {
    final String _sql = "SELECT COUNT(PRDID) FROM tbl_product";
    return __db.getInvalidationTracker().createLiveData(new String[] {"tbl_product"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        // An aggregate with no GROUP BY returns exactly one row even on an empty table, and COUNT
        // gives 0 there, so observers see 0 for an empty table.
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            // Column 0 is the only result column; the count is narrowed from long to int.
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Observes how many products have a positive NBPRD and the sum of those NBPRD values, both held
  // in one CaddyCount. With NBPRD values 2, 0 and 3, the filter keeps 2 and 3, giving count 2 and
  // total 5.
  @Override
  public LiveData<CaddyCount> countCaddy() {
    // SUM over no rows is NULL, so IFNULL turns it into 0. With nothing in the cart the result is
    // count 0 and total 0, not a null total.
    final String _sql = "SELECT COUNT(PRDID) AS count,IFNULL(SUM(NBPRD),0) AS total FROM tbl_product WHERE NBPRD>0";
    return __db.getInvalidationTracker().createLiveData(new String[] {"tbl_product"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final CaddyCount _result;
        if (_stmt.step()) {
          _result = new CaddyCount();
          // Columns are read by position, 0 for count and 1 for total, in the order of the SELECT
          // list. Swapping the two expressions there would swap the fields.
          if (_stmt.isNull(0)) {
            _result.count = null;
          } else {
            _result.count = (int) (_stmt.getLong(0));
          }
          if (_stmt.isNull(1)) {
            _result.total = null;
          } else {
            // The sum is read as a long and cast to int, so a total above 2147483647 would keep
            // only its low 32 bits.
            _result.total = (int) (_stmt.getLong(1));
          }
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Observes the products with NBPRD above zero, sorted by OPER_T and then by PUBLIC_PRICE, both
  // ascending. Rows with NBPRD of 0 or below are left out. Within one OPER_T, a product priced 2.5
  // comes before one priced 10.
  @Override
  public LiveData<List<Product>> allLiveCaddy() {
    // SQLite sorts NULL before every other value, so products with a null OPER_T come first. Text
    // is compared with the default binary collation, so "B" sorts before "a".
    final String _sql = "SELECT * FROM tbl_product WHERE NBPRD>0 ORDER BY OPER_T,PUBLIC_PRICE";
    return __db.getInvalidationTracker().createLiveData(new String[] {"tbl_product"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfCatId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CAT_ID");
        final int _columnIndexOfCatpos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CAT_POS");
        final int _columnIndexOfOpid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "OPID");
        final int _columnIndexOfOpt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "OPER_T");
        final int _columnIndexOfOpord = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ORDREOP");
        final int _columnIndexOfPrdid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PRDID");
        final int _columnIndexOfPrdt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PRODUCT_TITLE");
        final int _columnIndexOfPrdpx = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PUBLIC_PRICE");
        final int _columnIndexOfNbprd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "NBPRD");
        final int _columnIndexOfDimgprd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PRDIMG_DAT");
        // Rows are added in the order the query returns them, so the list keeps the ORDER BY
        // order.
        final List<Product> _result = new ArrayList<Product>();
        while (_stmt.step()) {
          final Product _item;
          _item = new Product();
          final long _tmpCatid;
          _tmpCatid = _stmt.getLong(_columnIndexOfCatId);
          _item.setCatid(_tmpCatid);
          final int _tmpCatpos;
          _tmpCatpos = (int) (_stmt.getLong(_columnIndexOfCatpos));
          _item.setCatpos(_tmpCatpos);
          final String _tmpOpid;
          if (_stmt.isNull(_columnIndexOfOpid)) {
            _tmpOpid = null;
          } else {
            _tmpOpid = _stmt.getText(_columnIndexOfOpid);
          }
          _item.setOpid(_tmpOpid);
          final String _tmpOpt;
          if (_stmt.isNull(_columnIndexOfOpt)) {
            _tmpOpt = null;
          } else {
            _tmpOpt = _stmt.getText(_columnIndexOfOpt);
          }
          _item.setOpt(_tmpOpt);
          final String _tmpOpord;
          if (_stmt.isNull(_columnIndexOfOpord)) {
            _tmpOpord = null;
          } else {
            _tmpOpord = _stmt.getText(_columnIndexOfOpord);
          }
          _item.setOpord(_tmpOpord);
          final String _tmpPrdid;
          if (_stmt.isNull(_columnIndexOfPrdid)) {
            _tmpPrdid = null;
          } else {
            _tmpPrdid = _stmt.getText(_columnIndexOfPrdid);
          }
          _item.setPrdid(_tmpPrdid);
          final String _tmpPrdt;
          if (_stmt.isNull(_columnIndexOfPrdt)) {
            _tmpPrdt = null;
          } else {
            _tmpPrdt = _stmt.getText(_columnIndexOfPrdt);
          }
          _item.setPrdt(_tmpPrdt);
          final float _tmpPrdpx;
          _tmpPrdpx = (float) (_stmt.getDouble(_columnIndexOfPrdpx));
          _item.setPrdpx(_tmpPrdpx);
          final int _tmpNbprd;
          _tmpNbprd = (int) (_stmt.getLong(_columnIndexOfNbprd));
          _item.setNbprd(_tmpNbprd);
          final String _tmpDimgprd;
          if (_stmt.isNull(_columnIndexOfDimgprd)) {
            _tmpDimgprd = null;
          } else {
            _tmpDimgprd = _stmt.getText(_columnIndexOfDimgprd);
          }
          _item.setDimgprd(_tmpDimgprd);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Blocking read of the same filtered, sorted list as allLiveCaddy, taken once on a read-only
  // connection.
  @Override
  public List<Product> allCaddy() {
    final String _sql = "SELECT * FROM tbl_product WHERE NBPRD>0 ORDER BY OPER_T,PUBLIC_PRICE";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfCatId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CAT_ID");
        final int _columnIndexOfCatpos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CAT_POS");
        final int _columnIndexOfOpid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "OPID");
        final int _columnIndexOfOpt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "OPER_T");
        final int _columnIndexOfOpord = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ORDREOP");
        final int _columnIndexOfPrdid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PRDID");
        final int _columnIndexOfPrdt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PRODUCT_TITLE");
        final int _columnIndexOfPrdpx = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PUBLIC_PRICE");
        final int _columnIndexOfNbprd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "NBPRD");
        final int _columnIndexOfDimgprd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PRDIMG_DAT");
        final List<Product> _result = new ArrayList<Product>();
        while (_stmt.step()) {
          final Product _item;
          _item = new Product();
          final long _tmpCatid;
          _tmpCatid = _stmt.getLong(_columnIndexOfCatId);
          _item.setCatid(_tmpCatid);
          final int _tmpCatpos;
          _tmpCatpos = (int) (_stmt.getLong(_columnIndexOfCatpos));
          _item.setCatpos(_tmpCatpos);
          final String _tmpOpid;
          if (_stmt.isNull(_columnIndexOfOpid)) {
            _tmpOpid = null;
          } else {
            _tmpOpid = _stmt.getText(_columnIndexOfOpid);
          }
          _item.setOpid(_tmpOpid);
          final String _tmpOpt;
          if (_stmt.isNull(_columnIndexOfOpt)) {
            _tmpOpt = null;
          } else {
            _tmpOpt = _stmt.getText(_columnIndexOfOpt);
          }
          _item.setOpt(_tmpOpt);
          final String _tmpOpord;
          if (_stmt.isNull(_columnIndexOfOpord)) {
            _tmpOpord = null;
          } else {
            _tmpOpord = _stmt.getText(_columnIndexOfOpord);
          }
          _item.setOpord(_tmpOpord);
          final String _tmpPrdid;
          if (_stmt.isNull(_columnIndexOfPrdid)) {
            _tmpPrdid = null;
          } else {
            _tmpPrdid = _stmt.getText(_columnIndexOfPrdid);
          }
          _item.setPrdid(_tmpPrdid);
          final String _tmpPrdt;
          if (_stmt.isNull(_columnIndexOfPrdt)) {
            _tmpPrdt = null;
          } else {
            _tmpPrdt = _stmt.getText(_columnIndexOfPrdt);
          }
          _item.setPrdt(_tmpPrdt);
          final float _tmpPrdpx;
          _tmpPrdpx = (float) (_stmt.getDouble(_columnIndexOfPrdpx));
          _item.setPrdpx(_tmpPrdpx);
          final int _tmpNbprd;
          _tmpNbprd = (int) (_stmt.getLong(_columnIndexOfNbprd));
          _item.setNbprd(_tmpNbprd);
          final String _tmpDimgprd;
          if (_stmt.isNull(_columnIndexOfDimgprd)) {
            _tmpDimgprd = null;
          } else {
            _tmpDimgprd = _stmt.getText(_columnIndexOfDimgprd);
          }
          _item.setDimgprd(_tmpDimgprd);
          _result.add(_item);
        }
        // Empty when no product has a positive NBPRD.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Finds one product by matching PRDID against a LIKE pattern, so prd_id may carry the % and _
  // wildcards: "AB%" matches "AB123". SQLite's LIKE ignores case for ASCII letters by default, so
  // "ab123" also finds "AB123", unlike the exact = in loadOneById.
  @Override
  public Product findByPrdId(final String prd_id) {
    // LIMIT 1 with no ORDER BY means that when several rows match the pattern, which of them comes
    // back is not defined.
    final String _sql = "SELECT * FROM tbl_product WHERE PRDID LIKE ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null pattern binds NULL. PRDID LIKE NULL is never true, so the method then returns
        // null.
        if (prd_id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, prd_id);
        }
        final int _columnIndexOfCatId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CAT_ID");
        final int _columnIndexOfCatpos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CAT_POS");
        final int _columnIndexOfOpid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "OPID");
        final int _columnIndexOfOpt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "OPER_T");
        final int _columnIndexOfOpord = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ORDREOP");
        final int _columnIndexOfPrdid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PRDID");
        final int _columnIndexOfPrdt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PRODUCT_TITLE");
        final int _columnIndexOfPrdpx = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PUBLIC_PRICE");
        final int _columnIndexOfNbprd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "NBPRD");
        final int _columnIndexOfDimgprd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PRDIMG_DAT");
        final Product _result;
        // LIMIT 1 guarantees at most one row, so a single step() reads the whole result.
        if (_stmt.step()) {
          _result = new Product();
          final long _tmpCatid;
          _tmpCatid = _stmt.getLong(_columnIndexOfCatId);
          _result.setCatid(_tmpCatid);
          final int _tmpCatpos;
          _tmpCatpos = (int) (_stmt.getLong(_columnIndexOfCatpos));
          _result.setCatpos(_tmpCatpos);
          final String _tmpOpid;
          if (_stmt.isNull(_columnIndexOfOpid)) {
            _tmpOpid = null;
          } else {
            _tmpOpid = _stmt.getText(_columnIndexOfOpid);
          }
          _result.setOpid(_tmpOpid);
          final String _tmpOpt;
          if (_stmt.isNull(_columnIndexOfOpt)) {
            _tmpOpt = null;
          } else {
            _tmpOpt = _stmt.getText(_columnIndexOfOpt);
          }
          _result.setOpt(_tmpOpt);
          final String _tmpOpord;
          if (_stmt.isNull(_columnIndexOfOpord)) {
            _tmpOpord = null;
          } else {
            _tmpOpord = _stmt.getText(_columnIndexOfOpord);
          }
          _result.setOpord(_tmpOpord);
          final String _tmpPrdid;
          if (_stmt.isNull(_columnIndexOfPrdid)) {
            _tmpPrdid = null;
          } else {
            _tmpPrdid = _stmt.getText(_columnIndexOfPrdid);
          }
          _result.setPrdid(_tmpPrdid);
          final String _tmpPrdt;
          if (_stmt.isNull(_columnIndexOfPrdt)) {
            _tmpPrdt = null;
          } else {
            _tmpPrdt = _stmt.getText(_columnIndexOfPrdt);
          }
          _result.setPrdt(_tmpPrdt);
          final float _tmpPrdpx;
          _tmpPrdpx = (float) (_stmt.getDouble(_columnIndexOfPrdpx));
          _result.setPrdpx(_tmpPrdpx);
          final int _tmpNbprd;
          _tmpNbprd = (int) (_stmt.getLong(_columnIndexOfNbprd));
          _result.setNbprd(_tmpNbprd);
          final String _tmpDimgprd;
          if (_stmt.isNull(_columnIndexOfDimgprd)) {
            _tmpDimgprd = null;
          } else {
            _tmpDimgprd = _stmt.getText(_columnIndexOfDimgprd);
          }
          _result.setDimgprd(_tmpDimgprd);
        } else {
          // With no match the caller gets null and must check for it.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Lists the type converter classes this DAO depends on. The list is empty, which fits the
  // mapping above: it only reads and binds long, double and text values.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
