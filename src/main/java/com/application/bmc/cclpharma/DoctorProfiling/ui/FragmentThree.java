/*
 * Third and last page of a doctor profile survey. It loads a saved draft TempSurveyModel from the
 * local Database and shows it in this page's spinners and text fields, which the user edits with
 * counter buttons and date pickers. On submit it checks this page's fields and also the section 2
 * values already in the draft. It then copies the fields into the model and either posts it
 * through WebService or, with no connection, stores it in an offline table. The back button saves
 * the draft without checking it. The model, the database handle and one Calendar shared by the
 * three date pickers are the state its methods share, and init has to run before any listener is
 * wired.
 */
package com.application.bmc.cclpharma.DoctorProfiling.ui;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.application.bmc.cclpharma.Activities.Database;
import com.application.bmc.cclpharma.Activities.DayView.DayViewActivity;
import com.application.bmc.cclpharma.ConnectivityAndDate.ConnectionDetector;
import com.application.bmc.cclpharma.DoctorProfileNotify.NotificationAdapter;
import com.application.bmc.cclpharma.DoctorProfiling.helper_adapter.SuveryFilledList;
import com.application.bmc.cclpharma.DoctorProfiling.model.ResponseSurvey;
import com.application.bmc.cclpharma.DoctorProfiling.model.TempSurveyModel;
import com.application.bmc.cclpharma.DoctorProfiling.network.WebService;
import com.application.bmc.cclpharma.DoctorProfiling.utils.CustomAlertProgressDialog;
import com.application.bmc.cclpharma.DoctorProfiling.utils.DialogFunction;
import com.application.bmc.cclpharma.DoctorProfiling.utils.Utils;
import com.application.bmc.cclpharma.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Keeps references to every widget on the page and to the draft model that the earlier survey
 * pages also read and write through the database. The submit handler, the back handler and the
 * loader all work on that one model instance.
 */
public class FragmentThree extends Fragment {

    /**
     * Bundle keys written by newInstance and read back in onCreate under the same names.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Inflated in onCreateView. Every findViewById call and the NavController lookup go through
     * this view, so setViewResources only works after onCreateView has returned it.
     */
    private View rootLayout;
    private EditText et_hobby_other, et_responsibility_other;
    private Button btn_backToPage2, btn_nextToFinish, btn_add_NoOfFamily, btn_sub_NoOfFamily, btn_add_NoOfSons, btn_sub_NoOfSons, btn_add_NoOfDaughter, btn_sub_NoOfDaughter;
    private ImageView btn_cal_dob, btn_cal_dom, btn_cal_dobOfSpouce;
    private NavController navController;
    private Spinner hobbySpinner, qualification2Spinner, qualification3Spinner, speciality2Spinner, speciality3Spinner, responsibilitySpinner, yearOfGraduationSpinner;
    private EditText noOfFamily_et, noOfSons_et, noOfDaughters_et;
    private EditText dob_et, dom_et, pmdc_et, anyComorbidity_et, contactNo_et, email_et, graduatedUni_et, dobOfSpouce_et, favouriteRestaurant_et, favouriteDestination_et, favouriteBook_et;
    /**
     * Supplies the option lists for the spinners. setTempSurveyFromDB calls the same list methods
     * to turn saved values back into positions, so adapter order and lookup order come from one
     * source.
     */
    private SuveryFilledList suveryFilledList;

    /**
     * Progress dialog shown after a submit request is queued and dismissed at the start of both
     * Retrofit callbacks.
     */
    DialogFunction dialogFunction;

    /**
     * The survey draft. setInstances creates an empty one, setTempSurveyFromDB replaces it with
     * the stored draft when there is one, and both click handlers fill it from the widgets before
     * it is saved or sent.
     */
    TempSurveyModel tempSurveyModel;
    /**
     * Local database handle. Each block of use is wrapped in open and close, not held open for the
     * fragment's lifetime.
     */
    Database db;
    ConnectionDetector cd;
    /**
     * Refreshed from the ConnectionDetector on every submit click, so it picks the online or
     * offline path at the moment of the click.
     */
    Boolean isInternetPresent = true;
    Type collectionType;
    Gson gson;

    public FragmentThree() {
        // Required empty public constructor
    }

    /**
     * Builds the fragment with both strings packed into its arguments Bundle, so they can be
     * restored after the fragment is recreated.
     */
    public static FragmentThree newInstance(String param1, String param2) {
        FragmentThree fragment = new FragmentThree();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is created through the empty constructor without
        // newInstance, so both fields stay null then.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootLayout = inflater.inflate(R.layout.fragment_three, container, false);
        return rootLayout;
    }


    <T> ArrayAdapter<T> setArrayAdapter(ArrayList<T> list) {
        // Generic adapter factory used by every spinner. The closed spinner uses the app's
        // spinner_item layout and the open list uses the platform dropdown row. Any list element
        // type works because ArrayAdapter shows each item's toString.
        ArrayAdapter<T> adapter = new ArrayAdapter<T>(getActivity(), R.layout.spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // init must run first, because the buttons given listeners below are only found in
        // setViewResources and stay null until then.
        init();

        // Submit flow: check and copy the fields, set the record key, then send over the network
        // or save offline depending on connectivity at this moment.
        btn_nextToFinish.setOnClickListener(v -> {
            // When it returns true, validateAndSetFields has already copied every widget into
            // tempSurveyModel. When it returns false it has shown a toast and the model is left as
            // it was.
            if (!validateAndSetFields()) {
                return;
            }

            // A non-empty static Pk_id from NotificationAdapter becomes the record key sent to the
            // server; otherwise "0" is sent. DSMComments is cleared in both cases.
            if (!NotificationAdapter.Pk_id.equals("")) {
                tempSurveyModel.setPK_ID(NotificationAdapter.Pk_id);
                tempSurveyModel.setDSMComments("");
            } else {
                tempSurveyModel.setPK_ID("0");
                tempSurveyModel.setDSMComments("");
            }

            gson = new Gson();
            collectionType = new TypeToken<TempSurveyModel>() {
            }.getType();

            // Checked on each click, so a connection lost after the page opened still sends the
            // survey down the offline branch.
            isInternetPresent = cd.isConnectingToInternet();
            if (isInternetPresent) {

                // Handles the server reply. Only the message of the first data entry decides what
                // happens next.
                retrofit2.Callback<ResponseSurvey> callback = new retrofit2.Callback<ResponseSurvey>() {
                    @Override
                    public void onResponse(Call<ResponseSurvey> call, Response<ResponseSurvey> response) {
                        // Dismissed before any other work, so the dialog closes on every response
                        // path, including the exception path below.
                        dialogFunction.dissmissProgressBar();
                        try {
                            if (response.body() != null) {
                                // A body with a null or empty data list counts as a bad request
                                // and nothing is written locally.
                                if (response.body().getData() != null && response.body().getData().size() > 0) {
                                    db.open();
                                    // Calendar.MONTH counts from zero, so one is added to get the
                                    // calendar month. A response in March gives 2 + 1 = 3, stored
                                    // as "3" with the doctor's status.
                                    int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
                                    // "INSERTED": marks the doctor profiled ("1") for this month,
                                    // clears the draft and opens DayViewActivity. Finishing the
                                    // host activity keeps back navigation from returning to the
                                    // submitted survey.
                                    if (response.body().getData().get(0).getMsg().equals("INSERTED")) {
                                        db.updateDoctorsProfileStatusById(tempSurveyModel.getDoctorId(), "1", String.valueOf(month));
                                        showToast(response.body().getData().get(0).getMsg());
                                        db.clearTempSurveyModel();
                                        startActivity(new Intent(requireActivity(), DayViewActivity.class));
                                        requireActivity().finish();
                                    } else if (response.body().getData().get(0).getMsg().equals("UPDATED SUCESSFULLY")) {
                                        showToast(response.body().getData().get(0).getMsg());
                                        db.updateDoctorsProfileStatusById(tempSurveyModel.getDoctorId(), "1", String.valueOf(month));
                                        db.clearTempSurveyModel();
                                        db.deleterDoctorProfileAppandRejByID(tempSurveyModel.getPK_ID());
                                        startActivity(new Intent(requireActivity(), DayViewActivity.class));
                                        requireActivity().finish();
                                    } else if (response.body().getData().get(0).getMsg().equals("RECORD NOT FOUND")) {
                                        db.updateDoctorsProfileStatusById(tempSurveyModel.getDoctorId(), "0", String.valueOf(month));
                                        showToast(response.body().getData().get(0).getMsg());
                                    } else {
                                        db.updateDoctorsProfileStatusById(tempSurveyModel.getDoctorId(), "0", String.valueOf(month));
                                        showToast(response.body().getData().get(0).getMsg());
                                        db.updateTempSurvey(tempSurveyModel);
                                    }
                                    db.close();
                                } else {
                                    showToast("Something went wrong with server due to bad request.");
                                }
                            } else {
                                showToast("Something went wrong with server.");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("Something went wrong with mobile");
                        }
                        Log.d("ARK-TAG", "onResponse: response");
                    }

                    @Override
                    public void onFailure(Call<ResponseSurvey> call, Throwable t) {
                        // Network or conversion failure: nothing is written locally, and the draft
                        // in the database stays as it was before the click.
                        dialogFunction.dissmissProgressBar();
                        showToast("Something went wrong wit due to unknown exception");
                        Log.d("ARK-TAG", "onFailure: failutre");
                    }
                };

                // enqueue runs the request off the main thread and returns at once. Retrofit on
                // Android delivers callbacks on the main thread, so the dialog is shown before
                // either callback can dismiss it.
                new WebService().executeDoctorProfiling(tempSurveyModel).enqueue(callback);
                dialogFunction.showProgressBar();

            } else {
                // Offline path: the doctor is marked profiled ("1") for the current month straight
                // away. The model is stamped with IsExecuted 1 and today's date in MM/dd/yyyy, for
                // example "03/05/2024", and added to the offline table.
                try {
                    db.open();
                    int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
                    db.updateDoctorsProfileStatusById(tempSurveyModel.getDoctorId(), "1", String.valueOf(month));
                    SimpleDateFormat outputFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                    tempSurveyModel.setIsExecuted(1);
                    tempSurveyModel.setDateTime(outputFormat.format(new Date()));
                    db.addOfflineTempSurvey(tempSurveyModel);
                    db.close();
                    showToast("Doctor Profiling is saved offline.");
                    startActivity(new Intent(requireActivity(), DayViewActivity.class));
                    requireActivity().finish();
                } catch (Exception e) {
                    showToast("Some exception occur while offline executing.");
                    startActivity(new Intent(requireActivity(), DayViewActivity.class));
                    requireActivity().finish();
                }
            }
        });

        // Back to the previous page: copies the widgets into the model without any checks, stores
        // it as the draft so the other page sees the latest values, then pops the navigation back
        // stack.
        btn_backToPage2.setOnClickListener(v -> {
            db.open();
            getTextFromResourceToTempSurvey();
            db.updateTempSurvey(tempSurveyModel);
            db.close();
            navController.popBackStack();
        });

        // Wires the six counter buttons and the three date buttons. Each helper sets one click
        // listener on a widget found in init.
        fn_btn_add_noOfFamily();
        fn_btn_sub_noOfFamily();
        fn_btn_calender_dob();
        fn_btn_calender_dom();
        fn_btn_calender_dobOfSpource();
        fn_btn_add_noOfSons();
        fn_btn_sub_noOfSons();
        fn_btn_add_noOfDaughters();
        fn_btn_sub_noOfDaughters();
    }

    //---------------- Section 3 ------------------//


    void init() {
        // Order matters: setViewResources creates the helpers and finds the widgets,
        // fillSpinnerAdapter gives the spinners their lists, and only then can setTempSurveyFromDB
        // select positions in those lists.
        setViewResources();
        fillSpinnerAdapter();

        setTempSurveyFromDB();
    }


    void setInstances() {
        // Creates the helpers used by the rest of init. tempSurveyModel starts as an empty model
        // in case no draft is stored, and SuveryFilledList is built on the same Database handle.
        dialogFunction = new CustomAlertProgressDialog(requireActivity());

        tempSurveyModel = new TempSurveyModel();
        db = new Database(getActivity());
        cd = new ConnectionDetector(requireContext());
        suveryFilledList = new SuveryFilledList(db);
    }

    void setViewResources() {
        setInstances();

        // Resolves the NavController from the inflated view. The back button later uses it to pop
        // the stack.
        navController = Navigation.findNavController(rootLayout);

        et_hobby_other = rootLayout.findViewById(R.id.et_hobby_other);
        et_responsibility_other = rootLayout.findViewById(R.id.et_responsibility_other);

        btn_backToPage2 = rootLayout.findViewById(R.id.btnBackToPage2);
        btn_nextToFinish = rootLayout.findViewById(R.id.btnNextToFinish);

        btn_add_NoOfFamily = rootLayout.findViewById(R.id.btn_add_no_of_family);
        btn_sub_NoOfFamily = rootLayout.findViewById(R.id.btn_sub_no_of_family);

        btn_add_NoOfSons = rootLayout.findViewById(R.id.btn_add_no_of_sons);
        btn_sub_NoOfSons = rootLayout.findViewById(R.id.btn_sub_no_of_sons);

        btn_add_NoOfDaughter = rootLayout.findViewById(R.id.btn_add_no_of_daughters);
        btn_sub_NoOfDaughter = rootLayout.findViewById(R.id.btn_sub_no_of_daughters);

        btn_cal_dob = rootLayout.findViewById(R.id.calender_dob);
        btn_cal_dom = rootLayout.findViewById(R.id.calender_dom);
        btn_cal_dobOfSpouce = rootLayout.findViewById(R.id.calender_dob_of_spouse);

        hobbySpinner = rootLayout.findViewById(R.id.sp_hobby);
        qualification2Spinner = rootLayout.findViewById(R.id.sp_qulaification2);
        qualification3Spinner = rootLayout.findViewById(R.id.sp_qulaification3);
        speciality2Spinner = rootLayout.findViewById(R.id.sp_speciality2);
        speciality3Spinner = rootLayout.findViewById(R.id.sp_speciality3);
        responsibilitySpinner = rootLayout.findViewById(R.id.sp_responsibility);
        yearOfGraduationSpinner = rootLayout.findViewById(R.id.sp_year_of_graduation);

        pmdc_et = rootLayout.findViewById(R.id.et_pmdc);
        noOfFamily_et = rootLayout.findViewById(R.id.et_no_of_family);
        dob_et = rootLayout.findViewById(R.id.et_dob);
        dom_et = rootLayout.findViewById(R.id.et_dom);
        noOfSons_et = rootLayout.findViewById(R.id.et_no_of_sons);
        noOfDaughters_et = rootLayout.findViewById(R.id.et_no_of_daughters);
        anyComorbidity_et = rootLayout.findViewById(R.id.et_any_comborbidity);
        contactNo_et = rootLayout.findViewById(R.id.et_contactno);
        email_et = rootLayout.findViewById(R.id.et_email);
        graduatedUni_et = rootLayout.findViewById(R.id.et_graduated_university);
        dobOfSpouce_et = rootLayout.findViewById(R.id.et_dob_of_spouse);
        favouriteRestaurant_et = rootLayout.findViewById(R.id.et_fav_restaurant);
        favouriteDestination_et = rootLayout.findViewById(R.id.et_fav_destination);
        favouriteBook_et = rootLayout.findViewById(R.id.et_fav_book);


    }

    /**
     * Copies the stored draft into the widgets. When no draft is stored the model stays a fresh
     * empty one. The database is closed in finally, so it is released whether loading succeeds or
     * throws.
     */
    void setTempSurveyFromDB() {
        try {

            db.open();
            // Assigns and tests in one step, so tempSurveyModel becomes the stored draft whenever
            // one exists.
            if ((tempSurveyModel = db.getTempSurvey()) != null) {
                // Hobby and responsibility go through Utils.isPositionOrOther, which also receives
                // the matching "Other" text field. The plain spinners below map the saved value
                // with indexOf, which gives -1 for a value not in the list, and pass that to
                // Utils.isPositionZero.
                hobbySpinner.setSelection(Utils.isPositionOrOther(suveryFilledList.hobbyList(), tempSurveyModel.getHobby(), et_hobby_other));

                qualification2Spinner.setSelection(Utils.isPositionZero(suveryFilledList.qualification2List().indexOf(tempSurveyModel.getQualification2())));
                qualification3Spinner.setSelection(Utils.isPositionZero(suveryFilledList.qualification3List().indexOf(tempSurveyModel.getQualification3())));
                speciality2Spinner.setSelection(Utils.isPositionZero(suveryFilledList.speciality2List().indexOf(tempSurveyModel.getSpeciality2())));
                speciality3Spinner.setSelection(Utils.isPositionZero(suveryFilledList.speciality3List().indexOf(tempSurveyModel.getSpeciality3())));

                responsibilitySpinner.setSelection(Utils.isPositionOrOther(suveryFilledList.responsibility(), tempSurveyModel.getResponsibility(), et_responsibility_other));

                yearOfGraduationSpinner.setSelection(Utils.isPositionZero(suveryFilledList.yearOfGradution().indexOf(tempSurveyModel.getYearOfGraduation())));

                // Text fields are filled through Utils.isTextMinusOne, and the three count fields
                // through Utils.validateIntegerFromTextIntoText.
                pmdc_et.setText(Utils.isTextMinusOne(tempSurveyModel.getPmdc()));
                noOfFamily_et.setText(Utils.validateIntegerFromTextIntoText(tempSurveyModel.getNoOfFamilyMemeber()));
                dob_et.setText(Utils.isTextMinusOne(tempSurveyModel.getDob()));
                dom_et.setText(Utils.isTextMinusOne(tempSurveyModel.getDom()));
                noOfSons_et.setText(Utils.validateIntegerFromTextIntoText(tempSurveyModel.getNoOfSons()));
                noOfDaughters_et.setText(Utils.validateIntegerFromTextIntoText(tempSurveyModel.getNoOfDaughters()));

                anyComorbidity_et.setText(Utils.isTextMinusOne(tempSurveyModel.getAnyComorbiditythatDoctorFacing()));
                contactNo_et.setText(Utils.isTextMinusOne(tempSurveyModel.getContactNo()));
                email_et.setText(Utils.isTextMinusOne(tempSurveyModel.getEmailIdOfDoctor()));
                graduatedUni_et.setText(Utils.isTextMinusOne(tempSurveyModel.getGraduatedFromWhichInstitution()));
                dobOfSpouce_et.setText(Utils.isTextMinusOne(tempSurveyModel.getDobOfSpouse()));
                favouriteRestaurant_et.setText(Utils.isTextMinusOne(tempSurveyModel.getFavouriteRestaurantInTown()));
                favouriteDestination_et.setText(Utils.isTextMinusOne(tempSurveyModel.getFavouriteDestination()));
                favouriteBook_et.setText(Utils.isTextMinusOne(tempSurveyModel.getFavouriteBook()));

            } else {
                tempSurveyModel = new TempSurveyModel();
            }
        } catch (Exception e) {
            // An exception leaves the widgets that were already set as they are. The model keeps
            // whatever getTempSurvey returned.
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    /**
     * Must run before setTempSurveyFromDB, since setSelection needs an adapter that already holds
     * the list.
     */
    void fillSpinnerAdapter() {
        hobbyAdapter();
        qualification2Adapter();
        qualification3Adapter();
        speciality2Adapter();
        speciality3Adapter();
        responsibilityAdapter();
        yearOfGraduationAdapter();
    }


    void hobbyAdapter() {
        ArrayAdapter adapter = setArrayAdapter(suveryFilledList.hobbyList());
        // Title shown when the spinner opens in dialog mode.
        hobbySpinner.setPrompt("Select Hobby");
        hobbySpinner.setAdapter(adapter);
        hobbySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Shows or hides the "Other" text field to match the newly selected hobby.
                manupilateOther(et_hobby_other, position,  suveryFilledList.hobbyList());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    void qualification2Adapter() {
        ArrayAdapter adapter = setArrayAdapter(suveryFilledList.qualification2List());
        qualification2Spinner.setPrompt("Select Qualification 2");
        qualification2Spinner.setAdapter(adapter);
        qualification2Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    void qualification3Adapter() {
        ArrayAdapter adapter = setArrayAdapter(suveryFilledList.qualification3List());
        qualification3Spinner.setPrompt("Select Qualification 3");
        qualification3Spinner.setAdapter(adapter);
        qualification3Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    void speciality2Adapter() {
        ArrayAdapter adapter = setArrayAdapter(suveryFilledList.speciality2List());
        speciality2Spinner.setPrompt("Select Speciality 2");
        speciality2Spinner.setAdapter(adapter);
        speciality2Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is skipped, so both speciality spinners can rest on their first entry
                // together. Items are compared by text, not by position, because the two spinners
                // use separate lists. Example: Speciality 3 already shows "X" and the user picks
                // "X" here, so this spinner is reset to 0.
                if (position > 0) {
                    if (speciality2Spinner.getSelectedItem().toString().equals(speciality3Spinner.getSelectedItem().toString())) {
                        // Resetting calls this listener again with position 0, which the check
                        // above ignores, so it does not loop.
                        speciality2Spinner.setSelection(0);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    void speciality3Adapter() {
        ArrayAdapter adapter = setArrayAdapter(suveryFilledList.speciality3List());
        speciality3Spinner.setPrompt("Select Speciality 3");
        speciality3Spinner.setAdapter(adapter);
        speciality3Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Mirror of the Speciality 2 rule: a non-zero pick with the same text as
                // Speciality 2 puts this spinner back to 0.
                if (position > 0) {
                    if (speciality3Spinner.getSelectedItem().toString().equals(speciality2Spinner.getSelectedItem().toString())) {
                        speciality3Spinner.setSelection(0);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    void responsibilityAdapter() {
        ArrayAdapter adapter = setArrayAdapter(suveryFilledList.responsibility());
        responsibilitySpinner.setPrompt("Select Responsibility");
        responsibilitySpinner.setAdapter(adapter);
        responsibilitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Shows the "Other" text field only while the selected responsibility is "Other".
                manupilateOther(et_responsibility_other, position,  suveryFilledList.responsibility());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    void yearOfGraduationAdapter() {
        ArrayAdapter adapter = setArrayAdapter(suveryFilledList.yearOfGradution());
        yearOfGraduationSpinner.setPrompt("Select Year Of Graduation");
        yearOfGraduationSpinner.setAdapter(adapter);
        yearOfGraduationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * Plus button for family members: adds one only while the parsed count is 9 or less, so it
     * tops out at 10. For example 9 becomes 10, and 10 stays 10. Writing the result back also
     * rewrites whatever text was typed as the parsed number.
     */
    void fn_btn_add_noOfFamily() {
        btn_add_NoOfFamily.setOnClickListener(v -> {
            int count = Utils.validateIntegerFromText(noOfFamily_et.getText().toString());
            if (count <= 9) {
                count += 1;
            }
            noOfFamily_et.setText(String.valueOf(count));
        });
    }

    /**
     * Minus button: subtracts one only when the count is 1 or more, so it never goes below 0. For
     * example 1 becomes 0, and 0 stays 0.
     */
    void fn_btn_sub_noOfFamily() {
        btn_sub_NoOfFamily.setOnClickListener(v -> {
            int count = Utils.validateIntegerFromText(noOfFamily_et.getText().toString());
            if (count >= 1) {
                count -= 1;
            }
            noOfFamily_et.setText(String.valueOf(count));
        });
    }

    /**
     * Same capped increment for sons, with an upper bound of 10.
     */
    void fn_btn_add_noOfSons() {
        btn_add_NoOfSons.setOnClickListener(v -> {
            int count = Utils.validateIntegerFromText(noOfSons_et.getText().toString());
            if (count <= 9) {
                count += 1;
            }
            noOfSons_et.setText(String.valueOf(count));
        });
    }

    /**
     * Same floor-at-zero decrement for sons.
     */
    void fn_btn_sub_noOfSons() {
        btn_sub_NoOfSons.setOnClickListener(v -> {
            int count = Utils.validateIntegerFromText(noOfSons_et.getText().toString());
            if (count >= 1) {
                count -= 1;
            }
            noOfSons_et.setText(String.valueOf(count));
        });
    }

    /**
     * Same capped increment for daughters, with an upper bound of 10.
     */
    void fn_btn_add_noOfDaughters() {
        btn_add_NoOfDaughter.setOnClickListener(v -> {
            int count = Utils.validateIntegerFromText(noOfDaughters_et.getText().toString());
            if (count <= 9) {
                count += 1;
            }
            noOfDaughters_et.setText(String.valueOf(count));
        });
    }

    /**
     * Same floor-at-zero decrement for daughters.
     */
    void fn_btn_sub_noOfDaughters() {
        btn_sub_NoOfDaughter.setOnClickListener(v -> {
            int count = Utils.validateIntegerFromText(noOfDaughters_et.getText().toString());
            if (count >= 1) {
                count -= 1;
            }
            noOfDaughters_et.setText(String.valueOf(count));
        });
    }


    /**
     * Calender functions
     */

    private Calendar myCalendar = Calendar.getInstance();

    /**
     * Each click resets the shared calendar to now, so the picker opens on today's date. The
     * listener from setDate then writes the chosen date into that same calendar before formatting
     * it into the date of birth field.
     */
    void fn_btn_calender_dob() {
        btn_cal_dob.setOnClickListener(v -> {
            myCalendar = Calendar.getInstance();
            new DatePickerDialog(requireContext(), setDate(() -> updateLabel(dob_et)), myCalendar
                    .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH)).show();
        });
    }

    /**
     * Same picker flow, writing into the marriage date field.
     */
    void fn_btn_calender_dom() {
        btn_cal_dom.setOnClickListener(v -> {
            myCalendar = Calendar.getInstance();
            new DatePickerDialog(requireContext(), setDate(() -> updateLabel(dom_et)), myCalendar
                    .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH)).show();
        });
    }

    /**
     * Same picker flow, writing into the spouse's date of birth field.
     */
    void fn_btn_calender_dobOfSpource() {
        btn_cal_dobOfSpouce.setOnClickListener(v -> {
            myCalendar = Calendar.getInstance();
            new DatePickerDialog(requireContext(), setDate(() -> updateLabel(dobOfSpouce_et)), myCalendar
                    .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH)).show();
        });
    }

    /**
     * Callback that lets the single setDate listener update whichever field the clicked button
     * belongs to.
     */
    interface ToUpdateLabel {
        void toupdate();
    }

    /**
     * Stores the picked date in the shared myCalendar, then calls the label callback, which reads
     * that calendar. DatePickerDialog reports months from zero, as Calendar.MONTH does, so picking
     * 5 March passes 2 and is stored without adjustment.
     */
    DatePickerDialog.OnDateSetListener setDate(ToUpdateLabel label) {
        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            label.toupdate();
        };
        return date;
    }

    /**
     * Formats the shared calendar as MM/dd/yyyy with Locale.US, so the digits and order do not
     * depend on the device language. For example, 5 March 1980 becomes "03/05/1980", the same
     * pattern the offline save uses for its timestamp.
     */
    private void updateLabel(EditText editText) {
        String myFormat = "MM/dd/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        editText.setText(sdf.format(myCalendar.getTime()));
    }

    //---------------- Validation ------------------//
    boolean validateAndSetFields() {

        // Checks run top to bottom and stop at the first failure with a toast and false. This
        // page's widgets are checked first, then the section 2 values already stored in the model.
        // Only when every check passes are the widgets copied into the model.
        Utils.validateText(pmdc_et.getText().toString());

        // Position 0 counts as nothing chosen, so hobby is required.
        if (hobbySpinner.getSelectedItemPosition() == 0) {
            showToast("Please select Hobby");
            return false;
        }

        // The family count is checked with a minimum of 1, matching the toast. Sons and daughters
        // below use a minimum of 0.
        if (!Utils.validateIntegerMin0(noOfFamily_et.getText().toString(), 1)) {
            showToast("Please Enter No Of Family Minimum 1");
            return false;
        }

        // Date of birth is required. The picker is the only way this page fills it.
        if (!Utils.validateText(dob_et.getText().toString())) {
            showToast("Please Select Date Of Birth ");
            return false;
        }

        // Marriage date is optional. An empty field is set to "N/A" and checking goes on.
        if (!Utils.validateText(dom_et.getText().toString())) {
            dom_et.setText("N/A");
        }

        if (!Utils.validateIntegerMin0(noOfSons_et.getText().toString(), 0)) {
            showToast("Please Enter No Of Sons Minimum 0");
            return false;
        }

        if (!Utils.validateIntegerMin0(noOfDaughters_et.getText().toString(), 0)) {
            showToast("Please Enter No Of Daughters Minimum 0");
            return false;
        }

        qualification2Spinner.getSelectedItemPosition();
        qualification3Spinner.getSelectedItemPosition();
        speciality2Spinner.getSelectedItemPosition();
        speciality3Spinner.getSelectedItemPosition();

        // Equal positions are rejected unless both are 0, so leaving both specialities unselected
        // passes.
        if (speciality2Spinner.getSelectedItemPosition() == speciality3Spinner.getSelectedItemPosition()) {
            if (speciality3Spinner.getSelectedItemPosition() != 0) {
                showToast("Please select different Speciality 3");
                return false;
            }
        }

        Utils.validateText(anyComorbidity_et.getText().toString());

        // Contact number is required. The other free-text fields around it are not blocking.
        if (!Utils.validateText(contactNo_et.getText().toString())) {
            showToast("Please Enter Contact No");
            return false;
        }

        Utils.validateText(email_et.getText().toString());
        Utils.validateText(graduatedUni_et.getText().toString());

        // Year of graduation must be picked. Position 0 counts as nothing chosen.
        if (yearOfGraduationSpinner.getSelectedItemPosition() == 0) {
            showToast("Please select Year Of Graduation");
            return false;
        }

        // Spouse's date of birth is optional and set to "N/A" when empty, like the marriage date.
        if (!Utils.validateText(dobOfSpouce_et.getText().toString())) {
            dobOfSpouce_et.setText("N/A");
        }

        // Favourite restaurant, destination and book are all required, in this order.
        if (!Utils.validateText(favouriteRestaurant_et.getText().toString())) {
            showToast("Please Enter Favourite Restaurant");
            return false;
        }

        if (!Utils.validateText(favouriteDestination_et.getText().toString())) {
            showToast("Please Enter Favourite Destination");
            return false;
        }
        if (!Utils.validateText(favouriteBook_et.getText().toString())) {
            showToast("Please Enter Favourite Book");
            return false;
        }

        // From here on only the model is read, so these values must have been saved by the earlier
        // page. The first empty or "-1" value found stops submission and names the field in its
        // toast.
        if (Utils.isTextEmptyOrMinus1(tempSurveyModel.getGender())) {
            showToast("Please select Gender");
            return false;
        } else if (Utils.isTextEmptyOrMinus1(tempSurveyModel.getQualification1())) {
            showToast("Please select Qualification In Section 2");
            return false;
        } else if (Utils.isTextEmptyOrMinus1(tempSurveyModel.getSpeciality1())) {
            showToast("Please select Speciality In Section 2");
            return false;
        } else if (Utils.isTextEmptyOrMinus1(tempSurveyModel.getPracticeType())) {
            showToast("Please select Practice Type In Section 2");
            return false;
        } else if (Utils.isTextEmptyOrMinus1(tempSurveyModel.getHospital_clinic_name())) {
            showToast("Please Enter Hospital or Clinic In Section 2");
            return false;
        } else if (Utils.isTextEmptyOrMinus1(tempSurveyModel.getCallDay())) {
            showToast("Please select Call Day In Section 2");
            return false;
        } else if (Utils.isTextEmptyOrMinus1(tempSurveyModel.getCallTime())) {
            showToast("Please select Call Time In Section 2");
            return false;
        } else if (Utils.isTextEmptyOrMinus1(tempSurveyModel.getCallFreq())) {
            showToast("Please select Call Frequency In Section 2");
            return false;
        } else if (Utils.isTextEmptyOrMinus1(tempSurveyModel.getPracticeSize())) {
            showToast("Please Enter Practice Size Minimum 1 In Section 2");
            return false;
        } else if (Utils.isTextEmptyOrMinus1(tempSurveyModel.getStyle())) {
            showToast("Please select Style In Section 2");
            return false;
        } else if (Utils.isTextEmptyOrMinus1(tempSurveyModel.getRexPreference1())) {
            showToast("Please select RX Preference 1 In Section 2");
            return false;
        } else if (Utils.isTextEmptyOrMinus1(tempSurveyModel.getSpo_dsm_sm_ho_relationship())) {
            showToast("Please select SPO/DSM/SM/HO Relationship In Section 2");
            return false;
        } else if (Utils.isTextEmptyOrMinus1(tempSurveyModel.getEngagementStatus())) {
            showToast("Please select Engagement Status In Section 2");
            return false;
        } else if (Utils.isTextEmptyOrMinus1(tempSurveyModel.getBuyingMotive1())) {
            showToast("Please select Buying Motive 1 In Section 2");
            return false;
        } else if (!(Utils.isTextEmptyOrMinus1(tempSurveyModel.getBuyingMotive2())) && (tempSurveyModel.getBuyingMotive2().equals(tempSurveyModel.getBuyingMotive1()))) {
            showToast("Please select different Buying Motive 2 In Section 2");
            return false;
        } else if (!(Utils.isTextEmptyOrMinus1(tempSurveyModel.getBuyingMotive3())) &&
                ((tempSurveyModel.getBuyingMotive3().equals(tempSurveyModel.getBuyingMotive2())) || (tempSurveyModel.getBuyingMotive3().equals(tempSurveyModel.getBuyingMotive1())))) {
            showToast("Please select different Buying Motive 3 In Section 2");
            return false;
        } else if (Utils.isTextEmptyOrMinus1(tempSurveyModel.getCclPrd1())) {
            showToast("Please select CCL Prd 1 In Section 2");
            return false;
        } else if (Utils.isTextEmptyOrMinus1(tempSurveyModel.getCclPrd2())) {
            showToast("Please select CCL Prd 2 In Section 2");
            return false;
        } else if (tempSurveyModel.getCclPrd1().equals(tempSurveyModel.getCclPrd2())) {
            showToast("Please select different Prd for Prd 2 In Section 2");
            return false;
        } else if (!(Utils.isTextEmptyOrMinus1(tempSurveyModel.getCclPrd3())) &&
                (tempSurveyModel.getCclPrd3().equals(tempSurveyModel.getCclPrd1()) || tempSurveyModel.getCclPrd3().equals(tempSurveyModel.getCclPrd2()))) {
            showToast("Please select different Prd for Prd 3 In Section 2");
            return false;
        } else if (Utils.isTextEmptyOrMinus1(tempSurveyModel.getIsHeAPotentialSpeaker())) {
            showToast("Please select Potential Speaker In Section 2");
            return false;
        }

        Utils.isTextEmptyOrMinus1(tempSurveyModel.getDistributor());
        Utils.isTextEmptyOrMinus1(tempSurveyModel.getDistributorCity());
        Utils.isTextEmptyOrMinus1(tempSurveyModel.getBrickName());
        Utils.isTextEmptyOrMinus1(tempSurveyModel.getCustName1());
        Utils.isTextEmptyOrMinus1(tempSurveyModel.getCustName2());

        // A customer name of "-1" counts as unset here. When name 1 is set, name 2 may not repeat
        // it.
        if (!tempSurveyModel.getCustName1().equals("-1") && (tempSurveyModel.getCustName1().equals(tempSurveyModel.getCustName2()))) {
            showToast("Please select different Cust Name for Cust Name 2 In Section 2");
            return false;
        }

        Utils.isTextEmptyOrMinus1(tempSurveyModel.getCustName3());

        // When customer name 3 is set it must differ from names 1 and 2. Molecule adoption and
        // influencer follower are then required.
        if (!tempSurveyModel.getCustName3().equals("-1") && ((tempSurveyModel.getCustName3().equals(tempSurveyModel.getCustName2()) || tempSurveyModel.getCustName3().equals(tempSurveyModel.getCustName1())))) {
            showToast("Please select different Cust Name for Cust Name 3 In Section 2");
            return false;
        } else if (Utils.isTextEmptyOrMinus1(tempSurveyModel.getMoleculeAdoptionPattern())) {
            showToast("Please select Molecule Adoption In Section 2");
            return false;
        } else if (Utils.isTextEmptyOrMinus1(tempSurveyModel.getInfluencerFollower())) {
            showToast("Please select Infulancer Follower In Section 2");
            return false;
        }

        // Reached only when every check passed, so a rejected submit never copies half-checked
        // widget values into the model.
        getTextFromResourceToTempSurvey();

        return true;
    }

    <T> void manupilateOther(EditText editText, int selectedPosition, ArrayList<T> list) {
        // Shows the linked text field only when the selected entry equals "Other". Position 0
        // means nothing is chosen and hides it, and any exception, such as an out-of-range
        // position, also hides it.
        try {
            if (selectedPosition > 0) {
                if (list.get(selectedPosition).equals("Other")) {
                    Utils.showTableRowOnOther(editText);
                } else {
                    Utils.hideTableRowOnOther(editText);
                }
            } else {
                Utils.hideTableRowOnOther(editText);
            }
        } catch (Exception e) {
            Utils.hideTableRowOnOther(editText);
        }
    }


    /**
     * Copies every widget on this page into the model through the Utils mappers. Submit calls it
     * after checking and back calls it without checking. If one mapper throws, the fields after it
     * keep their earlier values and the error is only printed.
     */
    void getTextFromResourceToTempSurvey() {
        try {
            tempSurveyModel.setPmdc(Utils.isTextEmpty(pmdc_et.getText().toString()));
            // Hobby and responsibility go through Utils.isSelectedItemOther, which receives both
            // the spinner and its "Other" text field.
            tempSurveyModel.setHobby(Utils.isSelectedItemOther(hobbySpinner, et_hobby_other));

            tempSurveyModel.setNoOfFamilyMemeber(Utils.isTextEmpty(noOfFamily_et.getText().toString()));
            tempSurveyModel.setDob(Utils.isTextDateEmpty((dob_et.getText().toString())));
            tempSurveyModel.setDom(Utils.isTextDateEmpty(dom_et.getText().toString()));
            tempSurveyModel.setNoOfSons(Utils.isTextEmpty(noOfSons_et.getText().toString()));
            tempSurveyModel.setNoOfDaughters(Utils.isTextEmpty(noOfDaughters_et.getText().toString()));

            // Plain spinners are read through Utils.isSelectedItemZero.
            tempSurveyModel.setQualification2(Utils.isSelectedItemZero(qualification2Spinner));
            tempSurveyModel.setQualification3(Utils.isSelectedItemZero(qualification3Spinner));
            tempSurveyModel.setSpeciality2(Utils.isSelectedItemZero(speciality2Spinner));
            tempSurveyModel.setSpeciality3(Utils.isSelectedItemZero(speciality3Spinner));

            tempSurveyModel.setResponsibility(Utils.isSelectedItemOther(responsibilitySpinner, et_responsibility_other));

            tempSurveyModel.setAnyComorbiditythatDoctorFacing(Utils.isTextEmpty(anyComorbidity_et.getText().toString()));
            tempSurveyModel.setContactNo(Utils.isTextEmpty(contactNo_et.getText().toString()));
            tempSurveyModel.setEmailIdOfDoctor(Utils.isTextEmpty(email_et.getText().toString()));
            tempSurveyModel.setGraduatedFromWhichInstitution(Utils.isTextEmpty(graduatedUni_et.getText().toString()));
            tempSurveyModel.setYearOfGraduation(Utils.isSelectedItemZero(yearOfGraduationSpinner));
            tempSurveyModel.setDobOfSpouse(Utils.isTextDateEmpty(dobOfSpouce_et.getText().toString()));
            tempSurveyModel.setFavouriteRestaurantInTown(Utils.isTextEmpty(favouriteRestaurant_et.getText().toString()));
            tempSurveyModel.setFavouriteDestination(Utils.isTextEmpty(favouriteDestination_et.getText().toString()));
            tempSurveyModel.setFavouriteBook(Utils.isTextEmpty(favouriteBook_et.getText().toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Short toast on the fragment's context. It is shared by the checks, the network callbacks and
     * the offline path.
     */
    void showToast(String msg) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show();
    }


}
