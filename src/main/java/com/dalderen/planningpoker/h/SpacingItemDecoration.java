/*
 * Gives every RecyclerView item the same margin on all sides: horizontalSpacing on the left and
 * right, and verticalSpacing on the top and bottom. Adjacent items therefore end up separated by
 * twice the spacing. Before the offsets are set, each view and the horizontal spacing are passed
 * to initView.
 */
package com.dalderen.planningpoker.h;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final Function2<View, Integer, Unit> initView;

    public SpacingItemDecoration(int horizontalSpacing, int verticalSpacing,
                                 @NonNull Function2<? super View, ? super Integer, Unit> initView) {
        super();

        Intrinsics.checkNotNullParameter(initView, "initView");
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.initView = (Function2<View, Integer, Unit>) initView;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                  @NonNull RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        // initView runs on every call of getItemOffsets, before the offsets are set, so it can be invoked many
        // times for the same view.
        this.initView.invoke(view, this.horizontalSpacing);
        // Example: with horizontalSpacing 8 and verticalSpacing 12, each item gets 8 left and
        // right and 12 top and bottom, so two neighbours in a row sit 16 apart.
        outRect.right = outRect.left = this.horizontalSpacing;
        outRect.top = outRect.bottom = this.verticalSpacing;
    }
}
