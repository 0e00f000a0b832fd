/*
 * Describes a BidiTranslator to bean tools: a 32x32 icon, one editable property named mirror, and
 * the descriptors of TranslatorBeanInfo merged in through getAdditionalBeanInfo.
 */
package veltaza;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class BidiTranslatorBeanInfo extends SimpleBeanInfo {

    public Image getIcon(int iconType) {
        Image image;

        // 16x16 requests fall to null, telling the tool no icon of that size exists.
        if (iconType == BeanInfo.ICON_COLOR_32x32 || iconType == BeanInfo.ICON_MONO_32x32) {
            image = loadImage("BidiTranslatorIcon32.gif");

        } else {
            image = null;
        }
        return image;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            // Needs a mirror getter or isMirror and a setter on BidiTranslator; otherwise the
            // constructor throws and the catch returns null.
            PropertyDescriptor pd_mirror = new PropertyDescriptor("mirror",
                    BidiTranslator.class);

            PropertyDescriptor rv[] = { pd_mirror };
            return rv;

        } catch (Exception e) {
            System.err.println("BidiTranslatorBeanInfo: unexpected exeption: " + e);
            return null;
        }
    }

    public BeanInfo[] getAdditionalBeanInfo() {
        BeanInfo beanInfo[] = { new TranslatorBeanInfo() };
        return beanInfo;
    }
}
