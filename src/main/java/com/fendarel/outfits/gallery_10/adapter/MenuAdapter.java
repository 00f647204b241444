/*
 * Binds MenuModel items into text menu rows with a main line, a sub line and a lock overlay, or
 * into ad slots for models flagged as ads. The style chosen at construction fixes one layout for
 * every row: 2 selects item_menu_3, and any other value selects item_menu. Ad rows pass llAds to
 * Constants.setupNativeAds with 2. Taps on content rows go to the listener with the tap-time
 * position and the bound model.
 */
package com.fendarel.outfits.gallery_10.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fendarel.outfits.gallery_10.R;
import com.fendarel.outfits.gallery_10.constants.Constants;
import com.fendarel.outfits.gallery_10.model.MenuModel;

public class MenuAdapter extends BaseAdapter<MenuModel, MenuAdapter.ViewHolder> {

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
        @BindView(R.id.tvSub)
        TextView tvSub;

        /**
         * Both possible layouts must contain all five ids, because binding calls methods on these
         * views without null checks.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvSub = itemView.findViewById(R.id.tvSub);
            tvMain = itemView.findViewById(R.id.tvMain);
            overlayView = itemView.findViewById(R.id.overlayView);
            rlMain = itemView.findViewById(R.id.rlMain);
            llAds = itemView.findViewById(R.id.llAds);
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position, MenuModel model);
    }

    private Integer selectedPosition = 0;
    private Activity context;
    /**
     * The default 1 is always replaced by the constructor argument.
     */
    private int style = 1;

    public MenuAdapter(Activity context, OnItemClickListener listener, int style) {
        mListener = listener;
        this.context = context;
        this.style = style;
    }

    @Override
    protected ViewHolder onCreateViewHolder(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final int type) {
        // The type argument is ignored and only style decides the layout. For example, style 3
        // also gets item_menu.
        if (style == 2){
            return new ViewHolder(layoutInflater.inflate(R.layout.item_menu_3, viewGroup, false));
        }
        return new ViewHolder(layoutInflater.inflate(R.layout.item_menu, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final MenuModel model = getItem(holder.getAdapterPosition());
        // Each branch sets both containers' visibility, because holders are reused between ad and
        // content items.
        if (model.isAds()) {
            holder.llAds.setVisibility(View.VISIBLE);
            holder.rlMain.setVisibility(View.GONE);
            Constants.setupNativeAds(holder.llAds, context, 2);
        } else {
            holder.rlMain.setVisibility(View.VISIBLE);
            holder.llAds.setVisibility(View.GONE);
            holder.tvMain.setText(model.getMainText());
            // The sub text is set unconditionally, and nothing here changes this view's
            // visibility, so an empty string still leaves the view in place.
            holder.tvSub.setText(model.getSubText());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when tapped, not when bound, so it reflects later moves
                    // in the list.
                    mListener.onClick(view, holder.getAdapterPosition(), model);
                }
            });
            // The overlay is shown while the item is locked and hidden once isUnlock returns true.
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
