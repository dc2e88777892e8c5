// Stand-in for recyclerview-animators (not served here): the item animator of the lists. It runs
// the support library's default animations (added rows fade in).
package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.DefaultItemAnimator;

public class FadeInDownAnimator extends DefaultItemAnimator {
}
