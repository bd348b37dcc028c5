/*
 * Shows a full-screen grid of mechanic models, lets the user tap one, and on confirm stores it in
 * DeskActionWorkManager, reports it to an optional listener, then closes. The caller supplies the
 * list with setList and may supply a mechanic id with setDefaultSelect. Both must be set before
 * show. The first show runs onCreate, which binds the stored list to the adapter, and show then
 * searches that same list for the default id. Item taps and the default preselection both write
 * selectModel, which the confirm button reads.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.MechanicListAdapter;
import com.talvatia.pay.saas.model.MechanicModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.work.Action.DeskActionWorkManager;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class SelectMechanicListDialog extends BaseDialog implements View.OnClickListener{

    private static final String TAG = "SelectMechanicListDialog";
    private OnSelectMechanicListener onSelectMechanicListener;
    GridView gridView;
    TextView titleTv;

    /**
     * Stays null until a tap or a matched default sets it, and confirm refuses to proceed while it
     * is null.
     */
    MechanicModel selectModel;
    MechanicListAdapter listAdapter;
    List<MechanicModel> list;

    /**
     * Compared against getMechanicId of each entry in show; null or empty skips preselection
     * entirely.
     */
    private String defaultSelect;

    public SelectMechanicListDialog(Context context) {
        super(context, R.style.fullDialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_mechanic_list_layout);
        init();
    }

    private void init(){

        gridView = findViewById(R.id.gridView);
        titleTv = findViewById(R.id.titleTv);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        gridView.setAdapter(listAdapter = new MechanicListAdapter(getContext()));
        // Index -1 starts with no highlighted cell; the list is whatever setList stored before the
        // first show, so a later setList does not reach this adapter.
        listAdapter.setDataList(list,-1);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectModel = listAdapter.getItem(position);
                listAdapter.setSelectIndex(position);
            }
        });
    }

    @Override
    public void show(){
        // super.show comes first because the first show creates the dialog and runs init, so
        // gridView and listAdapter exist before the loop uses them.
        super.show();
        if(!TextUtils.isEmpty(defaultSelect)){
            for (int i = 0; i < list.size(); i++) {
                if(defaultSelect.equals(list.get(i).getMechanicId())){
                    int selectIndex = i;
                    // The preselection is posted to the grid's message queue rather than applied
                    // at once, and the break means only the first matching index is used.
                    gridView.post(new Runnable(){
                        @Override
                        public void run(){
                            selectModel = listAdapter.getItem(selectIndex);
                            listAdapter.setSelectIndex(selectIndex);
                        }
                    });
                    break;
                }
            }

        }
    }

    public interface OnSelectMechanicListener{
        void onSelectMechanic(MechanicModel model);
    }

    public void setList(List<MechanicModel> list){
        this.setList(list,true);
    }

    /**
     * With appendNone true, a placeholder model named by R.string.empty is inserted at index 0 of
     * the passed list object itself, so the caller's list grows by one; a null list is stored and
     * nothing else happens.
     */
    public void setList(List<MechanicModel> list,boolean appendNone){
        this.list = list;
        if(list == null){
            return;
        }

        if(appendNone){
            MechanicModel empty = new MechanicModel();
            empty.setUserName(I18nUtils.getString(R.string.empty));
            list.add(0,empty);
        }


    }

    @Override
    public void onClick(View view){
        int id = view.getId();
        if(id == R.id.cancelBtn){
            dismiss();
        }else if(id == R.id.confirmBtn){
            if(selectModel == null){
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_dao_gou_yuan));
                return;
            }
            notifyResult(selectModel);
        }
    }

    /**
     * Resets the cashier with false before storing the chosen model, then notifies the listener
     * and closes; the placeholder entry is passed through like any other model.
     */
    private void notifyResult(MechanicModel model){
        DeskActionWorkManager.getInstance().resetCashier(false);
        DeskActionWorkManager.getInstance().setMechanicModel(model);
        if(onSelectMechanicListener != null){
            onSelectMechanicListener.onSelectMechanic(model);
        }
        dismiss();
    }


    @Override
    public void dismiss(){
        super.dismiss();
    }

    public void setDefaultSelect(String defaultSelect){
        this.defaultSelect = defaultSelect;
    }

    public void setOnSelectMechanicListener(OnSelectMechanicListener onSelectMechanicListener){
        this.onSelectMechanicListener = onSelectMechanicListener;
    }
}
