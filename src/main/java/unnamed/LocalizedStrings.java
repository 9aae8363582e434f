/*
 * Text with {0}, {1}, … placeholders, chosen from a per-language map with a default fallback, plus
 * helpers that wrap such text in publishers. localize picks the text for the default locale's
 * language and fills in the placeholders. joined and the conditional helpers turn texts into
 * ValueSource2 publishers. translate looks keys up in a ResourceBundle for non-English locales.
 */
package unnamed;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.regex.Matcher;

import portal.publishers.ConstantValue;
import portal.publishers.FunctionPublisher;
import portal.publishers.SwitchPublisher;
import portal.publishers.ValueSource2;

public final class LocalizedStrings {

  private final String defaultText;
  /**
   * Keyed by language code, as returned by Locale.getLanguage.
   */
  private final Map translations;


  public LocalizedStrings(String defaultString) {
    this.translations = new HashMap();
    defaultText = defaultString;
  }

  public final String localize(String... replacements) {
    String translation;
    // Falls back to the default text when the current language has no entry.
    String text = (translation = (String) translations.get(Locale.getDefault().getLanguage())) == null ? defaultText : translation;
    return substitute(text, replacements);
  }

  /**
   * Replaces each {i} with values[i] in order. quoteReplacement keeps $ and \ in values literal.
   * Example: "{0} of {1}" with "3","5" gives "3 of 5". Placeholders with no matching value stay as
   * written.
   */
  public static String substitute(String s, String... values) {
    for (int i = 0; i < values.length; i++) {
      s = s.replaceAll("\\{" + i + "\\}", Matcher.quoteReplacement(values[i]));
    }
    return s;
  }

  /**
   * With no sources, the text is fixed now as a constant. Otherwise a FunctionPublisher recomputes
   * it from the sources through JoinedStringFunction.
   */
  public final ValueSource2 joined(ValueSource2... valueSources) {
    if (valueSources.length == 0) {
      return new ConstantValue(localize(), (byte) 0);
    }
    return new FunctionPublisher(valueSources, new JoinedStringFunction(this));
  }

  /** The same as conditional. */
  public static ValueSource2 select(ValueSource2 condition, StringComposer trueComposer, StringComposer falseComposer) {
    return conditional(condition, trueComposer, falseComposer);
  }

  /** The same as conditional, as the switching publisher itself. */
  public static SwitchPublisher choose(ValueSource2 condition, StringComposer trueComposer, StringComposer falseComposer) {
    // Both texts are joined once, here, so later changes to the composers do not reach the switch.
    return new SwitchPublisher(condition,
        new ConstantValue(trueComposer.join(), (byte) 0),
        falseComposer.join());
  }

  /** The text with the replacements, as localize. */
  public final String get(String... replacements) {
    return localize(replacements);
  }

  public static ValueSource2 conditional(ValueSource2 condition, StringComposer trueComposer, StringComposer falseComposer) {
    return new SwitchPublisher(condition,
        new ConstantValue(trueComposer.join(), (byte) 0),
        falseComposer.join());
  }

  /**
   * Converts each argument with toString, keeping nulls, and passes the array to the String
   * overload. Calls with no arguments resolve to the String overload, which is the more specific
   * one.
   */
  public final String localize(Object... replacements) {
    String[] strings = new String[replacements.length];
    for (int i = 0; i < replacements.length; i++) {
      strings[i] = replacements[i] == null ? null : replacements[i].toString();
    }
    return localize(strings);
  }

  /**
   * For English the given text is returned without any bundle lookup.
   */
  public static String translate(String baseName, String key, String stringValue) {
    if ("en".equals(Locale.getDefault().getLanguage())) {
      return stringValue;
    }
    return lookup(baseName, key, stringValue);
  }

  private static String lookup(String baseName, String key, String fallback) {
    try {
      // The bundle locale carries only the language, so country variants are not searched.
      ResourceBundle bundle = ResourceBundle.getBundle(baseName, new Locale(Locale.getDefault().getLanguage(), "", ""));
      return bundle.getString(key);
    } catch (MissingResourceException e) {

      if (!ErrorReporter.isDisabled()) {
        System.err.println("Unable to find translation for string from " + baseName + " with " + Locale.getDefault().getLanguage() + " locale and key=" + key + " Defaulting to english");
      }

    }
    return fallback;
  }
}
