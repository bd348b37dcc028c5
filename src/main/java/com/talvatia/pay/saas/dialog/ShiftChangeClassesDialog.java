/*
 * Lists shift records as a two-column grid of login and logout times and lets the user pick one.
 * onCreate finds the views and fills the adapter over classesModels. It then starts the async
 * fetch through DataManager and attaches the button listeners. A tap on a row stores that record
 * in curClassesData and re-marks isChecked across the list; confirm hands the record to the
 * registered OnSelectListener. A record set through setCurClassesData before the fetch returns is
 * highlighted when the list arrives.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.model.GetShiftRecdListRes;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 交班-换班点击班次弹窗
 */
public class ShiftChangeClassesDialog extends BaseDialog{
    private RecyclerView classesRv;
    private NoDataView noDataView;
    private Button cancelBtn;
    private Button confirmBtn;
    private TextView titleTv;

    private QuickAdapter classesAdapter;
    /**
     * Backing list shared by the adapter, the fetch callback and checkClasses. It is cleared and
     * refilled in place, so the adapter keeps the same list reference.
     */
    private List<GetShiftRecdListRes.ShiftRecdRecdListBean> classesModels = new ArrayList<>();

    private OnSelectListener mOnSelectListener;//设置
    /**
     * Selected record. It is set by a row tap or by setCurClassesData, and read by checkClasses
     * after loading and by the confirm button.
     */
    private GetShiftRecdListRes.ShiftRecdRecdListBean curClassesData  ;//当前
    Context context;

    public ShiftChangeClassesDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public ShiftChangeClassesDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shift_change_classes);
        // initView must run before initData because the fetch callback touches classesRv,
        // noDataView and classesAdapter, which are assigned there.
        initView();
        initData();
        setListener();
    }

    private void setListener() {
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm closes the dialog in every case, but it only reports a choice when both
                // a listener and a selection exist.
                if (mOnSelectListener != null && curClassesData!=null) {
                    mOnSelectListener.onClassesSelected(curClassesData);
                }
                dismiss();
            }
        });
    }

    private void initView() {
        titleTv = findViewById(R.id.titleTv);
        classesRv = findViewById(R.id.classesRv);
        noDataView = findViewById(R.id.noDataView);
        cancelBtn = findViewById(R.id.cancelBtn);
        confirmBtn = findViewById(R.id.confirmBtn);
        RecyclerViewUitl.setGrid(classesRv, 2);
        classesRv.setAdapter(classesAdapter = new QuickAdapter<GetShiftRecdListRes.ShiftRecdRecdListBean>(classesModels) {
            @Override
            public void convert(VH holder, GetShiftRecdListRes.ShiftRecdRecdListBean data, final int position) {
                View timeLl = holder.getView(R.id.timeLl);
                TextView startTimeTv = holder.getView(R.id.startTimeTv);
                View spaceView = holder.getView(R.id.spaceView);
                TextView endTimeTv = holder.getView(R.id.endTimeTv);

                startTimeTv.setText(data.loginTime + "");
                endTimeTv.setText(data.logoutTime + "");
                // Colors are set in both branches because recycled holders keep whatever the
                // previous row set.
                if (data.isChecked) {
                    timeLl.setBackgroundResource(R.drawable.bg_item_shift_change_classes_select);
                    startTimeTv.setTextColor(context.getResources().getColor(R.color.white));
                    spaceView.setBackgroundResource(R.color.white);
                    endTimeTv.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    timeLl.setBackgroundResource(R.drawable.bg_item_shift_change_classes_normal);
                    startTimeTv.setTextColor(context.getResources().getColor(R.color.color_c4));
                    spaceView.setBackgroundResource(R.color.color_c4);
                    endTimeTv.setTextColor(context.getResources().getColor(R.color.color_c4));
                }

                timeLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // notifyDataSetChanged redraws every row, so the previously checked row
                        // loses its highlight as this one gains it.
                        curClassesData = data;
                        checkClasses(data);
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.item_shift_change_classes;
            }
        });
    }


    /**
     * Marks as checked every record whose loginTime and logoutTime both equal the given one by
     * Objects.equals, and clears the rest. Records sharing the same pair of times are therefore
     * all highlighted. For example, with rows 08:00–12:00 and 12:00–18:00, passing the second sets
     * the first false and the second true. A null argument returns early and leaves existing flags
     * untouched; null entries are skipped.
     */
    private void checkClasses(GetShiftRecdListRes.ShiftRecdRecdListBean curClassesData) {
        if(curClassesData==null){return;}
        if(classesModels!=null && !classesModels.isEmpty()){
            for (GetShiftRecdListRes.ShiftRecdRecdListBean classesModel : classesModels) {
                if(classesModel==null){continue;}
                if(Objects.equals(classesModel.loginTime, curClassesData.loginTime) && Objects.equals(classesModel.logoutTime, curClassesData.logoutTime)){
                    classesModel.isChecked=true;
                }else {
                    classesModel.isChecked = false;
                }
            }
        }
    }

    private void initData() {
        DataManager.getInstance().getShiftRecdList(new OnDataListener<GetShiftRecdListRes>() {
            @Override
            public void callBack(HttpStatus<GetShiftRecdListRes> status) {
                if(status.success){
                    // Clearing happens on any success, so a success without a list leaves the grid
                    // empty behind the no-data view.
                    classesModels.clear();
                    if(status.obj==null || status.obj.shiftRecdRecdList==null){
                        classesRv.setVisibility(View.GONE);
                        noDataView.setVisibility(View.VISIBLE);
                        noDataView.setNoDataTv(I18nUtils.getString(R.string.zan_wu_ban_ci_xin_xi));
                    }else{
                        classesRv.setVisibility(View.VISIBLE);
                        noDataView.setVisibility(View.GONE);
                        classesModels.addAll(status.obj.getShiftRecdRecdList());
                        // Re-applies a selection made before the data arrived.
                        checkClasses(curClassesData);
                    }
                    classesAdapter.notifyDataSetChanged();
                }else{
                    // On failure the earlier contents of classesModels are kept. The server
                    // message is shown both in the no-data view and as a toast.
                    classesRv.setVisibility(View.GONE);
                    noDataView.setVisibility(View.VISIBLE);
                    noDataView.setNoDataTv(""+status.msg);
                    AppInfoUtils.toast(status.msg);
                }
            }
        });

    }

    public interface OnSelectListener {
        //班次选择
        void onClassesSelected(GetShiftRecdListRes.ShiftRecdRecdListBean classesData);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    /**
     * Call this before the fetch result comes back for the row to be highlighted on load. Setting
     * it later changes what confirm reports, but the highlight is not updated until a row is
     * tapped.
     */
    public void setCurClassesData(GetShiftRecdListRes.ShiftRecdRecdListBean curClassesData) {
        this.curClassesData = curClassesData;
    }
}
