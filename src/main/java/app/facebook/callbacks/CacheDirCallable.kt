package app.facebook.callbacks

import com.facebook.FacebookSdk
import java.io.File
import java.util.concurrent.Callable

/**
 * Devuelve el directorio de caché del contexto de aplicación del SDK.
 */
class CacheDirCallable : Callable<File> {
    override fun call(): File {
        val context = FacebookSdk.i
        // This throws the same exception type that an unset lateinit would raise, rather than
        // returning null.
        if (context != null) {
            return context.cacheDir
        }
        throw UninitializedPropertyAccessException("lateinit property applicationContext has not been initialized")
    }
}
