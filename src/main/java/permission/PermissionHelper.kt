package permission

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import java.util.concurrent.atomic.AtomicInteger

object PermissionHelper {
    /**
     * Makes each registry key unique, so concurrent requests keep their own callbacks.
     */
    private val requests = AtomicInteger()

    /**
     * Asks for the permissions from the activity behind the context and runs the callback with the
     * user's answer; without such an activity the callback runs at once.
     */
    fun requestPermissions(context: Context, callback: Runnable?, vararg permissions: String) {
        request(context, arrayOf(*permissions)) { callback?.run() }
    }

    /**
     * Asks for the permissions and reports whether all of them were granted.
     */
    fun request(context: Context, permissions: Array<String>, onResult: (Boolean) -> Unit) {
        // Without a ComponentActivity there is no registry to register with, so the result is
        // false.
        val activity = findActivity(context) ?: return onResult(false)
        val key = "permission_request_${requests.incrementAndGet()}"
        // The launcher unregisters itself in its own callback, so it must be declared before it is
        // assigned.
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        // This register variant is not tied to a lifecycle, so the launcher is unregistered by
        // hand once the answer arrives.
        launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            launcher?.unregister()
            // An empty result map counts as not granted.
            onResult(granted.isNotEmpty() && granted.values.all { it })
        }
        launcher.launch(permissions)
    }

    /**
     * Walks down the wrapper contexts to the first ComponentActivity.
     */
    private fun findActivity(context: Context): ComponentActivity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is ComponentActivity) return current
            current = current.baseContext
        }
        return null
    }
}
