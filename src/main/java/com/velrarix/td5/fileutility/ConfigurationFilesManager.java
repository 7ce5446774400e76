package com.velrarix.td5.fileutility;

import java.util.List;
import java.util.Set;

/**
 * Holder filled by FileManager.searchForFilesUsingGlobPatternEnhanced, which sets the three lists
 * but not the target-names set, so that set stays null unless set elsewhere. Collections are kept
 * by reference, not copied.
 */
public class ConfigurationFilesManager {

    private List<String> cbdFilesList;

    private List<String> tdclFilesList;

    private List<String> tdxmlFilesList;

    private Set<String> targetNamesSet;

    /**
     * @return the cbdFilesList
     */
    public List<String> getCbdFilesList() {
        return cbdFilesList;
    }

    /**
     * @param cbdFilesList
     *            the cbdFilesList to set
     */
    public void setCbdFilesList(List<String> cbdFilesList) {
        this.cbdFilesList = cbdFilesList;
    }

    /**
     * @return the tdclFilesList
     */
    public List<String> getTdclFilesList() {
        return tdclFilesList;
    }

    /**
     * @param tdclFilesList
     *            the tdclFilesList to set
     */
    public void setTdclFilesList(List<String> tdclFilesList) {
        this.tdclFilesList = tdclFilesList;
    }

    /**
     * @return the tdxmlFilesList
     */
    public List<String> getTdxmlFilesList() {
        return tdxmlFilesList;
    }

    /**
     * @param tdxmlFilesList
     *            the tdxmlFilesList to set
     */
    public void setTdxmlFilesList(List<String> tdxmlFilesList) {
        this.tdxmlFilesList = tdxmlFilesList;
    }

    /**
     * @return the targetNamesSet
     */
    public Set<String> getTargetNamesSet() {
        return targetNamesSet;
    }

    /**
     * @param targetNamesSet
     *            the targetNamesSet to set
     */
    public void setTargetNamesSet(Set<String> targetNamesSet) {
        this.targetNamesSet = targetNamesSet;
    }

}
