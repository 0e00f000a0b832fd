package veltaza;

import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class RemoteDictionaryBeanInfo extends SimpleBeanInfo {

    /**
     * Resolved on first use and shared by all three descriptors.
     */
    static Class remoteDictionaryClass;

    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            // Each property needs both accessors on RemoteDictionary. The name "URL" maps to
            // getURL and setURL, and one missing accessor makes the method return null.
            PropertyDescriptor pd_password = new PropertyDescriptor("password",
                    (remoteDictionaryClass != null ? remoteDictionaryClass
                    : (remoteDictionaryClass = classForName("veltaza.RemoteDictionary"))));

            PropertyDescriptor pd_URL = new PropertyDescriptor("URL",
                    (remoteDictionaryClass != null ? remoteDictionaryClass
                    : (remoteDictionaryClass = classForName("veltaza.RemoteDictionary"))));

            PropertyDescriptor pd_user = new PropertyDescriptor("user",
                    (remoteDictionaryClass != null ? remoteDictionaryClass
                    : (remoteDictionaryClass = classForName("veltaza.RemoteDictionary"))));

            PropertyDescriptor rv[] = { pd_password, pd_URL, pd_user };
            return rv;

        } catch (Exception e) {
            System.err.println("RemoteDictionaryBeanInfo: unexpected exeption: " + e);
            return null;
        }
    }

    public BeanInfo[] getAdditionalBeanInfo() {
        // DatabaseDictionaryBeanInfo and ServerDictionaryBeanInfo list this class beside
        // DictionaryBeanInfo to pick up these properties.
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
