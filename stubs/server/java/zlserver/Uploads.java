/*
 * Part of the backend stand-in (see BackendServer): keeps uploaded pictures and gives their descriptions in the
 * shape the app reads ({"id", "url", "thumb", "img_path", "img_width", "img_height"}), each served back by URL.
 */
package zlserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collection;

final class Uploads {

    private Uploads() {
    }

    /** Stores one file and gives its URL. */
    static String url(BackendServer server, byte[] bytes) {
        String name = Db.nextId(server.store) + ".jpg";
        server.uploads.put(name, bytes);
        return server.baseUrl() + "/upload/" + name;
    }

    /** Stores the files and gives the JSON array of their descriptions ("" for none). */
    static String save(BackendServer server, Collection<byte[]> files) {
        JsonArray pics = new JsonArray();
        for (byte[] bytes : files) {
            String url = url(server, bytes);
            JsonObject p = new JsonObject();
            p.addProperty("id", Db.num(url.replaceAll(".*/(\\d+)\\.jpg$", "$1")));
            p.addProperty("url", url);
            p.addProperty("thumb", url);
            p.addProperty("img_path", url);
            p.addProperty("img_width", 0);
            p.addProperty("img_height", 0);
            pics.add(p);
        }
        return pics.size() == 0 ? "" : pics.toString();
    }
}
