/*
 * Turns raw form text and spinner choices into the int and string values that the doctor-profiling
 * forms use. Blank input is mapped to the defaults "0", "5", "" or "-1", and lookups map stored
 * IDs or names to spinner positions and back. Two shared conventions tie the helpers together:
 * spinner position 0 means nothing was chosen, and a last "Other" entry is paired with a free-text
 * EditText. isPositionOrOther writes a saved value into a spinner and its Other box, and
 * isSelectedItemOther reads it back. The remaining helpers hide the soft keyboard on touch and
 * toggle the Other box.
 */
package com.application.bmc.cclpharma.DoctorProfiling.utils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Spinner;

import com.application.bmc.cclpharma.DoctorProfiling.model.AllTeams;
import com.application.bmc.cclpharma.DoctorProfiling.model.Bricks;
import com.application.bmc.cclpharma.DoctorProfiling.model.DistributorModel;
import com.application.bmc.cclpharma.DoctorProfiling.model.DoctorsProfile;
import com.application.bmc.cclpharma.DoctorProfiling.model.PharmacyAll;
import com.application.bmc.cclpharma.DoctorProfiling.model.ProductSkuModel;

import java.util.ArrayList;
import java.util.Objects;

public class Utils {

    //    validate Integer From Text
    public static int validateIntegerFromText(String text) {
        // Parses the trimmed text as an int, giving 0 for null or empty input and for anything
        // parseInt rejects, since value is already 0 when the exception is caught: " 42 " gives
        // 42, while "4.5" or "abc" gives 0. The empty check runs before trimming, so all-blank
        // text reaches parseInt and ends as 0 through the catch.
        int value = 0;
        try {
            if (text != null) {
                if (!text.isEmpty()) {
                    value = Integer.parseInt(text.trim());
                } else {
                    value = 0;
                }
            } else {
                value = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    //    validate Integer From Text
    public static String validateIntegerFromTextIntoText(String text) {
        // Same parsing as validateIntegerFromText, but the normalized number is returned as text,
        // so "007" becomes "7" and " 12 " becomes "12"; null, empty or unparseable text gives "0".
        String value = "0";
        try {
            if (text != null) {
                if (!text.isEmpty()) {
                    value = String.valueOf(Integer.parseInt(text.trim()));
                } else {
                    value = "0";
                }
            } else {
                value = "0";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }


    public static String validateIntegerFromTextIntoText5(String text) {
        // Same rule with "5" as the fallback: null, "" and "x" all give "5", while "0" stays "0"
        // because only a failed parse triggers the default, not a zero value.
        String value = "5";
        try {
            if (text != null) {
                if (!text.isEmpty()) {
                    value = String.valueOf(Integer.parseInt(text.trim()));
                } else {
                    value = "5";
                }
            } else {
                value = "5";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    //    Trimmed text, or empty if the text is empty or -1
    public static String isTextMinusOne(String text) {
        // The "-1" comparison uses the untrimmed text, so only the exact string "-1" is blanked; "
        // 7 " becomes "7".
        String value = "";
        try {
            if (text != null) {
                if (!text.isEmpty() && !text.equals("-1")) {
                    value = text.trim();
                } else {
                    value = "";
                }
            } else {
                value = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    //    Trimmed text, or "0" if the text is empty or -1
    public static String isTextMinusOneReturnZero(String text) {
        // Mirrors isTextMinusOne, but null, empty or exactly "-1" text becomes "0" instead of an
        // empty string.
        String value = "0";
        try {
            if (text != null) {
                if (!text.isEmpty() && !text.equals("-1")) {
                    value = text.trim();
                } else {
                    value = "0";
                }
            } else {
                value = "0";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    //    Return true if valid
    public static boolean validateText(String text) {
        // True for any non-null, non-empty string, including one made only of spaces, because
        // nothing is trimmed here.
        boolean value = false;
        try {
            if (text != null) {
                if (!text.isEmpty()) {
                    value = true;
                } else {
                    value = false;
                }
            } else {
                value = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    //    Trimmed text, or "-1" if the text is empty
    public static String isTextEmpty(String text) {
        // Works in the opposite direction to isTextMinusOne: null or empty becomes the "-1"
        // default, so isTextMinusOne(isTextEmpty("")) gives back "".
        String value = "-1";
        try {
            if (text != null) {
                if (!text.isEmpty()) {
                    value = text.trim();
                } else {
                    value = "-1";
                }
            } else {
                value = "-1";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    //    Return true if the text is empty or -1
    public static boolean isTextEmptyOrMinus1(String text) {
        // Treats null, empty and exactly "-1" as missing, the same cases that isTextMinusOne turns
        // into an empty string.
        boolean value = true;
        try {
            if (text != null) {
                if (!text.isEmpty() && !text.equals("-1")) {
                    value = false;
                } else {
                    value = true;
                }
            } else {
                value = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    //    Trimmed text, or empty if the text is empty
    public static String isTextDateEmpty(String text) {
        // Null or empty gives "", anything else is trimmed; unlike isTextEmpty it never produces
        // "-1".
        String value = "";
        try {
            if (text != null) {
                if (!text.isEmpty()) {
                    value = text.trim();
                } else {
                    value = "";
                }
            } else {
                value = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static int setSelectionBricks(ArrayList<Bricks> list, String id) {
        // Linear search for the first brick whose ID equals id; Objects.equals lets a null id
        // match a null brick ID. No match, a null list or any exception all give 0, so the spinner
        // falls back to its first entry.
        int value = 0;
        try {
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (Objects.equals(list.get(i).getBrickID(), id)) {
                        value = i;
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
        return value;
    }

    public static int setSelectionProductSKU(ArrayList<ProductSkuModel> list, String id) {
        int value = 0;
        try {
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    // id is parsed on every pass through validateIntegerFromText, so an empty or
                    // non-numeric id is treated as SKU 0.
                    if (list.get(i).getSkuId() == Utils.validateIntegerFromText(id)) {
                        value = i;
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
        return value;
    }

    public static int setSelectionPharmacyEngagingCustomer(ArrayList<PharmacyAll> list, String id) {
        int value = 0;
        try {
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    // Same search as setSelectionBricks, keyed on the pharmacy ID; with duplicate
                    // IDs the lowest position wins.
                    if (Objects.equals(list.get(i).getPharmacyID(), id)) {
                        value = i;
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
        return value;
    }

    public static int setSelectionTeam(ArrayList<AllTeams> list, String id) {
        int value = 0;
        try {
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    // Same first-match search on the team ID, giving 0 when nothing matches.
                    if (Objects.equals(list.get(i).getTeamID(), id)) {
                        value = i;
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
        return value;
    }


    public static int setSelectionDistributor(ArrayList<DistributorModel> list, String id) {
        int value = 0;
        try {
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    // Same first-match search on the distributor ID.
                    if (Objects.equals(list.get(i).getDistID(), id)) {
                        value = i;
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
        return value;
    }

    public static int setSelectionDoctor(ArrayList<DoctorsProfile> list, String id) {
        int value = 0;
        try {
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    // Same first-match search on the doctor ID.
                    if (Objects.equals(list.get(i).getDoctorId(), id)) {
                        value = i;
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
        return value;
    }

    public static String setSelectedIdBrick(ArrayList<Bricks> list, String name) {
        String value = "-1";
        try {
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    // Position 0 is skipped, in line with isSelectedItemZero treating that
                    // position as no selection, so a name found only there returns "-1".
                    if (i > 0) {
                        if (Objects.equals(list.get(i).getBrickName(), name)) {
                            // A brick matched by name but holding a null ID still reports "-1"
                            // rather than null.
                            if (list.get(i).getBrickID() != null) {
                                value = list.get(i).getBrickID();
                            } else {
                                value = "-1";
                            }
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return value;
    }

    public static String setSelectedIdEngagingTeam(ArrayList<AllTeams> list, String name) {
        String value = "-1";
        try {
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (i > 0) {
                        if (Objects.equals(list.get(i).getTeamName(), name)) {
                            // Unlike the brick lookup, the team ID is returned as stored, so a
                            // matched team with a null ID yields null.
                            value = list.get(i).getTeamID();
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return value;
    }

    public static String setSelectedIdCustomer(ArrayList<PharmacyAll> list, String name) {
        String value = "-1";
        try {
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (i > 0) {
                        if (Objects.equals(list.get(i).getPharmacyName(), name)) {
                            // Same name-to-ID lookup, skipping position 0 and returning "-1" when
                            // no later pharmacy name matches.
                            value = list.get(i).getPharmacyID();
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return value;
    }

    public static String setSelectedIdProductSKU(ArrayList<ProductSkuModel> list, String name) {
        String value = "-1";
        try {
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (i > 0) {
                        if (Objects.equals(list.get(i).getName(), name)) {
                            // The numeric SKU ID is turned into text, so SKU 12 is returned as
                            // "12".
                            value = String.valueOf(list.get(i).getSkuId());
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return value;
    }

    public static String setSelectedIdDistributor(ArrayList<DistributorModel> list, String name) {
        String value = "-1";
        try {
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (i > 0) {
                        if (Objects.equals(list.get(i).getDistributorName(), name)) {
                            // The distributor ID is returned as stored once a name after position
                            // 0 matches.
                            value = list.get(i).getDistID();
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return value;
    }


    public static String setSelectedIdDoctorId(ArrayList<DoctorsProfile> list, String name) {
        String value = "-1";
        try {
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (i > 0) {
                        // Matches on first name only, so when two doctors share a first name the
                        // one at the lower position wins.
                        if (Objects.equals(list.get(i).getFirstName(), name)) {
                            value = list.get(i).getDoctorId();
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return value;
    }


    //    is Position Zero
    public static int isPositionZero(int position) {
        int pos = 0;
        try {
            // Clamps negatives to 0, which turns indexOf's -1 for a missing item into the first
            // position.
            pos = Math.max(position, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pos;
    }

    //    Position of the text in the list, or the last ("Other") position with the text shown in the edit text
    public static int isPositionOrOther(ArrayList<?> list, String text, EditText editText) {
        int pos = 0;
        try {
            // Null, empty or "-1" text leaves the edit text untouched and selects position 0.
            if (!isTextEmptyOrMinus1(text) && list != null) {
                // indexOf compares with equals, so a match needs the list to hold strings. For
                // example, with ["Select", "A", "B", "Other"] and text "B", index 2 is chosen and
                // the Other box is hidden.
                if (isPositionZero(list.indexOf(text)) > 0) {
                    editText.setVisibility(View.GONE);
                    pos = isPositionZero(list.indexOf(text));
                } else {
                    // Text not in the list, or equal to the item at position 0, is kept as free
                    // text. With the list above, "C" shows the box filled with "C" and returns 3,
                    // the last position; an empty list here gives -1.
                    showTableRowOnOther(editText);
                    editText.setText(text);
                    pos = list.size() - 1;
                }
            } else {
                pos = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pos;
    }
    //    Selected item, or "-1" if the first item is selected
    public static String isSelectedItemZero(Spinner spinner) {
        String value = "-1";
        try {
            // With no selection, getSelectedItemPosition is not 0 and getSelectedItem returns
            // null, so toString throws and the catch leaves "-1"; a null spinner ends the same
            // way.
            if (spinner.getSelectedItemPosition() == 0) {
                value = "-1";
            } else {
                value = spinner.getSelectedItem().toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
    //    Selected item, or the edit text's value if "Other" is selected
    public static String isSelectedItemOther(Spinner spinner, EditText editTextOther) {
        String value = "-1";
        try {
            // A real choice is required first, and the label must equal "Other" exactly, case
            // included.
            if (!isSelectedItemZero(spinner).equals("-1")) {
                if (isSelectedItemZero(spinner).equals("Other")) {
                    // The free text is trimmed and passed through isTextEmpty, so an empty box
                    // reports "-1", the same as no selection.
                    value = isTextEmpty(editTextOther.getText().toString().trim());
                } else {
                    value = spinner.getSelectedItem().toString();
                }
            } else {
                value = "-1";

            }
        } catch (Exception e) {
        }
        return value;
    }

    //    validate Integer is at least min
    public static boolean validateIntegerMin0(String text, int min) {
        boolean flag = false;
        try {
            // Unparseable text counts as 0, so "abc" passes with min 0 but fails with min 1.
            if (validateIntegerFromText(text) >= min) {
                flag = true;
            } else {
                flag = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }


    //add Zero With String for Date or Time
    public static String addZeroWithString(int value) {
        String s = String.valueOf(value);
        // Pads single digits for date and time fields: 7 gives "07", 12 stays "12", and a negative
        // value such as -3 is left as "-3".
        if (value >= 0 && value < 10) {
            s = "0" + s;
        }
        return s;
    }


    public static void setupUI(View view, final Activity activity) {

        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {

            view.setOnTouchListener(new View.OnTouchListener() {

                public boolean onTouch(View v, MotionEvent event) {
                    hideKeyboard(activity);
                    // Returning false leaves the touch unconsumed, so clicks and scrolling on the
                    // view still work.
                    return false;
                }

            });

        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            // Recurses depth-first through the whole tree, so one call on the root view covers
            // every nested child. Views added after the call get no listener unless setupUI is run
            // again on them.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView, activity);

            }

        }
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        View currentFocusedView = activity.getCurrentFocus();
        /*
         * If no view is focused, an NPE will be thrown
         */
        if (currentFocusedView == null) {
            // When nothing has focus, a fresh view is created so that getWindowToken is not called
            // on null.
            currentFocusedView = new View(activity);
        }
        // The mode is set twice and ends on SOFT_INPUT_STATE_ALWAYS_HIDDEN, which is the mode left
        // in effect before the keyboard is hidden.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
    }


    //    Display any edit text on other
    public static void showTableRowOnOther(EditText editText) {
        // Only changes visibility and leaves any existing text in place, which is why
        // isPositionOrOther sets the text right after calling this.
        editText.setVisibility(View.VISIBLE);
    }

    //    Hide any edit text on other
    public static void hideTableRowOnOther(EditText editText) {
        // The text is cleared before hiding, so a value typed earlier does not reappear when the
        // box is shown again.
        editText.setText("");
        editText.setVisibility(View.GONE);
    }
}
