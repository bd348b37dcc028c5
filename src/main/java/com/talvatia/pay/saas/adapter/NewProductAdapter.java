/*
 * Shows a list of products as RecyclerView cells and reports taps and long presses to an
 * OnItemMultiClickListener together with the bound position. updateItemLayoutId reads the product
 * config and picks both the cell layout and the image size; that layout id also serves as the view
 * type. Each bind runs in two passes. MyTextViewHolder.update fills the name, tag, barcode, cart
 * count, price and image. MyViewHolder.update then rewrites the stock, price and count fields for
 * the current scenesType. Flags set through the setters are read at bind time or when a holder is
 * created, so they apply only to cells bound or created after the change.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.constants.PermissionAction;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.listener.OnItemMultiClickListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductOrderSceneShowCountModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.FileUtils;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.FastClickableConstraintlayout;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class NewProductAdapter extends RecyclerView.Adapter<NewProductAdapter.MyTextViewHolder> {

    private static final String TAG = "ProductAdapter";

    private Context context;

    /**
     * Held by reference, not copied, so later edits to the caller's list show only after a notify
     * call; a null list counts as zero items.
     */
    List<ProductModel> dataList;
    /**
     * Chooses the branch in MyViewHolder.update and turns on long-press handling for values 1 and
     * 2; fixed at construction.
     */
    private int scenesType;
    //是否默认布局
    boolean isDefaultLayout;
    /**
     * Null means the cell shows no picture; set only by updateItemLayoutId.
     */
    ProductConst.ProductPicType picType;
    /**
     * Both stock flags start true but are always overwritten in the constructor by permission
     * checks, which run only once per adapter.
     */
    boolean showStockPrice = true;
    boolean showStockCount = true;

    /**
     * Also returned as the view type for every item, so changing it makes RecyclerView inflate new
     * holders instead of reusing ones built from the old layout.
     */
    private int itemLayoutId = R.layout.item_new_product_small_img_layout;

    /**
     * Records the last position passed to updateIndex.
     */
    int updateIndex = -1;
    /**
     * Applied only in the holder constructor and only when greater than zero, so a change affects
     * only holders created afterwards.
     */
    private int itemBg = R.drawable.content_view_bg;
    private OnItemMultiClickListener onItemClickListener;
    /**
     * Read only by showSellOutProduct, so it has effect only in scenes 1 and 16, and only for
     * items that are not sold out.
     */
    private boolean isCanFastClick = true;
    /**
     * When false, the base pass skips the cart lookup, so its selected-count badge stays hidden.
     */
    private boolean showSelectCount = true;
    //是否零售模式
    private boolean isRetailType = false;
    /**
     * The field initializer reads the config once; updateItemLayoutId reads it again and may
     * adjust it for retail mode.
     */
    private String showImgType = SSAppConfig.getProductConfig().getShowImgType();

    public int getItemLayoutId() {
        return itemLayoutId;
    }

    /**
     * Has no visible effect until updateItemLayoutId is called and the list is refreshed.
     */
    public void setRetailType(boolean retailType) {
        isRetailType = retailType;
    }

    public void setDefaultLayout(boolean defaultLayout) {
        isDefaultLayout = defaultLayout;
    }

    /**
     * Holders already created keep their old background.
     */
    public void setItemBg(int itemBg) {
        this.itemBg = itemBg;
    }


    private float nameTextSize;

    public void setCanFastClick(boolean canFastClick) {
        isCanFastClick = canFastClick;
    }

    /**
     * Stores the position and rebinds only that item, which is cheaper than refreshing the whole
     * list.
     */
    public void updateIndex(int position) {
        updateIndex = position;
        notifyItemChanged(updateIndex);
    }

    public void setShowSelectCount(boolean showSelectCount) {
        this.showSelectCount = showSelectCount;
    }

    /**
     * Any later call to updateItemLayoutId resets this back to the small or big image layout.
     */
    public void setItemLayoutId(int itemLayoutId) {
        this.itemLayoutId = itemLayoutId;
    }

    /**
     * isRetailType is still false here, so the layout chosen at construction always uses the
     * non-retail mapping.
     */
    public NewProductAdapter(Context context, int scenesType) {
        this.context = context;
        this.scenesType = scenesType;

        showStockPrice = AppPermissionHelps.actionCheckPermission(PermissionAction.PA_STOCK_IN_SHOW_PRICE);
        // This is the same permission code that scene 15 later checks on the count view.
        showStockCount = AppPermissionHelps.actionCheckPermission("501140");


        updateItemLayoutId();
    }

    /**
     * Worked example: config "01" outside retail mode gives the big layout and BIG pictures. In
     * retail mode the same "01" becomes "03", giving the small layout and SMALL pictures. Any
     * value not handled by a case, such as "00", gives the small layout with no picture.
     */
    public void updateItemLayoutId() {
        showImgType = SSAppConfig.getProductConfig().getShowImgType();
        if (isRetailType) {
            //零售模式下，除无图外统一使用 "03"
            if (!"00".equals(showImgType)) {
                showImgType = "03";
            }
        }
        // Reset before the switch so that only "01" selects the big layout; this also discards any
        // value set through setItemLayoutId.
        itemLayoutId = R.layout.item_new_product_small_img_layout;
        // A String switch throws NullPointerException on null, so the config must return a
        // non-null image type.
        switch (showImgType) {
            case "03":
                picType = ProductConst.ProductPicType.SMALL;
                break;
            case "01":
                itemLayoutId = R.layout.item_new_product_big_img_layout;
                picType = ProductConst.ProductPicType.BIG;
                break;
            default:
                //无图片
                picType = null;
                break;
        }

        // Computed here but not read in the binding code below.
        nameTextSize = AppInfoUtils.dipToPx(16);

    }


    /**
     * Rebinds every row; the log reports the new count, which is 0 for a null list.
     */
    public void setDataList(List<ProductModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
        XLog.d("NewProductAdapter setDataList notifyDataSetChanged size=" + getItemCount());
    }

    public List<ProductModel> getDataList() {
        return dataList;
    }

    public void setOnItemClickListener(OnItemMultiClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * viewType is the layout resource id from getItemViewType. The holder is always a
     * MyViewHolder, so the per-scene pass runs for every cell.
     */
    @Override
    public MyTextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(viewType, parent, false);
        return new MyViewHolder(view);

    }

    /**
     * Every position shares one type, so the whole list switches layout together.
     */
    @Override
    public int getItemViewType(int position) {
        return itemLayoutId;
    }


    /**
     * The position is cached so the click listeners can report it; it stays as of the last bind.
     */
    @Override
    public void onBindViewHolder(MyTextViewHolder holder, int position) {
        holder.index = position;
        holder.model = dataList.get(position);
        holder.update();
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * The fields are looked up by id and may be null when the inflated layout lacks them. nameTv
     * and priceTv are used without a null check, so every layout must provide them.
     */
    public class MyTextViewHolder extends RecyclerView.ViewHolder {
        int index;
        ProductModel model;

        FastClickableConstraintlayout infoLayout;
        ImageView picIv;
        TextView nameTv;
        TextView nameLanguageTv;
        TextView barCodeTv;
        TextView whsTv;//批发价
        TextView unitTv;
        TextView productSpecTag;
        View productSellLayout;
        TextView productSellTv;
        TextView selectCountTv;
        TextView priceTv;
        TextView countTv;
        TextView stockLimitTv;
        TextView memberPriceTv;// 会员价
        View memberPriceLayout;
        TextView formulaSpecTv; //配方规格
        View addTableLevelLayout;//加桌


        public MyTextViewHolder(View view) {
            super(view);
            if (itemBg > 0) {
                view.setBackgroundResource(itemBg);
            }


            // The root view of every item layout must be a FastClickableConstraintlayout, or this
            // cast throws ClassCastException.
            infoLayout = (FastClickableConstraintlayout) view;
            picIv = view.findViewById(R.id.picIv);
            nameTv = view.findViewById(R.id.nameTv);
            nameLanguageTv = view.findViewById(R.id.nameLanguageTv);
            barCodeTv = view.findViewById(R.id.barCodeTv);
            unitTv = view.findViewById(R.id.unitTv);
            productSpecTag = view.findViewById(R.id.productSpecTag);
            productSellLayout = view.findViewById(R.id.productSellLayout);
            productSellTv = view.findViewById(R.id.productSellTv);
            selectCountTv = view.findViewById(R.id.selectCountTv);
            priceTv = view.findViewById(R.id.priceTv);
            countTv = view.findViewById(R.id.countTv);
            stockLimitTv = view.findViewById(R.id.stockLimitTv);
            memberPriceTv = view.findViewById(R.id.memberPriceTv);
            this.memberPriceLayout = view.findViewById(R.id.memberPriceLayout);
            formulaSpecTv = view.findViewById(R.id.formulaSpecTv);
            addTableLevelLayout = view.findViewById(R.id.addTableLevelLayout);
            whsTv = view.findViewById(R.id.whsTv);


            // Default click behaviour is sound on and custom fast clicking off; in scenes 1 and 16
            // showSellOutProduct may switch this on every bind.
            infoLayout.setSoundEffectsEnabled(true);
            infoLayout.setEnableCustomClick(false);


            infoLayout.setOnClickListener(onClickListener);

            // Under this app flag, taps are spaced at least the given interval apart by the custom
            // layout.
            if (LMAppConfig.isChaYinBusi) {
                infoLayout.setClickInterval(1000);
            }
            // Only scenes 1 and 2 respond to long presses; other scenes never register a
            // long-click listener.
            if (scenesType == 1 || scenesType == 2) {
                infoLayout.setOnLongClickListener(onLongClickListener);
            }

            // These optional blocks start hidden; the bind passes make them visible only when
            // needed.
            if (memberPriceLayout != null) {
                memberPriceLayout.setVisibility(View.GONE);
            }
            if (productSellLayout != null) {
                productSellLayout.setVisibility(View.GONE);
            }
            if (addTableLevelLayout != null) {
                addTableLevelLayout.setVisibility(View.GONE);
            }

        }

        /**
         * One listener per holder, kept as a field so showSellOutProduct can detach it for
         * sold-out items and attach it again later. Clicks are ignored while no adapter listener
         * is set.
         */
        View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(index, NewProductAdapter.this);

            }
        };

        /**
         * Cancels any pending Glide load before clearing the image, so a recycled holder does not
         * later receive the previous product's picture.
         */
        private void clearProductViews() {
            if (picIv != null) {
                GlideHelp.requestManager().clear(picIv);
                picIv.setImageBitmap(null);
            }
            if (productSpecTag != null) {
                productSpecTag.setVisibility(View.GONE);
            }
            if (unitTv != null) {
                unitTv.setText("");
            }
            if (barCodeTv != null) {
                barCodeTv.setText("");
            }
        }

        /**
         * Returning true consumes the press, so a long press never also fires the normal click.
         */
        View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemLongClick(index);
                return true;
            }
        };

        /**
         * Handles three cases by goods id: -11 is the add-table cell, 0 is an empty slot, and
         * anything else is a real product.
         */
        public void update() {

            String nameLanguage = "";
            // This branch uses productSellLayout, addTableLevelLayout and selectCountTv without
            // null checks, so layouts showing this item must contain them.
            if (model.getGoodsId() == -11L) {
                //是加桌商品
                productSellLayout.setVisibility(View.GONE);
                addTableLevelLayout.setVisibility(View.VISIBLE);
                nameTv.setText("");
                if (nameLanguageTv != null) {
                    nameLanguageTv.setText("");
                }
                priceTv.setText("");
                selectCountTv.setVisibility(View.GONE);
                clearProductViews();

            } else {
                if (addTableLevelLayout != null) {
                    addTableLevelLayout.setVisibility(View.GONE);
                }
                // An empty slot blanks the text fields and clears the image and tag so a recycled
                // cell shows nothing from its previous product.
                if (model.getGoodsId() == 0) {
                    //是空位模式，全部为空
                    productSellLayout.setVisibility(View.GONE);
                    nameTv.setText("");
                    if (nameLanguageTv != null) {
                        nameLanguageTv.setText("");
                    }
                    priceTv.setText("");
                    selectCountTv.setVisibility(View.GONE);
                    clearProductViews();
                } else {
                    // Whether this is empty decides below if the name takes one line or two.
                    nameLanguage = model.getGoodsNameBySubLanguage();

                    String productName = model.getGoodsNameMainLanguage();

                    // The scale prefix goes on both names, but the second only when it is
                    // non-empty, so an empty second name stays empty and still hides its view.
                    if (model.isWeighGoods()) {
                        //称重加图标
                        productName = "⚖ " + model.getGoodsNameMainLanguage();
                        if (!TextUtils.isEmpty(nameLanguage)) {
                            nameLanguage = "⚖ " + nameLanguage;
                        }
                    }
                    if (productSpecTag != null) {
                        //套餐、规格或属性标签
                        String productTag = "";
                        // Precedence is package, then parent (spec) product, then spec relation;
                        // the config switch below can blank the tag whatever was chosen.
                        if (model.isPackage()) {
                            productTag = I18nUtils.getString(R.string.order_print_tag_tao);
                        } else if (model.isParentProduct()) {
                            productTag = I18nUtils.getString(R.string.gui);
                        } else if (model.isHasSpecRelate()) {
                            productTag = I18nUtils.getString(R.string.shu);
                        }

                        if (!SSAppConfig.getProductConfig().isShowProductSpecType()) {
                            //不显示商品类型
                            productTag = "";
                        }

                        if (productTag.length() > 0) {
                            productSpecTag.setVisibility(View.VISIBLE);
                            productSpecTag.setText(productTag);
                        } else {
                            productSpecTag.setVisibility(View.GONE);
                        }
                    }
                    if (barCodeTv != null) {
                        barCodeTv.setText(model.getBarCode());
                    }

                    // Only the one-row layout gets its count filled here; the scene pass in
                    // MyViewHolder handles count text for other layouts.
                    if (itemLayoutId == R.layout.item_one_row_product_layout) {
                        //一行显示的商品才有的库存
                        if (countTv != null) {
                            countTv.setText(StringHelp.formatDoubleCount(model.getGoodsCount()));
                        }
                    }

                    // Both branches set the typeface explicitly because recycled holders would
                    // otherwise keep the previous style.
                    if (SSAppConfig.getProductConfig().isProductTextBold()) {
                        nameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        if (nameLanguageTv != null) {
                            nameLanguageTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }
                    } else {
                        nameTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        if (nameLanguageTv != null) {
                            nameLanguageTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }
                    }

                    // TextView.setTextSize(float) reads the value as sp.
                    float productTextSize = SSAppConfig.getProductConfig().getProductTextSize();
                    nameTv.setTextSize(productTextSize);

                    if (nameLanguageTv != null) {
                        nameLanguageTv.setTextSize(productTextSize);
                    }

                    if (countTv != null) {
                        countTv.setTextSize(SSAppConfig.getProductConfig().getProductCountTextSize());
                    }

                    nameTv.setText(productName);

                    // With a second-language name shown, the main name is limited to one line;
                    // otherwise it may wrap to two.
                    if (nameLanguageTv != null && !TextUtils.isEmpty(nameLanguage)) {
                        nameLanguageTv.setVisibility(View.VISIBLE);
                        nameLanguageTv.setText(nameLanguage);
                        nameTv.setMaxLines(1);
                    } else {
                        if (nameLanguageTv != null)
                            nameLanguageTv.setVisibility(View.GONE);
                        nameTv.setMaxLines(2);
                    }

                    //选择数量
                    if (selectCountTv != null) {
                        // Stays 0 when showSelectCount is false, which hides the badge; the cart
                        // is looked up by the model's id.
                        double orderCount = 0;
                        if (showSelectCount) {
                            orderCount = ShopCartManager.getInstance().getCountByProductId(model.getId());
                        }

                        if (orderCount > 0) {
                            selectCountTv.setVisibility(View.VISIBLE);
                            selectCountTv.setText(StringHelp.formatDoubleCount(orderCount));
                        } else {
                            selectCountTv.setVisibility(View.GONE);
                        }
                    }
                    // Parses the model's JSON once and relies on the model's flag to skip repeat
                    // work, before the price text is built from it.
                    if (!model.isParseJson) {
                        model.parseWithJSON();
                    }

                    // The second argument tells ProductUtils whether the layout has no separate
                    // unit view.
                    CharSequence sequence = ProductUtils.showItemPriceText(model, unitTv == null);
                    priceTv.setText(sequence);
                    if (unitTv != null) {
                        //显示单位
                        unitTv.setText(model.getStockUnitMainLanguage());
                    }
                    if (picIv != null) {
                        if (picType == null) {
                            picIv.setImageBitmap(null);
                            picIv.setVisibility(View.GONE);
                        } else {
                            //显示商品图片
                            RequestOptions mRequestOptions = RequestOptions.bitmapTransform(new RoundedCorners(8));
                            GlideHelp.requestManager()
                                    .load(FileUtils.getProductPic(model, picType))
                                    .placeholder(R.mipmap.product_simple_small)
                                    .apply(mRequestOptions)
                                    .dontAnimate()
                                    .into(picIv);
                            picIv.setVisibility(View.VISIBLE);

                        }

                    }
                }
            }

        }
    }

    /**
     * Returns true only for scenes 6, 9, 12, 13, 14, 15 and 24.
     */
    private boolean isStockScenesType() {
        switch (scenesType) {
            case 14:
            case 13:
            case 12:
            case 24:
            case 15:
            case 9:
            case 6:
                return true;
        }
        return false;
    }

    /**
     * Runs the base pass and then rewrites fields per scene; this second pass also runs for
     * add-table and empty-slot items.
     */
    public class MyViewHolder extends MyTextViewHolder {
        public MyViewHolder(View view) {
            super(view);
        }

        @Override
        public void update() {
            super.update();

            // Scenes 6 and 12 use the model's goods count as the selected quantity shown in the
            // badge.
            double countShow = model.getGoodsCount();
            switch (scenesType) {
                // The ordering scene reads its display count from SQLite and decides sold-out
                // state and member price.
                case 1:
                    //售罄状态与会员价
                    ProductOrderSceneShowCountModel productOrderSceneShowCountModel = SqliteProductManager.getInstance()
                            .getProductOrderSceneShowCount(model);
                    double stockShowCount = productOrderSceneShowCountModel.getShowCount();
                    // The text set here can be replaced by showSellOutProduct, which also has the
                    // final say on the count's visibility.
                    countTv.setText(context.getString(R.string.stock,
                            StringHelp.formatDoubleCount(stockShowCount)));
                    // Because && binds tighter than ||, the item is sold out when the product is
                    // not for sale, or when it is neither oversold nor take-self-spec and its
                    // count is at most 0. Example: not oversold, not take-self-spec, count 0 gives
                    // sold out; oversold with count -3 and still for sale does not.
                    showSellOutProduct(productOrderSceneShowCountModel, !(productOrderSceneShowCountModel.isOverSold() || model.isTakeSelfSpec()) && stockShowCount <= 0 || model.isNotSell());
                    if (memberPriceLayout != null) {
                        // Member price appears only when both the logged-in user and the product
                        // config allow it.
                        if (LoginCtrl.getInstance().getUserModel().isShowMemberPrice() && SSAppConfig.getProductConfig().isShowMemberPrice()) {
                            memberPriceTv.setText(ProductUtils.showMemberPriceStr(model));
                        } else {
                            memberPriceTv.setText("");
                        }
                        // Visibility follows the text, so an empty member-price string hides the
                        // block.
                        memberPriceLayout.setVisibility(memberPriceTv.getText().length() > 0 ? View.VISIBLE : View.GONE);
                    }

                    break;
                // Stock scene: shows count and upper limit, and hides the count when the hide
                // permission is granted or the product has no main spec.
                case 6:
                    countTv.setText(context.getString(R.string.stock,
                            StringHelp.formatDoubleCount(model.getGoodsCount())));
                    if (model.hasStockLimit()) {
                        stockLimitTv.setText(I18nUtils.getString(R.string.ku_cun_shang_xian_b) + StringHelp.formatDoubleCount(model.getStockLimit()));
                        stockLimitTv.setVisibility(View.VISIBLE);
                    } else {
                        stockLimitTv.setVisibility(View.GONE);
                    }
                    if (AppPermissionHelps.actionCheckPermission(PermissionAction.PA_CHECK_HIDE)) {
                        //不显示库存
                        countTv.setVisibility(View.GONE);
                    } else {
                        countTv.setVisibility(model.isNoMainSpcProduct() ? View.GONE : View.VISIBLE);
                    }
                    // A non-zero count always shows the badge. With a zero count the badge shows 0
                    // only if the cart holds the goods id; note this lookup uses getGoodsId while
                    // the base pass uses getId.
                    if (countShow != 0) {
                        selectCountTv.setVisibility(View.VISIBLE);
                        selectCountTv.setText(StringHelp.formatDoubleCount(countShow));
                    } else {
                        if (ShopCartManager.getInstance().hasThisProduct(model.getGoodsId())) {
                            selectCountTv.setVisibility(View.VISIBLE);
                            selectCountTv.setText(StringHelp.formatDoubleCount(countShow));
                        } else {
                            selectCountTv.setVisibility(View.GONE);
                        }
                    }
                    // Unlike the other stock scenes, which use INVISIBLE, a hidden price here uses
                    // GONE and frees its space.
                    priceTv.setVisibility(showStockPrice ? View.VISIBLE : View.GONE);
                    break;
                // Scene 21 keeps the base pass as is and only hides the count.
                case 21:
                    countTv.setVisibility(View.GONE);
                    break;
                // Scenes 14 and 24 set the price visibility, then fall through into scene 8's
                // body; scene 8 alone keeps the visibility left by the base pass.
                case 14:
                case 24:
                    priceTv.setVisibility(showStockPrice ? View.VISIBLE : View.INVISIBLE);
                    // fall through
                case 8:
                    countTv.setVisibility((model.isNoMainSpcProduct() || !showStockCount) ? View.GONE : View.VISIBLE);
                    countTv.setText(context.getString(R.string.stock,
                            StringHelp.formatDoubleCount(model.getGoodsCount())));
                    // Replaces the price text with the formula spec; memberPriceLayout below is
                    // used without a null check, so these layouts must include it.
                    priceTv.setText(model.getFormulaSpec());
                    memberPriceLayout.setVisibility(View.INVISIBLE);
                    break;
                // Like scene 6 but with null-safe stock limit handling, the formula spec in its
                // own view, and count visibility gated by the stock-count permission.
                case 9:
                case 13:
                    countTv.setText(context.getString(R.string.stock,
                            StringHelp.formatDoubleCount(model.getGoodsCount())));
                    if (stockLimitTv != null) {
                        if (model.hasStockLimit()) {
                            stockLimitTv.setText(I18nUtils.getString(R.string.ku_cun_shang_xian_b) + StringHelp.formatDoubleCount(model.getStockLimit()));
                            stockLimitTv.setVisibility(View.VISIBLE);
                        } else {
                            stockLimitTv.setVisibility(View.GONE);
                        }
                    }
                    if (model.isNoMainSpcProduct() || !showStockCount) {
                        countTv.setVisibility(View.GONE);
                    } else {
                        countTv.setVisibility(View.VISIBLE);
                    }
                    formulaSpecTv.setVisibility(View.VISIBLE);
                    formulaSpecTv.setText(model.getFormulaSpec());
                    priceTv.setVisibility(showStockPrice ? View.VISIBLE : View.INVISIBLE);
                    break;
                // Shows the pg unit in the price slot and the pg stock count in place of the goods
                // count.
                case 11:
                case 17:
                    //显示单位与库存
                    priceTv.setText(StringHelp.getUnitName(model.getPgUnit()));
                    countTv.setVisibility(model.isNoMainSpcProduct() ? View.GONE : View.VISIBLE);
                    countTv.setText(context.getString(R.string.stock,
                            StringHelp.formatDoubleCount(model.getPgStockCount())));
                    break;
                // Same selected-count rule as scene 6, with the price hidden as INVISIBLE when
                // price permission is missing.
                case 12:
                    countTv.setVisibility(model.isNoMainSpcProduct() ? View.GONE : View.VISIBLE);
                    countTv.setText(context.getString(R.string.stock,
                            StringHelp.formatDoubleCount(model.getGoodsCount())));
                    priceTv.setVisibility(showStockPrice ? View.VISIBLE : View.INVISIBLE);
                    if (countShow != 0) {
                        selectCountTv.setVisibility(View.VISIBLE);
                        selectCountTv.setText(StringHelp.formatDoubleCount(countShow));
                    } else {
                        if (ShopCartManager.getInstance().hasThisProduct(model.getGoodsId())) {
                            selectCountTv.setVisibility(View.VISIBLE);
                            selectCountTv.setText(StringHelp.formatDoubleCount(countShow));
                        } else {
                            selectCountTv.setVisibility(View.GONE);
                        }
                    }
                    break;
                // Count shows the model's tmp stock count as warehouse stock.
                case 15:
                    //仓库库存、库存上限与批发价
                    countTv.setVisibility(View.VISIBLE);
                    countTv.setText(I18nUtils.getString(R.string.cang_ku_ku_cun_b_1) + StringHelp.formatDoubleCount(model.getTmpStockCount()));
                    if (model.hasStockLimit()) {
                        stockLimitTv.setText(I18nUtils.getString(R.string.ku_cun_shang_xian_b) + StringHelp.formatDoubleCount(model.getStockLimit()));
                        stockLimitTv.setVisibility(View.VISIBLE);
                    } else {
                        stockLimitTv.setVisibility(View.GONE);
                    }
                    // Builds "(" + wholesale price + "/" + unit + " " + batch number + unit + the
                    // start-quantity word, shown in 9sp text.
                    if (model.isSupportWholesale()) {
                        //售价/单位 批发规格 批发单位 起批
                        StringBuilder whsSb = new StringBuilder("(");
                        whsSb.append(StringHelp.formatSymbolMoneyFen(model.getWholesalePrice()));
                        whsSb.append("/").append(model.getStockUnitMainLanguage());

                        whsSb.append(" ").append(StringHelp.formatDoubleCount(model.getBatchNumber()))
                                .append(model.getStockUnitMainLanguage()).append(I18nUtils.getString(R.string.qi));
                        whsTv.setText(whsSb);
                        whsTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                    } else {
                        whsTv.setText("");
                    }
                    if (model.isNoMainSpcProduct() || !showStockCount) {
                        countTv.setVisibility(View.GONE);
                    } else {
                        countTv.setVisibility(View.VISIBLE);
                    }
                    // The permission check runs only when the count is visible, so a count already
                    // hidden stays hidden.
                    if (countTv.getVisibility() == View.VISIBLE) {
                        AppPermissionHelps.viewCheckPermission(countTv, "501140");
                    }
                    formulaSpecTv.setVisibility(View.VISIBLE);
                    formulaSpecTv.setText(model.getFormulaSpec());
                    priceTv.setVisibility(showStockPrice ? View.VISIBLE : View.INVISIBLE);
                    break;
                // Scene 16 marks an item sold out only when the model is not for sale, whatever
                // its stock.
                case 16:
                    showSellOutProduct(SqliteProductManager.getInstance()
                            .getProductOrderSceneShowCount(model), model.isNotSell());
                    break;
                // Other scenes show the goods count unless the product has no main spec or
                // stock-count permission is missing.
                default:
                    countTv.setVisibility((model.isNoMainSpcProduct() || !showStockCount) ? View.GONE : View.VISIBLE);
                    countTv.setText(context.getString(R.string.stock,
                            StringHelp.formatDoubleCount(model.getGoodsCount())));

                    break;

            }
        }

        /**
         * Returns whether the stock count was left visible. In the sold-out case it shows a label
         * and disables taps; otherwise it restores tapping and may show the count.
         */
        private boolean showSellOutProduct(ProductOrderSceneShowCountModel productOrderSceneShowCountModel, boolean isNeedSoldOut) {
            if (productSellLayout == null) {
                return false;
            }
            // This local hides the adapter's stock-count permission field; here it means whether
            // this cell's count ends up shown.
            boolean showStockCount = false;
            if (isNeedSoldOut) {
                if (productSellTv != null) {
                    // The label says "outside validity period" when that applies; otherwise it
                    // picks between two sold-out strings depending on isNotSell.
                    if (!this.model.isValidityPeriod()) {
                        //不在有效期内
                        productSellTv.setText(I18nUtils.getString(R.string.bu_zai_you_xiao_qi_fan_wei));
                    } else {
                        productSellTv.setText(I18nUtils.getString(model.isNotSell() ? R.string.yi_gu_qing : R.string.yi_shou_qing));
                    }

                }
                // Removing the listener makes sold-out cells untappable; the other branch attaches
                // it again so a recycled holder becomes tappable when its next product is
                // available.
                infoLayout.setOnClickListener(null);
                productSellLayout.setVisibility(View.VISIBLE);

                selectCountTv.setVisibility(View.GONE);
            } else {

                // Fast multi-tap mode turns on the custom click handling and silences the tap
                // sound; it needs both the adapter flag and the config.
                if (isCanFastClick && SSAppConfig.getProductConfig().isFastMoreClick()) {
                    //点击不需要声音
                    infoLayout.setSoundEffectsEnabled(false);
                    infoLayout.setEnableCustomClick(true);
                } else {
                    //点击需要声音
                    infoLayout.setSoundEffectsEnabled(true);
                    infoLayout.setEnableCustomClick(false);
                }
                infoLayout.setOnClickListener(onClickListener);

                productSellLayout.setVisibility(View.GONE);
                //需要时显示库存
                if (productOrderSceneShowCountModel.isNeedShowCount()) {
                    countTv.setVisibility(View.VISIBLE);
                    if (productOrderSceneShowCountModel.isLimitSale()) {
                        countTv.setText(context.getString(R.string.limit_stock,
                                StringHelp.formatDoubleCount(productOrderSceneShowCountModel.getShowCount())));
                    } else {
                        countTv.setText(context.getString(R.string.stock,
                                StringHelp.formatDoubleCount(productOrderSceneShowCountModel.getShowCount())));
                    }
                    // Products without a main spec hide the count even when the scene asks for it.
                    if (model.isNoMainSpcProduct()) {
                        showStockCount = false;
                    } else {
                        showStockCount = true;
                    }
                } else {
                    countTv.setVisibility(View.GONE);
                }

            }

            // Final visibility overrides the earlier settings: sold-out cells and no-main-spec
            // products always end with the count hidden.
            countTv.setVisibility(showStockCount ? View.VISIBLE : View.GONE);

            return showStockCount;
        }
    }


}
