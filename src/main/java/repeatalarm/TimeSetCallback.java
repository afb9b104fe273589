package repeatalarm;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** What TimeDialog tells on confirm: (wake-up "HH:mm", bed "HH:mm"). ActionCallback kind 5 is one. */
public interface TimeSetCallback extends Function2<Object, Object, Unit> {
}
