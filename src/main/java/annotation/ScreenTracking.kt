package annotation

/** Marks a page for screen tracking; a plain marker, read by nothing at run time. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ScreenTracking
