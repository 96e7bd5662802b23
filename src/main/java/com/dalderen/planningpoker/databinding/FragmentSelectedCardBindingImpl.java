/*
 * Shows the selected card's title and rounded colour from one LiveData and its text colour from
 * another, and sends container taps back to all cards. Each LiveData has its own slot and dirty
 * bit, so executeBindings updates only the part that changed: 0xd groups the card bit with the
 * model and full-rebind bits, 0xe the font bit with the same two. The lock-guarded bit handling
 * and the once-only click listener follow the other bindings.
 */
package com.dalderen.planningpoker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dalderen.planningpoker.CardsViewModel;
import com.dalderen.planningpoker.carddialogs.Card;
import com.dalderen.planningpoker.g.a.ItemClickListener;
import com.dalderen.planningpoker.util.ViewBackgrounds;

/**
 * Shows the selected card's title on its colour, in the card font colour. A tap goes back to all
 * cards.
 */
public class FragmentSelectedCardBindingImpl extends FragmentSelectedCardBinding
    implements ItemClickListener.ItemClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Bits: 0x1 selected card, 0x2 card font colour, 0x4 new view model, 0x8 full rebind.
   */
  private long mDirtyFlags = -1;
  private final FrameLayout containerLayout;
  private final TextView cardView;
  private final View.OnClickListener cardClickListener;

  public FragmentSelectedCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects 2 views: index 0 the root container, 1 the card text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
  }

  private FragmentSelectedCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observed LiveData slots: 0 selected card, 1 card font colour.
    super(bindingComponent, root, 2);
    this.containerLayout = (FrameLayout) bindings[0];
    this.containerLayout.setTag(null);
    this.cardView = (TextView) bindings[1];
    this.cardView.setTag(null);
    setRootTag(root);
    this.cardClickListener = new ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (3 == variableId) {
      setViewModel((CardsViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(CardsViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final void onViewClicked(int sourceId, View callbackArg_0) {
    CardsViewModel viewModel = this.viewModel;
    // A tap before a model is set does nothing.
    if (viewModel != null) {
      viewModel.navigateToAllCards();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    LiveData<Card> viewModelSelectedCard = null;
    Card viewModelSelectedCardValue = null;
    LiveData<Integer> viewModelCardFontColor = null;
    int viewModelCardFontColorValue = 0;
    CardsViewModel viewModel = this.viewModel;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }

    // 0xd is 0x1 | 0x4 | 0x8: the card changed, a new model, or a full rebind.
    if ((dirtyFlags & 0xdL) != 0) {
      if (viewModel != null) {
        viewModelSelectedCard = viewModel.getSelectedCard();
      }
      updateLiveDataRegistration(0, viewModelSelectedCard);

      if (viewModelSelectedCard != null) {
        viewModelSelectedCardValue = viewModelSelectedCard.getValue();
      }
    }
    // Example: only the font colour changed, so the bits are 0x2; 0x2 & 0xd is 0 and the title and
    // background stay, while 0x2 & 0xe rewrites the text colour only.
    if ((dirtyFlags & 0xeL) != 0) {
      if (viewModel != null) {
        viewModelCardFontColor = viewModel.getCardFontColor();
      }
      updateLiveDataRegistration(1, viewModelCardFontColor);

      // A missing model or colour becomes 0, which as a colour int is transparent text.
      viewModelCardFontColorValue = safeUnbox(viewModelCardFontColor != null ? viewModelCardFontColor.getValue() : null);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // The listener never changes, so it is attached once, on the full rebind.
      containerLayout.setOnClickListener(cardClickListener);
    }
    // No selected card leaves the card view as it was.
    if ((dirtyFlags & 0xdL) != 0 && viewModelSelectedCardValue != null) {
      cardView.setText(viewModelSelectedCardValue.getTitle());
      ViewBackgrounds.applyRoundedBackground(cardView, viewModelSelectedCardValue.getBackgroundColor());
    }
    if ((dirtyFlags & 0xeL) != 0) {
      cardView.setTextColor(viewModelCardFontColorValue);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 0 sets bit 0x1, slot 1 sets 0x2.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots other than 0 and 1, or any non-zero field id, are refused and bring no rebind.
    if (fieldId == 0 && (localFieldId == 0 || localFieldId == 1)) {
      synchronized (this) {
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }
}
