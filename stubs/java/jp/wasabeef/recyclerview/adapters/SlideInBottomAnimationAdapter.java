// Stand-in for recyclerview-animators (not served here): the slide-in-from-below wrapper; like its
// base, it only hands on to the wrapped adapter.
package jp.wasabeef.recyclerview.adapters;

import android.support.v7.widget.RecyclerView;

public class SlideInBottomAnimationAdapter extends AnimationAdapter {

    public SlideInBottomAnimationAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        super(adapter);
    }
}
