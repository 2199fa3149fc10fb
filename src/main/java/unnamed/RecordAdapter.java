/*
 * Binds a list of RecordItem rows to a RecyclerView. A DateHeader becomes a day label, and every
 * other item becomes a row holding one child line per expression. getItemViewType picks the type,
 * onCreateViewHolder inflates the layout for that type, and onBindViewHolder fills it in. The
 * adapter keeps the caller's list rather than a copy.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.laughland.android.calculator.R;

import java.util.List;

/**
 * The history list: a day label row for each DateHeader, and a row listing the expressions of each
 * RecordGroup.
 */
public final class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_GROUP = 1;

    private final LayoutInflater inflater;
    private final List<? extends RecordItem> items;

    public RecordAdapter(Context context, List<? extends RecordItem> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a DateHeader maps to TYPE_GROUP, and onBindViewHolder then casts it
        // to RecordGroup.
        return items.get(position) instanceof DateHeader ? TYPE_HEADER : TYPE_GROUP;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? R.layout.layout_title_item : R.layout.layout_record_item;
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used. Views are
        // looked up later through itemView.
        return new RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecordItem item = items.get(position);
        if (item instanceof DateHeader) {
            TextView date = holder.itemView.findViewById(R.id.tv_date);
            date.setText(((DateHeader) item).date);
            return;
        }
        ViewGroup expressions = (ViewGroup) holder.itemView;
        // A recycled holder still has the lines of the group it showed last, so they are removed
        // before this group's are added. The group layout's root must itself be a ViewGroup.
        expressions.removeAllViews();
        for (String expression : ((RecordGroup) item).list) {
            View row = inflater.inflate(R.layout.layout_expressions_item, expressions, false);
            TextView record = row.findViewById(R.id.tv_record);
            record.setText(expression);
            expressions.addView(row);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
