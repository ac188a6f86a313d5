/*
 * First page of a doctor-profiling survey: the user picks a doctor from a searchable spinner, and
 * text fields show employee and doctor details copied into a TempSurveyModel draft. onViewCreated
 * runs init, which creates the database and loads the doctor list and employee info, binds the
 * views, attaches the spinner adapter, then restores a draft. The restored draft is either the
 * profile named by NotificationAdapter.Pk_id, with the spinner locked, or the stored temp survey.
 * Picking a doctor fills the draft unless that doctor already has status "1" this month. Next
 * stores the draft and navigates to page two. Back clears it and returns to DayViewActivity.
 */
package com.application.bmc.cclpharma.DoctorProfiling.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.application.bmc.cclpharma.Activities.Database;
import com.application.bmc.cclpharma.Activities.DayView.DayViewActivity;
import com.application.bmc.cclpharma.DoctorProfileNotify.NotificationAdapter;
import com.application.bmc.cclpharma.DoctorProfiling.helper_adapter.SuveryFilledList;
import com.application.bmc.cclpharma.DoctorProfiling.model.DoctorsProfile;
import com.application.bmc.cclpharma.DoctorProfiling.model.EmployeeInfoModel;
import com.application.bmc.cclpharma.DoctorProfiling.model.TempSurveyModel;
import com.application.bmc.cclpharma.DoctorProfiling.utils.Utils;
import com.application.bmc.cclpharma.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.Calendar;

public class FragmentOne extends Fragment {

    private String TAG = "ARK-FragmentOne";
    /**
     * Bundle keys under which newInstance stores its two strings; onCreate reads them back from
     * the arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String mParam1;
    private String mParam2;
    /**
     * Kept so setViewResources can find child views and the NavController after onCreateView
     * returns.
     */
    private View rootLayout;
    private NavController navController;
    private Button btn_nextToPage2;
    private Button btn_backToClose;
    private SearchableSpinner doctorsSpinner;
    private TextView et_division;
    private TextView et_region;
    private TextView et_zone;
    private TextView et_territory;
    private TextView et_employeeId;
    private TextView et_employeeName;
    private TextView et_loginId;
    private TextView et_doctorCode;
    private TextView et_address1;
    private TextView et_city;
    private TextView et_doctorBrick;
    /**
     * The draft being edited. It is replaced wholesale when a saved draft loads or when position 0
     * is chosen. Otherwise it is filled field by field on a doctor pick, and Next persists it.
     */
    private TempSurveyModel tempSurveyModel;
    private SuveryFilledList suveryFilledList;
    private Database db;
    /**
     * Backs the spinner adapter, so its indices equal spinner positions; position 0 is treated as
     * "no doctor" by both the listener and validation.
     */
    private ArrayList<DoctorsProfile> _doctorsProfileArrayList;
    private EmployeeInfoModel _employeeInfoModel;

    public FragmentOne() {
        // Required empty public constructor
    }


    /**
     * Factory that puts two optional strings into the argument bundle, where they survive fragment
     * recreation.
     */
    public static FragmentOne newInstance(String param1, String param2) {
        FragmentOne fragment = new FragmentOne();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootLayout = inflater.inflate(R.layout.fragment_one, container, false);
        return rootLayout;
    }



    <T> ArrayAdapter<T> setArrayAdapter(ArrayList<T> arrayList) {
        // The app's spinner_item layout draws the closed spinner and the platform layout draws the
        // dropdown. Each entry is shown by its toString, which is also the text later read back as
        // the doctor name.
        ArrayAdapter<T> dataAdapter = new
                ArrayAdapter<T>(getActivity(), R.layout.spinner_item, arrayList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return dataAdapter;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init must run before the listeners are attached, because it creates db, the buttons and
        // the draft that they use.
        init();
        btn_backToClose.setOnClickListener(btn -> {
            // Back discards the draft by clearing the temp survey before starting DayViewActivity,
            // then finishes the hosting activity.
            db.open();
            db.clearTempSurveyModel();
            startActivity(new Intent(requireActivity(), DayViewActivity.class));
            requireActivity().finish();
        });
        btn_nextToPage2.setOnClickListener(next -> {
            // A draft is saved only after a doctor has been chosen.
            if (validateAndSetFields()) {
                db.open();
                // One temp survey row is kept: it is inserted the first time and overwritten
                // afterwards, so page two reads the latest draft.
                if (db.getTempSurvey() == null) {
                    db.addTempSurvey(tempSurveyModel);
                } else {
                    db.updateTempSurvey(tempSurveyModel);
                }
                navController.navigate(R.id.action_fragmentOne_to_fragmentTwo);
            }
        });
    }

    void init() {
        // Order matters. setViewResources (through setInstances) creates db, the doctor list and
        // employee info. The adapter needs that list, and restoring the draft needs the adapter in
        // place so setSelection has entries to index.
        setViewResources();
        fillSpinnerAdapter();
        setTempSurveyFromDB();
    }

    void setInstances() {
        // The placeholder list and EmployeeInfoModel created here are replaced at once by the
        // values the database returns.
        tempSurveyModel = new TempSurveyModel();
        db = new Database(getActivity());
        suveryFilledList = new SuveryFilledList(db);
        _doctorsProfileArrayList = new ArrayList<>();
        _doctorsProfileArrayList = suveryFilledList.doctorList();

        _employeeInfoModel = new EmployeeInfoModel();
        _employeeInfoModel = db.getEmployeeInfo();
    }

    void setViewResources() {
        setInstances();
        // The NavController is looked up from the inflated root view and is used only by the Next
        // button.
        navController = Navigation.findNavController(rootLayout);
        btn_nextToPage2 = rootLayout.findViewById(R.id.btnNextToPage2);
        btn_backToClose = rootLayout.findViewById(R.id.btnBackToClose);
        doctorsSpinner = rootLayout.findViewById(R.id.sp_doctors);

        et_division = rootLayout.findViewById(R.id.et_division);
        et_region = rootLayout.findViewById(R.id.et_region);
        et_zone = rootLayout.findViewById(R.id.et_zone);
        et_territory = rootLayout.findViewById(R.id.et_territory);
        et_employeeId = rootLayout.findViewById(R.id.et_emp_id);
        et_employeeName = rootLayout.findViewById(R.id.et_emp_name);
        et_loginId = rootLayout.findViewById(R.id.et_login_id);
        et_doctorCode = rootLayout.findViewById(R.id.et_doctor_code);
        et_address1 = rootLayout.findViewById(R.id.et_address1);
        et_city = rootLayout.findViewById(R.id.et_city);
        et_doctorBrick = rootLayout.findViewById(R.id.et_doctor_brick);


    }

    void setTempSurveyFromDB() {
        try {
            // db is closed again straight after the lookup.
            db.open();
            // A set Pk_id means an approved/rejected profile is being reopened; the doctor stays fixed
             if (!NotificationAdapter.Pk_id.equals("")) {
                doctorsSpinner.setEnabled(false);
                tempSurveyModel = db.getDoctorProfileAppandRejById(NotificationAdapter.Pk_id);

            } else {
                tempSurveyModel = db.getTempSurvey();
            }

            db.close();
            // With no stored draft, a blank model is created so that later setters have an object
            // to write into. Otherwise the spinner moves to the index Utils.setSelectionDoctor
            // returns for the saved doctor id. That selection change reaches the listener below
            // just as a user pick would, and each field then shows Utils.isTextMinusOne of its
            // stored value.
            if (tempSurveyModel != null) {
                doctorsSpinner.setSelection(Utils.setSelectionDoctor(_doctorsProfileArrayList, tempSurveyModel.getDoctorId()));
                et_division.setText(Utils.isTextMinusOne(tempSurveyModel.getDivision()));
                et_region.setText(Utils.isTextMinusOne(tempSurveyModel.getRegion()));
                et_zone.setText(Utils.isTextMinusOne(tempSurveyModel.getZone()));
                et_territory.setText(Utils.isTextMinusOne(tempSurveyModel.getTerritory()));
                et_employeeId.setText(Utils.isTextMinusOne(tempSurveyModel.getEmployeeId()));
                et_employeeName.setText(Utils.isTextMinusOne(tempSurveyModel.getEmployeeName()));
                et_loginId.setText(Utils.isTextMinusOne(tempSurveyModel.getLoginId()));
                et_doctorCode.setText(Utils.isTextMinusOne(tempSurveyModel.getDoctorCode()));
                et_address1.setText(Utils.isTextMinusOne(tempSurveyModel.getAddress1()));
                et_city.setText(Utils.isTextMinusOne(tempSurveyModel.getCity()));
                et_doctorBrick.setText(Utils.isTextMinusOne(tempSurveyModel.getDoctorBrick()));
            } else {
                tempSurveyModel = new TempSurveyModel();
            }
        } catch (Exception e) {
            // The exception is only printed. The fragment keeps whatever tempSurveyModel held when
            // the failure happened, which is the blank model from setInstances if the failure came
            // first.
            e.printStackTrace();
        }
    }

    private void fillSpinnerAdapter() {
        doctorAdapter();
    }

    void doctorAdapter() {
        //// Spinner Drop down elements
        ArrayAdapter<DoctorsProfile> doctorsAdapter = setArrayAdapter(_doctorsProfileArrayList);
        doctorsSpinner.setPrompt("Select Doctor");

        //// attaching data adapter to spinner
        doctorsSpinner.setAdapter(doctorsAdapter);

        doctorsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // For a real doctor, Calendar.MONTH is 0-based, so the month is shifted by one:
                // March gives 2 + 1 = 3. A status of "1" for that doctor and month rejects the
                // pick. setSelection(0) then re-enters this listener with position 0, which resets
                // the draft.
                if (position > 0) {
                    int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
                    String status = db.getAllDoctorsProfileStatusById(_doctorsProfileArrayList.get(position).getDoctorId(), String.valueOf(currentMonth));
                    if (status.equals("1")) {
                        doctorsSpinner.setSelection(0);
                        showToast("Doctor Already Executed");
                    } else {
                        getTextFromResourceToTempSurvey(position);
                    }
                } else {
                    tempSurveyModel = new TempSurveyModel();
                }
                // Runs on every branch, so the fields mirror the model even after a reset.
                toShowInResources();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    void getTextFromResourceToTempSurvey(int position) {
        try {
            // Name comes from the selected item's text, and the id is found by that same text in
            // the list. Territory, code, address, qualification, speciality and brick come from
            // the list entry at position. Division, region, zone, employee id and name, login id
            // and city come from the stored employee info. An exception is printed and leaves the
            // model partly filled.
            tempSurveyModel.setDoctorName(Utils.isTextEmpty(doctorsSpinner.getSelectedItem().toString()));
            tempSurveyModel.setDoctorId(Utils.setSelectedIdDoctorId(_doctorsProfileArrayList, doctorsSpinner.getSelectedItem().toString()));
            tempSurveyModel.setDivision(Utils.isTextEmpty(_employeeInfoModel.getDivision()));
            tempSurveyModel.setRegion(Utils.isTextEmpty(_employeeInfoModel.getRegion()));
            tempSurveyModel.setZone(Utils.isTextEmpty(_employeeInfoModel.getZone()));
            tempSurveyModel.setTerritory(Utils.isTextEmpty(_doctorsProfileArrayList.get(position).getTerritory()));
            tempSurveyModel.setEmployeeId(Utils.isTextEmpty(_employeeInfoModel.getEmployeeId()));
            tempSurveyModel.setEmployeeName(Utils.isTextEmpty(_employeeInfoModel.getEmployeeName()));
            tempSurveyModel.setLoginId(Utils.isTextEmpty(_employeeInfoModel.getLoginId()));
            tempSurveyModel.setDoctorCode(Utils.isTextEmpty(_doctorsProfileArrayList.get(position).getDocCode()));
            tempSurveyModel.setAddress1(Utils.isTextEmpty(_doctorsProfileArrayList.get(position).getAddress1()));
            tempSurveyModel.setCity(Utils.isTextEmpty(_employeeInfoModel.getCity()));
            tempSurveyModel.setQualification1(Utils.isTextEmpty(_doctorsProfileArrayList.get(position).getQualification()));
            tempSurveyModel.setSpeciality1(Utils.isTextEmpty(_doctorsProfileArrayList.get(position).getSpeciality()));
            tempSurveyModel.setDoctorBrick(Utils.isTextEmpty(_doctorsProfileArrayList.get(position).getBrickId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes only the shown fields. Qualification and speciality, set during a pick, are kept
     * in the model but not displayed here.
     */
    void toShowInResources() {
        try {
            et_division.setText(Utils.isTextMinusOne(tempSurveyModel.getDivision()));
            et_region.setText(Utils.isTextMinusOne(tempSurveyModel.getRegion()));
            et_zone.setText(Utils.isTextMinusOne(tempSurveyModel.getZone()));
            et_territory.setText(Utils.isTextMinusOne(tempSurveyModel.getTerritory()));
            et_employeeId.setText(Utils.isTextMinusOne(tempSurveyModel.getEmployeeId()));
            et_employeeName.setText(Utils.isTextMinusOne(tempSurveyModel.getEmployeeName()));
            et_loginId.setText(Utils.isTextMinusOne(tempSurveyModel.getLoginId()));
            et_doctorCode.setText(Utils.isTextMinusOne(tempSurveyModel.getDoctorCode()));
            et_address1.setText(Utils.isTextMinusOne(tempSurveyModel.getAddress1()));
            et_city.setText(Utils.isTextMinusOne(tempSurveyModel.getCity()));
            et_doctorBrick.setText(Utils.isTextMinusOne(tempSurveyModel.getDoctorBrick()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    boolean validateAndSetFields() {
        // Only the doctor choice is checked, because the other fields are TextViews filled from
        // the model rather than typed input.
        if (doctorsSpinner.getSelectedItemPosition() == 0) {
            showToast("Please select Doctor");
            return false;
        }
        return true;
    }

    void showToast(String showTxt) {
        // requireContext throws when the fragment is detached; the callers here are view
        // listeners, which run only while the view exists.
        Toast.makeText(requireContext(), showTxt, Toast.LENGTH_SHORT).show();
    }
}
