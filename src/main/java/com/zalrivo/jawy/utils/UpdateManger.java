/*
 * Downloads an app update with the system DownloadManager and, once the download completes, checks
 * that the file is signed like the installed app before opening the package installer. start()
 * registers a download-complete receiver, enqueues the request into the app's external Downloads
 * folder and stores the returned id. Each broadcast re-reads that id's status. Success posts an
 * install intent through the Handler. Failure, or any exception in start(), drops the receiver and
 * opens the URL in a browser instead.
 */
package com.zalrivo.jawy.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Arrays;

public class UpdateManger {

    DownloadManager downloadManager;

    /**
     * Id returned by enqueue in start(); the status query and stop() both act on it, and it stays
     * 0 until start() runs.
     */
    long id;
    /**
     * Last status read from the cursor; it keeps its previous value when the query returns no row.
     */
    int status;
    Context mContext;
    String updateUrl, filePath;
    Handler mHandler;
    private String storePath = "app";
    private boolean isRunning = false;
    /**
     * Guards unregisterReceiver, because Context.unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered; success, failure and stop()
     * can each try to unregister.
     */
    private boolean receiverRegistered = false;

    public UpdateManger(Context context, Handler handler, String updateUrl) {
        this.mContext = context;
        this.mHandler = handler;
        this.updateUrl = updateUrl;
        downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        queryDownloadStatus();
    }

    public int getStatus() {
        return status;
    }

    /**
     * Filtering by a single id gives at most one row, so only the first row is read.
     */
    private void queryDownloadStatus() {
        //通过downloadId查询下载情况
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(id);
        Cursor cursor = downloadManager.query(query);
        if (cursor.moveToFirst()) {
            //获取下载状态
            status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            final String uriString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            // PAUSED and PENDING have no break, so a paused download logs all three tags and then
            // does nothing until the next broadcast.
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                    Log.v("down", "STATUS_PAUSED");
                case DownloadManager.STATUS_PENDING:
                    Log.v("down", "STATUS_PENDING");
                case DownloadManager.STATUS_RUNNING:
                    //正在下载，不做任何事情
                    Log.v("down", "STATUS_RUNNING");
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    // The receiver is removed before the install is posted, so a later completion
                    // broadcast cannot start a second install.
                    unregisterReceiver();
                    // Copied into a final local so the Runnable sees the id as it was when the
                    // download succeeded.
                    final long downloadId = id;
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            //下载完成安装APK
                            try {
                                // The file path from the local URI is used for the signature
                                // check, while the installer gets the content URI from
                                // getUriForDownloadedFile with read permission granted.
                                Uri uri = Uri.parse(uriString);
                                if (!hasSameSignature(uri.getPath())) {
                                    Alert.showMessage(mContext, "安装失败");
                                    return;
                                }
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setDataAndType(downloadManager.getUriForDownloadedFile(downloadId), "application/vnd.android.package-archive");
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                mContext.startActivity(intent);
                            } catch (Exception e) {
                                Alert.showMessage(mContext, "安装失败");
                            }
                        }
                    });
                    break;
                case DownloadManager.STATUS_FAILED:
                    unregisterReceiver();
                    Alert.showMessage(mContext, "更新下载失败,正在尝试通过浏览器下载");
                    downloadByBrowser();
                    break;
            }
        }
        cursor.close();
    }

    /**
     * True only when the archive parses, has at least one signature, declares this app's package
     * name and has signatures equal in count and order to the installed ones; a missing installed
     * package gives false.
     */
    private boolean hasSameSignature(String apkPath) {
        try {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            return archive != null && archive.signatures != null && archive.signatures.length > 0
                    && mContext.getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * ACTION_DOWNLOAD_COMPLETE also fires for other downloads; the id filter in
     * queryDownloadStatus ignores those.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            queryDownloadStatus();
        }
    };

    public void start() {
        try {
            // Registered before enqueue so that a download finishing quickly still reaches the
            // receiver.
            mContext.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            receiverRegistered = true;
            checkFolder(storePath);
            Uri resource = Uri.parse(updateUrl);
            DownloadManager.Request request = new DownloadManager.Request(resource);
            // The MIME type comes from the URL extension, for example "apk"; an unknown extension
            // passes null.
            request.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(updateUrl)));
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            request.setTitle("金安智慧社区");
            request.setDescription(updateUrl);
            request.setShowRunningNotification(true);
            request.setVisibleInDownloadsUi(true);
            int index = updateUrl.lastIndexOf("/");
            String fileName = updateUrl.substring(index + 1);
            request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, fileName);
            // Built as "app/app.apk" with the default storePath, while the file itself goes to the
            // external Downloads folder.
            filePath = storePath + File.separator + fileName;
            id = downloadManager.enqueue(request);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Alert.showMessage(mContext, "开始后台下载...");
                }
            });
        } catch (Exception e) {
            // Whatever step threw, the receiver is dropped before falling back, so it does not
            // stay registered.
            unregisterReceiver();
            downloadByBrowser();
        }
    }

    private void unregisterReceiver() {
        if (receiverRegistered) {
            // The flag is cleared before the call, so a second call skips the unregister even if
            // this one throws.
            receiverRegistered = false;
            mContext.unregisterReceiver(receiver);
        }
    }

    /**
     * Opens the update URL with ACTION_VIEW, posted through the Handler like the other UI actions.
     */
    private void downloadByBrowser() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Uri uri = Uri.parse(updateUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                mContext.startActivity(intent);
            }
        });
    }

    private void checkFolder(String folder) {
        File file = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (!file.exists())
            file.mkdirs();
    }

    public void stop() {
        unregisterReceiver();
        // Cancels the queued download and removes its entry and file.
        downloadManager.remove(id);
    }

    public String getStorePath() {
        return storePath;
    }

    public void setStorePath(String storePath) {
        this.storePath = storePath;
    }

    public boolean isRunning() {
        return isRunning;
    }

    public void setRunning(boolean running) {
        isRunning = running;
    }
}
