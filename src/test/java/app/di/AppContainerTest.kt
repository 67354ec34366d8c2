/*
 * Builds every binding of the container App creates and gathers each failure into one assertion.
 * For each key, it asks the container for a factory at each definition index and calls it. A
 * factory's argument comes from sample, which uses an untagged binding of exactly that type when
 * there is one. Otherwise sample makes a plain value, recursing through constructor parameters.
 * raw turns generic and wildcard types into a class for those checks, and rootCause squeezes each
 * exception chain into one line of the report.
 */
package app.di

import io.brasazo.premiumparking.App
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DI
import org.kodein.type.JVMTypeToken
import org.kodein.type.TypeToken
import org.joda.time.DateTime
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * The app's container as App builds it (createAppDi) can build everything it binds: every key of
 * its tree, and every definition a later module overrides, is built; a factory gets an argument of
 * its type (one the container builds where it binds that type, else a plain value).
 */
@RunWith(RobolectricTestRunner::class)
class AppContainerTest {

    /**
     * The cast requires the Robolectric application to be App, so the container here is the one
     * the app itself builds in createAppDi.
     */
    private val di: DI = (RuntimeEnvironment.getApplication() as App).di
    private val bindings = di.container.tree.bindings

    @Test
    fun everyBindingOfTheContainerBuilds() {
        // Each key is built once per definition index, not only at index 0, so definitions that
        // later modules override are built too. Each failure becomes a line naming the key, the
        // binding's factory name, the index and the cause chain.
        val failures = bindings.flatMap { (key, definitions) ->
            definitions.indices.mapNotNull { level ->
                runCatching { build(key, level) }.exceptionOrNull()
                    ?.let { "${key.bindDescription} [${definitions[level].binding.factoryName()} #$level]: ${rootCause(it)}" }
            }
        }
        // The count compares failures with keys rather than definitions, so one key with two
        // failing levels adds two lines against a single key.
        assertTrue("${failures.size} of ${bindings.size} bindings fail:\n" + failures.joinToString("\n"), failures.isEmpty())
    }

    @Suppress("UNCHECKED_CAST")
    private fun build(key: DI.Key<*, *, *>, level: Int = 0): Any? {
        // A Unit argument type marks a binding that takes no argument. Any other type gets a value
        // built from its JVM type.
        val arg = if (key.argType == TypeToken.Unit) Unit else sample((key.argType as JVMTypeToken<*>).jvmType)
        // The unchecked cast lets one call serve keys of any type. The container hands back a
        // function from the argument to the instance, and calling it does the actual build.
        return di.container.factory(key as DI.Key<Any, Any?, Any>, di.diContext.value, level)(arg)
    }

    // A value of [type]: built by the container where it binds the type (untagged), else a plain one.
    private fun sample(type: Type): Any? {
        // Only the fallback branches use the raw class. The container lookup compares full generic
        // types, so a List<String> binding serves only a List<String> parameter.
        val cls = raw(type)
        // Tagged bindings are skipped because nothing here knows which tag a parameter wants.
        bindings.keys.firstOrNull { it.tag == null && (it.type as JVMTypeToken<*>).jvmType == type }
            ?.let { return build(it) }
        return when {
            // Boxed and primitive classes are both checked, because constructor parameters can be
            // either.
            cls == Int::class.javaObjectType || cls == Int::class.javaPrimitiveType -> 1
            cls == Long::class.javaObjectType || cls == Long::class.javaPrimitiveType -> 1L
            cls == Boolean::class.javaObjectType || cls == Boolean::class.javaPrimitiveType -> false
            cls == Double::class.javaObjectType || cls == Double::class.javaPrimitiveType -> 1.0
            cls == Float::class.javaObjectType || cls == Float::class.javaPrimitiveType -> 1f
            cls == String::class.java || cls == CharSequence::class.java -> "1"
            cls == Any::class.java -> Any()
            cls == DateTime::class.java -> DateTime.now()
            // An enum gets its first constant, so an enum with no constants would throw here.
            cls.isEnum -> cls.enumConstants.first()
            List::class.java.isAssignableFrom(cls) -> arrayListOf<Any>()
            Map::class.java.isAssignableFrom(cls) -> hashMapOf<Any, Any>()
            // A Pair needs a parameterized type; both halves are sampled from its type arguments.
            cls == Pair::class.java -> (type as ParameterizedType).actualTypeArguments.let { Pair(sample(it[0]), sample(it[1])) }
            // Interfaces carry the abstract modifier too, so any abstract type the container does
            // not bind ends here with a message naming the type.
            Modifier.isAbstract(cls.modifiers) -> error("no value of abstract $type to pass")
            else -> cls.constructors.filter { !it.isSynthetic }.maxByOrNull { it.parameterCount }
                ?.let { c -> c.newInstance(*c.genericParameterTypes.map(::sample).toTypedArray()) }
                ?: error("no value of $type to pass")
        }
    }

    /**
     * A wildcard takes its first upper bound, so both ? extends Foo and a bare ? resolve. Type
     * variables, generic arrays and other types fall back to Any.
     */
    private fun raw(type: Type): Class<*> = when (type) {
        is Class<*> -> type
        is ParameterizedType -> raw(type.rawType)
        is WildcardType -> raw(type.upperBounds.first())
        else -> Any::class.java
    }

    /**
     * The chain stops at a null cause or at a cause that is the throwable itself. Each link keeps
     * only the first line of its message, for example "RuntimeException: x <- IOException: y".
     */
    private fun rootCause(t: Throwable): String =
        generateSequence(t) { it.cause?.takeIf { c -> c !== it } }.joinToString(" <- ") { "${it.javaClass.simpleName}: ${it.message?.lineSequence()?.first()}" }
}
