package com.talvatia.pay.saas.manager;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderCommissionModel;
import com.talvatia.pay.saas.model.CommissionStrategyInfoModel;
import com.talvatia.pay.saas.model.EmployeeCommissionInfoModel;
import com.talvatia.pay.saas.model.EmployeeFuncInfoModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The shop's commission set-up: employees, each with the function (waiter, sales...) they serve
 * and their strategies. Loaded from the cloud and kept until reloaded; the function list is built
 * from the employees, one entry per funcId in the order first seen.
 */
public class CommissionDataManager {
    private static final String TAG = "CommissionDataManager";
    private static CommissionDataManager instance = new CommissionDataManager();

    public static CommissionDataManager getInstance() {
        return instance;
    }

    private CommissionDataManager() {
    }

    private final List<EmployeeCommissionInfoModel> employeeList = new ArrayList<>();
    private final Map<Long, EmployeeFuncInfoModel> funcMap = new LinkedHashMap<>();
    private boolean loading;

    /**
     * Loads the employees from the cloud and rebuilds the cache on success.
     */
    public void loadData(OnDataListener listener) {
        loading = true;
        DataManager.getInstance().getEmployeeCommissionList(new OnDataListener<List<EmployeeCommissionInfoModel>>() {
            @Override
            public void callBack(HttpStatus<List<EmployeeCommissionInfoModel>> status) {
                loading = false;
                if (status.success) {
                    setEmployeeList(status.obj);
                } else {
                    XLog.e(TAG + " 加载提成员工失败 " + status.msg);
                }
                if (listener != null) {
                    listener.callBack(status);
                }
            }
        });
    }

    /**
     * Replaces the cache with list (null empties it).
     */
    public synchronized void setEmployeeList(List<EmployeeCommissionInfoModel> list) {
        employeeList.clear();
        funcMap.clear();
        if (list == null) {
            return;
        }
        employeeList.addAll(list);
        for (EmployeeCommissionInfoModel employee : list) {
            if (funcMap.containsKey(employee.getFuncId())) {
                continue;
            }
            EmployeeFuncInfoModel func = new EmployeeFuncInfoModel();
            func.setFuncId(employee.getFuncId());
            func.setFuncCode(employee.getFuncCode() == null ? "" : employee.getFuncCode());
            func.setFuncName(employee.getFuncName() == null ? "" : employee.getFuncName());
            func.setFuncColor(employee.getFuncColor() == null ? "" : employee.getFuncColor());
            func.setFuncType(employee.getFuncType() == null ? "" : employee.getFuncType());
            func.setUseTo(employee.getUseTo() == null ? "" : employee.getUseTo());
            funcMap.put(employee.getFuncId(), func);
        }
    }

    /**
     * An empty cache starts a load; callers then see the data on their next call.
     */
    private void checkLoad() {
        if (employeeList.isEmpty() && !loading) {
            loadData(null);
        }
    }

    /**
     * The functions of funcType ("01": order). The same instances each time, so the employees a
     * screen picks for a function (selectOrderCommissionList) are seen by the commission view.
     */
    public synchronized List<EmployeeFuncInfoModel> getEmployeeFuncInfoList(String funcType) {
        checkLoad();
        List<EmployeeFuncInfoModel> list = new ArrayList<>();
        for (EmployeeFuncInfoModel func : funcMap.values()) {
            if (TextUtils.equals(funcType, func.getFuncType())) {
                list.add(func);
            }
        }
        return list;
    }

    /**
     * The employees serving function funcId, in load order.
     */
    public synchronized List<EmployeeCommissionInfoModel> getTableEmployeeInfoList(long funcId) {
        checkLoad();
        List<EmployeeCommissionInfoModel> list = new ArrayList<>();
        for (EmployeeCommissionInfoModel employee : employeeList) {
            if (employee.getFuncId() == funcId) {
                list.add(employee);
            }
        }
        return list;
    }

    public synchronized EmployeeFuncInfoModel findEmployeeFunc(long funcId) {
        return funcMap.get(funcId);
    }

    public synchronized EmployeeCommissionInfoModel findEmployeeModel(long employeeId) {
        for (EmployeeCommissionInfoModel employee : employeeList) {
            if (employee.getEmployeeId() == employeeId) {
                return employee;
            }
        }
        return null;
    }

    /**
     * The employee already has a commission of its own function in selectList.
     */
    public boolean isEmployeeSelected(EmployeeCommissionInfoModel model, List<OrderCommissionModel> selectList) {
        if (model == null || selectList == null) {
            return false;
        }
        for (OrderCommissionModel commission : selectList) {
            if (commission.getEmployeeId() == model.getEmployeeId() && commission.getFuncId() == model.getFuncId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The chosen strategies' names joined by ","; the "choose a strategy" hint when none.
     */
    public String getStrategyName(List<CommissionStrategyInfoModel> selectList) {
        StringBuilder builder = new StringBuilder();
        if (selectList != null) {
            for (CommissionStrategyInfoModel model : selectList) {
                if (model == null || TextUtils.isEmpty(model.getStrategyName())) {
                    continue;
                }
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(model.getStrategyName());
            }
        }
        if (builder.length() == 0) {
            return I18nUtils.getString(R.string.qing_xuan_ze_ti_cheng_ce_lve);
        }
        return builder.toString();
    }
}
