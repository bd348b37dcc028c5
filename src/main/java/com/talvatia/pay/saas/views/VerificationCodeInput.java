/*
 * A row of single-character boxes for entering a code, built from XML attributes and placed by its
 * own measure and layout code. Each box reports to this view as its text watcher and key listener.
 * currentPosition tracks the box meant to hold focus, moving forward when a character is typed and
 * back when delete is pressed on an empty box. After every non-empty change the first empty box
 * gets focus, and once every box holds a character the joined string goes to the Listener's
 * onComplete. Touches on any box are redirected to the box at currentPosition.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnKeyListener;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.AppInfoUtils;

import java.util.LinkedList;
import java.util.List;

public class VerificationCodeInput extends LinearLayout implements TextWatcher, OnKeyListener{

    private static final String TAG = VerificationCodeInput.class.getSimpleName();
    private static final String TYPE_NUMBER = "number";
    private static final String TYPE_PASSWORD = "password";
    private static final String TYPE_TEXT = "text";
    private static final String TYPE_PHONE = "phone";
    /**
     * The constructor overwrites these. There box falls back to 4, unset paddings become 0, and
     * unset digits and inputType become null, while width and height keep 70 px as their fallback.
     */
    private String digits = "0123456789";
    private int box = 6;
    private int boxWidth = 70;
    private int boxHeight = 70;
    private int childHPadding = 14;
    private int childVPadding = 14;
    private String inputType = TYPE_NUMBER;
    private Drawable boxBgFocus = null;
    private Drawable boxBgNormal = null;
    private Listener listener;
    /**
     * Read only by the no-argument setBg, which gives every box the same background.
     */
    private boolean focus = false;
    /**
     * After initViews this holds the last box created.
     */
    public EditText mEditText;
    /**
     * Boxes in creation order, which matches their child index; currentPosition indexes into this
     * list.
     */
    private List<EditText> mEditTextList = new LinkedList<EditText>();
    private int currentPosition = 0;

    /**
     * Dimensions read here come back in pixels from getDimension and are truncated to int.
     */
    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.vericationCodeInput);
        this.box = ta.getInt(R.styleable.vericationCodeInput_vci_box, 4);
        this.childHPadding = (int) ta.getDimension(R.styleable.vericationCodeInput_vci_child_h_padding, 0);
        this.childVPadding = (int) ta.getDimension(R.styleable.vericationCodeInput_vci_child_v_padding, 0);
        //获取得到输入框聚焦时的背景
        this.boxBgFocus = ta.getDrawable(R.styleable.vericationCodeInput_vci_box_bg_focus);
        //获取得到输入框常规状态下的背景
        this.boxBgNormal = ta.getDrawable(R.styleable.vericationCodeInput_vci_box_bg_normal);
        //输入的类型
        this.digits = ta.getString(R.styleable.vericationCodeInput_vci_child_digits);
        //输入框的内容是文字还是密码
        this.inputType = ta.getString(R.styleable.vericationCodeInput_vci_inputType);
        //每个输入框的宽度
        this.boxWidth = (int) ta.getDimension(R.styleable.vericationCodeInput_vci_child_width, boxWidth);
        //每个输入框的高度
        this.boxHeight = (int) ta.getDimension(R.styleable.vericationCodeInput_vci_child_height, boxHeight);
        ta.recycle();
        initViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Creates box EditTexts, each with the configured size and margins, a one-character
     * LengthFilter, and this view as text watcher and key listener. Only the first box starts with
     * the focused background. If inputType is null or unknown, no branch below matches and the
     * phone input class set earlier stays.
     */
    private void initViews() {
        for(int i=0; i<box; i++){
            EditText et = new EditText(getContext());
            mEditText = et;
            LayoutParams lp = new LayoutParams(boxWidth, boxHeight);
            lp.bottomMargin = childVPadding;
            lp.topMargin = childVPadding;
            lp.leftMargin = childHPadding;
            lp.rightMargin = childHPadding;
            lp.gravity = Gravity.CENTER;

            et.setOnKeyListener(this);
            if (i==0) {
                setBg(et, true);
            } else {
                setBg(et, false);
            }
            et.setOnTouchListener(onTouchListener);
            et.setTextColor(Color.BLACK);
            et.setFocusableInTouchMode(true);
            et.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            et.setLayoutParams(lp);
            et.setGravity(Gravity.CENTER);
            et.setTextSize(22);
            et.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
            et.setInputType(InputType.TYPE_CLASS_PHONE);
            InputFilter[] filters = {new InputFilter.LengthFilter(1)};
            et.setFilters(filters);

            if (TYPE_NUMBER.equals(inputType)) {
                et.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (TYPE_PASSWORD.equals(inputType)) {
                et.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else if (TYPE_TEXT.equals(inputType)) {
                et.setInputType(InputType.TYPE_CLASS_TEXT);
            } else if (TYPE_PHONE.equals(inputType)) {
                et.setInputType(InputType.TYPE_CLASS_PHONE);
            }
            // Ids run from 0 to box minus 1, so each id equals the box's position in
            // mEditTextList.
            et.setId(i);
            et.setEms(1);
            et.addTextChangedListener(this);
            addView(et, i);
            mEditTextList.add(et);
        }
    }

    /**
     * Consumes every touch on a box and focuses the box at currentPosition instead, opening the
     * keyboard for it and clearing focus and highlight from all the others. For example, tapping
     * box 3 while currentPosition is 1 still edits box 1.
     */
    OnTouchListener onTouchListener = new OnTouchListener() {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            for(int i = 0; i<mEditTextList.size(); i++){
                EditText editText = mEditTextList.get(i);
                if (editText != null){
                    if (currentPosition == i){
                        setBg(editText, true);
                        editText.requestFocus();
                        KeyboardUtils.showInput(editText, AppInfoUtils.unwrap(getContext()));
                    }else  {
                        editText.clearFocus();
                        setBg(editText, false);
                    }

                }
            }
            return true;
        }
    };

    /**
     * 向前回退一位，输入框获得焦点并设置光标位置
     */
    private void backFocus(){
        //设置光标位置
        int count = getChildCount();
        // Scans from the last child backwards, focuses the last box that holds a character,
        // highlights it and puts the cursor after that character.
        for(int i=count-1;i>=0;i--){
            EditText et = (EditText) getChildAt(i);
            if(et.getText().length()==1){
                et.requestFocus();
                setBg(mEditTextList.get(i), true);
                et.setSelection(1);
                break;
            }
        }
    }

    /**
     * 向后移动一位
     */
    private void focus(){
        // Gives focus to the first box with no text, by child order, without updating
        // currentPosition. When all boxes are full, nothing changes.
        int count = getChildCount();
        for(int i=0; i < count;i++){
            EditText et = (EditText) getChildAt(i);
            if(et.getText().length() <1){
                et.requestFocus();
                break;
            }
        }
    }

    /**
     * 设置某个edittext的背景
     * @param et
     * @param focused
     */
    private void setBg(EditText et, boolean focused){
        // When the drawable for the requested state is null, the box keeps its current background.
        if (this.boxBgNormal != null && !focused) {
            et.setBackground(boxBgNormal);
        } else if (this.boxBgFocus != null && focused){
            et.setBackground(boxBgFocus);
        }
    }

    /**
     * 设置背景
     */
    private void setBg(){
        // Gives every box the normal or focused background, according to the focus field.
        int count = getChildCount();
        for(int i=0; i<count; i++){
            EditText et = (EditText) getChildAt(i);
            if (this.boxBgNormal != null && !focus) {
                et.setBackground(boxBgNormal);
            } else if (this.boxBgFocus != null && focus){
                et.setBackground(boxBgFocus);
            }
        }
    }

    /**
     * 检查输入的字符串是否完整，如果完整，则向外层提交
     */
    private void checkAndCommit(){
        // Joins the boxes in order and stops at the first empty one without calling the listener.
        // With 4 boxes holding 1, 2, empty, 4 nothing is reported, while 1, 2, 3, 4 reports
        // "1234". It runs after every non-empty change, so re-entering a box in an already full
        // row reports again.
        StringBuilder code = new StringBuilder();
        // Reads the first box children by index, so it relies on the boxes being the only
        // children, in order.
        for (int i= 0;i<box;i++){
            EditText et = (EditText) getChildAt(i);
            String value = et.getText().toString();
            if(value.length() == 0){
                return;
            }
            code.append(value);
        }
        if(listener != null){
            listener.onComplete(code.toString());
        }
    }

    /**
     * 检查是否输入完毕
     * @return 是否输入验证码
     */
    public boolean isFullInput(){
        // Same scan as checkAndCommit without building the string; it returns true only when every
        // box holds a character.
        boolean full = true;
        for(int i=0; i < box;i++){
            EditText et = (EditText) getChildAt(i);
            String value = et.getText().toString();
            if(value.length() == 0){
                full = false;
                break;
            }
        }
        return full;
    }

    /**
     * Passes the flag on to each child box.
     */
    @Override
    public void setEnabled(boolean enabled) {

        int count = getChildCount();
        for(int i=0; i < count;i++){
            View child = getChildAt(i);
            child.setEnabled(enabled);
        }
    }

    public void setOnCompleteListener(Listener listener){
        this.listener = listener;
    }

    /**
     * Builds LinearLayout params from XML attributes for any child declared in a layout.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * Sizes the row from the first box. Height is the box height plus vertical padding on both
     * sides; width is box widths plus one horizontal padding per box plus one more. With 4 boxes,
     * width 70 px and padding 14 px that gives (70+14)*4+14 = 350 px, which resolveSize then lets
     * the parent's spec limit or override.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int childCount = getChildCount();
        for(int i=0; i<childCount;i++){
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
        if(childCount >0){
            View child = getChildAt(0);
            int childHeight = child.getMeasuredHeight();
            int childWidth = child.getMeasuredWidth();
            int h = childHeight+2*childVPadding;
            int w = (childWidth+childHPadding)*box + childHPadding;
            setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
        }
    }

    /**
     * Places boxes left to right starting at x 0, each offset by its width plus the horizontal
     * padding, all at y = childVPadding. With the numbers above the left edges are 0, 84, 168 and
     * 252. It also forces each box visible on every layout pass.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        for(int i=0; i<childCount;i++){
            View child = getChildAt(i);
            child.setVisibility(View.VISIBLE);
            int childMeasuredWidth = child.getMeasuredWidth();
            int childMeasuredHeight = child.getMeasuredHeight();
            int sl = (childMeasuredWidth+childHPadding) * i;
            int st = childVPadding;
            int sr = (childMeasuredWidth +childHPadding) * i + childMeasuredWidth;
            int sb = childVPadding  + childMeasuredHeight;
            child.layout(sl, st, sr, sb);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    /**
     * Fires when a character is inserted at the start of a box, which is the only position in a
     * one-character box. Unless the last box is current, currentPosition advances by one, that box
     * is focused and highlighted, and the previous one returns to the normal background.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (start == 0 && count >= 1) {
            if (currentPosition != mEditTextList.size() - 1) {
                currentPosition++;
                mEditTextList.get(currentPosition).requestFocus();
                setBg(mEditTextList.get(currentPosition), true);
                setBg(mEditTextList.get(currentPosition -1 ), false);
            }
        }
    }

    /**
     * Runs for any box. Empty results from deletes skip both steps, so clearing a box never
     * reports.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if(s.length() != 0){
            focus();
            checkAndCommit();
        }
    }

    /**
     * Delete on an already empty box, on key down only, moves currentPosition back one, focuses
     * and highlights that box, and clears its text. Clearing inserts nothing, so neither
     * onTextChanged nor afterTextChanged moves focus again. At the first box nothing happens.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        EditText editText = (EditText) v;
        if ((keyCode == KeyEvent.KEYCODE_DEL || keyCode == KeyEvent.KEYCODE_FORWARD_DEL)
                && editText.getText().length()== 0) {
            int action = event.getAction();
            if (currentPosition != 0 && action == KeyEvent.ACTION_DOWN) {
                currentPosition--;
                mEditTextList.get(currentPosition).requestFocus();
                setBg(mEditTextList.get(currentPosition), true);
                setBg(mEditTextList.get(currentPosition + 1), false);
                mEditTextList.get(currentPosition).setText("");
            }
        }

        // Returning false lets the EditText still handle every key itself, including a delete
        // inside a non-empty box.
        return false;
    }


    /**
     * Receives the joined code from checkAndCommit.
     */
    public interface Listener {
        void onComplete(String fullContent);
    }
}
