/*
 * Tests the launcher's update flow under Robolectric against the VendorServer that AppHost.prepare
 * restarts before each test. The first test has the server announce a higher version and follows
 * download, install session and the installer's two answers as they appear in the splash's update
 * text. The second test gives the Api no reply and checks that the splash goes on to HomeActivity
 * with the update panel hidden.
 */
package be.mibetra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.AppHost.waitFor;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.view.View;
import android.widget.TextView;

import be.mibetra.app.helpers.InstallResultReceiver;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.AppHost;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    @Before
    public void start() throws Exception {
        AppHost.prepare();
    }

    @Test
    public void newerVersionIsDownloadedInstalledAndItsStatusShown() throws Exception {
        // Set on the running server before the activity starts, so the first update check already
        // announces version 2.
        AppHost.server.versionCode = 2;
        FullscreenActivity splash = Robolectric.buildActivity(FullscreenActivity.class).setup().get();
        TextView info = splash.findViewById(R.id.tvUpdate);
        waitFor(() -> splash.findViewById(R.id.lyUpdate).getVisibility() == View.VISIBLE);
        assertEquals(splash.getString(R.string.chk_update_info, "1.0"), info.getText().toString());

        splash.findViewById(R.id.btnUpdate).performClick();
        waitFor(() -> info.getText().toString().contains(splash.getString(R.string.chk_update_install)));
        // The download text is still there once the install text shows, so messages are added to
        // the same view rather than replacing it.
        assertTrue(info.getText().toString().contains(splash.getString(R.string.chk_update_down)));
        assertEquals(100, ((LinearProgressIndicator) splash.findViewById(R.id.lpiUpdate)).getProgress());
        PackageInstaller installer = splash.getPackageManager().getPackageInstaller();
        // The first session of this app; its id must be the request code the flow gave its pending
        // intent.
        int session = installer.getMySessions().get(0).getSessionId();
        // The installer answers through the pending intent that the flow committed with.
        PendingIntent result = PendingIntent.getBroadcast(splash, session, new Intent(splash, InstallResultReceiver.class),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
        // FLAG_NO_CREATE returns null when no matching PendingIntent exists, so a non-null result
        // shows the flow registered one for InstallResultReceiver under this session id.
        assertNotNull(result);
        result.send(splash, 0, new Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE)
                .putExtra(PackageInstaller.EXTRA_STATUS_MESSAGE, "broken package"));
        // STATUS_FAILURE is 1, and the message extra appears after it.
        waitFor(() -> info.getText().toString().endsWith("=handle=status==>1\n=handle=msg==>broken package"));
        result.send(splash, 0, new Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS));
        // STATUS_SUCCESS is 0; no message extra was sent, so the text shows null.
        waitFor(() -> info.getText().toString().endsWith("=handle=status==>0\n=handle=msg==>null"));
        // Even a successful install starts no other activity from the splash.
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    @Test
    public void withoutAnAnswerTheSplashGoesOnToHome() {
        // Points the Api at a loopback port the server does not use, so the update check gets no
        // answer.
        System.setProperty("api.url", "http://127.0.0.1:9/api/v1/");
        FullscreenActivity splash = Robolectric.buildActivity(FullscreenActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).peekNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, splash.findViewById(R.id.lyUpdate).getVisibility());
    }
}
