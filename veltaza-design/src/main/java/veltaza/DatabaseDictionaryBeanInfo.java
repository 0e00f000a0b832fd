/*
 * Bean metadata for DatabaseDictionary: a 32x32 icon, three table and driver properties, and the
 * descriptors of DictionaryBeanInfo and RemoteDictionaryBeanInfo merged in through
 * getAdditionalBeanInfo, so the common dictionary settings and the password, URL and user
 * connection settings also appear in the tool without being declared again here.
 */
package veltaza;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class DatabaseDictionaryBeanInfo extends SimpleBeanInfo {

    public Image getIcon(int iconType) {
        Image image;

        if (iconType == BeanInfo.ICON_COLOR_32x32 || iconType == BeanInfo.ICON_MONO_32x32) {
            image = loadImage("DatabaseDictionaryIcon32.gif");

        } else {
            image = null;
        }
        return image;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            PropertyDescriptor pd_driver = new PropertyDescriptor("driver",
                    DatabaseDictionary.class);

            PropertyDescriptor pd_languageTable = new PropertyDescriptor("languageTable",
                    DatabaseDictionary.class);

            PropertyDescriptor pd_translationTable = new PropertyDescriptor("translationTable",
                    DatabaseDictionary.class);

            // If any of the three accessors is missing, the first failing constructor throws and
            // none of the three descriptors is returned.
            PropertyDescriptor rv[] = { pd_driver, pd_languageTable, pd_translationTable };
            return rv;

        } catch (Exception e) {
            System.err.println("DatabaseDictionaryBeanInfo: unexpected exeption: " + e);
            return null;
        }
    }

    public BeanInfo[] getAdditionalBeanInfo() {
        BeanInfo beanInfo[] = { new DictionaryBeanInfo(), new RemoteDictionaryBeanInfo() };
        return beanInfo;
    }
}
