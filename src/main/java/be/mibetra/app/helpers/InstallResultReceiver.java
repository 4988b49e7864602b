/*
 * Broadcast receiver for PackageInstaller session results that passes each result to an
 * UpdateFlow.Listener registered through the static attachListener. The listener is held only
 * weakly, so broadcasts arriving before any attach, or after the listener is collected, are
 * dropped. handle reports the status and message to the listener and starts the system
 * confirmation screen when the installer asks for user action. In every other case it only logs
 * the outcome.
 */
package be.mibetra.app.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.util.Log;

import be.mibetra.app.tools.UpdateFlow;

import java.lang.ref.WeakReference;

public class InstallResultReceiver extends BroadcastReceiver {
    /**
     * Static, so one registration is shared by every receiver instance the system creates, and
     * each attach replaces the previous listener.
     */
    private static WeakReference<UpdateFlow.Listener> listenerRef;
    private final String MyTAG = "iGCAPI";

    public static void attachListener(UpdateFlow.Listener l) {
        listenerRef = new WeakReference<>(l);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        //pass the info to the listener with minimal logic
        UpdateFlow.Listener l = (listenerRef != null) ? listenerRef.get() : null;
        if (l == null) return;
        handle(context, intent, l);
    }

    private void handle(Context ctx, Intent intent, UpdateFlow.Listener l) {
        // -999 is the fallback when the extra is absent; it matches none of the branches below, so
        // only the log lines show it.
        int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, -999);
        String msg = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE);

        l.onInfos("=handle=status==>" + status);
        l.onInfos("=handle=msg==>" + msg);
        // For pending user action the installer supplies its own intent to launch. NEW_TASK is
        // needed because a receiver context has no activity task, and the method returns because
        // no final result exists yet.
        if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
            Intent confirm = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            if (confirm != null) { confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); ctx.startActivity(confirm); }
            return;
        }
        //More readable debugging
        Log.v(MyTAG,"status=" + status + " legacy=" + intent.getIntExtra("android.content.pm.extra.LEGACY_STATUS", Integer.MIN_VALUE) + " pkg=" + intent.getStringExtra(PackageInstaller.EXTRA_PACKAGE_NAME) + " msg=" + msg);

        // Success and the listed failure codes only produce a log line; the listener sees just the
        // raw status and message sent above.
        if (status == PackageInstaller.STATUS_SUCCESS) {
            Log.v(MyTAG,"==handle=====>STATUS_SUCCESS<===oui");
        } else if (status == PackageInstaller.STATUS_FAILURE ||
                     status == PackageInstaller.STATUS_FAILURE_ABORTED ||
                     status == PackageInstaller.STATUS_FAILURE_BLOCKED ||
                     status == PackageInstaller.STATUS_FAILURE_CONFLICT ||
                     status == PackageInstaller.STATUS_FAILURE_INCOMPATIBLE ||
                     status == PackageInstaller.STATUS_FAILURE_INVALID ||
                     status == PackageInstaller.STATUS_FAILURE_STORAGE) {
            Log.v(MyTAG,"==handle=====>STATUS_SUCCESS<===non" + status);
        }
    }
}
