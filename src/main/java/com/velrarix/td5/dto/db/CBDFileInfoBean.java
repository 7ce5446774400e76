/*
 * Keeps two lookup maps for a target: CBD file name to one composite list base name, and composite
 * name to a list of composite list base names. The setters normalize keys (file names to lower
 * case, composite names to upper case) and the isValid methods normalize the same way, so lookups
 * ignore case. Getters return the live maps.
 */
package com.velrarix.td5.dto.db;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * CBDFileInfoBean contains all CBD related info for the Target.
 *
 */
public class CBDFileInfoBean {
    private final Map<String, String> cbdFileNameCompositeListBaseNameMap = new HashMap<String, String>();
    private final Map<String, List<String>> compositeNameCompositeListBaseNameListMap = new HashMap<String, List<String>>();

    /**
     * @return the cbdFileNameCompositeListBaseNameMap
     */
    public Map<String, String> getCbdFileNameCompositeListBaseNameMap() {
        // Returns the map itself, so caller edits change this bean; its keys are all lower case.
        return cbdFileNameCompositeListBaseNameMap;
    }

    /**
     * @param cbdFileName
     * @return
     */
    public boolean isValidTargetCBDFileName(final String cbdFileName) {
        // Lower-cases to match the keys the setter stores; a null name throws
        // NullPointerException.
        return cbdFileNameCompositeListBaseNameMap.containsKey(cbdFileName.toLowerCase());
    }

    /**
     * @param cbdFileName
     * @param compositeListBaseName
     */
    public void setCbdFileNameCompositeListBaseNameMap(final String cbdFileName, final String compositeListBaseName) {
        String cbdFileNameLC = cbdFileName.toLowerCase();
        // A second call with the same name in any case replaces the earlier base name.
        cbdFileNameCompositeListBaseNameMap.put(cbdFileNameLC, compositeListBaseName);
    }

    /**
     * @return the compositeNameCompositeListBaseNameListMap
     */
    public Map<String, List<String>> getCompositeNameCompositeListBaseNameListMap() {
        return compositeNameCompositeListBaseNameListMap;
    }

    /**
     * @param compositeName
     * @return
     */
    public boolean isValidTargetCompositeName(final String compositeName) {
        return compositeNameCompositeListBaseNameListMap.containsKey(compositeName.toUpperCase());
    }

    /**
     * @param compositeName
     * @param compositeListBaseName
     */
    public void setCompositeNameCompositeListBaseNameListMap(final String compositeName,
            final String compositeListBaseName) {

        String compositeNameUC = compositeName.toUpperCase();
        // Names differing only in case share one list, e.g. "abc" then "ABC" both append under
        // "ABC"; repeated base names are kept.
        if (compositeNameCompositeListBaseNameListMap.containsKey(compositeNameUC)) {
            compositeNameCompositeListBaseNameListMap.get(compositeNameUC).add(compositeListBaseName);
        } else {
            List<String> compositeListBaseNameList = new ArrayList<String>();
            compositeListBaseNameList.add(compositeListBaseName);
            compositeNameCompositeListBaseNameListMap.put(compositeNameUC, compositeListBaseNameList);
        }
    }

}
