/*
 * Shop picker dialog. It loads the merchant's shop groups from SP_SHOP_LIST and shows them in an
 * always-expanded ExpandableListView, switching to a flat RecyclerView of matches while the search
 * box has text. handleShopData flattens the groups into originShopList, the search source, and
 * keeps non-empty groups in list, the grouped source; setShopData replaces both. A tap in either
 * view goes through selectShop, which records the id, reports to the callback and dismisses.
 * initView reads the user model from LoginCtrl and dereferences it, so that model has to be set
 * before the dialog is created.
 */
package com.talvatia.pay.saas.printHelper;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.dialog.BaseDialog;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.ShopInfoModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SelectShopDialog extends BaseDialog {

    private ExpandableListView expandListView;
    private SelectShopAdapter adapter;
    private ShopInfoModel selectShop;
    private ImageView closeIv;
    private View rootView;
    private View expendRl;
    private EditText searchEt;
    private RecyclerView shopRw;
    private SmartRefreshLayout srf;

    /**
     * Every shop across all groups in one flat list; search filters this list.
     */
    private List<ShopInfoModel> originShopList = new ArrayList<>();
    /**
     * Only groups that contain at least one shop. The same instance is handed to
     * SelectShopAdapter, so clear and addAll here change what the adapter shows.
     */
    private List<ShopGroupModel> list = new ArrayList<>();

    /**
     * Backs searchAdapter and is changed in place by search(), followed by a notify.
     */
    private List<ShopInfoModel> searchList = new ArrayList<>();
    private QuickAdapter searchAdapter;
    private ImageView searchDeleteIv;
    private CardView mchntcdCv;
    private ImageView mchntcdIv;
    private TextView mchntcdTv;
    private SPUserModel userModel;
    private selectShopCallback listener;
    /**
     * Compared with each shop's getShopId().toString() to mark the current shop; empty means
     * nothing is selected.
     */
    private String selectShopId = "";

    public SelectShopDialog(Context context) {
        super(context);
    }

    public SelectShopDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public SelectShopDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hasInputEdit = true;
        setContentView(R.layout.dialog_select_shop);
        searchEt = findViewById(R.id.searchEt);
        closeIv = findViewById(R.id.closeIv);
        rootView = findViewById(R.id.rootView);
        expendRl = findViewById(R.id.expendRl);
        shopRw = findViewById(R.id.shopRw);
        expandListView = findViewById(R.id.expandListView);
        searchDeleteIv = findViewById(R.id.searchDeleteIv);
        srf = findViewById(R.id.srf);
        mchntcdCv = findViewById(R.id.mchntcdCv);
        mchntcdIv = findViewById(R.id.mchntcdIv);
        mchntcdTv = findViewById(R.id.mchntcdTv);
        initView();
    }

    private void initView() {
        userModel = LoginCtrl.getInstance().getSpUserModel();
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Every text change runs search(), including the change made by clearing the box with the
        // delete icon.
        searchEt.addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void onTextChange(String searchContent) {
                search();
            }
        });
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideInput(rootView);
            }
        });
        searchEt.setHint(I18nUtils.getString(R.string.qing_shu_ru_men_dian_ming_cheng_gmen_dian_id));
        searchEt.setInputType(InputType.TYPE_CLASS_TEXT);
        setListView();
        searchDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEt.setText("");
            }
        });

        // Binds a search row: shop name, a shop-number label followed by the id, and a logo loaded
        // once the view is posted. selectCl's selected state marks the shop whose id equals
        // selectShopId.
        searchAdapter = new QuickAdapter<ShopInfoModel>(searchList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_sub_shop;
            }

            @Override
            public void convert(VH holder, ShopInfoModel data, int position) {
                View selectCl = holder.getView(R.id.selectCl);
                holder.setText(R.id.shopNameTv, data.getShopName());
                holder.setText(R.id.shopNmTv, I18nUtils.getString(R.string.men_dian_hao_b) + data.getShopId());
                ImageView selectIv = holder.getView(R.id.selectIv);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectShop(data);
                    }
                });
                ImageView shopIv = holder.getView(R.id.shopIv);
                shopIv.post(new Runnable() {
                    @Override
                    public void run() {
                        GlideHelp.requestManager()
                                .load(data.getShopLogo())
                                .fitCenter()
                                .placeholder(R.mipmap.icon_defaut_pic).into(shopIv);
                    }
                });
                if (!TextUtils.isEmpty(selectShopId) && selectShopId.equals(data.getShopId().toString())) {
                    selectIv.setVisibility(View.VISIBLE);
                    selectIv.setVisibility(View.GONE);
                    selectCl.setSelected(true);
                } else {
                    selectIv.setVisibility(View.GONE);
                    selectCl.setSelected(false);
                }
            }
        };
        // Runs after layout: loads the merchant logo, shows the merchant card only when
        // canSelectMchntLevelRole is true, and sets selectShopId from the user model again.
        mchntcdIv.post(new Runnable() {
            @Override
            public void run() {
                GlideHelp.requestManager()
                        .load(userModel.showLogo())
                        .fitCenter()
                        .placeholder(R.mipmap.icon_defaut_pic).into(mchntcdIv);
                if (userModel.canSelectMchntLevelRole()) {
                    mchntcdCv.setVisibility(View.VISIBLE);
                    mchntcdTv.setText(userModel.getMchntName());
                } else {
                    mchntcdCv.setVisibility(View.GONE);
                }
                selectShopId = userModel.getShopId();
            }
        });
        // The id is also set right away; setListView has already built the adapter above, so
        // setShopId reaches it.
        selectShopId = userModel.getShopId();
        if (adapter != null) {
            adapter.setShopId(selectShopId);
        }
        // setListView has already given shopRw its vertical layout.
        shopRw.setAdapter(searchAdapter);
        // Requests the shop list; results arrive in handleShopData on success.
        loadData();
    }

    @Override
    public void show() {
        // Adjust-resize is set before super.show() so the window shrinks for the keyboard instead
        // of being covered by it.
        if (getWindow() != null) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        super.show();
    }

    private void setListView() {
        RecyclerViewUitl.setVertcal(shopRw);
        adapter = new SelectShopAdapter();
        adapter.setList(list);
        expandListView.setAdapter(adapter);
        expandListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        expandListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // A second tap within ClickUtils' fast-click window is consumed and ignored.
                if (ClickUtils.isFastDoubleClick()){
                    return true;
                }
                // The bounds check skips a tap whose positions no longer fit list, for example
                // after a reload replaced the groups.
                if (list.size() > groupPosition && childPosition < list.get(groupPosition).getGroupItemInfoList().size()) {
                    ShopInfoModel shopInfoModel = list.get(groupPosition).getGroupItemInfoList().get(childPosition);
                    selectShop(shopInfoModel);
                }
                return true;
            }
        });

        srf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        // Starts the pull-to-refresh state; onRefresh above calls loadData.
        srf.autoRefresh();
    }

    /**
     * An empty key clears the matches and shows the grouped view. Otherwise the name is matched
     * case-insensitively and the id against the key as typed. E.g. key "12" matches a shop with id
     * 3120 and one named "Store 12".
     */
    private void search() {
        String key = searchEt.getText().toString();
        String searchKey = key;

        if (TextUtils.isEmpty(key)) {
            searchList.clear();
            shopRw.setVisibility(View.GONE);
            expendRl.setVisibility(View.VISIBLE);
        } else {
            expendRl.setVisibility(View.GONE);
            shopRw.setVisibility(View.VISIBLE);
            searchKey = searchKey.toLowerCase();
            searchList.clear();
            for (ShopInfoModel shopInfoModel : originShopList) {
                if (shopInfoModel.getShopName().toLowerCase().contains(searchKey) || shopInfoModel.getShopId().toString().contains(key)) {
                    searchList.add(shopInfoModel);
                }
            }
        }
        // Both adapters are notified, since either view may be the visible one.
        adapter.notifyDataSetChanged();
        searchAdapter.notifyDataSetChanged();


    }

    /**
     * 门店列表
     */
    private void loadData() {
        HttpParams params = HttpUtils.getSpHttpParams("");
        HttpUtils.asyncSpWithUri(PrintHelperUrl.SP_SHOP_LIST, params, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                // On failure only the refresh indicator is stopped here; on success setShopData
                // stops it.
                if (httpStatus.success) {
                    handleShopData(httpStatus.obj.toString());
                } else {
                    AppInfoUtils.toast(httpStatus.msg);
                    srf.finishRefresh();
                }
            }
        });
    }

    /**
     * 处理门店列表
     */
    private void handleShopData(String data) {
        TypeToken<List<ShopGroupModel>> typeToken = new TypeToken<List<ShopGroupModel>>() {
        };
        List<ShopGroupModel> shopGroupModelList = ObjectJsonMapper.parseJsonList(data, typeToken);

        List<ShopGroupModel> resultShopGroupModelList = new ArrayList<>();
        List<ShopInfoModel> resultShopInfoModelList = new ArrayList<>();
        for (ShopGroupModel shopGroupModel : shopGroupModelList) {
            // A group is kept only if it has shops, but every group's shops go into the flat list.
            // E.g. group A with 2 shops and group B with none gives list = [A] and 2 entries in
            // originShopList.
            if (!shopGroupModel.getGroupItemInfoList().isEmpty()) {
                resultShopGroupModelList.add(shopGroupModel);
            }
            for (ShopInfoModel shopInfoModel : shopGroupModel.getGroupItemInfoList()) {
                // Copies each shop's name and id into the model's key and value before it joins
                // the flat list.
                shopInfoModel.setKeyAndValue(shopInfoModel.getShopName(), shopInfoModel.getShopId());
                resultShopInfoModelList.add(shopInfoModel);
            }
        }
        Pair<List<ShopInfoModel>, List<ShopGroupModel>> pair = new Pair<>(resultShopInfoModelList, resultShopGroupModelList);
        setShopData(pair);
    }

    private void setShopData(Pair<List<ShopInfoModel>, List<ShopGroupModel>> pair) {
        if (pair != null) {
            originShopList.clear();
            list.clear();
            list.addAll(pair.second);
            originShopList.addAll(pair.first);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            // Every group is expanded after each reload, because groups start collapsed and group
            // clicks are consumed.
            for (int i = 0; i < list.size(); i++) {
                expandListView.expandGroup(i);
            }
        }
        // Both indicators are finished even when pair is null.
        srf.finishRefresh();
        srf.finishLoadMore();

    }

    private void selectShop(ShopInfoModel shopInfoModel) {
        // A null shop clears the selection, and the listener is also called with null.
        if (shopInfoModel == null) {
            selectShopId = "";
        } else {
            selectShopId = shopInfoModel.getShopId().toString();
        }
        if (adapter != null) {
            adapter.setShopId(selectShopId);
        }
        // Kept as the last chosen shop before the callback runs.
        selectShop = shopInfoModel;
        if (listener != null) {
            listener.onSelectedShop(shopInfoModel);
        }
        dismiss();
    }

    public void setListener(selectShopCallback listener) {
        this.listener = listener;
    }

    public interface selectShopCallback {
        void onSelectedShop(ShopInfoModel shopInfoModel);
    }


}
