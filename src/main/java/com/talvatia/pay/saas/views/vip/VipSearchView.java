/*
 * Provides a member search box that hands the entered card number, phone or pay code to a
 * SearchVipListener, sometimes after a short-phone lookup. Enter on the edit text, the query
 * button and the custom keyboard's confirm key all end in listener.toSearch once checkValue
 * accepts the text. The last two first go through quertVipByShortPhone. When the user model
 * enables fuzzy mobile search, typing exactly four digits posts a SEARCH_TXT message to
 * ThisHandler after 800 ms. That message queries DataManager and shows matching members in a
 * three-column grid, and tapping a match fills the box with its phone and searches. The isSeaching
 * flag, the pending handler message and the grid's visibility are the state these paths share.
 */
package com.talvatia.pay.saas.views.vip;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.vipModels.QueryShortPhoneVipInfoModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class VipSearchView extends LinearLayout {
    private View rootView;
    private EditText searchEt;
    private View searchDeleteBtn;
    private View closeBtn;
    private View topRL;
    private View searchLy;
    private RecyclerView relatedSearchRw;
    private View searchFl;
    private Context mContext;
    private Button queryBtn;
    /**
     * These three flags are read from XML attributes in the constructor; canClose and
     * supportSetHeight default to false.
     */
    private boolean isCanClose;
    private boolean isSupportSetHeight;
    private boolean canUseDefineKerboard;
    private QuickAdapter<QueryShortPhoneVipInfoModel> adapter;
    private SearchVipListener listener;
    /**
     * This is the what code of the debounce message posted by the text watcher and handled by
     * ThisHandler.
     */
    private final int SEARCH_TXT = 1;
    /**
     * Only clicked lookups set this flag, and every lookup callback clears it. While it is set,
     * any further lookup returns at once.
     */
    private boolean isSeaching = false;
    /**
     * Backs the result grid adapter. It is filled from lookup results and cleared whenever the
     * grid is hidden.
     */
    private List<QueryShortPhoneVipInfoModel> infoModels = new ArrayList<>();
    private ThisHandler handler;

    public EditText getSearchEt() {
        return searchEt;
    }

    public VipSearchView(Context context) {
        this(context, null);
    }

    public VipSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        rootView = View.inflate(getContext(), R.layout.layout_search_vip, this);
        // The custom keyboard is on by default.
        TypedArray tp = getContext().obtainStyledAttributes(attrs, R.styleable.VipSearchView);
        isCanClose = tp.getBoolean(R.styleable.VipSearchView_vsv_canClose, false);
        isSupportSetHeight = tp.getBoolean(R.styleable.VipSearchView_vsv_supportSetHeight, false);
        canUseDefineKerboard = tp.getBoolean(R.styleable.VipSearchView_vsv_useDefineKeyboard, true);
        tp.recycle();
        // The handler is bound to the main looper, so the debounced lookup runs on the UI thread,
        // where it changes views.
        handler = new ThisHandler(this, mContext.getMainLooper());
        initView();
    }

    /**
     * Before initView has found closeBtn, only the flag is stored; initView applies it by calling
     * this method again.
     */
    public void setCanClose(boolean isCanClose) {
        this.isCanClose = isCanClose;
        if (closeBtn != null) {
            if (isCanClose) {
                closeBtn.setVisibility(VISIBLE);
            } else {
                closeBtn.setVisibility(GONE);
            }
        }
    }


    private void initView() {
        relatedSearchRw = (RecyclerView) findViewById(R.id.relatedSearchRw);
        searchFl = findViewById(R.id.searchFl);
        queryBtn = (Button) findViewById(R.id.queryBtn);
        searchEt = (EditText) findViewById(R.id.search_et);
        searchDeleteBtn = findViewById(R.id.search_delete_fl);
        searchLy = findViewById(R.id.searchLy);
        closeBtn = findViewById(R.id.closeBtn);
        topRL = findViewById(R.id.topRL);
        setCanClose(isCanClose);
        RecyclerViewUitl.setGrid(relatedSearchRw, 3);
        relatedSearchRw.setAdapter(adapter = new QuickAdapter<QueryShortPhoneVipInfoModel>(infoModels) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_query_short_phone_vip_info;
            }

            @Override
            public void convert(VH h, final QueryShortPhoneVipInfoModel model, int position) {

                h.setText(R.id.vipNameTv, model.getShowVipName());
                // The phone is shown through keepPhoneScreat, while the click handler below uses
                // the raw phone.
                h.setText(R.id.vipPhoneTv, StringHelp.keepPhoneScreat(model.phone));
                ImageView imgIv = h.getView(R.id.imgIv);

                GlideHelp.requestManager().load(model.imgUrl)
                        .placeholder(R.mipmap.product_simple_small)
                        .circleCrop()
                        .dontAnimate()
                        .into(imgIv);

                h.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        if (model != null) {
                            // When fuzzy search is on, setText fires the text watcher. The watcher
                            // hides the grid unless the phone is exactly four digits.
                            searchEt.setText(model.phone);
                            searchEt.setSelection(model.phone.length());
                            if (listener != null) {
                                // checkValue can still reject the phone here, e.g. when phone
                                // queries are off and the phone passes validateMobilePhone. In
                                // that case a toast is shown instead of a search.
                                if (checkValue()) {
                                    listener.toSearch(model.phone);
                                }
                            }
                        }
                    }
                });
            }
        });

        closeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (listener != null) {
                    listener.close();
                }
            }
        });
        searchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Both Enter and the numeric keypad's Enter match only on key-up.
                if (event.getAction() == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER)) {
                    XLog.i("   keyCode :  " + keyCode + " keyCode :  160");
                    if (listener != null) {
                        // The search is posted 100 ms later, and the text is read again at that
                        // moment rather than captured now.
                        if (checkValue()) //before searching check edit text is blank
                            searchEt.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    String searchKey = searchEt.getText().toString();
                                    listener.toSearch(searchKey);
                                }
                            }, 100);
                    }

                }
                // Returning false leaves the key event unconsumed, so the edit text still handles
                // it normally.
                return false;
            }
        });
        // The top bar is 50 dp when phone queries are allowed. Otherwise it collapses to 0 only if
        // vsv_supportSetHeight is true. The cast requires topRL to sit in a RelativeLayout.
        RelativeLayout.LayoutParams tLp = (RelativeLayout.LayoutParams) topRL.getLayoutParams();
        if (LoginCtrl.getInstance().getUserModel().isPhoneQueryFlag()) {
            tLp.height = AppInfoUtils.dipToPx(50);
            searchEt.setHint(I18nUtils.getString(R.string.vip_hint_phone_card_paycode));
        } else {
            tLp.height = isSupportSetHeight ? 0 : AppInfoUtils.dipToPx(50);
            searchEt.setHint(I18nUtils.getString(R.string.qing_shu_ru_shi_ti_ka_hao_gsao_miao_hui_yuan_fu_kuan_ma));
        }
        topRL.setLayoutParams(tLp);
        searchDeleteBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                searchEt.setText("");
            }
        });
        if (LoginCtrl.getInstance().getUserModel().isMemberMobileFuzzy()) {
            searchEt.addTextChangedListener(new OnTextChangeListener() {
                @Override
                public void onTextChange(String text) {
                    // Each change first cancels any pending lookup, so only text left unchanged
                    // for 800 ms triggers one. For example, typing 1234 and then 12345 within 800
                    // ms cancels the lookup and hides the grid.
                    handler.removeMessages(SEARCH_TXT);
                    String searchStr = searchEt.getText().toString();
                    if (!TextUtils.isEmpty(searchStr)) {
                        if (StringHelp.isDigit(searchStr) && searchStr.length() == 4) {

                            handler.sendEmptyMessageDelayed(SEARCH_TXT, 800);
                        } else {
                            showOrHideReatedSearchFL(false);
                        }
                    } else {
                        showOrHideReatedSearchFL(false);
                    }

                }
            });
        }
        if (canUseDefineKerboard) {
            // Every touch is consumed, fast repeats included, so the edit text never handles it
            // itself; the custom keyboard opens instead.
            searchEt.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (ClickUtils.isFastDoubleClick())
                        return true;
                    showCountKeyBoardDialog();
                    return true;
                }
            });
        } else {
            searchEt.setOnTouchListener(null);
        }


        queryBtn.setOnClickListener(view -> {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            // A button press counts as a click, so a four-digit lookup that finds nothing falls
            // back to a plain search.
            quertVipByShortPhone(true);
        });
    }

    private void showCountKeyBoardDialog() {
        // The system soft keyboard is hidden even when the dialog is already showing.
        KeyboardUtils.hideInput(searchEt, AppInfoUtils.unwrap(mContext));
        if (keyBoardDialog != null && keyBoardDialog.isShowing()) {
            return;
        }
        // The dialog is created once and reused; later calls only reconfigure and show it.
        if (keyBoardDialog == null) {
            keyBoardDialog = new KeyBoardDialog(AppInfoUtils.unwrap(mContext), searchEt, SceneType.NORMAL);
        }
        keyBoardDialog.setEtCurrentShow(searchEt).setEtFirstSelected(true)
                .changeSceneType(SceneType.NORMAL)
                .creat(KeyBoardDialogType.POP_BUBBLE)
                .setGravity(Gravity.TOP)
                .setMinNumber("0")
                .setMaxNumber("")
                .setMaxLength(50)
                .setIsDecimalInput(false)
                .setCanPhysicalKeyboard(true)
                .setBubbleOffset(100f)
                .setStockInput(true)
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog dialog) {
                        // Dropping every pending handler message cancels a debounced lookup, so
                        // the same text is not queried twice.
                        handler.removeCallbacksAndMessages(null);
                        if (TextUtils.isEmpty(searchEt.getText().toString())) {
                            return;
                        }
                        quertVipByShortPhone(true);
                    }
                }).show();

    }

    public KeyBoardDialog getKeyBoardDialog() {
        return keyBoardDialog;
    }

    KeyBoardDialog keyBoardDialog;


    /**
     * Returns false and shows a toast for empty text, using the hint as the message, or for a
     * mobile number when the shop does not allow phone queries.
     */
    private boolean checkValue() {
        String vipCard_payStr = searchEt.getText().toString();
        if (TextUtils.isEmpty(vipCard_payStr)) {
            AppInfoUtils.toast(searchEt.getHint().toString());
            return false;
        } else if (!LoginCtrl.getInstance().getUserModel().isPhoneQueryFlag() && StringHelp.validateMobilePhone(vipCard_payStr)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.vip_toast_shop_no_support_query_vip_by_phone));
            return false;
        }
        return true;
    }


    /**
     * Dismisses the custom keyboard if it is showing and hides the result grid, which also clears
     * the results.
     */
    public void hideView() {
        if (keyBoardDialog != null && keyBoardDialog.isShowing()) {
            keyBoardDialog.dismissWithAnimation();
        }
        showOrHideReatedSearchFL(false);

    }


    public interface SearchVipListener {
        void toSearch(String vipCard);

        void close();
    }

    public void setListener(SearchVipListener listener) {
        this.listener = listener;
    }

    /**
     * isClick marks a user-triggered query. Only then is isSeaching set, and only then, when the
     * lookup finds nothing, is the keyboard dismissed and the plain search run. Automatic lookups
     * only show or hide the grid.
     */
    private void quertVipByShortPhone(boolean isClick) {
        String phoneOrCode_str = searchEt.getText().toString();
        if (TextUtils.isEmpty(phoneOrCode_str)) {
            AppInfoUtils.toast(searchEt.getHint().toString());
            return;
        }

        // With fuzzy search on, only four-digit input goes to the short-phone lookup. Anything
        // else, e.g. an eleven-digit number, goes straight to the listener after checkValue.
        if (LoginCtrl.getInstance().getUserModel().isMemberMobileFuzzy() && StringHelp.isDigit(phoneOrCode_str) && phoneOrCode_str.length() == 4) {
            // A clicked lookup still in flight blocks new lookups, automatic ones included.
            if (isSeaching)
                return;
            if (isClick) {
                isSeaching = true;
            }
            DataManager.getInstance().queryByShortPhone(phoneOrCode_str, new OnDataListener() {
                @Override
                public void callBack(HttpStatus status) {
                    // Earlier results are discarded before the response is examined, so a failed
                    // or empty response leaves the grid empty.
                    infoModels.clear();
                    if (status.success && status.obj != null) {
                        List<QueryShortPhoneVipInfoModel> infos = (List<QueryShortPhoneVipInfoModel>) status.obj;
                        if (!infos.isEmpty()) {
                            infoModels.addAll(infos);
                            // A non-empty result returns before the search fallback, leaving the
                            // user to pick a member from the grid.
                            showOrHideReatedSearchFL(true);
                            isSeaching = false;
                            return;
                        }
                    }
                    // Failure, a null payload and an empty list all end here: the grid is hidden,
                    // and a clicked query falls back to searching the typed text.
                    isSeaching = false;
                    showOrHideReatedSearchFL(false);
                    if (isClick) {
                        if (keyBoardDialog != null) {
                            keyBoardDialog.dismissWithAnimation();
                        }
                        if (listener != null) {
                            if (checkValue()) { //before searching check edit text is blank
                                listener.toSearch(searchEt.getText().toString());
                            }
                        }
                    }
                }
            });

        } else {
            showOrHideReatedSearchFL(false);
            if (listener != null) {
                if (checkValue()) { //before searching check edit text is blank
                    listener.toSearch(phoneOrCode_str);
                }
            }
        }
    }


    /**
     * As an inner handler it calls the enclosing view's lookup directly, with isClick false.
     */
    public class ThisHandler extends Handler {
        VipSearchView view;

        public ThisHandler(VipSearchView view, Looper looper) {
            super(looper);
            this.view = view;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SEARCH_TXT) {
                quertVipByShortPhone(false);
            }
        }
    }


    /**
     * Passing true shows the grid only when the box holds exactly four characters; otherwise the
     * call is treated as false, which hides the grid and clears the results.
     */
    private void showOrHideReatedSearchFL(boolean flag) {
        String phoneOrCode_str = searchEt.getText().toString();
        if (TextUtils.isEmpty(phoneOrCode_str) || phoneOrCode_str.length() != 4) {
            flag = false;
        }
        searchFl.setVisibility((flag) ? VISIBLE : GONE);
        if (!flag) infoModels.clear();
        else {
            //show rated search
            if (keyBoardDialog != null) {
                // Showing results dismisses the custom keyboard.
                keyBoardDialog.dismissWithAnimation();
            }
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) relatedSearchRw.getLayoutParams();
        int size = infoModels.size();
        // More than 12 results, i.e. more than four full rows of three, caps the grid at 400 dp.
        // For example, 13 results use 400 dp, while 12 wrap their content.
        if (size > 12) {
            layoutParams.height = AppInfoUtils.dipToPx(400);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        relatedSearchRw.setLayoutParams(layoutParams);
        // The adapter is notified on every call, because the list may have just been cleared or
        // refilled.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mContext != null) {
            if (searchEt != null) {
                // Hiding the soft keyboard is posted 100 ms after the view is attached.
                searchEt.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardUtils.hideInput(searchEt, AppInfoUtils.unwrap(mContext));
                    }
                }, 100);
            } else {
                KeyboardUtils.hideInput(searchEt, AppInfoUtils.unwrap(mContext));
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mContext != null) {
            // The soft keyboard is hidden before the superclass detaches the view.
            KeyboardUtils.hideInput(searchEt, AppInfoUtils.unwrap(mContext));
        }
        super.onDetachedFromWindow();

    }
}
