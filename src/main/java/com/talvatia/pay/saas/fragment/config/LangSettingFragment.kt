/*
 * Shows every LanguageConfigItem in a full-screen dialog, lets the user narrow the list with a
 * search box and pick one, and on confirm saves the choice and exits the app. The adapter is built
 * over filteredItems, and filterItems refills that same list in place before notifying the
 * adapter. currentLocale holds the current selection and originalLocale a separate copy of the
 * starting value. Confirm compares the two by language and country, closes when they match, and
 * otherwise asks the user before saving. A locale with an empty language means follow the system,
 * so the saved setting is removed instead.
 */
package com.talvatia.pay.saas.fragment.config

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import com.elvishew.xlog.XLog
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.databinding.FragmentLanguageSettingBinding
import com.talvatia.pay.saas.dialog.BaseDialogFragment
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.setting.work.AppSettingDataWork
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.translate.I18nUtils.LanguageConfigItem

import java.util.Locale

/**
 * 语言设置
 */
class LangSettingFragment : BaseDialogFragment() {
    /**
     * Stays null until initView runs. Row taps replace it with a new Locale built from the row's
     * language and country.
     */
    var currentLocale: Locale? = null
    private var originalLocale: Locale? = null  // 保存最初的语言，用于比较是否有改变
    lateinit var mAdapter: QuickAdapter<LanguageConfigItem>
    lateinit var binding: FragmentLanguageSettingBinding
    
    // 保存所有语言配置项（用于过滤）
    private var allItems: List<LanguageConfigItem> = LanguageConfigItem.values().toList()
    // 当前过滤后的列表
    private var filteredItems: MutableList<LanguageConfigItem> = allItems.toMutableList()

    companion object {
        fun newInstance(): LangSettingFragment {
            val fragment = LangSettingFragment()
            return fragment
        }
    }

    override fun contentViewId(): Int {
        return R.layout.fragment_language_setting
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //要点1;请注意这里，rootView传入的是dialog的容器，而不是null
        val window: Window? = dialog?.getWindow()
        // Uses the dialog's content view as the inflation parent so the layout's root params
        // resolve against it, and falls back to container when there is no window. attachToRoot is
        // false, so returning the view leaves attaching to the fragment.
        var rootView = window?.findViewById<ViewGroup>(android.R.id.content) ?: container
        val dialogView = inflater.inflate(R.layout.fragment_language_setting, rootView, false)
        dialogView.setPadding(0, 0, 0, 0)
        window?.getDecorView()?.setPadding(0, 0, 0, 0);
        // initView and filterItems read binding, so both rely on this assignment having run first.
        binding = FragmentLanguageSettingBinding.bind(dialogView)
        return dialogView;
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Fills the screen over a transparent background. ADJUST_RESIZE shrinks the window while
        // the keyboard is open for the search box.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.CENTER)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun initView() {
        binding.include.confirmBtn.setOnClickListener {
            //比较下语言是否有改变  如果没有改变，直接关闭
            if (currentLocale != null &&
                currentLocale?.language == originalLocale?.language && 
                currentLocale?.country == originalLocale?.country) {
                // Same language and country means nothing changed. A null currentLocale skips this
                // exit and still shows the warning.
                dismiss()
                return@setOnClickListener
            }
            // The locale is saved, and the app restarted, only from this dialog's positive action.
            DialogUtils.showWarnDialog(ActivityManager.getInstance().getCurrentActivity(), I18nUtils.getString(R.string.qie_huan_yu_yan_xu_yao_zhong_xin_qi_dong_apphou_sheng_xiao_dque_ding_yao_qie_huan_yu_yan_ma_j), { dialog, which ->
                //保存语言
                currentLocale?.let {
                    if(it.language.isEmpty()){
                        //语言为空表示跟随系统，移除已保存的语言
                        I18nUtils.removeSavedLanguage(requireContext())
                    }else{
                        // When currentLocale is null, the elvis branch below passes null to
                        // saveLanguage.
                        I18nUtils.saveLanguage(requireContext(),currentLocale)
                    }
                } ?: I18nUtils.saveLanguage(requireContext(),currentLocale)
                //重置部分小票模板问题
                AppSettingDataWork.resetTicketText()
                // exitApp is posted to run 500 ms later. If the fragment has no view by then, view
                // is null and nothing is posted.
                view?.postDelayed({
                    ActivityManager.getInstance().exitApp()
                }, 500)
            })
        }
        binding.include.cancelBtn.setOnClickListener {
            dismiss()
        }
        
        // 设置搜索监听
        binding.etLanguageSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Surrounding spaces are dropped, and null text becomes empty, which restores the
                // full list.
                val keyword = s?.toString()?.trim() ?: ""
                filterItems(keyword)
            }
        })
        
        RecyclerViewUitl.setVertcal(binding.languageRw)
        // filterItems mutates this same list instead of assigning a new one.
        mAdapter = object : QuickAdapter<LanguageConfigItem>(filteredItems) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_language_setting
            }

            override fun convert(holder: QuickAdapter.VH, data: LanguageConfigItem, position: Int) {
                holder.getView<TextView>(R.id.tv_language_icon).setText(data.iconText)
                holder.getView<TextView>(R.id.tv_language_name).setText(data.languageName)
                
                // 显示/隐藏并设置副标题
                if (data.subtitleId > 0) {
                    val subtitle = I18nUtils.getString(data.subtitleId)
                    holder.getView<TextView>(R.id.tv_language_subtitle).setText(subtitle)
                    holder.getView<TextView>(R.id.tv_language_subtitle).setVisibility(View.VISIBLE)
                } else {
                    holder.getView<TextView>(R.id.tv_language_subtitle).setVisibility(View.GONE)
                }
                
                //设置选中状态 -- 使用 isSame() 做比较
                if (currentLocale != null && data.isSame(currentLocale)) {
                    holder.itemView.setBackgroundResource(R.drawable.style_view_selected)
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.round_all_whilte_gray_line_bg)
                }
                // Rebinds all rows so the old selection loses its highlight and the tapped row
                // gains it.
                holder.itemView.setOnClickListener {
                    currentLocale = Locale(data.language, data.country)
                    notifyDataSetChanged()
                }
            }
        }
        binding.languageRw.adapter = mAdapter
        
        //设置当前的语言默认选中
        currentLocale = I18nUtils.getSettingLocale() ?: Locale("", "")
        // 关键：深拷贝保存最初的语言状态
        originalLocale = Locale(currentLocale!!.language, currentLocale!!.country)
        XLog.d("currentLocale  language ${currentLocale!!.language}")
        XLog.d("currentLocale  country ${currentLocale!!.country}")
        // The adapter was attached before currentLocale was set, so rows are rebound here to show
        // the starting selection.
        mAdapter.notifyDataSetChanged()
    }
    
    /**
     * 根据关键词过滤语言列表
     */
    private fun filterItems(keyword: String) {
        // The list is rebuilt from allItems on each text change, so deleting characters widens the
        // result again.
        filteredItems.clear()
        if (TextUtils.isEmpty(keyword)) {
            // 关键词为空，显示所有项
            filteredItems.addAll(allItems)
        } else {
            // 根据关键词过滤，同时匹配语言名称和副标题
            val lowerKeyword = keyword.lowercase(Locale.getDefault())
            // Example: typing " Eng " is trimmed to "Eng" and lowered to "eng", which keeps any
            // item whose lowercased name or subtitle contains "eng".
            for (item in allItems) {
                val languageName = item.languageName.lowercase(Locale.getDefault())
                val subtitle = if (item.subtitleId > 0) {
                    // Subtitles are resolved in the app's current language, so search matches the
                    // translated text on screen.
                    I18nUtils.getString(item.subtitleId).lowercase(Locale.getDefault())
                } else {
                    ""
                }
                
                // 检查是否匹配语言名称或副标题
                if (languageName.contains(lowerKeyword) || subtitle.contains(lowerKeyword)) {
                    filteredItems.add(item)
                }
            }
        }
        // Refreshes the rows after every filter, including one that leaves the list empty.
        mAdapter.notifyDataSetChanged()
    }
}
