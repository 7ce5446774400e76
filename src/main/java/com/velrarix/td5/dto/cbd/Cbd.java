/*
 * Models the root cbd element. JAXB fills one CMInfo, one Composite and one Variants child plus
 * the version attribute, and any other attribute on the root goes into a map keyed by qualified
 * name. A document that lacks one of these children leaves its getter returning null.
 */
package com.velrarix.td5.dto.cbd;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
	name = "",
	propOrder = {}
)
@XmlRootElement(
	name = "cbd"
)
public class Cbd
{
	@XmlElement(name = "CMInfo")
	protected CMInfo cmInfo;
	@XmlElement(name = "Composite")
	protected Composite composite;
	@XmlElement(name = "Variants")
	protected Variants variants;
	@XmlAttribute(name = "version")
	protected String version;
	// During unmarshalling this map receives every root attribute that is not bound to a field,
	// which here means all of them except version. The field is final and has no setter, so
	// callers add or remove entries through the map that getOtherAttributes returns.
	@XmlAnyAttribute
	private final Map<QName, String> otherAttributes = new HashMap<>();

	public CMInfo getCMInfo()
	{
		return this.cmInfo;
	}

	public void setCMInfo(CMInfo value)
	{
		this.cmInfo = value;
	}

	public Composite getComposite()
	{
		return this.composite;
	}

	public void setComposite(Composite value)
	{
		this.composite = value;
	}

	public Variants getVariants()
	{
		return this.variants;
	}

	public void setVariants(Variants value)
	{
		this.variants = value;
	}

	public String getVersion()
	{
		return this.version;
	}

	public void setVersion(String value)
	{
		this.version = value;
	}

	public Map<QName, String> getOtherAttributes()
	{
		return this.otherAttributes;
	}
}
