/*
 * Bean metadata for ServerDictionary: a 32x32 icon, dictionaryName and port, and both the
 * Dictionary and remote-connection descriptors merged in, the same pairing
 * DatabaseDictionaryBeanInfo uses.
 */
package veltaza;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class ServerDictionaryBeanInfo extends SimpleBeanInfo {

    public Image getIcon(int iconType) {
        Image image;

        if (iconType == BeanInfo.ICON_COLOR_32x32 || iconType == BeanInfo.ICON_MONO_32x32) {
            image = loadImage("ServerDictionaryIcon32.gif");

        } else {
            image = null;
        }
        return image;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            PropertyDescriptor pd_dictionaryName = new PropertyDescriptor("dictionaryName",
                    ServerDictionary.class);

            // port is looked up as getPort and setPort on ServerDictionary; a missing accessor
            // makes the whole list null.
            PropertyDescriptor pd_port = new PropertyDescriptor("port",
                    ServerDictionary.class);

            PropertyDescriptor rv[] = { pd_dictionaryName, pd_port };
            return rv;

        } catch (Exception e) {
            System.err.println("ServerDictionaryBeanInfo: unexpected exeption: " + e);
            return null;
        }
    }

    public BeanInfo[] getAdditionalBeanInfo() {
        // Remote connection settings come from RemoteDictionaryBeanInfo rather than being declared
        // here.
        BeanInfo beanInfo[] = { new DictionaryBeanInfo(), new RemoteDictionaryBeanInfo() };
        return beanInfo;
    }
}
