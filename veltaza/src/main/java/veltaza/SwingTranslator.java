/*
 * Extends the generic translation of component properties to Swing components whose text lives in
 * models or child items rather than in one property. translateObject rewrites tab titles, list and
 * combo items, table column names and tree node labels in place through doTranslateString, then
 * hands the same component to the base class for its ordinary properties. translateMenu adds a
 * recursive walk of a JFrame's menu bar, and addDefaultTargets also registers tooltip text for
 * every class.
 */
package veltaza;

import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

public class SwingTranslator extends Translator {

	/**
	 * Translates the menu itself, then each entry; submenus recurse, so nested menus at any depth
	 * are covered.
	 */
	private void translateJMenu(JMenu menu) {
		processObject(menu);
		// getItem returns null for a separator.
		for (int i = 0; i < menu.getItemCount(); i++) {
			if (menu.getItem(i) instanceof JMenu) {
				translateJMenu((JMenu) menu.getItem(i));
			} else if (menu.getItem(i) != null) {
				processObject(menu.getItem(i));
			}
		}
	}

	private void translateJMenuBar(JFrame host) {
		JMenuBar menuBar = host.getJMenuBar();
		if (menuBar != null) {
			for (int i = 0; i < menuBar.getMenuCount(); i++) {
				translateJMenu(menuBar.getMenu(i));
			}
		}
	}

	/**
	 * Walks the tree depth first; only DefaultMutableTreeNode nodes holding a String are
	 * rewritten, but the children of every node are still visited. The node, not the JTree, is
	 * passed as the object for the "items" key.
	 */
	private void translateNode(TreeNode node) {
		if (node instanceof DefaultMutableTreeNode) {
			DefaultMutableTreeNode actualNode = (DefaultMutableTreeNode) node;
			if (actualNode.getUserObject() instanceof String) {
				actualNode.setUserObject(doTranslateString(actualNode, "items", (String) (actualNode.getUserObject())));
			}
		}
		for (int i = 0; i < node.getChildCount(); i++) {
			translateNode(node.getChildAt(i));
		}
	}

	protected void translateObject(Object object) {
		if (object instanceof JTabbedPane) {
			JTabbedPane tabs = (JTabbedPane) object;
			for (int i = 0; i < tabs.getTabCount(); i++) {
				tabs.setTitleAt(i, doTranslateString(object, "label", tabs.getTitleAt(i)));
			}
		} else if (object instanceof JList) {
			JList list = (JList) object;
			// Only these two list model types are rewritten, and only their String elements; other
			// models and non-String items are left as they are.
			if (list.getModel() instanceof MListModel) {
				MListModel model = (MListModel) list.getModel();
				for (int i = 0; i < model.getSize(); i++) {
					if (model.getElementAt(i) instanceof String) {
						model.setElementAt(doTranslateString(object, "items", (String) model.getElementAt(i)), i);
					}
				}
			} else if (list.getModel() instanceof DefaultListModel) {
				DefaultListModel model = (DefaultListModel) list.getModel();
				for (int i = 0; i < model.getSize(); i++) {
					if (model.getElementAt(i) instanceof String) {
						model.setElementAt(doTranslateString(object, "items", (String) (model.getElementAt(i))), i);
					}
				}
			}
		} else if (object instanceof JComboBox) {
			JComboBox comboBox = (JComboBox) object;
			if (comboBox.getModel() instanceof MComboBoxModel) {
				MComboBoxModel model = (MComboBoxModel) comboBox.getModel();
				for (int i = 0; i < model.getSize(); i++) {
					if (model.getElementAt(i) instanceof String) {
						model.setElementAt(doTranslateString(object, "items", (String) model.getElementAt(i)), i);
					}
				}
			}
		} else if (object instanceof JTable) {
			JTable table = (JTable) object;
			if (table.getModel() instanceof MTableModel) {
				MTableModel model = (MTableModel) table.getModel();
				for (int i = 0; i < model.getColumnCount(); i++) {
					model.setColumnName(doTranslateString(object, "items", model.getColumnName(i)), i);
				}
			}
		} else if (object instanceof JTree) {
			JTree tree = (JTree) object;
			translateNode((TreeNode) (tree.getModel()).getRoot());
		}
		// Runs after the model-specific work so base-class property targets still apply to these
		// components.
		super.translateObject(object);
	}

	protected void translateMenu() {
		super.translateMenu();
		if(getHost() instanceof JFrame) {
			translateJMenuBar((JFrame) getHost());
		}
	}

	public void addDefaultTargets() {
		super.addDefaultTargets();
		addTarget(new Target("", "toolTipText"));
	}
}
