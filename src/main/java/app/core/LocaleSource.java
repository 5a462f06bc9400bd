/*
 * Read-only view of an ordered collection of Locale values, with a language-tag form.
 */
package app.core;

import java.util.Locale;

public abstract interface LocaleSource
{
  public abstract Object getData();

  public abstract int size();

  public abstract Locale get(int paramInt);

  public abstract boolean isEmpty();

  public abstract String toLanguageTag();
}
