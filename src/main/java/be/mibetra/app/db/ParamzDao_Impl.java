/*
 * Implements the parameter-row DAO on Room's connection API. One insert adapter binds all fourteen
 * columns of a Paramz, two queries read the first row of tbl_paramz back into a Paramz, and five
 * updates each rewrite a few columns. Reads create the object through the three-argument
 * constructor and then call the setters. A column added to Paramz therefore needs a placeholder
 * and bind in the adapter, a column index, and a setter call in both readers. Writes run on a
 * writable connection inside a transaction, and paramOneLine runs read-only outside one.
 */
package be.mibetra.app.db;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Room-generated DAO for tbl_paramz. Every write runs through DBUtil.performBlocking on the
 * calling thread, and the LiveData query re-runs when tbl_paramz changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ParamzDao_Impl implements ParamzDao {
  // Database supplying the connections for every method and the invalidation tracker behind
  // paramLiveLine.
  private final RoomDatabase __db;

  private final EntityInsertAdapter<Paramz> __insertAdapterOfParamz;

  public ParamzDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Built once and reused by every insertIgnore call. Its bind indices follow the column order
    // written in createQuery, so the two must change together.
    this.__insertAdapterOfParamz = new EntityInsertAdapter<Paramz>() {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR IGNORE: a row whose P already exists is kept as it is.
        return "INSERT OR IGNORE INTO `tbl_paramz` (`P`,`PLNG`,`PCTRY`,`PUUID`,`PISCON`,`PBKEY`,`PCUSTID`,`PCNAME`,`PUNAME`,`PSOLDE`,`PTOPAY`,`PTOLERANCE`,`FPRINT`,`PUSRNANDP`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are numbered from 1 in createQuery's column order. P is bound without a null
      // check because getP is NonNull. The other text fields bind SQL NULL when null, so a null
      // field is stored as NULL, not as the column's defaultValue.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final Paramz entity) {
        statement.bindText(1, entity.getP());
        if (entity.getPlng() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getPlng());
        }
        if (entity.getPctry() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getPctry());
        }
        if (entity.getPuuid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getPuuid());
        }
        // PISCON is bound as an integer, and the three amounts below are bound as doubles.
        statement.bindLong(5, entity.getPiscon());
        if (entity.getPbkey() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getPbkey());
        }
        if (entity.getPcustid() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getPcustid());
        }
        if (entity.getPcname() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getPcname());
        }
        if (entity.getPuname() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getPuname());
        }
        statement.bindDouble(10, entity.getPsolde());
        statement.bindDouble(11, entity.getPtopay());
        statement.bindDouble(12, entity.getPtolerance());
        // FPRINT is stored as 1 for true and 0 for false.
        final int _tmp = entity.isFprint() ? 1 : 0;
        statement.bindLong(13, _tmp);
        if (entity.getPusrnandp() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getPusrnandp());
        }
      }
    };
  }

  // Runs writable inside a transaction on the calling thread. Because the SQL is INSERT OR IGNORE,
  // a second call with key "P" leaves the stored uuid, key and amounts untouched. Nothing reports
  // whether a row was actually inserted.
  @Override
  public void insertIgnore(final Paramz prm) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfParamz.insert(_connection, prm);
      return null;
    });
  }

  @Override
  public LiveData<Paramz> paramLiveLine() {
    final String _sql = "SELECT * FROM tbl_paramz LIMIT 1";
    // The table list tells the invalidation tracker which table to watch; false runs the query
    // outside a transaction. The callable runs when the LiveData is observed and again after each
    // reported change, so observers receive a fresh Paramz, or null while the table is empty.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbl_paramz"}, false, (
        _connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Columns are located by name on each run. getColumnIndexOrThrow throws if a column is
        // absent from the result, for example when the table lacks PUSRNANDP.
        final int _columnIndexOfP = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "P");
        final int _columnIndexOfPlng = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PLNG");
        final int _columnIndexOfPctry = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PCTRY");
        final int _columnIndexOfPuuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PUUID");
        final int _columnIndexOfPiscon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PISCON");
        final int _columnIndexOfPbkey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PBKEY");
        final int _columnIndexOfPcustid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PCUSTID");
        final int _columnIndexOfPcname = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PCNAME");
        final int _columnIndexOfPuname = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PUNAME");
        final int _columnIndexOfPsolde = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PSOLDE");
        final int _columnIndexOfPtopay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PTOPAY");
        final int _columnIndexOfPtolerance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PTOLERANCE");
        final int _columnIndexOfFprint = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "FPRINT");
        final int _columnIndexOfPusrnandp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PUSRNANDP");
        final Paramz _result;
        // step() returns false on an empty table, which yields a null result that callers must
        // handle.
        if (_stmt.step()) {
          final String _tmpP;
          // Read without an isNull check, since P is the non-null primary key.
          _tmpP = _stmt.getText(_columnIndexOfP);
          final String _tmpPlng;
          if (_stmt.isNull(_columnIndexOfPlng)) {
            _tmpPlng = null;
          } else {
            _tmpPlng = _stmt.getText(_columnIndexOfPlng);
          }
          final String _tmpPctry;
          if (_stmt.isNull(_columnIndexOfPctry)) {
            _tmpPctry = null;
          } else {
            _tmpPctry = _stmt.getText(_columnIndexOfPctry);
          }
          // Only P, PLNG and PCTRY go through the constructor. The other eleven columns are
          // applied with setters, which overwrite the field initializers such as fprint = true.
          _result = new Paramz(_tmpP,_tmpPlng,_tmpPctry);
          final String _tmpPuuid;
          if (_stmt.isNull(_columnIndexOfPuuid)) {
            _tmpPuuid = null;
          } else {
            _tmpPuuid = _stmt.getText(_columnIndexOfPuuid);
          }
          _result.setPuuid(_tmpPuuid);
          final long _tmpPiscon;
          _tmpPiscon = _stmt.getLong(_columnIndexOfPiscon);
          _result.setPiscon(_tmpPiscon);
          final String _tmpPbkey;
          if (_stmt.isNull(_columnIndexOfPbkey)) {
            _tmpPbkey = null;
          } else {
            _tmpPbkey = _stmt.getText(_columnIndexOfPbkey);
          }
          _result.setPbkey(_tmpPbkey);
          final String _tmpPcustid;
          if (_stmt.isNull(_columnIndexOfPcustid)) {
            _tmpPcustid = null;
          } else {
            _tmpPcustid = _stmt.getText(_columnIndexOfPcustid);
          }
          _result.setPcustid(_tmpPcustid);
          final String _tmpPcname;
          if (_stmt.isNull(_columnIndexOfPcname)) {
            _tmpPcname = null;
          } else {
            _tmpPcname = _stmt.getText(_columnIndexOfPcname);
          }
          _result.setPcname(_tmpPcname);
          final String _tmpPuname;
          if (_stmt.isNull(_columnIndexOfPuname)) {
            _tmpPuname = null;
          } else {
            _tmpPuname = _stmt.getText(_columnIndexOfPuname);
          }
          _result.setPuname(_tmpPuname);
          final float _tmpPsolde;
          // The REAL value is narrowed to float. A stored 10.1 comes back as 10.1f, which is
          // 10.1000003814697265625 as a double.
          _tmpPsolde = (float) (_stmt.getDouble(_columnIndexOfPsolde));
          _result.setPsolde(_tmpPsolde);
          final float _tmpPtopay;
          _tmpPtopay = (float) (_stmt.getDouble(_columnIndexOfPtopay));
          _result.setPtopay(_tmpPtopay);
          final float _tmpPtolerance;
          _tmpPtolerance = (float) (_stmt.getDouble(_columnIndexOfPtolerance));
          _result.setPtolerance(_tmpPtolerance);
          final boolean _tmpFprint;
          final int _tmp;
          // Any non-zero value reads as true, so 2 gives true and only 0 gives false.
          _tmp = (int) (_stmt.getLong(_columnIndexOfFprint));
          _tmpFprint = _tmp != 0;
          _result.setFprint(_tmpFprint);
          final String _tmpPusrnandp;
          if (_stmt.isNull(_columnIndexOfPusrnandp)) {
            _tmpPusrnandp = null;
          } else {
            _tmpPusrnandp = _stmt.getText(_columnIndexOfPusrnandp);
          }
          _result.setPusrnandp(_tmpPusrnandp);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when reading a column throws.
        _stmt.close();
      }
    });
  }

  @Override
  public Paramz paramOneLine() {
    final String _sql = "SELECT * FROM tbl_paramz LIMIT 1";
    // Same row mapping as paramLiveLine, but it runs once and blocks the calling thread. The first
    // flag makes the connection read-only, and the second keeps it out of a transaction. Returns
    // null when tbl_paramz is empty.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfP = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "P");
        final int _columnIndexOfPlng = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PLNG");
        final int _columnIndexOfPctry = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PCTRY");
        final int _columnIndexOfPuuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PUUID");
        final int _columnIndexOfPiscon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PISCON");
        final int _columnIndexOfPbkey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PBKEY");
        final int _columnIndexOfPcustid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PCUSTID");
        final int _columnIndexOfPcname = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PCNAME");
        final int _columnIndexOfPuname = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PUNAME");
        final int _columnIndexOfPsolde = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PSOLDE");
        final int _columnIndexOfPtopay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PTOPAY");
        final int _columnIndexOfPtolerance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PTOLERANCE");
        final int _columnIndexOfFprint = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "FPRINT");
        final int _columnIndexOfPusrnandp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "PUSRNANDP");
        final Paramz _result;
        if (_stmt.step()) {
          final String _tmpP;
          _tmpP = _stmt.getText(_columnIndexOfP);
          final String _tmpPlng;
          if (_stmt.isNull(_columnIndexOfPlng)) {
            _tmpPlng = null;
          } else {
            _tmpPlng = _stmt.getText(_columnIndexOfPlng);
          }
          final String _tmpPctry;
          if (_stmt.isNull(_columnIndexOfPctry)) {
            _tmpPctry = null;
          } else {
            _tmpPctry = _stmt.getText(_columnIndexOfPctry);
          }
          _result = new Paramz(_tmpP,_tmpPlng,_tmpPctry);
          final String _tmpPuuid;
          if (_stmt.isNull(_columnIndexOfPuuid)) {
            _tmpPuuid = null;
          } else {
            _tmpPuuid = _stmt.getText(_columnIndexOfPuuid);
          }
          _result.setPuuid(_tmpPuuid);
          final long _tmpPiscon;
          _tmpPiscon = _stmt.getLong(_columnIndexOfPiscon);
          _result.setPiscon(_tmpPiscon);
          final String _tmpPbkey;
          if (_stmt.isNull(_columnIndexOfPbkey)) {
            _tmpPbkey = null;
          } else {
            _tmpPbkey = _stmt.getText(_columnIndexOfPbkey);
          }
          _result.setPbkey(_tmpPbkey);
          final String _tmpPcustid;
          if (_stmt.isNull(_columnIndexOfPcustid)) {
            _tmpPcustid = null;
          } else {
            _tmpPcustid = _stmt.getText(_columnIndexOfPcustid);
          }
          _result.setPcustid(_tmpPcustid);
          final String _tmpPcname;
          if (_stmt.isNull(_columnIndexOfPcname)) {
            _tmpPcname = null;
          } else {
            _tmpPcname = _stmt.getText(_columnIndexOfPcname);
          }
          _result.setPcname(_tmpPcname);
          final String _tmpPuname;
          if (_stmt.isNull(_columnIndexOfPuname)) {
            _tmpPuname = null;
          } else {
            _tmpPuname = _stmt.getText(_columnIndexOfPuname);
          }
          _result.setPuname(_tmpPuname);
          final float _tmpPsolde;
          _tmpPsolde = (float) (_stmt.getDouble(_columnIndexOfPsolde));
          _result.setPsolde(_tmpPsolde);
          final float _tmpPtopay;
          _tmpPtopay = (float) (_stmt.getDouble(_columnIndexOfPtopay));
          _result.setPtopay(_tmpPtopay);
          final float _tmpPtolerance;
          _tmpPtolerance = (float) (_stmt.getDouble(_columnIndexOfPtolerance));
          _result.setPtolerance(_tmpPtolerance);
          final boolean _tmpFprint;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfFprint));
          _tmpFprint = _tmp != 0;
          _result.setFprint(_tmpFprint);
          final String _tmpPusrnandp;
          if (_stmt.isNull(_columnIndexOfPusrnandp)) {
            _tmpPusrnandp = null;
          } else {
            _tmpPusrnandp = _stmt.getText(_columnIndexOfPusrnandp);
          }
          _result.setPusrnandp(_tmpPusrnandp);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // The UPDATE has no WHERE, so every row in tbl_paramz is rewritten. With the single "P" row that
  // is the parameter row, and on an empty table nothing changes.
  @Override
  public void updatePIsCon(final long piscon, final String pusrnandp) {
    // Writes the connection id and the connected user's key.
    final String _sql = "UPDATE tbl_paramz SET PISCON = ?, PUSRNANDP = ?";
    // false and true request a writable connection inside a transaction, as in every update below.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, piscon);
        _argIndex = 2;
        // A null user key is stored as SQL NULL and later read back as null by both queries.
        if (pusrnandp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pusrnandp);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }


  // No WHERE clause: the flag is set on every row of tbl_paramz.
  @Override
  public void updateFlashPrint(final boolean fprint) {
    // Booleans are stored as 0 or 1.
    final String _sql = "UPDATE tbl_paramz SET FPRINT = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final int _tmp = fprint ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }


  // Overwrites PUUID and PCNAME on every row. The uuid written here is the value that
  // updatePCustID must later pass to match the row.
  @Override
  public void updatePBKey(final String puuid, final String pcname) {
    // Stores the uuid and company name of a registered device.
    final String _sql = "UPDATE tbl_paramz SET PUUID = ?, PCNAME = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (puuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, puuid);
        }
        _argIndex = 2;
        if (pcname == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pcname);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }


  // Changes only rows whose PUUID equals puuid. A null puuid binds NULL, and PUUID = NULL is never
  // true in SQL, so no row changes. A uuid that differs from the stored one also updates nothing,
  // and no error results because the step result is not checked.
  @Override
  public void updatePCustID(final String puuid, final String pbkey, final String pcname, final String pcustid) {
    // The uuid is the last placeholder, so it binds after the three values.
    final String _sql = "UPDATE tbl_paramz SET PBKEY = ?, PCNAME = ?, PCUSTID = ? WHERE PUUID = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (pbkey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pbkey);
        }
        _argIndex = 2;
        if (pcname == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pcname);
        }
        _argIndex = 3;
        if (pcustid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pcustid);
        }
        _argIndex = 4;
        if (puuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, puuid);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }


  // Widening a float to double is exact, so the narrowing on read returns the same float that was
  // passed in.
  @Override
  public void updateAmounts(final float psolde, final float ptopay, final float ptolerance) {
    // Floats are widened to double for SQLite.
    final String _sql = "UPDATE tbl_paramz SET PSOLDE = ?, PTOPAY = ?, PTOLERANCE = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindDouble(_argIndex, psolde);
        _argIndex = 2;
        _stmt.bindDouble(_argIndex, ptopay);
        _argIndex = 3;
        _stmt.bindDouble(_argIndex, ptolerance);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Empty because every Paramz field maps directly to a text, integer or real column.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
