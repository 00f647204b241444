/*
 * Binds MenuModel items into item_menu_2 rows. Each row is either an ad slot, whose llAds
 * container goes to Constants.setupNativeAds with 2, or a content row with the main text, a
 * drawable image and a lock overlay. Unlike HomeAdapter, the image always comes from a resource id
 * and there is no name to hide. Taps go to the listener with the position read at tap time and the
 * model bound to that row.
 */
package com.fendarel.outfits.gallery_10.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.fendarel.outfits.gallery_10.R;
import com.fendarel.outfits.gallery_10.constants.Constants;
import com.fendarel.outfits.gallery_10.model.MenuModel;

public class Menu2Adapter extends BaseAdapter<MenuModel, Menu2Adapter.ViewHolder> {

    private final OnItemClickListener mListener;

    public class ViewHolder extends BaseAdapter.BaseViewHolder {
        @BindView(R.id.overlayView)
        RelativeLayout overlayView;
        @BindView(R.id.rlMain)
        RelativeLayout rlMain;
        @BindView(R.id.llAds)
        LinearLayout llAds;
        @BindView(R.id.tvMain)
        TextView tvMain;
        @BindView(R.id.ivImage)
        ImageView ivImage;

        /**
         * Views are looked up directly by id, so the fields are filled whether or not the BindView
         * annotations are processed. item_menu_2 must contain all five ids.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvMain = itemView.findViewById(R.id.tvMain);
            overlayView = itemView.findViewById(R.id.overlayView);
            rlMain = itemView.findViewById(R.id.rlMain);
            llAds = itemView.findViewById(R.id.llAds);
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position, MenuModel model);
    }

    /**
     * Starts at 0 and is read and written only through the two accessors below.
     */
    private Integer selectedPosition = 0;
    private Activity context;

    public Menu2Adapter(Activity context, OnItemClickListener listener) {
        mListener = listener;
        this.context = context;
    }

    @Override
    protected ViewHolder onCreateViewHolder(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final int type) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_menu_2, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final MenuModel model = getItem(holder.getAdapterPosition());
        // Each branch sets both containers' visibility, because a recycled holder may arrive
        // showing the other face.
        if (model.isAds()) {
            holder.llAds.setVisibility(View.VISIBLE);
            holder.rlMain.setVisibility(View.GONE);
            Constants.setupNativeAds(holder.llAds, context, 2);
        } else {
            holder.rlMain.setVisibility(View.VISIBLE);
            holder.llAds.setVisibility(View.GONE);
            holder.tvMain.setText(model.getMainText());
            // getImage must be a valid drawable resource id, since there is no asset fallback
            // here.
            holder.ivImage.setImageDrawable(ContextCompat.getDrawable(context, model.getImage()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is fetched at tap time, so it stays current after the list
                    // shifts.
                    mListener.onClick(view, holder.getAdapterPosition(), model);
                }
            });
            // The overlay covers locked items and is hidden once isUnlock returns true.
            holder.overlayView.setVisibility(model.isUnlock() ? View.GONE : View.VISIBLE);
        }
    }

    public int getSelectedItem() {
        return selectedPosition;
    }

    public void setSelectedItem(Integer selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
