package com.velrarix.td5.buildengine.util;

import com.velrarix.td5.dto.db.ProcessDefinitionBean;

import java.util.List;

/**
 * Implementations register with UserBuildConfigManager, which finds them when getUserBuildConfigID
 * equals project_target_build, ignoring case.
 */
public interface IUserBuildConfiguration
{

    /**
     * To Display Dialog in the User Registered GUI.
     * @param processDefinitionBeans
     */
    public void displayDialog(List<ProcessDefinitionBean> processDefinitionBeans);

    /**
     * true if the user hits the cancel button, else false.
     * 
     * @return boolean
     */
    public boolean isProcessCanceled();
    /**
     * returns processOptionsList .
     * @return List<ProcessDefinitionBean> The list of ProcessDefinition beans.
     */
    public List<ProcessDefinitionBean> getUserBuildProcessOptionsList(List<ProcessDefinitionBean> buildFlowList); 
    
    /**
     * Returns User Registered Dialog id based on user projectname,targetname,buildname .
     * 
     * @return String The user build configuration id.
     */
    public String getUserBuildConfigID();
}
