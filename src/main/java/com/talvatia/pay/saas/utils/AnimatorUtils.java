/*
 * Runs two view animations. One is a one-shot fade followed by a wobble, after which the view is
 * restored. The other is an endless shake, loaded from an animation resource, that replays one
 * second after each run ends. A weakly keyed set records which views were handed to the shake
 * loop, so that no view gets a second loop.
 */
package com.talvatia.pay.saas.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.talvatia.pay.saas.R;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class AnimatorUtils {

    /**
     * Backed by a WeakHashMap, so a listed view can still be garbage-collected. Entries are never
     * removed here, so a view that started shaking stays listed while it lives.
     */
    private static final Set<View> sShakingViews = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * 先透明度渐变，再左右摆动
     * @param view 要执行动画的视图
     */
    public static void setAlpha2RotateAnim(View view) {

        ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(view, "alpha", 0f, 1);
        alphaAnimation.setDuration(1000);
        // Repeat count 2 in REVERSE mode plays three runs (0 to 1, 1 to 0, 0 to 1), for 3000 ms in
        // total.
        alphaAnimation.setRepeatCount(2);
        alphaAnimation.setRepeatMode(ValueAnimator.REVERSE);
        alphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());

        // 创建旋转动画
        ObjectAnimator rotateAnimation = ObjectAnimator.ofFloat(view, "rotation",  -30,30);
        rotateAnimation.setRepeatMode(ValueAnimator.REVERSE);
        rotateAnimation.setDuration(100);
        // Six repeats give seven 100 ms swings, 700 ms in all, ending at +30 degrees; the end
        // listener then resets the rotation.
        rotateAnimation.setRepeatCount(6);
        rotateAnimation.setInterpolator(new LinearInterpolator());

        // 使用 AnimatorSet 来组合动画
        AnimatorSet alpha2RotateAnimator = new AnimatorSet();
        // before() starts the wobble only after the fade has finished.
        alpha2RotateAnimator.play(alphaAnimation).before(rotateAnimation);
        alpha2RotateAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (view == null) return;
                view.setRotation(0);
                view.setAlpha(1f);
            }
        });


        // 启动动画
        alpha2RotateAnimator.start();
    }


    /**
     * 开始定时震动
     * @param view 要震动的视图
     */
    public static void startPeriodicShake(View view) {
        // 防止重复启动动画
        if (view.getAnimation() != null || sShakingViews.contains(view)) {
            // Either condition blocks a start: the view is already running any view animation, or
            // it is already in the set.
            return;
        }
        sShakingViews.add(view);
        // 初始化震动动画
        Animation shakeAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.shake_anim);
        // The same Animation instance restarts one second after each end, so the loop never stops
        // on its own. The check above keeps a second call from starting another loop, also during the pause.
        shakeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 1 秒后再次震动
                view.postDelayed(() -> view.startAnimation(shakeAnimation),1000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(shakeAnimation);
    }
}
