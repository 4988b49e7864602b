/*
 * Checks the DAO rules of the app's Room database on a fresh instance for each test, which
 * AppHost.prepare gets by closing and clearing the previous one. Writes and reads run on the
 * database's own executor through onExecutor. The caddy count is read through its LiveData on the
 * main looper.
 */
package be.mibetra.app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import standin.AppHost;

@RunWith(RobolectricTestRunner.class)
public class DaoRulesTest {
    private AppDatabase db;

    @Before
    public void open() throws Exception {
        AppHost.prepare();
        db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication());
    }

    /** Runs on the app's database executor, as the app's own writes do, and waits for it. */
    private <T> T onExecutor(java.util.concurrent.Callable<T> work) throws Exception {
        // get() blocks the test until the work is done and rethrows any failure wrapped in an
        // ExecutionException.
        return AppDatabase.getExecutor().submit(work).get();
    }

    private static Product product(String id, String op, float price, int nb) {
        Product p = new Product();
        p.setPrdid(id);
        p.setOpt(op);
        p.setPrdpx(price);
        p.setNbprd(nb);
        return p;
    }

    @Test
    public void caddyCountsNeverGoBelowZeroAndOnlyTheCountIsCopied() throws Exception {
        // The counts start at X 1, Y 0 and Z 2. X goes from 1 to 0 and stays 0 on the second
        // decrement, and Y stays 0. Z takes only the count 4 from a product whose option and price
        // differ.
        List<Product> caddy = onExecutor(() -> {
            db.prdDao().insertAll(product("X", "Beta", 5, 1), product("Y", "Alpha", 9, 0), product("Z", "Alpha", 3, 2));
            db.prdDao().decrementNbPrd("X");
            db.prdDao().decrementNbPrd("X");
            db.prdDao().decrementNbPrd("Y");
            db.prdDao().updateNbPrd(product("Z", "changed", 99, 4));
            return db.prdDao().allCaddy();
        });
        // Only Z, with 4 units, is left, so products with a count of 0 are not in the caddy.
        assertEquals(1, caddy.size());
        assertEquals("Alpha", caddy.get(0).getOpt());
        assertEquals(4, caddy.get(0).getNbprd());
        assertEquals(0, onExecutor(() -> db.prdDao().findByPrdId("X")).getNbprd());
        assertEquals(0, onExecutor(() -> db.prdDao().findByPrdId("Y")).getNbprd());
    }

    @Test
    public void caddyCountHoldsProductsAndUnits() throws Exception {
        onExecutor(() -> {
            db.prdDao().insertAll(product("X", "Beta", 5, 2), product("Y", "Alpha", 9, 3), product("Z", "Alpha", 3, 0));
            return null;
        });
        AtomicReference<CaddyCount> seen = new AtomicReference<>();
        // observeForever must be called on the main thread, which is the test's thread here;
        // waitFor then runs the looper until the first value arrives.
        db.prdDao().countCaddy().observeForever(seen::set);
        AppHost.waitFor(() -> seen.get() != null);
        // X (2) and Y (3) hold units and Z (0) does not, so count is 2 products and total is 2 + 3
        // = 5 units.
        assertEquals(Integer.valueOf(2), seen.get().count);
        assertEquals(Integer.valueOf(5), seen.get().total);
    }

    @Test
    public void seedRowStartsUnregisteredAndTheKeyOnlyGoesToItsDevice() throws Exception {
        // The first query opens the database, which queues the seed row behind itself.
        onExecutor(() -> db.prmDao().paramOneLine());
        // The second read sees the seed row: empty uuid and key, fprint on and piscon 0.
        Paramz seed = onExecutor(() -> db.prmDao().paramOneLine());
        assertEquals("", seed.getPuuid());
        assertEquals("", seed.getPbkey());
        assertTrue(seed.isFprint());
        assertEquals(0, seed.getPiscon());
        // insertIgnore leaves the seed row in place, so the language stays EN. updatePBKey stores
        // uuid-1 and the name. updatePCustID with another uuid changes nothing, so the key stays
        // empty.
        Paramz after = onExecutor(() -> {
            db.prmDao().insertIgnore(new Paramz("P", "FR", "FR"));
            db.prmDao().updatePBKey("uuid-1", "Shop");
            db.prmDao().updatePCustID("uuid-2", "key", "Other", "C2");
            return db.prmDao().paramOneLine();
        });
        assertEquals("EN", after.getPlng());
        assertEquals("uuid-1", after.getPuuid());
        assertEquals("Shop", after.getPcname());
        assertEquals("", after.getPbkey());
        // With the matching uuid the key and customer id are stored; updateAmounts fills psolde,
        // ptopay and ptolerance in its argument order.
        Paramz confirmed = onExecutor(() -> {
            db.prmDao().updatePCustID("uuid-1", "key", "Shop", "C1");
            db.prmDao().updateAmounts(1.5f, 2.5f, 3.5f);
            return db.prmDao().paramOneLine();
        });
        assertEquals("key", confirmed.getPbkey());
        assertEquals("C1", confirmed.getPcustid());
        // A delta of 0 holds because 1.5, 2.5 and 3.5 are exact in float.
        assertEquals(1.5f, confirmed.getPsolde(), 0);
        assertEquals(2.5f, confirmed.getPtopay(), 0);
        assertEquals(3.5f, confirmed.getPtolerance(), 0);
        // An unknown product id gives null, not an exception.
        assertNull(onExecutor(() -> db.prdDao().findByPrdId("none")));
    }
}
