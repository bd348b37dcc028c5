/*
 * A dialog fragment that searches network product pictures by the text in its search field and
 * shows them in a grid where the user can pick one, then hands the picked URL to a listener on
 * submit. Text edits go through a Handler message, so a search runs 800 ms after the last edit;
 * pull-to-refresh restarts at page 1 and load-more appends the next page, all through
 * queryProductPic, which fills the list the adapter draws. The picked URL is kept in mSelectUrl,
 * seeded from the arguments built by newInstance and toggled by taps on grid items. onCreateView
 * must run before onViewCreated, which uses the bindings it sets, and pageParams and the adapter
 * exist only after onViewCreated.
 */
package com.talvatia.pay.saas.fragment.product

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.FragmentNetPicBinding
import com.talvatia.pay.saas.databinding.IncludeSearchProductLayoutBinding
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.params.PageParams
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.GlideHelp
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import android.widget.ImageView
import android.widget.TextView

class SelectProductPicFragment : AppCompatDialogFragment(), View.OnClickListener {
    /**
     * Backing list shared with the adapter; a first-page query replaces its contents and load-more
     * appends, and the adapter is notified after each change.
     */
    val list: MutableList<String> = mutableListOf()
    lateinit var binding: FragmentNetPicBinding
    lateinit var searchBinding: IncludeSearchProductLayoutBinding
    lateinit var options: RequestOptions
    private var adapter: QuickAdapter<String>? = null
    var listener: OnComfirmListener? = null
    /**
     * URL of the picked picture: null when no argument was given, an empty string after a tap
     * deselects; passed unchanged to the listener on submit.
     */
    private var mSelectUrl: String? = null
    private val SEARCH_TYPE = 1
    lateinit var pageParams: PageParams

    /**
     * Each text change removes pending SEARCH_TYPE messages and posts a new one, so only the last
     * edit within the delay starts a first-page query.
     */
    private val handler: Handler = object : Handler() {
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            if (msg?.what == SEARCH_TYPE) {
                queryProductPic(false)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val window = dialog?.window
        binding = FragmentNetPicBinding.inflate(inflater)
        searchBinding = binding.inclueSearch
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        // Sizes the window from ViewHelps values, e.g. a widthPs of 1080 gives a width of 972 and
        // a heightPs of 2000 gives 1900.
        window?.setLayout((ViewHelps.widthPs * 0.9).toInt(), (ViewHelps.heightPs * 0.95).toInt())
        window?.setGravity(Gravity.CENTER)
        searchBinding.searchEt.hint=I18nUtils.getString(R.string.dialogs_input_goods_name)
        // The field stays disabled and unfocused until the runnable posted in onViewCreated
        // enables it after 500 ms.
        searchBinding.searchEt.isEnabled = false
        searchBinding.searchEt.clearFocus()


        return binding.root
    }

    /**
     * 查询图片
     */
     fun queryProductPic(isLoad: Boolean) {
        // Drops any pending debounced search so a direct call from refresh, load-more or the first
        // load is not followed by a second query for the same text.
        handler.removeMessages(SEARCH_TYPE)
        val name = searchBinding.searchEt.getText().toString()
        // With empty search text only a toast is shown; no request is sent and the page index is
        // left unchanged.
        if (TextUtils.isEmpty(name)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_shang_pin_ming_cheng_iii))
            return
        }
        // Load-more advances the page; any other query restarts at 1, e.g. pages 1, 2, 3 loaded,
        // then a refresh asks for page 1 again.
        if (isLoad)
            pageParams.pageIndex++
        else
            pageParams.pageIndex = 1
        DataManager.getInstance().loadNetPics(pageParams, name, object : OnDataListener<Any?> {
            override fun callBack(status: HttpStatus<Any?>?) {
                if ((status != null) && status.success) {
                    // The result object is cast to a list of URL strings; page 1 replaces the
                    // list, a later page is appended to it.
                    val urlList : MutableList<String> = status.obj as MutableList<String>
                    if (!isLoad) {
                        list.clear()
                        list.addAll(urlList)
                    } else
                        list.addAll(urlList)
                } else
                    AppInfoUtils.toast(status?.msg)

                // The empty view and the grid swap visibility based on the list after the merge,
                // so a failed load-more still shows the earlier pages.
                if (list.isEmpty()) {
                    binding.noDataIv.visibility = View.VISIBLE
                    binding.picRw.visibility = View.GONE
                } else {
                    binding.noDataIv.visibility = View.GONE
                    binding.picRw.visibility = View.VISIBLE
                }
                adapter?.notifyDataSetChanged()
                // Both finish calls run on every callback, so whichever indicator started this
                // query is stopped.
                binding.smartRefreshLayout.finishLoadMore()
                binding.smartRefreshLayout.finishRefresh()
            }
        })
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mSelectUrl = arguments?.getString(INTENT_SELECT_URL)
        val productName = arguments?.getString(INTENT_INPUT_NAME)
        if (!TextUtils.isEmpty(productName)) {
            searchBinding.searchEt.setText(productName)
            if (productName != null)
                searchBinding.searchEt.setSelection(searchBinding.searchEt.getText().length)
        }
        // Every grid image uses 8-pixel rounded corners and the default picture as placeholder.
        options = RequestOptions.bitmapTransform(RoundedCorners(8)).
        placeholder(R.mipmap.icon_defaut_pic)
        pageParams = PageParams()
        // Each request asks for 50 pictures per page.
        pageParams.pageSize = 50
        list.clear()
        list.addAll(list)
        binding.noDataIv.setNoDataTv(I18nUtils.getString(R.string.no_data))

        RecyclerViewUitl.setGrid(binding.picRw, 8)
        // Limits the search text to 100 characters.
        searchBinding.searchEt.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(100))
        adapter = object : QuickAdapter<String>(list) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_img
            }

            override fun convert(holder: VH?, data: String?, position: Int) {
                val imgIv = holder?.getView<ImageView>(R.id.imgIv)
                val selectImgIv = holder?.getView<ImageView>(R.id.selectImgIv)
                val errorTv = holder?.getView<TextView>(R.id.errorTv)
                errorTv?.visibility = View.GONE
                if (imgIv != null)
                    // The listener only toggles the error text; both callbacks return false so
                    // Glide still updates the image view itself.
                    GlideHelp.requestManager().load(data).apply(options).listener(object : RequestListener<Drawable> {
                        // 加载失败时显示错误提示
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            errorTv?.visibility = View.VISIBLE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            errorTv?.visibility = View.GONE
                            return false
                        }
                    }).into(imgIv)
                // Kotlin equals on a nullable String is null-safe, so a null item matches a null
                // selection.
                if (data.equals(mSelectUrl)) {
                    // 选中
                    holder?.itemView?.isSelected = true
                    selectImgIv?.visibility = View.VISIBLE
                } else {
                    // 未选中
                    holder?.itemView?.isSelected = false
                    selectImgIv?.visibility = View.GONE
                }
                // A tap on the selected picture clears the selection to an empty string, a tap on
                // another one selects it; redrawing all rows clears the mark on the previously
                // picked row.
                holder?.itemView?.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick())
                        return@setOnClickListener
                    if (data.equals(mSelectUrl))
                        mSelectUrl = ""
                    else
                        mSelectUrl = data
                    notifyDataSetChanged()
                }
            }
        }
        binding.picRw.adapter = adapter
        // Shows the clear icon only while the field has text and restarts the 800 ms search delay
        // on every change, including when the text is set from the arguments.
        searchBinding.searchEt.addTextChangedListener(object : OnTextChangeListener() {
            override fun onTextChange(text: String) {
                if (TextUtils.isEmpty(text)) {
                    searchBinding.searchDeleteIv.visibility = View.INVISIBLE
                } else {
                    searchBinding.searchDeleteIv.visibility = View.VISIBLE
                }
                handler.removeMessages(SEARCH_TYPE)
                handler.sendEmptyMessageDelayed(SEARCH_TYPE, 800)
            }
        })
        searchBinding.searchEt.inputType = InputType.TYPE_CLASS_TEXT
        searchBinding.searchEt.hint=I18nUtils.getString(R.string.qing_shu_ru_dan_wei_zhong_gying_wen_ming_cheng)
        binding.cancelBtn.setOnClickListener(this)
        binding.submitBtn.setOnClickListener(this)
        searchBinding.searchDeleteIv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick())
                return@setOnClickListener
            searchBinding.searchEt.setText("")
        }
        // Refresh removes any pending debounced search before reloading page 1; load-more fetches
        // the next page.
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                handler.removeMessages(SEARCH_TYPE)
                queryProductPic(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                queryProductPic(true)
            }
        })
        // After 500 ms the keyboard is hidden, the field is enabled, and the dialog held by
        // ActivityManager is dismissed.
        searchBinding.searchEt.postDelayed(object : Runnable {
            override fun run() {
                KeyboardUtils.hideInput(searchBinding.searchEt, activity)
                searchBinding.searchEt.clearFocus()
                searchBinding.searchEt.isEnabled = true
                ActivityManager.getInstance().dismissDialog()
            }

        }, 500)
        // First load runs at once for page 1 with the name from the arguments instead of waiting
        // for the debounce.
        handler.removeMessages(SEARCH_TYPE)
        queryProductPic(false)
    }

    companion object {
        const val INTENT_SELECT_URL = "intent_select_url"
        const val INTENT_INPUT_NAME = "intent_input_name"

        /**
         * Puts both values into the arguments Bundle that onViewCreated reads back under the same
         * keys.
         */
        fun newInstance(selectUrl: String?, productName: String): SelectProductPicFragment {
            val arguments = Bundle()
            arguments.putString(INTENT_SELECT_URL, selectUrl)
            arguments.putString(INTENT_INPUT_NAME, productName)
            val fragment = SelectProductPicFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Routes the two button clicks by view id; any other view is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.cancelBtn.id -> {
                dismiss()
            }

            binding.submitBtn.id -> {
                submit()
            }
        }
    }

    /**
     * The listener may receive null or an empty string when nothing is picked; the dialog closes
     * either way.
     */
    private fun submit() {
        listener?.callback(mSelectUrl)
        dismiss()
    }

    interface OnComfirmListener {
        fun callback(url:String?)
    }

    override fun dismiss() {
        // Accessing the lateinit searchBinding throws if dismiss runs before onCreateView; the
        // catch lets super.dismiss still close the dialog.
        try {
            KeyboardUtils.hideInput(searchBinding.searchEt, activity)
        }catch (e:Exception){
            e.printStackTrace()
        }

        super.dismiss()
    }

}
