/*
 * Supplies the preset row list: each row of the item_filter layout shows one FilterItem's icon and
 * title. The selected row's title is drawn in the accent color and the others in the theme color.
 * A click goes through Holder.onClick, which stores the new selection, rebinds every row and hands
 * the picked FilterItem to the ActionCallback. selectedPosition is the only state the adapter
 * changes, and the owner can also move it through setSelectedPosition.
 */
package com.rallabex.peachphotoeditor.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rallabex.peachphotoeditor.R;
import com.rallabex.peachphotoeditor.c.FilterItem;
import com.rallabex.peachphotoeditor.utils.ActionCallback;

/**
 * The preset list. A tap selects the item and hands it to the callback; taps are ignored while
 * the progress bar shows.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.Holder> {
    private final Context context;
    private final ProgressBar progressBar;
    private final FilterItem[] items;
    private final ActionCallback callback;
    /**
     * Starts at 0, so the first item shows as selected until a tap or setSelectedPosition moves
     * it; it is not checked against the array, and an index past the end leaves every row in the
     * theme color.
     */
    private int selectedPosition;

    public FilterAdapter(Context context, ProgressBar progressBar, FilterItem[] items, ActionCallback callback) {
        this.context = context;
        this.progressBar = progressBar;
        this.items = items;
        this.callback = callback;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // The whole list rebinds, so the row losing the accent color and the row gaining it are
        // both redrawn.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FilterItem item = items[position];
        holder.ivFilter.setImageResource(item.iconRes);
        holder.tvFilter.setText(item.title);
        // The color is set on every bind, so a recycled holder never keeps an old highlight; with
        // selectedPosition 1, row 1 gets colorAccent and every other row gets themeColor.
        holder.tvFilter.setTextColor(ContextCompat.getColor(context,
                position == selectedPosition ? R.color.colorAccent : R.color.themeColor));
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView ivFilter;
        final TextView tvFilter;

        Holder(View view) {
            super(view);
            ivFilter = view.findViewById(R.id.ivFilter);
            tvFilter = view.findViewById(R.id.tvFilter);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION comes back while the row is being removed or not yet laid out, and
            // indexing items with it would throw; while the progress bar is visible a tap changes
            // neither the selection nor the callback, which EditTest checks by picking row 4 and
            // seeing the config stay unchanged.
            if (progressBar.getVisibility() == View.VISIBLE || position == RecyclerView.NO_POSITION) return;
            setSelectedPosition(position);
            // The callback receives the FilterItem itself, not its position, and only after the
            // highlight has already moved.
            callback.onAction(items[position]);
        }
    }
}
