package app.util

import io.reactivex.rxjava3.functions.BiFunction

/** Zips two results into a Pair (`Single.zip(a, b, Two.zipFunc())`). */
object Two {
    fun <A : Any, B : Any> zipFunc(): BiFunction<A, B, Pair<A, B>> = BiFunction { first, second -> first to second }
}
