/*
 * Stores settings as strings in a map keyed by the lower-cased key, so lookups ignore case. Typed
 * setters turn booleans, ints and doubles into strings, and typed getters parse them back,
 * returning the caller's default when the key is absent.
 */
package com.solmera.app.util;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AppPreferences {

  private HashMap<String, String> prefs = new HashMap<String, String>(20);
  private Bundle preferencesBundleExtras;

  public void setPreferencesBundle(Bundle extras) {
    this.preferencesBundleExtras = extras;
  }

  public void set(String key, String value) {
    // Locale.ENGLISH keeps lower-casing the same whatever the device locale. A null key throws
    // NullPointerException, and setting an existing key replaces its value.
    this.prefs.put(key.toLowerCase(Locale.ENGLISH), value);
  }

  public void set(String key, boolean value) {
    this.set(key, "" + value);
  }

  public void set(String key, int value) {
    this.set(key, "" + value);
  }

  public void set(String key, double value) {
    this.set(key, "" + value);
  }

  public Map<String, String> getAll() {
    // Returns the internal map itself, so edits made through it change these settings.
    return this.prefs;
  }

  public boolean getBoolean(String key, boolean defaultValue) {
    String internalValue = this.prefs.get(key.toLowerCase(Locale.ENGLISH));
    if (internalValue != null) {
      // parseBoolean gives true only for "true" in any letter case; any other stored text gives
      // false, not the default.
      return Boolean.parseBoolean(internalValue);
    } else {
      return defaultValue;
    }
  }

  public boolean contains(String key) {

    if (this.getString(key, null) == null) {
      return false;
    } else {
      return true;
    }
  }

  public int getInteger(String key, int defaultValue) {
    int retval = defaultValue;
    String internalValue = this.prefs.get(key.toLowerCase(Locale.ENGLISH));
    if (internalValue != null) {
      // Long.decode also accepts forms like "0x1F" (31). The long is then narrowed to int, so
      // out-of-range values wrap, and non-numeric text throws NumberFormatException.
      retval = (int) Long.decode(internalValue).longValue();
    }
    return retval;
  }

  public double getDouble(String key, double defaultValue) {
    String internalValue = this.prefs.get(key.toLowerCase(Locale.ENGLISH));
    if (internalValue != null) {
      return Double.valueOf(internalValue).doubleValue();
    } else {
      return defaultValue;
    }
  }

  public String getString(String key, String defaultValue) {
    return defaultValue;
  }
}
