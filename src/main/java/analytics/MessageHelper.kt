package analytics

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/** Short messages to the user (a toast). Without a context (a detached screen) nothing is shown. */
object MessageHelper {

    @JvmStatic
    fun showMessage(context: Context?, text: String?) {
        if (context == null || text.isNullOrEmpty()) return
        Toast.makeText(context, text, Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun showMessage(context: Context?, @StringRes textRes: Int) {
        context ?: return
        showMessage(context, context.getString(textRes))
    }
}
