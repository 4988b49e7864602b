package be.mibetra.app.tools;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Handler;
import android.os.Looper;

import be.mibetra.app.R;
import be.mibetra.app.helpers.InstallResultReceiver;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Self-update: downloads the APK, writes it into a PackageInstaller session and commits it; the
 * installer's result goes to InstallResultReceiver. Progress and messages reach the listener on
 * the main thread.
 */
public class UpdateFlow {
    public interface Listener {
        void onInfos(String info);

        void onProgress(int percent);
    }

    private final Context context;
    private final Listener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public UpdateFlow(Context context, Listener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public void start(String apkUrl) {
        main.post(() -> listener.onInfos(context.getString(R.string.chk_update_down)));
        new Thread(() -> {
            try {
                install(apkUrl);
            } catch (IOException e) {
                main.post(() -> listener.onInfos(String.valueOf(e.getMessage())));
            }
        }).start();
    }

    private void install(String apkUrl) throws IOException {
        HttpURLConnection cnx = (HttpURLConnection) new URL(apkUrl).openConnection();
        long length = cnx.getContentLengthLong();
        PackageInstaller installer = context.getPackageManager().getPackageInstaller();
        int sessionId = installer.createSession(new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL));
        try (PackageInstaller.Session session = installer.openSession(sessionId)) {
            try (InputStream in = cnx.getInputStream(); OutputStream out = session.openWrite("update.apk", 0, length)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = length > 0 ? (int) (done * 100 / length) : 0;
                    main.post(() -> listener.onProgress(percent));
                }
                session.fsync(out);
            }
            Intent result = new Intent(context, InstallResultReceiver.class);
            PendingIntent pending = PendingIntent.getBroadcast(context, sessionId, result,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            session.commit(pending.getIntentSender());
        }
        // Told once the session is committed: the installer's result follows.
        main.post(() -> listener.onInfos(context.getString(R.string.chk_update_install)));
    }
}
