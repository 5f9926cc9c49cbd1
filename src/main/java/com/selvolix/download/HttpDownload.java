/*
 * Fetches a URL with a plain GET and collects the whole body in memory before decoding it.
 */
package com.selvolix.download;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpDownload
{
	/**
	 * Returns the body at urlStr as UTF-8 text, or null when it can't be fetched.
	 */
	public String download(String urlStr)
	{
		try
		{
			HttpURLConnection conn = (HttpURLConnection) new URL(urlStr).openConnection();
			// An HTTP error status makes getInputStream throw, so that case also ends in null.
			InputStream in = conn.getInputStream();
			try
			{
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int len;
				while ((len = in.read(buffer)) != -1)
				{
					out.write(buffer, 0, len);
				}
				// Decoding only after the last chunk avoids splitting a multi-byte character
				// across two 4096-byte reads.
				return out.toString("UTF-8");
			}
			finally
			{
				in.close();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
}
