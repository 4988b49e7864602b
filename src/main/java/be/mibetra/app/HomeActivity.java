/*
 * Hosts a single fragment container plus a top bar driven by two database LiveData streams: the
 * parameter row picks which top layout shows and caches the connection and flash-print flags,
 * while the caddy count feeds the cart label. Bottom navigation, top-bar buttons and fragment
 * callbacks (operator clicks, page changes, tag requests) all end in navigateToFragment, which
 * swaps the fragment in flyContainer. The cached isCon, flashPrint and curCatPos are passed into
 * fragments when they are built, so each fragment gets the values from the latest observer update
 * before its creation. Both the system back key and the back button return to the home tab.
 */
package be.mibetra.app;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import be.mibetra.app.databinding.ActivityHomeBinding;
import be.mibetra.app.db.AppDatabase;
import be.mibetra.app.db.CaddyCount;
import be.mibetra.app.db.Category;
import be.mibetra.app.db.Operator;
import be.mibetra.app.db.Paramz;
import be.mibetra.app.ifc.OpListener;
import be.mibetra.app.ifc.PageChangeListener;
import be.mibetra.app.ifc.SwitchFragments;
import be.mibetra.app.ui.home.CaddyFragment;
import be.mibetra.app.ui.home.FragmentInfos;
import be.mibetra.app.ui.home.FragmentLogin;
import be.mibetra.app.ui.home.MainFragment;
import be.mibetra.app.ui.home.ProductFragment;
import be.mibetra.app.ui.statistics.FragmentHistory;

import com.google.android.material.navigation.NavigationBarView;

public class HomeActivity extends AppCompatActivity implements OpListener, PageChangeListener, SwitchFragments {
    private ActivityHomeBinding binding;
    /**
     * Caddy total from the countCaddy observer; a tap on the cart label opens the cart only while
     * this is above zero.
     */
    private int nbCaddy;
    private final String MyTAG = "iGCAPI";
    /**
     * Copy of the parameter row's piscon, where a value above zero means connected; it is 0 until
     * the first emission, so the dashboard tab shows login until then.
     */
    private long isCon;
    /**
     * Flash-print flag from the parameter row; it swaps the cart label for iconFP and is handed to
     * each new ProductFragment.
     */
    private boolean flashPrint;
    /**
     * Category position that the next MainFragment starts on, kept by onMainPageSelected and 0
     * when no category is given.
     */
    private int curCatPos = 0;
    /**
     * Last operator chosen through onOpClick.
     */
    Operator currCatOper = null;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Propager à tous les fragments
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Null entries in the manager's fragment list are skipped before forwarding.
            if (fragment != null) {
                fragment.onConfigurationChanged(newConfig);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Bouton back intercepté si nécessaire : retour à l'accueil
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // shouldInterceptBack returns true, so back reselects the home tab; in the other
                // branch the callback disables itself first so the redispatch reaches the default
                // handling instead of this callback again.
                if (shouldInterceptBack()) {
                    goBackAction(0);
                } else {
                    setEnabled(false);
                    getOnBackPressedDispatcher().onBackPressed();
                }
            }
        });

        // Observe la LiveData de la ligne de paramètre pour changer la vue en fonction des paramètres
        AppDatabase.getDatabase(getApplicationContext()).prmDao().paramLiveLine().observe(this, new Observer<Paramz>() {
            @Override
            public void onChanged(final Paramz prm) {
                // Everything is hidden first so only the layouts of the matching branch end up
                // visible after each emission.
                binding.lyTopOn.setVisibility(View.GONE);
                binding.lyTopOff.setVisibility(View.GONE);
                binding.lyTopInit.setVisibility(View.GONE);
                binding.lyInfos.setVisibility(View.GONE);
                // Branch order matters: an active connection wins even when a bkey exists; a
                // non-empty bkey without connection shows the offline bar with the same id and
                // name text; otherwise the first-use bar appears.
                if (prm.getPiscon() > 0) { // L'appareil est connecté et actif
                    binding.lyTopOn.setVisibility(View.VISIBLE);
                    binding.lyInfos.setVisibility(View.VISIBLE);
                    binding.btnHomeOn.setText(String.format(getString(R.string.btn_home_on), prm.getPcustid(), prm.getPcname()));
                    binding.tBarToPay.setText(String.format(getString(R.string.amnt_to_pay), prm.getPtopay()));
                    binding.tBarSolde.setText(String.format(getString(R.string.amnt_solde), prm.getPsolde()));
                    binding.tBarTolerance.setText(String.format(getString(R.string.amnt_tolerance), prm.getPtolerance()));
                } else if (prm.getPbkey() != null && !prm.getPbkey().isEmpty()) {
                    binding.lyTopOff.setVisibility(View.VISIBLE);
                    binding.btnHomeOff.setText(String.format(getString(R.string.btn_home_on), prm.getPcustid(), prm.getPcname()));
                } else { // Nouveau caddy, invitation à se connecter
                    binding.lyTopInit.setVisibility(View.VISIBLE);
                    binding.btnHomeInit.setText(getString(R.string.app_name));
                }
                // Both flags are cached here because fragments created later receive them as
                // constructor arguments.
                flashPrint = prm.isFprint();
                isCon = prm.getPiscon();
                if (flashPrint){
                    binding.iconFP.setVisibility(View.VISIBLE);
                    binding.tvCaddy.setVisibility(View.GONE);
                } else {
                    binding.iconFP.setVisibility(View.GONE);
                    binding.tvCaddy.setVisibility(View.VISIBLE);
                }
            }
        });
        // Observe le total et le nombre d'items du caddy de la LiveData pour l'afficher en conséquence
        AppDatabase.getDatabase(getApplicationContext()).prdDao().countCaddy().observe(this, new Observer<CaddyCount>() {
            @Override
            public void onChanged(final CaddyCount nbObj) {
                // The total gates the cart tap, while the label shows the item count followed by
                // the total.
                nbCaddy = nbObj.total;
                if (binding != null) binding.tvCaddy.setText(String.format(getResources().getString(R.string.tot_nb_caddy), nbObj.count, nbObj.total));
            }
        });

        // Initialisation du listener de navigation de la barre du bas avec icônes + texte
        binding.navView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                int itemId = item.getItemId();
                item.setChecked(true);
                if (itemId == R.id.navigation_home) {
                    // A new MainFragment is created on each selection, starting at curCatPos,
                    // which onMainPageSelected keeps up to date.
                    navigateToFragment(new MainFragment(curCatPos),"MAIN_TAG");
                } else if (itemId == R.id.navigation_history) {
                    showStatsFragment();
                } else if (itemId == R.id.navigation_dashboard) {
                    // With isCon at 0 the dashboard tab leads to login instead of the infos
                    // screen.
                    if (isCon > 0) showInfosFragment();
                    else showLoginFragment();
                }
                // Returning true lets the bar show the tapped item as selected.
                return true;
            }
        });

        // Initialisation du listener de navigation
        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoginFragment();
                // Login and register both open the same login screen with the login title and a
                // back arrow.
                binding.btnBack.setText(getResources().getString(R.string.title_login));
                binding.btnBack.setIcon(ContextCompat.getDrawable(getBaseContext(), R.drawable.baseline_arrow_back_24));
            }
        });
        binding.btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoginFragment();
                binding.btnBack.setText(getResources().getString(R.string.title_login));
                binding.btnBack.setIcon(ContextCompat.getDrawable(getBaseContext(), R.drawable.baseline_arrow_back_24));
            }
        });
        binding.btnInfos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInfosFragment();
            }
        });
        binding.tvCaddy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a zero total the tap is ignored, so an empty cart never opens.
                if (nbCaddy > 0) {
                    navigateToFragment(new CaddyFragment(),"CDY_TAG");
                    binding.btnBack.setText(getResources().getString(R.string.title_caddy));
                    binding.btnBack.setIcon(ContextCompat.getDrawable(getBaseContext(), R.drawable.baseline_arrow_back_24));
                }
            }
        });
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to the home tab, then clears the back arrow.
                goBackAction(0);
                binding.btnBack.setIcon(null);
            }
        });
        binding.iconFP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Switch au fragment principal quand on ne reprend pas l'état précédent
        if (savedInstanceState == null) {
            // Selecting the home tab fires the navigation listener, which builds the first
            // MainFragment; on a restored state the fragment manager brings back the previous
            // fragment, so nothing is replaced.
            goBackAction(0);
        }
    }

    /**
     * Only tab 0 does anything; setSelectedItemId goes through the item listener, which creates a
     * new MainFragment at curCatPos.
     */
    private void goBackAction(int tab){
        if(tab == 0) {
            binding.navView.setSelectedItemId(R.id.navigation_home);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onConnect(String[] prms) {
    }

    // Remplace le fragment affiché dans le conteneur
    public void navigateToFragment(Fragment frg, String fgTag) {
        // Callers that want the back arrow set it after this call, since setting it before would
        // be undone here.
        binding.btnBack.setIcon(null); // Cache l'icône retour
        // The replace is not added to the back stack, so the system back key has no fragment to
        // pop and is handled by the activity callback.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.flyContainer, frg, fgTag)
                .commit();
    }

    // Implémentation du listener : affiche les produits de l'opérateur choisi
    @Override
    public void onOpClick(Operator itemOper) {
        currCatOper = itemOper;
        // The product screen gets flashPrint and isCon as they are at this moment; later parameter
        // changes do not reach a fragment already built.
        navigateToFragment(new ProductFragment(itemOper, flashPrint, isCon),"PRD_TAG");
        binding.btnBack.setIcon(ContextCompat.getDrawable(getBaseContext(), R.drawable.baseline_arrow_back_24));
    }

    @Override
    public void onMainPageSelected(Category currCat){
        // For example a category with catpos 3 sets curCatPos to 3, so the next home-tab selection
        // builds MainFragment(3); a null category resets it to 0 and shows the top-sellers title.
        curCatPos = (currCat == null) ? 0 : currCat.getCatpos();
        binding.btnBack.setText((currCat == null) ? getResources().getString(R.string.title_topsels) : currCat.getTcat());
    }

    @Override
    public void gotoFragment(String fgTag){
        // A null tag or any tag other than the infos and login ones is ignored.
        if (fgTag != null){
            if (fgTag.equals("INF_TAG")){
                showInfosFragment();
            } else if (fgTag.equals("LGN_TAG")){
                showLoginFragment();
            }
        }
    }
    private void showInfosFragment(){
        navigateToFragment(new FragmentInfos(),"INF_TAG");
        binding.btnBack.setText(getResources().getString(R.string.title_infos));
        binding.btnBack.setIcon(ContextCompat.getDrawable(getBaseContext(), R.drawable.baseline_arrow_back_24));
    }
    private void showLoginFragment(){
        navigateToFragment(new FragmentLogin(),"LGN_TAG");
        binding.btnBack.setText(getResources().getString(R.string.title_login));
        binding.btnBack.setIcon(ContextCompat.getDrawable(getBaseContext(), R.drawable.baseline_arrow_back_24));
    }
    private void showStatsFragment(){
        // The statistics screen gets the title but no back arrow, since navigateToFragment has
        // just cleared it.
        navigateToFragment(new FragmentHistory(isCon),"HST_TAG");
        binding.btnBack.setText(getResources().getString(R.string.title_statistics));
    }
    // Le bouton back système est toujours intercepté
    private boolean shouldInterceptBack() {
        // Always true, so the system back key always reselects the home tab instead of leaving the
        // activity.
        return true;
    }

}
