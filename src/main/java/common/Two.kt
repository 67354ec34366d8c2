package common

import io.reactivex.rxjava3.functions.BiFunction

/**
 * The results of two sources taken together, e.g. two requests zipped into one.
 */
data class Two<out A, out B>(val first: A, val second: B) {

    companion object {
        /** The zipper that pairs the two results, for Single/Observable.zip. */
        fun <A : Any, B : Any> zipFunc(): BiFunction<A, B, Two<A, B>> = BiFunction { a, b -> Two(a, b) }
    }
}
