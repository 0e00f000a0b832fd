/*
 * Translates the visible text of an AWT component tree, rooted at a host container, through a
 * Dictionary, and redoes it whenever the dictionary reports a language change. translate() checks
 * the setup, then translateHost walks the host depth first through processObject and
 * translateObject. It walks a frame's menus separately, since menu components are not part of the
 * container tree. Each String or String[] bean property passes the restriction listeners and the
 * include/exclude target rules before doTranslateString reads it, translates it and writes it back
 * through reflection. A cache keyed on object and property keeps each string's first-seen text, so
 * later passes translate from that text rather than from an earlier translation.
 */
package veltaza;

import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.List;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.TextComponent;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.EventObject;
import java.util.StringTokenizer;
import java.util.Vector;

public class Translator implements Serializable, DictionaryListener
{
  /**
   * Set once the first translate() pass has finished and the translator is registered with the
   * dictionary; cleared by setHost and dispose.
   */
  private transient boolean bound = false;
	/**
	 * Per-pass switch for setting component locales; true after the first pass, then taken from
	 * each language change event.
	 */
	private transient boolean updateLocales = false;
  /**
   * Per-pass switch for bean String properties; List and Choice items are translated regardless of
   * it.
   */
  private transient boolean translateStrings = false;
  /**
   * Cache of TranslatorTranslation entries searched by doTranslateString; being transient, it is
   * recreated by readObject.
   */
  private transient Vector translations = new Vector();

  /**
   * User setting; locales are only changed when both this and updateLocales are true.
   */
  private boolean updateLocale = false;
  private boolean translateTextComponents = false;
	private Container host;
  private Dictionary dictionary;
  /**
   * Ordered Target rules, each an include or exclude pattern of class name and property name.
   */
  private Vector targets = new Vector();

  private Vector beforeTranslateListeners = new Vector();
  private Vector afterTranslateListeners = new Vector();
  private Vector translateObjectListeners = new Vector();
  private Vector restrictObjectListener = new Vector();
  private Vector restrictPropertyListener = new Vector();

  public Translator()
  {
  }

  public Translator(Dictionary dictionary)
  {
    this.dictionary = dictionary;
  }

  /**
   * Frees all the resources of the translator that are no longer needed.
   */
  public void dispose()
  {
    // Only a bound translator was added as a language change listener, so only then is it removed.
    if( bound && dictionary != null )
      dictionary.removeLanguageChangeListener( this );

    translations.removeAllElements();
    bound = false;
  }

  /**
   * Releases the resources used for caching the translations.
   */
  private void unbind()
  {
    translations.removeAllElements();
		bound = false;
  }

  /**
   * Restores the transient translation cache of a deserialized translator.
   */
  private void readObject( ObjectInputStream in ) throws IOException, ClassNotFoundException
  {
    in.defaultReadObject();
    // Field initializers do not run during deserialization, so without this the transient cache
    // would be null and the first doTranslateString call would throw.
    translations = new Vector();
  }

  protected void finalize()
  {
    dispose();
  }

  /**
   * Gets the translation structure for the index.
   */
  protected TranslatorTranslation getTranslation( int index )
  {
    return (TranslatorTranslation)translations.elementAt( index );
  }

  /**
   * Does the actual translation returning the translated string. It
   * uses a cache of the translations per object and property.
   * Returns the translated text
   */
  protected String doTranslateString( Object object, String property, String str )
  {
    // An empty string is returned as is and never cached, so it never reaches the dictionary.
    if( str.length() == 0 )
    	return( "" );

    for( int i = 0;i < translations.size(); i++ )
    {
      TranslatorTranslation translation = getTranslation( i );

      // Objects are compared by identity, and property names without regard to case.
      if( translation.object == object &&
          translation.property.equalsIgnoreCase( property ) )
      {
        // A match means the property still shows the text this cache last wrote, so it is
        // retranslated from the native text. Example: a label "Open" is stored as native "Open"
        // with current "Öffnen"; after a switch the label reads "Öffnen", matches, and becomes
        // translate("Open").
        if( translation.currentStr.equals( str ) )
        {
          translation.currentStr = dictionary.translate( translation.nativeStr );
          return translation.currentStr;
        }
      }
    }

    // No entry matched, so the value is new (for example one the program set since the last pass)
    // and becomes the native text of a new entry. Older entries for the same object and property
    // are kept.
    String translatedStr = dictionary.translate( str );
    translations.addElement( new TranslatorTranslation( object, property, str, translatedStr ) );

    return translatedStr;
  }

  /**
   * Translates a single property of a bean
   */
  protected void translateProperty( Object object, PropertyDescriptor descriptor, int dimension )
  {
    String propName = descriptor.getName();

    // All restrict listeners share one event, and the first listener that clears its translate
    // flag ends the check; later listeners are not called.
    if( restrictPropertyListener.size() > 0 )
    {
      RestrictPropertyEventObject e = new RestrictPropertyEventObject( this, object, propName );
      Vector rules;

      synchronized( this )
      {
        // Copied under the same lock that the add and remove methods hold, so a listener that
        // changes the list while being notified does not disturb this loop.
        rules = (Vector)restrictPropertyListener.clone();
      }

      for( int i = 0;i < rules.size(); i++ )
      {
        RestrictPropertyListener listener = (RestrictPropertyListener)rules.elementAt( i );
        listener.restrictProperty( e );

        if( !e.getTranslate() )
        	return;
      }
    }

    String className = object.getClass().getName();

    // An exclude target that matches keeps the property as it is.
    if( !doesTargetsContain( className, propName ) )
      return;

    // Each matching target runs the read, translate and write again. On a repeat, the value equals
    // the cached current text, so it is retranslated from the same native text and the result
    // stays the same.
    for( int i = 0;i < targets.size(); i++ )
    {
      Target target = (Target)targets.elementAt( i );

      if( target.match( className, propName ) )
      {
        Method getMethod = descriptor.getReadMethod();
    	  Method setMethod = descriptor.getWriteMethod();

        Object[] params = new Object[ 1 ];
        Object[] dummy = new Object[ 0 ];

        // Any failure of the reflective calls, such as a property without a setter or a null
        // value, leaves that property as it was and is not reported.
        try
        {
          // Dimension 0 is a String property and dimension 1 a String[] property; the array the
          // getter returns is changed in place and then passed to the setter.
          switch( dimension )
          {
            case 0:
              params[ 0 ] = doTranslateString( object, propName, (String)getMethod.invoke( object, dummy ) );
              setMethod.invoke( object, params );
              break;
            case 1:
              String[] strings = (String[])getMethod.invoke( object, dummy );
              for( int j = 0;j < strings.length; j++ )
              {
                strings[ j ] = doTranslateString( object, propName, strings[ j ] );
              }
              params[ 0 ] = strings;
              setMethod.invoke( object, params );
              break;
      	  }
      	}
      	catch( Exception e ){}
      }
    }
  }

	/**
	 * True when an include target matches and no exclude target does. List and Choice, which
	 * bypass introspection, pass the short names "List" and "Choice" rather than the full class name.
	 */
	private boolean doesTargetsContain( String className, String propName )
	{
    // A matching exclude wins regardless of order: the first one returns false at once, while an
    // include only records a match and the loop keeps looking. Example: one matching include and
    // one matching exclude, in either order, give false.
    boolean contains = false;

    for( int i = 0;i < getTargetCount(); i++ )
    {
      Target target = getTargets( i );

      if( target.match( className, propName ) )
      {
        if( !target.positive )
          return( false );

        contains = true;
      }
    }

    return( contains );
	}

  /**
   * Processes a single object
   */
  protected boolean processObject( Object object )
  {
    // Returning false skips the object and all of its children, since children are only visited
    // inside translateObject.
    if( restrictObjectListener.size() > 0 )
    {
      RestrictObjectEventObject e = new RestrictObjectEventObject( this, object );
      Vector rules;

      synchronized( this )
      {
        rules = (Vector)restrictObjectListener.clone();
      }

      for( int i = 0;i < rules.size(); i++ )
      {
        RestrictObjectListener listener = (RestrictObjectListener)rules.elementAt( i );
        listener.restrictObject( e );

        if( !e.getTranslate() )
        	return( false );
      }
    }

    translateObject( object );
    return( true );
  }

  /**
   * Translates a single object
   */
  protected void translateObject( Object object )
  {
    Container container = null;

    if( object instanceof Container )
      container = (Container)object;

    if( container != null )
    {
      // Children are handled before the container's own properties, so the tree is translated
      // depth first and each container is laid out after its children have changed.
      for( int i = 0;i < container.getComponentCount(); i++ )
      {
        processObject( container.getComponent( i ) );
      }
		}

    // A text component is skipped unless translateTextComponents is set; the return also skips the
    // object listeners and the locale update for it.
    if( object instanceof TextComponent )
    	if( !translateTextComponents )
	      	return;

    if( object instanceof List )
    {
    	if( doesTargetsContain( "List", "items" ) )
    	{
	      List list = (List)object;
  	    for( int j = 0;j < list.getItemCount(); j++ )
	      {
  	      // Each item is replaced at its own index, with the cache keyed on the list and the
  	      // property name "items".
  	      list.replaceItem( doTranslateString( object, "items", list.getItem( j ) ), j );
    	  }
    	}
    }
    else if( object instanceof Choice )
    {
    	if( doesTargetsContain( "Choice", "items" ) )
    	{
    		Choice choice = (Choice)object;
        int index = choice.getSelectedIndex();

  	    // All items are translated before removeAll, because the originals are read with getItem.
  	    // The Choice is then rebuilt in the same order, and the selection is restored by index
  	    // because its text has changed.
  	    String[] items = new String[ choice.getItemCount() ];

        for( int i = 0;i < choice.getItemCount(); i ++ )
        {
          items[ i ] = doTranslateString( object, "items", choice.getItem( i ) );
        }

        choice.removeAll();

        for( int i = 0;i < items.length; i ++ )
        {
          choice.add( items[ i ] );
        }

        // getSelectedIndex gives -1 when nothing is selected, and then no selection is made.
        if( index >= 0 )
          choice.select( index );
      }
    }
    else
    {
    	try
      {
      	// Every other object, menus and menu items included, is inspected as a bean.
      	PropertyDescriptor[] descriptors = Introspector.getBeanInfo( object.getClass() ).getPropertyDescriptors();

        for( int k = 0;k < descriptors.length; k++ )
        {
        	PropertyDescriptor descriptor = descriptors[ k ];

          // Only properties of exactly type String or String[] are touched.
          if( descriptor.getPropertyType() == String.class )
          {
          	if( translateStrings )
            	translateProperty( object, descriptor, 0 );
          }
          else if( descriptor.getPropertyType() == String[].class )
          {
          	if( translateStrings )
      	      translateProperty( object, descriptor, 1 );
          }
        }
      }
      catch( Exception e )
      {
  			// A failing introspection is shown in a dialog, and the pass continues with the next
  			// object.
  			MessageDialog.messageBox( null, "Could not translate a bean", e.getMessage(), MessageDialog.OK, null );
      }
    }

    // Listeners hear about each object that was neither vetoed nor skipped as a text component,
    // after its own text has been handled.
    if( translateObjectListeners.size() > 0 )
    {
      ObjectEventObject e = new ObjectEventObject( this, object );
      Vector listeners;

      synchronized( this )
      {
        listeners = (Vector)translateObjectListeners.clone();
      }

      for( int i = 0;i < listeners.size(); i++ )
      {
        TranslateObjectListener listener = (TranslateObjectListener)listeners.elementAt( i );
        listener.translateObject( e );
      }
    }

    // The locale changes only when the pass asks for it (updateLocales) and the user has enabled
    // it (updateLocale); invalidate marks the component for the validate that follows.
    if( object instanceof Component )
    	if( updateLocales && updateLocale )
    	{
		    Component component = (Component)object;
    		component.setLocale( dictionary.getLanguageLocale() );
		    component.invalidate();
    	}

    // checkLayout runs before validate, so a subclass can adjust sizes or layout before the
    // container is laid out again.
    if( container != null )
    {
    	checkLayout( container );
	    container.validate();
    }
  }

  /**
   * Hook for subclasses to adjust the layout of a translated container
   */
  protected void checkLayout( Container container )
  {
  }

  protected void hostTranslated()
  {
  }

  /**
   * Each menu is processed and then its items, recursing into submenus, because menus never appear
   * among a container's components.
   */
  private void translateMenu( Menu menu )
  {
    processObject( menu );

    for( int i = 0;i < menu.getItemCount(); i++ )
    {
      if( menu.getItem( i ) instanceof Menu )
        translateMenu( (Menu)menu.getItem( i ) );
      else
        processObject( menu.getItem( i ) );
    }
  }

  private void translateMenuBar( Frame frame )
  {
    MenuBar menuBar = frame.getMenuBar();
    if( menuBar != null )
    {
      for( int i = 0;i < menuBar.getMenuCount(); i++ )
      {
        translateMenu( menuBar.getMenu( i ) );
      }
    }
  }

  /**
   * Translates the menus and the menubar of the host.
   * If the host is not a frame, do nothing.
   */
	protected void translateMenu()
  {
    if( host instanceof Frame )
    	translateMenuBar( (Frame)host );
  }

  /**
   * Fires beforeTranslate, translates the host tree and its menus, validates the host, calls the
   * hostTranslated hook and fires afterTranslate, in that order. The host must have been set,
   * since host.validate() is called on it directly.
   */
  private void translateHost()
  {
    if( beforeTranslateListeners.size() > 0 )
    {
      EventObject e = new EventObject( this );
      Vector listeners;

      synchronized( this )
      {
        listeners = (Vector)beforeTranslateListeners.clone();
      }

      for( int i = 0;i < listeners.size(); i++ )
      {
        BeforeTranslateListener listener = (BeforeTranslateListener)listeners.elementAt( i );
        listener.beforeTranslate( e );
      }
    }

    processObject( host );
    translateMenu();
    host.validate();
    hostTranslated();

    if( afterTranslateListeners.size() > 0 )
    {
      EventObject e = new EventObject( this );
      Vector listeners;

      synchronized( this )
      {
        listeners = (Vector)afterTranslateListeners.clone();
      }

      for( int i = 0;i < listeners.size(); i++ )
      {
        AfterTranslateListener listener = (AfterTranslateListener)listeners.elementAt( i );
        listener.afterTranslate( e );
      }
    }
  }

  /**
   * Causes the translator to translate the contents of the host.
   * On the first call it also registers itself for the language change
   * event of the dictionary; later calls only translate the host again.
   */
  public void translate()
  {
  	// Later calls, including those from languageChanged, skip the checks and go straight to
  	// translateHost with the flags the event set.
  	if( bound )
    {
      translateHost();
    }
    else
    {
      // Checks run only on the first call: a dictionary and at least one target are required, and
      // a closed dictionary is opened, with a failure to open turned into a RuntimeException.
      if( dictionary == null )
      	throw new RuntimeException( "No dictionary assigned to the translator" );

     	if( targets.size() == 0 )
    		throw new RuntimeException( "No targets assigned to the translator" );

      if( !dictionary.isOpen() )
        try
        {
          dictionary.open();
        }
        catch( Exception e )
        {
    			throw new RuntimeException( "Could not open the dictionary" );
        }

			if( !bound )
      {
				// The first pass translates strings and updates locales in full; only after it
				// finishes is the translator marked bound and registered for language changes.
				translateStrings = true;
				updateLocales = true;

        translateHost();
        bound = true;
        dictionary.addLanguageChangeListener( this );
      }
		}
  }

  public void setHost( Container host )
  {
  	this.host = host;
    // Changing the host drops the cache and the bound state, so the next translate() repeats the
    // first-call checks and does a full pass.
    translations.removeAllElements();
    bound = false;
  }

  public Container getHost()
  {
    return( host );
  }

  public void setUpdateLocale( boolean updateLocale )
  {
    this.updateLocale = updateLocale;
  }

  public boolean getUpdateLocale()
  {
    return( updateLocale );
  }

  public void setTranslateTextComponents( boolean translateTextComponents )
  {
    this.translateTextComponents = translateTextComponents;
  }

  public boolean getTranslateTextComponents()
  {
    return( translateTextComponents );
  }

  public void setDictionary( Dictionary dictionary )
  {
    this.dictionary = dictionary;
  }

  public Dictionary getDictionary()
  {
    return( dictionary );
  }

  /**
   * Returns a descriptive string of the target: "include"/"exclude"
   * when verbose, "+"/"-" otherwise, followed by className.propName
   */
  public static String targetToString( Target target, boolean verbose )
  {
  	// Example: an include target with an empty class name and property "label" gives "+*.label" in
  	// short form, which stringToTarget reads back as the same target.
  	String str = target.positive ? verbose ? "include " : "+" : verbose ? "exclude " : "-";

    if( verbose )
    	str += " ";

    if( target.className.equals( "" ) )
      str += "*.";
    else
      str += target.className + ".";

    if( target.propertyName.equals( "" ) )
      str += "*";
    else
      str += target.propertyName;

    return( str );
  }

  public static Target stringToTarget( String descriptor )
  {
    Target target = new Target();

    // The descriptor needs at least one dot, or the second nextToken throws. The first character
    // of the first token gives the sign, and anything other than '+' makes an exclude. Example:
    // "+java.awt.Button.label" gives an include with class "java.awt.Button" and property "label".
    StringTokenizer tokenizer = new StringTokenizer( descriptor, "." );

    target.className = tokenizer.nextToken();
    target.positive = target.className.charAt( 0 ) == '+';

    target.className = target.className.substring( 1 );

    // A "*" for class or property is stored as the empty string, which targetToString prints as
    // "*" again.
    if( target.className.equals( "*" ) )
      target.className = "";

    target.propertyName = tokenizer.nextToken();

    // The property name is the last token, so "+java.awt.Button.label" keeps the class's package.
    while( tokenizer.hasMoreTokens() )
    {
      target.className += "." + target.propertyName;
      target.propertyName = tokenizer.nextToken();
    }

    if( target.propertyName.equals( "*" ) )
      target.propertyName = "";

		return target;
  }

  public String getTargets()
  {
    // Targets are joined with ';' in the short form, so the result can be passed to
    // setTargets(String) to rebuild the same list.
    String targetsStr = "";

    for( int i = 0;i < targets.size(); i++ )
    {
    	if( targetsStr.length() > 0 )
      	targetsStr += ";";

      targetsStr += targetToString( (Target)targets.elementAt( i ), false );
    }

    return( targetsStr );
  }

  public void setTargets( String targetsStr )
  {
    // Replaces every target; an empty string leaves none, and the first translate() then throws.
    targets.removeAllElements();

    StringTokenizer tokenizer = new StringTokenizer( targetsStr, ";" );

    while( tokenizer.hasMoreTokens() )
    	targets.addElement( stringToTarget( tokenizer.nextToken() ) );
  }

  public void setTargets( int index, Target target )
  {
    targets.setElementAt( target, index );
  }

  public Target getTargets( int index )
  {
    return (Target)targets.elementAt( index );
  }

  public void setTargets( Target[] targetArray )
  {
    targets.removeAllElements();

    for( int i = 0;i < targetArray.length; i++ )
      targets.addElement( targetArray[ i ] );
  }

  public Target[] getTargetsArray()
  {
		Target[] targetArray = new Target[ targets.size() ];

    for( int i = 0;i < targetArray.length; i++ )
      targetArray[ i ] = (Target)targets.elementAt( i );

    return( targetArray );
  }

  public int getTargetCount()
  {
    return( targets.size() );
  }

  public void addTarget( Target target )
  {
    targets.addElement( target );
  }

  public void removeTarget( int index )
  {
    targets.removeElementAt( index );
  }

  public void removeTarget( Target target )
  {
    targets.removeElement( target );
  }

  /**
   * Adds four targets with an empty class name, shown as "*", for the properties text, label,
   * title and items.
   */
  public void addDefaultTargets()
  {
    addTarget( new Target( "", "text" ) );
    addTarget( new Target( "", "label" ) );
    addTarget( new Target( "", "title" ) );
    addTarget( new Target( "", "items" ) );
  }

  /**
   * This is the DictionaryListener callback method
   */
  public void languageChanged( DictionaryEventObject e )
  {
  	// The event decides what this pass does. A locale-only change updates component locales
  	// without translating bean strings again, while List and Choice items are still processed.
  	translateStrings = e.getLanguageChanged();
  	updateLocales = e.getLocaleChanged();

    translate();
  }

  /**
   * Each add and remove method holds the same lock that the firing code uses to copy its list.
   */
  public synchronized void addBeforeTranslateListener( BeforeTranslateListener listener )
  {
    beforeTranslateListeners.addElement( listener );
  }

  public synchronized void removeBeforeTranslateListener( BeforeTranslateListener listener )
  {
    beforeTranslateListeners.removeElement( listener );
  }

  public synchronized void addAfterTranslateListener( AfterTranslateListener listener )
  {
    afterTranslateListeners.addElement( listener );
  }

  public synchronized void removeAfterTranslateListener( AfterTranslateListener listener )
  {
    afterTranslateListeners.removeElement( listener );
  }

  public synchronized void addTranslateObjectListener( TranslateObjectListener listener )
  {
    translateObjectListeners.addElement( listener );
  }

  public synchronized void removeTranslateObjectListener( TranslateObjectListener listener )
  {
    translateObjectListeners.removeElement( listener );
  }

  public synchronized void addRestrictObjectListener( RestrictObjectListener listener )
  {
    restrictObjectListener.addElement( listener );
  }

  public synchronized void removeRestrictObjectListener( RestrictObjectListener listener )
  {
    restrictObjectListener.removeElement( listener );
  }

  public synchronized void addRestrictPropertyListener( RestrictPropertyListener listener )
  {
    restrictPropertyListener.addElement( listener );
  }

  public synchronized void removeRestrictPropertyListener( RestrictPropertyListener listener )
  {
    restrictPropertyListener.removeElement( listener );
  }
}
