/*
 * Binds HomeModel items into item_home rows for a RecyclerView. Each bind chooses one of two
 * faces: an ad row, where the card is hidden and llAds goes to Constants.setupNativeAds with 1, or
 * a content row with a name, an image and a lock overlay. The image comes from a drawable resource
 * when the model's url is empty, and otherwise from a file in the app's assets. Taps on content
 * rows go to the listener given at construction, with the position read at tap time.
 */
package com.fendarel.outfits.gallery_10.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.fendarel.outfits.gallery_10.R;
import com.fendarel.outfits.gallery_10.constants.Constants;
import com.fendarel.outfits.gallery_10.model.HomeModel;

import java.io.IOException;
import java.io.InputStream;

public class HomeAdapter extends BaseAdapter<HomeModel, HomeAdapter.ViewHolder> {

    private final OnItemClickListener mListener;

    public class ViewHolder extends BaseAdapter.BaseViewHolder {
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.overlayView)
        RelativeLayout overlayView;
        @BindView(R.id.llAds)
        LinearLayout llAds;

        /**
         * Each view is found directly by id, so these fields are set whether or not BaseViewHolder
         * processes the BindView annotations.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            ivImage = itemView.findViewById(R.id.ivImage);
            overlayView = itemView.findViewById(R.id.overlayView);
            llAds = itemView.findViewById(R.id.llAds);
            cardView = itemView.findViewById(R.id.cardView);
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position, HomeModel model);
    }

    /**
     * Starts at 0 and is read and written only through the two accessors below.
     */
    private Integer selectedPosition = 0;
    private Activity context;

    public HomeAdapter(Activity context, OnItemClickListener listener) {
        mListener = listener;
        this.context = context;
    }

    @Override
    protected ViewHolder onCreateViewHolder(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final int type) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_home, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final HomeModel model = getItem(holder.getAdapterPosition());
        // Both branches set the visibility of the card and the ad container because holders are
        // recycled. A holder last bound as an ad must show its card again when it is reused for
        // content.
        if (model.isAds()) {
            holder.cardView.setVisibility(View.GONE);
            holder.llAds.setVisibility(View.VISIBLE);
            Constants.setupNativeAds(holder.llAds, context, 1);
        } else {
            holder.cardView.setVisibility(View.VISIBLE);
            holder.llAds.setVisibility(View.GONE);
            // An empty name hides the label. getName and getUrl must return non-null strings,
            // because equals is called on them directly.
            if (model.getName().equals("")){
                holder.tvName.setVisibility(View.GONE);
            } else {
                holder.tvName.setVisibility(View.VISIBLE);
            }
            holder.tvName.setText(model.getName());
            // An empty url means getImage is a drawable resource id. Any other url is a path
            // opened from the assets folder, for example "images/a.png".
            if (model.getUrl().equals("")){
                holder.ivImage.setImageDrawable(ContextCompat.getDrawable(context, model.getImage()));
            } else {
                try {
                    InputStream ims = context.getAssets().open(model.getUrl());
                    holder.ivImage.setImageDrawable(Drawable.createFromStream(ims, null));
                    ims.close();
                } catch(IOException ex) {
                    // An unreadable asset leaves the row with no image, instead of the drawable a
                    // recycled holder last showed.
                    holder.ivImage.setImageDrawable(null);
                }
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when tapped, so it reflects moves since binding. The
                    // model is the one captured at bind time.
                    mListener.onClick(view, holder.getAdapterPosition(), model);
                }
            });
            // The overlay covers the item while it is locked and is hidden once isUnlock returns
            // true.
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
