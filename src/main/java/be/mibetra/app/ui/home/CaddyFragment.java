/*
 * Shows the products in the caddy as a grid and turns them into printed tickets. The caddy list is
 * read from the local database on its executor and then handed to the main thread. The print
 * button reads the caddy and the parameter row, then sends one JSON request built from them. An
 * accepted reply yields one TicketData per returned pin, decrements each pin's product in the
 * database, hands the tickets to the system print service and reloads the grid. The grid's column
 * count depends on orientation and on the window size measured in onCreate.
 */
package be.mibetra.app.ui.home;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.print.PrintManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.WindowMetrics;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import be.mibetra.app.HomeActivity;
import be.mibetra.app.R;
import be.mibetra.app.databinding.FragmentCaddyBinding;
import be.mibetra.app.db.AppDatabase;
import be.mibetra.app.db.Paramz;
import be.mibetra.app.db.Product;
import be.mibetra.app.db.TicketData;
import be.mibetra.app.http.DataBuyPins;
import be.mibetra.app.http.ItemPin;
import be.mibetra.app.http.RetrofitClient;

import com.google.gson.JsonObject;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CaddyFragment extends Fragment implements CaddyProdsAdapter.PrdListener {
    private FragmentCaddyBinding binding;
    private final String MyTAG = "iGCAPI";
    long currCatId = 0;
    String currOp = null;
    String currOpT = null;
    final Set<Target> protectedFromGarbageCollectorTargets = new HashSet<>();
    CaddyProdsAdapter cdyAdapter = null;
    /**
     * Column count used in landscape, fixed once in onCreate; portrait always uses 2 columns.
     */
    private int lsNbCols;
    public CaddyFragment() {
        Log.v(MyTAG, "=========CaddyFragment============>empty constructor");
    }
    public CaddyFragment(HomeActivity ca){
        Log.v(MyTAG, "=========CaddyFragment============>not empty constructor");
    }
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.v(MyTAG, "=========CaddyFragment============>onSaveInstanceState" );
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bounds are the current window's size in pixels, and the larger side decides, so the
        // result does not depend on orientation.
        WindowMetrics metrics = requireActivity().getSystemService(WindowManager.class).getCurrentWindowMetrics();
        int widthScreen = metrics.getBounds().width();
        int heightScreen = metrics.getBounds().height();
        // A 1080x2400 window has a larger side of 2400, above 1400, so landscape gets 4 columns; a
        // 720x1280 window gives 1280 and 3 columns.
        if(Math.max(widthScreen,heightScreen) <= 1400){
            lsNbCols = 3;
        }else{
            lsNbCols = 4;
        }
    }
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        GridLayoutManager gridm = null;
        // Same rule as the pre-draw listener in onCreateView, so the grid keeps matching the
        // orientation when the view survives a rotation.
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
            gridm = new GridLayoutManager(getContext(), lsNbCols, GridLayoutManager.VERTICAL,false);
        }else{
            gridm = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL,false);}
        binding.sGridPrd.setLayoutManager(gridm);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCaddyBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        // The query runs on the database executor and the adapter is set on the main thread;
        // binding may already be null if the view was destroyed meanwhile.
        AppDatabase.getExecutor().execute(()->{
            AppDatabase db = AppDatabase.getDatabase(requireContext());
            List<Product> thePrds = db.prdDao().allCaddy();
            new Handler(Looper.getMainLooper()).post(() -> {
            if(binding != null) {
                cdyAdapter = new CaddyProdsAdapter(requireContext(), thePrds, this);
                binding.sGridPrd.setAdapter(cdyAdapter);
            }});});
        // The layout manager is chosen just before the first draw, from the orientation the
        // resources report at that moment.
        binding.sGridPrd.getViewTreeObserver().addOnPreDrawListener(
            new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself so it runs once; the isAlive check matters
                    // because removing a listener from a dead observer throws.
                    if (binding.sGridPrd.getViewTreeObserver().isAlive())
                    {binding.sGridPrd.getViewTreeObserver().removeOnPreDrawListener(this);}
                    GridLayoutManager gridm = null;
                    int orientation = getResources().getConfiguration().orientation;
                    if(orientation == Configuration.ORIENTATION_LANDSCAPE)
                    {gridm = new GridLayoutManager(getContext(), lsNbCols, GridLayoutManager.VERTICAL,false);
                    }else{
                    gridm = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL,false);}
                    binding.sGridPrd.setLayoutManager(gridm);
                    // Returning true lets that first frame draw.
                    return true;}});

        binding.btnPrintCaddy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                printPDF();
            }
        });

        return root;
    }

    private void printPDF() {
        // The caddy and the parameter row are read off the main thread; nothing is sent unless the
        // parameter's getPiscon value is above zero.
        AppDatabase.getExecutor().execute(()->{
            AppDatabase db = AppDatabase.getDatabase(requireContext());
            List<Product> thePrds = db.prdDao().allCaddy();
            Paramz param = db.prmDao().paramOneLine();
            if(param.getPiscon()> 0) {
                requireActivity().runOnUiThread(() -> {
                    // The button is turned off before the request, so a second tap cannot send the
                    // same caddy again while the first request is pending.
                    binding.btnPrintCaddy.setEnabled(false);
                    postBuyPins(thePrds, param.getPcustid(), param.getPuuid(), param.getPbkey(), param.getPusrnandp());
                });
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
    @Override
    public void onPrdClick(Product c) {
        // A null product is ignored; otherwise the product is passed to updateNbPrd on the
        // database executor, and the grid is not refreshed here.
        if(c != null){
            AppDatabase.getExecutor().execute(()->{
                AppDatabase db = AppDatabase.getDatabase(requireContext());
                db.prdDao().updateNbPrd(c);
            });
        }
    }

    /*************************************************************************************************
            POST DATA
     ************************************************************************************************/
    private void postBuyPins(List<Product> prds, String pcustid, String puuid, String pbkey, String punameandpsw) {
        // Builds one flat JSON object: three fixed keys carry the parameters, then one property
        // per product, keyed by its product id with its count as value. A product id equal to a
        // fixed key or to another product's id replaces that property, because a JsonObject keeps
        // one value per key.
        JsonObject mJsonA = new JsonObject();
        binding.tvError.setText("");
        // The loading layout stays visible until a reply, a failure or an exception hides it.
        binding.loadingLayout.setVisibility(View.VISIBLE);
        try {
            mJsonA.addProperty("P00", pcustid);
            mJsonA.addProperty("P01", puuid);
            mJsonA.addProperty("P02", punameandpsw);
            for(Product prd: prds)
            {
                mJsonA.addProperty(prd.getPrdid(), prd.getNbprd());
            }
            // The key is passed to the client factory with a Bearer prefix, and enqueue sends the
            // request without blocking the main thread.
            Call<DataBuyPins> call = RetrofitClient.getInstance("Bearer " + pbkey).getMyApi().getAppBuyPins(mJsonA);
            call.enqueue(new Callback<DataBuyPins>() {
                @Override
                public void onResponse(Call<DataBuyPins> call, Response<DataBuyPins> response) {
                    // Retrofit callbacks arrive on the main thread, so views are changed directly
                    // here; a reply that arrives after the view is gone is dropped. body is null
                    // for non-success HTTP codes.
                    if (binding == null) return;
                    DataBuyPins myData = response.body();
                    binding.loadingLayout.setVisibility(View.GONE);
                    // A reply with no body, or with a null r value, is treated as a failed lookup,
                    // and the button is turned back on.
                    if(myData == null || myData.getR() == null){
                        binding.tvError.setText(R.string.no_user_found1);
                        binding.btnPrintCaddy.setEnabled(true);
                    }else if( myData.getR().equals("Y")){
                        if(myData.getCountD()> 0){
                            Log.v(MyTAG, "======myData==>>"+ myData.getCountD());
                            // The bundled logo is decoded once and shared by every ticket as its
                            // fallback image.
                            Bitmap logoBmp = BitmapFactory.decodeResource(getResources(), R.drawable.mibetra_logo);
                            List<TicketData> myTickets = new ArrayList<TicketData>();
                            for(ItemPin pin : myData.getItemsD())
                            {
                                myTickets.add(new TicketData(logoBmp, pin));
                                // One database task per pin decrements the product matched by the
                                // pin's MD5ID, and each task is queued before the caddy reload
                                // below.
                                AppDatabase.getExecutor().execute(()->{
                                    AppDatabase db = AppDatabase.getDatabase(requireContext());
                                    db.prdDao().decrementNbPrd(pin.getMD5ID());
                                });
                            }


                            // kick off printing for multiple tickets:
                            PrintManager pm = (PrintManager) requireActivity().getSystemService(Context.PRINT_SERVICE);
                            // The job takes the whole ticket list; the adapter lays out and writes
                            // the pages when the print service asks for them.
                            pm.print("job_multi_tickets_58mm", new CaddyPrintDocAdapter(requireContext(), myTickets), null);
                            AppDatabase.getExecutor().execute(()->{
                                AppDatabase db = AppDatabase.getDatabase(requireContext());
                                // reload the remaining caddy
                                List<Product> thePrds = db.prdDao().allCaddy();
                                // When the reloaded caddy is empty, only the empty message is
                                // shown and the button stays off. Otherwise the no_prd_found2 text
                                // is shown and the button is turned back on.
                                requireActivity().runOnUiThread(() -> {
                                    if(binding != null){
                                        cdyAdapter = new CaddyProdsAdapter(requireContext(), thePrds, CaddyFragment.this);
                                        binding.sGridPrd.setAdapter(cdyAdapter);
                                        if(thePrds.isEmpty()){
                                            binding.emptyMessage.setVisibility(View.VISIBLE);
                                        }else{
                                        binding.tvError.setText(getResources().getString(R.string.no_prd_found2));
                                        binding.btnPrintCaddy.setEnabled(true);}
                                    }
                                });
                            });
                            // update stored amounts
                            AppDatabase.getExecutor().execute(()->{
                                // The amounts block is optional; when it is present, its three
                                // values are stored in the parameter row.
                                if(myData.getDH()!= null){
                                    AppDatabase db = AppDatabase.getDatabase(requireContext());
                                    db.prmDao().updateAmounts(myData.getDH().getP01(), myData.getDH().getP02(), myData.getDH().getP03());
                                }
                            });

                        }else {
                            // The reply was accepted but returned no tickets, so only an error
                            // text is shown, and the button is not turned back on here.
                            requireActivity().runOnUiThread(() -> {
                            binding.tvError.setText(getResources().getString(R.string.no_prd_found1));
                        });}
                    }else{
                        // An N reply with a non-empty message shows the server's own text; any
                        // other r value falls back to a generic string.
                        if(myData.getR().equals("N") && !myData.getMessage().isEmpty()){
                            binding.tvError.setText(myData.getMessage());
                        }else{
                            binding.tvError.setText(R.string.no_user_found2);}
                        binding.btnPrintCaddy.setEnabled(true);
                    }
                }
                @Override
                public void onFailure(Call<DataBuyPins> call, Throwable t) {
                    // A network or parse failure shows the server error text and re-enables the
                    // button, unless the view is already gone.
                    if (binding == null) return;
                    binding.loadingLayout.setVisibility(View.GONE);
                    binding.tvError.setText(R.string.no_server_found);
                    binding.btnPrintCaddy.setEnabled(true);
                }

            });
        } catch (Exception e) {
            // Any exception thrown while building or enqueuing the request hides the loading
            // layout and re-enables the button, with no message shown.
            binding.loadingLayout.setVisibility(View.GONE);
            binding.btnPrintCaddy.setEnabled(true);
        }
    }
}
