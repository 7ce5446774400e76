package com.velrarix.td5.buildexecutor;

import com.velrarix.td5.common.build.AbstractExecutor;
import com.velrarix.td5.common.configurationmanager.DataAccessManager;
import com.velrarix.td5.constants.ReleaseNameTokens;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.environment.ProjectEnvironmentVariableManager;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.util.Utility;

import java.util.HashMap;
import java.util.Map;

/**
 * @brief Update the Project Info and General Environment Variables.
 */
public class ProjectInfoAndGeneralEnvDBUpdater
      extends AbstractExecutor
{
   
   
   private final String dbPath;
   
   
   /**
    * Constructs an instance of this class.
    * 
    * @param buildProperties
    */
   public ProjectInfoAndGeneralEnvDBUpdater( final BuildProperties buildProperties )
   {
      // The name "PROJECT_GENERAL_INFO_UPDATER" is handed to AbstractExecutor as this executor's
      // name.
      super( buildProperties, "PROJECT_GENERAL_INFO_UPDATER" );
      this.dbPath = buildProperties.getTargetDBName();
   }
   
   @Override
   public void execute()
            throws TD5Exception
   {
      // The same map feeds both the general environment insert and the project info update.
      final Map<String, String> environmentVarMap = ProjectEnvironmentVariableManager.getProjectEnvironmentVariableManager()
               .getGeneralProjectEnvironmentVariable( this.getProjectName(), this.getProjectPath(), this.getBuildProperties() );
      /** Insert the Environment Variable into General Env */
      DataAccessManager.getInstance().insertGeneralEnv( this.dbPath, environmentVarMap );
      /** Update the Project Info Table */
      this.updateProjectInfoTable( environmentVarMap );
   }
   
   /**
    * @brief Update the Project Info in TD5 DB.<br>
    * For ES projects with a valid release name, the release name tokens are stored in the Project Info Table.<br>
    * @param environmentVarMap the environment variable map
    * @throws TD5Exception the TD5 Exception<br>
    */
   private void updateProjectInfoTable( final Map<String, String> environmentVarMap )
            throws TD5Exception
   {
      // The business unit comes from the process environment, not from the collected variable map.
      final String businessUnit = System.getenv( "TD5_BUSINESS_UNIT" );
      String projectVersionLabel = environmentVarMap.get( "PROJ_VERS_LABEL" );
      // Without PROJ_VERS_LABEL nothing is written to the project info table.
      if ( projectVersionLabel != null )
      {
         // The label is normalized before validation, so the tokens come from the normalized name.
         projectVersionLabel = Utility.getReleaseNameWithDecipline( projectVersionLabel );
         // Project info is only stored for ES projects
         if ( ( businessUnit != null ) && businessUnit.equalsIgnoreCase( "ES" ) )
         {
            // A null result marks an invalid ES release name; the insert is then skipped without
            // any error.
            final ReleaseNameTokens releaseNameTokens = Utility.isValidReleaseNameForESProjects( projectVersionLabel );
            if ( releaseNameTokens != null )
            {
               // These keys are the fixed names handed to insertProjectInfo; one row of tokens per
               // release name.
               final Map<String, String> projectInfoMap = new HashMap<String, String>();
               projectInfoMap.put( "ReleaseName", releaseNameTokens.getReleaseName() );
               projectInfoMap.put( "CustomerID", releaseNameTokens.getGeneralCustomerID() );
               projectInfoMap.put( "ProjectID", releaseNameTokens.getIntegrityProjectCode() );
               projectInfoMap.put( "BuildUnit", releaseNameTokens.getBuildUnit() );
               projectInfoMap.put( "Micro", releaseNameTokens.getMicroController() );
               projectInfoMap.put( "VersionNumber", releaseNameTokens.getReleaseNumber() );
               DataAccessManager.getInstance().insertProjectInfo( this.dbPath, projectInfoMap );
            }
         }
      }
   }
}
