package app.navigation;

import java.util.Objects;

/** Compares with, or prefixes, the captured string depending on {@code kind}. */
public final class StringMatchPredicate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final int kind;
  public final String key;

  public StringMatchPredicate(String key, int kind) {
    super(1);
    this.kind = kind;
    this.key = key;
  }

  @Override
  public final Object invoke(Object obj) {
    // Kinds 0 and 1 return a Boolean. Any other kind returns a String, key then the argument: key
    // "a" with "b" gives "ab".
    switch (kind) {
      case 0:
        return Boolean.valueOf(Objects.equals((String) obj, key));
      case 1: {
        kotlin.Pair pair = (kotlin.Pair) obj;
        // Kind 1 matches the pair's first value; Objects.equals makes a null one simply not match.
        return Boolean.valueOf(Objects.equals(pair.getFirst(), key));
      }
      default:
        String line = (String) obj;
        return key + line;
    }
  }
}
