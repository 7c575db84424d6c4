/*
 * Lists an order's trace entries as a timeline, with each row showing a formatted update time and
 * an action. A row's position picks one of four view types: first, last, middle or sole row.
 * Binding uses the type to clear the timeline's start line on the first row and its finish line on
 * the last, and to bold the first row's action. setTraces replaces the list as a whole.
 */
package com.valnovan.customer.ui.order.detail;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnovan.common.component.Timeline;
import com.valnovan.common.util.FormatUtils;
import com.valnovan.customer.R;
import com.valnovan.customer.vo.OrderTrace;

import java.util.List;

public class OrderTraceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Null until setTraces is called, and getItemCount treats null as empty, so no row is bound
     * before then.
     */
    private List<OrderTrace> traces;

    public OrderTraceAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_order_trace, parent, false);
        return new TraceViewHolder(itemView);
    }

    // 4: single item, 2: first item, 3: last item, 1: middle item
    @Override public int getItemViewType(int position) {
        // For three traces, positions 0, 1 and 2 give types 2, 1 and 3. A single trace gives 4,
        // since it is both first and last.
        if (position == 0 && position == (traces.size() - 1)) {
            return 4;
        } else if (position == 0) {
            return 2;
        } else if (position == (traces.size() - 1)) {
            return 3;
        } else {
            return 1;
        }
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final OrderTrace trace = traces.get(position);
        final TraceViewHolder viewHolder = (TraceViewHolder) holder;
        // Reset because holders are reused. RecyclerView pools holders per view type, so a holder
        // with cleared lines is only reused for rows of the same type.
        viewHolder.actionView.setTypeface(null, Typeface.NORMAL);
        if (getItemViewType(position) == 4) {
            viewHolder.timeline.setStartLine(null);
            viewHolder.timeline.setFinishLine(null);
            viewHolder.actionView.setTypeface(null, Typeface.BOLD);
        } else if (getItemViewType(position) == 2) {
            viewHolder.timeline.setStartLine(null);
            viewHolder.actionView.setTypeface(null, Typeface.BOLD);
        } else if (getItemViewType(position) == 3) {
            viewHolder.timeline.setFinishLine(null);
        }
        viewHolder.timeView.setText(FormatUtils.formatDate(trace.getUpdatedAt()));
        viewHolder.actionView.setText(trace.getAction());
    }

    @Override public int getItemCount() {
        return traces == null ? 0 : traces.size();
    }

    /**
     * Keeps the given list by reference and redraws every row.
     */
    public void setTraces(List<OrderTrace> traces) {
        this.traces = traces;
        notifyDataSetChanged();
    }

    public class TraceViewHolder extends RecyclerView.ViewHolder {
        private Timeline timeline;
        private AppCompatTextView timeView;
        private AppCompatTextView actionView;

        public TraceViewHolder(View itemView) {
            super(itemView);
            actionView = itemView.findViewById(R.id.tv_action);
            timeView = itemView.findViewById(R.id.tv_time);
            timeline = itemView.findViewById(R.id.timeLine);
        }
    }
}
