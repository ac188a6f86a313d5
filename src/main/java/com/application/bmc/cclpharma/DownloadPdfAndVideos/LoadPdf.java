/*
 * Building a LoadPdf starts an AsyncTask at once. The task shows a blocking dialog, then walks the
 * rows of one Database table on a background thread. It downloads each row's file with Retrofit,
 * writes it to the app's external files folder, and stores the row again with its local path
 * through record(). The number of successes ends as a toast. LoadVideos reuses the whole flow with
 * its own table, label and record().
 */
package com.application.bmc.cclpharma.DownloadPdfAndVideos;

import android.app.Activity;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.AsyncTask;
import android.widget.Toast;

import com.application.bmc.cclpharma.Activities.Database;
import com.application.bmc.cclpharma.Activities.ExtraClass;
import com.application.bmc.cclpharma.Api.ApiInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Downloads, in the background, every PDF that the day's data file lists into the app's files
 * folder and records each one's local path; a file the server lacks keeps no local path.
 */
public class LoadPdf {

    Activity activity;
    Database db;
    private String table;
    private String kind;

    public LoadPdf(Activity activity) {
        this(activity, "pdf_files", "PDF's");
    }

    /**
     * onPreExecute runs inside execute(), before any subclass constructor body. Because of that,
     * the table and label must arrive here rather than be set by the subclass.
     */
    LoadPdf(Activity activity, String table, String kind) {
        this.activity = activity;
        this.table = table;
        this.kind = kind;
        db = new Database(activity);
        new BackgroundTask().execute();
    }

    /**
     * Runs on the background thread once for each file written. LoadVideos overrides it to store
     * into the video table instead.
     */
    void record(int id, String fileName, String description, String filePath, String localPath, int pages,
                String startDate, String endDate) {
        db.insertPdfFiles(id, fileName, description, filePath, localPath, pages, startDate, endDate);
    }

    /**
     * Fetches the file at the row's path below ExtraClass.urlCallForFileLoading.
     */
    private boolean download(Cursor row) {
        String filePath = row.getString(row.getColumnIndexOrThrow("file_path"));
        try {
            // For example, file_path "docs/2/a.pdf" gives folder base + "docs/2/" and name
            // "a.pdf". With no slash, lastIndexOf is -1, the folder part is empty, and the whole
            // path is the name.
            String folderUrl = ExtraClass.urlCallForFileLoading + filePath.substring(0, filePath.lastIndexOf("/") + 1);
            String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
            // Retrofit refuses a base URL that does not end in "/"; the catch below turns that
            // into false.
            Retrofit retrofit = new Retrofit.Builder().baseUrl(folderUrl).build();
            Response<ResponseBody> response = retrofit.create(ApiInterface.class).downloadFileWithDynamicUrlSync(fileName).execute();
            // A non-2xx answer writes and records nothing, so the row keeps no local path.
            if (!response.isSuccessful()) {
                return false;
            }
            // A file of the same name left by an earlier download is overwritten.
            File file = new File(activity.getExternalFilesDir(null), fileName);
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[4096];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                }
            }
            // The row is recorded only after the stream has been copied in full and both streams
            // closed.
            record(row.getInt(row.getColumnIndexOrThrow("id")), row.getString(row.getColumnIndexOrThrow("file_name")),
                    row.getString(row.getColumnIndexOrThrow("description")), filePath, file.getAbsolutePath(),
                    row.getInt(row.getColumnIndexOrThrow("pages")), row.getString(row.getColumnIndexOrThrow("start_date")),
                    row.getString(row.getColumnIndexOrThrow("end_date")));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private class BackgroundTask extends AsyncTask<Void, Void, String> {

        private ProgressDialog dialog = new ProgressDialog(activity);

        @Override
        protected void onPreExecute() {
            dialog.setMessage("Downloading " + kind + ", please wait.");
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected String doInBackground(Void... params) {
            Cursor files = db.getFiles(table);
            int downloaded = 0;
            while (files.moveToNext()) {
                if (download(files)) {
                    downloaded++;
                }
            }
            // For example, 3 rows with 2 saved gives "2 of 3 PDF's downloaded".
            String result = downloaded + " of " + files.getCount() + " " + kind + " downloaded";
            files.close();
            // The database is closed only after the loop, since record() uses it for each row.
            db.close();
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            // Dismisses only a dialog that is still showing.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            Toast.makeText(activity, result, Toast.LENGTH_LONG).show();
        }
    }
}
