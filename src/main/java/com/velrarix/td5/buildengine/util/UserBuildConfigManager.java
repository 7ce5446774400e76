package com.velrarix.td5.buildengine.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UserBuildConfigManager
{
    
    /**
     * The instance is created lazily on the first getInstance call.
     */
    public static UserBuildConfigManager INSTANCE;

    private final List<IUserBuildConfiguration> userBuildConfigList = new ArrayList<IUserBuildConfiguration>();

    /**
     * Get the user build config manager instance.
     * 
     * @return the user build config manager instance
     */
    public static synchronized UserBuildConfigManager getInstance()
    {
        if (INSTANCE == null)
        {
            INSTANCE = new UserBuildConfigManager();
        }
        return INSTANCE;
    }

    /**
     * This returns the backing list itself, so changes made through it affect the registered set.
     */
    public List <IUserBuildConfiguration> getUserBuildConfigList(){
        return this.userBuildConfigList;
    }
    /**
     * Register the user configuration with build configuration.
     *
     * @param userBuildConfig
     *            the userBuildConfig
     */
    public synchronized void registerUserBuildConfig(final IUserBuildConfiguration userBuildConfig)
    {
        // Registering an equal configuration twice keeps a single entry.
        if (!this.userBuildConfigList.contains(userBuildConfig))
        {
            this.userBuildConfigList.add(userBuildConfig);
        }
    }
    /**
     * Un-Register the user configuration with build configuration.
     * 
     * @param projectName the projectName
     * @param targetName the targetName
     * @param buildConfigName the buildConfigName
     */
    public synchronized void unRegisterUserBuildConfig(final String projectName, final String targetName,
            final String buildConfigName)
    {
        // If no ID matches, the lookup yields null and no registered configuration is removed.
        this.userBuildConfigList.remove(getUserBuildConfig(projectName, targetName, buildConfigName));
    }
    
    /**
     * Gets the user build config.
     *
     * @param projectName
     *            the project qualifier
     * @param targetName
     *            the build target qualifier
     * @param buildConfigName
     *            the build config name
     * @return the user build config, or null if none matches
     */
   public synchronized IUserBuildConfiguration getUserBuildConfig(final String projectName, final String targetName, final String buildConfigName)
   {
       IUserBuildConfiguration userBuildConfiguration = null;
       final Iterator<IUserBuildConfiguration> it = this.userBuildConfigList.iterator();
       while (it.hasNext())
       {
           userBuildConfiguration = it.next();
      
            // The ID must equal projectName_targetName_buildConfigName, ignoring case. For
            // example, P1_T1_Debug matches ("p1", "t1", "debug"). The first match in registration
            // order is returned.
            if(userBuildConfiguration.getUserBuildConfigID().equalsIgnoreCase( projectName+"_"+targetName+"_"+buildConfigName))
            {
                    return userBuildConfiguration;
            }
       }
       return null;
   }    


}
