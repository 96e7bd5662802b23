/*
 * Fragment base class that tracks whether its own enter or exit animator is running.
 * onCreateAnimator inflates the animator resource it is given and adds a listener that sets the
 * flag on start and clears it on end; subclasses read the flag through isAnimating. onDestroyView
 * also empties viewCache when one exists.
 */
package com.dalderen.planningpoker.util;

import android.animation.Animator;
import android.animation.AnimatorInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.HashMap;

public class AnimatedFragment extends Fragment {

    private HashMap viewCache;
    private boolean animating;

    public AnimatedFragment() {
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, final int nextAnim) {
        // Zero means no animation resource was given, so null is returned and the animating flag
        // stays as it was.
        if (nextAnim == 0) {
            return null;
        } else {
            Animator anim = AnimatorInflater.loadAnimator(this.getContext(), nextAnim);
            if (anim != null) {
                anim.addListener(new Animator.AnimatorListener() {

                    @Override
                    public void onAnimationStart(@NonNull Animator animation) {
                        AnimatedFragment.this.setAnimating(true);
                    }

                    @Override
                    public void onAnimationEnd(@NonNull Animator animation) {
                        AnimatedFragment.this.setAnimating(false);
                    }

                    @Override
                    public void onAnimationCancel(@NonNull Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(@NonNull Animator animation) {
                    }
                });
            }
            return anim;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    public final boolean isAnimating() {
        return this.animating;
    }

    public final void setAnimating(boolean animating) {
        this.animating = animating;
    }
}
