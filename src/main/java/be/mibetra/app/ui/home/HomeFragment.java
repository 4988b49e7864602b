package be.mibetra.app.ui.home;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.WindowMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import be.mibetra.app.databinding.FragmentHomeBinding;
import be.mibetra.app.db.AppDatabase;
import be.mibetra.app.db.Category;
import be.mibetra.app.db.Operator;
import be.mibetra.app.db.OperatorDao;
import be.mibetra.app.http.ItemService;
import be.mibetra.app.ifc.OpListener;
import be.mibetra.app.ifc.PageChangeListener;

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

/**
 * Grid of operators for one category, where a null currCat means all operators (category id -1).
 * Missing operator images are downloaded and saved as "<opid>.png" in the private app_imgOpDir
 * directory.
 */
public class HomeFragment extends Fragment {

    private FragmentHomeBinding binding;
    private final String MyTAG = "iGCAPI";
    private ArrayList<ItemService> DServices;
    CatOpersAdapter opAdapter = null;
    CategoriesAdapter catsAdapter = null;
    Category currCat = null;
    private int lsNbCols;

    public HomeFragment() {
        super();
        currCat = null;
    }

    /**
     * The system recreates the fragment with the no-argument constructor; onCreate then takes the
     * category back from the saved state.
     */
    public HomeFragment(Category cat) {
        super();
        this.currCat = cat;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("currCat", currCat);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) currCat = (Category) savedInstanceState.getSerializable("currCat");

        WindowManager manager = requireActivity().getSystemService(WindowManager.class);
        WindowMetrics metrics = manager.getCurrentWindowMetrics();
        int width = metrics.getBounds().width();
        int height = metrics.getBounds().height();
        // Landscape uses 4 columns when the longer window side exceeds 1400 px, otherwise 3.
        // Portrait always uses 2.
        lsNbCols = 3;
        if (Math.max(width, height) > 1400)
            lsNbCols = 4;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int maxColCnt;
        // This only runs if the activity handles orientation changes itself. Otherwise onPreDraw
        // sets the grid after recreation.
        maxColCnt = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? lsNbCols : 2;
        GridLayoutManager lsLayout = new GridLayoutManager(getContext(), maxColCnt, GridLayoutManager.VERTICAL, false);
        binding.sGridOp.setLayoutManager(lsLayout);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);

        binding.swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // initAdapter runs off the main thread because it queries the database. The
                // refresh spinner stops immediately, without waiting for the reload.
                AppDatabase.getExecutor().execute(() -> initAdapter());
                binding.swipe.setRefreshing(false);
            }
        });

        AppDatabase.getExecutor().execute(this::initAdapter);

        binding.sGridOp.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Remove after the first run so it doesn't fire forever
                        if (binding.sGridOp.getViewTreeObserver().isAlive())
                            binding.sGridOp.getViewTreeObserver().removeOnPreDrawListener(this);

                        int maxColCnt = 2;
                        final int orientation = getResources().getConfiguration().orientation;
                        switch (orientation) {
                            case Configuration.ORIENTATION_PORTRAIT:
                                break;
                            case Configuration.ORIENTATION_LANDSCAPE:
                                maxColCnt = lsNbCols;
                                break;
                        }
                        GridLayoutManager lsLayout = new GridLayoutManager(getContext(), maxColCnt, GridLayoutManager.VERTICAL, false);
                        binding.sGridOp.setLayoutManager(lsLayout);
                        return true;
                    }
                });
        return binding.getRoot();
    }

    final Set<Target> protectedFromGarbageCollectorTargets = new HashSet<>();

    /**
     * Must run on a background thread, since it queries the DAO and then posts its UI work to the
     * main thread, where it is skipped if the view is gone by then.
     */
    private void initAdapter() {
        // checks if the fragment is attached to Activity
        // if not we don't update the rv and leave the function
        if (!isAdded()) {
            return;
        }
        // Saves the bitmap to the app internal storage.
        ContextWrapper contextWrapper = new ContextWrapper(requireContext());
        // path to /data/data/yourapp/app_imgOpDir
        File imageDir = contextWrapper.getDir("imgOpDir", Context.MODE_PRIVATE);
        // List all operators of the category
        OperatorDao opDao = AppDatabase.getDatabase(requireContext()).opDao();
        List<Operator> aDOps;
        aDOps = opDao.getAllByCat(currCat == null?-1:currCat.getCatid());
        for (Operator op : aDOps) {
            File srcImgFile = new File(imageDir, String.format("%s.png", op.getOpid()));
            // Only images missing from disk are fetched. Both Picasso caches are bypassed because
            // the file itself acts as the cache.
            if (!srcImgFile.exists()) {
                // Picasso requests are started from the main thread here.
                new Handler(Looper.getMainLooper()).post(()-> {
                    Target target = new CustomTarget(contextWrapper, srcImgFile);
                    Picasso.get()
                            .load(op.getImage())
                            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                            .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                            .into(target);
                });
            }
        }

        // Requires UI permission to change view
        // so run it on the UI thread
        new Handler(Looper.getMainLooper()).post(() -> {
            if (binding != null) {
                // A new adapter is built on every load instead of updating the existing data.
                opAdapter = new CatOpersAdapter(getContext(), aDOps, (OpListener) requireActivity());
                binding.sGridOp.setAdapter(opAdapter);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        PageChangeListener crListener = (PageChangeListener) requireActivity();
        crListener.onMainPageSelected(currCat);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Writes a loaded bitmap to disk as a PNG. It stays referenced from the set until its load
     * ends, so Picasso's weak reference survives.
     */
    class CustomTarget implements Target {
        private Context context;
        private File fileToWrite;
        public CustomTarget(Context con, final File fl){
            this.context = con;
            this.fileToWrite = fl;
            // Picasso only keeps a weak reference to its targets
            protectedFromGarbageCollectorTargets.add(this);
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }

        @Override
        public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
            // Compressing runs on its own thread to keep file I/O off the main thread. The load has
            // ended, so the target leaves the set.
            protectedFromGarbageCollectorTargets.remove(this);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    FileOutputStream fileOutputStream = null;
                    try {
                        fileOutputStream = new FileOutputStream(fileToWrite);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        fileOutputStream.flush();
                        fileOutputStream.close();

                    } catch (IOException e) {
                        // the stream is closed below; a partly written file is removed so the
                        // image is fetched again
                        fileToWrite.delete();
                    } finally {
                        if (fileOutputStream!=null) {
                            try {
                                fileOutputStream.close();
                            } catch (IOException e1) {
                            }
                        }
                    }
                }
            }).start();
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable){
            protectedFromGarbageCollectorTargets.remove(this);
        }
    };
}
