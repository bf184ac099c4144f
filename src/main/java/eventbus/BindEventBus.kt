package eventbus

/** Marks a page that BaseActivity/BaseFragment register with EventDispatcher; events arrive in onEvent. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class BindEventBus
