/*
 * Translates Swing menus as well as the base translator's own menu work: when the host is a
 * JFrame, translateMenu walks its menu bar and passes every menu, nested submenu and plain item to
 * translateObject. Separators are skipped because getItem gives no object for them.
 */
package veltaza;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;

public class BidiSwingTranslator extends BidiTranslator {
    /**
     * Translates the menu and its items, and the items of its submenus.
     */
    private void translateJMenu(JMenu a_jMenu) {
        translateObject(a_jMenu);

        // getItem returns null for a separator.
        for(int i = 0; i < a_jMenu.getItemCount(); i++) {
            if(a_jMenu.getItem(i) instanceof JMenu) {
                // The recursive call translates the submenu itself first, then its items, so items
                // at any depth are reached.
                translateJMenu((JMenu)a_jMenu.getItem(i));
            } else if(a_jMenu.getItem(i) != null) {
                translateObject(a_jMenu.getItem(i));
            }
        }
    }

    private void translateJMenuBar(JFrame a_jFrame) {
        JMenuBar jMenuBar = a_jFrame.getJMenuBar();
        
        if(jMenuBar != null) {
            for(int i = 0; i < jMenuBar.getMenuCount(); i++) {
                translateJMenu(jMenuBar.getMenu(i));
            }
        }
    }

    protected void translateMenu() {
        super.translateMenu();
        
        if(getHost() instanceof JFrame) {
            translateJMenuBar((JFrame)getHost());
        }
    }
}
