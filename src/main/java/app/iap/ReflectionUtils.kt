/*
 * Wraps Java reflection lookups and calls so that failures yield null instead of exceptions.
 * Expected reflection failures are swallowed silently, any other Throwable goes to
 * BelveRa.recordCrash, and every method also returns null when BelveRa.isIgnored reports this
 * object.
 */
package app.iap

import belvera.BelveRa
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object ReflectionUtils {
  @JvmStatic
  fun findClass(className: String): Class<*>? {
    if (BelveRa.isIgnored(ReflectionUtils::class.java)) return null
    try {
      try {
        return Class.forName(className)
      } catch (e: ClassNotFoundException) {
      }
    } catch (e: Throwable) {
      BelveRa.recordCrash(e, ReflectionUtils::class.java)
    }
    return null
  }

  @JvmStatic
  fun findMethod(
    clazz: Class<*>,
    methodName: String,
    vararg args: Class<*>?,
  ): Method? {
    if (BelveRa.isIgnored(ReflectionUtils::class.java)) return null
    try {
      try {
        // getMethod finds only public methods, including inherited ones, and a missing method
        // gives null.
        return clazz.getMethod(methodName, *args)
      } catch (e: NoSuchMethodException) {
      }
    } catch (e: Throwable) {
      BelveRa.recordCrash(e, ReflectionUtils::class.java)
    }
    return null
  }

  @JvmStatic
  fun invokeMethod(
    clazz: Class<*>,
    method: Method,
    receiver: Any?,
    vararg args: Any?,
  ): Any? {
    if (BelveRa.isIgnored(ReflectionUtils::class.java)) return null
    try {
      // Checks that the receiver is a clazz instance; a mismatch throws ClassCastException, which
      // the outer catch records before null is returned.
      receiver?.let(clazz::cast)
      try {
        // A null result can mean either that the method returned null or that the call failed.
        return method.invoke(receiver, *args)
      } catch (e: IllegalAccessException) {
      } catch (e: InvocationTargetException) {
      }
    } catch (e: Throwable) {
      BelveRa.recordCrash(e, ReflectionUtils::class.java)
    }
    return null
  }
}
