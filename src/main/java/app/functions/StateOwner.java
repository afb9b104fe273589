package app.functions;

import kotlin.coroutines.Continuation;

/** The owner of a suspended data-store call: resume re-enters the call with its continuation. */
public interface StateOwner {
    Object resume(Object value, Continuation continuation);
}
