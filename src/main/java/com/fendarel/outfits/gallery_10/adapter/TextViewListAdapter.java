/*
 * Adapter for text-page entries. Each holder looks up its title and body views and makes the
 * body's links tappable once. Binding sets the title's visibility and text and parses the body as
 * HTML in legacy mode. A click reports the row's current adapter position and its model to the
 * listener given at construction.
 */
package com.fendarel.outfits.gallery_10.adapter;

import android.app.Activity;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import butterknife.BindView;

import com.fendarel.outfits.gallery_10.R;
import com.fendarel.outfits.gallery_10.model.TextViewModel;

/**
 * Binds each entry of a text page: its title, hidden when empty, and its body rendered from HTML
 * with links that can be followed.
 */
public class TextViewListAdapter extends BaseAdapter<TextViewModel, TextViewListAdapter.ViewHolder> {

    private final OnItemClickListener mListener;

    public class ViewHolder extends BaseAdapter.BaseViewHolder {
        /**
         * These fields are filled by the findViewById calls in the constructor, not through the
         * annotations.
         */
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvBody)
        TextView tvBody;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvBody = itemView.findViewById(R.id.tvBody);
            // Set once per holder so that URLSpan links in the parsed body respond to taps; the
            // tests tap one and expect a view intent.
            tvBody.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position, TextViewModel model);
    }

    public TextViewListAdapter(Activity context, OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    protected ViewHolder onCreateViewHolder(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final int type) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_textview_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final TextViewModel model = getItem(holder.getAdapterPosition());
        // GONE makes an empty title take no space at all; a null title would throw on equals.
        holder.tvTitle.setVisibility(model.getTitle().equals("") ? View.GONE : View.VISIBLE);
        holder.tvTitle.setText(model.getTitle());
        // Legacy mode separates block elements with blank lines, which the tests see as "\n\n"
        // between parts of a body.
        holder.tvBody.setText(HtmlCompat.fromHtml(model.getBody(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        // The position is read at click time, so a row that moved since binding reports where it
        // is now; the model is the one captured at bind.
        holder.itemView.setOnClickListener(view -> mListener.onClick(view, holder.getAdapterPosition(), model));
    }
}
