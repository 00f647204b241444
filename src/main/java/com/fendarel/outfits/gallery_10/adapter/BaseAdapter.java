/*
 * Generic RecyclerView adapter base that keeps the row list, and counts and indexes it. It turns
 * the framework's onCreateViewHolder into one that also gets a LayoutInflater from the parent's
 * context, so subclasses supply only holder creation and binding.
 */
package com.fendarel.outfits.gallery_10.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the rows of a list and lets subclasses create their holders from a ready inflater.
 */
public abstract class BaseAdapter<M, VH extends BaseAdapter.BaseViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Starts empty, so the count is 0 before setItems. setItems keeps the caller's list without
     * copying it, which is how both menu adapters share one list.
     */
    private List<M> items = new ArrayList<>();

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    protected abstract VH onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int type);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        return onCreateViewHolder(LayoutInflater.from(viewGroup.getContext()), viewGroup, type);
    }

    public void setItems(List<M> items) {
        this.items = items;
        // Rebinds every row, since the adapter is not told which rows changed.
        notifyDataSetChanged();
    }

    public M getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
