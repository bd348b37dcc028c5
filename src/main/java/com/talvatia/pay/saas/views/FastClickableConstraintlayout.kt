/*
 * Adds throttled clicks and a separate long-press path to a ConstraintLayout. When
 * enableCustomClick is true, dispatchTouchEvent records where and when each gesture starts and
 * follows its movement. On up or cancel, checkClick decides whether the gesture counts as a click,
 * and invokeClick applies the minimum interval before calling the stored listener. The framework
 * click listener is cleared, so clicks reach the listener only through this path. The long-click
 * wrapper sets mIsLongClick, which blocks the click that would otherwise follow.
 */
package com.talvatia.pay.saas.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.abs

// 快速点击/长按ConstraintLayout
class FastClickableConstraintlayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Tolerance for an up event is 1.2 times the system slop, held as a Double; with a system slop
     * of 8 px it is 9.6 px.
     */
    private val mScaledTouchSlop by lazy {
        ViewConfiguration.get(context).scaledTouchSlop * 1.2
    }

    /**
     * Minimum milliseconds between delivered clicks; 0 means no throttling.
     */
    private var mClickInterval = 0
    /**
     * A press held at least this long is never reported as a click.
     */
    private val mLongPressTimeout by lazy {
        ViewConfiguration.getLongPressTimeout()
    }

    /**
     * Latest raw position, used by checkClick when the up or cancel coordinates are not positive.
     */
    private var mLastX = 0f
    private var mLastY = 0f
    private var mDownX = 0f
    private var mDownY = 0f

    /**
     * Set only by the wrapper installed in setOnLongClickListener and cleared on every down.
     */
    private var mIsLongClick = false
    private var mDownTime: Long = 0
    private var mLastClickTime: Long = 0
    /**
     * Stored here instead of on View, so it runs only through invokeClick.
     */
    private var mOnClickListener: View.OnClickListener? = null
    private var mLongClickListener: View.OnLongClickListener? = null

    /**
     * Read when each event or listener call happens; listeners already set do not move when it
     * changes.
     */
    var enableCustomClick = true

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (!enableCustomClick) {
            return super.dispatchTouchEvent(ev)
        }
        when (ev?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mDownTime = System.currentTimeMillis()
                mIsLongClick = false
                mDownX = ev.rawX
                mDownY = ev.rawY

                mLastX = ev.rawX
                mLastY = ev.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                mLastX = ev.rawX
                mLastY = ev.rawY

            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                checkClick(ev)
            }
        }
        // Every event still reaches super, so children and the framework long-press detection keep
        // working.
        return super.dispatchTouchEvent(ev)
    }

    private fun checkClick(ev: MotionEvent) {
        if (!mIsLongClick && System.currentTimeMillis() - mDownTime < mLongPressTimeout) {
            // A raw coordinate of 0 or less falls back to the last tracked position.
            val x = if (ev.rawX > 0) ev.rawX else mLastX
            val y = if (ev.rawY > 0) ev.rawY else mLastY
            val offX = abs(x - mDownX)
            val offY = abs(y - mDownY)
            // A parent takes the gesture as a scroll once it moves past the system slop, so a
            // cancel at or past that slop is no click.
            val slop = if (ev.actionMasked == MotionEvent.ACTION_CANCEL) mScaledTouchSlop / 1.2 else mScaledTouchSlop
            // Example: down at (100,100) and up at (105,103) with a 9.6 px slop moves 5 and 3 px,
            // so it is a click.
            if (offX < slop && offY < slop) {
                if (ev.actionMasked == MotionEvent.ACTION_CANCEL) {
                    // For a cancel, the click is posted and runs after the current dispatch
                    // returns.
                    post {
                        invokeClick()
                    }
                } else {
                    invokeClick()
                }
            }
        }
    }

    private fun invokeClick() {
        // Example: with an interval of 250, clicks at 1000 and 1200 ms deliver only the first; one
        // at 1250 ms passes. The timestamp moves only when a click is delivered.
        if (System.currentTimeMillis() - mLastClickTime < mClickInterval) {
            return
        }

        mLastClickTime = System.currentTimeMillis()

        mOnClickListener?.onClick(this)
    }

    /**
     * A null listener is ignored, so this cannot clear the listener. Being clickable lets the
     * layout keep the gesture, so the up and cancel events reach dispatchTouchEvent.
     */
    override fun setOnClickListener(clickListener: OnClickListener?) {
        if (clickListener == null) {
            return
        }
        if (!enableCustomClick) {
            super.setOnClickListener(clickListener)
            return
        }
        super.setOnClickListener(null)
        this.mOnClickListener = clickListener
        isClickable = true
    }

    override fun setOnLongClickListener(longClickListener: OnLongClickListener?) {
        if (longClickListener == null) {
            return
        }
        mLongClickListener = longClickListener
        super.setOnLongClickListener {
            mIsLongClick = true
            return@setOnLongClickListener mLongClickListener?.onLongClick(this) ?: false
        }
    }

    /**
     * 最快多少次/每秒
     */
    fun setMaxClickCountPerSecond(count: Int) {
        // Integer division: 3 gives 333 ms, and any count above 1000 gives 0, which turns off
        // throttling.
        if (count <= 0) {
            return
        }
        mClickInterval = 1000 / count
    }

    /**
     * 设置最小点击间隔 ms
     */
    fun setClickInterval(interval: Int) {
        // No range check; 0 or a negative value turns off throttling.
        mClickInterval = interval
    }

}
