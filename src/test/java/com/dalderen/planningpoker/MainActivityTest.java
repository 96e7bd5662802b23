/*
 * Drives MainActivity as a user would, with taps, drawer and toolbar items, dialog fields and raw
 * touch events on the card list, then checks what the screen shows and what AppSettings stores.
 * Each test starts with deck Other holding card ? and deck Sprint holding cards 1, 2 and 3, with
 * Sprint current. Helpers find views by id, run the main looper for a second after each step so
 * posted work and delays finish, and build touches at card centres in the list's coordinates.
 */
package com.dalderen.planningpoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.planningpoker.carddialogs.Card;
import com.dalderen.planningpoker.carddialogs.SelectedCardBackFragment;
import com.dalderen.planningpoker.carddialogs.SelectedCardFragment;
import com.dalderen.planningpoker.settings.AppSettings;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The jobs of the main screen, each as a user does it, from the launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final AppSettings settings = AppSettings.instance;
    private MainActivity activity;
    private CardsViewModel viewModel;

    @Before
    public void start() {
        // Added in this order; the tests expect the deck list Other, Sprint, with Sprint shown on
        // start.
        TestDecks.add("Other", "?");
        TestDecks.add("Sprint", "1", "2", "3");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The activity-scoped view model, so the test reads and changes the same state the screens
        // show.
        viewModel = ViewModelProviders.of(activity).get(CardsViewModel.class);
        idle();
    }

    @Test
    public void tappedCardShowsLargeInItsColourAndTapGoesBack() {
        // Set before the tap so the large card picks up the new font colour.
        settings.getCardFontColor().setValue(0xFF00AA00);
        // Position 1 is card 2 of Sprint.
        card(1).performClick();
        idle();

        TextView card = activity.findViewById(R.id.textview_selected_card);
        assertTrue(screen() instanceof SelectedCardFragment);
        assertEquals("2", card.getText().toString());
        assertEquals(0xFF00AA00, card.getCurrentTextColor());
        // Card 2 has no colour of its own, so it shows the deck's card colour.
        assertEquals(settings.getCardBackgroundColor().getValue().intValue(), colourOf(card));

        // A tap on the large card returns to the list.
        screen().getView().performClick();
        idle();
        assertTrue(screen() instanceof AllCardsFragment);
    }

    @Test
    public void tapToRevealShowsCardBackFirstThenTheFace() {
        // With tap to reveal on, the first tap shows the card back in the back colour, and a tap
        // on the back shows the face.
        settings.getTapToReveal().setValue(true);
        card(0).performClick();
        idle();

        assertTrue(screen() instanceof SelectedCardBackFragment);
        View back = activity.findViewById(R.id.view_selected_card_back);
        assertEquals(settings.getCardBackBackgroundColor().getValue().intValue(), colourOf(back));

        screen().getView().performClick();
        idle();
        assertTrue(screen() instanceof SelectedCardFragment);
    }

    @Test
    public void drawerSwitchesDeck() {
        // Decks appear in the drawer under their own names.
        drawer("Other");

        assertEquals("Other", settings.getCurrentDeckName().getValue());
        assertEquals(1, cards().getAdapter().getItemCount());
        assertEquals("?", ((TextView) card(0)).getText().toString());
    }

    @Test
    public void addDeckValidatesNameAndStartsEditingTheNewDeck() {
        drawer(activity.getString(R.string.menu_add_deck));
        // An empty name leaves OK disabled.
        assertFalse(okButton().isEnabled());
        // Other already exists, so OK stays off and the validation text shows.
        type(R.id.edittext_edit_deck_name, "Other");
        assertFalse(okButton().isEnabled());
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.textview_edit_deck_validation).getVisibility());

        type(R.id.edittext_edit_deck_name, "Planning");
        assertEquals(View.GONE, dialog().findViewById(R.id.textview_edit_deck_validation).getVisibility());
        ok();

        // The new deck goes at the end, becomes current with no cards, and editing mode opens with
        // the toolbar titled by its name.
        assertEquals(Arrays.asList("Other", "Sprint", "Planning"), settings.getDeckNameList().getValue());
        assertEquals("Planning", settings.getCurrentDeckName().getValue());
        assertEquals(0, cards().getAdapter().getItemCount());
        assertEquals("Planning", toolbar().getTitle().toString());
        assertEquals(View.VISIBLE, toolbar().getVisibility());
    }

    @Test
    public void renameKeepsPlaceAndCards() {
        drawer(activity.getString(R.string.menu_edit_deck));
        toolbarAction(R.id.action_rename_deck);
        // The dialog starts filled with the current name, so OK is on before any typing.
        assertEquals("Sprint", ((EditText) dialog().findViewById(R.id.edittext_edit_deck_name)).getText().toString());
        assertTrue(okButton().isEnabled());
        type(R.id.edittext_edit_deck_name, "Release");
        ok();

        // Release takes Sprint's place in the list and keeps its cards, and nothing is left under
        // Sprint.
        assertEquals(Arrays.asList("Other", "Release"), settings.getDeckNameList().getValue());
        assertEquals("Release", settings.getCurrentDeckName().getValue());
        assertEquals(titles(settings.getDeck("Release")), Arrays.asList("1", "2", "3"));
        assertTrue(settings.getDeck("Sprint").isEmpty());
    }

    @Test
    public void removeDeckAsksByNameAndFallsBackToFirstDeck() {
        drawer(activity.getString(R.string.menu_edit_deck));
        toolbarAction(R.id.action_remove_deck);
        TextView title = dialog().findViewById(androidx.appcompat.R.id.alertTitle);
        // The confirmation names the deck.
        assertEquals("Remove deck Sprint?", title.getText().toString());
        ok();

        // After removal the first remaining deck, Other, becomes current and its one card shows.
        assertEquals(Arrays.asList("Other"), settings.getDeckNameList().getValue());
        assertEquals("Other", settings.getCurrentDeckName().getValue());
        assertTrue(settings.getDeck("Sprint").isEmpty());
        assertEquals(1, cards().getAdapter().getItemCount());
    }

    @Test
    public void editingModeShowsToolbarAndDoneSavesAndLeavesIt() {
        // The editing toolbar is hidden outside editing mode.
        assertEquals(View.GONE, toolbar().getVisibility());
        drawer(activity.getString(R.string.menu_edit_deck));
        assertEquals(View.VISIBLE, toolbar().getVisibility());
        assertEquals("Sprint", toolbar().getTitle().toString());

        // Changes the live card list in place; Done then writes this change to settings and leaves
        // editing.
        viewModel.getCards().getValue().remove(0);
        toolbarAction(R.id.action_done);
        assertEquals(View.GONE, toolbar().getVisibility());
        assertFalse(viewModel.getEditingMode().getValue());
        assertEquals(Arrays.asList("2", "3"), titles(settings.getDeck("Sprint")));
    }

    @Test
    public void addCardWithEachTitleOptionAndColourSource() {
        drawer(activity.getString(R.string.menu_edit_deck));
        toolbarAction(R.id.action_add_card);
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.edittext_edit_card_new_title).getVisibility());
        // Title 3 clashes with an existing card, so OK is off until the card differs, here by its
        // own colour.
        type(R.id.edittext_edit_card_new_title, "3");
        assertFalse(okButton().isEnabled());
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.textview_edit_card_validation).getVisibility());
        // Characters that are not hex digits are dropped as typed: #FG keeps only F.
        type(R.id.edittext_hex, "#FG");
        assertEquals("F", ((EditText) dialog().findViewById(R.id.edittext_hex)).getText().toString());
        // Six hex digits give the opaque colour 0xFFFF0000, which makes the new card 3 differ from
        // the existing one.
        type(R.id.edittext_hex, "FF0000");
        assertTrue(okButton().isEnabled());
        ok();

        toolbarAction(R.id.action_add_card);
        // The coffee option, with a colour chosen in the picker that opens when the preview is
        // tapped.
        dialog().findViewById(R.id.radiobutton_edit_card_option_coffee).performClick();
        dialog().findViewById(R.id.color_panel_preview).performClick();
        idle();
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.color_picker_view).getVisibility());
        ((com.jaredrummler.android.colorpicker.ColorPickerView) dialog().findViewById(R.id.color_picker_view))
                .setColor(0xFF0000FF, true);
        ok();

        toolbarAction(R.id.action_add_card);
        // The infinity option with no colour chosen keeps the deck colour and no own-colour flag.
        dialog().findViewById(R.id.radiobutton_edit_card_option_infinity).performClick();
        ok();

        List<Card> deck = settings.getDeck("Sprint");
        int cardColour = settings.getCardBackgroundColor().getValue();
        // The three new cards follow the original three, at positions 3, 4 and 5.
        assertEquals(new Card("3", 0xFFFF0000, true), deck.get(3));
        assertEquals(new Card("Coffee", 0xFF0000FF, true), deck.get(4));
        assertEquals(new Card("∞", cardColour, false), deck.get(5));
        assertEquals(6, cards().getAdapter().getItemCount());
        // The coffee card's view type is its own layout id.
        assertEquals(R.layout.item_coffee_card, cards().getAdapter().getItemViewType(4));
    }

    @Test
    public void tapInEditingModeEditsTheCard() {
        drawer(activity.getString(R.string.menu_edit_deck));
        // In editing mode a tap opens the edit dialog filled with the card's title instead of
        // showing the card.
        card(1).performClick();
        idle();
        EditText title = dialog().findViewById(R.id.edittext_edit_card_new_title);
        assertEquals("2", title.getText().toString());
        type(R.id.edittext_edit_card_new_title, "13");
        ok();

        assertEquals(Arrays.asList("1", "13", "3"), titles(settings.getDeck("Sprint")));
        assertEquals("13", ((TextView) card(1)).getText().toString());
    }

    @Test
    public void dragReordersCardsOnlyInEditingMode() {
        View first = card(0);
        // Outside editing mode a long press starts no drag, so nothing is marked unsaved; the up
        // then ends the gesture.
        longPress(first);
        assertFalse(viewModel.getHasUnsavedChanges().getValue());
        touch(MotionEvent.ACTION_UP, first, 0, 0);

        drawer(activity.getString(R.string.menu_edit_deck));
        first = card(0);
        longPress(first);
        // In editing mode the long press starts a drag, marks unsaved changes and shows the trash
        // target.
        assertTrue(viewModel.getHasUnsavedChanges().getValue());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageview_all_cards_trash).getVisibility());
        // A move of card 1's left minus card 0's left puts the dragged centre on card 1's centre;
        // the half-width move comes first, so the drag travels in two steps.
        touch(MotionEvent.ACTION_MOVE, first, first.getWidth() / 2, 0);
        touch(MotionEvent.ACTION_MOVE, first, card(1).getLeft() - first.getLeft(), 0);
        touch(MotionEvent.ACTION_UP, first, card(1).getLeft() - first.getLeft(), 0);

        // The drop swaps cards 1 and 2, and the unsaved flag is false again afterwards.
        assertEquals(Arrays.asList("2", "1", "3"), titles(viewModel.getCards().getValue()));
        assertFalse(viewModel.getHasUnsavedChanges().getValue());
    }

    @Test
    public void cardDroppedOnTargetIsRemoved() {
        drawer(activity.getString(R.string.menu_edit_deck));
        View second = card(1);
        longPress(second);
        // The translation below puts the card's drawn top on the target's top: the target's top
        // minus the list's top gives it in list coordinates, and minus the card's own top gives
        // the offset. This assumes the target and the list share a parent.
        View target = activity.findViewById(R.id.imageview_all_cards_trash);
        // The drop target takes the toolbar's place above the cards.
        second.setTranslationY(target.getTop() - cards().getTop() - second.getTop());
        // Released without moving, so only the translation brings the card over the target.
        touch(MotionEvent.ACTION_UP, second, 0, 0);

        // Card 2 is gone from both the view model's list and the adapter.
        assertEquals(Arrays.asList("1", "3"), titles(viewModel.getCards().getValue()));
        assertEquals(2, cards().getAdapter().getItemCount());
    }

    /**
     * Runs one second of main-looper time, enough for posted work, animations and the long-press
     * delay in these tests.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * The fragment now in the main container: the card list or a large card.
     */
    private androidx.fragment.app.Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private RecyclerView cards() {
        return activity.findViewById(R.id.recyclerview_all_cards);
    }

    /**
     * Only positions laid out on screen have a view holder; any other position fails with a null
     * dereference.
     */
    private View card(int position) {
        return cards().findViewHolderForAdapterPosition(position).itemView;
    }

    private Toolbar toolbar() {
        return activity.findViewById(R.id.toolbar_all_cards);
    }

    /**
     * Cards and the card back use a GradientDrawable background; any other drawable fails the
     * cast.
     */
    private static int colourOf(View view) {
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    private static List<String> titles(List<Card> cards) {
        List<String> titles = new ArrayList<>();
        for (Card card : cards) {
            titles.add(card.getTitle());
        }
        return titles;
    }

    /**
     * Matches drawer items by their shown title and triggers each match; a title with no match
     * does nothing.
     */
    private void drawer(String title) {
        NavigationView drawer = activity.findViewById(R.id.navigationview_main);
        MenuBuilder menu = (MenuBuilder) drawer.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (title.equals(item.getTitle().toString())) {
                menu.performItemAction(item, 0);
            }
        }
        idle();
    }

    private void toolbarAction(int id) {
        // Triggers the editing toolbar's menu item as if tapped.
        toolbar().getMenu().performIdentifierAction(id, 0);
        idle();
    }

    private static AlertDialog dialog() {
        // The most recently shown dialog, which is the one each test is working with.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static View okButton() {
        return dialog().getButton(DialogInterface.BUTTON_POSITIVE);
    }

    private static void ok() {
        okButton().performClick();
        idle();
    }

    /**
     * Focuses the field and replaces its whole text in one edit, so text watchers and input
     * filters see it as typed input.
     */
    private static void type(int id, String text) {
        EditText field = dialog().findViewById(id);
        field.requestFocus();
        field.getText().replace(0, field.length(), text);
        idle();
    }

    private void longPress(View card) {
        // A down and then a second of idle time, past the long-press delay, with no up.
        touch(MotionEvent.ACTION_DOWN, card, 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A touch at the card's centre, moved by dx and dy, in the recycler's coordinates. */
    private void touch(int action, View card, float dx, float dy) {
        // Down time and event time are both now; getLeft and getTop are relative to the list, so
        // the card's centre plus the offsets lands in the list's coordinates.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, card.getLeft() + card.getWidth() / 2f + dx,
                card.getTop() + card.getHeight() / 2f + dy, 0);
        cards().dispatchTouchEvent(event);
        // Recycled after dispatch, as events from MotionEvent.obtain should be.
        event.recycle();
        idle();
    }
}
