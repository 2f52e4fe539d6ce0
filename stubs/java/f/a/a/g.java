// Stand-in for the listener of the Luban image compressor, which no registry serves, under the
// shortened name the code uses (f.a.a.g): a() when compressing starts, a(File) with each
// compressed file, a(Throwable) when one fails.
package f.a.a;

import java.io.File;

public interface g {
    void a();

    void a(File file);

    void a(Throwable e);
}
