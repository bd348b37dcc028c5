/*
 * Binds FMACardModel items into a RecyclerView on top of BaseRecyclerAdapter, which gets the item
 * layout, a holder and a bind step from this class. Each holder sizes its item to a quarter of the
 * given width, so four fit across. Each bind copies the model's isSelect flag onto the item and
 * its texts.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.fmaModels.FMACardModel;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.recyclerview.BaseRecyclerAdapter;

/**
 * Discription:权益横向选择adapter
 */
public class FMAMContentItemAdapter extends BaseRecyclerAdapter {

    public FMAMContentItemAdapter(Context context, int with) {
        super(context, with);
    }

    @Override
    protected MyViewHolder newViewHolder(View root, int w) {
        return new Holder(root, mWith);
    }

    /**
     * The model arrives as Object and must be an FMACardModel, or the cast throws.
     */
    @Override
    protected void initViewHolder(MyViewHolder holder, int position, Object model) {
        ((Holder) holder).update((FMACardModel) model);
    }

    @Override
    protected int getRootViewLayoutId(int type) {
        return R.layout.item_rule_fma_card;
    }

    private class Holder extends MyViewHolder {
        ImageView imgIv;
        TextView cardNameTv;
        TextView cardAmtTv;
        TextView useLmimtTv;
        View itemRootView;

        public Holder(View itemView, int with) {
            super(itemView, with);
        }

        @Override
        protected void initView() {
            itemRootView = findViewById(R.id.itemRootView);
            useLmimtTv = (TextView) findViewById(R.id.useLmimtTv);
            cardNameTv = (TextView) findViewById(R.id.cardNameTv);
            cardAmtTv = (TextView) findViewById(R.id.cardAmtTv);
            imgIv = (ImageView) findViewById(R.id.imgIv);
            // A value of -1 means no width was given, so the screen width is used. For example, a
            // 1080 px screen gives items 270 px wide.
            if (with == -1) {
                with = getRootView().getResources().getDisplayMetrics().widthPixels;
            }
            // Height follows the parent so every item fills the strip's height.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(with / 4, ViewGroup.LayoutParams.MATCH_PARENT);
            getRootView().setLayoutParams(params);

        }

        public void update(FMACardModel model) {
            cardNameTv.setText(model.name);
            cardAmtTv.setText(StringHelp.formatMoneyFen(model.getTotalAmt()));
            useLmimtTv.setText(model.applyScope);
            // Loads the image named by model.mark through Glide with dontAnimate, so it appears
            // without a transition.
            GlideHelp.requestManager().load(model.mark).dontAnimate().into(imgIv);

            // Selection lives in the model, so setting isSelect changes the look only after the
            // item is bound again.
            useLmimtTv.setSelected(model.isSelect);
            cardNameTv.setSelected(model.isSelect);
            cardAmtTv.setSelected(model.isSelect);
            itemRootView.setSelected(model.isSelect);
        }
    }
}
