/*
 * Shows one screen at a time in the fragment container, picked by the view model's destination,
 * and fills the drawer with one entry per deck name. The activity and its fragments share one
 * CardsViewModel, so navigation happens by changing the destination and this class only reacts to
 * it. Drawer taps select a deck by its shown title or open the add-deck dialog, the settings
 * screen or the deck-name confirmation, and every tap closes the drawer.
 */
package com.dalderen.planningpoker;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.dalderen.planningpoker.carddialogs.EditDeckNameDialog;
import com.dalderen.planningpoker.carddialogs.SelectedCardBackFragment;
import com.dalderen.planningpoker.carddialogs.SelectedCardFragment;
import com.dalderen.planningpoker.databinding.MainBinding;
import com.dalderen.planningpoker.settings.SettingsActivity;
import com.dalderen.planningpoker.util.ColorUtils;

/**
 * The launcher: the current deck's screen, and a drawer that lists the decks.
 */
public final class MainActivity extends AppCompatActivity {

    private MainBinding binding;
    private CardsViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // The same instance that the fragments get through requireActivity().
        viewModel = ViewModelProviders.of(this).get(CardsViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        // The status bar follows the background colour each time it changes.
        viewModel.getBackgroundColor().observe(this, color -> ColorUtils.applyStatusBarColor(this, color));
        viewModel.getDeckNames().observe(this, deckNames -> {
            // Decks come first, in their order; the menu's own entries are ordered after them.
            Menu menu = binding.navigationView.getMenu();
            // The whole deck group is rebuilt on every change, so removed or renamed decks leave
            // no stale entries.
            menu.removeGroup(R.id.group_drawer_decks);
            for (int i = 0; i < deckNames.size(); i++) {
                // Example: the names Fibonacci and Sizes get orders 0 and 1 and the same item id,
                // so deck entries are told apart by their group and title only.
                menu.add(R.id.group_drawer_decks, Menu.NONE, i, deckNames.get(i));
            }
        });
        binding.navigationView.setNavigationItemSelectedListener(item -> {
            onDrawerItemSelected(item);
            binding.drawerLayout.closeDrawers();
            return true;
        });
        viewModel.getDestination().observe(this, this::showDestination);
        // On a restart the fragment manager restores the shown fragment itself, so navigation is
        // only started on first creation.
        if (savedInstanceState == null) {
            viewModel.navigateToAllCards();
        }
    }

    private void onDrawerItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (item.getGroupId() == R.id.group_drawer_decks) {
            // The shown title is the deck's name, which is what selectDeck receives.
            viewModel.selectDeck(item.getTitle().toString());
        } else if (id == R.id.nav_add_deck) {
            EditDeckNameDialog.Factory.newInstance(false).show(getSupportFragmentManager(), null);
        } else if (id == R.id.nav_edit_deck) {
            viewModel.onDeckNameConfirmed();
        } else if (id == R.id.nav_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
        }
    }

    private void showDestination(CardsViewModel.Destination destination) {
        Fragment fragment;
        // Any destination other than the two card ones, including a null value, shows all cards.
        if (destination == CardsViewModel.Destination.TO_CARD) {
            fragment = new SelectedCardFragment();
        } else if (destination == CardsViewModel.Destination.TO_CARD_BACK) {
            fragment = new SelectedCardBackFragment();
        } else {
            fragment = new AllCardsFragment();
        }
        // The same screen again, as after a restart, keeps the fragment that is there.
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Example: the all-cards destination delivered again while AllCardsFragment is shown makes
        // no transaction, so there is no fade and the existing fragment keeps its state.
        if (current == null || current.getClass() != fragment.getClass()) {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.fragment_container, fragment)
                    .commit();
        }
    }
}
