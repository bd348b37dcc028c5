/*
 * Describes one custom print field: a key, display name, value and value type, with a public
 * parentKey that callers may set directly. Both constructors set the inherited type to 1, which
 * marks it apart from a plain PrintFieldModel, whose type starts at 0.
 */
package com.talvatia.pay.saas.print.template;

import com.talvatia.pay.saas.constants.FieldExtraKey;

/************************************************************
 *  类 名: PrintFieldExtra
 *  类描述: 打印自定义字段
 ************************************************************/
public class PrintFieldExtra extends PrintFieldModel {
        public String parentKey = "";
        FieldExtraKey extraKey;
        String key;
        String name;
        int valueType;
        Object value;
        /**
         * Copies key, name and value type from the FieldExtraKey and keeps the key object, so min
         * and max can be read later; value starts null.
         */
        public PrintFieldExtra(FieldExtraKey key) {
            this.extraKey = key;
            this.key = key.key;
            this.name = key.extraName;
            this.valueType = key.valueType;
            this.type = 1;
        }

        /**
         * Leaves extraKey null, so getFieldExtraKey returns null for objects built here.
         */
        public PrintFieldExtra(String key, String name, Object value, int valueType) {
            this.key = key;
            this.name = name;
            this.value = value;
            this.valueType = valueType;
            this.type = 1;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public Object getValue() {
            return value;
        }

        public int getValueType() {
            return valueType;
        }

        public FieldExtraKey getFieldExtraKey() {
            return extraKey;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(Object value) {
            this.value = value;
        }

        public void setValueType(int valueType) {
            this.valueType = valueType;
        }

        @Override
        public String toString() {
            return "PrintFieldExtra{" +
                    "extraKey=" + extraKey +
                    ", key='" + key + '\'' +
                    ", name='" + name + '\'' +
                    ", value=" + value +
                    ", valueType=" + valueType +
                    '}';
        }

        /**
         * Reads through extraKey, so this and getMaxValue need an object built from a
         * FieldExtraKey.
         */
        public int getMinValue() {
            return extraKey.minValue;
    }

        public int getMaxValue() {
            return extraKey.maxValue;
    }
}
