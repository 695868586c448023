/*
 * Prepares the app's storage by creating directories and files on external storage, opening
 * bundled assets and seeding configuration files. initSdcardDir runs initDir on each
 * InternalStorageFileDirectory value. initFile relies on initDir to create the parent directory
 * before it creates the file. copyConfigFile keeps system.properties in the config directory and
 * at the external storage root in step, and uses the asset copy only when neither file has
 * content. Failures in initDir and initSdcardDir come back as false, while initFile and asset
 * reads throw InitException.
 */
package com.renvania.service.init;

import android.content.Context;
import android.os.Environment;

import com.zenmelin.service.exception.ServiceExceptionCode;
import com.zenmelin.service.log.Logger;
import com.zenmelin.service.utils.common.io.FileUtils;
import com.zenmelin.service.utils.file.FileUtil;
import com.renvania.service.config.ConfigInfo;
import com.renvania.service.utils.sdcardspace.InternalStorageFileDirectory;
import com.renvania.service.utils.sdcardspace.SDCardUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件初始化操作类
 * 
 */
public class FileInitEngine {
    private static final String TAG = FileInitEngine.class.getName();

    /**
     * 初始化目录
     * 
     * @param dir
     *            需要初始化的目录
     * @return
     */
    public static boolean initDir(File dir) {
        // A null directory, or external storage that SDCardUtils reports as not ready, gives false
        // without touching the file system.
        if (dir == null || !SDCardUtils.checkSDCardOK()) {
            return false;
        }
        boolean isSucc;

        // 检测dir目录是否存在
        if (FileUtil.checkFileExist(dir)) {
            isSucc = true;
        }
        // 检测dir目录创建是否成功
        else if (!FileUtil.checkFileExist(dir)) {
            isSucc = FileUtil.makeDir(dir);
        } else {
            isSucc = false;
        }
        return isSucc;
    }

    /**
     * 初始化系统所需目录参见{@link InternalStorageFileDirectory}
     * 
     * @return
     */
    public static boolean initSdcardDir() {
        // Starts at true so that the &= in the loop can only turn it false.
        boolean isSucc = true;
        List<String> paths = new ArrayList<String>();
        for (InternalStorageFileDirectory dir : InternalStorageFileDirectory.values()) {
            paths.add(dir.getValue());
        }
        // Every directory is tried; one that fails makes the whole result false.
        for (String fileDir : paths) {
            // The non-short-circuit &= still calls initDir on each pass after a false result.
            isSucc &= FileInitEngine.initDir(new File(fileDir));
        }
        return isSucc;
    }

    /**
     * 初始化文件
     * 
     * @param file
     *            需要初始化的文件
     * @return
     */
    public static boolean initFile(File file) {
        // Checks run in order: null file, then a path that is a directory, then storage state.
        // Each failure throws InitException with the initFileCode value rather than returning
        // false.
        if (file == null) {
            throw new InitException(ServiceExceptionCode.initFileCode.getCodeValue(), "file is null.",
                    new NullPointerException("dir is file."));
        } else if (FileUtil.isDir(file)) {
            throw new InitException(ServiceExceptionCode.initFileCode.getCodeValue(), file.getPath() + " is not file.");
        }
        if (!SDCardUtils.checkSDCardOK()) {
            throw new InitException(ServiceExceptionCode.initFileCode.getCodeValue(),
                    "sdcard status not ok,status:" + SDCardUtils.getSDCardStatus());
        }
        try {
            boolean isSucc;

            // 检测file目录是否存在
            if (FileUtil.checkFileExist(file)) {
                isSucc = false;
                Logger.d(TAG, file.getPath() + " exist,not create.", true);
            }
            // 创建文件
            else {
                // 先初始化父目录
                if (!FileInitEngine.initDir(file.getParentFile())) {
                    throw new InitException(ServiceExceptionCode.initFileCode.getCodeValue(),
                            "create file parent dir " + file.getParentFile() + " failed.");
                }
                isSucc = file.createNewFile();
            }
            return isSucc;
        } catch (IOException e) {
            throw new InitException(ServiceExceptionCode.initFileCode.getCodeValue(), "create file " + file
                    + " failed.", e);
        }
    }

    /**
     * 获取asset file的文件流
     * 
     * @param context
     *            上下文
     * @param file
     *            资源文件
     * @return
     */
    public static InputStream getInputStreamFromAsset(Context context, String file) {
        try {
            // Opens the path relative to the app's assets. The returned stream is left open for
            // the caller.
            return context.getAssets().open(file);
        } catch (IOException e) {
            throw new InitException(ServiceExceptionCode.initFileCode.getCodeValue(), "read assent " + file
                    + " failed", e);
        }
    }

    public static void copyConfigFile(Context context) {
        /**
         * system.properies 需要拷贝两份，一份留在系统目录，一份拷贝到sdcard目录，给后台程序提供配置
         * 只要在目录不存在时，新建目录，拷贝文件。 目录存在时，再检测，如果两个文件都存在，则忽略；
         * 两个文件其中一个不存在，或者不相同，则进行拷贝，覆盖其中一个。 目录不存在时，直接拷贝到两个目录。
         */
        File destSysConfFile = new File(ConfigInfo.configDirPath.getDefaultValue() + File.separator
                + "system.properties");// 保存在程序目录
        File destSysConfSdcardFile = new File(Environment.getExternalStorageDirectory() + File.separator
                + "system.properties");// 保存在sdcard目录
        // length() is 0 both for a missing file and for an empty one, so an empty external copy is
        // handled as if it were absent.
        if (destSysConfSdcardFile.length() > 0) { // Sdcard 文件存在，有内容
            // destSysConfFile 文件存在，并长度与destSysConfSdcardFile 文件一样
            if (destSysConfFile.exists() && destSysConfFile.length() == destSysConfSdcardFile.length()) {
                // 说明配置文件存在，不处理
            } else {
                // 否则拷贝 destSysConfSdcardFile 到destSysConfFile 路径，覆盖destSysConfFile
                try {
                    // In this branch the external copy wins and overwrites the config-directory
                    // copy.
                    FileUtil.copyFile(destSysConfSdcardFile, destSysConfFile);
                    // 判断拷贝的文件是否正确。如果不正确，则进行多次拷贝。但是最多次数不能超过10次。
                    int count = 0;
                    // Up to 10 more copies are tried while the lengths differ. If they never
                    // match, copyFile runs 11 times in all and the method then continues without
                    // error.
                    while (destSysConfSdcardFile.length() != destSysConfFile.length() && count < 10) {
                        FileUtil.copyFile(destSysConfSdcardFile, destSysConfFile); // 尝试再拷贝一次
                        count++;
                    }

                } catch (IOException e) {
                    // An IOException here is only logged, so the method goes on to
                    // initConfig.properties with whatever file is present.
                    Logger.w(TAG, e.getLocalizedMessage(), e);
                }
            }
        } else { // Sdcard 文件不存在
            // Neither copy has content, so the asset is written to both places. Two streams are
            // opened because each copy consumes one.
            if (destSysConfFile.length() == 0) { // destSysConfFile 文件不存在，或者destSysConfFile文件为0时，直接拷贝
                try {
                    // 拷贝 assest目录的system.properties 文件到安装目录的destSysConfFile
                    FileUtils.copyInputStreamToFile(
                            FileInitEngine.getInputStreamFromAsset(context, "system.properties"), destSysConfFile);
                    // 拷贝 assest目录的system.properties 文件到sdcard的destSysConfSdcardFile
                    FileUtils.copyInputStreamToFile(
                            FileInitEngine.getInputStreamFromAsset(context, "system.properties"), destSysConfSdcardFile);
                } catch (IOException e) {
                    // Unlike the two syncing branches, a failure here is thrown as InitException
                    // rather than logged.
                    throw new InitException(ServiceExceptionCode.initFileCode.getCodeValue(),
                            "copy system.properties to sdcard occur error.", e);
                }
            } else { // destSysConfFile 文件存在
                try {
                    // 拷贝 destSysConfFile 文件到destSysConfSdcardFile
                    FileUtil.copyFile(destSysConfFile, destSysConfSdcardFile);

                    // 判断拷贝的文件是否正确。如果不正确，则进行多次拷贝。但是最多次数不能超过10次。
                    int count = 0;
                    // Same bounded retry as above, in the opposite direction: the config-directory
                    // copy overwrites the external one.
                    while (destSysConfSdcardFile.length() != destSysConfFile.length() && count < 10) {
                        FileUtil.copyFile(destSysConfFile, destSysConfSdcardFile); // 尝试再拷贝一次
                        count++;
                    }
                } catch (IOException e) {
                    Logger.w(TAG, e.getLocalizedMessage(), e);
                }
            }
        }

        // 初始化拷贝initConfig.properties到配置目录中，文件不存在时才拷贝
        File initConfigFile = new File(ConfigInfo.configDirPath.getDefaultValue() + File.separator
                + "initConfig.properties");
        // An existing initConfig.properties is never compared or overwritten, even if it is empty.
        if (!initConfigFile.exists()) {
            try {
                FileUtils.copyInputStreamToFile(
                        FileInitEngine.getInputStreamFromAsset(context, "initConfig.properties"), initConfigFile);
            } catch (IOException e) {
                throw new InitException(ServiceExceptionCode.initFileCode.getCodeValue(), "copy initCofig.properties to sdcard occur error.",e);
            }
        }
    }
}
