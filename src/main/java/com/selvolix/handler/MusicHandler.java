/*
 * A SAX handler that appends MusicBeans to the caller's list as the parser walks the file. inDir
 * tracks whether the current dir matches, music is the entry being built, and text gathers its
 * title. The callbacks depend on the parser calling them in document order.
 */
package com.selvolix.handler;

import com.selvolix.bean.MusicBean;

import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads directory_sleep.xml: &lt;dir name="..."&gt; holds the &lt;music name="file"&gt;title&lt;/music&gt;
 * entries of one category. Only the entries of the category named dirname are added, in file order.
 */
public class MusicHandler extends DefaultHandler
{
	private List<MusicBean> list;
	private String dirname;
	private boolean inDir;
	private MusicBean music;
	/**
	 * Character data can arrive in several calls, so the title is gathered here and read at the
	 * closing tag.
	 */
	private StringBuilder text = new StringBuilder();

	public MusicHandler(List<MusicBean> list, String dirname)
	{
		this.list = list;
		this.dirname = dirname;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes)
	{
		if ("dir".equals(qName))
		{
			// Each dir start decides again, so a dir with another name switches collecting off.
			inDir = attributes.getValue("name").equals(dirname);
		}
		else if ("music".equals(qName) && inDir)
		{
			music = new MusicBean();
			music.setName(attributes.getValue("name"));
			// Numbering starts from the list's current size. The third entry added to an empty
			// list gets "3", and a list passed in with items already in it continues from there.
			music.setTagname(String.valueOf(list.size() + 1));
			text.setLength(0);
		}
	}

	@Override
	public void characters(char[] ch, int start, int length)
	{
		// Text outside a collected music element, such as whitespace between tags, is ignored.
		if (music != null)
		{
			text.append(ch, start, length);
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
	{
		if ("music".equals(qName) && music != null)
		{
			// Trimming drops the whitespace that surrounds the title in the file.
			music.setRealname(text.toString().trim());
			list.add(music);
			// Cleared so that no later text is gathered into this entry.
			music = null;
		}
		else if ("dir".equals(qName))
		{
			inDir = false;
		}
	}
}
