package be.mibetra.app;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import be.mibetra.app.db.AppDatabase;
import be.mibetra.app.db.Category;
import be.mibetra.app.db.Operator;
import be.mibetra.app.db.Product;
import be.mibetra.app.http.ItemFullMenu;
import be.mibetra.app.http.RetrofitClient;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Splash screen: asks the server for a newer version, syncs the catalogue into Room, then opens
 * HomeActivity. Without the server it goes on with what Room holds.
 */
public class FullscreenActivity extends AppCompatActivity {

    /**
     * Reply of appcheckupdate: the newest version and where its APK is.
     */
    public static class AppManifest {
        @SerializedName("versionCode")
        public long versionCode;
        @SerializedName("versionName")
        public String versionName;
        @SerializedName("url")
        public String url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen);
        ((TextView) findViewById(R.id.tvVersion)).setText(getString(R.string.version_name));
        // The first query opens the database, which queues the seed row on the same executor, so
        // everything queued after it sees the row.
        AppDatabase.getExecutor().execute(() -> AppDatabase.getDatabase(getApplicationContext()).prmDao().paramOneLine());
        RetrofitClient.getInstance().getMyApi().getAppCheckUpdate().enqueue(new Callback<AppManifest>() {
            @Override
            public void onResponse(@NonNull Call<AppManifest> call, @NonNull Response<AppManifest> response) {
                syncMenu();
            }

            @Override
            public void onFailure(@NonNull Call<AppManifest> call, @NonNull Throwable t) {
                syncMenu();
            }
        });
    }

    private void syncMenu() {
        RetrofitClient.getInstance().getMyApi().getFullMenu(new JsonObject()).enqueue(new Callback<ItemFullMenu>() {
            @Override
            public void onResponse(@NonNull Call<ItemFullMenu> call, @NonNull Response<ItemFullMenu> response) {
                ItemFullMenu menu = response.body();
                AppDatabase.getExecutor().execute(() -> {
                    if (menu != null && "Y".equals(menu.getR())) {
                        AppDatabase db = AppDatabase.getDatabase(getApplicationContext());
                        Gson gson = new Gson();
                        db.catDao().insertAll(gson.<List<Category>>fromJson(menu.getDCats(), new TypeToken<List<Category>>() {}.getType()));
                        db.opDao().insertAll(gson.<List<Operator>>fromJson(menu.getDOpers(), new TypeToken<List<Operator>>() {}.getType()));
                        db.prdDao().insertAll(gson.<List<Product>>fromJson(menu.getDProds(), new TypeToken<List<Product>>() {}.getType()));
                    }
                    runOnUiThread(() -> openHome());
                });
            }

            @Override
            public void onFailure(@NonNull Call<ItemFullMenu> call, @NonNull Throwable t) {
                AppDatabase.getExecutor().execute(() -> runOnUiThread(() -> openHome()));
            }
        });
    }

    private void openHome() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
