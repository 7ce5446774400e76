/*
 * Serializable holder for a list of BuildProcess entries, with a toString that prints every field
 * the class declares, found by reflection.
 */
package com.velrarix.td5.dto.importer;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BuildDescriptionDTO implements Serializable, Cloneable
{
	private static final long serialVersionUID = 1L;
	List<BuildProcess> Process = new ArrayList<BuildProcess>();

	public List<BuildProcess> getProcess()
	{
		return this.Process;
	}

	public void setProcess(List<BuildProcess> processList)
	{
		this.Process = processList;
	}

	@Override
	public String toString()
	{
		// Lists fields from getDeclaredFields, so the static serialVersionUID is printed too, as
		// in " [ serialVersionUID = 1 , Process = [...] ] ". The list prints through each
		// BuildProcess's own toString.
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
				// Adds the separator only when another field follows, so no trailing comma
				// appears.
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
