/*
 * Shows a list of tax records split into two groups, each with its own net total. The constructor
 * only stores the list. onCreate inflates the layout, gives each RecyclerView its own
 * ShiftTaxInfoAdapter and then calls parseTaxData, which fills both groups' titles, totals and
 * adapters. Records whose tax type is "01" go to the first group and all others go to the second.
 * Each total is the sum of total tax amount minus total refund amount.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.ShiftTaxInfoAdapter;
import com.talvatia.pay.saas.model.ShiftTaxInfoModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class TaxFeeListDialog extends BaseDialog {

    private TextView feeTitleTv;
    private TextView useFeeTitleTv;
    private TextView unUseFeeTitleTv;
    private TextView useFeeAmtTv;
    private TextView unUseFeeAmtTv;
    private ShiftTaxInfoAdapter inTaxAdapter;
    private ShiftTaxInfoAdapter outTaxAdapter;
    /**
     * Held exactly as passed in and read only by parseTaxData. A null or empty list therefore
     * leaves both group titles and amounts at whatever the layout defines.
     */
    private final List<ShiftTaxInfoModel> taxInfoList;

    public TaxFeeListDialog(Context context,  List<ShiftTaxInfoModel> taxInfoModelList) {
        super(context);
        taxInfoList=taxInfoModelList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tax_fee_list_dialog);
        feeTitleTv=findViewById(R.id.feeTitleTv);
        feeTitleTv.setText(I18nUtils.getString(R.string.tax_fee_list));
        useFeeTitleTv=findViewById(R.id.useFeeTitleTv);
        unUseFeeTitleTv=findViewById(R.id.unUseFeeTitleTv);
        useFeeAmtTv=findViewById(R.id.useFeeAmtTv);
        unUseFeeAmtTv=findViewById(R.id.unUseFeeAmtTv);
        RecyclerView inTaxRv = findViewById(R.id.inTaxRv);
        RecyclerView outTaxRv = findViewById(R.id.outTaxRv);
        inTaxRv.setLayoutManager(new LinearLayoutManager(getContext()));
        outTaxRv.setLayoutManager(new LinearLayoutManager(getContext()));
        inTaxAdapter =new ShiftTaxInfoAdapter();
        outTaxAdapter =new ShiftTaxInfoAdapter();
        inTaxRv.setAdapter(inTaxAdapter);
        outTaxRv.setAdapter(outTaxAdapter);
        Button confirmTv= (Button) findViewById(R.id.confirmTv);
        // The confirm button and the close icon both only dismiss; nothing is handed back to the
        // caller.
        confirmTv.setOnClickListener((view)-> dismiss());
        findViewById(R.id.closeIv).setOnClickListener((view)-> dismiss());
        // 初始化时解析数据
        parseTaxData();
    }
    /**
     * 解析税费数据，区分内外税并计算总金额
     */
    private void parseTaxData() {
        // This early return also skips setting the group titles, not just the amounts and lists.
        if (taxInfoList == null || taxInfoList.isEmpty()) {
            return;
        }

        List<ShiftTaxInfoModel> inTaxList = new ArrayList<>();
        List<ShiftTaxInfoModel> outTaxList = new ArrayList<>();
        // Net sums are accumulated as long. Example: "01" records of 500 tax with 100 refunded and
        // 300 tax with 0 refunded give 700 for the first group.
        long inTaxAmt=0;
        long outTaxAmt=0;
        for (ShiftTaxInfoModel item : taxInfoList) {
            // Comparing from the literal side means a null tax type does not throw; it falls into
            // the second group like any other code.
            if ("01".equals(item.getTaxType())) {
                inTaxAmt+=item.getTotalTaxAmount()-item.getTotalTaxRefundAmt();
                inTaxList.add(item);
            } else {
                outTaxAmt+=item.getTotalTaxAmount()-item.getTotalTaxRefundAmt();
                outTaxList.add(item);
            }
        }
        useFeeTitleTv.setText(I18nUtils.getString(R.string.jia_nei_shui));
        useFeeAmtTv.setText(StringHelp.formatSymbolMoneyFen(inTaxAmt));
        inTaxAdapter.submitList(inTaxList);
        unUseFeeTitleTv.setText(I18nUtils.getString(R.string.jia_wai_shui));
        unUseFeeAmtTv.setText(StringHelp.formatSymbolMoneyFen(outTaxAmt));
        outTaxAdapter.submitList(outTaxList);
    }
}
