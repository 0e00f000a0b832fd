package veltaza;

import java.beans.Customizer;

/**
 * A GUI customizer for Translator.
 *
 */

public class TranslatorCustomizer extends TargetsPanel implements Customizer {

public void changed(){
  super.changed();
  // reflect changes
  if (translator !=null){
    // Each panel edit is written straight back to the bean, but only after setObject has set the
    // bean.
    translator.setTargets(getTargets());
  };
};

public void setObject(Object bean) {
    // Throws ClassCastException if the bean is not a Translator.
    translator = (Translator)bean;
    setTargets(translator.getTargets()); // see TargetsPanel
};

private Translator translator;

}; //TranslatorCustomizer
