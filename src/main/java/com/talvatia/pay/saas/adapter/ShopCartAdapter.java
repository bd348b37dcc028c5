package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.constants.PermissionAction;
import com.talvatia.pay.saas.listener.GoodBatchSelectListener;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductVaildDateModel;
import com.talvatia.pay.saas.model.SplitFormulaModel;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The cart list of the stock-side screens (BaseCartFragment), one row per cart line, laid out by
 * the screen's scene (cartType):
 * <ul>
 * <li>7 validity labels: the goods, its shelf life, how it is kept and how many labels;</li>
 * <li>8 goods labels: the goods and how many labels;</li>
 * <li>11 production: the goods and the count made;</li>
 * <li>17 material split: the goods, the count, and (opened with the arrow) what it splits into;</li>
 * <li>16 sold-out goods: the goods and its state (sold out, or the count left);</li>
 * <li>the other stock scenes: the goods, the count in its unit, the unit price and the line amount
 * (with the price permission 501138, on the scenes that take a price), the batch; stocktaking (6)
 * shows the stock and the difference of the count to it instead; a goods with a shelf life shows
 * its production date, picked through the GoodBatchSelectListener.</li>
 * </ul>
 * The delete button of a row goes to the DeleteCartItemListener with the row's position.
 */
public class ShopCartAdapter extends BaseAdapter {
    private final String tag;
    private final Context context;
    private final int cartType;
    private List<CartProductModel> dataList = new ArrayList<>();
    private DeleteCartItemListener deleteListener;
    private OnItemClickListener onItemClickListener;
    private KeyBoardDialog keyBoardDialog;
    private GoodBatchSelectListener goodBatchSelectListener;
    private boolean blackStyle;
    /** Lines of the sold-out screen are spec details (no state column). */
    public boolean isSpecData = false;
    /** The split lines whose split outputs are open (by uuid). */
    private final Set<String> openSplitSet = new HashSet<>();
    private final boolean showPrice = AppPermissionHelps.actionCheckPermission(PermissionAction.PA_STOCK_IN_SHOW_PRICE);

    public ShopCartAdapter(String tag, Context context, int cartType) {
        this.tag = tag;
        this.context = context;
        this.cartType = cartType;
    }

    public void setDeleteListener(DeleteCartItemListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setBlackStyle(boolean blackStyle) {
        this.blackStyle = blackStyle;
    }

    public void setKeyBoardDialog(KeyBoardDialog keyBoardDialog) {
        this.keyBoardDialog = keyBoardDialog;
    }

    /**
     * A line of a goods with a shelf life shows its production date; tapping it asks this listener
     * for the date (written into the tapped view).
     */
    public void setGoodBatchSelectListener(GoodBatchSelectListener goodBatchSelectListener) {
        this.goodBatchSelectListener = goodBatchSelectListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setDataList(List<CartProductModel> dataList) {
        this.dataList = dataList == null ? new ArrayList<CartProductModel>() : dataList;
        XLog.d(tag + " 购物车行数=" + this.dataList.size());
        notifyDataSetChanged();
    }

    /**
     * Forgets the opened split rows and closes the count keyboard.
     */
    public void clearCache() {
        openSplitSet.clear();
        if (keyBoardDialog != null) {
            keyBoardDialog.dismissWithAnimation();
        }
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public CartProductModel getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private int layoutId() {
        switch (cartType) {
            case 7:
                return R.layout.item_layout_cart_vaild_date_print;
            case 8:
                return R.layout.item_layout_cart_label_print;
            case 11:
                return R.layout.item_layout_cart_make_product;
            case 17:
                return R.layout.item_layout_cart_split_product;
            default:
                return R.layout.item_layout_cart_stock;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId(), parent, false);
        }
        CartProductModel model = getItem(position);
        setText(convertView, R.id.productNameTv, lineName(model));
        switch (cartType) {
            case 7:
                bindVaildDate(convertView, model);
                break;
            case 8:
            case 11:
                setText(convertView, R.id.countTv, countText(model));
                setVisible(convertView, R.id.errorTv, false);
                break;
            case 17:
                bindSplit(convertView, model);
                break;
            case 16:
                bindSellOut(convertView, model);
                break;
            default:
                bindStock(convertView, model);
                break;
        }
        View deleteIv = convertView.findViewById(R.id.deleteIv);
        if (deleteIv != null) {
            deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteListener != null) {
                        deleteListener.deleteItem(position);
                    }
                }
            });
        }
        if (onItemClickListener != null) {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(position, null);
                }
            });
        }
        convertView.setBackgroundResource(blackStyle ? R.color.black : android.R.color.transparent);
        return convertView;
    }

    private static String lineName(CartProductModel model) {
        String name = model.getProductSpecName();
        return TextUtils.isEmpty(name) ? NullCheck.getString(model.getGoodsNameMainLanguage()) : name;
    }

    /** The count with the unit it was entered in (the stock unit when none was chosen). */
    private static String countText(CartProductModel model) {
        ProductModel productModel = model.getProductModel();
        String unit = productModel == null ? "" : productModel.getTmpUnit();
        String unitName = TextUtils.isEmpty(unit) ? NullCheck.getString(model.getStockUnitMainLanguage()) : StringHelp.getUnitName(unit);
        return StringHelp.formatDoubleCount(model.getCount()) + unitName;
    }

    private void bindStock(View row, CartProductModel model) {
        final ProductModel productModel = model.getProductModel();
        setText(row, R.id.countTv, countText(model));
        if (cartType == 6) {
            setVisible(row, R.id.priceTv, true);
            setVisible(row, R.id.stockPriceTv, true);
            setText(row, R.id.priceTv, StringHelp.formatDoubleCount(productModel.getGoodsCount()));
            setText(row, R.id.stockPriceTv, StringHelp.formatDoubleCount(checkDifference(model)));
        } else {
            boolean priced = showPrice && isPricedScene(cartType);
            setVisible(row, R.id.priceTv, priced);
            setVisible(row, R.id.stockPriceTv, priced);
            if (priced) {
                boolean storeLogin = LoginCtrl.getInstance().getUserModel() != null && LoginCtrl.getInstance().getUserModel().isStoreHouse();
                double price = productModel.getTmpStockPrice(storeLogin, cartType);
                setText(row, R.id.priceTv, StringHelp.formatMoneyFen(price));
                setText(row, R.id.stockPriceTv, StringHelp.formatMoneyFen(lineAmt(model, price)));
            }
        }
        TextView goodBatchTv = row.findViewById(R.id.goodBatchTv);
        if (goodBatchSelectListener != null && productModel.hasShelfLife()) {
            String date = NullCheck.getString(productModel.getTmpGoodsSn());
            goodBatchTv.setText(TextUtils.isEmpty(date) ? I18nUtils.getString(R.string.sheng_chan_ri_qi) : date);
            goodBatchTv.setVisibility(View.VISIBLE);
            goodBatchTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goodBatchSelectListener.goodsBatchSelect(productModel, v);
                }
            });
            return;
        }
        goodBatchTv.setOnClickListener(null);
        String batch = model.batchModel == null ? "" : NullCheck.getString(model.batchModel.getDueDate());
        goodBatchTv.setText(batch);
        goodBatchTv.setVisibility(TextUtils.isEmpty(batch) ? View.GONE : View.VISIBLE);
    }

    /** Scenes whose lines carry a price: stock in, transfer, return, order goods, shipment. */
    static boolean isPricedScene(int cartType) {
        return cartType == 9 || cartType == 13 || cartType == 14 || cartType == 15 || cartType == 24;
    }

    /**
     * The amount of a priced line: the amount entered with it, else price x count (fen, rounded).
     */
    static long lineAmt(CartProductModel model, double price) {
        double entered = model.getProductModel().getTmpGoodsAmt();
        if (entered > 0) {
            return Math.round(entered);
        }
        return AmtHelps.goodsTotalAmt(price, model.getCount());
    }

    /**
     * Stocktaking: the counted amount less the stock the till holds (negative: goods missing).
     */
    static double checkDifference(CartProductModel model) {
        return StringHelp.getDoubleNum(model.getCount(), -model.getProductModel().getGoodsCount());
    }

    private void bindSellOut(View row, CartProductModel model) {
        ProductModel productModel = model.getProductModel();
        setVisible(row, R.id.priceTv, false);
        setVisible(row, R.id.stockPriceTv, false);
        setVisible(row, R.id.goodBatchTv, false);
        setVisible(row, R.id.countTv, !isSpecData);
        if ("1".equals(productModel.getIsSellOut()) || !productModel.isSellCount()) {
            setText(row, R.id.countTv, I18nUtils.getString(R.string.yi_gu_qing));
        } else {
            setText(row, R.id.countTv, I18nUtils.getString(R.string.sheng_yu_b) + StringHelp.formatDoubleCount(model.getCount()));
        }
    }

    private void bindVaildDate(View row, CartProductModel model) {
        if (!(model.extModel instanceof ProductVaildDateModel)) {
            setText(row, R.id.vaildDateTv, "");
            setText(row, R.id.saveTypeTv, "");
            setText(row, R.id.printCountTv, "");
            return;
        }
        ProductVaildDateModel dateModel = (ProductVaildDateModel) model.extModel;
        String shelfLife = dateModel.getShelfLifeStr();
        if (TextUtils.isEmpty(shelfLife)) {
            shelfLife = dateModel.getTimeValue() + timeUnit(dateModel.getTimeType());
        }
        setText(row, R.id.vaildDateTv, shelfLife);
        int saveType = dateModel.getSaveType();
        String[] saveTexts = ProductConst.VaildDateSaveType.TEXTS;
        setText(row, R.id.saveTypeTv, saveType >= 0 && saveType < saveTexts.length ? saveTexts[saveType] : "");
        setText(row, R.id.printCountTv, String.valueOf(dateModel.getPrintCount()));
    }

    private static String timeUnit(int timeType) {
        switch (timeType) {
            case 0:
                return I18nUtils.getString(R.string.fen_zhong);
            case 1:
                return I18nUtils.getString(R.string.xiao_shi);
            default:
                return I18nUtils.getString(R.string.tian);
        }
    }

    private void bindSplit(View row, final CartProductModel model) {
        setText(row, R.id.countTv, countText(model));
        final String key = NullCheck.getString(model.getUuid());
        boolean open = openSplitSet.contains(key);
        ListView splitListView = row.findViewById(R.id.splitProductListView);
        ImageView showSplitBtn = row.findViewById(R.id.showSplitBtn);
        splitListView.setVisibility(open ? View.VISIBLE : View.GONE);
        showSplitBtn.setSelected(open);
        splitListView.setAdapter(open ? new SplitOutputAdapter(model.getSplitFormulaModelList()) : null);
        showSplitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!openSplitSet.remove(key)) {
                    openSplitSet.add(key);
                }
                notifyDataSetChanged();
            }
        });
    }

    private static void setText(View row, int id, String text) {
        TextView textView = row.findViewById(id);
        if (textView != null) {
            textView.setText(text);
        }
    }

    private static void setVisible(View row, int id, boolean visible) {
        View view = row.findViewById(id);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * What a split line splits into: each output goods with its count and unit.
     */
    private class SplitOutputAdapter extends BaseAdapter {
        private final List<SplitFormulaModel> outputs;

        SplitOutputAdapter(List<SplitFormulaModel> outputs) {
            this.outputs = outputs == null ? new ArrayList<SplitFormulaModel>() : outputs;
        }

        @Override
        public int getCount() {
            return outputs.size();
        }

        @Override
        public SplitFormulaModel getItem(int position) {
            return outputs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_layout_cart_split_sub_product, parent, false);
            }
            SplitFormulaModel output = getItem(position);
            setText(convertView, R.id.productNameTv, NullCheck.getString(output.getProductGoodsName()));
            setText(convertView, R.id.countTv, StringHelp.formatDoubleCount(output.getProductGoodsOutput())
                    + StringHelp.getUnitName(output.getStockUnit()));
            return convertView;
        }
    }

    public interface DeleteCartItemListener {
        void deleteItem(int pos);
    }
}
