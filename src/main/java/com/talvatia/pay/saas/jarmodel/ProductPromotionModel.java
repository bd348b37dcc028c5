package com.talvatia.pay.saas.jarmodel;

public class ProductPromotionModel {
}
