/*
 * A plain serializable holder that MusicHandler fills while parsing, with one getter and setter
 * per field and no checks on the values.
 */
package com.selvolix.bean;

import java.io.Serializable;

/**
 * One track: name is its file name on the server, realname the title shown, tagname its 1-based
 * position in the category as text.
 */
public class MusicBean implements Serializable
{
	/**
	 * A fixed serialVersionUID keeps serialized beans readable as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String name;
	private String realname;
	private String tagname;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getRealname()
	{
		return realname;
	}

	public void setRealname(String realname)
	{
		this.realname = realname;
	}

	public String getTagname()
	{
		return tagname;
	}

	public void setTagname(String tagname)
	{
		this.tagname = tagname;
	}
}
