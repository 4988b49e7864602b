package standin;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.room.RoomDatabase;

import be.mibetra.app.FullscreenActivity;
import be.mibetra.app.HomeActivity;
import be.mibetra.app.db.AppDatabase;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * STAND-IN for the device that runs the app: Robolectric is the host. It starts the vendor
 * server's stand-in once, points RetrofitClient at it, creates what the system would (Picasso's
 * provider), and starts the launcher as Android would, going on to HomeActivity.
 */
public class AppHost {
    public static VendorServer server;
    /** The controller of the last HomeActivity started, to recreate it as the system would. */
    public static ActivityController<HomeActivity> home;

    /**
     * Starts a fresh stand-in and clears what a previous app run left in statics. The stand-in
     * keeps its first port for the whole run, as ApiConsts reads "api.url" once, when it is loaded.
     */
    public static void prepare() throws Exception {
        int port = 0;
        if (server != null) {
            port = server.port();
            server.stop();
        }
        server = new VendorServer(port);
        System.setProperty("api.url", server.url());
        Field instance = AppDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        RoomDatabase db = (RoomDatabase) instance.get(null);
        if (db != null) {
            AppDatabase.getExecutor().submit(() -> null).get();
            db.close();
            instance.set(null, null);
        }
        PrintFramework.jobs.clear();
        Robolectric.setupContentProvider(PicassoProvider.class, "be.mibetra.app.com.squareup.picasso");
    }

    /** Runs the main looper until the condition holds; fails after 20 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The launcher, from its start to the HomeActivity it opens. */
    public static HomeActivity launch() {
        ActivityController<FullscreenActivity> splash = Robolectric.buildActivity(FullscreenActivity.class).setup();
        waitFor(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        Intent home = shadowOf(splash.get()).getNextStartedActivity();
        AppHost.home = Robolectric.buildActivity(HomeActivity.class, home).setup();
        HomeActivity activity = AppHost.home.get();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("MAIN_TAG") != null);
        return activity;
    }
}
