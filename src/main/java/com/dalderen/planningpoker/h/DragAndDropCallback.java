/*
 * Handles drag-to-reorder and drag-to-trash for a RecyclerView through ItemTouchHelper, and each
 * decision goes to a function passed in at construction. A long press starts a drag only while
 * isDragEnabled returns true. When a drag starts, onDragStarted receives the item view and that
 * holder is stored. During the drag, moves report adapter positions to onMoveCallback, and each
 * frame reports the view's position and size to onChildDraw. When the drag goes idle, the stored
 * view's bounds are tested with isDroppedToTrash. clearView then calls onRemove with the adapter
 * position if that test passed.
 */
package com.dalderen.planningpoker.h;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * Drag-only callback. Moves go to onMoveCallback, and an item whose drop bounds isDroppedToTrash
 * accepts is removed through onRemove in clearView.
 */
public final class DragAndDropCallback extends ItemTouchHelper.Callback {

    /**
     * Receives the dragged holder's and the target's adapter positions, and its Boolean result
     * becomes onMove's result, which tells ItemTouchHelper whether the move happened.
     */
    private final Function2<Integer, Integer, Boolean> onMoveCallback;
    private final Function0<Boolean> isDragEnabled;
    private final Function1<View, Unit> onDragStarted;
    /**
     * Receives the dropped view's x and y truncated to int, plus its width and height; returning
     * true marks the drop for removal.
     */
    private final Function4<Integer, Integer, Integer, Integer, Boolean> isDroppedToTrash;
    /**
     * Called on every drawing frame of the dragged item with the view's current x and y as floats,
     * plus its width and height.
     */
    private final Function4<Float, Float, Integer, Integer, Unit> onChildDraw;
    private final Function1<Integer, Unit> onRemove;
    /**
     * Set when a drag ends over the trash and reset in clearView, so each drop causes at most one removal.
     */
    private boolean droppedToTrash;
    /**
     * The idle branch reads this stored holder instead of its viewHolder argument, which
     * ItemTouchHelper passes as null when the drag ends.
     */
    private RecyclerView.ViewHolder selectedViewHolder;

    public DragAndDropCallback(@NonNull Function2<? super Integer, ? super Integer, Boolean> onMoveCallback,
                               @NonNull Function0<Boolean> isDragEnabled,
                               @NonNull Function1<? super View, Unit> onDragStarted,
                               @NonNull Function4<? super Integer, ? super Integer, ? super Integer, ? super Integer, Boolean> isDroppedToTrash,
                               @NonNull Function4<? super Float, ? super Float, ? super Integer, ? super Integer, Unit> onChildDraw,
                               @NonNull Function1<? super Integer, Unit> onRemove) {
        super();

        Intrinsics.checkNotNullParameter(onMoveCallback, "onMoveCallback");
        Intrinsics.checkNotNullParameter(isDragEnabled, "isDragEnabled");
        Intrinsics.checkNotNullParameter(onDragStarted, "onDragStarted");
        Intrinsics.checkNotNullParameter(isDroppedToTrash, "isDroppedToTrash");
        Intrinsics.checkNotNullParameter(onChildDraw, "onChildDraw");
        Intrinsics.checkNotNullParameter(onRemove, "onRemove");
        this.onMoveCallback = (Function2<Integer, Integer, Boolean>) onMoveCallback;
        this.isDragEnabled = isDragEnabled;
        this.onDragStarted = (Function1<View, Unit>) onDragStarted;
        this.isDroppedToTrash = (Function4<Integer, Integer, Integer, Integer, Boolean>) isDroppedToTrash;
        this.onChildDraw = (Function4<Float, Float, Integer, Integer, Unit>) onChildDraw;
        this.onRemove = (Function1<Integer, Unit>) onRemove;
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        // drag started, or idle (drag finished)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            this.onDragStarted.invoke(viewHolder.itemView);
            this.selectedViewHolder = viewHolder;
        } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            if (this.selectedViewHolder != null) {
                View itemView = this.selectedViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "selectedViewHolder!!.itemView");
                // Example: a 100x80 view at x 40.7, y 300.2 is tested as (40, 300, 100, 80),
                // because the casts drop the fractions.
                this.droppedToTrash = this.isDroppedToTrash.invoke((int) itemView.getX(), (int) itemView.getY(), itemView.getWidth(), itemView.getHeight());
            }
        }
        // super.onSelectedChanged runs for every action state, including states neither branch handles.
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        // The default cleanup of the dragged view runs first; the flag is then reset before
        // onRemove is invoked.
        super.clearView(recyclerView, viewHolder);
        if (this.droppedToTrash) {
            this.droppedToTrash = false;
            // The adapter position read here includes any moves made during the drag, so the
            // removed index is where the item ended up, not where it started.
            this.onRemove.invoke(viewHolder.getAdapterPosition());
        }
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // drag in all four directions, no swipe
        return ItemTouchHelper.Callback.makeMovementFlags(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Swipe is disabled both here and through the zero swipe flags above, so onSwiped is never
        // given any work to do.
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // ItemTouchHelper asks this on each long press, so changing the supplier's result turns
        // dragging on or off without creating a new callback.
        return this.isDragEnabled.invoke();
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
                  @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,
                  boolean isCurrentlyActive) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // super.onChildDraw applies dX and dY as the view's translation, so the x and y read next
        // already include the drag offset.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        this.onChildDraw.invoke(viewHolder.itemView.getX(), viewHolder.itemView.getY(), viewHolder.itemView.getWidth(), viewHolder.itemView.getHeight());
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                     @NonNull RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(target, "target");
        return this.onMoveCallback.invoke(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }
}
