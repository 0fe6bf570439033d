/*
 * Holds one named setting: its value, a default, an optional upper-cased tag prefix, a
 * description, secret, optional and read-only flags, and a list split from a comma-separated
 * string. A null value means undefined; getOneValue then adopts the default into the value itself.
 * Both toString and getPublicOneValue go through it, and they mask secret or password-named
 * entries.
 */
package com.galrator.mgw.jdbc.mgsApi;

import java.util.Arrays;
import java.util.List;

public class Attribute implements Cloneable
{
	public Attribute(String name, String value, String tag,
			String defaultValue, String description, boolean isSecret,
			boolean isOptional, String list) {
		// Delegates with read-only false.
		this(name, value, tag, defaultValue, description, isSecret, isOptional, list, false);
	}

	public Attribute(String name, String value, String tag,
			String defaultValue, String description, boolean isSecret,
			boolean isOptional, String list, boolean isReadOnly) {
		// Read-only is fixed here: no setter changes it after construction.
		this.isReadOnly = isReadOnly;
		setName(name);
		setValue(value);
		setTag(tag);
		setDefaultValue(defaultValue);
		setDescription(description);
		setSecret(isSecret);
		setOptional(isOptional);
		setList(list);
	}
	
	public String getDescription()
	{
		return description;
	}
	public void setDescription(String description)
	{
		this.description = description;
	}
	public boolean isOptional()
	{
		return isOptional;
	}
	public void setOptional(boolean isOptional)
	{
		this.isOptional = isOptional;
	}
	public void setList(List<String>list)
	{
		this.list = list;
	}
	
	public boolean isReadOnly()
	{
		return isReadOnly;
	}

	public Attribute()
	{
		super();
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		// Stored upper-cased; a null name throws NullPointerException.
		this.name = name.toUpperCase();
	}

	public String getValue()
	{
		return value;
	}
	public String getOneValue()
	{
		// Side effect: with value null and default "10", this returns "10" and stores it, so
		// isDefined is true afterwards.
		if( ! isDefined() ) 
			{ this.value = this.defaultValue; }
		return value;
	}
	public void setValue(String value)
	{
		this.value = value;
	}

	public String getDefaultValue()
	{
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue)
	{
		this.defaultValue = defaultValue;
	}

	public boolean isSecret()
	{
		return isSecret;
	}

	public void setSecret(boolean isSecret)
	{
		this.isSecret = isSecret;
	}

	public List<String> getList()
	{
		return list;
	}

	public void setTag(String tag)
	{
		if( tag == null )
			{ this.tag = ""; }	// a null tag is always converted to an empty string.
		else
			{ this.tag = tag.toUpperCase(); }
	}

	public String getTag()
	{
		return tag;
	}

	public void setList(String strList)
	{
		// For "a,b, c" the list is [a, b,  c] with the space kept; null or empty input gives a
		// null list. Arrays.asList makes the list fixed-size.
		if ((strList != null) && ! strList.isEmpty())
			{ list = Arrays.asList( strList.split(",") ); }
		else
			{ list = null; }
	}
	public String getPublicOneValue()
	{
		// Matches PWD or PASSWORD in any case, besides the secret flag.
		if( isSecret || name.compareToIgnoreCase("PWD") == 0 || name.compareToIgnoreCase("Password") == 0 )
			{ return "*removed*"; }
		else
			{ return getOneValue(); }
	}

	@Override
	public String toString()
	{
		StringBuilder ret = new StringBuilder();
		ret.append( name ).append( "=" );
		String publicValue = getPublicOneValue();
		// Quoted when empty or holding a quote: O'Neil becomes 'O''Neil', and an empty value
		// becomes ''. No value at all (null) is written as an empty one.
		if( publicValue == null )
			{ publicValue = ""; }
		if( (publicValue.indexOf("'") != -1) || publicValue.isEmpty() ) 	// publicValue has a single quote, or it is empty
			{ ret.append( "'" ).append( publicValue.replace( "'", "''" ) ).append("'");	}
		else
			{ ret.append( publicValue ); }

		return ret.toString();
	}
	public String getFullName()
	{
		// Tag DB and name USER give DB.USER; an empty tag gives USER alone.
		String fullname = (!tag.isEmpty()) ? tag + "." : "";
		fullname += name;
		return fullname;
	}

	public boolean isDefined() 
	{
		if (value != null)
			return true;
		else
			return false;
	}
	
	private String name = "";
	private String value = null;
	private String tag = "";

	/**
	 * Starts empty, which the no-argument constructor keeps; getOneValue returns it while value is
	 * null.
	 */
	private String defaultValue = "";
	private String description = "";
	private boolean isSecret = false;
	private boolean isOptional = false;
	private boolean isReadOnly = false;
	private List<String> list = null;

	Attribute cloneAttribute() throws CloneNotSupportedException
	{
		// Object.clone copies fields shallowly, so the clone shares the same list.
		return (Attribute) super.clone();
	}
}
