/*
 * Provides a one-argument predicate that tells whether a captured Bundle lacks a named key. invoke
 * casts its argument to String and passes it to isArgMissing, which returns the same answer for
 * every kind.
 */
package app.navigation;

import android.os.Bundle;

/** Returns true if {@code bundle} does not contain the given key. */
public final class MissingArgumentFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final int kind;
  public final Bundle bundle;

  public MissingArgumentFilter(int kind, Bundle bundle) {
    super(1);
    this.kind = kind;
    this.bundle = bundle;
  }

  public final Boolean isArgMissing(String argName) {
    switch (kind) {
      case 0:
        // containsKey is negated, so a key that is present but mapped to null still counts as
        // present and yields false.
        return Boolean.valueOf(!bundle.containsKey(argName));
      default:
        return Boolean.valueOf(!bundle.containsKey(argName));
    }
  }

  @Override
  public final Object invoke(Object name) {
    switch (kind) {
      case 0:
        return isArgMissing((String) name);
      default:
        return isArgMissing((String) name);
    }
  }
}
