/*
 * Builds the frame-by-frame drawables and view animators for a boss-versus-hero minigame. Every
 * frame is loaded through the injected application context, and the !! throws if a drawable comes
 * back null. The lazy properties create their AnimationDrawable on first read and then hand the
 * same instance, with its playback state, to every caller. The two effect getters build a fresh
 * drawable on each read instead. The remaining functions return animators bound to a caller's
 * view, and the caller starts them, except for the ViewPropertyAnimator, which starts on its own.
 */
package com.callalin.tm.data.repository.minigame

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.LinearInterpolator
import com.callalin.tm.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.math.cos
import kotlin.math.sin

class MiniGameJrBalrogRepository @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Two 150 ms frames loop, giving a 300 ms cycle.
     */
    val jrBalrogStandAnimation by lazy {
        AnimationDrawable().apply {
            addFrame(context.getDrawable(R.drawable.balrog01_stand)!!, 150)
            addFrame(context.getDrawable(R.drawable.balrog02_stand)!!, 150)
            isOneShot = false
        }
    }

    // jrBalrog
    fun getAttackedBgAnimation(view: View): ObjectAnimator {
        // Six alpha keyframes are spaced evenly over 1400 ms, so there are five segments of 280 ms
        // each.
        return ObjectAnimator.ofFloat(view, "alpha", 0f, 1f, 0.1f, 0f, 1f, 0.1f).apply {
            duration = 1400 // 전체 애니메이션 duration
        }
    }
    /**
     * Plays once for 300 + 150 + 300 = 750 ms and then rests on the last frame.
     */
    val jrBalrogDieAnimation by lazy {
        AnimationDrawable().apply {
            addFrame(context.getDrawable(R.drawable.balrog_die01)!!, 300)
            addFrame(context.getDrawable(R.drawable.balrog_die02)!!, 150)
            addFrame(context.getDrawable(R.drawable.balrog_die03)!!, 300)
            isOneShot = true
        }
    }
    /**
     * A single 100 ms frame; isOneShot keeps its default.
     */
    val jrBalrogHitAnimation by lazy {
        AnimationDrawable().apply {
            addFrame(context.getDrawable(R.drawable.balrog_hit)!!, 100)
        }
    }

    /**
     * Plays once for 450 + 150 + 450 + 4 × 150 = 1650 ms in total.
     */
    val jrBalrogAttackAnimation by lazy {
        AnimationDrawable().apply {
            addFrame(context.getDrawable(R.drawable.balrog001_justrun_01)!!, 450)
            addFrame(context.getDrawable(R.drawable.balrog001_justrun_02)!!, 150)

            addFrame(context.getDrawable(R.drawable.balrog001_justrun_03)!!, 450)
            addFrame(context.getDrawable(R.drawable.balrog001_justrun_04)!!, 150)
            addFrame(context.getDrawable(R.drawable.balrog001_justrun_05)!!, 150)
            addFrame(context.getDrawable(R.drawable.balrog001_justrun_06)!!, 150)
            addFrame(context.getDrawable(R.drawable.balrog001_justrun_07)!!, 150)
            isOneShot = true
        }
    }

    // Users

    val userDieAnimation by lazy {
        AnimationDrawable().apply {
            addFrame(context.getDrawable(R.drawable.hero_die)!!, 100)
            isOneShot = true
        }
    }

    val userStandAnimation by lazy {
        AnimationDrawable().apply {
            addFrame(context.getDrawable(R.drawable.hero_stand01)!!, 500)
            addFrame(context.getDrawable(R.drawable.hero_stand02)!!, 500)
            addFrame(context.getDrawable(R.drawable.hero_stand03)!!, 500)
            isOneShot = false
        }
    }

    /**
     * A fixed 800 ms value that is not computed from the frames of userAttackAnimation.
     */
    val userAttackAnimationTime = 800L
    /**
     * The frames sum to 900 ms: 300 + 150 + five frames of 70 ms + 100. The last frame is the
     * standing pose, which the one-shot drawable then holds.
     */
    val userAttackAnimation by lazy {
        AnimationDrawable().apply {
            addFrame(context.getDrawable(R.drawable.heroattack01)!!, 300)
            addFrame(context.getDrawable(R.drawable.heroattack02)!!, 150)
            addFrame(context.getDrawable(R.drawable.heroattack04)!!, 70)
            addFrame(context.getDrawable(R.drawable.heroattack05)!!, 70)
            addFrame(context.getDrawable(R.drawable.heroattack07)!!, 70)
            addFrame(context.getDrawable(R.drawable.heroattack08)!!, 70)
            addFrame(context.getDrawable(R.drawable.heroattack09)!!, 70)

            addFrame(context.getDrawable(R.drawable.hero_stand01)!!, 100)
            isOneShot = true
        }
    }

    val userTombAnimation: AnimationDrawable by lazy {
        AnimationDrawable().apply {
            addFrame(context.getDrawable(R.drawable.hero01_tomb)!!, 100)
            isOneShot = true
        }
    }

    /**
     * Moves the view around a circle of radius 50 px centred on (x, y), one turn every 2000 ms.
     * For example, at 90° the view sits at (x, y + 50). The animator repeats without end, so the
     * caller has to cancel it.
     */
    fun getUserDieAnimation(view: View, x:Int, y:Int): ValueAnimator {
        return ValueAnimator.ofFloat(0f, 360f).apply {
            duration = 2000
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener { animator ->
                val angle = animator.animatedValue as Float
                val radians = Math.toRadians(angle.toDouble())
                view.x = (x + cos(radians) * 50 ).toFloat()
                view.y = (y + sin(radians) * 50 ).toFloat()
            }
        }
    }

    /**
     * Each read builds a new drawable, so overlapping effects play independently. Five 150 ms
     * frames give 750 ms.
     */
    val attackEffectAnimation: AnimationDrawable
        get() = AnimationDrawable().apply {
            addFrame(context.getDrawable(R.drawable.a01)!!, 150)
            addFrame(context.getDrawable(R.drawable.a02)!!, 150)
            addFrame(context.getDrawable(R.drawable.a03)!!, 150)
            addFrame(context.getDrawable(R.drawable.a04)!!, 150)
            addFrame(context.getDrawable(R.drawable.a05)!!, 150)
            isOneShot = true
        }


    /**
     *  투명도 1 -> 0 을 반복하며 깜빡이는 애니메이션
     */
    fun getAttackedAnimation(view: View, duration: Long = 2000L): ObjectAnimator {
        // Five keyframes make four equal segments. With the default 2000 ms, each segment is 500
        // ms, which gives two full blinks.
        return ObjectAnimator.ofFloat(view, "alpha", 1f, 0f, 1f, 0f, 1f).apply {
            this.duration = duration // 전체 애니메이션 duration
        }
    }

    /**
     * 위로 이동하며 흐려진 뒤 뷰를 숨기고 부모에서 제거
     */
    fun getDamageAnimation(view: View): ViewPropertyAnimator {
        // The first stage rises 20 px and fades to 0.8 over 200 ms. Its end action chains a second
        // stage, for a total of 120 px over 1100 ms. Only the first stage's animator is returned.
        return view.animate()
            .translationYBy(-20f)
            .alpha(0.8f)
            .setDuration(200)
            .withEndAction {
                view.animate()
                    .translationYBy(-100f) // 추가로 100px 만큼 위로 이동
                    .alpha(0.2f)
                    .setDuration(900)
                    .withEndAction {
                        // The view is hidden, its background is dropped and it is detached. The
                        // safe cast skips removal if the view has no ViewGroup parent.
                        view.visibility = View.GONE
                        view.background = null
                        (view.parent as? ViewGroup)?.removeView(view)
                    }
            }
    }

    /**
     * Each read builds a new drawable: three 100 ms frames, 300 ms in total.
     */
    val userAttackEffectAnimation: AnimationDrawable
        get() = AnimationDrawable().apply {
            addFrame(context.getDrawable(R.drawable.effect_cross_01)!!, 100)
            addFrame(context.getDrawable(R.drawable.effect_cross_02)!!, 100)
            addFrame(context.getDrawable(R.drawable.effect_cross_03)!!, 100)
            isOneShot = true
        }
}
