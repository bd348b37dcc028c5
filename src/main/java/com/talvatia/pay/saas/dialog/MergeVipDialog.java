/*
 * Lets the user pick one account from a list of merge candidates and merge it with the current
 * member. Callers set the member, the candidate list and an optional listener before calling
 * show(). show() rebuilds the list every time, and binds nothing if either the list or the member
 * is missing. Confirm asks for a warning confirmation, then sends the current member's openId and
 * the selected candidate's openId to the merge request. On success the dialog closes, and a new
 * openId from the response is written into the member model and passed to the listener.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.MergeVipListAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.model.vipModels.MergeVipModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MergeVipDialog extends BaseDialog {
    TextView titleTv;
    RecyclerView recyclerView;
    /**
     * The merge target is the entry at the adapter's selected index, so this list and the
     * adapter's list must stay the same.
     */
    List<MergeVipModel> modelList;
    MemberInfoModel memberInfoModel;
    MergeVipListener mergeVipListener;

    public MergeVipDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the reserve-customer layout; only the title text differs.
        this.setContentView(R.layout.dialog_select_reserve_customer);
        this.titleTv=findViewById(R.id.titleTv);
        this.recyclerView=findViewById(R.id.customerRy);

        this.titleTv.setText(I18nUtils.getString(R.string.qing_xuan_ze_xu_yao_he_bing_de_zhang_hu));
    }

    @Override
    public void show() {
        // super.show() runs first because it triggers onCreate on the first show, so titleTv and
        // recyclerView exist before they are bound.
        super.show();
        // With no candidates or no member the dialog is still shown, but no adapter or button
        // listeners are set.
        if (modelList == null || modelList.isEmpty())return;
        if (memberInfoModel==null)return;

        MergeVipListAdapter adapter = new MergeVipListAdapter();
        adapter.setDataList(modelList);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // show() can run many times, so the 6-unit spacing decoration is added only when none
        // exists; otherwise the gaps would stack on each show.
        if (recyclerView.getItemDecorationCount() == 0) recyclerView.addItemDecoration(new SelectReserveCustomDialog.SpaceItemDecoration(6));
        recyclerView.setAdapter(adapter);

        findViewById(R.id.cancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.confirmBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap within ClickUtils' double-click window is ignored, so only one
                // warning dialog opens.
                if (ClickUtils.isFastDoubleClick()){
                    return;
                }
                // The first listener only closes the warning; the second one performs the merge.
                DialogUtils.showWarnDialog(ActivityManager.getInstance().getCurrentActivity(),
                        I18nUtils.getString(R.string.wen_xin_ti_shi),
                        I18nUtils.getString(R.string.he_bing_hou_yong_hu_zi_chan_jiang_quan_bu_zhuan_yi_zhi_xin_zhang_hu_dbei_he_bing_yong_hu_jiang_bei_shan_chu_dbing_qie_bu_ke_hui_fu_dqing_jin_shen_cao_zuo_i),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();

                                ActivityManager.getInstance().showDialog();

                                MergeVipModel mergeVipModel = modelList.get(adapter.getSelectIndex());
                                DataManager.getInstance().mergeUserHands(memberInfoModel.getOpenId(), mergeVipModel.getOpenId(), new OnDataListener() {
                                    @Override
                                    public void callBack(HttpStatus status) {
                                        // Stays empty unless the merge succeeds and the response
                                        // parses, and an empty value skips both the model update
                                        // and the listener.
                                        String openId = "";
                                        if (status.success) {
                                            dismiss();
                                            ActivityManager.getInstance().dismissDialog();

                                            AppInfoUtils.toast(I18nUtils.getString(R.string.he_bing_cheng_gong));

                                            try{
                                                // The response object is read as JSON text; if
                                                // parsing fails, openId stays empty, so the success
                                                // toast shows but no callback follows.
                                                JSONObject jsonObject = new JSONObject(status.obj.toString());
                                                openId = jsonObject.optString("openId", "");
                                            }catch (JSONException e){

                                            }
                                        } else {
                                            ActivityManager.getInstance().dismissDialog();
                                        }

                                        // Failures reach this point with an empty openId, so the
                                        // listener fires only on a successful merge that returned
                                        // an id.
                                        if (mergeVipListener != null && !TextUtils.isEmpty(openId)){
                                            memberInfoModel.setOpenId(openId);
                                            mergeVipListener.onMergeVip(openId);
                                        }
                                    }
                                });
                            }
                        });

            }
        });

    }


    public void setMemberInfoModel(MemberInfoModel memberInfoModel) {
        this.memberInfoModel = memberInfoModel;
    }

    public void setModelList(List<MergeVipModel> modelList) {
        this.modelList = modelList;
    }

    /**
     * Optional; with no listener the member model's openId is not updated either.
     */
    public void setMergeListener(MergeVipListener mergeVipListener) {
        this.mergeVipListener = mergeVipListener;
    }

    public interface MergeVipListener {
        void onMergeVip(String openId);
    }


}
