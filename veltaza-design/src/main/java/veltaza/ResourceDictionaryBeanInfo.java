/*
 * Bean metadata for ResourceDictionary: a 32x32 icon, the dictionaryName property, and the seven
 * Dictionary properties merged in through getAdditionalBeanInfo.
 */
package veltaza;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class ResourceDictionaryBeanInfo extends SimpleBeanInfo {

    public Image getIcon(int iconType) {
        Image image;

        // Only the 32x32 colour and mono sizes get the image, loaded relative to this class; 16x16
        // requests return null.
        if (iconType == BeanInfo.ICON_COLOR_32x32 || iconType == BeanInfo.ICON_MONO_32x32) {
            image = loadImage("ResourceDictionaryIcon32.gif");

        } else {
            image = null;
        }
        return image;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            // dictionaryName names the languages file and is the base name of the ResourceBundle.
            // If an accessor is not found, null is returned.
            PropertyDescriptor pd_dictionaryName = new PropertyDescriptor("dictionaryName",
                    ResourceDictionary.class);

            PropertyDescriptor rv[] = { pd_dictionaryName };
            return rv;

        } catch (Exception e) {
            // Printing and returning null lets the Introspector fall back to reflection instead of
            // failing the whole bean.
            System.err.println("ResourceDictionaryBeanInfo: unexpected exeption: " + e);
            return null;
        }
    }

    public BeanInfo[] getAdditionalBeanInfo() {
        BeanInfo beanInfo[] = { new DictionaryBeanInfo() };
        return beanInfo;
    }
}
