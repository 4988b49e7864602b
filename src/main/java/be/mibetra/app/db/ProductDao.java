/*
 * Room data-access interface for the prd table. It combines generated insert, update, delete and
 * query methods with default methods that adjust a product's basket quantity. Each default method
 * reloads the row by prdid through findByPrdId, changes nbprd on that fresh copy and saves it with
 * update. Only the id of the passed Product is used, plus its quantity in updateNbPrd. The
 * LiveData queries let observers follow the basket, the row count and the product lists as the
 * table changes.
 */
package be.mibetra.app.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ProductDao {
    // /// CORE //////
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Product> prds);

    /**
     * With REPLACE, an incoming product whose prdid already exists overwrites the whole stored
     * row, including its nbprd.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(Product... prds);

    @Update
    void update(Product prd);

    /**
     * Copies only nbprd from prod onto the stored row, and does nothing when no row has that
     * prdid.
     */
    default void updateNbPrd(Product prod) {
        Product the_prd = findByPrdId(prod.getPrdid());
        if (the_prd != null) {
            the_prd.setNbprd(prod.getNbprd());
            update(the_prd);
        }
    }

    default void incrementNbPrd(Product prod) {
        Product the_prd = findByPrdId(prod.getPrdid());
        if (the_prd != null) {
            the_prd.incNbprd();
            update(the_prd);
        }
    }

    /**
     * The nbprd>0 check skips the write entirely at zero, so no update is issued for a row that
     * would not change.
     */
    default void decrementNbPrd(Product prod) {
        Product the_prd = findByPrdId(prod.getPrdid());
        if (the_prd != null) {
            if (the_prd.getNbprd()>0) {
                the_prd.decNbprd();
                update(the_prd);
            }
        }
    }

    /**
     * Same steps as the Product overload but keyed by a raw prdid.
     */
    default void decrementNbPrd(String id) {
        Product the_prd = findByPrdId(id);
        if (the_prd != null) {
            if (the_prd.getNbprd()>0) {
                the_prd.decNbprd();
                update(the_prd);
            }
        }
    }

    @Delete
    void delete(Product prod);

    // /////////////////////////// ROW STATS //////////////////

    @Query("SELECT SUM(nbprd) AS qtitot FROM prd")
    LiveData<CaddyCount> countCaddy();

    @Query("SELECT COUNT( *) FROM prd")
    LiveData<Integer> countRows();

    // ////////////////////////////// QUERYS /////////////////

    @Query("SELECT * FROM prd ORDER BY catpos ASC")
    List<Product> getAll();

    @Query("SELECT * FROM prd ORDER BY catpos ASC")
    LiveData<List<Product>> getAllLive();

    /**
     * Despite the IN clause a single opid string is bound, so this matches rows whose opid equals
     * it exactly.
     */
    @Query("SELECT * FROM prd WHERE opid IN (:opid ) ORDER BY catpos ASC")
    List<Product> getAllByOpId(String opid);

    @Query("SELECT * FROM prd WHERE opid IN (:opid ) ORDER BY catpos ASC")
    LiveData<List<Product>> getAllLiveByOpId(String opid);

    @Query("SELECT * FROM prd WHERE prdid IN (:prdids)")
    LiveData<List<Product>> loadAllByIds(String[] prdids);

    @Query("SELECT * FROM prd WHERE prdid =(:prdid)")
    Product loadOneById(String prdid);

    @Query("SELECT * FROM prd WHERE prdid=(:prdid)")
    Product findByPrdId(String prdid);

    // //////////////// CADDY ///////////////

    @Query("SELECT * FROM prd WHERE nbprd>0")
    List<Product> allCaddy();

    /**
     * Rows with nbprd above 0 make up the basket, and this live version emits again whenever the
     * table changes.
     */
    @Query("SELECT * FROM prd WHERE nbprd>0")
    LiveData<List<Product>> allLiveCaddy();

}
