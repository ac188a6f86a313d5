/*
 * Downloads the video table's files through LoadPdf's flow, labelled "Videos", and stores each one
 * with insertVideoFiles.
 */
package com.application.bmc.cclpharma.DownloadPdfAndVideos;

import android.app.Activity;

/**
 * LoadPdf for the videos that the day's data file lists.
 */
public class LoadVideos extends LoadPdf {

    public LoadVideos(Activity activity) {
        super(activity, "video_files", "Videos");
    }

    /**
     * The duration passed here is the row's pages column, which LoadPdf.download reads for every
     * table.
     */
    @Override
    void record(int id, String fileName, String description, String filePath, String localPath, int duration,
                String startDate, String endDate) {
        db.insertVideoFiles(id, fileName, description, filePath, localPath, duration, startDate, endDate);
    }
}
