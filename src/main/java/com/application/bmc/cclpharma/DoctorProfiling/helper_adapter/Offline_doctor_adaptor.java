/*
 * Shows one row per TempSurveyModel with the doctor's name and an executed-status label, and hands
 * a row's model to an OnExecuteInterface when its execute button is tapped. Holders wire the
 * button once when created, and onBindViewHolder refills them for each position as rows are
 * recycled.
 */
package com.application.bmc.cclpharma.DoctorProfiling.helper_adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.bmc.cclpharma.DoctorProfiling.model.TempSurveyModel;
import com.application.bmc.cclpharma.R;
import com.lid.lib.LabelImageView;

import java.util.ArrayList;

public class Offline_doctor_adaptor extends RecyclerView.Adapter<Offline_doctor_adaptor.HomeViewHolder> {

    /**
     * Kept by reference, not copied, so edits the caller makes to this list appear once the
     * adapter is notified.
     */
    private ArrayList<TempSurveyModel> dataList;
    /**
     * Null until setOnSingleItmenClickListner is called. It is read at click time, so it can be
     * set after rows exist.
     */
    OnExecuteInterface onExecuteInterface;

    public void setOnSingleItmenClickListner(OnExecuteInterface onExecuteInterface) {
        this.onExecuteInterface = onExecuteInterface;
    }

    public Offline_doctor_adaptor(ArrayList<TempSurveyModel> dataList) {
        this.dataList = dataList;
    }

    @Override
    public Offline_doctor_adaptor.HomeViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.offline_doctor_profiling_status, viewGroup, false);
        return new HomeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Offline_doctor_adaptor.HomeViewHolder holder, int position) {
        holder.tv_doctorName.setText(dataList.get(position).getDoctorName());

        // isExecuted 0 hides the button and shows "Executed". Any other value, such as 1, shows
        // the button and "UnExecuted". Both branches set every property because a recycled holder
        // keeps what the last row set.
        if (dataList.get(position).getIsExecuted() == 0) {
            holder.btn_executed.setVisibility(View.GONE);
            holder.tv_isExecuted.setLabelText("Executed");
            holder.tv_isExecuted.setLabelBackgroundColor(Color.parseColor("#279C0B"));
        } else {
            holder.btn_executed.setVisibility(View.VISIBLE);
            holder.tv_isExecuted.setLabelText("UnExecuted");
            holder.tv_isExecuted.setLabelBackgroundColor(Color.parseColor("#C2185B"));
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        Button btn_executed;
        TextView tv_doctorName;
        LabelImageView tv_isExecuted;

        public HomeViewHolder(View itemView) {
            super(itemView);
            btn_executed = itemView.findViewById(R.id.btn_execute);
            // The holder is its own listener, registered once per created view rather than on
            // every bind.
            btn_executed.setOnClickListener(this);
            tv_doctorName = itemView.findViewById(R.id.tv_doctor_name);
            tv_isExecuted = itemView.findViewById(R.id.tv_isExecuted);
        }

        @Override
        public void onClick(View view) {
            // Position is looked up when the click happens, so the model handed over matches the
            // row's current place.
            if (onExecuteInterface != null)
                onExecuteInterface.onExecuteClick(dataList.get(getAdapterPosition()));
        }
    }
}
