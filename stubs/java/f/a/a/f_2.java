// Stand-in for the Luban image compressor, which no registry serves, under the shortened name the
// code uses (f.a.a.f_2). f_2.a(context) starts a request: a(path) or a(paths) loads images, b(kb)
// leaves files of at most that many KB as they are, b(dir) sets the output folder, a(listener)
// sets the listener; a() compresses on a worker thread and reports each file to the listener on
// the main thread, b() compresses on the calling thread and returns the files.
// Compressing decodes the image scaled down (by powers of two) until its longer side is at most
// 1280 px and writes it as a JPEG of quality 60 into the output folder.
package f.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class f_2 {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    public static Builder a(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreKb = 100;
        private String targetDir;
        private g listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder a(String path) {
            paths.add(path);
            return this;
        }

        public Builder a(List<String> list) {
            paths.addAll(list);
            return this;
        }

        public Builder b(int kb) {
            ignoreKb = kb;
            return this;
        }

        public Builder b(String dir) {
            targetDir = dir;
            return this;
        }

        public Builder a(g listener) {
            this.listener = listener;
            return this;
        }

        public void a() {
            final Handler main = new Handler(Looper.getMainLooper());
            final List<String> todo = new ArrayList<>(paths);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (final String path : todo) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.a();
                                }
                            }
                        });
                        try {
                            final File out = compress(path);
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {
                                        listener.a(out);
                                    }
                                }
                            });
                        } catch (final IOException | RuntimeException e) {
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {
                                        listener.a(e);
                                    }
                                }
                            });
                        }
                    }
                }
            }, "image-compress").start();
        }

        public List<File> b() throws IOException {
            List<File> files = new ArrayList<>();
            for (String path : paths) {
                files.add(compress(path));
            }
            return files;
        }

        private File compress(String path) throws IOException {
            File source = new File(path);
            if (!source.isFile()) {
                throw new IOException("no image file at " + path);
            }
            if (source.length() <= ignoreKb * 1024L) {
                return source;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("not an image: " + path);
            }
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("cannot decode " + path);
            }
            File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot make folder " + dir);
            }
            File out = new File(dir, System.currentTimeMillis() + "_" + UUID.randomUUID().toString().substring(0, 8) + ".jpg");
            FileOutputStream stream = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
            } finally {
                stream.close();
                bitmap.recycle();
            }
            return out;
        }
    }
}
