package app.extensions

import android.graphics.BlendMode
import android.graphics.PorterDuff
import androidx.annotation.RequiresApi

/** How a tint colour is combined with a drawable (see [tintWithMode]). */
enum class TintMode(private val porterDuffMode: PorterDuff.Mode) {
    /** The colour painted over the drawable's opaque pixels: a one-colour icon in the tint. */
    SRC_ATOP(PorterDuff.Mode.SRC_ATOP);

    @RequiresApi(29)
    fun toBlendMode(): BlendMode = when (this) {
        SRC_ATOP -> BlendMode.SRC_ATOP
    }

    fun toPorterDuffMode(): PorterDuff.Mode = porterDuffMode
}
