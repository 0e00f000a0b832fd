package veltaza;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * BeanInfo class for TextDictionary.
 */

public class TextDictionaryBeanInfo extends SimpleBeanInfo {

// ***************** VELTAZA: Bean icons: 32x32 pixels ********************

 public Image getIcon(int iconKind) {
	// Only the 32x32 kinds have an image; every other kind gets null.
	if (iconKind == BeanInfo.ICON_COLOR_32x32 ||
	iconKind == BeanInfo.ICON_MONO_32x32 ) {
		return loadImage("TextDictionaryIcon32.gif");
	};
	return null;
};

public PropertyDescriptor[] getPropertyDescriptors() {

  // dictionaryName names the languages file and, with the language's locale, the translations
  // file. A missing getter or setter gives the catch below.
  try {

    PropertyDescriptor dictionaryNameDescriptor =
      new PropertyDescriptor("dictionaryName", TextDictionary.class);

     return new PropertyDescriptor[]{
      dictionaryNameDescriptor,
         };

  } catch (Exception e) {
	System.err.println("TextDictionaryBeanInfo: unexpected exeption: " + e);
	// Null makes the Introspector fall back to reflection.
	return null;
  }

}; //PropertyDescriptor[] getPropertyDescriptors()

/**
 * @return BeanInfo[] DictionaryBeanInfo describing parent of this bean.
 * @see Dictionary
 */

public BeanInfo[] getAdditionalBeanInfo(){
  // The parent's descriptors are merged, and this class's own win on any conflict.
  return new BeanInfo[]{ new DictionaryBeanInfo()
  };
};

}; //TextDictionaryBeanInfo
