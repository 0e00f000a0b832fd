/*
 * Bean metadata for remote dictionaries: password, URL and user properties, plus the Dictionary
 * descriptors through getAdditionalBeanInfo; no icon is given, so the SimpleBeanInfo default
 * applies.
 */
package veltaza;

import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class RemoteDictionaryBeanInfo extends SimpleBeanInfo {

    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            PropertyDescriptor pd_password = new PropertyDescriptor("password",
                    RemoteDictionary.class);

            // The name keeps its capitals, so accessors getURL and setURL are looked up.
            PropertyDescriptor pd_URL = new PropertyDescriptor("URL",
                    RemoteDictionary.class);

            PropertyDescriptor pd_user = new PropertyDescriptor("user",
                    RemoteDictionary.class);

            PropertyDescriptor rv[] = { pd_password, pd_URL, pd_user };
            return rv;

        } catch (Exception e) {
            System.err.println("RemoteDictionaryBeanInfo: unexpected exeption: " + e);
            return null;
        }
    }

    public BeanInfo[] getAdditionalBeanInfo() {
        BeanInfo beanInfo[] = { new DictionaryBeanInfo() };
        return beanInfo;
    }
}
