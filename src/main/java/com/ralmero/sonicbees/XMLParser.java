package com.ralmero.sonicbees;

import android.content.Context;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads XML files from the assets into DOM documents.
 */
public class XMLParser {
	private final Context context;

	public XMLParser(Context context){
		this.context=context;
	}

	public Document getDomElement(String assetPath) throws Exception {
		InputStream in=context.getAssets().open(assetPath);
		try{
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
		}finally{in.close();}
	}

	/**
	 * The text of the first child element named tag, or "" when there is none.
	 */
	public String getValue(Element item, String tag){
		NodeList n=item.getElementsByTagName(tag);
		return n.getLength()>0?n.item(0).getTextContent().trim():"";
	}
}
