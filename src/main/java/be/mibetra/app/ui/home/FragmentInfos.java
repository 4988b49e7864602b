/*
 * Shows the connected company's details and lets the user change the password, toggle flash
 * printing and disconnect. Database reads and writes run on AppDatabase's executor, and any step
 * that touches the UI or changes fragment is posted back with runOnUiThread. On opening, the
 * stored parameter row decides whether the screen is filled in or the user is sent to the login
 * screen.
 */
package be.mibetra.app.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import be.mibetra.app.R;
import be.mibetra.app.databinding.FragmentInfosBinding;
import be.mibetra.app.db.AppDatabase;
import be.mibetra.app.db.Paramz;
import be.mibetra.app.ifc.SwitchFragments;

import java.util.Objects;

public class FragmentInfos extends Fragment {
    private final String MyTAG = "iGCAPI";
    /**
     * Valid only between onCreateView and onDestroyView; callbacks that arrive later must check it
     * for null.
     */
    private FragmentInfosBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentInfosBinding.inflate(inflater, container, false);
        binding.btnSaveInfos.setOnClickListener(view -> {
            binding.tvError.setText("");

            // requireNonNull turns a null text into a NullPointerException rather than an empty
            // string.
            String oldPssword = Objects.requireNonNull(binding.etIOldPassword.getText()).toString();
            String newPssword = Objects.requireNonNull(binding.etIPassword.getText()).toString();
            String repPssword = Objects.requireNonNull(binding.etIRePassword.getText()).toString();
            String g2faCode = Objects.requireNonNull(binding.etI2FA.getText()).toString();

            // Checks run in order and stop at the first failure, so only one error is shown: old
            // password, then both new fields, then that they match.
            if(oldPssword.isEmpty()) {
                binding.tvError.setText(getResources().getString(R.string.old_psw_needed));
            } else if(newPssword.isEmpty() || repPssword.isEmpty()) {
                binding.tvError.setText(getResources().getString(R.string.new_psw_needed));
            } else if(!newPssword.equals(repPssword)) {
                binding.tvError.setText(getResources().getString(R.string.new_psw_invalid));
            } else {
                // When all checks pass, the loading overlay is shown and the button is disabled so
                // it cannot be tapped again.
                binding.loadingLayout.setVisibility(View.VISIBLE);
                binding.btnSaveInfos.setEnabled(false);
            }
        });
        binding.btnDisconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mark the session as disconnected, then go back to the login screen
                AppDatabase.getExecutor().execute(() -> {
                    // The connection flag set to 0 here is the one read below through getPiscon to
                    // decide whether this screen is shown.
                    AppDatabase.getDatabase(requireContext()).prmDao().updatePIsCon(0L, "-");
                    requireActivity().runOnUiThread(() -> {
                        ((SwitchFragments)requireActivity()).gotoFragment("LGN_TAG");
                    });
                });

            }
        });
        binding.chkFlashPrint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppDatabase.getExecutor().execute(() -> {
                    AppDatabase.getDatabase(requireContext()).prmDao().updateFlashPrint(isChecked);
                });
            }
        });
        AppDatabase.getExecutor().execute(() -> {
            final Paramz curParamz = AppDatabase.getDatabase(requireContext()).prmDao().paramOneLine();
            if(curParamz.getPiscon() > 0) {
                requireActivity().runOnUiThread(() -> {
                    // The query ran on another thread, so the view may already be destroyed when
                    // this runs. In that case onDestroyView has set binding to null.
                    if (binding != null) {
                        binding.tvCompanyId.setText(curParamz.getPcustid());
                        binding.tvCompanyN.setText(curParamz.getPcname());
                        // Changing the box here also fires the check listener above, which writes
                        // the same value back to the database.
                        binding.chkFlashPrint.setChecked(curParamz.isFprint());
                    }
                });
            } else {
                // Not connected: send the user to the login screen
                requireActivity().runOnUiThread(() -> ((SwitchFragments)requireActivity()).gotoFragment("LGN_TAG"));
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
