/*
 * Generic RecyclerView adapter that inflates each row with data binding and binds one item per
 * row. Subclasses supply getItem and getLayoutId. Because getItemViewType returns the layout id,
 * onCreateViewHolder receives that id as its view type and inflates it directly. onBindViewHolder
 * fetches the item, installs a click listener that passes the item to onItemClick, then sets the
 * item on the binding and runs pending bindings at once.
 */
package com.dalderen.planningpoker.h;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class BindingListAdapter<T> extends
        RecyclerView.Adapter<BindingListAdapter<T>.BindingViewHolder> {

    public final class BindingViewHolder extends RecyclerView.ViewHolder {

        private final ViewDataBinding binding;

        public BindingViewHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * executePendingBindings makes the row's views show the new item right away instead of on
         * the next frame, before RecyclerView lays the row out.
         */
        public final void bind(@Nullable T item) {
            // binding variable id 2 holds the item
            this.binding.setVariable(2, item);
            this.binding.executePendingBindings();
        }
    }

    private final Function1<T, Unit> onItemClick;

    protected BindingListAdapter(@NonNull Function1<? super T, Unit> onItemClick) {
        super();
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.onItemClick = (Function1<T, Unit>) onItemClick;
    }

    protected abstract T getItem(int pos);

    @LayoutRes
    protected abstract int getLayoutId(int pos);

    @Override
    public void onBindViewHolder(@NonNull BindingListAdapter<T>.BindingViewHolder holder, int pos) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // The item is captured once here, so the click listener below reports the item bound at
        // this moment, not whatever this position holds later.
        final T item = this.getItem(pos);

        // Each bind replaces any earlier listener on the recycled itemView, so a reused row never
        // reports its previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                BindingListAdapter.this.onItemClick.invoke(item);
            }
        });
        holder.bind(item);
    }

    @NonNull
    @Override
    public BindingListAdapter<T>.BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The type argument is inflated directly as a layout resource. This works only because getItemViewType
        // returns getLayoutId for each position.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), type, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "DataBindingUtil.inflate(\u2026 viewType, parent, false)");
        return new BindingViewHolder(binding);
    }

    @Override
    public int getItemViewType(int pos) {
        return this.getLayoutId(pos);
    }
}
