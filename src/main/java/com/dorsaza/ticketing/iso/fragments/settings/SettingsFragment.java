/*
 * The settings menu screen; its rows open the user info, password, PIN code and fingerprint
 * sub-screens, and its PIN and fingerprint labels show the stored state at the time the view is
 * built. A caller can also set subFragment before the fragment resumes to have it open the user
 * info screen at once.
 */
package com.dorsaza.ticketing.iso.fragments.settings;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.databinding.FragmentSettingsBinding;
import com.dorsaza.ticketing.iso.persistence.BaseFragment;

import org.apache.commons.lang3.StringUtils;

public class SettingsFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "SettingsFragment";

    private FragmentSettingsBinding binding;

    /**
     * Name of a sub-screen to open on the next resume; only "SettingsUserFragment" is acted on,
     * and it is cleared after use so coming back here does not reopen it. Any other non-empty
     * value stays set and is ignored.
     */
    private String subFragment;
    public String getSubFragment() {
        return subFragment;
    }

    public void setSubFragment(String subFragment) {
        this.subFragment = subFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setBurger();

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);

        binding.llUserInfo.setOnClickListener(this);
        binding.llPassword.setOnClickListener(this);
        binding.llPINCode.setOnClickListener(this);

        // Labels are chosen once for each view creation, so they show the state as of when this
        // view was built.
        if (isPINCodeEnabled()) {
            binding.tvPINCode.setText(R.string.prompt_pin_code_enabled);
        }
        else {
            binding.tvPINCode.setText(R.string.prompt_pin_code_disabled);
        }

        // Without fingerprint support the row is disabled and gets no click listener, so onClick
        // never receives its id.
        if (!isFingerprintSuppoted()) {
            binding.llFingerprint.setEnabled(false);
            binding.tvTitleFingerPrint.setEnabled(false);
            binding.tvFingerPrint.setText(R.string.prompt_fingerprint_not_support);
        } else {
            binding.llFingerprint.setOnClickListener(this);
            if (isFingerprintEnabled()) {
                binding.tvFingerPrint.setText(R.string.prompt_disable_fingerprint);
            } else {
                binding.tvFingerPrint.setText(R.string.prompt_enable_fingerprint);
            }
        }

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        //-- open a requested sub page
        if (!StringUtils.isEmpty(subFragment))
        {
            if ("SettingsUserFragment".equals(subFragment))
            {
                replaceFragmentFromRight(SettingsUserFragment.newInstance(), true);
                subFragment = null;
            }
        }
    }

    @Override
    public void onClick(View v) {

        BaseFragment fragment = null;
        // Any id other than these four leaves fragment null, and the click does nothing.
        switch (v.getId()) {
            case R.id.llUserInfo :
                fragment = SettingsUserFragment.newInstance();
                break;
            case R.id.llPassword :
                fragment = SettingsPasswordFragment.newInstance();
                break;
            case R.id.llPINCode :
                fragment = SettingsPINCodeFragment.newInstance();
                break;
            case R.id.llFingerprint :
                fragment = FingerPrintFragment.newInstance();
                break;
        }

        if (fragment != null) {
            replaceFragmentFromRight(fragment, true);
        }
    }
}
