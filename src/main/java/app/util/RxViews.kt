/*
 * Wraps map camera moves, search-query edits and text-field edits as Flowables: each subscription
 * registers a listener that pushes values into the emitter, and LATEST backpressure keeps only the
 * newest value when downstream is slow.
 */
package app.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener
import com.mapbox.maps.toCameraOptions
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableEmitter

fun MapboxMap.cameraBoundsFlow(): Flowable<CoordinateBounds> {
    return Flowable.create({ emitter ->
        emitCameraChanges(emitter)
    }, BackpressureStrategy.LATEST)
}

private fun MapboxMap.emitCameraChanges(emitter: FlowableEmitter<CoordinateBounds>) {
    // Every camera change recomputes bounds from the current camera state, not from the event.
    val listener = OnCameraChangeListener {
        emitCameraBounds(emitter)
    }
    addOnCameraChangeListener(listener)
    // Disposing the subscription removes its listener.
    emitter.setCancellable { removeOnCameraChangeListener(listener) }
}

private fun MapboxMap.emitCameraBounds(emitter: FlowableEmitter<CoordinateBounds>) {
    emitter.onNext(coordinateBoundsForCamera(cameraState.toCameraOptions()))
}

fun SearchView.searchQueryFlow(): Flowable<String> {
    return Flowable.create({ emitter ->
        listenSearchQuery(emitter)
    }, BackpressureStrategy.LATEST)
}

private fun SearchView.listenSearchQuery(emitter: FlowableEmitter<String>) {
    // A SearchView holds one query listener, so a new subscription replaces the listener of any
    // earlier one.
    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(newText: String?): Boolean {
            emitter.onNext(newText.orEmpty())
            // Returning true tells the view the event is handled.
            return true
        }

        override fun onQueryTextSubmit(query: String?): Boolean {
            // A submit emits the query again even when a change just emitted the same text.
            emitter.onNext(query.orEmpty())
            return true
        }

    })
}

fun EditText.textChangesFlow(): Flowable<String> {
    return Flowable.create({ emitter ->
        listenTextChanges(emitter)
    }, BackpressureStrategy.LATEST)
}

private fun EditText.listenTextChanges(emitter: FlowableEmitter<String>) {
    // Adds a watcher per subscription, removed when it is disposed. Text already in the field is
    // not emitted.
    val watcher = object : TextWatcher {
        override fun afterTextChanged(it: Editable?) {
            // A null Editable is skipped rather than emitted as empty.
            it?.toString()?.let { string ->
                emitter.onNext(string)
            }
        }

        // Only the text after a change is needed, so the other two callbacks do nothing.
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }
    addTextChangedListener(watcher)
    emitter.setCancellable { removeTextChangedListener(watcher) }
}
