package com.velrarix.td5.common.configurationmanager;

import com.velrarix.td5.db.util.CreateTable;
import com.velrarix.td5.db.util.CreateView;
import com.velrarix.td5.db.util.DeleteTable;
import com.velrarix.td5.db.util.InsertTable;
import com.velrarix.td5.db.util.QueryTable;
import com.velrarix.td5.db.util.UpdateTable;
import com.velrarix.td5.dto.common.TargetDescriptionInfo;
import com.velrarix.td5.dto.composite.CBDCompositeInfo;
import com.velrarix.td5.dto.composite.CompositeFileInfo;
import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.dto.db.BuildProcessTimeInfoData;
import com.velrarix.td5.dto.db.CBDAttributeInfoBean;
import com.velrarix.td5.dto.db.CBDFileInfoBean;
import com.velrarix.td5.dto.db.CBDVariantBean;
import com.velrarix.td5.dto.db.FileProperties;
import com.velrarix.td5.dto.db.LaunchPadTargetInfoBean;
import com.velrarix.td5.dto.db.ProcessDefinitionBean;
import com.velrarix.td5.dto.db.TargetDescriptionInfoBean;
import com.velrarix.td5.dto.db.ToolBean;
import com.velrarix.td5.dto.db.UtilityConfigurationBean;
import com.velrarix.td5.dto.hardlinks.HardLinkFileInfo;
import com.velrarix.td5.dto.processdata.ProcessData;
import com.velrarix.td5.dto.rebuild.RebuildFileInfo;
import com.velrarix.td5.dto.toolstemplate.Tool;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.fileutility.FileUtil;

import java.nio.file.Path;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class manages all the public interface used by clients to interact with the Database.
 */
public class DataAccessManager {
	
	/**
	 * Single shared instance, created when the class loads. The class keeps no other state, and
	 * every method hands off to the static CreateTable, CreateView, InsertTable, UpdateTable,
	 * DeleteTable or QueryTable helpers.
	 */
	private static DataAccessManager INSTANCE=new DataAccessManager();
	
	/**
	 * Returns the shared instance. The null check only builds a new object if INSTANCE is null,
	 * and the field initializer has already set it at class load. The check is not synchronized.
	 */
	public static DataAccessManager getInstance(){
		if(null==INSTANCE){
			INSTANCE=new DataAccessManager();
		}
		return INSTANCE;
		
	}
	
	/**
	 * This method creates TD5 database for the specified input file.
	 * @param targetDBPath - Path of the Target Database
	 * @param targetDescriptionInfoBean - TargetDescriptionInfoBean Information
	 * @param projectPath - project path
	 * @throws TD5Exception
	 */
	public void createTargetDatabase(String targetDBPath, TargetDescriptionInfoBean targetDescriptionInfoBean, String projectPath) throws TD5Exception{
		// Steps run strictly in this order: tables, then views, then target description rows, then
		// default project attributes. A TD5Exception from any step skips the later steps, and what
		// earlier steps wrote stays in the database.
		CreateTable.createTables(targetDBPath);
		CreateView.createDBViewsForExternalTool(targetDBPath);
		// Target description rows are written before the project attribute defaults, so both go
		// into tables that already exist.
		InsertTable.insertTargetDescriptionData(targetDBPath,targetDescriptionInfoBean,projectPath); //Insert Target Description Data
		InsertTable.insertDefaultValuesInProjectAttributes(targetDBPath);
	}
	
	/**
	 * This method deletes TargetDescription Tables.
	 * @param targetDBPath - Path of the Target Database
	 * @throws TD5Exception
	 */
	public void deleteTargetDescriptionTables(String targetDBPath) throws TD5Exception {
		DeleteTable.deleteTargetDescription(targetDBPath);
	}
	

	/**
	 * This method update target database table attributes.
	 * @param buildProperties : BuildProperties
	 * @throws TD5Exception
	 */
	public void updateLastSelectedBuildAttributes(BuildProperties buildProperties) throws TD5Exception {
		// The database path passed on is buildProperties.getTargetDBName(), together with target
		// name, build type and build rule.
		UpdateTable.updateProjectAttributes(buildProperties.getTargetDBName(),buildProperties.getTargetName(),buildProperties.getBuildType(),buildProperties.getBuildRule());
	}
	
	/**
	 * Checks if the timestamps stored in the database still match the target description files.
	 * @param dbPath - Path of the Target Database
	 * @param targetFilePath - Target FIle Path
	 * @return true if the stored timestamps match the file timestamps, false otherwise or on error
	 */
	public boolean isTargetFileUpdated(String dbPath,String targetFilePath, String projectName, TargetDescriptionInfo masterTargetDescriptionInfo) {
		boolean retValue = true;
		try {
			// Index 0 holds the timestamp for the target file. Index 1 is read only when a master
			// target description is given.
			List<Long> timestampValueArray = QueryTable.getTimeStampFromTargetDescription(dbPath);
			// Compares exact long values: a stored 1000 against a file value of 2000 gives false.
			// Any difference at all counts, whether the file is newer or older.
			if(FileUtil.getFileTimeStamplong(targetFilePath) != timestampValueArray.get(0).longValue()) {
				retValue = false;
			}
			else if(masterTargetDescriptionInfo != null && FileUtil.getFileTimeStamplong(masterTargetDescriptionInfo.getTargetDescriptionFilePathName()) != timestampValueArray.get(1).longValue() ) {
				retValue = false;
			}
		
		} catch (IndexOutOfBoundsException e) {
			retValue = false;
		} catch (NullPointerException e) {
			retValue = false;
		} catch (TD5Exception e) {
			retValue = false;
		}
		
		return retValue;
	}
	
	/**
	 * This method get File properties from the specified ProcessName.
	 * @param dbPath - Path of the Target Database
	 * @param processName -  Name of the process.
	 * @param projectPath - Path of the project
	 * @return list of the File properties.
	 * @throws TD5Exception
	 */
	public List<FileProperties> getFilePropertiesFromProcessName(String dbPath, String processName, String projectPath) throws TD5Exception {
		// The process name is upper-cased before the query. A null processName throws
		// NullPointerException here rather than in QueryTable.
		return  QueryTable.getFilePropertiesFromProcessName(dbPath, processName.toUpperCase(),projectPath);
	}
	
	/**
	 * This method get File properties from the specified ProcessName and ProcessOption. 
	 * @param dbPath - Path of the Target Database
	 * @param processName -  Name of the process.
	 * @param processOption - Name of the process option.
	 * @param checkForProcessOptionStartingWith - flag used to check process option is starts with process option name.
	 * @param projectPath - Path of the project
	 * @return list of the File properties.
	 * @throws TD5Exception
	 */
	public List<FileProperties> getFilePropertiesFromProcessNameProcessOption(String dbPath,String processName, String processOption, boolean checkForProcessOptionStartingWith, String projectPath) throws TD5Exception {
		// Unlike the overload above, processName is passed as given, without upper-casing.
		return QueryTable.getFilePropertiesFromProcessNameProcessOption(dbPath,processName,processOption,checkForProcessOptionStartingWith,projectPath);
	}
	
	/**
	 * This method get File properties from the specified ProcessName. 
	 * @param dbPath - Path of the Target Database
	 * @param processName - Name of the process.
	 * @param projectPath - project path
	 * @return list of object file properties.
	 * @throws TD5Exception
	 */
	public List<Object> getFilePropertiesAsObjectFromProcessName(String dbPath, String processName, String projectPath) throws TD5Exception {
		// Upper-cases processName the same way as getFilePropertiesFromProcessName. A null name
		// fails here.
		return  QueryTable.getFilePropertiesAsObjectFromProcessName(dbPath, processName.toUpperCase(),projectPath);
	}
	
	/**
	 * This method get TargetDescriptionInfoBean Object.
	 * @param dbPath - Path of the Target Database
	 * @param projectPath - project path
	 * @return TargetDescriptionInfoBean - TargetDescription information.
	 * @throws TD5Exception
	 */
	public TargetDescriptionInfoBean getTargetDescriptionInfoBean(String dbPath,String projectPath) throws TD5Exception {
		// The false flag asks getCurrentTargetDescription for the description without the tool
		// information that getCompleteTargetDescriptionInfoBean requests with true.
		return QueryTable.getCurrentTargetDescription(dbPath, false,projectPath);
	}
	
	/**
	 * This method get TargetDescriptionInfoBean and if External tool info is required the ToolInfo information will also be prepared.
	 * @param dbPath - Path of the Target Database
	 * @param projectPath - project path
	 * @return TargetDescriptionInfoBean - TargetDescription information.
	 * @throws TD5Exception
	 */
	TargetDescriptionInfoBean getCompleteTargetDescriptionInfoBean(String dbPath,String projectPath) throws TD5Exception {
		// Package-private variant with the flag set to true, so the returned bean also carries the
		// external tool info.
		return QueryTable.getCurrentTargetDescription(dbPath, true,projectPath);
	}
	
	/**
	 * This method get All EnvVariables for Tools.
	 * @param dbPath - Path of the Target Database
	 * @return EnvVariables
	 * @throws TD5Exception
	 */
	public Map<String, String> getEnvVariablesForTools(String dbPath) throws TD5Exception {
		return QueryTable.getEnvKeyValueMap(dbPath);
	}
	
	/**
	 * This method get All EnvVariables for ToolID.
	 * @param dbPath - Path of the Target Database
	 * @param toolID - Tool ID
	 * @return EnvVariable Map
	 * @throws TD5Exception
	 */
	public Map<String, String> getEnvVariablesForTool(String dbPath, int toolID) throws TD5Exception {
		return QueryTable.getEnvKeyValueMap(dbPath, toolID);
	}
		
	/**
	 * Insert all the output files into the FileTable.
	 * @param compositeFileInfoList - List of composite file information.
	 * @param buildProcessName - build process name.
	 * @param dbPath - Path of the Target Database
	 * @param buildTypeName - build name.
	 * @param projectPath - project path.
	 * @throws TD5Exception
	 */
	public void insertBuildOutputFile(List<CompositeFileInfo> compositeFileInfoList, String buildProcessName, String dbPath, String buildTypeName, String projectPath) throws TD5Exception {
		// Scoped to a single build process: only FILE rows with this BuildProcessName are removed.
		String query = "DELETE FROM FILE WHERE BuildProcessName=?";
		// Deleting first makes a repeated call replace this process's entries instead of adding
		// duplicate FILE rows.
		DeleteTable.deleteTableRecords(query, dbPath, buildProcessName);
		// Passes true to insertFileTable, whereas the public insertFileTable method below passes
		// false to the same helper.
		InsertTable.insertFileTable(compositeFileInfoList, dbPath,true,projectPath);
		// Output-file rows are written after the FILE rows, from the same list and under the given
		// build type name.
		InsertTable.insertOutPutFileTable(compositeFileInfoList, buildProcessName, dbPath,buildTypeName,projectPath);
	}
	
	/**
	 * Sync OutputList from Database.
	 * @param dbPath - Path of the Target Database
	 * @param buildProcessName - build process name.
	 * @param buildTypeName - build name.
	 * @param projectPath - project path
	 * @throws TD5Exception
	 */
	public void syncOutputListFromDB(String dbPath,String buildProcessName, String buildTypeName,String projectPath) throws TD5Exception {
		// The stored output list is fetched before the delete, so the FILE rows for this process
		// can be rebuilt from it afterwards.
		List<CompositeFileInfo> outputCompositeFileInfoList = QueryTable.getListOfOutputFiles(dbPath, buildProcessName,buildTypeName,projectPath);
		String query = "DELETE FROM FILE WHERE BuildProcessName=?";
		// Only FILE rows are rewritten here. Unlike insertBuildOutputFile, the output-file table
		// is left as it is.
		DeleteTable.deleteTableRecords(query, dbPath, buildProcessName);
		InsertTable.insertFileTable(outputCompositeFileInfoList, dbPath,true,projectPath);
	}
	
	/**
	 * This method insert the file table with list of composite file info.
	 * @param compositeFileInfoList - list of composite file information.
	 * @param dbPath - dbPath path of the target.
	 * @param projectPath - project path
	 * @throws TD5Exception
	 */
	public void insertFileTable(List<CompositeFileInfo> compositeFileInfoList, String dbPath, String projectPath) throws TD5Exception {
		// Same helper as in insertBuildOutputFile, but with the flag set to false, and no rows are
		// deleted first.
		InsertTable.insertFileTable(compositeFileInfoList, dbPath,false,projectPath);
	}
	
	/**
	 * This method insert ToolInfo details.
	 * @param dbPath - dbPath path of the target.
	 * @param targetId - id of the target
	 * @param listOfTools - list of tools
	 * @throws TD5Exception
	 */
	public void insertToolDetails(String dbPath, int targetId, Map<String, Tool> listOfTools) throws TD5Exception {
		InsertTable.insertToolDetails(dbPath, targetId, listOfTools);
	}
	
	/**
	 * This method returns ToolInfoBean for the specified ToolID.
	 * @param dbPath - dbPath path of the target.
	 * @param toolId - id of the tool
	 * @return ToolBean - ToolInformation
	 * @throws TD5Exception
	 */
	public ToolBean getToolBeanForToolID(String dbPath, int toolId) throws TD5Exception {
		// Looks up the tool by its numeric ID within the given database.
		return QueryTable.getToolBeanForToolID(dbPath,toolId);	
	}
	
	/**
	 * This method returns complete file path for the specified file name.
	 * @param dbPath - dbPath path of the target.
	 * @param fileName - fileName
	 * @param projectPath - projectPath
	 * @return Complete file path 
	 */
	public String getFilePathForFile(String dbPath ,String fileName, String projectPath) {
		// Declares no checked exception, unlike most lookups in this class.
		return QueryTable.getFilePathForFile(dbPath, fileName, projectPath);
	}
	
	/**
	 * This method insert the option table with list of tool id anf it's options.
	 * @param dbPath - dbPath path of the target.
	 * @param toolIDOptionNameValueMap - Map of (ToolID-Map of Option name and Values) 
	 * @throws TD5Exception
	 */
	public void insertDecomposedOptionTable(String dbPath, Map<Integer, Map<String,String>> toolIDOptionNameValueMap) throws TD5Exception {
		InsertTable.insertDecomposedOptionTable(dbPath, toolIDOptionNameValueMap);
	}
	
	/**
	 * This method deletes option table records.
	 * @param dbPath - dbPath path of the target.
	 * @throws TD5Exception
	 */
	public void deleteDecomposedOptions(String dbPath) throws TD5Exception {
		DeleteTable.deleteDecomposedOptions(dbPath);
	}
	
	/**
	 * This method retrieve the tool info bean list for the specified process name.
	 * @param dbPath - dbPath path of the target.
	 * @param processName - Process Name for which the list of tools has to be retrieved
	 * @return List of ToolBean
	 * @throws TD5Exception
	 */
	public List<ToolBean> getToolAttributeBeanListFromProcessName(String dbPath, String processName) throws TD5Exception {
		return QueryTable.getToolBeanListFromProcessName(dbPath,processName);
	}
	
	/**
	 * This method retrieve the Env variable value for the specified EnvKey.
	 * @param dbPath - dbPath path of the target.
	 * @param envKey - Key for which the value has to be retrieved
	 * @param toolID - Tool ID
	 * @return Value for Key
	 */
	public String getEnvValueFromToolInfoForToolID(String dbPath, String envKey, int toolID) {
		// Looks the key up only within the given tool ID. No TD5Exception is declared.
		return QueryTable.getEnvValueFromToolInfoForToolID(dbPath,envKey, toolID);
	}
	
	/**
	 * This method Get Decomposed options for the specified toole id
	 * @param dbPath - dbPath path of the target.
	 * @param toolId - toolId
	 * @return Map of OptionKey and OptionValue
	 * @throws TD5Exception
	 */
	public Map<String, String> getDecomposedOptionsTable(String dbPath, int toolId) throws TD5Exception {
		return QueryTable.getDecomposedOptionsTable(dbPath, toolId);
	}
	
	/**
	 * This method Get Tool Info For the specified the process name and option name
	 * @param dbPath - dbPath path of the target
	 * @param processName - ProcessName
	 * @param optionName - OptionName
	 * @return Map of ToolName and ToolID
	 * @throws TD5Exception
	 */
	public Map<String, Integer> getToolInfoForProcessNameAndToolOptionName(String dbPath, String processName, String optionName) throws TD5Exception {
		return QueryTable.getToolInfoForProcessNameAndToolOptionName(dbPath, processName, optionName);
	}
	
	/**
	 * This method gets Tool ID for the specified input tool name
	 * @param dbPath - dbPath path of the target
	 * @param uniqueToolID - ToolName
	 * @return ToolID
	 */
	public int getToolIdFromToolName(String dbPath, String uniqueToolID) {
		// The unique tool ID string is the lookup key, and the int tool ID is returned. No
		// TD5Exception is declared.
		return QueryTable.getToolIdFromToolName(dbPath, uniqueToolID);
	}
	
	/**
	 * This method gets EnvKey Value from the tool info table
	 * @param dbPath - dbPath path of the target
	 * @param pythonPath - envKey
	 * @return EnvValue of the specified EnvKey
	 */
	public String getEnvValueForTool(String dbPath, String pythonPath) {
		// The pythonPath argument is used as the env key for the lookup.
		return QueryTable.getEnvValueForTool(dbPath, pythonPath);
	}
	
	/**
	 * This method gets TD5 Version
	 * @param dbPath - dbPath path of the target
	 * @return TD5 version  
	 */
	public String getTD5Version(String dbPath) throws TD5Exception {
		return QueryTable.getTD5Version(dbPath);
	}
	
	/**
	 * This method gets Target Database Schema Version.
	 * @param dbPath - dbPath path of the target
	 * @return Target Database Schema Version  
	 */
	public String getTargetDatabaseSchemaVersion(String dbPath) throws TD5Exception {
		return QueryTable.getTargetDBSchemaVersion(dbPath);
	}
	
	/**
	 * This method gets File Properties for the specified fileName.
	 * @param dbPath - dbPath path of the target
	 * @param fileName - fileName
	 * @param projectPath - projectPath
	 * @return map of input file properties.  
	 */
	public Map<Path,Map<String,String>> getFilePropertiesFromFileName(String dbPath, String fileName, String projectPath) throws TD5Exception {
		return QueryTable.getFilePropertiesFromFileName(dbPath, fileName,projectPath);
	}
	
	/**
	 * This method gets LaunchPad Target Description information for Target.
	 * @param dbPath - dbPath path of the target
	 * @return LaunchPadTargetInfoBean.  
	 */
	public LaunchPadTargetInfoBean getTargetInfoForLaunchPad(String dbPath) throws TD5Exception {
		return QueryTable.getLaunchPadTargetDescription(dbPath);
	}
	
	/**
	 * This method gets Target Files for the specified working set.
	 * @param dbPath - dbPath path of the target
	 * @param projectName - projectName
	 * @return map of output file
	 */
	public Map<String, Set<String>> getTargetFilesForWorkingSet(String dbPath, String projectName) throws TD5Exception {
		// The map comes from getTargetFiles keyed by projectName. The dbPath still selects which
		// database is read.
		return QueryTable.getTargetFiles(dbPath, projectName);
	}
	
	/**
	 * This method will insert CBDFile Information.
	 * @param cbdCompositeInfoList - cbdFileInfoList
	 * @param dbPath - dbPath path of the target
	 * @param projectPath - projectPath
	 */
	public void insertCBDFileInfoTable(List<CBDCompositeInfo> cbdCompositeInfoList, String dbPath, String projectPath) throws TD5Exception {
		InsertTable.insertCBDFileInfoTable(cbdCompositeInfoList, dbPath, projectPath);
	}
	
	/**
	 * This method will insert compositeListCBDMapping info.
	 * @param compositeListCBDContentInfoMap - compositeListcbdMappingMap
	 * @param dbPath - dbPath path of the target
	 */
	public void insertCompositeListCBDMappingInfoTable(Map<String, String> compositeListCBDContentInfoMap, String dbPath) throws TD5Exception {
		InsertTable.insertCompositeListCBDMappingInfoTable(compositeListCBDContentInfoMap, dbPath);
	}
	
	/**
	 * This method will return CBD Content for the specified composite list file name 
	 * @param dbPath - dbPath path of the target
	 * @param compositeListFileName - fileName
	 * @return cbdFileName
	 */
	public String getContentCBDCompositeListForTDCLFiles(String dbPath, String compositeListFileName) {
		return QueryTable.getContentCBDCompositeListValue(dbPath, compositeListFileName);
	}
	
	/**
	 * This method will return CBD List Information 
	 * @param dbPath - dbPath path of the target
	 * @param CBDFileName - fileName
	 * @return CompositeList BaseFileName
	 */
	public String getCompositeListBaseFileNameForCBDFileName(String dbPath ,String CBDFileName) {
		return  QueryTable.getCBDCompositeListBaseFileNameForCBDFileName(dbPath, CBDFileName);
	}
	
	/**
	 * This method will return List Of CompositeList FileName Information 
	 * @param dbPath - dbPath path of the target
	 * @param compositeName - compositeName
	 * @return CompositeList BaseFileName List 
	 */
	public List<String> getCompositeListBaseFileNameListForCompositeName(String dbPath ,String compositeName) {
		return  QueryTable.getCompositeListBaseFileNameListForCompositeName(dbPath, compositeName);
	}
	
	/**
	 * This method will return List Of ToolBean
	 * @param dbPath - dbPath path of the target
	 */
	public List<ToolBean> getTargetEnabledToolList(String dbPath) {
		// Passes false to getAllTools. The same helper may return a different tool set with the
		// other flag value.
		return QueryTable.getAllTools(dbPath,false);
	}
	
	/**
	 * This method will insert toolCompositeList Mapping Information
	 * @param uniqueToolIDCompositeListSetMap - uniqueToolIDCompositeListSetMapping info
	 * @param dbPath - dbPath path of the target
	 */
	public void insertUniqueToolIDCompositeListBaseFileNameMappingTable(Map<String, Set<String>> uniqueToolIDCompositeListSetMap, String dbPath) throws TD5Exception {
		// Each unique tool ID maps to a set of composite list base file names, so duplicates
		// within one tool collapse before the insert.
		InsertTable.insertToolCompositeMappingTable(uniqueToolIDCompositeListSetMap, dbPath);
	}
	
	/**
	 * This method will return List Of Source FileProperties
	 * @param dbPath - dbPath path of the target
	 * @param compilerToolUniqueID - compilerToolUniqueID
	 * @return List of Source FileProperties
	 */
	public List<FileProperties> getFilePropertiesFromProcessNameCompilerToolID(String dbPath,String processName, String compilerToolUniqueID, String projectPath) throws TD5Exception {
		return QueryTable.getFilePropertiesFromProcessNameComplierToolID(dbPath,processName, compilerToolUniqueID,projectPath);
	}
	
	/**
	 * This method will insert environmental variables information.
	 * @param dbPath - dbPath path of the target
	 * @param environmentVarMap - Env_key Env_value
	 */
	public void insertGeneralEnv(String dbPath, Map<String, String> environmentVarMap) throws TD5Exception {
		InsertTable.insertGeneralEnvInfo(dbPath, environmentVarMap);
	}
	
	/**
	 * This method will insert Project Information
	 * @param dbPath - dbPath path of the target
	 * @param projectInfoMap
	 */
	public void insertProjectInfo(String dbPath, Map<String, String> projectInfoMap) {
		// Declares no checked exception, unlike the other insert methods here.
		InsertTable.insertProjectInfoTable(dbPath, projectInfoMap);
	}
	
	/**
	 * This method will insert HardLinkFileInfo Information
	 * @param dbPath - dbPath path of the target
	 * @param hardLinkFileInfoSet - hardLinkFileInfo
	 * @param buildTypeName - buildTypeName
	 */
	public void insertHardLinkInfoTable(Set<HardLinkFileInfo> hardLinkFileInfoSet, String buildTypeName, String dbPath) throws TD5Exception {
		InsertTable.insertHardLinkInfoTable(hardLinkFileInfoSet, buildTypeName, dbPath);
	}
	
	/**
	 * This method will return HardLinkInfo for the specified BuildTypeName
	 * @param dbPath - dbPath path of the target
	 * @param buildTypeName - buildTypeName
	 * @return HardLinkFileInfo Set 
	 */
	public Set<HardLinkFileInfo> getHardLinkFileInfoFromHardLinkInfoTable(String dbPath, String buildTypeName) throws TD5Exception {
		return QueryTable.getHardLinkFileInfoFromHardLinkInfoTable(dbPath,buildTypeName);
	}
	
	/**
	 * This method will return Utility Configuration Bean for each process.
	 * @param dbPath - dbPath path of the target
	 * @return utilityConfigList
	 */
	public LinkedList<UtilityConfigurationBean> getUtilityConfigurations(String dbPath) throws TD5Exception {
		// Passes false to getUtilityConfigurations. The LinkedList keeps the order in which the
		// query returns rows.
		return QueryTable.getUtilityConfigurations(dbPath,false);
	}
	/**
	 * This method will insert Process Information
	 * @param dbPath - dbPath path of the target
	 * @param processData
	 */
	public void insertProcessData(String dbPath,ProcessData processData) throws TD5Exception {
		InsertTable.insertProcessData(dbPath,processData);
	}
	
	/**
	 * This method will insert CBDAttribute Information 
	 * @param dbPath - dbPath path of the target
	 */
	public void insertCBDAttributTable(List<CBDAttributeInfoBean> cbdAttributeInfoBeanList, String dbPath) throws TD5Exception {
		InsertTable.insertCBDFileAttributeTable(cbdAttributeInfoBeanList, dbPath);
	}
	
	/**
	 * This method will get CBDAttribute Information 
	 * @param dbPath - dbPath path of the target
	 */
	public List<CBDAttributeInfoBean> getCBDAttributes(String dbPath) throws TD5Exception {
		return QueryTable.getCBDAttributes(dbPath);
	}
	
	/**
	 * This method will get CBD Relative File Path Information
	 * @param dbPath - dbPath path of the target
	 */
	public Map<String, String> getCBDFilePathMap(String dbPath, String projectPath) throws TD5Exception {
		return QueryTable.getCBDFilePathMap(dbPath,projectPath);
	}
	
	/**
	 * This method will get CBD CompositeList Information 
	 * @param dbPath - dbPath path of the target
	 */
	public Map<String, List<String>> getValidCBDCompositeListInfoMap(String dbPath) throws TD5Exception {
		return QueryTable.getValidCBDCompositeListInfoMap(dbPath);
	}
	
	/**
	 * This method will get CBD  Information related to Valid CBD Content 
	 * @param dbPath - dbPath path of the target
	 */
	public CBDFileInfoBean getValidCBDFileInfo(String dbPath) throws TD5Exception {
		return QueryTable.getValidCBDFileInfo(dbPath);
	}
	
	/**
	 * This method will get Source File List for the specified CDBBaseFileNameList
	 * @param dbPath - dbPath path of the target
	 */
	public List<String> getACLSourceFileListForCBDBaseFileName(String dbPath,String cbdBaseFileNameListItemforDBQuery) throws TD5Exception {
		return QueryTable.getACLSourceFileListForCBDBaseFileName(dbPath,cbdBaseFileNameListItemforDBQuery);
	}
	
	/**
	 * This method will get the include paths value of the specified process
	 * @param dbPath - dbPath path of the target
	 */
	public String getProcessIncludePathsValue(String dbPath, String processName) throws TD5Exception {
		return QueryTable.getProcessIncludePathsValue(dbPath, processName);
	}
	
	/**
	 * This method will get All the compile process source files 
	 * @param dbPath - dbPath path of the target
	 */
	List<FileProperties> getCompileProcessSourceFilesList(String dbPath,String processName, String projectPath)  throws TD5Exception {
		return QueryTable.getCompileProcessSourceFilesList(dbPath,processName, projectPath);
	}
	
	/**
	 * This method will update IsRebuild Column value for all the files. 
	 * @param dbPath - dbPath path of the target
	 * @param value 
	 */
	public void updateFileTableIsRebuildForAllFiles(String dbPath, int value) throws TD5Exception {
		// Writes the same value to the IsRebuild column of every file row. Use
		// updateFileTableIsRebuildForRebuildFiles to limit the update to chosen files.
		UpdateTable.updateFileTableIsRebuildForAllFiles(dbPath, value);
	}
	
	/**
	 * This method will get Process Execution Time Information  
	 * @param dbPath - dbPath path of the target
	 * @return the buildProcessExecutionTimeInfoList 
	 */
	public List<BuildProcessTimeInfoData> getBuildProcessExecutionTimeInfo(String dbPath) throws TD5Exception {
		return QueryTable.getBuildProcessExecutionTimeInfo(dbPath);
	}
	
	/**
	 * This method will delete ProcessDataTable Information 
	 * @param dbPath - dbPath path of the target
	 */
	public void deleteProcessDataTable(String dbPath) throws TD5Exception {
		DeleteTable.deleteProcessDataTable(dbPath);
	}
	
	/**
	 * This method will update IsRebuild Column value for the list of the files specified. 
	 * @param dbPath - dbPath path 
	 * @param rebuildFilesList - rebuildFilesList
	 * @param recompiled - flag
	 * 
	 */
	public void updateFileTableIsRebuildForRebuildFiles(String dbPath, List<RebuildFileInfo> rebuildFilesList, int recompiled) throws TD5Exception {
		// Touches only the files in rebuildFilesList. Other rows keep their current IsRebuild
		// value.
		UpdateTable.updateFileTableIsRebuildForRebuildFiles(dbPath, rebuildFilesList, recompiled);
	}
	
	/**
	 * This method will get ReCompiled FileList for the specified Process Name. 
	 * @param dbPath - dbPath path 
	 * @param processName - compiler processname
	 * 
	 */
	public List<FileProperties> getRecompiledFilesList(String dbPath, String processName, String projectPath) throws TD5Exception {
		return QueryTable.getRecompiledFilesList(dbPath, processName, projectPath);
	}
	
	/**
	 * This method will delete Build Process Time Information. 
	 * @param dbPath - dbPath path 
	 * 
	 */
	public void deleteBuildProcessTimeInfo(String dbPath) throws TD5Exception {
		DeleteTable.deleteBuildProcessTimeInfo(dbPath);
	}
	
	/**
	 * This method will insert Build Execution Information. 
	 * @param dbPath - dbPath path 
	 * @param buildExecInfoList - list of the build execution time information
	 * 
	 */
	public void insertBuildProcessTimeInfoData(String dbPath,List<BuildProcessTimeInfoData> buildExecInfoList) throws TD5Exception {
		// No rows are deleted here. Call deleteBuildProcessTimeInfo first to replace the earlier
		// timing data instead of adding to it.
		InsertTable.insertBuildProcessTimeInfoData(dbPath,buildExecInfoList);
	}
	
	/**
	 * This method will get build files with given buildTypeName. 
	 * @param dbPath - dbPath path.
	 * @param buildTypeName - buildTypeName
	 * 
	 */
	public List<CompositeFileInfo> getListofOutputFilesWithBuildType(String dbPath,String buildTypeName,String projectPath) {
		return QueryTable.getListOfOutputFilesWithBuildType(dbPath, buildTypeName,projectPath);
	}
	
	/**
	 * This method will insert CBD Variants information. 
	 * @param cbdVariantBeansList - cbdVariantBeanList
	 * @param projectPath - projectPath
	 * @param dbPath - dbPath path.
	 * 
	 */
	public void insertCBDVariants(List<CBDVariantBean> cbdVariantBeansList,String dbPath,String projectPath) throws TD5Exception {
		InsertTable.insertCBDVasriants(cbdVariantBeansList,dbPath,projectPath);
	}
	
	/**
	 * This method will delete the existing internal process entries and insert the new list. 
	 * @param targetDB 
	 * @param listOfExternalProcessDefBean - Default processdef information
	 * 
	 */
	public void insertInternalProcessDefData(String targetDB, List<ProcessDefinitionBean> listOfExternalProcessDefBean) {
		// Removes only ProcessDefinitions rows whose StandardProcessName is "internal". Rows with
		// other standard process names are kept, and re-running replaces the internal set.
		DeleteTable.deleteTableRecords("DELETE FROM ProcessDefinitions WHERE StandardProcessName=?",
				targetDB, "internal");
		// Inserted after the delete, so the list given here becomes the complete set of "internal"
		// definitions.
		InsertTable.insertProcessDefinitionData(targetDB, listOfExternalProcessDefBean);
	}
}
