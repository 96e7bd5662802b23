package com.dalderen.planningpoker.util;

import android.content.res.Resources;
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
   // Unit 1 is dip, so the values scale with screen density. At density 2 this gives a 20px radius
   // and an 8px stroke; the stroke width is truncated to int.
   drawable.setCornerRadius(TypedValue.applyDimension(1, 10.0F, resources.getDisplayMetrics()));
   resources = view.getResources();
   Intrinsics.checkNotNullExpressionValue(resources, "view.resources");
   drawable.setStroke((int)TypedValue.applyDimension(1, 4.0F, resources.getDisplayMetrics()), -1);
    view.setBackground(drawable);
  }
}
