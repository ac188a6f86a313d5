/*
 * Runs the second page of a doctor-profiling survey form. It binds many spinners and text fields
 * to a draft TempSurveyModel that is kept in the local Database. When the view is created, init
 * looks up the views, fills the spinners from SuveryFilledList lists, then reloads the stored
 * draft and selects the saved entries. Spinner listeners show a paired "Other" field only when
 * "Other" is picked, reset duplicate picks within a group back to position 0, and cascade
 * distributor to brick to customer lists. The back and next buttons copy the widgets into the
 * draft, store it with updateTempSurvey, and then pop or navigate.
 */
package com.application.bmc.cclpharma.DoctorProfiling.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.application.bmc.cclpharma.Activities.Database;
import com.application.bmc.cclpharma.DoctorProfiling.helper_adapter.SuveryFilledList;
import com.application.bmc.cclpharma.DoctorProfiling.model.AllTeams;
import com.application.bmc.cclpharma.DoctorProfiling.model.Bricks;
import com.application.bmc.cclpharma.DoctorProfiling.model.DistributorModel;
import com.application.bmc.cclpharma.DoctorProfiling.model.PharmacyAll;
import com.application.bmc.cclpharma.DoctorProfiling.model.ProductSkuModel;
import com.application.bmc.cclpharma.DoctorProfiling.model.TempSurveyModel;
import com.application.bmc.cclpharma.DoctorProfiling.utils.Utils;
import com.application.bmc.cclpharma.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.util.ArrayList;

/**
 * Fragment whose state lives in its view fields and in tempSurveyModel. Most listeners read or
 * write both, so the widgets and the draft must be created before any listener can fire. Position
 * 0 of every spinner list is treated as the "nothing chosen" entry: no listener acts on it except
 * to hide fields or reset dependent data.
 */
public class FragmentTwo extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Filled from the fragment arguments in onCreate; nothing else shown here reads them.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Inflated in onCreateView. It is the root for every findViewById in setViewResources and for
     * finding the NavController, so it must be set before init runs.
     */
    private View rootLayout;
    private TextView btn_tv_key_interest_area;
    /**
     * Free-text fields paired with a spinner. manupilateOther shows one only when its spinner's
     * current item is "Other", and hiding it also clears the text, so text typed there is lost
     * once a different item is picked.
     */
    private EditText et_practicetype_other, et_designation_other, et_style_other,
            et_rx_Preference1_other, et_spo_dsm_sm_ho_relationship_other,et_engagement_status_other, et_buyingmotive_1_other,
            et_buyingmotive_2_other, et_buyingmotive_3_other, et_molecule_adoption_other, et_influancerFollowers_other;
    private EditText qualification_et, speciality_et, hospitalClinic_et, ward_et,
            practiceSize_et, keyInterestArea_et;
    /**
     * Shows the distributor's city name. On save, this displayed name is mapped back to a city id
     * by searching distributorModelArrayList, so the text here is also the source of the stored
     * city.
     */
    private TextView distributorCity_tv;
    private Spinner genderSpinner, practiceTypeSpinner, designationSpinner, callDaySpinner, callTimeSpinner,
            callFreSpinner, styleSpinner, rxPreference1Spinner, spo_dsm_sm_hoSpinner, engagementStatusSpinner,
            buyingMotive1Spinner, buyingMotive2Spinner, buyingMotive3Spinner,
            isHePotentialSpeakerSpinner, engagingTeam1Spinner, engagingTeam2Spinner, engagingTeam3Spinner,
            engagingTeam4Spinner, brickNameSpinner, moleculeAdoptionSpinner, influancerFollowerSpinner;
    /**
     * Product spinners. Their selected item's text is turned into an id through
     * productSkuModelArrayList when the draft is saved.
     */
    private SearchableSpinner cclPrd1Spinner, cclPrd2Spinner, cclPrd3Spinner, cclRxProductionInTop3Spinner, cclRxProductionInTop5Spinner;
    /**
     * The three customer spinners are not filled by fillSpinnerAdapter. They get adapters only
     * when the brick spinner reports a selection, after the distributor has chosen the bricks.
     */
    private SearchableSpinner custName1Spinner, custName2Spinner, custName3Spinner, distributorSpinner;
    /**
     * Draft survey shared by the load step, the cascading listeners and the save step. It starts
     * as an empty model in setInstances and is replaced by the stored draft in
     * setTempSurveyFromDB, or by a fresh model when none is stored.
     */
    private TempSurveyModel tempSurveyModel;
    private NavController navController;
    private Button btn_backToPage1, btn_nextToPage3, btn_sub_practice_size, btn_add_practice_size;
    /**
     * Opened before each read or write in this fragment: db.open() comes before getTempSurvey and
     * before each updateTempSurvey.
     */
    private Database db;
    private SuveryFilledList suveryFilledList;
    /**
     * Loaded from cclPrd1List and used to map ids and names for all five product spinners,
     * including the ones whose adapters are built from cclPrd2List, cclPrd3List and the top-3 and
     * top-5 lists.
     */
    ArrayList<ProductSkuModel> productSkuModelArrayList;
    ArrayList<DistributorModel> distributorModelArrayList;
    /**
     * Reloaded for the chosen brick by the brick listener and again just before customers are
     * saved. The customer adapters read this field directly, so it must be refreshed before they
     * are rebuilt.
     */
    ArrayList<PharmacyAll> pharmacyAllArrayList;
    /**
     * Reloaded for the chosen distributor's city id by the distributor listener. It is read by the
     * brick adapter and by the brick-name lookups on load and save.
     */
    ArrayList<Bricks> bricksModelArrayList;
    ArrayList<AllTeams> allTeamsArrayList;
    public FragmentTwo() { }
    /**
     * Places both strings in the arguments Bundle rather than in fields, so the framework can give
     * them back after it recreates the fragment.
     */
    public static FragmentTwo newInstance(String param1, String param2) {
        FragmentTwo fragment = new FragmentTwo();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; with none, both param fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootLayout = inflater.inflate(R.layout.fragment_two, container, false);
        return rootLayout;
    }

    /**
     * The order matters. setViewResources finds the widgets, fillSpinnerAdapter gives the spinners
     * their lists, and only then can setTempSurveyFromDB select saved positions inside those
     * lists. One try covers all three, so a failure in an early step skips the later ones, and the
     * exception is only printed.
     */
    void init() {
        try {
            setViewResources();
            fillSpinnerAdapter();
            setTempSurveyFromDB();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    <T> ArrayAdapter<T> setArrayAdapter(final ArrayList<T> listValues) {
        // Builds a spinner adapter with the app's spinner_item row and the platform dropdown row.
        // The list is passed in by reference, so each spinner shows whatever list object it was
        // given at the time of the call.
        try {
            ArrayAdapter<T> adapter1 = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, listValues);
            adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            return adapter1;
        } catch (Exception e){
            // If building the adapter throws, an adapter over a new empty list is returned
            // instead, so the calling spinner still gets an adapter but has no items.
            ArrayAdapter<T> adapter1 = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, new ArrayList<>());
            adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            return adapter1;
        }
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init must come first because the button fields wired below are assigned inside
        // setViewResources.
        init();
        btn_backToPage1.setOnClickListener(v -> {
            // Going back saves the current widget values as they are, with no validation, so the
            // draft keeps partial input when the user returns to the first page.
            db.open();
            getTextFromResourceToTempSurvey();
            db.updateTempSurvey(this.tempSurveyModel);
            // Pops only after updateTempSurvey has returned, so the earlier page sees the saved
            // draft.
            navController.popBackStack();
        });//End of btn_backToPage1
        btn_nextToPage3.setOnClickListener(v -> {
            // validateAndSetFields copies the widgets into tempSurveyModel and returns true, so
            // this path always goes on to save and navigate.
            if (!validateAndSetFields()) { return; }
            db.open();
            db.updateTempSurvey(tempSurveyModel);
            navController.navigate(R.id.action_fragmentTwo_to_fragmentThree);
        });//End of btn_nextToPage3
        // Wires the minus and plus buttons that move the practice-size field in steps of 5.
        fn_btn_sub_practice_size();
        fn_btn_add_practice_size();
        btn_tv_key_interest_area.setOnClickListener(v -> {

            // Shows a fixed list of example specialties next to the key-interest field when its
            // label is tapped. gravity START places the tooltip toward the start side of that
            // field, and transparentOverlay lets taps outside it dismiss it.
            SimpleTooltip tooltip = new SimpleTooltip.Builder(this.requireContext())
                    .anchorView(keyInterestArea_et)
                    .text("Diabetologist\nGeneral\nCardiologist\nHypertation\nUrologist\nPhysician\nSurgeon\n")
                    .gravity(Gravity.START)
                    .animated(false)
                    .transparentOverlay(true)
                    .build();

            tooltip.show();

        });
    }

    void setInstances() {
        // Starts with an empty draft so the listeners have a model even before setTempSurveyFromDB
        // runs. The Database is built from the activity, so this needs the fragment to be
        // attached.
        tempSurveyModel = new TempSurveyModel();
        db = new Database(getActivity());
        suveryFilledList = new SuveryFilledList(db);
        productSkuModelArrayList = new ArrayList<>();
        distributorModelArrayList = new ArrayList<>();
        pharmacyAllArrayList = new ArrayList<>();
        bricksModelArrayList = new ArrayList<>();
        allTeamsArrayList = new ArrayList<>();
        // Each list is replaced by the result of its SuveryFilledList query, and the empty lists
        // created just above are discarded. Pharmacies and bricks are first loaded with the id
        // "0", the same id the listeners use when nothing is chosen.
        allTeamsArrayList = suveryFilledList.getAllTeams();
        pharmacyAllArrayList = suveryFilledList.custName1List("0");
        bricksModelArrayList = suveryFilledList.getBricks("0");
        // The product lookup list comes from cclPrd1List only; see the productSkuModelArrayList
        // field.
        productSkuModelArrayList = suveryFilledList.cclPrd1List();
        distributorModelArrayList = suveryFilledList.distributorList();
    }
    void setViewResources() {
        setInstances();
        // Resolved from the inflated root, so onCreateView must already have run.
        navController = Navigation.findNavController(rootLayout);
        //<------------------ EditText ------------------->
        et_practicetype_other = rootLayout.findViewById(R.id.et_practicetype_other);
        et_designation_other = rootLayout.findViewById(R.id.et_designation_other);
        et_style_other = rootLayout.findViewById(R.id.et_style_other);
        et_rx_Preference1_other = rootLayout.findViewById(R.id.et_rx_Preference1_other);
        et_spo_dsm_sm_ho_relationship_other = rootLayout.findViewById(R.id.et_spo_dsm_sm_ho_relationship_other);
        et_engagement_status_other = rootLayout.findViewById(R.id.et_engagement_status_other);
        et_buyingmotive_1_other = rootLayout.findViewById(R.id.et_buyingmotive_1_other);
        et_buyingmotive_2_other = rootLayout.findViewById(R.id.et_buyingmotive_2_other);
        et_buyingmotive_3_other = rootLayout.findViewById(R.id.et_buyingmotive_3_other);
        et_molecule_adoption_other = rootLayout.findViewById(R.id.et_molecule_adoption_other);
        et_influancerFollowers_other = rootLayout.findViewById(R.id.et_influancerFollowers_other);

        btn_tv_key_interest_area = rootLayout.findViewById(R.id.btn_tv_key_interest_area);

        //<------------------ Button ------------------->
        btn_backToPage1 = rootLayout.findViewById(R.id.btnBackToPage1);
        btn_nextToPage3 = rootLayout.findViewById(R.id.btnNextToPage3);
        btn_sub_practice_size = rootLayout.findViewById(R.id.btn_sub_practice_size);
        btn_add_practice_size = rootLayout.findViewById(R.id.btn_add_practice_size);
        //<------------------ Spinner ------------------->
        genderSpinner = rootLayout.findViewById(R.id.sp_gender);
        practiceTypeSpinner = rootLayout.findViewById(R.id.sp_practicetype);
        designationSpinner = rootLayout.findViewById(R.id.sp_designation);
        callDaySpinner = rootLayout.findViewById(R.id.sp_callday);
        callTimeSpinner = rootLayout.findViewById(R.id.sp_calltime);
        callFreSpinner = rootLayout.findViewById(R.id.sp_callfreq);
        styleSpinner = rootLayout.findViewById(R.id.sp_style);
        rxPreference1Spinner = rootLayout.findViewById(R.id.sp_rx_Preference1);
        spo_dsm_sm_hoSpinner = rootLayout.findViewById(R.id.sp_spo_dsm_sm_ho_relationship);
        engagementStatusSpinner = rootLayout.findViewById(R.id.sp_engagement_status);
        buyingMotive1Spinner = rootLayout.findViewById(R.id.sp_buyingmotive_1);
        buyingMotive2Spinner = rootLayout.findViewById(R.id.sp_buyingmotive_2);
        buyingMotive3Spinner = rootLayout.findViewById(R.id.sp_buyingmotive_3);
        cclPrd1Spinner = rootLayout.findViewById(R.id.sp_ccl_prd_1);
        cclPrd2Spinner = rootLayout.findViewById(R.id.sp_ccl_prd_2);
        cclPrd3Spinner = rootLayout.findViewById(R.id.sp_ccl_prd_3);
        cclRxProductionInTop3Spinner = rootLayout.findViewById(R.id.sp_ccl_top3_brand);
        cclRxProductionInTop5Spinner = rootLayout.findViewById(R.id.sp_ccl_top5_brand);
        isHePotentialSpeakerSpinner = rootLayout.findViewById(R.id.sp_potentialspeaker);
        distributorSpinner = rootLayout.findViewById(R.id.sp_distributor);
        // Although its id is named like a spinner, this view is a TextView; the code only sets and
        // reads its text.
        distributorCity_tv = rootLayout.findViewById(R.id.sp_distributorcity);
        engagingTeam1Spinner = rootLayout.findViewById(R.id.sp_engagingTeam1);
        engagingTeam2Spinner = rootLayout.findViewById(R.id.sp_engagingTeam2);
        engagingTeam3Spinner = rootLayout.findViewById(R.id.sp_engagingTeam3);
        engagingTeam4Spinner = rootLayout.findViewById(R.id.sp_engagingTeam4);
        brickNameSpinner = rootLayout.findViewById(R.id.sp_brickName);
        custName1Spinner = rootLayout.findViewById(R.id.sp_custName1);
        custName2Spinner = rootLayout.findViewById(R.id.sp_custName2);
        custName3Spinner = rootLayout.findViewById(R.id.sp_custName3);
        moleculeAdoptionSpinner = rootLayout.findViewById(R.id.sp_molecule_adoption);
        influancerFollowerSpinner = rootLayout.findViewById(R.id.sp_influancerFollowers);
        //<------------------ EditText ------------------->
        qualification_et = rootLayout.findViewById(R.id.et_qualification);
        speciality_et = rootLayout.findViewById(R.id.et_speciality);
        hospitalClinic_et = rootLayout.findViewById(R.id.et_hospitalclinicname);
        ward_et = rootLayout.findViewById(R.id.et_ward);
        practiceSize_et = rootLayout.findViewById(R.id.et_practice_size);
        keyInterestArea_et = rootLayout.findViewById(R.id.et_key_interest_area);
    }
    void setTempSurveyFromDB() {
        try {
            // The draft is read fresh from the database each time the view is created, so edits
            // made on other pages are shown here.
            db.open();
            // getTempSurvey may return null. The else branch then replaces the model with a new
            // empty one, so later code never sees a null model.
            this.tempSurveyModel = db.getTempSurvey();
            if (this.tempSurveyModel != null) {
                // indexOf returns -1 when the saved gender is not in the list, for example a blank
                // draft. The result is passed through Utils.isPositionZero before it is used as a
                // selection.
                genderSpinner.setSelection(Utils.isPositionZero(suveryFilledList.genderList().indexOf(tempSurveyModel.getGender())));
                // Spinners that have an "Other" choice pass the list, the saved value and the
                // paired free-text field to Utils.isPositionOrOther, which works out the position
                // to select.
                practiceTypeSpinner.setSelection(Utils.isPositionOrOther(suveryFilledList.practiceTypeList(), tempSurveyModel.getPracticeType(), et_practicetype_other));
                designationSpinner.setSelection(Utils.isPositionOrOther(suveryFilledList.designationList(), tempSurveyModel.getDesignation(), et_designation_other));
                callDaySpinner.setSelection(Utils.isPositionZero(suveryFilledList.callDayList().indexOf(tempSurveyModel.getCallDay())));
                callTimeSpinner.setSelection(Utils.isPositionZero(suveryFilledList.callTimeList().indexOf(tempSurveyModel.getCallTime())));
                callFreSpinner.setSelection(Utils.isPositionZero(suveryFilledList.callFreqList().indexOf(tempSurveyModel.getCallFreq())));
                styleSpinner.setSelection(Utils.isPositionOrOther(suveryFilledList.styleList(), tempSurveyModel.getStyle(), et_style_other));
                rxPreference1Spinner.setSelection(Utils.isPositionOrOther(suveryFilledList.rxPreference1List(), tempSurveyModel.getRexPreference1(), et_rx_Preference1_other));
                spo_dsm_sm_hoSpinner.setSelection(Utils.isPositionOrOther(suveryFilledList.spo_dsm_sm_hoList(), tempSurveyModel.getSpo_dsm_sm_ho_relationship(),et_spo_dsm_sm_ho_relationship_other));
                engagementStatusSpinner.setSelection(Utils.isPositionOrOther(suveryFilledList.engagementStatusList(), tempSurveyModel.getEngagementStatus(),et_engagement_status_other));
                buyingMotive1Spinner.setSelection(Utils.isPositionOrOther(suveryFilledList.buyingMotive1List(), tempSurveyModel.getBuyingMotive1(), et_buyingmotive_1_other));
                buyingMotive2Spinner.setSelection(Utils.isPositionOrOther(suveryFilledList.buyingMotive2List(), tempSurveyModel.getBuyingMotive2(), et_buyingmotive_2_other));
                buyingMotive3Spinner.setSelection(Utils.isPositionOrOther(suveryFilledList.buyingMotive3List(), tempSurveyModel.getBuyingMotive3(), et_buyingmotive_3_other));
                // The saved product ids are matched against productSkuModelArrayList to find
                // positions. All five product spinners use that one list even though their
                // adapters come from different lists.
                cclPrd1Spinner.setSelection(Utils.setSelectionProductSKU(productSkuModelArrayList, tempSurveyModel.getCclPrd1()));
                cclPrd2Spinner.setSelection(Utils.setSelectionProductSKU(productSkuModelArrayList, tempSurveyModel.getCclPrd2()));
                cclPrd3Spinner.setSelection(Utils.setSelectionProductSKU(productSkuModelArrayList, tempSurveyModel.getCclPrd3()));
                cclRxProductionInTop3Spinner.setSelection(Utils.setSelectionProductSKU(productSkuModelArrayList, tempSurveyModel.getCclRxProductionInTop3()));
                cclRxProductionInTop5Spinner.setSelection(Utils.setSelectionProductSKU(productSkuModelArrayList, tempSurveyModel.getCclRxProductionInTop5()));
                isHePotentialSpeakerSpinner.setSelection(Utils.isPositionZero(suveryFilledList.isHePotentialSpeakerList().indexOf(tempSurveyModel.getIsHeAPotentialSpeaker())));
                // Selecting the saved distributor here does not fill the bricks directly. The
                // distributor listener does that once the spinner reports the selection, and it
                // then restores the brick from tempSurveyModel.getBrickName(). That is why the
                // model must be loaded before this point.
                distributorSpinner.setSelection(Utils.setSelectionDistributor(distributorModelArrayList,tempSurveyModel.getDistributor()));
                String distCityName = "";
                // Finds the city name for the saved city id by a linear search that stops at the
                // first match. If nothing matches, the city text is left empty.
                for (int i = 0; i < distributorModelArrayList.size(); i++) {
                    if(distributorModelArrayList.get(i).getCityId().equals(tempSurveyModel.getDistributorCity())) {
                        distCityName = distributorModelArrayList.get(i).getDistCityName();
                        break;
                    }
                }
                distributorCity_tv.setText(distCityName);
                // All four team spinners share allTeamsArrayList, so each saved team id is
                // resolved against the same list.
                engagingTeam1Spinner.setSelection(Utils.setSelectionTeam(allTeamsArrayList,tempSurveyModel.getEngagingTeam1()));
                engagingTeam2Spinner.setSelection(Utils.setSelectionTeam(allTeamsArrayList,tempSurveyModel.getEngagingTeam2()));
                engagingTeam3Spinner.setSelection(Utils.setSelectionTeam(allTeamsArrayList,tempSurveyModel.getEngagingTeam3()));
                engagingTeam4Spinner.setSelection(Utils.setSelectionTeam(allTeamsArrayList,tempSurveyModel.getEngagingTeam4()));
                moleculeAdoptionSpinner.setSelection(Utils.isPositionOrOther(suveryFilledList.moleculeAdapterList(), tempSurveyModel.getMoleculeAdoptionPattern(),et_molecule_adoption_other));
                influancerFollowerSpinner.setSelection(Utils.isPositionOrOther(suveryFilledList.influenceFollowerList(), tempSurveyModel.getInfluencerFollower(), et_influancerFollowers_other));
                // Stored text is passed through Utils.isTextMinusOne before it is shown, rather
                // than being placed straight into the field.
                qualification_et.setText(Utils.isTextMinusOne(tempSurveyModel.getQualification1()));
                speciality_et.setText(Utils.isTextMinusOne(tempSurveyModel.getSpeciality1()));
                hospitalClinic_et.setText(Utils.isTextMinusOne(tempSurveyModel.getHospital_clinic_name()));
                ward_et.setText(Utils.isTextMinusOne(tempSurveyModel.getWard()));
                // Practice size has its own Utils conversion, separate from the plain text fields.
                practiceSize_et.setText(Utils.validateIntegerFromTextIntoText5(tempSurveyModel.getPracticeSize()));
                keyInterestArea_et.setText(Utils.isTextMinusOne(tempSurveyModel.getKeyInterestAreaWithInSpeciality()));
            } else {
                // With no stored draft, a new empty model stands in so the save handlers and
                // listeners have an object to write to.
                this.tempSurveyModel = new TempSurveyModel();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    void fillSpinnerAdapter() {
        // Each adapter method has its own try/catch, so one spinner failing to fill does not stop
        // the ones after it. The brick and customer spinners are left out here because the
        // distributor and brick listeners fill them.
        try {
            genderAdapter();
            practiceTypeAdapter();
            designationAdapter();
            callDayAdapter();
            callTimeAdapter();
            callFreqAdapter();
            styleAdapter();
            rxPreference1Adapter();
            spo_dsm_sm_hoAdapter();
            engagementStatusAdapter();
            buyingMotive1Adapter();
            buyingMotive2Adapter();
            buyingMotive3Adapter();
            cclPrd1Adapter();
            cclPrd2Adapter();
            cclPrd3Adapter();
            cclRxProductionInTop3Adapter();
            cclRxProductionInTop5Adapter();
            isHePotentialSpeakerAdapter();
            distributorAdapter();
            engagingTeam1Adapter();
            engagingTeam2Adapter();
            engagingTeam3Adapter();
            engagingTeam4Adapter();
            moleculeAdoptionAdapter();
            infulancerFollowerAdapter();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    void genderAdapter() {
        try {
            // Gender needs no reaction on selection; its value is read only when saving.
            ArrayAdapter<String> adapter2 = setArrayAdapter(suveryFilledList.genderList());
            genderSpinner.setPrompt("Select Doctor");
            genderSpinner.setAdapter(adapter2);
            genderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    void practiceTypeAdapter() {
        try {
            final ArrayList<String> practiceTypeList = suveryFilledList.practiceTypeList();
            ArrayAdapter<String> adapter2 = setArrayAdapter(practiceTypeList);
            practiceTypeSpinner.setPrompt("Select Practice Type");
            practiceTypeSpinner.setAdapter(adapter2);
            practiceTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Shows or hides the practice-type "Other" field depending on the picked item.
                    manupilateOther(et_practicetype_other, position, practiceTypeList);
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    void designationAdapter() {
        try {
            final ArrayList<String> designationList = suveryFilledList.designationList();
            final ArrayAdapter<String> adapter2 = setArrayAdapter(designationList);
            designationSpinner.setPrompt("Select Designation");
            designationSpinner.setAdapter(adapter2);
            designationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Clears focus from whichever view holds it in the activity before toggling
                    // the "Other" field, so no text field keeps focus after a designation pick.
                    if (getActivity().getCurrentFocus() != null) {
                        getActivity().getCurrentFocus().clearFocus();
                    }

                    manupilateOther(et_designation_other, position, designationList);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    <T> void manupilateOther(EditText editText, int position, ArrayList<T> stateList) {
        try {
            // Position 0 is the placeholder entry, so it always hides the "Other" field without
            // looking at the list.
            if (position > 0) {
                // Compared with the exact text "Other". The list element type T is generic, so
                // this is true only when the element equals that String.
                if (stateList.get(position).equals("Other")) {
                    showTableRowOnOther(editText);
                } else {
                    hideTableRowOnOther(editText);
                }
            } else {
                hideTableRowOnOther(editText);

            }
        } catch (Exception ex) {
            // Any failure here, such as a position outside the list, hides the field and clears
            // its text instead of showing it.
            hideTableRowOnOther(editText);
        }
    }
    void callDayAdapter() {
        try {
            // Call day, call time and call frequency only offer choices. Their listeners are
            // empty, and the chosen item is read when the draft is saved.
            ArrayAdapter<String> adapter2 = setArrayAdapter(suveryFilledList.callDayList());
            callDaySpinner.setPrompt("Select Call Day");
            callDaySpinner.setAdapter(adapter2);
            callDaySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    void callTimeAdapter() {
        try {
            ArrayAdapter<String> adapter2 = setArrayAdapter(suveryFilledList.callTimeList());
            callTimeSpinner.setPrompt("Select Call Time");
            callTimeSpinner.setAdapter(adapter2);
            callTimeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    void callFreqAdapter() {
        try {
            ArrayAdapter<String> adapter2 = setArrayAdapter(suveryFilledList.callFreqList());
            callFreSpinner.setPrompt("Select Call Freq");
            callFreSpinner.setAdapter(adapter2);
            callFreSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    void styleAdapter() {
        try {
            final ArrayList<String> styleList = suveryFilledList.styleList();
            final ArrayAdapter<String> adapter2 = setArrayAdapter(styleList);
            styleSpinner.setPrompt("Select Style");
            styleSpinner.setAdapter(adapter2);
            styleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Same "Other" toggle for the style spinner.
                    manupilateOther(et_style_other, position, styleList);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    void rxPreference1Adapter() {
        try {
            final ArrayList<String> rxPreferenceList = suveryFilledList.rxPreference1List();
            final ArrayAdapter<String> adapter2 = setArrayAdapter(rxPreferenceList);
            rxPreference1Spinner.setPrompt("Select Rx Preference 1");
            rxPreference1Spinner.setAdapter(adapter2);
            rxPreference1Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Same "Other" toggle for Rx preference 1.
                    manupilateOther(et_rx_Preference1_other, position, rxPreferenceList);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    void spo_dsm_sm_hoAdapter() {
        try {
            final ArrayList<String> spo_dsm_sm_hoList = suveryFilledList.spo_dsm_sm_hoList();
            final ArrayAdapter<String> adapter2 = setArrayAdapter(spo_dsm_sm_hoList);
            spo_dsm_sm_hoSpinner.setPrompt("Select SPO/DSM/SM/HO");
            spo_dsm_sm_hoSpinner.setAdapter(adapter2);
            spo_dsm_sm_hoSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Same "Other" toggle for the SPO/DSM/SM/HO relationship.
                    manupilateOther(et_spo_dsm_sm_ho_relationship_other, position, spo_dsm_sm_hoList);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    void engagementStatusAdapter() {
        try {
            final ArrayList<String> engagementStatusList = suveryFilledList.engagementStatusList();
            final ArrayAdapter<String> adapter2 = setArrayAdapter(engagementStatusList);
            engagementStatusSpinner.setPrompt("Select Engagement Status");
            engagementStatusSpinner.setAdapter(adapter2);
            engagementStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Same "Other" toggle for engagement status.
                    manupilateOther(et_engagement_status_other, position, engagementStatusList);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    void buyingMotive1Adapter() {
        try {
            final ArrayList<String> buyingMotive1List = suveryFilledList.buyingMotive1List();
            final ArrayAdapter<String> adapter2 = setArrayAdapter(buyingMotive1List);
            buyingMotive1Spinner.setPrompt("Select Buying Motive 1");
            buyingMotive1Spinner.setAdapter(adapter2);
            buyingMotive1Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The three buying-motive spinners must not repeat a real motive. A pick that
                    // matches motive 2 or motive 3 by displayed text is rejected.
                    if (position > 0) {
                        // "Other" is exempt from the duplicate check, so several motives can be
                        // "Other", each with its own free-text field.
                        if (!buyingMotive1Spinner.getSelectedItem().toString().equals("Other")) {
                            if (buyingMotive1Spinner.getSelectedItem().toString().equals(buyingMotive2Spinner.getSelectedItem().toString())
                                    || buyingMotive1Spinner.getSelectedItem().toString().equals(buyingMotive3Spinner.getSelectedItem().toString())) {
                                // Resetting to 0 changes the selection, and the spinner reports
                                // that back to this listener with position 0, which then hides and
                                // clears the "Other" field. For example, with motive 2 showing
                                // "Price", picking "Price" here falls back to the placeholder.
                                buyingMotive1Spinner.setSelection(0);
                            } else {
                                manupilateOther(et_buyingmotive_1_other, position, buyingMotive1List);
                            }
                        } else {
                            // Only reached when "Other" is picked, so manupilateOther shows the
                            // free-text field.
                            manupilateOther(et_buyingmotive_1_other, position, buyingMotive1List);
                        }
                    } else {
                        hideTableRowOnOther(et_buyingmotive_1_other);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    void buyingMotive2Adapter() {
        try {
            final ArrayList<String> buyingMotive2List = suveryFilledList.buyingMotive2List();
            final ArrayAdapter<String> adapter2 = setArrayAdapter(buyingMotive2List);
            buyingMotive2Spinner.setPrompt("Select Buying Motive 2");
            buyingMotive2Spinner.setAdapter(adapter2);
            buyingMotive2Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Mirrors motive 1: compared against motives 1 and 3, and reset to 0 on a
                    // clash.
                    if (position > 0) {
                        if (!buyingMotive2Spinner.getSelectedItem().toString().equals("Other")) {
                            if (buyingMotive2Spinner.getSelectedItem().toString().equals(buyingMotive1Spinner.getSelectedItem().toString())
                                    || buyingMotive2Spinner.getSelectedItem().toString().equals(buyingMotive3Spinner.getSelectedItem().toString())) {
                                buyingMotive2Spinner.setSelection(0);
                            } else {
                                manupilateOther(et_buyingmotive_2_other, position, buyingMotive2List);
                            }
                        } else {
                            manupilateOther(et_buyingmotive_2_other, position, buyingMotive2List);
                        }
                    } else {
                        hideTableRowOnOther(et_buyingmotive_2_other);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    void buyingMotive3Adapter() {
        try {
            final ArrayList<String> buyingMotive3List = suveryFilledList.buyingMotive3List();
            final ArrayAdapter<String> adapter2 = setArrayAdapter(buyingMotive3List);
            buyingMotive3Spinner.setPrompt("Select Buying Motive 3");
            buyingMotive3Spinner.setAdapter(adapter2);
            buyingMotive3Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Mirrors motive 1: compared against motives 1 and 2, and reset to 0 on a
                    // clash.
                    if (position > 0) {
                        if (!buyingMotive3Spinner.getSelectedItem().toString().equals("Other")) {
                            if (buyingMotive3Spinner.getSelectedItem().toString().equals(buyingMotive1Spinner.getSelectedItem().toString())
                                    || buyingMotive3Spinner.getSelectedItem().toString().equals(buyingMotive2Spinner.getSelectedItem().toString())) {
                                buyingMotive3Spinner.setSelection(0);
                            } else {
                                manupilateOther(et_buyingmotive_3_other, position, buyingMotive3List);
                            }
                        } else {
                            manupilateOther(et_buyingmotive_3_other, position, buyingMotive3List);
                        }
                    } else {
                        hideTableRowOnOther(et_buyingmotive_3_other);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    //<---------------------------- Set Brics Adapter----------------------------------------------
    void bricksAdapter(final String distributorId) {
        try {
            // Binds the brick spinner to the current bricksModelArrayList. The distributor
            // listener must reload that list before calling this method.
            final ArrayAdapter<Bricks> adapter2 = setArrayAdapter(bricksModelArrayList);
            brickNameSpinner.setPrompt("Select Bricks");
            brickNameSpinner.setAdapter(adapter2);
            brickNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Choosing a real brick reloads the pharmacies for that brick and rebuilds all
                    // three customer spinners over the new list.
                    if (position > 0) {
                        // The brick id is looked up from the displayed brick name, not from the
                        // position. The lines after this use the position, so both expect
                        // bricksModelArrayList to match the adapter.
                        pharmacyAllArrayList = suveryFilledList.custName1List(Utils.setSelectedIdBrick(bricksModelArrayList, brickNameSpinner.getSelectedItem().toString()));
                        // The customer adapters read pharmacyAllArrayList, which was just
                        // reloaded, so they must be called after the reload.
                        custName1Adapter(Utils.isTextEmpty(bricksModelArrayList.get(position).getBrickID()));
                        custName2Adapter(Utils.isTextEmpty(bricksModelArrayList.get(position).getBrickID()));
                        custName3Adapter(Utils.isTextEmpty(bricksModelArrayList.get(position).getBrickID()));
                        // Restores the saved customers within the new list. A saved customer who
                        // is not under this brick gets whatever position
                        // Utils.setSelectionPharmacyEngagingCustomer returns for a missing id.
                        custName1Spinner.setSelection(Utils.setSelectionPharmacyEngagingCustomer(pharmacyAllArrayList, tempSurveyModel.getCustName1()));
                        custName2Spinner.setSelection(Utils.setSelectionPharmacyEngagingCustomer(pharmacyAllArrayList, tempSurveyModel.getCustName2()));
                        custName3Spinner.setSelection(Utils.setSelectionPharmacyEngagingCustomer(pharmacyAllArrayList, tempSurveyModel.getCustName3()));
                    }//end of if
                    else {
                        // With no brick chosen, the customer spinners fall back to the "0" list.
                        pharmacyAllArrayList = suveryFilledList.custName1List("0");
                        custName1Adapter("0");
                        custName2Adapter("0");
                        custName3Adapter("0");
                        // The draft's customers are reset to "0" as well, so customers from an
                        // earlier brick are not kept.
                        tempSurveyModel.setCustName1("0");
                        tempSurveyModel.setCustName2("0");
                        tempSurveyModel.setCustName3("0");
                    }//end of else

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
    /**
     * Product spinners 1 to 3 must hold different products. A pick whose text equals either of the
     * other two is sent back to position 0.
     */
    void cclPrd1Adapter() {
        try {
            final ArrayAdapter<ProductSkuModel> adapter2 = setArrayAdapter(suveryFilledList.cclPrd1List());
            cclPrd1Spinner.setPrompt("Select CCL Prd 1");
            cclPrd1Spinner.setAdapter(adapter2);
            cclPrd1Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The placeholder is skipped, so several product spinners can all rest at
                    // position 0.
                    if (position > 0) {
                        if (cclPrd1Spinner.getSelectedItem().toString().equals(cclPrd2Spinner.getSelectedItem().toString())
                                || cclPrd1Spinner.getSelectedItem().toString().equals(cclPrd3Spinner.getSelectedItem().toString())) {
                            cclPrd1Spinner.setSelection(0);
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    void cclPrd2Adapter() {
        try {
            final ArrayAdapter<ProductSkuModel> adapter2 = setArrayAdapter(suveryFilledList.cclPrd2List());
            cclPrd2Spinner.setPrompt("Select CCL Prd 2");
            cclPrd2Spinner.setAdapter(adapter2);
            cclPrd2Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position > 0) {
                        if (cclPrd2Spinner.getSelectedItem().toString().equals(cclPrd1Spinner.getSelectedItem().toString())
                                || cclPrd2Spinner.getSelectedItem().toString().equals(cclPrd3Spinner.getSelectedItem().toString())) {
                            cclPrd2Spinner.setSelection(0);
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    void cclPrd3Adapter() {
        try {
            final ArrayAdapter<ProductSkuModel> adapter2 = setArrayAdapter(suveryFilledList.cclPrd3List());
            cclPrd3Spinner.setPrompt("Select CCL Prd 3");
            cclPrd3Spinner.setAdapter(adapter2);
            cclPrd3Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position > 0) {
                        if (cclPrd3Spinner.getSelectedItem().toString().equals(cclPrd1Spinner.getSelectedItem().toString())
                                || cclPrd3Spinner.getSelectedItem().toString().equals(cclPrd2Spinner.getSelectedItem().toString())) {
                            cclPrd3Spinner.setSelection(0);
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * The top-3 and top-5 product spinners have no duplicate rule and no reaction on selection;
     * they are read only when saving.
     */
    void cclRxProductionInTop3Adapter() {
        try {
            final ArrayAdapter<ProductSkuModel> adapter2 = setArrayAdapter(suveryFilledList.cclRxProductInTop3List());
            cclRxProductionInTop3Spinner.setPrompt("Select Rx Production In Top 3");
            cclRxProductionInTop3Spinner.setAdapter(adapter2);
            cclRxProductionInTop3Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    void cclRxProductionInTop5Adapter() {
        try {
            final ArrayAdapter<ProductSkuModel> adapter2 = setArrayAdapter(suveryFilledList.cclRxProductInTop5List());
            cclRxProductionInTop5Spinner.setPrompt("Select Rx Production In Top 5");
            cclRxProductionInTop5Spinner.setAdapter(adapter2);
            cclRxProductionInTop5Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Offers the potential-speaker choices. The saved value is matched by indexOf on load and read
     * back on save.
     */
    void isHePotentialSpeakerAdapter() {
        try {
            final ArrayAdapter<String> adapter2 = setArrayAdapter(suveryFilledList.isHePotentialSpeakerList());
            isHePotentialSpeakerSpinner.setPrompt("Select Is He Potiential Speaker");
            isHePotentialSpeakerSpinner.setAdapter(adapter2);
            isHePotentialSpeakerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    void distributorAdapter() {
        try {
            // Built directly over distributorModelArrayList, the same list used to turn the
            // selection into an id and a city on save.
            final ArrayAdapter<DistributorModel> adapter2 = setArrayAdapter(distributorModelArrayList);
            distributorSpinner.setPrompt("Select Distributor");
            distributorSpinner.setAdapter(adapter2);
            distributorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // A real distributor drives the chain: its city id selects the bricks, and the
                    // chosen brick then selects the customers.
                    if (position > 0) {
                        // Bricks are loaded by the distributor's city id, not by the distributor's
                        // own id.
                        bricksModelArrayList = suveryFilledList.getBricks(Utils.isTextEmpty(distributorModelArrayList.get(position).getCityId()));
                        bricksAdapter(Utils.isTextEmpty(distributorModelArrayList.get(position).getCityId()));
                        // Restores the saved brick from the draft. Because the brick adapter was
                        // just rebuilt, the brick listener fires again and reloads the customers.
                        brickNameSpinner.setSelection(Utils.setSelectionBricks(bricksModelArrayList, tempSurveyModel.getBrickName()));
                        // Records the city id as soon as a distributor is picked. On save this is
                        // overwritten by the lookup from the displayed city name.
                        tempSurveyModel.setDistributorCity(Utils.isTextEmpty(distributorModelArrayList.get(position).getCityId()));
                        distributorCity_tv.setText(distributorModelArrayList.get(position).getDistCityName());
                    }//end of if
                    else {
                        // With no distributor, the draft's brick is cleared to "0" and the bricks
                        // fall back to the "0" list. The city id becomes "-1" and the shown city
                        // is cleared.
                        tempSurveyModel.setBrickName("0");
                        bricksModelArrayList = suveryFilledList.getBricks("0");
                        bricksAdapter("0");
                        tempSurveyModel.setDistributorCity("-1");
                        distributorCity_tv.setText("");
                    }//end of else

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
    void engagingTeam1Adapter() {
        try {
            // The four engaging-team spinners share one list object, so their positions line up
            // across spinners.
            final ArrayAdapter<AllTeams> adapter2 = setArrayAdapter(allTeamsArrayList);
            engagingTeam1Spinner.setPrompt("Select Engaging Team 1");
            engagingTeam1Spinner.setAdapter(adapter2);
            engagingTeam1Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position > 0) {
                        // A team already shown in any of the other three team spinners, matched by
                        // displayed text, sends this one back to position 0.
                        if (engagingTeam1Spinner.getSelectedItem().toString().equals(engagingTeam2Spinner.getSelectedItem().toString())
                                || engagingTeam1Spinner.getSelectedItem().toString().equals(engagingTeam3Spinner.getSelectedItem().toString())
                                || engagingTeam1Spinner.getSelectedItem().toString().equals(engagingTeam4Spinner.getSelectedItem().toString())) {
                            engagingTeam1Spinner.setSelection(0);
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });//end of listener
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    void engagingTeam2Adapter() {
        try {
            final ArrayAdapter<AllTeams> adapter2 = setArrayAdapter(allTeamsArrayList);
            engagingTeam2Spinner.setPrompt("Select Engaging Team 2");
            engagingTeam2Spinner.setAdapter(adapter2);
            engagingTeam2Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position > 0) {
                        // Same rule as team 1, checked against teams 1, 3 and 4.
                        if (engagingTeam2Spinner.getSelectedItem().toString().equals(engagingTeam1Spinner.getSelectedItem().toString())
                                || engagingTeam2Spinner.getSelectedItem().toString().equals(engagingTeam3Spinner.getSelectedItem().toString())
                                || engagingTeam2Spinner.getSelectedItem().toString().equals(engagingTeam4Spinner.getSelectedItem().toString())) {
                            engagingTeam2Spinner.setSelection(0);
                        }
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });//end of listener
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    void engagingTeam3Adapter() {
        try {
            final ArrayAdapter<AllTeams> adapter2 = setArrayAdapter(allTeamsArrayList);
            engagingTeam3Spinner.setPrompt("Select Engaging Team 3");
            engagingTeam3Spinner.setAdapter(adapter2);
            engagingTeam3Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position > 0) {
                        // Same rule as team 1, checked against teams 1, 2 and 4.
                        if (engagingTeam3Spinner.getSelectedItem().toString().equals(engagingTeam1Spinner.getSelectedItem().toString())
                                || engagingTeam3Spinner.getSelectedItem().toString().equals(engagingTeam2Spinner.getSelectedItem().toString())
                                || engagingTeam3Spinner.getSelectedItem().toString().equals(engagingTeam4Spinner.getSelectedItem().toString())) {
                            engagingTeam3Spinner.setSelection(0);
                        }
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });//end of listener
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    void engagingTeam4Adapter() {
        try {
            final ArrayAdapter<AllTeams> adapter2 = setArrayAdapter(allTeamsArrayList);
            engagingTeam4Spinner.setPrompt("Select Engaging Team 4");
            engagingTeam4Spinner.setAdapter(adapter2);
            engagingTeam4Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position > 0) {
                        // Same rule as team 1, checked against teams 1, 2 and 3.
                        if (engagingTeam4Spinner.getSelectedItem().toString().equals(engagingTeam1Spinner.getSelectedItem().toString())
                                || engagingTeam4Spinner.getSelectedItem().toString().equals(engagingTeam2Spinner.getSelectedItem().toString())
                                || engagingTeam4Spinner.getSelectedItem().toString().equals(engagingTeam3Spinner.getSelectedItem().toString())) {
                            engagingTeam4Spinner.setSelection(0);
                        }
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    void custName1Adapter(String brickId){
        try {
            // Reads the pharmacyAllArrayList field rather than its brickId argument, so the caller
            // must reload that field for the brick before calling.
            final  ArrayAdapter<PharmacyAll> adapter2 = setArrayAdapter(pharmacyAllArrayList);
            custName1Spinner.setPrompt("Select Cust Name 1");
            custName1Spinner.setAdapter(adapter2);
            custName1Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The three customer spinners must differ. A pick whose text matches customer
                    // 2 or customer 3 returns to position 0.
                    if (position > 0) {
                        if (custName1Spinner.getSelectedItem().toString().equals(custName2Spinner.getSelectedItem().toString())
                                || custName1Spinner.getSelectedItem().toString().equals(custName3Spinner.getSelectedItem().toString())) {
                            custName1Spinner.setSelection(0);
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    void custName2Adapter(String brickId){
        try {
            final  ArrayAdapter<PharmacyAll> adapter2 = setArrayAdapter(pharmacyAllArrayList);
            custName2Spinner.setPrompt("Select Cust Name 2");
            custName2Spinner.setAdapter(adapter2);
            custName2Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position > 0) {
                        // Same rule, checked against customers 1 and 3.
                        if (custName2Spinner.getSelectedItem().toString().equals(custName1Spinner.getSelectedItem().toString())
                                || custName2Spinner.getSelectedItem().toString().equals(custName3Spinner.getSelectedItem().toString())) {
                            custName2Spinner.setSelection(0);
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    void custName3Adapter(String brickId){
        try {
            final  ArrayAdapter<PharmacyAll> adapter2 = setArrayAdapter(pharmacyAllArrayList);
            custName3Spinner.setPrompt("Select Cust Name 3");
            custName3Spinner.setAdapter(adapter2);
            custName3Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position > 0) {
                        // Same rule, checked against customers 1 and 2.
                        if (custName3Spinner.getSelectedItem().toString().equals(custName1Spinner.getSelectedItem().toString())
                                || custName3Spinner.getSelectedItem().toString().equals(custName2Spinner.getSelectedItem().toString())) {
                            custName3Spinner.setSelection(0);
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    void moleculeAdoptionAdapter() {
        try {
            final ArrayList<String> moleculeAdapterList = suveryFilledList.moleculeAdapterList();
            final ArrayAdapter<String> adapter2 = setArrayAdapter(moleculeAdapterList);
            moleculeAdoptionSpinner.setPrompt("Select Molecule Adoption");
            moleculeAdoptionSpinner.setAdapter(adapter2);
            moleculeAdoptionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Same "Other" toggle for the molecule adoption pattern.
                    manupilateOther(et_molecule_adoption_other, position, moleculeAdapterList);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    void infulancerFollowerAdapter() {
        try {
            final ArrayList<String> influenceFollowerList = suveryFilledList.influenceFollowerList();
            final ArrayAdapter<String> adapter2 = setArrayAdapter(influenceFollowerList);
            influancerFollowerSpinner.setPrompt("Select Infulancer Follower");
            influancerFollowerSpinner.setAdapter(adapter2);
            influancerFollowerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Same "Other" toggle for influencer/follower.
                    manupilateOther(et_influancerFollowers_other, position, influenceFollowerList);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    void fn_btn_add_practice_size() {
        btn_add_practice_size.setOnClickListener(v ->{
            // Reads the current text through Utils.validateIntegerFromText, so the step works from
            // whatever integer that yields for the field.
            int practiceSize = Utils.validateIntegerFromText(practiceSize_et.getText().toString());
            // Keeps the value at or below 100. For example, 95 becomes 100, while 97 or 100 stay
            // as they are and the text is not rewritten.
            if (practiceSize <= 95) {
                practiceSize +=5;
                practiceSize_et.setText(String.valueOf(practiceSize));
            }
        });
    }
    void fn_btn_sub_practice_size() {
        btn_sub_practice_size.setOnClickListener(v ->{
            int practiceSize = Utils.validateIntegerFromText(practiceSize_et.getText().toString());
            // Steps down only from 10 or more, so 10 becomes 5, while 5 or 8 stay as they are.
            if (practiceSize >= 10) {
                practiceSize -=5;
            }
            // Written back even when no step was taken, so the field always shows the parsed
            // integer after a tap, unlike the plus button.
            practiceSize_et.setText(String.valueOf(practiceSize));

        });
    }
    /**
     * Only makes the field visible; any text it held stays.
     */
    void showTableRowOnOther(EditText editText) {
        editText.setVisibility(View.VISIBLE);
    }
    void hideTableRowOnOther(EditText editText) {
        // Cleared before hiding, so a hidden "Other" field adds no stale text when the spinner
        // value is read on save.
        editText.setText("");
        editText.setVisibility(View.GONE);
    }
    boolean validateAndSetFields() {
        // Copies the widgets into tempSurveyModel; there are no checks, so the method returns true
        // unconditionally.
        getTextFromResourceToTempSurvey();
        return true;
    }
    void getTextFromResourceToTempSurvey() {
        // One try covers every field. If a step throws, the later fields keep their earlier
        // values, and the callers still save the model.
        try {
            tempSurveyModel.setGender(Utils.isSelectedItemZero(genderSpinner));
            tempSurveyModel.setQualification1(Utils.isTextEmpty(qualification_et.getText().toString().trim()));
            tempSurveyModel.setSpeciality1(Utils.isTextEmpty(speciality_et.getText().toString().trim()));
            // Spinners that have an "Other" field are read together with that field through
            // Utils.isSelectedItemOther.
            tempSurveyModel.setPracticeType(Utils.isSelectedItemOther(practiceTypeSpinner, et_practicetype_other));
            tempSurveyModel.setHospital_clinic_name(Utils.isTextEmpty(hospitalClinic_et.getText().toString().trim()));
            tempSurveyModel.setWard(Utils.isTextEmpty(ward_et.getText().toString()));
            tempSurveyModel.setDesignation(Utils.isSelectedItemOther(designationSpinner, et_designation_other));
            tempSurveyModel.setCallDay(Utils.isSelectedItemZero(callDaySpinner));
            tempSurveyModel.setCallTime(Utils.isSelectedItemZero(callTimeSpinner));
            tempSurveyModel.setCallFreq(Utils.isSelectedItemZero(callFreSpinner));
            // Practice size is stored as the field's text, passed through Utils.isTextEmpty.
            tempSurveyModel.setPracticeSize(Utils.isTextEmpty(practiceSize_et.getText().toString()));
            tempSurveyModel.setStyle(Utils.isSelectedItemOther(styleSpinner, et_style_other));
            tempSurveyModel.setRexPreference1(Utils.isSelectedItemOther(rxPreference1Spinner, et_rx_Preference1_other));
            tempSurveyModel.setSpo_dsm_sm_ho_relationship(Utils.isSelectedItemOther(spo_dsm_sm_hoSpinner, et_spo_dsm_sm_ho_relationship_other));
            tempSurveyModel.setEngagementStatus(Utils.isSelectedItemOther(engagementStatusSpinner, et_engagement_status_other));
            tempSurveyModel.setBuyingMotive1(Utils.isSelectedItemOther(buyingMotive1Spinner, et_buyingmotive_1_other));
            tempSurveyModel.setBuyingMotive2(Utils.isSelectedItemOther(buyingMotive2Spinner, et_buyingmotive_2_other));
            tempSurveyModel.setBuyingMotive3(Utils.isSelectedItemOther(buyingMotive3Spinner, et_buyingmotive_3_other));
            // The displayed product text is turned back into an id through
            // productSkuModelArrayList, the same list used on load.
            tempSurveyModel.setCclPrd1(Utils.setSelectedIdProductSKU(productSkuModelArrayList, cclPrd1Spinner.getSelectedItem().toString()));
            tempSurveyModel.setCclPrd2(Utils.setSelectedIdProductSKU(productSkuModelArrayList, cclPrd2Spinner.getSelectedItem().toString()));
            tempSurveyModel.setCclPrd3(Utils.setSelectedIdProductSKU(productSkuModelArrayList, cclPrd3Spinner.getSelectedItem().toString()));
            tempSurveyModel.setCclRxProductionInTop3(Utils.setSelectedIdProductSKU(productSkuModelArrayList, cclRxProductionInTop3Spinner.getSelectedItem().toString()));
            tempSurveyModel.setCclRxProductionInTop5(Utils.setSelectedIdProductSKU(productSkuModelArrayList, cclRxProductionInTop5Spinner.getSelectedItem().toString()));
            tempSurveyModel.setIsHeAPotentialSpeaker(Utils.isSelectedItemZero(isHePotentialSpeakerSpinner));
            // The distributor id comes from the displayed item's text, looked up in
            // distributorModelArrayList.
            tempSurveyModel.setDistributor(Utils.setSelectedIdDistributor(distributorModelArrayList, distributorSpinner.getSelectedItem().toString()));
            String distributorCity = "";
            // Recovers the city id from the city name shown in distributorCity_tv. Entries whose
            // name fails Utils.validateText are skipped, and the first exact name match wins.
            for (int i = 0; i < distributorModelArrayList.size(); i++) {
                if (Utils.validateText(distributorModelArrayList.get(i).getDistCityName())) {
                    if(distributorModelArrayList.get(i).getDistCityName().equals(distributorCity_tv.getText().toString())) {
                        distributorCity = distributorModelArrayList.get(i).getCityId();
                        break;
                    }
                }
            }
            // Left as an empty string when no distributor city name matches the shown text, which
            // also replaces the "-1" set when the distributor was cleared.
            tempSurveyModel.setDistributorCity(distributorCity);
            // The brick must be stored before the pharmacy reload below, which reads it from the
            // model.
            tempSurveyModel.setBrickName(Utils.setSelectedIdBrick(bricksModelArrayList, brickNameSpinner.getSelectedItem().toString()));
            tempSurveyModel.setEngagingTeam1(Utils.setSelectedIdEngagingTeam(allTeamsArrayList, engagingTeam1Spinner.getSelectedItem().toString()));
            tempSurveyModel.setEngagingTeam2(Utils.setSelectedIdEngagingTeam(allTeamsArrayList, engagingTeam2Spinner.getSelectedItem().toString()));
            tempSurveyModel.setEngagingTeam3(Utils.setSelectedIdEngagingTeam(allTeamsArrayList, engagingTeam3Spinner.getSelectedItem().toString()));
            tempSurveyModel.setEngagingTeam4(Utils.setSelectedIdEngagingTeam(allTeamsArrayList, engagingTeam4Spinner.getSelectedItem().toString()));
            // Reloads the pharmacies for the saved brick so that the customer names are resolved
            // against the same list the customer spinners were built from.
            pharmacyAllArrayList = suveryFilledList.custName1List(Utils.isTextEmpty(tempSurveyModel.getBrickName()));
            // Each customer id is found from the spinner's displayed text in the reloaded pharmacy
            // list.
            tempSurveyModel.setCustName1(Utils.setSelectedIdCustomer(pharmacyAllArrayList, custName1Spinner.getSelectedItem().toString()));
            tempSurveyModel.setCustName2(Utils.setSelectedIdCustomer(pharmacyAllArrayList, custName2Spinner.getSelectedItem().toString()));
            tempSurveyModel.setCustName3(Utils.setSelectedIdCustomer(pharmacyAllArrayList, custName3Spinner.getSelectedItem().toString()));
            tempSurveyModel.setMoleculeAdoptionPattern(Utils.isSelectedItemOther(moleculeAdoptionSpinner, et_molecule_adoption_other));
            tempSurveyModel.setKeyInterestAreaWithInSpeciality(Utils.isTextEmpty(keyInterestArea_et.getText().toString().trim()));
            tempSurveyModel.setInfluencerFollower(Utils.isSelectedItemOther(influancerFollowerSpinner, et_influancerFollowers_other));

        } catch (Exception ex) {
            // The error is only printed; callers go on to updateTempSurvey with whatever was
            // copied before the failure.
            ex.printStackTrace();
        }

    }
    /**
     * Uses requireContext, which throws IllegalStateException if the fragment is not attached to a
     * context.
     */
    void showToast(final String msg) {
        Toast.makeText(this.requireContext(), msg, Toast.LENGTH_SHORT).show();
    }
}//End of class FragmentTwo
