/*
 * Declares an empty class with no fields or methods.
 */
package com.talvatia.pay.saas.model;

public class HTotalNewModel {
}
