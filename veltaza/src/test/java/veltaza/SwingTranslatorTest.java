/*
 * Builds a frame holding most of the texts a SwingTranslator handles: window title, tab, button
 * and tooltip, list, combo box, table column, tree node, and menus with a separator and a submenu.
 * It translates the frame into Finnish and then back to English by changing the dictionary's
 * language.
 */
package veltaza;

import static org.junit.Assert.assertEquals;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import org.junit.Test;

public class SwingTranslatorTest
{
  /**
   * An empty subclass that marks a Swing list model as an MListModel.
   */
  static class Items extends DefaultListModel implements MListModel
  {
  }

  static class Columns extends DefaultTableModel implements MTableModel
  {
    Columns()
    {
      // Two columns, Name and Colors, and one empty row.
      super( new Object[] { "Name", "Colors" }, 1 );
    }

    /**
     * Replaces the header and fires a structure change so a table showing the model rebuilds its
     * columns.
     */
    public void setColumnName( String value, int colnum )
    {
      columnIdentifiers.set( colnum, value );
      fireTableStructureChanged();
    }
  }

  @Test
  public void translatesSwingTextsItemsAndMenus() throws Exception
  {
    TextDictionary dictionary = Data.translations();
    dictionary.setLanguage( 2 );
    JFrame frame = new JFrame( "Editor" );
    JPanel panel = new JPanel();
    JTabbedPane tabs = new JTabbedPane();
    tabs.addTab( "File", panel );
    JButton button = new JButton( "Open" );
    button.setToolTipText( "Close" );
    panel.add( button );
    DefaultListModel names = new DefaultListModel();
    names.addElement( "Name" );
    panel.add( new JList( names ) );
    Items items = new Items();
    items.addElement( "Red" );
    panel.add( new JList( items ) );
    // Qualified to take veltaza's model rather than Swing's class of the same name.
    veltaza.DefaultComboBoxModel colors = new veltaza.DefaultComboBoxModel();
    colors.addElement( "Green" );
    panel.add( new JComboBox( colors ) );
    Columns columns = new Columns();
    panel.add( new JTable( columns ) );
    DefaultMutableTreeNode root = new DefaultMutableTreeNode( "Colors" );
    root.add( new DefaultMutableTreeNode( "Red" ) );
    panel.add( new JTree( root ) );
    frame.getContentPane().add( tabs );
    JMenu menu = new JMenu( "File" );
    menu.add( "Close" );
    menu.addSeparator();
    menu.add( "Open" );
    JMenu submenu = new JMenu( "Colors" );
    submenu.add( "Red" );
    menu.add( submenu );
    frame.setJMenuBar( new JMenuBar() );
    frame.getJMenuBar().add( menu );

    Translator translator = new SwingTranslator();
    translator.setDictionary( dictionary );
    translator.addDefaultTargets();
    translator.setHost( frame );
    // The evaluation notice alone, no error box for the separator
    assertEquals( 1, User.notices( translator::translate ) );
    assertEquals( "Muokkain Tiedosto Avaa Sulje", frame.getTitle() + " " + tabs.getTitleAt( 0 ) + " " + button.getText() + " " + button.getToolTipText() );
    // names, a plain DefaultListModel, is translated as well as the MListModel.
    assertEquals( "Nimi Punainen Vihreä", names.get( 0 ) + " " + items.get( 0 ) + " " + colors.get( 0 ) );
    assertEquals( "Nimi Värit", columns.getColumnName( 0 ) + " " + columns.getColumnName( 1 ) );
    assertEquals( "Värit Punainen", root.getUserObject() + " " + ((DefaultMutableTreeNode) root.getChildAt( 0 )).getUserObject() );
    // Item 1 is the separator, so the texts are at 0 and 2.
    assertEquals( "Tiedosto Sulje Avaa", menu.getText() + " " + menu.getItem( 0 ).getText() + " " + menu.getItem( 2 ).getText() );
    assertEquals( "Värit Punainen", submenu.getText() + " " + submenu.getItem( 0 ).getText() );

    // English has no translations, so changing to it brings back the original texts rather than
    // keeping the Finnish ones.
    User.notices( () -> dictionary.setLanguage( 1 ) );
    assertEquals( "File Open Close Red Green Colors", tabs.getTitleAt( 0 ) + " " + button.getText() + " " + button.getToolTipText()
      + " " + items.get( 0 ) + " " + colors.get( 0 ) + " " + root.getUserObject() );
    frame.dispose();
  }
}
