/*
 * Runs the OperatorDao queries on tbl_operator through a Room RoomDatabase. The constructor builds
 * one adapter that binds all five columns into an INSERT OR REPLACE and one that binds the
 * two-part key into a DELETE. Every write uses them inside a blocking transaction. Each read
 * prepares its statement, resolves column indexes by name, maps every row into a new Operator and
 * closes the statement in finally. The LiveData methods are registered with the invalidation
 * tracker for tbl_operator, so observers get a fresh result after writes to that table.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class OperatorDao_Impl implements OperatorDao {
  // Shared by every method for connections and for the invalidation tracker the LiveData queries
  // use.
  private final RoomDatabase __db;

  private final EntityInsertAdapter<Operator> __insertAdapterOfOperator;

  private final EntityDeleteOrUpdateAdapter<Operator> __deleteAdapterOfOperator;

  public OperatorDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Reused by both insertAll overloads. A row is replaced only when both OPID and CAT_ID match,
    // so the same OPID with a new CAT_ID adds a second row.
    this.__insertAdapterOfOperator = new EntityInsertAdapter<Operator>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `tbl_operator` (`OPID`,`CAT_ID`,`OPER_T`,`ORDREOP`,`OPIMG_DAT`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final Operator entity) {
        // Parameters follow the column list. OPID and the text columns go in as NULL when their
        // getter returns null, while CAT_ID and ORDREOP are bound as integers.
        if (entity.getOpid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getOpid());
        }
        statement.bindLong(2, entity.getCatid());
        if (entity.getOpt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getOpt());
        }
        statement.bindLong(4, entity.getOpord());
        if (entity.getDimgop() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getDimgop());
        }
      }
    };
    // Both key parts must match: an Operator with the right OPID but a different CAT_ID removes
    // nothing.
    this.__deleteAdapterOfOperator = new EntityDeleteOrUpdateAdapter<Operator>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `tbl_operator` WHERE `OPID` = ? AND `CAT_ID` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final Operator entity) {
        if (entity.getOpid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getOpid());
        }
        statement.bindLong(2, entity.getCatid());
      }
    };
  }

  @Override
  public void insertAll(final Operator... operators) {
    // Not read-only and inside a transaction, so all operators are written together and the caller
    // blocks until commit or failure.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfOperator.insert(_connection, operators);
      return null;
    });
  }

  @Override
  public void insertAll(final List<Operator> operator) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfOperator.insert(_connection, operator);
      return null;
    });
  }

  @Override
  public void delete(final Operator operator) {
    // A blocking write transaction of its own; an Operator with no matching key leaves the table
    // unchanged.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfOperator.handle(_connection, operator);
      return null;
    });
  }

  @Override
  public LiveData<List<Operator>> getAll() {
    // There is no ORDER BY, so the query itself does not fix the order of the list.
    final String _sql = "SELECT * FROM tbl_operator";
    // Listing tbl_operator means any write to that table makes this LiveData run the query again;
    // the false flag keeps it outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbl_operator"}, false, (
        _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column indexes are resolved by name on every run, and a missing column throws before any
        // row is mapped.
        final int _columnIndexOfOpid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "OPID");
        final int _columnIndexOfCatid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CAT_ID");
        final int _columnIndexOfOpt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "OPER_T");
        final int _columnIndexOfOpord = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ORDREOP");
        final int _columnIndexOfDimgop = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "OPIMG_DAT");
        final List<Operator> _result = new ArrayList<Operator>();
        while (_stmt.step()) {
          final Operator _item;
          _item = new Operator();
          final String _tmpOpid;
          // Checking for NULL first lets a NULL cell become a null field instead of text.
          if (_stmt.isNull(_columnIndexOfOpid)) {
            _tmpOpid = null;
          } else {
            _tmpOpid = _stmt.getText(_columnIndexOfOpid);
          }
          _item.setOpid(_tmpOpid);
          final long _tmpCatid;
          _tmpCatid = _stmt.getLong(_columnIndexOfCatid);
          _item.setCatid(_tmpCatid);
          final String _tmpOpt;
          if (_stmt.isNull(_columnIndexOfOpt)) {
            _tmpOpt = null;
          } else {
            _tmpOpt = _stmt.getText(_columnIndexOfOpt);
          }
          _item.setOpt(_tmpOpt);
          final int _tmpOpord;
          // ORDREOP is read as a long and narrowed to int with a cast for the order setter.
          _tmpOpord = (int) (_stmt.getLong(_columnIndexOfOpord));
          _item.setOpord(_tmpOpord);
          final String _tmpDimgop;
          if (_stmt.isNull(_columnIndexOfDimgop)) {
            _tmpDimgop = null;
          } else {
            _tmpDimgop = _stmt.getText(_columnIndexOfDimgop);
          }
          _item.setDimgop(_tmpDimgop);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closed in finally so the statement is released even if mapping throws.
        _stmt.close();
      }
    });
  }

  @Override
  public LiveData<List<Operator>> getAllLiveByCat(final long cId) {
    // cId is captured once and bound again on every re-run, so this LiveData keeps following the
    // same category.
    final String _sql = "SELECT * FROM tbl_operator WHERE CAT_ID=?";
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbl_operator"}, false, (
        _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, cId);
        final int _columnIndexOfOpid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "OPID");
        final int _columnIndexOfCatid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CAT_ID");
        final int _columnIndexOfOpt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "OPER_T");
        final int _columnIndexOfOpord = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ORDREOP");
        final int _columnIndexOfDimgop = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "OPIMG_DAT");
        final List<Operator> _result = new ArrayList<Operator>();
        while (_stmt.step()) {
          final Operator _item;
          _item = new Operator();
          final String _tmpOpid;
          if (_stmt.isNull(_columnIndexOfOpid)) {
            _tmpOpid = null;
          } else {
            _tmpOpid = _stmt.getText(_columnIndexOfOpid);
          }
          _item.setOpid(_tmpOpid);
          final long _tmpCatid;
          _tmpCatid = _stmt.getLong(_columnIndexOfCatid);
          _item.setCatid(_tmpCatid);
          final String _tmpOpt;
          if (_stmt.isNull(_columnIndexOfOpt)) {
            _tmpOpt = null;
          } else {
            _tmpOpt = _stmt.getText(_columnIndexOfOpt);
          }
          _item.setOpt(_tmpOpt);
          final int _tmpOpord;
          _tmpOpord = (int) (_stmt.getLong(_columnIndexOfOpord));
          _item.setOpord(_tmpOpord);
          final String _tmpDimgop;
          if (_stmt.isNull(_columnIndexOfDimgop)) {
            _tmpDimgop = null;
          } else {
            _tmpDimgop = _stmt.getText(_columnIndexOfDimgop);
          }
          _item.setDimgop(_tmpDimgop);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<Operator> getAllByCat(final long cId) {
    // Same filter and mapping as getAllLiveByCat, run once on a read-only connection without a
    // transaction, blocking until the list is built.
    final String _sql = "SELECT * FROM tbl_operator WHERE CAT_ID=?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, cId);
        final int _columnIndexOfOpid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "OPID");
        final int _columnIndexOfCatid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CAT_ID");
        final int _columnIndexOfOpt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "OPER_T");
        final int _columnIndexOfOpord = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ORDREOP");
        final int _columnIndexOfDimgop = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "OPIMG_DAT");
        final List<Operator> _result = new ArrayList<Operator>();
        while (_stmt.step()) {
          final Operator _item;
          _item = new Operator();
          final String _tmpOpid;
          if (_stmt.isNull(_columnIndexOfOpid)) {
            _tmpOpid = null;
          } else {
            _tmpOpid = _stmt.getText(_columnIndexOfOpid);
          }
          _item.setOpid(_tmpOpid);
          final long _tmpCatid;
          _tmpCatid = _stmt.getLong(_columnIndexOfCatid);
          _item.setCatid(_tmpCatid);
          final String _tmpOpt;
          if (_stmt.isNull(_columnIndexOfOpt)) {
            _tmpOpt = null;
          } else {
            _tmpOpt = _stmt.getText(_columnIndexOfOpt);
          }
          _item.setOpt(_tmpOpt);
          final int _tmpOpord;
          _tmpOpord = (int) (_stmt.getLong(_columnIndexOfOpord));
          _item.setOpord(_tmpOpord);
          final String _tmpDimgop;
          if (_stmt.isNull(_columnIndexOfDimgop)) {
            _tmpDimgop = null;
          } else {
            _tmpDimgop = _stmt.getText(_columnIndexOfDimgop);
          }
          _item.setDimgop(_tmpDimgop);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<Operator> loadAllByIds(final int[] oIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM tbl_operator WHERE OPID IN (");
    // A null array still gets one placeholder, bound to NULL, and IN (NULL) matches no row, so
    // null returns an empty list. For {4, 9} the SQL ends in IN (?,?), with 4 bound to index 1 and
    // 9 to index 2.
    final int _inputSize = oIds == null ? 1 : oIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The SQL is fixed before this block runs, so the number of placeholders is set by the array
    // length at call time.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (oIds == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (int _item_1 : oIds) {
            _stmt.bindLong(_argIndex, _item_1);
            _argIndex++;
          }
        }
        final int _columnIndexOfOpid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "OPID");
        final int _columnIndexOfCatid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CAT_ID");
        final int _columnIndexOfOpt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "OPER_T");
        final int _columnIndexOfOpord = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ORDREOP");
        final int _columnIndexOfDimgop = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "OPIMG_DAT");
        final List<Operator> _result = new ArrayList<Operator>();
        while (_stmt.step()) {
          final Operator _item_2;
          _item_2 = new Operator();
          final String _tmpOpid;
          if (_stmt.isNull(_columnIndexOfOpid)) {
            _tmpOpid = null;
          } else {
            _tmpOpid = _stmt.getText(_columnIndexOfOpid);
          }
          _item_2.setOpid(_tmpOpid);
          final long _tmpCatid;
          _tmpCatid = _stmt.getLong(_columnIndexOfCatid);
          _item_2.setCatid(_tmpCatid);
          final String _tmpOpt;
          if (_stmt.isNull(_columnIndexOfOpt)) {
            _tmpOpt = null;
          } else {
            _tmpOpt = _stmt.getText(_columnIndexOfOpt);
          }
          _item_2.setOpt(_tmpOpt);
          final int _tmpOpord;
          _tmpOpord = (int) (_stmt.getLong(_columnIndexOfOpord));
          _item_2.setOpord(_tmpOpord);
          final String _tmpDimgop;
          if (_stmt.isNull(_columnIndexOfDimgop)) {
            _tmpDimgop = null;
          } else {
            _tmpDimgop = _stmt.getText(_columnIndexOfDimgop);
          }
          _item_2.setDimgop(_tmpDimgop);
          _result.add(_item_2);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public LiveData<Integer> countRows() {
    // COUNT(OPID) counts rows whose OPID is not NULL; an empty table gives 0.
    final String _sql = "SELECT COUNT(OPID) FROM tbl_operator";
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbl_operator"}, false, (
        _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        // The count in column 0 is narrowed from long to int. A missing row or a NULL value
        // becomes null.
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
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

  // Returns an empty list because the mapped columns are only String, long and int, which need no
  // type converters.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
