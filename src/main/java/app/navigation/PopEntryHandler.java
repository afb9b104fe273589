package app.navigation;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Marks {@code popped}, then hands each entry to the controller together with the
 * part of {@code entries} from {@code startIndex} up to and including that entry.
 * Entries not found in the list get an empty list.
 */
public final class PopEntryHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final kotlin.jvm.internal.Ref.BooleanRef popped;
  public final List entries;
  public final kotlin.jvm.internal.Ref.IntRef startIndex;
  public final NavControllerState navController;
  public final Bundle args;

  public PopEntryHandler(kotlin.jvm.internal.Ref.BooleanRef popped, ArrayList entries, kotlin.jvm.internal.Ref.IntRef startIndex,
      NavControllerState navController, Bundle args) {
    super(1);
    this.popped = popped;
    this.entries = entries;
    this.startIndex = startIndex;
    this.navController = navController;
    this.args = args;
  }

  @Override
  public final Object invoke(Object obj) {
    BackStackEntry entry = (BackStackEntry) obj;
    // popped is set before the lookup, so it is true even for entries missing from the list.
    popped.element = true;
    int idx = entries.indexOf(entry);
    List slice;
    // A missing entry gets the empty list and leaves startIndex unchanged.
    if (idx != -1) {
      int from = startIndex.element;
      int to = idx + 1;
      // The slice is a view backed by entries. With [A, B, C] and startIndex 0, A gives [A] and
      // startIndex 1; then C gives [B, C] and startIndex 3.
      slice = entries.subList(from, to);
      startIndex.element = to;
    } else {
      slice = kotlin.collections.CollectionsKt.emptyList();
    }
    Destination destination = entry.destination;
    navController.addEntryToBackStack(destination, args, entry, slice);
    return kotlin.Unit.INSTANCE;
  }
}
