/*
 * Shows spec groups in the sell-out screen and toggles each tapped item's sell-out state through
 * DataManager. It asks for confirmation only before marking an item sold out. The fragment
 * registers on the event bus in initView and unregisters in onDestroyView; in between, spec update
 * messages either reload the whole list or only redraw the grid. Search text from a TopMenuView is
 * relayed to the list once setTopMenuView has made this fragment its listener.
 */
package com.talvatia.pay.saas.fragment.sellOut;

import android.content.DialogInterface;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.model.ShopSpecItemModel;
import com.talvatia.pay.saas.model.ShopSpecModel;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.views.SpecGroupListView;
import com.talvatia.pay.saas.views.TopMenuView;
import com.talvatia.pay.translate.I18nUtils;

public class SellOutSpecRightFragment extends BaseFragment implements TopMenuView.OnSearchListener {

    SpecGroupListView specGroupListView;

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroyView.
        EventBusHelp.register(this);

        specGroupListView = findViewById(R.id.specGroupListView);
        specGroupListView.setOnSpecItemListener(new SpecGroupListView.OnSpecItemListener() {
            @Override
            public void onSpecItemClick(ShopSpecModel specModel, ShopSpecItemModel itemModel) {
                onSellSpecModel(specModel, itemModel);
            }
        });

        specGroupListView.loadSpecList();
    }

    public void setTopMenuView(TopMenuView tv){
        // A null menu view is ignored and no search listener is set.
        if (tv == null){
            return;
        }

        tv.setOnSearchListener(this);
    }

    @Override
    protected int contentViewId() {
        return R.layout.fragment_sell_out_spec;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The list view is released before the bus registration ends.
        specGroupListView.release();
        EventBusHelp.unregister(this);

    }

    @Override
    public void onEventMainThread(BaseMessage m) {
        super.onEventMainThread(m);

        switch (m.what) {
            // A bulk change reloads the spec list; a single change only redraws the grid.
            case MessageType.UPDATE_PRODUCT_SPEC_SELL_MORE:
                specGroupListView.loadSpecList();
                break;

            case MessageType.UPDATE_PRODUCT_SPEC_SELL_ONE:
                specGroupListView.updateGridView();
                break;

            default: break;
        }
    }

    private void onSellSpecModel(ShopSpecModel specModel, final ShopSpecItemModel itemModel) {
        // Restoring an item that is already sold out needs no confirmation; marking one sold out
        // waits for the dialog's confirm button.
        if (itemModel.isSellOut()) {
            updateSellState(itemModel, false);
        } else {
            DialogUtils.showWarnDialog(getMainActivity(), null,
                    I18nUtils.getString(R.string.que_ding_gu_qing) + itemModel.getDetailDesc() +"] ?", null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            updateSellState(itemModel, true);
                        }
                    });
        }
    }

    private void updateSellState(final ShopSpecItemModel item, boolean isSellOut) {
        // Only the server message is shown as a toast.
        DataManager.getInstance().updateSpecSellOut(item, isSellOut, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                toast(httpStatus.msg);
            }
        });
    }

    @Override
    public void onSearchChange(String keyWord) {
        // Search input that arrives before initView has found the list view is dropped.
        if (specGroupListView == null) {
            return;
        }
        specGroupListView.onSearchChange(keyWord);
    }

}
