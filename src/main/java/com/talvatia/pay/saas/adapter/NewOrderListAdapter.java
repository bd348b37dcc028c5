/*
 * Renders a list of orders, or of failed orders that wrap an order, as rows with number, amount,
 * time, status, pickup or table code, group tags and a channel icon. Data comes in through
 * setDataList or setErrorDataList; the isError flag chosen there decides how getItemView casts
 * each item before the row's holder redraws it. The setters for check mode, delivery time,
 * selected order and checked set each redraw all rows, and the row checkbox edits either the
 * shared checked set or each order's own flag. Channels without a bundled icon get a corner badge
 * drawn at run time.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.baselibrary.LanguageUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.model.ErrorOrderModel;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class NewOrderListAdapter extends StableListAdapter<Object> {
    private LayoutInflater inflater;
    private Context context;
    private OnItemClickListener onItemClickListener;
    private Set<String> checkedOrderNoSet;
    private boolean useChecked;
    /**
     * Only consulted when a checkbox is clicked, so changing it needs no redraw; true by default,
     * which blocks checking orders that are not done.
     */
    private boolean checkDoneOrderLimit = true;
    private boolean useDeliverTime;
    /**
     * Set by whichever data setter ran last; the list passed to setData must hold the matching
     * type, or the cast in getItemView fails.
     */
    boolean isError = false;
    /**
     * Never null: setSelectOrderNo maps null to an empty string, so update can pass it straight to
     * equalActionId.
     */
    private String selectOrderNo = "";

    public NewOrderListAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setDataList(List<OrderModel> list) {
        this.isError = false;
        setData(list);
    }

    public void setUseChecked(boolean useChecked) {
        this.useChecked = useChecked;
        notifyDataSetChanged();
    }

    public void setCheckDoneOrderLimit(boolean checkDoneOrderLimit) {
        this.checkDoneOrderLimit = checkDoneOrderLimit;
    }

    public void setUseDeliverTime(boolean useDeliverTime) {
        this.useDeliverTime = useDeliverTime;
        notifyDataSetChanged();
    }

    /**
     * The set is kept by reference, not copied, so checks made in the rows are visible to the
     * caller that owns it. Passing null switches the rows back to each order's own isConfirmOrder
     * flag.
     */
    public void setCheckedOrderNoSet(Set<String> checkedOrderNoSet) {
        this.checkedOrderNoSet = checkedOrderNoSet;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemChecked(OrderModel model);
    }

    public void setOnItemClickListener(NewOrderListAdapter.OnItemClickListener pItemClickListener) {
        onItemClickListener = pItemClickListener;
    }

    public void setErrorDataList(List<ErrorOrderModel> errorOrderModelList) {
        this.isError = true;
        setData(errorOrderModelList);
    }

    public void setSelectOrderNo(String pOrderNo) {
        selectOrderNo = pOrderNo == null ? "" : pOrderNo;
        notifyDataSetChanged();
    }

    @Override
    protected View getItemView(int position, Object item, View convertView, ViewGroup viewGroup) {
        // Holders are created once per inflated row and stored as the view's tag, so a recycled
        // convertView gives back the same holder.
        OrderListHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_new_order_list_layout, null);
            holder = new OrderListHolder(convertView);
        } else {
            holder = (OrderListHolder) convertView.getTag();
        }
        holder.index = position;
        // In error mode the row shows the wrapped order and also keeps the wrapper for its remark.
        // In normal mode the wrapper is cleared so a recycled holder does not show an old error
        // message.
        if (isError) {
            holder.errorOrderModel = (ErrorOrderModel) item;
            holder.model = holder.errorOrderModel.getOrderInfo();
        } else {
            holder.errorOrderModel = null;
            holder.model = (OrderModel) item;
        }
        holder.update();
        return convertView;
    }

    /**
     * Returns the fallback for both null and "" values, for example an empty delivery time shows
     * the localized placeholder.
     */
    private String formatEmpty(String value, String unknown) {
        return TextUtils.isEmpty(value) ? unknown : value;
    }

    private class OrderListHolder extends RecyclerView.ViewHolder {
        int index;
        OrderModel model;
        ErrorOrderModel errorOrderModel;

        TextView indexTv;//序号
        TextView stateTv;//订单状态
        TextView groupTitleTv;
        TextView timeTv;
        TextView orderNoTv;
        TextView orderAmtTv;
        TextView codeTv;//桌台或取餐码，#1221
        TextView errorMsgTv;
        TextView groupCodeTv;
        CheckBox checkBox;
        ImageView channelIv;
        ImageView orderRightIv;
        View contentView;
        View minPayLayout;
        View groupLayout;
        TextView offlineTagTv;
        TextView orderSiNoTv;

        public OrderListHolder(View convertView) {
            super(convertView);
            convertView.setTag(this);
            contentView = convertView.findViewById(R.id.contentView);
            minPayLayout = convertView.findViewById(R.id.minPayLayout);
            groupLayout = convertView.findViewById(R.id.groupLayout);
            codeTv = convertView.findViewById(R.id.codeTv);
            offlineTagTv = convertView.findViewById(R.id.offlineTagTv);
            // The offline label text is fixed for every row, so it is set once here rather than on
            // each update.
            offlineTagTv.setText(I18nUtils.getString(R.string.li_xian));
            groupCodeTv = convertView.findViewById(R.id.groupCodeTv);
            groupTitleTv = convertView.findViewById(R.id.groupTitleTv);
            indexTv = convertView.findViewById(R.id.indexTv);
            orderSiNoTv = convertView.findViewById(R.id.orderSiNoTv);
            errorMsgTv = convertView.findViewById(R.id.errorMsgTv);
            orderNoTv = convertView.findViewById(R.id.orderNoTv);
            orderAmtTv = convertView.findViewById(R.id.orderAmtTv);
            stateTv = convertView.findViewById(R.id.stateTv);
            timeTv = convertView.findViewById(R.id.timeTv);
            channelIv = convertView.findViewById(R.id.channelIv);
            checkBox = convertView.findViewById(R.id.checkBox);
            orderRightIv = convertView.findViewById(R.id.orderRightIv);
            indexTv.setText("");
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The CheckBox has already flipped its own state before this listener runs.
                    if (model == null) return;

                    // Reverting to the stored state undoes that visual flip, so the box matches
                    // the model again.
                    if (checkDoneOrderLimit && !model.isDoneOrder()) {
                        // 未完成订单不可勾选，恢复原勾选状态
                        AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_wan_cheng_ding_dan_hou_zai_shi_i));
                        checkBox.setChecked(isOrderChecked(model));
                        return;
                    }
                    toggleOrderChecked(model);
                    // Redraws every row, and update sets each checkbox from the stored state.
                    notifyDataSetChanged();
                    if (onItemClickListener != null)
                        onItemClickListener.onItemChecked(model);
                }
            });
        }

        public void update() {
            if (errorOrderModel != null) {
                errorMsgTv.setText(errorOrderModel.getRemark());
                errorMsgTv.setVisibility(View.VISIBLE);
            } else {
                errorMsgTv.setVisibility(View.GONE);
            }
            // Clears the value a recycled row may still hold. The text is filled only when the
            // ticket has a serial number, and the field is shown only for the country flag.
            orderSiNoTv.setText("");
            orderSiNoTv.setVisibility(SettingConst.isCountryPH ? View.VISIBLE : View.GONE);
            if (model.getTicketInfo()!= null && model.getTicketInfo().getSerNo() != null) {
                orderSiNoTv.setText(I18nUtils.getString(R.string.vat_invoice_b)+model.getTicketInfo().getSerNo());
            }
            // A valid order number is shown with the order label; otherwise the third-party serial
            // number is shown with its own label.
            orderNoTv.setText(model.isVaildOrderNo() ? (I18nUtils.getString(R.string.ding_dan_hao_b) + model.getOrderNo()) : (I18nUtils.getString(R.string.liu_shui_hao_b) + model.getThirdOrderNo()));
            offlineTagTv.setVisibility(model.isMealConfirmOffline() ? View.VISIBLE : View.GONE);

            // Orders that can still be paid show the discounted order amount; all others show the
            // paid amount.
            if (model.isCanPay()) {
                orderAmtTv.setText(StringHelp.formatSymbolMoneyFen(model.getOrderDisAmt()));
            } else {
                orderAmtTv.setText(StringHelp.formatSymbolMoneyFen(model.getPayAmt()));
            }

            if (useDeliverTime) {
                timeTv.setText(formatEmpty(model.getDeliverTm(), I18nUtils.getString(R.string.song_da_shi_jian_dai_fan_hui)));
            } else {
                timeTv.setText(model.getPayTm());
            }

            stateTv.setText(ConstHelps.getOrderStatusTx(model));
            //刷新状态
            if (model.isRefundOrder()) {
                stateTv.setTextColor(Color.RED);
            } else if (model.isCanPay()) {
                stateTv.setTextColor(LanguageUtils.getColor(R.color.orange_hign));
            } else {
                stateTv.setTextColor(Color.BLACK);
            }
            //刷新视图,选中底框
            if (model.equalActionId(selectOrderNo)) {
                contentView.setBackgroundResource(R.drawable.style_view_selected);
            } else {
                contentView.setBackgroundResource(R.drawable.round_all_whilte_gray_line_bg);
            }

            if (useChecked) {
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setChecked(isOrderChecked(model));
            } else {
                checkBox.setVisibility(View.GONE);
            }
            // Ungrouped orders join meal code and table name with two tabs. For example, code 12
            // and table A3 give "#12\t\tA3"; only a table gives "A3"; neither gives empty text.
            if (model.isNoGroupOrder()) {
                groupLayout.setVisibility(View.GONE);
                StringBuffer showCode = new StringBuffer();
                if (!TextUtils.isEmpty(model.getSimleMealCode())) {
                    showCode.append("#" + model.getSimleMealCode());
                }
                if (!TextUtils.isEmpty(model.getTableTermName())) {
                    if (showCode.length() > 0) {
                        showCode.append("\t\t");
                    }
                    showCode.append(model.getTableTermName());
                }
                codeTv.setText(showCode);
            } else {
                // Grouped orders always prefix the meal code with "#" and label the row as a child
                // order or as the combined delivery.
                groupLayout.setVisibility(View.VISIBLE);
                groupCodeTv.setText(model.getGroupOneMealCode());
                codeTv.setText("#" + model.getSimleMealCode());
                if (model.isGroupChild()) {
                    groupTitleTv.setText(I18nUtils.getString(R.string.zi_dan));
                } else {
                    groupTitleTv.setText(I18nUtils.getString(R.string.yi_qi_song));
                }
            }
            //是否菜篮子
            orderRightIv.setVisibility(model.isThirdIsBasketsBooking() ? View.VISIBLE : View.GONE);
            minPayLayout.setVisibility(model.isMtMinPayOrder() ? View.VISIBLE : View.GONE);
            updateChannelIv();
        }

        /**
         * Membership is keyed by getOrderNoStr when a shared set is given; without one, the
         * order's own isConfirmOrder field is the state.
         */
        private boolean isOrderChecked(OrderModel model) {
            if (checkedOrderNoSet == null) return model.isConfirmOrder;
            return checkedOrderNoSet.contains(model.getOrderNoStr());
        }

        private void toggleOrderChecked(OrderModel model) {
            if (checkedOrderNoSet == null) {
                model.isConfirmOrder = !model.isConfirmOrder;
                return;
            }
            String orderNo = model.getOrderNoStr();
            // With a shared set, an order with no number cannot be checked, so the click changes
            // nothing.
            if (TextUtils.isEmpty(orderNo)) return;

            if (checkedOrderNoSet.contains(orderNo)) {
                checkedOrderNoSet.remove(orderNo);
            } else {
                checkedOrderNoSet.add(orderNo);
            }
        }

        private void updateChannelIv() {
            // Maps the channel code to a bundled icon; codes not listed fall to the default
            // branch.
            switch (model.getChannelType()) {
                case "03":
                case "04":
                case "21":
                    channelIv.setImageResource(R.mipmap.order_meituan);
                    break;
                case "02":
                    channelIv.setImageResource(R.mipmap.order_ele);
                    break;
                case "00":
                case "05":
                case "06":
                    channelIv.setImageResource(R.mipmap.order_wx_app);
                    break;
                case "17":
                    channelIv.setImageResource(R.mipmap.order_mtsg);
                    break;
                case "14":
                    channelIv.setImageResource(R.mipmap.order_aomi);
                    break;
                case "16":
                    channelIv.setImageResource(R.mipmap.order_jd);
                    break;
                case "13":
                    channelIv.setImageResource(R.mipmap.order_dy_app);
                    break;
                case "09":
                    channelIv.setImageResource(R.mipmap.order_douyin);
                    break;
                case "15":
                    channelIv.setImageResource(R.mipmap.order_douyin_hour);
                    break;
                case "51"://doordash
                    channelIv.setImageResource(R.mipmap.order_doordash);
                    break;
                case "52"://ubereats
                    channelIv.setImageResource(R.mipmap.order_ubereats);
                    break;
                case "53"://grubhub
                    channelIv.setImageResource(R.mipmap.order_grubhub);
                    break;
                case "55"://foodpanda
                    channelIv.setImageResource(R.mipmap.order_foodpanda);
                    break;
                case "56"://deliveroo
                    channelIv.setImageResource(R.mipmap.order_deliveroo);
                    break;
                case "57"://deliverect
                    channelIv.setImageResource(R.mipmap.order_deliverect);
                    break;
                case "18"://KT
                    channelIv.setImageResource(R.mipmap.order_kt);
                    break;
                case "19":
                    channelIv.setImageResource(R.mipmap.order_ele_ls);
                    break;
                default:
                    // Codes found in the overseas map get a drawn badge. Otherwise a light-coupon
                    // order gets its icon, and any other case clears the image with resource 0 so
                    // a recycled row shows no stale icon.
                    if (DataConstants.ChannelType.OVERSEAS_THIRD_CHANNEL.containsKey(model.getChannelType())){
                        channelIv.setImageBitmap(createChannelBitmap(model));
                        break;
                    }else if (model.isLightCouponOrder()) {
                        channelIv.setImageResource(R.mipmap.order_verity_coupon);
                    } else {
                        channelIv.setImageResource(0);
                    }
            }
        }

    }

    /**
     * Draws a square badge sized to the bundled grab icon's width: a white right triangle with a
     * rounded top-left corner and a soft shadow, holding the channel's map text rotated -45
     * degrees. All sizes scale with that width. For example, a width of 100 gives corner 12,
     * margin 10, shadow offset 4, blur 5 and inset 3.
     */
    private Bitmap createChannelBitmap(OrderModel model) {
        String text = DataConstants.ChannelType.OVERSEAS_THIRD_CHANNEL.get(model.getChannelType());
        if (TextUtils.isEmpty(text)) {
            text = "";
        }

        // 以 order_grab 图标宽度作为绘制尺寸
        Bitmap originalBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.order_grab);
        int wPx = originalBitmap.getWidth();  // 原始宽度
        originalBitmap.recycle();

        // 效果参数按宽度比例计算
        int cornerPx = (int) (wPx * 0.12f);          // 圆角：12%
        int textMarginPx = (int) (wPx * 0.10f);      // 左上角边距：10%
        int shadowOffsetPx = (int) (wPx * 0.04f);    // 阴影偏移：4%
        int shadowRadiusPx = (int) (wPx * 0.05f);    // 阴影柔化：5%
        int edgeInsetPx = (int) (wPx * 0.03f);       // 右下边距：3%

        Bitmap result = Bitmap.createBitmap(wPx, wPx, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.TRANSPARENT); // 明确透明背景

        // 左上角圆角的直角三角形
        float left = textMarginPx;
        float top = textMarginPx;
        float right = wPx - edgeInsetPx;

        float slantLeftX = left + cornerPx;

        Path pathBg = new Path();
        pathBg.moveTo(slantLeftX, top);
        pathBg.lineTo(right, top);
        pathBg.lineTo(left, right);
        pathBg.lineTo(left, slantLeftX);
        pathBg.arcTo(new RectF(left, top, left + cornerPx * 2, top + cornerPx * 2), 180, 90);
        pathBg.close();

        // A blurred copy of the shape is drawn first, under the white fill.
        Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(Color.parseColor("#33000000"));
        shadowPaint.setMaskFilter(new BlurMaskFilter(shadowRadiusPx, BlurMaskFilter.Blur.NORMAL));
        canvas.drawPath(pathBg, shadowPaint);

        // 绘制白色背景（带阴影）
        Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(Color.WHITE);
        bgPaint.setShadowLayer(shadowRadiusPx, shadowOffsetPx, shadowOffsetPx, Color.parseColor("#44000000"));
        canvas.drawPath(pathBg, bgPaint);
        bgPaint.setShadowLayer(0, 0, 0, 0);

        // 按空格拆分为多行文字
        String[] words = text.split(" ");
        List<String> lines = new ArrayList<>();
        for (String w : words) {
            if (!w.isEmpty()) lines.add(w);
        }
        if (lines.isEmpty()) lines.add(text);

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#00B14F"));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextAlign(Paint.Align.CENTER);

        float triangleSize = right - left;
        // 文字宽度上限
        float availableTextWidthLimit = triangleSize * 0.55f;
        // 行距因子
        float lineSpacingMultiplier = 1.3f;

        // Starts at 26% of the width. The size only shrinks and carries over from line to line, so
        // it ends up fitting the widest word. It stops at 10 even if that word is still too wide;
        // for width 100 the limit is 0.55 × 87 = 47.85.
        float textSize = wPx * 0.26f;
        textPaint.setTextSize(textSize);

        // 缩小字体，确保每行宽度不超过限制
        for (String line : lines) {
            while (textPaint.measureText(line) > availableTextWidthLimit && textSize > 10) {
                textSize -= 1.0f;
                textPaint.setTextSize(textSize);
            }
        }

        float lineHeight = textSize * lineSpacingMultiplier;
        // 文字块总高度
        float totalTextHeight = lineHeight * lines.size();
        // The text centre sits on the triangle's diagonal at 28% of its side, for example 10 + 87
        // × 0.28 = 34.36, and the canvas is rotated about that point so the words run parallel to
        // the slanted edge.
        float centerX = left + triangleSize * 0.28f;

        canvas.save();
        canvas.rotate(-45, centerX, centerX);

        // 文字块以旋转中心垂直居中
        float startY = centerX - totalTextHeight / 2f + textSize * 0.85f;
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            canvas.drawText(line, centerX, i * lineHeight + startY, textPaint);
        }
        canvas.restore();

        return result;
    }
}
