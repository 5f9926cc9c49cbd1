/*
 * A SAX DefaultHandler subclass whose constructor takes a list of image strings.
 */
package com.by.xiaowu;

import java.util.List;

import org.xml.sax.helpers.DefaultHandler;

public class ImgsHandler extends DefaultHandler {
	
	public ImgsHandler(List<String> imgs) {
	}
	
}
