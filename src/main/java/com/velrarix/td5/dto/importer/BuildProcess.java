/*
 * Serializable record of one build process entry: a process name, file type name, option string,
 * comment and a disabled flag. The string fields start as empty strings and the flag as false, so
 * a new instance holds no nulls until a setter passes one in. toString prints each declared field
 * by reflection.
 */
package com.velrarix.td5.dto.importer;

import java.io.Serializable;
import java.lang.reflect.Field;

public class BuildProcess implements Serializable, Cloneable
{
	private static final long serialVersionUID = 1L;
	String ProcessName = new String();
	String FileTypeName = new String();
	String ProcessOption = new String();
	private Boolean isDisabled = new Boolean(false);
	String Comment = new String();

	public String getComment()
	{
		return this.Comment;
	}

	public void setComment(String comment)
	{
		this.Comment = comment;
	}

	public String getProcessOption()
	{
		return this.ProcessOption;
	}

	public void setProcessOption(String processOption)
	{
		this.ProcessOption = processOption;
	}

	public String getFileTypeName()
	{
		return this.FileTypeName;
	}

	public void setFileTypeName(String fileTypeName)
	{
		this.FileTypeName = fileTypeName;
	}

	public String getProcessName()
	{
		return this.ProcessName;
	}

	public void setProcessName(String processName)
	{
		this.ProcessName = processName;
	}

	public Boolean getIsDisabled()
	{
		return this.isDisabled;
	}

	public void setIsDisabled(Boolean isDisabled)
	{
		// Accepts null, which toString prints as "null" and which unboxing callers would fail on.
		this.isDisabled = isDisabled;
	}

	@Override
	public String toString()
	{
		StringBuffer returnString = new StringBuffer(1000);
		returnString.append(" [ ");
		// The static serialVersionUID is part of the output. Field order follows
		// getDeclaredFields, which Java does not guarantee.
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
