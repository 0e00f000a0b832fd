/*
 * Gives SwingTranslator beans their own 32x32 icon while keeping TranslatorBeanInfo's descriptors
 * unchanged.
 */
package veltaza;

import java.awt.Image;
import java.beans.BeanInfo;

public class SwingTranslatorBeanInfo extends TranslatorBeanInfo {

    public Image getIcon(int iconType) {
        Image image;

        if (iconType == BeanInfo.ICON_COLOR_32x32 || iconType == BeanInfo.ICON_MONO_32x32) {
            image = loadImage("SwingTranslatorIcon32.gif");

        } else {
            image = null;
        }
        return image;
    }
}
