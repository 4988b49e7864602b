/*
 * Shows statistics for a date range as a paged table fetched from a server, and lets the user
 * reprint one listed entry as tickets. onCreateView wires the date fields, the search button and
 * the two arrow buttons. Each action reads the single Paramz row on the database executor, then
 * calls postStats on the UI thread with the dates and page index held in currTotals. postStats
 * posts a JSON body, fills the RecyclerView with a StatsAdapter, and replaces currTotals with the
 * server's totals, which set up the pager and the next arrow click. The adapter calls reprintOne,
 * which fetches that entry with postStatsOne and sends it to the Android print service; isCon
 * gates both requests.
 */
package be.mibetra.app.ui.statistics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.print.PrintManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import be.mibetra.app.R;
import be.mibetra.app.databinding.FragmentHistoryBinding;
import be.mibetra.app.db.AppDatabase;
import be.mibetra.app.db.Paramz;
import be.mibetra.app.db.TicketData;
import be.mibetra.app.http.DataBuyPins;
import be.mibetra.app.http.DataStats;
import be.mibetra.app.http.ItemPin;
import be.mibetra.app.http.ItemTotalStats;
import be.mibetra.app.http.RetrofitClient;
import be.mibetra.app.ifc.StatsOnePrint;
import be.mibetra.app.tools.ExtDate;
import be.mibetra.app.ui.home.CaddyPrintDocAdapter;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentHistory extends Fragment implements StatsOnePrint {
    private final String MyTAG = "iGCAPI";
    private FragmentHistoryBinding binding;
    /**
     * Holds the dates and page index for the next request; after a successful response it is the
     * server's totals object, so the arrow buttons page through what the server last returned.
     */
    private ItemTotalStats currTotals = new ItemTotalStats();
    /**
     * A value of zero or less blocks every request; with the no-argument constructor it stays 0
     * until onCreate restores it.
     */
    private long isCon;

    /**
     * Used when the system recreates the fragment; onCreate then takes isCon back from the saved
     * state.
     */
    public FragmentHistory() {
    }

    /**
     * Takes the connection value from the caller instead of reading it from the database, so the
     * fragment's state is decided when it is created.
     */
    public FragmentHistory(long isCon) {
        this.isCon = isCon;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved here so that the system-recreated fragment, built with the empty constructor, does
        // not fall back to 0 and lock the search.
        outState.putLong("isCon", isCon);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only restored on recreation; on a first creation savedInstanceState is null and the
        // value from the constructor is kept.
        if (savedInstanceState != null) isCon = savedInstanceState.getLong("isCon");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHistoryBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // 1. Initialisation des dates
        binding.etStartDate.setText(ExtDate.formatDdMmYyyy(Calendar.getInstance()));
        // Both fields start on today's date, so a search without picking dates covers the current
        // day only.
        binding.etEndDate.setText(ExtDate.formatDdMmYyyy(Calendar.getInstance()));
        // The date is picked in a dialog instead of typed, so the text keeps the format ExtDate
        // produces.
        binding.etStartDate.setOnClickListener(v -> ExtDate.showDatePicker(requireContext(), binding.etStartDate));
        binding.etEndDate.setOnClickListener(v -> ExtDate.showDatePicker(requireContext(), binding.etEndDate));

        // 2. Configuration du RecyclerView
        binding.rvTable.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Fixed size and no nested scrolling let the table be measured once and scroll with its
        // parent layout.
        binding.rvTable.setHasFixedSize(true);
        binding.rvTable.setNestedScrollingEnabled(false);

        // A new search starts from a fresh ItemTotalStats, so any page reached with the arrows is
        // dropped.
        binding.btnSearch.setOnClickListener(v -> {
            String startDate = Objects.requireNonNull(binding.etStartDate.getText()).toString();
            String endDate = Objects.requireNonNull(binding.etEndDate.getText()).toString();
            // The fields always hold a picked date, so this mainly guards against text cleared by
            // other means.
            if (startDate.isEmpty() || endDate.isEmpty()) {
                binding.tvError.setText(getString(R.string.hist_dates_invalides));
            } else {
                currTotals = new ItemTotalStats(startDate, endDate);
                // The database read runs on the executor thread, and the result goes to the UI
                // thread because postStats changes views, which Android allows only on the main
                // thread.
                AppDatabase.getExecutor().execute(() -> {
                    Paramz currParam = AppDatabase.getDatabase(requireContext()).prmDao().paramOneLine();
                    requireActivity().runOnUiThread(() -> {
                        postStats(currParam.getPcustid(), currParam.getPuuid(), currParam.getPbkey(), currParam.getPusrnandp(), currTotals.getP05(), currTotals.getP06(), currTotals.getP07());
                    });
                });
            }
        });
        // Moves one page forward while P07 is below P00; when the guard blocks the increment, the
        // request is still sent and the same page is reloaded.
        binding.btnArrowF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1. Vérification de la limite
                if (currTotals.getP07() < currTotals.getP00()) {
                    currTotals.incP07();
                }
                // 2. Lancement du travail
                AppDatabase.getExecutor().execute(() -> {
                    Paramz currParam = AppDatabase.getDatabase(requireContext())
                            .prmDao().paramOneLine();
                    requireActivity().runOnUiThread(() -> {
                        postStats(
                                currParam.getPcustid(),
                                currParam.getPuuid(),
                                currParam.getPbkey(),
                                currParam.getPusrnandp(),
                                currTotals.getP05(),
                                currTotals.getP06(),
                                currTotals.getP07()
                        );
                    });
                });
            }
        });
        // Mirror of the forward button: P07 never drops below 0, and the request is sent whether
        // or not it changed.
        binding.btnArrowB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1. Vérification de la limite
                if (currTotals.getP07() > 0) {
                    currTotals.decP07();
                }
                // 2. Lancement du travail
                AppDatabase.getExecutor().execute(() -> {
                    Paramz currParam = AppDatabase.getDatabase(requireContext())
                            .prmDao().paramOneLine();
                    requireActivity().runOnUiThread(() -> {
                        postStats(
                                currParam.getPcustid(),
                                currParam.getPuuid(),
                                currParam.getPbkey(),
                                currParam.getPusrnandp(),
                                currTotals.getP05(),
                                currTotals.getP06(),
                                currTotals.getP07()
                        );
                    });
                });
            }
        });
        // Only the search button is disabled here, but postStats also returns early, so the arrows
        // cannot send a request either.
        if (isCon <= 0){
            binding.tvError.setText(getString(R.string.hist_usr_not_connected));
            binding.btnSearch.setEnabled(false);
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view hierarchy is not kept alive. A callback that arrives after
        // this point finds it null and returns.
        binding = null;
    }
    /**
     * The bearer key goes into the Bearer header and is not put in the body. The body sends the
     * customer id, uuid, user key, both dates and the page index as "P00" to "P05".
     */
    private void postStats(String pcustid, String puuid, String pbkey, String punameandpsw, String startDate, String endDate, int page) {
        // Called from posted UI runnables, so the view may already be destroyed; the binding
        // accesses that follow assume it is not.
        if (isCon <= 0) return;
        JsonObject jsonBody = new JsonObject();
        // Clears the table, pager, error and row count and shows the loader, so the old page is
        // not visible while the request runs; the search button stays disabled until a callback
        // ends the request.
        binding.btnSearch.setEnabled(false);
        binding.rvTable.setAdapter(null);
        binding.lyPAges.setVisibility(View.GONE);
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.tvError.setText("");
        binding.tvRowCount.setVisibility(View.GONE);
        try {
            jsonBody.addProperty("P00", pcustid);
            jsonBody.addProperty("P01", puuid);
            jsonBody.addProperty("P02", punameandpsw);
            jsonBody.addProperty("P03", startDate);
            jsonBody.addProperty("P04", endDate);
            jsonBody.addProperty("P05", page);
            // LANCEMENT DE L'APPEL
            RetrofitClient.getInstance("Bearer " + pbkey)
                    .getMyApi()
                    .getAppStats(jsonBody)
                    .enqueue(new Callback<DataStats>() {
                        // Branches on the body: a null body or null R shows no_user_found1; R "Y"
                        // with rows fills the table; R "Y" with zero rows shows no_prd_found1; R
                        // "N" with a message shows that message; anything else shows
                        // no_user_found2.
                        @Override
                        public void onResponse(@NonNull Call<DataStats> call, @NonNull Response<DataStats> response) {
                            // Returns once onDestroyView has cleared the binding, so a late
                            // response does not touch views that no longer exist.
                            if (binding == null) return;
                            DataStats myData = response.body();
                            binding.loadingLayout.setVisibility(View.GONE);
                            // Whatever the outcome, the loader is hidden, search is re-enabled and
                            // the row-count line is shown.
                            binding.btnSearch.setEnabled(true);
                            binding.tvRowCount.setVisibility(View.VISIBLE);
                            if (myData != null && myData.getR() != null) {
                                if (myData.getR().equals("Y")) {
                                    if (myData.getCountD() > 0) {
                                        Log.v(MyTAG, "======myData==>>" + myData.getCountD());
                                        requireActivity().runOnUiThread(() -> {
                                            binding.rvTable.setAdapter(new StatsAdapter(
                                                    FragmentHistory.this,
                                                    myData.getItemsD()
                                            ));
                                            if (myData.getDT() != null) {
                                                // From here on the arrow buttons read P05, P06 and
                                                // P07 from the server's totals instead of the values
                                                // sent.
                                                currTotals = myData.getItemsDT();
                                                binding.tvRowCount.setText(
                                                        String.format(getString(R.string.hist_tot_rows),
                                                                currTotals.getP01(),
                                                                currTotals.getP02(),
                                                                currTotals.getP03(),
                                                                currTotals.getP04()
                                                        ));
                                                // The pager appears only when there is more than one
                                                // page. With a single page it stays hidden, as
                                                // postStats left it before the request.
                                                if (currTotals.getP00() > 1) {
                                                    binding.lyPAges.setVisibility(View.VISIBLE);
                                                    binding.tvPage.setText(String.format(getString(R.string.hist_page), currTotals.getCurrentP(), currTotals.getP00()));
                                                    // Example with P00 = 3: on P07 = 0, back is off and
                                                    // forward is on because 3 > 1; on P07 = 2, forward
                                                    // turns off because 3 > 3 is false.
                                                    binding.btnArrowB.setEnabled(currTotals.getP07() > 0);
                                                    binding.btnArrowF.setEnabled(currTotals.getP00() > (currTotals.getP07() + 1));
                                                }
                                            } else {
                                                // Without totals, currTotals is reset and the
                                                // row-count line shows zeros, formatted as an
                                                // integer followed by three floats.
                                                currTotals = new ItemTotalStats();
                                                binding.tvRowCount.setText(String.format(getString(R.string.hist_tot_rows), 0, 0.0f, 0.0f, 0.0f));
                                            }
                                        });
                                    } else {
                                        requireActivity().runOnUiThread(() -> {
                                            binding.tvError.setText(getResources().getString(R.string.no_prd_found1));
                                        });
                                    }
                                } else if (myData.getR().equals("N") && !myData.getMessage().isEmpty()) {
                                    // The server's own text is shown only when R is "N"; an empty
                                    // message falls through to the generic no_user_found2.
                                    binding.tvError.setText(myData.getMessage());
                                } else {
                                    binding.tvError.setText(R.string.no_user_found2);
                                }
                            } else {
                                binding.tvError.setText(R.string.no_user_found1);
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<DataStats> call, @NonNull Throwable t) {
                            if (binding == null) return;
                            // On a network failure the search button becomes usable again, so the
                            // user can retry; the row count and pager stay hidden.
                            binding.loadingLayout.setVisibility(View.GONE);
                            binding.tvError.setText(R.string.no_server_found);
                            binding.btnSearch.setEnabled(true);
                        }
                    });
        } catch (Exception ignored) {}
    }

    /**
     * Fetches the data for one entry and prints it; unlike postStats it leaves the table and
     * search button alone, so the list stays on screen.
     */
    private void postStatsOne(long cardId, String pcustid, String puuid, String pbkey, String punameandpsw) {
        if (isCon <= 0) return;
        JsonObject jsonBody = new JsonObject();
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.tvError.setText("");
        try {
            jsonBody.addProperty("P00", pcustid);
            jsonBody.addProperty("P01", puuid);
            // The bearer key again travels only as the Bearer token. The user key fills the body
            // key "P02", and the card id is sent as "P03".
            jsonBody.addProperty("P02", punameandpsw);
            jsonBody.addProperty("P03", cardId);
            // LANCEMENT DE L'APPEL
            RetrofitClient.getInstance("Bearer " + pbkey)
                    .getMyApi()
                    .getAppStatsOne(jsonBody)
                    .enqueue(new Callback<DataBuyPins>() {
                        @Override
                        public void onResponse(@NonNull Call<DataBuyPins> call, @NonNull Response<DataBuyPins> response) {
                            if (binding == null) return;
                            DataBuyPins myData = response.body();
                            binding.loadingLayout.setVisibility(View.GONE);
                            if (myData != null && myData.getR() != null) {
                                if (myData.getR().equals("Y")) {
                                    if (myData.getCountD() > 0) {
                                        Log.v(MyTAG, "======myData==>>" + myData.getCountD());
                                        // One logo bitmap is decoded and shared by every ticket
                                        // page, not decoded once per ticket.
                                        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mibetra_logo);
                                        List<TicketData> printPages = new ArrayList<>();
                                        for (ItemPin itm : myData.getItemsD()) {
                                            printPages.add(new TicketData(logoBitmap, itm));
                                        }
                                        PrintManager printManager = (PrintManager) requireActivity().getSystemService(Context.PRINT_SERVICE);
                                        CaddyPrintDocAdapter printAdapter = new CaddyPrintDocAdapter(requireContext(), printPages, true);
                                        // Each ItemPin becomes one TicketData page, so a response
                                        // with three items produces a single print job of three
                                        // tickets.
                                        printManager.print("job_multi_tickets_58mm", printAdapter, null);
                                    } else {
                                        binding.tvError.setText(R.string.no_prd_found1);
                                    }
                                } else if (myData.getR().equals("N") && !myData.getMessage().isEmpty()) {
                                    binding.tvError.setText(myData.getMessage());
                                } else {
                                    binding.tvError.setText(R.string.no_prd_found1);
                                }
                            } else {
                                binding.tvError.setText(R.string.no_prd_found1);
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<DataBuyPins> call, @NonNull Throwable t) {
                            if (binding == null) return;
                            binding.loadingLayout.setVisibility(View.GONE);
                            binding.tvError.setText(R.string.no_server_found);
                        }
                    });
        } catch (Exception ignored) {}
    }
    /**
     * Called by StatsAdapter's print button with the selected row's P01 value.
     */
    @Override
    public void reprintOne(long cardId) {
        // Exécution de la lecture DB en arrière-plan
        AppDatabase.getExecutor().execute(() -> {
            Paramz currParam = AppDatabase.getDatabase(requireContext()).prmDao().paramOneLine();
            // This checks the stored Paramz value, while postStatsOne also checks the fragment's
            // isCon, so both must be positive before anything is sent.
            if (currParam.getPiscon() > 0) {
                // Exécution de l'appel réseau sur le Thread UI
                requireActivity().runOnUiThread(() -> {
                    postStatsOne(cardId,
                            currParam.getPcustid(),
                            currParam.getPuuid(),
                            currParam.getPbkey(),
                            currParam.getPusrnandp());
                });
            }
        });
    }
}
