package tuples

import io.reactivex.rxjava3.functions.Function3

/**
 * Three values carried together through an Rx chain (LoadRatesSessionWorker zips a session's
 * location, its blackouts and the session itself), read back by destructuring.
 */
data class Triplet<A, B, C>(val first: A, val second: B, val third: C) {

    companion object {
        /** The zipper for Single.zip / Observable.zip of three sources. */
        fun <A, B, C> zipper(): Function3<A, B, C, Triplet<A, B, C>> =
            Function3 { first, second, third -> Triplet(first, second, third) }
    }
}
