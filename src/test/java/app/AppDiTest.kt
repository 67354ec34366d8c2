package app

import io.brasazo.premiumparking.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DI
import org.kodein.di.DirectDI
import org.kodein.di.Multi2
import org.kodein.di.direct
import org.kodein.type.TypeToken
import org.kodein.type.erased
import org.kodein.type.typeToken
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType

/**
 * The manifest's Application is App, its onCreate runs, and every binding the presenter and
 * repository modules put into App's container resolves (factories with an argument built from
 * the container or from the argument type's constructor).
 */
@RunWith(RobolectricTestRunner::class)
class AppDiTest {

    private val modules = setOf("presenterModule", "presenterBindings", "repoModule", "mapperModule")

    @Test
    fun appStartsAndResolvesEveryPresenterAndRepositoryBinding() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        val di = (app as App).di
        val keys = di.container.tree.bindings.filter { (_, defs) -> defs.any { it.fromModule in modules } }.keys
        assertTrue(keys.size > 100)
        val failures = keys.mapNotNull { key ->
            runCatching { resolve(di, key.argType, key.type, key.tag) }.exceptionOrNull()?.let { "$key: $it" }
        }
        assertEquals("", failures.joinToString("\n"))
    }

    @Suppress("UNCHECKED_CAST")
    private fun resolve(di: DI, argType: TypeToken<*>, type: TypeToken<*>, tag: Any?): Any =
        if (argType == TypeToken.Unit) di.direct.Instance(type as TypeToken<Any>, tag)
        else di.direct.Instance(argType as TypeToken<Any>, type as TypeToken<Any>, tag, argument(di, argType))

    /** A value of the factory's argument type: served by the container when it binds the type. */
    private fun argument(di: DI, token: TypeToken<*>): Any {
        val raw = token.getRaw()
        val cls = (erasedClass(token))
        when {
            cls == Boolean::class.javaObjectType || cls == Boolean::class.javaPrimitiveType -> return false
            cls == Int::class.javaObjectType || cls == Int::class.javaPrimitiveType -> return 0
            cls == Long::class.javaObjectType || cls == Long::class.javaPrimitiveType -> return 0L
            cls == String::class.java -> return ""
            cls == Any::class.java -> return Any()
            cls.isEnum -> return cls.enumConstants!!.first()
            List::class.java.isAssignableFrom(cls) -> return emptyList<Any>()
            cls == Multi2::class.java -> {
                val (a, b) = token.getGenericParameters().map { argument(di, it) }
                @Suppress("UNCHECKED_CAST")
                return Multi2(a, b, token as TypeToken<Multi2<Any, Any>>)
            }
        }
        di.container.tree.bindings.keys.firstOrNull { it.type.getRaw() == raw && it.tag == null }?.let {
            return resolve(di, it.argType, it.type, null)
        }
        val ctor = cls.declaredConstructors.filter { Modifier.isPublic(it.modifiers) }.minBy { it.parameterCount }
        return ctor.newInstance(*ctor.genericParameterTypes.map { argument(di, typeToken(it)) }.toTypedArray())
    }

    private fun erasedClass(token: TypeToken<*>): Class<*> = when (val t = (token.getRaw() as org.kodein.type.JVMTypeToken<*>).jvmType) {
        is Class<*> -> t
        is ParameterizedType -> t.rawType as Class<*>
        else -> erased<Any>().let { Any::class.java }
    }
}
