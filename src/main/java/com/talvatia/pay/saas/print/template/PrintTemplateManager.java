/*
 * Keeps one shared registry of print templates, keyed by each template's getType code. init must
 * run first: it loads the local template ids, registers the template objects, including those
 * gated by language, Japan and retail settings, loads each one through TemplateUtils, and then
 * creates the shared print typeface. getTemplate looks a template up by code and refreshes its
 * language settings on every call.
 */
package com.talvatia.pay.saas.print.template;

import android.graphics.Typeface;

import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.saas.print.TemplateUtils;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;

/************************************************************
 *  类 名: PrintTemplateManager
 *  类描述: 打印模板
 ************************************************************/
public class PrintTemplateManager {
    /**
     * Created eagerly when the class loads; getTemplast hands out this one instance.
     */
    private static final PrintTemplateManager property = new PrintTemplateManager();

    /**
     * The wildcard makes get return Object, which is why getTemplate casts.
     */
    private HashMap<String, ? super BaseTemplate> templateHashMap;

    private PrintTemplateManager() {
        templateHashMap = new HashMap<>(10);
    }

    public static PrintTemplateManager getTemplast() {
        return property;
    }
    /**
     * Stays null until init has run; each init call sets it again from the bundled font asset.
     */
    public static Typeface printFontTypeface;

    public void init() {
        TemplateUtils.loadLocalTemplateIds();

        // 手动添加模板对象
        addTemplate(new TemplateLabelOrder());
        addTemplate(new TemplateLabelMake());
        addTemplate(new TemplateLabelPrePackage());
        addTemplate(new TemplateLabelValid());
        addTemplate(new TemplateTicketMake());
        addTemplate(new TemplateTicketPlaceGoods());
        addTemplate(new TemplateTicketRefund());
        addTemplate(new TemplateTicketCustomer("02"));
        addTemplate(new TemplateTicketCustomer("104"));
        addTemplate(new TemplateTicketOrder("07"));// 结账
        addTemplate(new TemplateTicketOrder("20"));// 堂食单
        addTemplate(new TemplateTicketOrder("27"));// 外卖单
        addTemplate(new TemplateTicketOrder("103"));// 厨打补单
        addTemplate(new TemplateTicketOrder("19"));// 厨打单
        addTemplate(new TemplateTicketOrder("21"));// 厨打退菜单
        addTemplate(new TemplateTicketChangeDesk());
        addTemplate(new TemplateTicketChangeGoods());
        addTemplate(new TemplateTicketBackNotify());
        addTemplate(new TemplateTicketMemberRecharge());
        addTemplate(new TemplateTicketShiftChange());
        addTemplate(new TemplateGetWine());
        addTemplate(new TemplateTicketUnit());
        addTemplate(new TemplateTicketPeroid());
        addTemplate(new TemplateTicketGoodsSale());
        addTemplate(new TemplateTicketOrderChannel());
        addTemplate(new TemplateTicketSk());
        addTemplate(new TemplateTicketReserveDesk());
        addTemplate(new TemplateLabelPrice());
        addTemplate(new TemplateTicketKdsFinish());
        addTemplate(new TemplateTicketXReading());
        addTemplate(new TemplateTicketZReading());
        addTemplate(new TemplateTicketShiftProxy());

        // These settings are read when init runs, so later changes affect registration only if
        // init runs again.
        if(SettingConst.isChangeLanguage){
            addTemplate(new TemplateTicketGoodsOrder());
        }
        if(SettingConst.isJpApp){
            addTemplate(new TemplateJPInvoiceLabel());
        }else{
            addTemplate(new TemplateTicketInvoice());
        }

        if (SettingConst.isRetailApp) {
            addTemplate(new TemplateWholesale());
        }

        // 加载模板配置
        loadTemplastList();
        printFontTypeface = Typeface.createFromAsset(
                CrashReport.getContext().getAssets(),
                "fonts/WRYH.TTF");
    }

    /**
     * 加载所有的模板
     */
    private void loadTemplastList() {
        // Runs after every addTemplate call in init, so the conditional templates are loaded too;
        // each load goes through getTemplate, so it also refreshes language config and writes a
        // log line.
        for (String type : templateHashMap.keySet()) {
            TemplateUtils.loadTemplate(getTemplate(type));
        }
    }

    /**
     * 添加模板对象
     * @param template
     */
    public void addTemplate(BaseTemplate template) {
        // Uses the template's type code as key; a second template with the same code replaces the
        // first.
        templateHashMap.put(template.getType(), template);
    }

    /**
     * 获取对应类型的模板
     * @param type  模板类型
     */
    @SuppressWarnings("unchecked")
    public <T extends BaseTemplate> T getTemplate(String type) {
        // An unknown code gives null, which is logged with an empty localInfo and returned as is;
        // the cast to T is unchecked, so a wrong T fails at the caller's assignment.
        BaseTemplate baseTemplate = (BaseTemplate) templateHashMap.get(type);
        String localInfo = "";
        if (baseTemplate != null) {
            baseTemplate.checkLanguageConfig(true); // 采用最新的语言设置
            localInfo = " mainLocal: " + baseTemplate.getMainLocale() + " secondLocal: "+ baseTemplate.getSecondLocale();
        }
        Log.d("getTemplate: ", "type: " + type + ", templateId: " + TemplateUtils.getTemplateId(type) + " localInfo: " + localInfo);
        return (T) baseTemplate;
    }
}
