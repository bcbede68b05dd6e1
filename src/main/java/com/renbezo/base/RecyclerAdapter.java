/*
 * Binds a list to a RecyclerView that uses one row layout. onCreateViewHolder inflates that layout
 * into a RecyclerViewHolder. onBindViewHolder hands the item at the position to the subclass's
 * convert and then, when a listener is set, attaches click and long-click handlers to the row. The
 * list is kept by reference, so edits to the caller's list show up after the adapter is notified.
 */
package com.renbezo.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over a list of items that all use one row layout. Subclasses only fill a
 * row in convert, through the RecyclerViewHolder. Taps on a row go to the OnItemClickListener.
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    protected Context mContext;
    private final List<T> mDatas;
    private final int mLayoutId;
    /**
     * Read at bind time, so rows bound before setOnItemClickListener get no handlers until they
     * are bound again.
     */
    private OnItemClickListener mListener;

    public RecyclerAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mDatas = datas;
        mLayoutId = layoutId;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the RecyclerView adds the row itself and parent
        // only supplies the layout params.
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new RecyclerViewHolder(mContext, itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, int position) {
        final T item = mDatas.get(position);
        convert(holder, item);
        if (mListener == null) {
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is captured at bind time, but the position is read at tap time, so it
                // reflects later moves; the parent is the view the row sits in.
                mListener.onItemClick((ViewGroup) v.getParent(), v, item, holder.getLayoutPosition());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return mListener.onItemLongClick((ViewGroup) v.getParent(), v, item, holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    /** Fills the row of item. */
    public abstract void convert(RecyclerViewHolder holder, T item);

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Taps on rows. position is the row's position in the RecyclerView, so rows above the items
     * (the list's refresh header, added header views) are counted too.
     */
    public interface OnItemClickListener {
        void onItemClick(ViewGroup parent, View view, Object data, int position);

        /** Returns true when the long tap was handled. */
        boolean onItemLongClick(ViewGroup parent, View view, Object data, int position);
    }
}
