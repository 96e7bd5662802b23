/*
 * Builds the current deck's grid from the activity-wide CardsViewModel and keeps it in step with
 * that model's LiveData. The adapter reads the model's current card list each time it binds, so
 * the observers only tell it what changed: the whole list, one inserted index or one reselected
 * index. Drag and drop works through callbacks: one moves items in the adapter, one reports
 * whether the dragged card's bounds meet the drop target, and one removes a position. The
 * hasUnsavedChanges flag is set true when a drag starts and false when it ends. Toolbar actions
 * and the dialog-visible flag open the card and deck dialogs on the activity's fragment manager.
 */
package com.dalderen.planningpoker;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.planningpoker.carddialogs.Card;
import com.dalderen.planningpoker.carddialogs.EditCardDialog;
import com.dalderen.planningpoker.carddialogs.EditDeckNameDialog;
import com.dalderen.planningpoker.carddialogs.RemoveDeckDialog;
import com.dalderen.planningpoker.databinding.AbstractCardsBinding;
import com.dalderen.planningpoker.h.DragAndDropCallback;
import com.dalderen.planningpoker.h.ItemListAdapter;
import com.dalderen.planningpoker.h.SpacingItemDecoration;
import com.dalderen.planningpoker.util.AnimatedFragment;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * The current deck's cards. In editing mode the toolbar edits the deck, a tap edits a card, and
 * cards are dragged to reorder them or onto the drop target to remove them.
 */
public final class AllCardsFragment extends AnimatedFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to the activity, so this fragment, the other screens and MainActivity all work on
        // one model instance.
        CardsViewModel viewModel = ViewModelProviders.of(requireActivity()).get(CardsViewModel.class);
        // Dialogs are shown on the activity's manager, not on this fragment's child manager.
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        AbstractCardsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_all_cards,
                container, false);
        // The view's lifecycle, not the fragment's, so bindings and observers stop when the view
        // is destroyed even if the fragment is kept.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);

        RecyclerView recycler = binding.cardsRecycler;
        // The coffee title is read once here, from the current resources, and compared with card
        // titles when layouts are chosen.
        CardsAdapter adapter = new CardsAdapter(viewModel, getString(R.string.all_coffee));
        recycler.setAdapter(adapter);
        int spacing = getResources().getDimensionPixelSize(R.dimen.card_spacing);
        // Cards are a third taller than the width that their column leaves them.
        recycler.addItemDecoration(new SpacingItemDecoration(spacing, spacing, (view, horizontalSpacing) -> {
            // The cast requires the recycler's layout manager to be a GridLayoutManager; any other
            // manager throws ClassCastException here.
            int columns = ((GridLayoutManager) recycler.getLayoutManager()).getSpanCount();
            // Example: a recycler 1080 px wide, 3 columns and 16 px spacing gives 1080 / 3 - 32 =
            // 328, so the card is 328 * 4 / 3 = 437 px tall, with integer division. Before layout
            // the width is 0, the result is negative, and the height is left as the layout set it.
            int width = recycler.getWidth() / columns - 2 * horizontalSpacing;
            if (width > 0) {
                view.getLayoutParams().height = width * 4 / 3;
            }
            return Unit.INSTANCE;
        }));
        // The second callback answers true only while editing mode holds TRUE; a null or false
        // value answers false.
        new ItemTouchHelper(new DragAndDropCallback(
                adapter::moveItem,
                () -> Boolean.TRUE.equals(viewModel.getEditingMode().getValue()),
                view -> {
                    // The drop target shows, in the toolbar's place, while a card is dragged.
                    viewModel.getHasUnsavedChanges().setValue(true);
                    return Unit.INSTANCE;
                },
                (x, y, width, height) -> {
                    // The card's bounds are the recycler's; the drop target's are the screen's.
                    Rect card = new Rect(x, y, x + width, y + height);
                    // Example: a card at (10, 20) of size 100 by 130 in a recycler whose top is 56
                    // becomes (10, 76) to (110, 206).
                    card.offset(recycler.getLeft(), recycler.getTop());
                    View target = binding.dragShadowImage;
                    // Rect.intersect is strict, so bounds that only share an edge count as not
                    // dropped; on a hit it also shrinks card to the overlap, which nothing reads
                    // afterwards.
                    boolean dropped = card.intersect(target.getLeft(), target.getTop(), target.getRight(),
                            target.getBottom());
                    // The drag has ended: the toolbar takes the drop target's place again.
                    viewModel.getHasUnsavedChanges().setValue(false);
                    return dropped;
                },
                (x, y, width, height) -> Unit.INSTANCE,
                position -> {
                    adapter.removeItem(position);
                    return Unit.INSTANCE;
                })).attachToRecyclerView(recycler);

        // Any new list rebinds every item, since the list may have been replaced as a whole.
        viewModel.getCards().observe(getViewLifecycleOwner(), cards -> adapter.notifyDataSetChanged());
        // A new last index is announced as one insertion at that position instead of a full
        // rebind.
        viewModel.getLastCardIndex().observe(getViewLifecycleOwner(), adapter::notifyItemInserted);
        // Only the card at the newly selected index is rebound.
        viewModel.getSelectedIndex().observe(getViewLifecycleOwner(), adapter::notifyItemChanged);
        viewModel.getDialogVisible().observe(getViewLifecycleOwner(), visible -> {
            // Only a true value opens the dialog; false does nothing here.
            if (visible) {
                EditCardDialog.factory.newInstance(true).show(fragmentManager, null);
            }
        });

        binding.toolbar.inflateMenu(R.menu.menu_all_cards);
        binding.toolbar.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();
            if (id == R.id.action_add_card) {
                // The form is reset before the dialog opens, so the add dialog reads the reset
                // form rather than the last card's values.
                viewModel.resetCardForm();
                EditCardDialog.factory.newInstance(false).show(fragmentManager, null);
            } else if (id == R.id.action_rename_deck) {
                EditDeckNameDialog.Factory.newInstance(true).show(fragmentManager, null);
            } else if (id == R.id.action_remove_deck) {
                new RemoveDeckDialog().show(fragmentManager, null);
            } else if (id == R.id.action_done) {
                viewModel.onDeckNameConfirmed();
            }
            // Every item, known or not, is reported as handled.
            return true;
        });
        return binding.getRoot();
    }

    /**
     * The current deck's cards, the coffee card with its drawable; a tap selects the card.
     */
    private static final class CardsAdapter extends ItemListAdapter<Card> {

        private final CardsViewModel viewModel;
        private final String coffeeTitle;

        /**
         * A tap on any card passes that card to selectCard.
         */
        CardsAdapter(CardsViewModel viewModel, String coffeeTitle) {
            super(card -> {
                viewModel.selectCard(card);
                return Unit.INSTANCE;
            });
            this.viewModel = viewModel;
            this.coffeeTitle = coffeeTitle;
        }

        @Override
        public List<Card> getItems() {
            List<Card> cards = viewModel.getCards().getValue();
            // Before the first list arrives the grid shows no cards instead of failing on null.
            return cards != null ? cards : Collections.<Card>emptyList();
        }

        @Override
        protected int getLayoutId(int pos) {
            // The layout is chosen by title: any card whose title equals the coffee string gets
            // the coffee layout, so the two layouts are the adapter's two view types.
            return coffeeTitle.equals(getItem(pos).getTitle()) ? R.layout.item_coffee_card : R.layout.item_card;
        }
    }
}
