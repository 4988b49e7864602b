package be.mibetra.app.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import be.mibetra.app.databinding.FragmentMainBinding;
import be.mibetra.app.db.AppDatabase;
import be.mibetra.app.db.Category;

import java.util.List;

public class MainFragment extends Fragment {

    private final String MyTAG = "iGCAPI";

    private FragmentMainBinding binding;
    private MainPagerAdapter mainPagerAdapter;
    private List<Category> aDCats;
    private int curCatPos;
    /**
     * Used when the system recreates the fragment; onCreate then takes the page back from the
     * saved state.
     */
    public MainFragment() {
        super();
    }

    public MainFragment(int pos) {
        super();
        this.curCatPos = pos;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("curCatPos", curCatPos);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) curCatPos = savedInstanceState.getInt("curCatPos");
    }

    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentMainBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Categories load off the main thread. The pager shows page curCatPos once they are ready,
     * without animation.
     */
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        AppDatabase.getExecutor().execute(()->{
            aDCats = AppDatabase.getDatabase(requireContext()).catDao().getAll();
            mainPagerAdapter = new MainPagerAdapter(this, aDCats);
            RunnableWithParam runOnUiThread = (arg) -> {
                binding.vPager.setAdapter(mainPagerAdapter);
                // curCatPos is passed as a long and cast back to int. It must be a valid page
                // index between 0 and the number of categories.
                binding.vPager.setCurrentItem((int) arg, false);
                binding.vPager.setOffscreenPageLimit(1);
            };
            requireActivity().runOnUiThread(()-> runOnUiThread.run(curCatPos));
        });
    }
    public interface RunnableWithParam {
        public void run(long arg);
    }
}
