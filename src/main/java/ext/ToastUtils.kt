/*
 * Both overloads end in a short Toast built on the application context, so they can be called
 * without an activity; the resource overload resolves the string first.
 */
package ext

import android.widget.Toast
import androidx.annotation.StringRes
import com.rensarix.lydti.MyApplication

/** Short toasts through the application context. */
object ToastUtils {
    fun show(@StringRes id: Int) {
        show(MyApplication.getAppContext().getString(id))
    }

    fun show(text: CharSequence) {
        Toast.makeText(MyApplication.getAppContext(), text, Toast.LENGTH_SHORT).show()
    }
}
