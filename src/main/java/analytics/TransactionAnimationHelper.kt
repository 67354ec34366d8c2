package analytics

import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes
import io.brasazo.premiumparking.R

/**
 * Анимации для переходов между фрагментами
 */
data class TransactionAnimationHelper(
    @AnimRes @AnimatorRes
    val enter: Int = R.anim.fade_in,
    @AnimRes @AnimatorRes
    val exit: Int = R.anim.fade_out,
    @AnimRes @AnimatorRes
    val popEnter: Int = R.anim.fade_in,
    @AnimRes @AnimatorRes
    val popExit: Int = R.anim.fade_out
)
