package unnamed;

import android.view.View;

/** A view's click, handed to its binding with the number the binding gave the view. */
public final class SlideClickListener implements View.OnClickListener {
    private final SlideClickCallback callback;
    private final int sourceId;

    public SlideClickListener(SlideClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onClick(sourceId, view);
    }

    public interface SlideClickCallback {
        void onClick(int sourceId, View view);
    }
}
