package be.mibetra.app;

import static be.mibetra.app.HomeActivityTest.items;
import static be.mibetra.app.HomeActivityTest.shown;
import static be.mibetra.app.HomeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static standin.AppHost.waitFor;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import be.mibetra.app.db.AppDatabase;
import be.mibetra.app.db.Product;
import be.mibetra.app.ui.home.CaddyPrintDocAdapter;
import be.mibetra.app.ui.home.TicketTest;
import be.mibetra.app.tools.ExtDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import standin.PrintFramework;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SalesTest {
    private final AccountTest account = new AccountTest();
    private final HomeActivityTest browse = new HomeActivityTest();
    private HomeActivity home;
    private View bar;

    @Before
    public void start() throws Exception {
        account.start();
        home = account.home;
        bar = account.bar;
        browse.home = home;
    }

    void login() {
        account.connect("anna", "secret");
        account.screen("INF_TAG");
        waitFor(() -> shown(bar, R.id.lyTopOn));
    }

    int printed(int job) throws Exception {
        return PrintFramework.print(PrintFramework.jobs.get(job), new File(RuntimeEnvironment.getApplication().getCacheDir(), "job.pdf"));
    }

    /** Puts that many units of a product in the caddy, then opens the caddy screen. */
    View caddyWith(String prdid, int units) {
        AppDatabase.getExecutor().execute(() -> {
            Product p = AppDatabase.getDatabase(home).prdDao().findByPrdId(prdid);
            p.setNbprd(units);
            AppDatabase.getDatabase(home).prdDao().updateNbPrd(p);
        });
        bar.findViewById(R.id.navigation_home).performClick();
        waitFor(() -> text(bar, R.id.tvCaddy).contains("(" + units + ")"));
        bar.findViewById(R.id.tvCaddy).performClick();
        return account.screen("CDY_TAG");
    }

    void flashPrintOff() {
        View infos = account.screen("INF_TAG");
        waitFor(() -> ((android.widget.CompoundButton) infos.findViewById(R.id.chkFlashPrint)).isChecked());
        infos.findViewById(R.id.chkFlashPrint).performClick();
        waitFor(() -> shown(bar, R.id.tvCaddy));
    }

    @Test
    public void buyTheCaddyPrintsOneTicketPerPinAndEmptiesIt() throws Exception {
        login();
        flashPrintOff();
        bar.findViewById(R.id.navigation_home).performClick();
        RecyclerView products = browse.openOperator(0, "Alpha Mobile");
        items(products, R.id.prd_subtitle);
        products.getChildAt(0).performClick();
        waitFor(() -> text(bar, R.id.tvCaddy).equals(home.getString(R.string.tot_nb_caddy, 1, 1)));
        products = browse.grid("PRD_TAG", R.id.sGridPrd);
        items(products, R.id.prd_subtitle);
        products.getChildAt(1).performClick();
        waitFor(() -> text(bar, R.id.tvCaddy).equals(home.getString(R.string.tot_nb_caddy, 2, 2)));
        bar.findViewById(R.id.tvCaddy).performClick();
        View caddy = account.screen("CDY_TAG");
        caddy.findViewById(R.id.btnPrintCaddy).performClick();

        waitFor(() -> shown(caddy, R.id.emptyMessage));
        assertEquals(2, printed(0));
        assertFalse(caddy.findViewById(R.id.btnPrintCaddy).isEnabled());
        waitFor(() -> text(bar, R.id.tBarSolde).equals(home.getString(R.string.amnt_solde, 71.5f)));
        assertEquals(home.getString(R.string.amnt_to_pay, 28.5f), text(bar, R.id.tBarToPay));

        // 91.5 left with the tolerance: four of five cards at 19, then none.
        View more = caddyWith("A20", 5);
        more.findViewById(R.id.btnPrintCaddy).performClick();
        waitFor(() -> home.getString(R.string.no_prd_found2).equals(text(more, R.id.tvError)));
        assertEquals(4, printed(1));
        assertTrue(more.findViewById(R.id.btnPrintCaddy).isEnabled());
        more.findViewById(R.id.btnPrintCaddy).performClick();
        waitFor(() -> "Balance too low".equals(text(more, R.id.tvError)));
        assertTrue(more.findViewById(R.id.btnPrintCaddy).isEnabled());
        assertEquals(2, PrintFramework.jobs.size());
    }

    @Test
    public void flashPrintBuysAndPrintsOneCardOnlyWhenConnected() throws Exception {
        RecyclerView products = browse.openOperator(0, "Alpha Mobile");
        items(products, R.id.prd_subtitle);
        products.getChildAt(0).performClick();
        View screen = account.screen("PRD_TAG");
        assertEquals(home.getString(R.string.prd_usr_not_connected), text(screen, R.id.tvError));
        assertFalse(shown(screen, R.id.btnPrintOne));

        login();
        bar.findViewById(R.id.navigation_home).performClick();
        products = browse.openOperator(0, "Alpha Mobile");
        items(products, R.id.prd_subtitle);
        products.getChildAt(0).performClick();
        View connected = account.screen("PRD_TAG");
        assertTrue(shown(connected, R.id.btnPrintOne));
        assertEquals(home.getString(R.string.print_one, "ALPHA 10"), text(connected, R.id.btnPrintOne));
        connected.findViewById(R.id.btnPrintOne).performClick();
        waitFor(() -> PrintFramework.jobs.size() == 1);
        assertEquals(1, printed(0));
        waitFor(() -> text(bar, R.id.tBarSolde).equals(home.getString(R.string.amnt_solde, 90.5f)));
    }

    @Test
    public void leavingASaleOrTheHistoryWhileItsRequestIsPendingKeepsTheAppRunning() {
        login();
        bar.findViewById(R.id.navigation_history).performClick();
        account.leaveWhilePending(account.screen("HST_TAG"), R.id.btnSearch);

        RecyclerView products = browse.openOperator(0, "Alpha Mobile");
        items(products, R.id.prd_subtitle);
        products.getChildAt(0).performClick();
        account.leaveWhilePending(account.screen("PRD_TAG"), R.id.btnPrintOne);

        bar.findViewById(R.id.navigation_dashboard).performClick();
        flashPrintOff();
        account.leaveWhilePending(caddyWith("A10", 1), R.id.btnPrintCaddy);
        account.screen("MAIN_TAG");
    }

    @Test
    public void historyPagesTheSalesAndReprintsOneAsDuplicate() throws Exception {
        login();
        flashPrintOff();
        View caddy = caddyWith("A10", 11);
        caddy.findViewById(R.id.btnPrintCaddy).performClick();
        waitFor(() -> shown(caddy, R.id.emptyMessage));

        bar.findViewById(R.id.navigation_history).performClick();
        View history = account.screen("HST_TAG");
        String today = ExtDate.formatDdMmYyyy(Calendar.getInstance());
        assertEquals(today, text(history, R.id.etStartDate));
        assertEquals(today, text(history, R.id.etEndDate));
        ((EditText) history.findViewById(R.id.etStartDate)).setText("");
        history.findViewById(R.id.btnSearch).performClick();
        assertEquals(home.getString(R.string.hist_dates_invalides), text(history, R.id.tvError));

        ((EditText) history.findViewById(R.id.etStartDate)).setText(today);
        history.findViewById(R.id.btnSearch).performClick();
        waitFor(() -> shown(history, R.id.lyPAges));
        RecyclerView rows = history.findViewById(R.id.rvTable);
        assertEquals(10, rows.getAdapter().getItemCount());
        assertEquals(home.getString(R.string.hist_tot_rows, 11, 110f, 104.5f, 5.5f), text(history, R.id.tvRowCount));
        assertEquals(home.getString(R.string.hist_page, 1, 2), text(history, R.id.tvPage));
        assertFalse(history.findViewById(R.id.btnArrowB).isEnabled());

        history.findViewById(R.id.btnArrowF).performClick();
        waitFor(() -> home.getString(R.string.hist_page, 2, 2).equals(text(history, R.id.tvPage)));
        assertEquals(1, rows.getAdapter().getItemCount());
        assertFalse(history.findViewById(R.id.btnArrowF).isEnabled());
        history.findViewById(R.id.btnArrowB).performClick();
        waitFor(() -> home.getString(R.string.hist_page, 1, 2).equals(text(history, R.id.tvPage)));

        rows.setItemAnimator(null);
        List<String> cells = items(rows, R.id.c3);
        assertEquals("Alpha 10", cells.get(0));
        View row = rows.getChildAt(0);
        assertEquals(View.INVISIBLE, row.findViewById(R.id.c0).getVisibility());
        row.performClick();
        waitFor(() -> items(rows, R.id.c3).size() > 0 && rows.getChildAt(0).findViewById(R.id.c0).getVisibility() == View.VISIBLE);
        View selected = rows.getChildAt(0);
        selected.findViewById(R.id.c0).performClick();
        waitFor(() -> PrintFramework.jobs.size() == 2);
        assertEquals(1, printed(1));
        View ticket = TicketTest.pages((CaddyPrintDocAdapter) PrintFramework.jobs.get(1)).get(0);
        assertEquals(View.VISIBLE, ticket.findViewById(R.id.tvDuplicata).getVisibility());
        assertEquals("Alpha 10", text(ticket, R.id.tvProductTitle));
    }
}
