/*
 * A panel that shows product-match results as a vertical list, with a status text and an
 * empty-state view. initView must run before matchStart or matchResult, because those write to
 * views that initView looks up. A successful matchResult replaces the backing list only when its
 * goods ids differ, and then hands it to the adapter again. A tap on a row looks the product up by
 * position in that same list and passes it to the registered listener.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.adapter.NewProductAdapter;
import com.talvatia.pay.saas.listener.OnItemMultiClickListener;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductMatchView extends ConstraintLayout implements View.OnClickListener, OnItemMultiClickListener {
    private static final String TAG = ProductMatchView.class.getSimpleName();
    private BaseActivity activity;
    private RecyclerView productGridView;
    NewProductAdapter adapter;
    TextView matchingTv;
    View noDataView;

    private boolean isBlackStyle = false;
    private OnProductMatchViewListener onProductMatchViewListener;
    /**
     * This one instance goes to the adapter in initView and checkSameResult, and onItemClick reads
     * positions from it. It is therefore refilled in place, never reassigned.
     */
    private List<ProductModel> list = new ArrayList<>(6);

    public ProductMatchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductMatchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ProductMatchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public void setBlackStyle(boolean blackStyle) {
        isBlackStyle = blackStyle;
    }

    /**
     * Call once only: each call adds another inflated layout. The MATCH_PARENT size makes the
     * layout fill this view.
     */
    public void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_product_match_layout, null);
        addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // findViewById searches this view's children, so these lookups only succeed because
        // addView has already attached the inflated layout.
        matchingTv = findViewById(R.id.matchingTv);
        noDataView = findViewById(R.id.noDataView);
        productGridView = findViewById(R.id.matchProductGridView);
        productGridView.setLayoutManager(layoutManager);
        adapter = new NewProductAdapter(getContext(), 1);
        adapter.setDefaultLayout(true);
        adapter.setShowSelectCount(false);
        adapter.setItemBg(R.drawable.coupon_goods_bg);
        adapter.setDataList(list);
        adapter.setOnItemClickListener(this);
        productGridView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Needs initView first; otherwise matchingTv is still null.
     */
    public void matchStart() {
        matchingTv.setText(I18nUtils.getString(R.string.zheng_zai_shi_bie_zhong));
    }

    /**
     * On success the status text is left as it was. On failure the grid becomes INVISIBLE, which
     * keeps its space, and the old list is kept, so earlier products come back on the next success
     * with the same ids. The boolean from checkSameResult is not used here.
     */
    public void matchResult(boolean success, String message, List<ProductModel> list) {
        if (success) {
            noDataView.setVisibility(View.GONE);
            checkSameResult(list);
            productGridView.setVisibility(View.VISIBLE);
        } else {
            productGridView.setVisibility(View.INVISIBLE);
            noDataView.setVisibility(View.VISIBLE);
            matchingTv.setText(message);
        }
    }

    /**
     * Returns true and leaves the adapter alone when both lists are empty, or when they have the
     * same size and equal goods ids at every index; null input counts as empty. Only goods ids are
     * compared, so a row whose other fields changed is not redrawn. Example: current ids [5, 7]
     * and incoming [5, 8] differ at index 1, so the list is replaced; incoming [5, 7] returns true
     * and changes nothing.
     */
    private boolean checkSameResult(List<ProductModel> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (this.list.isEmpty() && list.isEmpty()) {
            return true;
        }
        boolean isSame = true;
        if (list.size() == this.list.size()) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getGoodsId() != this.list.get(i).getGoodsId()) {
                    isSame = false;
                    break;
                }
            }
            if (isSame) return true;
        }
        // Clear and addAll keep the same instance that onItemClick reads from.
        this.list.clear();
        this.list.addAll(list);
        adapter.setDataList(this.list);
        return false;
    }

    @Override
    public void onItemClick(int pos, RecyclerView.Adapter adapter) {
        // An out-of-range position is caught and leaves model null, yet the listener is still
        // called, so onProductClick must accept null.
        ProductModel model = null;
        try {
            model = list.get(pos);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (onProductMatchViewListener != null) {
            onProductMatchViewListener.onProductClick(model);
        }
    }

    public void updateConfig() {

    }

    @Override
    public void onItemLongClick(int pos) {

    }

    public void setOnProductMatchViewListener(OnProductMatchViewListener onProductMatchViewListener) {
        this.onProductMatchViewListener = onProductMatchViewListener;
    }

    public interface OnProductMatchViewListener {
        void onProductClick(ProductModel model);
    }

}
