/*
 * A NestedScrollView that hands horizontal drags to its parent. It records where a touch starts.
 * On each move, if the horizontal distance exceeds the vertical one, it allows the parent to
 * intercept and returns false; otherwise it scrolls as usual.
 */
package com.talvatia.pay.saas.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.widget.NestedScrollView
import kotlin.math.abs

class ShiftChangeScrollView : NestedScrollView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    var firstY = 0f
    var firstX = 0f

    /**
     * The start point is recorded here as well, because when a child consumes the down,
     * onTouchEvent never sees it.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            firstX = ev.x
            firstY = ev.y
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                firstX = event.x
                firstY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val x = event.x
                // Holds the vertical distance, not a coordinate. Example: down at (10,10) and a
                // move to (40,20) give dX 30 > 10, so the move goes to the parent.
                val y = abs(event.y-firstY)
                val dX = abs(x - firstX)
                // Horizontal drag: let the parent take the gesture
                if (dX > y) {
                    requestDisallowInterceptTouchEvent(false)
                    return false
                }
                return super.onTouchEvent(event)

            }
        }
        return super.onTouchEvent(event)
    }

}
