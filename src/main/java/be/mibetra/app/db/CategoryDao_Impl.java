/*
 * Implements CategoryDao against the tbl_category table through a Room RoomDatabase. The
 * constructor builds two adapters once. One binds a Category into an INSERT OR REPLACE, and the
 * other binds its CAT_ID into a DELETE; every write passes through them inside a blocking
 * transaction. Each read prepares a statement, resolves column indexes by name, copies every row
 * into a fresh Category and closes the statement in a finally block. The LiveData queries are
 * registered with the invalidation tracker on tbl_category, so a write to that table makes their
 * observers receive a re-run result.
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
public final class CategoryDao_Impl implements CategoryDao {
  // Shared by every method: it hands out connections for the blocking calls and the invalidation
  // tracker the LiveData queries depend on.
  private final RoomDatabase __db;

  private final EntityInsertAdapter<Category> __insertAdapterOfCategory;

  private final EntityDeleteOrUpdateAdapter<Category> __deleteAdapterOfCategory;

  public CategoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Reused by both insertAll overloads. Because of OR REPLACE, inserting a Category whose key
    // already exists overwrites that row instead of failing.
    this.__insertAdapterOfCategory = new EntityInsertAdapter<Category>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `tbl_category` (`CAT_ID`,`CAT_POS`,`CAT_T`,`CATIMG_DAT`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final Category entity) {
        // Parameters 1 to 4 follow the column list in the query above. The two text columns are
        // bound as SQL NULL when their getter returns null, while the id and position are bound as
        // integers.
        statement.bindLong(1, entity.getCatid());
        statement.bindLong(2, entity.getCatpos());
        if (entity.getTcat() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTcat());
        }
        if (entity.getDimgcat() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getDimgcat());
        }
      }
    };
    // Matches on CAT_ID alone, so only the id of the passed Category matters. Its other fields are
    // ignored, and an id with no row deletes nothing.
    this.__deleteAdapterOfCategory = new EntityDeleteOrUpdateAdapter<Category>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `tbl_category` WHERE `CAT_ID` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final Category entity) {
        statement.bindLong(1, entity.getCatid());
      }
    };
  }

  @Override
  public void insertAll(final Category... cats) {
    // The flags mean not read-only and inside a transaction, so the whole batch is written in one
    // transaction and the caller blocks until it commits or throws.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfCategory.insert(_connection, cats);
      return null;
    });
  }

  @Override
  public void insertAll(final List<Category> cat) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfCategory.insert(_connection, cat);
      return null;
    });
  }

  @Override
  public void delete(final Category cat) {
    // Runs as its own blocking write transaction. A category with no matching row leaves the table
    // unchanged.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfCategory.handle(_connection, cat);
      return null;
    });
  }

  @Override
  public LiveData<List<Category>> getLiveAll() {
    // Rows are sorted by CAT_POS; rows with equal positions have no defined order.
    final String _sql = "SELECT * FROM tbl_category ORDER BY CAT_POS";
    // The table list tells the tracker which writes make this LiveData run the query again. The
    // false flag runs each query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbl_category"}, false, (
        _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Indexes are resolved by column name on each run instead of being assumed. A missing
        // column throws before any row is read.
        final int _columnIndexOfCatid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CAT_ID");
        final int _columnIndexOfCatpos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CAT_POS");
        final int _columnIndexOfTcat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CAT_T");
        final int _columnIndexOfDimgcat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CATIMG_DAT");
        final List<Category> _result = new ArrayList<Category>();
        while (_stmt.step()) {
          final Category _item;
          _item = new Category();
          final long _tmpCatid;
          _tmpCatid = _stmt.getLong(_columnIndexOfCatid);
          _item.setCatid(_tmpCatid);
          final int _tmpCatpos;
          // CAT_POS is read as a long and narrowed to int with a cast to match the position
          // setter.
          _tmpCatpos = (int) (_stmt.getLong(_columnIndexOfCatpos));
          _item.setCatpos(_tmpCatpos);
          final String _tmpTcat;
          // The NULL check comes first so that a NULL cell becomes a null field rather than a text
          // value.
          if (_stmt.isNull(_columnIndexOfTcat)) {
            _tmpTcat = null;
          } else {
            _tmpTcat = _stmt.getText(_columnIndexOfTcat);
          }
          _item.setTcat(_tmpTcat);
          final String _tmpDimgcat;
          if (_stmt.isNull(_columnIndexOfDimgcat)) {
            _tmpDimgcat = null;
          } else {
            _tmpDimgcat = _stmt.getText(_columnIndexOfDimgcat);
          }
          _item.setDimgcat(_tmpDimgcat);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closed in finally so the prepared statement is released even when mapping a row throws.
        _stmt.close();
      }
    });
  }

  @Override
  public List<Category> getAll() {
    // Same query and mapping as getLiveAll, but run once on a read-only connection with no
    // transaction, blocking the caller until the list is built.
    final String _sql = "SELECT * FROM tbl_category ORDER BY CAT_POS";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfCatid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CAT_ID");
        final int _columnIndexOfCatpos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CAT_POS");
        final int _columnIndexOfTcat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CAT_T");
        final int _columnIndexOfDimgcat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CATIMG_DAT");
        final List<Category> _result = new ArrayList<Category>();
        while (_stmt.step()) {
          final Category _item;
          _item = new Category();
          final long _tmpCatid;
          _tmpCatid = _stmt.getLong(_columnIndexOfCatid);
          _item.setCatid(_tmpCatid);
          final int _tmpCatpos;
          _tmpCatpos = (int) (_stmt.getLong(_columnIndexOfCatpos));
          _item.setCatpos(_tmpCatpos);
          final String _tmpTcat;
          if (_stmt.isNull(_columnIndexOfTcat)) {
            _tmpTcat = null;
          } else {
            _tmpTcat = _stmt.getText(_columnIndexOfTcat);
          }
          _item.setTcat(_tmpTcat);
          final String _tmpDimgcat;
          if (_stmt.isNull(_columnIndexOfDimgcat)) {
            _tmpDimgcat = null;
          } else {
            _tmpDimgcat = _stmt.getText(_columnIndexOfDimgcat);
          }
          _item.setDimgcat(_tmpDimgcat);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<Category> loadAllByIds(final int[] cIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM tbl_category WHERE CAT_ID IN (");
    // A null array still gets one placeholder, bound to NULL below; IN (NULL) matches no row, so
    // null yields an empty list. For {3, 7} the SQL ends in IN (?,?), and the loop binds 3 to
    // index 1 and 7 to index 2.
    final int _inputSize = cIds == null ? 1 : cIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The SQL is built before the block runs, so its placeholder count is fixed by the array
    // length at call time.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (cIds == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (int _item_1 : cIds) {
            _stmt.bindLong(_argIndex, _item_1);
            _argIndex++;
          }
        }
        final int _columnIndexOfCatid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CAT_ID");
        final int _columnIndexOfCatpos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CAT_POS");
        final int _columnIndexOfTcat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CAT_T");
        final int _columnIndexOfDimgcat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CATIMG_DAT");
        final List<Category> _result = new ArrayList<Category>();
        while (_stmt.step()) {
          final Category _item_2;
          _item_2 = new Category();
          final long _tmpCatid;
          _tmpCatid = _stmt.getLong(_columnIndexOfCatid);
          _item_2.setCatid(_tmpCatid);
          final int _tmpCatpos;
          _tmpCatpos = (int) (_stmt.getLong(_columnIndexOfCatpos));
          _item_2.setCatpos(_tmpCatpos);
          final String _tmpTcat;
          if (_stmt.isNull(_columnIndexOfTcat)) {
            _tmpTcat = null;
          } else {
            _tmpTcat = _stmt.getText(_columnIndexOfTcat);
          }
          _item_2.setTcat(_tmpTcat);
          final String _tmpDimgcat;
          if (_stmt.isNull(_columnIndexOfDimgcat)) {
            _tmpDimgcat = null;
          } else {
            _tmpDimgcat = _stmt.getText(_columnIndexOfDimgcat);
          }
          _item_2.setDimgcat(_tmpDimgcat);
          _result.add(_item_2);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public LiveData<Category> getone(final long cId) {
    // Follows the single row whose CAT_ID equals cId and runs the query again after each change to
    // tbl_category.
    final String _sql = "SELECT * FROM tbl_category WHERE CAT_ID=?";
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbl_category"}, false, (
        _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, cId);
        final int _columnIndexOfCatid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CAT_ID");
        final int _columnIndexOfCatpos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CAT_POS");
        final int _columnIndexOfTcat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CAT_T");
        final int _columnIndexOfDimgcat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CATIMG_DAT");
        final Category _result;
        // Only the first row is read. When no row matches, the LiveData emits null rather than an
        // empty Category.
        if (_stmt.step()) {
          _result = new Category();
          final long _tmpCatid;
          _tmpCatid = _stmt.getLong(_columnIndexOfCatid);
          _result.setCatid(_tmpCatid);
          final int _tmpCatpos;
          _tmpCatpos = (int) (_stmt.getLong(_columnIndexOfCatpos));
          _result.setCatpos(_tmpCatpos);
          final String _tmpTcat;
          if (_stmt.isNull(_columnIndexOfTcat)) {
            _tmpTcat = null;
          } else {
            _tmpTcat = _stmt.getText(_columnIndexOfTcat);
          }
          _result.setTcat(_tmpTcat);
          final String _tmpDimgcat;
          if (_stmt.isNull(_columnIndexOfDimgcat)) {
            _tmpDimgcat = null;
          } else {
            _tmpDimgcat = _stmt.getText(_columnIndexOfDimgcat);
          }
          _result.setDimgcat(_tmpDimgcat);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public LiveData<Integer> countRows() {
    // COUNT(CAT_ID) counts rows whose CAT_ID is not NULL, so an empty table gives 0.
    final String _sql = "SELECT COUNT(CAT_ID) FROM tbl_category";
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbl_category"}, false, (
        _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        // The count is read from column 0 and narrowed from long to int. A missing row or a NULL
        // value is passed on as null.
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

  // Returns an empty list because every mapped column is a long, int or String, which bind
  // directly without type converters.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
