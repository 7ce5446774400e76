/*
 * Reads a target-description database through JDBC and turns its rows into beans, maps, lists and
 * single values for the rest of the build tooling. Every query method follows one pattern: ask
 * DataBaseConnection for a Connection to dbPath, prepare a statement, walk the ResultSet, then
 * hand all three objects to DataBaseConnection.closeConnection in a finally block. Composite
 * readers such as getCurrentTargetDescription, getBuildTypes, getListOfTools and
 * getUtilityConfigurations first load parent rows, then run one further query per parent to attach
 * its child rows by id. Most methods wrap SQLException in TD5Exception, while the small scalar
 * helpers swallow failures and return an empty string, zero or null. Stored relative paths are
 * combined with the caller's project path through DBUtil.addProjectPath.
 */
package com.velrarix.td5.db.util;

import com.velrarix.td5.db.DataBaseConnection;
import com.velrarix.td5.dto.cbd.ProcessDefinition;
import com.velrarix.td5.dto.composite.CompositeFileInfo;
import com.velrarix.td5.dto.db.BuildEnvironmentBean;
import com.velrarix.td5.dto.db.BuildProcessTimeInfoData;
import com.velrarix.td5.dto.db.BuildRuleBean;
import com.velrarix.td5.dto.db.BuildTypeBean;
import com.velrarix.td5.dto.db.CBDAttributeInfoBean;
import com.velrarix.td5.dto.db.CBDFileInfoBean;
import com.velrarix.td5.dto.db.CMInfoBean;
import com.velrarix.td5.dto.db.CompositeListBean;
import com.velrarix.td5.dto.db.FileProperties;
import com.velrarix.td5.dto.db.LaunchPadBuildRuleBean;
import com.velrarix.td5.dto.db.LaunchPadBuildTypeBean;
import com.velrarix.td5.dto.db.LaunchPadTargetInfoBean;
import com.velrarix.td5.dto.db.MetaProcessBean;
import com.velrarix.td5.dto.db.ProcessDefinitionBean;
import com.velrarix.td5.dto.db.ProcessOptionBean;
import com.velrarix.td5.dto.db.TargetDescriptionBean;
import com.velrarix.td5.dto.db.TargetDescriptionInfoBean;
import com.velrarix.td5.dto.db.ToolBean;
import com.velrarix.td5.dto.db.ToolDetails;
import com.velrarix.td5.dto.db.ToolInfoBean;
import com.velrarix.td5.dto.db.ToolOptionBean;
import com.velrarix.td5.dto.db.ToolsBean;
import com.velrarix.td5.dto.db.UtilityConfigurationBean;
import com.velrarix.td5.dto.db.UtilityOptionBean;
import com.velrarix.td5.dto.hardlinks.HardLinkFileInfo;
import com.velrarix.td5.exceptions.TD5Exception;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds only static methods and no fields, so calls share no state except the database itself.
 * Each method asks DataBaseConnection for its own connection and passes it to closeConnection
 * before returning. Nested helpers such as getListOfToolsOption can obtain a further connection
 * while an outer result set is still open.
 */
public class QueryTable {

	/**
	 * Get max row count.
	 * @param dbPath
	 * @param query
	 * @return
	 */
	public static int getMaxRowcount(String dbPath,String query){
		// Delegates to selectRecordsFrmTable, so the result is the integer in column 1 of the last
		// row the query returns, or 0 when there is no row or an SQLException occurs. The query
		// text runs exactly as given, with no parameters bound.
		return selectRecordsFrmTable(dbPath, query);
	}

	/**
	 * Get the selected record and return as string. Execute the query i.e argument.
	 * @param dbPath
	 * @param sqlQuery
	 * @return
	 */
	private static String selectRecordsFromTable(String dbPath, String sqlQuery) 
	{
		// Starts as the empty string, which is what the caller gets when the query returns no row.
		String retValue = "";
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;

		try 
		{			
			connection = DataBaseConnection.getDBConnection(dbPath);
			preparedStatment = connection.prepareStatement(sqlQuery);

			resultSet = preparedStatment.executeQuery();

			// Each row overwrites retValue, so only column 1 of the last row survives. For SELECT
			// VERSION FROM BUILDENVIRONMENT over two rows, the second row's version is the one
			// returned.
			while (resultSet.next())
			{
				retValue = resultSet.getString(1);
			}
		} 
		catch (Exception e) 
		{
			// Any exception, including a failure to connect, becomes the empty string, so callers
			// cannot tell a failure from a missing row.
			retValue = "";
		}finally{
			// Runs on success and on failure, so the objects are handed back even when
			// executeQuery throws. Any of the three may still be null here if an earlier step
			// failed.
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return retValue;
	}

	/**
	 * Get the time stamp list of target description
	 * @param dbPath
	 * @return
	 * @throws TD5Exception 
	 */
	public static List<Long> getTimeStampFromTargetDescription(String dbPath) throws TD5Exception
	{
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		// Filled in the order the driver returns rows; an empty table yields an empty list, never
		// null.
		List<Long> targetDescriptionFilesTimestampList = new ArrayList<Long>();
		StringBuilder sqlQuery = new StringBuilder();
		try 
		{			
			// Reads every TargetDescription row, not only TARGETID 1, so the list has one entry
			// per row.
			sqlQuery.append("SELECT TimeStamp FROM TargetDescription");
			connection = DataBaseConnection.getDBConnection(dbPath);
			preparedStatment = connection.prepareStatement(sqlQuery.toString());

			resultSet = preparedStatment.executeQuery();

			while (resultSet.next())
			{
				// getTimestamp(1).getTime() turns each stored timestamp into milliseconds since
				// the Unix epoch, the same unit getCurrentTargetDescriptionBean stores in
				// TargetDescriptionBean.
				targetDescriptionFilesTimestampList.add(resultSet.getTimestamp(1).getTime());
			}
		} 
		catch (SQLException e) 
		{
			// Only SQLException is wrapped. The driver's message is copied into the TD5Exception
			// and the original exception is kept as its cause.
			throw new TD5Exception(e.getMessage(), null, e);
		}finally{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return targetDescriptionFilesTimestampList;
	}

	/**
	 * Get the selected record and return as string. Execute the parameterized query
	 * @param dbPath
	 * @param sqlQuery
	 * @param argValue
	 * @return
	 */
	private static String selectRecordsFromTableWithArgument(String dbPath, String sqlQuery, String argValue) 
	{
		String retValue = "";
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;

		try 
		{			
			connection = DataBaseConnection.getDBConnection(dbPath);
			preparedStatment = connection.prepareStatement(sqlQuery);
			// The argument is trimmed before binding, so ' main.c ' matches a stored 'main.c'. A
			// null argument throws inside the try and ends in the empty-string result of the catch
			// below.
			preparedStatment.setString(1, argValue.trim());

			resultSet = preparedStatment.executeQuery();

			while (resultSet.next())
			{
				// Last row wins when several rows match, as in selectRecordsFromTable.
				retValue = resultSet.getString(1);
			}
		} 
		catch (Exception e) 
		{
			// Any failure gives the empty string, the same value as a miss.
			retValue = "";
		}finally{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return retValue;
	}

	/**
	 * Follows the flow of selectRecordsFromTableWithArgument, but reads column 1 as an int and
	 * binds the argument untrimmed. It returns 0 when no row matches or anything throws, so a
	 * stored value of 0 looks the same as a miss.
	 */
	private static int selectRecordsFromTableWithStringArgument(String dbPath, String sqlQuery, String argValue) 
	{
		int retValue = 0;
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;

		try 
		{			
			connection = DataBaseConnection.getDBConnection(dbPath);
			preparedStatment = connection.prepareStatement(sqlQuery);
			preparedStatment.setString(1, argValue);

			resultSet = preparedStatment.executeQuery();

			while (resultSet.next())
			{
				// Each row overwrites the result, so the value from the last row is returned.
				retValue = resultSet.getInt(1);
			}
		} 
		catch (Exception e) 
		{
			retValue = 0;
		}finally{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return retValue;
	}

	/**
	 * Return the result of query passed to it i.e argument.
	 * @param dbPath
	 * @param sqlQuery
	 * @return
	 */
	private static int selectRecordsFrmTable(String dbPath, String sqlQuery)
	{
		// Returned unchanged when the query yields no row.
		int id=0;
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		try{
			connection = DataBaseConnection.getDBConnection(dbPath);
			preparedStatment = connection.prepareStatement(sqlQuery);

			resultSet = preparedStatment.executeQuery();

			while (resultSet.next())
			{
				id= resultSet.getInt(1);
			}
		}
		catch(SQLException e)	
		{
			// Only SQLException is caught here, unlike selectRecordsFromTable, so a runtime
			// exception from the driver or from DataBaseConnection reaches the caller. The early
			// return still runs the finally block first.
			id=0;
			return id;
		}
		finally{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return id;
	}

	/**
	 * Retrieve data from all the table in database.
	 * @param dbPath
	 * @param includeDisabled
	 * @param projectPath
	 * @return
	 * @throws TD5Exception
	 */
	public static TargetDescriptionInfoBean getCurrentTargetDescription( String dbPath,boolean includeDisabled,String projectPath ) throws TD5Exception
	{
		// The base bean comes from getTargetDescription, and each later setter fills one section
		// from its own queries, in this order. The first TD5Exception from any step aborts the
		// whole assembly, so no partly filled bean is returned. includeDisabled affects only
		// tools, composite lists, build types and utility configurations.
		TargetDescriptionInfoBean targetDescriptionInfoBean= getTargetDescription(dbPath,projectPath);
		targetDescriptionInfoBean.setBuildEnvironmentBean(getBuildEnvironment(dbPath));
		targetDescriptionInfoBean.setToolsBean(getListOfTools(dbPath,includeDisabled));
		targetDescriptionInfoBean.setCompositeListBeans(getCompositeList(dbPath, includeDisabled));
		targetDescriptionInfoBean.setBuildTypeBeans(getBuildTypes(dbPath,includeDisabled));
		targetDescriptionInfoBean.setMetaProcessBeans(getMetaProcesses(dbPath));
		targetDescriptionInfoBean.setProcessDefinitionBeans(getProcessDefinitionsBean(dbPath));
		targetDescriptionInfoBean.setUtilityConfigurationBeans(getUtilityConfigurations(dbPath,includeDisabled));
		return targetDescriptionInfoBean;
	}

	/**
	 * Get the target description information.
	 * @param dbPath
	 * @param projectPath
	 * @return
	 * @throws TD5Exception
	 */
	private static TargetDescriptionInfoBean getTargetDescription(String dbPath,String projectPath) throws TD5Exception
	{
		StringBuilder query = new StringBuilder();
		TargetDescriptionInfoBean targetDescriptionInfoBean = new TargetDescriptionInfoBean();
		// Column positions matter. getCurrentTargetDescriptionBean reads positions 1 to 7, 12 and
		// 13 of this row, and the CM info below reads 8 to 11, so changing the select order means
		// updating both readers.
		query.append("SELECT TARGETID,TARGETNAME,TARGETDESC,MASTERTARGETFILENAME,TARGETLOCATION,DBSCHEMAVERSION,TIMESTAMP, AUTHOR, WORKFILE, DATE, REVISION, COMMENTS,TARGETFILEPATH");
		query.append(" FROM ");
		query.append("TARGETDESCRIPTION ");
		query.append("WHERE TARGETID=");
		// Only the target with id 1 is read. The id is appended to the SQL text as a literal
		// rather than bound.
		query.append(1);
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		try{
			connection = DataBaseConnection.getDBConnection(dbPath);
			preparedStatment = connection.prepareStatement(query.toString());
			resultSet = preparedStatment.executeQuery();
			// If several rows had TARGETID 1, each pass would replace the description list and the
			// CM info with those of the later row. With no row, the returned bean has neither set.
			while (resultSet.next()){

				targetDescriptionInfoBean.setTargetDescriptionBeans(getCurrentTargetDescriptionBean(resultSet,projectPath));

				// COMMENTS in column 12 is not part of CMInfoBean; it goes to the
				// TargetDescriptionBean instead.
				CMInfoBean cmInfoBean = new CMInfoBean();
				cmInfoBean.setAuthor(resultSet.getString(8));
				cmInfoBean.setWorkfile(resultSet.getString(9));
				cmInfoBean.setDate(resultSet.getString(10));
				cmInfoBean.setRevision(resultSet.getString(11));

				targetDescriptionInfoBean.setCMIInfoBean(cmInfoBean);
			}
		}
		catch(SQLException e)
		{
			throw new TD5Exception("Error: Unable to access the table(TargetDescription)! "+e.getMessage(),  null, e);
		}
		finally{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return targetDescriptionInfoBean;
	}

	/**
	 * Get the target  description bean.
	 * @param resultSet
	 * @param projectPath
	 * @return
	 * @throws SQLException
	 */
	private static List<TargetDescriptionBean> getCurrentTargetDescriptionBean(ResultSet resultSet,String projectPath)throws SQLException
	{
		// Maps one row that is already positioned. The caller must have called next() and remains
		// responsible for closing the ResultSet.
		TargetDescriptionBean targetDescriptionBean = new TargetDescriptionBean();
		targetDescriptionBean.setTargetId(resultSet.getInt(1));
		targetDescriptionBean.setTargetName(resultSet.getString(2));
		targetDescriptionBean.setTargetDesc(resultSet.getString(3));
		targetDescriptionBean.setMasterTargetFileName(resultSet.getString(4));
		// TARGETLOCATION is the only column passed through DBUtil.addProjectPath, which combines
		// it with the caller's project path.
		targetDescriptionBean.setTargetLocation(DBUtil.addProjectPath(resultSet.getString(5),projectPath));
		targetDescriptionBean.setDbSchemaVersion(resultSet.getString(6));
		// Stores the TIMESTAMP column as epoch milliseconds.
		targetDescriptionBean.setTimeStamp(resultSet.getTimestamp(7).getTime());
		targetDescriptionBean.setTargetDescriptionFilePath(resultSet.getString(13));
		targetDescriptionBean.setComments(resultSet.getString(12));
		// Wraps the single bean in a new list because TargetDescriptionInfoBean takes a list; the
		// list always has exactly one element.
		List<TargetDescriptionBean> targetDescriptionBeanList =new ArrayList<TargetDescriptionBean>();
		targetDescriptionBeanList.add(targetDescriptionBean);
		return targetDescriptionBeanList;
	}

	/**
	 * Get the information of build type.
	 * @param dbPath
	 * @param includeDisabled
	 * @return
	 * @throws TD5Exception
	 */
	private static List<BuildTypeBean> getBuildTypesInfo( String dbPath ,boolean includeDisabled) throws TD5Exception
	{
		StringBuilder sqlQuery = new StringBuilder();
		sqlQuery.append("SELECT BUILDTYPEID, BUILDTYPENAME,ISINHERITED,ISDISABLED,TARGETID ");
		sqlQuery.append(" FROM ");
		// The trailing space after the table name lets the optional clause attach directly, giving
		// "FROM BUILDTYPES WHERE ISDISABLED=0". With includeDisabled true, every build type is
		// read.
		sqlQuery.append("BUILDTYPES ");
		if(!includeDisabled)
			sqlQuery.append("WHERE ISDISABLED=0");
		List<BuildTypeBean> buildTypes = new ArrayList<BuildTypeBean>();
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		try {
			connection = DataBaseConnection.getDBConnection(dbPath);
			preparedStatment = connection.prepareStatement(sqlQuery.toString());
			resultSet = preparedStatment.executeQuery();

			while(resultSet.next())
			{
				BuildTypeBean buildTypeBean = new BuildTypeBean();
				buildTypeBean.setBuildTypeId(resultSet.getInt(1));
				buildTypeBean.setBuildTypeName(resultSet.getString(2));
				// ISINHERITED and ISDISABLED are read through getBoolean, so a stored 0 becomes
				// false and a stored 1 becomes true.
				buildTypeBean.setInherited(resultSet.getBoolean(3));
				buildTypeBean.setDisabled(resultSet.getBoolean(4));
				buildTypeBean.setTargetId(resultSet.getInt(5));
				buildTypes.add(buildTypeBean);
			}
		} 
		catch (SQLException e) 
		{
			throw new TD5Exception("Error: Unable to access the table(BuildTypes)! "+e.getMessage(),  null, e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection,preparedStatment,resultSet);
		}
		return buildTypes;
	}

	/**
	 * Get the information of build type and build rules.
	 * @param dbPath
	 * @param includeDisabled
	 * @return
	 */
	private static List<BuildTypeBean> getBuildTypes(String dbPath,boolean includeDisabled) throws TD5Exception
	{
		// Runs one BUILDRULES query per build type, so n build types cost n+1 queries in all. The
		// rules are attached to each bean in place, so the list from getBuildTypesInfo already
		// carries them when it is returned.
		List<BuildTypeBean> finalBuildTypes = new ArrayList<BuildTypeBean>();
		List<BuildTypeBean> buildTypes = getBuildTypesInfo(dbPath,includeDisabled);

		for(BuildTypeBean buildTypeBean : buildTypes)
		{
			int buildTypeId = buildTypeBean.getBuildTypeId();
			buildTypeBean.setBuildRuleBeans(getListOfBuildRules(dbPath, buildTypeId));
			finalBuildTypes.add(buildTypeBean);
		}
		return buildTypes;
	}

	/**
	 * get the list of build rules.
	 * @param dbPath
	 * @param buildtypeId
	 * @return
	 * @throws TD5Exception 
	 */
	private static List<BuildRuleBean> getListOfBuildRules( String dbPath,int buildtypeId) throws TD5Exception
	{
		List<BuildRuleBean> buildRules = new ArrayList<BuildRuleBean>();
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		try 
		{
			connection = DataBaseConnection.getDBConnection(dbPath);
			// The build type id is bound as a parameter. A build type with no rules gets an empty
			// list, never null.
			preparedStatment = connection.prepareStatement("SELECT BUILDRULEID,BUILDRULENAME,PROCESSORDER,TARGETID,BUILDTYPEID FROM BUILDRULES WHERE BUILDTYPEID=?");
			preparedStatment.setInt(1, buildtypeId);
			resultSet = preparedStatment.executeQuery();

			while(resultSet.next())
			{
				BuildRuleBean buildRuleBean = new BuildRuleBean();
				buildRuleBean.setBuildRuleId(resultSet.getInt(1));
				buildRuleBean.setBuildRuleName(resultSet.getString(2));
				// PROCESSORDER stays the raw stored string here; only the launch pad path splits
				// it into a list, through getProcessList.
				buildRuleBean.setProcessOrder(resultSet.getString(3));
				buildRuleBean.setTargetId(resultSet.getInt(4));
				buildRuleBean.setBuildTypeId(resultSet.getInt(5));
				buildRules.add(buildRuleBean);
			}
		} 
		catch (SQLException e)
		{
			throw new TD5Exception("Error: Unable to access the table(BuildRules)! "+e.getMessage(),  null, e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment, resultSet);
		}
		return buildRules;
	}

	/**
	 * Get the information of composite list and its content
	 * @param dbPath
	 * @param includeDisabled
	 * @return
	 * @throws TD5Exception 
	 */
	public static List<CompositeListBean> getCompositeList(String dbPath,boolean includeDisabled) throws TD5Exception
	{
		StringBuilder query = new StringBuilder();
		query.append("SELECT COMPOSITELISTCONTENTID,COMPOSITELISTNAME,ISDISABLED");
		query.append(" FROM ");
		// The trailing space lets the optional WHERE clause follow the table name directly.
		query.append("COMPOSITELISTCONTENTS ");
		if(!includeDisabled)
			query.append("WHERE ISDISABLED=0");

		// A LinkedList keeps the row order the driver returns.
		List<CompositeListBean> compositeList = new LinkedList<CompositeListBean>();
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		try{
			connection = DataBaseConnection.getDBConnection(dbPath);
			preparedStatment = connection.prepareStatement(query.toString());
			resultSet = preparedStatment.executeQuery();
			while(resultSet.next())
			{
				CompositeListBean compositeListBean = new CompositeListBean();
				compositeListBean.setCompositeListId(resultSet.getInt(1));
				compositeListBean.setCompositeListName(resultSet.getString(2));
				compositeListBean.setDisabled(resultSet.getBoolean(3));
				compositeList.add(compositeListBean);
			}
		}catch(SQLException e)
		{
			throw new TD5Exception("Error: Unable to access the table(Contents)! "+e.getMessage(),  null, e);
		}finally{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return compositeList;
	}

	/**
	 * Fetch the record from Build environment table.
	 * @param dbPath
	 * @return
	 * @throws TD5Exception 
	 */
	private static BuildEnvironmentBean getBuildEnvironment(String dbPath) throws TD5Exception
	{
		StringBuilder query = new StringBuilder();
		query.append("SELECT BUILDENVIRONMENTID,VERSION,ISINHERITED,TARGETID");
		query.append(" FROM ");
		query.append("BUILDENVIRONMENT");
		BuildEnvironmentBean buildEnvironment = new BuildEnvironmentBean();
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		try{
			connection = DataBaseConnection.getDBConnection(dbPath);
			preparedStatment = connection.prepareStatement(query.toString());
			resultSet = preparedStatment.executeQuery();
			// There is no WHERE clause. If BUILDENVIRONMENT holds several rows, the last one
			// overwrites every field; if it holds none, the bean keeps its default field values.
			while(resultSet.next())
			{
				buildEnvironment.setBuildEnvironmentId(resultSet.getInt(1));
				buildEnvironment.setTd5Version(resultSet.getString(2));
				buildEnvironment.setInherited(resultSet.getBoolean(3));
				buildEnvironment.setTargetId(resultSet.getInt(4));
			}
		}catch(SQLException e)
		{
			throw new TD5Exception("Error: Unable to access the table(BuildEnvironment)! "+e.getMessage(),  null, e);
		}
		finally{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return buildEnvironment;
	}

	/**
	 * Fetch the version.
	 * @param dbPath
	 * @return
	 */
	public static String getVersion(String dbPath)
	{
		// Reads the same column as getTD5Version, but through selectRecordsFromTable. Failures and
		// an empty table both yield the empty string here, instead of a TD5Exception or null.
		StringBuilder sqlQuery = new StringBuilder("SELECT VERSION FROM BUILDENVIRONMENT");
		return selectRecordsFromTable(dbPath, sqlQuery.toString());
	}

	/**
	 * get Tool ID from Tool Name
	 * @param toolName
	 * @return
	 */
	public static int getToolIdFromToolName(String dbPath, String toolName)
	{
		// The toolName argument is compared with the UNIQUETOOLID column, not with TOOLNAME. The
		// TOOLID of the last matching row is returned, or 0 when nothing matches or the query
		// fails.
		StringBuilder sqlQuery = new StringBuilder("SELECT TOOLID FROM TOOL WHERE UNIQUETOOLID=?");
		return selectRecordsFromTableWithStringArgument(dbPath, sqlQuery.toString(), toolName);
	}

	/**
	 * get the file paths,process options and file names from process name.
	 * @param processName
	 * @param projectPath 
	 * @return
	 * @throws TD5Exception 
	 */
	public static List<FileProperties> getFilePropertiesFromProcessName(String dbPath,String processName, String projectPath) throws TD5Exception
	{
		StringBuilder query = new StringBuilder();
		// A comma join of file and fileprocess is combined with explicit inner joins to
		// CompositeNames and CBDFileInfo. Files without a matching composite name and CBD file row
		// are therefore left out. The final WHERE line ties f.fileid to fp.fileid and drops
		// disabled files and disabled file processes.
		query.append("select f.filename, f.filepath, f.buildprocessname, fp.processoption, cbdfi.CBDBaseFileName");
		query.append(" from file f, fileprocess fp ");
		query.append(" inner join CompositeNames cn on f.CompositeNameID=cn.CompositeNameID inner join CBDFileInfo cbdfi on cn.CBDFileID=cbdfi.CBDFileID");
		query.append(" where ");
		// The column is upper-cased in SQL, but processName is bound exactly as given. Only an
		// upper-case argument can match, so 'compile' finds nothing where 'COMPILE' would.
		query.append("upper(fp.processname) = ? and ");
		query.append("f.IsDisabled = 0 and fp.isdisabled = 0 and f.fileid = fp.fileid; ");
		List<FileProperties> listOfToolOptions = new ArrayList<FileProperties>();
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;

		try 
		{
			connection = DataBaseConnection.getDBConnection(dbPath);
			preparedStatment = connection.prepareStatement(query.toString());
			preparedStatment.setString(1, processName);
			resultSet = preparedStatment.executeQuery();
			while (resultSet.next()) 
			{
				FileProperties properties = new FileProperties();
				properties.setFileName(resultSet.getString(1));
				// The stored directory is combined with projectPath before it becomes a Path; the
				// file name stays in its own property.
				properties.setFilePath(Paths.get(DBUtil.addProjectPath(resultSet.getString(2),projectPath)));
				properties.setBuildProcessName(resultSet.getString(3));
				properties.setProcessOption(resultSet.getString(4));
				properties.setCBDBaseFileName(resultSet.getString(5));
				listOfToolOptions.add(properties);
			}
		} 
		catch (SQLException e) 
		{
			throw new TD5Exception("Error: Unable to access the table(File)! "+e.getMessage(),  null, e);
		} 
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return listOfToolOptions;
	}

	/**
	 * get the file paths,process options and file names from process name.
	 * @param dbPath
	 * @param processName
	 * @param projectPath
	 * @return
	 * @throws TD5Exception
	 */
	public static List<Object> getFilePropertiesAsObjectFromProcessName(String dbPath,String processName, String projectPath) throws TD5Exception
	{
		// Runs the same query and row mapping as getFilePropertiesFromProcessName. Only the
		// declared element type of the returned list differs; each element is still a
		// FileProperties.
		StringBuilder query = new StringBuilder();
		query.append("select f.filename, f.filepath, f.buildprocessname, fp.processoption, cbdfi.CBDBaseFileName");
		query.append(" from file f, fileprocess fp ");
		query.append(" inner join CompositeNames cn on f.CompositeNameID=cn.CompositeNameID inner join CBDFileInfo cbdfi on cn.CBDFileID=cbdfi.CBDFileID");
		query.append(" where ");
		query.append("upper(fp.processname) = ? and ");
		query.append("f.IsDisabled = 0 and fp.isdisabled = 0 and f.fileid = fp.fileid; ");
		List<Object> listOfToolOptions = new ArrayList<Object>();
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;

		try 
		{
			connection = DataBaseConnection.getDBConnection(dbPath);
			preparedStatment = connection.prepareStatement(query.toString());
			preparedStatment.setString(1, processName);
			resultSet = preparedStatment.executeQuery();
			while (resultSet.next()) 
			{
				FileProperties properties = new FileProperties();
				properties.setFileName(resultSet.getString(1));
				properties.setFilePath(Paths.get(DBUtil.addProjectPath(resultSet.getString(2),projectPath)));
				properties.setBuildProcessName(resultSet.getString(3));
				properties.setProcessOption(resultSet.getString(4));
				properties.setCBDBaseFileName(resultSet.getString(5));
				listOfToolOptions.add(properties);
			}
		} 
		catch (SQLException e) 
		{
			throw new TD5Exception("Error: Unable to access the table(File)! "+e.getMessage(),  null, e);
		} 
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return listOfToolOptions;
	}

	/**
	 * Get list of tools bean
	 * @param dbPath
	 * @return
	 * @throws TD5Exception
	 */
	private static ToolsBean getListOfToolsInfo(String dbPath) throws TD5Exception
	{
		ToolsBean toolsBean = new ToolsBean();
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		try 
		{
			connection = DataBaseConnection.getDBConnection(dbPath);
			preparedStatment = connection.prepareStatement("SELECT TOOLSID, ISINHERITED FROM TOOLS");
			resultSet = preparedStatment.executeQuery();

			// Every TOOLS row is read into one bean, so the id and flag of the last row win. An
			// empty table leaves the bean's defaults.
			while(resultSet.next())
			{
				toolsBean.setToolsId(resultSet.getInt(1));
				toolsBean.setInherited(resultSet.getBoolean(2));
			}
		} 
		catch (SQLException e) 
		{
			throw new TD5Exception("Error: Unable to access the table(Tools)! "+e.getMessage(),  null, e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return toolsBean;
	}

	/**
	 * Get list of tools bean
	 * @param dbPath
	 * @param includeDisabled
	 * @return
	 */
	private static ToolsBean getListOfTools( String dbPath ,boolean includeDisabled) throws TD5Exception
	{
		// The header row is read first, then the tool list, with its options and environment info,
		// is attached. A TD5Exception from either step propagates to the caller.
		ToolsBean toolsBean = getListOfToolsInfo(dbPath);
		toolsBean.setToolBeans(getAllToolBeansList(dbPath,includeDisabled));
		return toolsBean;
	}

	/**
	 * Get list of tools information and its options
	 * @param dbPath
	 * @param includeDisabled
	 * @return
	 * @throws TD5Exception 
	 */
	private static List<ToolBean> getAllToolBeansList( String dbPath,boolean includeDisabled ) throws TD5Exception
	{
		List<ToolBean> finalToolBeanList = new ArrayList<ToolBean>();
		List<ToolBean> toolBeanList = getAllTools(dbPath,includeDisabled);
		for(ToolBean toolBean : toolBeanList)
		{
			// Each tool triggers two more queries, TOOLOPTIONS and toolinfo, so n tools cost 2n+1
			// queries in all. getListOfTollInfo returns null on an SQLException instead of
			// throwing, so a tool's info list can be null while its options are present.
			int toolId=toolBean.getToolId();
			toolBean.setToolOptions(getListOfToolsOption(dbPath, toolId));
			toolBean.setToolInfos(getListOfTollInfo(dbPath,toolId));
			finalToolBeanList.add(toolBean);
		}
		return finalToolBeanList;
	}

	/**
	 * Get the tool information.
	 * @param dbPath
	 * @param includeDisabled
	 * @return
	 * @throws TD5Exception 
	 */
	public static List<ToolBean> getAllTools( String dbPath,boolean includeDisabled) throws TD5Exception
	{
		StringBuilder query = new StringBuilder();
		// The select list order is the order the loop below reads by index, 1 to 14. The SELECT *
		// readers further down use the same positions, assuming the Tool table's own column order
		// matches this list.
		query.append("SELECT TOOLID,TOOLNAME,TOOLVERSION,ISDISABLED,UNIQUETOOLID,TOOLCONTENT,MANDATORYTOOL");
		query.append(",LOCALTOOLPATHNAME,NETTOLOCALCOPY,NETWORKTOOLPATHNAME,TOOLTYPE,PLATFORM,PROCESSES,TARGETID");
		query.append(" FROM ");
		// The trailing space lets the optional WHERE clause attach to the table name.
		query.append("TOOL ");
		if(!includeDisabled)
			query.append("WHERE ISDISABLED=0");

		// A LinkedList keeps the driver's row order, which getAllToolBeansList preserves when it
		// copies the tools.
		List<ToolBean> listOfTools = new LinkedList<ToolBean>();
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		try{
			connection = DataBaseConnection.getDBConnection(dbPath);
			preparedStatment = connection.prepareStatement(query.toString());
			resultSet = preparedStatment.executeQuery();
			while(resultSet.next())
			{
				ToolBean tool = new ToolBean();
				tool.setToolId(resultSet.getInt(1));
				tool.setToolName(resultSet.getString(2));
				tool.setToolVersion(resultSet.getString(3));
				tool.setDisabled(resultSet.getBoolean(4));
				tool.setUniqueToolId(resultSet.getString(5));
				tool.setToolContent(resultSet.getString(6));
				tool.setMandatoryTool(resultSet.getBoolean(7));
				tool.setLocalToolPathName(resultSet.getString(8));
				tool.setNetToLocalCopy(resultSet.getBoolean(9));
				tool.setNetWorkToolPathName(resultSet.getString(10));
				tool.setToolType(resultSet.getString(11));
				tool.setPlatform(resultSet.getString(12));
				tool.setProcesses(resultSet.getString(13));
				tool.setTargetId(resultSet.getInt(14));

				listOfTools.add(tool);
			}
		}catch(SQLException e)
		{
			throw new TD5Exception("Error: Unable to access the table(Tool)! "+e.getMessage(),  null, e);
		}finally{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return listOfTools;
	}

	/**
	 * Get the list of tool options.
	 * @param dbPath
	 * @param toolId
	 * @return
	 * @throws TD5Exception 
	 */
	public static List<ToolOptionBean> getListOfToolsOption( String dbPath, int toolId ) throws TD5Exception
	{
		List<ToolOptionBean> listOfToolOptions = new ArrayList<ToolOptionBean>();
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		try 
		{
			connection = DataBaseConnection.getDBConnection(dbPath);
			preparedStatment = connection.prepareStatement("SELECT TOOLOPTIONID,TOOLOPTIONNAME,TOOLOPTIONVALUE,TOOLID FROM TOOLOPTIONS WHERE TOOLID = ?");
			// The tool id is bound as an int parameter. A tool with no options yields an empty
			// list.
			preparedStatment.setInt(1, toolId);
			resultSet = preparedStatment.executeQuery();

			while(resultSet.next())
			{
				ToolOptionBean toolsOption = new ToolOptionBean();
				toolsOption.setToolOptionId(resultSet.getInt(1));
				toolsOption.setToolOptionName(resultSet.getString(2));
				toolsOption.setToolOptionValue(resultSet.getString(3));
				toolsOption.setToolId(resultSet.getInt(4));
				listOfToolOptions.add(toolsOption);
			}
		} 
		catch (SQLException e) 
		{
			throw new TD5Exception("Error: Unable to access the table(ToolOptions)! "+e.getMessage(),  null, e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return listOfToolOptions;
	}

	/**
	 * Get process definition beans
	 * @param dbPath
	 * @return
	 */
	private static LinkedList<ProcessDefinitionBean> getProcessDefinitionsBean(String dbPath) throws TD5Exception
	{
		// Runs one PROCESSOPTIONS query per definition. Options are set on each bean in place
		// before it is appended, so the order follows getProcessDefinitions.
		LinkedList<ProcessDefinitionBean> finalLinkedListProcessDefinitionBean = new LinkedList<ProcessDefinitionBean>();
		LinkedList<ProcessDefinitionBean> processDefinitionBeanList = getProcessDefinitions(dbPath);
		int processDefinitionID;
		for(ProcessDefinitionBean processDefinitionBean : processDefinitionBeanList)
		{
			processDefinitionID=processDefinitionBean.getProcessDefinitionId();
			processDefinitionBean.setProcessOptionBeans(getListOfProcessOptions(dbPath,processDefinitionID));
			finalLinkedListProcessDefinitionBean.add(processDefinitionBean);
		}
		return finalLinkedListProcessDefinitionBean;
	}

	/**
	 * Get the list of process definitions
	 * @param dbPath
	 * @return
	 * @throws TD5Exception 
	 */
	static LinkedList<ProcessDefinitionBean> getProcessDefinitions( String dbPath) throws TD5Exception
	{
		LinkedList<ProcessDefinitionBean> listOfProcessDefinitions = new LinkedList<ProcessDefinitionBean>();
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		try 
		{
			connection = DataBaseConnection.getDBConnection(dbPath);
			// No filter is applied, so every definition row is returned; definitions are not
			// affected by includeDisabled.
			preparedStatment = connection.prepareStatement("SELECT PROCESSDEFINITIONID,PROCESSNAME,STANDARDPROCESSNAME,COMMENT,PROCESSCOMMAND,TARGETID FROM PROCESSDEFINITIONS");
			resultSet = preparedStatment.executeQuery();

			while(resultSet.next())
			{
				ProcessDefinitionBean processDefinitionBean = new ProcessDefinitionBean();
				processDefinitionBean.setProcessDefinitionId(resultSet.getInt(1));
				processDefinitionBean.setProcessName(resultSet.getString(2));
				processDefinitionBean.setStandardProcessName(resultSet.getString(3));
				processDefinitionBean.setComment(resultSet.getString(4));
				processDefinitionBean.setProcessCommand(resultSet.getString(5));
				processDefinitionBean.setTargetId(resultSet.getInt(6));
				listOfProcessDefinitions.add(processDefinitionBean);
			}
		} 
		catch (SQLException e) 
		{
			throw new TD5Exception("Error: Unable to access the table(ProcessDefinitions)! "+e.getMessage(),  null, e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return listOfProcessDefinitions;
	}

	/**
	 * Get list of process options
	 * @param dbPath
	 * @param processDefinitionID
	 * @return
	 * @throws TD5Exception 
	 */
	private static LinkedList<ProcessOptionBean> getListOfProcessOptions(String dbPath,int processDefinitionID) throws TD5Exception
	{
		LinkedList<ProcessOptionBean> listOfToolOptions = new LinkedList<ProcessOptionBean>();
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		try 
		{
			connection = DataBaseConnection.getDBConnection(dbPath);
			preparedStatment = connection.prepareStatement("SELECT PROCESSOPTIONID,PROCESSOPTIONNAME,PROCESSOPTIONVALUE,PROCESSDEFINITIONID FROM PROCESSOPTIONS where PROCESSDEFINITIONID = ?");
			// The definition id is bound as a parameter. A definition without options gets an
			// empty list.
			preparedStatment.setInt(1, processDefinitionID);
			resultSet = preparedStatment.executeQuery();

			while(resultSet.next())
			{
				ProcessOptionBean toolsOption = new ProcessOptionBean();
				toolsOption.setProcessOptionId(resultSet.getInt(1));
				toolsOption.setProcessOptionName(resultSet.getString(2));
				toolsOption.setProcessOptionValue(resultSet.getString(3));
				toolsOption.setProcessDefinitionId(resultSet.getInt(4));
				listOfToolOptions.add(toolsOption);
			}
		} 
		catch (SQLException e) 
		{
			throw new TD5Exception("Error: Unable to access the table(ProcessOptions)! "+e.getMessage(),  null, e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return listOfToolOptions;
	}

	/**
	 * Get the utility configuration beans with their options.
	 * @param dbPath
	 * @param includeDisabled
	 * @return
	 * @throws TD5Exception 
	 */
	public static LinkedList<UtilityConfigurationBean> getUtilityConfigurations(String dbPath,boolean includeDisabled) throws TD5Exception
	{
		// Runs one UTILITYOPTIONS query per configuration. Configurations keep the order of
		// getUtilityConfigurationsInfo.
		LinkedList<UtilityConfigurationBean> finalLinkedListUtilityConfigurationBean = new LinkedList<UtilityConfigurationBean>();
		LinkedList<UtilityConfigurationBean> listOfTools = getUtilityConfigurationsInfo(dbPath,includeDisabled);
		int utilityConfigBeanID;
		for(UtilityConfigurationBean utilityConfigurationBean : listOfTools)
		{
			utilityConfigBeanID=utilityConfigurationBean.getUtilityConfigurationId();
			utilityConfigurationBean.setUtilityOptionBeans(getListOfUtilityOptions(dbPath,utilityConfigBeanID));
			finalLinkedListUtilityConfigurationBean.add(utilityConfigurationBean);
		}
		return finalLinkedListUtilityConfigurationBean;
	}

	/**
	 * Get information from utility configuration table
	 * @param dbPath
	 * @param includeDisabled
	 * @return
	 */
	private static LinkedList<UtilityConfigurationBean> getUtilityConfigurationsInfo(String dbPath,boolean includeDisabled)
	{
		StringBuilder query = new StringBuilder();
		query.append("SELECT UTILITYCONFIGURATIONID,UTILITYCONFIGURATIONNAME,ISDISABLED");
		query.append(" FROM ");
		// The trailing space lets the optional WHERE clause attach to the table name.
		query.append("UTILITYCONFIGURATIONS ");
		if(!includeDisabled)
			query.append("WHERE ISDISABLED=0");
		LinkedList<UtilityConfigurationBean> listOfUtilityConfigBean = new LinkedList<UtilityConfigurationBean>();
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		try{
			connection = DataBaseConnection.getDBConnection(dbPath);
			preparedStatment = connection.prepareStatement(query.toString());
			resultSet = preparedStatment.executeQuery();
			while(resultSet.next())
			{
				UtilityConfigurationBean utilityConfigurationBean = new UtilityConfigurationBean();
				utilityConfigurationBean.setUtilityConfigurationId(resultSet.getInt(1));
				utilityConfigurationBean.setUtilityConfigurationName(resultSet.getString(2));
				utilityConfigurationBean.setDisabled(resultSet.getBoolean(3));
				listOfUtilityConfigBean.add(utilityConfigurationBean);
			}
		}catch(SQLException e)
		{
			throw new TD5Exception("Error: Unable to access the table(UtilityConfigurations)! "+e.getMessage(),  null, e);
		}finally{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return listOfUtilityConfigBean;
	}

	/**
	 * Get the list of utility options.
	 * @param dbPath
	 * @param utilityConfigurationID
	 * @return
	 * @throws TD5Exception 
	 */
	private static LinkedList<UtilityOptionBean> getListOfUtilityOptions(String dbPath,int utilityConfigurationID) throws TD5Exception
	{
		LinkedList<UtilityOptionBean> listOfToolOptions = new LinkedList<UtilityOptionBean>();
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		try 
		{
			connection = DataBaseConnection.getDBConnection(dbPath);
			preparedStatment = connection.prepareStatement("SELECT UTILITYOPTIONID,UTILITYOPTIONNAME,UTILITYOPTIONVALUE,UTILITYCONFIGURATIONID FROM UTILITYOPTIONS WHERE UTILITYCONFIGURATIONID = ?");
			// The configuration id is bound as a parameter. A configuration without options gets
			// an empty list.
			preparedStatment.setInt(1, utilityConfigurationID);
			resultSet = preparedStatment.executeQuery();

			while(resultSet.next())
			{
				UtilityOptionBean toolsOption = new UtilityOptionBean();
				toolsOption.setUtilityOptionId(resultSet.getInt(1));
				toolsOption.setUtilityOptionName(resultSet.getString(2));
				toolsOption.setUtilityOptionValue(resultSet.getString(3));
				toolsOption.setUtilityConfigurationId(resultSet.getInt(4));
				listOfToolOptions.add(toolsOption);
			}
		} 
		catch (SQLException e) 
		{
			throw new TD5Exception("Error: Unable to access the table(UtilityOptions)! "+e.getMessage(),  null, e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return listOfToolOptions;
	}

	/**
	 * Get a list of composite file information and process details.
	 * @param dbPath
	 * @param buildProcessName
	 * @param buildTypeName
	 * @param projectPath 
	 * @return
	 * @throws TD5Exception 
	 */
	public static List<CompositeFileInfo> getListOfOutputFiles(String dbPath,String buildProcessName,String buildTypeName, String projectPath) throws TD5Exception
	{
		List<CompositeFileInfo> compositeFileInfoList = new ArrayList<CompositeFileInfo>();
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		try{
			connection = DataBaseConnection.getDBConnection(dbPath);
			StringBuilder preparedStatmentQuery = new StringBuilder("SELECT "); 
			// The fileID in column 1 is not copied into the bean; it is used only to look up the
			// file's process definitions.
			preparedStatmentQuery.append("fileID,FileName,FileExtension,FilePath,IsDisabled,BuildProcessName,CompositeName,TargetCompositeListName,Timestamp,CBDBaseFileName,CompilerToolID");
			preparedStatmentQuery.append(" from ");
			// Both filters are bound as given, with no change of case, so they must equal the
			// stored BuildProcessName and BuildTypeName under the database's comparison.
			preparedStatmentQuery.append("OUTPUTFILE WHERE BuildProcessName=? and BuildTypeName=?");

			preparedStatment = connection.prepareStatement(preparedStatmentQuery.toString());
			preparedStatment.setString(1, buildProcessName);
			preparedStatment.setString(2, buildTypeName);

			String sqlSelectCompositeFileProcessDefinition = "SELECT FileProcessID,ProcessName,Comment,ProcessOption,IsDisabled,FileID From OUTPUTFILEPROCESS";
			// The map is built from every OUTPUTFILEPROCESS row, not only those of the selected
			// files, before the main query runs. getProcessDefinitionsMap gets its own connection
			// while this one is held.
			Map<Long,Set<ProcessDefinition>> processDefinitionsMap = getProcessDefinitionsMap(dbPath, sqlSelectCompositeFileProcessDefinition);
			long fileID;
			resultSet = preparedStatment.executeQuery();
			while(resultSet.next()){
				CompositeFileInfo compositeFileInfo = new CompositeFileInfo();
				compositeFileInfo.setFileName(resultSet.getString(2));
				compositeFileInfo.setFileExtension(resultSet.getString(3));
				compositeFileInfo.setFilePath(DBUtil.addProjectPath(resultSet.getString(4), projectPath));
				compositeFileInfo.setDisabled(resultSet.getBoolean(5));
				compositeFileInfo.setBuildProcessName(resultSet.getString(6));
				compositeFileInfo.setCompositeName(resultSet.getString(7));
				compositeFileInfo.setTargetCompositeListName(resultSet.getString(8));
				compositeFileInfo.setFileTimeStamp(resultSet.getString(9));
				compositeFileInfo.setCBDBaseFileName(resultSet.getString(10));
				compositeFileInfo.setCompilerID(resultSet.getString(11));
				// fileID is read as a long and autoboxed to Long for the lookup. A file without
				// process rows gets a null set, not an empty one.
				fileID = resultSet.getLong(1);
				Set<ProcessDefinition> processDefinitionsSet = processDefinitionsMap.get(fileID);
				compositeFileInfo.setProcessDefinitionsSet(processDefinitionsSet);
				compositeFileInfoList.add(compositeFileInfo);
			}
		}
		catch (SQLException e) 
		{
			throw new TD5Exception("Error: Unable to access the table(OUTPUTFILE)! "+e.getMessage(),  null, e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return compositeFileInfoList;
	}

	/**
	 * Get process definitions
	 * @param dbPath
	 * @param sqlSelectCommand
	 * @return
	 * @throws TD5Exception 
	 */
	private static Map<Long,Set<ProcessDefinition>> getProcessDefinitionsMap(String dbPath,String sqlSelectCommand ) throws TD5Exception{

		Map<Long,Set<ProcessDefinition>> processDefinitionsMap = new HashMap<Long,Set<ProcessDefinition>>();
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		long fileID;
		try{

			connection = DataBaseConnection.getDBConnection(dbPath);

			preparedStatment = connection.prepareStatement(sqlSelectCommand);
			resultSet = preparedStatment.executeQuery();

			while(resultSet.next())
			{
				// FileProcessID in column 1 is not read. Columns 2 to 5 fill the
				// ProcessDefinition, and column 6 is the grouping key.
				ProcessDefinition processDefinition = new  ProcessDefinition();
				processDefinition.setProcessName(resultSet.getString(2));
				processDefinition.setComment(resultSet.getString(3));
				processDefinition.setProcessOption(resultSet.getString(4));
				processDefinition.setIsDisabled(resultSet.getBoolean(5));
				fileID = resultSet.getLong(6);

				try{
					// For the first row of a file, get returns null and add throws
					// NullPointerException. The catch then creates the set holding this definition
					// and stores it. Rows for files 7, 7, 9 give a map with two definitions under
					// 7 and one under 9, unless the two definitions are equal under
					// ProcessDefinition's own equality.
					processDefinitionsMap.get(fileID).add(processDefinition);
				}catch(NullPointerException e)
				{
					Set<ProcessDefinition> processDefinitions = new HashSet<ProcessDefinition>();
					processDefinitions.add(processDefinition);
					processDefinitionsMap.put(fileID, processDefinitions);
				}
			}
		}
		catch(SQLException e)
		{
			throw new TD5Exception("Error: Unable to access the table(OUTPUTFILEPROCESS)! "+e.getMessage(),  null, e);
		}
		finally{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}

		return processDefinitionsMap;
	}

	/**
	 * Get the file path from file name.
	 * @param dbPath
	 * @param fileName
	 * @param projectPath 
	 * @return
	 */
	public static String getFilePathForFile(String dbPath,String fileName, String projectPath) {
		// Only enabled file rows match, and the filename must be equal. If several rows match, the
		// path of the last row wins. When none matches or the query fails, the empty string is
		// what reaches DBUtil.addProjectPath.
		String sqlQuery = "SELECT filepath FROM  file where filename= ? and IsDisabled = 0";
		return DBUtil.addProjectPath(selectRecordsFromTableWithArgument(dbPath,sqlQuery, fileName),projectPath);
	}

	/** Get Composite Name from file name.
	 * @param dbPath
	 * @param fileName
	 * @return
	 */
	public static String getCompositeNameForFile(String dbPath,String fileName) {
		// Same lookup as getFilePathForFile, but compositename is returned unchanged, with no
		// project path added. The result is the empty string on no match or on error.
		String sqlQuery = "SELECT compositename FROM  file where filename= ? and IsDisabled = 0";
		return selectRecordsFromTableWithArgument(dbPath,sqlQuery, fileName);
	}

	/***
	 * Read option name and value from decomposed options and return Map(optionName,decomposedOptionValue)
	 * @param dbPath
	 * @param toolId
	 * @return
	 */
	public static Map<String, String> getDecomposedOptionsTable(String dbPath,int toolId) throws TD5Exception
	{
		Map<String, String> decomposedOptionNameValueMap = new HashMap<String, String>();
		StringBuilder query = new StringBuilder();
		query.append("SELECT OptionName, DecomposedOptionValue");
		query.append(" FROM ");
		query.append("DecomposedOptions");
		query.append(" where ");
		query.append("ToolID = ?");

		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		try{
			connection = DataBaseConnection.getDBConnection(dbPath);
			preparedStatment = connection.prepareStatement(query.toString());
			preparedStatment.setInt(1, toolId);
			resultSet = preparedStatment.executeQuery();
			while(resultSet.next())
			{
				// The map is keyed by OptionName. If a tool lists the same option name twice, the
				// later row's value replaces the earlier one, and the map has no defined order.
				decomposedOptionNameValueMap.put(resultSet.getString(1), resultSet.getString(2));
			}
		}catch(SQLException e){
			throw new TD5Exception("Error: Unable to update the table(DecomposedOptions)! "+e.getMessage(),  null, e);
		}finally{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return decomposedOptionNameValueMap;
	}

	/**
	 * Get the environment variables (upper case) and their values from the TOOLINFO table.
	 * @param dbPath
	 * @return
	 * @throws TD5Exception 
	 */
	public static  Map<String,String> getEnvKeyValueMap(String dbPath) throws TD5Exception
	{
		Map<String,String> envKeyValueMap = new HashMap<String,String>();
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		try 
		{
			connection = DataBaseConnection.getDBConnection(dbPath);
			// DISTINCT applies to the upper-cased name and the value together. 'Path'='a' and
			// 'PATH'='a' collapse into one row, while 'PATH'='a' and 'PATH'='b' both arrive and
			// the later put wins. All tools in TOOLINFO are covered.
			preparedStatment = connection.prepareStatement("SELECT DISTINCT UPPER(ENVVARIABLE), ENVVALUE FROM TOOLINFO" );
			resultSet = preparedStatment.executeQuery();

			while(resultSet.next())
			{
				envKeyValueMap.put(resultSet.getString(1), resultSet.getString(2));
			}
		}
		catch (SQLException e)
		{
			throw new TD5Exception("Error: Unable to access the table(ToolInfo)! "+e.getMessage(),  null, e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return envKeyValueMap;
	}

	/**
	 * Get the environment variables (upper case) and their values from the TOOLINFO table for a tool.
	 * @param dbPath
	 * @param toolID
	 * @return
	 * @throws TD5Exception 
	 */
	public static  Map<String,String> getEnvKeyValueMap(String dbPath,int toolID) throws TD5Exception
	{
		Map<String,String> envKeyValueMap = new HashMap<String,String>();
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		try 
		{
			connection = DataBaseConnection.getDBConnection(dbPath);
			// Same as the overload above, but limited to one TOOLID, which is bound as a
			// parameter.
			preparedStatment = connection.prepareStatement("SELECT DISTINCT UPPER(ENVVARIABLE), ENVVALUE FROM TOOLINFO WHERE TOOLID=?" );
			preparedStatment.setInt(1, toolID);
			resultSet = preparedStatment.executeQuery();

			while(resultSet.next())
			{
				envKeyValueMap.put(resultSet.getString(1), resultSet.getString(2));
			}
		}
		catch (SQLException e)
		{
			throw new TD5Exception("Error: Unable to access the table(ToolInfo)! "+e.getMessage(),  null, e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return envKeyValueMap;
	}

	/**
	 * Get the tools with their options as Tool Bean list from process name
	 * @param dbPath
	 * @param processName
	 * @return
	 * @throws TD5Exception 
	 */
	public static List<ToolBean> getToolBeanListFromProcessName(String dbPath,String processName) throws TD5Exception
	{
		List<ToolBean> finalToolBeanList = new ArrayList<ToolBean>();
		List<ToolBean> toolBeanList = getToolBeanFromProcessName(dbPath, processName);
		// getToolBeanFromProcessName returns a non-null list whenever it returns, so this guard
		// only matters for an empty list, which yields an empty result.
		if(toolBeanList!=null && toolBeanList.size()>0)
		{
			for(ToolBean toolBean : toolBeanList)
			{
				int toolId=toolBean.getToolId();
				// Only the options are attached here, not the toolinfo rows that
				// getAllToolBeansList also adds.
				toolBean.setToolOptions(getListOfToolsOption(dbPath, toolId));
				finalToolBeanList.add(toolBean);
			}
		}
		return finalToolBeanList;
	}

	/***
	 * Get the tools whose processes contain the given process name as Tool Bean list.
	 * @param dbPath
	 * @param processName
	 * @return
	 * @throws TD5Exception 
	 */
	private static List<ToolBean> getToolBeanFromProcessName(String dbPath,String processName) throws TD5Exception
	{
		StringBuilder sqlQuery = new StringBuilder();
		sqlQuery.append("SELECT TOOLID,TOOLNAME,TOOLVERSION,ISDISABLED,UNIQUETOOLID,TOOLCONTENT,MANDATORYTOOL");
		sqlQuery.append(",LOCALTOOLPATHNAME,NETTOLOCALCOPY,NETWORKTOOLPATHNAME,TOOLTYPE,PLATFORM,PROCESSES,TARGETID");
		sqlQuery.append(" FROM ");
		// PROCESSES is matched as a substring through LIKE, and there is no ISDISABLED filter, so
		// disabled tools are returned too. processName 'CC' becomes the pattern '%CC%', which
		// matches 'ASM,CC' and also 'GCC'.
		sqlQuery.append("TOOL where PROCESSES LIKE ?");

		List<ToolBean> toolBeanList = new ArrayList<ToolBean>();
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		ToolBean toolBean;
		int toolId;

		try 
		{
			connection = DataBaseConnection.getDBConnection(dbPath);
			preparedStatment = connection.prepareStatement(sqlQuery.toString());
			preparedStatment.setString(1, getNameWithPercentage(processName));
			resultSet = preparedStatment.executeQuery();

			while(resultSet.next())
			{
				toolBean = new ToolBean();
				toolId = resultSet.getInt(1);
				toolBean.setToolId(toolId);
				toolBean.setToolName(resultSet.getString(2));
				toolBean.setToolVersion(resultSet.getString(3));
				toolBean.setDisabled(resultSet.getBoolean(4));
				toolBean.setUniqueToolId(resultSet.getString(5));
				toolBean.setToolContent(resultSet.getString(6));
				toolBean.setMandatoryTool(resultSet.getBoolean(7));
				toolBean.setLocalToolPathName(resultSet.getString(8));
				toolBean.setNetToLocalCopy(resultSet.getBoolean(9));
				toolBean.setNetWorkToolPathName(resultSet.getString(10));
				toolBean.setToolType(resultSet.getString(11));
				toolBean.setPlatform(resultSet.getString(12));
				toolBean.setProcesses(resultSet.getString(13));
				toolBean.setTargetId(resultSet.getInt(14));
				toolBeanList.add(toolBean);
			}
			// Returning inside the try still runs the finally block, so the resources are closed
			// before the caller receives the list.
			return toolBeanList;
		} 
		catch (SQLException e)
		{
			// The message contains the SQL text with its ? marker, not the bound value.
			throw new TD5Exception("Error executing the SQL query ["+sqlQuery.toString()+"]."+e.getMessage(), null, e);
		}
		finally{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
	}

	/**
	 * Get the environment variable value for a given environment variable<br>
	 * and Tool ID.
	 * @param envKey
	 * @param toolID Tool Id.
	 * @return Environment variable value for the key provided<br>
	 * and the Tool ID provided.
	 */
	public static String getEnvValueFromToolInfoForToolID(String dbPath,String envKey, int toolID) 
	{
		String envValue = "";
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		try {
			connection = DataBaseConnection.getDBConnection(dbPath);
			// EnvVariable is compared without the UPPER used in getEnvKeyValueMap, so the key's
			// case must match as the database compares text.
			preparedStatment = connection.prepareStatement("SELECT EnvValue FROM toolinfo where EnvVariable = ? and ToolID = ?" );
			preparedStatment.setString(1, envKey);
			preparedStatment.setInt(2, toolID);
			resultSet = preparedStatment.executeQuery();

			while (resultSet.next())
			{
				// If several rows match, the value from the last row is returned.
				envValue = resultSet.getString(1);
			}
		} catch (Exception e) 
		{
			// Any failure gives the empty string, the same value as a missing variable.
			envValue = "";
		}
		finally{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return envValue;
	}

	/**
	 * Get the environment value for tool.
	 * @param dbPath
	 * @param envKey
	 * @return
	 */
	public static String getEnvValueForTool(String dbPath,String envKey) 
	{
		// Searches every tool. If several tools define envKey, the value from the last returned
		// row wins. The key is trimmed by selectRecordsFromTableWithArgument before binding.
		String sqlQuery = "SELECT EnvValue FROM toolinfo where EnvVariable = ?";
		return selectRecordsFromTableWithArgument(dbPath,sqlQuery, envKey);
	}

	/**
	 * Reads the toolinfo rows for one tool with SELECT *. The mapping by index below therefore
	 * depends on the table's column order: id, tool name, variable, value, license flag, export
	 * flag, tool id. An empty list means the tool has no rows.
	 */
	private static List<ToolInfoBean> getListOfTollInfo( String dbPath, int toolId ){
		List<ToolInfoBean> toolInfoBeans = new ArrayList<ToolInfoBean>();
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		try 
		{
			connection = DataBaseConnection.getDBConnection(dbPath);
			preparedStatment = connection.prepareStatement("SELECT * FROM toolinfo where ToolID = ?" );
			preparedStatment.setInt(1, toolId);
			resultSet = preparedStatment.executeQuery();

			while (resultSet.next()) 
			{
				ToolInfoBean toolInfoBean = new ToolInfoBean();
				toolInfoBean.setToolInfoId(resultSet.getInt(1));
				toolInfoBean.setToolName(resultSet.getString(2));
				toolInfoBean.setEnvVariable(resultSet.getString(3));
				toolInfoBean.setEnvValue(resultSet.getString(4));
				toolInfoBean.setLicenseVariable(resultSet.getBoolean(5));
				toolInfoBean.setExport(resultSet.getBoolean(6));
				toolInfoBean.setToolId(resultSet.getInt(7));
				toolInfoBeans.add(toolInfoBean);
			}
		} catch (SQLException e) 
		{
			// On an SQLException the partly filled list is discarded and null is returned instead
			// of an exception.
			toolInfoBeans = null;
		}
		finally{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return toolInfoBeans;
	}

	/**
	 * Get name with '%' preposition and postposition, for use with LIKE in the parameterized query.
	 * @param name
	 * @return
	 */
	private static String getNameWithPercentage(String name)
	{
		// Wraps name in '%' on both sides so LIKE finds it anywhere in the column: 'LINK' becomes
		// '%LINK%'. Any '%' or '_' already in name still acts as a wildcard, and a null name
		// becomes '%null%' through string concatenation.
		return "%"+name+"%";
	}

	/**
	 * Get the tool bean for tool ID.
	 * @param dbPath
	 * @param toolId Tool ID.
	 * @return
	 * @throws TD5Exception 
	 */
	public static ToolBean getToolBeanForToolID(String dbPath, int toolId) throws TD5Exception
	{
		// Expects a Tool row with this id to exist. The options are set on the bean returned by
		// getToolInfoForToolID, which is null when nothing matches.
		ToolBean toolBean = getToolInfoForToolID(dbPath, toolId);
		toolBean.setToolOptions(getListOfToolsOption(dbPath, toolId));
		return toolBean;
	}

	/**
	 * Get the tool info for tool ID.
	 * @param dbPath
	 * @param toolId
	 * @return
	 * @throws TD5Exception 
	 */
	private static ToolBean getToolInfoForToolID(String dbPath, int toolId) throws TD5Exception
	{
		ToolBean toolBean = null;
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		try 
		{
			connection = DataBaseConnection.getDBConnection(dbPath);
			// SELECT * is read by position 2 to 14, so these indexes assume the Tool table's
			// column order matches the explicit list in getAllTools.
			preparedStatment = connection.prepareStatement("SELECT * FROM Tool where ToolID = ?" );
			preparedStatment.setInt(1, toolId);
			resultSet = preparedStatment.executeQuery();

			// A new bean is created on each pass, so only the last matching row is kept; the bean
			// stays null when no row matches.
			while (resultSet.next()) {
				toolBean = new ToolBean();
				// The id is taken from the argument instead of column 1.
				toolBean.setToolId(toolId);
				toolBean.setToolName(resultSet.getString(2));
				toolBean.setToolVersion(resultSet.getString(3));
				toolBean.setDisabled(resultSet.getBoolean(4));
				toolBean.setUniqueToolId(resultSet.getString(5));
				toolBean.setToolContent(resultSet.getString(6));
				toolBean.setMandatoryTool(resultSet.getBoolean(7));
				toolBean.setLocalToolPathName(resultSet.getString(8));
				toolBean.setNetToLocalCopy(resultSet.getBoolean(9));
				toolBean.setNetWorkToolPathName(resultSet.getString(10));
				toolBean.setToolType(resultSet.getString(11));
				toolBean.setPlatform(resultSet.getString(12));
				toolBean.setProcesses(resultSet.getString(13));
				toolBean.setTargetId(resultSet.getInt(14));
			}
		} 
		catch (SQLException e) 
		{
			throw new TD5Exception("Error: Unable to access the table(Tool)! "+e.getMessage(),  null, e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return toolBean;
	}

	/**
	 * Get the tool bean for a tool name taking Tool ID, Tool versions and Tool Options into properties of Tool Bean.
	 * @param dbPath
	 * @param toolName
	 * @return
	 * @throws TD5Exception 
	 */
	public static ToolBean getToolBeanForTooName(String dbPath, String toolName) throws TD5Exception
	{
		ToolBean toolBean = null;
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		try 
		{
			connection = DataBaseConnection.getDBConnection(dbPath);
			// ToolName is compared for equality, and disabled tools are included.
			preparedStatment = connection.prepareStatement("SELECT * FROM Tool where ToolName = ?" );
			preparedStatment.setString(1, toolName);
			resultSet = preparedStatment.executeQuery();

			while (resultSet.next()) {
				toolBean = new ToolBean();
				int toolId = resultSet.getInt(1);
				toolBean.setToolId(toolId);
				toolBean.setToolName(resultSet.getString(2));
				toolBean.setToolVersion(resultSet.getString(3));
				toolBean.setDisabled(resultSet.getBoolean(4));
				toolBean.setUniqueToolId(resultSet.getString(5));
				toolBean.setToolContent(resultSet.getString(6));
				toolBean.setMandatoryTool(resultSet.getBoolean(7));
				toolBean.setLocalToolPathName(resultSet.getString(8));
				toolBean.setNetToLocalCopy(resultSet.getBoolean(9));
				toolBean.setNetWorkToolPathName(resultSet.getString(10));
				toolBean.setToolType(resultSet.getString(11));
				toolBean.setPlatform(resultSet.getString(12));
				toolBean.setProcesses(resultSet.getString(13));
				toolBean.setTargetId(resultSet.getInt(14));
				// Options are fetched for each matching row while this result set is still open,
				// using another connection from DataBaseConnection. Only the last row's bean, with
				// its options, is returned; the result is null when nothing matches.
				toolBean.setToolOptions(getListOfToolsOption(dbPath, toolId));
			}
		} 
		catch (SQLException e) 
		{
			throw new TD5Exception("Error: Unable to access the table(Tool)! "+e.getMessage(),  null, e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return toolBean;
	}

	/**
	 * Get the compiler unique Tool ID as Map (Compiler Unique ID, Compiler Tool ID) from Process Name and ToolOptionName <br>
	 * Returned value will be the result of below query
	 * <pre>
	 *   SELECT T.UNIQUETOOLID, T.TOOLID 
	 *   FROM TOOL T, TOOLOPTIONS TOPT 
	 *   WHERE T.TOOLID = TOPT.TOOLID AND T.ISDISABLED = 0 AND T.PROCESSES LIKE ? AND TOPT.TOOLOPTIONNAME = ?
	 * </pre>
	 * @param dbPath
	 * @param processName
	 * @param optionName
	 * @return
	 * @throws TD5Exception 
	 */
	public static Map<String, Integer> getToolInfoForProcessNameAndToolOptionName(String dbPath, String processName, String optionName) throws TD5Exception
	{
		Map<String, Integer> compilerToolIDMap = new HashMap<String, Integer>();
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		try 
		{
			connection = DataBaseConnection.getDBConnection(dbPath);
			// A tool must be enabled, contain processName as a substring of PROCESSES and own an
			// option named optionName. It yields one row per such option, so the same tool can
			// appear twice. The map keyed by UNIQUETOOLID collapses such repeats, and the last id
			// wins.
			preparedStatment = connection.prepareStatement("SELECT T.UNIQUETOOLID, T.TOOLID FROM TOOL T, TOOLOPTIONS TOPT WHERE T.TOOLID = TOPT.TOOLID AND T.ISDISABLED = 0 AND T.PROCESSES LIKE ? AND TOPT.TOOLOPTIONNAME = ?" );
			preparedStatment.setString(1, getNameWithPercentage(processName));
			preparedStatment.setString(2, optionName);
			resultSet = preparedStatment.executeQuery();
			while (resultSet.next())
			{
				compilerToolIDMap.put(resultSet.getString(1), resultSet.getInt(2));
			}
		} 
		catch (SQLException e)
		{
			throw new TD5Exception("Error executing the SQL query ["+"SELECT T.UNIQUETOOLID, T.TOOLID FROM TOOL T, TOOLOPTIONS TOPT WHERE T.TOOLID = TOPT.TOOLID AND T.ISDISABLED = 0 AND T.PROCESSES LIKE ? AND TOPT.TOOLOPTIONNAME = ?]."+e.getMessage(), null, e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return compilerToolIDMap;
	}

	/**
	 * This is the implementation of SQL Query<br>
	 * Select t.toolname, t.toolversion,ti.envvalue from tool t, toolinfo ti <br>
	 * where t.toolid = ti.toolid and t.isdisabled=0 and t.toolname = ?
	 * @param toolName
	 * @return
	 * @throws TD5Exception 
	 */
	public static ToolDetails getToolInfo(String dbPath,String toolName) throws TD5Exception
	{
		ToolDetails toolDetails = new  ToolDetails();
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		try 
		{
			connection = DataBaseConnection.getDBConnection(dbPath);
			preparedStatment = connection.prepareStatement("select t.toolname, t.toolversion,ti.envvalue from tool t, toolinfo ti where t.toolid = ti.toolid and t.isdisabled=0 and t.toolname = ?" );
			preparedStatment.setString(1, toolName);
			resultSet = preparedStatment.executeQuery();
			// A tool with several toolinfo rows produces one joined row per entry, and each pass
			// overwrites the fields, so envValue comes from the last row. A tool without toolinfo
			// rows produces no row, and the returned ToolDetails keeps its defaults.
			while (resultSet.next())
			{
				toolDetails.setToolName(resultSet.getString(1));
				toolDetails.setToolVersion(resultSet.getString(2));
				toolDetails.setEnvValue(resultSet.getString(3));
			}
		} 
		catch (SQLException e) 
		{
			throw new TD5Exception("Error: Unable to access the table(Tool)! "+e.getMessage(),  null, e);
		}
		finally
		{

			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);

		}

		return toolDetails;
	}

	/**
	 * Runs the same query as getVersion, but an SQLException becomes a TD5Exception and an empty
	 * table returns null. With several rows, the last VERSION wins.
	 */
	public static String getTD5Version(String dbPath) throws TD5Exception
	{
		Connection connection = null;
		String td5Version = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		try
		{
			connection = DataBaseConnection.getDBConnection(dbPath);
			preparedStatment = connection.prepareStatement("SELECT VERSION FROM BUILDENVIRONMENT" );
			resultSet = preparedStatment.executeQuery();
			while (resultSet.next())
			{
				td5Version = resultSet.getString(1);
			}
		} 
		catch (SQLException e) 
		{
			throw new TD5Exception("Error: Unable to get TD5 version information! "+e.getMessage(),  null, e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return td5Version;
	}

	/**
	 * Return the target description database schema version.
	 * @param dbPath
	 * @return
	 * @throws TD5Exception
	 */
	public static String getTargetDBSchemaVersion(String dbPath) throws TD5Exception
	{
		String dbSchemaVersion = null;
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		try
		{
			StringBuilder query = new StringBuilder();
			query.append("SELECT TARGETID,TARGETNAME,TARGETDESC,MASTERTARGETFILENAME,TARGETLOCATION,DBSCHEMAVERSION,TIMESTAMP, AUTHOR, WORKFILE, DATE, REVISION, COMMENTS,TARGETFILEPATH");
			query.append(" FROM ");
			query.append("TARGETDESCRIPTION ");
			query.append("WHERE TARGETID=");
			query.append(1);

			connection = DataBaseConnection.getDBConnection(dbPath);
			preparedStatment = connection.prepareStatement(query.toString());
			resultSet = preparedStatment.executeQuery();
			while (resultSet.next())
			{
				// Only column 6, DBSCHEMAVERSION, is taken from the full target select. The result
				// is null when no target with id 1 exists.
				dbSchemaVersion = resultSet.getString(6);
			}
		} catch (SQLException e) 
		{
			throw new TD5Exception("Error: Unable to get TD5 version information! "+e.getMessage(),  null, e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return dbSchemaVersion;
	}

	/**
	 * This is the implementation of SQL Query<br>
	 * select f.filename, f.filepath, fp.processName, fp.processoption<br> 
	 * from file f, fileprocess fp<br>
	 * where f.fileid = fp.fileid and f.IsDisabled = 0 and fp.isDisabled = 0 <br>
	 * and upper(f.filename)=?
	 * @param fileName
	 * @param projectPath 
	 * @return
	 * @throws TD5Exception 
	 */
	public static Map<Path,Map<String,String>> getFilePropertiesFromFileName(String dbPath,String fileName, String projectPath) throws TD5Exception
	{
		Map<Path,Map<String,String>> filePropertiesMap = new HashMap<Path,Map<String,String>>();
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		try 
		{
			connection = DataBaseConnection.getDBConnection(dbPath);
			preparedStatment = connection.prepareStatement("select f.filename, f.filepath, fp.processName, fp.processoption from file f, fileprocess fp where f.fileid = fp.fileid and f.IsDisabled = 0 and fp.isDisabled = 0 and upper(f.filename)=?" );
			// The argument is upper-cased and trimmed to meet upper(f.filename), so ' main.c '
			// matches a stored 'Main.C'. A null fileName throws before the query runs.
			preparedStatment.setString(1, fileName.toUpperCase().trim());
			resultSet = preparedStatment.executeQuery();
			Path filePath;
			Map<String, String> processNameProcessOptionMap;
			while (resultSet.next())
			{
				// Paths.get appends the file name as the last element of the directory that
				// addProjectPath returns, so directory 'src' and name 'main.c' give a path ending
				// in src/main.c.
				filePath = Paths.get(DBUtil.addProjectPath(resultSet.getString(2), projectPath),resultSet.getString(1));/* FileName */
				// Rows for the same path reuse the inner map already stored, so a file with three
				// process rows gives one key whose map holds up to three entries.
				if(filePropertiesMap.containsKey(filePath))
				{
					processNameProcessOptionMap = filePropertiesMap.get(filePath);
				}
				else
				{
					processNameProcessOptionMap = new HashMap<String,String>();
					filePropertiesMap.put(filePath, processNameProcessOptionMap);
				}
				try{
					String processName = resultSet.getString(3);/* ProcessName */
					String processOption = resultSet.getString(4);/* ProcessOption */
					// A null process name throws at length(), and the catch skips that row; an
					// empty name is skipped as well. The path key stays in the outer map either
					// way, possibly with an empty inner map. A repeated process name for the same
					// path keeps the later option.
					if(processName.length()>0)
						processNameProcessOptionMap.put(processName, processOption);
				}catch(NullPointerException e)
				{
					/*
					 * A missing process name is skipped.
					 */
				}
			}
		} 
		catch (SQLException e) 
		{
			throw new TD5Exception("Error: Unable to access the table(file, fileprocess) to get File Properties! "+e.getMessage(),  null, e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return filePropertiesMap;
	}

	/**
	 * This is the implementation of sql query.<br>
	 * select f.filename, f.filepath, f.buildprocessname, fp.processoption, cbdfi.CBDBaseFileName <br>
	 * from file f, fileprocess fp where upper(fp.processname) = ? and upper(fp.processoption) LIKE ?
	 * @param dbPath
	 * @param processName
	 * @param processOption
	 * @param checkForProcessOptionStartingWith
	 * @param projectPath
	 * @return
	 * @throws TD5Exception
	 */
	public static List<FileProperties> getFilePropertiesFromProcessNameProcessOption(String dbPath,String processName,String processOption,boolean checkForProcessOptionStartingWith, String projectPath) throws TD5Exception
	{
		List<FileProperties> filePropertiesList = new ArrayList<FileProperties>();
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		try 
		{
			connection = DataBaseConnection.getDBConnection(dbPath);
			preparedStatment = connection.prepareStatement("select f.filename, f.filepath, f.buildprocessname, fp.processoption, cbdfi.CBDBaseFileName from file f, fileprocess fp  inner join CompositeNames cn on f.CompositeNameID=cn.CompositeNameID inner join CBDFileInfo cbdfi on cn.CBDFileID=cbdfi.CBDFileID where upper(fp.processname) = ? and upper(fp.processoption) LIKE ? and f.IsDisabled = 0 and fp.isdisabled=0 and f.fileid = fp.fileid; " );
			// The process name and the option are both upper-cased to meet the upper() calls in
			// the SQL.
			preparedStatment.setString(1, processName.toUpperCase());
			// With the flag set, '%' is appended so LIKE does a prefix match: '-O' becomes '-O%'
			// and matches '-O2'. Without the flag, the upper-cased text is compared as it stands,
			// but any '%' or '_' inside processOption still works as a wildcard.
			if(checkForProcessOptionStartingWith)
			{
				StringBuilder sb = new StringBuilder(processOption);
				sb.append("%");
				preparedStatment.setString(2, sb.toString().toUpperCase());
			}else{
				preparedStatment.setString(2, processOption.toUpperCase());
			}

			resultSet = preparedStatment.executeQuery();
			while (resultSet.next()) 
			{
				FileProperties properties = new FileProperties();
				properties.setFileName(resultSet.getString(1)/* FileName */);
				properties.setFilePath(Paths.get(DBUtil.addProjectPath(resultSet.getString(2),projectPath)));/* FilePath */
				properties.setBuildProcessName(resultSet.getString(3));/* BuildProcessName */
				properties.setProcessOption(resultSet.getString(4)/* ProcessOption */);
				properties.setCBDBaseFileName(resultSet.getString(5));/* CBDBaseFileName */
				filePropertiesList.add(properties);
			}
		} 
		catch (SQLException e) 
		{
			throw new TD5Exception("Error: Unable to access the table(file, fileprocess)! "+e.getMessage(),  null, e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return filePropertiesList;
	}

	/**
	 * This retrieves the timestamp on target when it is saved.
	 * @throws TD5Exception 
	 */
	public static long getTimeStampForTarget(String dbPath) throws TD5Exception
	{
		long timStamp=0;
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		StringBuilder query = new StringBuilder();
		query.append("SELECT TARGETID,TARGETNAME,TIMESTAMP");
		query.append(" FROM ");
		query.append("TARGETDESCRIPTION");
		query.append(" WHERE TARGETID=");
		query.append(1);
		try {
			connection = DataBaseConnection.getDBConnection(dbPath);
			preparedStatment = connection.prepareStatement(query.toString());
			resultSet = preparedStatment.executeQuery();
			while (resultSet.next()){
				// TIMESTAMP is read with getLong, so the result is the numeric value the driver
				// returns for that column. The result is 0 when no target with id 1 exists.
				timStamp = resultSet.getLong(3);
			}
		} 
		catch (SQLException e) 
		{
			throw new TD5Exception("Error: Unable to access the table(TargetDescription) while reading timestamp! "+e.getMessage(),  null, e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}

		return timStamp;
	}

	/**
	 * This method retrieves build type details from project database.
	 * @param dbPath
	 * @return
	 * @throws TD5Exception 
	 */
	public static LaunchPadTargetInfoBean getLaunchPadTargetDescription(String dbPath) throws TD5Exception
	{
		LaunchPadTargetInfoBean target = new LaunchPadTargetInfoBean();
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		StringBuilder query = new StringBuilder();
		query.append("SELECT TARGETID,TARGETNAME,TIMESTAMP");
		query.append(" FROM ");
		query.append("TARGETDESCRIPTION");
		query.append(" WHERE TARGETID=");
		query.append(1);
		try {
			connection = DataBaseConnection.getDBConnection(dbPath);
			preparedStatment = connection.prepareStatement(query.toString());
			resultSet = preparedStatment.executeQuery();
			while (resultSet.next()){
				target.setTargetID(resultSet.getInt(1));
				target.setTargetName(resultSet.getString(2));
				target.setTimeStamp(resultSet.getLong(3));
				// The database location is recorded only when a target row was found.
				target.setTargetDBLocation(dbPath);
			}
		}
		catch (SQLException e) 
		{
			throw new TD5Exception("Error: Unable to access the table(TargetDescription) while updating launchpad! "+e.getMessage(),  null, e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		// Build types are read after the first connection has been closed, through the separate
		// query in getLaunchPadBuildType.
		target.setBuildTypeBeans(getLaunchPadBuildType(dbPath));
		return target;
	}

	/**
	 * Get the launch pad build type beans.
	 * @param dbPath
	 * @return
	 * @throws TD5Exception
	 */
	private static List<LaunchPadBuildTypeBean> getLaunchPadBuildType( String dbPath ) throws TD5Exception
	{
		List<LaunchPadBuildTypeBean> buildTypes =  new ArrayList<LaunchPadBuildTypeBean>();
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		Connection connection = null;
		try 
		{
			connection = DataBaseConnection.getDBConnection(dbPath);
			// The inner join keeps only enabled build types that have at least one rule, so a
			// build type without rules does not appear in the result.
			preparedStatment = connection.prepareStatement("SELECT BT.BUILDTYPENAME, BR.BUILDRULENAME, BR.PROCESSORDER FROM BUILDTYPES BT, BUILDRULES BR WHERE BT.ISDISABLED = 0 AND BT.BUILDTYPEID = BR.BUILDTYPEID");
			resultSet = preparedStatment.executeQuery();

			List<LaunchPadBuildRuleBean> buildRulesTmp;
			String buildType;
			LaunchPadBuildRuleBean buildRuleBean;
			LaunchPadBuildTypeBean buildTypeBean;
			// Groups rules under their build type name and keeps the order in which each name
			// first appears. Rows (DEBUG,r1), (RELEASE,r2), (DEBUG,r3) give DEBUG with [r1, r3],
			// then RELEASE with [r2].
			Map<String,LaunchPadBuildTypeBean> buildRulesMap = new LinkedHashMap<String,LaunchPadBuildTypeBean>();
			while (resultSet.next())
			{
				buildType = resultSet.getString(1);
				if(buildRulesMap.containsKey(buildType))
				{
					// For a name already seen, the new rule is appended to the list held by that
					// build type's bean.
					buildRulesTmp = buildRulesMap.get(buildType).getBuildRuleNames();
					buildRuleBean = new LaunchPadBuildRuleBean();
					buildRuleBean.setBuildRuleName(resultSet.getString(2));
					buildRuleBean.setBuilProcessList(getProcessList(resultSet.getString(3)));
					buildRulesTmp.add(buildRuleBean);
					buildRulesTmp = null;
				}
				else
				{
					// On the first sighting of a name, a new list and bean are created and
					// registered, so later rows with this name append to them.
					buildRulesTmp = new ArrayList<LaunchPadBuildRuleBean>();
					buildRuleBean = new LaunchPadBuildRuleBean();
					buildRuleBean.setBuildRuleName(resultSet.getString(2));
					buildRuleBean.setBuilProcessList(getProcessList(resultSet.getString(3)));
					buildRulesTmp.add(buildRuleBean);

					buildTypeBean = new LaunchPadBuildTypeBean();
					buildTypeBean.setBuildTypeName(buildType);
					buildTypeBean.setBuildRuleNames(buildRulesTmp);
					buildRulesMap.put(buildType, buildTypeBean);
					buildRulesTmp = null;
					buildTypeBean = null;
				}
			}
			// Copies the grouped beans into the result list in first-seen order.
			for(String key : buildRulesMap.keySet())
			{
				buildTypes.add(buildRulesMap.get(key));
			}
		}
		catch (SQLException e)
		{
			throw new TD5Exception("Error: Unable to access the table(BuildTypes) while updating launchpad! "+e.getMessage(),  null, e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return buildTypes;

	}

	/**
	 * Get the build process list.
	 * @param procesOrderString
	 * @return
	 */
	private static List<String> getProcessList(String procesOrderString) 
	{
		// Splits on commas and trims each part: 'compile, link ,pack' gives [compile, link, pack].
		// Empty parts between commas stay as empty strings, String.split drops trailing empty
		// parts, and an empty string yields one empty element.
		String[] strArray = procesOrderString.split(",");
		List<String> processList = new ArrayList<String>();
		for(String process : strArray)
		{
			processList.add(process.trim());
		}
		strArray = null;
		return processList;
	}

	/**
	 * This is the implementation of sql query with ? on "where" clause<br>
	 * Select CBDCompositeList FROM CompositeListCBDMappingInfo where upper(CompositeListFileName) = ?;
	 * @param dbPath
	 * @param compositeListFileName
	 * @return
	 * @throws TD5Exception 
	 */
	public static String getContentCBDCompositeListValue(String dbPath, String compositeListFileName) throws TD5Exception
	{
		String contentCBDCompositeListValue = null;
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		try 
		{
			connection = DataBaseConnection.getDBConnection(dbPath);
			preparedStatment = connection.prepareStatement("SELECT CBDCompositeList FROM CompositeListCBDMappingInfo where upper(CompositeListFileName) = ?" );
			// Upper-cased on both sides, so the file name match ignores case.
			preparedStatment.setString(1, compositeListFileName.toUpperCase());
			resultSet = preparedStatment.executeQuery();
			while (resultSet.next())
			{
				contentCBDCompositeListValue = resultSet.getString(1);
				// Keeps the two outcomes apart: null means no mapping row matched, while a
				// matching row with a null column becomes the empty string. With several matches,
				// the last row's value is returned.
				if(contentCBDCompositeListValue==null)
					contentCBDCompositeListValue = "";
			}
		}
		catch (SQLException e) 
		{
			throw new TD5Exception("Error: Unable to get ContentCBDCompositeList information! "+e.getMessage(),  null, e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return contentCBDCompositeListValue;
	}

	/**
	 * This is the implementation of sql query with ? on "where" clause<br>
	 * Select CBDBaseFileName FROM CBDFileInfo where upper(CBDFileName) = ?;
	 * @param dbPath
	 * @param CBDFileName
	 * @return
	 * @throws TD5Exception 
	 */
	public static String getCBDCompositeListBaseFileNameForCBDFileName(String dbPath, String CBDFileName) throws TD5Exception
	{
		String compositeListBaseFileName = null;
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		try 
		{
			connection = DataBaseConnection.getDBConnection(dbPath);
			preparedStatment = connection.prepareStatement("SELECT CBDBaseFileName FROM CBDFileInfo where upper(CBDFileName) = ?" );
			// Upper-cased on both sides so case is ignored. The result is null when nothing
			// matches and the last row's value when several rows match.
			preparedStatment.setString(1, CBDFileName.toUpperCase());
			resultSet = preparedStatment.executeQuery();
			while (resultSet.next())
			{
				compositeListBaseFileName = resultSet.getString(1);
			}
		}
		catch (SQLException e) 
		{
			throw new TD5Exception("Error: Unable to get CompositeListBaseFileName information! "+e.getMessage(),  null, e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return compositeListBaseFileName;
	}

	/**
	 * Maps each CBDBaseFileName to its CBDFilePath combined with projectPath. The LinkedHashMap
	 * keeps rows in arrival order, and a repeated base name keeps its first position but takes the
	 * later path.
	 */
	public static Map<String,String> getCBDFilePathMap(String dbPath, String projectPath) throws TD5Exception
	{
		Map<String,String> cbdFilePathMap = new LinkedHashMap<String,String>();
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		try 
		{
			connection = DataBaseConnection.getDBConnection(dbPath);
			preparedStatment = connection.prepareStatement("SELECT CBDBaseFileName,CBDFilePath FROM CBDFileInfo" );
			resultSet = preparedStatment.executeQuery();
			String filePath;
			while (resultSet.next())
			{
				filePath = DBUtil.addProjectPath(resultSet.getString(2), projectPath);
				cbdFilePathMap.put(resultSet.getString(1),filePath );
			}
		}
		catch (SQLException e) 
		{
			throw new TD5Exception("Error: Unable to get CBDFilePath FROM CBDFileInfo! "+e.getMessage(),  null, e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return cbdFilePathMap;
	}

	/**
	 * This is the implementation of sql query with ? on "where" clause<br>
	 * Select CBDBaseFileName FROM CBDFileInfo cbdfi inner join CompositeNames cn on cbdfi.CBDFileID = cn.CBDFileID where CompositeName = ?;
	 * @param dbPath
	 * @param CBDFileName
	 * @return
	 * @throws TD5Exception 
	 */
	public static List<String> getCompositeListBaseFileNameListForCompositeName(String dbPath, String CBDFileName) throws TD5Exception
	{
		List<String> cbdCompositeListBaseFileNameList = new ArrayList<String>();
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		try 
		{
			connection = DataBaseConnection.getDBConnection(dbPath);
			preparedStatment = connection.prepareStatement("SELECT CBDBaseFileName FROM CBDFileInfo cbdfi inner join CompositeNames cn on cbdfi.CBDFileID = cn.CBDFileID where CompositeName = ?" );
			// The argument is upper-cased before binding, while CompositeName is compared as
			// stored, without upper(). Every matching CBDBaseFileName is collected, duplicates
			// included.
			preparedStatment.setString(1, CBDFileName.toUpperCase());
			resultSet = preparedStatment.executeQuery();
			while (resultSet.next())
			{
				cbdCompositeListBaseFileNameList.add(resultSet.getString(1));
			}
		}
		catch (SQLException e) 
		{
			throw new TD5Exception("Error: Unable to get CompositeListBaseFileName information! "+e.getMessage(),  null, e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return cbdCompositeListBaseFileNameList;
	}

	/**
	 * This is the implementation of query<br>
	 * select t.UniqueToolID, t.Processes<br> 
	 * from tool t<br> 
	 * where t.isdisabled=0 and upper(t.toolname) = ?
	 * @param dbPath
	 * @param toolName
	 * @return
	 * @throws TD5Exception 
	 */
	public static Map<String, String> getToolUniqueIDAndToolProcessesFromToolTable(String dbPath, String toolName) throws TD5Exception
	{
		Map<String, String> toolUniqueIDToolProcessesMap = new HashMap<String, String>();
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		try 
		{
			connection = DataBaseConnection.getDBConnection(dbPath);
			// Matches enabled tools whose name equals toolName regardless of case. The map is
			// keyed by UniqueToolID, so tools that share a name each get their own entry unless
			// their unique ids are equal.
			preparedStatment = connection.prepareStatement("select t.UniqueToolID, t.Processes from tool t where t.isdisabled=0 and upper(t.toolname) = ?" );
			preparedStatment.setString(1, toolName.toUpperCase());
			resultSet = preparedStatment.executeQuery();
			while (resultSet.next())
			{
				toolUniqueIDToolProcessesMap.put(resultSet.getString(1), resultSet.getString(2));
			}
		}
		catch (SQLException e) 
		{
			throw new TD5Exception("Error: Unable to get Tool UniqueID Tool Process information! "+e.getMessage(),  null, e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return toolUniqueIDToolProcessesMap;
	}

	/**
	 * This is the implementation of SQL Query<br>
	 * select f.filename, f.filepath, f.buildprocessname, fp.processoption, cbdfi.CBDBaseFileName from file f, fileprocess fp <br>
	 * inner join CompositeNames cn on f.CompositeNameID=cn.CompositeNameID<br>
	 * inner join CBDFileInfo cbdfi on cn.CBDFileID=cbdfi.CBDFileID<br>
	 * where upper(fp.processname) = ? and f.IsDisabled = 0 and fp.isdisabled=0 and f.fileid = fp.fileid<br>
	 *  and upper(f.CompilerToolID) = ?
	 * @param dbPath
	 * @param processName
	 * @param compilerUniqueToolID
	 * @param projectPath
	 * @return
	 * @throws TD5Exception 
	 */
	public static List<FileProperties> getFilePropertiesFromProcessNameComplierToolID(String dbPath, String processName,String compilerUniqueToolID,String projectPath) throws TD5Exception
	{
		// The compiler id is upper-cased to meet upper(f.CompilerToolID). processName is bound as
		// given against upper(fp.processname), so callers pass it already upper-cased.
		compilerUniqueToolID = compilerUniqueToolID.toUpperCase();
		List<FileProperties> filePropertiesList = new ArrayList<FileProperties>();
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		try 
		{
			connection = DataBaseConnection.getDBConnection(dbPath);
			preparedStatment = connection.prepareStatement("select f.filename, f.filepath, f.buildprocessname, fp.processoption, cbdfi.CBDBaseFileName from file f, fileprocess fp " +
					" inner join CompositeNames cn on f.CompositeNameID=cn.CompositeNameID inner join CBDFileInfo cbdfi on cn.CBDFileID=cbdfi.CBDFileID " +
					" where upper(fp.processname) = ? and f.IsDisabled = 0 and fp.isdisabled=0 and f.fileid = fp.fileid and upper(f.CompilerToolID) = ?;" );
			preparedStatment.setString(1, processName);
			preparedStatment.setString(2, compilerUniqueToolID);
			resultSet = preparedStatment.executeQuery();
			while (resultSet.next())
			{
				FileProperties properties = new FileProperties();
				properties.setFileName(resultSet.getString(1)/* FileName */);
				properties.setFilePath(Paths.get(DBUtil.addProjectPath(resultSet.getString(2),projectPath)));/* FilePath */
				properties.setBuildProcessName(resultSet.getString(3));/* BuildProcessName */
				properties.setProcessOption(resultSet.getString(4)/* ProcessOption */);
				properties.setCBDBaseFileName(resultSet.getString(5));/* CBDBaseFileName */
				filePropertiesList.add(properties);
			}
		} 
		catch (SQLException e) 
		{
			throw new TD5Exception("Error: Unable to access the table(File)! "+e.getMessage(),  null, e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return filePropertiesList;

	}

	/**
	 * This is the implementation of SQL Query<br>
	 * SELECT hl.HardLinkFilePathName, hl.SourceFilePathName FROM HardLinkInfo hl WHERE upper(hl.BuildTypeName) = ?
	 * @param buildTypeName
	 * @return
	 * @throws TD5Exception 
	 */
	public static Set<HardLinkFileInfo> getHardLinkFileInfoFromHardLinkInfoTable(String dbPath,String buildTypeName) throws TD5Exception
	{
		Set<HardLinkFileInfo> hardLinkFileInfoSet = new HashSet<HardLinkFileInfo>();
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		try 
		{
			connection = DataBaseConnection.getDBConnection(dbPath);
			preparedStatment = connection.prepareStatement("select hl.HardLinkFilePathName, hl.SourceFilePathName from HardLinkInfo hl where upper(hl.BuildTypeName) = ?;" );
			preparedStatment.setString(1, buildTypeName.toUpperCase());
			resultSet = preparedStatment.executeQuery();
			Path hardLinkFilePathName;
			while (resultSet.next())
			{
				// Splits the stored link path into its parent directory and its file name:
				// 'out/bin/app.lnk' gives parent 'out/bin' and name 'app.lnk'. For a bare name
				// without a directory, Path.getParent returns null.
				hardLinkFilePathName =Paths.get(resultSet.getString(1));
				// The source path comes from column 2. Each object stores the caller's original
				// buildTypeName, not the upper-cased text used in the query.
				hardLinkFileInfoSet.add(new HardLinkFileInfo(Paths.get(resultSet.getString(2)),
						hardLinkFilePathName.getParent(), hardLinkFilePathName.getFileName(), buildTypeName));
			}
		} 
		catch (SQLException e) 
		{
			throw new TD5Exception("Error: Unable to access the table(File)! "+e.getMessage(),  null, e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return hardLinkFileInfoSet;
	}

	/**
	 * Get the list of process details bean in meta processes.
	 * @param dbPath
	 * @return
	 * @throws TD5Exception 
	 */
	private static Set<MetaProcessBean> getMetaProcesses(String dbPath) throws TD5Exception
	{
		StringBuilder query = new StringBuilder();
		query.append("SELECT MetaProcessName, ProcessOrder, TargetID");
		query.append(" FROM ");
		query.append("MetaProcesses");
		// A HashSet gives no order, and duplicates collapse only as far as MetaProcessBean's own
		// equality defines.
		Set<MetaProcessBean> metaProcessBeanSet = new HashSet<MetaProcessBean>();
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		try{
			connection = DataBaseConnection.getDBConnection(dbPath);
			preparedStatment = connection.prepareStatement(query.toString());
			resultSet = preparedStatment.executeQuery();
			while(resultSet.next())
			{
				MetaProcessBean metaProcessBean = new MetaProcessBean();
				metaProcessBean.setMetaProcessName(resultSet.getString(1));
				metaProcessBean.setProcessOrder(resultSet.getString(2));
				metaProcessBean.setTargetID(resultSet.getInt(3));
				metaProcessBeanSet.add(metaProcessBean);
			}
		}catch(SQLException e)
		{
			throw new TD5Exception("Error: Unable to access the table(MetaProcesses)! "+e.getMessage(),  null, e);
		}finally{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return metaProcessBeanSet;
	}


	/**
	 * Joins each attribute row to its composite name and CBD file, so attributes without both
	 * matches are dropped. The constructor takes the base file name first, then attribute name,
	 * value and composite name, which differs from the select order.
	 */
	public static List<CBDAttributeInfoBean> getCBDAttributes(String dbPath) throws TD5Exception
	{
		String query = "SELECT AttributeName,AttributeValue,CBDBaseFileName,CompositeName FROM CBDFileAttributeInfo ai inner join CompositeNames cn on ai.CompositeNameID=cn.CompositeNameID inner join CBDFileInfo cbdfi on cn.CBDFileID=cbdfi.CBDFileID";
		List<CBDAttributeInfoBean> listOfCBDAttributeInfoBean = new ArrayList<CBDAttributeInfoBean>();
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		try{
			connection = DataBaseConnection.getDBConnection(dbPath);
			preparedStatment = connection.prepareStatement(query.toString());
			resultSet = preparedStatment.executeQuery();
			while(resultSet.next())
			{
				CBDAttributeInfoBean cbdAttributeInfoBean = new CBDAttributeInfoBean(resultSet.getString(3), resultSet.getString(1), resultSet.getString(2), resultSet.getString(4));
				listOfCBDAttributeInfoBean.add(cbdAttributeInfoBean);
			}
		}catch(SQLException e)
		{
			throw new TD5Exception("Error: Unable to access the table(CBDFileAttributeInfo)! "+e.getMessage(),  null, e);
		}finally{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return listOfCBDAttributeInfoBean;
	}

	/**
	 * This is the implementation of sql query.<br>
	 * SELECT CompositeListFileName, CBDCompositeList FROM CompositeListCBDMappingInfo<br>
	 * @return
	 * @throws TD5Exception
	 */
	public static Map<String,List<String>> getValidCBDCompositeListInfoMap(String dbPath) throws TD5Exception
	{
		Map<String,List<String>> compositeListCBDBaseFileNameListMap = new HashMap<String,List<String>>();
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		try
		{
			connection = DataBaseConnection.getDBConnection(dbPath);
			StringBuilder query = new StringBuilder();
			query.append("SELECT CompositeListFileName, CBDCompositeList");
			query.append(" FROM ");
			query.append("CompositeListCBDMappingInfo");
			preparedStatment = connection.prepareStatement(query.toString());
			resultSet = preparedStatment.executeQuery();
			String cbdCompositeListValue = null;
			while(resultSet.next()){
				cbdCompositeListValue = resultSet.getString(2);
				// Rows whose list is null or blank are skipped. Only the whole value is trimmed
				// before the split, so ' a.cbd, b.cbd ' gives ['a.cbd', ' b.cbd'] with the inner
				// space kept. Keys are lower-cased, so names that differ only in case merge and
				// the later row wins. Arrays.asList returns a fixed-size list.
				if(cbdCompositeListValue!=null){
					cbdCompositeListValue=cbdCompositeListValue.trim();
					if(cbdCompositeListValue.length()>0)
						compositeListCBDBaseFileNameListMap.put(resultSet.getString(1).toLowerCase(), Arrays.asList(cbdCompositeListValue.split(",")));
				}
			}
		} catch (SQLException e) 
		{
			throw new TD5Exception("Error: Unable to get CompositeListCBDMappingInfo information! "+e.getMessage(),  null, e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return compositeListCBDBaseFileNameListMap;


	}

	/**
	 * Get the CBD File info.
	 * @param dbPath
	 * @return
	 * @throws TD5Exception
	 */
	public static CBDFileInfoBean getValidCBDFileInfo(String dbPath) throws TD5Exception
	{
		CBDFileInfoBean cbdFileInfoBean = new CBDFileInfoBean();
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		try
		{
			connection = DataBaseConnection.getDBConnection(dbPath);
			StringBuilder query = new StringBuilder();
			query.append("SELECT CBDFileName, CompositeName, CBDBaseFileName");
			query.append(" FROM ");
			query.append("CBDFileInfo cbdfi inner join CompositeNames cn on cbdfi.CBDFileID = cn.CBDFileID");
			preparedStatment = connection.prepareStatement(query.toString());
			resultSet = preparedStatment.executeQuery();
			String cbdFileName;
			String compositeName;
			String cbdBaseFileName;
			// Each joined row feeds two mappings on the same bean: CBD file name to base file
			// name, and composite name to base file name. The setters decide how repeated keys
			// combine.
			while(resultSet.next()){
				cbdFileName = resultSet.getString(1);
				compositeName = resultSet.getString(2);
				cbdBaseFileName = resultSet.getString(3);

				cbdFileInfoBean.setCbdFileNameCompositeListBaseNameMap(cbdFileName, cbdBaseFileName);
				cbdFileInfoBean.setCompositeNameCompositeListBaseNameListMap(compositeName, cbdBaseFileName);
			}
		} catch (SQLException e) 
		{
			throw new TD5Exception("Error: Unable to get CBDFileInfo information! "+e.getMessage(),  null, e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return cbdFileInfoBean;


	}


	/**
	 * This is SQL query implementation.<br>
	 * SELECT filename FROM file f inner join CompositeNames cn on f.CompositeNameID=cn.CompositeNameID<br>
	 * inner join CBDFileInfo cbdfi on cn.CBDFileID=cbdfi.CBDFileID where IsDisabled = 0 and CBDBaseFileName<br>
	 * IN (cbdBaseFileNameListItemforDBQuery)
	 * @param dbPath
	 * @param cbdBaseFileNameListItemforDBQuery
	 * @return
	 * @throws TD5Exception
	 */
	public static List<String> getACLSourceFileListForCBDBaseFileName( String dbPath, String cbdBaseFileNameListItemforDBQuery) throws TD5Exception
	{
		List<String> aclSourceFileList = new ArrayList<String>();
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		try 
		{
			// The argument is a comma-separated list in SQL IN style, such as "'core','net'". It
			// is parsed into values, and one ? marker is generated per value, giving 'IN (?,?)';
			// the loop below binds the values. An empty argument produces no markers.
			List<String> cbdBaseFileNames = getInListValues(cbdBaseFileNameListItemforDBQuery);
			StringBuilder sqlQuery = new StringBuilder("SELECT filename FROM file f inner join CompositeNames cn on f.CompositeNameID=cn.CompositeNameID inner join CBDFileInfo cbdfi on cn.CBDFileID=cbdfi.CBDFileID where IsDisabled = 0 and CBDBaseFileName IN ");
			sqlQuery.append("(");
			sqlQuery.append(getPlaceholders(cbdBaseFileNames.size()));
			sqlQuery.append(")");
			connection = DataBaseConnection.getDBConnection(dbPath);
			preparedStatment = connection.prepareStatement(sqlQuery.toString());
			for (int i = 0; i < cbdBaseFileNames.size(); i++)
			{
				// JDBC parameter indexes are 1-based, hence i + 1.
				preparedStatment.setString(i + 1, cbdBaseFileNames.get(i));
			}
			resultSet = preparedStatment.executeQuery();
			while(resultSet.next())
			{
				aclSourceFileList.add(resultSet.getString(1));
			}
		} catch (SQLException e) 
		{
			throw new TD5Exception("Error: Unable to get CBDFileInfo information! "+e.getMessage(),  null, e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return aclSourceFileList;
	}


	/**
	 * Get the record details for PROCESSDATA table based on the process name as input data.
	 * @param dbPath
	 * @param processName
	 * @return
	 * @throws TD5Exception
	 */
	public static String getProcessIncludePathsValue(String dbPath, String processName) throws TD5Exception
	{
		String processValue = "";
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		try 
		{
			connection = DataBaseConnection.getDBConnection(dbPath);
			StringBuilder StringBuilderQuery = new StringBuilder("SELECT VALUE FROM PROCESSDATA WHERE UPPER");
			StringBuilderQuery.append("(PROCESSNAME)=?");
			preparedStatment = connection.prepareStatement(StringBuilderQuery.toString());
			preparedStatment.setString(1, processName.toUpperCase());
			resultSet = preparedStatment.executeQuery();
			// Uses if rather than while, so only the first matching row is read. The empty string
			// is returned when no row matches, and a null column value is returned as null.
			if (resultSet.next())
			{
				processValue = resultSet.getString(1);
			}
		} catch (SQLException e) 
		{
			throw new TD5Exception("Error: Unable to get value from ProcessData! "+e.getMessage(),  null, e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return processValue;
	}

	/**
	 * Builds the IN clause with as many markers as getInListValues finds in processName;
	 * getSpecifiedProcessFiles then binds the upper-cased values, and both counts come from
	 * parsing the same list. "'CC','ASM'" gives 'UPPER(PROCESSNAME) in (?,?)'. DISTINCT collapses
	 * identical rows from the view, and disabled files are excluded.
	 */
	public static List<FileProperties> getCompileProcessSourceFilesList(String dbPath,String processName,String projectPath) throws TD5Exception
	{
		String sqlquery="SELECT DISTINCT FILENAME, FILEPATH,BUILDPROCESSNAME,CBDBASEFILENAME FROM V_ALLFILESTOOLSPROCESSES WHERE UPPER(PROCESSNAME) in "+"("+getPlaceholders(getInListValues(processName).size())+")" + " AND IsFILEDISABLED =0";
		return getSpecifiedProcessFiles(dbPath, processName, projectPath, sqlquery);
	}

	/**
	 * This method returns the file list of the given processes which are marked for rebuild.
	 * @param dbPath
	 * @param processName
	 * @param projectPath
	 * @return
	 * @throws TD5Exception
	 */
	public static List<FileProperties> getRecompiledFilesList(String dbPath,String processName,String projectPath) throws TD5Exception
	{
		// Same as getCompileProcessSourceFilesList with ISREBUILD=1 added, so only files flagged
		// for rebuild are returned.
		String sqlquery="SELECT DISTINCT FILENAME, FILEPATH,BUILDPROCESSNAME,CBDBASEFILENAME FROM V_ALLFILESTOOLSPROCESSES WHERE UPPER(PROCESSNAME) in "+"("+getPlaceholders(getInListValues(processName).size())+")" + " AND IsFILEDISABLED =0 AND ISREBUILD=1";
		return getSpecifiedProcessFiles(dbPath, processName, projectPath, sqlquery);
	}

	/**
	 * Split a comma separated list of values, each optionally enclosed in single quotes.
	 * @param listItems
	 * @return
	 */
	private static List<String> getInListValues(String listItems)
	{
		List<String> values = new ArrayList<String>();
		int length = listItems.length();
		int index = 0;
		// Walks the text once and produces one value per comma-separated item. "'A', 'B''C' , D"
		// gives [A, B'C, D].
		while (index < length)
		{
			while (index < length && Character.isWhitespace(listItems.charAt(index)))
				index++;
			// Leading whitespace is skipped, so empty or all-whitespace input ends the loop and
			// yields an empty list.
			if (index >= length)
				break;
			StringBuilder value = new StringBuilder();
			// For a quoted item, characters up to the closing quote are kept exactly, spaces
			// included. A doubled quote stands for one quote, as in SQL literals.
			if (listItems.charAt(index) == '\'')
			{
				index++;
				while (index < length)
				{
					char c = listItems.charAt(index++);
					if (c == '\'')
					{
						if (index < length && listItems.charAt(index) == '\'')
						{
							value.append(c);
							index++;
						}
						else
							break;
					}
					else
						value.append(c);
				}
				// Anything between the closing quote and the next comma is dropped, so "'A'x,B"
				// gives [A, B]. An unclosed quote takes the rest of the text as the value.
				while (index < length && listItems.charAt(index) != ',')
					index++;
				values.add(value.toString());
			}
			else
			{
				// An unquoted item is read up to the next comma and then trimmed, so 'A,,B' gives
				// [A, "", B] with an empty middle value.
				while (index < length && listItems.charAt(index) != ',')
					value.append(listItems.charAt(index++));
				values.add(value.toString().trim());
			}
			// Steps over the comma. After the last item this moves past the end and the loop
			// stops, so a trailing comma adds no empty value.
			index++;
		}
		return values;
	}

	/**
	 * Get a comma separated list of '?' parameter markers.
	 * @param count
	 * @return
	 */
	private static String getPlaceholders(int count)
	{
		// Produces count markers separated by commas: 3 gives '?,?,?', 1 gives '?', and 0 or a
		// negative count gives the empty string.
		StringBuilder placeholders = new StringBuilder();
		for (int i = 0; i < count; i++)
		{
			if (i > 0)
				placeholders.append(",");
			placeholders.append("?");
		}
		return placeholders.toString();
	}

	/**
	 * Runs a query whose IN markers were counted from the same processName. The name is
	 * upper-cased before parsing, so the values meet UPPER(PROCESSNAME). Only the file name and
	 * the combined path are copied into each FileProperties, although the query also returns the
	 * build process name and the CBD base file name.
	 */
	private static List<FileProperties> getSpecifiedProcessFiles(String dbPath,String processName,String projectPath,String sqlquery)
	{
		List<FileProperties> filePropertiesList = new ArrayList<FileProperties>();
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		try
		{
			connection = DataBaseConnection.getDBConnection(dbPath);
			preparedStatment = connection.prepareStatement(sqlquery);
			List<String> processNames = getInListValues(processName.toUpperCase());
			for (int i = 0; i < processNames.size(); i++)
			{
				// Binds the values in list order to 1-based parameter indexes, matching the
				// markers built by the caller.
				preparedStatment.setString(i + 1, processNames.get(i));
			}
			resultSet = preparedStatment.executeQuery();
			while (resultSet.next())
			{
				FileProperties properties = new FileProperties();
				properties.setFileName(resultSet.getString(1)/* FileName */);
				properties.setFilePath(Paths.get(DBUtil.addProjectPath(resultSet.getString(2),projectPath)));/* FilePath */
				filePropertiesList.add(properties);
			}
		}catch (SQLException e) 
		{
			throw new TD5Exception("Error: Unable to access the table(V_AllFilesToolsProcesses )! "+e.getMessage(),  null, e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return filePropertiesList;
	}

	/***
	 * This method gets all the resources for the source files referenced by the target database<br>
	 *  Resource name will be like "&lt;target name&gt; [&lt;project name&gt;]"
	 * @param dbPath
	 * @param projectName
	 * @return
	 * @throws TD5Exception
	 */
	public static Map<String, Set<String>> getTargetFiles(String dbPath,String projectName) throws TD5Exception
	{
		Map<String, Set<String>> resoures = new HashMap<String, Set<String>>();
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		try
		{
			// Takes the text between the last backslash and the last dot of dbPath, so
			// 'work\alpha.db' gives 'alpha'. Without a backslash, lastIndexOf returns -1 and the
			// name starts at index 0.
			String targetName = dbPath.substring(dbPath.lastIndexOf("\\")+1,dbPath.lastIndexOf("."));
			Set<String> listOfFileNames = new HashSet<String>();
			connection = DataBaseConnection.getDBConnection(dbPath);
			preparedStatment = connection.prepareStatement("SELECT DISTINCT (FILENAME), FILEPATH FROM V_ALLFILESTOOLSPROCESSES");
			resultSet = preparedStatment.executeQuery();
			String resource;
			while (resultSet.next())
			{
				// Each resource joins the project name, the stored file path and the file name
				// with the platform separator. The stored path is used as is, without
				// DBUtil.addProjectPath.
				resource = projectName+File.separator+resultSet.getString(2)+File.separator+resultSet.getString(1);
				listOfFileNames.add(resource);
			}
			// On a normal return the map holds exactly one entry, keyed like 'alpha [demo]' and
			// holding the set of resource paths.
			resoures.put(targetName+" [" + projectName+"]", listOfFileNames);
		} 
		catch (SQLException e) 
		{
			throw new TD5Exception("Error: Unable to access the table(AllFilesToolsProcesses) while updating Workingset! "+e.getMessage(),  null, e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return resoures;
	}

	/**
	 * Get the build process execution time information for build process defined in <b>ProcessDefinitions</b> table.
	 * @param dbPath project database path
	 * @return list of BuildProcessTimeInfoData objects.
	 * @throws TD5Exception
	 */
	public static List<BuildProcessTimeInfoData> getBuildProcessExecutionTimeInfo(String dbPath) throws TD5Exception
	{
		List<BuildProcessTimeInfoData> buildProcessTimeInfoDataList = new ArrayList<BuildProcessTimeInfoData>();
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		BuildProcessTimeInfoData buildProcessTimeInfoData = null;
		try
		{
			connection = DataBaseConnection.getDBConnection(dbPath);
			// The inner join keeps only timing rows whose ProcessDefinitionID exists. Every
			// column, the millisecond count included, is read as a string and passed to the
			// constructor in select order.
			preparedStatment = connection.prepareStatement("SELECT pd.ProcessName, bpti.StartTime, bpti.EndTime, bpti.ExecutionTimeInMilliSeconds, bpti.BuildProcessType FROM BuildProcessTimeInfo bpti, ProcessDefinitions pd where bpti.ProcessDefinitionID = pd.ProcessDefinitionID" );
			resultSet = preparedStatment.executeQuery();
			while (resultSet.next())
			{
				buildProcessTimeInfoData = new BuildProcessTimeInfoData(resultSet.getString(1), resultSet.getString(2),resultSet.getString(3),resultSet.getString(4), resultSet.getString(5));
				buildProcessTimeInfoDataList.add(buildProcessTimeInfoData);
			}
		} catch (SQLException error) 
		{
			throw new TD5Exception("Error: Unable to get value from BuildProcessTimeInfo! "+error.getMessage(), null, error);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return buildProcessTimeInfoDataList;
	}

	/**
	 * This is the implementation of SQL query.
	 * SELECT TARGETID,TARGETNAME,TARGETDESC,MASTERTARGETFILENAME,TARGETLOCATION,DBSCHEMAVERSION,TIMESTAMP, AUTHOR, WORKFILE, DATE, REVISION, COMMENTS,TARGETFILEPATH FROM TARGETDESCRIPTION WHERE TARGETID=1
	 * @param dbPath
	 * @return
	 * @throws TD5Exception
	 */
	public static String getTargetName(String dbPath) throws TD5Exception
	{
		String targetName = null;
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		try
		{
			StringBuilder query = new StringBuilder();
			query.append("SELECT TARGETID,TARGETNAME,TARGETDESC,MASTERTARGETFILENAME,TARGETLOCATION,DBSCHEMAVERSION,TIMESTAMP, AUTHOR, WORKFILE, DATE, REVISION, COMMENTS,TARGETFILEPATH");
			query.append(" FROM ");
			query.append("TARGETDESCRIPTION ");
			query.append("WHERE TARGETID=");
			query.append(1);

			connection = DataBaseConnection.getDBConnection(dbPath);
			preparedStatment = connection.prepareStatement(query.toString());
			resultSet = preparedStatment.executeQuery();
			while (resultSet.next())
			{
				// Only column 2, TARGETNAME, is used. The result is null when no target with id 1
				// exists.
				targetName = resultSet.getString(2);
			}
		} catch (SQLException e) 
		{
			throw new TD5Exception("Error: Unable to access the table(TargetDescription)! "+e.getMessage(),  null, e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return targetName;
	}

	/**
	 * This method selects the data from output file table for the provided build type name.<br>
	 * The build type name is upper-cased for the query.
	 * @param dbPath
	 * @param buildTypeName
	 * @param projectPath
	 * @return
	 * @throws TD5Exception
	 */
	public static List<CompositeFileInfo> getListOfOutputFilesWithBuildType(String dbPath, String buildTypeName, String projectPath) throws TD5Exception
	{
		List<CompositeFileInfo> compositeFileInfoList = new ArrayList<CompositeFileInfo>();
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		ResultSet resultSet = null;
		try{
			connection = DataBaseConnection.getDBConnection(dbPath);
			StringBuilder preparedStatmentQuery = new StringBuilder("SELECT ");
			preparedStatmentQuery.append("fileID,FileName,FileExtension,FilePath,IsDisabled,BuildProcessName,CompositeName,TargetCompositeListName,Timestamp,CBDBaseFileName,CompilerToolID");
			preparedStatmentQuery.append(" from ");
			preparedStatmentQuery.append("OUTPUTFILE WHERE BuildTypeName=?");
			preparedStatment = connection.prepareStatement(preparedStatmentQuery.toString());
			// The name is upper-cased before binding, while BuildTypeName is compared as stored. A
			// row matches only if its stored name equals the upper-cased text under the database's
			// comparison.
			preparedStatment.setString(1, buildTypeName.toUpperCase());

			String sqlSelectCompositeFileProcessDefinition = "SELECT FileProcessID,ProcessName,Comment,ProcessOption,IsDisabled,FileID From OUTPUTFILEPROCESS";
			// As in getListOfOutputFiles, the process map covers every OUTPUTFILEPROCESS row and
			// is built before the main query runs. Files without process rows get a null set.
			Map<Long,Set<ProcessDefinition>> processDefinitionsMap = getProcessDefinitionsMap(dbPath, sqlSelectCompositeFileProcessDefinition);
			resultSet = preparedStatment.executeQuery();
			long fileID;
			while(resultSet.next())
			{
				CompositeFileInfo compositeFileInfo = new CompositeFileInfo();
				compositeFileInfo.setFileName(resultSet.getString(2));
				compositeFileInfo.setFileExtension(resultSet.getString(3));
				compositeFileInfo.setFilePath(DBUtil.addProjectPath(resultSet.getString(4), projectPath));
				compositeFileInfo.setDisabled(resultSet.getBoolean(5));
				// These fields are set to null even though the query returns them. Only the name,
				// extension, path, disabled flag, timestamp and process definitions are filled.
				compositeFileInfo.setBuildProcessName(null);
				compositeFileInfo.setCompositeName(null);
				compositeFileInfo.setTargetCompositeListName(null);
				compositeFileInfo.setFileTimeStamp(resultSet.getString(9));
				compositeFileInfo.setCBDBaseFileName(null);
				compositeFileInfo.setCompilerID(null);
				fileID = resultSet.getLong(1);
				Set<ProcessDefinition> processDefinitionsSet = processDefinitionsMap.get(fileID);
				compositeFileInfo.setProcessDefinitionsSet(processDefinitionsSet);

				compositeFileInfoList.add(compositeFileInfo);

			}
		}catch(SQLException e){
			throw new TD5Exception("Error: Unable to access the table(OUTPUTFILE)! "+e.getMessage(), e);
		}
		finally{
			DataBaseConnection.closeConnection(connection, preparedStatment,resultSet);
		}
		return compositeFileInfoList;

	}
}
