/*
 * Hosts the sign-up screen. It gives the toolbar a close icon that finishes the activity, creates
 * an empty User, binds it to the layout and opens SignUpFormFragment with that user. Fragment
 * callbacks arrive in onFragmentInteraction, which only logs the current user.
 */
package com.dorsaza.ticketing.iso.activities;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.databinding.ActivitySignupBinding;
import com.dorsaza.ticketing.iso.fragments.account.SignUpFormFragment;
import com.dorsaza.ticketing.iso.models.User;
import com.dorsaza.ticketing.iso.persistence.BaseActivity;
import com.dorsaza.ticketing.iso.persistence.BaseFragment;

public class SignUpActivity extends BaseActivity implements BaseFragment.OnFragmentInteractionListener {
    private static final String TAG = SignUpActivity.class.getSimpleName();

    private ActivitySignupBinding binding;
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup);
        setSupportActionBar(binding.toolbar);
        setContainer(binding.container);
        setProgressView(binding.progressView);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_dark);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The same User instance is given to the layout binding and to the form fragment's factory
        // method.
        user = new User();
        binding.setUser(user);

        SignUpFormFragment fragment = SignUpFormFragment.newInstance(user);
        replaceFragmentFromRight(fragment);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onFragmentInteraction(Uri uri, Object obj) {
        // Logs only; the uri and obj arguments are ignored, so an interaction changes neither the
        // user nor the navigation.
        Log.d(TAG, "onFragmentInteraction - user: " + user);
    }
}
