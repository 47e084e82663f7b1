/*
 * Downloads a new APK version and hands it to the system installer. downloadAndInstallApp builds
 * the file name from the app name plus the version name. If a file with that name already exists
 * and its size matches the server's reported size, it is installed directly. Otherwise the file is
 * deleted and a download starts, whose success callback installs the same path. Download progress
 * is only logged.
 */
package com.fenvatia.cyzxsj.main.frag.my.set.appupdate;

import android.app.Activity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.huage.http.download.file.core.FileDownloadManager;
import com.huage.http.download.file.core.FileDownloadTask;
import com.huage.http.download.file.core.listener.OnFileDownloadStatusListener;
import com.huage.utils.LogUtil;
import com.huage.utils.ResUtils;
import com.huage.utils.encrypt.EncryptUtils;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.app.AppConfig;
import com.fenvatia.cyzxsj.app.DrApp;

import java.io.File;

/**
 * APP 升级 下载
 */
public class AppUpdateManager {
    private static AppUpdateManager instance;

    /**
     * Lazily creates the single shared instance on the first call.
     */
    public static AppUpdateManager getInstance() {
        if (instance == null) {
            instance = new AppUpdateManager();
        }
        return instance;
    }

    /**
     * 安装apk
     *
     * @param apkPath apk的路径
     */
    public void installApp(String apkPath) {

        // Installs through AppUtils with the given FileProvider authority, which has to match the
        // provider the app declares.
        AppUtils.installApp(apkPath, "com.fenvatia.cyzxsj.fileProvider");
    }

    /**
     * 下载并安装 app
     */
    public void downloadAndInstallApp(Activity activity,AppInfo appBean) {
        // A null activity or null app info makes the call a no-op.
        if (activity == null || appBean == null) return;

        //下载的url
        final String url = EncryptUtils.decryptHttp(appBean.getDownloadUrl());
        // The file name is the app name, then the version name, then .apk, so each version gets
        // its own file in DOWNLOAD_PATH.
        final String apkName = ResUtils.getString(DrApp.getInstance(),R.string.app_name) + appBean.getVersionName() + ".apk";
        final String versionName = appBean.getVersionName();
        appBean.getDescription();

        final long file_size = appBean.getFile_size();

        final File file = new File(AppConfig.DOWNLOAD_PATH, apkName);
        // A non-empty file whose length equals the server size is installed at once. Any other
        // length, e.g. 4,200,000 bytes against 5,000,000, is deleted and fetched again.
        if (file.exists() && file.length() != 0) {
            if (file.length() == file_size) {

                LogUtil.i(file.getPath() + "file.length() == serverFileLength");
               installApp(AppConfig.DOWNLOAD_PATH+ File.separator+ apkName);
                return;
            }
            LogUtil.i(file.getPath() + "删除文件");
            file.delete();
        } else {
            file.delete();
        }
        ToastUtils.showLongSafe("正在下载" + apkName + ",请不要断开网络连接");
        FileDownloadManager.getInstance().downloadFile(3,url + versionName,url,AppConfig.DOWNLOAD_PATH,apkName,new OnFileDownloadStatusListener() {
                    @Override
                    public void onDownloadFailed(FileDownloadTask fileDownloadTask, int statusCode, String errMsg) {
                        LogUtil.i(statusCode+errMsg);
                        ToastUtils.showLongSafe("下载apk失败："+errMsg);

                    }

                    @Override
                    public void onDownloadSucc(FileDownloadTask fileDownloadTask, File file) {
                        LogUtil.i(file.getAbsolutePath());

                        try {
                            // Rebuilds the same path that apkName gave, so installation targets
                            // the file this download wrote.
                            installApp(AppConfig.DOWNLOAD_PATH+ File.separator+ ResUtils.getString(DrApp.getInstance(),R.string.app_name)+versionName+".apk");
                        } catch (Exception e) {
                            LogUtil.i(e.getMessage());
                        }

                    }
                }
                ,(fileDownloadTask,current,totalSize)->onDownloadProgress(fileDownloadTask,current,totalSize));

    }



    /**
     * apk 文件下载过程监听，这里可以更新界面显示下载进度的
     *
     * @param fileDownloadTask 下载任务
     * @param current          已下载的长度
     * @param totalSize        文件总大小
     */
    private static void onDownloadProgress(FileDownloadTask fileDownloadTask, long current, long totalSize) {
        LogUtil.i(fileDownloadTask.getFileDownloadInfo().getId());
        // The percentage is computed in long arithmetic before the cast, e.g. 250 of 1000 gives
        // 25.0, never a fractional value.
        LogUtil.i("current:" + current + "totalSize:" + totalSize + "percent:" + (double) ((current * 100) / totalSize));
    }

}
