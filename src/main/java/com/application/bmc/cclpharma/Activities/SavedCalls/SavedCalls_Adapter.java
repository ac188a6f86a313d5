/*
 * Shows saved calls as rows of doctor name, call date with a Planned or Unplanned tag, and send
 * status, and narrows them by name and kind. The adapter holds the list it is given plus a copy
 * taken at construction. filter() rebuilds the given list from that copy, and every getter reads
 * the given list.
 */
package com.application.bmc.cclpharma.Activities.SavedCalls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.application.bmc.cclpharma.Activities.ExePlannedCalls.Models.CallJsonToSend;
import com.application.bmc.cclpharma.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists saved calls. filter() narrows the caller's own list in place, so the screen's positions
 * keep pointing at the rows shown.
 */
public class SavedCalls_Adapter extends BaseAdapter {

    private Context context;
    private List<CallJsonToSend> calls;
    private List<CallJsonToSend> allCalls;

    public SavedCalls_Adapter(Context context, List<CallJsonToSend> calls) {
        this.context = context;
        this.calls = calls;
        // The copy is taken once, so a call the caller adds to its list later is dropped by the
        // next filter().
        this.allCalls = new ArrayList<>(calls);
    }

    /**
     * Keeps the calls whose doctor name contains text and that match option: "all", "planned"
     * or "unplanned".
     */
    public void filter(String text, String option) {
        calls.clear();
        for (CallJsonToSend call : allCalls) {
            // Any option other than "all" or "planned" keeps unplanned calls; for "unplanned",
            // option.equals("planned") is false, so only calls with isPlanned() false pass.
            boolean kind = option.equals("all") || call.isPlanned() == option.equals("planned");
            // Both sides are lowercased in the default locale, so "ahm" matches "Dr Ahmed Khan";
            // an empty text keeps every call of the chosen kind.
            if (kind && call.get_Docname().toLowerCase(Locale.getDefault()).contains(text.toLowerCase(Locale.getDefault()))) {
                calls.add(call);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return calls.size();
    }

    @Override
    public Object getItem(int position) {
        return calls.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so after filter() the same id can name a different call.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.saved_calls_row, parent, false);
        }
        CallJsonToSend call = calls.get(position);
        ((TextView) view.findViewById(R.id.doctor_name)).setText(call.get_Docname());
        ((TextView) view.findViewById(R.id.call_date)).setText(call.getCallDate() + (call.isPlanned() ? "  Planned" : "  Unplanned"));
        ((TextView) view.findViewById(R.id.call_status)).setText(call.get_issend());
        return view;
    }
}
