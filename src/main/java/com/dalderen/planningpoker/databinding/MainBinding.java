/*
 * Holds the main layout's root ConstraintLayout, DrawerLayout and NavigationView together with a
 * CardsViewModel reference. MainBindingImpl passes the views in by bindings-array index and paints
 * constraintRoot with the model's background colour.
 */
package com.dalderen.planningpoker.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.dalderen.planningpoker.CardsViewModel;

public abstract class MainBinding extends ViewDataBinding {

  public final ConstraintLayout constraintRoot;

  public final DrawerLayout drawerLayout;

  public final NavigationView navigationView;

  protected CardsViewModel viewModel;

  protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintRoot, DrawerLayout drawerLayout, FrameLayout fragmentContainer,
      NavigationView navigationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
  }

  /**
   * MainBindingImpl's version stores the model, sets bit 0x2 and requests a rebind that re-reads
   * the colour.
   */
  public abstract void setViewModel(CardsViewModel viewModel);
}
