/*
 * Binds rows of rejected doctor profiles to a list, each showing the doctor name, the DSM comments
 * and a fixed red Rejected label. Tapping a row's resubmit button writes a new status and the
 * current month for that doctor to the local database. It then stores the row's PK_ID in the
 * static Pk_id, opens MainActivity and finishes the hosting activity. NotificationScreen replaces
 * dataList after its server call and asks for a redraw.
 */
package com.application.bmc.cclpharma.DoctorProfileNotify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.bmc.cclpharma.Activities.Database;
import com.application.bmc.cclpharma.DoctorProfiling.MainActivity;
import com.application.bmc.cclpharma.DoctorProfiling.model.TempSurveyModel;
import com.application.bmc.cclpharma.R;
import com.lid.lib.LabelImageView;

import java.util.ArrayList;
import java.util.Calendar;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.HomeViewHolder> {

    public ArrayList<TempSurveyModel> dataList;
    /**
     * Static so the value survives both this adapter and the finished activity; it holds the PK_ID
     * of the last row resubmitted, and NotificationScreen resets it to an empty string when a
     * fresh form is started.
     */
    public static String Pk_id="";
    private Database db;
    Activity activity;
    /**
     * Keeps the given list by reference, so a caller that swaps dataList must also notify the
     * adapter.
     */
    NotificationAdapter(ArrayList<TempSurveyModel> data, Activity activity) {
        this.dataList = data;
        this.db = new Database(activity);
        this.activity = activity;
    }

    public class HomeViewHolder extends RecyclerView.ViewHolder {

        TextView doctorName;
        TextView comments;
        LabelImageView labelImageView;
        Button resubmit;

        public HomeViewHolder(View itemView) {
            super(itemView);
            doctorName = (TextView)itemView.findViewById(R.id.doctor_name);
            comments = (TextView)itemView.findViewById(R.id.comments);
            labelImageView=(LabelImageView) itemView.findViewById(R.id.imageLable);
            resubmit=(Button) itemView.findViewById(R.id.resubmit);
        }
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View customView = inflater.inflate(R.layout.doctor_profiling_status_notifition, parent, false);
        return new HomeViewHolder(customView);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, final int position) {

        holder.doctorName.setText(dataList.get(position).getDoctorName());
        holder.comments.setText(dataList.get(position).getDSMComments());
        //Label.
        holder.labelImageView.setLabelText("Rejected");
        holder.labelImageView.setLabelBackgroundColor(Color.rgb(156,26,17));
        holder.resubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                // Calendar.MONTH counts from zero, so one is added: a tap in March gives 2 + 1 =
                // 3.
                int currentMonth = calendar.get(Calendar.MONTH) + 1;

                db.open();
                // Opens, updates and closes the database within the click, storing status "0" and
                // the month as text for the row's doctor id.
                db.updateDoctorsProfileStatusById(dataList.get(position).getDoctorId(),"0",String.valueOf(currentMonth));
                db.close();

                Intent i=new Intent(activity,MainActivity.class);
                // Set before startActivity so the id is already in place when the next screen
                // starts.
                Pk_id=dataList.get(position).getPK_ID();
                activity.startActivity(i);
                activity.finish();
            }
        });

    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the position, so every row has its own view type; onCreateViewHolder ignores the
        // type and always inflates the same layout.
        return position;
    }



}
