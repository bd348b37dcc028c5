/*
 * Binds member benefits to list rows, choosing a layout and text by each model's type code: 1 is a
 * coupon, 2 a coupon discount detail, 3 a times card and 4 a times card discount detail. getView
 * inflates or reuses a row, sets the position and model on the MemberDisHolder kept as the view's
 * tag, and calls update. update casts model.model to the class for that type and fills three span
 * builders for the title, value and info lines. All rows share canSelect, which decides whether
 * types 2 and 4 can show as selected, and hignColor, which colours the highlighted parts. A tap on
 * the verify button passes the row's coupon to the listener set through setOnCouponListener.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.calc.AppCalcUtils;
import com.talvatia.pay.saas.constants.PermissionAction;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.jarmodel.member.MemberBaseListModel;
import com.talvatia.pay.saas.jarmodel.member.MemberCouponInfo;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.JarTextConvertUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisDetailData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardDisDetailData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardInfo;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.List;

public class MemberCouponDiscountAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private MemberCouponDiscountAdapter.OnCouponListener onCouponListener;
    /**
     * Colour passed to StringHelp.hignStr for every highlighted count, amount, expiry time and
     * limit message in the rows.
     */
    int hignColor;
    /**
     * When false, rows of types 2 and 4 never count as selected even if hasSelected is "1", their
     * checkbox is made INVISIBLE, and the coupon title leaves out the usable count; setCanSelect
     * does not notify, so a change shows on the next bind.
     */
    boolean canSelect;
    /**
     * The caller's list is kept by reference; getItemViewType and getView index it directly, and
     * getCount returns 0 for null so that no row is asked for before setList.
     */
    List<MemberBaseListModel> list;
    public MemberCouponDiscountAdapter(Context context,int hignColor) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.hignColor = hignColor;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    /**
     * Replaces the whole list and notifies so every visible row is rebound through getView.
     */
    public void setList(List<MemberBaseListModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {

        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed, so callers must read the row at the same position from the
        // list they passed in.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Type 0 uses the plain layout and type 1 the select layout, matching getItemViewType
        // below.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        int type = list.get(position).type;
        // For example, type 2 or 4 gives 1, while type 1, 3 or any unknown code such as 7 gives 0.
        return (type == 2 || type == 4) ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MemberDisHolder holder;
        MemberBaseListModel itemModel = list.get(position);
        // Types 2 and 4 inflate the select layout; every other type uses the plain one. A recycled
        // view always comes from the same layout, as getItemViewType declares.
        if (itemModel.type == 2 || itemModel.type == 4) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_member_discount_coupon_select_layout, null);
                // The holder constructor stores itself as the view's tag, which is what lets the
                // reuse branch cast getTag back to a holder.
                holder = new MemberDisHolder(convertView);
            } else {
                holder = (MemberDisHolder) convertView.getTag();
            }
        } else {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_member_discount_coupon_layout, null);
                holder = new MemberDisHolder(convertView);
            } else {
                holder = (MemberDisHolder) convertView.getTag();
            }
        }


        // Both fields are reassigned on every bind because a recycled view and its holder can move
        // to any other position.
        holder.index = position;
        holder.model = itemModel;
        holder.update();
        return convertView; 
    }

    /**
     * Caches one row's views and the typed model for its current bind; update refreshes only the
     * typed field that matches model.type, so the other three can still hold objects from an
     * earlier row bound to this view.
     */
    private class MemberDisHolder extends RecyclerView.ViewHolder {
        int index;
        MemberBaseListModel model;
        CouponDisDetailData disDetailData;
        TimesCardDisDetailData timesCardInfo;
        MemberCouponInfo couponInfo;
        TimesCardInfo cardInfo;
        TextView titleTv;
        TextView valueTv;
        TextView infoMsgTv;
        ImageView checkIv;
        /**
         * Null when the inflated layout has no view with this id; updateCouponInfo and
         * updateCardInfo call it without a check, so types 1 and 3 need a layout that contains it.
         */
        Button verityCouponBtn;

        public MemberDisHolder(View itemView) {
            super(itemView);
            itemView.setTag(this);
            titleTv = (TextView) itemView.findViewById(R.id.titleTv);
            valueTv = (TextView) itemView.findViewById(R.id.valueTv);
            infoMsgTv = (TextView) itemView.findViewById(R.id.infoMsgTv);
            checkIv = (ImageView) itemView.findViewById(R.id.checkIv);
            verityCouponBtn = (Button) itemView.findViewById(R.id.verityCouponBtn);
            // Holders are created from either layout, so the listener is attached only when the
            // button was found.
            if (verityCouponBtn != null) {
                verityCouponBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Drops a quick second tap so one press reports the coupon once.
                        if (DoubleUtils.isFastDoubleClick()) {
                            return;
                        }
                        if (onCouponListener != null) {
                            // Sends couponInfo as set by the last type 1 bind of this holder,
                            // which is the coupon currently shown in the row.
                            onCouponListener.onVerityCoupon(couponInfo);
                        }
                    }
                });
            }
        }

        public void update() {
            // Title, value and info text in that order; a type with no case leaves all three
            // empty, so the title and value are cleared and the info line is hidden.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            SpannableStringBuilder contentBuilder = new SpannableStringBuilder();
            SpannableStringBuilder timeBuilder = new SpannableStringBuilder();
            switch (model.type) {
                case 1:
                    // Each cast needs model.model to be of the class paired with the type code;
                    // any other class throws ClassCastException here.
                    couponInfo = (MemberCouponInfo) model.model;
                    updateCouponInfo(builder, contentBuilder, timeBuilder);
                    break;


                case 2:
                    disDetailData = (CouponDisDetailData) model.model;
                    updateCouponDis(builder, contentBuilder, timeBuilder);
                    break;



                case 3:
                    cardInfo = (TimesCardInfo) model.model;
                    updateCardInfo(builder, contentBuilder, timeBuilder);
                    break;

                case 4:
                    timesCardInfo = (TimesCardDisDetailData) model.model;
                    updateTimeCardDis(builder, contentBuilder, timeBuilder);
                    break;
            }
            titleTv.setText(builder);
            valueTv.setText(contentBuilder);
            // Types 1, 3 and 4 always write an expiry line here, while type 2 never writes one and
            // so always has the info line hidden.
            if (TextUtils.isEmpty(timeBuilder)) {
                infoMsgTv.setVisibility(View.GONE);
            } else {
                infoMsgTv.setVisibility(View.VISIBLE);
                infoMsgTv.setText(timeBuilder);
            }
        }

        private void updateCouponDis(SpannableStringBuilder builder, SpannableStringBuilder contentBuilder, SpannableStringBuilder timeBuilder) {
            // True only when selection is enabled and hasSelected is exactly "1"; null or any
            // other string gives false.
            boolean has = canSelect && "1".equals(disDetailData.getHasSelected());
            builder.append(disDetailData.getCouponName());
            builder.append(I18nUtils.getString(R.string.gong));
            // With canSelect the title reads name, gong, total count, unit, max usable count and
            // zhang_22; for a total of 3 the plural unit string is used.
            StringHelp.hignStr(builder, disDetailData.getTotalSum() + "", hignColor);
            if (canSelect) {
                builder.append(couponCountUnit(disDetailData.getTotalSum(), R.string.zhang_dke_yong, R.string.zhang_dke_yong_plural));
                StringHelp.hignStr(builder, AppCalcUtils.getCouponMaxCount(disDetailData) + "", hignColor);
                builder.append(I18nUtils.getString(R.string.zhang_22));
            } else {
                builder.append(I18nUtils.getString(R.string.zhang_22));
            }

            contentBuilder.append(ConstHelps.getMemberCouponTypeStr(disDetailData));
            // The separator is added only after a non-empty coupon type text, so the value never
            // begins with it.
            if (contentBuilder.length() > 0) {
                contentBuilder.append(I18nUtils.getString(R.string.coupon_stackable_separator));
            }
            contentBuilder.append(ConstHelps.getMemberMultiStr(disDetailData.getMultiUse()));
            // Only selected rows show how many coupons are used, how many take effect, and the
            // deducted amount formatted as money.
            if (has) {
                contentBuilder.append(I18nUtils.getString(R.string.shi_yong_7));
                StringHelp.hignStr(contentBuilder, disDetailData.getRequireCouponSum() + "", hignColor);
                contentBuilder.append(couponCountUnit(disDetailData.getRequireCouponSum(),R.string.zhang_dsheng_xiao,R.string.zhang_dsheng_xiao_plural));
                StringHelp.hignStr(contentBuilder, disDetailData.getDisSum() + "", hignColor);
                contentBuilder.append(I18nUtils.getString(R.string.zhang_22));
                contentBuilder.append(I18nUtils.getString(R.string.ndi_kou));
                StringHelp.hignStr(contentBuilder, StringHelp.formatSymbolMoneyFen(disDetailData.getCouponDisAmt()), hignColor);
                // The per-coupon cap is added only for coupon type "01" with a positive maxDisAmt,
                // followed by a full-width closing bracket.
                if ("01".equals(disDetailData.getCouponType()) && disDetailData.getMaxDisAmt() > 0) {
                    contentBuilder.append(I18nUtils.getString(R.string.dan_zhang_zui_duo_ke_di));
                    StringHelp.hignStr(contentBuilder, StringHelp.formatSymbolMoneyFen(disDetailData.getMaxDisAmt()), hignColor);
                    contentBuilder.append("）");
                }
            }
            if (canSelect) {
                checkIv.setVisibility(View.VISIBLE);
                checkIv.setBackgroundResource(has ? R.drawable.member_box_checkbox : R.drawable.member_line_tran_round_bg);
            } else {
                // INVISIBLE rather than GONE keeps the checkbox space, so text stays aligned
                // whether or not selection is enabled.
                checkIv.setVisibility(View.INVISIBLE);
            }
            String msg = JarTextConvertUtil.convertCouponLimitUseMsg(disDetailData.getLimitUseCode(),disDetailData.getLimitUseMsg());
            // The limit message is shown only on unselected rows, on its own line and highlighted;
            // an empty result adds nothing.
            if(!has && !TextUtils.isEmpty(msg)){
                contentBuilder.append("\n");
                StringHelp.hignStr(contentBuilder,msg,hignColor);
            }
        }

        /**
         * Picks the plural string for counts above 1 and the singular one otherwise, so 0 and 1
         * give the singular and 2 gives the plural.
         */
        private String couponCountUnit(long totalSum, int zhang_dke_yong, int zhang_dke_yong_plural) {
            return I18nUtils.getString(totalSum>1?zhang_dke_yong_plural:zhang_dke_yong);
        }

        private void updateTimeCardDis(SpannableStringBuilder builder, SpannableStringBuilder contentBuilder, SpannableStringBuilder timeBuilder) {
            // Same rule as coupon discounts: selected only when canSelect is true and hasSelected
            // is exactly "1".
            boolean isCheck = canSelect && "1".equals(timesCardInfo.getHasSelected());
            builder.append(timesCardInfo.getCardName());
            builder.append("（");
            // For this card kind the title shows a balance, formatting totalTimes as money rather
            // than as a count.
            if (AppCalcUtils.isTimeGasCard(timesCardInfo.getCardType())) {
                builder.append(I18nUtils.getString(R.string.yu_e_b));
                StringHelp.hignStr(builder,StringHelp.formatSymbolMoneyFen(timesCardInfo.getTotalTimes()), hignColor);
                builder.append("）");
                if (isCheck) {
                    contentBuilder.append(I18nUtils.getString(R.string.ndi_kou));
                    StringHelp.hignStr(contentBuilder,StringHelp.formatSymbolMoneyFen(timesCardInfo.getCardDisGoodsAmt()), hignColor);
                }
            } else {
                // Cards at the max count show the bu_xian string in place of a number, followed by
                // ci_5 like the counted case.
                if (AppCalcUtils.isCardMaxCount(timesCardInfo)) {
                    StringHelp.hignStr(builder, I18nUtils.getString(R.string.bu_xian), hignColor);
                    builder.append(I18nUtils.getString(R.string.ci_5));
                } else {
                    StringHelp.hignStr(builder,timesCardInfo.getTotalTimes() + "", hignColor);
                    builder.append(I18nUtils.getString(R.string.ci_5));
                }
                // A selected card shows the times chosen and the deducted amount; an unselected
                // one shows only getDisTimes.
                if (isCheck) {
                    long selectCount = AppCalcUtils.getTimeCountSelectCount(timesCardInfo);
                    AppCalcUtils.getTimeCountMaxCount(timesCardInfo);
                    contentBuilder.append(I18nUtils.getString(R.string.shi_yong_5));
                    StringHelp.hignStr(contentBuilder,selectCount + "", hignColor);
                    contentBuilder.append(I18nUtils.getString(R.string.ci));
                    contentBuilder.append(I18nUtils.getString(R.string.ndi_kou));
                    StringHelp.hignStr(contentBuilder,StringHelp.formatSymbolMoneyFen(timesCardInfo.getCardDisGoodsAmt()), hignColor);
                } else {
                    contentBuilder.append(I18nUtils.getString(R.string.shi_yong_5));
                    StringHelp.hignStr(contentBuilder,timesCardInfo.getDisTimes() + "", hignColor);
                    contentBuilder.append(I18nUtils.getString(R.string.ci));
                }
            }
            if (canSelect) {
                checkIv.setVisibility(View.VISIBLE);
                checkIv.setBackgroundResource(isCheck ? R.drawable.member_box_checkbox : R.drawable.member_line_tran_round_bg);
            } else {
                checkIv.setVisibility(View.INVISIBLE);
            }

            // Expiry text is always written for this type, so its info line is shown whenever the
            // prefix or time is non-empty.
            timeBuilder.append(I18nUtils.getString(R.string.you_xiao_qi_zhi_3));
            StringHelp.hignStr(timeBuilder, timesCardInfo.getExpTimeStr(), hignColor);

        }



        /**
         * Title is name, ke_yong and total count; the value is the coupon fee formatted as money.
         */
        private void updateCouponInfo(SpannableStringBuilder builder, SpannableStringBuilder contentBuilder, SpannableStringBuilder timeBuilder) {
            builder.append(couponInfo.getCouponName());
            builder.append(I18nUtils.getString(R.string.ke_yong));
            StringHelp.hignStr(builder,couponInfo.getTotalSum() + "", hignColor);
            builder.append(I18nUtils.getString(R.string.zhang_22));
            StringHelp.hignStr(contentBuilder, StringHelp.formatSymbolMoneyFen(couponInfo.getCouponFee()), hignColor);
            // The verify button follows permission PA_VERITY_COUPON, checked again on every bind.
            verityCouponBtn.setVisibility(AppPermissionHelps.actionCheckPermission(PermissionAction.PA_VERITY_COUPON) ? View.VISIBLE : View.GONE);
            timeBuilder.append(I18nUtils.getString(R.string.you_xiao_qi_zhi_3));
            StringHelp.hignStr(timeBuilder, couponInfo.getExpTimeStr(), hignColor);
        }

        private void updateCardInfo(SpannableStringBuilder builder, SpannableStringBuilder contentBuilder, SpannableStringBuilder timeBuilder) {
            // Type 1 rows share this layout and may show the button, so a card row hides it to
            // stop a recycled coupon view from keeping it visible.
            verityCouponBtn.setVisibility(View.GONE);
            builder.append(cardInfo.getCardName());
            builder.append("（");
            if (AppCalcUtils.isTimeGasCard(cardInfo.getCardType())) {
                builder.append(I18nUtils.getString(R.string.yu_e_b));
                // The usable amount is unboxed with longValue, so it must be non-null for this
                // card kind.
                StringHelp.hignStr(builder,StringHelp.formatSymbolMoneyFen(cardInfo.getTotalUsableTimes().longValue()), hignColor);
                builder.append("）");
            } else {
                // At max count only bu_xian is shown, without the ke_yong prefix; otherwise
                // ke_yong and the usable count, and ci_5 follows either way.
                if (AppCalcUtils.isCardMaxCount(cardInfo)) {
                    StringHelp.hignStr(builder, I18nUtils.getString(R.string.bu_xian), hignColor);
                } else {
                    builder.append(I18nUtils.getString(R.string.ke_yong));
                    StringHelp.hignStr(builder,cardInfo.getTotalUsableTimes() + "", hignColor);
                }
                builder.append(I18nUtils.getString(R.string.ci_5));
            }
            timeBuilder.append(I18nUtils.getString(R.string.you_xiao_qi_zhi_3));
            StringHelp.hignStr(timeBuilder, cardInfo.getExpTimeStr(), hignColor);
        }
    }

    /**
     * Receives the coupon of the row whose verify button was tapped.
     */
    public interface OnCouponListener {
        public void onVerityCoupon(MemberCouponInfo couponInfo);
    }

    public void setOnCouponListener(OnCouponListener onCouponListener) {
        this.onCouponListener = onCouponListener;
    }
}
