/*
 * Handles a thread's uncaught exception by flushing the owner's analytics session and then logging
 * the exception under this handler's tag.
 */
package app.analytics;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final AnalyticsOwner owner;
    public final String tag;

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable exception) {
        Session session = ((AnalyticsService) this.owner.service).session;
        AnalyticsService.flush(session);
        session.logger.log(exception, this.tag);
    }
    public CrashHandler(AnalyticsOwner owner, String tag) {
        this.owner = owner;
        this.tag = tag;
    }
}
