/*
 * Shows each configured print device as a row in a list. Each row's holder is built once per
 * recycled view, kept as the view's tag and pointed at the current model on every `getView`. The
 * holder fills in the device's name, type, cut mode, terminal or serial number, host or USB label,
 * status dot, print mode and counts of bound items. Its click handlers open an alert listing the
 * bound items, an edit dialog for the host, or the bind or edit QR dialogs. The host dialog
 * receives `onRefreshDataListener` as it is when the host is tapped, so set it before the list is
 * shown.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.command.ESCTicketHelps;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.AppQrType;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.InputDeviceDialog;
import com.talvatia.pay.saas.listener.OnRefreshDataListener;
import com.talvatia.pay.saas.manager.DBConstHelps;
import com.talvatia.pay.saas.manager.NetPrintStatusManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.AppQrInfoModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.StallModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.saas.utils.TicketHelps;
import com.talvatia.pay.translate.I18nUtils;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

public class PrintDeviceAdapter extends BaseAdapter {
    List<PrintDeviceModel> dataList;
    private Context context;
    private LayoutInflater inflater;
    private int selectIndex;

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Any change redraws every row through `notifyDataSetChanged`, even when the index is
     * unchanged.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public List<PrintDeviceModel> getDataList() {
        return dataList;
    }

    /**
     * The list reference is kept as given, not copied, so later changes the caller makes to it
     * appear at the next redraw.
     */
    public void setDataList(List<PrintDeviceModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }
    public PrintDeviceAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        // A null list counts as empty, so `getView` is never asked for a row before `setDataList`
        // supplies one.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; callers that need a row's model read it from `getDataList()`
        // by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // `position` is always below `getCount()`, so `dataList` is non-null here.
        PrintDeviceModel model = dataList.get(position);

        PrintDeviceHolder holder;
        // Inflating with a null parent drops the root layout params from the XML, and the row
        // falls back to the list's default params.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_print_device_layout, null);
            holder = new PrintDeviceHolder(convertView);
        } else {
            // Every view this adapter inflates gets its holder as its tag in the holder
            // constructor, so this cast holds for recycled rows.
            holder = (PrintDeviceHolder) convertView.getTag();
        }
        // A recycled holder keeps the listeners it was built with, and those listeners read
        // `model` when clicked, so both fields must be reassigned before `update` for clicks to
        // act on the row now shown.
        holder.index = position;
        holder.model = model;
        holder.update();
        return convertView;
    }

    /**
     * Extends `RecyclerView.ViewHolder` only to hold the item view and its child views. The click
     * listeners are attached once here and use whatever model is current.
     */
    private class PrintDeviceHolder extends RecyclerView.ViewHolder {

        PrintDeviceModel model;
        int index;

        TextView nameTv;
        View stateIv;

        TextView termIdTv;
        TextView hostTv;
        TextView cutTypeTv;
        TextView editBtn;
        TextView bindDishBtn;
        TextView printModeTv;
        TextView bindProductTv;
        TextView bindDeskTv;
        TextView printTypeTv;

        public PrintDeviceHolder(View view) {
            super(view);
            // The tag must be set here, or the recycled branch of `getView` would get null back
            // from `getTag`.
            view.setTag(this);
            stateIv = view.findViewById(R.id.stateIv);
            printModeTv = view.findViewById(R.id.printModeTv);
            nameTv = (TextView) view.findViewById(R.id.nameTv);
            hostTv = (TextView) view.findViewById(R.id.hostTv);
            cutTypeTv = (TextView) view.findViewById(R.id.cutTypeTv);
            termIdTv = (TextView) view.findViewById(R.id.termIdTv);
            printTypeTv = (TextView) view.findViewById(R.id.printTypeTv);
            editBtn = view.findViewById(R.id.editBtn);
            bindDishBtn = view.findViewById(R.id.bindDishBtn);

            bindProductTv = view.findViewById(R.id.bindProductTv);
            bindProductTv.getPaint().setAntiAlias(true);//抗锯齿
            // `setFlags` replaces the whole flag set, leaving only underline and anti-aliasing, so
            // these three texts are drawn as underlined links.
            bindProductTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            bindDeskTv = view.findViewById(R.id.bindDeskTv);
            bindDeskTv.getPaint().setAntiAlias(true);//抗锯齿
            bindDeskTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            hostTv.getPaint().setAntiAlias(true);//抗锯齿
            hostTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            bindProductTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    StringBuffer info = new StringBuffer("");
                    // The branch order (product groups, stalls, practices, then single products)
                    // matches `update`, so the dialog lists the same kind of binding the row label
                    // counts.
                    if (model.isProductTypeBind()) {
                        List<String> productTypes = new ArrayList<>(model.getTypesList());
                        if(productTypes.size()<1)
                            return;
                        // With more than 400 groups, an alert asks the user to check the back
                        // office instead, and no names are looked up.
                        if(productTypes.size() > 400){
                            DialogUtils.showAlert(ActivityManager.getInstance().getCurrentActivity(), I18nUtils.getString(R.string.bang_ding_shang_pin_fen_zu_tai_duo_dqing_zai_guan_li_hou_tai_cha_kan_i), null);
                            return;
                        }

                        List<ProductTypeModel> typeList = SqliteProductManager.getInstance().findProductTypes(productTypes);
                        for (ProductTypeModel typeModel : typeList) {
                            // Each name is written as " 【name】 ,". For groups A and B this gives "
                            // 【A】 , 【B】 ,", and the trailing comma is cut off below.
                            info.append(" 【" + typeModel.getTypeNameMainLanguage() + "】 ,");
                        }
                    } else if(model.isStalls()) {
                        List<String> stallsIds = new ArrayList<>(model.getStallsList());
                        if(stallsIds.isEmpty())
                            return;
                        if(stallsIds.size() > 100){
                            DialogUtils.showAlert(ActivityManager.getInstance().getCurrentActivity(), I18nUtils.getString(R.string.bang_ding_dang_kou_tai_duo_dqing_zai_guan_li_hou_tai_cha_kan_i), null);
                            return;
                        }
                        for(String id : stallsIds){
                            // Stall ids missing from `DataManager` are skipped, so the alert can
                            // list fewer stalls than the row label counts.
                            StallModel stallModel = DataManager.getInstance().getStallModel(id);
                            if(stallModel == null)
                                continue;
                            info.append(" 【" + stallModel.getAdapterName() + "】 ,");
                        }
                    } else if (model.isPracticeBind()) {
                        // Practice bindings show only a count sentence, with no names.
                        List<String> productIds = model.getBindPrintSpecIdList();
                        info.append(I18nUtils.getString(R.string.yi_bang_ding));
                        info.append(productIds.size() + I18nUtils.getString(R.string.ge));
                        info.append(I18nUtils.getString(R.string.zuo_fa));
                    } else {
                        List<String> productIds = model.getGoodsList();
                        // An empty goods list means the printer prints every product, and the
                        // alert says so instead of listing anything.
                        if(productIds.size()<1) {
                            DialogUtils.showAlert(ActivityManager.getInstance().getCurrentActivity(), I18nUtils.getString(R.string.yi_bang_ding_quan_bu_shang_pin_i), null);
                            return;
                        }

                        if(productIds.size() > 400){
                            DialogUtils.showAlert(ActivityManager.getInstance().getCurrentActivity(), I18nUtils.getString(R.string.bang_ding_shang_pin_tai_duo_dqing_zai_guan_li_hou_tai_cha_kan_i), null);
                            return;
                        }

                        // Ids are parsed as `int` into a `long` array. An id that fails to parse,
                        // including one beyond the `int` range, is logged and leaves 0 in its slot
                        // before the products are looked up by primary id.
                        long[] goodPrimaryIds = new long[productIds.size()];
                        for(int i=0;i<goodPrimaryIds.length;i++){
                            try{
                                goodPrimaryIds[i] = Integer.parseInt(productIds.get(i));
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        List<ProductModel> goodsList = SqliteProductManager.getInstance().findProductsTable(goodPrimaryIds);
                        if(goodsList!=null){
                            for (ProductModel typeModel : goodsList) {
                                info.append(" 【" + typeModel.getGoodsNameMainLanguage() + "】 ,");
                            }
                        }
                    }
                    // Removes the single trailing comma. If no names were found, `info` stays
                    // empty and an empty alert is shown.
                    if (info.length() > 0) {
                        info.delete(info.length() - 1, info.length());
                    }
                    DialogUtils.showAlert(ActivityManager.getInstance().getCurrentActivity(), info.toString(), null);
                }
            });
            bindDeskTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    // Table ids with no stored desk record are skipped. An empty list returns with
                    // no dialog.
                    List<String> deskIds = model.getTableList();
                    if (deskIds.size() < 1)
                        return;

                    StringBuffer info = new StringBuffer("");
                    for (String id : deskIds) {
                        DeskInfoModel infoModel = SqliteProductManager.getInstance().findDeskInfo(id);
                        if (infoModel == null) {
                            continue;
                        }
                        info.append(" " + infoModel.getTableNm() + " ,");
                    }
                    if (info.length() > 0) {
                        info.delete(info.length() - 1, info.length());
                    }
                    DialogUtils.showAlert(ActivityManager.getInstance().getCurrentActivity(), info.toString(), null);
                }
            });
            hostTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This uses the picture library's debounce rather than `ClickUtils`.
                    if (DoubleUtils.isFastDoubleClick())
                        return;
                    // Taps on the host text open the host editor for this row's model.
                    showEditHost();
                }
            });


            bindDishBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastDoubleClick())
                        return;
                    // Both QR dialogs are keyed by the printer's tmTalvatiaId; bind and edit differ
                    // only in the AppQrType.
                    DialogUtils.showAppQrInfoDialog(new AppQrInfoModel(AppQrType.PrintBindInfo,model.getTmTalvatiaId()));
                }
            });

            editBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickUtils.isFastDoubleClick())
                        return;
                    DialogUtils.showAppQrInfoDialog(new AppQrInfoModel(AppQrType.PrintEditInfo,model.getTmTalvatiaId()));
                }
            });
        }

        public void update() {
            // The bound-items label appears only when `isBindBack` is true. It reads "[" followed
            // by the count and a localized suffix, so three bound groups show "[3" plus the group
            // suffix. An empty goods list shows the all-products text instead.
            if (model.isBindBack()) {
                bindProductTv.setVisibility(View.VISIBLE);
                if (model.isProductTypeBind()) {
                    bindProductTv.setText("[" + model.getTypesList().size() + I18nUtils.getString(R.string.shang_pin_fen_zu_3));
                } else if(model.isStalls()) {
                    bindProductTv.setText("[" + model.getStallsList().size() + I18nUtils.getString(R.string.dang_kou_3));
                } else if (model.isPracticeBind()) {
                    bindProductTv.setText("[" + model.getBindPrintSpecIdList().size() + I18nUtils.getString(R.string.product_add_make_way));
                } else {
                    if(model.getGoodsList().size() > 0){
                        bindProductTv.setText("["+model.getGoodsList().size()+I18nUtils.getString(R.string.shang_pin_17));
                    }else {
                        bindProductTv.setText(I18nUtils.getString(R.string.quan_bu_shang_pin));
                    }
                }
            } else {
                bindProductTv.setVisibility(View.GONE);
            }

            // The desk label needs both the desk-binding flag and at least one table. Otherwise it
            // is hidden, so a stale value from a recycled row never shows.
            if(model.isBindDesk() && model.getTableList().size()>0) {
                bindDeskTv.setVisibility(View.VISIBLE);
                bindDeskTv.setText("[" + model.getTableList().size() + I18nUtils.getString(R.string.zhuo_tai_2));
            }else{
                bindDeskTv.setVisibility(View.GONE);
            }

            String producer = model.getTmProducer();
            boolean isYun = model.isCloud();
            // Cloud devices get a localized prefix. The width part is the label width string for
            // label devices and the paper width for others. With producer P, name N and width 80,
            // the text reads "P-N—80". Without a producer it is just "N—80".
            String name = (isYun ? I18nUtils.getString(R.string.yun_da_yin_1) : "") + model.getTmNameCn() + "—" + (model.isLabelDevice() ? model.getLabelWidthStr() : model.getWidth() + "");
            if (TextUtils.isEmpty(producer)) {
                nameTv.setText(NullCheck.getString(name));
            } else {
                nameTv.setText(NullCheck.getString(producer) + "-" + NullCheck.getString(name));
            }
            String tips = model.isLabelDevice() ? model.getLabelDirectionStr() : "";
            printTypeTv.setText("(" + TicketHelps.getDeviceTypeStrs(model) + ")  " + tips);
            // Cloud devices show their serial number and hide the status dot. `INVISIBLE` keeps
            // the dot's space so the row layout stays aligned.
            if (isYun) {
                termIdTv.setText(I18nUtils.getString(R.string.login_serial_no) + NullCheck.getString(model.getTmSerialNo()));
                if (SSDeviceManager.getInstance().useUSBPrint(model.getUUID())) {
                    hostTv.setText(I18nUtils.getString(R.string.ben_di_da_yin));
                } else {
                    hostTv.setText(I18nUtils.getString(R.string.pei_zhi_da_yin_ji));
                }
                stateIv.setVisibility(View.INVISIBLE);
            } else {
                termIdTv.setText(I18nUtils.getString(R.string.zhong_duan_hao_b) + NullCheck.getString(model.getUUID()));
                // For non-cloud devices, the status comes from the local ticket task when USB
                // printing is used for this UUID. Otherwise it comes from the network status
                // manager, keyed by IP.
                boolean useUsb = SSDeviceManager.getInstance().useUSBPrint(model.getUUID());
                boolean enable;
                if (useUsb) {
                    hostTv.setText(I18nUtils.getString(R.string.ben_di_da_yin));
                    enable= SSDeviceManager.getInstance().getTicketTask().isCanTask();
                } else {
                    hostTv.setText(model.getPrintIp());
                    enable= NetPrintStatusManager.getInstance().getPrintCanUse(model.getPrintIp());
                }
                // An empty IP falls back to the "configure printer" text. The dot still shows the
                // status looked up for that empty IP.
                if (hostTv.getText().length() == 0) {
                    hostTv.setText(I18nUtils.getString(R.string.pei_zhi_da_yin_ji));
                }
                // Green means the device can print and red means it cannot.
                stateIv.setBackgroundResource(enable ? R.drawable.round_green_bg : R.drawable.round_red_bg);
                stateIv.setVisibility(View.VISIBLE);
            }

            cutTypeTv.setText(DBConstHelps.getTicketPrintTypeStr(model));
            // Runs last because it resets and fills the print mode row on its own.
            updatePrintMode();
        }

        private void updatePrintMode() {
            // Resets the row first because the view is recycled. The early return below must leave
            // it hidden and empty.
            printModeTv.setVisibility(View.GONE);
            printModeTv.setText(null);
            boolean isLocal = SSDeviceManager.getInstance().useUSBPrint(model.getUUID());
            // Label devices, and cloud devices not printing over local USB, show no print mode.
            if (model.isLabelDevice() || (model.isCloud() && !isLocal))
                return;
            // For local USB printing the bean is left without a device, so
            // `isConfiguredBitmapPrint` is read with no device set. Network printers set their own
            // model.
            TicketPrintBean printBean = new TicketPrintBean();
            if (!isLocal) {
                printBean.setPrintDevice(model);
            }

            boolean isImage = printBean.isConfiguredBitmapPrint();
            // On a network point printer, image mode also requires the device model to be in
            // `BITMAP_PRINT_LIST`. Otherwise text mode is shown, whatever the configuration says.
            if (!isLocal && ESCTicketHelps.isPointPrint(printBean)) {
                //需要看该打印机是否为位图打印
                if (!DataConstants.TmModelType.BITMAP_PRINT_LIST.contains(model.getTmModel())) {
                    isImage = false;
                }
            }
            printModeTv.setText(I18nUtils.getString(R.string.da_yin_fang_shi_b) + (isImage ? I18nUtils.getString(R.string.printer_mode_image) : I18nUtils.getString(R.string.printer_mode_text)));
            printModeTv.setVisibility(View.VISIBLE);
        }

        private void showEditHost() {
            // The dialog gets the listener current at tap time, which can be null if none was set.
            InputDeviceDialog dialog = new InputDeviceDialog(model, onRefreshDataListener);
            dialog.show();
        }
    }

    /**
     * Passed to each host-edit dialog, so it can report that data needs refreshing.
     */
    public OnRefreshDataListener onRefreshDataListener;

    public void setOnRefreshDataListener(OnRefreshDataListener onRefreshDataListener) {
        this.onRefreshDataListener = onRefreshDataListener;
    }

}
