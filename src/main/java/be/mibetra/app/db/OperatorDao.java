/*
 * Declares the Room queries on tbl_operator; OperatorDao_Impl binds the parameters, runs the SQL
 * and maps the rows for each method.
 */
package be.mibetra.app.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface OperatorDao {
    /**
     * REPLACE overwrites a row with the same OPID and CAT_ID pair instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(Operator... operators);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Operator> operator);

    @Delete
    void delete(Operator operator);


    @Query("SELECT * FROM tbl_operator")
    LiveData<List<Operator>> getAll();
    /**
     * The same category filter comes in two forms: the LiveData form runs again on table changes,
     * and the List form runs once and blocks.
     */
    @Query("SELECT * FROM tbl_operator WHERE CAT_ID=:cId")
    LiveData<List<Operator>> getAllLiveByCat(long cId);
    @Query("SELECT * FROM tbl_operator WHERE CAT_ID=:cId")
    List<Operator> getAllByCat(long cId);
    @Query("SELECT * FROM tbl_operator WHERE OPID IN (:oIds)")
    List<Operator> loadAllByIds(int[] oIds);

    @Query("SELECT COUNT(OPID) FROM tbl_operator")
    LiveData<Integer> countRows();
}
