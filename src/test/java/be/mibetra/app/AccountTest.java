package be.mibetra.app;

import static be.mibetra.app.HomeActivityTest.shown;
import static be.mibetra.app.HomeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static standin.AppHost.waitFor;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AppHost;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    HomeActivity home;
    View bar;

    @Before
    public void start() throws Exception {
        AppHost.prepare();
        home = AppHost.launch();
        bar = home.getWindow().getDecorView();
    }

    View screen(String tag) {
        waitFor(() -> {
            Fragment f = home.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null;
        });
        return home.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    static void type(View screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    View loginTab() {
        bar.findViewById(R.id.navigation_dashboard).performClick();
        return screen("LGN_TAG");
    }

    /** Registers the device under that company from the login tab's register panel. */
    View register(String company) {
        View login = loginTab();
        waitFor(() -> shown(login, R.id.lyRegister));
        type(login, R.id.etCompName, company);
        login.findViewById(R.id.btnRegister).performClick();
        return login;
    }

    /** A confirmed device, then the login panel's connect button with those credentials. */
    View connect(String user, String password) {
        View login = register("Corner Shop");
        waitFor(() -> shown(login, R.id.lyLogin));
        type(login, R.id.etUsername, user);
        type(login, R.id.etPassword, password);
        login.findViewById(R.id.btnConnect).performClick();
        return login;
    }

    /** Taps the button, leaves the screen while the stand-in holds the reply, then lets the reply come. */
    void leaveWhilePending(View screen, int buttonId) {
        synchronized (AppHost.server) {
            screen.findViewById(buttonId).performClick();
            waitFor(() -> shown(screen, R.id.loadingLayout));
            bar.findViewById(R.id.navigation_home).performClick();
            home.getSupportFragmentManager().executePendingTransactions();
        }
        long until = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > until);
    }

    @Test
    public void registerAKnownShopLeadsToTheLoginPanel() {
        View login = loginTab();
        waitFor(() -> shown(login, R.id.lyRegister));
        assertFalse(shown(login, R.id.lyLogin));
        login.findViewById(R.id.btnRegister).performClick();
        assertEquals(home.getString(R.string.comp_name_needed), text(login, R.id.tvError));

        View registered = register("Corner Shop");
        waitFor(() -> shown(registered, R.id.lyLogin));
        assertFalse(shown(registered, R.id.lyRegister));
        assertEquals("C1001", text(registered, R.id.tvLgnCompanyId));
        assertEquals("Corner Shop", text(registered, R.id.tvLgnCompanyN));
        waitFor(() -> shown(bar, R.id.lyTopOff));
        assertEquals("C1001 - Corner Shop", text(bar, R.id.btnHomeOff));
    }

    @Test
    public void registerAnUnknownShopStaysPending() {
        View login = register("Unknown Shop");
        waitFor(() -> home.getString(R.string.contact_vendor).equals(text(login, R.id.tvError)));
        assertTrue(shown(login, R.id.lyRegister));
        assertFalse(shown(login, R.id.btnRegister));
        assertFalse(login.findViewById(R.id.etCompName).isEnabled());
        assertEquals("Unknown Shop", text(login, R.id.etCompName));
        assertFalse(shown(login, R.id.lyLogin));
    }

    @Test
    public void loginChecksFieldsThenTheServerThenOpensTheAccount() {
        View login = connect("", "");
        assertEquals(home.getString(R.string.usr_name_needed), text(login, R.id.tvError));
        type(login, R.id.etUsername, "anna");
        login.findViewById(R.id.btnConnect).performClick();
        assertEquals(home.getString(R.string.old_psw_needed), text(login, R.id.tvError));

        type(login, R.id.etPassword, "wrong");
        login.findViewById(R.id.btnConnect).performClick();
        waitFor(() -> "Wrong password".equals(text(login, R.id.tvError)));
        assertTrue(login.findViewById(R.id.btnConnect).isEnabled());

        type(login, R.id.etPassword, "secret");
        login.findViewById(R.id.btnConnect).performClick();
        View infos = screen("INF_TAG");
        waitFor(() -> "C1001".equals(text(infos, R.id.tvCompanyId)));
        assertEquals("Corner Shop", text(infos, R.id.tvCompanyN));
        waitFor(() -> shown(bar, R.id.lyTopOn));
        assertTrue(shown(bar, R.id.lyInfos));
        assertEquals(home.getString(R.string.amnt_solde, 100f), text(bar, R.id.tBarSolde));
        assertEquals(home.getString(R.string.amnt_to_pay, 0f), text(bar, R.id.tBarToPay));
        assertEquals(home.getString(R.string.amnt_tolerance, 20f), text(bar, R.id.tBarTolerance));
    }

    @Test
    public void accountScreenSavesFlashPrintChecksPasswordsAndDisconnects() {
        connect("bob", "pass2");
        View login = screen("LGN_TAG");
        waitFor(() -> "Wrong 2FA code".equals(text(login, R.id.tvError)));
        type(login, R.id.et2FA, "123456");
        login.findViewById(R.id.btnConnect).performClick();
        View infos = screen("INF_TAG");
        waitFor(() -> ((android.widget.CompoundButton) infos.findViewById(R.id.chkFlashPrint)).isChecked());

        infos.findViewById(R.id.chkFlashPrint).performClick();
        waitFor(() -> shown(bar, R.id.tvCaddy) && !shown(bar, R.id.iconFP));

        infos.findViewById(R.id.btnSaveInfos).performClick();
        assertEquals(home.getString(R.string.old_psw_needed), text(infos, R.id.tvError));
        type(infos, R.id.etIOldPassword, "pass2");
        type(infos, R.id.etIPassword, "new1");
        infos.findViewById(R.id.btnSaveInfos).performClick();
        assertEquals(home.getString(R.string.new_psw_needed), text(infos, R.id.tvError));
        type(infos, R.id.etIRePassword, "new2");
        infos.findViewById(R.id.btnSaveInfos).performClick();
        assertEquals(home.getString(R.string.new_psw_invalid), text(infos, R.id.tvError));

        infos.findViewById(R.id.btnDisconnect).performClick();
        View back = screen("LGN_TAG");
        waitFor(() -> shown(back, R.id.lyLogin) && shown(bar, R.id.lyTopOff));
        bar.findViewById(R.id.navigation_home).performClick();
        screen("MAIN_TAG");
        View again = loginTab();
        waitFor(() -> shown(again, R.id.lyLogin));
    }

    @Test
    public void leavingTheLoginWhileItsRequestIsPendingKeepsTheAppRunning() {
        View login = loginTab();
        waitFor(() -> shown(login, R.id.lyRegister));
        type(login, R.id.etCompName, "Corner Shop");
        leaveWhilePending(login, R.id.btnRegister);

        View again = register("Corner Shop");
        waitFor(() -> shown(again, R.id.lyLogin));
        type(again, R.id.etUsername, "anna");
        type(again, R.id.etPassword, "secret");
        leaveWhilePending(again, R.id.btnConnect);
    }

    @Test
    public void unreachableServerIsToldOnRegisterAndLogin() {
        String standIn = System.getProperty("api.url");
        System.setProperty("api.url", "http://127.0.0.1:9/api/v1/");
        View refused = register("Corner Shop");
        waitFor(() -> home.getString(R.string.no_server_found).equals(text(refused, R.id.tvError)));
        assertFalse(shown(refused, R.id.loadingLayout));
        assertTrue(refused.findViewById(R.id.btnRegister).isEnabled());

        System.setProperty("api.url", standIn);
        View login = register("Corner Shop");
        waitFor(() -> shown(login, R.id.lyLogin));
        System.setProperty("api.url", "http://127.0.0.1:9/api/v1/");
        type(login, R.id.etUsername, "anna");
        type(login, R.id.etPassword, "secret");
        login.findViewById(R.id.btnConnect).performClick();
        waitFor(() -> home.getString(R.string.no_server_found).equals(text(login, R.id.tvError)));
        assertTrue(login.findViewById(R.id.btnConnect).isEnabled());
        assertFalse(shown(login, R.id.loadingLayout));
    }
}
