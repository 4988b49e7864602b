/*
 * Runs at launch: a first Room query is queued on the database executor, then the server is asked
 * for its newest version. A strictly higher version code shows the update panel and ends the flow
 * there; its button starts UpdateFlow, which reports back through onInfos and onProgress.
 * Otherwise, or if the check fails, syncMenu fetches the full menu, stores it on the same executor
 * when the reply says "Y", and then opens HomeActivity.
 */
package be.mibetra.app;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import be.mibetra.app.db.AppDatabase;
import be.mibetra.app.db.Category;
import be.mibetra.app.db.Operator;
import be.mibetra.app.db.Product;
import be.mibetra.app.helpers.InstallResultReceiver;
import be.mibetra.app.http.ItemFullMenu;
import be.mibetra.app.http.RetrofitClient;
import be.mibetra.app.tools.UpdateFlow;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Splash screen: asks the server for a newer version, syncs the catalogue into Room, then opens
 * HomeActivity. Without the server it goes on with what Room holds. A newer version is offered
 * instead, and the splash stays until it is installed.
 */
public class FullscreenActivity extends AppCompatActivity implements UpdateFlow.Listener {

    /**
     * Reply of appcheckupdate: the newest version and where its APK is.
     */
    public static class AppManifest {
        /**
         * Only a value strictly above the installed version code offers an update.
         */
        @SerializedName("versionCode")
        public long versionCode;
        @SerializedName("versionName")
        public String versionName;
        /**
         * Handed unchanged to UpdateFlow.start.
         */
        @SerializedName("url")
        public String url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen);
        ((TextView) findViewById(R.id.tvVersion)).setText(getString(R.string.version_name));
        // Registers this activity with InstallResultReceiver, whose result messages arrive in
        // onInfos.
        InstallResultReceiver.attachListener(this);
        // The first query opens the database, which queues the seed row on the same executor, so
        // everything queued after it sees the row.
        AppDatabase.getExecutor().execute(() -> AppDatabase.getDatabase(getApplicationContext()).prmDao().paramOneLine());
        RetrofitClient.getInstance().getMyApi().getAppCheckUpdate().enqueue(new Callback<AppManifest>() {
            @Override
            public void onResponse(@NonNull Call<AppManifest> call, @NonNull Response<AppManifest> response) {
                AppManifest newest = response.body();
                // A null body, as with an error status, counts as no update. Example: server 14
                // against installed 13 shows the update panel; 13 against 13 goes on to syncMenu.
                if (newest != null && newest.versionCode > ownVersionCode()) {
                    offerUpdate(newest);
                } else {
                    syncMenu();
                }
            }

            @Override
            public void onFailure(@NonNull Call<AppManifest> call, @NonNull Throwable t) {
                syncMenu();
            }
        });
    }

    private long ownVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            // With 0, any manifest with a positive version code counts as newer.
            return 0;
        }
    }

    private void offerUpdate(AppManifest newest) {
        findViewById(R.id.lyUpdate).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tvUpdate)).setText(getString(R.string.chk_update_info, newest.versionName));
        findViewById(R.id.btnUpdate).setOnClickListener(v -> {
            // Disabled before starting, so a second tap cannot launch a second UpdateFlow; nothing
            // here enables it again.
            v.setEnabled(false);
            new UpdateFlow(this, this).start(newest.url);
        });
    }

    /** Each message of the update flow and of the installer's result, a line each. */
    @Override
    public void onInfos(String info) {
        ((TextView) findViewById(R.id.tvUpdate)).append("\n" + info);
    }

    @Override
    public void onProgress(int percent) {
        ((LinearProgressIndicator) findViewById(R.id.lpiUpdate)).setProgress(percent);
    }

    private void syncMenu() {
        // Posts an empty JSON object as the request body.
        RetrofitClient.getInstance().getMyApi().getFullMenu(new JsonObject()).enqueue(new Callback<ItemFullMenu>() {
            @Override
            public void onResponse(@NonNull Call<ItemFullMenu> call, @NonNull Response<ItemFullMenu> response) {
                ItemFullMenu menu = response.body();
                // The reply is handled on the database executor, off the main thread, and after
                // any tasks queued earlier, such as the first query from onCreate.
                AppDatabase.getExecutor().execute(() -> {
                    // Any value of r other than "Y", or a null body, writes nothing and still
                    // opens home.
                    if (menu != null && "Y".equals(menu.getR())) {
                        AppDatabase db = AppDatabase.getDatabase(getApplicationContext());
                        // Each list is parsed from its JSON string with a TypeToken, since a plain
                        // List class cannot carry the element type; categories, operators and
                        // products are written in that order.
                        Gson gson = new Gson();
                        db.catDao().insertAll(gson.<List<Category>>fromJson(menu.getDCats(), new TypeToken<List<Category>>() {}.getType()));
                        db.opDao().insertAll(gson.<List<Operator>>fromJson(menu.getDOpers(), new TypeToken<List<Operator>>() {}.getType()));
                        db.prdDao().insertAll(gson.<List<Product>>fromJson(menu.getDProds(), new TypeToken<List<Product>>() {}.getType()));
                    }
                    // Runs in the same task after the writes, so HomeActivity opens only once they
                    // are done, with startActivity back on the UI thread.
                    runOnUiThread(() -> openHome());
                });
            }

            @Override
            public void onFailure(@NonNull Call<ItemFullMenu> call, @NonNull Throwable t) {
                // Routed through the executor even though nothing is written, so home still opens
                // only after the tasks queued before it.
                AppDatabase.getExecutor().execute(() -> runOnUiThread(() -> openHome()));
            }
        });
    }

    private void openHome() {
        // finish takes the splash off the back stack, so Back from HomeActivity does not return
        // here.
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
