/*
 * Downloads an image into a temporary .part file and renames it into place only after the whole
 * body is written.
 */
package com.syrito.android.webimage;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class ImageDownloader {
	/**
	 * Fetches the image at url into the cache under key. False, with nothing cached, when it can't
	 * be fetched.
	 */
	public static boolean loadImage(Context context, String key, String url) {
		File file = ImageCache.getImageFile(context, key);
		file.getParentFile().mkdirs();
		// Writing under the .part name first means isImageCached never sees a half-written file.
		File part = new File(file.getPath() + ".part");
		try {
			InputStream in = new URL(url).openStream();
			OutputStream out = new FileOutputStream(part);
			try {
				byte[] buffer = new byte[8192];
				int len;
				while ((len = in.read(buffer)) != -1) {
					out.write(buffer, 0, len);
				}
			} finally {
				out.close();
				in.close();
			}
			// The rename's result is returned, so false can also mean the download finished but
			// the file isn't in place.
			return part.renameTo(file);
		} catch (IOException e) {
			e.printStackTrace();
			// Only the temporary file is removed, so an earlier cached file under the same key is
			// left as it was.
			part.delete();
			return false;
		}
	}
}
