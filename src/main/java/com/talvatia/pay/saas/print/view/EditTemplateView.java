/*
 * Custom view that draws a PrintCanvas scaled to the view's measured width. The setters push the
 * template or paper size into the canvas. updateView re-runs the canvas layout and requests a new
 * measure and a redraw. onMeasure sizes the view to the paper width in pixels and keeps the height
 * at the canvas aspect ratio.
 */
package com.talvatia.pay.saas.print.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Size;
import android.view.View;

import com.talvatia.pay.saas.print.PrintUtils;
import com.talvatia.pay.saas.print.template.BaseTemplate;
import com.talvatia.pay.saas.print.template.PrintField;

import java.util.List;

/**
 * 模板的预览（标签为标签版面，小票为按示例值生成的小票）。视图宽度为纸宽（mm 换算成屏幕像素），内容按比例缩放；
 * 没有测量过的视图（打印时）按画布坐标 1:1 绘制。
 */
public class EditTemplateView extends View {
    private final PrintCanvas printCanvas = new PrintCanvas();
    private boolean isEdit = true;
    private int widthMm = 80;

    public EditTemplateView(Context context) {
        super(context);
    }

    public EditTemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTemplateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PrintCanvas getCanvas() {
        return printCanvas;
    }

    public void setEdit(boolean edit) {
        this.isEdit = edit;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setTemplate(BaseTemplate template) {
        printCanvas.setTemplate(template);
        if (template != null) {
            // The preview width follows the template kind: the label width for labels and the
            // ticket width otherwise; a null template keeps the previous width.
            widthMm = template.isLabel() ? template.getLabelWidth() : template.getTicketWidth();
        }
        updateView(true);
    }

    /**
     * 打印/编辑用的字段（修改它们会改变画出的内容）
     */
    public List<PrintField> getPrintFieldList() {
        return printCanvas.getFieldList();
    }

    /**
     * 小票纸宽（mm）；relayout 为 true 时重新测量
     */
    public void setTemplateWidth(int widthMm, boolean relayout, boolean keepFields) {
        this.widthMm = widthMm;
        printCanvas.setTicketWidth(widthMm);
        if (relayout) {
            updateView(true);
        }
    }

    /**
     * 标签尺寸（mm）
     */
    public void setTemplateLabelSize(Size size) {
        printCanvas.setLabelSize(size);
        if (size != null) {
            widthMm = size.getWidth();
        }
        updateView(true);
    }

    /**
     * 重新排版并重画；relayout 为 true 时同时重新测量
     */
    public void updateView(boolean relayout) {
        // The canvas layout runs first, so that onMeasure, which reads the canvas height, sees the
        // new size.
        printCanvas.onDraw();
        if (relayout) {
            requestLayout();
        }
        invalidate();
    }

    private float screenScale() {
        int canvasWidth = printCanvas.getWidth();
        // Falls back to 1 before layout (view width 0) or when the canvas has no width, so nothing
        // divides by zero.
        return getWidth() <= 0 || canvasWidth <= 0 ? 1f : (float) getWidth() / canvasWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) PrintUtils.mmToPx(widthMm);
        int canvasWidth = Math.max(1, printCanvas.getWidth());
        // The height follows the canvas aspect: a 40 x 30 mm label is 320 x 240 dots, and if the
        // width comes out as 500 px the height is 240 * 500 / 320 = 375 px. With no template the
        // height is 0, which is clamped to 1 below.
        int height = printCanvas.getTemplate() == null ? 0 : (int) ((float) printCanvas.getHeight() * width / canvasWidth);
        setMeasuredDimension(width, Math.max(height, 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        float scale = screenScale();
        canvas.scale(scale, scale);
        printCanvas.draw(canvas);
        canvas.restore();
    }
}
