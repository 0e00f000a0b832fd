/*
 * Describes Translator to builder tools with an icon, a bean descriptor and five properties. The
 * bean descriptor names TranslatorCustomizer as the GUI customizer. The targets property is edited
 * through TargetsEditor.
 */
package veltaza;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * BeanInfo class for Translator.
 */

public class TranslatorBeanInfo extends SimpleBeanInfo {

// ***************** VELTAZA: Bean icons: 32x32 pixels ********************

 public Image getIcon(int iconKind) {
	if (iconKind == BeanInfo.ICON_COLOR_32x32 ||
	iconKind == BeanInfo.ICON_MONO_32x32 ) {
		return loadImage("TranslatorIcon32.gif");
	};
	return null;
};

public BeanDescriptor getBeanDescriptor() {
  // Pairing Translator with TranslatorCustomizer lets a builder open that panel, which pushes
  // target edits back through setTargets.
  BeanDescriptor beanDesc = new BeanDescriptor(Translator.class,
        TranslatorCustomizer.class);
  return beanDesc;
};


public PropertyDescriptor[] getPropertyDescriptors() {

  // A missing accessor for any of the five names throws, and the catch then drops all the
  // descriptors.
  try {

    PropertyDescriptor dictionaryDescriptor =
      new PropertyDescriptor("dictionary", Translator.class);

    PropertyDescriptor hostDescriptor =
      new PropertyDescriptor("host", Translator.class);

    PropertyDescriptor targetsDescriptor =
      new PropertyDescriptor("targets", Translator.class);
       targetsDescriptor.setPropertyEditorClass(TargetsEditor.class);

    PropertyDescriptor translateTextComponentsDescriptor =
      new PropertyDescriptor("translateTextComponents", Translator.class);

    PropertyDescriptor updateLocaleDescriptor =
      new PropertyDescriptor("updateLocale", Translator.class);

     return new PropertyDescriptor[]{
      dictionaryDescriptor,
      hostDescriptor,
      targetsDescriptor,
      translateTextComponentsDescriptor,
      updateLocaleDescriptor,
         };

  } catch (Exception e) {
	System.err.println("TranslatorBeanInfo: unexpected exeption: " + e);
	// Null makes the Introspector discover Translator's properties by reflection, which drops
	// TargetsEditor.
	return null;
  }

}; //PropertyDescriptor[] getPropertyDescriptors()

}; //TranslatorBeanInfo
