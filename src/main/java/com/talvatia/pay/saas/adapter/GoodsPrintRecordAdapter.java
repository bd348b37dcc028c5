/*
 * Shows one row per goods print record in a RecyclerView: goods id, package, goods name, printer
 * name and printer IP, plus a print result message. onBindViewHolder hands the record and position
 * to the holder, whose update fills the text and picks colors from the record's printer state.
 * States 0–4 and 6–14 each append a localized reason and leave every column gray. Any other state
 * falls to the default branch, which colors the message green and the other columns a darker gray.
 * The list starts empty, so the adapter reports zero items until setDataList is called.
 */
package com.talvatia.pay.saas.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.GoodsPrintItemModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsPrintRecordAdapter extends RecyclerView.Adapter<GoodsPrintRecordAdapter.ViewHolder> {
    /**
     * Starts as an empty list so getItemCount can be called before any data arrives.
     */
    List<GoodsPrintItemModel> dataList =  new ArrayList<>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_print_check, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.setIndex(position);
        viewHolder.setModel(dataList.get(position));
        viewHolder.update();

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * The given list is kept as is, not copied, so later edits to it appear on screen only after
     * another notify call.
     */
    public void setDataList(List<GoodsPrintItemModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView goodsIdTv;
        private TextView packNameTv;
        private TextView goodsNameTv;
        private TextView printerNameTv;
        private TextView deviceIpTv;
        private TextView printDescTv;
        int index;
        GoodsPrintItemModel model;

        public ViewHolder(View view) {
            super(view);
            goodsIdTv = view.findViewById(R.id.goodsIdTv);
            packNameTv = view.findViewById(R.id.packNameTv);
            goodsNameTv = view.findViewById(R.id.goodsNameTv);
            printerNameTv = view.findViewById(R.id.printerNameTv);
            deviceIpTv = view.findViewById(R.id.deviceIpTv);
            printDescTv = view.findViewById(R.id.printDescTv);

        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setModel(GoodsPrintItemModel model) {

            this.model = model;
        }

        public void update() {
            // A holder bound to a null record keeps whatever text and colors it showed before.
            if (model == null)
                return;
            int gratColor = itemView.getResources().getColor(R.color.gray_60);
            // Appending an empty string turns the id into text, so the CharSequence overload of
            // setText is used.
            goodsIdTv.setText( model.getGoodsId()+"");
            // Empty or null package names and IPs show "-", so these columns are never blank.
            packNameTv.setText(TextUtils.isEmpty(model.getPkgName()) ?  "-" : model.getPkgName());
            goodsNameTv.setText(model.getGoodsName());
            printerNameTv.setText(model.getPrinterName());
            deviceIpTv.setText(TextUtils.isEmpty(model.getPrinterIP()) ? "-" : model.getPrinterIP());
            if(model.getPrinterState() == 0){
                printDescTv.setTextColor(itemView.getResources().getColor(R.color.green));

            }else{
                printDescTv.setTextColor(itemView.getResources().getColor(R.color.gray_80));

            }
            deviceIpTv.setText(TextUtils.isEmpty(model.getPrinterIP()) ? "-" : model.getPrinterIP() );
            String stateDesc = "";
            // color of the other columns; differs from the description color only when printing was started
            int textColor = gratColor;
            // Example: state 3 appends its reason string, and the message and all columns stay
            // gray_60. State 5 has no case, so it goes to default, as does any value above 14 or
            // below 0.
            switch(model.getPrinterState()){
                case 0:
                    stateDesc = I18nUtils.getString(R.string.gai_shang_pin_wei_bang_ding_dbu_da_yin);
                    break;
                case 1:
                    stateDesc = I18nUtils.getString(R.string.da_yin_ji_wei_she_zhi_ipdbu_da_yin);
                    break;
                case 2:
                    stateDesc = I18nUtils.getString(R.string.da_yin_ji_wei_bang_ding_dang_qian_zhuo_tai_dbu_da_yin);
                    break;
                case 3:
                    stateDesc = I18nUtils.getString(R.string.da_yin_ji_wei_kai_qi_tong_zhi_dan_da_yin_dbu_da_yin);
                    break;
                case 4:
                    stateDesc = I18nUtils.getString(R.string.gai_shang_pin_xian_fu_wei_fu_dbu_da_yin);
                    break;
                case 6:
                    stateDesc = I18nUtils.getString(R.string.gai_shang_pin_mei_you_zuo_fa_dbu_da_yin);
                    break;
                case 7:
                    stateDesc = I18nUtils.getString(R.string.gai_shang_pin_zuo_fa_wei_bang_ding_dbu_da_yin);
                    break;
                case 8:
                    stateDesc = I18nUtils.getString(R.string.gai_lin_shi_shang_pin_wei_bang_ding_dbu_da_yin);
                    break;
                case 9:
                    stateDesc = I18nUtils.getString(R.string.gai_shang_pin_dang_kou_wei_bang_ding_dbu_da_yin);
                    break;
                case 10:
                    stateDesc = I18nUtils.getString(R.string.gai_shang_pin_fen_zu_wei_bang_ding_dbu_da_yin);
                    break;

                case 11:
                    stateDesc = I18nUtils.getString(R.string.da_yin_lai_yuan_yu_fu_ji_dqing_dao_fu_ji_cha_kan_jie_guo);
                    break;
                case 12:
                    stateDesc = I18nUtils.getString(R.string.xia_dan_xuan_ze_bu_da_dan_dbu_da_yin);
                    break;
                case 13:
                    stateDesc = I18nUtils.getString(R.string.shang_pin_wei_she_zhi_biao_qian_da_yin_dbu_da_yin);
                    break;
                case 14:
                    stateDesc = I18nUtils.getString(R.string.ding_dan_qu_dao_wei_bao_han_dbu_da_yin);
                    break;
                // Here gratColor, which from this point holds the message color, is switched to
                // green, and the other columns are darkened to gray_80.
                default:
                    stateDesc = I18nUtils.getString(R.string.gai_shang_pin_yi_bang_ding_dfa_qi_da_yin);
                    gratColor = itemView.getResources().getColor(R.color.green);
                    textColor = itemView.getResources().getColor(R.color.gray_80);
                    break;

            }

            // This color replaces the one set by the printer-state check above, so the final
            // message color always comes from the switch.
            printDescTv.setTextColor(gratColor);
            // The reason is wrapped in full-width parentheses only when the resolved string is
            // non-empty; otherwise the print message stands alone.
            printDescTv.setText(model.getPrintMsg() + (!TextUtils.isEmpty(stateDesc) ? "（" + stateDesc + "）" : ""));
            // All five data columns share one color, so every column in a row changes together
            // with the state.
            this.goodsIdTv.setTextColor(textColor);
            this.packNameTv.setTextColor(textColor);
            this.goodsNameTv.setTextColor(textColor);
            this.printerNameTv.setTextColor(textColor);
            this.deviceIpTv.setTextColor(textColor);

        }
    }
}
