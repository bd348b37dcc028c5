/*
 * Shows the locally stored product types in a centered dialog where the user can search them, add
 * new ones and, when enabled, check one or several and hand them back. newInstance packs the
 * preselected ids and the two check flags into the arguments. onViewCreated reads them, loads
 * every type, seeds selectModelSet from the ids and gives list, set and ids to MultiAdapter. Each
 * edit of the search field posts a delayed message to handler, whose queryProductType call refills
 * list and refreshes the adapter. Submitting passes the adapter's checked set to listener and
 * dismisses.
 */
package com.talvatia.pay.saas.fragment.product

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.MultiAdapter
import com.talvatia.pay.saas.databinding.FragmentProductTypeBinding
import com.talvatia.pay.saas.databinding.IncludeSearchProductLayoutBinding
import com.talvatia.pay.saas.dialog.AddTypeDialog
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils

class SelectProductTypeFragment : AppCompatDialogFragment(), View.OnClickListener {

    lateinit var binding: FragmentProductTypeBinding
    lateinit var searchBinding: IncludeSearchProductLayoutBinding
    private var adapter: MultiAdapter? = null
    /**
     * When true the bottom bar is shown and the adapter is told that rows can be checked; when
     * false the dialog only lists types.
     */
    private var canCheck = false
    private var singleCheck = false
    /**
     * Ids from the arguments, widened from Int to Long so they can be compared with typeId.
     */
    private var selectList: MutableList<Long>? = null
    /**
     * Types that start out checked; as a set, a type listed twice among the ids is held only once,
     * and insertion order is kept.
     */
    private val selectModelSet = LinkedHashSet<ProductTypeModel>()
    var listener: OnComfirmListener? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val window = dialog?.window
        binding = FragmentProductTypeBinding.inflate(inflater)
        searchBinding = binding.inclueSearch
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        // The size is a share of the ViewHelps dimensions, e.g. a widthPs of 1920 gives a dialog
        // 1152 wide.
        window?.setLayout((ViewHelps.widthPs * 0.6).toInt(), (ViewHelps.heightPs * 0.9).toInt())
        window?.setGravity(Gravity.CENTER)
        // Kept disabled until the delayed block at the end of onViewCreated enables it, so the
        // field cannot take focus while the dialog opens.
        searchBinding.searchEt.isEnabled = false
        return binding.root
    }

    /**
     * Refilled in place by queryProductType, which then calls notifyDataSetChanged instead of
     * passing a new list to the adapter.
     */
    private val list = mutableListOf<ProductTypeModel>()
    fun queryProductType(txt: String) {
        list.clear()
        list.addAll(SqliteProductManager.getInstance().findProductTypesBySearchText(txt, false))
        // An empty search text gets a different empty-state message than a search that matched
        // nothing.
        if (TextUtils.isEmpty(txt)) {
            binding.noDataIv.setNoDataTv(I18nUtils.getString(R.string.mei_you_fen_zu_dqing_xin_jian_huo_tong_bu_shang_pin_shu_ju))
            if (list.isEmpty()) {
                binding.noDataIv.visibility = View.VISIBLE
            } else {
                binding.noDataIv.visibility = View.GONE
            }
        } else {
            if (list.isEmpty()) {
                binding.noDataIv.setNoDataTv(I18nUtils.getString(R.string.mei_you_fen_zu_shu_ju))
                binding.noDataIv.visibility = View.VISIBLE
            } else {
                binding.noDataIv.visibility = View.GONE
            }
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ActivityManager.getInstance().showDialog()
        val ids = arguments?.getIntegerArrayList(INTENT_SELECT_LIST)
        selectList = mutableListOf()
        ids?.forEach {
            selectList?.add(it.toLong())
        }
        // Defaults to false when the key is missing.
        canCheck = arguments?.getBoolean(INTENT_CAN_CHECK_TYPE, false)!!
        singleCheck = arguments?.getBoolean(INTENT_SINGLE_CHECK, false) ?: false
        if (canCheck) {
            binding.bottomLy.visibility = View.VISIBLE
        } else {
            binding.bottomLy.visibility = View.GONE
        }
        list.clear()
        list.addAll(SqliteProductManager.getInstance().findProductTypesBySearchText("", false))
        selectModelSet.clear()
        // In single mode only the first id counts, and it is looked up directly in the store
        // rather than in list.
        if (singleCheck) {
            val id = selectList?.firstOrNull()
            if (id != null) {
                SqliteProductManager.getInstance().findProductType(id)?.let {
                    selectModelSet.add(it)
                }
            }
        } else {
            // In multi mode only ids that match a loaded type are kept; ids with no matching type
            // are dropped.
            list.forEach {
                if (selectList?.contains(it.typeId) == true) {
                    selectModelSet.add(it)
                }
            }
        }

        adapter = MultiAdapter(context)
        adapter?.setCanCheck(canCheck)
        adapter?.setSingleCheck(singleCheck)
        adapter?.setList(list, selectModelSet, selectList)

        // The empty-state text is not set here; it keeps whatever the layout defines until the
        // first search.
        if (list.isEmpty()) {
            binding.noDataIv.visibility = View.VISIBLE
        } else {
            binding.noDataIv.visibility = View.GONE
        }

        binding.spinListView.adapter = adapter
        binding.addTypeBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            DialogUtils.showAddTypeDialog(context, object : AddTypeDialog.OnTypeListener {
                override fun typeCallback(text: String?) {
                    // Clearing the field fires the text listener, which queues a delayed search;
                    // removing it right after and querying at once shows the full list without
                    // waiting 800 ms.
                    searchBinding.searchEt.setText("")
                    handler.removeMessages(SEARCH_TYPE)
                    queryProductType("")
                }

            })
        }
        searchBinding.searchEt.addTextChangedListener(object : OnTextChangeListener() {
            override fun onTextChange(text: String?) {
                var searchTxt = text
                if (TextUtils.isEmpty(text)) {
                    searchBinding.searchDeleteIv.visibility = View.INVISIBLE
                    searchTxt = ""
                } else {
                    searchBinding.searchDeleteIv.visibility = View.VISIBLE
                }

                // Debounce: only search once typing pauses
                handler.removeMessages(SEARCH_TYPE)
                val message = handler.obtainMessage()
                message.what = SEARCH_TYPE
                message.obj = searchTxt
                // Each keystroke cancels the queued search and queues a new one, e.g. typing "ab"
                // then "abc" within 800 ms runs only the "abc" search.
                handler.sendMessageDelayed(message, 800)
            }
        })
        searchBinding.searchDeleteIv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            searchBinding.searchEt.setText("")
        }
        searchBinding.searchEt.inputType = InputType.TYPE_CLASS_TEXT
        searchBinding.searchEt.hint = I18nUtils.getString(R.string.qing_shu_ru_fen_zu_ming_cheng)
        binding.cancelBtn.setOnClickListener(this)
        binding.closeIv.setOnClickListener(this)
        binding.submitBtn.setOnClickListener(this)
        ActivityManager.getInstance().dismissDialog()
        KeyboardUtils.hideInput(searchBinding.searchEt, activity)
        // After 500 ms focus is cleared, the field is enabled and the keyboard is hidden again, in
        // case it opened while the dialog appeared.
        searchBinding.searchEt.postDelayed({
            searchBinding.searchEt.clearFocus()
            searchBinding.searchEt.isEnabled = true
            KeyboardUtils.hideInput(searchBinding.searchEt, activity)
            ActivityManager.getInstance().dismissDialog()
        }, 500)
    }

    interface OnComfirmListener {
        fun callback(checkSet: Set<ProductTypeModel>?)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.cancelBtn.id, binding.closeIv.id -> {
                dismiss()
            }
            binding.submitBtn.id -> {
                submit()
            }
        }
    }

    private val SEARCH_TYPE = 1
    @SuppressLint("HandlerLeak")
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                SEARCH_TYPE -> {
                    queryProductType((msg.obj as? String)?.trim() ?: "")
                }
            }
        }
    }

    private fun submit() {
        // The result comes from the adapter's checked set, not from selectModelSet; it is null if
        // no adapter was made.
        listener?.callback(adapter?.getCheckedSet())
        dismiss()
    }

    override fun dismiss() {
        // Hides the keyboard before the dialog goes, for the cancel, close and submit paths alike.
        KeyboardUtils.hideInput(searchBinding.searchEt, activity)
        super.dismiss()
    }

    override fun onDestroyView() {
        // Drops any queued search so it cannot reach binding after the view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    companion object {
        const val INTENT_CAN_CHECK_TYPE = "intent_can_check_type"
        const val INTENT_SINGLE_CHECK = "intent_single_check"
        const val INTENT_SELECT_LIST = "intent_select_product_type"
        /**
         * Generates overloads so Java callers can leave out trailing arguments; with a null
         * selectList the key is not written, and onViewCreated starts from an empty id list.
         */
        @JvmOverloads
        fun newInstance(
            selectList: ArrayList<Int>? = null,
            canCheck: Boolean = false,
            singleCheck: Boolean = false
        ): SelectProductTypeFragment {
            return SelectProductTypeFragment().apply {
                arguments = Bundle().apply {
                    selectList?.let {
                        putIntegerArrayList(INTENT_SELECT_LIST, it)
                    }
                    putBoolean(INTENT_CAN_CHECK_TYPE, canCheck)
                    putBoolean(INTENT_SINGLE_CHECK, singleCheck)
                }
            }
        }
    }
}
