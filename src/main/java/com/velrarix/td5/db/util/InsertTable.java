/*
 * Writes build-configuration data into the database at dbPath through JDBC prepared statements,
 * with one table per writer method. insertTargetDescriptionData takes a parsed target description
 * and passes it to a fixed sequence of table writers. The other public methods each refresh a
 * single table, and several of them delete the old rows first. Every method that prepares a
 * statement opens its own connection, turns auto-commit off, commits once at the end and hands
 * connection and statement to DataBaseConnection.closeConnection in a finally block; an
 * SQLException is rethrown as TD5Exception. Some writers number rows from MAX of an ID column, and
 * others resolve foreign IDs with subqueries on tables written by other methods, so the order in
 * which callers invoke them matters.
 */
package com.velrarix.td5.db.util;

import com.velrarix.td5.db.DataBaseConnection;
import com.velrarix.td5.dto.cbd.ProcessDefinition;
import com.velrarix.td5.dto.composite.CBDCompositeInfo;
import com.velrarix.td5.dto.composite.CompositeFileInfo;
import com.velrarix.td5.dto.db.BuildEnvironmentBean;
import com.velrarix.td5.dto.db.BuildProcessTimeInfoData;
import com.velrarix.td5.dto.db.BuildRuleBean;
import com.velrarix.td5.dto.db.BuildTypeBean;
import com.velrarix.td5.dto.db.CBDAttributeInfoBean;
import com.velrarix.td5.dto.db.CBDVariantBean;
import com.velrarix.td5.dto.db.CMInfoBean;
import com.velrarix.td5.dto.db.CompositeListBean;
import com.velrarix.td5.dto.db.MetaProcessBean;
import com.velrarix.td5.dto.db.ProcessDefinitionBean;
import com.velrarix.td5.dto.db.ProcessOptionBean;
import com.velrarix.td5.dto.db.TargetDescriptionBean;
import com.velrarix.td5.dto.db.TargetDescriptionInfoBean;
import com.velrarix.td5.dto.db.ToolBean;
import com.velrarix.td5.dto.db.ToolInfoBean;
import com.velrarix.td5.dto.db.ToolOptionBean;
import com.velrarix.td5.dto.db.ToolsBean;
import com.velrarix.td5.dto.db.UtilityConfigurationBean;
import com.velrarix.td5.dto.db.UtilityOptionBean;
import com.velrarix.td5.dto.hardlinks.HardLinkFileInfo;
import com.velrarix.td5.dto.processdata.ProcessData;
import com.velrarix.td5.dto.toolstemplate.LicenseConfiguration;
import com.velrarix.td5.dto.toolstemplate.Tool;
import com.velrarix.td5.dto.toolstemplate.ToolEnvironmentConfiguration;
import com.velrarix.td5.exceptions.TD5Exception;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Has only static methods and no fields, so calls share no in-memory state. Anything one method
 * depends on, such as CompositeNames rows or the current maximum of an ID column, is read back
 * from the database itself.
 */
public class InsertTable
{
	// Insert Target description details.

	public static void insertTargetDescriptionData(String dbPath,
			TargetDescriptionInfoBean targetDescriptionBean,
			String projectPath) throws TD5Exception
	{

		// A null bean is silently ignored. Each writer below commits its own transaction, so if a
		// later one throws, the tables written before it stay committed.
		if (null != targetDescriptionBean)
		{
			// TargetDescription rows are written first. The calls after it store rows that carry a
			// TargetID, and within each group the parent rows are committed before the child rows
			// that point at them: Tools before Tool before ToolOptions, BuildTypes before
			// BuildRules, and definitions and configurations before their options.
			insertTargetDescription(dbPath, targetDescriptionBean, projectPath);
			generateEnvironmentData(dbPath, targetDescriptionBean);
			generateToolsData(dbPath, targetDescriptionBean);
			generateCompositeListData(dbPath, targetDescriptionBean);
			generateBuildTypeData(dbPath, targetDescriptionBean);
			generateMetaProcessesData(dbPath, targetDescriptionBean);
			generateProcessDefinitionData(dbPath, targetDescriptionBean);
			generateUtilityConfigurationData(dbPath, targetDescriptionBean);
		}
	}

	/**
	 * Seeds ProjectAttributes with three fixed rows, IDs 1, 2 and 3, naming the last selected
	 * target, build type and build rule. Nothing is deleted first and no values are written, only
	 * the attribute names.
	 */
	public static void insertDefaultValuesInProjectAttributes(String dbPath)
			throws TD5Exception
	{
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		try
		{
			connection = DataBaseConnection.getDBConnection(dbPath);
			// With auto-commit off, the three queued rows become permanent only through the commit
			// after executeBatch. If the batch raises an SQLException, this method never reaches
			// its commit.
			connection.setAutoCommit(false);
			preparedStatment = connection
					.prepareStatement("INSERT INTO ProjectAttributes (ProjectAttributeID, AttributeName) VALUES (?,?)");

			preparedStatment.setInt(1, 1);
			preparedStatment.setString(2, "LAST_SELECTED_TARGETNAME");
			preparedStatment.addBatch();

			preparedStatment.setInt(1, 2);
			preparedStatment.setString(2, "LAST_SELECTED_BUILDTYPE");
			preparedStatment.addBatch();

			preparedStatment.setInt(1, 3);
			preparedStatment.setString(2, "LAST_SELECTED_BUILDRULE");
			preparedStatment.addBatch();

			// The row count is fixed at three, so the single executeBatch sends them all and the
			// 100-row chunking used elsewhere is not needed.
			preparedStatment.executeBatch();
			connection.commit();
		}
		catch (SQLException e)
		{
			// The driver message is appended to the text and the SQLException is kept as the
			// cause, so the original SQL state stays reachable from the TD5Exception.
			throw new TD5Exception("Error: Unable to insert the values in the targetDescription table! " + e.getMessage(), e);
		}
		finally
		{
			// Runs on success and on failure alike. connection or preparedStatment may still be
			// null here if getDBConnection or prepareStatement failed.
			DataBaseConnection.closeConnection(connection, preparedStatment, null);
		}
	}

	/*
	 * Generate various contents from target description
	 */

	private static void generateEnvironmentData(String dbPath,
			TargetDescriptionInfoBean targetDescriptionBean) throws TD5Exception
	{
		// At most one BuildEnvironment row is written per target description. A missing bean means
		// no row and no connection.
		BuildEnvironmentBean buildEnvironmentBean = targetDescriptionBean
				.getBuildEnvironmentBean();
		if (null != buildEnvironmentBean)
		{
			insertBuildEnvironmentData(dbPath, buildEnvironmentBean);
		}
	}

	/**
	 * Writes the tool section in three steps, each in its own transaction: the Tools container
	 * row, then one Tool row per tool, then every tool option.
	 */
	private static void generateToolsData(String dbPath,
			TargetDescriptionInfoBean targetDescriptionBean) throws TD5Exception
	{

		// Only null is checked on the next lines. A non-null ToolsBean with an empty tool list
		// still gets its Tools row, and the two later inserts are skipped.
		ToolsBean toolsBean = targetDescriptionBean.getToolsBean();
		if (null == toolsBean)
		{
			return;
		}

		List<ToolBean> toolBeans = toolsBean.getToolBeans();
		if (null == toolBeans)
		{
			return;
		}

		// The container row goes in before any Tool row, and it is written even if none of the
		// listed tools is non-null.
		insertToolsData(dbPath, toolsBean);

		// get the tool and option bean lists from target description
		List<ToolOptionBean> toolOptionList = new ArrayList<ToolOptionBean>();
		// Options of all tools are pooled into one list so they go into a single ToolOptions
		// batch. Each ToolOptionBean carries its own ToolID, so flattening loses no link. Null
		// tools and null option lists are skipped here. The Tool insert still receives the
		// unfiltered list and skips nulls itself.
		for (ToolBean tool : toolBeans)
		{
			if (null == tool)
			{
				continue;
			}
			List<ToolOptionBean> toolOptions = tool.getToolOptions();
			if (null != toolOptions)
			{
				toolOptionList.addAll(toolOptions);
			}
		}

		if (!toolBeans.isEmpty())
		{
			// The target name is passed along only to build the default ToolContent file name for
			// tools that have no CONTENT option.
			insertToolData(dbPath, toolBeans, targetDescriptionBean.getTargetName());
		}

		// With no options at all, no connection is opened for ToolOptions.
		if (!toolOptionList.isEmpty())
		{
			insertToolOptionsData(dbPath, toolOptionList);
		}
	}

	/**
	 * Composite lists have no child table, so the list is handed over as it is.
	 */
	private static void generateCompositeListData(String dbPath,
			TargetDescriptionInfoBean targetDescriptionBean) throws TD5Exception
	{

		// An empty but non-null list still reaches insertCompositeListData, which then opens a
		// connection and commits nothing but an empty batch.
		List<CompositeListBean> compositeListBeans = targetDescriptionBean.getCompositeListBeans();
		if (null != compositeListBeans)
		{
			insertCompositeListData(dbPath, compositeListBeans);
		}
	}

	/**
	 * Flattens the build rules of every build type and writes types and rules as two separate
	 * transactions.
	 */
	private static void generateBuildTypeData(String dbPath,
			TargetDescriptionInfoBean targetDescriptionBean) throws TD5Exception
	{

		List<BuildTypeBean> buildTypeBeans = targetDescriptionBean.getBuildTypeBeans();

		if (null == buildTypeBeans)
		{
			return;
		}

		List<BuildRuleBean> buildRules = new ArrayList<BuildRuleBean>();

		// Each BuildRuleBean already holds its BuildTypeID, so collecting all rules into one flat
		// list keeps the link to the owning type.
		for (BuildTypeBean buildTypeBean : buildTypeBeans)
		{
			if (null == buildTypeBean)
			{
				continue;
			}
			List<BuildRuleBean> buildRuleBeans = buildTypeBean.getBuildRuleBeans();
			if (null != buildRuleBeans)
			{
				buildRules.addAll(buildRuleBeans);
			}
		}

		// BuildTypes are committed before the BuildRules that refer to them by BuildTypeID. An
		// empty type list skips both inserts, because an empty type list cannot produce any rules.
		if (!buildTypeBeans.isEmpty())
		{
			insertBuildTypeData(dbPath, buildTypeBeans);
		}

		if (!buildRules.isEmpty())
		{
			insertBuildRuleData(dbPath, buildRules);
		}
	}

	/**
	 * Same flatten-then-write shape as generateBuildTypeData, applied to process definitions and
	 * their options.
	 */
	private static void generateProcessDefinitionData(String dbPath,
			TargetDescriptionInfoBean targetDescriptionBean) throws TD5Exception
	{

		List<ProcessDefinitionBean> processDefinitionBeans = targetDescriptionBean.getProcessDefinitionBeans();

		if (null == processDefinitionBeans)
		{
			return;
		}

		List<ProcessOptionBean> processOptions = new ArrayList<ProcessOptionBean>();

		// Null definitions and null option lists are skipped here, so only real options reach the
		// ProcessOptions batch.
		for (ProcessDefinitionBean processDefinitionBean : processDefinitionBeans)
		{

			if (null == processDefinitionBean)
			{
				continue;
			}

			List<ProcessOptionBean> processOptionBeans = processDefinitionBean
					.getProcessOptionBeans();

			if (null != processOptionBeans)
			{
				processOptions.addAll(processOptionBeans);
			}
		}

		// Definitions are committed first, and the options then point back at them through
		// ProcessDefinitionID.
		if (!processDefinitionBeans.isEmpty())
		{
			insertProcessDefinitionData(dbPath, processDefinitionBeans);
		}

		if (!processOptions.isEmpty())
		{
			insertProcessOptionData(dbPath, processOptions);
		}
	}

	/**
	 * Same flatten-then-write shape again, for utility configurations and their options.
	 */
	private static void generateUtilityConfigurationData(String dbPath,
			TargetDescriptionInfoBean targetDescriptionBean) throws TD5Exception
	{

		List<UtilityConfigurationBean> utilityConfigurationBeans = targetDescriptionBean
				.getUtilityConfigurationBeans();

		// Uses a surrounding null check where the tool and build-type generators return early. In
		// both forms a null list writes nothing.
		if (null != utilityConfigurationBeans)
		{
			List<UtilityOptionBean> utilityOptions = new ArrayList<UtilityOptionBean>();

			for (UtilityConfigurationBean utilityConfigurationBean : utilityConfigurationBeans)
			{
				if (null == utilityConfigurationBean)
				{
					continue;
				}
				List<UtilityOptionBean> utilityOptionBeans = utilityConfigurationBean
						.getUtilityOptionBeans();

				if (null != utilityOptionBeans)
				{
					utilityOptions.addAll(utilityOptionBeans);
				}
			}

			// Configurations are committed before the options that refer to them by
			// UtilityConfigurationID.
			if (!utilityConfigurationBeans.isEmpty())
			{
				insertUtilityConfigurationData(dbPath, utilityConfigurationBeans);
			}

			if (!utilityOptions.isEmpty())
			{
				insertUtilityOptionData(dbPath, utilityOptions);
			}
		}
	}

	/*
	 * Insert target description beans into db
	 */

	private static void insertTargetDescription(String dbPath,
			TargetDescriptionInfoBean targetDescriptionInfoBean,
			String projectPath) throws TD5Exception
	{

		// Inserts one TargetDescription row per bean held by the info bean. All rows share the CM
		// info of the enclosing info bean, and the rows are sent in chunks and committed once.
		Connection connection = null;
		PreparedStatement preparedStatment = null;

		// Set 100 as default batch execution size
		int batchExecutionsize = 100;
		// count holds the rows queued so far. Each time it reaches a multiple of
		// batchExecutionsize, the queue is sent and cleared. For example, 250 rows go out as 100,
		// then 100, then the remaining 50 in the executeBatch after the loop. With exactly 200
		// rows, that final call has nothing queued.
		int count = 0;
		try
		{
			connection = DataBaseConnection.getDBConnection(dbPath);
			connection.setAutoCommit(false);
			preparedStatment = connection
					.prepareStatement("INSERT INTO TargetDescription (TargetID, TargetName, TargetDesc, MasterTargetFileName, TargetLocation, DBSchemaVersion ,TimeStamp, Author, Workfile, Date, Revision, Comments,TargetFilePath) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?);");

			// The list and its elements are used without a null check, so
			// getTargetDescriptionBeans must return a non-null list of non-null beans.
			for (TargetDescriptionBean targetDescriptionBean : targetDescriptionInfoBean.getTargetDescriptionBeans())
			{

				preparedStatment.setInt(1, targetDescriptionBean.getTargetId());
				preparedStatment.setString(2, targetDescriptionBean.getTargetName());
				preparedStatment.setString(3, targetDescriptionBean.getTargetDesc());
				preparedStatment.setString(4, targetDescriptionBean.getMasterTargetFileName());
				// TargetLocation is stored relative to projectPath by DBUtil. TargetFilePath in
				// column 13 is stored exactly as the bean holds it.
				preparedStatment.setString(5, DBUtil.getRelativeFilePathFromProjectPath(targetDescriptionBean.getTargetLocation(), projectPath));
				preparedStatment.setString(6, targetDescriptionBean.getDbSchemaVersion());
				preparedStatment.setLong(7, targetDescriptionBean.getTimeStamp());

				// The same CM info bean comes from the enclosing info bean and supplies author,
				// workfile, date and revision for every row. It is dereferenced directly, so it
				// must not be null.
				CMInfoBean cMIInfoBean = targetDescriptionInfoBean.getCMIInfoBean();
				preparedStatment.setString(8, cMIInfoBean.getAuthor());
				preparedStatment.setString(9, cMIInfoBean.getWorkfile());
				preparedStatment.setString(10, cMIInfoBean.getDate());
				preparedStatment.setString(11, cMIInfoBean.getRevision());

				preparedStatment.setString(12, targetDescriptionBean.getComments());
				preparedStatment.setString(13, targetDescriptionBean.getTargetDescriptionFilePath());

				preparedStatment.addBatch();

				// For every 100 records execute the batch and clear the batch.
				count++;
				if (count % batchExecutionsize == 0)
				{
					preparedStatment.executeBatch();
					preparedStatment.clearBatch();
				}
			}

			// Execute the remaining batch.
			preparedStatment.executeBatch();
			// The commit comes only after the last executeBatch. If any chunk throws, this method
			// commits nothing.
			connection.commit();
		}
		catch (SQLException e)
		{
			throw new TD5Exception("Error: Unable to insert the values in the targetDescription table! " + e.getMessage(), e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment, null);
		}
	}

	/**
	 * Writes the single BuildEnvironment row for the target, including the version string and the
	 * inheritance flag.
	 */
	private static void insertBuildEnvironmentData(String dbPath,
			BuildEnvironmentBean buildEnvironmentBean) throws TD5Exception
	{

		// Booleans are stored as ints, 1 for true and 0 for false. Every flag column written by
		// this class uses the same mapping.
		int isInherited = (buildEnvironmentBean.isInherited()) ? 1 : 0;

		Connection connection = null;
		PreparedStatement preparedStatment = null;
		try
		{
			connection = DataBaseConnection.getDBConnection(dbPath);
			connection.setAutoCommit(false);
			preparedStatment = connection
					.prepareStatement("INSERT INTO BuildEnvironment (BuildEnvironmentID, Version, isInherited, TargetID) VALUES (?,?,?,?);");

			preparedStatment.setInt(1, buildEnvironmentBean.getBuildEnvironmentId());
			preparedStatment.setString(2, buildEnvironmentBean.getTd5Version());
			preparedStatment.setInt(3, isInherited);
			preparedStatment.setInt(4, buildEnvironmentBean.getTargetId());

			// A single row needs no batch, so executeUpdate runs it directly before the commit.
			preparedStatment.executeUpdate();

			connection.commit();
		}
		catch (SQLException e)
		{
			throw new TD5Exception("Error: Unable to insert the values in the BuildEnvironment table! " + e.getMessage(), e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment, null);
		}
	}

	/**
	 * Writes the one Tools container row. Its tools are written separately by insertToolData.
	 */
	private static void insertToolsData(String dbPath, ToolsBean tool) throws TD5Exception
	{

		// The bean is never null here, because generateToolsData returns before this call when the
		// ToolsBean is null.
		int isInherited = (tool.isInherited()) ? 1 : 0;

		Connection connection = null;
		PreparedStatement preparedStatment = null;
		try
		{
			connection = DataBaseConnection.getDBConnection(dbPath);
			connection.setAutoCommit(false);
			preparedStatment = connection
					.prepareStatement("INSERT INTO Tools (ToolsID,isInherited) VALUES (?,?);");

			// Only the container ID and the inheritance flag are stored for the container.
			preparedStatment.setInt(1, tool.getToolsId());
			preparedStatment.setInt(2, isInherited);
			preparedStatment.executeUpdate();

			connection.commit();
		}
		catch (SQLException e)
		{
			throw new TD5Exception("Error: Unable to insert the values in the Tools table! " + e.getMessage(), e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment, null);
		}
	}

	/**
	 * Writes one Tool row per non-null ToolBean. The ToolContent column is derived per tool and is
	 * not read directly from the bean.
	 */
	private static void insertToolData(String dbPath, List<ToolBean> toolList,
			String targetName) throws TD5Exception
	{

		Connection connection = null;
		PreparedStatement preparedStatment = null;
		try
		{
			// batch execution size is kept as 100
			int batchExecutionsize = 100;
			int count = 0;
			connection = DataBaseConnection.getDBConnection(dbPath);
			connection.setAutoCommit(false);
			// Get the tool content from tool target description and insert into
			// db
			// inside for loop.
			preparedStatment = connection
					.prepareStatement("INSERT INTO Tool (ToolID,ToolName,ToolVersion,isDisabled,UniqueToolID,TargetID,ToolContent) VALUES (?,?,?,?,?,?,?);");

			for (ToolBean toolBean : toolList)
			{
				// Null entries are skipped before count is incremented, so they do not count
				// toward the 100-row chunk.
				if (null == toolBean)
				{
					continue;
				}

				// Derived tool content
				String toolContentValue = getToolContentValue(targetName, toolBean);

				int isDisabled = (toolBean.isDisabled()) ? 1 : 0;
				preparedStatment.setInt(1, toolBean.getToolId());
				preparedStatment.setString(2, toolBean.getToolName());
				preparedStatment.setString(3, toolBean.getToolVersion());
				preparedStatment.setInt(4, isDisabled);
				preparedStatment.setString(5, toolBean.getUniqueToolId());
				preparedStatment.setInt(6, toolBean.getTargetId());
				// ToolContent is the value of the tool's CONTENT option, or targetName followed by
				// _target.tdcl when there is no such option. For a target named Demo whose tool
				// lacks that option, the column holds Demo_target.tdcl.
				preparedStatment.setString(7, toolContentValue);
				preparedStatment.addBatch();
				count++;
				if (count % batchExecutionsize == 0)
				{
					preparedStatment.executeBatch();
					preparedStatment.clearBatch();
				}
			}
			preparedStatment.executeBatch();
			connection.commit();
		}
		catch (SQLException e)
		{
			throw new TD5Exception("Error: Unable to insert the values in the Tool table! " + e.getMessage(), e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment, null);
		}
	}

	/**
	 * Writes the pooled options of all tools in one transaction, chunked at 100 rows.
	 */
	private static void insertToolOptionsData(String dbPath, List<ToolOptionBean> toolOptionList)
			throws TD5Exception
	{

		Connection connection = null;
		PreparedStatement preparedStatment = null;
		try
		{

			// batch execution size is kept as 100
			int batchExecutionsize = 100;

			int count = 0;
			connection = DataBaseConnection.getDBConnection(dbPath);
			connection.setAutoCommit(false);
			preparedStatment = connection
					.prepareStatement("INSERT INTO ToolOptions (ToolOptionID,ToolOptionName,ToolOptionValue,ToolID) VALUES (?,?,?,?);");

			for (ToolOptionBean option : toolOptionList)
			{
				if (null == option)
				{
					continue;
				}

				preparedStatment.setInt(1, option.getToolOptionId());
				preparedStatment.setString(2, option.getToolOptionName());
				preparedStatment.setString(3, option.getToolOptionValue());
				// The ToolID comes from the option bean itself. Rows from different tools may
				// therefore be interleaved in the batch in any order.
				preparedStatment.setInt(4, option.getToolId());
				preparedStatment.addBatch();

				count++;
				if (count % batchExecutionsize == 0)
				{
					preparedStatment.executeBatch();
					preparedStatment.clearBatch();
				}
			}

			preparedStatment.executeBatch();

			connection.commit();
		}
		catch (SQLException e)
		{
			throw new TD5Exception("Error: Unable to insert the values in the ToolOptions table! " + e.getMessage(), e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment, null);
		}
	}

	/**
	 * Writes one CompositeListContents row per non-null bean. These rows carry no TargetID, unlike
	 * the build-type and tool rows.
	 */
	private static void insertCompositeListData(String dbPath,
			List<CompositeListBean> compositeListBeans) throws TD5Exception
	{

		Connection connection = null;
		PreparedStatement preparedStatment = null;
		try
		{
			// Set 100 as default batch execution size
			int batchExecutionsize = 100;
			int count = 0;
			connection = DataBaseConnection.getDBConnection(dbPath);
			connection.setAutoCommit(false);
			preparedStatment = connection
					.prepareStatement("INSERT INTO CompositeListContents (CompositeListContentID, CompositeListName, isDisabled) VALUES (?,?,?);");

			for (CompositeListBean compositeListBean : compositeListBeans)
			{
				if (null == compositeListBean)
				{
					continue;
				}

				// The disabled flag is the only boolean in this row and is mapped to 1 or 0.
				int isDisabled = (compositeListBean.isDisabled()) ? 1 : 0;
				preparedStatment.setInt(1, compositeListBean.getCompositeListId());
				preparedStatment.setString(2, compositeListBean.getCompositeListName());
				preparedStatment.setInt(3, isDisabled);
				preparedStatment.addBatch();

				// For every 100 records execute the batch and clear the batch.
				count++;
				if (count % batchExecutionsize == 0)
				{
					preparedStatment.executeBatch();
					preparedStatment.clearBatch();
				}
			}
			// Execute the remaining batch.
			preparedStatment.executeBatch();
			connection.commit();
		}
		catch (SQLException e)
		{
			throw new TD5Exception("Error: Unable to insert the values in the Contents table! " + e.getMessage(), e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment, null);
		}
	}

	/**
	 * Writes BuildTypes rows using the IDs carried by the beans. Nothing is deleted first.
	 */
	private static void insertBuildTypeData(String dbPath, List<BuildTypeBean> buildTypes)
			throws TD5Exception
	{

		Connection connection = null;
		PreparedStatement preparedStatment = null;
		try
		{
			// Set 100 as default batch execution size
			int batchExecutionsize = 100;
			int count = 0;
			connection = DataBaseConnection.getDBConnection(dbPath);
			connection.setAutoCommit(false);
			preparedStatment = connection
					.prepareStatement("INSERT INTO BuildTypes (BuildTypeID, BuildTypeName,isInherited, isDisabled, TargetID) VALUES (?,?,?,?,?);");

			for (BuildTypeBean buildTypeBean : buildTypes)
			{
				if (null == buildTypeBean)
				{
					continue;
				}
				// Two independent flags per build type, each mapped to 1 or 0 before binding.
				int isInherited = (buildTypeBean.isInherited()) ? 1 : 0;
				int isDisabled = (buildTypeBean.isDisabled()) ? 1 : 0;

				preparedStatment.setInt(1, buildTypeBean.getBuildTypeId());
				preparedStatment.setString(2, buildTypeBean.getBuildTypeName());
				preparedStatment.setInt(3, isInherited);
				preparedStatment.setInt(4, isDisabled);
				preparedStatment.setInt(5, buildTypeBean.getTargetId());
				preparedStatment.addBatch();

				// For every 100 records execute the batch and clear the batch.
				count++;
				if (count % batchExecutionsize == 0)
				{
					preparedStatment.executeBatch();
					preparedStatment.clearBatch();
				}
			}
			// Execute the remaining batch.
			preparedStatment.executeBatch();
			connection.commit();
		}
		catch (SQLException e)
		{
			throw new TD5Exception("Error: Unable to insert the values in the BuildTypes table! " + e.getMessage(), e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment, null);
		}
	}

	/**
	 * Writes the flattened build rules, each linked to its type by BuildTypeID and to the target
	 * by TargetID.
	 */
	private static void insertBuildRuleData(String dbPath, List<BuildRuleBean> buildRules)
			throws TD5Exception
	{

		Connection connection = null;
		PreparedStatement preparedStatment = null;
		try
		{
			// Set 100 as default batch execution size
			int batchExecutionsize = 100;
			int count = 0;
			connection = DataBaseConnection.getDBConnection(dbPath);
			connection.setAutoCommit(false);
			preparedStatment = connection
					.prepareStatement("INSERT INTO BuildRules (BuildRuleID, BuildRuleName,ProcessOrder, TargetID,BuildTypeID) VALUES (?,?,?,?,?);");

			for (BuildRuleBean buildRuleBean : buildRules)
			{
				if (null == buildRuleBean)
				{
					continue;
				}
				preparedStatment.setInt(1, buildRuleBean.getBuildRuleId());
				preparedStatment.setString(2, buildRuleBean.getBuildRuleName());
				// ProcessOrder is bound as a string, as the MetaProcesses insert also does, so the
				// database keeps whatever text the bean holds.
				preparedStatment.setString(3, buildRuleBean.getProcessOrder());
				preparedStatment.setInt(4, buildRuleBean.getTargetId());
				preparedStatment.setInt(5, buildRuleBean.getBuildTypeId());
				preparedStatment.addBatch();

				// For every 100 records execute the batch and clear the batch.

				count++;
				if (count % batchExecutionsize == 0)
				{
					preparedStatment.executeBatch();
					preparedStatment.clearBatch();
				}
			}

			// Execute the remaining batch.
			preparedStatment.executeBatch();
			connection.commit();
		}
		catch (SQLException e)
		{
			throw new TD5Exception("Error: Unable to insert the values in the BuildRules table! " + e.getMessage(), e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment, null);
		}
	}

	/**
	 * This method is public, while the other target-description writers are private, so it can
	 * also be called outside insertTargetDescriptionData. It appends rows with the IDs carried by
	 * the beans and deletes nothing first.
	 */
	public static void insertProcessDefinitionData(String dbPath,
			List<ProcessDefinitionBean> processDefinitions) throws TD5Exception
	{

		Connection connection = null;
		PreparedStatement preparedStatment = null;
		try
		{
			// Set 100 as default batch execution size
			int batchExecutionsize = 100;
			int count = 0;
			connection = DataBaseConnection.getDBConnection(dbPath);
			connection.setAutoCommit(false);
			preparedStatment = connection
					.prepareStatement("INSERT INTO ProcessDefinitions (ProcessDefinitionID,ProcessName,StandardProcessName,Comment,ProcessCommand,TargetID) VALUES (?,?,?,?,?,?);");

			for (ProcessDefinitionBean processDefinitionBean : processDefinitions)
			{

				if (null == processDefinitionBean)
				{
					continue;
				}
				preparedStatment.setInt(1, processDefinitionBean.getProcessDefinitionId());
				preparedStatment.setString(2, processDefinitionBean.getProcessName());
				preparedStatment.setString(3, processDefinitionBean.getStandardProcessName());
				preparedStatment.setString(4, processDefinitionBean.getComment());
				preparedStatment.setString(5, processDefinitionBean.getProcessCommand());
				preparedStatment.setInt(6, processDefinitionBean.getTargetId());
				preparedStatment.addBatch();

				// For every 100 records execute the batch and clear the batch.
				count++;
				if (count % batchExecutionsize == 0)
				{
					preparedStatment.executeBatch();
					preparedStatment.clearBatch();
				}
			}
			// Execute the remaining batch.
			preparedStatment.executeBatch();
			connection.commit();
		}
		catch (SQLException e)
		{
			throw new TD5Exception("Error: Unable to insert the values in the ProcessDefinitions table! " + e.getMessage(), e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment, null);
		}
	}

	/**
	 * Writes the pooled options of all process definitions, chunked at 100 rows.
	 */
	private static void insertProcessOptionData(String dbPath,
			List<ProcessOptionBean> processOptionList) throws TD5Exception
	{
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		try
		{

			// batch execution size is kept as 100
			int batchExecutionsize = 100;

			int count = 0;
			connection = DataBaseConnection.getDBConnection(dbPath);
			connection.setAutoCommit(false);
			preparedStatment = connection
					.prepareStatement("INSERT INTO ProcessOptions (ProcessOptionID,ProcessOptionName,ProcessOptionValue,ProcessDefinitionID) VALUES (?,?,?,?);");

			for (ProcessOptionBean option : processOptionList)
			{
				if (null == option)
				{
					continue;
				}

				preparedStatment.setInt(1, option.getProcessOptionId());
				preparedStatment.setString(2, option.getProcessOptionName());
				preparedStatment.setString(3, option.getProcessOptionValue());
				// The owning definition's ID comes from the option bean, so options stay tied to
				// their definition even though the list is flat.
				preparedStatment.setInt(4, option.getProcessDefinitionId());
				preparedStatment.addBatch();

				count++;
				if (count % batchExecutionsize == 0)
				{
					preparedStatment.executeBatch();
					preparedStatment.clearBatch();
				}
			}

			preparedStatment.executeBatch();

			connection.commit();
		}
		catch (SQLException e)
		{
			throw new TD5Exception("Error: Unable to insert the values in the ProcessOptions table! " + e.getMessage(), e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment, null);
		}
	}

	/**
	 * Writes one UtilityConfigurations row per non-null bean, with name, ID and disabled flag.
	 */
	private static void insertUtilityConfigurationData(String dbPath,
			List<UtilityConfigurationBean> utilityConfigurations) throws TD5Exception
	{

		Connection connection = null;
		PreparedStatement preparedStatment = null;
		try
		{

			// Set 100 as default batch execution size
			int batchExecutionsize = 100;
			int count = 0;

			connection = DataBaseConnection.getDBConnection(dbPath);
			connection.setAutoCommit(false);
			preparedStatment = connection
					.prepareStatement("INSERT INTO UtilityConfigurations (UtilityConfigurationID,UtilityConfigurationName,isDisabled) VALUES (?,?,?);");

			for (UtilityConfigurationBean utilityConfigurationBean : utilityConfigurations)
			{
				if (null == utilityConfigurationBean)
				{
					continue;
				}
				// The only flag here is disabled, stored as 1 or 0.
				int isDisabled = (utilityConfigurationBean.isDisabled()) ? 1 : 0;
				preparedStatment.setInt(1, utilityConfigurationBean.getUtilityConfigurationId());
				preparedStatment.setString(2, utilityConfigurationBean.getUtilityConfigurationName());
				preparedStatment.setInt(3, isDisabled);
				preparedStatment.addBatch();

				// For every 100 records execute the batch and clear the batch.

				count++;
				if (count % batchExecutionsize == 0)
				{
					preparedStatment.executeBatch();
					preparedStatment.clearBatch();
				}
			}

			// Execute the remaining batch.
			preparedStatment.executeBatch();
			connection.commit();
		}
		catch (SQLException e)
		{
			throw new TD5Exception("Error: Unable to insert the values in the UtilityConfigurations table! " + e.getMessage(), e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment, null);
		}
	}

	/**
	 * Writes the pooled utility options, each tied to its configuration by UtilityConfigurationID.
	 */
	private static void insertUtilityOptionData(String dbPath, List<UtilityOptionBean> utilityOptions)
			throws TD5Exception
	{

		Connection connection = null;
		PreparedStatement preparedStatment = null;
		try
		{
			// Set 100 as default batch execution size
			int batchExecutionsize = 100;

			int count = 0;
			connection = DataBaseConnection.getDBConnection(dbPath);
			connection.setAutoCommit(false);
			preparedStatment = connection
					.prepareStatement("INSERT INTO UtilityOptions (UtilityOptionID,UtilityOptionName,UtilityOptionValue,UtilityConfigurationID) VALUES (?,?,?,?);");

			for (UtilityOptionBean option : utilityOptions)
			{
				if (null == option)
				{
					continue;
				}
				preparedStatment.setInt(1, option.getUtilityOptionId());
				preparedStatment.setString(2, option.getUtilityOptionName());
				preparedStatment.setString(3, option.getUtilityOptionValue());
				// Column 4 comes from each option bean, which is what lets
				// generateUtilityConfigurationData pool the options without tracking their owners.
				preparedStatment.setInt(4, option.getUtilityConfigurationId());
				preparedStatment.addBatch();

				// For every 100 records execute the batch and clear the batch.
				count++;
				if (count % batchExecutionsize == 0)
				{
					preparedStatment.executeBatch();
					preparedStatment.clearBatch();
				}
			}
			// Execute the remaining batch.
			preparedStatment.executeBatch();
			connection.commit();
		}
		catch (SQLException e)
		{
			throw new TD5Exception("Error: Unable to insert the values in the UtilityOptions table! " + e.getMessage(), e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment, null);
		}
	}

	/**
	 * this method deletes previous tool info and attributes, then updates the
	 * Tool table and inserts the tool info again with the latest Tool details.
	 * 
	 * @param dbPath
	 * @param targetId
	 * @param listOfTools
	 * @throws TD5Exception
	 */
	public static void insertToolDetails(String dbPath, int targetId,
			Map<String, Tool> listOfTools) throws TD5Exception
	{

		// Delete the previous records in the table
		DeleteTable.deleteToolInfoAndAttributes(dbPath);

		// Get ToolID and tool name mapping
		Map<Integer, Tool> toolIDToolMap = getToolIDMapForTools(dbPath, listOfTools);

		// Insert tool details to Tool table
		insertToolDetailInfo(dbPath, toolIDToolMap);

		// insert tool details to the ToolInfo table
		insertToolInfo(dbPath, targetId, toolIDToolMap);
	}

	/**
	 * Re-keys the tools from their unique name to the ToolID that QueryTable returns for that
	 * name, with one query per tool. If two names resolve to the same ID, the HashMap keeps only
	 * the tool put last, and which one that is depends on the iteration order of listOfTools.
	 */
	private static Map<Integer, Tool> getToolIDMapForTools(String dbPath,
			Map<String, Tool> listOfTools) throws TD5Exception
	{
		Map<Integer, Tool> toolIDToolMap = new HashMap<Integer, Tool>();

		for (Map.Entry<String, Tool> entry : listOfTools.entrySet())
		{
			String toolUniqueName = entry.getKey();
			Tool tool = entry.getValue();

			// Each lookup is a separate database call, and all of them finish before any Tool
			// update begins.
			int toolId = QueryTable.getToolIdFromToolName(dbPath, toolUniqueName);
			toolIDToolMap.put(toolId, tool);
		}
		return toolIDToolMap;
	}

	/**
	 * Update Tool table with Tool template details. This method uses
	 * batch update with default value for batch count as 100
	 * 
	 * @param dbPath
	 * @param listOfTools
	 * @throws TD5Exception
	 */
	public static void insertToolDetailInfo(String dbPath, Map<Integer, Tool> listOfTools)
			throws TD5Exception
	{

		Connection connection = null;
		PreparedStatement preparedStatment = null;
		int batchExecutionsize = 100;
		try
		{
			int count = 0;
			connection = DataBaseConnection.getDBConnection(dbPath);
			connection.setAutoCommit(false);
			// This is an UPDATE keyed on TOOLID, not an insert. The tool template details land on
			// Tool rows that insertToolData wrote earlier. An ID with no matching row updates
			// nothing and raises no error.
			preparedStatment = connection.prepareStatement("UPDATE TOOL SET "
					+ "MANDATORYTOOL=?,LOCALTOOLPATHNAME=?,"
					+ "NETTOLOCALCOPY=?,NETWORKTOOLPATHNAME=?,"
					+ "TOOLTYPE=?,PLATFORM=?,PROCESSES=? WHERE TOOLID=?");

			// Iterates the map produced by getToolIDMapForTools. The key becomes the WHERE
			// parameter and the value supplies the seven SET columns.
			for (Map.Entry<Integer, Tool> entry : listOfTools.entrySet())
			{
				int toolId = entry.getKey();
				Tool tool = entry.getValue();

				// converting boolean values to int
				int mandatoryTool = (tool.isMandatoryTool()) ? 1 : 0;
				int netToLocalCopy = (tool.isNetToLocalCopy()) ? 1 : 0;

				preparedStatment.setInt(1, mandatoryTool);
				preparedStatment.setString(2, tool.getLocalToolPath());
				preparedStatment.setInt(3, netToLocalCopy);
				preparedStatment.setString(4, tool.getNetToolPath());
				preparedStatment.setString(5, tool.getTooltype());
				preparedStatment.setString(6, tool.getPlatforms());
				preparedStatment.setString(7, tool.getProcesses());
				preparedStatment.setInt(8, toolId);
				preparedStatment.addBatch();

				// For every 100 records execute the batch and clear the batch.
				count++;
				if (count % batchExecutionsize == 0)
				{
					preparedStatment.executeBatch();
					preparedStatment.clearBatch();
				}
			}
			// Execute the remaining batch.
			preparedStatment.executeBatch();
			connection.commit();
		}
		catch (SQLException e)
		{
			throw new TD5Exception("Error: Unable to insert the values in the ToolAttributes table! " + e.getMessage(), e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment, null);
		}
	}

	/**
	 * populate tool info list with its name, environment and license
	 * variables and values
	 * 
	 * @param toolIDToolMap
	 * @return
	 */
	private static List<ToolInfoBean> getToolInfoBeans(Map<Integer, Tool> toolIDToolMap)
	{
		// Builds one bean per environment variable and one per license variable of each tool, with
		// the environment entries first. Environment beans keep the export flag from their
		// configuration. License beans always get export false and the license flag true. Every
		// bean carries both the tool's name and its ToolID.
		List<ToolInfoBean> toolDetailList = new ArrayList<ToolInfoBean>();

		for (Map.Entry<Integer, Tool> toolIDToolMapEntry : toolIDToolMap.entrySet())
		{
			int toolID = toolIDToolMapEntry.getKey();
			Tool tool = toolIDToolMapEntry.getValue();

			// A tool without environment or license containers contributes nothing from that
			// container. When a container exists, its inner list is iterated directly and must be
			// non-null.
			if (tool.getToolEnvironmentConfigurations() != null)
			{
				for (ToolEnvironmentConfiguration config : tool
						.getToolEnvironmentConfigurations()
						.getToolEnvironmentConfiguration())
				{
					ToolInfoBean toolDetails = new ToolInfoBean();
					toolDetails.setToolName(tool.getName());
					toolDetails.setEnvVariable(config.getEnvName());
					toolDetails.setEnvValue(config.getEnvValue());
					toolDetails.setExport(config.isExportToSysEnv());
					toolDetails.setLicenseVariable(false);
					toolDetails.setToolId(toolID);
					toolDetailList.add(toolDetails);
				}
			}
			if (tool.getLicenseConfigurations() != null)
			{
				for (LicenseConfiguration licenseConfig : tool
						.getLicenseConfigurations().getLicenseConfiguration())
				{
					ToolInfoBean toolDetails = new ToolInfoBean();
					toolDetails.setToolName(tool.getName());
					toolDetails.setEnvVariable(licenseConfig.getEnvVariableName());
					toolDetails.setEnvValue(licenseConfig.getEnvVariableValue());
					toolDetails.setExport(false);
					toolDetails.setLicenseVariable(true);
					toolDetails.setToolId(toolID);
					toolDetailList.add(toolDetails);
				}
			}
		}
		return toolDetailList;
	}

	/**
	 * Insert the tool environment and license details into the ToolInfo
	 * table. This method uses batch insert with default value for batch count
	 * as 100
	 * 
	 * @param dbPath
	 * @param targetId
	 * @param toolIDToolMap
	 * @throws TD5Exception
	 */
	public static void insertToolInfo(String dbPath, int targetId,
			Map<Integer, Tool> toolIDToolMap) throws TD5Exception
	{

		// All beans are built in memory before the connection is opened, so a failure while
		// building them leaves the database untouched.
		List<ToolInfoBean> toolInfoBeans = getToolInfoBeans(toolIDToolMap);

		Connection connection = null;
		PreparedStatement preparedStatment = null;
		try
		{
			int batchExecutionsize = 100;
			// ToolInfoID restarts at 1 on every call rather than continuing from the table's
			// maximum, unlike the OutputFile and FileProcess writers. A first tool with two
			// environment variables and one license variable takes IDs 1, 2 and 3, and the next
			// tool continues at 4.
			int toolInfoId = 1;
			int count = 0;
			connection = DataBaseConnection.getDBConnection(dbPath);
			connection.setAutoCommit(false);
			preparedStatment = connection.prepareStatement("INSERT INTO ToolInfo "
					+ "(ToolInfoID, ToolName, EnvVariable, EnvValue, LicenseVariable, "
					+ "Export, ToolID) "
					+ "VALUES (?,?,?,?,?,?,?)");

			for (ToolInfoBean toolDetails : toolInfoBeans)
			{
				if (null == toolDetails)
				{
					continue;
				}
				// converting boolean values to int
				int licenceVariable = (toolDetails.isLicenseVariable()) ? 1 : 0;
				int export = (toolDetails.isExport()) ? 1 : 0;

				preparedStatment.setInt(1, toolInfoId);
				preparedStatment.setString(2, toolDetails.getToolName());
				preparedStatment.setString(3, toolDetails.getEnvVariable());
				preparedStatment.setString(4, toolDetails.getEnvValue());
				preparedStatment.setInt(5, licenceVariable);
				preparedStatment.setInt(6, export);
				preparedStatment.setInt(7, toolDetails.getToolId());
				preparedStatment.addBatch();

				// For every 100 records execute the batch and clear the batch.
				count++;
				if (count % batchExecutionsize == 0)
				{
					preparedStatment.executeBatch();
					preparedStatment.clearBatch();
				}
				// The ID is advanced only for queued rows, because a null bean reaches continue
				// before this line.
				toolInfoId++;
			}
			// Execute the remaining batch.
			preparedStatment.executeBatch();
			connection.commit();
		}
		catch (SQLException e)
		{
			throw new TD5Exception("Error: Unable to insert the values in the ToolInfo table! " + e.getMessage(), e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment, null);
		}
	}

	/**
	 * insert data into OutputFile table along with mapping composite details in
	 * map to process definition
	 * 
	 * @param compositeFileInfoList
	 * @param buildProcessName
	 * @param dbPath
	 * @param buildTypeName
	 * @throws TD5Exception
	 */
	public static void insertOutPutFileTable(List<CompositeFileInfo> compositeFileInfoList,
			String buildProcessName, String dbPath,
			String buildTypeName, String projectPath) throws TD5Exception
	{

		// A null list returns before the delete, so existing OutputFile rows survive. An empty
		// list still deletes the rows for this process and build type and inserts nothing.
		if (null == compositeFileInfoList)
		{
			return;
		}

		// procesesDefinitionMap - compositeFileInfo and processDefinitions
		// mapping
		Map<Integer, Set<ProcessDefinition>> procesesDefinitionMap = new HashMap<Integer, Set<ProcessDefinition>>();

		Connection connection = null;
		PreparedStatement preparedStatment = null;
		try
		{
			// delete the existing data in the table
			DeleteTable.deleteTableRecords("DELETE FROM OutputFile WHERE BuildProcessName=? and BuildTypeName=?", dbPath, buildProcessName, buildTypeName);

			// get the max row count to increase the row
			int fileId = QueryTable.getMaxRowcount(dbPath, "SELECT MAX(FILEID) FROM OutputFile") + 1;

			// Set 100 as default batch execution size
			int batchExecutionsize = 100;
			// The delete and the MAX query have already run through their own calls, before this
			// method's connection opens. New IDs therefore continue after whatever rows remain for
			// other process or build-type pairs. With a remaining maximum of 40, the first file
			// gets 41.
			int count = 0;

			connection = DataBaseConnection.getDBConnection(dbPath);
			connection.setAutoCommit(false);
			preparedStatment = connection
					.prepareStatement("INSERT INTO OutputFile (FileID,FileName,FileExtension,FilePath,IsDisabled,BuildProcessName,CompositeName,TargetCompositeListName,TimeStamp,CBDBaseFileName,CompilerToolID,BuildTypeName) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)");

			for (CompositeFileInfo compositeFileInfo : compositeFileInfoList)
			{
				if (null == compositeFileInfo)
				{
					continue;
				}
				// converting boolean values to int
				int isDisabled = (compositeFileInfo.isDisabled()) ? 1 : 0;

				// fileId is both the row key and the key under which this file's process
				// definitions are remembered, which keeps the two tables paired.
				preparedStatment.setInt(1, fileId);
				preparedStatment.setString(2, compositeFileInfo.getFileName());
				preparedStatment.setString(3, compositeFileInfo.getFileExtension());
				// override File path absolute file path with relative file path
				preparedStatment.setString(4, DBUtil.getRelativeFilePathFromProjectPath(compositeFileInfo.getFilePath(), projectPath));
				preparedStatment.setInt(5, isDisabled);
				preparedStatment.setString(6, buildProcessName);
				preparedStatment.setString(7, compositeFileInfo.getCompositeName());
				preparedStatment.setString(8, compositeFileInfo.getTargetCompositeListName());
				preparedStatment.setString(9, compositeFileInfo.getFileTimeStamp());
				preparedStatment.setString(10, compositeFileInfo.getCBDBaseFileName());
				preparedStatment.setString(11, compositeFileInfo.getCompilerID());
				preparedStatment.setString(12, buildTypeName);

				// remember the process definitions of this file
				Set<ProcessDefinition> processDefinitionsSet = compositeFileInfo.getProcessDefinitionsSet();

				// Only files with at least one process definition are recorded. Other files get no
				// OutputFileProcess rows.
				if (null != processDefinitionsSet && processDefinitionsSet.size() > 0)
				{
					procesesDefinitionMap.put(fileId, processDefinitionsSet);
				}
				preparedStatment.addBatch();

				// For every 100 records execute the batch and clear the batch.
				count++;
				if (count % batchExecutionsize == 0)
				{
					preparedStatment.executeBatch();
					preparedStatment.clearBatch();
				}
				// A null entry skips this increment, so the IDs stay contiguous over the rows
				// actually queued.
				fileId++;
			}
			// Execute the remaining batch.
			preparedStatment.executeBatch();
			connection.commit();
		}
		catch (SQLException e)
		{
			throw new TD5Exception("Error: Unable to insert the values in the File table! " + e.getMessage(), e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment, null);
		}

		// Process rows are written only after the OutputFile rows are committed and this
		// connection is closed, in a separate transaction. If the file insert throws, execution
		// never reaches this point.
		if (procesesDefinitionMap.size() > 0)
		{
			insertOutputFileProcessDefinitions(dbPath, procesesDefinitionMap);
		}
	}

	/**
	 * Insert Process definition details into the OutputFileProcess table
	 * 
	 * @param dbPath
	 * @param procesesDefinitionMap
	 * @throws TD5Exception
	 */

	private static void insertOutputFileProcessDefinitions(String dbPath,
			Map<Integer, Set<ProcessDefinition>> procesesDefinitionMap) throws TD5Exception
	{

		Connection connection = null;
		PreparedStatement preparedStatement = null;

		try
		{
			// fetch the max row count
			int fileProcessId = QueryTable.getMaxRowcount(dbPath, "SELECT MAX(FILEPROCESSID) FROM OutputFileProcess") + 1;

			// fileProcessId was computed as MAX(FILEPROCESSID) + 1 before this connection opened,
			// and it then rises by one per definition across all files. With a maximum of 7, a
			// file with two definitions and another with one take 8, 9 and 10, in the iteration
			// order of the HashMap.
			connection = DataBaseConnection.getDBConnection(dbPath);
			connection.setAutoCommit(false);

			int count = 0;
			int batchExecutionSize = 100;
			preparedStatement = connection
					.prepareStatement("INSERT INTO OutputFileProcess (FileProcessID,ProcessName,Comment,ProcessOption,isDisabled,FileID) VALUES (?,?,?,?,?,?)");

			for (Map.Entry<Integer, Set<ProcessDefinition>> entry : procesesDefinitionMap.entrySet())
			{

				int fileId = entry.getKey();
				Set<ProcessDefinition> processDefinitionSet = entry.getValue();

				// Repeats the non-empty check that was made when the map was filled, so an entry
				// with an empty set writes nothing and consumes no ID.
				if (null != processDefinitionSet && processDefinitionSet.size() > 0)
				{
					for (ProcessDefinition processDefinition : processDefinitionSet)
					{

						// converting boolean values into integer
						int isDisabledValue = (processDefinition.isIsDisabled()) ? 1 : 0;

						preparedStatement.setInt(1, fileProcessId);
						preparedStatement.setString(2, processDefinition.getProcessName());
						preparedStatement.setString(3, processDefinition.getComment());
						preparedStatement.setString(4, processDefinition.getProcessOption());
						preparedStatement.setInt(5, isDisabledValue);
						preparedStatement.setInt(6, fileId);
						fileProcessId++;
						preparedStatement.addBatch();
						count++;
						if (count % batchExecutionSize == 0)
						{
							preparedStatement.executeBatch();
							preparedStatement.clearBatch();
						}
					}
				}
			}
			preparedStatement.executeBatch();
			connection.commit();
		}
		catch (SQLException e)
		{
			throw new TD5Exception("Error: Unable to insert the values in the FileProcess table! " + e.getMessage(), e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatement, null);
		}
	}

	/**
	 * 
	 * insert data into file table along with mapping composite details in map
	 * to process definition
	 * 
	 * @param compositeFileInfoList
	 * @param dbPath
	 * @param isUpdateMode
	 * @throws TD5Exception
	 */
	public static void insertFileTable(List<CompositeFileInfo> compositeFileInfoList,
			String dbPath, boolean isUpdateMode, String projectPath) throws TD5Exception
	{

		// procesesDefinitionMap - compositeFileInfo and processDefinitions
		// mapping
		Map<Integer, Set<ProcessDefinition>> procesesDefinitionMap = new HashMap<Integer, Set<ProcessDefinition>>();

		Connection connection = null;
		PreparedStatement preparedStatment = null;
		try
		{
			// In update mode, new rows continue after MAX(FILEID). Otherwise the whole File table
			// is cleared and numbering restarts at 1. A current maximum of 120 gives a first ID of
			// 121 in update mode and 1 after a full rewrite.
			int fileId = 1;
			if (isUpdateMode)
			{
				fileId = QueryTable.getMaxRowcount(dbPath, "SELECT MAX(FILEID) FROM File") + 1;
			}
			else
			{
				DeleteTable.executeDeleteQuery(dbPath, "DELETE FROM FILE");
			}

			// Set 100 as default batch execution size
			int batchExecutionsize = 100;
			int count = 0;
			connection = DataBaseConnection.getDBConnection(dbPath);
			connection.setAutoCommit(false);
			// CompositeNameID is filled by a subquery on CompositeNames, so those rows must exist
			// before this call. Under standard SQL, a name with no match leaves the column NULL
			// rather than failing the insert.
			preparedStatment = connection
					.prepareStatement("INSERT INTO File (FileID,FileName,FileExtension,FilePath,IsDisabled,BuildProcessName,CompositeNameID,TargetCompositeListName,TimeStamp,CompilerToolID,isRebuild) VALUES (?,?,?,?,?,?,(SELECT CompositeNameID from CompositeNames WHERE CompositeName=?),?,?,?,?)");

			// The list is iterated directly, so it must be non-null. insertOutPutFileTable, by
			// contrast, returns early on a null list.
			for (CompositeFileInfo compositeFileInfo : compositeFileInfoList)
			{
				if (null == compositeFileInfo)
				{
					continue;
				}
				// converting boolean values to int
				int isDisabled = (compositeFileInfo.isDisabled()) ? 1 : 0;

				preparedStatment.setInt(1, fileId);
				preparedStatment.setString(2, compositeFileInfo.getFileName());
				preparedStatment.setString(3, compositeFileInfo.getFileExtension());
				String fileNameWithPath = DBUtil.getRelativeFilePathFromProjectPath(
						compositeFileInfo.getFilePath(),
						projectPath);
				// override File path absolute file path with relative file path
				preparedStatment.setString(4, fileNameWithPath);
				preparedStatment.setInt(5, isDisabled);
				preparedStatment.setString(6, compositeFileInfo.getBuildProcessName());
				// The composite name is upper-cased before the subquery, so the match relies on
				// CompositeNames holding upper-case names, as insertCBDVasriants writes them.
				// getCompositeName must not be null.
				preparedStatment.setString(7, compositeFileInfo.getCompositeName().toUpperCase());
				preparedStatment.setString(8, compositeFileInfo.getTargetCompositeListName());
				preparedStatment.setString(9, compositeFileInfo.getFileTimeStamp());
				preparedStatment.setString(10, compositeFileInfo.getCompilerID());

				// remember the process definitions of this file

				Set<ProcessDefinition> processDefinitionsSet = compositeFileInfo.getProcessDefinitionsSet();

				if (null != processDefinitionsSet && processDefinitionsSet.size() > 0)
				{
					procesesDefinitionMap.put(fileId, processDefinitionsSet);
				}
				preparedStatment.addBatch();

				// For every 100 records execute the batch and clear the batch.
				count++;
				if (count % batchExecutionsize == 0)
				{
					preparedStatment.executeBatch();
					preparedStatment.clearBatch();
				}
				fileId++;
			}
			// Execute the remaining batch.
			preparedStatment.executeBatch();
			connection.commit();
		}
		catch (SQLException e)
		{
			throw new TD5Exception("Error: Unable to insert the values in the File table! " + e.getMessage(), e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment, null);
		}

		// The definitions go to FileProcess in their own transaction after the File rows are
		// committed and the connection is closed.
		if (procesesDefinitionMap.size() > 0)
		{
			insertFileProcessDefinitions(dbPath, procesesDefinitionMap);
		}
	}

	/**
	 * Insert Process definition details into the FileProcess table
	 * 
	 * @param dbPath
	 * @param procesesDefinitionMap
	 * @throws TD5Exception
	 */

	private static void insertFileProcessDefinitions(String dbPath,
			Map<Integer, Set<ProcessDefinition>> procesesDefinitionMap) throws TD5Exception
	{

		// Uses the same numbering scheme as insertOutputFileProcessDefinitions: IDs continue from
		// FileProcess's own maximum plus one, rise by one per definition and are linked to the
		// FileID recorded in insertFileTable.
		Connection connection = null;
		PreparedStatement preparedStatement = null;

		try
		{
			// fetch the max row count
			int fileProcessId = QueryTable.getMaxRowcount(dbPath, "SELECT MAX(FILEPROCESSID) FROM FileProcess") + 1;

			connection = DataBaseConnection.getDBConnection(dbPath);
			connection.setAutoCommit(false);

			int count = 0;
			int batchExecutionSize = 100;
			preparedStatement = connection
					.prepareStatement("INSERT INTO FileProcess (FileProcessID,ProcessName,Comment,ProcessOption,isDisabled,FileID) VALUES (?,?,?,?,?,?)");

			for (Map.Entry<Integer, Set<ProcessDefinition>> entry : procesesDefinitionMap.entrySet())
			{

				int fileId = entry.getKey();
				Set<ProcessDefinition> processDefinitionSet = entry.getValue();

				if (null != processDefinitionSet && processDefinitionSet.size() > 0)
				{
					for (ProcessDefinition processDefinition : processDefinitionSet)
					{

						// converting boolean values into integer
						int isDisabledValue = (processDefinition.isIsDisabled()) ? 1 : 0;

						preparedStatement.setInt(1, fileProcessId);
						preparedStatement.setString(2, processDefinition.getProcessName());
						preparedStatement.setString(3, processDefinition.getComment());
						preparedStatement.setString(4, processDefinition.getProcessOption());
						preparedStatement.setInt(5, isDisabledValue);
						preparedStatement.setInt(6, fileId);
						fileProcessId++;
						preparedStatement.addBatch();
						count++;
						if (count % batchExecutionSize == 0)
						{
							preparedStatement.executeBatch();
							preparedStatement.clearBatch();
						}
					}
				}
			}
			preparedStatement.executeBatch();
			connection.commit();
		}
		catch (SQLException e)
		{
			throw new TD5Exception("Error: Unable to insert the values in the FileProcess table! " + e.getMessage(), e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatement, null);
		}
	}

	/**
	 * populate decomposed option map for process with tool option name and
	 * values
	 * 
	 * @param dbPath
	 * @param toolIDOptionNameValueMap
	 * @throws TD5Exception
	 */
	public static void insertDecomposedOptionTable(String dbPath,
			Map<Integer, Map<String, String>> toolIDOptionNameValueMap) throws TD5Exception
	{

		Connection connection = null;
		PreparedStatement preparedStatement = null;
		try
		{
			connection = DataBaseConnection.getDBConnection(dbPath);
			connection.setAutoCommit(false);

			// IDs start at 1 on every call, and this method deletes nothing first.
			int decomposedOptionId = 1;
			int count = 0;
			int batchExecutionSize = 100;

			preparedStatement = connection
					.prepareStatement("INSERT INTO DecomposedOptions (DecomposedOptionID, "
							+ "OptionName, DecomposedOptionValue, ToolID) VALUES "
							+ "(?,?,?,?)");

			for (Map.Entry<Integer, Map<String, String>> toolIDOptionNameValueMapEntry : toolIDOptionNameValueMap.entrySet())
			{

				int toolID = toolIDOptionNameValueMapEntry.getKey();
				Map<String, String> optionNameValueMap = toolIDOptionNameValueMapEntry.getValue();

				// A tool whose option map is null adds no rows and consumes no IDs.
				if (null == optionNameValueMap)
				{
					continue;
				}

				for (Map.Entry<String, String> optionNameValueMapEntry : optionNameValueMap.entrySet())
				{
					preparedStatement.setInt(1, decomposedOptionId);
					preparedStatement.setString(2, optionNameValueMapEntry.getKey());
					preparedStatement.setString(3, optionNameValueMapEntry.getValue());
					preparedStatement.setInt(4, toolID);
					// decomposedOptionId runs across all tools. Tool A with two options followed
					// by tool B with one gives IDs 1, 2 and 3, in the order the maps iterate.
					decomposedOptionId++;
					preparedStatement.addBatch();
					count++;
					if (count % batchExecutionSize == 0)
					{
						preparedStatement.executeBatch();
						preparedStatement.clearBatch();
					}
				}
			}
			preparedStatement.executeBatch();
			connection.commit();
		}
		catch (SQLException e)
		{
			throw new TD5Exception("Error: Unable to insert the values in the DecomposedOptions table! " + e.getMessage(), e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatement, null);
		}
	}

	/**
	 * Replaces every CBDFileInfo row with one row per CBD file, then rebuilds CompositeNames from
	 * the same list so that each composite name points at its CBD file.
	 */
	public static void insertCBDFileInfoTable(List<CBDCompositeInfo> cbdCompositeInfoList,
			String dbPath, String projectPath) throws TD5Exception
	{

		Connection connection = null;
		PreparedStatement preparedStatment = null;

		try
		{
			// The table is emptied and IDs restart at 1 on each call, so the first non-null entry
			// always becomes CBD file 1.
			int cbdFileId = 1;
			DeleteTable.executeDeleteQuery(dbPath, "DELETE FROM CBDFileInfo");

			// Set 100 as default batch execution size
			int batchExecutionsize = 100;
			int count = 0;

			connection = DataBaseConnection.getDBConnection(dbPath);
			connection.setAutoCommit(false);
			preparedStatment = connection
					.prepareStatement("INSERT INTO CBDFileInfo (CBDFileID, CBDFileName, CBDFilePath, CBDBaseFileName) VALUES (?,?,?,?)");

			Map<Integer, String> cbdCompositeNameMap = new HashMap<Integer, String>();

			for (CBDCompositeInfo cbdCompositeInfo : cbdCompositeInfoList)
			{
				if (null == cbdCompositeInfo)
				{
					continue;
				}

				String cbdFileAbsolutePathName = cbdCompositeInfo.getCbdFileAbsolutePathName();
				// The path is split with java.io.File. The file name goes into CBDFileName, and
				// the parent directory, made relative to projectPath, goes into CBDFilePath. For a
				// path with no parent directory, getParent returns null.
				File cbdFile = new File(cbdFileAbsolutePathName);

				String cbdFilePath = DBUtil.getRelativeFilePathFromProjectPath(cbdFile.getParent(), projectPath);

				preparedStatment.setInt(1, cbdFileId);
				preparedStatment.setString(2, cbdFile.getName());
				preparedStatment.setString(3, cbdFilePath);
				preparedStatment.setString(4, cbdCompositeInfo.getCBDBaseFileName());
				// The composite name is stored under the same ID so that
				// insertCompositeOrVariantNames can write CompositeNames rows pointing back at
				// this CBD file.
				cbdCompositeNameMap.put(cbdFileId, cbdCompositeInfo.getCompositeName());
				preparedStatment.addBatch();

				// For every 100 records execute the batch and clear the batch.
				count++;
				if (count % batchExecutionsize == 0)
				{
					preparedStatment.executeBatch();
					preparedStatment.clearBatch();
				}
				cbdFileId++;
			}

			// Execute the remaining batch.
			preparedStatment.executeBatch();
			connection.commit();
			// Called after the commit but while this connection is still open, and it opens a
			// second connection of its own. If it throws, the CBDFileInfo rows are already
			// committed.
			insertCompositeOrVariantNames(cbdCompositeNameMap, dbPath);
		}
		catch (SQLException e)
		{
			throw new TD5Exception("Error: Unable to insert the values in the CBDFileInfo table! " + e.getMessage(), e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment, null);
		}

	}

	/**
	 * Replaces all CompositeNames rows with one row per CBD file, pairing the file ID from
	 * insertCBDFileInfoTable with its composite name. This delete also removes names added by
	 * insertCBDVasriants, so variants must be inserted after this runs. TD5Exception is thrown
	 * here without a throws clause, which the language allows only for an unchecked type.
	 */
	private static void insertCompositeOrVariantNames(
			Map<Integer, String> cbdCompositeNameMap, String dbPath)
	{

		Connection connection = null;
		PreparedStatement preparedStatement = null;

		try
		{
			// delete existing records in CompositeNames table
			DeleteTable.executeDeleteQuery(dbPath, "DELETE FROM CompositeNames");

			// The MAX query runs after the delete, so the starting ID depends on what
			// QueryTable.getMaxRowcount returns for the emptied table.
			int compositeNameID = QueryTable.getMaxRowcount(dbPath, "SELECT MAX(CompositeNameID) FROM CompositeNames") + 1;

			connection = DataBaseConnection.getDBConnection(dbPath);
			connection.setAutoCommit(false);

			int count = 0;
			int batchExecutionSize = 100;
			preparedStatement = connection
					.prepareStatement("INSERT INTO CompositeNames (CompositeNameID, CompositeName, CBDFileID) VALUES (?,?,?)");

			for (Map.Entry<Integer, String> entry : cbdCompositeNameMap.entrySet())
			{
				int cbdFileId = entry.getKey();
				preparedStatement.setInt(1, compositeNameID);
				preparedStatement.setString(2, entry.getValue());
				preparedStatement.setInt(3, cbdFileId);
				compositeNameID++;

				preparedStatement.addBatch();
				count++;
				if (count % batchExecutionSize == 0)
				{
					preparedStatement.executeBatch();
					preparedStatement.clearBatch();
				}
			}
			preparedStatement.executeBatch();
			connection.commit();
		}
		catch (SQLException e)
		{
			throw new TD5Exception("Error: Unable to insert the values in the CompositeNames table! " + e.getMessage(), e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatement, null);
		}
	}

	public static void insertCompositeListCBDMappingInfoTable(
			Map<String, String> compositeListCBDContentInfoMap, String dbPath)
			throws TD5Exception
	{

		// A null map leaves the table untouched. An empty map still clears it.
		if (null == compositeListCBDContentInfoMap)
		{
			return;
		}

		Connection connection = null;
		PreparedStatement preparedStatment = null;

		try
		{
			int compositeListID = 1;
			DeleteTable.executeDeleteQuery(dbPath, "DELETE FROM CompositeListCBDMappingInfo");

			// Set 100 as default batch execution size
			int batchExecutionsize = 100;
			int count = 0;

			connection = DataBaseConnection.getDBConnection(dbPath);
			connection.setAutoCommit(false);
			preparedStatment = connection
					.prepareStatement("INSERT INTO CompositeListCBDMappingInfo (CompositeListFileID, CompositeListFileName, CBDCompositeList) VALUES (?,?,?)");

			// Writes one row per map entry: the key is the composite list file name and the value
			// is the CBD composite list text. IDs run from 1 in map iteration order.
			for (Map.Entry<String, String> compositeListHierarchyInfoMapEntry : compositeListCBDContentInfoMap.entrySet())
			{

				preparedStatment.setInt(1, compositeListID);
				preparedStatment.setString(2, compositeListHierarchyInfoMapEntry.getKey());
				preparedStatment.setString(3, compositeListHierarchyInfoMapEntry.getValue());
				preparedStatment.addBatch();

				// For every 100 records execute the batch and clear the batch.
				count++;
				if (count % batchExecutionsize == 0)
				{
					preparedStatment.executeBatch();
					preparedStatment.clearBatch();
				}
				compositeListID++;
			}

			// Execute the remaining batch.
			preparedStatment.executeBatch();
			connection.commit();
		}
		catch (SQLException e)
		{
			throw new TD5Exception("Error: Unable to insert the values in the CompositeListCBDMappingInfo table! " + e.getMessage(), e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment, null);
		}
	}

	/**
	 * Get the tool content from the CONTENT tool option. If the tool has no
	 * such option, the default tool content &lt;TargetName&gt;_target.tdcl is
	 * returned.
	 * 
	 * @param targetName
	 * @param toolBean
	 * @return
	 */
	private static String getToolContentValue(String targetName, ToolBean toolBean)
	{
		// The default name is built first: the target name followed by _target.tdcl. targetName
		// must be non-null, because the StringBuilder(String) constructor throws
		// NullPointerException on null.
		StringBuilder targetContentDescriptionFileNameBuilder = new StringBuilder(targetName);
		targetContentDescriptionFileNameBuilder.append("_target.tdcl");
		List<ToolOptionBean> toolOptions = toolBean.getToolOptions();
		if (null == toolOptions)
		{
			return targetContentDescriptionFileNameBuilder.toString();
		}
		for (ToolOptionBean toolOptionBean : toolOptions)
		{
			if (null == toolOptionBean)
			{
				continue;
			}
			String toolOptionName = toolOptionBean.getToolOptionName();
			if (null != toolOptionName)
			{
				// The first option whose name equals CONTENT, ignoring case, decides the result,
				// and its value is returned even when that value is null. Any later CONTENT
				// options are ignored.
				if (toolOptionName.equalsIgnoreCase("CONTENT"))
				{
					return toolOptionBean.getToolOptionValue();
				}
			}
		}

		return targetContentDescriptionFileNameBuilder.toString();
	}

	public static void insertToolCompositeMappingTable(
			Map<String, Set<String>> uniqueToolIDCompositeListSetMap,
			String dbPath) throws TD5Exception
	{

		// A null map returns before the delete, so existing ToolCBDCL rows are kept. An empty map
		// clears the table and inserts nothing.
		if (null == uniqueToolIDCompositeListSetMap)
		{
			return;
		}

		Connection connection = null;
		PreparedStatement preparedStatment = null;

		try
		{
			int toolCBDCLID = 1;
			DeleteTable.executeDeleteQuery(dbPath, "DELETE FROM ToolCBDCL");

			// Set 100 as default batch execution size
			int batchExecutionsize = 100;
			int count = 0;

			connection = DataBaseConnection.getDBConnection(dbPath);
			connection.setAutoCommit(false);
			preparedStatment = connection
					.prepareStatement("INSERT INTO ToolCBDCL (ToolCBDCLID, ToolUniqueID, CBDCLBaseFileName) VALUES (?,?,?)");

			for (Map.Entry<String, Set<String>> uniqueToolIDCompositeListSetMapEntry : uniqueToolIDCompositeListSetMap.entrySet())
			{
				String uniqueToolID = uniqueToolIDCompositeListSetMapEntry.getKey();

				preparedStatment.setInt(1, toolCBDCLID);
				preparedStatment.setString(2, uniqueToolID);

				// Builds a comma-bounded list. A set of a and b yields ,a,b, and an empty set
				// yields a single comma, so every name sits between two commas and a search for
				// ,name, matches only whole names. The order follows the set's iteration.
				StringBuilder stringBuilder = new StringBuilder(",");

				for (String cbdCLBaseFileName : uniqueToolIDCompositeListSetMapEntry.getValue())
				{
					stringBuilder.append(cbdCLBaseFileName);
					stringBuilder.append(",");
				}

				preparedStatment.setString(3, stringBuilder.toString());
				preparedStatment.addBatch();

				// For every 100 records execute the batch and clear the batch.
				count++;
				if (count % batchExecutionsize == 0)
				{
					preparedStatment.executeBatch();
					preparedStatment.clearBatch();
				}
				toolCBDCLID++;
			}

			// Execute the remaining batch.
			preparedStatment.executeBatch();
			connection.commit();
		}
		catch (SQLException e)
		{
			throw new TD5Exception("Error: Unable to insert the values in the ToolCBDCL table! " + e.getMessage(), e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment, null);
		}

	}

	/**
	 * populate GeneralEnv table with environment variable and its value
	 * 
	 * @param dbPath
	 * @param environmentVarMap
	 * @throws TD5Exception
	 */
	public static void insertGeneralEnvInfo(String dbPath, Map<String, String> environmentVarMap)
			throws TD5Exception
	{

		// A null map leaves GeneralEnv untouched. Any non-null map, even an empty one, clears the
		// table first.
		if (null == environmentVarMap)
		{
			return;
		}

		Connection connection = null;
		PreparedStatement preparedStatment = null;

		try
		{
			DeleteTable.executeDeleteQuery(dbPath, "DELETE FROM GeneralEnv");

			// Set 100 as default batch execution size
			int batchExecutionsize = 100;
			int generalEnvID = 1;
			int count = 0;

			connection = DataBaseConnection.getDBConnection(dbPath);
			connection.setAutoCommit(false);
			preparedStatment = connection
					.prepareStatement("INSERT INTO GeneralEnv (GeneralEnvID, EnvVariable, EnvValue) VALUES (?,?,?)");
			String key = null;
			String value = null;

			for (Map.Entry<String, String> environmentVarMapEntry : environmentVarMap.entrySet())
			{

				key = environmentVarMapEntry.getKey();
				// Null or empty keys are skipped and consume no ID, and a null or empty value is
				// stored as an empty string. For entries PATH to x, an empty key to y, and HOME to
				// null, met in that order, the rows are 1 PATH x and 2 HOME with an empty value.
				if (null != key && key.length() > 0)
				{
					preparedStatment.setInt(1, generalEnvID);
					preparedStatment.setString(2, key);
					value = environmentVarMapEntry.getValue();
					if (null != value && value.length() > 0)
					{
						preparedStatment.setString(3, value);
					}
					else
					{
						preparedStatment.setString(3, "");
					}
					preparedStatment.addBatch();

					// For every 100 records execute the batch and clear the
					// batch.
					count++;
					if (count % batchExecutionsize == 0)
					{
						preparedStatment.executeBatch();
						preparedStatment.clearBatch();
					}
					generalEnvID++;
				}
			}

			// Execute the remaining batch.
			preparedStatment.executeBatch();
			connection.commit();
		}
		catch (SQLException e)
		{
			throw new TD5Exception("Error: Unable to insert the values in the ToolInfo table! " + e.getMessage(), e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment, null);
		}
	}

	/**
	 * Replaces ProjectInfo with one row per map entry. IDs run from 1 in map iteration order.
	 */
	public static void insertProjectInfoTable(String dbPath, Map<String, String> projectInfoMap)
			throws TD5Exception
	{

		Connection connection = null;
		PreparedStatement preparedStatment = null;
		try
		{
			// delete existing project info
			DeleteTable.deleteProjectInfo(dbPath);

			// Set 100 as default batch execution size
			int batchExecutionsize = 100;
			int count = 0;

			connection = DataBaseConnection.getDBConnection(dbPath);
			connection.setAutoCommit(false);
			preparedStatment = connection
					.prepareStatement("INSERT INTO ProjectInfo (ProjectInfoID, ProjectInfoVariable, ProjectInfoValue) VALUES (?,?,?)");

			// The delete has already run at this point, so a null map leaves ProjectInfo cleared
			// and commits an empty batch.
			if (null != projectInfoMap)
			{
				int i = 0;

				for (Map.Entry<String, String> entry : projectInfoMap.entrySet())
				{

					i += 1; // counting for ProjectInfoID
					String key = entry.getKey();
					String value = entry.getValue();

					preparedStatment.setInt(1, i);
					preparedStatment.setString(2, key);
					preparedStatment.setString(3, value);
					preparedStatment.addBatch();

					// For every 100 records execute the batch and clear the
					// batch.
					count++;
					if (count % batchExecutionsize == 0)
					{
						preparedStatment.executeBatch();
						preparedStatment.clearBatch();
					}
				}
			}

			// Execute the remaining batch.
			preparedStatment.executeBatch();
			connection.commit();
		}
		catch (SQLException e)
		{
			throw new TD5Exception("Error: Unable to insert the values in the ProjectInfo table! " + e.getMessage(), e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment, null);
		}
	}

	/**
	 * Replaces the hard-link records for one build type, storing destination and source path per
	 * link.
	 */
	public static void insertHardLinkInfoTable(Set<HardLinkFileInfo> hardLinkFileInfoSet,
			String buildTypeName, String dbPath) throws TD5Exception
	{

		if (null == hardLinkFileInfoSet)
		{
			return;
		}

		Connection connection = null;
		PreparedStatement preparedStatment = null;

		try
		{
			// Only rows for this build type are removed, so other build types keep their records.
			// The insert binds no ID column.
			DeleteTable.deleteTableRecords("DELETE FROM HardLinkInfo WHERE BuildTypeName = ?",	dbPath, buildTypeName);

			// Set 100 as default batch execution size
			int batchExecutionsize = 100;
			int count = 0;

			connection = DataBaseConnection.getDBConnection(dbPath);
			connection.setAutoCommit(false);
			preparedStatment = connection
					.prepareStatement("INSERT INTO HardLinkInfo "
							+ "(HardLinkFilePathName, "
							+ "SourceFilePathName, BuildTypeName) "
							+ "VALUES (?,?,?)");

			for (HardLinkFileInfo hardLinkFileInfo : hardLinkFileInfoSet)
			{
				if (null == hardLinkFileInfo)
				{
					continue;
				}

				// Both paths are stored through toString, so both getters must return non-null
				// objects.
				preparedStatment.setString(1, hardLinkFileInfo
						.getHardLinkDestinationFileNamePath().toString());
				preparedStatment.setString(2, hardLinkFileInfo
						.getHardLinkSourceFileNamePath().toString());
				preparedStatment.setString(3, buildTypeName);
	
				preparedStatment.addBatch();

				// For every 100 records execute the batch and clear the batch.
				count++;
				if (count % batchExecutionsize == 0)
				{
					preparedStatment.executeBatch();
					preparedStatment.clearBatch();
				}

			}
			// Execute the remaining batch.
			preparedStatment.executeBatch();
			connection.commit();
		}
		catch (SQLException e)
		{
			throw new TD5Exception("Error: Unable to insert the values in the HardLinkInfo table! " + e.getMessage(), e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment, null);
		}
	}

	private static void generateMetaProcessesData(String dbPath,
			TargetDescriptionInfoBean targetDescriptionBean) throws TD5Exception
	{
		// Meta processes come as a Set, so entries equal under the bean's equals are already
		// merged, and rows are written in the set's iteration order.
		Set<MetaProcessBean> metaProcessBeans = targetDescriptionBean.getMetaProcessBeans();
		if (null != metaProcessBeans)
		{
			insertMetaProcessData(dbPath, metaProcessBeans);
		}
	}

	/**
	 * Writes one MetaProcesses row per non-null bean, made up of name, process order and TargetID
	 * only.
	 */
	private static void insertMetaProcessData(String dbPath,
			Set<MetaProcessBean> metaProcessBeans) throws TD5Exception
	{
		Connection connection = null;
		PreparedStatement preparedStatment = null;
		try
		{
			// Set 100 as default batch execution size
			int batchExecutionsize = 100;
			int count = 0;
			connection = DataBaseConnection.getDBConnection(dbPath);
			connection.setAutoCommit(false);
			// No ID column is bound, so any key for these rows is left to the table definition.
			preparedStatment = connection
					.prepareStatement("INSERT INTO MetaProcesses (MetaProcessName, ProcessOrder, TargetID) VALUES (?,?,?);");

			for (MetaProcessBean metaProcessBean : metaProcessBeans)
			{
				if (null == metaProcessBean)
				{
					continue;
				}
				preparedStatment.setString(1, metaProcessBean.getMetaProcessName());
				preparedStatment.setString(2, metaProcessBean.getProcessOrder());
				preparedStatment.setInt(3, metaProcessBean.getTargetID());
				preparedStatment.addBatch();

				// For every 100 records execute the batch and clear the batch.
				count++;
				if (count % batchExecutionsize == 0)
				{
					preparedStatment.executeBatch();
					preparedStatment.clearBatch();
				}
			}
			// Execute the remaining batch.
			preparedStatment.executeBatch();
			connection.commit();
		}
		catch (SQLException e)
		{
			throw new TD5Exception("Error: Unable to insert the values in the MetaProcesses table! " + e.getMessage(), e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment, null);
		}
	}

	public static void insertProcessData(String dbPath, ProcessData processData) throws TD5Exception {

		// Writes a single name, key and value row per call with executeUpdate. Nothing is deleted
		// first, and a null argument writes nothing.
		if (null == processData)
		{
			return;
		}

		Connection connection = null;
		PreparedStatement preparedStatment = null;
		try
		{


			connection = DataBaseConnection.getDBConnection(dbPath);
			connection.setAutoCommit(false);
			preparedStatment = connection
					.prepareStatement("INSERT INTO ProcessData "
							+ "(ProcessName, Key, Value) VALUES (?,?,?)");

			preparedStatment.setString(1, processData.getProcessName());
			preparedStatment.setString(2, processData.getKey());
			preparedStatment.setString(3, processData.getValue());
			preparedStatment.executeUpdate();
			connection.commit();
		}
		catch (SQLException e)
		{
			throw new TD5Exception("Error: Unable to insert the values in the ProcessData table! " + e.getMessage(), e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment, null);
		}
	}

	/**
	 * Replaces all attribute rows, linking each one to its composite through a subquery on
	 * CompositeNames.
	 */
	public static void insertCBDFileAttributeTable(List<CBDAttributeInfoBean> cbdAttributeInfoBeanList,
			String dbPath) throws TD5Exception
	{

		if (null == cbdAttributeInfoBeanList)
		{
			return;
		}


		Connection connection = null;
		PreparedStatement preparedStatement = null;

		try
		{
			// Every call clears the whole table before inserting. Because of the subquery, the
			// composite names must already be stored when this runs.
			DeleteTable.executeDeleteQuery(dbPath, "DELETE FROM CBDFileAttributeInfo");

			// Set 100 as default batch execution size
			int batchExecutionsize = 100;
			int count = 0;

			connection = DataBaseConnection.getDBConnection(dbPath);
			connection.setAutoCommit(false);
			preparedStatement = connection
					.prepareStatement("INSERT INTO CBDFileAttributeInfo (AttributeName, AttributeValue, CompositeNameID) VALUES (?,?,(SELECT CompositeNameID from CompositeNames WHERE CompositeName=?))");

			for (CBDAttributeInfoBean cbdAttributeInfoBean : cbdAttributeInfoBeanList)
			{

				if (null == cbdAttributeInfoBean)
				{
					continue;
				}

				preparedStatement.setString(1, cbdAttributeInfoBean.getAttributeName());
				preparedStatement.setString(2, cbdAttributeInfoBean.getAttributeValue());
				// getCompositeOrVariantName must be non-null, because toUpperCase is called on it.
				// The upper-casing matches the names as insertCBDVasriants stores them.
				preparedStatement.setString(3, cbdAttributeInfoBean
						.getCompositeOrVariantName().toUpperCase());
				preparedStatement.addBatch();

				// For every 100 records execute the batch and clear the batch.
				count++;
				if (count % batchExecutionsize == 0)
				{
					preparedStatement.executeBatch();
					preparedStatement.clearBatch();
				}
			}

			// Execute the remaining batch.
			preparedStatement.executeBatch();
			connection.commit();
		}
		catch (SQLException e)
		{
			throw new TD5Exception("Error: Unable to insert the values in the CBDFileAttributeInfo table! " + e.getMessage(), e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatement, null);
		}
	}

	/**
	 * Appends timing rows for build processes. Each row's process name is turned into a
	 * ProcessDefinitionID by searching the ProcessDefinitions table as it stands when the call
	 * starts.
	 */
	public static void insertBuildProcessTimeInfoData(String dbPath,
			List<BuildProcessTimeInfoData> buildExecInfoList) throws TD5Exception {

		Connection connection = null;
		PreparedStatement preparedStatment = null;
		try
		{
			int batchExecutionsize = 100;
			int count = 0;
			// Starts at the current maximum, not the maximum plus one, because the loop increments
			// before binding. With a maximum of 15, the first row gets 16.
			int buildProcessTimeInfoID = QueryTable.getMaxRowcount(dbPath, "SELECT MAX(BuildProcessTimeInfoID) FROM BuildProcessTimeInfo");

			// Process definitions are read once, before the connection opens, and reused for every
			// row's name lookup.
			List<ProcessDefinitionBean> processDefinitionBeanList = QueryTable.getProcessDefinitions(dbPath);

			connection = DataBaseConnection.getDBConnection(dbPath);
			connection.setAutoCommit(false);

			preparedStatment = connection
					.prepareStatement("INSERT INTO BuildProcessTimeInfo "
							+ "(BuildProcessTimeInfoID, StartTime, EndTime, "
							+ "ExecutionTimeInMilliSeconds, BuildProcessType, ProcessDefinitionID) "
							+ "VALUES (?,?,?,?,?,?)");

			for (BuildProcessTimeInfoData buildExecInfo : buildExecInfoList)
			{
				if (null == buildExecInfo)
				{
					continue;
				}

				buildProcessTimeInfoID += 1;

				preparedStatment.setInt(1, buildProcessTimeInfoID);
				preparedStatment.setString(2, buildExecInfo.getStartTime());
				preparedStatment.setString(3, buildExecInfo.getEndTime());
				preparedStatment.setString(4, buildExecInfo
						.getExecutionTimeInMilliSeconds());
				preparedStatment.setString(5, buildExecInfo.getBuildProcessType());
				// If a row's process name has no matching definition, getBuildProcessName throws
				// TD5Exception. That is not an SQLException, so it passes the catch unchanged, the
				// finally still closes the connection, and nothing from this call is committed.
				preparedStatment.setInt(6, getBuildProcessName(buildExecInfo
						.getBuildProcessName(), processDefinitionBeanList));

				preparedStatment.addBatch();

				// For every 100 records execute the batch and clear the batch.
				count++;
				if (count % batchExecutionsize == 0)
				{
					preparedStatment.executeBatch();
					preparedStatment.clearBatch();
				}

			}
			preparedStatment.executeBatch();
			connection.commit();
		}
		catch (SQLException e)
		{
			throw new TD5Exception("Error: Unable to insert the values in the BuildProcessTimeInfo table! " + e.getMessage(), e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatment, null);
		}

	}

	/**
	 * A linear, case-insensitive search that returns the first matching ProcessDefinitionID. A
	 * null name never matches, because equalsIgnoreCase returns false for null, so it ends in the
	 * exception.
	 */
	private static int getBuildProcessName(String buildProcessName,
			List<ProcessDefinitionBean> processDefinitionBeanList) throws TD5Exception
	{
		for (ProcessDefinitionBean processDefinitionBean : processDefinitionBeanList)
		{
			if (processDefinitionBean.getProcessName().equalsIgnoreCase(
					buildProcessName))
			{
				return processDefinitionBean.getProcessDefinitionId();
			}
		}
		throw new TD5Exception("Error: Unable to insert the values in the BuildProcessTimeInfo table. " +
				"Build process name [" + buildProcessName + "] not defined in the target description file.");
	}

	/**
	 * This method is used to insert the composite or variant names into the
	 * CompositeNames table
	 * 
	 * @param cbdVariantBeansList
	 * @param dbPath
	 * @param projectPath 
	 * @throws TD5Exception
	 */
	public static void insertCBDVasriants(List<CBDVariantBean> cbdVariantBeansList, String dbPath, String projectPath)
			throws TD5Exception {

		// A null list returns before any database work.
		if (null == cbdVariantBeansList)
		{
			return;
		}

		Connection connection = null;
		PreparedStatement preparedStatement = null;

		try
		{
			int count = 0;
			// New IDs continue after the current maximum and nothing is deleted. This must
			// therefore run after insertCBDFileInfoTable, whose rewrite of CompositeNames would
			// otherwise remove these rows. With a maximum of 12, a file with variants V1 and V2
			// adds IDs 13 and 14.
			int compositeNameID = QueryTable.getMaxRowcount(dbPath, "SELECT MAX(CompositeNameID) FROM CompositeNames") + 1;

			connection = DataBaseConnection.getDBConnection(dbPath);
			connection.setAutoCommit(false);

			int batchExecutionSize = 100;
			// CBDFileID is found by a subquery on the relative directory and base file name,
			// matching how insertCBDFileInfoTable stored CBDFilePath and CBDBaseFileName.
			preparedStatement = connection
					.prepareStatement("INSERT INTO CompositeNames (CompositeNameID, CompositeName, "
							+ "CBDFileID) VALUES (?,?,"
							+ "(select CBDFileID FROM CBDFileInfo WHERE CBDFilePath=? and CBDBaseFileName=?))");

			for (CBDVariantBean cbdVariantBean : cbdVariantBeansList)
			{
				if (null == cbdVariantBean)
				{
					continue;
				}
				File cbdFile = new File(cbdVariantBean.getCbdFileAbsolutePathName());

				String cbdFilePath = DBUtil.getRelativeFilePathFromProjectPath(cbdFile.getParent(), projectPath);
				// Only enabled variants are written, one row each, upper-cased. The ID counter
				// runs across all files, not per file.
				for (String variantName : cbdVariantBean.getEnabledVariantList())
				{
					preparedStatement.setInt(1, compositeNameID);
					preparedStatement.setString(2, variantName.toUpperCase());
					preparedStatement.setString(3, cbdFilePath);
					preparedStatement.setString(4, cbdVariantBean.getCbdBaseFileName());
					compositeNameID++;

					preparedStatement.addBatch();

					count++;
					if (count % batchExecutionSize == 0)
					{
						preparedStatement.executeBatch();
						preparedStatement.clearBatch();
					}

				}
			}
			preparedStatement.executeBatch();
			connection.commit();
		}
		catch (SQLException e)
		{
			throw new TD5Exception("Error: Unable to insert the values in the CompositeNames table! " + e.getMessage(), e);
		}
		finally
		{
			DataBaseConnection.closeConnection(connection, preparedStatement, null);
		}
	}
}
