// Stand-in for AndEngine's SAXUtils: reads an attribute, or the default when it is absent.
package org.andengine.util;

import org.xml.sax.Attributes;

public class SAXUtils {
	public static String getAttribute(Attributes pAttributes, String pName, String pDefaultValue) {
		final String value = pAttributes.getValue(pName);
		return value != null ? value : pDefaultValue;
	}

	public static float getFloatAttribute(Attributes pAttributes, String pName, float pDefaultValue) {
		final String value = pAttributes.getValue(pName);
		return value != null ? Float.parseFloat(value) : pDefaultValue;
	}

}
