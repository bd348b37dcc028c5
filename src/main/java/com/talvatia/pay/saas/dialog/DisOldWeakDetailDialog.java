/*
 * Edits a private copy of an `OldWeakInfoModel`: a guest count and a list of user entries. The
 * constructor clones the input, and every edit (plus, minus, keyboard entry, add or edit via
 * `DisOldWeakUserDialog`, delete mode) changes only `editData`. The confirm button hands
 * `editData` to the listener and dismisses; the close button or an outside touch discards it.
 * Checks on add, minus and keyboard entry keep the user count from rising above the guest count.
 * Delete mode is a two-press toggle: the first press shows checkboxes and the second removes the
 * selected users, while confirm during delete mode cancels it instead.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.calc.CopyBeanUtils;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.jarmodel.OldWeakInfoModel;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 老弱用户折扣信息详情管理弹窗
 * <p>
 * 功能：
 * - 上半部分：就餐人数管理（+/- 按钮、显示就餐人数）
 * - 下半部分：就餐用户信息列表（支持添加、删除、编辑）
 * - 点击删除用户按钮进入删除编辑模式，显示复选框
 */
public class DisOldWeakDetailDialog extends BaseDialog {

    /**
     * 按钮
     */
    private Button addUserBtn;
    private Button deleteUserBtn;
    private Button confirmTv;

    /**
     * 表头全选复选框
     */
    private CheckBox headerSelectAllCheckBox;

    /**
     * 就餐人数相关控件
     */
    private TextView guestCountTv;
    private View removeGuestCountTv;   // "-"减号按钮
    private View addGuestCountTv;      // "+"加号按钮

    /**
     * 用户列表 Adapter
     */
    private UserAdapter adapter;

    /**
     * 删除编辑模式标志：true=正在编辑（显示复选框），false=正常模式
     */
    private boolean isDeleteEditMode = false;

    /**
     * 上下文
     */
    private final Context mContext;

    /**
     * 可编辑的数据对象（深拷贝）
     * 所有数据都在这个对象被修改，只有点击confirmTv才回调给外部
     */
    private OldWeakInfoModel editData;

    /**
     * 确认回调接口
     */
    private OnConfirmListener onConfirmListener;

    /**
     * 构造函数
     *
     * @param context              上下文
     * @param originalData         原始数据（会被深拷贝）
     */
    public DisOldWeakDetailDialog(Context context,
                                  OldWeakInfoModel originalData) {
        super(context);
        this.mContext = context;
        // cloneData reads original immediately, so originalData must be non-null or construction
        // throws.
        this.editData = cloneData(originalData); // 深拷贝
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A touch outside cancels the dialog like the close icon, so no confirm callback fires and
        // the edits are dropped.
        setCanceledOnTouchOutside(true);
        // The layout must be set before initViews, because every findViewById there depends on it.
        setContentView(R.layout.dialog_dis_old_weak_detail);

        // 初始化控件
        initViews();
    }

    @Override
    public void show() {
        super.show();
        // The adapter is created in initViews from onCreate, which Dialog runs during the first
        // show(). These refreshes therefore have to follow super.show().
        adapter.refreshAll();
        updateGuestCountDisplay();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // 获取上半部分控件
        addUserBtn = findViewById(R.id.addUserBtn);
        deleteUserBtn = findViewById(R.id.deleteUserBtn);
        confirmTv = findViewById(R.id.confirmTv);
        headerSelectAllCheckBox = findViewById(R.id.headerSelectAllCheckBox);
        guestCountTv = findViewById(R.id.guestCountTv);
        removeGuestCountTv = findViewById(R.id.removeGuestCountTv);
        addGuestCountTv = findViewById(R.id.addGuestCountTv);

        // 初始化列表 RecyclerView
        RecyclerView userRecyclerView = findViewById(R.id.userRecyclerView);
        userRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new UserAdapter();
        userRecyclerView.setAdapter(adapter);

        /**
         * 表头全选复选框点击监听
         * 点击时操作内存中的 userInfoList，不影响外部数据
         */
        headerSelectAllCheckBox.setOnClickListener(v -> {
            // The click has already toggled the box, so isChecked gives the new state to copy onto
            // every user.
            boolean checked = headerSelectAllCheckBox.isChecked();
            // 遍历内存中的用户列表，设置每个用户的 selected 状态
            for (OldWeakInfoModel.OldWeakUserInfoModel user : editData.getUserInfoList()) {
                user.setSelected(checked);
            }
            // Redraws every row so each row checkbox matches its user's new selected flag.
            adapter.refreshAll();
        });

        /**
         * 添加用户按钮点击监听
         * 校验：用户数量已达到就餐人数时，拒绝添加
         */
        addUserBtn.setOnClickListener(v -> {
            // Adding is refused once the user count reaches the guest count. With a guest count of
            // 3 and 3 users the toast shows; with 2 users the add dialog opens. Position -1 makes
            // the confirm callback append rather than replace.
            if(ClickUtils.isFastDoubleClick())return;
            // 检查就餐人数是否已满，不能再添加用户
            if (editData.getUserInfoCount() >= editData.getGuestCount()) {
                // 用户数量不能超过就餐人数，不允许添加新用户
                AppInfoUtils.toast(I18nUtils.getString(R.string.yong_hu_shu_liang_bu_neng_chao_guo_jiu_can_ren_shu_dru_xu_ji_xu_tian_jia_qing_xian_zeng_jia_jiu_can_ren_shu));
                return;
            }
            // 打开"添加用户"弹窗，userInfoModel 传 null 表示新增模式
            showUserDialog(null, -1);
        });

        // 就餐人数-
        removeGuestCountTv.setOnClickListener(v -> {
            if(ClickUtils.isFastDoubleClick())return;
            // At zero the minus button does nothing and shows no message.
            if (editData.getGuestCount() > 0) {
                // 校验：就餐人数不能小于当前用户数量
                // 这样可以保证每个用户都有对应的就餐人数，维护数据一致性
                if (editData.getGuestCount() <= editData.getUserInfoCount()) {
                    // 拒绝减少，提示用户
                    AppInfoUtils.toast(I18nUtils.getString(R.string.jiu_can_ren_shu_bu_neng_shao_yu_dang_qian_yong_hu_shu_liang_dru_xu_jian_shao_qing_xian_shan_chu_bu_fen_yong_hu));
                    return;
                }
                // Example: 4 guests and 2 users gives 3. With 2 guests and 2 users the check above
                // rejects the change with a toast.
                editData.setGuestCount(editData.getGuestCount() - 1);
                updateGuestCountDisplay();
            }
        });

        // 就餐人数+
        addGuestCountTv.setOnClickListener(v -> {
            if(ClickUtils.isFastDoubleClick())return;
            // The plus side has no upper bound check here.
            editData.setGuestCount(editData.getGuestCount() + 1);
            updateGuestCountDisplay();
        });

        // 就餐人数文本框 - 打开键盘编辑
        guestCountTv.setOnClickListener(v -> {
            // 打开数字键盘编辑 guestCount
            AppViewManager.getInstance().getNumKeyConfig().reset().setInputType(KeyboardConfig.TextInputType.COUNT)
                    .setMaxValue(String.valueOf(Integer.MAX_VALUE)).setFirstInputClear(true).setMinValue(String.valueOf(editData.getUserInfoCount()));
            // The keyboard is limited to the current user count as the minimum and
            // Integer.MAX_VALUE as the maximum, and the first key clears the field. The listener
            // below still validates the result itself.
            AppViewManager.getInstance().showNumKeyBoard(guestCountTv, guestCountTv, new OnKeyboardListener() {
                @Override
                public void onKeyboardConfirm(String result) {
                    // 键盘确认后校验输入值，非法值直接恢复显示不影响 editData
                    if (TextUtils.isEmpty(result)) {
                        // 输入为空，恢复显示
                        updateGuestCountDisplay();
                        return;
                    }

                    long newGuestCount;
                    try {
                        // Parsed as a long to match the guestCount type. Non-numeric text is
                        // logged and the display is restored without changing editData.
                        newGuestCount = Long.parseLong(result);
                    } catch (NumberFormatException e) {
                        XLog.w("就餐人数格式错误 value=" + result, e);
                        updateGuestCountDisplay();
                        return;
                    }

                    // 最小值校验：不能小于0
                    if (newGuestCount < 0) {
                        // Negative values are clamped to 0 and then still checked against the user
                        // count. With 2 users, -5 becomes 0 and is rejected.
                        newGuestCount = 0;
                    }

                    // 最小值校验：不能小于当前就餐用户数量（保证每个用户都有对应的就餐人数）
                    if (newGuestCount < editData.getUserInfoCount()) {
                        // 拒绝修改，恢复显示，提示用户
                        AppInfoUtils.toast(I18nUtils.getString(R.string.jiu_can_ren_shu_bu_neng_shao_yu_dang_qian_yong_hu_shu_liang));
                        // A rejected value leaves editData unchanged and rewrites the field from
                        // the stored count.
                        updateGuestCountDisplay();
                        return;
                    }

                    // 校验通过，保存到 editData
                    editData.setGuestCount(newGuestCount);
                    updateGuestCountDisplay();
                }
            });
        });

        /**
         * 删除用户按钮（进入编辑模式或执行删除）
         * 在两个状态切换：
         * 1. 正常模式：点击后进入编辑模式
         * 2. 编辑模式：点击后删除所有选中的用户
         */
        deleteUserBtn.setOnClickListener(v -> {
            if(ClickUtils.isFastDoubleClick())return;
            // In delete mode this button performs the removal; otherwise it only switches into
            // delete mode.
            if (isDeleteEditMode) {
                // 正在编辑模式，执行删除
                applyDelete();
            } else {
                // 进入编辑模式
                enterDeleteEditMode();
            }
        });

        /**
         * 底部确认按钮
         * 当在编辑模式下时，取消编辑模式
         * 当非编辑模式时，确认修改，回调给外部
         */
        confirmTv.setOnClickListener(v -> {
            // During delete mode confirm acts as cancel: selections are cleared, nothing is
            // removed and nothing is returned.
            if (isDeleteEditMode) {
                // 在编辑模式下，取消编辑模式
                exitDeleteEditMode();
            } else {
                // 确认修改就餐人数和用户列表，回调给外部
                XLog.d("老弱用户折扣信息：就餐人数=" + editData.getGuestCount() + ", 用户数量=" + editData.getUserInfoList().size());
                if (onConfirmListener != null) {
                    // The listener receives the dialog's own editData object, not a further copy.
                    onConfirmListener.onConfirm(editData);
                }
                dismiss();
            }
        });

        /**
         * 右上角关闭按钮
         * 直接关闭弹窗，不回调数据源
         */
        findViewById(R.id.closeIv).setOnClickListener(v -> {
            // Closing skips the listener entirely, so everything edited in this dialog is
            // discarded.
            dismiss();
        });
    }

    /**
     * 更新就餐人数显示
     */
    private void updateGuestCountDisplay() {
        // Rewrites the field from editData. It is called after each change, and after rejected
        // keyboard input so the displayed text always matches the stored count.
        guestCountTv.setText(String.valueOf(editData.getGuestCount()));
    }

    /**
     * 深拷贝老弱用户信息数据对象
     * 
     * 为什么要深拷贝？
     * - 防止 DisOldWeakDetailDialog 的编辑操作影响外部原始数据
     * - 编辑过程中数据是独立的，点击"确定"后才回调给外部
     * 
     * @param original 原始老弱用户信息数据（不能为null）
     * @return 拷贝后的独立数据对象
     */
    private OldWeakInfoModel cloneData(OldWeakInfoModel original) {
        // guestCount is copied directly, and each user goes through CopyBeanUtils so list entries
        // are not shared with the caller. A null source list becomes a new empty list, so later
        // code iterates getUserInfoList() without null checks.
        OldWeakInfoModel copy = new OldWeakInfoModel();
        // 基本字段赋值（long 类型的 guestCount）
        copy.setGuestCount(original.getGuestCount());
        
        // 深拷贝列表中的每一个成员（因为列表是引用类型）
        // 需要逐个深拷贝每个 OldWeakUserInfoModel，确保完全独立
        if (original.getUserInfoList() != null) {
            List<OldWeakInfoModel.OldWeakUserInfoModel> userListCopy = new ArrayList<>();
            for (OldWeakInfoModel.OldWeakUserInfoModel user : original.getUserInfoList()) {
                userListCopy.add(CopyBeanUtils.copyOldWeakUserInfoModel(user));
            }
            copy.setUserInfoList(userListCopy);
        } else {
            copy.setUserInfoList(new ArrayList<>());
        }
        return copy;
    }

    /**
     * 显示用户编辑/新增弹窗
     *
     * @param userInfoModel 要编辑的用户数据，传 null 表示新增模式
     * @param position      用户在列表中的索引位置：传-1表示新增；传有效索引(0~size-1)表示编辑已有用户
     */
    private void showUserDialog(OldWeakInfoModel.OldWeakUserInfoModel userInfoModel, int position) {
        // 创建 DisOldWeakUserDialog
        // 确认回调，当用户在弹窗中点击"确定"时触发
        DisOldWeakUserDialog dialog = new DisOldWeakUserDialog(mContext);
        // Only edit mode passes an existing user and its index. Add mode leaves the dialog without
        // either, and the callback then receives an out-of-range position.
        if (userInfoModel != null) {
            // 编辑模式，回显数据
            dialog.setUserInfoModel(userInfoModel,position);
        }
        dialog.setOnConfirmListener((editedUser,pos) -> {
            // An in-range position replaces that entry; anything else appends. With 3 users, pos 1
            // replaces the second user and pos -1 adds a fourth.
            if ( pos >= 0 && pos < editData.getUserInfoList().size()) {
                // 更新已有数据（通过 editData 对象）
                editData.getUserInfoList().set(pos,editedUser);
            } else {
                // 添加用户
                editData.getUserInfoList().add(editedUser);
            }
            // Every change to the list is followed by a full refresh, which keeps the positions
            // captured in bind valid.
            adapter.refreshAll(); // 刷新列表
        });
        dialog.show();

    }

    // ==================== 删除编辑模式相关方法 ====================

    /**
     * 进入删除编辑模式
     * 在此模式下：
     * - 按钮文字改为"确定删除"
     * - 显示表头全选复选框（headerSelectAllCheckBox）
     * - 每行显示复选框，隐藏编辑按钮
     * - 选中/删除操作只影响内存中的编辑数据
     */
    private void enterDeleteEditMode() {
        isDeleteEditMode = true;
        deleteUserBtn.setText(I18nUtils.getString(R.string.que_ding_shan_chu));
        headerSelectAllCheckBox.setVisibility(View.VISIBLE);
        // The header checkbox starts unchecked on entry; the per-user flags were cleared the last
        // time delete mode was exited.
        headerSelectAllCheckBox.setChecked(false);
        adapter.setEditMode(true);
    }

    /**
     * 退出删除编辑模式
     * 恢复到正常模式：
     * - 按钮文字恢复为"删除用户"
     * - 隐藏表头全选复选框
     * - 清除所有选中状态（操作内存中的 editData）
     */
    private void exitDeleteEditMode() {
        isDeleteEditMode = false;
        deleteUserBtn.setText(I18nUtils.getString(R.string.shan_chu_yong_hu));
        // INVISIBLE rather than GONE keeps the header layout from shifting between modes.
        headerSelectAllCheckBox.setVisibility(View.INVISIBLE);
        headerSelectAllCheckBox.setChecked(false);
        // 清除所有选中状态（操作内存中的 editData）
        for (OldWeakInfoModel.OldWeakUserInfoModel user : editData.getUserInfoList()) {
            // Clears the flags so leaving delete mode through confirm or delete never carries
            // selections into the next session.
            user.setSelected(false);
        }
        adapter.setEditMode(false);
    }

    /**
     * 执行删除操作
     * 
     * 重要：这里的删除操作只操作内存中的 editData 数据
     * - 遍历 editData 的列表，移除所有 selected=true 的用户
     * - 不影响外部的原始数据
     * - 只有后续点击"确定"时才将修改回调给外部
     */
    private void applyDelete() {
        // Removing through the iterator avoids the ConcurrentModificationException that removing
        // inside a for-each loop would throw.
        Iterator<OldWeakInfoModel.OldWeakUserInfoModel> it = editData.getUserInfoList().iterator();
        while (it.hasNext()) {
            if (it.next().isSelected()) {
                // 删除
                it.remove();
            }
        }
        // 退出编辑模式
        exitDeleteEditMode();
        // 全量刷新列表
        adapter.refreshAll();
    }

    /**
     * 检查列表是否全部选中
     * @return 如果列表不为空且所有项都被选中则返回 true，否则返回 false
     */
    private boolean allRowsSelected() {
        // An empty list counts as not all selected, so the header box stays unchecked when there
        // are no rows.
        if (editData.getUserInfoList().isEmpty()) return false;
        for (OldWeakInfoModel.OldWeakUserInfoModel user : editData.getUserInfoList()) {
            if (!user.isSelected()) return false;
        }
        return true;
    }

    /**
     * 老弱用户信息 RecyclerView Adapter
     * 
     * 设计说明：
     * - 这个 Adapter 直接从 editData.getUserInfoList() 读取数据
     * - 所有操作（添加、编辑、删除、选中）都只影响内存中的 editData
     * - 不直接操作外部的原始数据，保护原始数据不被意外修改
     */
    private class UserAdapter extends RecyclerView.Adapter<UserAdapter.VH> {

        /**
         * 编辑模式标志：true=在删除编辑模式下，显示复选框；false=正常模式，显示编辑按钮
         */
        private boolean editMode = false;

        /**
         * 设置是否为编辑模式
         * 
         * @param mode true=进入编辑模式（显示复选框），false=退出编辑模式（显示编辑按钮）
         */
        void setEditMode(boolean mode) {
            this.editMode = mode;
            // Every row changes checkbox and edit button visibility with the mode, so all rows are
            // rebound.
            notifyDataSetChanged();
        }

        /**
         * 刷新所有数据，重新从 editData.getUserInfoList() 绘制列表
         */
        void refreshAll() {
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_old_weak_user, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            // 直接从 editData.getUserInfoList() 读取数据，不访问外部数据源
            holder.bind(editData.getUserInfoList().get(position), position, editMode);
        }

        @Override
        public int getItemCount() {
            // The count is read from the live list, so additions and removals show up after the
            // next refresh.
            return editData.getUserInfoList().size();
        }

        /**
         * RecyclerView ViewHolder
         * 对应 item_old_weak_user.xml 布局
         */
        class VH extends RecyclerView.ViewHolder {
            // 选择复选框，删除编辑模式下显示
            final CheckBox checkBox;
            // 用户类型
            final TextView typeTv;
            // 用户姓名
            final TextView nameTv;
            // 用户证件号
            final TextView cardNoTv;
            // 编辑按钮
            final Button editBtn;

            VH(@NonNull View itemView) {
                super(itemView);
                checkBox = itemView.findViewById(R.id.selectCheckBox);
                typeTv = itemView.findViewById(R.id.typeTv);
                nameTv = itemView.findViewById(R.id.nameTv);
                cardNoTv = itemView.findViewById(R.id.cardNoTv);
                editBtn = itemView.findViewById(R.id.editBtn);
            }

            /**
             * 数据绑定方法
             * 
             * @param user        用户数据对象
             * @param position    用户在列表中的索引位置
             * @param editMode    是否为删除编辑模式
             */
            void bind(OldWeakInfoModel.OldWeakUserInfoModel user, int position, boolean editMode) {
                // 显示用户信息
                typeTv.setText(user.getDinerTypeStr());
                nameTv.setText(user.getDinerName());
                cardNoTv.setText(user.getIdNumber());

                // 根据编辑模式显示/隐藏复选框（使用 INVISIBLE 保留占位）
                checkBox.setVisibility(editMode ? View.VISIBLE : View.INVISIBLE);
                // Checked state comes from the model on each bind, because recycled holders keep
                // the previous row's state.
                checkBox.setChecked(user.isSelected());

                // 根据编辑模式显示/隐藏编辑按钮
                editBtn.setVisibility(editMode ? View.INVISIBLE : View.VISIBLE);

                // Listeners are set or cleared on every bind, because reused holders would
                // otherwise keep a listener from the other mode or from another user.
                if (editMode) {
                    // 编辑模式下：按整行点击替代复选框点击，切换 user.selected（内存数据）
                    itemView.setOnClickListener(v -> {
                        // Toggles the model first, then mirrors it onto the box and the header.
                        // With 3 rows and 2 selected the header is unchecked; selecting the third
                        // checks it.
                        user.setSelected(!user.isSelected());
                        checkBox.setChecked(user.isSelected());
                        // 根据是否全选更新表头全选复选框的选中状态
                        headerSelectAllCheckBox.setChecked(allRowsSelected());
                    });
                    editBtn.setOnClickListener(null);
                } else {
                    // 非编辑模式下：整行不响应点击
                    itemView.setOnClickListener(null);

                    // 编辑按钮点击 - 弹出编辑弹窗，position 正好代表列表索引
                    editBtn.setOnClickListener(v ->
                    {
                        if(ClickUtils.isFastDoubleClick())return;
                        // The position captured at bind stays correct because every list change
                        // triggers notifyDataSetChanged and a rebind.
                        showUserDialog(user, position);
                    });
                }
            }
        }
    }

    /**
     * 设置确认回调
     * 当用户在 DisOldWeakDetailDialog 上点击"确定"时，通过此接口将修改后的数据返回给外部
     */
    public void setOnConfirmListener(OnConfirmListener listener) {
        // If no listener is set, confirm still dismisses, but the edits go nowhere.
        this.onConfirmListener = listener;
    }

    /**
     * 确认回调接口
     * 当用户点击 DisOldWeakDetailDialog 的"确定"按钮时回调
     * 返回的是 DisOldWeakDetailDialog 内部 editData 对象的引用（包含编辑后的数据）
     */
    public interface OnConfirmListener {
        /**
         * 确认回调
         * 
         * @param info 编辑后的老弱用户信息对象
         */
        void onConfirm(OldWeakInfoModel info);
    }
}
