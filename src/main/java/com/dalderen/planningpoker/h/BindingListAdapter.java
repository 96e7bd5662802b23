package com.dalderen.planningpoker.h;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f;
import androidx.recyclerview.widget.RecyclerView;

import d.j;
import d.m.b.l;
import d.m.c.k;

public abstract class BindingListAdapter<T> extends
        RecyclerView.g<BindingListAdapter<T>.BindingViewHolder> {

    public final class BindingViewHolder extends RecyclerView.d0 {

        private final ViewDataBinding binding;

        public BindingViewHolder(@NonNull ViewDataBinding binding) {
            super(binding.r());
            k.d(binding, "binding");
            this.binding = binding;
        }

        public final void bind(@Nullable T item) {
            // binding variable id 2 holds the item
            this.binding.G(2, item);
            this.binding.n();
        }
    }

    private final l<T, j> onItemClick;

    protected BindingListAdapter(@NonNull l<? super T, j> onItemClick) {
        super();
        k.d(onItemClick, "onItemClick");
        this.onItemClick = (l<T, j>) onItemClick;
    }

    protected abstract T getItem(int pos);

    @LayoutRes
    protected abstract int getLayoutId(int pos);

    @Override
    public void t(@NonNull BindingListAdapter<T>.BindingViewHolder holder, int pos) {
        k.d(holder, "holder");

        // The item is read once here and captured by the click listener, so a click reports the
        // item bound now, even if the list changes before rebinding.
        final T item = this.getItem(pos);

        holder.a.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                BindingListAdapter.this.onItemClick.c(item);
            }
        });
        holder.bind(item);
    }

    @NonNull
    @Override
    public BindingListAdapter<T>.BindingViewHolder v(@NonNull ViewGroup parent, int type) {
        k.d(parent, "parent");
        // The type argument is inflated directly as a layout resource. This works only because g
        // returns getLayoutId for each position.
        ViewDataBinding binding = f.d(LayoutInflater.from(parent.getContext()), type, parent, false);
        k.c(binding, "DataBindingUtil.inflate(\u2026 viewType, parent, false)");
        return new BindingViewHolder(binding);
    }

    @Override
    public int g(int pos) {
        return this.getLayoutId(pos);
    }
}
