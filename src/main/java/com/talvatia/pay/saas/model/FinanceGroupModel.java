/*
 * Plain data holder for a group record, with a setter and getter per field that assign or return
 * the value unchanged, and no validation or derived values.
 */
package com.talvatia.pay.saas.model;

public class FinanceGroupModel {
    /**
     * typeId is a long while pid and sourceShopId are int, so those two cannot hold values beyond
     * the int range.
     */
    private long typeId;
    private String typeName;
    private String tState;
    private String reserve1;
    private String typePic;
    private int pid;
    private String actonCode;
    private String menuIds;
    private int sourceShopId;
    private String tAppletState;
    private String tPadState;

    public void setTypeId(long typeId){
        this.typeId = typeId;
    }
    public long getTypeId(){
        return this.typeId;
    }
    public void setTypeName(String typeName){
        this.typeName = typeName;
    }
    public String getTypeName(){
        return this.typeName;
    }
    /**
     * The accessors capitalize the letter after the leading t. Under JavaBeans naming rules, the
     * property derived from getTState is therefore TState rather than tState. The same holds for
     * TAppletState and TPadState.
     */
    public void setTState(String tState){
        this.tState = tState;
    }
    public String getTState(){
        return this.tState;
    }
    public void setReserve1(String reserve1){
        this.reserve1 = reserve1;
    }
    public String getReserve1(){
        return this.reserve1;
    }
    public void setTypePic(String typePic){
        this.typePic = typePic;
    }
    public String getTypePic(){
        return this.typePic;
    }
    public void setPid(int pid){
        this.pid = pid;
    }
    public int getPid(){
        return this.pid;
    }
    /**
     * The accessor names keep the field's spelling actonCode, so any mapping by property name must
     * use that spelling.
     */
    public void setActonCode(String actonCode){
        this.actonCode = actonCode;
    }
    public String getActonCode(){
        return this.actonCode;
    }
    public void setMenuIds(String menuIds){
        this.menuIds = menuIds;
    }
    public String getMenuIds(){
        return this.menuIds;
    }
    public void setSourceShopId(int sourceShopId){
        this.sourceShopId = sourceShopId;
    }
    public int getSourceShopId(){
        return this.sourceShopId;
    }
    public void setTAppletState(String tAppletState){
        this.tAppletState = tAppletState;
    }
    public String getTAppletState(){
        return this.tAppletState;
    }
    public void setTPadState(String tPadState){
        this.tPadState = tPadState;
    }
    public String getTPadState(){
        return this.tPadState;
    }
}
