/*
 * Provides a collapsible cashier side panel for adding items that have no barcode. In the price
 * and weight modes, a numeric keypad builds an amount in NumKeyWork and mirrors it into editText.
 * Confirm then puts that amount on the cart's template product and adds it to the cart. In the
 * goods mode, which only retail businesses see, a three-column grid of no-barcode products from
 * SQLite replaces the keypad, and tapping a product adds it to the cart. Cart and product events
 * are handled on a two-thread executor, which posts what=1 (refresh one row) or what=2 (refresh
 * all) to a main-thread handler.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.baselibrary.LanguageUtils;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.NewProductAdapter;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.constants.PermissionAction;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.NumKeyWork;
import com.talvatia.pay.saas.listener.OnItemMultiClickListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.message.ProductCountMessage;
import com.talvatia.pay.saas.message.ShopCartMessage;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FastTempProductView extends ConstraintLayout implements View.OnClickListener, FastTempProductAction {

    LinearLayout tempContentFLow;

    View numLayout;

    NumKeyWork numKeyWork = new NumKeyWork();

    ImageView rightArrowBtn;
    View rightArrowView;
    TextView rightTv;

    TextView goodsTypeTv;
    TextView priceTypeTv;
    TextView weightTypeTv;
    Button confirmBtn;
    TextView editText;

    boolean isWeightType;
    Button selectUnitBtn;
    String productUnit = "kg";

    RecyclerView productGridView;
    NewProductAdapter productAdapter;
    GridLayoutManager gridLayoutManager;
    List<ProductModel> productList = new ArrayList<>(0);
    /**
     * Shut down in onDetachedFromWindow and replaced in onAttachedToWindow, so tasks only run
     * while the view is attached.
     */
    private ExecutorService threadExecutors = Executors.newFixedThreadPool(2);
    private int normalTextColor;
    private int selectTextColor;
    /**
     * Passed to both the adapter and the database query, and compared against
     * ShopCartMessage.sceneType so that cart events from other scenes are ignored.
     */
    int scenesType = 1;

    /**
     * Unlike the other constructors, this one does not call initView, so the layout is not
     * inflated and every view field stays null.
     */
    public FastTempProductView(Context context) {
        super(context);
    }

    public FastTempProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public FastTempProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    public FastTempProductView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs);
    }

    /**
     * The listener is fired from updateState on every call. The call made during initView reaches
     * no one because no listener can be set yet.
     */
    @Override
    public void setOnFastTempListener(OnFastTempListener onFastTempListener) {
        this.onFastTempListener = onFastTempListener;
    }

    private OnFastTempListener onFastTempListener;

    public interface OnFastTempListener {
        void onFastChange();
    }

    /**
     * Views are bound first, then the mode and panel state are set, and the unit map and handler
     * are filled last. useWeightType and updateState need the views, but neither touches the map
     * or the handler.
     */
    void initView(AttributeSet attributeSet){
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_fast_temp_product_layout, this);
        normalTextColor = LanguageUtils.getColor(R.color.white);
        selectTextColor = LanguageUtils.getColor(R.color.text_selected_color);
        tempContentFLow = contentView.findViewById(R.id.tempContentFLow);
        numLayout = contentView.findViewById(R.id.numLayout);

        rightArrowView = contentView.findViewById(R.id.rightArrowView);
        rightArrowBtn = contentView.findViewById(R.id.rightArrowBtn);
        rightTv = contentView.findViewById(R.id.rightTv);

        goodsTypeTv = contentView.findViewById(R.id.goodsTypeTv);
        priceTypeTv = contentView.findViewById(R.id.priceTypeTv);
        weightTypeTv = contentView.findViewById(R.id.weightTypeTv);
        confirmBtn = contentView.findViewById(R.id.confirmBtn);
        selectUnitBtn = contentView.findViewById(R.id.selectUnitBtn);
        editText = contentView.findViewById(R.id.editText);
        editText.setText("");
        numLayout = contentView.findViewById(R.id.numLayout);

        selectUnitBtn.setOnClickListener(this);
        rightArrowView.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        weightTypeTv.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        priceTypeTv.setOnClickListener(this);
        goodsTypeTv.setOnClickListener(this);

        // Retail businesses get the extra goods tab and a panel fixed at 400dp wide. Other
        // businesses get a centred panel with only the price and weight tabs.
        if (LoginCtrl.getInstance().getUserModel().isRetailBusi()){
            tempContentFLow.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            goodsTypeTv.setVisibility(VISIBLE);
            goodsTypeTv.setText(I18nUtils.getString(R.string.wu_ma_shang_pin));
            tempContentFLow.getLayoutParams().width = AppInfoUtils.dipToPx(400);
        }else {
            tempContentFLow.setGravity(Gravity.CENTER);
            goodsTypeTv.setVisibility(GONE);
        }

        productGridView = contentView.findViewById(R.id.productGridView);
        gridLayoutManager = new GridLayoutManager(getContext(), 3);
        productGridView.setLayoutManager(gridLayoutManager);
        productAdapter = new NewProductAdapter(getContext(), scenesType);
        productAdapter.setDefaultLayout(true);
        productAdapter.setRetailType(true);
        productGridView.setAdapter(productAdapter);
        productAdapter.setOnItemClickListener(new OnItemMultiClickListener() {
            @Override
            public void onItemClick(int i, RecyclerView.Adapter adapter) {
                // The position indexes productList, which is the same list last handed to the
                // adapter in refreshGoodsList.
                CartHelps.addProductToCart(ActivityManager.getInstance().getCurrentActivity(), productList.get(i), false, 0.0);
            }

            @Override
            public void onItemLongClick(int i) {

            }
        });
        // Price mode is the default: the keypad is visible, the grid is hidden, and isWeightType
        // is false.
        useWeightType(priceTypeTv.getId());

        // The keyboard accepts amount input capped at 9999999.99. initMinMax runs after the config
        // is set so it reads these limits.
        numKeyWork.config = new KeyboardConfig();
        numKeyWork.config.reset()
                .setInputType(KeyboardConfig.TextInputType.AMT)
                .setMaxValue("9999999.99");
        numKeyWork.initMinMax();
        ConstraintLayout layout = contentView.findViewById(R.id.numKeyboardView);
        // Every child of the keyboard gets this class as its click handler. Any id that onClick
        // does not list falls to the default branch, which casts the view to Button and types its
        // text.
        for (int i = 0; i < layout.getChildCount(); i++) {
            layout.getChildAt(i).setOnClickListener(this);
        }
        updateState(false);

        // Unit codes map to display labels. LinkedHashMap keeps insertion order, so the popup
        // order is stable and list positions in showUnitMenu line up between keys and labels.
        map.putAll(I18nUtils.isChineseLocale() ? ProductConst.StockUnit.weightUnitMap : ProductConst.StockUnit.weightEnUnitMap);
        // Runs on the main looper so that background tasks can change the adapter through it.
        // what=1 carries a row index in arg1, and what=2 redraws the whole grid.
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what){
                    case 1:
                        productAdapter.updateIndex(msg.arg1);
                        break;
                    case 2:
                        productAdapter.notifyDataSetChanged();
                        break;
                }
                return true;
            }
        });
    }

    @Override
    public void refreshGoodsList(){
        // Replaces the field with a new list reference. Background tasks that already copied the
        // old reference keep working on the old list.
        productList = SqliteProductManager.getInstance().findNoBarcodeProducts(scenesType, 0, false);
        productAdapter.setDataList(productList);
    }

    @Override
    public void updateState(boolean isShow){
        if (isShow){
            rightTv.setText(I18nUtils.getString(R.string.shou_nqi));
            rightArrowBtn.setImageResource(R.mipmap.temp_right_push);
            tempContentFLow.setVisibility(VISIBLE);
            rightTv.setVisibility(VISIBLE);
        }else {
            rightTv.setText(I18nUtils.getString(R.string.zhan_nkai));
            rightTv.setVisibility(GONE);
            rightArrowBtn.setImageResource(R.mipmap.temp_left_pull);
            tempContentFLow.setVisibility(GONE);
        }

        // Fired even when the state did not change, for example when changeHideState is not the
        // caller.
        if (onFastTempListener != null){
            onFastTempListener.onFastChange();
        }
    }

    @Override
    public boolean isShow() {
        // The visibility of tempContentFLow is the only record of whether the panel is open.
        return tempContentFLow.getVisibility() == VISIBLE;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.numPoint:
                numKeyWork.applyText(".");
                notifyText();
                break;
            case R.id.confirmBtn:
                addProductModel();
                break;
            case R.id.rightArrowView:
            case R.id.rightTv:
                changeHideState();
                break;
            case R.id.goodsTypeTv:
            case R.id.priceTypeTv:
            case R.id.weightTypeTv:
                useWeightType(v.getId());
                break;
            case R.id.numDel:
                numKeyWork.delete();
                notifyText();
                break;
            case R.id.selectUnitBtn:
                showUnitMenu();
                break;
            default:
                // Digit keys land here, so every other clickable child must be a Button whose
                // label is the character to append.
                Button button = (Button) v;
                numKeyWork.applyText(button.getText().toString());
                notifyText();
        }
    }

    @Override
    public void changeHideState(){
        // Toggles based on the current visibility, so rightArrowView and rightTv act as the same
        // open/close control.
        if (tempContentFLow.getVisibility() == VISIBLE){
            updateState(false);
        }else {
            updateState(true);
        }
    }

    @Override
    public void updateBusiModel(){

        // When this business flag is set, the whole panel is hidden, not just its content.
        if (LMAppConfig.isChaYinBusi){
            FastTempProductView.this.setVisibility(GONE);
        }else {
            FastTempProductView.this.setVisibility(VISIBLE);
        }
    }

    /**
     * Guards run in order: double tap, permission CUSTOM_PRICE_CASHIER, empty amount (the field
     * hint is shown as a toast), then no template product. Any of them aborts without touching the
     * cart.
     */
    private void addProductModel(){
        if (ClickUtils.isFastDoubleClick()){
            return;
        }
        if (!AppPermissionHelps.actionCheckPermission(PermissionAction.CUSTOM_PRICE_CASHIER,null,true)){
            return;
        }
        if (editText.length() == 0){
            AppInfoUtils.toast(editText.getHint());
            return;
        }
        ProductModel productModel = CartHelps.getTempProductModel();
        if (productModel == null){
            return;
        }
        // The typed text is in yuan; yuanFormatFen converts it to fen before it is set as the
        // template product's discount price.
        productModel.setDiscountPrice(StringHelp.yuanFormatFen(editText.getText().toString()));
        // Passes the mode flag, the selected unit code, and that code's display label from map,
        // along with the priced template product.
        ShopCartManager.getInstance().addFastTempProduct(isWeightType, productUnit, map.get(productUnit), productModel);
        // The keypad is reset and the display cleared, so the next entry starts from empty.
        numKeyWork.reset();
        notifyText();
    }

    private void notifyText(){
        editText.setText("" + numKeyWork.text.toString());
    }

    private void useWeightType(int id){
        // Cleared first so that only the weight branch turns it back on. Goods mode and price mode
        // both leave it false.
        isWeightType = false;
        int rightType = R.drawable.style_round_right_bg, leftType = R.drawable.style_round_left_bg, centerType = R.drawable.style_box_bg;
        switch (id){
            case R.id.priceTypeTv:
                weightTypeTv.setTextColor(normalTextColor);
                weightTypeTv.setBackgroundResource(0);
                goodsTypeTv.setTextColor(normalTextColor);
                goodsTypeTv.setBackgroundResource(0);
                priceTypeTv.setTextColor(selectTextColor);
                // When the goods tab is visible it sits to the left, so the price tab takes the
                // middle box background. Otherwise the price tab is leftmost.
                priceTypeTv.setBackgroundResource(goodsTypeTv.getVisibility() == VISIBLE ? centerType : leftType);
                numLayout.setVisibility(VISIBLE);
                break;
            case R.id.goodsTypeTv:
                weightTypeTv.setTextColor(normalTextColor);
                weightTypeTv.setBackgroundResource(0);
                priceTypeTv.setTextColor(normalTextColor);
                priceTypeTv.setBackgroundResource(0);
                goodsTypeTv.setTextColor(selectTextColor);
                goodsTypeTv.setBackgroundResource(leftType);
                numLayout.setVisibility(GONE);
                break;
            case R.id.weightTypeTv:
                isWeightType = true;
                priceTypeTv.setTextColor(normalTextColor);
                priceTypeTv.setBackgroundResource(0);
                goodsTypeTv.setTextColor(normalTextColor);
                goodsTypeTv.setBackgroundResource(0);
                weightTypeTv.setTextColor(selectTextColor);
                weightTypeTv.setBackgroundResource(rightType);
                numLayout.setVisibility(VISIBLE);
                break;
        }

        // The grid and the keypad are mutually exclusive: the grid shows only when goods mode
        // hides the keypad.
        productGridView.setVisibility(numLayout.getVisibility() == VISIBLE ? GONE : VISIBLE);
        // The unit button takes the weight tab's colour, so it looks selected only in weight mode.
        selectUnitBtn.setTextColor(weightTypeTv.getCurrentTextColor());
    }

    /**
     * Keys are unit codes, which are stored in productUnit. Values are the labels shown to the
     * user.
     */
    LinkedHashMap<String, String> map = new LinkedHashMap<>();
    private void showUnitMenu(){
        // Without a logged-in user model, no popup is shown.
        if (null == LoginCtrl.getInstance().getUserModel()) {
            return;
        }
        // Both lists are built from the same LinkedHashMap, so position i in each refers to the
        // same unit.
        final List<String> list = new ArrayList<>(map.values());
        final List<String> keyList = new ArrayList<>(map.keySet());
        LinearLayout contentView =  new LinearLayout(getContext());
        contentView.setGravity( Gravity.CENTER );
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundResource(R.drawable.round_all_whilte_bg);
        contentView.setPadding(AppInfoUtils.dipToPx(10), AppInfoUtils.dipToPx(10), AppInfoUtils.dipToPx(10), AppInfoUtils.dipToPx(10));
        contentView.setLayoutParams(new ViewGroup.LayoutParams(AppInfoUtils.dipToPx(140), ViewGroup.LayoutParams.WRAP_CONTENT));
        //创建PopupWindow实例
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // On Android, an outside-touchable popup with a background drawable is dismissed by a
        // touch outside it. The transparent drawable lets the rounded content show instead.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);

        View.OnClickListener itemClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Buttons get ids 1000+i in the loop below, so subtracting 1000 recovers the list
                // position. For example, id 1002 gives index 2, which selects keyList.get(2) and
                // list.get(2).
                int index = v.getId()-1000;
                productUnit = keyList.get(index);
                // The weight tab label becomes the localized prefix followed by the unit label and
                // a closing parenthesis.
                weightTypeTv.setText(I18nUtils.getString(R.string.cheng_zhong_1)+list.get(index) + ")");
            }
        };

        // One LayoutParams instance is shared by all buttons, giving each a 120x45dp size and a
        // 10dp top margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AppInfoUtils.dipToPx(120), AppInfoUtils.dipToPx(45));
        params.topMargin = AppInfoUtils.dipToPx(10);
        //放单位按钮
        for (int i = 0; i < list.size(); i++) {
            String name = list.get(i);
            TextView btn = new TextView(getContext());
            btn.setLayoutParams( params );
            btn.setTextColor( Color.BLACK );
            btn.setTextSize( 14 );
            btn.setGravity(Gravity.CENTER);
            btn.setText( name );
            btn.setId(1000+i);
            btn.setBackgroundResource(R.drawable.cart_action_bg);
            btn.setOnClickListener(itemClick);
            contentView.addView( btn );
        }

        // The menu opens below the weight tab, next to the label it changes.
        popupWindow.showAsDropDown(weightTypeTv);
    }

    @Override
    public void updateConfig() {
    }

    @Override
    public void onEventMainThread(BaseMessage event) {
        // UPDATE_LOCAL_PRODUCT_COUNT updates the cart counts on product rows; UPDATE_PRODUCT
        // reloads the product list from the database.
        switch (event.what){

            // Both cases break, so placing default between them does not change dispatch.
            case MessageType.UPDATE_LOCAL_PRODUCT_COUNT:
                updateProductGoodsCount(event);
                break;
            default:
                break;
            case MessageType.UPDATE_PRODUCT:
                refreshGoodsList();
                break;

        }
    }

    @Override
    public void onMessageUpdateProduct(ShopCartMessage message){

        try {
            // Ignores updates for other scenes, because productList holds only this view's scene.
            if (message.sceneType != scenesType){
                return;
            }
            if (message.productModel != null){
                // A single product triggers a background index search, which refreshes one row.
                // Without a product, the whole grid is redrawn after 100ms.
                queryProductModelIndex(message.productModel.getGoodsId());
            }else {
                handler.sendEmptyMessageDelayed(2, 100);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void queryProductModelIndex(long goodId){
        threadExecutors.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Reads the field once, so a concurrent refreshGoodsList that swaps
                    // productList cannot change the list partway through the loop.
                    final List<ProductModel> list = productList;
                    if (list.isEmpty()){
                        return;
                    }
                    for (int i = 0; i < list.size(); i++) {
                        // Only the first row with a matching goodsId is refreshed. If no row
                        // matches, nothing is posted.
                        if (list.get(i).getGoodsId() == goodId){
                            Message message = Message.obtain();
                            message.what = 1;
                            message.arg1 = i;
                            handler.sendMessageDelayed(message, 10);
                            return;
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }

    private void updateProductGoodsCount(BaseMessage event){
        try {
            // The cast relies on UPDATE_LOCAL_PRODUCT_COUNT events being ProductCountMessage. A
            // failed cast is caught and printed below.
            ProductCountMessage productCountMessage = (ProductCountMessage) event;
            threadExecutors.execute(new Runnable() {
                @Override
                public void run() {
                    // Only the list is copied; the ProductModel objects are shared, so
                    // setGoodsCount changes the items the adapter is showing.
                    List<ProductModel> newProductList = new ArrayList<>(productList);
                    int count = newProductList.size();
                    int i = 0;
                    for (ProductModel productModel:newProductList) {
                        if (i >= count){
                            break;
                        }
                        // goodIds and counts are parallel lists. For example, with goodIds [7, 9]
                        // and counts [2, 5], the product with id 9 finds index 1 and gets count 5.
                        int index = productCountMessage.goodIds.indexOf(productModel.getGoodsId());
                        if (index >= 0){
                            productModel.setGoodsCount(productCountMessage.counts.get(index));
                        }
                        i++;
                    }
                    // The grid is redrawn once, 1000ms later, whether or not any count changed.
                    handler.sendEmptyMessageDelayed(2, 1000);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private Handler handler;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view that is detached and attached again gets a fresh pool, because a shut-down
        // executor cannot accept new tasks.
        if (threadExecutors.isShutdown()) {
            threadExecutors = Executors.newFixedThreadPool(2);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Already-queued tasks still finish. Tasks submitted after this are rejected with
        // RejectedExecutionException, which the callers' catch blocks print.
        threadExecutors.shutdown();
        super.onDetachedFromWindow();
    }

}
