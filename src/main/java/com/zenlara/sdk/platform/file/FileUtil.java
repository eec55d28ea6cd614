/*
 * File helpers for the app's private files directory. Path helpers build every name under that
 * directory, creating it first, and the read, write, copy and exists methods build on them. The
 * write helpers either replace a file outright or append to it, and saveFileSynchronized pairs a
 * delete with an append under a shared lock so the file ends up holding only the new bytes. Every
 * failure is printed and logged instead of thrown, so callers cannot tell that an operation
 * failed.
 */
package com.zenlara.sdk.platform.file;

import android.content.Context;
import android.content.res.AssetManager;

import com.zenlara.sdk.platform.framework.ConstructClass;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {
    
    /**
     * Goes through getFilePath, so asking for the File also creates the files directory if it is
     * missing.
     */
    public static File getFile( Context context, String fileName ){
        return new File( getFilePath( context, fileName ) );
    }
    
    /**
     * 保证私有文件目录已存在
     * @return 目录路径
     */
    public static String ensureFilesDir( Context context ) {
        // The mkdirs result is ignored, so the path is returned even if the directory could not be
        // created.
        String path = context.getFilesDir().getAbsolutePath();
        File file = new File( path );
        if ( !file.exists() ) {
            file.mkdirs();
        }
        return path;
    }
    
    /**
     * 从内存中删除fileName
     * @param fileName  文件名
     * @param context     上下文
     */
    public static void deleteInternalFile(String fileName,Context context){   
        // The boolean result is dropped, so a missing file and a failed delete look the same to
        // the caller.
        context.deleteFile(fileName);
    }   
    
    /**
     * 写入文件，替换原有数据。
     * @param filePath 文件路径
     * @param fileName 文件名称
     * @param content 文件内容。
     */
    public static void writeFile( String filePath, String fileName, byte[] content,Context context ) {
        BufferedOutputStream bufOs = null;
        FileOutputStream fileOs = null;
        try {
            // Any absolute path works here, not only the private directory; the existing file is
            // deleted first so stale bytes never survive a shorter write.
            File file = new File( filePath, fileName );
            if ( file.exists() ) {
                file.delete();
            } else if ( !file.getParentFile().exists() ) {
                file.getParentFile().mkdirs();
            }

            file.createNewFile();// 创建文件
            fileOs = new FileOutputStream( file );
            bufOs = new BufferedOutputStream( fileOs );
            bufOs.write( content );
            bufOs.flush();
        } catch ( IOException e ) {
            e.printStackTrace();
            // The exception is swallowed after logging, so a failed write leaves the file missing
            // or partly written with no signal to the caller.
            LogUtil.error("FileUtil", e);
        } finally {
            try {
                if ( bufOs != null ) {
                    bufOs.close();
                }
            } catch ( IOException e ) {
                e.printStackTrace();
                LogUtil.error("FileUtil", e);
            }
            try {
                if ( fileOs != null ) {
                    fileOs.close();
                }
            } catch ( IOException e ) {
                e.printStackTrace();
                LogUtil.error("FileUtil", e);
            }
        }
    }
    
    /**
     * 将输入流写入到指定的ROM中文件中
     * @param fileName ROM 中的文件中
     * @param content   写入ROM 的输入流
     * @param context    上下文
     */
    public static void writeInternalFile(String fileName, byte[] content, Context context){   
        try{   
            // MODE_APPEND adds to existing content rather than replacing it; saveFileSynchronized
            // deletes the file first to get replace semantics.
            FileOutputStream outputStream = context.openFileOutput(fileName, Context.MODE_APPEND);
            // Try-with-resources on an existing variable closes the stream even when write throws.
            try ( outputStream ) {
                outputStream.write(content);
                outputStream.flush();
            }
        }   
        catch (Exception e)   
        {   
            e.printStackTrace(); 
            LogUtil.error("FileUtil", e);
        }   
    } 
    
    /**
     * 同步写入文件，避免并发问题。
     * @param content    输入内容
     * @param fileName   输出文件
     */
    public static void saveFileSynchronized( byte[] content,Context context,String fileName ) {
        // The delete and append must run as one step under ConstructClass.fileLock; otherwise two
        // callers could each delete and then both append, leaving both payloads in the file. Only
        // code that takes the same lock is kept out.
        synchronized ( ConstructClass.fileLock ) {
            deleteInternalFile(fileName,context);
            writeInternalFile(fileName, content, context);
        }
    }

    /**
     * 获取私有文件存储目录的路径（不带文件名）
     */
    public static String getFilesDirPath(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }
    
    /**
     * The content is only logged, not returned, so this is useful only for inspecting a file.
     */
    public static void readInternalFile(String fileName,Context context){
        try {
              FileInputStream inputStream = context.openFileInput(fileName);
              byte[] buffer = new byte[1024];
              StringBuilder builder = new StringBuilder("");
              int read = 0;
              // Reads in 1024-byte chunks until read returns -1; each chunk is decoded with the
              // platform default charset.
              while ((read = inputStream.read(buffer)) > 0) {
                  builder.append(new String(buffer, 0, read));
              }

              LogUtil.info("msg", "readSaveFile: \n" + builder.toString());
          
              inputStream.close();
            }   
        catch (Exception e){   
            e.printStackTrace();
            LogUtil.error("FileUtil", e);
            }
    }
    
    public static boolean fileExists( Context ctx,String fileName ) {
        return getFile( ctx, fileName ).exists();
    }
   
    /**
     * 返回文件绝对路径
     */
    public static String getFilePath( Context context,String fileName ) {
        // For example, fileName "cfg/a.bin" gives "<filesDir>/cfg/a.bin"; subfolders in the name
        // are kept, but they are not created here.
        return ensureFilesDir( context ) + File.separator + fileName;
    }
    
    /**
     * Copies an asset to the same relative name under the files directory. It returns null if the
     * asset cannot be opened, and otherwise the destination File, even if copying failed partway.
     */
    public static File copyAssetToFile( Context ctx, String assetFileName ) {
        File destFile = null;
        try {
            AssetManager am = ctx.getAssets();
            InputStream is = am.open( assetFileName );
            String destFileName = getFilePath( ctx, assetFileName );
            destFile = new File( destFileName );
            // Needed when the asset name contains folders, for example "data/x.db", because the
            // files directory alone does not hold that subfolder.
            if ( !destFile.getParentFile().exists() ) {
                destFile.getParentFile().mkdirs();
            }
            // Both the asset stream and the output stream are closed when the copy ends or throws.
            try ( is; FileOutputStream fos = new FileOutputStream( destFile ) ) {
                byte[] data = new byte[1024];
                int read;
                while ( ( read = is.read( data ) ) != -1 ) {
                    fos.write( data, 0, read );
                }
                fos.flush();
            }
        } catch ( IOException e ) {
            e.printStackTrace();
            LogUtil.error("FileUtil", e);
        }

        return destFile;
    }
}
