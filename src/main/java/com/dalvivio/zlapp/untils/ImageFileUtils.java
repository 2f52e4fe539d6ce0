/*
 * Static helpers for image files on external storage. They find and create the app's folders under
 * the public Pictures directory, decode images and re-encode them as JPEG, PNG or Base64, and
 * build maps of OkHttp RequestBody parts for upload. They also read and write a private login
 * preferences file. Most file-writing helpers go through getAppRootDir, which creates the folder
 * layout and updates the shared static picturesDir. Uploads run from prepareUploadPart or
 * prepareUploadParts into compressImageLuban or compressImages, and end in an UploadCallback.
 */
package com.dalvivio.zlapp.untils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;
import android.text.format.DateFormat;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Flowable;

import com.dalvivio.zlapp.base.Zlapp;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.codec.binary.Base64;

public class ImageFileUtils {

    public final static int REQUEST_CODE_ONE = 110;
    public final static int REQUEST_CODE_TWO = 120;
    public final static int REQUEST_CODE_THREE = 130;
    /**
     * 文件夹
     */
    public static File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            .getAbsoluteFile();

    /**
     * 一些文件路径
     */
    public static String cacheDirName = "zlappcahe";
    /**
     * Name of the second cache folder. getAppRootDir creates it next to cacheDirName, and
     * prepareUploadParts passes it to compressImages as the output folder, which
     * ensureCacheFilePath resolves under the root.
     */
    public static String secondaryCacheDirName="zlappcahe1";

    /**
     * 获取程序文件所在根目录
     */
    public static File getAppRootDir() {
        // Returns the Pictures root itself, not a subfolder. On the way it makes sure
        // cacheDirName, secondaryCacheDirName and "zlappbg" exist as folders below it. picturesDir
        // is a shared static, so a value set here stays for later calls.
        if (picturesDir == null)
            picturesDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES).getAbsoluteFile();
        if (picturesDir == null)
            picturesDir = Environment.getExternalStorageDirectory();
        try {
            File cacheDir=new File(picturesDir,cacheDirName);
            // A plain file that already holds a folder's name is deleted and replaced by a
            // directory. mkdirs also creates the root when it is missing.
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }else{
                if (!cacheDir.isDirectory()) {
                    cacheDir.delete();
                    cacheDir.mkdirs();
                }
            }
            File cacheDir1=new File(picturesDir, secondaryCacheDirName);
            if (!cacheDir1.exists()) {
                cacheDir1.mkdirs();
            }
            // This check runs after the mkdirs above, so a failed creation also gets one
            // delete-and-retry.
            if (!cacheDir1.isDirectory()) {
                cacheDir1.delete();
                cacheDir1.mkdirs();
            }
            File bgDir=new File(picturesDir, "zlappbg");
            if(!bgDir.exists()){
                bgDir.mkdirs();
            }
            if(!bgDir.isDirectory()){
                bgDir.delete();
                bgDir.mkdirs();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return picturesDir;
    }

    /**
     * 保证文件夹存在
     *
     * @param dirPath
     */
    public static void ensureDirExists(File dirPath) {
        // This works as a plain missing-path check. An existing regular file at dirPath is left as
        // it is, and no folder is made.
        if (!dirPath.exists() && !dirPath.isDirectory()) {
            dirPath.mkdirs();
        }
    }

    /**
     * 创建文件夹
     *
     * @param fileName
     */
    public static void createSubDir(String fileName) {
        // The root comes from getAppRootDir, whose mkdirs calls normally create it, so this
        // single-level mkdir only adds the last folder. A nested fileName such as "a/b" fails when
        // "a" is missing.
        File filePath = getAppRootDir();
        File myfile = new File(filePath, fileName);
        if (!myfile.exists() && !myfile.isDirectory()) {
            myfile.mkdir();
        }
    }

    /**
     * 获取SD卡目录
     *
     * @return
     */
    public static String getSdCardPath() {
        // Returns null unless external storage reports MEDIA_MOUNTED, so callers must handle a
        // null path.
        boolean exist = Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
        if (exist) {
            File path = Environment.getExternalStorageDirectory();

            return path.toString();
        } else
            return null;
    }

    /**
     * 获取UUID
     *
     * @return
     */
    public static String generateUuid() {
        UUID uuid = UUID.randomUUID();
        // Strips the four hyphens from the 36-character form, leaving 32 hexadecimal characters.
        return uuid.toString().replaceAll("-", "");
    }

    /**
     * 获取位图对象
     *
     * @param filePath
     * @return
     */
    public static Bitmap loadBitmap(String filePath) {
        Bitmap bitmap = null;
        // Returns null when the file is missing (the exception is printed) or when BitmapFactory
        // cannot decode its content.
        try {
            bitmap = BitmapFactory
                    .decodeStream(new FileInputStream(filePath));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 删除制定路径文件
     *
     * @param filePath
     */
    public static void deleteFile(String filePath) {
        if (filePath == null || "".equals(filePath))
            return;
        File pathFile = new File(filePath);

        if (pathFile.exists())
            pathFile.delete();
    }

    /**
     * 以JPEG格式保存位图
     *
     * @param bmp     位图
     * @param picPath 保存图片的文件(可以有目录名，也可以只有文件名)
     */
    public static boolean saveBitmapAsJpeg(Bitmap bmp, String picPath) {
        // Writes bmp as JPEG at quality 90 to picPath, creating or truncating the file. Any
        // exception, including a null bmp or a missing parent folder, gives false.
        boolean result = true;

        try {
            File pathFile = null;
            FileOutputStream fos = null;

            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            opts.inSampleSize = 1;
            opts.inJustDecodeBounds = false;

            // 如果文件不存在，则创建
            pathFile = new File(picPath);

            if (!pathFile.exists()) {
                try {
                    pathFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            fos = new FileOutputStream(pathFile);
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            fos.close();
            // The bitmap is recycled after a successful write, so the caller must not draw or
            // reuse bmp afterwards. On failure it is left untouched.
            if (bmp != null && !bmp.isRecycled()) bmp.recycle();
        } catch (Exception ex) {
            ex.printStackTrace();
            result = false;
        }

        return result;
    }

    /**
     * 压缩图片
     *
     * @param srcPath  原图地址
     * @param destPath 压缩后的地址
     * @return
     */
    public static boolean compressImageFile(String srcPath, String destPath) {
        // Re-encodes srcPath at full size (inSampleSize 1) as JPEG quality 90 into destPath. true
        // means the write finished. false covers any exception, including an undecodable source
        // whose null bitmap fails at compress.
        boolean result = true;

        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();

            opts.inJustDecodeBounds = true;

            InputStream is = new FileInputStream(srcPath);

            opts.inSampleSize = 1;
            opts.inJustDecodeBounds = false;
            is.close();

            is = new FileInputStream(srcPath);

            Bitmap bmp = BitmapFactory.decodeStream(is, null, opts);
            File pathFile = null;
            FileOutputStream fos = null;

            // 如果文件不存在，则创建
            pathFile = new File(destPath);

            if (!pathFile.exists()) {
                try {
                    pathFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            fos = new FileOutputStream(pathFile);

            bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);

            is.close();
            fos.flush();
            fos.close();

            // Frees the decoded pixels straight away, since the bitmap never leaves this method.
            if (bmp != null && !bmp.isRecycled())
                bmp.recycle();

        } catch (Exception ex) {
            ex.printStackTrace();
            result = false;
        }

        return result;
    }
    /**
     * @param srcPath 压缩图片路径
     * @return 返回压缩图片路径
     */
    /**
     * 存储压缩图片
     */
    public static String saveCompressedImage(String srcPath) {
        // Returns the path of a JPEG copy of srcPath kept in the root's cacheDirName folder, or
        // null on any failure. The first decode only fills opts with the image bounds. The second
        // decode, with inJustDecodeBounds cleared, loads the pixels at full size.
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            InputStream is = new FileInputStream(srcPath);
            BitmapFactory.decodeStream(is, null, opts);
            opts.inSampleSize = 1;
            opts.inJustDecodeBounds = false;
            is.close();
            is = new FileInputStream(srcPath);
            Bitmap smallPic = BitmapFactory.decodeStream(is, null, opts);
            File dir = getAppRootDir();
            File damPath = new File(dir, cacheDirName);
            ensureDirExists(damPath);
            // The name is the current time to the second, with "hh" as a 12-hour clock. Two saves
            // with the same clock reading get the same path, and the later one overwrites the
            // earlier.
            String imagePath = damPath + "/"
                    + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
            File pathFile = new File(imagePath);
            if (!pathFile.exists()) {
                try {
                    pathFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            FileOutputStream fos = new FileOutputStream(pathFile);
            smallPic.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            fos.close();

            if (smallPic != null && !smallPic.isRecycled()) {
                smallPic.recycle();
            }
            return imagePath;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }


    public static void compressImageLuban( Context context,String srcPath, String desPath, f.a.a.g listener){
        // Passes srcPath, the value 100, the folder path from ensureCacheFilePath(desPath) and
        // listener to a builder chain on f.a.a.f_2. Exceptions thrown while building are printed,
        // and this method itself reports nothing back.
        try {
            f.a.a.f_2.a( context )
                    .a( srcPath )
                    .b( 100 )
                    .b( ImageFileUtils.ensureCacheFilePath(desPath) )
                    .a( listener )
                    .a();
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 压缩多张图片
     */
    public static void compressImages(final Context context, final ArrayList<String> imgPaths, final String targetDir, final UploadCallback callback){
        try {

            // Flowable.just emits the list on the calling thread. The first observeOn moves the
            // map step onto the io scheduler, and the second delivers the callbacks on the Android
            // main thread.
            new io.reactivex.disposables.CompositeDisposable().add(Flowable.<List<String>>just( imgPaths )
            .observeOn( io.reactivex.schedulers.Schedulers.io() )
            .map(new Function<List<String>, List<File>>() {
                @Override
                public List<File> apply(@io.reactivex.annotations.NonNull List<String> paths) throws Exception {
                    // Runs off the main thread. Whatever the chain on f.a.a.f_2 returns becomes
                    // the List<File> passed to onSuccess, and anything it throws becomes the error
                    // handled below.
                    return f.a.a.f_2.a( context )
                            .b( ensureCacheFilePath(targetDir))
                            .a( paths )
                            .b();
                }
            })
            .observeOn( io.reactivex.android.schedulers.AndroidSchedulers.mainThread() )
            .doOnError( new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) {
                    // An error reaches onError once, then onErrorResumeNext swaps it for an empty
                    // stream. After a failure onSuccess is never called, and the subscriber sees
                    // no error.
                    if(callback!=null){
                        callback.onError(e);
                    }
                }
            })
            .onErrorResumeNext( Flowable.<List<File>>empty())
            .subscribe(new Consumer<List<File>>() {
                @Override
                public void accept(@io.reactivex.annotations.NonNull List<File> files) {
                    // Called at most once, because just emits a single list. When callback is null
                    // the results are dropped.
                    if(callback!=null){
                        callback.onSuccess(files);
                    }
                }
            }));


        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * 准备单张图片上传
     * @param context
     * @param partType
     * @param srcPath
     * @param desPath
     * @param partIndex
     * @param callback
     */
    public static void prepareUploadPart(final Context context, final int  partType,final String srcPath, final String desPath, final int partIndex, final UploadCallback callback){
        // A new map is created on each call and holds one entry when onPartsReady fires. partIndex
        // is passed back unchanged as the status argument.
        final Map<String,RequestBody> parts=new LinkedHashMap<>();
        compressImageLuban(context,srcPath,desPath,new f.a.a.g() {
            @Override
            public void a() {

            }

            @Override
            public void a(File file) {
                // partType 1 selects the "img" key, and any other value uses "files[]". Both keys
                // carry a closing quote and a filename fragment after the field name, and both
                // declare image/png whatever the file's real format.
                if(1==partType){
                    parts.put("img\";filename=\"p1.png", RequestBody.create( MediaType .parse("image/png"), file) );
                }else{
                    parts.put("files[]\";filename=\"p2.png", RequestBody.create( MediaType .parse("image/png"), file) );
                }
                // callback is used without a null check here, so it must be non-null.
                callback.onPartsReady(parts,partIndex);
            }

            @Override
            public void a(Throwable e) {
                // When the listener reports an error, the part falls back to the uncompressed
                // source file under the same key, so the caller gets a part either way.
                if(1==partType){
                    parts.put("img\";filename=\"p1.png", RequestBody.create( MediaType .parse("image/png"), new File(srcPath)) );
                }else{
                    parts.put("files[]\";filename=\"p2.png", RequestBody.create( MediaType .parse("image/png"), new File(srcPath)) );
                }
                callback.onPartsReady(parts,partIndex);
            }
        });
    }

    /**
     * 准备多张图片上传
     * @param imgPaths
     * @param desPath
     * @param callback
     */
    public static void prepareUploadParts(final Context context, final ArrayList<String> imgPaths, String desPath, final UploadCallback callback){
        final Map<String,RequestBody> parts=new LinkedHashMap<>();
        // Removes the first "0000" entry from the caller's own list before compression. The error
        // branch below later reads this same list.
        if(imgPaths.contains("0000")){
            imgPaths.remove("0000");
        }
      // Compressed output goes to the secondaryCacheDirName folder under the root.
      compressImages(context, imgPaths, secondaryCacheDirName, new UploadCallback() {
          // compressImages only calls onError and onSuccess, so this override is never reached.
          @Override
          public void onPartsReady(Map<String, RequestBody> parts, int status) {

          }

          @Override
          public void onError(Throwable error) {

              // On failure each original path becomes a part whose key ends in "p0.png", "p1.png"
              // and so on by position. The LinkedHashMap keeps that order for the caller.
              for(int i=0;i<imgPaths.size();i++){
                  parts.put("files[]\";filename=\"p"+i+".png", RequestBody.create( MediaType .parse("image/png"), new File(imgPaths.get(i))) );
              }
              callback.onPartsReady(parts,1);

          }

          @Override
          public void onSuccess(List<File> files) {

              // The compressed files use the same keys, so three inputs give keys ending in
              // p0.png, p1.png and p2.png. The status is 1 in both branches, whereas
              // prepareUploadPart passes its part index.
              for(int i=0;i<files.size();i++){
                  parts.put("files[]\";filename=\"p"+i+".png", RequestBody.create( MediaType .parse("image/png"), files.get(i)) );
              }
              callback.onPartsReady(parts,1);
          }
      });

    }

    /**
     * Shared by both upload paths. compressImages reports through onError and onSuccess, while
     * prepareUploadPart and prepareUploadParts report the finished map through onPartsReady.
     */
    public interface  UploadCallback {
         void onPartsReady(Map<String ,RequestBody> parts, int status);
        void onError(Throwable error);
        void onSuccess(List<File> files);
    }


    /**
     * 保证缓存路径存在
     */
    public static String ensureCacheFilePath(String dirName){
        // Returns the path of dirName under the root, creating that folder and any parents when
        // absent. A dirName containing separators gives nested folders.
        File damPath = getAppRootDir();
        if (!damPath.exists())
            try {
                damPath.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        File filePathFile=new File(damPath,dirName);
        if(!filePathFile.exists()&& !filePathFile.isDirectory()) {
            filePathFile.mkdirs();
        }
        return filePathFile.getPath();
    }

    /**
     * 读取流
     */
    public static byte[] readStreamToBytes(InputStream inputStream) throws Exception {
        // Copies in 1024-byte chunks until read returns -1, so a 2500-byte stream takes reads of
        // 1024, 1024 and 452 bytes. The input stream is closed here, so the caller gives up
        // ownership of it.
        byte[] buffer = new byte[1024];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int len = -1;
        while ((len = inputStream.read(buffer)) != -1) {
            out.write(buffer, 0, len);

        }
        byte[] data = out.toByteArray();
        out.close();
        inputStream.close();
        return data;
    }

    /**
     * 解码位图
     */
    public static Bitmap decodeBitmapFromBytes(byte[] data, BitmapFactory.Options opts) {
        // Null data gives null, and null opts falls back to default decoding. BitmapFactory also
        // returns null for bytes it cannot decode.
        if (data != null) {
            if (opts != null)
                return BitmapFactory.decodeByteArray(data, 0,
                        data.length, opts);
            else
                return BitmapFactory.decodeByteArray(data, 0,
                        data.length);
        } else
            return null;
    }

    /**
     * 解码位图
     */
    public static  Bitmap decodeBitmapFromBase64(String base64,BitmapFactory.Options opts){

        // Returns null for a null string or one that StringUtils.isEmpty accepts. Otherwise the
        // text is Base64-decoded with commons-codec and the bytes are decoded as an image.
        if(base64==null || StringUtils.isEmpty((CharSequence) base64))
            return null;
        byte[] data=Base64.decodeBase64(base64.getBytes());
        if (base64 != null) {
            if (opts != null)
                return BitmapFactory.decodeByteArray(data, 0,
                        data.length, opts);
            else
                return BitmapFactory.decodeByteArray(data, 0,
                        data.length);
        } else
            return null;
    }

    /**
     * 缩放Bitmap到指定宽高
     *
     * @param origin
     * @param newWidth
     * @param newHeight
     * @return
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        // Each axis is scaled on its own, so the aspect ratio is not kept. For example, 1600x1200
        // to 800x800 gives factors of 0.5 and about 0.667. Passing true as the filter argument
        // smooths the resize.
        int oldWidth = origin.getWidth();
        int oldHeight = origin.getHeight();
        float scaleWidth = (float) newWidth / oldWidth;
        float scaleHeight = (float) newHeight / oldHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(origin, 0, 0, oldWidth, oldHeight,
                matrix, true);
    }

    /**
     * bitmap转为PNG字节数组
     *
     * @param bitmap
     * @return
     */
    public static byte[] bitmapToPngBytes(Bitmap bitmap) {


        // PNG is lossless, so the quality of 100 has no effect. bitmap must be non-null.
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteStream);
        return byteStream.toByteArray();
    }

    /**
     * 文件转为PNG字节数组
     *
     * @param path
     * @return
     */
    public static byte[] fileToPngBytes(String path) {
        // decodeFile returns null for a missing or undecodable file, and the compress call then
        // throws, so this method needs a readable image.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteStream);
        return byteStream.toByteArray();
    }

    public static Bitmap stringToBitmap(String string) {
        if (string != null) {
            byte[] bitmapArray;
            // The string's bytes in the platform charset are decoded directly as image data, with
            // no Base64 step. Text that is not raw image bytes gives null from BitmapFactory.
            bitmapArray = string.getBytes();
            return BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
        } else
            return null;
    }

    /**
     * file to base64
     *
     * @param filePath
     * @return
     */
    public static String fileToBase64(String filePath, boolean doubleScale) {
        // Each decodable file is resized to exactly 800x800 through scaleBitmap, encoded as PNG,
        // then Base64-encoded as one unbroken line. A file that cannot be decoded gives an empty
        // string.
        Bitmap originBitmap = BitmapFactory.decodeFile(filePath);
        Bitmap smallPic = null;
        if (originBitmap != null) {
            smallPic = scaleBitmap(originBitmap, 800, 800);

        } else {
            smallPic = BitmapFactory.decodeFile(filePath);
        }
        if (smallPic != null) {
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            smallPic.compress(Bitmap.CompressFormat.PNG, 100, byteStream);
            return new String(Base64.encodeBase64(byteStream.toByteArray()));

        } else {
            return "";
        }
    }

    public static File writeBytesToFile(byte[] bytes, String name) {
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        File file = null;
        try {
            // Creates or truncates the file named by the path, and closing bos also closes fos.
            // The File is returned even when the write fails, so a non-null result does not prove
            // the bytes were written.
            file = new File(name);
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return file;
    }


    public static byte[] getLoginPrefBytes(String key) {
        // All four login helpers share the private "tel_login" preferences file, obtained from
        // Zlapp.getInstance(). A missing key reads as "", which becomes an empty array here.
        SharedPreferences preferences = Zlapp.getInstance()
                .getSharedPreferences("tel_login", Context.MODE_PRIVATE);
        return preferences.getString(key, "").getBytes();
    }

    public static String getLoginPrefString(String key, boolean b) {
        SharedPreferences preferences = Zlapp.getInstance()
                .getSharedPreferences("tel_login", Context.MODE_PRIVATE);
        // Returns "" for a missing key.
        return preferences.getString(key, "");
    }

    public static void putLoginPrefBytes(String key, byte[] value) {
        SharedPreferences preferences = Zlapp.getInstance()
                .getSharedPreferences("tel_login", Context.MODE_PRIVATE);
        // Bytes become text through the platform default charset, and getLoginPrefBytes converts
        // them back the same way. commit writes synchronously before returning.
        String object = new String(value);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, object);
        editor.commit();
    }

    public static void putLoginPrefString(String key, String value) {
        SharedPreferences preferences = Zlapp.getInstance()
                .getSharedPreferences("tel_login", Context.MODE_PRIVATE);
        // commit finishes the write before the method returns.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }


    /**
     * 存储聊天图片，暂时存放于zlappbg
     *
     * @return 存储聊天图片的地址
     */
    public static String saveChatImage(Bitmap myBitmap) {
        // The file name is the current epoch milliseconds followed by "chatloc.jpg". The bitmap is
        // saved as JPEG quality 100 in the root's "zlappbg" folder, which getAppRootDir already
        // creates.
        File damPath = getAppRootDir();
        File pathFile = new File(damPath, "zlappbg");
        String fileName = System.currentTimeMillis() + "chatloc.jpg";
        if (!pathFile.exists()) {
            pathFile.mkdirs();
        }
        File file = new File(pathFile, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {

                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        // The path is returned even if opening or writing failed, since errors are only printed.
        return file.getAbsolutePath();

    }


    /**
     * 存储处理后的定位图片，暂时存放于zlapploc
     *
     * @return 存储定位图片的地址
     */
    public static String saveLocImage(Bitmap myBitmap) {
        // Works like saveChatImage but writes into "zlapploc". getAppRootDir does not create that
        // folder, so this method's own mkdirs call makes it.
        File damPath = getAppRootDir();
        File pathFile = new File(damPath, "zlapploc");
        String fileName = System.currentTimeMillis() + "chatloc.jpg";
        if (!pathFile.exists()) {
            pathFile.mkdirs();
        }
        File file = new File(pathFile, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {

                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return file.getAbsolutePath();

    }


}
