/*
 * Shows the settings screen: a toolbar with an up arrow above a preference list built from the
 * settings XML resource. The preference fragment writes the preference keys itself, and leaving
 * the screen only finishes the activity.
 */
package com.dalderen.planningpoker.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.preference.PreferenceFragmentCompat;

import com.dalderen.planningpoker.CardsViewModel;
import com.dalderen.planningpoker.R;
import com.dalderen.planningpoker.databinding.AbstractToolbarBinding;

/**
 * The colours and tap to reveal. The preferences write the keys that AppSettings reads, so its
 * settings follow each change at once.
 */
public final class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AbstractToolbarBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        binding.setLifecycleOwner(this);
        // The settings layout binds to a CardsViewModel, the same type the main screen uses, taken
        // here from this activity's own view-model store.
        binding.setViewModel(ViewModelProviders.of(this).get(CardsViewModel.class));
        setSupportActionBar(binding.toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // On recreation the fragment manager restores the fragment itself; replacing it again
        // would only swap in a new one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.settings_container, new SettingsFragment())
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up just closes this screen and returns to whichever activity started it, without
        // starting a new parent.
        finish();
        return true;
    }

    public static final class SettingsFragment extends PreferenceFragmentCompat {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // A null rootKey shows the whole preference tree from the resource.
            setPreferencesFromResource(R.xml.settings, rootKey);
        }
    }
}
