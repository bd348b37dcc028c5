/*
 * Serializable goods description with images, prices and flags, plus a helper that joins the
 * detail picture list into one comma-separated string.
 */
package com.talvatia.pay.saas.model;

import java.io.Serializable;
import java.util.List;

public class GoodsInfo implements Serializable {
    // 商品图片
    public String goodsLogo = "";
    //商品详情图片
    public List<String> goodsDetailPics;
    // 商品图片
    public String goodsPicture = "";

    // 会员价
    public long memberPrice;
    //logo列表
    public String goodsLogoList;
    // 是否支持外卖
    public String takeOut;
    //是否在店内吃
    public String eatInState;
    // 是否是多规格商品
    public String specFlag;
    // 商品规格信息列表
    public List<ShopSpecModel> specInfoList;
    // 优惠价格
    public long discountPrice;
    //饭盒费
    public long lunchBoxFee;

    public List<Long> typeIdArr;

    // 详情图片以逗号拼接
    public String getRealGoodsPicture(){
        // A null or empty list gives "". For ["a.jpg","b.jpg"] the result is "a.jpg,b.jpg": a
        // comma goes in only once the builder holds text. If the first entry is an empty string,
        // the builder is still empty at the next item, so that item gets no leading comma.
        if(goodsDetailPics!=null && !goodsDetailPics.isEmpty()){
            StringBuilder stringBuilder = new StringBuilder();
            for(String str: goodsDetailPics){
                if(stringBuilder.length()>0){
                    stringBuilder.append(",");
                }
                stringBuilder.append(str);
            }
            return stringBuilder.toString();
        }
        return "";
    }
}
