package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The custom floor plan of one table area: a grid, whether desks snap to it, the canvas width /
 * height ratio it was edited at, and where each desk stands. Positions and sizes are fractions of
 * the canvas (x of its width, y of its height, widthRatio and heightRatio both of its width).
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class TableCanvasLayoutModel extends BaseModel {
    private long areaId;
    private int gridColumns = 8;
    private int gridRows = 6;
    private boolean snapToGrid;
    private float aspectRatio;
    private List<DeskLayoutItem> deskItems = new ArrayList<>();

    /**
     * The item of the desk termId, or null.
     */
    public DeskLayoutItem findDeskItem(String termId) {
        if (TextUtils.isEmpty(termId) || deskItems == null) {
            return null;
        }
        for (DeskLayoutItem item : deskItems) {
            if (termId.equals(item.getTermId())) {
                return item;
            }
        }
        return null;
    }

    /**
     * A desk on the plan. shape is SQUARE, CIRCLE, RECTANGLE_H or RECTANGLE_V (the view draws the
     * rectangles 1.8 times the short edge long); size is SMALL, MEDIUM or LARGE.
     */
    @Data
    @EqualsAndHashCode(callSuper = false)
    public static class DeskLayoutItem extends BaseModel {
        public static final float SIZE_SMALL = 0.10f;
        public static final float SIZE_MEDIUM = 0.12f;
        public static final float SIZE_LARGE = 0.16f;

        private String termId;
        private float x;
        private float y;
        private float widthRatio = SIZE_MEDIUM;
        private float heightRatio = SIZE_MEDIUM;
        private String shape = "SQUARE";
        private String size = "MEDIUM";

        /**
         * Sets the shape and makes both ratios the short edge, the base every shape is drawn from.
         */
        public void applyShape(String shape) {
            this.shape = shape;
            float edge = Math.min(widthRatio, heightRatio);
            this.widthRatio = edge;
            this.heightRatio = edge;
        }

        /**
         * Sets the size and gives the desk that edge: SMALL 0.10, MEDIUM 0.12, LARGE 0.16 of the
         * canvas width. An unknown size only changes the name.
         */
        public void setSize(String size) {
            this.size = size;
            float edge;
            if ("SMALL".equals(size)) {
                edge = SIZE_SMALL;
            } else if ("MEDIUM".equals(size)) {
                edge = SIZE_MEDIUM;
            } else if ("LARGE".equals(size)) {
                edge = SIZE_LARGE;
            } else {
                return;
            }
            this.widthRatio = edge;
            this.heightRatio = edge;
        }
    }
}
