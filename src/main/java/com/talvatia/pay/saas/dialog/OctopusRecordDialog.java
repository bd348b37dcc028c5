/*
 * Shows an Octopus card's number, its balance unless hidden, and its transaction records, in a
 * dialog sized to 85% of the screen height. When built with card info, as OctopusMenuDialog does
 * after a card query, initView fills the header and records and shows the list at once. Without
 * card info it shows a swipe-card animation over an empty adapter. It stays that way until
 * updateCardInfo supplies data and switches to the list.
 */
package com.talvatia.pay.saas.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.OctopusRecordAdapter;
import com.talvatia.pay.saas.model.OctopusCardInfo;
import com.talvatia.pay.saas.model.OctopusRecordModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class OctopusRecordDialog extends BaseDialogFragment implements View.OnClickListener {
    private ListView listView;
    private Button cancelBtn;
    private OctopusRecordAdapter adapter;
    /**
     * Shared with the adapter and refilled in place, so notifyDataSetChanged shows its current
     * contents.
     */
    private List<OctopusRecordModel> list = new ArrayList<>();
    private LinearLayout swipeCardLayout;
    private LinearLayout recordListLayout;
    private ImageView gifIv;
    private TextView octopusNoTv;
    private TextView octopusBalanceTv;
    /**
     * Null selects the swipe-card state in initView.
     */
    private OctopusCardInfo cardInfo = null;

    public OctopusRecordDialog() {
        super();
    }

    public OctopusRecordDialog(OctopusCardInfo cardInfo) {
        super();
        this.cardInfo = cardInfo;
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_octopus_record;
    }

    @Override
    protected void initView() {
        listView = findViewById(R.id.listView);
        cancelBtn = findViewById(R.id.cancelBtn);
        swipeCardLayout = findViewById(R.id.swipeCardLayout);
        recordListLayout = findViewById(R.id.recordListLayout);
        gifIv = findViewById(R.id.gifIv);
        octopusNoTv = findViewById(R.id.octopusNoTv);
        octopusBalanceTv = findViewById(R.id.octopusBalanceTv);

        View contentView = findViewById(R.id.contentView);
        if (contentView != null) {
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            // 85% of the display height; for example, 2000 pixels gives 1700.
            params.height = (int)(screenHeight * 0.85);
            contentView.setLayoutParams(params);
        }

        cancelBtn.setOnClickListener(this);

        if (cardInfo != null) {
            bindCardInfo(cardInfo);
            // A card with no log list still shows its header, with an empty list below it.
            List<OctopusRecordModel> cardRecords = cardInfo.getTransactionLogs();
            if (cardRecords != null) {
                list.addAll(cardRecords);
            }
            adapter = new OctopusRecordAdapter(getContext(), list);
            listView.setAdapter(adapter);
            showRecordList();
        } else {
            // Errors loading the animation are only logged, so the dialog still opens.
            try {
                Glide.with(this)
                        .load(R.drawable.or3_reader_with_stand)
                        .into(gifIv);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The adapter is attached to the empty list now, so updateCardInfo only has to refill
            // the list and notify.
            adapter = new OctopusRecordAdapter(getContext(), list);
            listView.setAdapter(adapter);
        }
    }

    private void bindCardInfo(OctopusCardInfo cardInfo) {
        if (octopusNoTv != null) {
            // Each header view is optional in the layout and is skipped if absent.
            octopusNoTv.setText(I18nUtils.getString(R.string.ba_da_tong_ka_hao_b) + cardInfo.getCardId());
        }
        if (octopusBalanceTv != null) {
            // When the card info says to hide the balance, the view is removed rather than left
            // blank.
            if (cardInfo.isHideBalance()) {
                octopusBalanceTv.setVisibility(View.GONE);
            } else {
                octopusBalanceTv.setVisibility(View.VISIBLE);
                octopusBalanceTv.setText(I18nUtils.getString(R.string.ba_da_tong_yu_e_b) + cardInfo.getRemainingValueStr());
            }
        }
    }

    public void updateCardInfo(OctopusCardInfo cardInfo) {
        // A null card leaves the current display unchanged.
        if (cardInfo == null) {
            return;
        }
        bindCardInfo(cardInfo);
        List<OctopusRecordModel> cardRecords = cardInfo.getTransactionLogs();
        // A null log list keeps the previous records, while the header is still updated and the
        // list section shown.
        if (cardRecords != null) {
            list.clear();
            list.addAll(cardRecords);
            if (adapter != null) {
                // The adapter is null only before initView has run.
                adapter.notifyDataSetChanged();
            }
        }
        showRecordList();
    }

    private void showRecordList() {
        if (swipeCardLayout != null) {
            swipeCardLayout.setVisibility(View.GONE);
        }
        if (recordListLayout != null) {
            recordListLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        }
    }
}
