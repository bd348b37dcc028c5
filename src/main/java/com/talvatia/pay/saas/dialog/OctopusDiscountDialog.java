/*
 * Shows a list of discount strings in a dialog sized to 85% of the screen height. When given a
 * preloaded list, as OctopusMenuDialog passes after a discount query, the list appears at once.
 * Without one, a swipe-card animation plays, and after three seconds the list section replaces it.
 * updateDiscountList can replace the contents at any time after initView, refreshing both the
 * adapter and the empty-state view.
 */
package com.talvatia.pay.saas.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bumptech.glide.Glide;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.OctopusDiscountAdapter;

import java.util.ArrayList;
import java.util.List;

public class OctopusDiscountDialog extends BaseDialogFragment implements View.OnClickListener {
    private ListView listView;
    private Button cancelBtn;
    private OctopusDiscountAdapter adapter;
    /**
     * The same instance is handed to the adapter. It is cleared and refilled in place and never
     * reassigned, so the adapter always sees the current data.
     */
    private final List<String> list = new ArrayList<>();
    private LinearLayout swipeCardLayout;
    private LinearLayout discountListLayout;
    private LinearLayout emptyView;
    private ImageView gifIv;
    /**
     * Null means no data was given at construction, which selects the swipe-card path in initView.
     */
    private List<String> preloadedList = null;

    public OctopusDiscountDialog() {
        super();
    }

    public OctopusDiscountDialog(List<String> preloadedList) {
        super();
        this.preloadedList = preloadedList;
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_octopus_discount;
    }

    @Override
    protected void initView() {
        listView = findViewById(R.id.listView);
        cancelBtn = findViewById(R.id.cancelBtn);
        swipeCardLayout = findViewById(R.id.swipeCardLayout);
        discountListLayout = findViewById(R.id.discountListLayout);
        emptyView = findViewById(R.id.emptyView);
        gifIv = findViewById(R.id.gifIv);

        View contentView = findViewById(R.id.contentView);
        if (contentView != null) {
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            // For example, a screen 1920 pixels high gives 1632. This is skipped when the layout
            // has no contentView.
            params.height = (int)(screenHeight * 0.85);
            contentView.setLayoutParams(params);
        }

        cancelBtn.setOnClickListener(this);

        if (preloadedList != null) {
            // The elements are copied into the dialog's own list, so a later updateDiscountList
            // clears only that list.
            list.addAll(preloadedList);
            adapter = new OctopusDiscountAdapter(getContext(), list);
            listView.setAdapter(adapter);
            showDiscountList();
        } else {
            // A failure to load the animation is only logged, so the dialog still opens.
            try {
                Glide.with(this)
                        .load(R.drawable.or3_reader_with_stand)
                        .into(gifIv);
            } catch (Exception e) {
                e.printStackTrace();
            }

            adapter = new OctopusDiscountAdapter(getContext(), list);
            listView.setAdapter(adapter);

            // After 3000 ms the animation panel is swapped for the list section, which shows the
            // empty view if updateDiscountList has not filled the list yet.
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showDiscountList();
                }
            }, 3000);
        }
    }

    private void showDiscountList() {
        if (swipeCardLayout != null) {
            swipeCardLayout.setVisibility(View.GONE);
        }
        if (discountListLayout != null) {
            discountListLayout.setVisibility(View.VISIBLE);
        }
        updateEmptyView();
    }

    /**
     * Shows emptyView in place of listView when list has no items, and the reverse otherwise. Does
     * nothing until initView has found both views.
     */
    private void updateEmptyView() {
        if (emptyView == null || listView == null) {
            return;
        }
        if (list == null || list.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    public void updateDiscountList(List<String> discountList) {
        // The adapter exists only once initView has run, so calls made before then are ignored.
        if (list == null || adapter == null) {
            return;
        }
        list.clear();
        // A null or empty discountList leaves the list empty, which brings up the empty view.
        if (discountList != null && !discountList.isEmpty()) {
            list.addAll(discountList);
        }
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        }
    }
}
