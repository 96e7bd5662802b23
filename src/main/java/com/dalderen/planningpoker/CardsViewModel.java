/*
 * Holds the screen state for browsing and editing decks of cards as LiveData that views observe,
 * plus action methods that change that state and persist it through AppSettings.instance. The
 * cards mediator follows the current deck name and the deck-wide card background colour, so
 * setting deckNamePreference reloads the list. saveEnabled is recomputed from the card form's
 * title and colour by comparing a candidate card against cards and selectedCard. Navigation
 * happens by setting destination, and the lists held in cards and deckNames are changed in place
 * and then re-notified rather than replaced.
 */
package com.dalderen.planningpoker;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.dalderen.planningpoker.carddialogs.Card;
import com.dalderen.planningpoker.settings.AppSettings;
import com.dalderen.planningpoker.settings.IntSetting;
import com.dalderen.planningpoker.settings.StringListSetting;
import com.dalderen.planningpoker.settings.StringSetting;
import com.dalderen.planningpoker.util.LiveDataExtensionsKt;
import com.dalderen.planningpoker.util.SingleEventLiveData;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

public final class CardsViewModel extends ViewModel {

    /**
     * Screens the view layer is asked to show, set on destination by selectCard, selectDeck,
     * addDeck, onDeckNameConfirmed and the two navigate methods.
     */
    public static enum Destination {
        TO_CARD_BACK,
        TO_CARD,
        TO_ALL_CARDS;
    }

    private final IntSetting backgroundColor = AppSettings.instance.getBackgroundColor();
    private final IntSetting cardFontColor = AppSettings.instance.getCardFontColor();
    private final IntSetting cardBackBackgroundColor = AppSettings.instance.getCardBackBackgroundColor();
    private final StringSetting deckNamePreference = AppSettings.instance.getCurrentDeckName();
    private final StringListSetting deckNames = AppSettings.instance.getDeckNameList();
    /**
     * Starts false in the constructor; onDeckNameConfirmed and addDeck turn it on, while saveDeck
     * and deleteDeck (once no deck names remain) turn it off. selectCard reads it to choose
     * between opening the edit dialog and showing the card.
     */
    private final MutableLiveData<Boolean> editingMode;
    private final MutableLiveData<Destination> destination = new MutableLiveData<>();
    /**
     * Colour picked in the card form; whenever it differs from the deck-wide card background
     * colour, the card is treated as custom-coloured.
     */
    private final MutableLiveData<Integer> newCardBackgroundColor;
    private final MutableLiveData<String> newCardTitle;
    private final MutableLiveData<String> newDeckName = new MutableLiveData<>();
    /**
     * Card last tapped, or null after resetCardForm; saveCard edits this object in place when
     * saving an existing card.
     */
    private final MutableLiveData<Card> selectedCard;
    private final SingleEventLiveData<Boolean> dialogVisible = new SingleEventLiveData<>();
    private final MutableLiveData<Boolean> hasUnsavedChanges;
    private final MediatorLiveData<Boolean> saveEnabled;
    private final MediatorLiveData<List<Card>> cards;
    /**
     * Index in cards of the card just edited by saveCard.
     */
    private final SingleEventLiveData<Integer> selectedIndex = new SingleEventLiveData<>();
    /**
     * Index of the card just appended by saveCard.
     */
    private final SingleEventLiveData<Integer> lastCardIndex = new SingleEventLiveData<>();

    public final IntSetting getBackgroundColor() {
        return this.backgroundColor;
    }

    public final IntSetting getCardBackBackgroundColor() {
        return this.cardBackBackgroundColor;
    }

    public final IntSetting getCardFontColor() {
        return this.cardFontColor;
    }

    public final SingleEventLiveData<Integer> getLastCardIndex() {
        return this.lastCardIndex;
    }

    public final SingleEventLiveData<Integer> getSelectedIndex() {
        return this.selectedIndex;
    }

    public final MediatorLiveData<List<Card>> getCards() {
        return this.cards;
    }

    public final StringSetting getDeckNamePreference() {
        return this.deckNamePreference;
    }

    public final StringListSetting getDeckNames() {
        return this.deckNames;
    }

    public final MutableLiveData<Boolean> getEditingMode() {
        return this.editingMode;
    }

    public final MutableLiveData<Destination> getDestination() {
        return this.destination;
    }

    public final MutableLiveData<Integer> getNewCardBackgroundColor() {
        return this.newCardBackgroundColor;
    }

    public final MutableLiveData<String> getNewCardTitle() {
        return this.newCardTitle;
    }

    public final MutableLiveData<String> getNewDeckName() {
        return this.newDeckName;
    }

    public final MutableLiveData<Card> getSelectedCard() {
        return this.selectedCard;
    }

    public final SingleEventLiveData<Boolean> getDialogVisible() {
        return this.dialogVisible;
    }

    public final MutableLiveData<Boolean> getHasUnsavedChanges() {
        return this.hasUnsavedChanges;
    }

    public final MediatorLiveData<Boolean> getSaveEnabled() {
        return this.saveEnabled;
    }

    /**
     * Creates every LiveData, seeds editingMode and hasUnsavedChanges with false, then wires the
     * sources of the two mediators.
     */
    public CardsViewModel() {
        this.editingMode = new MutableLiveData<>();
        this.newCardTitle = new MutableLiveData<>();
        this.newCardBackgroundColor = new MutableLiveData<>();
        this.selectedCard = new MutableLiveData<>();
        this.hasUnsavedChanges = new MutableLiveData<>();
        this.saveEnabled = new MediatorLiveData<>();
        this.cards = new MediatorLiveData<>();

        this.editingMode.setValue(false);
        this.hasUnsavedChanges.setValue(false);
        // Each deck name change reloads the list from AppSettings.getDeck and recolours it with
        // the current deck-wide colour, read from storage by read().
        this.cards.addSource(this.deckNamePreference, new Observer<String>() {
            @Override
            public final void onChanged(String deckName) {
                // Replaces the list with the stored deck for this name, then reads it back from
                // cards so that the recolouring below works on that same list object.
                cards.setValue(AppSettings.instance.getDeck(deckName));
                int bgColor = AppSettings.instance.getCardBackgroundColor().read();
                List<Card> list = cards.getValue();

                // Cards without a custom color follow the deck-wide background color
                if (list != null) {
                    for (Card card : list) {
                        if (!card.isCustomColor()) {
                            card.setBackgroundColor(bgColor);
                        }
                    }
                }
            }
        });

        // When the deck-wide colour changes, each card without a custom colour takes the new value
        // in place. Because the list object is not replaced, observers of cards are re-notified
        // explicitly afterwards.
        this.cards.addSource(AppSettings.instance.getCardBackgroundColor(), new Observer<Integer>() {
            @Override
            public final void onChanged(Integer color) {
                List<Card> list = cards.getValue();
                if (list != null) {
                    for (Card card : list) {
                        if (!card.isCustomColor()) {
                            card.setBackgroundColor(color);
                        }
                    }
                }

                LiveDataExtensionsKt.renotifyObservers(cards);
            }
        });
        // Seeds the form with the current deck-wide colour, so a card created without touching the
        // colour comes out with no custom colour.
        this.newCardBackgroundColor.setValue(AppSettings.instance.getCardBackgroundColor().getValue());

        // Saving is allowed unless an equal card already exists, other than the one being edited
        this.saveEnabled.addSource(this.newCardTitle, new Observer<String>() {

            // Builds a candidate card from the new title and the current form colour; a null
            // colour becomes 0.
            @Override
            public final void onChanged(String title) {
                Integer backgroundColor = newCardBackgroundColor.getValue();
                int colorValue;
                boolean hasCustomColor;
                Card newCard;


                if (backgroundColor == null) {
                    colorValue = 0;
                } else {
                    colorValue = backgroundColor;
                }

                // Intrinsics.areEqual compares the boxed values, treating two nulls as equal, so
                // the card counts as custom only when the two colours really differ.
                hasCustomColor = !Intrinsics.areEqual(AppSettings.instance.getCardBackgroundColor().getValue(),
                                                 newCardBackgroundColor.getValue());
                newCard = new Card(title, colorValue, hasCustomColor);
                List<Card> list = cards.getValue();
                boolean enable = false;

                // List.contains and the comparison below both rely on Card.equals. Example: with
                // cards "1" and "2" in the default colour, typing "3" enables saving, while typing
                // "2" disables it unless selectedCard equals that "2". A null list also enables
                // saving.
                if (!(list != null ? list.contains(newCard)
                                   : false)) {
                    enable = true;
                }

                if (!enable) {
                    // A duplicate is still allowed when it equals the card being edited, so an
                    // unchanged card can be saved again.
                    enable = Intrinsics.areEqual(selectedCard.getValue(), newCard);
                }

                saveEnabled.setValue(enable);
            }
        });

        // Same duplicate check, triggered by a colour change; here a null title becomes the empty
        // string.
        this.saveEnabled.addSource(this.newCardBackgroundColor, new Observer<Integer>() {
            @Override
            public final void onChanged(Integer backgroundColor) {
                String title = newCardTitle.getValue();
                boolean customColor;
                Card newCard;


                if (title == null) {
                    title = "";
                }

                customColor = !Intrinsics.areEqual(AppSettings.instance.getCardBackgroundColor().getValue(),
                                                                backgroundColor);
                newCard = new Card(title, backgroundColor, customColor);
                List<Card> list = cards.getValue();
                boolean enable;

                // A null list enables saving, as in the title observer; otherwise a duplicate is
                // allowed only when it equals selectedCard.
                if (!(list != null ? !list.contains(newCard)
                                   : true)) {
                    enable = Intrinsics.areEqual(selectedCard.getValue(), newCard);
                } else {
                    enable = true;
                }

                saveEnabled.setValue(enable);

            }
        });
    }

    /**
     * Does nothing when either name is null or the two are equal. Otherwise it stores the current
     * cards under the new name before removing the old deck, so the cards are never left unsaved.
     * It then points deckNamePreference at the new name, which, while cards is observed, reloads
     * the deck just saved, and puts the new name at the old name's position in deckNames.
     */
    public final void renameDeck() {
        String newName = newDeckName.getValue();
        String oldName = deckNamePreference.getValue();

        if (newName != null && oldName != null && !Intrinsics.areEqual(newName, oldName)) {
            AppSettings.instance.saveDeck(newName, cards.getValue());
            AppSettings.instance.removeDeck(oldName);
            deckNamePreference.setValue(newName);
            List<String> names = deckNames.getValue();
            names.set(names.indexOf(oldName), newName);
            LiveDataExtensionsKt.renotifyObservers(deckNames);
        }

    }

    public final void navigateToCard() {
        destination.setValue(Destination.TO_CARD);
    }

    /**
     * For an existing card, updates selectedCard in place with the form's title, colour and custom
     * flag, so the same object inside cards changes. For a new card, appends it to cards. In both
     * cases it publishes an index and then writes the whole deck under the current deck name.
     */
    public final void saveCard(boolean isExistingCard) {
        SingleEventLiveData<Integer> record;
        Integer cardIndex;
        Card card;

        if (isExistingCard) {

            card = selectedCard.getValue();
            if (card != null) {
                card.setTitle(newCardTitle.getValue());
            }

            card = selectedCard.getValue();
            if (card != null) {
                card.setBackgroundColor(newCardBackgroundColor.getValue().intValue());
            }

            card = selectedCard.getValue();
            if (card != null) {
                card.setCustomColor(!Intrinsics.areEqual(newCardBackgroundColor.getValue(),
                                                    AppSettings.instance.getCardBackgroundColor().getValue()));
            }

            record = selectedIndex;
            List<Card> list = cards.getValue();
            if (list == null) {
                cardIndex = null;
            } else {
                // indexOf matches by equality, so the lookup runs after the edits above and finds
                // the card with its new values.
                cardIndex = list.indexOf(selectedCard.getValue());
            }

        } else {

            List<Card> list = cards.getValue();
            if (list != null) {
                list.add(new Card(newCardTitle.getValue(),
                                  newCardBackgroundColor.getValue().intValue(),
                                  !Intrinsics.areEqual(AppSettings.instance.getCardBackgroundColor().getValue(),
                                  newCardBackgroundColor.getValue())));
            }

            record = lastCardIndex;
            // The card was appended last, so its index is size minus one; for example, a deck of 5
            // cards grows to 6 and this gives 5.
            cardIndex = cards.getValue().size() - 1;

        }

        // Sets selectedIndex or lastCardIndex, whichever was chosen above.
        record.setValue(cardIndex);
        AppSettings.instance.saveDeck(deckNamePreference.getValue(), cards.getValue());
    }

    /**
     * Persists the current cards and leaves editing mode. When the deck name or the list is null,
     * nothing happens at all, and editing mode stays on.
     */
    public final void saveDeck() {
        if ((deckNamePreference.getValue() != null) && (cards.getValue() != null)) {
            AppSettings.instance.saveDeck(deckNamePreference.getValue(), cards.getValue());
            editingMode.setValue(false);

        }
    }

    /**
     * Sets selectedCard before the form fields, so the saveEnabled observers triggered by the
     * title and colour changes already compare against this card. Outside editing mode, the card's
     * back is shown first when tap-to-reveal is on.
     */
    public final void selectCard(Card card) {
        if (Intrinsics.areEqual(editingMode.getValue(), true)) {
            selectedCard.setValue(card);
            newCardTitle.setValue(card.getTitle());
            newCardBackgroundColor.setValue(Integer.valueOf(card.getBackgroundColor()));
            dialogVisible.setValue(true);

        } else {
            selectedCard.setValue(card);

            Destination newDest = AppSettings.instance.getTapToReveal().read()
                      ? Destination.TO_CARD_BACK
                      : Destination.TO_CARD;

            destination.setValue(newDest);
        }
    }

    /**
     * Ignores the deck that is already current. The destination is set before the name, so the
     * all-cards screen is requested before the mediator reloads the cards.
     */
    public final void selectDeck(String deckName) {
        if (!Intrinsics.areEqual(deckName, deckNamePreference.getValue())) {
            destination.setValue(Destination.TO_ALL_CARDS);
            deckNamePreference.setValue(deckName);
        }

    }

    /**
     * Works as a toggle: in editing mode it saves the deck and leaves the mode; otherwise it
     * enters editing on the all-cards screen, but only when a non-empty deck name is set.
     */
    public final void onDeckNameConfirmed() {
        if (Intrinsics.areEqual(editingMode.getValue(), true)) {
            saveDeck();
        } else {
            CharSequence deckName = deckNamePreference.getValue();
            boolean bEmpty  = (deckName == null) || (deckName.length() == 0);
            if (!bEmpty) {
                destination.setValue(Destination.TO_ALL_CARDS);
                editingMode.setValue(true);
            }
        }
    }

    /**
     * Returns the form to a new-card state: no selection, an empty title and the deck-wide colour,
     * so the next saveCard(false) starts from defaults.
     */
    public final void resetCardForm() {
        selectedCard.setValue(null);
        newCardTitle.setValue("");
        newCardBackgroundColor.setValue(AppSettings.instance.getCardBackgroundColor().read());
        dialogVisible.setValue(false);
    }

    /**
     * Appends the typed name to deckNames and makes it current, which reloads cards for that name
     * through the mediator. It then clears the input and enters editing mode.
     */
    public final void addDeck() {
        destination.setValue(Destination.TO_ALL_CARDS);
        List<String> names = deckNames.getValue();
        if (names != null) {
            names.add(newDeckName.getValue());
        }
        // newDeckName is read here before the next line clears it; reversing the two lines would
        // make the empty string current.
        this.deckNamePreference.setValue(newDeckName.getValue());
        newDeckName.setValue("");
        LiveDataExtensionsKt.renotifyObservers(deckNames);
        editingMode.setValue(true);
    }

    public final void navigateToAllCards() {
        destination.setValue(Destination.TO_ALL_CARDS);
    }

    /**
     * Does nothing when no deck name is set. Otherwise it drops the current name, switches to the
     * first remaining deck (or to the empty string when none remain), deletes the stored deck, and
     * leaves editing mode only when the name list is empty or null.
     */
    public final void deleteDeck() {
        String deckName = deckNamePreference.getValue();
        boolean emptyName = (deckName == null) || (deckName.length() == 0);

        if (!emptyName) {
            List<String> names = deckNames.getValue();

            if (names != null) {
                names.remove(deckName);
            }

            LiveDataExtensionsKt.renotifyObservers(deckNames);
            names = deckNames.getValue();
            // From here on emptyName means the opposite: true when at least one name remains. For
            // example, deleting A from [A, B] leaves [B], so B becomes current.
            emptyName = names != null && names.size() > 0;

            String newDeckName = emptyName ? names.get(0)
                                           : "";

            // Setting the preference makes the cards mediator load the deck that now becomes
            // current.
            deckNamePreference.setValue(newDeckName);
            AppSettings.instance.removeDeck(deckName);
            Collection<String> col = deckNames.getValue();

            boolean bDeckEmpty = (col == null) || col.isEmpty();
            if (bDeckEmpty) {
                editingMode.setValue(false);
            }
        }
    }
}
