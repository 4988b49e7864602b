/*
 * Runs the sign-in screen. Its state comes from the stored Paramz record. The observer picks a
 * state from the record. With no uuid, the register form is shown. With a uuid but no customer id
 * or bearer key, a registration check is sent. With all three, the code either switches fragment,
 * when the connection flag is positive, or shows the login form. Register, check and connect each
 * send a Gson JsonObject through Retrofit. On success they write to the record on the database
 * executor rather than touching the UI. The observer then sees the change and picks the next
 * state.
 */
package be.mibetra.app.ui.home;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import be.mibetra.app.R;
import be.mibetra.app.databinding.FragmentLoginBinding;
import be.mibetra.app.db.AppDatabase;
import be.mibetra.app.db.Paramz;
import be.mibetra.app.http.DataConnect;
import be.mibetra.app.http.DataRegister;
import be.mibetra.app.http.RetrofitClient;
import be.mibetra.app.ifc.SwitchFragments;
import be.mibetra.app.tools.DeviceInfoProvider;

import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentLogin extends Fragment {

    final private String MyTAG = "iGCAPI";
    // This property is only valid between onCreateView and
    // onDestroyView.
    private FragmentLoginBinding binding;
    /**
     * These hold the values from the last record that reached the observer's login branch. That
     * branch also shows the login form, so the connect button reads values it set.
     */
    private String curPCustId, curPUuId, curPbKey;
    private long isCon;
    /**
     * The observer is bound to the view lifecycle below. It stops getting updates after
     * onDestroyView, and each new view registers a fresh one.
     */
    private Observer<Paramz> obsPrm = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.v(MyTAG, "==FragmentLogin==onViewCreated======");
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        Log.v(MyTAG, "======FragmentLogin==>onCreateView<=");
        binding = FragmentLoginBinding.inflate(inflater, container, false);
        // Both forms start hidden. The first observer callback decides which one, if any, appears.
        binding.lyLogin.setVisibility(View.GONE);
        binding.lyRegister.setVisibility(View.GONE);
        binding.btnConnect.setOnClickListener(v -> {
            String strUsrName = String.valueOf(binding.etUsername.getText());
            String pswd = String.valueOf(binding.etPassword.getText());
            String g2faCode = String.valueOf(binding.et2FA.getText());
            // Only the first missing field is reported: the user name is checked before the
            // password.
            if (strUsrName.isEmpty())
                binding.tvError.setText(getResources().getString(R.string.usr_name_needed));
            else if (pswd.isEmpty())
                binding.tvError.setText(getResources().getString(R.string.old_psw_needed));
            else {
                // A blank code is sent as "-", so the P04 value is never empty. For example, an
                // empty 2FA field posts "-".
                if (g2faCode.isEmpty())
                    g2faCode = "-";
                // The ids and key come from the fields the observer set when it showed the login
                // form, not from the views.
                postConnect(curPCustId, curPUuId, curPbKey, strUsrName, pswd, g2faCode);
            }
        });
        binding.btnRegister.setOnClickListener(v -> {
            binding.tvError.setText("");
            // requireNonNull throws if the field has no Editable. An empty company name only shows
            // a message.
            String strCompName = Objects.requireNonNull(binding.etCompName.getText()).toString();
            if (strCompName.isEmpty())
                binding.tvError.setText(getResources().getString(R.string.comp_name_needed));
            else {
                // Each press makes a new random identifier. The 36-character UUID text is
                // Base64-encoded: 36 bytes become 48 characters with no padding. This value is
                // both sent as P02 and passed into the device info.
                String newUUID = UUID.randomUUID().toString();
                String strAndroidId = Base64.getEncoder().encodeToString(newUUID.getBytes());
                JSONObject deviceInfos = DeviceInfoProvider.getDeviceInfoJson(strAndroidId, strCompName);
                Log.v(MyTAG, "======strCompName==>>" + strCompName + "<<====>>" + strAndroidId + "<<=");
                postRegister(strCompName, strAndroidId, deviceInfos);
            }
        });
        /****  P A R A M Z ****/
        obsPrm = new Observer<Paramz>() {
            @Override
            public void onChanged(Paramz prm) {
                Log.v(MyTAG, "=======FragmentLogin=onCreateView===observe==onChanged==PUUID==>>" + prm.getPuuid() + "<<=====");
                if (binding != null) {
                    // Both forms are hidden first. The registration-check branch then leaves both
                    // hidden while its request runs, with the loading layout shown.
                    binding.lyLogin.setVisibility(View.GONE);
                    binding.lyRegister.setVisibility(View.GONE);
                    // The branches are tested in order: a missing uuid comes first, then a missing
                    // customer id or bearer key, then the connection flag.
                    if (prm.getPuuid() == null || prm.getPuuid().isEmpty()) {
                        binding.lyRegister.setVisibility(View.VISIBLE);
                    } else if (prm.getPcustid() == null || prm.getPbkey() == null || prm.getPcustid().isEmpty() || prm.getPbkey().isEmpty()) {
                        // The reply decides whether the locked register form is shown, or whether
                        // new ids are stored and fed back into this observer.
                        postRegCheck(prm.getPcname(), prm.getPuuid());
                    } else
                    if (prm.getPiscon() > 0) {
                        // The host activity must implement SwitchFragments, or this cast throws
                        // ClassCastException.
                        SwitchFragments fragSwitcher = (SwitchFragments) requireActivity();
                        fragSwitcher.gotoFragment("INF_TAG");
                    } else {
                        binding.lyLogin.setVisibility(View.VISIBLE);
                        curPCustId = prm.getPcustid();
                        curPUuId = prm.getPuuid();
                        curPbKey = prm.getPbkey();
                        isCon = prm.getPiscon();
                        binding.tvLgnCompanyId.setText(curPCustId);
                        binding.tvLgnCompanyN.setText(prm.getPcname());
                        binding.lyLogin.setVisibility(View.VISIBLE);
                    }

                }
            }
        };
        // LiveData delivers the current value as soon as the view lifecycle becomes active. So the
        // state is chosen right after the view is created, and again on every later write to the
        // record.
        AppDatabase.getDatabase(requireContext()).prmDao().paramLiveLine().observe(getViewLifecycleOwner(), obsPrm);
        /****  E N D - P A R A M Z ****/
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding is what makes the Retrofit callbacks below return early once the
        // view is gone.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.v(MyTAG, "==FragmentLogin==onDestroy======");
    }

    /**
     * Sends the company name as P01, the generated identifier as P02, and the device info JSON as
     * a string in P03.
     */
    private void postRegister(String strCompName, String strAndroidId, JSONObject deviceInfos) {
        JsonObject myJSON = new JsonObject();
        binding.loadingLayout.setVisibility(View.VISIBLE);
        // The register button stays disabled while the request runs and after a success; an error
        // or a network failure enables it again.
        binding.btnRegister.setEnabled(false);
        binding.tvError.setText("");
        try {
            myJSON.addProperty("P01", strCompName);
            myJSON.addProperty("P02", strAndroidId);
            myJSON.addProperty("P03", deviceInfos.toString());
            Call<DataRegister> call = RetrofitClient
                    .getInstance().getMyApi()
                    .getAppregister(myJSON);

            // enqueue runs the request off the main thread. Retrofit on Android delivers the
            // callbacks on the main thread, so they may touch the views.
            call.enqueue(new Callback<DataRegister>() {
                @Override
                public void onResponse(@NonNull Call<DataRegister> call, @NonNull Response<DataRegister> response) {
                    // A reply that arrives after onDestroyView is dropped.
                    if (binding == null) return;
                    // Retrofit gives a null body for a non-successful HTTP status, and that case
                    // lands in the first branch below.
                    DataRegister myData = response.body();
                    binding.loadingLayout.setVisibility(View.GONE);
                    // A missing reply or a missing R gives one message. R equal to "Y" is a
                    // success. Any other R gives a different message.
                    if (null == myData || myData.getR() == null) {
                        binding.tvError.setText(R.string.cant_register_app2);
                        binding.btnRegister.setEnabled(true);
                    } else if (myData.getR().equals("Y")) {
                        // Both values are needed to update the stored record. If either is
                        // missing, the user is told to contact the vendor and may register again.
                        String uuid = myData.getUuidD(), cmpName = myData.getCmpNameD();
                        if (uuid == null || cmpName == null) {
                            binding.tvError.setText(getResources().getString(R.string.contact_vendor));
                            binding.btnRegister.setEnabled(true);
                        } else {
                            Log.v(MyTAG, "=postRegister=====uuid==>>" + uuid + "<<==cmpName==>>" + cmpName + "<<=====");
                            //insert the uuid in the database
                            AppDatabase.getExecutor().execute(()-> AppDatabase.getDatabase(requireContext())
                                    .prmDao()
                                    .updatePBKey(uuid, cmpName));
                        }
                    } else {
                        binding.tvError.setText(R.string.cant_register_app1);
                        binding.btnRegister.setEnabled(true);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<DataRegister> call, @NonNull Throwable t) {
                    if (binding == null) return;
                    binding.loadingLayout.setVisibility(View.GONE);
                    binding.tvError.setText(R.string.no_server_found);
                    binding.btnRegister.setEnabled(true);
                }
            });

        } catch (Exception exception) {
        }

    }

    /**
     * Sends the stored company name as P01 and the uuid as P02. Unlike register and connect, it
     * has no button to disable, and on failure it only shows a message.
     */
    private void postRegCheck(String pcname, String pUuid) {
        JsonObject myJSON = new JsonObject();
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.tvError.setText("");
        try {
            myJSON.addProperty("P01", pcname);
            myJSON.addProperty("P02", pUuid);
            Log.v(MyTAG, "==postRegCheck====compName==>>" + pcname + "<<===pUuid>>" + pUuid + "<<==");
            Call<DataRegister> call = RetrofitClient
                    .getInstance().getMyApi()
                    .getAppregCheck(myJSON);

            call.enqueue(new Callback<DataRegister>() {
                @Override
                public void onResponse(@NonNull Call<DataRegister> call, @NonNull Response<DataRegister> response) {
                    if (binding == null) return;
                    DataRegister myData = response.body();
                    binding.loadingLayout.setVisibility(View.GONE);
                    if (null == myData || myData.getR() == null)
                        binding.tvError.setText(R.string.cant_register_app2);
                    else {
                        Log.v(MyTAG, "==postRegCheck====myData.getR()==>>" + myData.getR() + "<<=====");
                        if (myData.getR().equals("Y")) {
                            Log.v(MyTAG, "==postRegCheck====myData.toString()==>>" + myData.getIdD() + "<<=====");
                            // A positive id means the server knows this device. Zero or a negative
                            // value shows the third registration message.
                            if(myData.getIdD() > 0)
                            {
                                // If the customer id or the bearer key is still missing, the
                                // register form is shown read-only. It holds the server's company
                                // name, and the register button is hidden, so the user can only
                                // wait for a later check.
                                if (myData.getCustIdD() == null || myData.getBearerD() == null) { //not yet confirmed data
                                    binding.lyRegister.setVisibility(View.VISIBLE);
                                    binding.btnRegister.setVisibility(View.GONE);
                                    binding.etCompName.setEnabled(false);
                                    binding.etCompName.setText(myData.getCmpNameD());
                                    binding.tvError.setText(getResources().getString(R.string.contact_vendor));
                                } else {// data has been checked and stored then refresh
                                    // Storing all four values gives the observer a customer id and
                                    // a bearer key. It then shows the login form, or switches
                                    // fragment if the connection flag is already positive.
                                    AppDatabase.getExecutor().execute(() -> AppDatabase.getDatabase(requireContext())
                                            .prmDao()
                                            .updatePCustID(myData.getUuidD(), myData.getBearerD(), myData.getCmpNameD(), myData.getCustIdD()));
                                }
                            }
                            else
                                binding.tvError.setText(R.string.cant_register_app3);
                        } else
                            binding.tvError.setText(R.string.cant_register_app1);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<DataRegister> call, @NonNull Throwable t) {
                    if (binding == null) return;
                    binding.loadingLayout.setVisibility(View.GONE);
                    binding.tvError.setText(R.string.no_server_found);
                }
            });

        } catch (Exception exception) {
        }

    }

    /**
     * Posts P00 to P04: customer id, uuid, user name, password and 2FA code. The bearer key goes
     * into the client as the header value, so a key "k1" is sent as "Bearer k1".
     */
    private void postConnect(String pcustid, String puuid, String pbkey, String strUsrName, String strPsw, String g2faCode) {
        JsonObject myJSON = new JsonObject();
        binding.btnConnect.setEnabled(false);
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.tvError.setText("");
        try {
            myJSON.addProperty("P00", pcustid);
            myJSON.addProperty("P01", puuid);
            myJSON.addProperty("P02", strUsrName);
            myJSON.addProperty("P03", strPsw);
            myJSON.addProperty("P04", g2faCode);
            Call<DataConnect> call = RetrofitClient
                    .getInstance("Bearer " + pbkey).getMyApi()
                    .getAppConnect(myJSON);

            call.enqueue(new Callback<DataConnect>() {
                @Override
                public void onResponse(@NonNull Call<DataConnect> call, @NonNull Response<DataConnect> response) {
                    if (binding == null) return;
                    DataConnect myData = response.body();
                    binding.loadingLayout.setVisibility(View.GONE);
                    // On every failure path the connect button is enabled again. On success it
                    // stays disabled while the record updates drive the observer.
                    if (null == myData || myData.getR() == null) {
                        binding.tvError.setText(R.string.no_user_found1);
                        binding.btnConnect.setEnabled(true);
                    }
                    else if (myData.getR().equals("Y")) {
                        Log.v(MyTAG, "======myData==>>" + myData.getIdD());
                        // A positive id means the user was found. The connection state and the
                        // amounts are saved in two separate executor tasks.
                        if (myData.getIdD() > 0) {//user found...
                            //save the user is connected in the database
                            AppDatabase.getExecutor().execute(() -> AppDatabase.getDatabase(requireContext())
                                    .prmDao()
                                    .updatePIsCon(myData.getIdD(), myData.getUsrnandpD()));
                            //save the amounts in the database
                            AppDatabase.getExecutor().execute(()->{
                                // Without the DH block, all three amounts are stored as zero.
                                if(myData.getDH() != null)
                                    AppDatabase.getDatabase(requireContext())
                                            .prmDao()
                                            .updateAmounts(myData.getDH().getP01(), myData.getDH().getP02(), myData.getDH().getP03());
                                else
                                    AppDatabase.getDatabase(requireContext())
                                            .prmDao()
                                            .updateAmounts(0,0, 0);
                            });
                        } else {
                            binding.tvError.setText(R.string.no_user_found3);
                            binding.btnConnect.setEnabled(true);
                        }
                    } else {
                        // Only an "N" reply with a non-empty message shows the server's own text.
                        // Any other R value shows the generic not-found message.
                        if (myData.getR().equals("N") && !myData.getMessage().isEmpty())
                            binding.tvError.setText(myData.getMessage());
                        else
                            binding.tvError.setText(R.string.no_user_found2);
                        binding.btnConnect.setEnabled(true);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<DataConnect> call, @NonNull Throwable t) {
                    if (binding == null) return;
                    binding.loadingLayout.setVisibility(View.GONE);
                    binding.tvError.setText(R.string.no_server_found);
                    binding.btnConnect.setEnabled(true);
                }
            });

        } catch (Exception exception) {
        }

    }

}
