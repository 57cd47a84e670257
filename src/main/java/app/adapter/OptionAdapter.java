/*
 * Shows a list of LabeledCode entries as option rows, each with a drawable background on one
 * TextView and a label on another. The Context from the constructor is kept because binding turns
 * each entry's code into a Drawable through ContextCompat. RecyclerView drives it through create,
 * bind and count calls, and a null list counts as zero rows.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.falcon.barcodeqrcodescanner.R;

import app.data.LabeledCode;

import java.util.List;

public class OptionAdapter extends RecyclerView.Adapter {

    public List<LabeledCode> items;
    /**
     * Replaced on each inflation; only the last created row is referenced here.
     */
    public View itemView;
    public Context context;

    public OptionAdapter(List<LabeledCode> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public static class OptionViewHolder extends RecyclerView.ViewHolder
    {

        public TextView icon;
        public TextView text;

        public OptionViewHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.icon);
            text = itemView.findViewById(R.id.opt_txt);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only OptionViewHolder is ever created by onCreateViewHolder here, so the cast matches.
        OptionViewHolder recyclerHolder = (OptionViewHolder) holder;

        if (items!= null && items.size() > 0)
        {
            // code is used as a drawable resource id; a value that names no drawable makes
            // getDrawable throw Resources.NotFoundException.
            recyclerHolder.icon.setBackground(ContextCompat.getDrawable(context,items.get(position).code));
            recyclerHolder.text.setText(items.get(position).value);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater li = LayoutInflater.from(parent.getContext());
        // adapter_doptions must contain the icon and opt_txt ids, or the holder's fields stay null
        // and binding throws.
        itemView = li.inflate(R.layout.adapter_doptions, parent, false);
        OptionViewHolder viewHolder = new OptionViewHolder(itemView);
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
