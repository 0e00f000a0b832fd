/*
 * Tests BidiTranslator and BidiSwingTranslator on windows translated from the Data.translations
 * dictionary. The main test stacks seven panels in a Frame, each under a different layout, then
 * switches between language 3 and language 1 twice. Each switch to language 3 must mirror every
 * layout, and each switch back must restore it. A Swing test checks menu and submenu translation,
 * and a last test expects a plain GridBagLayout with a relative column to be refused. The shared
 * buttons array is filled by panel, so panel k owns buttons 2k (Open) and 2k+1 (Close).
 */
package veltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Panel;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import org.junit.Test;

public class BidiTranslatorTest
{
  Frame frame = new Frame();
  Button[] buttons = new Button[12];

  /**
   * A panel with the layout and two buttons, Open and Close, in that order.
   */
  Panel panel( java.awt.LayoutManager layout, Object first, Object second )
  {
    Panel panel = new Panel( layout );
    for ( int i = 0; i < 2; i++ )
    {
      Button button = new Button( i == 0 ? "Open" : "Close" );
      panel.add( button, i == 0 ? first : second );
      // The frame's component count is read before the panel is added below, so the first panel
      // fills indexes 0 and 1 and the sixth fills 10 and 11.
      buttons[frame.getComponentCount() * 2 + i] = button;
    }
    frame.add( panel );
    return panel;
  }

  /**
   * The labels of the panel's buttons in the panel's order.
   */
  String labels( Panel panel )
  {
    String labels = "";
    for ( java.awt.Component button : panel.getComponents() )
      labels += ( labels.isEmpty() ? "" : " " ) + ((Button) button).getLabel();
    return labels;
  }

  /**
   * Translates the window to Arabic and back, checking that the layouts are mirrored and restored.
   */
  @Test
  public void mirrorsTheLayoutsForARightToLeftLanguageAndBack() throws Exception
  {
    TextDictionary dictionary = Data.translations();
    dictionary.setLanguage( 1 );
    frame.setLayout( new GridLayout( 7, 1 ) );
    // With no layout manager the buttons keep the bounds set next. Mirrored, Open at x 10 and
    // width 100 must land at x = width - 10 - 100 = width - 110.
    Panel none = panel( null, null, null );
    none.setPreferredSize( new Dimension( 400, 40 ) );
    buttons[0].setBounds( 10, 5, 100, 30 );
    buttons[1].setBounds( 150, 5, 100, 30 );
    // Mirroring must reverse the component order and switch the alignment from LEFT to RIGHT.
    Panel flow = panel( new FlowLayout( FlowLayout.LEFT ), null, null );
    Panel grid = panel( new GridLayout( 1, 2 ), null, null );
    GridBagConstraints c = new GridBagConstraints();
    c.gridx = 0;
    c.gridy = 0;
    c.anchor = GridBagConstraints.WEST;
    GridBagLayout gridBagLayout = new GridBagLayout();
    Panel gridBag = panel( gridBagLayout, c, c.clone() );
    // Close spans columns 1 and 2 of three, so its mirror starts at column 0. Open's WEST anchor
    // must become EAST.
    gridBagLayout.setConstraints( buttons[7], new GridBagConstraints( 1, 0, 2, 1, 0, 0, GridBagConstraints.CENTER, 0, new java.awt.Insets( 0, 0, 0, 0 ), 0, 0 ) );
    BidiBorderLayout borderLayout = new BidiBorderLayout();
    panel( borderLayout, BorderLayout.WEST, BorderLayout.EAST );
    c = new GridBagConstraints();
    // Both buttons keep relative placement, which BidiGridBagLayout can mirror because it moves
    // the arranged cells. Close, normally to the right of Open, must end up to its left.
    Panel bidiGridBag = panel( new BidiGridBagLayout(), c, c );
    // Rows as many as the components fill
    Panel rows = new Panel( new GridLayout( 0, 2 ) );
    for ( String label : new String[] { "One", "Two", "Three" } )
      rows.add( new Button( label ) );
    frame.add( rows );
    frame.pack();

    BidiTranslator translator = new BidiTranslator( dictionary );
    translator.addDefaultTargets();
    translator.setHost( frame );
    User.notices( translator::translate );
    // Two rounds show that mirroring and restoring repeat cleanly rather than working only once.
    for ( int turn = 0; turn < 2; turn++ )
    {
      User.notices( () -> dictionary.setLanguage( 3 ) );
      assertEquals( "\u0627\u0641\u062a\u062d", buttons[0].getLabel() );
      assertEquals( none.getWidth() - 110, buttons[0].getX() );
      assertEquals( buttons[3], flow.getComponent( 0 ) );
      assertEquals( FlowLayout.RIGHT, ((FlowLayout) flow.getLayout()).getAlignment() );
      assertEquals( buttons[5], grid.getComponent( 0 ) );
      assertEquals( 0, gridBagLayout.getConstraints( buttons[7] ).gridx );
      assertEquals( GridBagConstraints.EAST, gridBagLayout.getConstraints( buttons[6] ).anchor );
      assertEquals( buttons[8], borderLayout.getLayoutComponent( BorderLayout.EAST ) );
      assertTrue( buttons[10].getX() > buttons[11].getX() );
      assertEquals( "Two One Three", labels( rows ) );

      User.notices( () -> dictionary.setLanguage( 1 ) );
      assertEquals( "Open", buttons[0].getLabel() );
      assertEquals( 10, buttons[0].getX() );
      assertEquals( buttons[2], flow.getComponent( 0 ) );
      assertEquals( FlowLayout.LEFT, ((FlowLayout) flow.getLayout()).getAlignment() );
      assertEquals( buttons[4], grid.getComponent( 0 ) );
      assertEquals( 1, gridBagLayout.getConstraints( buttons[7] ).gridx );
      assertEquals( GridBagConstraints.WEST, gridBagLayout.getConstraints( buttons[6] ).anchor );
      assertEquals( buttons[8], borderLayout.getLayoutComponent( BorderLayout.WEST ) );
      assertTrue( buttons[10].getX() < buttons[11].getX() );
      assertEquals( "One Two Three", labels( rows ) );
    }
    frame.dispose();
  }

  @Test
  public void translatesTheMenuBarOfASwingFrame() throws Exception
  {
    TextDictionary dictionary = Data.translations();
    // The expected labels below are the language 2 texts for File, Open, Close, Colors and Red.
    dictionary.setLanguage( 2 );
    JFrame frame = new JFrame();
    JMenu menu = new JMenu( "File" );
    menu.add( "Open" );
    menu.addSeparator();
    menu.add( "Close" );
    JMenu colors = new JMenu( "Colors" );
    colors.add( "Red" );
    menu.add( colors );
    frame.setJMenuBar( new JMenuBar() );
    frame.getJMenuBar().add( menu );
    BidiSwingTranslator translator = new BidiSwingTranslator();
    translator.setDictionary( dictionary );
    translator.addDefaultTargets();
    translator.setHost( frame );
    assertEquals( 1, User.notices( translator::translate ) );
    // Index 2 skips the separator at index 1.
    assertEquals( "Tiedosto Avaa Sulje", menu.getText() + " " + menu.getItem( 0 ).getText() + " " + menu.getItem( 2 ).getText() );
    assertEquals( "Värit Punainen", colors.getText() + " " + colors.getItem( 0 ).getText() );
    frame.dispose();
  }

  @Test
  public void refusesAGridBagColumnThatIsRelative() throws Exception
  {
    TextDictionary dictionary = Data.translations();
    dictionary.setLanguage( 3 );
    // gridx is left RELATIVE, and a plain GridBagLayout is mirrored through its constraints, so
    // translating to language 3 must fail with the message checked below.
    GridBagConstraints c = new GridBagConstraints();
    c.gridy = 0;
    panel( new GridBagLayout(), c, c );
    BidiTranslator translator = new BidiTranslator( dictionary );
    translator.addDefaultTargets();
    translator.setHost( frame );
    try
    {
      User.notices( translator::translate );
      fail( "a relative column has no mirror" );
    }
    catch ( RuntimeException e )
    {
      assertEquals( "The constraint position is not absolute", e.getMessage() );
    }
    frame.dispose();
  }
}
