package com.dalderen.planningpoker.h;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import d.j;
import d.m.b.p;
import d.m.c.k;

public final class SpacingItemDecoration extends RecyclerView.n {

    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final p<View, Integer, j> initView;

    public SpacingItemDecoration(int horizontalSpacing, int verticalSpacing,
                                 @NonNull p<? super View, ? super Integer, j> initView) {
        super();

        k.d(initView, "initView");
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.initView = (p<View, Integer, j>) initView;
    }

    @Override
    public void g(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                  @NonNull RecyclerView.a0 state) {
        k.d(outRect, "outRect");
        k.d(view, "view");
        k.d(parent, "parent");
        k.d(state, "state");

        // initView runs on every call of g, before the offsets are set, so it can be invoked many
        // times for the same view.
        this.initView.a(view, this.horizontalSpacing);
        // Both sides of each item get the full spacing, so neighbouring items end up twice the
        // spacing apart.
        outRect.right = outRect.left = this.horizontalSpacing;
        outRect.top = outRect.bottom = this.verticalSpacing;
    }
}
