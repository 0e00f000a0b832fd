package veltaza;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class ResourceDictionaryBeanInfo extends SimpleBeanInfo {

    /**
     * Holds TextDictionary, which is the class the descriptor is built against.
     */
    static Class textDictionaryClass;

    public Image getIcon(int iconType) {
        Image image;

        // Only 32x32 icons are supplied. Other sizes return null.
        if (iconType == BeanInfo.ICON_COLOR_32x32 || iconType == BeanInfo.ICON_MONO_32x32) {
            image = loadImage("ResourceDictionaryIcon32.gif");

        } else {
            image = null;
        }
        return image;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            // The accessors are looked up on TextDictionary with the property name spelled as
            // written here. If either one is not found, null is returned.
            PropertyDescriptor pd_resurceName = new PropertyDescriptor("resurceName",
                    (textDictionaryClass != null ? textDictionaryClass
                    : (textDictionaryClass = classForName("veltaza.TextDictionary"))));

            PropertyDescriptor rv[] = { pd_resurceName };
            return rv;

        } catch (Exception e) {
            System.err.println("ResourceDictionaryBeanInfo: unexpected exeption: " + e);
            return null;
        }
    }

    public BeanInfo[] getAdditionalBeanInfo() {
        // Merges in the common Dictionary properties.
        BeanInfo beanInfo[] = { new DictionaryBeanInfo() };
        return beanInfo;
    }

    /**
     * Rethrows as an Error so it escapes the catch of Exception above.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
