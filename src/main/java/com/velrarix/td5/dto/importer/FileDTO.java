package com.velrarix.td5.dto.importer;

import java.io.Serializable;
import java.lang.reflect.Field;

/**
 * Fields are package-private, so classes in this package can read and write them without the
 * accessors. String fields start empty, not null.
 */
public class FileDTO implements Serializable, Cloneable
{
	private static final long serialVersionUID = 1L;
	String FileName = new String();
	String FileExtension = new String();
	String FilePath = new String();
	String Repository = new String();
	String ProjectName = new String("");
	String CmSystem = new String();
	String Revision = new String("");
	String ComponentName = new String();
	/**
	 * Boxed, so setIsDisabled can store null; callers unboxing it must allow for that.
	 */
	Boolean isDisabled = new Boolean(false);
	String TargetPlatform = new String("");
	/**
	 * Primitive, so it is 0 until setTimeStamp is called; no range check is made.
	 */
	long TimeStamp;

	String MemberType = new String();
	String Comment = new String("");

	/**
	 * Each instance starts with its own empty build description. The getter returns that object
	 * itself, so changes made through it alter this DTO.
	 */
	BuildDescriptionDTO BuildDescription = new BuildDescriptionDTO();

	/**
	 * Getter of the property <tt>BuildDescription</tt>
	 * 
	 * @return Returns the buildDescription.
	 * @uml.property name="BuildDescription"
	 */
	public BuildDescriptionDTO getBuildDescription()
	{
		return this.BuildDescription;
	}

	/**
	 * Setter of the property <tt>BuildDescription</tt>
	 * 
	 * @param buildDescriptionDTO
	 *            The buildDescription to set.
	 * @uml.property name="BuildDescription"
	 */
	public void setBuildDescription(BuildDescriptionDTO buildDescriptionDTO)
	{
		this.BuildDescription = buildDescriptionDTO;
	}

	/**
	 * Getter of the property <tt>CmSystem</tt>
	 * 
	 * @return Returns the CmSystem.
	 * @uml.property name="CmSystem"
	 */
	public String getCmSystem()
	{
		return this.CmSystem;
	}

	/**
	 * Setter of the property <tt>CmSystem</tt>
	 * 
	 * @param cmSystem
	 *            The CmSystem to set.
	 * @uml.property name="CmSystem"
	 */
	public void setCmSystem(String cmSystem)
	{
		this.CmSystem = cmSystem;
	}

	/**
	 * Getter of the property <tt>ComponentName</tt>
	 * 
	 * @return Returns the componentName.
	 * @uml.property name="ComponentName"
	 */
	public String getComponentName()
	{
		return this.ComponentName;
	}

	/**
	 * Setter of the property <tt>ComponentName</tt>
	 * 
	 * @param componentName
	 *            The componentName to set.
	 * @uml.property name="ComponentName"
	 */
	public void setComponentName(String componentName)
	{
		this.ComponentName = componentName;
	}

	/**
	 * Getter of the property <tt>FileExtension</tt>
	 * 
	 * @return Returns the fileExtension.
	 * @uml.property name="FileExtension"
	 */
	public String getFileExtension()
	{
		return this.FileExtension;
	}

	/**
	 * Setter of the property <tt>FileExtension</tt>
	 * 
	 * @param fileExtension
	 *            The fileExtension to set.
	 * @uml.property name="FileExtension"
	 */
	public void setFileExtension(String fileExtension)
	{
		this.FileExtension = fileExtension;
	}

	/**
	 * Getter of the property <tt>FileName</tt>
	 * 
	 * @return Returns the fileName.
	 * @uml.property name="FileName"
	 */
	public String getFileName()
	{
		return this.FileName;
	}

	/**
	 * Setter of the property <tt>FileName</tt>
	 * 
	 * @param fileName
	 *            The fileName to set.
	 * @uml.property name="FileName"
	 */
	public void setFileName(String fileName)
	{
		this.FileName = fileName;
	}

	/**
	 * Getter of the property <tt>FilePath</tt>
	 * 
	 * @return Returns the filePath.
	 * @uml.property name="FilePath"
	 */
	public String getFilePath()
	{
		return this.FilePath;
	}

	/**
	 * Setter of the property <tt>FilePath</tt>
	 * 
	 * @param filePath
	 *            The filePath to set.
	 * @uml.property name="FilePath"
	 */
	public void setFilePath(String filePath)
	{
		this.FilePath = filePath;
	}

	/**
	 * Getter of the property <tt>MemberType</tt>
	 * 
	 * @return Returns the memberType.
	 * @uml.property name="MemberType"
	 */
	public String getMemberType()
	{
		return this.MemberType;
	}

	/**
	 * Setter of the property <tt>MemberType</tt>
	 * 
	 * @param memberType
	 *            The memberType to set.
	 * @uml.property name="MemberType"
	 */
	public void setMemberType(String memberType)
	{
		this.MemberType = memberType;
	}

	/**
	 * Getter of the property <tt>Repository</tt>
	 * 
	 * @return Returns the repository.
	 * @uml.property name="Repository"
	 */
	public String getRepository()
	{
		return this.Repository;
	}

	/**
	 * Setter of the property <tt>Repository</tt>
	 * 
	 * @param repository
	 *            The repository to set.
	 * @uml.property name="Repository"
	 */
	public void setRepository(String repository)
	{
		this.Repository = repository;
	}

	/**
	 * Getter of the property <tt>Revision</tt>
	 * 
	 * @return Returns the revision.
	 * @uml.property name="Revision"
	 */
	public String getRevision()
	{
		return this.Revision;
	}

	/**
	 * Setter of the property <tt>Revision</tt>
	 * 
	 * @param revision
	 *            The revision to set.
	 * @uml.property name="Revision"
	 */
	public void setRevision(String revision)
	{
		this.Revision = revision;
	}

	/**
	 * Getter of the property <tt>TimeStamp</tt>
	 * 
	 * @return Returns the timeStamp.
	 * @uml.property name="TimeStamp"
	 */
	public long getTimeStamp()
	{
		return this.TimeStamp;
	}

	/**
	 * Setter of the property <tt>TimeStamp</tt>
	 * 
	 * @param timeStamp
	 *            The timeStamp to set.
	 * @uml.property name="TimeStamp"
	 */
	public void setTimeStamp(long timeStamp)
	{
		this.TimeStamp = timeStamp;
	}

	/**
	 * Getter of the property <tt>Comment</tt>
	 * 
	 * @return Returns the comment.
	 * @uml.property name="Comment"
	 */
	public String getComment()
	{
		return this.Comment;
	}

	/**
	 * Setter of the property <tt>Comment</tt>
	 * 
	 * @param comment
	 *            The comment to set.
	 * @uml.property name="Comment"
	 */
	public void setComment(String comment)
	{
		this.Comment = comment;
	}

	/**
	 * Getter of the property <tt>TargetPlatform</tt>
	 * 
	 * @return Returns the targetPlatform.
	 * @uml.property name="TargetPlatform"
	 */
	public String getTargetPlatform()
	{
		return this.TargetPlatform;
	}

	/**
	 * Setter of the property <tt>TargetPlatform</tt>
	 * 
	 * @param targetPlatform
	 *            The targetPlatform to set.
	 * @uml.property name="TargetPlatform"
	 */
	public void setTargetPlatform(String targetPlatform)
	{
		this.TargetPlatform = targetPlatform;
	}

	/**
	 * Getter of the property <tt>IsDisabled</tt>
	 * 
	 * @return Returns the isDisabled.
	 * @uml.property name="IsDisabled"
	 */
	public Boolean getIsDisabled()
	{
		return this.isDisabled;
	}

	/**
	 * Setter of the property <tt>IsDisabled</tt>
	 * 
	 * @param isDisabled
	 *            The isDisabled to set.
	 * @uml.property name="IsDisabled"
	 */
	public void setIsDisabled(Boolean isDisabled)
	{
		this.isDisabled = isDisabled;
	}

	/**
	 * Getter of the property <tt>ProjectName</tt>
	 * 
	 * @return Returns the ProjectName.
	 * @uml.property name="ProjectName"
	 */
	public String getProjectName()
	{
		return this.ProjectName;
	}

	/**
	 * Setter of the property <tt>ProjectName</tt>
	 * 
	 * @param projectName
	 *            The ProjectName to set.
	 * @uml.property name="ProjectName"
	 */
	public void setProjectName(String projectName)
	{
		this.ProjectName = projectName;
	}

	/**
	 * Lists only fields declared by the runtime class, in reflection order, including
	 * serialVersionUID. The build description prints through its own toString, and a null field
	 * prints as null. Private fields of a subclass would make Field.get throw; the
	 * IllegalAccessException is rethrown unchecked.
	 */
	@Override
	public String toString()
	{
		// The capacity of 1000 only sizes the buffer up front; longer output grows it.
		StringBuffer returnString = new StringBuffer(1000);
		returnString.append(" [ ");
		Field[] fields = this.getClass().getDeclaredFields();
		Object fieldValue = null;
		String fieldName = null;
		for (int i = 0; i < fields.length; i++)
		{
			fieldName = fields[i].getName();
			returnString.append(fieldName);
			returnString.append(" = ");
			try
			{
				fieldValue = fields[i].get(this);
				returnString.append(fieldValue);
				// The separator goes only between fields, so no trailing comma is written.
				if (i + 1 < fields.length)
				{
					returnString.append(" , ");
				}
			}
			catch (IllegalAccessException e)
			{
				throw new RuntimeException(e);
			}
		}
		returnString.append(" ] ");
		return returnString.toString();
	}
}
