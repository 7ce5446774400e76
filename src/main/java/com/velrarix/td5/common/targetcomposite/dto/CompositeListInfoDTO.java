/*
 * Holds one composite's CBD base file name and the names of its enabled variants. The variant list
 * can be replaced whole, or grown by one name or by several names at a time.
 */
package com.velrarix.td5.common.targetcomposite.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * Store one composite info: CBDBaseFileName and EnabledVariantList<br>
 * Like: <br>
 *      CBDBasefileName: COMPOSITE/Sensortesting_Composite.cbd <br>
 *      EnabledVariant list: Sensortesting_Composite_Actuation, Sensortesting_Composite_Motor <br>
 */
public class CompositeListInfoDTO {
    private String cbdBaseFileName;
    /**
     * Starts empty rather than null, so both add methods work without a prior setter call.
     */
    private List<String> enabledVariantList=new ArrayList<String>();
    
    public String getCBDBaseFileName() {
        return cbdBaseFileName;
    }
    public void setCBDBaseFileName(String cbdBaseFileName) {
        this.cbdBaseFileName = cbdBaseFileName;
    }
    public List<String> getEnabledVariantList() {
        return enabledVariantList;
    }
    /**
     * Keeps the caller's list itself, so later adds through this object also change that list.
     */
    public void setEnabledVariantList(List<String> enabledVariantList) {
        this.enabledVariantList = enabledVariantList;
    }
    public void setEnabledVariant(String enabledVariantName) {
        enabledVariantList.add(enabledVariantName);
    }
    public void adddAllEnabledVariantList(List<String> enabledVariantList) {
        this.enabledVariantList.addAll(enabledVariantList);
    }
}
