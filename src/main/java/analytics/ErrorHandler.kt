package analytics

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.mvp.common.ErrorConsumer
import timber.log.Timber

object ErrorHandler {

    /** Logs a caught failure and reports it to Crashlytics as a non-fatal. */
    @JvmStatic
    fun recordCrash(throwable: Throwable) {
        Timber.e(throwable)
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    /** Tells the user what went wrong: no connection, the server's message, or a general failure. */
    @JvmStatic
    fun showError(throwable: Throwable, context: Context?) {
        object : ErrorConsumer() {
            override fun handleNetworkError() =
                MessageHelper.showMessage(context, R.string.you_are_offline_try_again)

            override fun handleParsedError(parsedError: String) =
                MessageHelper.showMessage(context, parsedError)

            override fun handleUnhandledError() {
                recordCrash(throwable)
                MessageHelper.showMessage(context, R.string.something_wrong)
            }
        }.accept(throwable)
    }

    /** A failure whose cause is not known: the general message. */
    @JvmStatic
    fun showError(context: Context?) = MessageHelper.showMessage(context, R.string.something_wrong)
}
