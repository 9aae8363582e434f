package portal.config.dac.smx;

import portal.publishers.ValueSource2;

import unnamed.Scope;

import wmt.common.framework.ConfigOption;

import syviza.definition.MibDefinitions;

/**
 * The DAC SMX card's configuration: the option the card is set to, read from its general setting.
 */
public final class SmxConfigPanel {
   private SmxConfigPanel() {
   }

   /**
    * The card's configuration option, as a ConfigOption looked up from the setting's code.
    */
   public static ValueSource2 buildValue(Scope scope) {
      return scope.queryWithRule(MibDefinitions.DAC_SMX_GENERAL, ConfigOption.TYPE);
   }
}
