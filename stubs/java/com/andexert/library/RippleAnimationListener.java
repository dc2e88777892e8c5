// Stand-in for the ripple library com.github.traex.rippleeffect (not served here), which lollipin
// uses: told when a RippleView's ripple has ended.
package com.andexert.library;

public interface RippleAnimationListener {

    void onRippleAnimationEnd();
}
