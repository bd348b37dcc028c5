/*
 * Shows a list of BaseModel rows in a dialog sized from the screen, in one of two modes chosen by
 * the type passed to the constructor. Type 80 sets the li_shi_kua_ri_tui_kuan_ying_ye_shou_ru
 * title, shows the notice text and uses the item_shift_nextday_refund header. Any other type sets
 * the zhong_fu_zhi_fu title, hides the notice and uses the item_shift_repeat header. onCreate
 * finds the views and sizes the root before initView fills the title and header and installs the
 * adapter, which receives both the rows and the type.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.ShiftNextDayRefundAdapter;
import com.talvatia.pay.saas.model.BaseModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

/**
 * 跨日退款弹框
 */
public class ShiftNextDayReFundDialog extends BaseDialog {
    /**
     * Fixed at construction; it is read to choose the title and header and is also passed to the
     * adapter.
     */
    private final int type;
    private TextView dialogTv;//标题
    private TextView dialogNoticeTv; //跨日营业收入的提示
    private LinearLayout contentTitleView;
    private ImageView closeImage;//关闭按钮
    private RecyclerView shiftNextDayRy;//列表
    private List<BaseModel> showDta;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shift_nextday_refund);
        dialogTv = findViewById(R.id.dialogTitleTv);
        contentTitleView = findViewById(R.id.contentTitleView);
        dialogNoticeTv = findViewById(R.id.dialogNoticeTv);
        ConstraintLayout roowView = findViewById(R.id.roowView);
        // The root is resized to the screen size minus fixed margins. For a screen 1080 pixels
        // high where dipToPx(80) returns 120, the height becomes 960. The width subtracts
        // dipToPx(200) from widthPs in the same way.
        roowView.getLayoutParams().height = (AppInfoUtils.heightPs - AppInfoUtils.dipToPx(80));
        roowView.getLayoutParams().width = (AppInfoUtils.widthPs - AppInfoUtils.dipToPx(200));
        closeImage = findViewById(R.id.shift_nextday_refund_close_iv);
        shiftNextDayRy = findViewById(R.id.shift_nextday_refund_ry);
        // Runs after every findViewById above, since initView dereferences those views.
        initView();
    }

    private void initView() {
        if (type == 80){
            dialogTv.setText(I18nUtils.getString(R.string.li_shi_kua_ri_tui_kuan_ying_ye_shou_ru));
            dialogNoticeTv.setVisibility(View.VISIBLE);
            // Inflated with a null parent, so the header's root layout attributes from XML are not
            // applied, and addView gives it the container's default params.
            View titleView = LayoutInflater.from(getContext()).inflate(R.layout.item_shift_nextday_refund, null);
            contentTitleView.addView(titleView);
        }else {
            dialogTv.setText(I18nUtils.getString(R.string.zhong_fu_zhi_fu));
            dialogNoticeTv.setVisibility(View.GONE);
            View titleView = LayoutInflater.from(getContext()).inflate(R.layout.item_shift_repeat, null);
            contentTitleView.addView(titleView);
        }
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setAdapter();
    }

    private void setAdapter() {
        ShiftNextDayRefundAdapter adapter = new ShiftNextDayRefundAdapter();
        // The list reference is passed straight through, so handling of a null or empty list rests
        // with ShiftNextDayRefundAdapter.
        adapter.setData(showDta);
        adapter.setCurrentType(type);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        shiftNextDayRy.setLayoutManager(layoutManager);
        shiftNextDayRy.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL));
        shiftNextDayRy.setAdapter(adapter);
    }


    /**
     * Data and type are stored here because onCreate, which runs later, reads both.
     */
    public ShiftNextDayReFundDialog(Context context, List<BaseModel> showDta, int type) {
        super(context);
        this.showDta = showDta;
        this.type = type;
    }
}
