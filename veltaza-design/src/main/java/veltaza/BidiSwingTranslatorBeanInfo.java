/*
 * Overrides only the icon of BidiTranslatorBeanInfo, so the mirror descriptor and the merged
 * TranslatorBeanInfo are inherited; only 32x32 requests get an image.
 */
package veltaza;

import java.awt.Image;
import java.beans.BeanInfo;

public class BidiSwingTranslatorBeanInfo extends BidiTranslatorBeanInfo {

    public Image getIcon(int iconType) {
        Image image;

        if (iconType == BeanInfo.ICON_COLOR_32x32 || iconType == BeanInfo.ICON_MONO_32x32) {
            image = loadImage("BidiSwingTranslatorIcon32.gif");

        } else {
            image = null;
        }
        return image;
    }
}
