package veltaza;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class BinaryDictionaryBeanInfo extends SimpleBeanInfo {

    public Image getIcon(int iconType) {
        Image image;

        // Only 32x32 icons are supplied. Other sizes return null.
        if (iconType == BeanInfo.ICON_COLOR_32x32 || iconType == BeanInfo.ICON_MONO_32x32) {
            image = loadImage("BinaryDictionaryIcon32.gif");

        } else {
            image = null;
        }
        return image;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            // dictionaryName names the languages file and, with the language's locale, the .mld
            // file. If an accessor is absent, null is returned and the Introspector falls back to
            // reflection.
            PropertyDescriptor pd_dictionaryName = new PropertyDescriptor("dictionaryName",
                    BinaryDictionary.class);

            PropertyDescriptor rv[] = { pd_dictionaryName };
            return rv;

        } catch (Exception e) {
            System.err.println("BinaryDictionaryBeanInfo: unexpected exeption: " + e);
            return null;
        }
    }

    public BeanInfo[] getAdditionalBeanInfo() {
        // Merges in the common Dictionary properties.
        BeanInfo beanInfo[] = { new DictionaryBeanInfo() };
        return beanInfo;
    }
}
