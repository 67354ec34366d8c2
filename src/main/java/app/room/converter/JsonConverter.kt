package app.room.converter

import app.createAppDi
import com.google.gson.Gson
import org.kodein.di.instance

/**
 * Base class for Room converters that store values as JSON using the injected [Gson].
 */
abstract class JsonConverter<T : Any> {

    /**
     * Resolved from the app DI container lazily, on first use by a subclass.
     */
    protected val gson: Gson by createAppDi().instance()
}
