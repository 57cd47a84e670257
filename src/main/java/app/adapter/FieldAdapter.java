/*
 * Binds a list of KeyValue pairs to RecyclerView rows, each row showing the key in one TextView
 * and the value in another. RecyclerView inflates adapter_display rows through onCreateViewHolder
 * and fills them by position in onBindViewHolder. It sizes the list with getItemCount, which
 * treats a null list as empty.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.falcon.barcodeqrcodescanner.R;

import app.data.KeyValue;

import java.util.List;

public class FieldAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied, so edits to the caller's list appear only after RecyclerView
     * is told the data changed.
     */
    public List<KeyValue> items;
    /**
     * Overwritten on every inflation, so it points only at the most recently created row.
     */
    public View itemView;

    public FieldAdapter(List<KeyValue> items, Context context) {
        this.items = items;
    }

    public static class FieldViewHolder extends RecyclerView.ViewHolder
    {

        public TextView fieldView;
        public TextView valueView;

        public FieldViewHolder(View itemView) {
            super(itemView);

            fieldView = itemView.findViewById(R.id.field);
            valueView = itemView.findViewById(R.id.value);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder in this adapter returns only FieldViewHolder
        // instances.
        FieldViewHolder recyclerHolder = (FieldViewHolder) holder;

        if (items!= null || items.size() > 0)
        {
            recyclerHolder.fieldView.setText(items.get(position).key);
            recyclerHolder.valueView.setText(items.get(position).value);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater li = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params are resolved against it.
        itemView = li.inflate(R.layout.adapter_display, parent, false);
        FieldViewHolder viewHolder = new FieldViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        if (items != null)
        {
            return items.size();
        }

        return 0;
    }
}
