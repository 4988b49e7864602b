/*
 * Shows one operator's products in a grid and lets the user print tickets for one of them through
 * a server request. The operator's category id, operator id and type, the flash-print flag and the
 * connection value come from the constructor and are carried across recreation by the saved-state
 * bundle. Each product list the local database emits is filtered to the current operator, and any
 * image not yet on disk is downloaded to private storage by a Picasso target before a new adapter
 * is set on the grid. A product tap either stores its quantity or, in flash-print mode, shows a
 * print button. Pressing that button reads stored parameters on a background executor, then posts
 * a buy-pins request whose reply becomes printed tickets.
 */
package be.mibetra.app.ui.home;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.WindowMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import be.mibetra.app.R;
import be.mibetra.app.databinding.FragmentProductBinding;
import be.mibetra.app.db.AppDatabase;
import be.mibetra.app.db.Operator;
import be.mibetra.app.db.Paramz;
import be.mibetra.app.db.Product;
import be.mibetra.app.db.TicketData;
import be.mibetra.app.http.DataBuyPins;
import be.mibetra.app.http.ItemPin;
import be.mibetra.app.http.RetrofitClient;

import com.google.gson.JsonObject;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes itself to every CatProdsAdapter it builds, so product taps from the grid come back
 * through onPrdClick.
 */
public class ProductFragment extends Fragment implements CatProdsAdapter.PrdListener {
    private final String MyTAG = "iGCAPI";
    private FragmentProductBinding binding;
    /**
     * Any value above zero counts as connected, and both printOnePDF and postBuyPin check it
     * before acting.
     */
    long isCon = 0;
    CatProdsAdapter prdAdapter = null;
    long currCatId = 0;
    String currOp = null;
    String currOpT = null;
    /**
     * Column count used only in landscape, while portrait always uses 2; it is set once in
     * onCreate.
     */
    private int lsNbCols;
    private String currPrd;
    /**
     * Picasso holds targets only weakly, so each CustomTarget stays in this set from its
     * construction until it reports a loaded or failed bitmap; without it a target could be
     * collected before its download ends.
     */
    final Set<Target> protectedFromGarbageCollectorTargets = new HashSet<>();
    /**
     * Set by printOnePDF and read when btnPrintOne is pressed.
     */
    private Product prdToPrint; // need to wait for authorization to print (needs server)
    private Observer<List<Product>> obsPrds = null;
    /**
     * When true, a product tap prepares a print instead of updating the stored quantity.
     */
    boolean flashPrint;

    /**
     * Used when the system recreates the fragment; onCreate then takes the values back from the
     * saved state.
     */
    public ProductFragment() {
    }

    /**
     * Only these five values are kept from the operator, and onSaveInstanceState writes the same
     * five so onCreate can restore them after recreation.
     */
    public ProductFragment(Operator op, boolean flashPrint, long isConx) {
        currCatId = op.getCatid();
        currOp = op.getOpid();
        currOpT = op.getOpt();
        this.flashPrint = flashPrint;
        isCon = isConx;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys must match those read back in onCreate.
        outState.putLong("currCatId", currCatId);
        outState.putString("currOp", currOp);
        outState.putString("currOpT", currOpT);
        outState.putBoolean("flashPrint", flashPrint);
        outState.putLong("isCon", isCon);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null on a first creation, in which case the constructor values stay in place.
        if (savedInstanceState != null) {
            currCatId = savedInstanceState.getLong("currCatId");
            currOp = savedInstanceState.getString("currOp");
            currOpT = savedInstanceState.getString("currOpT");
            flashPrint = savedInstanceState.getBoolean("flashPrint");
            isCon = savedInstanceState.getLong("isCon");
        }
        // getCurrentWindowMetrics is available from API level 30.
        WindowMetrics metrics = requireActivity().getSystemService(WindowManager.class).getCurrentWindowMetrics();
        int width = metrics.getBounds().width();
        int height = metrics.getBounds().height();
        lsNbCols = 3;
        // The longer side decides, so the count does not depend on orientation at creation: a 1080
        // x 1920 window gives 4 columns, an 800 x 1280 window gives 3.
        if (Math.max(width,height) > 1400) lsNbCols = 4;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the grid's layout manager with the same rule used before the first draw: 2
        // columns in portrait, lsNbCols in landscape.
        int colSize = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? lsNbCols : 2;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), colSize,
                GridLayoutManager.VERTICAL, false);
        binding.sGridPrd.setLayoutManager(layoutManager);
    }

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProductBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();

        if(binding != null) {
            binding.swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    AppDatabase.getExecutor().execute(() -> {
                    });
                    binding.swipe.setRefreshing(false); // Stop the progress bar
                }
            });
            // The column count is applied just before the first draw, then the listener removes
            // itself, so this runs once per created view.
            binding.sGridPrd.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // isAlive is checked first because a ViewTreeObserver that is no
                            // longer alive throws when a listener is removed from it.
                            if (binding.sGridPrd.getViewTreeObserver().isAlive()) {
                                binding.sGridPrd.getViewTreeObserver().removeOnPreDrawListener(this);
                            }
                            int colSize = getResources().getConfiguration().orientation ==
                                    Configuration.ORIENTATION_LANDSCAPE ? lsNbCols : 2;
                            GridLayoutManager layoutManager = new GridLayoutManager(getContext(),
                                    colSize, GridLayoutManager.VERTICAL, false);
                            binding.sGridPrd.setLayoutManager(layoutManager);
                            // Returning true lets the pending draw go ahead.
                            return true;
                        }
                    });
            binding.btnPrintOne.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                public void onClick(View view) {
                    // The parameter read runs on the executor, while the request and every view
                    // change are posted back to the UI thread.
                    AppDatabase.getExecutor().execute(() -> {
                        Paramz myParams = AppDatabase.getDatabase(requireContext()).prmDao().paramOneLine();
                        // Nothing is sent unless the stored parameters hold a piscon above zero;
                        // postBuyPin then checks the fragment's own isCon as well.
                        if (myParams.getPiscon() > 0) {
                            requireActivity().runOnUiThread(() -> {
                                postBuyPin(prdToPrint, myParams.getPcustid(),
                                        myParams.getPuuid(), myParams.getPbkey(),
                                        myParams.getPusrnandp());
                            });
                        }
                    });
                }
            });
        }
        obsPrds = new Observer<List<Product>>() {
            @Override
            public void onChanged(@Nullable List<Product> prdList) {
                Log.v(MyTAG, "=====ProductFragment=observePrdDao====>" + prdList.size());
                if(isAdded()) {
                    // The list received from the database is changed in place, keeping only
                    // products whose opid equals currOp.
                    prdList.removeIf(x -> !x.getOpid().equals(currOp));
                    requireActivity().runOnUiThread(() -> {
                        ContextWrapper contextWrapper = new ContextWrapper(requireContext());
                        // getDir creates imgPrdDir in app-private storage when it is absent; each
                        // product's image is cached there as its prdid followed by .png.
                        File directory = contextWrapper.getDir("imgPrdDir", Context.MODE_PRIVATE);
                        // Load them with Picasso now, so they will be ready on the grid
                        for (Product myPrd : prdList) {
                            File myFile = new File(directory, String.format("%s.png",
                                    myPrd.getPrdid()));
                            // Only images not yet on disk are fetched, and Picasso's memory and
                            // network caches are bypassed because the written file serves as the
                            // cache.
                            if (!myFile.exists()) {
                                Picasso.get().load(myPrd.getImage())
                                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                        .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                                        .into(new CustomTarget(requireContext(), myFile));
                            }
                        }
                        // A new adapter is built for every emitted list and replaces the previous
                        // one on the grid.
                        prdAdapter = new CatProdsAdapter(getContext(), prdList, currPrd,
                                ProductFragment.this);
                        binding.sGridPrd.setAdapter(prdAdapter);
                    });
                }
            }
        };
        // Observe the product list
        AppDatabase.getDatabase(requireContext()).prdDao().getAllLive()
                .observe(getViewLifecycleOwner(), obsPrds);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the view hierarchy can be released; the network callbacks check for null
        // before touching any view.
        binding = null;
    }

    @Override
    public void onPrdClick(Product itemProd) {
        // In flash-print mode the quantity is forced to 1 before the product is held for printing,
        // and that 1 becomes the count sent by postBuyPin.
        if (flashPrint) {
            Log.v(MyTAG, "=====ProductFragment=flashPrint====>"+itemProd.getPrdt());
            itemProd.setNbprd(1);
            printOnePDF(itemProd);
        } else {
            if (itemProd == null) {
                if (binding != null) {
                    View view = getView();
                }
            } else {
                // Update quantity for this product in the product db
                AppDatabase.getExecutor().execute(() -> {
                    // The stored quantity is written on the executor, keeping the database call
                    // off the UI thread.
                    AppDatabase.getDatabase(requireContext()).prdDao().updateNbPrd(itemProd);
                });
            }
        }
    }

    private void printOnePDF(Product iPrd) {
        // Without a connection only an error text is shown, and prdToPrint keeps whatever product
        // it held before.
        if (isCon > 0) {
            prdToPrint = iPrd; // need to wait for authorization to print (needs server)
            // The label comes from the print_one format string with the product title in upper
            // case.
            binding.btnPrintOne.setText(String.format(getString(R.string.print_one),
                    iPrd.getPrdt().toUpperCase()));
            binding.btnPrintOne.setVisibility(View.VISIBLE);
        } else {
            binding.tvError.setText(getString(R.string.prd_usr_not_connected));
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void postBuyPin(Product prod, String pcustid, String puuid, String pbkey, String punameandpsw) {
        if (isCon > 0) {
            // Build the request payload
            JsonObject jdata = new JsonObject();
            // The print button is hidden and the loading layout shown before the request, so the
            // button cannot start a second request while one is pending.
            binding.btnPrintOne.setVisibility(View.GONE);
            binding.loadingLayout.setVisibility(View.VISIBLE);
            binding.tvError.setText("");
            try {
                jdata.addProperty("P00", pcustid);
                jdata.addProperty("P01", puuid);
                jdata.addProperty("P02", punameandpsw);
                // The product id itself is the key and its quantity the value, so a product with
                // id A12 and nbprd 1 adds A12: 1 next to the three fixed P00 to P02 entries.
                jdata.addProperty(prod.getPrdid(), prod.getNbprd());
                // Request the pins if any
                RetrofitClient.getInstance(String.format("Bearer %s",pbkey)).getMyApi()
                        .getAppBuyPins(jdata)
                        .enqueue(new Callback<DataBuyPins>() {
                            // Retrofit's enqueue runs the call asynchronously and, on Android,
                            // delivers this callback on the main thread, so views can be changed
                            // here directly.
                            @Override
                            public void onResponse(Call<DataBuyPins> call, Response<DataBuyPins> response) {
                                // The body is null on a non-2xx response, and that case falls
                                // through to no_user_found1. A reply that arrives after
                                // onDestroyView is dropped.
                                if (binding == null) return;
                                DataBuyPins myData = response.body();
                                binding.loadingLayout.setVisibility(View.GONE);
                                // A null body or a null R field both end in the no_user_found1
                                // text.
                                if (myData != null && myData.getR() != null) {
                                    if (myData.getR().equals("Y")) {
                                        // When R is Y but the pin count is zero, nothing is
                                        // printed and no message is shown.
                                        if (myData.getCountD() > 0) {
                                            Log.v(MyTAG, "======myData==>>" + myData.getCountD());
                                            // The logo is decoded once and the same bitmap is
                                            // shared by every ticket in the job.
                                            Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(),  R.drawable.mibetra_logo);
                                            // List tickets data to send to printer
                                            List<TicketData> myList = new ArrayList<>();
                                            for(ItemPin pin: myData.getItemsD()){
                                                myList.add(new TicketData(logoBitmap, pin));
                                            }
                                            // Get a PrintManager instance
                                            PrintManager printManager = (PrintManager) requireActivity()
                                                    .getSystemService(Context.PRINT_SERVICE);
                                            // All pins of the reply go into one print job, one
                                            // TicketData per pin, laid out by
                                            // CaddyPrintDocAdapter.
                                            printManager.print("job_multi_tickets_58mm",
                                                    new CaddyPrintDocAdapter(requireContext(), myList), null);
                                            // Update user table amounts
                                            AppDatabase.getExecutor().execute(() -> {
                                                // Stored amounts are updated only when the reply
                                                // carries a DH block, using its three values.
                                                if (myData.getDH() != null) {
                                                    AppDatabase.getDatabase(requireContext()).prmDao().updateAmounts(
                                                        myData.getDH().getP01(), myData.getDH().getP02(),
                                                        myData.getDH().getP03());
                                                }
                                            });
                                        }
                                    } else {
                                        // R equal to N with a non-empty message shows the server's
                                        // own text; any other R value shows no_user_found2.
                                        if (myData.getR().equals("N") && !myData.getMessage().isEmpty()) {
                                            binding.tvError.setText(myData.getMessage());
                                        } else {
                                            binding.tvError.setText(R.string.no_user_found2);
                                        }
                                    }
                                } else {
                                    binding.tvError.setText(R.string.no_user_found1);
                                }
                            }
                            @Override
                            public void onFailure(Call<DataBuyPins> call, Throwable t) {
                                // Callbacks may arrive after onDestroyView has set binding to
                                // null.
                                if (binding == null) return;
                                // A transport failure hides the loading layout and shows
                                // no_server_found, leaving the print button hidden.
                                binding.loadingLayout.setVisibility(View.GONE);
                                binding.tvError.setText(R.string.no_server_found);
                            }
                        }
                );
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Writes one downloaded bitmap to the file it was created for; as an inner class it reaches
     * the fragment's target set directly.
     */
    class CustomTarget implements Target {
        private Context context;
        private File fileToWrite;

        public CustomTarget(Context iContext, final File fw) {
            context = iContext;
            fileToWrite = fw;
            // Registered at construction so the target stays reachable for the whole Picasso load.
            protectedFromGarbageCollectorTargets.add(this);
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            // The load has ended, so the strong reference is no longer needed; the bitmap itself
            // is captured by the writer thread.
            protectedFromGarbageCollectorTargets.remove(this);
            // Compression and file writing run on a new thread, keeping PNG encoding off the UI
            // thread that Picasso calls back on.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    FileOutputStream ostream = null;
                    try {
                        ostream = new FileOutputStream(fileToWrite);
                        // PNG is lossless, so the quality argument of 100 has no effect on the
                        // output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
                        ostream.flush();
                        ostream.close();
                    } catch (IOException e) {
                        if (ostream != null) {
                            try {
                                ostream.close();
                            } catch (IOException ignored) {
                            }
                        }
                        // A partly written file is removed so the image is fetched again.
                        fileToWrite.delete();
                    } finally {
                        if (ostream != null) {
                            try {
                                ostream.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                }
            });
            thread.start();
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            // Both paths drop the target from the set once the load has ended.
            protectedFromGarbageCollectorTargets.remove(this);
        }

        /**
         * No placeholder is used, so nothing needs to happen before the load starts.
         */
        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    }
}
