package notifier

/**
 * Called after RetrofitSdk and RetrofitConfig change one of their lists. Nothing in the app
 * observes those lists, so there is no one to tell.
 */
object ListChangeNotifier {
    @JvmStatic
    fun notifyChanged(list: List<*>) {
    }
}
