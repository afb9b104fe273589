/*
 * Declares a single error callback plus a shared default instance created once as an interface
 * constant.
 */
package executor;

/** Manages execution errors. */
public interface ThrowableHandler {
  void handleError(Throwable error);

  handlers.LoggingThrowableHandler DEFAULT_POOL = new handlers.LoggingThrowableHandler(8);
}
