/*
 * Describes TestDictionary to JavaBeans builder tools with a 32x32 icon, seventeen explicitly
 * declared properties and the parent's BeanInfo. Introspection calls these methods independently,
 * and no state is shared between them. Two properties, testLanguage and testType, get custom
 * editors; the rest use the editors a builder picks for their types.
 */
package veltaza;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * BeanInfo class for TestDictionary.
 */

public class TestDictionaryBeanInfo extends SimpleBeanInfo {

// ***************** VELTAZA: Bean icons: 32x32 pixels ********************

 public Image getIcon(int iconKind) {
	// Both colour and mono 32x32 requests get the same GIF. Any other kind, such as 16x16, returns
	// null, which tells the builder the bean has no icon of that kind.
	if (iconKind == BeanInfo.ICON_COLOR_32x32 ||
	iconKind == BeanInfo.ICON_MONO_32x32 ) {
		return loadImage("TestDictionaryIcon32.gif");
	};
	return null;
};

public PropertyDescriptor[] getPropertyDescriptors() {

  // Each PropertyDescriptor constructor finds the property's getter (get or is prefix) and setter
  // by reflection. If any one is missing, an IntrospectionException ends the whole method in the
  // catch below.
  try {

    PropertyDescriptor expandCharDescriptor =
      new PropertyDescriptor("expandChar", TestDictionary.class);
    PropertyDescriptor from11To20Descriptor =
      new PropertyDescriptor("from11To20", TestDictionary.class);
    PropertyDescriptor from1To5Descriptor =
      new PropertyDescriptor("from1To5", TestDictionary.class);
    PropertyDescriptor from21To30Descriptor =
      new PropertyDescriptor("from21To30", TestDictionary.class);
    PropertyDescriptor from31To50Descriptor =
      new PropertyDescriptor("from31To50", TestDictionary.class);
    PropertyDescriptor from6To10Descriptor =
      new PropertyDescriptor("from6To10", TestDictionary.class);
    PropertyDescriptor lastCharDescriptor =
      new PropertyDescriptor("lastChar", TestDictionary.class);
    PropertyDescriptor over50Descriptor =
      new PropertyDescriptor("over50", TestDictionary.class);
    PropertyDescriptor reductionCharDescriptor =
      new PropertyDescriptor("reductionChar", TestDictionary.class);
    PropertyDescriptor replaceCharDescriptor =
      new PropertyDescriptor("replaceChar", TestDictionary.class);
    PropertyDescriptor testLanguageDescriptor =
      new PropertyDescriptor("testLanguage", TestDictionary.class);
      // Builders edit testLanguage through LanguageEditor rather than the default editor for its
      // type.
      testLanguageDescriptor.setPropertyEditorClass(LanguageEditor.class);
    PropertyDescriptor testTypeDescriptor =
      new PropertyDescriptor("testType", TestDictionary.class);
      // testType likewise gets TestTypeEditor.
      testTypeDescriptor.setPropertyEditorClass(TestTypeEditor.class);

    PropertyDescriptor expandDescriptor =
      new PropertyDescriptor("expand", TestDictionary.class);
    PropertyDescriptor encloseDescriptor =
      new PropertyDescriptor("enclose", TestDictionary.class);
    PropertyDescriptor alternateCaseDescriptor =
      new PropertyDescriptor("alternateCase", TestDictionary.class);
    PropertyDescriptor upperCaseDescriptor =
      new PropertyDescriptor("upperCase", TestDictionary.class);
    PropertyDescriptor diacriticDescriptor =
      new PropertyDescriptor("diacritic", TestDictionary.class);

     // Only the properties listed here are declared by this BeanInfo. Features of the Dictionary
     // parent are supplied through getAdditionalBeanInfo.
     return new PropertyDescriptor[]
{   expandCharDescriptor,
    from11To20Descriptor,
    from1To5Descriptor,
    from21To30Descriptor,
    from31To50Descriptor,
    from6To10Descriptor,
    lastCharDescriptor,
    over50Descriptor,
      reductionCharDescriptor,
      replaceCharDescriptor,
      testLanguageDescriptor,
      testTypeDescriptor,

      expandDescriptor,
      encloseDescriptor,
      alternateCaseDescriptor,
      upperCaseDescriptor,
      diacriticDescriptor
};

  } catch (Exception e) {
	System.err.println("TestDictionaryBeanInfo: unexpected exeption: " + e);
	// A null array makes the Introspector fall back to discovering TestDictionary's properties by
	// reflection, so the custom editors set above are lost.
	return null;
  }

}; //PropertyDescriptor[] getPropertyDescriptors()

/**
 * @return BeanInfo[] DictionaryBeanInfo describing parent of this bean.
 * @see Dictionary
 */

public BeanInfo[] getAdditionalBeanInfo(){
  // A fresh DictionaryBeanInfo is created on every call, and the Introspector merges its
  // descriptors with this class's.
  return new BeanInfo[]{ new DictionaryBeanInfo()
  };
};

}; //TestDictionaryBeanInfo
