/*
 * Lets the user pick the serial device path and baud rate for the weighing device, and saves each
 * choice to WeightManager as soon as it is selected. onCreate inflates the layout, then init fills
 * the rate spinner and then the serial spinner. Each spinner gets a localized placeholder at index
 * 0, a selection listener, and a preselected entry equal to the value WeightManager already holds.
 * The listeners read the same lists the adapters show, so a spinner position maps straight to a
 * list index.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.balance.WeightManager;
import com.talvatia.pay.device.serialPort.SerialPortManager;
import com.talvatia.pay.dialog.FyBaseDialog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class BTRateDialog extends FyBaseDialog{
    /**
     * Matched as a substring anywhere in the path, not as a prefix, so a path such as /dev/ttyUSB0
     * is kept.
     */
    public static final String SERIAL_PORT_PATH_FITER = "tty";

    private static final  String TAG = "BTRateDialog";
    private Spinner spinnerRate;
    private Spinner spinnerSerial;
    /**
     * Kept for building the two ArrayAdapters after the constructor has run.
     */
    private Context context;
    public BTRateDialog(Context context) {
        super(context, R.style.Dialog);
        this.context = context;
    }

    public BTRateDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_btrate);
        init();
    }

    private void init() {
        // Both views must be looked up before either spinner is filled, as the two init methods
        // use them.
        spinnerRate = (Spinner)findViewById(R.id.spinnerRate);
        spinnerSerial = (Spinner)findViewById(R.id.spinnerSerial);
        initSpinner();
        initSerailSpinner();
    }

    private void initSerailSpinner() {
        serialPorts = new ArrayList<>();
        serialPorts.add(I18nUtils.getString(R.string.qing_xuan_ze));
        List<String> allDevicesPath = SerialPortManager.getInstance().getAllDevicesPath();
        for(String path : allDevicesPath){
            // Only paths containing the filter are offered, but every path is logged.
            if(path.contains(SERIAL_PORT_PATH_FITER)) {
                serialPorts.add(path);
            }
            XLog.i(TAG+ " 串口文件节点 " + path );
        }
        ArrayAdapter adapter = new ArrayAdapter(context, R.layout.layout_spinner, serialPorts);
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);//设置下拉框的样式
        spinnerSerial.setAdapter(adapter);
        spinnerSerial.setOnItemSelectedListener(onSerialSelectedListener);
        String weightDeviceSerial = WeightManager.getInstance().getWeightDeviceSerial();
        // Preselect the stored path; if it is not in the list, for example a path without the
        // filter, setPos stays 0 and the placeholder shows.
        int setPos = 0;
        for(int i =0;i<serialPorts.size();i++){
            String path  = serialPorts.get(i);
            if(path!=null && path.equals(weightDeviceSerial)){
                setPos = i;
                break;
            }
        }
        spinnerSerial.setSelection(setPos);
    }


    //波特率
    private List<String> ratePorts;
    /**
     * Both lists keep the placeholder at index 0 and are written only by the init methods.
     */
    private List<String> serialPorts;

    private void initSpinner() {
        ratePorts = new ArrayList<>();
        ratePorts.add(I18nUtils.getString(R.string.qing_xuan_ze));
        ratePorts.add("2400");
        ratePorts.add("4800");
        ratePorts.add("9600");
        ratePorts.add("19200");
        ratePorts.add("38400");
        ratePorts.add("43000");
        ratePorts.add("56000");
        ratePorts.add("57600");
        ratePorts.add("115200");
        ArrayAdapter adapter = new ArrayAdapter(context, R.layout.layout_spinner, ratePorts);
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);//设置下拉框的样式
        spinnerRate.setAdapter(adapter);
        spinnerRate.setOnItemSelectedListener(onRateSelectedListener);
        String weightDeviceRate = WeightManager.getInstance().getWeightDeviceRate();
        // Example: a stored rate of "9600" matches index 3 (placeholder, 2400, 4800, 9600) and is
        // shown; a stored value not in the list leaves position 0.
        int setPos = 0;
        for(int i =0;i<ratePorts.size();i++){
            String rate  = ratePorts.get(i);
            if(rate!=null && rate.equals(weightDeviceRate)){
                setPos = i;
                break;
            }
        }
        spinnerRate.setSelection(setPos);
    }

    AdapterView.OnItemSelectedListener onRateSelectedListener = new AdapterView.OnItemSelectedListener() {
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 is the placeholder, so choosing it leaves the stored rate unchanged; any
            // other position writes that rate string at once, with no confirm step.
            if (position > 0) {
                String rate = ratePorts.get(position);
                WeightManager.getInstance().setWeightDeviceRate(rate);
            }
        }

        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    AdapterView.OnItemSelectedListener onSerialSelectedListener = new AdapterView.OnItemSelectedListener() {
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Same rule as the rate listener: the placeholder is ignored, and any real path is
            // saved immediately.
            if (position > 0) {
                String path = serialPorts.get(position);
                WeightManager.getInstance().setWeightDeviceSerial(path);
            }
        }

        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
