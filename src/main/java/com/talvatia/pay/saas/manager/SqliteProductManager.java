package com.talvatia.pay.saas.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.kds.KDSDeviceInfoModel;
import com.talvatia.pay.kds.KDSFinshDishModel;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.db.params.OrderQueryParams;
import com.talvatia.pay.saas.db.params.ProductQueryParams;
import com.talvatia.pay.saas.db.params.RecordParam;
import com.talvatia.pay.saas.jarmodel.DBMemberModel;
import com.talvatia.pay.saas.jarmodel.DBOrderModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.TableCacheModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.model.AppActionModel;
import com.talvatia.pay.saas.model.CallMealStateModel;
import com.talvatia.pay.saas.model.DBTicketModel;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.FormulaInfoModel;
import com.talvatia.pay.saas.model.GasTermModel;
import com.talvatia.pay.saas.model.GoodsPrintItemModel;
import com.talvatia.pay.saas.model.OrderAutoGetModel;
import com.talvatia.pay.saas.model.OrderPrintItemModel;
import com.talvatia.pay.saas.model.OrderPrintModel;
import com.talvatia.pay.saas.model.OrderSignatureModel;
import com.talvatia.pay.saas.model.PosSettingModel;
import com.talvatia.pay.saas.model.PrintOrderTimeModel;
import com.talvatia.pay.saas.model.PrintRecordModel;
import com.talvatia.pay.saas.model.PrintStateModel;
import com.talvatia.pay.saas.model.ProductCacheModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductOrderSceneShowCountModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.ProductVaildDateModel;
import com.talvatia.pay.saas.model.ServiceChargeModel;
import com.talvatia.pay.saas.model.ShopSpecItemModel;
import com.talvatia.pay.saas.model.ShopSpecModel;
import com.talvatia.pay.saas.model.SpeakStateModel;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.saas.model.TempProductRecordModel;
import com.talvatia.pay.saas.params.PageParams;
import com.talvatia.pay.saas.utils.ObjectBoxUtils;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.server.model.MealOrderInfoModel;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The till's local database (Android SQLite): the catalogue the product sync brings (groups,
 * products, spec groups, formulas), held and light-table carts, orders, table discount caches,
 * members of orders, print jobs and print records, KDS devices and dish marks, validity labels and
 * the small per-order states of prints and voice announcements.
 * <p>
 * Every table keeps the model as JSON (column data, Gson through ObjectJsonMapper) plus the columns
 * its queries filter and sort on. A product row keeps the whole ProductModel, whose json (the goods
 * as the cloud sent it) callers edit and save back with saveOrUpdateSimpleProduct.
 * <p>
 * Product rules: typeId may list several groups ("12,15"); a parent goods (goodsSpecType "1") is
 * listed instead of its sizes (goodsSpecType "2") unless showSpec asks for the sizes; sold out means
 * isSellOut "1" or a sale limit (saleCopiesLimit 0 or more); a raw material is a goods some formula
 * uses (FormulaInfoModel.formulaGoodsId); scenes other than selling (0, 1, 2) leave out packages and
 * temporary goods, which keep no stock.
 * <p>
 * Print jobs (DBTicketModel) state: 0 waiting, 1 printed, any other value failed (a job waiting for
 * more than a minute counts as failed). A job is kept until it printed and, for a job of another
 * till (fromId &gt; 0), its state was answered (rspState 1); jobs older than a day are dropped.
 */
public class SqliteProductManager {
    private static final String TAG = "SqliteProductManager";
    private static final String DB_NAME = "talvatia_saas.db";
    private static final int DB_VERSION = 1;

    private static final long DAY = 24 * 60 * 60 * 1000L;
    /** A job still waiting after this long is taken as failed (e.g. the app stopped while printing). */
    private static final long TICKET_WAIT_TIMEOUT = 60 * 1000L;
    private static final int TICKET_WAIT = 0;
    private static final int TICKET_PRINTED = 1;

    private static final SqliteProductManager instance = new SqliteProductManager();

    private DBHelper helper;
    private boolean isDebug;
    private boolean openFailed;
    private OnDatabaseListener onDatabaseListener;
    private String cashierId;

    public static SqliteProductManager getInstance() {
        return instance;
    }

    private SqliteProductManager() {
    }

    // ------------------------------------------------------------------ database

    /**
     * Opens the database (once; later calls only change the debug logging). Every other method
     * opens it on first use with the application's context when this was not called.
     */
    public synchronized void init(Context context, boolean isDebug) {
        this.isDebug = isDebug;
        if (helper == null) {
            helper = new DBHelper(context.getApplicationContext());
        }
    }

    public void setOnDatabaseListener(OnDatabaseListener onDatabaseListener) {
        this.onDatabaseListener = onDatabaseListener;
    }

    /**
     * The cashier now logged in; held carts saved without a cashier get this one.
     */
    public void setCashierId(String cashierId) {
        this.cashierId = cashierId;
    }

    /**
     * The open database, or null when it cannot be opened (reported once through ObjectBoxUtils,
     * whose listener restarts the app).
     */
    private SQLiteDatabase db() {
        if (helper == null) {
            init(CustomApplicaiton.applicaiton, false);
        }
        try {
            return helper.getWritableDatabase();
        } catch (RuntimeException e) {
            if (!openFailed) {
                openFailed = true;
                ObjectBoxUtils.notifyObjectBoxError(e);
            }
            return null;
        }
    }

    private static class DBHelper extends SQLiteOpenHelper {

        DBHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            String[] tables = {
                    "product_type (type_id INTEGER PRIMARY KEY, pid INTEGER, type_name TEXT, sort INTEGER, data TEXT)",
                    "product (goods_id INTEGER PRIMARY KEY, goods_sn INTEGER, bar_code TEXT, goods_name TEXT,"
                            + " name_en TEXT, name_full_en TEXT, type_ids TEXT, parent_goods_id INTEGER,"
                            + " main_spec_goods_id INTEGER, spec_type TEXT, is_package TEXT, temp_goods TEXT,"
                            + " fix_tmp_goods TEXT, detail_type TEXT, is_sell_out TEXT, sale_limit REAL, sell_state TEXT,"
                            + " goods_count REAL, member_points INTEGER, update_time INTEGER, data TEXT)",
                    "product_spec (spec_id INTEGER PRIMARY KEY, spec_name TEXT, data TEXT)",
                    "sellout_spec (detail_temp_id INTEGER PRIMARY KEY, spec_temp_id INTEGER, data TEXT)",
                    "formula (id INTEGER PRIMARY KEY AUTOINCREMENT, goods_id INTEGER, formula_goods_id INTEGER, data TEXT)",
                    "product_cache (goods_id INTEGER PRIMARY KEY, data TEXT)",
                    "temp_product_record (id INTEGER PRIMARY KEY AUTOINCREMENT, goods_name TEXT, goods_price INTEGER,"
                            + " update_time INTEGER, data TEXT)",
                    "vaild_date (id INTEGER PRIMARY KEY AUTOINCREMENT, goods_id INTEGER, print_time INTEGER,"
                            + " vaild_date INTEGER, notice_date INTEGER, data TEXT)",
                    "pending_order (id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, table_term_id TEXT,"
                            + " light_table_id TEXT, order_no INTEGER, time_crt INTEGER, data TEXT)",
                    "orders (id INTEGER PRIMARY KEY AUTOINCREMENT, order_no INTEGER, third_order_no TEXT, order_state TEXT,"
                            + " order_type TEXT, pay_type TEXT, table_talvatia_id TEXT, heavy INTEGER, crt_tm INTEGER,"
                            + " update_time INTEGER, data TEXT)",
                    "table_cache (id INTEGER PRIMARY KEY AUTOINCREMENT, order_no INTEGER, third_order_no TEXT,"
                            + " table_talvatia_id TEXT, open_id TEXT, heavy INTEGER, data TEXT)",
                    "member (id INTEGER PRIMARY KEY AUTOINCREMENT, open_id TEXT, order_no INTEGER, update_time INTEGER, data TEXT)",
                    "order_signature (id INTEGER PRIMARY KEY AUTOINCREMENT, order_no INTEGER, third_order_no TEXT, signature TEXT)",
                    "multi_pay (order_no INTEGER, pay_type TEXT, pay_amt INTEGER, update_time INTEGER, PRIMARY KEY (order_no, pay_type))",
                    "order_auto_get (id INTEGER PRIMARY KEY AUTOINCREMENT, order_no INTEGER, create_time INTEGER, data TEXT)",
                    "call_meal_state (order_no INTEGER PRIMARY KEY, data TEXT)",
                    "print_state (id INTEGER PRIMARY KEY AUTOINCREMENT, action_id TEXT, type INTEGER, state TEXT)",
                    "speak_state (id INTEGER PRIMARY KEY AUTOINCREMENT, action_id TEXT, type INTEGER, state TEXT)",
                    "print_order_time (member_open_id TEXT PRIMARY KEY, data TEXT)",
                    "db_ticket (id INTEGER PRIMARY KEY AUTOINCREMENT, ticket_uuid TEXT, action_id TEXT, from_id INTEGER,"
                            + " state INTEGER, rsp_state INTEGER, system_time INTEGER, data TEXT)",
                    "print_record (id INTEGER PRIMARY KEY AUTOINCREMENT, order_no INTEGER, printer_name TEXT,"
                            + " serial_no TEXT, print_type TEXT, print_time INTEGER, data TEXT)",
                    "order_print (id INTEGER PRIMARY KEY AUTOINCREMENT, order_no INTEGER, third_order_no TEXT,"
                            + " meal_code TEXT, table_name TEXT)",
                    "order_print_item (id INTEGER PRIMARY KEY AUTOINCREMENT, order_print_id INTEGER, channel TEXT,"
                            + " action_type TEXT, print_time INTEGER)",
                    "goods_print_item (id INTEGER PRIMARY KEY AUTOINCREMENT, order_item_id INTEGER, goods_id INTEGER,"
                            + " goods_name TEXT, pkg_name TEXT, printer_name TEXT, printer_ip TEXT, printer_state INTEGER,"
                            + " print_msg TEXT)",
                    "kds_device (kds_sn TEXT PRIMARY KEY, data TEXT)",
                    "kds_finish_dish (id INTEGER PRIMARY KEY AUTOINCREMENT, order_no INTEGER, third_order_no TEXT,"
                            + " detail_no INTEGER, third_detail_no TEXT, goods_number REAL, finish_num REAL, data TEXT)",
                    "desk_area (area_id INTEGER PRIMARY KEY, data TEXT)",
                    "desk_info (term_id TEXT PRIMARY KEY, area_id INTEGER, parent_term_id TEXT, has_union TEXT,"
                            + " table_state TEXT, table_id INTEGER, data TEXT)",
                    "gas_term (table_id INTEGER PRIMARY KEY, data TEXT)",
                    "pos_setting (third_pay_id TEXT PRIMARY KEY, data TEXT)",
                    "tax_free (tax_type_id INTEGER PRIMARY KEY, data TEXT)",
                    "app_action (id INTEGER PRIMARY KEY AUTOINCREMENT, action_type INTEGER, action_time INTEGER,"
                            + " action_id TEXT, table_id TEXT, msg TEXT, data TEXT)",
            };
            for (String table : tables) {
                db.execSQL("CREATE TABLE " + table);
            }
            db.execSQL("CREATE INDEX idx_product_parent ON product (parent_goods_id)");
            db.execSQL("CREATE INDEX idx_product_bar_code ON product (bar_code)");
            db.execSQL("CREATE INDEX idx_formula_goods ON formula (goods_id)");
            db.execSQL("CREATE INDEX idx_orders_order_no ON orders (order_no)");
            db.execSQL("CREATE INDEX idx_orders_third_order_no ON orders (third_order_no)");
            db.execSQL("CREATE INDEX idx_orders_crt_tm ON orders (crt_tm)");
            db.execSQL("CREATE INDEX idx_print_record_time ON print_record (print_time)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    // ------------------------------------------------------------------ query helpers

    private interface RowReader<T> {
        T read(Cursor cursor);
    }

    /**
     * A WHERE clause built from parts joined with AND, with its arguments.
     */
    private static class Where {
        private final StringBuilder sql = new StringBuilder();
        private final List<String> args = new ArrayList<>();

        Where and(String clause, Object... values) {
            if (sql.length() > 0) {
                sql.append(" AND ");
            }
            sql.append('(').append(clause).append(')');
            for (Object value : values) {
                args.add(String.valueOf(value));
            }
            return this;
        }

        String sql() {
            return sql.length() == 0 ? null : sql.toString();
        }

        String[] args() {
            return args.isEmpty() ? null : args.toArray(new String[0]);
        }
    }

    private <T> List<T> query(String table, Where where, String orderBy, String limit, RowReader<T> reader) {
        return query(table, where.sql(), where.args(), orderBy, limit, reader);
    }

    private <T> List<T> query(String table, String where, String[] args, String orderBy, String limit, RowReader<T> reader) {
        List<T> list = new ArrayList<>();
        SQLiteDatabase db = db();
        if (db == null) {
            return list;
        }
        if (isDebug) {
            XLog.d(TAG + " query " + table + " where " + where + " args " + (args == null ? "" : TextUtils.join(",", args)));
        }
        Cursor cursor = db.query(table, null, where, args, null, null, orderBy, limit);
        try {
            while (cursor.moveToNext()) {
                T model = reader.read(cursor);
                if (model != null) {
                    list.add(model);
                }
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private <T> T queryOne(String table, Where where, String orderBy, RowReader<T> reader) {
        List<T> list = query(table, where, orderBy, "1", reader);
        return list.isEmpty() ? null : list.get(0);
    }

    private long count(String table, Where where) {
        SQLiteDatabase db = db();
        if (db == null) {
            return 0;
        }
        Cursor cursor = db.query(table, new String[]{"COUNT(*)"}, where.sql(), where.args(), null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * The distinct non-empty values of a text column.
     */
    private List<String> distinct(String table, String column) {
        List<String> list = new ArrayList<>();
        SQLiteDatabase db = db();
        if (db == null) {
            return list;
        }
        Cursor cursor = db.query(true, table, new String[]{column}, column + " IS NOT NULL AND " + column + " <> ''",
                null, null, null, column, null);
        try {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private int delete(String table, Where where) {
        SQLiteDatabase db = db();
        return db == null ? 0 : db.delete(table, where.sql(), where.args());
    }

    private long replace(String table, ContentValues values) {
        SQLiteDatabase db = db();
        return db == null ? -1 : db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Updates the row with this id, or inserts a new one when id is 0 or no such row exists.
     * Returns the row's id, -1 when it could not be written.
     */
    private long save(String table, long id, ContentValues values) {
        SQLiteDatabase db = db();
        if (db == null) {
            return -1;
        }
        if (id > 0) {
            if (db.update(table, values, "id = ?", new String[]{String.valueOf(id)}) > 0) {
                return id;
            }
            values.put("id", id);
        }
        return db.insert(table, null, values);
    }

    private static <T> RowReader<T> json(final Class<T> clazz) {
        return cursor -> ObjectJsonMapper.parseJsonObject(data(cursor), clazz);
    }

    private static String data(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow("data"));
    }

    private static long id(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow("id"));
    }

    private static String nvl(String text) {
        return text == null ? "" : text;
    }

    /**
     * The text for a LIKE ... ESCAPE '\' that finds it anywhere.
     */
    private static String likeAny(String text) {
        return "%" + text.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%";
    }

    private static String inList(int size) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
        return builder.toString();
    }

    private static Object[] toArgs(List<?> values) {
        return values.toArray(new Object[0]);
    }

    private static String limitOf(int pageIndex, int pageSize) {
        if (pageSize <= 0) {
            return null;
        }
        int page = Math.max(pageIndex, 1);
        return ((page - 1) * pageSize) + "," + pageSize;
    }

    private void runInTransaction(Runnable work) {
        SQLiteDatabase db = db();
        if (db == null) {
            return;
        }
        db.beginTransaction();
        try {
            work.run();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    // ------------------------------------------------------------------ products: storing

    private static final RowReader<ProductModel> PRODUCT = json(ProductModel.class);
    private static final RowReader<ProductTypeModel> PRODUCT_TYPE = json(ProductTypeModel.class);
    private static final RowReader<ProductSpecModel> PRODUCT_SPEC = json(ProductSpecModel.class);
    private static final String PRODUCT_ORDER = "goods_sn, goods_id";
    private static final String TYPE_ORDER = "sort, type_id";

    /**
     * Stores what the product sync received. replaceAll (a full update) first empties the groups,
     * products, spec groups and formulas; otherwise the rows received replace those with the same
     * ids. A product's spec groups that come without their items are completed from specs.
     */
    void saveProductData(final List<ProductTypeModel> types, final List<ProductModel> products,
                                final List<ProductSpecModel> specs, final boolean replaceAll) {
        final Map<Long, ProductSpecModel> specMap = new HashMap<>();
        if (specs != null) {
            for (ProductSpecModel spec : specs) {
                specMap.put(spec.getSpecId(), spec);
            }
        }
        runInTransaction(() -> {
            if (replaceAll) {
                SQLiteDatabase db = db();
                for (String table : new String[]{"product_type", "product", "product_spec", "formula"}) {
                    db.delete(table, null, null);
                }
            }
            if (types != null) {
                for (ProductTypeModel type : types) {
                    saveProductType(type, 0);
                }
            }
            for (ProductSpecModel spec : specMap.values()) {
                ContentValues values = new ContentValues();
                values.put("spec_id", spec.getSpecId());
                values.put("spec_name", nvl(spec.getSpecName()));
                values.put("data", ObjectJsonMapper.toJson(spec));
                replace("product_spec", values);
            }
            if (products != null) {
                for (ProductModel product : products) {
                    completeSpecs(product, specMap);
                    saveProduct(product);
                }
            }
        });
        XLog.d(TAG + " 保存商品数据 replaceAll=" + replaceAll + " types=" + (types == null ? 0 : types.size())
                + " products=" + (products == null ? 0 : products.size()) + " specs=" + specMap.size());
    }

    /**
     * Saves a group and its sub groups (childTypeModel, whose pid becomes this group). The stored id
     * is the typeId, as the screens look sub groups up by either.
     */
    private void saveProductType(ProductTypeModel type, long parentTypeId) {
        if (type.getPid() == 0 && parentTypeId > 0) {
            type.setPid(parentTypeId);
        }
        type.setId(type.getTypeId());
        List<ProductTypeModel> children = type.getChildTypeModel();
        type.setChildTypeModel(new ArrayList<ProductTypeModel>());
        ContentValues values = new ContentValues();
        values.put("type_id", type.getTypeId());
        values.put("pid", type.getPid());
        values.put("type_name", nvl(type.getTypeName()));
        values.put("sort", type.getSort());
        values.put("data", ObjectJsonMapper.toJson(type));
        type.setChildTypeModel(children);
        replace("product_type", values);
        if (children != null) {
            for (ProductTypeModel child : children) {
                saveProductType(child, type.getTypeId());
            }
        }
    }

    /**
     * Fills the items of the product's attribute groups from the spec groups received, and then
     * rewrites the product's json from the model so that reading it again keeps the items.
     */
    private static void completeSpecs(ProductModel product, Map<Long, ProductSpecModel> specMap) {
        if (specMap.isEmpty() || product.isPackage() || product.getSpecList() == null) {
            return;
        }
        boolean changed = false;
        for (ProductSpecModel spec : product.getSpecList()) {
            ProductSpecModel full = specMap.get(spec.getSpecId());
            if (full != null && (spec.getSpecItemList() == null || spec.getSpecItemList().isEmpty())) {
                spec.setSpecItemList(full.getSpecItemList());
                if (TextUtils.isEmpty(spec.getSpecName())) {
                    spec.setSpecName(full.getSpecName());
                }
                changed = true;
            }
        }
        if (changed) {
            product.setJsonNoParse(null);
            product.setJsonNoParse(ObjectJsonMapper.toJson(product));
        }
    }

    private void saveProduct(ProductModel product) {
        replace("product", productValues(product));
        SQLiteDatabase db = db();
        if (db == null) {
            return;
        }
        db.delete("formula", "goods_id = ?", new String[]{String.valueOf(product.getGoodsId())});
        if (product.getFormulaList() != null) {
            for (FormulaInfoModel formula : product.getFormulaList()) {
                ContentValues values = new ContentValues();
                values.put("goods_id", product.getGoodsId());
                values.put("formula_goods_id", formula.formulaGoodsId);
                values.put("data", ObjectJsonMapper.toJson(formula));
                db.insert("formula", null, values);
            }
        }
    }

    /**
     * The product's row. A product without json gets its own JSON as json, so callers that edit
     * the json always find one.
     */
    private static ContentValues productValues(ProductModel p) {
        if (TextUtils.isEmpty(p.getJson())) {
            p.setJsonNoParse(ObjectJsonMapper.toJson(p));
        }
        ContentValues values = new ContentValues();
        values.put("goods_id", p.getGoodsId());
        values.put("goods_sn", p.getGoodsSn());
        values.put("bar_code", nvl(p.getBarCode()));
        values.put("goods_name", nvl(p.getGoodsName()));
        values.put("name_en", nvl(p.getGoodsNameEn()));
        values.put("name_full_en", nvl(p.getGoodsNameFullEn()));
        StringBuilder typeIds = new StringBuilder(",");
        long[] typeIdArray = p.getTypeIdArray();
        if (typeIdArray != null) {
            for (long typeId : typeIdArray) {
                typeIds.append(typeId).append(',');
            }
        }
        values.put("type_ids", typeIds.toString());
        values.put("parent_goods_id", p.getParentGoodsId());
        values.put("main_spec_goods_id", p.getMainSpecGoodsId());
        values.put("spec_type", nvl(p.getGoodsSpecType()));
        values.put("is_package", nvl(p.getIsPackageGoods()));
        values.put("temp_goods", nvl(p.getTempGoods()));
        values.put("fix_tmp_goods", nvl(p.getFixTmpGoods()));
        values.put("detail_type", nvl(p.getDetailType()));
        values.put("is_sell_out", nvl(p.getIsSellOut()));
        values.put("sale_limit", p.getSaleCopiesLimitNum());
        values.put("sell_state", nvl(p.getSellState()));
        values.put("goods_count", p.getGoodsCount());
        values.put("member_points", p.getMemberPoints());
        values.put("update_time", System.currentTimeMillis());
        values.put("data", ObjectJsonMapper.toJson(p));
        return values;
    }

    /**
     * Saves a product as it is now (e.g. after its price, count or sold-out state changed).
     */
    public void saveOrUpdateSimpleProduct(ProductModel productModel) {
        if (productModel == null) {
            return;
        }
        saveProduct(productModel);
    }

    public void saveOrUpdateSimpleProduct(final List<ProductModel> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        runInTransaction(() -> {
            for (ProductModel productModel : list) {
                saveProduct(productModel);
            }
        });
    }

    /**
     * Marks the goods as selling again (not sold out, no sale limit) and saves them.
     */
    void clearSellOut(final List<ProductModel> list) {
        for (ProductModel productModel : list) {
            productModel.setIsSellOut("0");
            productModel.setSaleCopiesLimit("-1");
        }
        saveOrUpdateSimpleProduct(list);
    }

    // ------------------------------------------------------------------ products: queries

    private Where productWhere(ProductQueryParams params) {
        Where where = new Where();
        where.and(params.showSpec ? "spec_type <> '1'" : "spec_type <> '2'");
        sceneWhere(where, params.sceneType);
        if (params.typeId > 0) {
            typeWhere(where, Collections.singletonList(params.typeId));
        }
        if (params.parentTypeId > 0) {
            List<Long> typeIds = new ArrayList<>();
            typeIds.add(params.parentTypeId);
            typeIds.addAll(childTypeIds(params.parentTypeId));
            typeWhere(where, typeIds);
        }
        if (params.typeArray != null && params.typeArray.length > 0) {
            List<Long> typeIds = new ArrayList<>();
            for (long typeId : params.typeArray) {
                typeIds.add(typeId);
            }
            typeWhere(where, typeIds);
        }
        textWhere(where, params.seachText);
        if (params.screenProduct == DataConstants.SCREEN_PRODUCT.RAW_MARERIAL) {
            where.and("goods_id IN (SELECT formula_goods_id FROM formula)");
        } else if (params.screenProduct == DataConstants.SCREEN_PRODUCT.NO_MARERIAL) {
            where.and("goods_id NOT IN (SELECT formula_goods_id FROM formula)");
        }
        if (params.screenSelloutProduct) {
            where.and("is_sell_out <> '1'");
        }
        return where;
    }

    /**
     * Selling (0, 1, 2) lists every goods; the other scenes (stock, labels, wholesale...) leave out
     * packages and temporary goods.
     */
    private static void sceneWhere(Where where, int sceneType) {
        if (sceneType != 0 && sceneType != 1 && sceneType != 2) {
            where.and("is_package <> '1' AND temp_goods <> '1'");
        }
    }

    /**
     * Products in any of the groups.
     */
    private static void typeWhere(Where where, List<Long> typeIds) {
        StringBuilder clause = new StringBuilder();
        Object[] args = new Object[typeIds.size()];
        for (int i = 0; i < typeIds.size(); i++) {
            clause.append(i == 0 ? "" : " OR ").append("type_ids LIKE ?");
            args[i] = "%," + typeIds.get(i) + ",%";
        }
        where.and(clause.toString(), args);
    }

    /**
     * The text in the name, its short or full spelling, or the barcode.
     */
    private static void textWhere(Where where, String text) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
            return;
        }
        String like = likeAny(text.trim());
        where.and("goods_name LIKE ? ESCAPE '\\' OR name_en LIKE ? ESCAPE '\\' OR name_full_en LIKE ? ESCAPE '\\'"
                + " OR bar_code LIKE ? ESCAPE '\\'", like, like, like, like);
    }

    private List<Long> childTypeIds(long typeId) {
        return query("product_type", new Where().and("pid = ?", typeId), TYPE_ORDER, null,
                cursor -> cursor.getLong(cursor.getColumnIndexOrThrow("type_id")));
    }

    /**
     * One page of the products the query asks for (pageIndex from 1, pageCount a page; 0 or less:
     * all), in goods order.
     */
    public List<ProductModel> findProducts(ProductQueryParams queryParams) {
        return query("product", productWhere(queryParams), PRODUCT_ORDER,
                limitOf(queryParams.pageIndex, queryParams.pageCount), PRODUCT);
    }

    /**
     * The stock query: the first page of goods, sizes included, whose name, spelling or barcode
     * holds the text (all goods for an empty text).
     */
    public List<ProductModel> findProducts(String searchText) {
        ProductQueryParams params = new ProductQueryParams(0L, 1, searchText, null, false, true);
        return findProducts(params);
    }

    public List<ProductModel> findProductsTable(long[] goodsIds) {
        if (goodsIds == null || goodsIds.length == 0) {
            return new ArrayList<>();
        }
        Object[] args = new Object[goodsIds.length];
        for (int i = 0; i < goodsIds.length; i++) {
            args[i] = goodsIds[i];
        }
        return query("product", new Where().and("goods_id IN (" + inList(args.length) + ")", args), PRODUCT_ORDER, null, PRODUCT);
    }

    /**
     * Goods without a barcode (picked by hand), of a group when typeId is not 0.
     */
    public List<ProductModel> findNoBarcodeProducts(int sceneType, long typeId, boolean showSpec) {
        ProductQueryParams params = new ProductQueryParams();
        params.sceneType = sceneType;
        params.typeId = typeId;
        params.showSpec = showSpec;
        Where where = productWhere(params).and("bar_code = ''");
        return query("product", where, PRODUCT_ORDER, null, PRODUCT);
    }

    /**
     * The goods with exactly this barcode; a size rather than its parent.
     */
    public List<ProductModel> getProductWithBarcode(String barcode, int sceneType) {
        if (TextUtils.isEmpty(barcode)) {
            return new ArrayList<>();
        }
        ProductQueryParams params = new ProductQueryParams();
        params.sceneType = sceneType;
        params.showSpec = true;
        return query("product", productWhere(params).and("bar_code = ?", barcode.trim()), PRODUCT_ORDER, null, PRODUCT);
    }

    /**
     * How many goods a scene lists, of a group (0: all) and holding the text.
     */
    public long findProductCount(long typeId, int sceneType, String searchText) {
        ProductQueryParams params = new ProductQueryParams();
        params.typeId = typeId;
        params.sceneType = sceneType;
        params.seachText = searchText;
        return count("product", productWhere(params));
    }

    public long getProductCount(int sceneType) {
        return findProductCount(0L, sceneType, null);
    }

    /**
     * The sold-out goods (isSellOut "1" or a sale limit): the sizes of parent goods when
     * isSpecProduct, else the other goods.
     */
    public List<ProductModel> findSellOutProducts(boolean isSpecProduct) {
        Where where = new Where().and("is_sell_out = '1' OR sale_limit >= 0")
                .and(isSpecProduct ? "spec_type = '2'" : "spec_type <> '2'");
        return query("product", where, PRODUCT_ORDER, null, PRODUCT);
    }

    /**
     * Goods a member can take for points: those with a points price within the member's points.
     */
    public List<ProductModel> findProductWithExChange(long userTotalPoint) {
        Where where = new Where().and("member_points > 0 AND member_points <= ?", userTotalPoint)
                .and("spec_type <> '2'");
        return query("product", where, "member_points, " + PRODUCT_ORDER, null, PRODUCT);
    }

    /**
     * The full product (its json read again).
     */
    public ProductModel findProduct(long goodsId) {
        ProductModel model = findProductSimple(goodsId);
        if (model != null) {
            model.parseWithJSON();
        }
        return model;
    }

    /**
     * The product as stored, its json not read again.
     */
    public ProductModel findProductSimple(long goodsId) {
        return queryOne("product", new Where().and("goods_id = ?", goodsId), null, PRODUCT);
    }

    public ProductModel findProductTable(long goodsId) {
        return findProductSimple(goodsId);
    }

    /**
     * The temporary goods the cashier names and prices at the till (not a back-office fixed one).
     */
    public ProductModel findTempProduct() {
        Where where = new Where().and("temp_goods = '1' AND fix_tmp_goods <> '1'");
        return queryOne("product", where, PRODUCT_ORDER, PRODUCT);
    }

    /**
     * The goods id of the temporary goods (used for minimum-charge lines), 0 when there is none.
     */
    public long getTempGoodsId() {
        ProductModel model = findTempProduct();
        return model == null ? 0 : model.getGoodsId();
    }

    /**
     * The goods that carries a table's service fee (detailType CUS_SERFEE or CUS_SERVICE_FEE).
     */
    public ProductModel getDeskServiceModel() {
        Where where = new Where().and("detail_type IN ('CUS_SERFEE', 'CUS_SERVICE_FEE')");
        return queryOne("product", where, PRODUCT_ORDER, PRODUCT);
    }

    /**
     * The goods stored last; null when the catalogue is empty (never synced).
     */
    public ProductModel getNewProduct() {
        return queryOne("product", new Where(), "update_time DESC", PRODUCT);
    }

    /**
     * What the selling grid shows for a goods' stock. A sale limit shows the limit; otherwise the
     * stock (a parent goods: the sum over its sizes; a size that is not the main one: the main
     * goods' stock times specStockConvert), shown unless the goods may be oversold.
     */
    public ProductOrderSceneShowCountModel getProductOrderSceneShowCount(ProductModel productModel) {
        ProductOrderSceneShowCountModel model = new ProductOrderSceneShowCountModel();
        if (productModel == null) {
            return model;
        }
        if (productModel.isSellCount()) {
            model.setLimitSale(true);
            model.setNeedShowCount(true);
            model.setShowCount(productModel.getSaleCopiesLimitNum());
            return model;
        }
        model.setOverSold(productModel.isOverSold());
        model.setNeedShowCount(!productModel.isOverSold());
        if (productModel.isParentProduct()) {
            BigDecimal total = BigDecimal.ZERO;
            Where where = new Where().and("parent_goods_id = ?", productModel.getGoodsId()).and("spec_type = '2'");
            for (ProductModel child : query("product", where, PRODUCT_ORDER, null, PRODUCT)) {
                if (child.isSellCount()) {
                    total = total.add(BigDecimal.valueOf(child.getSaleCopiesLimitNum()));
                } else if (!child.isNoMainSpcProduct()) {
                    total = total.add(BigDecimal.valueOf(child.getGoodsCount()));
                }
            }
            model.setShowCount(total.doubleValue());
        } else {
            model.setShowCount(stockCount(productModel));
        }
        return model;
    }

    private double stockCount(ProductModel productModel) {
        if (productModel.isNoMainSpcProduct()) {
            ProductModel main = findProductSimple(productModel.getMainSpecGoodsId());
            if (main != null) {
                return BigDecimal.valueOf(main.getGoodsCount())
                        .multiply(BigDecimal.valueOf(productModel.getSpecStockConvert())).doubleValue();
            }
        }
        return productModel.getGoodsCount();
    }

    /**
     * The formula lines (materials) of a goods.
     */
    public List<FormulaInfoModel> findFormulaListByProductId(long goodsId) {
        return query("formula", new Where().and("goods_id = ?", goodsId), "id", null, json(FormulaInfoModel.class));
    }

    // ------------------------------------------------------------------ product groups

    public ProductTypeModel findProductType(long typeId) {
        return queryOne("product_type", new Where().and("type_id = ?", typeId), null, PRODUCT_TYPE);
    }

    /**
     * The groups with these type ids.
     */
    public List<ProductTypeModel> findProductTypes(List<String> typeIds) {
        if (typeIds == null || typeIds.isEmpty()) {
            return new ArrayList<>();
        }
        return query("product_type", new Where().and("type_id IN (" + inList(typeIds.size()) + ")", toArgs(typeIds)),
                TYPE_ORDER, null, PRODUCT_TYPE);
    }

    /**
     * The groups whose name holds the text (all for an empty text): only the top-level groups
     * unless includeChild.
     */
    public List<ProductTypeModel> findProductTypesBySearchText(String searchText, boolean includeChild) {
        Where where = new Where();
        if (!includeChild) {
            where.and("pid = 0");
        }
        typeNameWhere(where, searchText);
        return query("product_type", where, TYPE_ORDER, null, PRODUCT_TYPE);
    }

    private static void typeNameWhere(Where where, String searchText) {
        if (!TextUtils.isEmpty(searchText) && !TextUtils.isEmpty(searchText.trim())) {
            where.and("type_name LIKE ? ESCAPE '\\'", likeAny(searchText.trim()));
        }
    }

    /**
     * The groups under parentTypeId (0: the top level) whose name holds the text, each followed by
     * its own sub groups unless onlyTop, with their product counts; without the groups that have
     * no goods when filterEmpty.
     */
    public List<ProductTypeModel> findProductTypesTwo(long parentTypeId, String searchText, boolean filterEmpty, boolean onlyTop) {
        List<ProductTypeModel> result = new ArrayList<>();
        Where where = new Where().and("pid = ?", parentTypeId);
        typeNameWhere(where, searchText);
        for (ProductTypeModel type : query("product_type", where, TYPE_ORDER, null, PRODUCT_TYPE)) {
            type.setProductCount(typeProductCount(type, 0));
            if (filterEmpty && type.getProductCount() == 0) {
                continue;
            }
            result.add(type);
            if (!onlyTop) {
                for (ProductTypeModel child : query("product_type", new Where().and("pid = ?", type.getTypeId()), TYPE_ORDER, null, PRODUCT_TYPE)) {
                    child.setProductCount(typeProductCount(child, 0));
                    if (!filterEmpty || child.getProductCount() > 0) {
                        result.add(child);
                    }
                }
            }
        }
        return result;
    }

    /**
     * The groups a goods belongs to.
     */
    public List<ProductTypeModel> findProductTypesWithGoods(long goodsId) {
        ProductModel product = findProductSimple(goodsId);
        long[] typeIds = product == null ? null : product.getTypeIdArray();
        if (typeIds == null || typeIds.length == 0) {
            return new ArrayList<>();
        }
        Object[] args = new Object[typeIds.length];
        for (int i = 0; i < typeIds.length; i++) {
            args[i] = typeIds[i];
        }
        return query("product_type", new Where().and("type_id IN (" + inList(args.length) + ")", args), TYPE_ORDER, null, PRODUCT_TYPE);
    }

    /**
     * The groups under parentTypeId (0: the top level) whose name holds the text, with how many
     * goods of the scene each holds (a top-level group counts its sub groups' goods too); without
     * the empty ones when filterEmpty.
     */
    public List<ProductTypeModel> findProductTypesWithSceneType(int sceneType, long parentTypeId, String searchText, boolean filterEmpty) {
        Where where = new Where().and("pid = ?", parentTypeId);
        typeNameWhere(where, searchText);
        List<ProductTypeModel> list = query("product_type", where, TYPE_ORDER, null, PRODUCT_TYPE);
        for (Iterator<ProductTypeModel> iterator = list.iterator(); iterator.hasNext(); ) {
            ProductTypeModel type = iterator.next();
            type.setProductCount(typeProductCount(type, sceneType));
            if (filterEmpty && type.getProductCount() == 0) {
                iterator.remove();
            }
        }
        return list;
    }

    /**
     * The sub groups of a group, without counting their goods.
     */
    public List<ProductTypeModel> findProductTypesWithSceneTypeIgnoreCount(long typeId) {
        return query("product_type", new Where().and("pid = ?", typeId), TYPE_ORDER, null, PRODUCT_TYPE);
    }

    private long typeProductCount(ProductTypeModel type, int sceneType) {
        List<Long> typeIds = new ArrayList<>();
        typeIds.add(type.getTypeId());
        if (type.getPid() == 0) {
            typeIds.addAll(childTypeIds(type.getTypeId()));
        }
        ProductQueryParams params = new ProductQueryParams();
        params.sceneType = sceneType;
        Where where = productWhere(params);
        typeWhere(where, typeIds);
        return count("product", where);
    }

    // ------------------------------------------------------------------ spec templates

    /**
     * Keeps the sold-out spec details the cloud lists (replacing the earlier list).
     */
    public void saveSelloutSpecList(final List<ShopSpecItemModel> list) {
        runInTransaction(() -> {
            db().delete("sellout_spec", null, null);
            if (list == null) {
                return;
            }
            for (ShopSpecItemModel item : list) {
                ContentValues values = new ContentValues();
                values.put("detail_temp_id", item.getDetailTempId());
                values.put("spec_temp_id", item.getSpecTempId());
                values.put("data", ObjectJsonMapper.toJson(item));
                replace("sellout_spec", values);
            }
        });
    }

    /**
     * The sold-out spec details (as the cloud listed them last).
     */
    public List<ShopSpecItemModel> getSelloutSpecList() {
        return query("sellout_spec", new Where(), "spec_temp_id, detail_temp_id", null, json(ShopSpecItemModel.class));
    }

    /**
     * The shop's attribute templates (做法), from the spec groups of the catalogue: each group with
     * its details, a detail sold out when the sold-out list holds it or its item is (isOverSell).
     */
    public List<ShopSpecModel> getShopSpecList() {
        Set<Long> selloutIds = new HashSet<>();
        for (ShopSpecItemModel item : getSelloutSpecList()) {
            selloutIds.add(item.getDetailTempId());
        }
        List<ShopSpecModel> list = new ArrayList<>();
        for (ProductSpecModel spec : query("product_spec", new Where(), "spec_id", null, PRODUCT_SPEC)) {
            ShopSpecModel shopSpec = new ShopSpecModel();
            shopSpec.setSpecTempId(spec.getSpecId());
            shopSpec.setSpecName(spec.getSpecName());
            if (spec.getSpecItemList() != null) {
                for (SpecItemModel item : spec.getSpecItemList()) {
                    ShopSpecItemModel detail = new ShopSpecItemModel();
                    detail.setDetailTempId(item.getSpecDetailId());
                    detail.setSpecTempId(spec.getSpecId());
                    detail.setDetailDesc(item.getDetailDesc());
                    boolean sellOut = item.isOverSell || selloutIds.contains(item.getSpecDetailId());
                    detail.setIsSellOut(sellOut ? "1" : "0");
                    shopSpec.getDetailList().add(detail);
                }
            }
            list.add(shopSpec);
        }
        return list;
    }

    // ------------------------------------------------------------------ orders

    private static final RowReader<OrderModel> ORDER = cursor -> {
        OrderModel model = new OrderModel();
        model.setJson(data(cursor));
        return model;
    };

    private static ContentValues orderValues(OrderModel order) {
        ContentValues values = new ContentValues();
        values.put("order_no", order.getOrderNo());
        values.put("third_order_no", nvl(order.getThirdOrderNo()));
        values.put("order_state", nvl(order.getOrderState()));
        values.put("order_type", nvl(order.getOrderType()));
        values.put("pay_type", nvl(order.getPayType()));
        values.put("table_talvatia_id", nvl(order.getTableTalvatiaId()));
        values.put("heavy", order.isHeavyOrder() ? 1 : 0);
        values.put("crt_tm", createTime(order));
        values.put("update_time", System.currentTimeMillis());
        values.put("data", ObjectJsonMapper.toJson(order));
        return values;
    }

    /**
     * The order's creation time: crtTm, else crtTmStr, else now.
     */
    private static long createTime(OrderModel order) {
        if (order.getCrtTm() != null) {
            return order.getCrtTm().getTime();
        }
        Date date = parseTime(order.getCrtTmStr());
        return date != null ? date.getTime() : System.currentTimeMillis();
    }

    private static Date parseTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Rows of the order: the same third order number or, when it has one, the same order number.
     */
    private static Where orderKeyWhere(long orderNo, String thirdOrderNo) {
        boolean hasThird = !TextUtils.isEmpty(thirdOrderNo);
        if (hasThird && orderNo > 0) {
            return new Where().and("third_order_no = ? OR order_no = ?", thirdOrderNo, orderNo);
        }
        if (hasThird) {
            return new Where().and("third_order_no = ?", thirdOrderNo);
        }
        if (orderNo > 0) {
            return new Where().and("order_no = ?", orderNo);
        }
        return null;
    }

    private long rowId(String table, Where where) {
        if (where == null) {
            return 0;
        }
        Long id = queryOne(table, where, "id DESC", SqliteProductManager::id);
        return id == null ? 0 : id;
    }

    /**
     * Saves the order (over its earlier copy) and tells the database listener.
     */
    public void saveOrUpdateOrder(OrderModel orderModel) {
        if (orderModel == null) {
            return;
        }
        long id = rowId("orders", orderKeyWhere(orderModel.getOrderNo(), orderModel.getThirdOrderNo()));
        save("orders", id, orderValues(orderModel));
        if (onDatabaseListener != null) {
            onDatabaseListener.onOrderUpdate(orderModel);
        }
    }

    /**
     * The order whose order number or third order number is actionId, fully read.
     */
    public OrderModel findOrder(String actionId) {
        if (TextUtils.isEmpty(actionId)) {
            return null;
        }
        Where where;
        if (TextUtils.isDigitsOnly(actionId) && actionId.length() < 19) {
            where = new Where().and("third_order_no = ? OR order_no = ?", actionId, Long.parseLong(actionId));
        } else {
            where = new Where().and("third_order_no = ?", actionId);
        }
        OrderModel order = queryOne("orders", where, "id DESC", ORDER);
        if (order != null) {
            order.parseWithJSON();
        }
        return order;
    }

    /**
     * The order with this third order number, its fields read but nothing derived.
     */
    public OrderModel findSimpleOrder(String thirdOrderNo) {
        if (TextUtils.isEmpty(thirdOrderNo)) {
            return null;
        }
        return queryOne("orders", new Where().and("third_order_no = ?", thirdOrderNo), "id DESC", ORDER);
    }

    /**
     * Every stored order, newest first.
     */
    public List<OrderModel> findOrders() {
        return query("orders", new Where(), "crt_tm DESC", null, ORDER);
    }

    /**
     * The orders with this order or third order number that are in one of the states.
     */
    public List<OrderModel> findOrders(String orderNo, String... states) {
        if (TextUtils.isEmpty(orderNo)) {
            return new ArrayList<>();
        }
        Where where;
        if (TextUtils.isDigitsOnly(orderNo) && orderNo.length() < 19) {
            where = new Where().and("third_order_no = ? OR order_no = ?", orderNo, Long.parseLong(orderNo));
        } else {
            where = new Where().and("third_order_no = ?", orderNo);
        }
        if (states != null && states.length > 0) {
            where.and("order_state IN (" + inList(states.length) + ")", (Object[]) states);
        }
        return query("orders", where, "crt_tm DESC", null, ORDER);
    }

    /**
     * The local orders of an order-list page: those matching the query's order number (order or
     * third number), order type, pay type, table and state (queryOrderListType), created from
     * fromCrtTm to toCrtTm (either may be null: no bound), newest first or oldest first, at most
     * limit (0 or less: all).
     */
    public List<OrderModel> findOrders(OrderQueryParams queryParams, boolean newestFirst, Date fromCrtTm, Date toCrtTm, int limit) {
        Where where = new Where();
        if (!TextUtils.isEmpty(queryParams.orderNo)) {
            if (TextUtils.isDigitsOnly(queryParams.orderNo) && queryParams.orderNo.length() < 19) {
                where.and("third_order_no = ? OR order_no = ?", queryParams.orderNo, Long.parseLong(queryParams.orderNo));
            } else {
                where.and("third_order_no = ?", queryParams.orderNo);
            }
        }
        if (!TextUtils.isEmpty(queryParams.orderType)) {
            where.and("order_type = ?", queryParams.orderType);
        }
        if (!TextUtils.isEmpty(queryParams.payType)) {
            where.and("pay_type = ?", queryParams.payType);
        }
        if (!TextUtils.isEmpty(queryParams.tableTalvatiaId)) {
            where.and("table_talvatia_id = ?", queryParams.tableTalvatiaId);
        }
        if (!TextUtils.isEmpty(queryParams.queryOrderListType)) {
            where.and("order_state = ?", queryParams.queryOrderListType);
        }
        if (fromCrtTm != null) {
            where.and("crt_tm >= ?", fromCrtTm.getTime());
        }
        if (toCrtTm != null) {
            where.and("crt_tm <= ?", toCrtTm.getTime());
        }
        return query("orders", where, newestFirst ? "crt_tm DESC" : "crt_tm ASC", limit > 0 ? String.valueOf(limit) : null, ORDER);
    }

    /**
     * The orders of the last day that are not finished (completed, cancelled, refunded or closed),
     * whose dishes the KDS may still be making.
     */
    public List<OrderModel> findOrdersForKDS() {
        Where where = new Where().and("order_state NOT IN ('05', '06', '07', '99')")
                .and("crt_tm >= ?", System.currentTimeMillis() - DAY);
        return query("orders", where, "crt_tm", null, ORDER);
    }

    /**
     * The light orders of the business day (startTime to endTime, "yyyy-MM-dd HH:mm:ss") for the
     * order-notify screen: being made (paid, not completed) or, for ORDER_NOTIFY_GET, completed and
     * waiting to be picked up (within the last -offTimeMinute minutes when that is below 0).
     * onlyShop leaves out delivery-platform orders. Oldest first.
     */
    public List<OrderModel> findOrderByNotify(DataConstants.OrderNotifyType type, boolean onlyShop, int offTimeMinute, String startTime, String endTime) {
        Where where = new Where().and("heavy = 0");
        if (type == DataConstants.OrderNotifyType.ORDER_NOTIFY_GET) {
            where.and("order_state = '05'");
            if (offTimeMinute < 0) {
                where.and("update_time >= ?", System.currentTimeMillis() + offTimeMinute * 60 * 1000L);
            }
        } else {
            where.and("order_state IN ('02', '03', '04')");
        }
        Date start = parseTime(startTime);
        Date end = parseTime(endTime);
        if (start != null) {
            where.and("crt_tm >= ?", start.getTime());
        }
        if (end != null) {
            where.and("crt_tm < ?", end.getTime());
        }
        List<OrderModel> list = query("orders", where, "crt_tm", null, ORDER);
        if (onlyShop) {
            for (Iterator<OrderModel> iterator = list.iterator(); iterator.hasNext(); ) {
                if (iterator.next().isThirdOrder()) {
                    iterator.remove();
                }
            }
        }
        return list;
    }

    public void clearOrderData() {
        delete("orders", new Where());
    }

    /**
     * The online orders noted for automatic accepting, oldest first.
     */
    public List<OrderAutoGetModel> findOrderAutoGetList() {
        return query("order_auto_get", new Where(), "create_time", null, cursor -> {
            OrderAutoGetModel model = ObjectJsonMapper.parseJsonObject(data(cursor), OrderAutoGetModel.class);
            if (model != null) {
                model.setId(id(cursor));
            }
            return model;
        });
    }

    /**
     * Notes an online order for automatic accepting (once).
     */
    public void saveOrderAutoGet(long orderNo) {
        if (count("order_auto_get", new Where().and("order_no = ?", orderNo)) > 0) {
            return;
        }
        OrderAutoGetModel model = new OrderAutoGetModel();
        model.setOrderNo(orderNo);
        model.setCreateTime(System.currentTimeMillis());
        ContentValues values = new ContentValues();
        values.put("order_no", orderNo);
        values.put("create_time", model.getCreateTime());
        values.put("data", ObjectJsonMapper.toJson(model));
        save("order_auto_get", 0, values);
    }

    public void deleteOrderAutoGet(long orderNo) {
        delete("order_auto_get", new Where().and("order_no = ?", orderNo));
    }

    public void saveOrUpdateOrderSignature(long orderNo, String thirdOrderNo, String signature) {
        Where key = orderKeyWhere(orderNo, thirdOrderNo);
        ContentValues values = new ContentValues();
        values.put("order_no", orderNo);
        values.put("third_order_no", nvl(thirdOrderNo));
        values.put("signature", signature);
        save("order_signature", rowId("order_signature", key), values);
    }

    public OrderSignatureModel findOrderSignature(String thirdOrderNo, long orderNo) {
        Where key = orderKeyWhere(orderNo, thirdOrderNo);
        if (key == null) {
            return null;
        }
        return queryOne("order_signature", key, "id DESC", cursor -> {
            OrderSignatureModel model = new OrderSignatureModel();
            model.setOrderNo(cursor.getLong(cursor.getColumnIndexOrThrow("order_no")));
            model.setSignature(cursor.getString(cursor.getColumnIndexOrThrow("signature")));
            return model;
        });
    }

    /**
     * Keeps the amount paid for an order with a pay type in a split (multi) payment.
     */
    public void saveOrUpdateMultiPayModel(long orderNo, long payAmt, String payType) {
        ContentValues values = new ContentValues();
        values.put("order_no", orderNo);
        values.put("pay_type", nvl(payType));
        values.put("pay_amt", payAmt);
        values.put("update_time", System.currentTimeMillis());
        replace("multi_pay", values);
    }

    // ------------------------------------------------------------------ held carts

    private static final RowReader<DBOrderModel> PENDING_ORDER = cursor -> {
        DBOrderModel model = ObjectJsonMapper.parseJsonObject(data(cursor), DBOrderModel.class);
        if (model != null) {
            model.setId(id(cursor));
        }
        return model;
    };

    /**
     * Saves a held cart; a new one gets its id (set on the model), its time and the cashier.
     */
    public void saveOrUpdatePendingOrder(DBOrderModel model) {
        if (model == null) {
            return;
        }
        if (model.getTimeCrt() <= 0) {
            model.setTimeCrt(System.currentTimeMillis());
        }
        if (TextUtils.isEmpty(model.getCashier()) && !TextUtils.isEmpty(cashierId)) {
            model.setCashier(cashierId);
        }
        ContentValues values = new ContentValues();
        values.put("type", model.getType());
        values.put("table_term_id", nvl(model.getTableTermId()));
        values.put("light_table_id", nvl(model.getLightTableId()));
        values.put("order_no", model.getOrderNo());
        values.put("time_crt", model.getTimeCrt());
        values.put("data", ObjectJsonMapper.toJson(model));
        long id = save("pending_order", model.getId(), values);
        if (id > 0) {
            model.setId(id);
        }
    }

    /**
     * The cashier holds (type 0), newest first.
     */
    public List<DBOrderModel> getPendingOrderList() {
        return query("pending_order", new Where().and("type = 0"), "time_crt DESC, id DESC", null, PENDING_ORDER);
    }

    /**
     * The held cart of a table (tableTermId, e.g. "lightTable").
     */
    public DBOrderModel getPendingOrderModel(String tableTermId) {
        if (TextUtils.isEmpty(tableTermId)) {
            return null;
        }
        return queryOne("pending_order", new Where().and("table_term_id = ?", tableTermId), "id DESC", PENDING_ORDER);
    }

    /**
     * The held cart of an order, on this table when tableId is given.
     */
    public DBOrderModel getPendingOrderModel(long orderNo, String tableId) {
        Where where = new Where().and("order_no = ?", orderNo);
        if (!TextUtils.isEmpty(tableId)) {
            where.and("table_term_id = ?", tableId);
        }
        return queryOne("pending_order", where, "id DESC", PENDING_ORDER);
    }

    /**
     * The held cart bound to a light table (lightTableId).
     */
    public DBOrderModel getPendingLightOrderModel(String lightTableId) {
        if (TextUtils.isEmpty(lightTableId)) {
            return null;
        }
        return queryOne("pending_order", new Where().and("light_table_id = ?", lightTableId), "id DESC", PENDING_ORDER);
    }

    public void removePendingOrder(long id) {
        delete("pending_order", new Where().and("id = ?", id));
    }

    /**
     * Removes the held carts of a table.
     */
    public void removePendingOrder(String tableTermId) {
        if (TextUtils.isEmpty(tableTermId)) {
            return;
        }
        delete("pending_order", new Where().and("table_term_id = ?", tableTermId));
    }

    // ------------------------------------------------------------------ table discount caches

    private static final RowReader<TableCacheModel> TABLE_CACHE = cursor -> {
        TableCacheModel model = ObjectJsonMapper.parseJsonObject(data(cursor), TableCacheModel.class);
        if (model != null) {
            model.setId(id(cursor));
        }
        return model;
    };

    /**
     * Saves a table's discount cache over the earlier one: of the same table (or order) for a
     * heavy order, of the same held cart (orderNo) for a light one.
     */
    public void saveOrUpdateTableCacheModel(TableCacheModel model) {
        if (model == null) {
            return;
        }
        long id = model.getId();
        if (id <= 0) {
            Where key;
            if (!model.isHeavy()) {
                key = new Where().and("heavy = 0 AND order_no = ?", model.getOrderNo());
            } else if (!TextUtils.isEmpty(model.getTableTalvatiaId())) {
                key = new Where().and("heavy = 1 AND table_talvatia_id = ?", model.getTableTalvatiaId());
            } else {
                key = orderKeyWhere(model.getOrderNo(), model.getThirdOrderNo());
            }
            id = rowId("table_cache", key);
        }
        ContentValues values = new ContentValues();
        values.put("order_no", model.getOrderNo());
        values.put("third_order_no", nvl(model.getThirdOrderNo()));
        values.put("table_talvatia_id", nvl(model.getTableTalvatiaId()));
        values.put("open_id", nvl(model.getOpenId()));
        values.put("heavy", model.isHeavy() ? 1 : 0);
        values.put("data", ObjectJsonMapper.toJson(model));
        id = save("table_cache", id, values);
        if (id > 0) {
            model.setId(id);
        }
    }

    /**
     * The latest cache of the table (tableTalvatiaId), the order number or the third order number,
     * whichever are given.
     */
    public TableCacheModel findTableCacheModel(String tableTalvatiaId, long orderNo, String thirdOrderNo) {
        List<String> parts = new ArrayList<>();
        List<Object> args = new ArrayList<>();
        if (!TextUtils.isEmpty(tableTalvatiaId)) {
            parts.add("table_talvatia_id = ?");
            args.add(tableTalvatiaId);
        }
        if (orderNo > 0) {
            parts.add("order_no = ?");
            args.add(orderNo);
        }
        if (!TextUtils.isEmpty(thirdOrderNo)) {
            parts.add("third_order_no = ?");
            args.add(thirdOrderNo);
        }
        if (parts.isEmpty()) {
            return null;
        }
        return queryOne("table_cache", new Where().and(TextUtils.join(" OR ", parts), toArgs(args)), "id DESC", TABLE_CACHE);
    }

    public void deleteTableCacheByOrderNo(long orderNo) {
        delete("table_cache", new Where().and("order_no = ?", orderNo));
    }

    public void deleteTableCacheByTableId(String tableTalvatiaId, boolean heavy) {
        if (TextUtils.isEmpty(tableTalvatiaId)) {
            return;
        }
        delete("table_cache", new Where().and("table_talvatia_id = ? AND heavy = ?", tableTalvatiaId, heavy ? 1 : 0));
    }

    /**
     * Drops the tables' discount caches kept while ordering offline (on leaving offline mode the
     * cloud's table orders hold again).
     */
    public void deleteErrorCache() {
        delete("table_cache", new Where().and("heavy = 1"));
    }

    // ------------------------------------------------------------------ members of orders

    public void saveOrUpdateMemberModel(DBMemberModel model) {
        if (model == null || TextUtils.isEmpty(model.getOpenId())) {
            return;
        }
        Where key = new Where().and("open_id = ? AND order_no = ?", model.getOpenId(), model.getOrderNo());
        ContentValues values = new ContentValues();
        values.put("open_id", model.getOpenId());
        values.put("order_no", model.getOrderNo());
        values.put("update_time", System.currentTimeMillis());
        values.put("data", model.getData());
        long id = save("member", rowId("member", key), values);
        if (id > 0) {
            model.setId(id);
        }
    }

    private static final RowReader<MemberInfoModel> MEMBER = json(MemberInfoModel.class);

    /**
     * The member kept for this order (orderNo 0: kept without an order).
     */
    public MemberInfoModel findMemberInfo(String openId, long orderNo) {
        if (TextUtils.isEmpty(openId)) {
            return null;
        }
        return queryOne("member", new Where().and("open_id = ? AND order_no = ?", openId, orderNo), "id DESC", MEMBER);
    }

    /**
     * The member as kept last, for any order.
     */
    public MemberInfoModel findMemberInfo(String openId) {
        if (TextUtils.isEmpty(openId)) {
            return null;
        }
        return queryOne("member", new Where().and("open_id = ?", openId), "update_time DESC, id DESC", MEMBER);
    }

    public void deleteMemberInfo(String openId, long orderNo) {
        delete("member", new Where().and("open_id = ? AND order_no = ?", nvl(openId), orderNo));
    }

    public PrintOrderTimeModel findPrintTimeModel(String memberOpenId) {
        if (TextUtils.isEmpty(memberOpenId)) {
            return null;
        }
        return queryOne("print_order_time", new Where().and("member_open_id = ?", memberOpenId), null, json(PrintOrderTimeModel.class));
    }

    // ------------------------------------------------------------------ print jobs (补打)

    private static final RowReader<DBTicketModel> DB_TICKET = cursor -> {
        DBTicketModel model = ObjectJsonMapper.parseJsonObject(data(cursor), DBTicketModel.class);
        if (model != null) {
            model.setId(id(cursor));
        }
        return model;
    };

    public void saveOrUpdateDBTicket(DBTicketModel model) {
        if (model == null) {
            return;
        }
        if (model.getSystemTime() <= 0) {
            model.setSystemTime(System.currentTimeMillis());
        }
        ContentValues values = new ContentValues();
        values.put("ticket_uuid", nvl(model.getTicketUuid()));
        values.put("action_id", nvl(model.getActionId()));
        values.put("from_id", model.getFromId());
        values.put("state", model.getState());
        values.put("rsp_state", model.getRspState());
        values.put("system_time", model.getSystemTime());
        values.put("data", ObjectJsonMapper.toJson(model));
        long id = save("db_ticket", model.getId(), values);
        if (id > 0) {
            model.setId(id);
        }
    }

    /**
     * Drops the jobs that need nothing more (printed, and answered when another till sent them)
     * and the jobs older than a day.
     */
    public void deleteDBTicketWithInvalid() {
        delete("db_ticket", new Where().and("(state = ? AND (from_id <= 0 OR rsp_state = 1)) OR system_time < ?",
                TICKET_PRINTED, System.currentTimeMillis() - DAY));
    }

    /**
     * Jobs that failed (or wait for too long); those of other tills only while the socket server
     * runs (they can be answered only then).
     */
    private Where noPrintWhere(boolean isRuning) {
        Where where = new Where().and("state <> ?", TICKET_PRINTED)
                .and("state <> ? OR system_time < ?", TICKET_WAIT, System.currentTimeMillis() - TICKET_WAIT_TIMEOUT);
        if (!isRuning) {
            where.and("from_id <= 0");
        }
        return where;
    }

    /**
     * The jobs to print again, oldest first.
     */
    public List<DBTicketModel> findDBTicketListMakeup(boolean isRuning) {
        return query("db_ticket", noPrintWhere(isRuning), "system_time, id", null, DB_TICKET);
    }

    public int findDBTicketOrderCountNoPrint(boolean isRuning) {
        return (int) count("db_ticket", noPrintWhere(isRuning));
    }

    /**
     * The jobs that did not print, newest first.
     */
    public List<DBTicketModel> findDBTicketOrderListNoPrint(boolean isRuning) {
        return query("db_ticket", noPrintWhere(isRuning), "system_time DESC, id DESC", null, DB_TICKET);
    }

    /**
     * The jobs of other tills whose result (printed or failed) was not answered yet.
     */
    public List<DBTicketModel> findDBTicketOrderListRsp() {
        Where where = new Where().and("from_id > 0 AND rsp_state <> 1 AND state <> ?", TICKET_WAIT);
        return query("db_ticket", where, "system_time, id", null, DB_TICKET);
    }

    // ------------------------------------------------------------------ print records

    private static final RowReader<PrintRecordModel> PRINT_RECORD = cursor -> {
        PrintRecordModel model = ObjectJsonMapper.parseJsonObject(data(cursor), PrintRecordModel.class);
        if (model != null) {
            model.setId(id(cursor));
        }
        return model;
    };

    /**
     * Saves a print record; a new one gets its id (set on the record).
     */
    public void saveOrUpdatePrintRecord(PrintRecordModel record) {
        if (record == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("order_no", record.getOrderNo());
        values.put("printer_name", nvl(record.getPrinterName()));
        values.put("serial_no", nvl(record.getSerialNo()));
        values.put("print_type", nvl(record.getPrintType()));
        values.put("print_time", record.getPrintTime());
        values.put("data", ObjectJsonMapper.toJson(record));
        long id = save("print_record", record.getId(), values);
        if (id > 0) {
            record.setId(id);
        }
    }

    /**
     * A page of the print records, newest first (filters as findPrintRecordByParam).
     */
    public List<PrintRecordModel> findPrintRecords(RecordParam recordParam, PageParams pageParams) {
        return findPrintRecordByParam(recordParam, pageParams);
    }

    /**
     * A page of the print records matching the filters that are set (order number, time span,
     * printer name, till serial number, ticket type name), newest first.
     */
    public List<PrintRecordModel> findPrintRecordByParam(RecordParam recordParam, PageParams pageParams) {
        Where where = new Where();
        if (recordParam != null) {
            if (recordParam.orderNo > 0) {
                where.and("order_no = ?", recordParam.orderNo);
            }
            if (recordParam.startTime > 0) {
                where.and("print_time >= ?", recordParam.startTime);
            }
            if (recordParam.stopTime > 0) {
                where.and("print_time <= ?", recordParam.stopTime);
            }
            if (!TextUtils.isEmpty(recordParam.printerName)) {
                where.and("printer_name = ?", recordParam.printerName);
            }
            if (!TextUtils.isEmpty(recordParam.serialNo)) {
                where.and("serial_no = ?", recordParam.serialNo);
            }
            if (!TextUtils.isEmpty(recordParam.ticketType)) {
                where.and("print_type = ?", recordParam.ticketType);
            }
        }
        String limit = pageParams == null ? null : limitOf(pageParams.pageIndex, pageParams.pageSize);
        return query("print_record", where, "print_time DESC, id DESC", limit, PRINT_RECORD);
    }

    /**
     * The printer names found in the print records and the goods print records.
     */
    public String[] findRecordPrinter() {
        Set<String> names = new LinkedHashSet<>(distinct("print_record", "printer_name"));
        names.addAll(distinct("goods_print_item", "printer_name"));
        return names.toArray(new String[0]);
    }

    public String[] findRecordPrinterSn() {
        return distinct("print_record", "serial_no").toArray(new String[0]);
    }

    public String[] findRecordTicketType() {
        return distinct("print_record", "print_type").toArray(new String[0]);
    }

    /**
     * Passes a print result of a KDS ticket (the ticket as JSON, the KDS serial number) to the
     * database listener, which sends it to the KDS.
     */
    public void notifyPrintMsg(String json, String kdsSn, int status) {
        if (onDatabaseListener != null) {
            onDatabaseListener.onPrintRecordUpdate(json, kdsSn, status);
        }
    }

    // ------------------------------------------------------------------ kitchen print records of orders

    private static Where orderPrintWhere(MealOrderInfoModel orderInfo) {
        return orderKeyWhere(orderInfo.getOrderNo(), orderInfo.getThirdOrderNo());
    }

    /**
     * The id of the order's print record, -1 when there is none.
     */
    public long findOrderPrintRecord(MealOrderInfoModel orderInfo) {
        if (orderInfo == null) {
            return -1;
        }
        long id = rowId("order_print", orderPrintWhere(orderInfo));
        return id > 0 ? id : -1;
    }

    /**
     * Saves the order's print record (over the earlier one); its id, -1 when it could not be saved.
     */
    public long saveOrUpdateOrderPrint(MealOrderInfoModel orderInfo) {
        if (orderInfo == null) {
            return -1;
        }
        ContentValues values = new ContentValues();
        values.put("order_no", orderInfo.getOrderNo());
        values.put("third_order_no", nvl(orderInfo.getThirdOrderNo()));
        values.put("meal_code", nvl(orderInfo.getMealCode()));
        values.put("table_name", nvl(orderInfo.getTableTermName()));
        long id = save("order_print", rowId("order_print", orderPrintWhere(orderInfo)), values);
        return id > 0 ? id : -1;
    }

    /**
     * Saves a print run (linked to its order's print record through order) with its goods lines.
     */
    public void saveOrderPrintItemRecord(final OrderPrintItemModel printModel) {
        if (printModel == null) {
            return;
        }
        runInTransaction(() -> {
            ContentValues values = new ContentValues();
            values.put("order_print_id", printModel.getOrder() == null ? 0 : printModel.getOrder().getTargetId());
            values.put("channel", nvl(printModel.getChannel()));
            values.put("action_type", nvl(printModel.getActionType()));
            values.put("print_time", printModel.getPrintTime() > 0 ? printModel.getPrintTime() : System.currentTimeMillis());
            // read while the id is unchanged: a relation list not loaded yet would load from a BoxStore
            List<GoodsPrintItemModel> goodsList = printModel.getGoodsRecord() == null
                    ? new ArrayList<GoodsPrintItemModel>() : new ArrayList<>(printModel.getGoodsRecord());
            long itemId = save("order_print_item", printModel.getId(), values);
            if (itemId <= 0) {
                return;
            }
            printModel.setId(itemId);
            SQLiteDatabase db = db();
            db.delete("goods_print_item", "order_item_id = ?", new String[]{String.valueOf(itemId)});
            for (GoodsPrintItemModel goods : goodsList) {
                ContentValues goodsValues = new ContentValues();
                goodsValues.put("order_item_id", itemId);
                goodsValues.put("goods_id", goods.getGoodsId());
                goodsValues.put("goods_name", nvl(goods.getGoodsName()));
                goodsValues.put("pkg_name", nvl(goods.getPkgName()));
                goodsValues.put("printer_name", nvl(goods.getPrinterName()));
                goodsValues.put("printer_ip", nvl(goods.getPrinterIP()));
                goodsValues.put("printer_state", goods.getPrinterState());
                goodsValues.put("print_msg", nvl(goods.getPrintMsg()));
                goods.setId(db.insert("goods_print_item", null, goodsValues));
            }
        });
    }

    /**
     * The print record of an order with its print runs (oldest first) and their goods lines; null
     * when the order has none.
     */
    public OrderPrintModel findOrderPrintRecord(long orderNo) {
        OrderPrintModel model = queryOne("order_print", new Where().and("order_no = ?", orderNo), "id DESC", cursor -> {
            OrderPrintModel record = new OrderPrintModel();
            record.setOrderNo(cursor.getLong(cursor.getColumnIndexOrThrow("order_no")));
            record.setThirdOrderNo(cursor.getString(cursor.getColumnIndexOrThrow("third_order_no")));
            record.setMealCode(cursor.getString(cursor.getColumnIndexOrThrow("meal_code")));
            record.setTableName(cursor.getString(cursor.getColumnIndexOrThrow("table_name")));
            // the relation lists are filled while the id is 0: with an id they would load from a BoxStore
            record.getPrintItemModels().size();
            record.setId(id(cursor));
            return record;
        });
        if (model != null) {
            model.getPrintItemModels().addAll(findPrintItems(model.getId(), null, null));
        }
        return model;
    }

    /**
     * The print runs of an order that printed goods whose name holds goodsName and (when given) on
     * printerName, each with only those goods lines.
     */
    public List<OrderPrintItemModel> findOrderItemPrintRecord(long orderNo, String goodsName, String printerName) {
        long recordId = rowId("order_print", new Where().and("order_no = ?", orderNo));
        if (recordId <= 0) {
            return new ArrayList<>();
        }
        List<OrderPrintItemModel> items = findPrintItems(recordId, goodsName, printerName);
        for (Iterator<OrderPrintItemModel> iterator = items.iterator(); iterator.hasNext(); ) {
            if (iterator.next().getGoodsRecord().isEmpty()) {
                iterator.remove();
            }
        }
        return items;
    }

    private List<OrderPrintItemModel> findPrintItems(long recordId, String goodsName, String printerName) {
        List<OrderPrintItemModel> items = query("order_print_item", new Where().and("order_print_id = ?", recordId),
                "print_time, id", null, cursor -> {
                    OrderPrintItemModel item = new OrderPrintItemModel();
                    item.setChannel(cursor.getString(cursor.getColumnIndexOrThrow("channel")));
                    item.setActionType(cursor.getString(cursor.getColumnIndexOrThrow("action_type")));
                    item.setPrintTime(cursor.getLong(cursor.getColumnIndexOrThrow("print_time")));
                    item.getOrder().setTargetId(recordId);
                    item.getGoodsRecord().size();
                    item.setId(id(cursor));
                    return item;
                });
        for (OrderPrintItemModel item : items) {
            Where where = new Where().and("order_item_id = ?", item.getId());
            if (!TextUtils.isEmpty(goodsName)) {
                where.and("goods_name LIKE ? ESCAPE '\\'", likeAny(goodsName));
            }
            if (!TextUtils.isEmpty(printerName)) {
                where.and("printer_name = ?", printerName);
            }
            item.getGoodsRecord().addAll(query("goods_print_item", where, "id", null, cursor -> {
                GoodsPrintItemModel goods = new GoodsPrintItemModel();
                goods.setGoodsId(cursor.getLong(cursor.getColumnIndexOrThrow("goods_id")));
                goods.setGoodsName(cursor.getString(cursor.getColumnIndexOrThrow("goods_name")));
                goods.setPkgName(cursor.getString(cursor.getColumnIndexOrThrow("pkg_name")));
                goods.setPrinterName(cursor.getString(cursor.getColumnIndexOrThrow("printer_name")));
                goods.setPrinterIP(cursor.getString(cursor.getColumnIndexOrThrow("printer_ip")));
                goods.setPrinterState(cursor.getInt(cursor.getColumnIndexOrThrow("printer_state")));
                goods.setPrintMsg(cursor.getString(cursor.getColumnIndexOrThrow("print_msg")));
                goods.setId(id(cursor));
                return goods;
            }));
        }
        return items;
    }

    // ------------------------------------------------------------------ print, voice and call states

    private static RowReader<PrintStateModel> printState() {
        return cursor -> {
            PrintStateModel model = new PrintStateModel();
            model.setId(id(cursor));
            model.setActionId(cursor.getString(cursor.getColumnIndexOrThrow("action_id")));
            model.setType(cursor.getInt(cursor.getColumnIndexOrThrow("type")));
            model.setState(cursor.getString(cursor.getColumnIndexOrThrow("state")));
            return model;
        };
    }

    private static Where stateKey(String actionId, int type) {
        return new Where().and("action_id = ? AND type = ?", nvl(actionId), type);
    }

    private static ContentValues stateValues(String actionId, int type, String state) {
        ContentValues values = new ContentValues();
        values.put("action_id", nvl(actionId));
        values.put("type", type);
        values.put("state", nvl(state));
        return values;
    }

    /**
     * The print state of actionId's kind type; one not printed (not saved yet) when none is kept.
     */
    public PrintStateModel findPrintState(String actionId, int type) {
        PrintStateModel model = queryOne("print_state", stateKey(actionId, type), "id DESC", printState());
        if (model == null) {
            model = new PrintStateModel();
            model.setActionId(actionId);
            model.setType(type);
        }
        return model;
    }

    public void saveOrUpdatePrintState(PrintStateModel model) {
        if (model == null) {
            return;
        }
        long id = model.getId() > 0 ? model.getId() : rowId("print_state", stateKey(model.getActionId(), model.getType()));
        id = save("print_state", id, stateValues(model.getActionId(), model.getType(), model.getState()));
        if (id > 0) {
            model.setId(id);
        }
    }

    public void deletePrintState(String actionId, int type) {
        delete("print_state", stateKey(actionId, type));
    }

    public SpeakStateModel findSpeakState(String actionId, int type) {
        return queryOne("speak_state", stateKey(actionId, type), "id DESC", cursor -> {
            SpeakStateModel model = new SpeakStateModel();
            model.setId(id(cursor));
            model.setActionId(cursor.getString(cursor.getColumnIndexOrThrow("action_id")));
            model.setType(cursor.getInt(cursor.getColumnIndexOrThrow("type")));
            model.setState(cursor.getString(cursor.getColumnIndexOrThrow("state")));
            return model;
        });
    }

    public void saveOrUpdateSpeakModel(SpeakStateModel model) {
        if (model == null) {
            return;
        }
        long id = model.getId() > 0 ? model.getId() : rowId("speak_state", stateKey(model.getActionId(), model.getType()));
        id = save("speak_state", id, stateValues(model.getActionId(), model.getType(), model.getState()));
        if (id > 0) {
            model.setId(id);
        }
    }

    public CallMealStateModel findCallMealStateModel(long orderNo) {
        return queryOne("call_meal_state", new Where().and("order_no = ?", orderNo), null, json(CallMealStateModel.class));
    }

    public void saveOrUpdateCallStateModel(CallMealStateModel model) {
        if (model == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("order_no", model.getOrderNo());
        values.put("data", ObjectJsonMapper.toJson(model));
        replace("call_meal_state", values);
    }

    // ------------------------------------------------------------------ KDS

    private static final RowReader<KDSDeviceInfoModel> KDS_DEVICE = json(KDSDeviceInfoModel.class);

    public void saveOrUpdateKdsIndo(KDSDeviceInfoModel model) {
        if (model == null || TextUtils.isEmpty(model.getKdsSn())) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("kds_sn", model.getKdsSn());
        values.put("data", ObjectJsonMapper.toJson(model));
        replace("kds_device", values);
    }

    public List<KDSDeviceInfoModel> findKDSDevices() {
        return query("kds_device", new Where(), "rowid", null, KDS_DEVICE);
    }

    public KDSDeviceInfoModel findKDSDeviceInfo(String kdsSn) {
        if (TextUtils.isEmpty(kdsSn)) {
            return null;
        }
        return queryOne("kds_device", new Where().and("kds_sn = ?", kdsSn), null, KDS_DEVICE);
    }

    public void removeKDSDevice(String kdsSn) {
        delete("kds_device", new Where().and("kds_sn = ?", nvl(kdsSn)));
    }

    /**
     * The dishes marked on the KDS (finished counts).
     */
    public List<KDSFinshDishModel> queryFinshDishModels() {
        return query("kds_finish_dish", new Where(), "id", null, json(KDSFinshDishModel.class));
    }

    /**
     * Saves a dish's KDS mark over the earlier one of the same dish (detail number or third detail
     * number) of the same order.
     */
    public void saveOrUpdateFinshDishModel(KDSFinshDishModel model) {
        if (model == null) {
            return;
        }
        List<String> dishKeys = new ArrayList<>();
        List<Object> args = new ArrayList<>();
        if (model.getDetailNo() > 0) {
            dishKeys.add("detail_no = ?");
            args.add(model.getDetailNo());
        }
        if (!TextUtils.isEmpty(model.getThirdDetailNo())) {
            dishKeys.add("third_detail_no = ?");
            args.add(model.getThirdDetailNo());
        }
        Where orderKey = orderKeyWhere(model.getOrderNo(), model.getThirdOrderNo());
        long id = 0;
        if (!dishKeys.isEmpty() && orderKey != null) {
            Where key = new Where().and(TextUtils.join(" OR ", dishKeys), toArgs(args))
                    .and(orderKey.sql(), (Object[]) orderKey.args());
            id = rowId("kds_finish_dish", key);
        }
        ContentValues values = new ContentValues();
        values.put("order_no", model.getOrderNo());
        values.put("third_order_no", nvl(model.getThirdOrderNo()));
        values.put("detail_no", model.getDetailNo());
        values.put("third_detail_no", nvl(model.getThirdDetailNo()));
        values.put("goods_number", model.getGoodsNumber());
        values.put("finish_num", model.getFinishDishNum());
        values.put("data", ObjectJsonMapper.toJson(model));
        save("kds_finish_dish", id, values);
    }

    /**
     * Empties the KDS dish marks (test screen).
     */
    public void clearUpdateKDSFinshDishModelTest() {
        delete("kds_finish_dish", new Where());
    }

    /**
     * True when the KDS marked part of this dish of the order and not all of it yet (the dish is
     * being made).
     */
    public boolean findKDSDishState(long detailNo, String thirdDetailNo, long orderNo) {
        List<String> keys = new ArrayList<>();
        List<Object> args = new ArrayList<>();
        if (detailNo > 0) {
            keys.add("detail_no = ?");
            args.add(detailNo);
        }
        if (!TextUtils.isEmpty(thirdDetailNo)) {
            keys.add("third_detail_no = ?");
            args.add(thirdDetailNo);
        }
        if (keys.isEmpty()) {
            return false;
        }
        Where where = new Where().and(TextUtils.join(" OR ", keys), toArgs(args))
                .and("finish_num > 0 AND finish_num < goods_number");
        if (orderNo > 0) {
            where.and("order_no = ?", orderNo);
        }
        return count("kds_finish_dish", where) > 0;
    }

    // ------------------------------------------------------------------ tables, fuel pumps, terminals

    private static final RowReader<DeskInfoModel> DESK_INFO = json(DeskInfoModel.class);

    /**
     * Saves the tables (each over its earlier copy, by termId).
     */
    public void saveOrUpdateDeskInfoList(final List<DeskInfoModel> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        runInTransaction(() -> {
            for (DeskInfoModel desk : list) {
                if (TextUtils.isEmpty(desk.getTermId())) {
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put("term_id", desk.getTermId());
                values.put("area_id", desk.getAreaId());
                values.put("parent_term_id", nvl(desk.getParentTermId()));
                values.put("has_union", nvl(desk.getHasUnion()));
                values.put("table_state", nvl(desk.getTableState()));
                values.put("table_id", desk.getTableId());
                values.put("data", ObjectJsonMapper.toJson(desk));
                replace("desk_info", values);
            }
        });
    }

    public DeskInfoModel findDeskInfo(String termId) {
        if (TextUtils.isEmpty(termId)) {
            return null;
        }
        return queryOne("desk_info", new Where().and("term_id = ?", termId), null, DESK_INFO);
    }

    /**
     * The tables of an area (0: all), without the child tables unless showChild, without the table
     * noTableTalvatiaId, joined or not as hasUnion says ("0": not joined; empty: any), in one of the
     * states when given, in table order. The tables keep no scene, so sceneType selects nothing.
     */
    public List<DeskInfoModel> findDeskInfoList(boolean showChild, long areaId, String noTableTalvatiaId, String hasUnion,
                                                int sceneType, String... deskStatus) {
        Where where = new Where();
        if (!showChild) {
            where.and("parent_term_id = ''");
        }
        if (areaId > 0) {
            where.and("area_id = ?", areaId);
        }
        if (!TextUtils.isEmpty(noTableTalvatiaId)) {
            where.and("term_id <> ?", noTableTalvatiaId);
        }
        if (!TextUtils.isEmpty(hasUnion)) {
            where.and("CASE WHEN has_union = '' THEN '0' ELSE has_union END = ?", hasUnion);
        }
        if (deskStatus != null && deskStatus.length > 0) {
            where.and("CASE WHEN table_state = '' THEN '00' ELSE table_state END IN (" + inList(deskStatus.length) + ")", (Object[]) deskStatus);
        }
        return query("desk_info", where, "table_id, term_id", null, DESK_INFO);
    }

    /**
     * Replaces the shop's table areas with list (null or empty leaves none).
     */
    public void saveDeskAreaList(final List<DeskAreaModel> list) {
        replaceAllAsJson("desk_area", list, (values, area) -> values.put("area_id", area.getAreaId()));
    }

    /**
     * Replaces the rows of table with one row a model of list (null leaves none): its key, which key puts,
     * and the model as json in data.
     */
    private <T> void replaceAllAsJson(String table, List<T> list, java.util.function.BiConsumer<ContentValues, T> key) {
        runInTransaction(() -> {
            delete(table, new Where());
            if (list == null) {
                return;
            }
            for (T model : list) {
                ContentValues values = new ContentValues();
                key.accept(values, model);
                values.put("data", ObjectJsonMapper.toJson(model));
                replace(table, values);
            }
        });
    }

    public List<DeskAreaModel> findDeskAreas() {
        List<DeskAreaModel> list = query("desk_area", new Where(), "area_id", null, json(DeskAreaModel.class));
        for (DeskAreaModel area : list) {
            area.setDeskCount(count("desk_info", new Where().and("area_id = ? AND parent_term_id = ''", area.getAreaId())));
        }
        return list;
    }

    /**
     * The areas with their table counts. The areas keep no scene, so sceneType selects nothing.
     */
    public List<DeskAreaModel> findDeskAreas(int sceneType) {
        return findDeskAreas();
    }

    public DeskAreaModel findDeskArea(long areaId) {
        return queryOne("desk_area", new Where().and("area_id = ?", areaId), null, json(DeskAreaModel.class));
    }

    public List<GasTermModel> findGasTermList() {
        return query("gas_term", new Where(), "table_id", null, json(GasTermModel.class));
    }

    /**
     * Keeps the shop's terminal settings (one per third-party pay id) in place of those kept before.
     */
    public void savePosSettingList(final List<PosSettingModel> list) {
        replaceAllAsJson("pos_setting", list, (values, setting) -> values.put("third_pay_id", setting.getThirdPayId()));
    }

    /**
     * The terminal settings of a pay type (its id is the third-party pay id).
     */
    public PosSettingModel getPosSetting(String payId) {
        return getPosSettingWithThird(payId);
    }

    public PosSettingModel getPosSettingWithThird(String thirdPayId) {
        if (TextUtils.isEmpty(thirdPayId)) {
            return null;
        }
        return queryOne("pos_setting", new Where().and("third_pay_id = ?", thirdPayId), null, json(PosSettingModel.class));
    }

    /**
     * Keeps the shop's taxes (one per tax type id) in place of those kept before.
     */
    public void saveShopTaxFreeList(final List<ServiceChargeModel> list) {
        replaceAllAsJson("tax_free", list, (values, model) -> values.put("tax_type_id", model.getServiceId()));
    }

    /**
     * The shop's tax exemptions by tax type id.
     */
    public Map<Long, ServiceChargeModel> getShopTaxFreeMap() {
        Map<Long, ServiceChargeModel> map = new LinkedHashMap<>();
        query("tax_free", new Where(), "tax_type_id", null, cursor -> {
            ServiceChargeModel model = ObjectJsonMapper.parseJsonObject(data(cursor), ServiceChargeModel.class);
            if (model != null) {
                map.put(cursor.getLong(cursor.getColumnIndexOrThrow("tax_type_id")), model);
            }
            return model;
        });
        return map;
    }

    // ------------------------------------------------------------------ operation log

    public void saveOrUpdateAppActionModel(AppActionModel model) {
        if (model == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("action_type", model.getActionType());
        values.put("action_time", model.getActionTime());
        values.put("action_id", nvl(model.getActionId()));
        values.put("table_id", nvl(model.getTalvatiaTableId()));
        values.put("msg", nvl(model.getMsg()));
        values.put("data", ObjectJsonMapper.toJson(model));
        long id = save("app_action", model.getId(), values);
        if (id > 0) {
            model.setId(id);
        }
    }

    /**
     * The operations of a type (0: all) whose text, order or table holds searchText, newest first.
     */
    public List<AppActionModel> getAppActionList(int actionType, String searchText) {
        Where where = new Where();
        if (actionType != 0) {
            where.and("action_type = ?", actionType);
        }
        if (!TextUtils.isEmpty(searchText) && !TextUtils.isEmpty(searchText.trim())) {
            String like = likeAny(searchText.trim());
            where.and("msg LIKE ? ESCAPE '\\' OR action_id LIKE ? ESCAPE '\\' OR table_id LIKE ? ESCAPE '\\'", like, like, like);
        }
        return query("app_action", where, "action_time DESC, id DESC", null, cursor -> {
            AppActionModel model = ObjectJsonMapper.parseJsonObject(data(cursor), AppActionModel.class);
            if (model != null) {
                model.setId(id(cursor));
            }
            return model;
        });
    }

    // ------------------------------------------------------------------ temporary goods

    public ProductCacheModel findProductCache(long goodsId) {
        return queryOne("product_cache", new Where().and("goods_id = ?", goodsId), null, json(ProductCacheModel.class));
    }

    public void saveProductCache(ProductCacheModel model) {
        if (model == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("goods_id", model.getGoodsId());
        values.put("data", ObjectJsonMapper.toJson(model));
        replace("product_cache", values);
    }

    /**
     * Keeps a temporary goods the cashier entered; the same name and price replace the earlier
     * record.
     */
    public void saveTempProductRecord(TempProductRecordModel record) {
        if (record == null) {
            return;
        }
        record.setUpdateTime(System.currentTimeMillis());
        long id = record.getId() > 0 ? record.getId() : rowId("temp_product_record",
                new Where().and("goods_name = ? AND goods_price = ?", nvl(record.getGoodsName()), record.getGoodsPrice()));
        ContentValues values = new ContentValues();
        values.put("goods_name", nvl(record.getGoodsName()));
        values.put("goods_price", record.getGoodsPrice());
        values.put("update_time", record.getUpdateTime());
        values.put("data", ObjectJsonMapper.toJson(record));
        id = save("temp_product_record", id, values);
        if (id > 0) {
            record.setId(id);
        }
    }

    /**
     * The temporary goods entered before, last used first.
     */
    public List<TempProductRecordModel> queryTempProductRecords() {
        return query("temp_product_record", new Where(), "update_time DESC, id DESC", null, cursor -> {
            TempProductRecordModel model = ObjectJsonMapper.parseJsonObject(data(cursor), TempProductRecordModel.class);
            if (model != null) {
                model.setId(id(cursor));
            }
            return model;
        });
    }

    // ------------------------------------------------------------------ validity labels

    public void saveOrUpdateProductVaildDateList(final List<ProductVaildDateModel> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        runInTransaction(() -> {
            for (ProductVaildDateModel model : list) {
                ContentValues values = new ContentValues();
                values.put("goods_id", model.getGoodsId());
                values.put("print_time", model.getPrintTime());
                values.put("vaild_date", model.getVaildDate());
                values.put("notice_date", model.getNoticeDate());
                values.put("data", ObjectJsonMapper.toJson(model));
                long id = save("vaild_date", model.getId(), values);
                if (id > 0) {
                    model.setId(id);
                }
            }
        });
    }

    /**
     * The validity labels printed, by queryType: 1 expired, 2 due for the reminder (the reminder
     * time passed, not expired yet), any other value all of them; soonest expiry first.
     */
    public List<ProductVaildDateModel> findProductExpireByType(int queryType) {
        long now = System.currentTimeMillis();
        Where where = new Where();
        if (queryType == 1) {
            where.and("vaild_date <= ?", now);
        } else if (queryType == 2) {
            where.and("notice_date > 0 AND notice_date <= ? AND vaild_date > ?", now, now);
        }
        return query("vaild_date", where, "vaild_date, id", null, cursor -> {
            ProductVaildDateModel model = ObjectJsonMapper.parseJsonObject(data(cursor), ProductVaildDateModel.class);
            if (model != null) {
                model.setId(id(cursor));
            }
            return model;
        });
    }

    public void deleteProductExpireList() {
        delete("vaild_date", new Where());
    }
}
