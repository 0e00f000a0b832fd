/*
 * Loads translations from text in which each line holds a native string and its translation
 * separated by a tab, read from the listener's stream when one is set and from the bundle file
 * otherwise. The list is rebuilt from scratch and sorted after loading, and the reader is closed
 * even when reading fails.
 */
package veltaza;

import java.io.FileInputStream;
import java.util.Vector;

public class TextDictionary extends FileDictionary {
	public TextDictionary() {
		super(".translations");
	}
	
	protected void loadTranslation() throws Exception {
		UnicodeStream reader;
		translations = new Vector();
		if(translationStreamListener != null) {
			StreamEventObject o = new StreamEventObject(this);
			translationStreamListener.getTranslationStream(o);
			reader = new UnicodeStream(o.getStream());
		}
		else {
			reader = new UnicodeStream(new FileInputStream(getBundleFileName()));
		}
		try {
			String datatext;
			Translation tr;
			StringParser parser;
			
			//read translations
			while ((datatext = reader.readUnicodeLine()) != null) {
				tr = new Translation();
				parser = new StringParser(datatext, '\t');
				tr.nativeStr = parser.getStr();
				// A line without a tab yields an empty currentStr.
				tr.currentStr = parser.getStr();
				translations.addElement(tr);
			}
			sortTranslations(0, translations.size() - 1);
		}
		finally {
			reader.close();
		}
	}	
}
