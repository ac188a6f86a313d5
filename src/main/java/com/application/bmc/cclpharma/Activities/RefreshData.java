/*
 * Refreshes the device's local data from the server and tells the user how it went. Constructing
 * RefreshData starts an AsyncTask that shows a progress dialog the user cannot cancel, runs
 * LoadFile on a background thread, then dismisses the dialog and picks a toast from the shared
 * flag and error fields. LoadFile downloads one XML file for the stored employee id, mobile number
 * and today's date, and parses it. For each child of the first Data element, it chooses by element
 * name, parses that element's JSON text, and rewrites a Database table or a group of
 * SharedPreferences keys. The remaining public loaders each POST to a single endpoint through
 * getJsonData and write the result, opening and closing the database around each write;
 * loadPdfFiles downloads one file with Retrofit and records where it was saved.
 */
package com.application.bmc.cclpharma.Activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.application.bmc.cclpharma.Activities.ExePlannedCalls.Models.SurveyAnswers;
import com.application.bmc.cclpharma.Activities.ExePlannedCalls.Models.SurveyForm;
import com.application.bmc.cclpharma.Activities.ExePlannedCalls.Models.SurveyQuestion;
import com.application.bmc.cclpharma.Api.ApiInterface;
import com.application.bmc.cclpharma.DoctorProfiling.model.AllTeams;
import com.application.bmc.cclpharma.DoctorProfiling.model.Bricks;
import com.application.bmc.cclpharma.DoctorProfiling.model.DistributorModel;
import com.application.bmc.cclpharma.DoctorProfiling.model.DoctorsProfile;
import com.application.bmc.cclpharma.DoctorProfiling.model.EmployeeInfoModel;
import com.application.bmc.cclpharma.DoctorProfiling.model.PharmacyAll;
import com.application.bmc.cclpharma.DoctorProfiling.model.TempSurveyModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the database helper, the preferences and the activity, shared by the background task,
 * LoadFile and the per-endpoint loaders; the download begins as soon as an instance is built.
 */
public class RefreshData {

	/**
	 * Shared database helper; LoadFile opens it once for the whole parse, while the per-endpoint
	 * loaders open and close it around each write; inside LoadFile a local DocumentBuilder is also
	 * named db, so the field is reached as this.db there.
	 */
	Database db;
	/**
	 * Private preferences under ExtraClass.MyPREFERENCES; read for MobileNumber and empid to build
	 * requests, and written with gift, product, attendance, purpose and limit entries that other
	 * screens read by key.
	 */
	SharedPreferences settings;
	Activity activity;

	/**
	 * Outcome of the last LoadFile run: set true once the response is being processed and cleared
	 * by any section or stage that fails, so a single failed section makes the whole refresh
	 * report failure even if every other section was stored.
	 */
	boolean flag;

	/**
	 * Failure kind read by onPostExecute only when flag is false: 1 for a SecurityException, 2 for
	 * any other caught failure; every path that clears flag also sets one of these.
	 */
	int error = 0;

	/**
	 * Used only by the GetAllSurveyData section, to re-serialise each question's parsed answers
	 * into one JSON string.
	 */
	Gson gson;
	Type collectionType;

	/**
	 * Building the object starts the refresh; AsyncTask.execute has to be called from the main
	 * thread, so this constructor must be too, and it returns before any data has been loaded.
	 */
	public RefreshData(Activity activity) {
		// A process-wide system property, so it affects every later HTTP connection in the app,
		// not just this refresh.
		System.setProperty("http.keepAlive", "false");
		db = new Database(activity);
		settings = activity.getSharedPreferences(ExtraClass.MyPREFERENCES,
				activity.MODE_PRIVATE);
		this.activity = activity;

		// The task runs LoadFile off the main thread; results are visible only through the toast
		// shown in onPostExecute.
		new BackgroundTask(activity).execute();
	}

	/**
	 * Runs LoadFile on a worker thread, bracketed by a progress dialog on the UI thread; it reads
	 * the outer flag and error fields after LoadFile returns.
	 */
	private class BackgroundTask extends AsyncTask<String, Void, Void> {

		private ProgressDialog dialog;
		Context context;

		public BackgroundTask(Activity activity) {

			try {
				// A dialog that cannot be cancelled keeps the user on this screen until the task
				// finishes; if building it throws, dialog stays null and the later show and
				// dismiss calls fail inside their own empty catches.
				this.dialog = new ProgressDialog(activity);
				this.dialog.setCancelable(false);
				this.dialog.setCanceledOnTouchOutside(false);

			} catch (Exception e) {
			}
			this.context = activity;
		}

		/**
		 * Runs on the UI thread before doInBackground, so the dialog is visible for the whole
		 * download and parse.
		 */
		@Override
		protected void onPreExecute() {
			try {
				this.dialog
						.setMessage("Refreshing Data, please wait.");
				this.dialog.show();
			} catch (Exception e) {
			}
		}

		/**
		 * Runs on the UI thread after LoadFile returns; flag and error were written on the worker
		 * thread and are read here only after it has finished.
		 */
		@Override
		protected void onPostExecute(Void result) {

			try {
				// Dismissing is guarded by isShowing, and any failure (including a null dialog) is
				// swallowed so the result toast is still shown.
				if (this.dialog.isShowing()) {
					this.dialog.dismiss();
				}
			} catch (Exception e) {
			}

			// Example: flag true gives the success toast; flag false with error 1 gives the
			// permission message; flag false with error 2 gives the server message; no other
			// combination shows a toast.
			if (flag) 
				Toast.makeText(this.context, "Data Refreshed !",
						Toast.LENGTH_LONG).show();
			
			else 
				if (error == 1) {
					Toast.makeText(this.context,
							"File Read And Write Permission Required",
							Toast.LENGTH_LONG).show();
				}
				else if (error == 2) {
					Toast.makeText(this.context,
							"Error Getting Data From Server",
							Toast.LENGTH_LONG).show();
				}
		}


		/**
		 * The varargs parameter is ignored; all inputs come from preferences read inside LoadFile.
		 */
		@Override
		protected Void doInBackground(String... changes) {
			LoadFile();
			return null;
		}
	}

	// Downloads the data file and fills the local database from the JSON held in each node of it.
	public void LoadFile() {
		// Zero-padded month, day and four-digit year joined by hyphens, used as one URL path
		// segment; the per-endpoint loaders instead send a slash-separated date in a JSON body.
		String date = new SimpleDateFormat("MM-dd-yyyy").format(Calendar
				.getInstance().getTime());
		// Precondition: MobileNumber must be stored, since trim on the null default throws here
		// before any try block, and the exception then escapes doInBackground.
		final String LoggedInMobileNo = settings.getString("MobileNumber", null).trim();
		// If empid is absent, string concatenation puts the text "null" into the path instead of
		// an id.
		final String empID = settings.getString("empid", null);
		// Path segments are, in order, employee id, trimmed mobile number and today's date; the
		// server returns the full data set as one file.
		String url = ExtraClass.url + "MobileService.svc/DownloadFileformio/" + empID + "/" + LoggedInMobileNo + "/" + date;
		HttpGet httpget = new HttpGet(url.trim());
		// Marks the request as binary; the body is treated as raw bytes and copied to a file
		// rather than read as text.
		httpget.setHeader("Content-type", "application/octet-stream");
		HttpClient httpClient = new DefaultHttpClient();
		HttpResponse response = null;
		try {
			// An IOException here is only printed and leaves response null, so the getEntity call
			// below throws a NullPointerException, which the outer catch turns into flag false and
			// error 2.
			response = httpClient.execute(httpget);
		} catch (IOException e2) {
			e2.printStackTrace();
		}

		try {

			// Set before processing so later failures can clear it; a run that reaches the end
			// without a caught failure reports success.
			flag = true;
			InputStream is = response.getEntity().getContent();
			// Fixed file name in the external cache; each run overwrites it and the end of the
			// parse deletes it.
			File file = new File(activity.getExternalCacheDir(), "test.txt");
			// Either way the file exists and is empty before the copy starts, so no bytes from an
			// earlier run can precede the new download.
			if (!file.exists()) {
				file.createNewFile();
			} else {
				file.delete();
				file.createNewFile();
			}
			OutputStream os = new FileOutputStream(file);
			// Copies the response in 32 KB chunks so the whole body never has to sit in one array
			// before parsing.
			final byte[] buffer = new byte[32 * 1024];
			int len;

			try {
				while ((len = is.read(buffer)) > 0) {
					os.write(buffer, 0, len);
				}
			} finally {
				// Closing in finally releases both the file and the HTTP stream even when a read
				// or write throws midway.
				os.close();
				is.close();
			}
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			// Parses the whole saved file into an in-memory DOM; malformed XML throws and is
			// reported as error 2.
			Document doc = db.parse(file);
			// Merges adjacent text nodes, so each section's JSON ends up as the single first child
			// that every branch reads with item(0).
			doc.getDocumentElement().normalize();
			// Only the first Data element is used; if there is none, item(0) returns null and the
			// loop header throws, which is reported as error 2.
			NodeList dataList = doc.getElementsByTagName("Data");

			// Opened once for the whole loop; it is closed after the loop and again in the finally
			// block, so it is released on every exit path.
			this.db.open();
			// Runs once before any section is read; what it removes is decided inside Database.
			this.db.dumpTables(); 
			// Walks every child of Data in document order; whitespace text nodes are named "#text"
			// and match no branch, so they are skipped.
			for (int i = 0; i < dataList.item(0).getChildNodes().getLength(); i++) {
				Node dataNode = dataList.item(0).getChildNodes().item(i);
				// Pattern shared by most sections: take the element's first text child, treat the
				// literal text null or Null as no data and leave the stored data untouched,
				// otherwise parse a JSON array, clear the target, then insert row by row.
				if (dataNode.getNodeName().equals("GetAllDoctors")) {
					try {
						// An element with no children makes item(0) null; the resulting
						// NullPointerException reaches only the outer catch, which prints it and
						// leaves flag unchanged.
						String jsonDoctors = dataNode.getChildNodes().item(0).getNodeValue();
						if (!jsonDoctors.equals("null")) {
							if (!jsonDoctors.equals("Null")) {
								JSONArray jsonarray;
								try {
									// The array is parsed before the table is dumped, so malformed
									// JSON keeps the old doctor rows; a failure later in the loop
									// leaves a partly filled table.
									jsonarray = new JSONArray(jsonDoctors);

									this.db.dumpDoctorsOfEmployee();
									for (int j = 0; j < jsonarray.length(); j++) {
										JSONObject jsonobject = jsonarray.getJSONObject(j);
										// DocData holds a JSON array encoded as a string, so it
										// needs a second parse before its doctors can be read.
										String docData = jsonobject.getString("DocData");
										JSONArray doctorsArray = new JSONArray(docData);
										for (int k = 0; k < doctorsArray.length(); k++) {
											JSONObject doctorObject = doctorsArray.getJSONObject(k);
											String doctorInfo = doctorObject.getString("FirstName");
											// Splits on the first and later hyphens: "A-B" gives
											// "A" and "B"; text without a hyphen gives "A" and an
											// empty second part; "A-B-C" drops "C".
											String[] info = doctorInfo.split("-");
											this.db.insertDoctorsOfEmployee(info[0], info.length > 1 ? info[1] : "", doctorObject.getString("DoctorId"), doctorObject.getString("Address1"), doctorObject.getString("CustomerType"), doctorObject.getString("Territory"), doctorObject.getString("BrickId"));
										}
										String visitData = jsonobject.getString("VisitData");
										// An empty VisitData string skips history for this entry;
										// any other value must be a JSON array string.
										if (!visitData.equals("")) {
											JSONArray visitArray = new JSONArray(visitData);
											for (int k = 0; k < visitArray.length(); k++) {
												String[] visitInfo = visitArray.getJSONObject(k).getString("Data").split(" - ");
												// Each Data string needs at least six " - "
												// separated parts; "a b - c - d - e - f - g" passes
												// "ab", "c", "f", "e", "g" (spaces removed from the
												// first, the third part unused), and fewer parts
												// throw and fail the section.
												this.db.insertDoctorLastVisitHistory(visitInfo[0].replaceAll(" ", ""), visitInfo[1], visitInfo[4], visitInfo[3], visitInfo[5]);
											}
										}
									}

								} catch (Exception e1) {
									flag = false;
									error = 2;
									e1.printStackTrace();
								}

							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				} else if (dataNode.getNodeName().equals("GetDoctorsProfile")) {

					try {
						String jsonDoctorsProfile = dataNode.getChildNodes().item(0).getNodeValue();

						if (!jsonDoctorsProfile.equals("null")) {
							if (!jsonDoctorsProfile.equals("Null")) {

								JSONArray jsonarray;
								try {
									jsonarray = new JSONArray(jsonDoctorsProfile);
									// Cleared only after the array parses, so an unparseable
									// payload keeps the previous profiles.
									this.db.clearDoctorProfile();
									for (int j = 0; j < jsonarray.length(); j++) {
										JSONObject jsonobject = jsonarray.getJSONObject(j);
										String docName = jsonobject.getString("FirstName");
										String[] aResult = docName.split("-");
										// Calendar.MONTH is zero-based, so adding one stores 1 for
										// January through 12 for December; every profile in this
										// refresh gets the current month as a string.
										int month=Calendar.getInstance().get(Calendar.MONTH)+1;
										// Name parts come from the same hyphen split as the doctor
										// list; every listed key must exist, or getString throws
										// and the section stops with error 2.
										DoctorsProfile model=new DoctorsProfile(jsonobject.getString("DoctorId"),
												aResult[0],
												aResult.length > 1 ? aResult[1] : "",
												jsonobject.getString("Address1"),
												jsonobject.getString("Territory"),
												jsonobject.getString("CustomerType"),
												jsonobject.getString("BrickId"),
												jsonobject.getString("Qualification"),
												jsonobject.getString("Speciality"),
												jsonobject.getString("DesignationName"),
												jsonobject.getString("MobileNumber1"),
												jsonobject.getString("MobileNumber2"),
												jsonobject.getString("status"),String.valueOf(month));
										this.db.addDoctorProfile(model);

									}
								} catch (Exception e1) {
									flag = false;
									error = 2;
									e1.printStackTrace();
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				//Load Bricks
				else if (dataNode.getNodeName().equals("GetBrick")) {

					try {
						String jsonBricks = dataNode.getChildNodes().item(0).getNodeValue();

						if (!jsonBricks.equals("null")) {
							if (!jsonBricks.equals("Null")) {

								JSONArray jsonarray;
								try {
									jsonarray = new JSONArray(jsonBricks);
									this.db.clearBricks();
									for (int j = 0; j < jsonarray.length(); j++) {
										JSONObject jsonobject = jsonarray.getJSONObject(j);
										// Maps one brick row per object; all five keys are
										// required, and values are kept as strings.
										Bricks model=new Bricks(jsonobject.getString("BrickID"),
												jsonobject.getString("BrickCode"),
												jsonobject.getString("BrickName"),
												jsonobject.getString("BrickCityID"),
												jsonobject.getString("BrickCity"));
										this.db.addBricks(model);

									}
								} catch (Exception e1) {
									flag = false;
									error = 2;
									e1.printStackTrace();
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}//Bricks END
				//Doctor Profiling. GetAllTeams
				else if (dataNode.getNodeName().equals("GetAllTeams")) {

					try {
						String jsonATeams = dataNode.getChildNodes().item(0).getNodeValue();

						if (!jsonATeams.equals("null")) {
							if (!jsonATeams.equals("Null")) {

								JSONArray jsonarray;
								try {
									jsonarray = new JSONArray(jsonATeams);
									// Team list is rebuilt from scratch; only the id and name are
									// stored.
									this.db.clearTeams();
									for (int j = 0; j < jsonarray.length(); j++) {
										JSONObject jsonobject = jsonarray.getJSONObject(j);
										AllTeams model=new AllTeams(jsonobject.getString("TeamID"),
												jsonobject.getString("TeamName") );
										this.db.addTeams(model);

									}
								} catch (Exception e1) {
									flag = false;
									error = 2;
									e1.printStackTrace();
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				//Teams End
				//GetAll Pharmacies
				else if (dataNode.getNodeName().equals("GetPharmacyAll")) {

					try {
						String jsonGAP = dataNode.getChildNodes().item(0).getNodeValue();

						if (!jsonGAP.equals("null")) {
							if (!jsonGAP.equals("Null")) {

								JSONArray jsonarray;
								try {
									jsonarray = new JSONArray(jsonGAP);
									// Replaces every stored pharmacy; the brick id links each one
									// to a brick from the GetBrick section.
									this.db.clearPharmacyAll();
									for (int j = 0; j < jsonarray.length(); j++) {
										JSONObject jsonobject = jsonarray.getJSONObject(j);
										PharmacyAll model=new PharmacyAll(jsonobject.getString("PharmacyID"),
												jsonobject.getString("PharmacyCode"),
												jsonobject.getString("PharmacyName"),
												jsonobject.getString("BrickID") );
										this.db.addPharmacyAll(model);

									}
								} catch (Exception e1) {
									flag = false;
									error = 2;
									e1.printStackTrace();
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				//Doctor Profiling EmployeeInfo
				else if (dataNode.getNodeName().equals("GetEmployeeInfo")) {

					try {
						String jsonEI = dataNode.getChildNodes().item(0).getNodeValue();

						if (!jsonEI.equals("null")) {
							if (!jsonEI.equals("Null")) {

								JSONArray jsonarray;
								try {
									jsonarray = new JSONArray(jsonEI);
									// Employee rows are replaced as a group; seven string fields
									// are required per object.
									this.db.clearEmployeeInfo();
									for (int j = 0; j < jsonarray.length(); j++) {
										JSONObject jsonobject = jsonarray.getJSONObject(j);
										jsonobject.getString("Division");
										EmployeeInfoModel model=new EmployeeInfoModel(jsonobject.getString("Division"),
												jsonobject.getString("Region"),
												jsonobject.getString("Zone"),
												jsonobject.getString("EmployeeId"),
												jsonobject.getString("EmployeeName"),
												jsonobject.getString("LoginId"),
												jsonobject.getString("City"));
										this.db.addEmployeeInfo(model);

									}
								} catch (Exception e1) {
									flag = false;
									error = 2;
									e1.printStackTrace();
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				//Doctor Profiling. Distributors
				else if (dataNode.getNodeName().equals("GetDistibutor")) {

					try {
						String jsonDistributor = dataNode.getChildNodes().item(0).getNodeValue();

						if (!jsonDistributor.equals("null")) {
							if (!jsonDistributor.equals("Null")) {

								JSONArray jsonarray;
								try {
									jsonarray = new JSONArray(jsonDistributor);
									// Distributor rows are rebuilt; CityId and DistCityName come
									// from the distributor object itself.
									this.db.clearDistributor();
									for (int j = 0; j < jsonarray.length(); j++) {
										JSONObject jsonobject = jsonarray.getJSONObject(j);
										DistributorModel model = new DistributorModel(jsonobject.getString("DistID"), jsonobject.getString("DistributorCode"),
												jsonobject.getString("DistributorName"), jsonobject.getString("CityId"),
												jsonobject.getString("DistCityName"));
										this.db.addDistributor(model);

									}
								} catch (Exception e1) {
									flag = false;
									error = 2;
									e1.printStackTrace();
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				//Distributor Ended
				else if (dataNode.getNodeName().equals("GetAllProducts")) {
					try {

						String jsonProducts = dataNode.getChildNodes().item(0).getNodeValue();
						if (!jsonProducts.equals("null")) {
							if (!jsonProducts.equals("Null")) {
								JSONArray jsonarray;

								try {
									jsonarray = new JSONArray(jsonProducts);
									// Example: Data "5-Alpha" with SkuData [{"Data":"9-Alpha
									// 10mg"}] inserts ("5","0","Alpha") as the product row, then
									// ("5","9","Alpha 10mg"), then links product 5 with doctor
									// "0"; names are cut at their first hyphen.
									this.db.dumpProductsSkuDoctors();
									for (int j = 0; j < jsonarray.length(); j++) {
										JSONObject jsonobject = jsonarray.getJSONObject(j);
										String[] productInfo=jsonobject.getString("Data").split("-");
										this.db.insertProductsSku(productInfo[0],"0",productInfo[1]);

										String skuData = jsonobject.getString("SkuData");
										// SkuData is itself a JSON array string; an empty or
										// missing value throws and stops the section with error 2.
										JSONArray productSkuArray = new JSONArray(skuData);
										for (int i1 = 0; i1 < productSkuArray.length(); i1++) {
											String[] productSkuInfo = productSkuArray.getJSONObject(i1).getString("Data").split("-");
											this.db.insertProductsSku(productInfo[0],productSkuInfo[0],productSkuInfo[1]);
										}
										this.db.insertProductDoctors(productInfo[0], "0");
									}

								} catch (Exception e1) {
									flag = false;
									error = 2;
									e1.printStackTrace();
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} //Product End
				else if (dataNode.getNodeName().equals("GetAllProductsDoctorProfiling")) {
					try {

						String jsonProducts = dataNode.getChildNodes().item(0).getNodeValue();
						if (!jsonProducts.equals("null")) {
							if (!jsonProducts.equals("Null")) {
								JSONArray jsonarray;

								try {
									jsonarray = new JSONArray(jsonProducts);
									for (int j = 0; j < jsonarray.length(); j++) {
										JSONObject jsonobject = jsonarray.getJSONObject(j);
										String[] productInfo=jsonobject.getString("Data").split("-");
										this.db.insertProductsSkuDoctorProfiling(productInfo[0], "0", productInfo[1]);

										String skuData = jsonobject.getString("SkuData");
										JSONArray productSkuArray = new JSONArray(skuData);
										for (int i1 = 0; i1 < productSkuArray.length(); i1++) {
											String[] productSkuInfo = productSkuArray.getJSONObject(i1).getString("Data").split("-");
											this.db.insertProductsSkuDoctorProfiling(productInfo[0], productSkuInfo[0], productSkuInfo[1]);
										}
										this.db.insertProductDoctors(productInfo[0], "0");
									}

								} catch (Exception e1) {
									flag = false;
									error = 2;
									e1.printStackTrace();
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				} //Doctor Profiling Products End

				//LoadGifts
				else if (dataNode.getNodeName().equals("GetAllGifts")) {
					try {

						String jsonGifts = dataNode.getChildNodes().item(0).getNodeValue();

						if (!jsonGifts.equals("null")) {
							if (!jsonGifts.equals("Null")) {
								JSONArray jsonarray;
								SharedPreferences.Editor editor = settings
										.edit();
								try {
									jsonarray = new JSONArray(jsonGifts);
									// The count is staged with the first item's commit; with an
									// empty array no commit runs, so the stored giftArraySize is
									// left unchanged.
									editor.putInt("giftArraySize", jsonarray.length());

									for (int j = 0; j < jsonarray.length(); j++) {
										JSONObject jsonobject = jsonarray
												.getJSONObject(j);
										String giftInfo = jsonobject.getString("Data");
										String[] output = giftInfo.split("-");
										// Keys giftid_N and giftname_N use the array position N,
										// so readers must iterate from zero up to giftArraySize;
										// an id part that is not a number throws and fails the
										// section.
										editor.putInt("giftid_" + j, Integer
												.valueOf(output[0]));
										editor.putString("giftname_" + j, output[1]);
										// Committing inside the loop writes each gift
										// synchronously; after a failure midway, the earlier gifts
										// stay committed.
										editor.commit();
									}

								} catch (Exception e1) {
									flag = false;
									error = 2;
									e1.printStackTrace();
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				//LoadGifts END
				//LoadPre Days
				else if (dataNode.getNodeName().equals("predays")) {
					try {
						String jsonpretdays = dataNode.getChildNodes().item(0).getNodeValue();
						if (!jsonpretdays.equals("null")) {
							if (!jsonpretdays.equals("Null")) {

								SharedPreferences.Editor editor = settings.edit();
								try {
									// Only the first object of the array is read; it carries both
									// limits.
									JSONObject jsonobject = new JSONArray(jsonpretdays).getJSONObject(0);
									// An empty SampleLimitOfDoctorMonthly stores 10, otherwise the
									// parsed number; a non-numeric value throws and leaves both
									// keys uncommitted.
									editor.putInt("sampleLimit", Integer
											.valueOf(jsonobject.getString("SampleLimitOfDoctorMonthly").equals("") ? "10"
													: jsonobject.getString("SampleLimitOfDoctorMonthly")));
									// An empty pree_days stores 0; for example, "3" stores 3.
									String preDays = "0";
									if (!jsonobject.getString("pree_days").equals("")) {
										preDays = jsonobject.getString("pree_days")
												.toString();
									}
									editor.putInt("predays", Integer.valueOf(preDays));
									editor.commit();

								} catch (Exception e1) {
									flag = false;
									error = 2;
									e1.printStackTrace();
								}

							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}//LoadPre Days END
				else if (dataNode.getNodeName().equals("getCompititorProduct")) {
					//LoadCompetitorProduct
					try {

						String jsonCompetitor = dataNode.getChildNodes().item(0).getNodeValue();

						if (!jsonCompetitor.equals("null")) {
							if (!jsonCompetitor.equals("Null")) {
								JSONArray jsonarray;
								try {
									jsonarray = new JSONArray(jsonCompetitor);

									// Cleared only after the array parses; id and ProductId must
									// be integer strings.
									this.db.dumpCompetitorProduct();
									for (int j = 0; j < jsonarray.length(); j++) {
										JSONObject jsonobject = jsonarray.getJSONObject(j);
										this.db.insertCompetitorProduct(Integer.valueOf(jsonobject.getString("id")),
												Integer.valueOf(jsonobject.getString("ProductId")),
												jsonobject.getString("ProductName"),
												jsonobject.getString("CompetitorCompanyName"),
												jsonobject.getString("CompetitorProductSKUName"));

									}
								} catch (Exception e1) {
									flag = false;
									error = 2;
									e1.printStackTrace();
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}//END Competitor Product
				// GET DOCTOR Pharmacies
				else if (dataNode.getNodeName().equals("getPharmacy")) {
					//LoadDoctorsPharmacy
					try {

						String jsonDoctorsPharmacy = dataNode.getChildNodes().item(0).getNodeValue();
						if (!jsonDoctorsPharmacy.equals("null")) {
							if (!jsonDoctorsPharmacy.equals("Null")) {
								JSONArray jsonarray;
								try {
									jsonarray = new JSONArray(jsonDoctorsPharmacy);
									// Each pharmacy row carries the DoctorId it belongs to; id
									// must be an integer string.
									this.db.dumpDoctorsPharmacy();
									for (int j = 0; j < jsonarray.length(); j++) {
										JSONObject jsonobject = jsonarray.getJSONObject(j);
										this.db.insertDoctorsPharmacy(Integer.valueOf(jsonobject.getString("id")), jsonobject.getString("PharmacyCode"), jsonobject.getString("PharmacyName"), jsonobject.getString("DoctorId"));

									}

								} catch (Exception e1) {
									flag = false;
									error = 2;
									e1.printStackTrace();
								}
							}
						}
						//END LoadDoctorsPharmacy()
					} catch (Exception e) {
						e.printStackTrace();
					}
				}// DoctorsPharmacy End
				// Doctor Sample Qty
				else if (dataNode.getNodeName().equals("getDoctorWithSampleQty")) {
					//LOAD Doctor Sample Qty
					try {

						String jsonSampleQty = dataNode.getChildNodes().item(0).getNodeValue();
						if (!jsonSampleQty.equals("null")) {
							if (!jsonSampleQty.equals("Null")) {
								JSONArray jsonarray;
								try {
									// This section calls no clear method, so each refresh adds
									// history rows through addDoctorSGHistory.
									jsonarray = new JSONArray(jsonSampleQty);
									for (int j = 0; j < jsonarray.length(); j++) {
										JSONObject jsonobject = jsonarray
												.getJSONObject(j);
										// DoctorCode is used as the integer id and again as the
										// start of a "code-name" label; currentDate "A-B-C"
										// supplies A and C as integers and ignores B; the final
										// "S" marks a sample row.
										this.db.addDoctorSGHistory(Integer.valueOf(jsonobject.getString("DoctorCode")),
												Integer.valueOf(jsonobject.getString("DoctorCode")) + "-" + jsonobject.getString("DoctorName"),
												Integer.valueOf(jsonobject.getString("currentDate").split("-")[0]),
												Integer.valueOf(jsonobject.getString("currentDate").split("-")[2]),
												Integer.valueOf(jsonobject.getString("qty")),
												Integer.valueOf(jsonobject.getString("ProductSkuId")),
												jsonobject.getString("SkuName"),
												"S");
									}

								} catch (Exception e1) {
									flag = false;
									error = 2;
									e1.printStackTrace();
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				//GetDoctorWithSampleQty End
				// Doctor Gift Qty
				else if (dataNode.getNodeName().equals("getDoctorWithGiftQty")) {
					//LOAD Doctor Gift Qty
					try {

						String jsonGiftQty = dataNode.getChildNodes().item(0).getNodeValue();

						if (!jsonGiftQty.equals("null")) {
							if (!jsonGiftQty.equals("Null")) {
								JSONArray jsonarray;
								try {
									jsonarray = new JSONArray(jsonGiftQty);
									for (int j = 0; j < jsonarray.length(); j++) {
										JSONObject jsonobject = jsonarray.getJSONObject(j);
										// Same layout as the sample history, but with GiftId and
										// GiftCode in place of the SKU fields and "G" as the row
										// kind.
										this.db.addDoctorSGHistory(Integer.valueOf(jsonobject.getString("DoctorCode")),
												Integer.valueOf(jsonobject.getString("DoctorCode")) + "-" + jsonobject.getString("DoctorName"),
												Integer.valueOf(jsonobject.getString("currentDate").split("-")[0]),
												Integer.valueOf(jsonobject.getString("currentDate").split("-")[2]),
												Integer.valueOf(jsonobject.getString("qty")),
												Integer.valueOf(jsonobject.getString("GiftId")),
												jsonobject.getString("GiftCode"),
												"G");

									}

								} catch (Exception e1) {
									flag = false;
									error = 2;
									e1.printStackTrace();
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				//GetDoctorWithGiftQty ENDED
				else if (dataNode.getNodeName().equals("getSampleQty")) {
					//LOAD Sample Qty
					try {

						String jsonSkuQty = dataNode.getChildNodes().item(0).getNodeValue();
						if (!jsonSkuQty.equals("null")) {
							if (!jsonSkuQty.equals("Null")) {
								JSONArray jsonarray;
								try {
									jsonarray = new JSONArray(jsonSkuQty);
									for (int j = 0; j < jsonarray.length(); j++) {
										JSONObject jsonobject = jsonarray.getJSONObject(j);
										// Empty strings count as zero; example: IssueQty "20",
										// opening "5" and balance "8" give received 25 and used
										// 17.
										int issueQty = Integer.valueOf(jsonobject.getString("IssueQty").equals("") ? "0" : jsonobject.getString("IssueQty").toString());
										int opening = Integer.valueOf(jsonobject.getString("opening").equals("") ? "0" : jsonobject.getString("opening").toString());
										int balance = Integer.valueOf(jsonobject.getString("balance").equals("") ? "0" : jsonobject.getString("balance").toString());
										int received = issueQty + opening;
										// currentDate is split on hyphens like the history
										// sections, with the first and third parts as integers;
										// RecType is stored as given.
										this.db.addQty(Integer.valueOf(jsonobject.getString("SkuId")),
												jsonobject.getString("SkuCode"),
												Integer.valueOf(jsonobject.getString("currentDate").split("-")[0]),
												Integer.valueOf(jsonobject.getString("currentDate").split("-")[2]),
												received,
												received - balance,
												jsonobject.getString("RecType"));
									}

								} catch (Exception e1) {
									flag = false;
									error = 2;
									e1.printStackTrace();
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}//Sample Qty END
				else if (dataNode.getNodeName().equals("getPDFDetails")) {
					//LoadPDFFiles
					try {

						String jsonPdfFiles = dataNode.getChildNodes().item(0).getNodeValue();
						if (!jsonPdfFiles.equals("null")) {
							if (!jsonPdfFiles.equals("Null")) {
								JSONArray jsonarray;
								int id, numOfPages;
								String filename, desc, filepath, startDate, endDate;

								try {
									jsonarray = new JSONArray(jsonPdfFiles);

									// PDF rows are rebuilt; empty text fields are stored as "0"
									// and empty numbers as 0, and the local path is left empty
									// until writeResponseBodyToDisk records a downloaded copy.
									this.db.dumpPdfFiles();

									for (int j = 0; j < jsonarray.length(); j++) {
										JSONObject jsonobject = jsonarray.getJSONObject(j);
										id = Integer.valueOf(jsonobject.getString("ID").equals("") ? "0" : jsonobject.getString("ID").toString());
										filename = jsonobject.getString("FileName").equals("") ? "0" : jsonobject.getString("FileName").toString();
										desc = jsonobject.getString("Description").equals("") ? "0" : jsonobject.getString("Description").toString();
										filepath = jsonobject.getString("FilePath").equals("") ? "0" : jsonobject.getString("FilePath").toString();
										numOfPages = Integer.valueOf(jsonobject.getString("NumOfPages").equals("") ? "0" : jsonobject.getString("NumOfPages").toString());
										startDate = jsonobject.getString("startDate").equals("") ? "0" : jsonobject.getString("startDate").toString();

										endDate = jsonobject.getString("endDate").equals("") ? "0" : jsonobject.getString("endDate").toString();
										this.db.insertPdfFiles(id, filename, desc, filepath, "", numOfPages, startDate, endDate);
									}

								} catch (Exception e1) {
									flag = false;
									error = 2;
									e1.printStackTrace();
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} //END PDFFiles
				else if (dataNode.getNodeName().equals("getVideoDetails")) {
					//LoadVideosFiles
					try {

						String jsonVideosFiles = dataNode.getChildNodes().item(0).getNodeValue();
						if (!jsonVideosFiles.equals("null")) {
							if (!jsonVideosFiles.equals("Null")) {
								JSONArray jsonarray;
								int id, duration;
								String filename, desc, filepath, startDate, endDate;

								try {
									jsonarray = new JSONArray(jsonVideosFiles);

									// Video rows follow the PDF layout, with Duration in place of
									// the page count and an empty local path.
									this.db.dumpvideoFiles();

									for (int j = 0; j < jsonarray.length(); j++) {
										JSONObject jsonobject = jsonarray.getJSONObject(j);
										id = Integer.valueOf(jsonobject.getString("ID").equals("") ? "0" : jsonobject.getString("ID").toString());
										filename = jsonobject.getString("FileName").equals("") ? "0" : jsonobject.getString("FileName").toString();
										desc = jsonobject.getString("Description").equals("") ? "0" : jsonobject.getString("Description").toString();
										filepath = jsonobject.getString("FilePath").equals("") ? "0" : jsonobject.getString("FilePath").toString();
										duration = Integer.valueOf(jsonobject.getString("Duration").equals("") ? "0" : jsonobject.getString("Duration").toString());
										startDate = jsonobject.getString("startDate").equals("") ? "0" : jsonobject.getString("startDate").toString();

										endDate = jsonobject.getString("endDate").equals("") ? "0" : jsonobject.getString("endDate").toString();
										this.db.insertVideoFiles(id, filename, desc, filepath, "", duration, startDate, endDate);
									}

								} catch (Exception e1) {
									flag = false;
									error = 2;
									e1.printStackTrace();
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} //END Videos
				//Load DepotDetails()
				else if (dataNode.getNodeName().equals("getDepotsDetails")) {

					try {
						int id;
						int depo;
						String jsonDepotsDetails = dataNode.getChildNodes().item(0).getNodeValue();
						if (!jsonDepotsDetails.equals("null")) {
							if (!jsonDepotsDetails.equals("Null")) {
								JSONArray jsonarray;
								String filename, desc, filepath, startDate, endDate;

								try {
									jsonarray = new JSONArray(jsonDepotsDetails);
									// the depot fields are only read and validated, nothing is stored
									for (int j = 0; j < jsonarray.length(); j++) {
										JSONObject jsonobject = jsonarray.getJSONObject(j);
										id = Integer.valueOf(jsonobject.getString("pk_depotId").equals("") ? "0" : jsonobject.getString("pk_depotId").toString());
										filename = jsonobject.getString("DepotName").equals("") ? "0" : jsonobject.getString("DepotName").toString();
										desc = jsonobject.getString("DepotContact").equals("") ? "0" : jsonobject.getString("DepotContact").toString();
										filepath = jsonobject.getString("DepotAddress").equals("") ? "0" : jsonobject.getString("DepotAddress").toString();
										filepath = jsonobject.getString("DepotCity").equals("") ? "0" : jsonobject.getString("DepotCity").toString();
										filepath = jsonobject.getString("DepotCountry").equals("") ? "0" : jsonobject.getString("DepotCountry").toString();
										filepath = jsonobject.getString("Latitude").equals("") ? "0" : jsonobject.getString("Latitude").toString();
										filepath = jsonobject.getString("Longitude").equals("") ? "0" : jsonobject.getString("Longitude").toString();
										filepath = jsonobject.getString("isActive").equals("") ? "0" : jsonobject.getString("isActive").toString();
										startDate = jsonobject.getString("CreateDateTime").equals("") ? "0" : jsonobject.getString("CreateDateTime").toString();

										endDate = jsonobject.getString("UpdateDateTime").equals("") ? "0" : jsonobject.getString("UpdateDateTime").toString();
										// Every depot field must be present, and pk_depotId and
										// System must be integers, or the section stops with error
										// 2.
										depo = Integer.valueOf(jsonobject.getString("System").equals("") ? "0" : jsonobject.getString("System").toString());
									}
								} catch (Exception e1) {
									flag = false;
									error = 2;
									e1.printStackTrace();
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
				//LoadDepots END()
				else if (dataNode.getNodeName().equals("GetAttendancetype")) {
					//LOAD ATTENDANCE TYPE
					try {

						String jsonatts = dataNode.getChildNodes().item(0).getNodeValue();
						if (!jsonatts.equals("null")) {
							if (!jsonatts.equals("Null")) {

								JSONArray jsonarray;
								try {
									jsonarray = new JSONArray(jsonatts);
									SharedPreferences.Editor editor = settings.edit();
									// The count is committed before the items, so an empty array
									// still stores zero.
									editor.putInt("AttendanceTypeCount", jsonarray.length());
									editor.commit();
									for (int j = 0; j < jsonarray.length(); j++) {
										JSONObject jsonobject = jsonarray.getJSONObject(j);
										// Keys AttendanceTypeID_N and AttendanceTypeName_N are
										// indexed by array position; ids are stored as strings.
										editor.putString("AttendanceTypeID_" + j, jsonobject.getString("ID"));
										editor.putString("AttendanceTypeName_" + j, jsonobject.getString("Name"));
										editor.commit();
									}
								} catch (Exception e1) {
									flag = false;
									error = 2;
									e1.printStackTrace();
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				//ATTENDANCE END
				//LOAD PurposeOfMeeting
				else if (dataNode.getNodeName().equals("getPurposeOfMeeting")) {
					try {

						String jsonmeeting = dataNode.getChildNodes().item(0).getNodeValue();
						if (!jsonmeeting.equals("null")) {
							if (!jsonmeeting.equals("Null")) {

								JSONArray jsonarray;
								try {
									jsonarray = new JSONArray(jsonmeeting);
									SharedPreferences.Editor editor = settings.edit();
									// The count key is plain PurposeOfMeeting, while the items use
									// the PurposeID_N and PurposeName_N keys.
									editor.putInt("PurposeOfMeeting", jsonarray.length());
									editor.commit();
									for (int j = 0; j < jsonarray.length(); j++) {
										JSONObject jsonobject = jsonarray.getJSONObject(j);
										editor.putString("PurposeID_" + j, jsonobject.getString("ID"));
										editor.putString("PurposeName_" + j, jsonobject.getString("Purpose"));
										editor.commit();
									}
								} catch (Exception e1) {
									flag = false;
									error = 2;
									e1.printStackTrace();
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				//END PurposeOfMeeting
				//			GetAllSurveyForm
				else if (dataNode.getNodeName().equals("GetAllSurveyForm")) {

					try {

						String jsonSurveyForms = dataNode.getChildNodes().item(0).getNodeValue();
						if (!jsonSurveyForms.equals("null")) {
							if (!jsonSurveyForms.equals("Null")) {

								JSONArray jsonarray;
								try {
									jsonarray = new JSONArray(jsonSurveyForms);
									// Forms are cleared after a successful parse and rebuilt;
									// every field is copied as a string.
									this.db.dumpSurveyForm();
									for (int j = 0; j < jsonarray.length(); j++) {
										JSONObject jsonobject = jsonarray.getJSONObject(j);
										SurveyForm surveyForm = new SurveyForm();

										surveyForm.setId(jsonobject.getString("ID"));
										surveyForm.setFormName(jsonobject.getString("FormName"));
										surveyForm
												.setNoOfQuestions(jsonobject
														.getString("NoOfQuestions"));

										surveyForm.setStartDate(jsonobject.getString("StartDate"));
										surveyForm.setEndDate(jsonobject.getString("EndDate"));
										this.db.insertSurveyForm(surveyForm);

									}
								} catch (Exception e1) {
									flag = false;
									error = 2;
									e1.printStackTrace();
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
				// SurveyFormEnd
				//				GetAllSurveyData Call
				else if (dataNode.getNodeName().equals("GetAllSurveyData")) {
					try {

						JSONArray jsonarray1;
						JSONArray jsonarray;
						String jsonSurvey = dataNode.getChildNodes().item(0).getNodeValue();
						if (!jsonSurvey.equals("null")) {
							if (!jsonSurvey.equals("Null")) {
								try {
									jsonarray = new JSONArray(jsonSurvey);
									// Questions are cleared once; each question then stores its
									// answers as a JSON string built below.
									this.db.dumpSurveyQuestion();
									for (int j = 0; j < jsonarray.length(); j++) {
										JSONObject jsonobjectQuestion = jsonarray.getJSONObject(j);
										SurveyQuestion question = new SurveyQuestion();
										question.setMFormId(jsonobjectQuestion.getString("MFormId"));
										question.setQuestionId(jsonobjectQuestion.getString("QuestionId"));
										question.setQuestion(jsonobjectQuestion.getString("Question"));
										jsonarray1 = new JSONArray();
										gson = new Gson();
										collectionType = new TypeToken<List<SurveyAnswers>>() {
										}.getType();
										try {
											// Answer holds a JSON array encoded as a string; if it
											// fails to parse, the exception is swallowed and the
											// question is stored with an empty answer list,
											// serialised as "[]".
											jsonarray1 = new JSONArray(jsonobjectQuestion.getString("Answer"));
										} catch (Exception e) {
											e.getLocalizedMessage();
										}
										List<SurveyAnswers> answers = new ArrayList<>();
										for (int k = 0; k < jsonarray1.length(); k++) {
											SurveyAnswers answer = new SurveyAnswers();
											JSONObject jsonobjectAnswer = jsonarray1.getJSONObject(k);
											answer.setAnswerId(jsonobjectAnswer.getString("AnswerId"));
											answer.setAnswer(jsonobjectAnswer.getString("Answer"));
											answer.setType(jsonobjectAnswer.getString("Type"));
											answers.add(answer);
										}
										// Re-serialises only AnswerId, Answer and Type for each
										// answer, so any other fields in the server payload are
										// dropped.
										String jsonCartList = gson.toJson(answers, collectionType);
										question.setAnswer(jsonCartList);

										this.db.insertSurveyQuestion(question);

									}

								} catch (Exception e1) {
									flag = false;
									error = 2;
									e1.printStackTrace();
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// SurveyAnswerEnds
				//				CustomerType
				else if (dataNode.getNodeName().equals("getCustomerType")) {

					//LOAD CUSTOMERTYPE
					try {

						String jsonCT = dataNode.getChildNodes().item(0).getNodeValue();
						if (!jsonCT.equals("null")) {
							if (!jsonCT.equals("Null")) {

								JSONArray jsonarray;
								try {
									jsonarray = new JSONArray(jsonCT);
									// Customer types are rebuilt as id and name string pairs.
									this.db.dumpCustomerTypes();
									for (int j = 0; j < jsonarray.length(); j++) {
										JSONObject jsonobject = jsonarray
												.getJSONObject(j);
										this.db.InsertCustomerTypes(jsonobject.getString("id"), jsonobject.getString("CustomerType"));

									}
								} catch (Exception e1) {
									flag = false;
									error = 2;
									e1.printStackTrace();
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				//				Doctor Profiling. getQualification
				else if (dataNode.getNodeName().equals("getQualification")) {

					try {
						String jsonQualification = dataNode.getChildNodes().item(0).getNodeValue();

						if (!jsonQualification.equals("null")) {
							if (!jsonQualification.equals("Null")) {

								JSONArray jsonarray;
								try {
									jsonarray = new JSONArray(jsonQualification);
									// The whole parsed array is handed to Database, which reads
									// the fields itself; the designation and speciality sections
									// below work the same way.
									this.db.dumpDocQualification();
									this.db.insertDocQualification(jsonarray);
								} catch (Exception e1) {
									flag = false;
									error = 2;
									e1.printStackTrace();
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				//Qualification Ended
				//Doctor Profiling. getDesignation
				else if (dataNode.getNodeName().equals("getDesignation")) {

					try {
						String jsonDesignation = dataNode.getChildNodes().item(0).getNodeValue();

						if (!jsonDesignation.equals("null")) {
							if (!jsonDesignation.equals("Null")) {

								JSONArray jsonarray;
								try {
									jsonarray = new JSONArray(jsonDesignation);
									this.db.dumpDocDesignation();
									this.db.insertDocDesignation(jsonarray);
								} catch (Exception e1) {
									flag = false;
									error = 2;
									e1.printStackTrace();
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				//Designation Ended
				//Doctor Profiling. getSpeciality
				else if (dataNode.getNodeName().equals("getSpeciality")) {

					try {
						String jsonSpeciality = dataNode.getChildNodes().item(0).getNodeValue();

						if (!jsonSpeciality.equals("null")) {
							if (!jsonSpeciality.equals("Null")) {

								JSONArray jsonarray;
								try {
									jsonarray = new JSONArray(jsonSpeciality);
									this.db.dumpDocSpeciality();
									this.db.insertDocSpeciality(jsonarray);
								} catch (Exception e1) {
									flag = false;
									error = 2;
									e1.printStackTrace();
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				//Speciality Ended
				//Doctor Profiling. getClasses
				else if (dataNode.getNodeName().equals("getClasses")) {

					try {
						String jsonClasses = dataNode.getChildNodes().item(0).getNodeValue();

						if (!jsonClasses.equals("null")) {
							if (!jsonClasses.equals("Null")) {

								JSONArray jsonarray;
								try {
									jsonarray = new JSONArray(jsonClasses);
									// Class rows are rebuilt from ClassId and ClassName.
									this.db.dumpDocClasses();
									for (int j = 0; j < jsonarray.length(); j++) {
										JSONObject jsonobject = jsonarray.getJSONObject(j);
										this.db.insertDocClasses(jsonobject.getString("ClassId"), jsonobject.getString("ClassName"));

									}
								} catch (Exception e1) {
									flag = false;
									error = 2;
									e1.printStackTrace();
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				//Classes Ended
				//Rejected Customers
				else if (dataNode.getNodeName().equals("GetRejectedDoctors")) {

					try {
						String jsonRD = dataNode.getChildNodes().item(0).getNodeValue();

						if (!jsonRD.equals("null")) {
							if (!jsonRD.equals("Null")) {

								JSONArray jsonarray;
								try {
									jsonarray = new JSONArray(jsonRD);
									// Cleared once; every key read below is required, so a single
									// missing key stops the section with error 2 after the earlier
									// rows have been inserted.
									this.db.clearDoctorProfileAppandRej();
									for (int j = 0; j < jsonarray.length(); j++) {
										JSONObject jsonobject = jsonarray.getJSONObject(j);

										TempSurveyModel model = new TempSurveyModel();
										model.setPK_ID(jsonobject.getString("PK_ID"));
										model.setDoctorId(jsonobject.getString("doctorId"));
										model.setDivision(jsonobject.getString("division"));
										model.setRegion(jsonobject.getString("region"));
										model.setZone(jsonobject.getString("zone"));
										model.setTerritory(jsonobject.getString("territory"));
										model.setEmployeeId(jsonobject.getString("employeeId"));
										model.setEmployeeName(jsonobject.getString("employeeName"));
										model.setLoginId(jsonobject.getString("loginId"));
										model.setDoctorCode(jsonobject.getString("doctorCode"));
										model.setAddress1(jsonobject.getString("address1"));
										model.setCity(jsonobject.getString("city"));
										model.setDoctorBrick(jsonobject.getString("doctorBrick"));
										model.setGender(jsonobject.getString("gender"));
										model.setQualification1(jsonobject.getString("qualification1"));
										model.setSpeciality1(jsonobject.getString("speciality1"));
										model.setPracticeType(jsonobject.getString("practiceType"));
										model.setHospital_clinic_name(jsonobject.getString("hospital_clinic_name"));
										model.setWard(jsonobject.getString("ward"));
										model.setDesignation(jsonobject.getString("designation"));
										model.setCallDay(jsonobject.getString("callDay"));
										model.setCallTime(jsonobject.getString("callTime"));
										model.setCallFreq(jsonobject.getString("callFreq"));
										model.setPracticeSize(jsonobject.getString("practiceSize"));
										model.setStyle(jsonobject.getString("style"));
										model.setRexPreference1(jsonobject.getString("rexPreference1"));
										model.setSpo_dsm_sm_ho_relationship(jsonobject.getString("spo_dsm_sm_ho_relationship"));
										model.setEngagementStatus(jsonobject.getString("engagementStatus"));
										model.setBuyingMotive1(jsonobject.getString("buyingMotive1"));
										model.setBuyingMotive2(jsonobject.getString("buyingMotive2"));
										model.setBuyingMotive3(jsonobject.getString("buyingMotive3"));
										model.setCclPrd1(jsonobject.getString("cclPrd1"));
										model.setCclPrd2(jsonobject.getString("cclPrd2"));
										model.setCclPrd3(jsonobject.getString("cclPrd3"));
										model.setCclRxProductionInTop3(jsonobject.getString("cclRxProductionInTop3"));
										model.setCclRxProductionInTop5(jsonobject.getString("cclRxProductionInTop5"));
										model.setIsHeAPotentialSpeaker(jsonobject.getString("isHeAPotentialSpeaker"));
										model.setDistributor(jsonobject.getString("distributor"));
										model.setDistributorCity(jsonobject.getString("distributorCity"));
										model.setBrickName(jsonobject.getString("brickName"));
										model.setEngagingTeam1(jsonobject.getString("engagingTeam1"));
										model.setEngagingTeam2(jsonobject.getString("engagingTeam2"));
										model.setEngagingTeam3(jsonobject.getString("engagingTeam3"));
										model.setEngagingTeam4(jsonobject.getString("engagingTeam4"));
										model.setCustName1(jsonobject.getString("custName1"));
										model.setCustName2(jsonobject.getString("custName2"));
										model.setCustName3(jsonobject.getString("custName3"));
										model.setMoleculeAdoptionPattern(jsonobject.getString("moleculeAdoptionPattern"));
										model.setKeyInterestAreaWithInSpeciality(jsonobject.getString("keyInterestAreaWithInSpeciality"));
										model.setInfluencerFollower(jsonobject.getString("influencerFollower"));
										model.setPmdc(jsonobject.getString("pmdc"));
										model.setHobby(jsonobject.getString("hobby"));
										model.setNoOfFamilyMemeber(jsonobject.getString("noOfFamilyMemeber"));
										model.setDob(jsonobject.getString("dob"));
										model.setDom(jsonobject.getString("dom"));
										model.setNoOfSons(jsonobject.getString("noOfSons"));
										model.setNoOfDaughters(jsonobject.getString("noOfDaughters"));
										model.setQualification2(jsonobject.getString("qualification2"));
										model.setQualification3(jsonobject.getString("qualification3"));
										model.setSpeciality2(jsonobject.getString("speciality2"));
										model.setSpeciality3(jsonobject.getString("speciality3"));
										model.setResponsibility(jsonobject.getString("responsibility"));
										model.setAnyComorbiditythatDoctorFacing(jsonobject.getString("anyComorbiditythatDoctorFacing"));
										model.setContactNo(jsonobject.getString("contactNo"));
										model.setEmailIdOfDoctor(jsonobject.getString("emailIdOfDoctor"));
										model.setGraduatedFromWhichInstitution(jsonobject.getString("graduatedFromWhichInstitution"));
										model.setYearOfGraduation(jsonobject.getString("yearOfGraduation"));
										model.setDobOfSpouse(jsonobject.getString("dobOfSpouse"));
										model.setFavouriteRestaurantInTown(jsonobject.getString("favouriteRestaurantInTown"));
										model.setFavouriteDestination(jsonobject.getString("favouriteDestination"));
										model.setFavouriteBook(jsonobject.getString("favouriteBook"));
										model.setDSMComments(jsonobject.getString("DSMComments"));
										model.setDoctorName(jsonobject.getString("DoctorName"));
										this.db.addDoctorProfileAppandRej(model);
									}
								} catch (Exception e1) {
									flag = false;
									error = 2;
									e1.printStackTrace();
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			// Closes the database after the last section; the finally block closes it again, so it
			// is released even when a stage throws.
			this.db.close();
			// Removes the downloaded copy so the raw file does not stay in the cache between
			// refreshes.
			if (file.exists()) {
				file.delete();
			}

			if (file.exists()) {
				file.delete();
			}

		} catch (SecurityException e) {
			// Must be caught before Exception because it is a subclass; it sets error 1 so the
			// user sees the permission message instead of the server one.
			flag = false;
			e.printStackTrace();
			error = 1;
		} catch (Exception e1) {
			// Any other failure outside a section, such as a null response, XML that cannot be
			// parsed or a missing Data element, ends up here as error 2.
			flag = false;
			error = 2;
			e1.printStackTrace();
		} finally {
			this.db.close();
		}

	}

	/**
	 * Performs a blocking network call, so it must run off the main thread; every failure is
	 * swallowed and nothing is returned to the caller.
	 */
	public void loadPdfFiles(final String id, final String name, final String description, final String url,
			final String numOfPages, final String startDate, final String endDate) {
		try {
			// Splits at the last slash: "docs/a/b.pdf" gives base "docs/a/" after the ExtraClass
			// prefix and file name "b.pdf"; keeping the trailing slash in the base URL satisfies
			// Retrofit's requirement for base URLs.
			String folderUrl = ExtraClass.urlCallForFileLoading + url.substring(0, url.lastIndexOf("/") + 1);
			String fileName = url.substring(url.lastIndexOf("/") + 1);

			OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

			Retrofit retrofit = new Retrofit.Builder()
					.baseUrl(folderUrl)
					.addConverterFactory(GsonConverterFactory.create())
					.client(httpClient.build())
					.build();
			ApiInterface downloadService = retrofit.create(ApiInterface.class);

			Call<ResponseBody> call = downloadService.downloadFileWithDynamicUrlSync(fileName);
			// execute runs the request synchronously on the calling thread.
			Response<ResponseBody> response = call.execute();
			if (response.errorBody() != null) {
				Log.e("", "error");
			} else {
				if (response.isSuccessful()) {
					Log.d("", "server contacted and has file");

					// Only a successful response reaches the disk writer, which also records the
					// database row.
					boolean writtenToDisk = writeResponseBodyToDisk(response.body(), fileName, id, description, url,
							numOfPages, startDate, endDate);
					Log.d("", "file download was a success? " + writtenToDisk);
				} else {
					Log.d("", "server contact failed");
				}
			}
		}catch (Exception e) {	
			e.getLocalizedMessage();
		}

	}

	/**
	 * Returns true only when the body was fully copied and the database row written; any
	 * IOException, including one from closing the streams, gives false.
	 */
	private boolean writeResponseBodyToDisk(ResponseBody body, String fileName, String id, String description,
			String filePath, String numOfPages, String startDate, String endDate) {
		try {
			// The file is named after the server's file name inside app-specific external storage,
			// so a later download with the same name replaces it.
			File downloadedFile = new File(activity.getExternalFilesDir(null) + File.separator + fileName);

			InputStream inputStream = null;
			OutputStream outputStream = null;

			try {
				byte[] buffer;

				// contentLength is -1 when the size is unknown, in which case the log shows
				// progress out of -1.
				long fileSize = body.contentLength();
				long fileSizeDownloaded = 0;

				if(!downloadedFile.exists())
				{

					// contentLength() is -1 when unknown, so a fixed-size buffer is used
					buffer = new byte[4096];
					inputStream = body.byteStream();
					outputStream = new FileOutputStream(downloadedFile);
					while (true) {
						int read = inputStream.read(buffer);

						if (read == -1) {
							break;
						}

						outputStream.write(buffer, 0, read);

						// The running total feeds only the progress log and never limits the copy.
						fileSizeDownloaded += read;

						Log.d("", "file download: " + fileSizeDownloaded + " of " + fileSize);
					}

					outputStream.flush();
				}
				else
				{
					// An existing copy is deleted first; the copy loop that follows is the same as
					// in the branch above.
					downloadedFile.delete();

					// contentLength() is -1 when unknown, so a fixed-size buffer is used
					buffer = new byte[4096];
					inputStream = body.byteStream();
					outputStream = new FileOutputStream(downloadedFile);
					while (true) {
						int read = inputStream.read(buffer);

						if (read == -1) {
							break;
						}

						outputStream.write(buffer, 0, read);

						fileSizeDownloaded += read;

						Log.d("", "file download: " + fileSizeDownloaded + " of " + fileSize);
					}

					outputStream.flush();
				}

				db.open();
				// id and numOfPages must be integer strings; a NumberFormatException is not an
				// IOException, so it leaves this method and is swallowed by loadPdfFiles' catch.
				db.insertPdfFiles(Integer.valueOf(id), fileName, description, filePath, downloadedFile.getAbsolutePath(), Integer.valueOf(numOfPages), startDate, endDate);
				db.close();
				return true;
			} catch (IOException e) {
				return false;
			} finally {
				if (inputStream != null) {
					inputStream.close();
				}

				if (outputStream != null) {
					outputStream.close();
				}
			}
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Runs six per-endpoint loaders in order, each making its own request and its own database
	 * writes.
	 */
	private void LoadFullData() {
		LoadDoctors();
		LoadProducts();
		LoadGifts();
		Loadpredays();
		LoadCompetitorProduct();
		LoadDoctorsPharmacy();

	}

	/**
	 * POSTs to ExtraClass.url plus the given path and returns the "d" field of a JSON object
	 * response, the raw body if that object can't be read, or "" if the request or setup throws.
	 */
	public static String getJsonData(String URL, boolean type,
			int numberOfProperties, String prop_name, String prop_value) {
		String strResponse = "";
		try {
			URL=ExtraClass.url+URL;
			HttpPost httppost = new HttpPost(URL.trim());
			HttpClient httpClient;
			// With type true, names and values are split on "~" and paired by position:
			// "pEmployeeId~datetime" with "7~X" sends {"pEmployeeId":"7","datetime":"X"}; fewer
			// parts than numberOfProperties throw and the method returns "".
			if (type == true) { // Json data to be sent
				JSONObject jsonPlanObj = new JSONObject();
				String[] p_name = prop_name.split("~");
				String[] p_val = prop_value.split("~");
				String name, value;
				for (int i = 0; i < numberOfProperties; i++) {
					name = p_name[i];
					value = p_val[i];
					jsonPlanObj.put(name, value);
				}
				StringEntity se = new StringEntity(jsonPlanObj.toString());
				se.setContentType(new BasicHeader("Content-Type",
						"application/json")); // Setting the content type of
				// data being sent as JSON data
				httppost.setEntity(se);
			}
			// Setting additional headers
			httppost.setHeader("Accept", "application/json");
			// Sent even when no body is attached, as in the gift and competitor requests.
			httppost.setHeader("Content-type", "application/json");
			httpClient = new DefaultHttpClient();
			// Executing the HttpPost request and getting the response of
			// execution
			HttpResponse response = httpClient.execute(httppost);
			Log.i("response", "" + response.toString());
			// Converting the response entity to String object to parse data
			String responseBody = EntityUtils.toString(response.getEntity());
			JSONObject jsonobject;
			try {
				jsonobject = new JSONObject(responseBody);// here 'd' will be
				// your JSON-String ;)
				strResponse = jsonobject.getString("d");
			} catch (Exception e) {
				strResponse = responseBody;
				e.printStackTrace();
				return strResponse;
			}
			try {
				Log.i("Output", "" + responseBody);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strResponse;
	}

	public void LoadDoctors() {
		// Nothing is requested unless empid has been stored.
		if (settings.contains("empid")) {
			// The date goes in the JSON body with slashes, unlike the hyphenated date that
			// LoadFile puts in its URL path.
			String date = new SimpleDateFormat("MM/dd/yyyy").format(Calendar
					.getInstance().getTime());
			String responseBody = getJsonData("SchdulerDayView.asmx/GetAllDoctors", true, 2,
					"pEmployeeId~datetime",
					settings.getString("empid", "") + "~" + date);
			if (!(responseBody.equals("Null")) && !(responseBody.equals(null))) {


				JSONArray jsonarray;
				try {
					// An empty response from a failed request is not valid JSON, so this throws
					// and keeps the current doctor rows.
					jsonarray = new JSONArray(responseBody);

					db.open();
					db.dumpDoctorsOfEmployee();
					db.close();
					for (int i = 0; i < jsonarray.length(); i++) {
						JSONObject jsonobject = jsonarray.getJSONObject(i);
						String doctorInfo = jsonobject.getString("FirstName");
						// Splits on " - " with spaces, unlike the plain hyphen used in LoadFile;
						// text without that separator gives an empty second part.
						String[] info = doctorInfo.split(" - ");

						db.open();
						db.insertDoctorsOfEmployee(info[0], info.length > 1 ? info[1] : "", jsonobject.getString("DoctorId"), jsonobject.getString("Address1"), jsonobject.getString("CustomerType"), jsonobject.getString("Territory"), jsonobject.getString("BrickId"));
						db.close();
					}

				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		}
	}

	/**
	 * Sends empid with an empty default and does not check that it exists first.
	 */
	public void LoadProducts() {
		String responseBody = "";
		responseBody = getJsonData("SchdulerDayView.asmx/GetAllProducts", true, 1,
				"empid", settings.getString("empid", ""));

		if (!(responseBody.equals("Null"))
				&& !(responseBody.equals(null))) {

			SharedPreferences.Editor editor = settings.edit();

			JSONArray jsonarray;
			try {
				jsonarray = new JSONArray(responseBody);

				// Keys prodid_N, prodname_N and prodDoctorId_N are indexed by position; the count
				// is committed with the first item, so an empty array leaves the old count.
				editor.putInt("prodArraySize", jsonarray.length());
				for (int i = 0; i < jsonarray.length(); i++) {
					JSONObject jsonobject = jsonarray.getJSONObject(i);

					editor.putInt("prodid_" + i, Integer
							.valueOf(jsonobject.getString("ProductId")));
					editor.putString("prodname_" + i, jsonobject
							.getString("ProductName"));
					editor.putString("prodDoctorId_" + i, jsonobject.getString("MYCRMDOCTORID"));
					editor.commit();

				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			SharedPreferences.Editor editor = settings.edit();
			// A literal Null response resets the count to zero, so readers see no products even if
			// old keys remain.
			editor.putInt("prodArraySize", 0);
			editor.commit();
		}

	}

	public void LoadGifts() {
		String responseBody = "";
		String productInfo;
		String[] output;

		// Takes no parameters; sends a POST with no body and writes the same gift keys as the
		// GetAllGifts section, so whichever runs last decides the stored gifts.
		responseBody = getJsonData("SchdulerDayView.asmx/GetAllGifts", false, 0,
				"", "");

		if (!(responseBody.equals("Null"))
				&& !(responseBody.equals(null))) {

			SharedPreferences.Editor editor = settings.edit();

			JSONArray jsonarray;
			try {
				jsonarray = new JSONArray(responseBody);

				editor.putInt("giftArraySize", jsonarray.length());

				for (int i = 0; i < jsonarray.length(); i++) {
					JSONObject jsonobject = jsonarray.getJSONObject(i);

					productInfo = jsonobject.getString("Data");
					output = productInfo.split("-");
					editor.putInt("giftid_" + i, Integer
							.valueOf(output[0]));
					editor.putString("giftname_" + i, output[1]);
					editor.commit();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void Loadpredays() {
		String responseBody = "";
		JSONObject jsonobject;

		// Requires a stored MobileNumber; only lowercase null is treated as no data here, and
		// unlike LoadFile this sets only predays, not sampleLimit.
		if (settings.contains("MobileNumber")) {
			responseBody = getJsonData("SchdulerDayView.asmx/predays", true, 1,
					"mobile", settings.getString("MobileNumber", ""));

			if (!(responseBody.equals("null"))
					&& !(responseBody.equals(null))) {

				SharedPreferences.Editor editor = settings.edit();

				try {
					jsonobject = new JSONArray(responseBody).getJSONObject(0);
					editor.putInt("predays", Integer
							.valueOf(jsonobject.getString("pree_days").equals("") ? "0"
									: jsonobject.getString("pree_days")
									.toString()));
					editor.commit();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}
	}

	public void LoadCompetitorProduct() {
		String responseBody = "";

		responseBody = getJsonData("SchdulerDayView.asmx/getCompititorProduct", false, 0, "",
				"");
		if (!(responseBody.equals("Null"))
				&& !(responseBody.equals(null))) {
			JSONObject jsonobject;
			settings.edit();
			JSONArray jsonarray;
			try {
				jsonarray = new JSONArray(responseBody);
				db.open();
				// The table is cleared in its own open and close before rows are inserted one by
				// one.
				db.dumpCompetitorProduct();
				db.close();
				for (int i = 0; i < jsonarray.length(); i++) {
					jsonobject = jsonarray.getJSONObject(i);
					db.open();
					db.insertCompetitorProduct(Integer.valueOf(jsonobject.getString("id")),
							Integer.valueOf(jsonobject.getString("ProductId")),
							jsonobject.getString("ProductName"),
							jsonobject.getString("CompetitorCompanyName"),
							jsonobject.getString("CompetitorProductSKUName"));
					db.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// GET DOCTOR Pharmacies
	public void LoadDoctorsPharmacy() {
		String responseBody = "";
		JSONObject jsonobject;

		// Requires a stored empid; the date uses the same slash format as LoadDoctors.
		if (settings.contains("empid")) {
			String date = new SimpleDateFormat("MM/dd/yyyy").format(Calendar
					.getInstance().getTime());
			responseBody = getJsonData("SchdulerDayView.asmx/getPharmacy", true, 2,
					"empID~dateTime",
					settings.getString("empid", "") + "~" + date);
			if (!(responseBody.equals("Null")) && !(responseBody.equals(null))) {
				settings.edit();

				JSONArray jsonarray;
				try {
					jsonarray = new JSONArray(responseBody);

					db.open();
					// Dumped only after the response parses, so a failed request keeps the old
					// pharmacy rows.
					db.dumpDoctorsPharmacy();
					db.close();
					for (int i = 0; i < jsonarray.length(); i++) {
						jsonobject = jsonarray.getJSONObject(i);
						db.open();
						db.insertDoctorsPharmacy(Integer.valueOf(jsonobject.getString("id")), jsonobject.getString("PharmacyCode"), jsonobject.getString("PharmacyName"), jsonobject.getString("DoctorId"));
						db.close();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}
	}

	// Get Doctor Sample Quantities
	public void LoadDoctorSampleQty() {
		String responseBody = "";
		JSONObject jsonobject;

		if (settings.contains("MobileNumber")) {
			responseBody = getJsonData("ForPlanService2.asmx/getDoctorWithSampleQty", true, 1,
					"mobile", settings.getString("MobileNumber", ""));

			if (!(responseBody.equals("null"))
					&& !(responseBody.equals(null))) {

				settings.edit();

				JSONArray jsonarray;
				try {
					jsonarray = new JSONArray(responseBody);
					for (int i = 0; i < jsonarray.length(); i++) {
						jsonobject = jsonarray.getJSONObject(i);
						db.open();
						// currentDate "A-B-C" supplies A and C as integers; any part that is not a
						// number throws and stops the remaining rows.
						db.addDoctorSGHistory(Integer.valueOf(jsonobject.getString("DoctorId")),
								jsonobject.getString("DoctorName"),
								Integer.valueOf(jsonobject.getString("currentDate").split("-")[0]),
								Integer.valueOf(jsonobject.getString("currentDate").split("-")[2]),
								Integer.valueOf(jsonobject.getString("qty")),
								Integer.valueOf(jsonobject.getString("ProductSkuId")),
								jsonobject.getString("SkuCode"),
								"S");
						db.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	//Get Doctor Gift Quantities
	public void LoadDoctorGiftQty() {
		String responseBody = "";
		JSONObject jsonobject;
		if (settings.contains("MobileNumber")) {
			responseBody = getJsonData("ForPlanService2.asmx/getDoctorWithGiftQty", true, 1,
					"mobile", settings.getString("MobileNumber", ""));
			if (!(responseBody.equals("null"))
					&& !(responseBody.equals(null))) {

				settings.edit();

				JSONArray jsonarray;
				try {
					jsonarray = new JSONArray(responseBody);
					for (int i = 0; i < jsonarray.length(); i++) {
						jsonobject = jsonarray.getJSONObject(i);
						db.open();
						db.addDoctorSGHistory(Integer.valueOf(jsonobject.getString("DoctorId")),
								jsonobject.getString("DoctorName"),
								Integer.valueOf(jsonobject.getString("currentDate").split("-")[0]),
								Integer.valueOf(jsonobject.getString("currentDate").split("-")[2]),
								Integer.valueOf(jsonobject.getString("qty")),
								Integer.valueOf(jsonobject.getString("GiftId")),
								jsonobject.getString("GiftCode"),
								"G");
						db.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

}
