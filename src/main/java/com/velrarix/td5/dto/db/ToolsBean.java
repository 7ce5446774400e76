/*
 * Groups a list of ToolBean under one toolsId together with an inherited flag. getToolBeans
 * returns the same list reference that setToolBeans stored, or null if the setter was never
 * called.
 */
package com.velrarix.td5.dto.db;

import java.util.List;

/**
 * Bean that represents Tools table information.
 */
public class ToolsBean {

   private int toolsId;
    /**
     * Because the accessors are isInherited() and setInherited(), the bean property name is
     * inherited, and it reads false until it is set.
     */
    private boolean isInherited;

    private List<ToolBean> toolBeans;

    public int getToolsId() {
        return toolsId;
    }

    public void setToolsId(int toolsId) {
        this.toolsId = toolsId;
    }

    public boolean isInherited() {
        return isInherited;
    }

    public void setInherited(boolean isInherited) {
        this.isInherited = isInherited;
    }

    public List<ToolBean> getToolBeans() {
        return toolBeans;
    }

    public void setToolBeans(List<ToolBean> toolBeans) {
        this.toolBeans = toolBeans;
    }
}
