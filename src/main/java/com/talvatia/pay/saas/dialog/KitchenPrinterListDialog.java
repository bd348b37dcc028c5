/*
 * Shows a read-only list of the kitchen printer entries handed in by the caller, split into ticket
 * printers and label printers. When initView creates the adapter, the adapter flattens the entries
 * into one list of header rows and printer rows. Each group is sorted so configured printers come
 * first, and a group gets a header only if it has entries. Binding fills each printer row with
 * name, configured status, serial or terminal number, IP or local-print label, print type and
 * binding info, and dims unconfigured rows. The confirm button only closes the dialog.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.baselibrary.LanguageUtils;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.manager.DBConstHelps;
import com.talvatia.pay.saas.manager.KitchenPrinterManager;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 查看已添加厨房打印机的Dialog（按小票打印和标签机分组）
 */
public class KitchenPrinterListDialog extends BaseDialog {

    private RecyclerView printerRv;
    private Button confirmBtn;
    /**
     * Entries as passed to the constructor; may be null, which the adapter treats like an empty
     * list.
     */
    private List<KitchenPrinterManager.KitchenPrinterEntry> printerEntries;

    public KitchenPrinterListDialog(@NonNull Context context, List<KitchenPrinterManager.KitchenPrinterEntry> entries) {
        super(context, R.style.Dialog);
        this.printerEntries = entries;
    }

    /**
     * The content view must be set before initView, because initView looks up its views with
     * findViewById.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_kitchen_printer_list);
        initView();
    }

    private void initView() {
        printerRv = findViewById(R.id.printerRv);
        confirmBtn = findViewById(R.id.confirmBtn);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        printerRv.setLayoutManager(layoutManager);

        // The adapter builds its row list once, in its constructor, so the rows reflect
        // printerEntries as it is at this point; later changes to that list are not shown.
        PrinterEntryAdapter adapter = new PrinterEntryAdapter();
        printerRv.setAdapter(adapter);

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 打印机条目适配器
     */
    private class PrinterEntryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int TYPE_HEADER = 0;
        private final int TYPE_PRINTER = 1;
        /**
         * Rows in display order, with HeaderItem and PrinterItem objects mixed; each row's view
         * type is decided from the object's class.
         */
        private final List<Object> displayList;

        private class HeaderItem {
            final String title;
            HeaderItem(String title) { this.title = title; }
        }

        /**
         * Wraps one printer row, so it can be told apart from a header in the shared Object list.
         */
        private class PrinterItem {
            final KitchenPrinterManager.KitchenPrinterEntry entry;
            PrinterItem(KitchenPrinterManager.KitchenPrinterEntry entry) { this.entry = entry; }
        }

        PrinterEntryAdapter() {
            displayList = buildDisplayList();
        }

        private List<Object> buildDisplayList() {
            List<Object> result = new ArrayList<>();
            // Null or empty input gives no rows at all, not even headers, so the list is blank.
            if (printerEntries == null || printerEntries.isEmpty()) {
                return result;
            }
            List<KitchenPrinterManager.KitchenPrinterEntry> ticket = new ArrayList<>();
            List<KitchenPrinterManager.KitchenPrinterEntry> label = new ArrayList<>();
            for (KitchenPrinterManager.KitchenPrinterEntry entry : printerEntries) {
                // Every entry that is not a label device goes into the ticket group.
                if (entry.printer.isLabelDevice()) {
                    label.add(entry);
                } else {
                    ticket.add(entry);
                }
            }
            // Configured printers first
            Comparator<KitchenPrinterManager.KitchenPrinterEntry> statusOrder = (a, b) -> {
                boolean aGood = isPrinterConfigured(a.printer);
                boolean bGood = isPrinterConfigured(b.printer);
                // Configured maps to 0 and unconfigured to 1, so the result is -1, 0 or 1; a
                // configured a and an unconfigured b give 0 - 1 = -1, which places a first.
                return (aGood ? 0 : 1) - (bGood ? 0 : 1);
            };
            // Collections.sort is stable, so within the configured part and the unconfigured part
            // entries keep their order from printerEntries.
            Collections.sort(ticket, statusOrder);
            Collections.sort(label, statusOrder);
            // The ticket group always comes before the label group. For example, two ticket
            // entries and one label entry give five rows: header, two printers, header, printer.
            if (!ticket.isEmpty()) {
                result.add(new HeaderItem(I18nUtils.getString(R.string.hou_chu_da_yin_ji_2)));
                for (KitchenPrinterManager.KitchenPrinterEntry entry : ticket) {
                    result.add(new PrinterItem(entry));
                }
            }
            if (!label.isEmpty()) {
                result.add(new HeaderItem(I18nUtils.getString(R.string.biao_qian_ji_2)));
                for (KitchenPrinterManager.KitchenPrinterEntry entry : label) {
                    result.add(new PrinterItem(entry));
                }
            }
            return result;
        }

        @Override
        public int getItemViewType(int position) {
            // The view type comes from the row object's class, which keeps onCreateViewHolder and
            // onBindViewHolder in step with displayList.
            return displayList.get(position) instanceof HeaderItem ? TYPE_HEADER : TYPE_PRINTER;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_kitchen_printer_header, parent, false);
                return new HeaderHolder(view);
            }
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_kitchen_printer_info, parent, false);
            return new PrinterEntryHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object item = displayList.get(position);
            // A HeaderHolder is only created for TYPE_HEADER positions, so the item here is always
            // a HeaderItem and the cast holds.
            if (holder instanceof HeaderHolder) {
                ((HeaderHolder) holder).headerTitleTv.setText(((HeaderItem) item).title);
                return;
            }
            PrinterItem itemData = (PrinterItem) item;
            PrintDeviceModel printer = itemData.entry.printer;
            PrinterEntryHolder printerHolder = (PrinterEntryHolder) holder;
            printerHolder.printerNameTv.setText(formatPrinterName(printer));
            printerHolder.cutTypeTv.setText(DBConstHelps.getTicketPrintTypeStr(printer));
            printerHolder.bindModeTv.setText(KitchenPrinterManager.getBindInfo(printer));

            boolean isGood = isPrinterConfigured(printer);
            // Unconfigured printers are dimmed to 40% opacity. The alpha is set for both cases
            // because holders are reused for other rows.
            printerHolder.itemView.setAlpha(isGood ? 1.0f : 0.4f);

            boolean isCloudPrinter = printer.isCloud();
            // USB use is looked up by UUID for cloud and non-cloud printers alike; a USB printer
            // shows the local-print label in place of an IP.
            boolean isUsbPrinter = SSDeviceManager.getInstance().useUSBPrint(printer.getUUID());
            String printerIp = NullCheck.getString(printer.getPrintIp());

            // Cloud printers show their serial number, others their UUID as terminal number. The
            // IP line then shows the local-print label, the IP, or is hidden; each branch sets
            // visibility explicitly so a reused holder cannot keep a stale state.
            if (isCloudPrinter) {
                printerHolder.printerSerialTv.setText(I18nUtils.getString(R.string.login_serial_no) +
                        NullCheck.getString(printer.getTmSerialNo()));
                if (isUsbPrinter) {
                    printerHolder.printerIpTv.setText(I18nUtils.getString(R.string.ben_di_da_yin));
                    printerHolder.printerIpTv.setVisibility(View.VISIBLE);
                } else if (printerIp.length() > 0) {
                    printerHolder.printerIpTv.setText("IP: " + printerIp);
                    printerHolder.printerIpTv.setVisibility(View.VISIBLE);
                } else {
                    printerHolder.printerIpTv.setVisibility(View.GONE);
                }
            } else {
                printerHolder.printerSerialTv.setText(I18nUtils.getString(R.string.zhong_duan_hao_b) +
                        NullCheck.getString(printer.getUUID()));
                if (isUsbPrinter) {
                    printerHolder.printerIpTv.setText(I18nUtils.getString(R.string.ben_di_da_yin));
                    printerHolder.printerIpTv.setVisibility(View.VISIBLE);
                } else if (printerIp.length() > 0) {
                    printerHolder.printerIpTv.setText("IP: " + printerIp);
                    printerHolder.printerIpTv.setVisibility(View.VISIBLE);
                } else {
                    printerHolder.printerIpTv.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Builds "producer—name", then two tabs, then the configured or not-configured text, and
         * colours only that status text green or red.
         */
        private CharSequence formatPrinterName(PrintDeviceModel printer) {
            String producer = NullCheck.getString(printer.getTmProducer());
            String nameCn = NullCheck.getString(printer.getTmNameCn());
            boolean isGood = isPrinterConfigured(printer);
            StringBuilder name = new StringBuilder();
            // An empty producer drops the dash too, so the name is just nameCn.
            if (producer.length() > 0) {
                name.append(producer).append("—");
            }
            name.append(nameCn);
            String statusText = I18nUtils.getString(isGood ? R.string.yi_pei_zhi : R.string.wei_pei_zhi);
            String result = name + "\t\t" + statusText;
            SpannableString spannable = new SpannableString(result);
            // The + 2 skips the two tab characters. For producer "A" and name "B", name is "A—B"
            // (length 3), so the status text starts at 5 and ends at 5 plus its own length, which
            // is the end of the string.
            int start = name.length() + 2;
            int end = start + statusText.length();
            spannable.setSpan(
                    new ForegroundColorSpan(LanguageUtils.getColor(isGood ? R.color.green : R.color.red)),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannable;
        }

        /**
         * Decides configured status in a fixed order. Cloud printers need a non-empty serial
         * number even when USB is in use. Otherwise, USB printing counts as configured. Otherwise,
         * a non-empty print IP is required.
         */
        private boolean isPrinterConfigured(PrintDeviceModel printer) {
            boolean isCloudPrinter = printer.isCloud();
            boolean isUsbPrinter = SSDeviceManager.getInstance().useUSBPrint(printer.getUUID());
            if (isCloudPrinter) {
                return !NullCheck.getString(printer.getTmSerialNo()).isEmpty();
            } else if (isUsbPrinter) {
                return true;
            } else {
                return !NullCheck.getString(printer.getPrintIp()).isEmpty();
            }
        }

        @Override
        public int getItemCount() {
            return displayList.size();
        }

        class HeaderHolder extends RecyclerView.ViewHolder {
            TextView headerTitleTv;
            HeaderHolder(View itemView) {
                super(itemView);
                headerTitleTv = itemView.findViewById(R.id.headerTitleTv);
            }
        }

        /**
         * Holder for printer rows; onBindViewHolder fills in all five of its text views.
         */
        class PrinterEntryHolder extends RecyclerView.ViewHolder {
            TextView printerNameTv;
            TextView printerIpTv;
            TextView printerSerialTv;
            TextView cutTypeTv;
            TextView bindModeTv;
            PrinterEntryHolder(View itemView) {
                super(itemView);
                printerNameTv = itemView.findViewById(R.id.printerNameTv);
                printerIpTv = itemView.findViewById(R.id.printerIpTv);
                printerSerialTv = itemView.findViewById(R.id.printerSerialTv);
                cutTypeTv = itemView.findViewById(R.id.cutTypeTv);
                bindModeTv = itemView.findViewById(R.id.bindModeTv);
            }
        }
    }
}
