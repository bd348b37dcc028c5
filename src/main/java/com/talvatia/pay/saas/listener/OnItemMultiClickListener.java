/*
 * Click and long-click callbacks for list rows; a click also passes the adapter.
 */
package com.talvatia.pay.saas.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemMultiClickListener {

    void onItemClick(int pos, RecyclerView.Adapter adapter);

    void onItemLongClick(int pos);
}
