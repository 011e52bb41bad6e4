/*
 * Turns a tap on a RecyclerView row into a callback with that row's adapter position. addTo
 * registers an attach listener on the list, and it gives each row the same click listener as the
 * row is attached. That listener looks up the tapped row's position and passes it to the
 * OnItemClickListener set last. Taps made before any listener is set are dropped.
 */
package cloud.fennolor.center.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Reports taps on a RecyclerView's rows with their adapter position.
 */
public class ItemClickSupport {

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    private final RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A row whose position is pending or already gone yields NO_POSITION, and that tap is
            // dropped instead of being reported as -1.
            int position = mRecyclerView.getChildAdapterPosition(v);
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClicked(mRecyclerView, position, v);
            }
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // Every row gets the click listener as it is attached.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(mOnClickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public static ItemClickSupport addTo(RecyclerView view) {
        return new ItemClickSupport(view);
    }

    /**
     * Replaces any earlier listener, and null silences taps. It returns this, so it can be chained
     * after addTo.
     */
    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }
}
