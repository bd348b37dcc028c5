/*
 * String keys that label goods title, child, package and package-child rows.
 */
package com.talvatia.pay.saas.print;

public interface CanvasConstants
{
    String GOODS_TITLE_KEY = "goods_title_key";
    String GOODS_CHILD_KEY = "goods_child_key";
    String GOODS_PKG_TITLE_KEY = "goods_pkg_title_key";
    String GOODS_PKG_KEY = "goods_pkg_key";
    String GOODS_PKG_CHILD_TITLE_KEY = "goods_pkg_child_title_key";
    String GOODS_PKG_CHILD_KEY = "goods_pkg_child_key";
}
