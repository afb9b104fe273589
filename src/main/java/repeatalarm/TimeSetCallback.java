package repeatalarm;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** What TimeDialog hands the chosen wake-up and bed times to: ActionCallback under TimeDialog's name. */
public interface TimeSetCallback extends Function2<Object, Object, Unit> {
}
