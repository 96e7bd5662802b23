package com.dalderen.planningpoker.util;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewBackgrounds {

  // filled background with 10dp rounded corners and a 4dp white border
  public static  final void applyRoundedBackground( View view, int color) {
    Intrinsics.checkNotNullParameter(view, "view");
    GradientDrawable drawable = new GradientDrawable();
   drawable.setColor(color);
   Resources resources = view.getResources();
   Intrinsics.checkNotNullExpressionValue(resources, "view.resources");
   // Dip values scale with screen density. At density 2 this gives a 20px radius
   // and an 8px stroke; the stroke width is truncated to int.
   drawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, resources.getDisplayMetrics()));
   resources = view.getResources();
   Intrinsics.checkNotNullExpressionValue(resources, "view.resources");
   drawable.setStroke((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0F, resources.getDisplayMetrics()), Color.WHITE);
    view.setBackground(drawable);
  }
}
