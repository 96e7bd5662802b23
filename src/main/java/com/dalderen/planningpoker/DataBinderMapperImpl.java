/*
 * Maps Android data-binding layouts to the binding classes that wrap their inflated views.
 * getDataBinder turns a layout resource id into a local index through layoutIds, checks the root
 * view's tag against that layout's expected string and builds the matching binding. getLayoutId
 * goes the other way, from tag to resource id, through layoutIdsByTag. Both maps are filled once
 * in the static initializer, and collectDependencies returns the data-binding library's
 * base-adapters mapper as the only dependency.
 */
package com.dalderen.planningpoker;

import com.dalderen.planningpoker.databinding.CardsBinding;
import com.dalderen.planningpoker.databinding.ColorPickerBinding;
import com.dalderen.planningpoker.databinding.FragmentEditDeckNameDialogBinding;
import com.dalderen.planningpoker.databinding.FragmentSelectedCardBackBindingImpl;
import com.dalderen.planningpoker.databinding.FragmentSelectedCardBindingImpl;
import com.dalderen.planningpoker.databinding.ItemCardBinding;
import com.dalderen.planningpoker.databinding.ItemCoffeeCardBinding;
import com.dalderen.planningpoker.databinding.MainBindingImpl;
import com.dalderen.planningpoker.databinding.ToolbarBinding;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout it does not handle.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYSETTINGS = 2;

  private static final int LAYOUT_FRAGMENTALLCARDS = 3;

  private static final int LAYOUT_FRAGMENTEDITCARDDIALOG = 4;

  private static final int LAYOUT_FRAGMENTEDITDECKNAMEDIALOG = 5;

  private static final int LAYOUT_FRAGMENTSELECTEDCARD = 6;

  private static final int LAYOUT_FRAGMENTSELECTEDCARDBACK = 7;

  private static final int LAYOUT_ITEMCARD = 8;

  private static final int LAYOUT_ITEMCOFFEECARD = 9;

  /**
   * Layout resource id to local index, used in the getDataBinder switch.
   */
  private static final android.util.SparseIntArray layoutIds;

  @Override
  public java.util.List<androidx.databinding.DataBinderMapper> collectDependencies() {
    java.util.ArrayList<androidx.databinding.DataBinderMapper> result = new java.util.ArrayList<androidx.databinding.DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
    // A layout id not in layoutIds gives 0, skips the switch and ends in the null return below.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout with an untagged root view fails with an exception instead of returning
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new java.lang.RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // Each case accepts only its own layout's tag, and any other tag throws. For example, a
          // view tagged "layout/item_coffee_card_0" that reaches the LAYOUT_ITEMCARD case is
          // rejected rather than bound as an ItemCardBinding.
          if ("layout/activity_main_0".equals(tag)) {
            return new MainBindingImpl(bindingComponent, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ToolbarBinding(bindingComponent, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLCARDS: {
          if ("layout/fragment_all_cards_0".equals(tag)) {
            return new CardsBinding(bindingComponent, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for fragment_all_cards is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITCARDDIALOG: {
          if ("layout/fragment_edit_card_dialog_0".equals(tag)) {
            return new ColorPickerBinding(bindingComponent, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for fragment_edit_card_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITDECKNAMEDIALOG: {
          if ("layout/fragment_edit_deck_name_dialog_0".equals(tag)) {
            return new FragmentEditDeckNameDialogBinding(bindingComponent, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for fragment_edit_deck_name_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTEDCARD: {
          if ("layout/fragment_selected_card_0".equals(tag)) {
            return new FragmentSelectedCardBindingImpl(bindingComponent, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for fragment_selected_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTEDCARDBACK: {
          if ("layout/fragment_selected_card_back_0".equals(tag)) {
            return new FragmentSelectedCardBackBindingImpl(bindingComponent, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for fragment_selected_card_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARD: {
          if ("layout/item_card_0".equals(tag)) {
            return new ItemCardBinding(bindingComponent, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for item_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOFFEECARD: {
          if ("layout/item_coffee_card_0".equals(tag)) {
            return new ItemCoffeeCardBinding(bindingComponent, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for item_coffee_card is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that layoutIds does not know.
    return null;
  }
  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new java.lang.RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  @Override
  public int getLayoutId(String tag) {
    // Tags that no layout here gives, null included, come back as 0.
    Integer layoutId = tag == null ? null : layoutIdsByTag.get(tag);
    return layoutId == null ? 0 : layoutId;
  }
  @Override
  public String convertBrIdToString(int localId) {
    // Binding variable ids as the bindings use them; 0 stands for every variable.
    return localId >= 0 && localId < brNames.length ? brNames[localId] : null;
  }
  /**
   * Ordered by variable id: 0 is "_all", 3 is "viewModel", and an id such as -1 or 4 falls outside
   * the array and gives null.
   */
  private static final String[] brNames = {"_all", "colorHandler", "item", "viewModel"};

  /**
   * Tag to layout resource id, the reverse direction of layoutIds, read by getLayoutId; its
   * capacity matches the nine layouts.
   */
  private static final java.util.HashMap<String, Integer> layoutIdsByTag = new java.util.HashMap<String, Integer>(9);

  // Maps layout resource ids to the layout indices used in getDataBinder
  static {
    // Each layout appears once in each map. Adding a layout needs a new LAYOUT_ constant, a put
    // here, a put into layoutIdsByTag and a case in getDataBinder, or it is silently treated as
    // unknown.
    layoutIds = new android.util.SparseIntArray(9);
    layoutIds.put(com.dalderen.planningpoker.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(com.dalderen.planningpoker.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    layoutIds.put(com.dalderen.planningpoker.R.layout.fragment_all_cards, LAYOUT_FRAGMENTALLCARDS);
    layoutIds.put(com.dalderen.planningpoker.R.layout.fragment_edit_card_dialog, LAYOUT_FRAGMENTEDITCARDDIALOG);
    layoutIds.put(com.dalderen.planningpoker.R.layout.fragment_edit_deck_name_dialog, LAYOUT_FRAGMENTEDITDECKNAMEDIALOG);
    layoutIds.put(com.dalderen.planningpoker.R.layout.fragment_selected_card, LAYOUT_FRAGMENTSELECTEDCARD);
    layoutIds.put(com.dalderen.planningpoker.R.layout.fragment_selected_card_back, LAYOUT_FRAGMENTSELECTEDCARDBACK);
    layoutIds.put(com.dalderen.planningpoker.R.layout.item_card, LAYOUT_ITEMCARD);
    layoutIds.put(com.dalderen.planningpoker.R.layout.item_coffee_card, LAYOUT_ITEMCOFFEECARD);
    // Each tag is the layout name with a "_0" suffix under "layout/", the same strings that
    // getDataBinder compares against the view's tag.
    layoutIdsByTag.put("layout/activity_main_0", com.dalderen.planningpoker.R.layout.activity_main);
    layoutIdsByTag.put("layout/activity_settings_0", com.dalderen.planningpoker.R.layout.activity_settings);
    layoutIdsByTag.put("layout/fragment_all_cards_0", com.dalderen.planningpoker.R.layout.fragment_all_cards);
    layoutIdsByTag.put("layout/fragment_edit_card_dialog_0", com.dalderen.planningpoker.R.layout.fragment_edit_card_dialog);
    layoutIdsByTag.put("layout/fragment_edit_deck_name_dialog_0", com.dalderen.planningpoker.R.layout.fragment_edit_deck_name_dialog);
    layoutIdsByTag.put("layout/fragment_selected_card_0", com.dalderen.planningpoker.R.layout.fragment_selected_card);
    layoutIdsByTag.put("layout/fragment_selected_card_back_0", com.dalderen.planningpoker.R.layout.fragment_selected_card_back);
    layoutIdsByTag.put("layout/item_card_0", com.dalderen.planningpoker.R.layout.item_card);
    layoutIdsByTag.put("layout/item_coffee_card_0", com.dalderen.planningpoker.R.layout.item_coffee_card);
  }
}
