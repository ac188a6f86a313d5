/*
 * Defines each table once in TABLES, and the helper's onCreate turns that list into CREATE TABLE
 * statements when the file is first made. Loading follows a set pattern: a dump or clear method
 * empties a table, and its insert or add method refills it one row at a time through insert().
 * Model readers go through readAll, which converts the json column back with the shared Gson and
 * returns rows in _id order, so the first row is the earliest insert. The calls table is written
 * through updateCallWithObject's update-or-insert, and MarkErrorCalls reads every call back and
 * rewrites the stale ones through that same path.
 */
package com.application.bmc.cclpharma.Activities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.application.bmc.cclpharma.Activities.ExePlannedCalls.Models.CallJsonToSend;
import com.application.bmc.cclpharma.Activities.ExePlannedCalls.Models.SurveyForm;
import com.application.bmc.cclpharma.Activities.ExePlannedCalls.Models.SurveyQuestion;
import com.application.bmc.cclpharma.DoctorProfiling.model.AllTeams;
import com.application.bmc.cclpharma.DoctorProfiling.model.Bricks;
import com.application.bmc.cclpharma.DoctorProfiling.model.DistributorModel;
import com.application.bmc.cclpharma.DoctorProfiling.model.DoctorsProfile;
import com.application.bmc.cclpharma.DoctorProfiling.model.EmployeeInfoModel;
import com.application.bmc.cclpharma.DoctorProfiling.model.PharmacyAll;
import com.application.bmc.cclpharma.DoctorProfiling.model.ProductSkuModel;
import com.application.bmc.cclpharma.DoctorProfiling.model.TempSurveyModel;
import com.google.gson.Gson;

import org.json.JSONArray;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The app's SQLite store: the tables that the day's data file fills, the doctor-profiling draft and
 * offline surveys, the rejected profiles and the saved calls. Every method fetches the helper's
 * writable database itself, so it also works before open() and after close(). Whole models are
 * kept as Gson JSON in the json column, beside the key columns that the queries use.
 */
public class Database {

    /**
     * File name the helper opens; the helper is built with version 1 and an empty onUpgrade, so
     * onCreate runs only when this file does not yet exist.
     */
    private static final String DATABASE_NAME = "cclpharma.db";
    /**
     * Each row is a table name followed by its columns; every table also has an _id key.
     */
    private static final String[][] TABLES = {
            {"doctors_of_employee", "first_name", "last_name", "doctor_id", "address", "customer_type", "territory", "brick_id"},
            {"doctor_last_visit", "doctor_id", "visit_date", "products", "samples", "remarks"},
            {"products_sku", "product_id", "sku_id", "name"},
            {"products_sku_doctor_profiling", "product_id", "sku_id", "name"},
            {"product_doctors", "product_id", "doctor_id"},
            {"doctor_profile", "doctor_id", "status", "month", "json"},
            {"bricks", "city_id", "json"},
            {"teams", "json"},
            {"pharmacy_all", "brick_id", "json"},
            {"employee_info", "json"},
            {"distributor", "json"},
            {"competitor_product", "id", "product_id", "product_name", "company_name", "sku_name"},
            {"doctors_pharmacy", "id", "pharmacy_code", "pharmacy_name", "doctor_id"},
            {"doctor_sg_history", "doctor_id", "doctor_name", "month", "year", "qty", "item_id", "item_name", "type"},
            {"qty", "sku_id", "sku_code", "month", "year", "issued", "used", "rec_type"},
            {"pdf_files", "id INTEGER UNIQUE", "file_name", "description", "file_path", "local_path", "pages", "start_date", "end_date"},
            {"video_files", "id INTEGER UNIQUE", "file_name", "description", "file_path", "local_path", "pages", "start_date", "end_date"},
            {"survey_form", "json"},
            {"survey_question", "json"},
            {"customer_types", "id", "name"},
            {"doc_classes", "id", "name"},
            {"doc_speciality", "json"},
            {"doc_designation", "json"},
            {"doc_qualification", "json"},
            {"doctor_profile_app_rej", "pk_id", "json"},
            {"temp_survey", "json"},
            {"offline_temp_survey", "is_executed", "json"},
            {"calls", "entry_id", "emp_id", "json"},
    };

    /**
     * One helper for the whole object; it keeps its open connection between calls until close().
     */
    private final SQLiteOpenHelper helper;
    /**
     * A single Gson converts every model to and from the json columns, so all tables use the same
     * field names.
     */
    private final Gson gson = new Gson();

    /**
     * Only builds the helper; no file is opened or created until open() or the first db() call.
     */
    public Database(Context context) {
        helper = new SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String[] table : TABLES) {
                    // Each table gets an AUTOINCREMENT _id, which gives every ordered read its
                    // insertion order; for example, the row {"teams", "json"} becomes "CREATE
                    // TABLE IF NOT EXISTS teams (_id INTEGER PRIMARY KEY AUTOINCREMENT, json)".
                    StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table[0]
                            + " (_id INTEGER PRIMARY KEY AUTOINCREMENT");
                    // Entries are appended as they are, so an entry may carry its own type or
                    // constraint, such as "id INTEGER UNIQUE"; a bare name has no type, and SQLite
                    // keeps each value with the type it was given.
                    for (int i = 1; i < table.length; i++) {
                        sql.append(", ").append(table[i]);
                    }
                    db.execSQL(sql.append(")").toString());
                }
            }

            // Because the version passed to the helper stays 1, this method is not reached.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Forces the file and its tables into existence now rather than on the first query, and
     * returns this so it can be chained after the constructor.
     */
    public Database open() {
        helper.getWritableDatabase();
        return this;
    }

    /**
     * Closes the helper's connection; any later method reopens it through db().
     */
    public void close() {
        helper.close();
    }

    /**
     * Each data method calls this, so none of them depends on open() having run first.
     */
    private SQLiteDatabase db() {
        return helper.getWritableDatabase();
    }

    /**
     * Adds one row from column and value pairs; a row holding the same unique id is replaced.
     */
    private void insert(String table, Object... columnsAndValues) {
        // Even positions hold column names and odd positions hold their values, so the array
        // length must be even or the loop reads past its end. Integers are stored as numbers;
        // every other value is cast to String, so null becomes NULL and a Long or other type
        // throws ClassCastException.
        ContentValues values = new ContentValues();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            Object value = columnsAndValues[i + 1];
            if (value instanceof Integer) {
                values.put((String) columnsAndValues[i], (Integer) value);
            } else {
                values.put((String) columnsAndValues[i], (String) value);
            }
        }
        // _id is never supplied, so REPLACE only matters where a table has another unique column,
        // namely the id of pdf_files and video_files, where a second insert with the same id takes
        // the old row's place.
        db().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private void clear(String... tables) {
        for (String table : tables) {
            // A null where clause deletes every row; AUTOINCREMENT does not reuse old _id values,
            // so refilled rows still sort after nothing older.
            db().delete(table, null, null);
        }
    }

    /**
     * With a null selection the varargs arrive as an empty array, which the query accepts;
     * ordering by _id puts the oldest row first, and getEmployeeInfo, getTempSurvey and
     * getDoctorProfileAppandRejById rely on this when they take index 0.
     */
    private <T> ArrayList<T> readAll(String table, Class<T> type, String selection, String... args) {
        ArrayList<T> list = new ArrayList<>();
        Cursor cursor = db().query(table, new String[]{"json"}, selection, args, null, null, "_id");
        while (cursor.moveToNext()) {
            list.add(gson.fromJson(cursor.getString(0), type));
        }
        // Closed before returning, so callers receive only the list, never an open cursor.
        cursor.close();
        return list;
    }

    private void insertJson(String table, JSONArray jsonArray) {
        for (int i = 0; i < jsonArray.length(); i++) {
            // optString gives each element's text form, so a JSON object element is stored as its
            // JSON text, one row per element; an empty array adds nothing.
            insert(table, "json", jsonArray.optString(i));
        }
    }

    /**
     * Empties the downloaded tables that have no clearing method of their own.
     */
    public void dumpTables() {
        // Each name is emptied in turn; their inserts are insertDoctorLastVisitHistory,
        // insertProductsSkuDoctorProfiling, addDoctorSGHistory and addQty.
        clear("doctor_sg_history", "qty", "doctor_last_visit", "products_sku_doctor_profiling");
    }

    public void dumpDoctorsOfEmployee() {
        clear("doctors_of_employee");
    }

    public void insertDoctorsOfEmployee(String firstName, String lastName, String doctorId, String address,
                                        String customerType, String territory, String brickId) {
        insert("doctors_of_employee", "first_name", firstName, "last_name", lastName, "doctor_id", doctorId,
                "address", address, "customer_type", customerType, "territory", territory, "brick_id", brickId);
    }

    public void insertDoctorLastVisitHistory(String doctorId, String visitDate, String products, String samples, String remarks) {
        insert("doctor_last_visit", "doctor_id", doctorId, "visit_date", visitDate, "products", products,
                "samples", samples, "remarks", remarks);
    }

    public void dumpProductsSkuDoctors() {
        clear("products_sku", "product_doctors");
    }

    public void insertProductsSku(String productId, String skuId, String name) {
        insert("products_sku", "product_id", productId, "sku_id", skuId, "name", name);
    }

    public void insertProductsSkuDoctorProfiling(String productId, String skuId, String name) {
        insert("products_sku_doctor_profiling", "product_id", productId, "sku_id", skuId, "name", name);
    }

    public void insertProductDoctors(String productId, String doctorId) {
        insert("product_doctors", "product_id", productId, "doctor_id", doctorId);
    }

    /**
     * The doctor-profiling SKUs; the product rows themselves carry sku id "0".
     */
    public ArrayList<ProductSkuModel> getProductSKU() {
        ArrayList<ProductSkuModel> list = new ArrayList<>();
        // sku_id is compared with the text '0' because insertProductsSkuDoctorProfiling stores the
        // id as a String, and SQLite leaves an untyped column's text value as text.
        Cursor cursor = db().rawQuery("SELECT sku_id, name FROM products_sku_doctor_profiling WHERE sku_id <> '0' ORDER BY _id", null);
        while (cursor.moveToNext()) {
            // parseInt throws NumberFormatException for any stored sku id that is not a plain
            // integer, which ends the whole read.
            list.add(new ProductSkuModel(Integer.parseInt(cursor.getString(0)), cursor.getString(1)));
        }
        cursor.close();
        return list;
    }

    public void clearDoctorProfile() {
        clear("doctor_profile");
    }

    public void addDoctorProfile(DoctorsProfile profile) {
        insert("doctor_profile", "doctor_id", profile.getDoctorId(), "status", profile.getStatus(),
                "month", profile.getMonth(), "json", gson.toJson(profile));
    }

    public ArrayList<DoctorsProfile> getAllDoctorsProfile() {
        ArrayList<DoctorsProfile> list = new ArrayList<>();
        Cursor cursor = db().query("doctor_profile", new String[]{"_id", "status", "month", "json"}, null, null, null, null, "_id");
        while (cursor.moveToNext()) {
            // The json holds the profile as it was added; the following setters overwrite it with
            // the _id and with the status and month columns, which updateDoctorsProfileStatusById
            // changes without touching the json.
            DoctorsProfile profile = gson.fromJson(cursor.getString(3), DoctorsProfile.class);
            profile.setDbId(cursor.getInt(0));
            profile.setStatus(cursor.getString(1));
            profile.setMonth(cursor.getString(2));
            list.add(profile);
        }
        cursor.close();
        return list;
    }

    /**
     * "1" when the doctor's profile is done in the given month, otherwise "0".
     */
    public String getAllDoctorsProfileStatusById(String doctorId, String month) {
        Cursor cursor = db().rawQuery("SELECT status FROM doctor_profile WHERE doctor_id = ? AND month = ?",
                new String[]{doctorId, month});
        // No matching row, or a status other than "1", gives "0"; when several rows match, only
        // the first one the query returns is checked.
        String status = cursor.moveToFirst() && "1".equals(cursor.getString(0)) ? "1" : "0";
        cursor.close();
        return status;
    }

    public void updateDoctorsProfileStatusById(String doctorId, String status, String month) {
        ContentValues values = new ContentValues();
        values.put("status", status);
        values.put("month", month);
        // The match is by doctor id alone, so every row for that doctor gets the new status and
        // month, whatever month it held before.
        db().update("doctor_profile", values, "doctor_id = ?", new String[]{doctorId});
    }

    public void clearBricks() {
        clear("bricks");
    }

    public void addBricks(Bricks bricks) {
        // The city id is copied into its own column so that getAllBricks can filter without
        // parsing the json.
        insert("bricks", "city_id", bricks.getBrickCityID(), "json", gson.toJson(bricks));
    }

    public ArrayList<Bricks> getAllBricks(String cityId) {
        return readAll("bricks", Bricks.class, "city_id = ?", cityId);
    }

    public void clearTeams() {
        clear("teams");
    }

    public void addTeams(AllTeams team) {
        insert("teams", "json", gson.toJson(team));
    }

    public ArrayList<AllTeams> getAllTeams() {
        return readAll("teams", AllTeams.class, null);
    }

    public void clearPharmacyAll() {
        clear("pharmacy_all");
    }

    public void addPharmacyAll(PharmacyAll pharmacy) {
        // The brick id column lets getAllPharmacyCustomers select one brick's pharmacies.
        insert("pharmacy_all", "brick_id", pharmacy.getBrickID(), "json", gson.toJson(pharmacy));
    }

    public ArrayList<PharmacyAll> getAllPharmacyCustomers(String brickId) {
        return readAll("pharmacy_all", PharmacyAll.class, "brick_id = ?", brickId);
    }

    public void clearEmployeeInfo() {
        clear("employee_info");
    }

    public void addEmployeeInfo(EmployeeInfoModel employee) {
        insert("employee_info", "json", gson.toJson(employee));
    }

    /**
     * The stored employee, or null before the first download.
     */
    public EmployeeInfoModel getEmployeeInfo() {
        ArrayList<EmployeeInfoModel> list = readAll("employee_info", EmployeeInfoModel.class, null);
        // Takes the oldest row, so when add has been called twice without a clear the first
        // employee is still returned.
        return list.isEmpty() ? null : list.get(0);
    }

    public void clearDistributor() {
        clear("distributor");
    }

    public void addDistributor(DistributorModel distributor) {
        insert("distributor", "json", gson.toJson(distributor));
    }

    public ArrayList<DistributorModel> getAllDistributor() {
        return readAll("distributor", DistributorModel.class, null);
    }

    public void dumpCompetitorProduct() {
        clear("competitor_product");
    }

    public void insertCompetitorProduct(int id, int productId, String productName, String companyName, String skuName) {
        // The int ids go through insert's Integer branch and are stored as numbers, while the
        // names stay text.
        insert("competitor_product", "id", id, "product_id", productId, "product_name", productName,
                "company_name", companyName, "sku_name", skuName);
    }

    public void dumpDoctorsPharmacy() {
        clear("doctors_pharmacy");
    }

    public void insertDoctorsPharmacy(int id, String pharmacyCode, String pharmacyName, String doctorId) {
        insert("doctors_pharmacy", "id", id, "pharmacy_code", pharmacyCode, "pharmacy_name", pharmacyName, "doctor_id", doctorId);
    }

    /**
     * One sample ("S") or gift ("G") given to a doctor in a month.
     */
    public void addDoctorSGHistory(int doctorId, String doctorName, int month, int year, int qty, int itemId,
                                   String itemName, String type) {
        // The month, year, quantity and item id are stored as numbers, so numeric comparisons on
        // them work without casts.
        insert("doctor_sg_history", "doctor_id", doctorId, "doctor_name", doctorName, "month", month, "year", year,
                "qty", qty, "item_id", itemId, "item_name", itemName, "type", type);
    }

    public void addQty(int skuId, String skuCode, int month, int year, int issued, int used, String recType) {
        insert("qty", "sku_id", skuId, "sku_code", skuCode, "month", month, "year", year, "issued", issued,
                "used", used, "rec_type", recType);
    }

    public void dumpPdfFiles() {
        clear("pdf_files");
    }

    public void insertPdfFiles(int id, String fileName, String description, String filePath, String localPath,
                               int pages, String startDate, String endDate) {
        // PDFs and videos share one row layout, so both go through insertFile.
        insertFile("pdf_files", id, fileName, description, filePath, localPath, pages, startDate, endDate);
    }

    public void dumpvideoFiles() {
        clear("video_files");
    }

    public void insertVideoFiles(int id, String fileName, String description, String filePath, String localPath,
                                 int duration, String startDate, String endDate) {
        // The video's duration is stored in the pages column, which the shared layout provides.
        insertFile("video_files", id, fileName, description, filePath, localPath, duration, startDate, endDate);
    }

    private void insertFile(String table, int id, String fileName, String description, String filePath,
                            String localPath, int pages, String startDate, String endDate) {
        insert(table, "id", id, "file_name", fileName, "description", description, "file_path", filePath,
                "local_path", localPath, "pages", pages, "start_date", startDate, "end_date", endDate);
    }

    /**
     * All rows of pdf_files or video_files; the caller closes the cursor.
     */
    public Cursor getFiles(String table) {
        // Sorted by the files' own id, not by insertion order; the cursor stays open until the
        // caller closes it.
        return db().query(table, null, null, null, null, null, "id");
    }

    public void dumpSurveyForm() {
        clear("survey_form");
    }

    public void insertSurveyForm(SurveyForm form) {
        insert("survey_form", "json", gson.toJson(form));
    }

    public void dumpSurveyQuestion() {
        clear("survey_question");
    }

    public void insertSurveyQuestion(SurveyQuestion question) {
        insert("survey_question", "json", gson.toJson(question));
    }

    public void dumpCustomerTypes() {
        clear("customer_types");
    }

    public void InsertCustomerTypes(String id, String name) {
        insert("customer_types", "id", id, "name", name);
    }

    public void dumpDocClasses() {
        clear("doc_classes");
    }

    public void insertDocClasses(String id, String name) {
        insert("doc_classes", "id", id, "name", name);
    }

    public void dumpDocSpeciality() {
        clear("doc_speciality");
    }

    public void insertDocSpeciality(JSONArray jsonArray) {
        insertJson("doc_speciality", jsonArray);
    }

    public void dumpDocDesignation() {
        clear("doc_designation");
    }

    public void insertDocDesignation(JSONArray jsonArray) {
        insertJson("doc_designation", jsonArray);
    }

    public void dumpDocQualification() {
        clear("doc_qualification");
    }

    public void insertDocQualification(JSONArray jsonArray) {
        insertJson("doc_qualification", jsonArray);
    }

    public void clearDoctorProfileAppandRej() {
        clear("doctor_profile_app_rej");
    }

    public void addDoctorProfileAppandRej(TempSurveyModel model) {
        // pk_id is kept as its own column so that lookups and deletes by id need no JSON parsing.
        insert("doctor_profile_app_rej", "pk_id", model.getPK_ID(), "json", gson.toJson(model));
    }

    public TempSurveyModel getDoctorProfileAppandRejById(String pkId) {
        ArrayList<TempSurveyModel> list = readAll("doctor_profile_app_rej", TempSurveyModel.class, "pk_id = ?", pkId);
        // Returns null when no row has the id, and the oldest row when several do.
        return list.isEmpty() ? null : list.get(0);
    }

    public void deleterDoctorProfileAppandRejByID(String pkId) {
        db().delete("doctor_profile_app_rej", "pk_id = ?", new String[]{pkId});
    }

    public void addTempSurvey(TempSurveyModel model) {
        insert("temp_survey", "json", gson.toJson(model));
    }

    /**
     * The draft survey, or null when there is none.
     */
    public TempSurveyModel getTempSurvey() {
        ArrayList<TempSurveyModel> list = readAll("temp_survey", TempSurveyModel.class, null);
        return list.isEmpty() ? null : list.get(0);
    }

    public void updateTempSurvey(TempSurveyModel model) {
        ContentValues values = new ContentValues();
        values.put("json", gson.toJson(model));
        // Rewrites every row of temp_survey; when the table is empty nothing changes, so
        // addTempSurvey has to run first.
        db().update("temp_survey", values, null, null);
    }

    public void clearTempSurveyModel() {
        clear("temp_survey");
    }

    public void addOfflineTempSurvey(TempSurveyModel model) {
        insert("offline_temp_survey", "is_executed", model.getIsExecuted(), "json", gson.toJson(model));
    }

    public ArrayList<TempSurveyModel> getAllOfflineTempSurvey() {
        ArrayList<TempSurveyModel> list = new ArrayList<>();
        Cursor cursor = db().query("offline_temp_survey", new String[]{"_id", "is_executed", "json"}, null, null, null, null, "_id");
        while (cursor.moveToNext()) {
            // As with profiles, the _id and is_executed columns overwrite what the json holds,
            // since updateOfflineTempSurvey changes only the column.
            TempSurveyModel model = gson.fromJson(cursor.getString(2), TempSurveyModel.class);
            model.setDbId(cursor.getInt(0));
            model.setIsExecuted(cursor.getInt(1));
            list.add(model);
        }
        cursor.close();
        return list;
    }

    /**
     * Marks the stored survey as sent: is_executed 0, which the list shows as "Executed".
     */
    public void updateOfflineTempSurvey(TempSurveyModel model) {
        ContentValues values = new ContentValues();
        values.put("is_executed", 0);
        // Matches on the model's dbId, which equals the row's _id only for a model read through
        // getAllOfflineTempSurvey.
        db().update("offline_temp_survey", values, "_id = ?", new String[]{String.valueOf(model.getDbId())});
    }

    public List<CallJsonToSend> getAllCallsObjectForCache(String empid) {
        // String.valueOf turns a null id into the text "null", so a null employee id matches only
        // rows stored with that text.
        return readAll("calls", CallJsonToSend.class, "emp_id = ?", String.valueOf(empid));
    }

    /**
     * Stores the call under entryid, adding it when no call has that id yet.
     */
    public void updateCallWithObject(CallJsonToSend call, String entryid) {
        ContentValues values = new ContentValues();
        values.put("emp_id", call.getEmployeeId());
        values.put("json", gson.toJson(call));
        // update returns how many rows it changed, so 0 means no call has this entry id yet; for
        // example, the first save of an id inserts a row, and a second save rewrites that row's
        // emp_id and json while entry_id stays the same.
        if (db().update("calls", values, "entry_id = ?", new String[]{entryid}) == 0) {
            insert("calls", "entry_id", entryid, "emp_id", call.getEmployeeId(), "json", gson.toJson(call));
        }
    }

    public void deleteCall(String id) {
        // Removes every row whose entry id matches; an unknown id removes nothing.
        db().delete("calls", "entry_id = ?", new String[]{id});
    }

    /**
     * Marks as errors the unexecuted calls dated before the day of utcDateTime (yyyy-MM-dd HH:mm:ss)
     * and returns how many were marked.
     */
    public int MarkErrorCalls(String utcDateTime) {
        // The first ten characters of yyyy-MM-dd HH:mm:ss are the date; an input shorter than ten
        // characters throws StringIndexOutOfBoundsException.
        String today = utcDateTime.substring(0, 10);
        // parse reads only as far as the pattern needs, so the time part of CallDate is ignored;
        // both formats are created inside the method, so they are never shared between threads.
        SimpleDateFormat callDay = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        // Rewriting the day as yyyy-MM-dd makes string order match calendar order, which
        // MM/dd/yyyy does not, since it compares the month before the year.
        SimpleDateFormat sortableDay = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        int marked = 0;
        for (CallJsonToSend call : readAll("calls", CallJsonToSend.class, null)) {
            try {
                String day = sortableDay.format(callDay.parse(call.getCallDate()));
                // Only calls still "UnExecuted" qualify; a call dated today compares equal and is
                // kept, and a null issend throws NullPointerException.
                if (call.get_issend().equals("UnExecuted") && day.compareTo(today) < 0) {
                    call.set_issend("Error");
                    // Saves the changed status back under the call's own entry id, replacing its
                    // stored json.
                    updateCallWithObject(call, call.getEntryid());
                    marked++;
                }
            } catch (ParseException e) {
                // A call whose date cannot be parsed is skipped, and the loop goes on to the rest.
                e.printStackTrace();
            }
        }
        return marked;
    }
}
