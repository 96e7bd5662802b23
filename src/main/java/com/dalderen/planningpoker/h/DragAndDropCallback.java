package com.dalderen.planningpoker.h;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.i;

import d.j;
import d.m.b.l;
import d.m.b.p;
import d.m.b.r;
import d.m.c.k;

/**
 * Drag-only callback. Moves go to onMoveCallback, and an item whose drop bounds isDroppedToTrash
 * accepts is removed through onRemove in c.
 */
public final class DragAndDropCallback extends i.f {

    private final p<Integer, Integer, Boolean> onMoveCallback;
    private final d.m.b.a<Boolean> isDragEnabled;
    private final l<View, j> onDragStarted;
    private final r<Integer, Integer, Integer, Integer, Boolean> isDroppedToTrash;
    private final r<Float, Float, Integer, Integer, j> onChildDraw;
    private final l<Integer, j> onRemove;
    /**
     * Set when a drag ends over the trash and reset in c, so each drop causes at most one removal.
     */
    private boolean droppedToTrash;
    private RecyclerView.d0 selectedViewHolder;

    public DragAndDropCallback(@NonNull p<? super Integer, ? super Integer, Boolean> onMoveCallback,
                               @NonNull d.m.b.a<Boolean> isDragEnabled,
                               @NonNull l<? super View, j> onDragStarted,
                               @NonNull r<? super Integer, ? super Integer, ? super Integer, ? super Integer, Boolean> isDroppedToTrash,
                               @NonNull r<? super Float, ? super Float, ? super Integer, ? super Integer, j> onChildDraw,
                               @NonNull l<? super Integer, j> onRemove) {
        super();

        k.d(onMoveCallback, "onMoveCallback");
        k.d(isDragEnabled, "isDragEnabled");
        k.d(onDragStarted, "onDragStarted");
        k.d(isDroppedToTrash, "isDroppedToTrash");
        k.d(onChildDraw, "onChildDraw");
        k.d(onRemove, "onRemove");
        this.onMoveCallback = (p<Integer, Integer, Boolean>) onMoveCallback;
        this.isDragEnabled = isDragEnabled;
        this.onDragStarted = (l<View, j>) onDragStarted;
        this.isDroppedToTrash = (r<Integer, Integer, Integer, Integer, Boolean>) isDroppedToTrash;
        this.onChildDraw = (r<Float, Float, Integer, Integer, j>) onChildDraw;
        this.onRemove = (l<Integer, j>) onRemove;
    }

    @Override
    public void A(@Nullable RecyclerView.d0 viewHolder, int actionState) {
        // 2: drag started, 0: idle (drag finished)
        if (actionState == 2 && viewHolder != null) {
            this.onDragStarted.c(viewHolder.a);
            this.selectedViewHolder = viewHolder;
        } else if (actionState == 0) {
            if (this.selectedViewHolder != null) {
                RecyclerView.d0 viewHolder2 = this.selectedViewHolder;
                k.b(viewHolder2);
                View itemView = viewHolder2.a;
                k.c(itemView, "selectedViewHolder!!.itemView");
                // The trash test uses the dragged view's bounds at the idle transition, with x and
                // y truncated to whole pixels.
                this.droppedToTrash = ((Boolean) this.isDroppedToTrash.b(((int) itemView.getX()), ((int) itemView.getY()), itemView.getWidth(), itemView.getHeight())).booleanValue();
            }
        }
        // super.A runs for every action state, including states neither branch handles.
        super.A(viewHolder, actionState);
    }

    @Override
    public void B(@NonNull RecyclerView.d0 viewHolder, int direction) {
        k.d(viewHolder, "viewHolder");
    }

    @Override
    public void c(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.d0 viewHolder) {
        k.d(recyclerView, "recyclerView");
        k.d(viewHolder, "viewHolder");

        super.c(recyclerView, viewHolder);
        // The flag is cleared before onRemove runs, so this drop cannot trigger a second removal
        // even if onRemove throws.
        if (this.droppedToTrash) {
            this.droppedToTrash = false;
            this.onRemove.c(viewHolder.j());
        }
    }

    @Override
    public int k(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.d0 viewHolder) {
        k.d(recyclerView, "recyclerView");
        k.d(viewHolder, "viewHolder");
        // drag in all four directions, no swipe
        return i.f.t(15, 0);
    }

    @Override
    public boolean q() {
        return false;
    }

    @Override
    public boolean r() {
        return ((Boolean) this.isDragEnabled.a()).booleanValue();
    }

    @Override
    public void u(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
                  @NonNull RecyclerView.d0 viewHolder, float dX, float dY, int actionState,
                  boolean isCurrentlyActive) {
        k.d(c, "c");
        k.d(recyclerView, "recyclerView");
        k.d(viewHolder, "viewHolder");
        super.u(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // The view's current bounds are reported on every draw pass, after the default drawing, so
        // onChildDraw can follow the item while it moves.
        this.onChildDraw.b(viewHolder.a.getX(), viewHolder.a.getY(), viewHolder.a.getWidth(), viewHolder.a.getHeight());
    }

    @Override
    public boolean y(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.d0 viewHolder,
                     @NonNull RecyclerView.d0 target) {
        k.d(recyclerView, "recyclerView");
        k.d(viewHolder, "viewHolder");
        k.d(target, "target");
        return ((Boolean) this.onMoveCallback.a(viewHolder.j(), target.j())).booleanValue();
    }
}
