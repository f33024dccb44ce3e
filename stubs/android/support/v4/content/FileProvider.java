// Replacement for the support library's FileProvider (not the real library): getUriForFile maps a file
// under an external-path root of the provider's FILE_PROVIDER_PATHS meta-data to a content Uri, and
// openFile serves that Uri's file back.
package android.support.v4.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Turns files under external-storage roots from the provider meta-data into content Uris and back.
 */
public class FileProvider extends ContentProvider {

    public static Uri getUriForFile(Context context, String authority, File file) {
        try {
            String path = file.getCanonicalPath();
            // First match in map order wins; the support library picks the longest matching root.
            for (Map.Entry<String, File> root : roots(context, authority).entrySet()) {
                String rootPath = root.getValue().getCanonicalPath() + "/";
                if (path.startsWith(rootPath)) {
                    return new Uri.Builder().scheme("content").authority(authority)
                            .encodedPath(Uri.encode(root.getKey()) + "/" + Uri.encode(path.substring(rootPath.length()), "/"))
                            .build();
                }
            }
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        throw new IllegalArgumentException("Failed to find configured root that contains " + file);
    }

    private static Map<String, File> roots(Context context, String authority) throws IOException {
        PackageManager packageManager = context.getPackageManager();
        XmlResourceParser parser = packageManager.resolveContentProvider(authority, PackageManager.GET_META_DATA)
                .loadXmlMetaData(packageManager, "android.support.FILE_PROVIDER_PATHS");
        Map<String, File> roots = new HashMap<>();
        try {
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                // Only external-path is read; the support library also reads other path tags.
                if (parser.getEventType() == XmlPullParser.START_TAG && "external-path".equals(parser.getName())) {
                    roots.put(parser.getAttributeValue(null, "name"),
                            new File(Environment.getExternalStorageDirectory(), parser.getAttributeValue(null, "path")));
                }
            }
        } catch (XmlPullParserException e) {
            throw new IOException(e);
        }
        return roots;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String path = uri.getPath().substring(1);
        int slash = path.indexOf('/');
        try {
            File root = roots(getContext(), uri.getAuthority()).get(path.substring(0, slash));
            // Mode is ignored, always read-only; the support library honours the requested mode.
            return ParcelFileDescriptor.open(new File(root, path.substring(slash + 1)), ParcelFileDescriptor.MODE_READ_ONLY);
        } catch (IOException | RuntimeException e) {
            throw new FileNotFoundException("No file for " + uri);
        }
    }

    @Override
    public String getType(Uri uri) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Null here; the support library returns a cursor with display name and size.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external deletes");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }
}
