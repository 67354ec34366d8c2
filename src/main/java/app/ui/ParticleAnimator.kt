/*
 * Animates 64 particles that spread from the center of a given box. Its own animated value runs
 * from 0 to 1.8 on an accelerating curve. Each particle gets a random size, speed, drift, start
 * point and visible time slice when it is built. On each drawParticles call, every particle is
 * recomputed from the current value and the bitmap is painted at its position with a fading alpha.
 * The call then invalidates the container, which must call drawParticles from its own onDraw.
 */
package app.ui

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateInterpolator
import analytics.DimensionUtils
import androidx.core.content.ContextCompat
import io.brasazo.premiumparking.App
import io.brasazo.premiumparking.R
import java.util.Random
import kotlin.math.pow

class ParticleAnimator(
    private val container: View,
    private val bound: Rect,
    private val bitmap: Bitmap
) : ValueAnimator() {
    private var paint = Paint()
    private val largeRadius = DimensionUtils.dpToPx(8)
    private val spread = DimensionUtils.dpToPx(18)
    private val smallRadius = DimensionUtils.dpToPx(2)
    private val tinyRadius = DimensionUtils.dpToPx(1)
    private var particleCount = 0
    private var particles = ArrayList<Particle>(64)

    init {
        val color = ContextCompat.getColor(App.appContext, R.color.occupancy_yellow)
        val random = Random(System.currentTimeMillis())
        for (i in 0..7) {
            for (j in 0..7) {
                particles.add(createParticle(color, random))
            }
        }
        // The end value equals SPEED_FACTOR, so updateState divides by it to get a global time
        // from 0 to 1.
        setFloatValues(0.0f, 1.8f)
        interpolator = Companion.interpolator
        duration = 1000L
    }

    private fun createParticle(color: Int, random: Random): Particle {
        val particle: Particle = initParticle(Particle(), color, random)
        val tx = random.nextFloat()
        setRandomDrift(particle, random, tx)
        // The base speed ranges from -0.9 to 0.9 times the box height; for a 200px box that is
        // -180 to 180 before computeVelocity scales it.
        particle.speed = bound.height() * (random.nextFloat() - 0.5f) * SPEED_FACTOR
        particle.speed = computeVelocity(tx, particle)
        // Speed near zero makes wobble huge, but posY multiplies wobble by speed again. The
        // vertical offset therefore stays 2 times drift times time times DOT_RADIUS.
        particle.wobble = particle.drift * 2.0f / particle.speed
        particle.originX = bound.centerX() + spread * (random.nextFloat() - 0.5f)
        particle.posX = particle.originX
        particle.originY = bound.centerY() + spread * (random.nextFloat() - 0.5f)
        particle.posY = particle.originY
        // With a start of 0.1 and an end of 0.3, the particle is visible only for global time 0.1
        // to 0.7.
        particle.startFraction = random.nextFloat() * 0.17999999f
        particle.endFraction = random.nextFloat() * 0.4f
        particle.alpha = 1.0f
        particle.phase = particleCount.toDouble()
        particleCount++
        return particle
    }

    private fun initParticle(particle: Particle, color: Int, random: Random): Particle {
        particle.color = color
        particle.size = smallRadius.toFloat()
        // About one particle in five gets a base size between smallRadius and largeRadius; the
        // rest fall between tinyRadius and smallRadius.
        particle.baseSize = if (random.nextFloat() < 0.2f) {
            smallRadius + (largeRadius - smallRadius) * random.nextFloat()
        } else {
            tinyRadius + (smallRadius - tinyRadius) * random.nextFloat()
        }
        return particle
    }

    private fun computeVelocity(tx: Float, p: Particle): Float {
        // Values below 0.2 keep full speed, values below 0.8 keep 60%, and the rest keep 30%.
        return if (tx < 0.2f) {
            p.speed
        } else {
            p.speed * if (tx < 0.8f) 0.6f else 0.3f
        }
    }

    private fun setRandomDrift(p: Particle, random: Random, tx: Float): Particle {
        p.drift =
            bound.height().toFloat() * (DRIFT_FACTOR + WANDER_FACTOR * random.nextFloat())
        p.drift = if (tx < 0.2f) {
            p.drift
        } else {
            p.drift + p.drift * 0.2f * random.nextFloat()
        }
        return p
    }

    private inner class Particle {
        var alpha = 0.0f
        var color = 0
        var posX = 0.0f
        var posY = 0.0f
        var size = 0.0f
        var originX = 0.0f
        var originY = 0.0f
        var baseSize = 0.0f
        var drift = 0.0f
        var speed = 0.0f
        var wobble = 0.0f
        var startFraction = 0.0f
        var endFraction = 0.0f
        var phase = 0.0

        fun updateState(totalTime: Float) {
            val globalTime = totalTime / SPEED_FACTOR

            // Particles are invisible outside their own slice of the animation
            if (globalTime < startFraction || globalTime > 1f - endFraction) {
                alpha = 0f
            } else {
                val life =
                    (globalTime - startFraction) / (1f - startFraction - endFraction)
                val time = life * SPEED_FACTOR
                // The particle stays opaque until 70% of its life and then fades linearly; a life
                // of 0.85 gives an alpha of 0.5.
                val fade = if (life >= 0.7f) ((life - 0.7f) / 0.3f) else 0f
                alpha = 1f - fade
                posX = originX + speed * time * DOT_RADIUS
                // Even and odd particles drift in opposite vertical directions
                posY =
                    originY + wobble * (speed * time) * (-1.0).pow(phase)
                        .toFloat() * DOT_RADIUS
                size = smallRadius + (baseSize - smallRadius) * time
            }
        }
    }

    fun drawParticles(canvas: Canvas): Boolean {
        // Until start is called, nothing is drawn and false is returned.
        if (!isStarted) {
            return false
        }

        particles.forEach { particle ->
            particle.updateState((animatedValue as Float))
            if (particle.alpha > 0f) {
                paint.color = particle.color
                paint.alpha = (Color.alpha(particle.color) * particle.alpha).toInt()

                val rect = Rect()

                rect.left = particle.posX.toInt()
                rect.right = (particle.posX + particle.size * DOT_RADIUS).toInt()
                rect.top = particle.posY.toInt()
                rect.bottom = (particle.posY + particle.size * DOT_RADIUS).toInt()

                canvas.drawBitmap(bitmap, particle.posX, particle.posY, paint)
                canvas.drawBitmap(bitmap, null, rect, paint)
            }
        }

        // Requests the next frame, so the particles keep moving while the animator is started.
        container.invalidate()

        return true
    }

    override fun start() {
        super.start()
        // Invalidates at once so the first frame is drawn without waiting for some other change.
        container.invalidate()
    }

    companion object {
        private val interpolator = AccelerateInterpolator(0.6f)
        private const val SPEED_FACTOR = 1.8f
        private const val DRIFT_FACTOR = 0.2f
        private const val WANDER_FACTOR = 0.18f
        private const val DOT_RADIUS = 2f
    }
}
